/*
 * Shows a full-height bottom sheet with a map where the user picks a place, and hands the
 * resulting Address to a registered listener when Save is pressed. The path runs from
 * onViewCreated, which asks for the map, to onMapReady, which builds the shared marker template
 * and checks permission before initLocation. With permission, requestLastLocation tries three
 * sources in turn: the geocoded savedAddress string, then the fused client's last fix, then
 * network location updates that arrive in onLocationChanged. Each source ends in updateLocation,
 * which reverse-geocodes into the shared address field; dragging the marker repeats that geocoding
 * in onMarkerDragEnd. Build instances through newInstance so savedAddress is set, and call
 * setMapLocationListener before Save can run.
 */
package lorvilia.opencart.mobikul.fragment

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.R as DesignR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.IOException
import java.util.Locale
import lorvilia.opencart.mobikul.DrawableRes
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.StyleIds
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.databinding.ToolbarImageBinding
import lorvilia.opencart.mobikul.dialog.DialogManager

/**
 * Implements the map, marker click, marker drag and LocationListener callbacks itself, so it can
 * register this single object with both the GoogleMap and the LocationManager.
 */
class MapLocationBottomSheet : BottomSheetDialogFragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMarkerDragListener, LocationListener {
    private var listener: MapLocationListener? = null
    private var map: GoogleMap? = null
    private var locationClient: FusedLocationProviderClient? = null
    private var currentLocation: Location? = null
    /**
     * Reset to false on every permission check and permission result; requestLastLocation returns
     * at once while it is false.
     */
    private var hasLocationPermission = false
    lateinit var binding: ToolbarImageBinding
    /**
     * Written only by updateLocation and onMarkerDragEnd. It holds either the first geocoder
     * match, or a bare Address carrying only latitude and longitude when geocoding fails.
     */
    private lateinit var address: Address
    lateinit var mapFragment: SupportMapFragment
    /**
     * Flipped on every marker click; see onMarkerClick for how the value alternates.
     */
    private var markerClickEnabled = true
    /**
     * Set only by newInstance. If it is unset, the read in requestLastLocation throws inside that
     * method's try and lands in its catch.
     */
    private lateinit var savedAddress: String
    /**
     * Assigned only in startLocationUpdates, so onDestroyView removes updates only when they may
     * have been requested.
     */
    private var locationManager: LocationManager? = null
    /**
     * One instance, created in onMapReady and reused by updateLocation. Its builder setters change
     * and return this same object, so each marker overwrites the previous position, title and
     * snippet.
     */
    private lateinit var markerOptions: MarkerOptions
    private val TAG = "MapsActivity"
    /**
     * Fallback position for the first camera move, for the no-permission marker and for a null
     * location update.
     */
    private val defaultLocation = LatLng(28.6294875, 77.3778479)
    private val zoomLevel = 15


    /**
     * Draws the drawable at its intrinsic width and height onto an ARGB_8888 bitmap so it can go
     * through fromBitmap. setBounds must come first, or draw paints into empty bounds. The !!
     * throws if the resource cannot be loaded.
     */
    private fun createMarkerIcon(context: Context, resId: Int): BitmapDescriptor {
        val drawableMarker = ContextCompat.getDrawable(context, resId)!!
        drawableMarker.setBounds(0, 0, drawableMarker.getIntrinsicWidth(), drawableMarker.getIntrinsicHeight())
        val bitmap = Bitmap.createBitmap(drawableMarker.getIntrinsicWidth(), drawableMarker.getIntrinsicHeight(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawableMarker.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    companion object Factory {
        /**
         * The only place savedAddress is assigned.
         */
        fun newInstance(savedAddress: String): MapLocationBottomSheet {
            val fragment = MapLocationBottomSheet()
            fragment.savedAddress = savedAddress
            return fragment
        }
    }

    /**
     * Sets the peek height to the full screen height so the sheet opens showing its whole content.
     * It uses system display metrics, so it needs no context and can be a shared object.
     */
    private object BottomSheetShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface?) {

            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(DesignR.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(bottomSheet!!)
            behaviour.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
        }
    }

    /**
     * Stateless listener shared by every GPS dialog; cancelling closes the alert.
     */
    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, position: Int) {
            dialogInterface.cancel()
        }
    }

    /**
     * Code for the fragment's own request in checkLocationPermission; onRequestPermissionsResult
     * ignores every other code.
     */
    private val permissionRequestCode = 1

    /**
     * Not cancelable, so the user must choose: yes opens the system location settings, no just
     * closes the dialog.
     */
    private fun MapLocationBottomSheet.showGpsDialog() {
        val builder = AlertDialog.Builder(activity!!, StyleIds.AlertDialogTheme)
        builder.setMessage(getString(StringResources.gps_permission)).setCancelable(false)
            .setPositiveButton(getString(StringResources.yes), DialogInterface.OnClickListener { dialog, id -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) })
            .setNegativeButton(getString(StringResources.no), CancelClickListener)

        val alert = builder.create()
        alert.show()
    }

    /**
     * Any exception, such as a null context or an unset savedAddress, is caught and leaves the map
     * as it is.
     */
    private fun MapLocationBottomSheet.requestLastLocation() {
        try {
            if (!hasLocationPermission) return
            // Returns null when the geocoder finds nothing or throws; only then are device fixes
            // used.
            val latLng = getLatLngFromAddress(context!!, savedAddress)
            if (latLng != null) {
                // A synthetic Location built from the geocoded coordinates, so updateLocation can
                // treat it like a real fix.
                val location = Location(LocationManager.GPS_PROVIDER)
                location.latitude = latLng.latitude
                location.longitude = latLng.longitude
                updateLocation(location)

            } else {
                // lastLocation can yield null when the device has no recent fix, which falls
                // through to live updates. Passing the activity ties the success listener to its
                // lifecycle.
                val locationResult = locationClient?.lastLocation
                locationResult?.addOnSuccessListener(activity!!, OnSuccessListener<Location> { location ->
                    if (location != null) updateLocation(location)
                    else startLocationUpdates()
                })
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Checks fine location only. A missing grant triggers an asynchronous request, and
     * hasLocationPermission stays false until onRequestPermissionsResult sets it.
     */
    private fun MapLocationBottomSheet.checkLocationPermission() {
        hasLocationPermission = false
        if (ContextCompat.checkSelfPermission(
                context!!.applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        )
            hasLocationPermission = true
        else
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                permissionRequestCode
            )
    }


    /**
     * Does nothing until onMapReady has stored the map. Without permission it drops a titled
     * default marker at defaultLocation and asks again.
     */
    private fun MapLocationBottomSheet.initLocation() {
        if (map == null) return
        if (hasLocationPermission)
            requestLastLocation()
        else {
            Log.i(TAG, "The user did not grant location permission.")
            map!!.addMarker(
                MarkerOptions()
                    .title(getString(StringResources.default_info_title))
                    .position(defaultLocation)
                    .snippet(getString(StringResources.default_info_snippet))
            )
            checkLocationPermission()
        }
    }

    /**
     * Moves the camera with zoom first, then reverse-geocodes one result. If that fails, the
     * marker gets an empty title and snippet while address keeps the raw coordinates.
     */
    private fun MapLocationBottomSheet.updateLocation(location: Location) {
        lateinit var mAddressOutput: String
        lateinit var mAreaOutput: String
        mAddressOutput = ""
        mAreaOutput = ""
        currentLocation = location
        "Latitude: ${currentLocation!!.latitude}"
        "Longitude: ${currentLocation!!.longitude}"
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), zoomLevel.toFloat()))
        val geocoder = Geocoder(activity!!.baseContext, Locale.getDefault())
        try {
            val results = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            // A null or empty result is turned into an IOException so it takes the same fallback
            // branch as a geocoder failure.
            if (results.isNullOrEmpty()) throw IOException("No address found")
            address = results[0]

            mAddressOutput = address.getAddressLine(0)
            try {
                mAreaOutput = address.featureName
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Coordinates-only Address, so getAddress and the Save button still have a value to
            // hand out.
            address = Address(Locale.getDefault())
            address.latitude = location.latitude
            address.longitude = location.longitude
        }
        // Title is the feature name and snippet the first address line; the marker comes from the
        // shared markerOptions and is made draggable.
        val marker = map!!.addMarker(markerOptions.position(LatLng(currentLocation!!.latitude, currentLocation!!.longitude)).title(mAreaOutput).snippet(mAddressOutput))
        marker.isDraggable = true
        // Recentres without changing zoom, keeping the zoom set by the first camera move.
        map!!.moveCamera(CameraUpdateFactory.newLatLng(LatLng(currentLocation!!.latitude, currentLocation!!.longitude)))
    }

    /**
     * Only the first result is examined, matching the single permission that
     * checkLocationPermission requests. A denial leaves the flag false and nothing else runs.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        hasLocationPermission = false
        if (requestCode == permissionRequestCode)
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hasLocationPermission = true
                initLocation()
            }
    }

    /**
     * address is lateinit. Calling this before any place is set (a fix or a dropped marker) throws
     * UninitializedPropertyAccessException.
     */
    fun getAddress(): Address {
        return address
    }

    /**
     * Forward-geocodes synchronously, asking for up to 5 matches and using the first. It returns
     * null on a null list, an empty list or any exception, because latLng stays null.
     */
    fun getLatLngFromAddress(context: Context, strAddress: String): LatLng? {
        val coder = Geocoder(context)
        var latLng: LatLng? = null
        try {
            // May throw an IOException
            val address = coder.getFromLocationName(strAddress, 5)
                ?: return null
            if (address.size == 0) return null
            val location = address[0]
            location.getLatitude()
            location.getLongitude()
            latLng = LatLng(location.getLatitude(), location.getLongitude())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return latLng
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // By this point DialogFragment has already created the dialog, which the !! relies on; the
        // listener must be set before the dialog is shown.
        dialog!!.setOnShowListener(BottomSheetShowListener)
        binding =
            DataBindingUtil.inflate(inflater, LayoutIds.fragment_map_bottom_sheet, container, false)
        return binding.root
    }

    /**
     * Proceeds if either fine or coarse permission is granted. Otherwise it requests both through
     * the activity with code 1 and returns without starting updates.
     */
    fun MapLocationBottomSheet.startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity!!,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 1
            )
            return
        }
        locationManager = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A disabled GPS provider only shows the dialog; updates below are still requested from
        // the network provider.
        if (!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER))
            showGpsDialog()
        val dialogManager = DialogManager()
        // This loading dialog is dismissed in onLocationChanged through DialogManager.dialog.
        dialogManager.showLoadingDialog(activity!!)
        // A zero minimum time and zero minimum distance deliver every update to this object until
        // onDestroyView removes it.
        locationManager!!.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, this)
    }

    /**
     * Stops location callbacks before the view goes away. The map fragment is removed with
     * commitAllowingStateLoss because this can run after state has been saved.
     */
    override fun onDestroyView() {
        locationManager?.removeUpdates(this)
        childFragmentManager.beginTransaction().remove(mapFragment).commitAllowingStateLoss()
        super.onDestroyView()
    }

    /**
     * Clears the listener so a detached sheet cannot notify its former host.
     */
    override fun onDetach() {
        listener = null
        childFragmentManager.beginTransaction().remove(mapFragment).commitAllowingStateLoss()
        super.onDetach()
    }

    /**
     * Every update dismisses any shared loading dialog, then runs updateLocation, which adds
     * another marker.
     */
    override fun onLocationChanged(location: Location) {
        if (DialogManager.dialog != null)
            DialogManager.dialog!!.dismissWithAnimation()
        if (location != null)
            updateLocation(location)
        else
            map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, zoomLevel.toFloat()))
    }

    /**
     * Order matters here. markerOptions must exist before initLocation can reach updateLocation,
     * and the permission check must run before initLocation reads the flag.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        markerOptions = MarkerOptions().position(defaultLocation).icon(createMarkerIcon(context!!, DrawableRes.ic_vector_map_marker))
        map!!.moveCamera(CameraUpdateFactory.newLatLng(defaultLocation))
        map!!.setOnMarkerClickListener(this)
        map!!.setOnMarkerDragListener(this)
        val uiSettings = map!!.uiSettings
        uiSettings.isZoomControlsEnabled = true
        checkLocationPermission()
        initLocation()
    }

    /**
     * Starts true. The first click sets it to false, so the map's default behaviour runs; the
     * second returns true and consumes the click, and so on in turn.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        markerClickEnabled = !markerClickEnabled
        return markerClickEnabled
    }

    override fun onMarkerDrag(marker: Marker) {
    }

    /**
     * Reverse-geocodes the dropped position into the shared address, so Save returns the dragged
     * spot. On success a toast shows the address line; on failure the title and snippet are
     * cleared.
     */
    override fun onMarkerDragEnd(marker: Marker) {
        val position = marker.getPosition()
        map!!.moveCamera(CameraUpdateFactory.newLatLng(position))
        val geocoder = Geocoder(activity!!.baseContext, Locale.getDefault())
        var mAddressOutput = ""
        var mAreaOutput = ""
        try {
            val results = geocoder.getFromLocation(position.latitude, position.longitude, 1)
            if (results.isNullOrEmpty()) throw IOException("No address found")
            address = results[0]

            mAddressOutput = address.getAddressLine(0)
            mAreaOutput = address.featureName
            try {
                Toast.makeText(context, mAddressOutput, Toast.LENGTH_LONG).show()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            address = Address(Locale.getDefault())
            address.latitude = position.latitude
            address.longitude = position.longitude
        }

        marker.setTitle(mAreaOutput)
        marker.setSnippet(mAddressOutput)
    }

    /**
     * Hides the info window so the old title is not shown while the marker moves.
     */
    override fun onMarkerDragStart(marker: Marker) {
        marker.hideInfoWindow()
    }

    /**
     * These three provider callbacks are required by LocationListener and are left empty.
     */
    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout must contain a SupportMapFragment with this id. getMapAsync later calls
        // onMapReady, which starts the whole location flow.
        mapFragment = childFragmentManager.findFragmentById(ViewIds.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Created here, before onMapReady can reach requestLastLocation, which reads it.
        locationClient = LocationServices.getFusedLocationProviderClient(activity!!)
        binding.buttonSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Requires setMapLocationListener to have been called, otherwise the !! throws.
                // The listener is only notified once an address has been set.
                if (this@MapLocationBottomSheet::address.isInitialized)
                    listener!!.onLocationSelected(getAddress())
                // The sheet closes whether or not a listener was notified.
                this@MapLocationBottomSheet.dismiss()
            }

        })
        binding.cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@MapLocationBottomSheet.dismiss()
            }
        })
    }

    /**
     * Must be called before Save is pressed with an address set; onDetach clears it again.
     */
    fun setMapLocationListener(mapLoactionListener: MapLocationListener) {
        listener = mapLoactionListener
    }

    /**
     * Receives either a geocoded Address or a coordinates-only one when geocoding failed.
     */
    interface MapLocationListener {
        fun onLocationSelected(address: Address)
    }
}
