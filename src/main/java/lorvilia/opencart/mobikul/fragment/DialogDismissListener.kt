/*
 * Closes the dialog it was given when the clicked view fires its click event.
 */
package lorvilia.opencart.mobikul.fragment

import android.app.Dialog
import android.view.View

internal class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
