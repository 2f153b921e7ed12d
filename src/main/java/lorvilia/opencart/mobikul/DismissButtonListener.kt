/*
 * Dismisses the dialog it was built with when the view it listens to is clicked.
 */
package lorvilia.opencart.mobikul

import android.app.Dialog
import android.view.View

class DismissButtonListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
