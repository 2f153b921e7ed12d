/*
 * Dismisses a dialog on click: each instance closes the dialog passed to its constructor, while
 * the companion object acts as one shared DialogInterface listener that closes whichever dialog
 * invokes it.
 */
package lorvilia.opencart.mobikul

import android.app.Dialog
import android.content.DialogInterface
import android.view.View

class DismissClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }

    //Dialog click listener that dismisses the dialog
    companion object : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
          dialogInterface.dismiss()
        }
    }
}
