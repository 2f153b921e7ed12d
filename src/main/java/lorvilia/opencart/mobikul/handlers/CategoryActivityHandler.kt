package lorvilia.opencart.mobikul.handlers

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import lorvilia.opencart.mobikul.CategoryActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.databinding.CategoryFilterBinding
import lorvilia.opencart.mobikul.databinding.FilterBinding
import lorvilia.opencart.mobikul.StringArrayCallback
import lorvilia.opencart.mobikul.adapter.ManufacturerSortAdapter
import lorvilia.opencart.mobikul.adapter.SortByAdapter
import lorvilia.opencart.mobikul.databinding.SorterBottomSheetBinding
import lorvilia.opencart.mobikul.data.CategoryModel

/**
 * Clicks of the product list screen: its function bar (filter, sort, grid/list) and its cards
 * (open, wishlist, add to cart).
 */
class CategoryActivityHandler(private val activity: CategoryActivity) {

    /**
     * The filter sheet of a category's list: a price range and a brand (the home page's brands).
     * Apply sends them with the sort and reloads the list from page one; reset clears them. The
     * other lists (search, brand, home section) offer the sort here.
     */
    fun onClickShopBy(view: View) {
        if (!activity.isCategory()) {
            onClickSortBy(view)
            return
        }
        val sheet = BottomSheetDialog(activity)
        val filter = CategoryFilterBinding.inflate(activity.layoutInflater)
        fun group(name: Int) {
            val heading = DataBindingUtil.inflate<FilterBinding>(activity.layoutInflater, LayoutIds.single_filter_parent, filter.filterContainer, false)
            heading.filterName.setText(name)
            filter.filterContainer.addView(heading.root)
        }
        fun priceField(key: String) = EditText(activity).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            setText(activity.filterData[key])
            filter.filterContainer.addView(this)
        }
        group(StringResources.price)
        val min = priceField("price_min")
        val max = priceField("price_max")
        group(StringResources.brand_)
        val brands = RadioGroup(activity)
        brands.addView(RadioButton(activity).apply { id = View.generateViewId(); setText(StringResources.all); tag = ""; isChecked = true })
        MainActivity.homeData?.carousel?.forEach { brand ->
            brands.addView(RadioButton(activity).apply { id = View.generateViewId(); text = brand.title; tag = brand.link; isChecked = brand.link == activity.filterData["filter_manufacturer_id"] })
        }
        filter.filterContainer.addView(brands)
        filter.applyButton.setOnClickListener {
            activity.filterData.clear()
            min.text.toString().trim().takeIf { it.isNotEmpty() }?.let { activity.filterData["price_min"] = it }
            max.text.toString().trim().takeIf { it.isNotEmpty() }?.let { activity.filterData["price_max"] = it }
            (brands.findViewById<RadioButton>(brands.checkedRadioButtonId)?.tag as? String)?.takeIf { it.isNotEmpty() }?.let { activity.filterData["filter_manufacturer_id"] = it }
            sheet.dismiss()
            activity.reload()
        }
        filter.resetButton.setOnClickListener {
            activity.filterData.clear()
            sheet.dismiss()
            activity.reload()
        }
        filter.closeIcon.setOnClickListener { sheet.dismiss() }
        sheet.setContentView(filter.root)
        sheet.show()
    }

    /** The sort sheet (a brand's list has its own, ManufacturerSortAdapter): a choice is sent to the server and the list reloads from its first page. */
    fun onClickSortBy(view: View) {
        val sheet = BottomSheetDialog(activity)
        val sheetBinding = SorterBottomSheetBinding.inflate(activity.layoutInflater)
        sheetBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        val chosen = object : StringArrayCallback {
            override fun onStringsReceived(strings: Array<String>) {
                activity.sortData = strings
                activity.reload()
            }
        }
        sheetBinding.recyclerView.adapter = if (activity.intent.hasExtra("manufacturer_id")) ManufacturerSortAdapter(activity, activity.sorts, chosen, sheet, activity.sortData)
            else SortByAdapter(activity, activity.sorts, chosen, sheet, activity.sortData)
        sheet.setContentView(sheetBinding.root)
        sheet.show()
    }

    fun onClickViewSwitcher(view: View) {
        activity.gridMode = !activity.gridMode
        activity.setLayoutManager()
        activity.binding.recyclerView.adapter = activity.binding.recyclerView.adapter
    }

    fun onProductClick(view: View, model: CategoryModel?) {
        if (model != null) ProductCardActions.open(activity, model.id, model.name)
    }

    /** A product with options opens its page to choose them; others go to the cart at once. */
    fun onButtonClick(view: View, model: CategoryModel?) {
        if (model != null) ProductCardActions.addToCart(activity, model.id, model.name, model.hasOption == true) { activity.invalidateOptionsMenu() }
    }

    fun onWishlistClick(view: View, model: CategoryModel?) {
        if (model == null) return
        ProductCardActions.toggleWishlist(activity, model.id, model.inWishlist == true) {
            model.inWishlist = it
            activity.binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
