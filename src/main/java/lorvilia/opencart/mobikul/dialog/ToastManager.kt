/*
 * Shows a custom toast whose view is inflated from ToastBinding and whose text is parsed as HTML,
 * all through one lazily created shared ToastManager. Each show method fills the fields in order
 * (inflater, binding, message view, toast), calls show, then calls clearReferences, so between
 * calls the instance holds no views or Context. showToast uses the long duration. showStyledToast
 * sets the toast_border drawable as background and uses the short duration.
 */
package lorvilia.opencart.mobikul.dialog

import androidx.appcompat.content.res.AppCompatResources
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import lorvilia.opencart.mobikul.DrawableRes
import lorvilia.opencart.mobikul.databinding.ToastBinding

class ToastManager {

    private var inflater: LayoutInflater? = null
    private var toast: Toast? = null
    private var binding : ToastBinding?=null
    private var messageView: TextView?=null

    /**
     * One shared instance per process. Its fields hold the views of a toast only while it is
     * being built and shown.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: ToastManager? = null

        /**
         * Created on the first call and returned on every later call.
         */
        fun getInstance(): ToastManager {
            if (instance == null) {
                instance = ToastManager()
            }
            return instance!!
        }
    }

    fun showToast(context: Context, msg: String) {
        inflater = LayoutInflater.from(context)
        binding = ToastBinding.inflate(inflater!!)
        messageView = binding!!.messageText
        messageView?.text = Html.fromHtml(msg)
        toast = Toast(context)
        // Anchored at the bottom with a vertical offset of 15 pixels.
        toast?.setGravity(Gravity.BOTTOM, 0, 15)
        toast?.view = binding!!.root
        toast?.duration = Toast.LENGTH_LONG
        toast?.show()
        clearReferences()
    }

    fun showStyledToast(context: Context, msg: String?) {
        inflater = LayoutInflater.from(context)
        // A null msg shows nothing.
        msg?.let {
            val bgColor: Drawable?
            bgColor = AppCompatResources.getDrawable(context, DrawableRes.toast_border)
            binding = ToastBinding.inflate(inflater!!)
            messageView = binding!!.messageText
            messageView?.text = Html.fromHtml(msg)
             binding?.toastLayout?.setBackground(bgColor)
            toast = Toast(context)
            toast?.setGravity(Gravity.BOTTOM, 0, 15)
            toast?.view = binding!!.root
            toast?.duration = Toast.LENGTH_SHORT
            toast?.show()
        }
        // Runs even when msg is null, clearing the inflater set above.
        clearReferences()
    }

    /**
     * The toast has already been passed to show, so nulling the field only makes this instance
     * forget it.
     */
    private fun clearReferences() {
        inflater = null
        toast = null
        binding = null
        messageView = null
    }
}
