/*
 * Dismisses its constructor-supplied dialog on every click, ignoring which view fired it.
 */
package lorvilia.opencart.mobikul

import android.app.Dialog
import android.view.View

internal class DialogDismissOnClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
