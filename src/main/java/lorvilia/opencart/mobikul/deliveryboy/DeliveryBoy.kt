/*
 * Shows a delivery person's tracked positions and a customer's location on a map, and keeps the
 * track current while the screen is visible. On create, the intent's id is used to fetch the track
 * from the server. Once the track arrives, the intent's address is geocoded, a customer marker is
 * placed, and a route from the customer to the first track point is fetched off the main thread
 * and drawn. While started, a timer refetches the track and redraws it as a dotted line with a
 * marker on its first point. Every map call goes through the nullable googleMap set in onMapReady.
 */
package lorvilia.opencart.mobikul.deliveryboy

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.DirectionsApi
import com.google.maps.GeoApiContext
import com.google.maps.android.PolyUtil
import com.google.maps.model.DirectionsResult
import com.google.maps.model.EncodedPolyline
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import lorvilia.opencart.mobikul.ColorRes
import lorvilia.opencart.mobikul.DrawableRes
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.databinding.MapBinding
import lorvilia.opencart.mobikul.deliveryboy.model.DeliveryTrackModel
import lorvilia.opencart.mobikul.deliveryboy.model.TrackPoint
import lorvilia.opencart.mobikul.network.ApiClient
import lorvilia.opencart.mobikul.network.ContextHolder
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.helper.AppKeys

class DeliveryBoy : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Last track list from the server, replaced whole on each successful fetch.
     */
    var deliveryLocations = ArrayList<TrackPoint>()
    /**
     * Track points in server order; the first load also appends the geocoded customer point at the
     * end. Entry 0 is taken as the delivery person's position.
     */
    val routePoints = ArrayList<LatLng>()
    lateinit var mBinding: MapBinding
    var mapView: MapView? = null
    lateinit var id: String
    /**
     * One Timer serves the activity: onStop cancels only its task, and onDestroy cancels the
     * Timer.
     */
    private val timer = Timer()
    private var refreshTask: TimerTask? = null
    /**
     * Kept so each redraw removes the previous line and marker instead of stacking new ones.
     */
    private var routePolyline: Polyline? = null
    private var deliveryMarker: Marker? = null
    /**
     * Null until onMapReady runs, so map calls before then are skipped by the safe calls.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Customer coordinates as strings from the geocoding response, read by DirectionsTask as the
     * route origin.
     */
    private var latitude: String? = null
    private var longitude: String? = null


    fun getMap(): GoogleMap? {
        return googleMap
    }

    /**
     * Builds a new client for each directions request, allowing 3 queries per second with
     * 30-second timeouts; the caller must shut it down.
     */
    private fun createGeoContext(): GeoApiContext {
        val context = GeoApiContext.Builder(MapsWebService.requestHandler())
        context.queryRateLimit(3)
        context.apiKey(resources.getString(StringResources.map_key))
        context.connectTimeout(30, TimeUnit.SECONDS)
        context.readTimeout(30, TimeUnit.SECONDS)
        context.writeTimeout(30, TimeUnit.SECONDS)
        return context.build()
    }

    private fun geocodeCustomerAddress(address: String?) {
        val url = MapsWebService.baseUrl + "/maps/api/geocode/json?address=" + Uri.encode(address) + "&key=" + resources.getString(StringResources.map_key)
        val jsonRequest = JsonObjectRequest(Request.Method.POST, url, JSONObject(),
                Response.Listener<JSONObject> { response ->
                    try {
                        val responseObject = JSONObject(response.toString())
                        // Returns when the address matched nothing, leaving the map and
                        // routePoints unchanged.
                        if (!responseObject.has("results") || responseObject.getJSONArray("results").length() == 0 || !responseObject.getJSONArray("results").getJSONObject(0).has("geometry")) {
                            return@Listener
                        }
                        val start = responseObject.getJSONArray("results").getJSONObject(0).getJSONObject("geometry").getJSONObject("location")
                        latitude = start.getString("lat")
                        longitude = start.getString("lng")
                        googleMap?.clear()

                        googleMap?.addMarker(MarkerOptions().title("Customer").position(LatLng(latitude!!.toDouble(), longitude!!.toDouble())).icon(BitmapDescriptorFactory.fromResource(DrawableRes.dboy_home)))
                        // Appended after the track, so entry 0 stays the delivery person's
                        // position.
                        routePoints.add(LatLng(latitude!!.toDouble(), longitude!!.toDouble()))

                        val asyncTask = DirectionsTask(routePoints, this)
                        asyncTask.execute()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, VolleyErrorLogger)
        Volley.newRequestQueue(this).add(jsonRequest)
    }

    private fun loadDeliveryLocations() {
        val deliveryBoyLocationCall = ApiClient.builder().apply { setContextHolder(ContextHolder(this@DeliveryBoy)) }
                .build().getApiInterface()?.getDboyLocation(ConfigHelper.ApiHeaders.getHeaders(this@DeliveryBoy, AppKeys.customerDataKey), id)
        deliveryBoyLocationCall?.enqueue(object : Callback<DeliveryTrackModel> {
            override fun onFailure(call: Call<DeliveryTrackModel>?, t: Throwable?) {
                t?.printStackTrace()
            }

            override fun onResponse(call: Call<DeliveryTrackModel>?, response: retrofit2.Response<DeliveryTrackModel>?) {
                // Goes on only if the body's error flag isn't 1 and its track is non-empty;
                // otherwise no geocoding happens.
                if (response?.body()?.getError() != 1 && response?.body()?.track?.size != null &&
                        !(response?.body()?.track?.size == 0)) {
                    deliveryLocations = response?.body()?.track!!
                    deliveryLocations.map {
                        // The lat and lon strings are parsed into LatLng(lat, lon): lat "28.6" and
                        // lon "77.2" give LatLng(28.6, 77.2). A point missing either value is
                        // skipped.
                        it.lon?.toDouble()?.let { it1 ->
                            it.lat?.toDouble()?.let { it2 ->
                                LatLng(it2, it1)
                            }
                        }?.let {
                            routePoints.add(
                                    it
                            )
                        }
                    }
                    // Geocoding waits for the track so the customer point comes after it in
                    // routePoints.
                    geocodeCustomerAddress(intent.getStringExtra("address"))
                }
            }
        })
    }

    /**
     * Runs on the Timer thread, but the call is enqueued, and Retrofit on Android delivers its
     * callback on the main thread, where the map can be used.
     */
    private fun refreshRoute() {
        val deliveryBoyLocationCall = ApiClient.builder().apply { setContextHolder(ContextHolder(this@DeliveryBoy)) }
                .build().getApiInterface()?.getDboyLocation(ConfigHelper.ApiHeaders.getHeaders(this@DeliveryBoy, AppKeys.customerDataKey), id)
        deliveryBoyLocationCall?.enqueue(object : Callback<DeliveryTrackModel> {
            override fun onFailure(call: Call<DeliveryTrackModel>?, t: Throwable?) {}
            override fun onResponse(call: Call<DeliveryTrackModel>?, response: retrofit2.Response<DeliveryTrackModel>?) {
                if (response?.body()?.getError() != 1 && response?.body()?.track?.size != null &&
                        !(response?.body()?.track?.size == 0)) {
                    // Unlike the first load, the list is rebuilt from scratch and holds only track
                    // points.
                    routePoints.clear()
                    deliveryLocations = response?.body()?.track!!
                    deliveryLocations.map {
                        it.lon?.toDouble()?.let { it1 ->
                            it.lat?.toDouble()?.let { it2 ->
                                LatLng(it2, it1)
                            }
                        }?.let {
                            routePoints.add(
                                    it
                            )
                        }
                    }
                    drawRoute(routePoints)
                }
            }
        })
    }

    /**
     * Needs a non-empty list: entry 0 gets the delivery marker, and the bounds builder needs at
     * least one point.
     */
    fun drawRoute(list: ArrayList<LatLng>) {
        val options = PolylineOptions()
        options.color(Color.RED)
        options.width(20f)
        options.geodesic(true)
        options.pattern(listOf<PatternItem>(Dot(), Gap(20f)))
        options.addAll(list)

        routePolyline?.remove()
        routePolyline = googleMap?.addPolyline(options)

        deliveryMarker?.remove()
        deliveryMarker = googleMap?.addMarker(MarkerOptions().title("DeliveryBoy").position(LatLng(list[0].latitude, list[0].longitude)).icon(BitmapDescriptorFactory.fromResource(DrawableRes.delivery_boy)))

        val latLngBuilder = LatLngBounds.Builder()
        for (i in list.indices)
            latLngBuilder.include(list[i])
        val latLngBound = latLngBuilder.build()
        // Fits the camera to every track point with 8 pixels of padding.
        val track = CameraUpdateFactory.newLatLngBounds(latLngBound, 8)
        googleMap?.animateCamera(track)
    }

    /**
     * Fetches a route from the customer's geocoded position to the first point in lngList and
     * draws it in the accent color. Both points must be set before execute.
     */
    class DirectionsTask(private val lngList: ArrayList<LatLng>, private val mContext: DeliveryBoy) : AsyncTask<String, Void, DirectionsResult>() {
        override fun doInBackground(vararg data: String?): DirectionsResult? {
            var result: DirectionsResult? = null
            val geoContext = mContext.createGeoContext()
            try {
                // Both points are passed as "lat,lng" strings, such as "28.6,77.2" for the first
                // track point.
                val request = DirectionsApi.getDirections(geoContext, mContext.latitude + "," + mContext.longitude, (lngList[0].latitude).toString() + "," + (lngList[0].longitude).toString())
                result = request.await()
            } catch (e: Exception) {
                // Any failure leaves result null, and onPostExecute then draws nothing.
                e.printStackTrace()
            } finally {
                // The finally block shuts down the context whether the request succeeded or
                // failed.
                geoContext.shutdown()
            }
            return result
        }

        override fun onPostExecute(result: DirectionsResult?) {
            super.onPostExecute(result)
            // routes is empty when no route was found
            if (result != null && result.routes.isNotEmpty()) {
                val overviewPolyline: EncodedPolyline = result.routes[0].overviewPolyline
                // Decodes the first route's overview polyline; this line is added beside the
                // dotted track and does not replace it.
                val polyPoints = PolyUtil.decode(overviewPolyline.encodedPath)
                mContext.getMap()?.let {
                    it.addPolyline(PolylineOptions().color(ContextCompat.getColor(mContext, ColorRes.colorAccent)).addAll(polyPoints))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, LayoutIds.deliveryboy_track)
        // An id extra is required; without one this throws and the screen doesn't open.
        id = intent.getStringExtra("id")!!
        mapView = mBinding.mapView
        mapView?.onCreate(savedInstanceState)
        // onMapReady comes later, so the fetch below may finish before the map exists.
        mapView?.getMapAsync(this)

        loadDeliveryLocations()
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
        val task = object : TimerTask() {
            override fun run() {
                refreshRoute()
            }
        }
        refreshTask = task
        // Runs at once and then every 200000 ms (200 seconds), so a refresh goes out alongside the
        // load started in onCreate.
        timer.scheduleAtFixedRate(task, 0, 200000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A cancelled Timer takes no new tasks, which fits onDestroy being the last lifecycle
        // call.
        timer.cancel()
        mapView?.onDestroy()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }


    override fun onStop() {
        super.onStop()
        // Only the current task is cancelled, so onStart can schedule refreshes again.
        refreshTask?.cancel()
        mapView?.onStop()
    }

}
