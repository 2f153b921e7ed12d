package lorvilia.opencart.mobikul

import android.content.DialogInterface

//Dialog click listener that dismisses the dialog
internal object DismissClickListener : DialogInterface.OnClickListener {
    /**
     * A stateless singleton, so every dialog can share it.
     */
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
      dialogInterface.dismiss()
    }
}
