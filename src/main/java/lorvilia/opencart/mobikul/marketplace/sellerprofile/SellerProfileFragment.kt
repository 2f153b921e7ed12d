/*
 * Shows a marketplace seller's profile. It binds a SellerProfile to the inflated about layout,
 * adds one rating row per review field, adds clickable contact icons, and places a map marker at
 * the geocoded company locality. The caller must pass the profile through setSellerProfile, and
 * optionally an id through getSellerId, before onViewCreated runs, because that method reads them
 * only once. Contact values and the last geocoded coordinates live in the companion object:
 * onViewCreated writes them, and the intent builders and performIconAction read them. The fragment
 * forwards its lifecycle callbacks to the MapView, and getMapAsync leads to onMapReady, which
 * geocodes on a worker thread and adds the marker on the UI thread.
 */
package lorvilia.opencart.mobikul.marketplace.sellerprofile

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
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
import de.hdodenhof.circleimageview.CircleImageView
import lorvilia.opencart.mobikul.marketplace.binding.ReviewRatingLayoutBinding
import lorvilia.opencart.mobikul.marketplace.binding.SellerProfileAboutBinding
import lorvilia.opencart.mobikul.marketplace.productactions.SellerReviewDialog
import lorvilia.opencart.mobikul.model.sellerprofilemodel.SellerProfile
import java.util.Locale

/**
 * Implements OnMapReadyCallback so that onViewCreated can pass itself to getMapAsync.
 */
class SellerProfileFragment : Fragment(), OnMapReadyCallback {

    private lateinit var aboutBinding: SellerProfileAboutBinding
    private var sellerProfile: SellerProfile? = null
    private lateinit var presenter: SellerReviewDialog
    private var sellerId: String? = null
    private lateinit var mapView: MapView
    private lateinit var profileImage: CircleImageView
    private lateinit var iconParams: LinearLayout.LayoutParams
    /**
     * These drawable ids also serve as action keys. Each icon's tag holds its id, and
     * performIconAction switches on that id. onViewCreated picks them by index: 0 Facebook, 1
     * Twitter, 2 email, 3 call.
     */
    private val iconResIds = intArrayOf(
        R.drawable.ic_facebook_logo,
        R.drawable.ic_twitter_logo,
        R.drawable.ic_email_black_24dp,
        R.drawable.ic_call_black_24dp
    )

    /**
     * These fields belong to the companion, not to an instance, so every instance of this fragment
     * shares them. A contact value that a later profile does not supply keeps the value an earlier
     * profile set.
     */
    companion object SocialIntents {
        private var latitude: Double = 0.0
        private var longitude: Double = 0.0
        private var facebookId: String? = null
        private var telephone: String? = null
        private var email: String? = null
        private var twitterId: String? = null

        fun facebookIntent(context: Context?): Intent {
            return try {
                if (context!!.packageManager.getApplicationInfo("com.facebook.katana", 0).enabled) {
                    val uri = Uri.parse("fb://profile/${facebookId!!}")
                    Intent(Intent.ACTION_VIEW, uri)
                } else {
                    val uri = Uri.parse("http://facebook.com/${facebookId!!}")
                    Intent(Intent.ACTION_VIEW, uri)
                }
            } catch (e: Exception) {
                val uri = Uri.parse("http://facebook.com/${facebookId!!}")
                Intent(Intent.ACTION_VIEW, uri)
            }
        }

        fun twitterIntent(context: Context?): Intent {
            return try {
                // The returned package info is not used. The call matters only because it throws
                // when the app is absent, which selects the https fallback in the catch.
                context!!.packageManager.getPackageInfo("com.twitter.android", 0)
                val uri = Uri.parse("twitter://user?screen_name=${twitterId!!}")
                Intent(Intent.ACTION_VIEW, uri)
            } catch (e: Exception) {
                val uri = Uri.parse("https://twitter.com/${twitterId!!}")
                Intent(Intent.ACTION_VIEW, uri)
            }
        }
    }

    /**
     * Dispatches on the drawable id read back from a clicked icon's tag. An id that matches no
     * branch does nothing.
     */
    private fun performIconAction(resId: Int) {
        when (resId) {
            R.drawable.ic_facebook_logo -> {
                startActivity(facebookIntent(activity))
            }

            R.drawable.ic_twitter_logo -> {
                startActivity(twitterIntent(activity))
            }

            R.drawable.ic_email_black_24dp -> {
                // The message/rfc822 type limits the chooser to mail apps. email is set in
                // onViewCreated before its icon is added, so the value is present when the icon is
                // clicked.
                val b = ShareCompat.IntentBuilder.from(activity!!)
                b.setType("message/rfc822")
                b.addEmailTo(email!!)
                b.setSubject("Send Mail")
                b.startChooser()
            }

            R.drawable.ic_call_black_24dp -> {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in, so it needs no
                    // call permission. If no app handles it, the catch shows a toast.
                    val phoneIntent = Intent(Intent.ACTION_DIAL)
                    phoneIntent.data = Uri.parse("tel:" + telephone!!)
                    startActivity(phoneIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context, getString(R.string.something_went_wrog), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Geocoder lookup is blocking, so callers run this method on their own threads. It asks for at
     * most one match and stores that match in the shared coordinates. An exception, for example
     * when the geocoding service is unreachable, also returns false.
     */
    fun geocodeAddress(address: String): Boolean {
        try {
            val coder = Geocoder(context!!)
            val addressList = coder.getFromLocationName(address, 1)
            if (addressList != null && addressList.isNotEmpty()) {
                latitude = addressList[0].latitude
                longitude = addressList[0].longitude
                return true
            }
            // A true result means a match was found and stored. With no match, latitude and
            // longitude keep their previous values, which start at 0.0.
            return false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Only stores the id. onViewCreated passes it to the review dialog when it is set.
     */
    fun getSellerId(id: String){
        this.sellerId = id
    }

    fun setSellerProfile(sellerProfile: SellerProfile) {
        this.sellerProfile = sellerProfile
    }

    /**
     * Must run after onCreateView, because it adds to aboutBinding.socialIcons. The size and
     * margins are raw pixels, for example 70×70 with a 20-pixel left margin. The click listener
     * turns the tag back into an Int, so the tag must hold the resource id.
     */
    fun addIconView(iconResId: Int) {
        val icon = ImageView(activity)
        iconParams = LinearLayout.LayoutParams(70, 70)
        iconParams.setMargins(20, 4, 4, 4)
        icon.layoutParams = iconParams
        icon.setBackgroundResource(iconResId)
        icon.setPadding(10, 5, 10, 5)
        aboutBinding.socialIcons.addView(icon)
        icon.tag = iconResId
        icon.setOnClickListener {
            val resId = it.tag.toString().toInt()
            performIconAction(resId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container itself.
        aboutBinding = SellerProfileAboutBinding.inflate(LayoutInflater.from(activity), container, false)
        val pattern = AppCompatResources.getDrawable(activity!!, R.drawable.profile_background)
        profileImage = aboutBinding.profileImage
        profileImage.background = pattern
        return aboutBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // mapView is assigned in onViewCreated, so this call relies on that method having run.
        mapView.onDestroy()
    }

    override fun onDestroyView() {
        // If the fragment manager holds a fragment with the map id, it is removed before the view
        // is torn down.
        val f = fragmentManager!!.findFragmentById(R.id.map)
        if (f != null) {
            val s = fragmentManager!!.beginTransaction()
            s.remove(f)
            s.commit()
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    /**
     * Runs only after getMapAsync in onViewCreated, which is called only when companylocality is
     * non-empty, so the !! below holds. The address is uppercased in the same way as in
     * onViewCreated.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        val settings = googleMap.uiSettings
        settings.isZoomControlsEnabled = true
        googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        // Uses a one-element array so the worker lambda and the UI lambda share the same address
        // string.
        val addressArray = arrayOfNulls<String>(1)
        addressArray[0] = sellerProfile!!.companylocality!!.uppercase(Locale.getDefault())
        // Geocoding runs off the main thread. The marker uses the coordinates this call finds,
        // and is skipped if geocoding finds nothing.
        Thread {
            val position = if (geocodeAddress(addressArray[0]!!)) LatLng(latitude, longitude) else null
            // activity?. skips the UI update when the fragment is detached. The view check skips
            // it when the view was destroyed while geocoding ran.
            activity?.runOnUiThread {
                if (position != null && view != null) {
                    val markerOptions = MarkerOptions()
                        .position(position)
                        .title(addressArray[0])
                    val marker = googleMap.addMarker(markerOptions)
                    val builder = LatLngBounds.Builder()
                    builder.include(marker.position)
                    // Centres the camera on the marker at zoom level 3.
                    val cu = CameraUpdateFactory.newLatLngZoom(markerOptions.position, 3f)
                    googleMap.moveCamera(cu)
                }
            }
        }.start()
        // Only the my-location layer depends on a location permission; the marker does not.
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.isMyLocationEnabled = false
        }
        googleMap.isTrafficEnabled = true
        googleMap.isIndoorEnabled = true
        googleMap.isBuildingsEnabled = true
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapView = aboutBinding.mapView
        // MapView needs onCreate forwarded before any other callback. onResume is called here
        // right away, and the fragment's onResume forwards it again later.
        mapView.onCreate(savedInstanceState)
        mapView.onResume()
        try {
            MapsInitializer.initialize(activity!!.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Permits disk and network access on the main thread. geocodeAddress is called from
        // onViewCreated and onMapReady on background threads.
        if (Build.VERSION.SDK_INT > 8) {
            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
        }

        // With no profile set, the layout stays unbound and no icons, reviews or map request are
        // added.
        if (sellerProfile != null) {
            aboutBinding.setSellerProfile(sellerProfile!!)
            presenter = SellerReviewDialog(activity!!)
            aboutBinding.setHandler(presenter)
            try {
                // The view with id webView is looked up as a TextView. Html.fromHtml turns the
                // description's markup into styled text, and any failure here is only logged.
                val description = requireView().findViewById<TextView>(R.id.webView)!!
                description.text = Html.fromHtml(sellerProfile!!.companydescription)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (sellerId != null){
                presenter.getSellerId(sellerId!!)
            }
            // Each contact field must be non-null for the !! to hold. A value is shown only if it
            // is longer than one character: "x" is skipped and "ab" is shown. The icons are added
            // in this order: Facebook, call, email, Twitter.
            if (!sellerProfile!!.facebookid!!.equals("", ignoreCase = true) && sellerProfile!!.facebookid!!.length > 1) {
                facebookId = sellerProfile!!.facebookid
                addIconView(iconResIds[0])
            }
            if (!sellerProfile!!.telephone!!.equals("", ignoreCase = true) && sellerProfile!!.telephone!!.length > 1) {
                telephone = sellerProfile!!.telephone
                addIconView(iconResIds[3])
            }
            if (!sellerProfile!!.email!!.equals("", ignoreCase = true) && sellerProfile!!.email!!.length > 1) {
                email = sellerProfile!!.email
                addIconView(iconResIds[2])
            }
            if (!sellerProfile!!.twitterid!!.equals("", ignoreCase = true) && sellerProfile!!.twitterid!!.length > 1) {
                twitterId = sellerProfile!!.twitterid
                addIconView(iconResIds[1])
            }
            // Adds one inflated row per review field. The averageRating string sets the bar
            // through toFloat and is also shown as text, so "4.5" gives 4.5 stars and "(4.5)".
            if (sellerProfile!!.reviewFields != null && sellerProfile!!.reviewFields!!.isNotEmpty()) {
                for (i in 0 until sellerProfile!!.reviewFields!!.size) {
                    val layoutBinding = ReviewRatingLayoutBinding.inflate(LayoutInflater.from(activity))
                    layoutBinding.title.text = sellerProfile!!.reviewFields!![i].title
                    layoutBinding.productRating.rating = sellerProfile!!.reviewFields!![i].averageRating!!.toFloat()
                    layoutBinding.ratingText.text = "(" + sellerProfile!!.reviewFields!![i].averageRating + ")"
                    aboutBinding.reviewContainer.addView(layoutBinding.root)
                }
            } else {
                // This branch covers both a null and an empty review list, and shows a centred
                // no-reviews message in place of rating rows.
                val error = TextView(activity)
                error.text = activity!!.resources.getString(R.string.no_review_text)
                error.textSize = 16f
                // Only the message for a missing review list is padded; an empty list gets none
                if (sellerProfile!!.reviewFields == null) {
                    error.setPadding(5, 5, 5, 5)
                }
                error.gravity = Gravity.CENTER
                error.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                aboutBinding.reviewContainer.addView(error)
            }
            aboutBinding.aboutSeller.text = sellerProfile!!.textStore
            // The map is requested only for a non-empty locality. This extra thread geocodes the
            // same uppercased locality into the shared coordinates, while onMapReady runs its own
            // lookup for the marker.
            if (sellerProfile!!.companylocality != null && !sellerProfile!!.companylocality!!.equals("", ignoreCase = true)) {
                mapView.getMapAsync(this)
                val locality = sellerProfile!!.companylocality!!.uppercase(Locale.getDefault())
                Thread { geocodeAddress(locality) }.start()
            }
        }
    }
}
