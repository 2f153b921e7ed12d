/*
 * Turns a failed request into feedback for the user. onFailure cancels the caller's coroutine
 * scope and shows a snackbar chosen by the exception type, while showErrorMessage shows the
 * message carried by a model, or a generic one when it has none.
 */
package lorvilia.opencart.mobikul.helper

import android.app.Activity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.IOException
import java.net.SocketTimeoutException
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import androidx.core.content.ContextCompat

object ResponseCommonMethod {

    fun onFailure(coroutineScope: CoroutineScope, activity: BaseActivity, throwable: Exception?) {
        activity.hideKeyword(activity)
        // Cancelling the scope's context stops every other coroutine still running in that scope.
        coroutineScope.coroutineContext.cancel()
        val msg: String
        when (throwable) {
            null -> {
                msg = activity.getString(StringResources.something_went_wrog)
                activity.showSnackBar(msg, Snackbar.LENGTH_SHORT)
            }
            is SocketTimeoutException -> {
                msg = activity.getString(StringResources.something_went_wrog)
                activity.showSnackBar(msg, Snackbar.LENGTH_SHORT)
            }
            is IOException -> {
                // If the device is still online, the IOException gets the generic message; only
                // when it is offline does the user see an indefinite snackbar with a retry action.
                if (activity.isCheckOnline()) {
                    msg = activity.getString(StringResources.something_went_wrog)
                    activity.showSnackBar(msg, Snackbar.LENGTH_SHORT)
                } else {
                    msg = activity.getString(StringResources.intenet_unavailable)
                    activity.showSnackBar(msg, Snackbar.LENGTH_INDEFINITE) {
                        setAction(context.getString(StringResources.retry)) {
                            // Retry restarts the screen: the current intent is kept, the activity
                            // is finished and the same intent is launched again.
                            val intent = activity.intent
                            activity.finish()
                            context.startActivity(intent)
                        }
                        setActionTextColor(ContextCompat.getColor(context, android.R.color.white))
                    }
                }
            }
            else -> {
                msg = activity.getString(StringResources.something_went_wrog)
                activity.showSnackBar(msg, Snackbar.LENGTH_SHORT)
            }
        }
    }

    fun showErrorMessage(model: BaseModel?, activity: Activity) {
        activity.showSnackBar(
                msg = model?.message?.takeIf { !it.trim().isNullOrEmpty() } ?: activity.getString(StringResources.something_went_wrog),
                length = Snackbar.LENGTH_SHORT
        )
    }
}
