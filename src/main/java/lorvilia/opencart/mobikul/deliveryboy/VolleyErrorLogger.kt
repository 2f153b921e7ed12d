/*
 * Logs each Volley error passed to it at error level, with its stack trace, under the
 * VolleyErrorLogger tag.
 */
package lorvilia.opencart.mobikul.deliveryboy

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError

object VolleyErrorLogger : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        val message = "======>" + error.toString()
        Log.e("VolleyErrorLogger", message, error)
    }
}
