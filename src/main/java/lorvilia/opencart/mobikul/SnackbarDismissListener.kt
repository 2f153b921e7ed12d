package lorvilia.opencart.mobikul

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Calls snackbar.dismiss() on any click; the clicked view is ignored.
 */
class SnackbarDismissListener(private val snackbar: Snackbar) : View.OnClickListener {
    override fun onClick(v: View) {
        snackbar.dismiss()
    }
}
