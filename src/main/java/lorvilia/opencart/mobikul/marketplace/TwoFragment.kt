/*
 * Shows a Google map with one marker per entry in the seller dashboard's map data, placing each
 * entry by geocoding its country name over HTTP. setDashboard must be called before the map is
 * ready, because onMapReady reads the data with !!. onCreateView creates the MapView, relaxes the
 * thread policy, initializes Maps and requests the map asynchronously. The other lifecycle
 * callbacks pass their events on to the MapView. onMapReady starts a background thread that calls
 * geocodeAddress and then parseLocation for each entry; these leave coordinates in shared
 * companion fields, and the thread then posts the marker work to the main thread.
 */
package lorvilia.opencart.mobikul.marketplace

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.smartsource.smartonline.R
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import lorvilia.opencart.mobikul.deliveryboy.MapsWebService
import lorvilia.opencart.mobikul.model.sellerdashboardmodel.SellerDashboard

class TwoFragment : Fragment(), OnMapReadyCallback {
    private var mapView: MapView? = null
    private var googleMap: GoogleMap? = null
    private var dashboard: SellerDashboard? = null
    /**
     * The context argument is not used; only the dashboard is kept.
     */
    fun setDashboard(context: Context, sellerDashboard: SellerDashboard) {
        this.dashboard = sellerDashboard
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val v = inflater.inflate(R.layout.fragment_two, container, false)
        mapView = v.findViewById<View>(R.id.mapView) as MapView
        // Passes the saved state to the map so it can restore itself.
        mapView?.onCreate(savedInstanceState)
        // Lets the main thread do network and disk work
        if (Build.VERSION.SDK_INT > 9) {
            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
        }
        // Resumed here at creation and again in onResume.
        mapView?.onResume()
        try {
            // A failure is printed and ignored; the map is still requested below.
            MapsInitializer.initialize(this.activity!!.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mapView?.getMapAsync(this)
        return v
    }

    public override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Destroyed and nulled here, so the later mapView call in onDestroy finds null and does
        // nothing.
        mapView?.onDestroy()
        mapView = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onMapReady(mMap: GoogleMap) {
        googleMap = mMap
        val builder = LatLngBounds.Builder()
        // Changed only on the main thread and read by the final post.
        var markerCount = 0
        // Entries are geocoded one after another off the main thread. Each marker, and the final
        // fit, is added back on the main thread in the same order.
        Thread {
            // The data and its mapdata must be non-null, or this background thread throws.
            for (i in dashboard!!.data!!.mapdata!!.indices) {
                val mapdata = dashboard!!.data!!.mapdata!![i]
                val country = mapdata.country
                // For example, total 5 and amount "$20" give the snippet "total: 5, amount: $20".
                val detail = "total: " + mapdata.total + ", amount: " + mapdata.amount
                // Entries whose location cannot be parsed are skipped.
                if (!parseLocation(geocodeAddress(country))) continue
                // LatLng copies the companion latitude and longitude here, just after
                // parseLocation set them, so parsing the next entry cannot move this marker.
                val options = MarkerOptions().position(LatLng(latitude, longitude)).title(country).snippet(detail)
                // If the fragment has no activity by now, the post is skipped and this entry gets
                // no marker.
                activity?.runOnUiThread {
                    val marker = googleMap!!.addMarker(options)
                    // The builder is shared with the final post, which builds the bounds from
                    // every included marker.
                    builder.include(marker.position)
                    markerCount++
                    // The camera moves once per entry at zoom 3; with several markers it is then fitted to all.
                    val cu = CameraUpdateFactory.newLatLngZoom(options.position, 3f)
                    googleMap!!.moveCamera(cu)
                }
            }
            // Posted after every marker post; the main thread runs them in order, so markerCount
            // is final here.
            activity?.runOnUiThread {
                if (markerCount > 1) {
                    // Bounds with zero padding are applied only once the map has loaded, since a
                    // bounds update needs the map's size.
                    googleMap!!.setOnMapLoadedCallback {
                        googleMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0))
                    }
                }
            }
        }.start()
    }

    public override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    public override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    companion object {
        /**
         * Written by parseLocation and read by the caller right after it; shared by all instances
         * and threads.
         */
        private var longitude = 0.0
        private var latitude = 0.0

        /**
         * Returns true only when results[0].geometry.location has both lng and lat. A missing key
         * or an empty results array throws JSONException and returns false. Since lng is written
         * first, a missing lat can leave longitude changed even when the result is false.
         */
        fun parseLocation(jsonObject: JSONObject): Boolean {
            try {
                longitude = (jsonObject["results"] as JSONArray).getJSONObject(0)
                    .getJSONObject("geometry").getJSONObject("location")
                    .getDouble("lng")
                latitude = (jsonObject["results"] as JSONArray).getJSONObject(0)
                    .getJSONObject("geometry").getJSONObject("location")
                    .getDouble("lat")
                return true
            } catch (e: JSONException) {
                return false
            }
        }

        //Method to get latitude and longitude by passing the address
        fun geocodeAddress(address: String?): JSONObject {
            val response = StringBuilder()
            var resultJson = JSONObject()
            // The address is URL-encoded, for example "New Zealand" becomes "New+Zealand". A null
            // address throws here.
            val tempAddress = URLEncoder.encode(address!!, "UTF-8")
            try {
                val url =
                    URL(MapsWebService.baseUrl + "/maps/api/geocode/json?address=$tempAddress&sensor=false")
                // Any failure while connecting or reading is printed and leaves the response
                // empty. The empty text then fails to parse, so an empty JSONObject is returned,
                // and parseLocation returns false for it.
                val conn = url.openConnection() as HttpURLConnection
                try {
                    conn.connect()
                    val `is` = conn.inputStream
                    val rd = BufferedReader(InputStreamReader(`is`, "UTF-8"))
                    // use closes the reader. Lines are joined without separators, which does not
                    // change the parsed JSON.
                    rd.use {
                        it.lineSequence().forEach { line ->
                            response.append(line)
                        }
                    }
                } finally {
                    // Disconnects even when reading throws.
                    conn.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                resultJson = JSONObject(response.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return resultJson
        }
    }
}
