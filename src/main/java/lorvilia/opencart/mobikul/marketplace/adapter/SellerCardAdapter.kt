/*
 * Shows seller products as CardViewForSellerBinding cards. Each card has a square image sized from
 * the screen width, and a two-view price display chosen by the item's quantity. Binding sets that
 * text by hand, then hands the item and a new ProductActions to the layout's bindings.
 */
package lorvilia.opencart.mobikul.marketplace.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.smartsource.smartonline.R
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.marketplace.binding.CardViewForSellerBinding
import lorvilia.opencart.mobikul.marketplace.product.ProductItem
import lorvilia.opencart.mobikul.marketplace.productactions.ProductActions

class SellerCardAdapter(private val context: Context, private val models: ArrayList<ProductItem>) : RecyclerView.Adapter<SellerCardAdapter.ViewHolder>() {

    class ViewHolder(var binding: CardViewForSellerBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        private val productImage = binding.productImage
        init {
            // The image is a square of screen width / 2.2, truncated, e.g. 1080 px gives 490 by
            // 490. LinearLayout params are used, so the image's parent is expected to be a
            // LinearLayout.
            productImage.layoutParams = LinearLayout.LayoutParams((AppUtils.getScreenWidth() / 2.2).toInt(), (AppUtils.getScreenWidth() / 2.2).toInt())
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var model = models.get(position)
        // When getQuantity() is non-zero, productName gets formattedPrice and productPrice shows
        // price struck through in gray. At zero, productPrice is hidden and productName shows
        // price.
        if (model.getQuantity() != 0) {
            holder.binding.productName.text = model.formattedPrice
            holder.binding.productPrice.visibility = View.VISIBLE
            holder.binding.productPrice.text = model.price
            holder.binding.productPrice.setTextColor(ContextCompat.getColor(context, R.color.gray_btn_bg_pressed_color))
            // Assigning replaces every paint flag with strike-through alone, instead of adding it.
            holder.binding.productPrice.paintFlags = (Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            // GONE gives up the view's space, so cards with a zero quantity lay out without the
            // second price line.
            holder.binding.productPrice.visibility = View.GONE
            holder.binding.productName.text = model.price
        }
        holder.binding.productItem = model
        // A new ProductActions is made on every bind.
        holder.binding.actions = ProductActions(context)
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CardViewForSellerBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return models.size
    }
}
