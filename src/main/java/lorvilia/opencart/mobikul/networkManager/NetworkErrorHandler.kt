/*
 * Gives one shared way to report a failed request, showing a generic error snackbar with a retry
 * action when the context is an Activity.
 */
package lorvilia.opencart.mobikul.networkManager

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import lorvilia.opencart.mobikul.ColorRes
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.helper.showSnackBar

object NetworkErrorHandler {

    fun showErrorDialog(
        context: Context
    ,e:Throwable? = null
    ,responseCode:Int = 404) {
        // Other contexts, such as services, get no feedback at all.
        if (context is Activity) {
            context.showSnackBar(
                    context.getString(StringResources.something_went_wrog),
                    Snackbar.LENGTH_INDEFINITE,
                    fun(snackbar: Snackbar) {
                        // Retry finishes the activity and restarts it with the same intent that
                        // launched it, extras included.
                        snackbar.setAction(context.getString(StringResources.retry), View.OnClickListener {
                            val intent = context.intent
                            context.finish()
                            context.startActivity(intent)
                        })
                        snackbar.setActionTextColor(ContextCompat.getColor(context, ColorRes.white))
                    }
            )
        }
    }
}
