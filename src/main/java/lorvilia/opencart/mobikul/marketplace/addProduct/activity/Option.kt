/*
 * Builds the seller's option forms on screen. The menu's add entry opens a search dialog that
 * queries the server on every text change, and a picked option comes back through addOption.
 * addOption inflates one form per value for choice types, or a single date/time or text form. It
 * tags the views with the type, names, ids and check states, adds them to the container and to a
 * set for their layout type, and records an OptionItem for the title list. Removing an option
 * takes its forms out of both; submit hands the activity to ProductOptionSubmitter.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.activity

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.smartsource.smartonline.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.marketplace.addProduct.adapter.OptionDialogAdapter
import lorvilia.opencart.mobikul.marketplace.addProduct.adapter.OptionTitleAdapter
import lorvilia.opencart.mobikul.marketplace.addProduct.upload.ProductOptionSubmitter
import lorvilia.opencart.mobikul.marketplace.binding.AddProductOptionsDialogBinding
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductDatetimeOptionBinding
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductOptionCheckboxLayoutBinding
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductTextOptionBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.marketplace.option.OptionValue
import lorvilia.opencart.mobikul.marketplace.option.ProductOptionList

/**
 * The Option tab: options picked from the shop's options ("add"), each shown as a form (one per
 * value for choice options) and listed by title with edit and delete; submit sends them all.
 */
class Option : BaseActivity() {

    companion object {
        val optionKey = "option"
    }

    /** One added option: its title and the forms that make it up. */
    class OptionItem(val title: String?, val forms: List<ViewDataBinding>)

    /**
     * Each set holds the forms of one layout type; forms are added in addOption and removed in
     * removeOptionModel.
     */
    var checkboxBindings: HashSet<AddProductOptionCheckboxLayoutBinding>? = HashSet()
    var textBindings: HashSet<AddProductTextOptionBinding>? = HashSet()
    var dateTimeBindings: HashSet<AddProductDatetimeOptionBinding>? = HashSet()
    /**
     * The same list the title adapter shows, in the order the options were added.
     */
    private val items = ArrayList<OptionItem>()
    private lateinit var container: LinearLayout
    private lateinit var titleAdapter: OptionTitleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_option)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar)!!)
        findViewById<TextView>(R.id.title)?.setText(R.string.option)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        container = findViewById<LinearLayout>(R.id.container)!!
        titleAdapter = OptionTitleAdapter(this, items)
        findViewById<RecyclerView>(R.id.recyclerview)!!.apply {
            layoutManager = LinearLayoutManager(this@Option, RecyclerView.VERTICAL, false)
            adapter = titleAdapter
        }
        // The submitter receives the activity itself rather than a copy of the forms.
        findViewById<Button>(R.id.submit)!!.setOnClickListener { ProductOptionSubmitter(this).submit() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean = true

    /**
     * The menu is cleared and inflated again each time it is prepared, so its items do not pile
     * up.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.clear()
        menuInflater.inflate(R.menu.add_prouduct_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // add starts the option search, and home acts like back.
            R.id.add -> showOptionDialog()
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    /** Search dialog over the shop's options; picking one calls addOption. */
    fun showOptionDialog() {
        val dialog = Dialog(this)
        val dialogBinding = AddProductOptionsDialogBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(dialogBinding.root)
        dialogBinding.title.text = getString(R.string.option)
        dialogBinding.addOption.hint = getString(R.string.option)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The search runs after every edit, using the field's whole text.
        dialogBinding.addOption.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                MarketplaceRequests.getFilterOptions(this@Option, s.toString(), object : Callback<ProductOptionList> {
                    override fun onResponse(call: Call<ProductOptionList>, response: Response<ProductOptionList>) {
                        // A reply with no body or no options leaves the previous list on screen.
                        val options = response.body()?.options ?: return
                        dialogBinding.optionRecyclerview.layoutManager = LinearLayoutManager(this@Option, RecyclerView.VERTICAL, false)
                        // Each reply replaces the list with a new adapter that holds this
                        // activity, the options and the dialog.
                        dialogBinding.optionRecyclerview.adapter = OptionDialogAdapter(this@Option, options, dialog)
                    }

                    // A failed search leaves the list as it was.
                    override fun onFailure(call: Call<ProductOptionList>, t: Throwable) {}
                })
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        dialog.show()
    }

    fun addOption(type: String, optionId: String?, optionValues: List<OptionValue>?, name: String) {
        val inflater = LayoutInflater.from(this)
        val forms = ArrayList<ViewDataBinding>()
        // Choice types get one form per value. For example, "Colour" with the values Red and Blue
        // adds two forms labelled "Colour: Red" and "Colour: Blue". A null value list adds no
        // form, but an item with no forms is still recorded.
        when (type) {
            "select", "radio", "checkbox", "image" -> optionValues?.forEach { value ->
                val binding = AddProductOptionCheckboxLayoutBinding.inflate(inflater, container, false)
                setCommon(binding.root, binding.name, binding.optionId, binding.required, type, optionId, name, name + ": " + value.name)
                // The value id is stored on the tag while the text shows the value's name.
                binding.optionValueId.tag = value.optionValueId
                binding.optionValueId.text = value.name
                // subtract gets its tag from its current state, and the tag stays in step with it.
                tagWithCheck(binding.subtract)
                // Each prefix tag starts as "+"; nothing in this class changes it.
                binding.pricePrefix.tag = "+"
                binding.pointsPrefix.tag = "+"
                binding.weightPrefix.tag = "+"
                checkboxBindings?.add(binding)
                forms.add(binding)
            }
            "date", "time", "datetime" -> {
                // Date, time and datetime share one form layout; the root's tag keeps which of the
                // three it is.
                val binding = AddProductDatetimeOptionBinding.inflate(inflater, container, false)
                setCommon(binding.root, binding.name, binding.optionId, binding.required, type, optionId, name, name)
                dateTimeBindings?.add(binding)
                forms.add(binding)
            }
            else -> {
                // Every other type, including unknown ones, gets the text form.
                val binding = AddProductTextOptionBinding.inflate(inflater, container, false)
                setCommon(binding.root, binding.name, binding.optionId, binding.required, type, optionId, name, name)
                textBindings?.add(binding)
                forms.add(binding)
            }
        }
        // Forms join the container only after all are built, in value order.
        forms.forEach { container.addView(it.root) }
        items.add(OptionItem(name, forms))
        // The whole title list is redrawn after each add.
        titleAdapter.notifyDataSetChanged()
    }

    private fun setCommon(root: android.view.View, nameView: TextView, optionIdView: TextView, required: CheckBox,
                          type: String, optionId: String?, name: String, label: String) {
        // The root keeps the type, the name view keeps the bare option name while its text shows
        // the label, and the option id view keeps the id.
        root.tag = type
        nameView.tag = name
        nameView.text = label
        optionIdView.tag = optionId
        tagWithCheck(required)
    }

    /** The box's tag follows its state: "1" ticked, "0" not. */
    private fun tagWithCheck(box: CheckBox) {
        // The tag is set before the listener is attached so it also covers the box's starting
        // state, which the listener never reports.
        box.tag = if (box.isChecked) "1" else "0"
        box.setOnCheckedChangeListener { view, checked -> view.tag = if (checked) "1" else "0" }
    }

    fun editOption(item: OptionItem, position: Int) {
        // Edit only moves focus to the option's first form; an option with no forms is ignored.
        item.forms.firstOrNull()?.root?.requestFocus()
    }

    fun removeOptionModel(item: OptionItem, position: Int) {
        // Each binding is removed from all three sets; only the set that holds it changes.
        item.forms.forEach {
            container.removeView(it.root)
            checkboxBindings?.remove(it)
            textBindings?.remove(it)
            dateTimeBindings?.remove(it)
        }
        items.remove(item)
    }
}
