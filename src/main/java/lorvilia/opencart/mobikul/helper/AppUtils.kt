/*
 * Small helpers shared across the app: HTML to Spanned conversion, screen size from the system
 * display metrics, MD5 hex digests, saving search history to shared preferences, and a horizontal
 * shake animation. The adapters size their views from getScreenWidth.
 */
package lorvilia.opencart.mobikul.helper

import android.animation.ObjectAnimator
import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import android.content.Context
import lorvilia.opencart.mobikul.preference.AppSharedPreference

object AppUtils {

    /**
     * FROM_HTML_MODE_LEGACY on API 24 and up gives the same handling as the one-argument form used
     * on older versions.
     */
    fun toSpanned(source: String): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    else
        Html.fromHtml(source)

    /**
     * Reads the system resources, so the value is the display's pixel width, whatever Activity or
     * window is showing.
     */
    fun getScreenWidth() = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight() = Resources.getSystem().displayMetrics.heightPixels

    fun getScreenWidthString() = getScreenWidth().toString()

    fun md5(s: String): String {
        try {
            // Create MD5 Hash
            val digest = MessageDigest.getInstance("MD5")
            digest.update(s.toByteArray())
            val messageDigest = digest.digest()

            // Create Hex String
            val hexString = StringBuilder()
            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF turns a signed byte into 0..255. Byte -1 gives "ff" and byte
                // 10 gives "a", padded to "0a", so each byte takes two characters and the 16-byte
                // digest gives 32.
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                while (h.length < 2)
                    h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached only when the platform has no MD5, in which case callers get an empty result.
        return ""
    }

    fun saveSearchHistory(search: String, categoryActivity: Context) {
        var searchHistory = AppSharedPreference.getSearchHistory(categoryActivity)
        if (searchHistory != null) {
            // The set is changed in place and then written back. Adding a search that is already
            // there leaves the set unchanged, so the history holds no duplicates.
            var searchSet = searchHistory as HashSet<String>
            searchSet.add(search)
            AppSharedPreference.setSearchHistory(categoryActivity, searchSet)
        } else {
            searchHistory = LinkedHashSet()
            searchHistory.add(search)
            AppSharedPreference.setSearchHistory(categoryActivity, searchHistory)
        }
    }

    fun objectAnimator(view: View) {
        // Shifts the view right and left by shrinking amounts of 25, 15 and 6 pixels, then ends at
        // 0 where it started. The ten keyframes share the 1400 ms evenly.
        var animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
        animator = animator.setDuration(1400)
        animator.start()
    }

}
