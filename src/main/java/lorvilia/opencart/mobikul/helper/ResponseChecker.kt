/*
 * Treats a Retrofit response as usable only when the activity exists and is not finishing, the
 * body is non-null, and the body's toString is not empty.
 */
package lorvilia.opencart.mobikul.helper

import android.app.Activity
import retrofit2.Response

object ResponseChecker {

    fun isResponseValid(activity: Activity?, response: Response<*>?, checkZeroLength: Boolean): Boolean {
        var isResponseValid = false
        if (activity != null && !activity.isFinishing && response != null) {

            if (response.body() != null) {

                if (response.body()!!.toString().isNotEmpty()) {
                    isResponseValid = true
                }

            }
        }

        return isResponseValid
    }
}
