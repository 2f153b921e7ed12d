package lorvilia.opencart.mobikul

import android.content.Intent

/** Intent setup used by ViewProductSimple.onBackPressed. */
val BackNavigationFlags: Intent.() -> Unit = {
    addFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_SINGLE_TOP
    )
}
