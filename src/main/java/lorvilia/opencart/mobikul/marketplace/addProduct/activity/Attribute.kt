/*
 * Builds an editing screen for a product's attributes. On create it shows a loading dialog and
 * requests the attribute tab for the saved product id, then adds one row per returned attribute
 * group, with a labelled field per language description. The toolbar "add" item appends a blank
 * row that has one field per language from the last successful response. Typing in a row's name
 * field requests suggestions; picking one stores its attribute id in the field's tag. Every live
 * row binding sits in the companion bindingSet, which AttributeSubmitter receives as the
 * data-binding model, and a row's button removes it from both the screen and the set.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.smartsource.smartonline.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.marketplace.addProduct.upload.AttributeSubmitter
import lorvilia.opencart.mobikul.marketplace.binding.AddProductAttributeLayoutBinding
import lorvilia.opencart.mobikul.marketplace.binding.AppBarRecyclerBinding
import lorvilia.opencart.mobikul.marketplace.attribute.AttributeResponse
import lorvilia.opencart.mobikul.marketplace.detail.AttributeGroup2 as AttributeGroup
import lorvilia.opencart.mobikul.marketplace.detail.AttributeTab
import lorvilia.opencart.mobikul.marketplace.detail.LanguageName
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.marketplace.picker.ImagePathResolver
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class Attribute : BaseActivity() {
    companion object {
        /**
         * Sent as the key argument of the attribute tab request.
         */
        val attributeKey = "attribute"
        /**
         * Shared through the companion, so it outlives a single activity instance; onCreate
         * replaces it with an empty set, and before that the null-safe adds and removes do
         * nothing.
         */
        var bindingSet: HashSet<AddProductAttributeLayoutBinding>? = null
            private set
    }

    /**
     * Languages from the last response whose error flag was not 1; stays null until then, so a row
     * added earlier gets no value fields.
     */
    private var attributes: List<LanguageName>? = null

    private lateinit var attributeBinding: AppBarRecyclerBinding
    /**
     * Empty unless a saved product id exists, in which case that id is sent with the request.
     */
    private var sessionToken = ""
    /**
     * Shows the row container instead of the recycler and builds each row from server data: name
     * text, attribute id in the name field's tag, remove button, then one label and field per
     * description.
     */
    private fun addAttributeViews(attrs: List<AttributeGroup>?) {
        attributeBinding.attributeContainer.visibility = View.VISIBLE
        attributeBinding.recyclerview.visibility = View.GONE
        attrs?.forEach { attr ->
            val layoutBinding = AddProductAttributeLayoutBinding.inflate(LayoutInflater.from(this))
            bindingSet?.add(layoutBinding)
            layoutBinding.attributeName.setText(attr.attributeName)
            layoutBinding.attributeName.tag = attr.attributeId
            // The watcher is attached after the name and tag are set, so filling in loaded data
            // neither clears the tag nor fires a suggestion request.
            addNameTextWatcher(layoutBinding)
            layoutBinding.addButton.setOnClickListener(AttributeRemoveListener(layoutBinding, this))
            // Name, language id and text are force-unwrapped, so a description missing any of them
            // throws here.
            attr.productAttributeDescription?.forEachIndexed { i, it ->
                addValueViews(
                    AttributeItemData(it.name!!, it.languageId!!, it.text!!),
                    layoutBinding.attributeText,
                    i
                )
            }
            attributeBinding.attributeContainer.addView(layoutBinding.root)
        }
    }

    /**
     * Appends a label and an editable field to the row's value container, in that order, so each
     * label sits above its field.
     */
    private fun addValueViews(
        layoutLanguageData: AttributeItemData,
        container: LinearLayout,
        i: Int
    ) {
        val editText = EditText(this)
        val tv = TextView(this)
        tv.text = layoutLanguageData.getName()
        editText.setText(layoutLanguageData.getContent())
        tv.setTextColor(ContextCompat.getColor(this, R.color.black))
        tv.setPadding(8, 8, 8, 8)
        tv.textSize = 12f
        editText.background = ContextCompat.getDrawable(this, R.drawable.border)
        editText.setPadding(10, 15, 10, 15)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        editText.layoutParams = layoutParams
        editText.hint = getString(R.string.text)
        // The language id in the tag ties the typed value to its language.
        editText.tag = layoutLanguageData.getId()
        // The params object is already attached to the field, so setting margins on it here still
        // takes effect when the field is added.
        layoutParams.setMargins(4, 4, 4, 4)
        container.addView(tv)
        container.addView(editText)
    }

    /**
     * Holds one language's name, id and value text for building a field; equality and hash cover
     * all three values.
     */
    class AttributeItemData(name: String, id: String, content: String) {
        private var name: String
        private var id: String
        private var content: String

        init {
            this.name = name
            this.id = id
            this.content = content
        }

        fun getContent(): String {
            return content
        }

        fun getId(): String {
            return id
        }

        fun getName(): String {
            return name
        }

        fun setContent(content: String) {
            this.content = content
        }

        fun setId(id: String) {
            this.id = id
        }

        fun setName(name: String) {
            this.name = name
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AttributeItemData) return false

            if (name != other.name) return false
            if (id != other.id) return false
            if (content != other.content) return false

            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination, e.g. hashes 1, 2, 3 give ((1*31)+2)*31+3 = 1026.
            var result = name.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + content.hashCode()
            return result
        }

        override fun toString(): String {
            return "LanguageLayoutData(name=$name, id=$id, content=$content)"
        }
    }

    // Removes an attribute row from the container and forgets its binding.
    private class AttributeRemoveListener(
        private val layoutBinding: AddProductAttributeLayoutBinding,
        private val attribute: Attribute
    ) :
        View.OnClickListener {
        /**
         * Removing the binding from the shared set as well as the screen keeps the removed row out
         * of the set held by the submitter.
         */
        override fun onClick(v: View?) {
            attribute.attributeBinding.attributeContainer.removeView(layoutBinding.root)
            bindingSet?.remove(layoutBinding)
        }
    }

    /**
     * Loads existing attributes and languages, then builds the rows.
     */
    private fun loadAttributes() {
        if (ImagePathResolver.getSavedProductId(this) != "")
            sessionToken = ImagePathResolver.getSavedProductId(this)
        val callback = object : Callback<AttributeTab> {
            // On failure only the dialog is closed; no rows are added and attributes stay as they
            // were.
            override fun onFailure(call: Call<AttributeTab>?, t: Throwable?) {
                DialogManager.dismissDialog()
            }

            override fun onResponse(
                call: Call<AttributeTab>?,
                response: Response<AttributeTab>?
            ) {
                // Languages are stored and handed to the model's validateLanguages only when the
                // error flag is not 1; rows are built whatever the flag.
                if (response?.body()?.error != 1) {
                    this@Attribute.attributes =
                        response?.body()?.tab?.detailStub?.languages
                    // The model is set in onCreate right after this request starts, so it must be
                    // set before this response is handled.
                    this@Attribute.attributeBinding.model!!.validateLanguages(this@Attribute.attributes!!)
                }
                response?.body()?.tab?.detailStub?.productAttribute
                addAttributeViews(response?.body()?.tab?.detailStub?.productAttribute)
                DialogManager.dismissDialog()
            }
        }
        // Shown before the request; both callback branches dismiss it.
        DialogManager.getInstance().showLoadingDialog(this)
        MarketplaceRequests.addProductAttribute2(this, attributeKey, sessionToken,
            ErrorCallback(
                callback,
                this
            )
        )
    }

    /**
     * Each call starts a new request for the query; a fresh adapter replaces the old one only when
     * results arrive.
     */
    private fun fetchSuggestions(query: String, et: AutoCompleteTextView) {
        var adapter: ArrayAdapter<String>? = null
        MarketplaceRequests.filterAttributes(this, query,
            object : Callback<AttributeResponse> {
                override fun onResponse(
                    call: Call<AttributeResponse>?,
                    response: Response<AttributeResponse>?
                ) {
                    if (response?.body() != null) {
                        // An empty result returns early, so the previous adapter and its
                        // suggestions stay.
                        if (response?.body()?.result?.size == 0) return
                        val suggestions = ArrayList<String>()
                        // Suggestions are added in result order, so a dropdown position indexes
                        // the same entry in the result list.
                        for (i in 0 until response?.body()?.result?.size!!) {
                            suggestions.add(response?.body()!!.result?.get(i)?.name!!)
                        }
                        adapter = ArrayAdapter<String>(this@Attribute, android.R.layout.simple_dropdown_item_1line, suggestions)
                        et.setAdapter(adapter)
                        adapter?.notifyDataSetChanged()
                        // Picking a suggestion tags the field with that entry's attribute id.
                        et.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                            et.tag = response.body()!!.result?.get(position)?.attributeId
                        }
                    }
                }

                // Failures are only printed; the field keeps its current adapter.
                override fun onFailure(call: Call<AttributeResponse>?, t: Throwable?) {
                    t?.printStackTrace()
                }
            })
    }

    /**
     * Appends a blank row with no name or tag and one empty value field per known language; its
     * button removes it just as AttributeRemoveListener does.
     */
    private fun addNewAttributeRow() {
        val layoutBinding = AddProductAttributeLayoutBinding.inflate(LayoutInflater.from(this))
        bindingSet?.add(layoutBinding)
        addNameTextWatcher(layoutBinding)
        layoutBinding.addButton.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                attributeBinding.attributeContainer.removeView(layoutBinding.root)
                bindingSet?.remove(layoutBinding)
            }
        })
        attributes?.forEachIndexed { i, language ->
            val layoutLanguageData =
                AttributeItemData(language.name!!, language.languageId!!, "")
            addValueViews(layoutLanguageData, layoutBinding.attributeText, i)
        }
        attributeBinding.attributeContainer.addView(layoutBinding.root)
    }

    /**
     * Every edit clears the tag, so an id chosen or loaded earlier no longer stays on text the
     * user changed, then requests suggestions for the new text.
     */
    private fun addNameTextWatcher(layoutBinding: AddProductAttributeLayoutBinding) {
        layoutBinding.attributeName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                layoutBinding.attributeName.tag = null
                val query = s.toString()
                fetchSuggestions(query, layoutBinding.attributeName)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attributeBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_attribute
        )
        // A new set per creation drops bindings of rows from any earlier instance.
        bindingSet = HashSet()
        setupToolbar()
        loadAttributes()
        // The submitter gets the same set instance, so rows added or removed later are visible to
        // it.
        attributeBinding.model =
            AttributeSubmitter(this,
                bindingSet
            )
    }

    /**
     * Returns true without inflating; items come from onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Clearing first stops repeated preparation from adding the items twice.
        menu?.clear()
        menuInflater.inflate(R.menu.add_prouduct_menu, menu)
        return true
    }

    /**
     * Every item returns true, including ids not handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add -> {
                attributeBinding.attributeContainer.visibility = View.VISIBLE
                attributeBinding.recyclerview.visibility = View.GONE
                addNewAttributeRow()
            }

            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }

    private fun setupToolbar() {
        // Force-unwraps the included toolbar layout; the title view may be absent, hence the safe
        // call.
        val toolbar = attributeBinding.toolbarLayout!!.findViewById<Toolbar>(R.id.toolbar)
        val textView = attributeBinding.toolbarLayout!!.findViewById<TextView>(R.id.title)
        textView?.setText(R.string.attribute)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }
}
