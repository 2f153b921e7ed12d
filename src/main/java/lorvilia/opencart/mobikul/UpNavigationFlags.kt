package lorvilia.opencart.mobikul

import android.content.Intent

/** Intent setup used by ViewProductSimple.onOptionsItemSelected. */
val UpNavigationFlags: Intent.() -> Unit = {
    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
}
