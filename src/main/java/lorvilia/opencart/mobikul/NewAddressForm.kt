/*
 * Loads, fills in and saves one customer address. onCreate asks the shop for the address form,
 * sending an empty id for a new address. showForm then fills the text fields and builds the
 * country spinner, and each country choice rebuilds the zone spinner. pickOnMap opens a map sheet:
 * the place chosen fills the city and postcode at once, and a reverse-geocoding service later
 * fills the first address line through a receiver on the main looper. save reads the spinner
 * positions back into the country list, so it depends on showForm having run, and finishes with
 * RESULT_OK unless the shop's reply has error 1.
 */
package lorvilia.opencart.mobikul

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.Model.CountryData.CountryDatum
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.fragment.MapLocationBottomSheet
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.model.addressformmodel.AddressForm
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * The address form, opened for a result from the address book with "activity_title" and, to edit
 * an address, its "mAddressId". Saving finishes with RESULT_OK so the book reloads.
 */
class NewAddressForm : BaseActivity() {

    /**
     * Null for a new address; onCreate sends it as an empty string to load the form, and save
     * passes it on unchanged.
     */
    private var addressId: String? = null
    private var countries: List<CountryDatum> = emptyList()
    /**
     * Zone of the address being edited, kept so the zone spinner can reselect it each time a
     * country rebuilds the zone list; "0" when there is none.
     */
    private var zoneId = "0"
    private lateinit var country: Spinner
    private lateinit var zone: Spinner

    /**
     * The non-null assertion throws if the layout has no view with this id.
     */
    private fun field(id: Int): EditText = findViewById<EditText>(id)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_address)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), intent.getStringExtra("activity_title"), true)
        addressId = intent.getStringExtra("mAddressId")
        country = findViewById<Spinner>(R.id.country)!!
        zone = findViewById<Spinner>(R.id.zone)!!
        findViewById<View>(R.id.save_address)!!.setOnClickListener { save() }
        findViewById<View>(R.id.pick_on_map)!!.setOnClickListener { pickOnMap() }
        DialogManager().showLoadingDialog(this)
        // The loading dialog is dismissed on both paths. On failure, countries stays empty, so
        // save does nothing.
        ApiClient.getAddressInfo(this, addressId ?: "", ErrorCallback(object : Callback<AddressForm> {
            override fun onResponse(call: Call<AddressForm>, response: Response<AddressForm>) {
                DialogManager.dismissDialog()
                response.body()?.let { showForm(it) }
            }

            override fun onFailure(call: Call<AddressForm>, t: Throwable) {
                DialogManager.dismissDialog()
            }
        }, this))
    }

    private fun showForm(form: AddressForm) {
        val address = form.addressData
        field(R.id.firstname).setText(address?.firstname)
        field(R.id.lastname).setText(address?.lastname)
        field(R.id.company).setText(address?.company)
        field(R.id.address_1).setText(address?.address1)
        field(R.id.address_2).setText(address?.address2)
        field(R.id.city).setText(address?.city)
        field(R.id.postcode).setText(address?.postcode)
        // default may be null; comparing with true treats null as unchecked.
        findViewById<CheckBox>(R.id.default_address)!!.isChecked = address?.default == true
        zoneId = address?.zoneId ?: "0"
        countries = form.countryData ?: emptyList()
        country.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, countries.map { it.name })
        country.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Runs after the setSelection below and on every user choice, so the zone list
                // always belongs to the selected country.
                val zones = countries[position].zone ?: arrayListOf()
                zone.adapter = ArrayAdapter(this@NewAddressForm, android.R.layout.simple_spinner_dropdown_item,
                    if (zones.isEmpty()) listOf("None") else zones.map { it.name })
                // indexOfFirst gives -1 when zoneId is not in this country's zones, and maxOf
                // turns that into 0. For example, a new address with zoneId "0" starts on the
                // first zone.
                zone.setSelection(maxOf(0, zones.indexOfFirst { it.zoneId == zoneId }))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Same fallback for the country: with no match, such as a new address whose countryId is
        // null, the first country is selected.
        country.setSelection(maxOf(0, countries.indexOfFirst { it.countryId == address?.countryId }))
    }

    /** The map sheet starts at the address typed so far; the place chosen fills the address fields. */
    private fun pickOnMap() {
        // Only the non-blank fields are joined. For example, "12 High St", an empty city and "AB1"
        // give "12 High St, AB1"; if all three are blank, the text is empty.
        val typed = listOf(R.id.address_1, R.id.city, R.id.postcode).map { field(it).text.toString() }.filter { it.isNotBlank() }
        val sheet = MapLocationBottomSheet.newInstance(typed.joinToString(", "))
        sheet.setMapLocationListener(object : MapLocationBottomSheet.MapLocationListener {
            override fun onLocationSelected(address: Address) {
                // The address line arrives later through the service's receiver. City and postcode
                // are set at once, and only when the place has them.
                fetchAddressLines(address)
                address.locality?.let { field(R.id.city).setText(it) }
                address.postalCode?.let { field(R.id.postcode).setText(it) }
            }
        })
        sheet.show(supportFragmentManager, MapLocationBottomSheet::class.java.simpleName)
    }

    /** The reverse-geocoding service turns the place chosen into its address lines, for the first address field. */
    private fun fetchAddressLines(address: Address) {
        // This Location only carries the chosen coordinates to the service.
        val location = Location(LocationManager.GPS_PROVIDER)
        location.latitude = address.latitude
        location.longitude = address.longitude
        // The main-looper handler makes onReceiveResult run on the UI thread, where it can set
        // field text.
        val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                // On success this text replaces the first address line; on any other code it is
                // shown as a toast, and it may be null.
                val text = resultData?.getString(BroadcastConstants.resultDataKey)
                if (resultCode == BroadcastConstants.resultSuccess) field(R.id.address_1).setText(text)
                else Toast.makeText(this@NewAddressForm, text, Toast.LENGTH_SHORT).show()
            }
        }
        startService(Intent(this, FetchAddressIntentService::class.java)
            .putExtra(BroadcastConstants.receiverAction, receiver)
            .putExtra(BroadcastConstants.locationDataExtra, location))
    }

    /** The shop checks the fields; its message says what is missing or that the address is saved. */
    private fun save() {
        // Nothing can be saved until the form has loaded its countries.
        if (countries.isEmpty()) return
        // The spinner's position indexes straight into countries, because the adapter was built
        // from countries in the same order.
        val chosen = countries[country.selectedItemPosition]
        val zones = chosen.zone ?: arrayListOf()
        val fields = mapOf(
            "firstname" to field(R.id.firstname).text.toString(),
            "lastname" to field(R.id.lastname).text.toString(),
            "company" to field(R.id.company).text.toString(),
            "address_1" to field(R.id.address_1).text.toString(),
            "address_2" to field(R.id.address_2).text.toString(),
            "city" to field(R.id.city).text.toString(),
            "postcode" to field(R.id.postcode).text.toString(),
            "country_id" to (chosen.countryId ?: ""),
            "zone_id" to (if (zones.isEmpty()) "0" else zones[zone.selectedItemPosition].zoneId ?: "0"),
            "default" to if (findViewById<CheckBox>(R.id.default_address)!!.isChecked) "1" else "0"
        )
        DialogManager().showLoadingDialog(this)
        ApiClient.saveAddress(this, addressId, fields, ErrorCallback(object : Callback<BaseModel> {
            override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
                DialogManager.dismissDialog()
                // A null body, as Retrofit gives for an unsuccessful HTTP response, leaves the
                // form open with the dialog already dismissed.
                val body = response.body() ?: return
                Toast.makeText(this@NewAddressForm, body.message, Toast.LENGTH_SHORT).show()
                // The message is shown in both cases; any error value other than 1 counts as
                // saved.
                if (body.error != 1) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            override fun onFailure(call: Call<BaseModel>, t: Throwable) {
                DialogManager.dismissDialog()
            }
        }, this))
    }
}
