/*
 * Supplies string suggestions to a list widget and filters them by substring. The adapter reads
 * from items, which the filter replaces after each run. On the first filter run, originalItems
 * copies the list passed in, so every later query searches that full set rather than the previous
 * result. getView reuses each row's PlaceholderBinding and writes the string into its productName
 * view.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.databinding.DataBindingUtil
import lorvilia.opencart.mobikul.databinding.PlaceholderBinding

class SearchSuggestionAdapter(mContext: Context, private val layoutResource: Int, private var items: List<String>?) :
    ArrayAdapter<String>(mContext, layoutResource, items!!) {

    /**
     * Stays null until the first filter run, then holds the copy of the starting items that every
     * later query searches.
     */
    private var originalItems: List<String>? = null

    private val suggestionFilter: SuggestionFilter

    override fun getItem(position: Int): String {
        return this.items!![position]
    }

    override fun getCount(): Int {
        return this.items!!.size
    }

    override fun getFilter(): Filter {
        return suggestionFilter
    }

    inner class SuggestionFilter : Filter() {
        private val lock = Any()

        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            val filterResults = Filter.FilterResults()
            // Filter calls performFiltering on a worker thread, so the copy is taken there. The
            // lock guards only the copy and the empty-query read.
            if (originalItems == null) {
                synchronized(lock) {
                    originalItems = ArrayList(items!!)
                }
            }

            // A null or empty query returns the whole copy, so clearing the text shows every
            // suggestion again.
            if (constraint == null || constraint.isEmpty()) {
                synchronized(lock) {
                    filterResults.values = originalItems
                    filterResults.count = originalItems!!.size
                }
            } else {
                // This is a case-folded substring match, not a prefix match. The query "Sho"
                // matches both "Running Shoes" and "shorts".
                val prefixString = constraint.toString().toLowerCase()
                val values = originalItems

                val valuesCount = values!!.size
                val newValues = ArrayList<String>(valuesCount)

                for (i in 0 until valuesCount) {
                    val value = values[i]
                    val valueText = value.toLowerCase()

                    if (valueText.contains(prefixString)) {
                        newValues.add(value)
                    }
                }

                filterResults.values = newValues
                filterResults.count = newValues.size
            }

            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
            if (results != null && results.values != null) {
                // publishResults runs on the UI thread, so items is swapped here, on the same
                // thread where getCount and getItem read it. A count above zero redraws the list,
                // and zero marks the data invalid.
                items = results.values as ArrayList<String>
            } else {
                items = null
            }
            if (results!!.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }

    }

    override fun getView(position: Int, paramView: View?, parent: ViewGroup): View {
        // Reuses the binding already attached to a recycled row, otherwise inflates
        // layoutResource. That layout must have a binding with a productName text view.
        val binding = paramView?.let { DataBindingUtil.getBinding<PlaceholderBinding>(it) }
            ?: DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutResource, parent, false)
        binding.productName.text = getItem(position)
        return binding.root
    }

    init {

        // Created once here, so getFilter returns the same filter, with its copy of the items,
        // every time.
        this.suggestionFilter = SuggestionFilter()
    }
}
