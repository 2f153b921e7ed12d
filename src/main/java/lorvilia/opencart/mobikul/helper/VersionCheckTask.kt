package lorvilia.opencart.mobikul.helper

import android.content.Context
import android.os.AsyncTask
import java.net.HttpURLConnection
import java.net.URL

/**
 * Looks up the version of the app published on its store page (the page AppKeys.playStoreUrl names,
 * on the host of the setting storeBaseUrl) in the background and reports it to the callback on the main thread. Nothing is reported when the page
 * cannot be read or shows no version.
 */
@Suppress("DEPRECATION")
class VersionCheckTask(private val callback: VersionCallback, private val context: Context?) : AsyncTask<Void, Void, String?>() {

    abstract class VersionCallback {
        abstract fun getVersionCode(version: String)
    }

    override fun doInBackground(vararg params: Void?): String? {
        val storeContext = context ?: return null
        return try {
            val address = AppKeys.playStoreUrl(storeContext).replaceBefore("store/apps/details", storeBaseUrl)
            val connection = URL(address).openConnection() as HttpURLConnection
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            try {
                val page = connection.inputStream.bufferedReader().use { it.readText() }
                versionPattern.find(page)?.groupValues?.get(1)
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun onPostExecute(result: String?) {
        if (result != null) {
            callback.getVersionCode(result)
        }
    }

    companion object {
        /** Where the store page is asked for (ends with "/"); tests point it at the stand-in server. */
        @JvmStatic
        var storeBaseUrl: String = "https://play.google.com/"

        /**
         * The store page lists the current version as a quoted dotted number, e.g. [[["2.3.1"]]].
         */
        private val versionPattern = Regex("\\[\\[\\[\"(\\d+(?:\\.\\d+)+)\"\\]\\]")
    }
}
