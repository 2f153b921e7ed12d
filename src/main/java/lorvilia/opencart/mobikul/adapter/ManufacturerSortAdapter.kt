/*
 * Shows sort options as a radio list inside a bottom sheet and reports the chosen one back to the
 * caller. The constructor reads the row to check from `sortData[2]`, so `sortData` must hold at
 * least three entries. When a row is tapped, the adapter stores its position, redraws every row,
 * sends that row's value, order and position to the callback, and closes the sheet.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import lorvilia.opencart.mobikul.StringArrayCallback
import lorvilia.opencart.mobikul.databinding.SortItemBinding
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.model.productcategory.Sort

class ManufacturerSortAdapter(private var mContext: Context,
                              var categories: ArrayList<Sort>,
                              var sortByData: StringArrayCallback,
                              var sheetDialog: BottomSheetDialog,
                              sortData: Array<String>) : RecyclerView.Adapter<ManufacturerSortAdapter.ManufacturerSortViewHolder>() {
    /**
     * A value of -1 means nothing has been chosen yet, and in that case row 0 is drawn as checked.
     */
    private var selectedPosition = -1

    init {
        val option = if (sortData[0] == "") {
            sortData[1]
        } else {
            sortData[0]
        }
        // An empty third entry keeps the default of -1. Any other text must be a whole number, or
        // `toInt` throws.
        selectedPosition = if (sortData[2] != "") {
            sortData[2].toInt()
        } else {
            -1
        }
    }

    override fun onBindViewHolder(holder: ManufacturerSortViewHolder, position: Int) {
        // The text is parsed as HTML and then flattened to plain text, so markup is dropped. A
        // null text leaves the label null.
        holder.label.text = categories[position].getText()?.let { AppUtils.toSpanned(it).toString() }
        // With `selectedPosition` at -1, only row 0 is checked. With `selectedPosition` at 3, only
        // row 3 is checked.
        holder.radioButton.isChecked = (selectedPosition == -1 && position == 0) || selectedPosition == position
        holder.layout.setOnClickListener {
            selectedPosition = position
            // Every row is rebound so that the radio button of the previously chosen row clears.
            notifyDataSetChanged()
            // The position is sent as text, the same form that `init` parses from `sortData[2]`.
            val strings =
                    arrayOf(categories[position].getValue(), categories[position].getOrder(), "$position")
            sortByData.onStringsReceived(strings)
            sheetDialog.dismiss()
        }
        // A tap on the radio button goes through the row's listener, so both targets take the same
        // path.
        holder.radioButton.setOnClickListener {
            holder.layout.performClick()
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ManufacturerSortViewHolder {
        // The row is inflated against the parent without attaching it, so the RecyclerView
        // supplies its layout params.
        val binding = SortItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ManufacturerSortViewHolder(binding)
    }


    inner class ManufacturerSortViewHolder(itemView: SortItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        var label: TextView = itemView.titleText
        var radioButton: RadioButton = itemView.radioButton
        var layout: LinearLayout = itemView.container
    }
}
