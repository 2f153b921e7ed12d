/*
 * Closes the dialog it was given whenever the view it listens to is clicked.
 */
package lorvilia.opencart.mobikul.fragment

import android.app.Dialog
import android.view.View

internal class DialogCloseListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
