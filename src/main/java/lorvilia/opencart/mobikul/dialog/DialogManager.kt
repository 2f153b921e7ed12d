/*
 * Builds and shows SweetAlertDialog popups of several kinds (a success dialog with a redirect,
 * yes/no, error, progress and warnings) and keeps the latest one in the companion field dialog.
 * Each method that creates a dialog stores it there, and dismissDialog and showLoadingDialog read
 * it back. The flow in each method is the same: set texts and type, attach click listeners where
 * needed, call show(), and only then find the confirm and cancel buttons by ViewIds to resize
 * them. The nested listeners decide what a button press does: dismiss the dialog, or start the
 * checkout, main or login screen. The class has no instance fields, so every DialogManager,
 * including the one from getInstance, works on the same shared dialog.
 */
package lorvilia.opencart.mobikul.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import cn.pedant.SweetAlert.SweetAlertDialog
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.LoginActivity
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.MyWishlistActivity
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.helper.AppUtils

class DialogManager {

    /**
     * Shows a success dialog whose header is headerTitle and whose confirm button carries title as
     * its text. Pressing it leaves the current activity through RedirectOnClickListener, going to
     * checkout when redirectToCheckout is true and to the main screen otherwise.
     */
    fun showContinueDialog(context: Activity, title: String, message: String, headerTitle: String, redirectToCheckout: Boolean) {
        // Replaces the shared reference without dismissing whatever dialog it pointed to before.
        dialog = SweetAlertDialog(context)
        if (dialog != null) {
            dialog!!.setTitleText(headerTitle)
        }
        if (dialog != null) {
            dialog!!.changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
        }
        if (dialog != null) {
            dialog!!.setConfirmText(title)
        }
        if (dialog != null) {
            // The cancel button is hidden here, yet it is still looked up and resized below; the
            // ?. calls skip it only if the view is missing.
            dialog!!.showCancelButton(false)
        }
        if (dialog != null) {
            val redirectOnClickListener = RedirectOnClickListener(redirectToCheckout, context)
            dialog!!.setConfirmClickListener(redirectOnClickListener)
        }
        if (dialog != null) {
            dialog!!.setContentText(message)
        }
        if (dialog != null) {
            // The buttons are looked up only after show(), because the dialog builds its layout
            // when first shown. Before that, findViewById would return null and the ?. assignments
            // below would do nothing.
            dialog!!.show()
        }

        // Button height is a seventh of the screen width in pixels, using integer division: a
        // 1080-pixel-wide screen gives 1080 / 7 = 154. The same params object is shared by both
        // buttons, and the margins of 8 are pixels, not dp.
        val myParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.getScreenWidth() / 7)
        myParams.setMargins(8, 8, 8, 8)
        if (dialog != null) {
            val successButton = dialog!!.findViewById<Button>(ViewIds.confirm_button)
            successButton?.layoutParams = myParams
        }
        if (dialog != null) {
            val continueButton = dialog!!.findViewById<Button>(ViewIds.cancel_button)
            continueButton?.layoutParams = myParams
        }
        // Compares against the localized continue2 string, so the wider 50-pixel side padding
        // applies only when the button text is exactly that string in the current locale. Any
        // other text gets zero padding.
        if (title == context.getString(StringResources.continue2)) {
            if (dialog != null) {
                val successButton = dialog!!.findViewById<Button>(ViewIds.confirm_button)
                successButton?.setPadding(50, 0, 50, 0)
            }
        } else {
            if (dialog != null) {
                val successButton = dialog!!.findViewById<Button>(ViewIds.confirm_button)
                successButton?.setPadding(0, 0, 0, 0)
            }
        }
        if (dialog != null) {
            val continueButton = dialog!!.findViewById<Button>(ViewIds.cancel_button)
            continueButton?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Confirm handler for showContinueDialog: it opens checkout or the main screen, then finishes
     * the host activity in both cases so Back does not return to it, and finally dismisses the
     * dialog.
     */
    private class RedirectOnClickListener(private val openCheckout: Boolean, private val activity: Activity) : OnSweetClickListener {

        override fun onClick(sweetAlertDialog: SweetAlertDialog) {
            if (openCheckout) {
                val intent = Intent(activity, CheckoutActivity::class.java)
                activity.startActivity(intent)
            } else {
                val intent = Intent(activity, MainActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task:
                // activities above it are finished, and the running instance receives the intent
                // through onNewIntent instead of being recreated.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                activity.startActivity(intent)
            }
            activity.finish()
            sweetAlertDialog.dismissWithAnimation()
        }
    }

    /**
     * Shows a warning-type dialog with localized Yes and No buttons. No click listener is
     * attached, so both buttons keep the library's default handling, and this method returns
     * nothing about which one was pressed.
     */
    fun showYesNoDialog(context: Context, title: String, message: String) {
        dialog = SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
        if (dialog != null) {
            dialog!!.setTitleText(title)
        }

        if (dialog != null) {
            dialog!!.setContentText(message)
        }

        if (dialog != null) {
            dialog!!.setCancelText(context.getString(StringResources.no))
        }

        if (dialog != null) {
            dialog!!.setConfirmText(context.getString(StringResources.yes))
        }

        if (dialog != null) {
            dialog!!.show()
        }

        val myParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.getScreenWidth() / 7)
        myParams.setMargins(8, 8, 8, 8)
        if (dialog != null) {
            val successButton = dialog!!.findViewById<Button>(ViewIds.confirm_button)
            successButton?.layoutParams = myParams
        }
        if (dialog != null) {
            val continueButton = dialog!!.findViewById<Button>(ViewIds.cancel_button)
            continueButton?.layoutParams = myParams
        }
        if (dialog != null) {
            val successButton = dialog!!.findViewById<Button>(ViewIds.confirm_button)
            successButton?.setPadding(0, 0, 0, 0)
        }
        if (dialog != null) {
            val continueButton = dialog!!.findViewById<Button>(ViewIds.cancel_button)
            continueButton?.setPadding(0, 0, 0, 0)
        }

    }

    /**
     * Shows an error-type dialog with a localized OK confirm button; message may be null and is
     * passed to setContentText as is.
     */
    fun showOkDialog(context: Context, title: String, message: String?) {
        dialog = SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
        if (dialog != null) {
            dialog!!.setTitleText(title)
        }
        if (dialog != null) {
            dialog!!.setContentText(message)
        }
        if (dialog != null) {
            dialog!!.setConfirmText(context.getString(StringResources.ok))
        }
        if (dialog != null) {
            dialog!!.show()
        }
        val myParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.getScreenWidth() / 7)
        myParams.setMargins(8, 8, 8, 8)
        if (dialog != null) {
            val successButton = dialog!!.findViewById<Button>(ViewIds.confirm_button)
            successButton?.layoutParams = myParams
        }
        if (dialog != null) {
            val continueButton = dialog!!.findViewById<Button>(ViewIds.cancel_button)
            continueButton?.layoutParams = myParams
        }
        if (dialog != null) {
            val successButton = dialog!!.findViewById<Button>(ViewIds.confirm_button)
            successButton?.setPadding(0, 0, 0, 0)
        }
        if (dialog != null) {
            val continueButton = dialog!!.findViewById<Button>(ViewIds.cancel_button)
            continueButton?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Works as a toggle on the shared dialog. If any dialog is currently showing, including one
     * opened by another method, it is dismissed and cleared and no loading dialog appears;
     * otherwise a non-cancelable progress dialog is created and shown. Calling it twice in a row
     * therefore shows and then hides the spinner.
     */
    fun showLoadingDialog(context: Context) {
        // Casts the context to Activity, which throws ClassCastException for any other Context,
        // and smart-casts it so isFinishing is available below.
        context as Activity

        if (dialog != null && dialog!!.isShowing) {
            if (dialog != null) {
                dialog!!.dismissWithAnimation()
            }
            // Clearing the field after the dismiss means the next call finds no showing dialog and
            // opens a fresh progress dialog.
            dialog = null
            return
        }
        dialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
        if (dialog != null) {
            dialog!!.setTitleText(context.resources.getString(StringResources.loading))
        }
        if (dialog != null) {
            dialog!!.setContentText(context.resources.getString(StringResources.wait_for_a_moment))
        }
        if (dialog != null) {
            // Back presses and outside taps leave it on screen; closing it takes another call to
            // this method or a call to dismissDialog.
            dialog!!.setCancelable(false)
        }

        // Skips show() for an activity that is finishing, since attaching a window to it can fail.
        // The dialog is still stored but not showing, so the next call builds a new one.
        if (!context.isFinishing) {
            if (dialog != null) {
                dialog!!.show()
            }
        }
    }

    /**
     * Warns that login is needed. The title is always the localized warning string, Cancel just
     * dismisses, and OK opens LoginActivity carrying id as the productId extra.
     */
    fun showLoginWarningDialog(context: Context, title: String, message: String, id: String) {

        dialog = SweetAlertDialog(context)
        if (dialog != null) {
            dialog!!.setTitleText(context.resources.getString(StringResources.warning))
        }
        if (dialog != null) {
            dialog!!.changeAlertType(SweetAlertDialog.WARNING_TYPE)
        }
        if (dialog != null) {
            dialog!!.setConfirmText(context.resources.getString(StringResources.ok))
        }
        if (dialog != null) {
            dialog!!.setCancelText(context.resources.getString(StringResources.cancel))
        }
        if (dialog != null) {
            dialog!!.setCancelClickListener(DismissListener)
        }
        if (dialog != null) {
            dialog!!.setConfirmClickListener(LoginRedirectListener(context, id))
        }
        if (dialog != null) {
            dialog!!.setContentText(message)
        }
        if (dialog != null) {
            dialog!!.show()
        }
        val myParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.getScreenWidth() / 7)
        myParams.setMargins(8, 8, 8, 8)
        if (dialog != null) {
            val successButton = dialog!!.findViewById<Button>(ViewIds.confirm_button)
            successButton?.layoutParams = myParams
        }
        if (dialog != null) {
            val continueButton = dialog!!.findViewById<Button>(ViewIds.cancel_button)
            continueButton?.layoutParams = myParams
        }
        if (dialog != null) {
            val successButton = dialog!!.findViewById<Button>(ViewIds.confirm_button)
            successButton?.setPadding(0, 0, 0, 0)
        }
        if (dialog != null) {
            val continueButton = dialog!!.findViewById<Button>(ViewIds.cancel_button)
            continueButton?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Starts LoginActivity with the product id under the key productId, then dismisses the dialog;
     * unlike WishlistLoginListener, it leaves the current activity running.
     */
    private class LoginRedirectListener(private val context: Context, private val productId: String) : OnSweetClickListener {

        override fun onClick(sweetAlertDialog: SweetAlertDialog) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("productId", productId)
            context.startActivity(intent)
            sweetAlertDialog.dismissWithAnimation()
        }
    }

    /**
     * Shows a localized warning with an OK button. It cannot be cancelled by Back or an outside
     * tap, so WarningDismissListener on OK is how the user closes it.
     */
    fun showWarningDialog(context: Context, title: String, message: String) {
        dialog = SweetAlertDialog(context)
        if (dialog != null) {
            dialog!!.setTitleText(context.resources.getString(StringResources.warning))
        }
        if (dialog != null) {
            dialog!!.changeAlertType(SweetAlertDialog.WARNING_TYPE)
        }
        if (dialog != null) {
            dialog!!.setConfirmText(context.getString(StringResources.ok))
        }
        if (dialog != null) {
            dialog!!.setConfirmClickListener(WarningDismissListener)
        }
        if (dialog != null) {
            dialog!!.setCancelable(false)
        }
        if (dialog != null) {
            dialog!!.setContentText(message)
        }
        if (dialog != null) {
            dialog!!.show()
        }
        val myParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.getScreenWidth() / 7)
        myParams.setMargins(8, 8, 8, 8)
        if (dialog != null) {
            val successButton = dialog!!.findViewById<Button>(ViewIds.confirm_button)
            successButton?.layoutParams = myParams
        }
        if (dialog != null) {
            val continueButton = dialog!!.findViewById<Button>(ViewIds.cancel_button)
            continueButton?.layoutParams = myParams
        }
        if (dialog != null) {
            val successButton = dialog!!.findViewById<Button>(ViewIds.confirm_button)
            successButton?.setPadding(0, 0, 0, 0)
        }
        if (dialog != null) {
            val continueButton = dialog!!.findViewById<Button>(ViewIds.cancel_button)
            continueButton?.setPadding(0, 0, 0, 0)
        }
    }

    private object WarningDismissListener : OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SweetAlertDialog) {
            sweetAlertDialog.dismissWithAnimation()
        }
    }

    /**
     * Like showWarningDialog it is non-cancelable, but it adds a Cancel button that just dismisses
     * and routes OK to the login screen through WishlistLoginListener.
     */
    fun showCancelableWarningDialog(context: Context, title: String, message: String) {
        dialog = SweetAlertDialog(context)
        if (dialog != null) {
            dialog!!.setTitleText(context.resources.getString(StringResources.warning))
        }
        if (dialog != null) {
            dialog!!.changeAlertType(SweetAlertDialog.WARNING_TYPE)
        }
        if (dialog != null) {
            dialog!!.setConfirmText(context.getString(StringResources.ok))
        }
        if (dialog != null) {
            dialog!!.setCancelable(false)
        }
        if (dialog != null) {
            dialog!!.setCancelText(context.resources.getString(StringResources.cancel))
        }
        if (dialog != null) {
            dialog!!.setCancelClickListener(CancelDismissListener)
        }
        if (dialog != null) {
            dialog!!.setConfirmClickListener(WishlistLoginListener(context))
        }

        if (dialog != null) {
            dialog!!.setContentText(message)
        }
        if (dialog != null) {
            dialog!!.show()
        }
        val myParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.getScreenWidth() / 7)
        myParams.setMargins(8, 8, 8, 8)
        if (dialog != null) {
            val successButton = dialog!!.findViewById<Button>(ViewIds.confirm_button)
            successButton?.layoutParams = myParams
        }
        if (dialog != null) {
            val continueButton = dialog!!.findViewById<Button>(ViewIds.cancel_button)
            continueButton?.layoutParams = myParams
        }
        if (dialog != null) {
            val successButton = dialog!!.findViewById<Button>(ViewIds.confirm_button)
            successButton?.setPadding(0, 0, 0, 0)
        }
        if (dialog != null) {
            val continueButton = dialog!!.findViewById<Button>(ViewIds.cancel_button)
            continueButton?.setPadding(0, 0, 0, 0)
        }

    }

    /**
     * CancelDismissListener, DismissListener and WarningDismissListener behave identically; as
     * stateless objects, one instance of each serves every dialog that uses it.
     */
    private object CancelDismissListener : OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SweetAlertDialog) {
            sweetAlertDialog.dismissWithAnimation()
        }
    }

    private object DismissListener : OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SweetAlertDialog) {
            sweetAlertDialog.dismissWithAnimation()
        }
    }

    /**
     * Opens LoginActivity. When the dialog was shown from MyWishlistActivity, that screen is
     * finished first, so Back after login does not land on it; any other caller stays on the back
     * stack.
     */
    private class WishlistLoginListener(private val context: Context) : OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SweetAlertDialog) {
            val intent = Intent(context, LoginActivity::class.java)
            // context is a private val, so the is check smart-casts it and finish() can be called
            // directly.
            if (context is MyWishlistActivity) {
                context.finish()
            }
            context.startActivity(intent)
            sweetAlertDialog.dismissWithAnimation()
        }
    }

    companion object {

        private var instance: DialogManager? = null
        /**
         * One reference shared by all instances and all show methods. It points at the most
         * recently created dialog, which may already be dismissed, and within this class only
         * dismissDialog and showLoadingDialog set it back to null.
         */
        var dialog: SweetAlertDialog? = null

        /**
         * Dismisses the shared dialog only when it is showing, then clears the field; a dialog
         * that exists but is not showing keeps its reference.
         */
        fun dismissDialog() {
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismissWithAnimation()
                dialog = null
            }
        }

        /**
         * Creates the instance on the first call and returns the same one afterwards; the null
         * check uses no locking.
         */
        fun getInstance(): DialogManager {
            if (instance == null) {
                instance = DialogManager()
            }
            return instance!!
        }
    }
}
