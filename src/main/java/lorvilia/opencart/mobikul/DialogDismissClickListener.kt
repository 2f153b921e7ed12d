/*
 * Click listener that dismisses the dialog given at construction, whatever view was clicked.
 */
package lorvilia.opencart.mobikul

import android.app.Dialog
import android.view.View

internal class DialogDismissClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
