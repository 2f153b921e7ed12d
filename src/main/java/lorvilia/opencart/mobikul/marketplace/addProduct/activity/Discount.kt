/*
 * Shows and edits a product's discount or special-price entries in one activity, switching between
 * a RecyclerView list and a single-entry form. onCreate binds the layout, resets the shared
 * customer group list and calls loadDiscounts, which picks a mode from the "Special" intent extra,
 * sends one request and hands a new shared discountList to DiscountSubmitter. Responses append
 * customer groups, turn server items into SpecialPrice models and rebuild the list. The toolbar
 * "add" item's title records which view is showing and decides what its next click does, while the
 * adapter calls back into removeDiscount and editDiscount.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.smartsource.smartonline.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.marketplace.binding.DiscountBinding
import lorvilia.opencart.mobikul.marketplace.binding.SingleDiscountLayoutBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.marketplace.addProduct.adapter.DiscountAdapter
import lorvilia.opencart.mobikul.marketplace.listener.CalendarListener
import lorvilia.opencart.mobikul.marketplace.customergroup.CustomerGroup
import lorvilia.opencart.mobikul.marketplace.discount.DiscountTab
import lorvilia.opencart.mobikul.marketplace.discount.ProductDiscount
import lorvilia.opencart.mobikul.marketplace.special.SpecialPrice as ProductSpecial
import lorvilia.opencart.mobikul.marketplace.special.SpecialTab
import lorvilia.opencart.mobikul.marketplace.specialprice.SpecialPrice
import lorvilia.opencart.mobikul.marketplace.picker.DateTimePicker
import lorvilia.opencart.mobikul.marketplace.picker.ImagePathResolver
import lorvilia.opencart.mobikul.marketplace.addProduct.upload.DiscountSubmitter
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * Every entry, whether discount or special, is held as a SpecialPrice, so the list, form and
 * submitter share one model type.
 */
class Discount : BaseActivity() {
    private lateinit var mDiscountBinding: DiscountBinding
    private lateinit var mAdapter: DiscountAdapter
    /**
     * Set in onPrepareOptionsMenu and null before that, which is why each menu access uses a safe
     * call.
     */
    private var menu: Menu? = null
    /**
     * Replaced each time a form is built, so it always writes into the model of the form currently
     * shown.
     */
    private var customerGroupListener: CustomerGroupListener? = null
    /**
     * Filled from the saved product id in loadDiscounts and passed to both fetch requests; stays
     * null when nothing is saved.
     */
    private var customerGroupId: String? = null

    /**
     * This state lives on the class, not the instance: discountList is the same object
     * DiscountSubmitter receives, isSpecial hides quantity fields, and customerGroups backs both
     * the spinner and name lookups.
     */
    companion object {
        val discountKey = "discount"
        val specialKey = "special"
        var discountList: ArrayList<SpecialPrice>? = null
        var isSpecial: Boolean = false
        var customerGroups: ArrayList<CustomerGroup>? = null
    }

    /**
     * Lets the spinner push a chosen group's name and id into a form's model without knowing the
     * model.
     */
    interface CustomerGroupListener {
        fun onCustomerGroupSelected(value: String, id: String)
    }

    /**
     * A touch is taken only on ACTION_UP with rawX inside the right-hand drawable's width measured
     * back from the field's right edge. For right 600 and drawable width 48, that means rawX of
     * 552 or more. The picker then writes the date into that field, and true consumes the event.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupDatePickers(binding: SingleDiscountLayoutBinding) {
        // The drawables must be set first, because the touch test reads compoundDrawables[2] to
        // get the icon width.
        binding.startDate.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.calender), null)
        binding.endDate.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.calender), null)
        binding.startDate.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    return if (event.rawX >= (binding.startDate.right - binding.startDate.compoundDrawables[2].bounds.width())) {
                        DateTimePicker.instance.showPicker(this@Discount, object : CalendarListener {
                            override fun getCalenderData(date: String) {
                                Log.d("Discount", "------->$date")
                                binding.startDate.setText(date)
                            }
                        })
                        true
                    } else false
                }
                // Other actions return false so the field keeps its normal touch handling.
                return false
            }
        })

        binding.endDate.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    return if (event.rawX >= (binding.endDate.right - binding.endDate.compoundDrawables[2].bounds.width())) {
                        DateTimePicker.instance.showPicker(this@Discount, object : CalendarListener {
                            override fun getCalenderData(date: String) {
                                Log.d("Discount", "------->$date")
                                binding.endDate.setText(date)
                            }
                        })
                        true
                    } else false
                }
                return false
            }
        })
    }

    /**
     * The blank model joins discountList as soon as the form is built, before any save. The remove
     * button takes it out again.
     */
    private fun addDiscountForm() {
        val binding = SingleDiscountLayoutBinding.inflate(LayoutInflater.from(this))
        // Specials carry no quantity, so those fields are hidden in special mode.
        if (isSpecial) {
            binding.qtyEdt.visibility = View.GONE
            binding.qtyTv.visibility = View.GONE
        }

        val discountModel = SpecialPrice()
        binding.model = discountModel

        customerGroupListener = object : CustomerGroupListener {
            override fun onCustomerGroupSelected(value: String, id: String) {
                discountModel.customerGroup = value
                discountModel.customerGroupId = id
            }
        }

        setupDatePickers(binding)

        // Only one form is shown at a time, so any earlier form is dropped.
        mDiscountBinding.formContainer.removeAllViews()
        binding.removeButton.setOnClickListener {
            discountList?.remove(discountModel)
            // false keeps the current adapter instead of building a new one.
            showDiscountListView(false)
        }
        setupCustomerGroupSpinner(binding, customerGroupListener, null)
        // Relies on loadDiscounts having created the list.
        discountList!!.add(discountModel)
        mDiscountBinding.formContainer.addView(binding.root)
    }

    /**
     * The add item's title changes to R.string.discount, so onOptionsItemSelected treats the next
     * click as a return to the list.
     */
    private fun showDiscountForm() {
        mDiscountBinding.recyclerview.visibility = View.GONE
        mDiscountBinding.scrollView.visibility = View.VISIBLE
        menu?.findItem(R.id.add)?.setIcon(ContextCompat.getDrawable(this, R.drawable.add_product_check))
        menu?.findItem(R.id.add)?.title = getString(R.string.discount)
        addDiscountForm()
    }

    /**
     * Returns the name of the first group whose id matches, or an empty string when there is no
     * list, no match or no name. Example: id "2" with groups (1, Default) and (2, Wholesale) gives
     * "Wholesale".
     */
    private fun getCustomerGroupName(id: String?): String {
        var name = ""
        customerGroups?.let { cg ->
            val filtered = cg.filter {
                it.customerGroupId == id
            }
            if (filtered.isNotEmpty()) {
                filtered.first().name?.toString()?.let {
                    name = it
                }
            }
        }
        return name
    }

    /**
     * A response that arrives after the activity is destroyed is dropped, and failures do nothing.
     */
    private fun fetchDiscounts() {
        val listener = object : Callback<DiscountTab> {
            override fun onResponse(call: Call<DiscountTab>?, response: Response<DiscountTab>?) {
                if (isDestroyed) {
                    return
                }
                // The negated test also passes when the body is null. Groups are skipped only when
                // error is exactly 1, but detail items are added either way.
                if (!(response?.body()?.error == 1)) {
                    response?.body()?.tab?.customerGroups?.let { customerGroups?.addAll(it) }
                }
                response?.body()?.tab?.detail
                addDiscounts(response?.body()?.tab?.detail)
            }

            override fun onFailure(call: Call<DiscountTab>?, t: Throwable?) {

            }
        }
        MarketplaceRequests.addProductDiscount2(this, discountKey, customerGroupId, ErrorCallback(listener, this))
    }

    /**
     * Unlike fetchDiscounts, error 1 here stops before both groups and items are added.
     */
    private fun fetchSpecials() {
        val listener = object : Callback<SpecialTab> {
            override fun onResponse(call: Call<SpecialTab>?, response: Response<SpecialTab>?) {
                if (isDestroyed) {
                    return
                }
                if (response?.body()?.error == 1) {
                    return
                }
                response?.body()?.specialTabItem?.customerGroups?.let { customerGroups?.addAll(it) }
                response?.body()?.specialTabItem?.option
                addSpecials(response?.body()?.specialTabItem?.option)
            }

            override fun onFailure(call: Call<SpecialTab>?, t: Throwable?) {

            }
        }
        MarketplaceRequests.addProductSpecial2(this, specialKey, customerGroupId, ErrorCallback(listener, this))
    }

    /**
     * Names are collected in customerGroups order, so a spinner position doubles as an index into
     * customerGroups when the id is looked up. A group with a null name throws here.
     */
    private fun setupCustomerGroupSpinner(binding: SingleDiscountLayoutBinding, listener: CustomerGroupListener?, selected: String?) {
        val customerGrpSpinner = binding.customerGrpSpinner
        val customerGrpName = ArrayList<String>()
        customerGroups?.map {
            customerGrpName.add(it.name!!)
        }
        val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_expandable_list_item_1, customerGrpName)
        customerGrpSpinner.adapter = spinnerAdapter

        // The counter advances before each comparison, so it ends one past the match and is
        // stepped back. For names ["A","B","C"] and selected "B", index reaches 2 and becomes 1.
        // With no match nothing is selected and the first automatic selection is ignored.
        var skipInitial = false
        if (selected != null) {
            var index = 0
            var matched = false
            run loop@{
                customerGrpName.forEach {
                    index++
                    if (selected == it) {
                        matched = true
                        return@loop
                    }
                }
            }
            --index
            if (matched) customerGrpSpinner.setSelection(index) else skipInitial = true
        }

        // The spinner also fires after its adapter is set, so the first entry or the preselected
        // one is reported to the listener without user action.
        customerGrpSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Used up after one event, so only the first automatic selection after a failed
                // match is ignored.
                if (skipInitial) {
                    skipInitial = false
                    return
                }
                // The id comes from customerGroups at the same position, which holds only while
                // the list is unchanged since the names were built.
                listener?.onCustomerGroupSelected(customerGrpName[position], customerGroups?.get(position)?.customerGroupId!!)
            }
        }
    }

    /**
     * Each server discount becomes a SpecialPrice with its group name resolved from
     * customerGroups, which must already hold the groups from this response. Any null field throws
     * inside the network callback. The new models are appended to the shared list and the adapter
     * is rebuilt, and a null list still shows the existing entries.
     */
    private fun addDiscounts(list: List<ProductDiscount>?) {
        ArrayList<SpecialPrice>().apply {
            list?.map {
                SpecialPrice().also { discountModel ->
                    discountModel.customerGroupId = it.customerGroupId!!
                    discountModel.customerGroup = getCustomerGroupName(it.customerGroupId)
                    discountModel.price = it.price!!
                    discountModel.dateStarted = it.dateStart!!
                    discountModel.dateEnd = it.dateEnd!!
                    discountModel.quantity = it.quantity!!
                    discountModel.priority = it.priority!!
                    add(discountModel)
                }
            }
            discountList?.addAll(this)
        }
        showDiscountListView(true)
    }

    /**
     * Same mapping as addDiscounts, minus quantity, and it sets isSpecial again so later forms
     * hide the quantity fields.
     */
    private fun addSpecials(list: List<ProductSpecial>?) {
        isSpecial = true
        ArrayList<SpecialPrice>().apply {
            list?.map {
                SpecialPrice().also { discountModel ->
                    discountModel.customerGroupId = it.customerGroupId!!
                    discountModel.customerGroup = getCustomerGroupName(it.customerGroupId)
                    discountModel.price = it.price!!
                    discountModel.dateStarted = it.dateStart!!
                    discountModel.dateEnd = it.dateEnd!!
                    discountModel.priority = it.priority!!
                    add(discountModel)
                }
            }
            discountList?.addAll(this)
        }
        showDiscountListView(true)
    }

    /**
     * The toolbar and its title view are looked up inside the included layout. The up arrow it
     * enables arrives as android.R.id.home in onOptionsItemSelected.
     */
    private fun setupToolbar(title: String) {
        val mToolbar = mDiscountBinding.toolbarLayout!!.findViewById<Toolbar>(R.id.toolbar)
        mDiscountBinding.toolbarLayout!!.findViewById<TextView>(R.id.title)?.text = title

        setSupportActionBar(mToolbar)

        supportActionBar.apply {
            this?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowHomeEnabled(true)
            }
        }
    }

    /**
     * Restores the add item to R.string.add. Only addMode builds a new adapter over discountList,
     * which is how new or edited entries become visible. With false the current adapter is left as
     * it is.
     */
    private fun showDiscountListView(addMode: Boolean) {
        mDiscountBinding.recyclerview.visibility = View.VISIBLE
        mDiscountBinding.scrollView.visibility = View.GONE
        menu?.findItem(R.id.add)?.setIcon(ContextCompat.getDrawable(this, R.drawable.add_product_icon))
        menu?.findItem(R.id.add)?.title = getString(R.string.add)
        if (addMode) {
            mAdapter = DiscountAdapter(this, discountList, true)
            mDiscountBinding.recyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            mDiscountBinding.recyclerview.adapter = mAdapter
        }
    }

    private fun loadDiscounts() {
        // The saved product id is read twice and used as customerGroupId only when it is not
        // empty.
        if (ImagePathResolver.instance.getSavedProductId(this) != "") {
            customerGroupId = ImagePathResolver.instance.getSavedProductId(this)
        }
        val header: String
        if (intent.hasExtra("Special")) {
            fetchSpecials()
            header = getString(R.string.special)
            setupToolbar(header)
            isSpecial = true
        } else {
            isSpecial = false
            fetchDiscounts()
            header = getString(R.string.discount)
            setupToolbar(header)
        }
        // A new list is made on every load, and the submitter gets the same reference, so later
        // adds and removes reach it.
        discountList = ArrayList()
        mDiscountBinding.submitter = DiscountSubmitter(this, discountList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before loadDiscounts, since setupToolbar reads from it.
        mDiscountBinding = DataBindingUtil.setContentView(this, R.layout.activity_discount)
        // Reset before the requests run, because both responses append to this list rather than
        // replacing it.
        customerGroups = ArrayList()
        loadDiscounts()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add_prouduct_menu, menu)
        return true
    }

    /**
     * The add item's current title picks the action: R.string.add opens a blank form, and any
     * other title means a form is open and returns to a rebuilt list. The method returns true for
     * every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        with(item) {
            when (itemId) {
                R.id.add -> {
                    when (this@Discount.menu?.findItem(R.id.add)?.title) {
                        getString(R.string.add) -> showDiscountForm()
                        else -> showDiscountListView(true)
                    }
                }
                android.R.id.home -> {
                    onBackPressed()
                }
            }
            return true
        }
    }

    /**
     * Keeps the menu so later view switches can change the add item's icon and title.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        this.menu = menu
        return true
    }

    /**
     * Needs showDiscountListView(true) to have run at least once, because mAdapter is lateinit.
     */
    fun removeDiscount(model: SpecialPrice) {
        discountList?.remove(model)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The form is bound to the existing model, so edits change the object already in discountList.
     * The spinner preselects the model's current group by name.
     */
    fun editDiscount(discountModel: SpecialPrice) {
        mDiscountBinding.recyclerview.visibility = View.GONE
        mDiscountBinding.scrollView.visibility = View.VISIBLE
        menu?.findItem(R.id.add)?.setIcon(ContextCompat.getDrawable(this, R.drawable.add_product_check))
        menu?.findItem(R.id.add)?.title = getString(R.string.discount)
        val binding = SingleDiscountLayoutBinding.inflate(LayoutInflater.from(this))
        binding.model = discountModel

        customerGroupListener = object : CustomerGroupListener {
            override fun onCustomerGroupSelected(value: String, id: String) {
                discountModel.customerGroup = value
                discountModel.customerGroupId = id
            }
        }

        if (isSpecial) {
            binding.qtyEdt.visibility = View.GONE
            binding.qtyTv.visibility = View.GONE
        }

        setupDatePickers(binding)
        mDiscountBinding.formContainer.removeAllViews()
        binding.removeButton.setOnClickListener {
            discountList!!.remove(discountModel)
            showDiscountListView(false)
        }
        setupCustomerGroupSpinner(binding, customerGroupListener, discountModel.customerGroup)
        // Moves the edited entry to the end of the list, so it shows last when the list is
        // rebuilt.
        if (discountList?.contains(discountModel)!!) {
            discountList!!.remove(discountModel)
            discountList!!.add(discountModel)
        }
        mDiscountBinding.formContainer.addView(binding.root)
    }
}
