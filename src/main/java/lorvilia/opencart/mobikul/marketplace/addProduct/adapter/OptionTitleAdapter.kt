/*
 * Shows the titles of options already added, each with edit and delete buttons. Both buttons call
 * back into the Option activity with the item and its adapter position. The count and each bind
 * read the list passed in, so changes made to that list elsewhere appear after a notify.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Option
import lorvilia.opencart.mobikul.marketplace.binding.AddProductOptionTitleBinding

class OptionTitleAdapter(
    val mContext: Context,
    private val list: java.util.ArrayList<Option.OptionItem>
) : RecyclerView.Adapter<OptionTitleAdapter.OptionTitleViewHolder>() {

    override fun onBindViewHolder(holder: OptionTitleViewHolder, position: Int) {
        list[position].let { item ->

            holder.binding.apply {
                titleView.text = item.title

                editButton.setOnClickListener {
                    (mContext as Option).editOption(item, position)
                }

                // The position is captured at bind time. notifyDataSetChanged rebinds every row,
                // so the remaining rows get listeners that carry their new positions.
                deleteButton.setOnClickListener {
                    (mContext as Option).removeOptionModel(item, position)
                    notifyDataSetChanged()
                }

                executePendingBindings()
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionTitleViewHolder {
        return OptionTitleViewHolder(AddProductOptionTitleBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    override fun getItemCount(): Int = list.size

    class OptionTitleViewHolder(val binding : AddProductOptionTitleBinding) : RecyclerView.ViewHolder(binding.root)

}
