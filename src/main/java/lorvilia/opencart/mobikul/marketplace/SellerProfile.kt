/*
 * Shows a marketplace seller's profile screen and lets a logged-in user contact or review that
 * seller. onCreate binds the layout, creates the empty fragment list and calls loadProfile, which
 * fetches the profile only when the launching intent carries an "id" extra. When the response
 * arrives, the profile is bound to the layout, the about, what's-new and reviews fragments are
 * built, and the pager and tab bar are wired with icons that swap to a selected variant. The
 * contact and review buttons open form dialogs whose submit handlers check the fields before
 * sending a request through MarketplaceRequests or ApiClient. The seller id and the three review
 * ratings are kept in fields so the later network calls can read them.
 */
package lorvilia.opencart.mobikul.marketplace

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.tabs.TabLayout
import com.smartsource.smartonline.R
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.dialog.ToastManager
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.marketplace.binding.SellerProfileBinding
import lorvilia.opencart.mobikul.marketplace.sellerprofile.ReviewsFragment
import lorvilia.opencart.mobikul.marketplace.sellerprofile.SellerInfoFragment
import lorvilia.opencart.mobikul.marketplace.sellerprofile.SellerProfileFragment
import lorvilia.opencart.mobikul.marketplace.sellerprofile.WhatsNewFragment
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.model.sellerwritereviewmodel.SellerWriteAReview
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class SellerProfile : BaseActivity(), OnMapReadyCallback {

    /**
     * Null until onCreate sets the content view, so every !! on it relies on onCreate having run
     * first.
     */
    private var binding: SellerProfileBinding? = null
    /**
     * Stays null until the profile response arrives; a response without a body leaves it null.
     */
    private var profile: lorvilia.opencart.mobikul.model.sellerprofilemodel.SellerProfile? = null
    private var tabTitles: Array<String>? = null
    /**
     * Set only in loadProfile when the intent has an "id" extra; sendReview skips the request
     * while it is null.
     */
    private var sellerId: String? = null
    /**
     * Created in onCreate before loadProfile runs, because setupFragments appends to it with !!.
     */
    private var fragments: ArrayList<Fragment>? = null
    /**
     * One string per rating bar in the review dialog (index 0 feedprice, 1 feedvalue, 2
     * feedquantity); each stays empty until the user moves that bar, and sendReview sends them by
     * index.
     */
    private val ratings = Array(3) { "" }

    /**
     * Setup [Fragment]s to show in [TabLayout]
     *
     * @param profile [lorvilia.opencart.mobikul.model.sellerprofilemodel.SellerProfile] object for [SellerProfile]
     */
    private fun setupFragments(profile: lorvilia.opencart.mobikul.model.sellerprofilemodel.SellerProfile?) {
        val aboutFragment = SellerProfileFragment()
        val whatsNewFragment = WhatsNewFragment()
        val reviewsFragment = ReviewsFragment()
        SellerInfoFragment()
        // Each fragment gets the profile only when the response had a body.
        profile?.let { aboutFragment.setSellerProfile(it) }
        profile?.let { whatsNewFragment.setSellerProfile(it) }
        profile?.let { reviewsFragment.setSellerProfile(it) }

        // The same "id" extra that loadProfile used for the request is handed to the about
        // fragment through getSellerId.
        if (this.intent.hasExtra("id")) {
            val s = this.intent.getStringExtra("id")
            aboutFragment.getSellerId(s!!)
        }
        // The order of these adds fixes the tab order, which must match the three titles and the
        // icon positions 0, 1 and 2 set in loadProfile.
        fragments!!.add(aboutFragment)
        fragments!!.add(whatsNewFragment)
        fragments!!.add(reviewsFragment)
    }

    private fun loadProfile() {
        // Each icon is loaded once here and reused by every tab switch in the listener below.
        val userGray = AppCompatResources.getDrawable(this, R.drawable.user_gray)
        val category = AppCompatResources.getDrawable(this, R.drawable.category)
        val edit = AppCompatResources.getDrawable(this, R.drawable.edit)
        val lock = AppCompatResources.getDrawable(this, R.drawable.lock)

        val userGraySelected = AppCompatResources.getDrawable(this, R.drawable.user_gray_selected)
        val categorySelected = AppCompatResources.getDrawable(this, R.drawable.category_selected)
        val editSelected = AppCompatResources.getDrawable(this, R.drawable.edit_selected)

        val profileCallback = object : Callback<lorvilia.opencart.mobikul.model.sellerprofilemodel.SellerProfile> {

            override fun onResponse(call: Call<lorvilia.opencart.mobikul.model.sellerprofilemodel.SellerProfile>,
                                    response: Response<lorvilia.opencart.mobikul.model.sellerprofilemodel.SellerProfile>) {
                // The loading dialog shown before the request is closed first, whatever the body
                // holds.
                DialogManager.dialog!!.dismissWithAnimation()
                profile = response.body()
                binding!!.profile = profile
                // setupFragments has to fill the fragment list before the adapter below is built
                // on it.
                setupFragments(profile)
                // Three titles for three fragments; the adapter reads titles[position], so both
                // arrays must keep the same length.
                tabTitles = arrayOf(resources.getString(R.string.about), resources.getString(R.string.whats_new), resources.getString(R.string.reviews))
                binding!!.pager!!.adapter = FragmentTabsAdapter(supportFragmentManager, fragments!!, tabTitles!!)
                val tabLayout = binding!!.tablayout!!
                // setupWithViewPager creates the tabs from the adapter, so getTabAt(0..2) only
                // return tabs after this call.
                tabLayout.setupWithViewPager(binding!!.pager)
                // The first tab starts out selected
                tabLayout.getTabAt(0)!!.setIcon(userGraySelected)
                tabLayout.getTabAt(1)!!.setIcon(category)
                tabLayout.getTabAt(2)!!.setIcon(edit)
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                    override fun onTabUnselected(tab: TabLayout.Tab) {}

                    override fun onTabReselected(tab: TabLayout.Tab) {}

                    // Highlight the icon of the selected tab only
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        when (tab.position) {
                            0 -> {
                                tabLayout.getTabAt(0)!!.setIcon(userGraySelected)
                                tabLayout.getTabAt(1)!!.setIcon(category)
                                tabLayout.getTabAt(2)!!.setIcon(edit)
                            }
                            1 -> {
                                tabLayout.getTabAt(0)!!.setIcon(userGray)
                                tabLayout.getTabAt(1)!!.setIcon(categorySelected)
                                tabLayout.getTabAt(2)!!.setIcon(edit)
                            }
                            2 -> {
                                tabLayout.getTabAt(0)!!.setIcon(userGray)
                                tabLayout.getTabAt(1)!!.setIcon(category)
                                tabLayout.getTabAt(2)!!.setIcon(editSelected)
                            }
                        }
                    }
                })
            }

            // Failure only prints the stack trace.
            override fun onFailure(call: Call<lorvilia.opencart.mobikul.model.sellerprofilemodel.SellerProfile>, t: Throwable) {
                t.printStackTrace()
            }
        }
        // Without an "id" extra no request is sent and the tabs are never built.
        if (this.intent.hasExtra("id")) {
            DialogManager().showLoadingDialog(this)
            val s = this.intent.getStringExtra("id")
            sellerId = s
            ApiClient.fetchSellerProfile(this, s, ErrorCallback(profileCallback, this))
        }
    }

    /**
     * Send Enquiry
     *
     * @param dialog dialog box
     * @param ss subject
     * @param senquiry enquiry
     */
    private fun sendContact(dialog: Dialog, ss: String, senquiry: String) {
        val contactCallback = object : Callback<BaseModel> {
            override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {}

            override fun onFailure(call: Call<BaseModel>, t: Throwable) {}

        }
        // Prefixing with "" turns each value into a String for the request.
        MarketplaceRequests.contactSeller(this, "" + sellerId!!, "" + senquiry, "" + ss, ErrorCallback(contactCallback, this))
    }

    /**
     * Sends the three ratings and the trimmed name and comment as a seller review, using the id
     * stored by loadProfile.
     */
    private fun sendReview(dialog: Dialog, user: String, comment: String, rating: Array<String>) {
        val review_Fc = object : Callback<SellerWriteAReview> {
            override fun onResponse(call: Call<SellerWriteAReview>, response: Response<SellerWriteAReview>) {
                // Closes the loading dialog opened below before reading the body.
                DialogManager.dialog!!.dismissWithAnimation()
                val review = response.body()
                // The toast is shown only when the response carries a data message.
                if (review!!.data != null) {
                    ToastManager().showStyledToast(this@SellerProfile, review.data!!)
                }
            }

            override fun onFailure(call: Call<SellerWriteAReview>, t: Throwable) {
                DialogManager.dialog!!.dismissWithAnimation()
            }
        }
        if (sellerId != null) {
            DialogManager().showLoadingDialog(this)
            // Ratings travel as strings, so a bar left untouched sends "" while a bar at four
            // stars sends "4.0".
            ApiClient.writeSellerReview(this, "" + sellerId!!, user, comment, rating[0], rating[1], rating[2], ErrorCallback(review_Fc, this))
            // The form closes right after the request is queued; the loading dialog stays until
            // the callback runs.
            dialog.dismiss()
        }
    }

    /**
     * Contact Seller
     *
     * @param v click
     */
    fun contactSeller(v: View) {
        // The login flag comes from the shared preferences of the base activity.
        if (shared.getBoolean("isLoggedIn", false)) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.contact_seller)
            dialog.show()
            // Wraps the heading from the layout in bold HTML with a coloured asterisk to mark the
            // field as required; AppUtils.toSpanned turns it into styled text.
            val subject = "<B>${dialog.findViewById<TextView>(R.id.subject_heading)!!.text.toString()}<B><font color=#FF2107>*</font>"
            dialog.findViewById<TextView>(R.id.subject_heading)!!.text = AppUtils.toSpanned(subject)
            val ask = "<B>${dialog.findViewById<TextView>(R.id.ask_heading)!!.text.toString()}<B><font color=#FF2107>*</font>"
            dialog.findViewById<TextView>(R.id.ask_heading)!!.text = AppUtils.toSpanned(ask)
            val btn_cancel = dialog.findViewById<TextView>(R.id.btn_cancel)!!
            dialog.setTitle(null)
            // Cancel only dismisses the form; nothing is sent.
            btn_cancel.setOnClickListener(CancelListener(dialog))
            dialog.findViewById<TextView>(R.id.btn_apply)!!.setOnClickListener {
                submitContact(dialog)
            }
        } else {
            // Logged-out users get an alert whose message is the "text_login" entry of
            // responseObject.
            val builder = AlertDialog.Builder(this)
            builder.setNegativeButton(resources.getString(android.R.string.ok), OkClickListener)
            try {
                builder.setMessage(responseObject.getString("text_login")).show()
            } catch (e: JSONException) {
                // If that entry can't be read, the exception is printed and no alert appears.
                e.printStackTrace()
            }
        }
    }


    /**
     * Reads and checks the contact form, marking each empty field with an error and sending only
     * when both are filled.
     */
    fun submitContact(dialog: Dialog) {
        var valid = true
        val subject = dialog.findViewById<EditText>(R.id.subject)!!
        // The trim drops leading and trailing characters up to the space code, so "  Hi\n" becomes
        // "Hi" and a field of only spaces becomes empty.
        val ss = subject.text.toString().trim { it <= ' ' }
        val ask = dialog.findViewById<EditText>(R.id.ask)!!
        val senquiry = ask.text.toString().trim { it <= ' ' }
        // An empty pattern only matches empty input
        val subjectPattern = Regex("")
        if (subjectPattern.matches(ss)) {
            subject.error = getString(R.string.your_subject) + " " + resources.getString(R.string.is_require_text)
            // The check goes on so both empty fields get their error in a single pass.
            valid = false
        }
        val enquiryPattern = Regex("")
        if (enquiryPattern.matches(senquiry)) {
            ask.error = getString(R.string.this_field) + " " + resources.getString(R.string.is_require_text)
            valid = false
        }
        if (valid) {
            sendContact(dialog, ss, senquiry)
        }
    }

    /**
     * Submit Review Form
     *
     * @param dialog dialog
     */
    fun submitReview(dialog: Dialog) {
        // Checks the same way as submitContact but for the name and comment fields, then hands the
        // shared ratings array to sendReview.
        var valid = true
        val name = dialog.findViewById<EditText>(R.id.user_name)!!
        val user = name.text.toString().trim { it <= ' ' }
        val commnet = dialog.findViewById<EditText>(R.id.cmt)!!
        val comment = commnet.text.toString().trim { it <= ' ' }
        // An empty pattern only matches empty input
        val pattern = Regex("")
        // A name of only whitespace trims to "" and is rejected here.
        if (pattern.matches(user)) {
            name.error = getString(R.string.name) + " " + resources.getString(R.string.is_require_text)
            valid = false
        }

        val quantity = Regex("")
        if (quantity.matches(comment)) {
            commnet.error = getString(R.string.comment) + " " + resources.getString(R.string.is_require_text)
            valid = false
        }
        if (valid) {
            sendReview(dialog, user, comment, ratings)
        }
    }

    override fun onBackPressed() {
        // The exit animation is set before super, so it applies to the transition that finishing
        // the activity starts.
        overridePendingTransition(R.anim.nothing, R.anim.fadeout)
        super.onBackPressed()
    }

    /**
     * Initialize [SellerProfile]
     *
     * @param savedInstanceState [SellerProfile] instance
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.seller_profile)
        // Must run before loadProfile, whose response callback adds to this list.
        fragments = ArrayList<Fragment>()
        // The toolbar is looked up inside the included toolbar layout; the last argument is passed
        // as true.
        setupToolbar(binding!!.toolbarLayout?.findViewById<Toolbar>(R.id.toolbar), resources.getString(R.string.title_activity_seller_profile), true)
        loadProfile()
    }

    /**
     * Set menu options which will display here.
     *
     * @param menu : pass [Menu] object
     * @return : return type is boolean
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // setMenu from the base activity is given the inflated menu before the items below are
        // changed.
        super.onCreateOptionsMenu(menu)
        super.setMenu(menu)
        // On this screen only the cart action stays visible; bell, search and wishlist are hidden.
        menu.findItem(R.id.action_bell).isVisible = false
        menu.findItem(R.id.search).isVisible = false
        menu.findItem(R.id.action_wishlist).isVisible = false
        menu.findItem(R.id.action_cart).isVisible = true
        return true
    }

    /**
     * Pages are served straight from the list and array built in loadProfile; position n gives
     * fragments[n] and titles[n].
     */
    private inner class FragmentTabsAdapter(fm: FragmentManager, internal var fragments: ArrayList<Fragment>,
                                            internal var titles: Array<String>) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    /**
     * Sets the map to hybrid view and turns on location, traffic, indoor, building and zoom
     * features only when a location permission is held.
     */
    override fun onMapReady(map: GoogleMap) {
        map.mapType = GoogleMap.MAP_TYPE_HYBRID
        // Check if permissions are granted or not
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return
        } else {
            // Turning on the my-location layer needs a location permission, which is why it sits
            // behind the check above.
            map.isMyLocationEnabled = true
            map.isTrafficEnabled = true
            map.isIndoorEnabled = true
            map.isBuildingsEnabled = true
            val uiSettings = map.uiSettings
            uiSettings.isZoomControlsEnabled = true
        }
    }

    /**
     * Opens the review form for logged-in users, wiring three rating bars to the ratings field and
     * the submit button to submitReview.
     */
    fun writeReview(v: View) {
        if (shared.getBoolean("isLoggedIn", false)) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custom_review_dialog_mp)
            dialog.show()
            val nameHeading = "<B>${dialog.findViewById<TextView>(R.id.nameHeading)!!.text.toString()}<B><font color=#FF2107>*</font>"
            dialog.findViewById<TextView>(R.id.nameHeading)!!.text = AppUtils.toSpanned(nameHeading)
            val cmtHeading = "<B>${dialog.findViewById<TextView>(R.id.cmtHeading)!!.text.toString()}<B><font color=#FF2107>*</font>"
            dialog.findViewById<TextView>(R.id.cmtHeading)!!.text = AppUtils.toSpanned(cmtHeading)
            val feedprice = dialog.findViewById<RatingBar>(R.id.feedprice)!!
            // A step of 1 keeps every rating a whole number of stars, such as 3.0 and never 3.5.
            feedprice.stepSize = 1f
            feedprice.onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {
                override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
                    // The rating is stored as text, so 3 stars becomes "3.0"; the value stays in
                    // the field after the dialog closes and is reused by the next review.
                    ratings[0] = "" + rating
                }
            }
            val feedValue = dialog.findViewById<RatingBar>(R.id.feedvalue)!!
            feedValue.stepSize = 1f
            feedValue.onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {
                override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
                    ratings[1] = "" + rating
                }
            }
            // This third bar fills index 2 of ratings.
            val feedQuality = dialog.findViewById<RatingBar>(R.id.feedquantity)!!
            feedQuality.stepSize = 1f
            feedQuality.onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {
                override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
                    ratings[2] = "" + rating
                }
            }
            val btnCNCL = dialog.findViewById<TextView>(R.id.btn_cancel)!!
            dialog.setTitle(null)
            // Cancel dismisses the form without sending anything.
            btnCNCL?.setOnClickListener(ReviewCancelListener(dialog))
            val btnAPPLY = dialog.findViewById<TextView>(R.id.btn_apply)!!
            btnAPPLY?.setOnClickListener {
                submitReview(dialog)
            }
        } else {
            val builder = AlertDialog.Builder(this)
            // Same logged-out path as contactSeller, using the review-specific OK listener.
            builder.setNegativeButton(resources.getString(android.R.string.ok), ReviewOkClickListener)
            try {
                builder.setMessage(responseObject.getString("text_login")).show()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Holds the contact dialog and dismisses it on click; a null dialog makes the click do
     * nothing.
     */
    private class CancelListener(private val dialog: Dialog?) : View.OnClickListener {

        override fun onClick(v: View) {
            this.dialog?.dismiss()
        }
    }

    /**
     * An object with no link to the activity that closes whichever alert was clicked.
     */
    private object OkClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Dismisses the review form dialog on click, working the same way as CancelListener.
     */
    private class ReviewCancelListener(private val dialog: Dialog?) : View.OnClickListener {

        override fun onClick(v: View) {
            this.dialog?.dismiss()
        }
    }

    /**
     * Closes the logged-out alert shown by writeReview.
     */
    private object ReviewOkClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
