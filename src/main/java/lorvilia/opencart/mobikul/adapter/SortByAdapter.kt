/*
 * Renders a sort-by radio list in a bottom sheet and returns the picked option through
 * `StringArrayCallback`. The starting selection comes from `sortData[2]`, and the array needs at
 * least three entries. A tap stores the position, rebinds all rows, sends value, order and
 * position, and dismisses the sheet. Labels keep their HTML styling.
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

class SortByAdapter(private var mContext: Context,
                    var categories: ArrayList<Sort>,
                    private val sortByData: StringArrayCallback,
                    private val sheetDialog: BottomSheetDialog,
                    sortData: Array<String>) : RecyclerView.Adapter<SortByAdapter.SortByViewHolder>() {

    /**
     * Here -1 means no choice yet, which checks row 0.
     */
    private var selectedPosition = -1


    init {
        val option = if (sortData[0] == "") {
            sortData[1]
        } else {
            sortData[0]
        }
        // Text that is not a number makes `toInt` throw. Empty text falls back to -1.
        selectedPosition = if (sortData[2] != "") {
            sortData[2].toInt()
        } else {
            -1
        }
    }


    override fun onBindViewHolder(holder: SortByViewHolder, position: Int) {
        // The label keeps the `Spanned` result, so HTML styling such as bold shows in the label.
        holder.label.text = categories[position].getText()?.let { AppUtils.toSpanned(it) }
        holder.radioButton.isChecked = (selectedPosition == -1 && position == 0) || selectedPosition == position
        holder.layout.setOnClickListener {
            selectedPosition = position
            // Every row is redrawn so that only the newly chosen radio button stays checked.
            notifyDataSetChanged()
            // The order is value, order, then position as text, the same form that `init` reads
            // back.
            val strings =
                    arrayOf(categories[position].getValue(), categories[position].getOrder(), "$position")
            sortByData.onStringsReceived(strings)
            sheetDialog.dismiss()
        }
        holder.radioButton.setOnClickListener {
            // The radio button forwards its click to the row, so selection runs through a single
            // listener.
            holder.layout.performClick()
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): SortByViewHolder {
        // Inflated without a parent, so the row root gets no layout params from the RecyclerView.
        val binding = SortItemBinding.inflate(LayoutInflater.from(mContext))
        return SortByViewHolder(binding)
    }

    inner class SortByViewHolder(itemView: SortItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        var label: TextView = itemView.titleText
        var radioButton: RadioButton = itemView.radioButton
        var layout: LinearLayout = itemView.container
    }

}
