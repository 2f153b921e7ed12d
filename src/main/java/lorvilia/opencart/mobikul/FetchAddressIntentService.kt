/*
 * Reverse-geocodes one Location per intent on the IntentService worker thread and reports back
 * through a ResultReceiver carried in the same intent. onHandleIntent stores that receiver in a
 * field first, because deliverResult reads it. A missing location, a geocoder exception or no
 * match sends resultFailure with a message. A match sends resultSuccess with the address lines
 * joined by the line separator, always under resultDataKey.
 */
package lorvilia.opencart.mobikul

import android.app.IntentService
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.Log
import java.io.IOException
import java.util.Locale

class FetchAddressIntentService : IntentService(TAG) {
    private var receiver: ResultReceiver? = null
    private fun deliverResult(resultCode: Int, message: String?) {
        val bundle = Bundle()
        bundle.putString(BroadcastConstants.resultDataKey, message)
        // Relies on onHandleIntent having set receiver; it is called only after that method's null
        // check.
        receiver!!.send(resultCode, bundle)
    }

    override fun onHandleIntent(intent: Intent?) {
        // The intent must be non-null, or the !! throws before anything is sent.
        receiver = intent!!.getParcelableExtra(BroadcastConstants.receiverAction)
        if (receiver == null) {
            Log.wtf(TAG, "No receiver received. There is nowhere to send the results.")
            // Without a receiver, the service returns and sends nothing.
            return
        }
        val location = intent.getParcelableExtra<Location>(BroadcastConstants.locationDataExtra)
        if (location == null) {
            val errorMessage = getString(StringResources.no_location_data_provided)
            Log.wtf(TAG, errorMessage)
            deliverResult(BroadcastConstants.resultFailure, errorMessage)
            return
        }
        val geocoder = Geocoder(this, Locale.getDefault())
        var addresses: List<Address?>? = null
        var errorMessage = ""
        try {
            // Asks for at most one result, so only addresses[0] is ever used.
            addresses = geocoder.getFromLocation(
                location.latitude,
                location.longitude,
                1
            )
        } catch (ioException: IOException) {
            errorMessage = getString(StringResources.service_not_available)
            Log.e(TAG, errorMessage, ioException)
        } catch (illegalArgumentException: IllegalArgumentException) {
            errorMessage = getString(StringResources.invalid_lat_long_used)
            Log.e(TAG, """$errorMessage. Latitude = ${location.latitude}, Longitude = ${location.longitude}""", illegalArgumentException)
        }
        if (addresses == null || addresses.size == 0) {
            // An empty message means no exception was caught. For example, an empty list with no
            // exception gets no_address_found, while an IOException keeps service_not_available.
            if (errorMessage.isEmpty()) {
                errorMessage = getString(StringResources.no_address_found)
                Log.e(TAG, errorMessage)
            }
            deliverResult(BroadcastConstants.resultFailure, errorMessage)
        } else {
            val address: Address? = addresses[0]
            val addressFragments = ArrayList<String?>()
            for (i in 0..address?.maxAddressLineIndex!!) {
                addressFragments.add(address.getAddressLine(i))
            }
            Log.i(TAG, getString(StringResources.address_found))
            deliverResult(
                BroadcastConstants.resultSuccess,
                TextUtils.join(System.getProperty("line.separator")!!, addressFragments)
            )
        }
    }

    companion object {
        private const val TAG = "FetchAddressIS"
    }
}
