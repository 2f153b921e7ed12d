package lorvilia.opencart.mobikul

import android.app.Dialog
import android.view.View

/**
 * Dismisses the dialog it was built with; the clicked view is ignored.
 */
class DismissClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
