/*
 * Single shared click listener that dismisses whichever dialog ViewProductSimple currently
 * reports, if any.
 */
package lorvilia.opencart.mobikul

import android.view.View

internal object DismissCurrentDialogListener : View.OnClickListener {
    override fun onClick(view: View?) {
        ViewProductSimple.getCurrentDialog()?.dismiss()
    }
}
