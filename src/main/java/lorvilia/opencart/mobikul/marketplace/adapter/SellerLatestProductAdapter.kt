/*
 * Shows a seller's latest products as cards sized from the screen width. Each card has the same
 * two-view price display chosen by quantity, and a wishlist icon whose image and tag come from the
 * item's available flag. addModels appends into the list the caller passed in. The layout's
 * bindings get the item and a new LatestProductActions.
 */
package lorvilia.opencart.mobikul.marketplace.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.smartsource.smartonline.R
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.marketplace.binding.SellerLatestProductViewBinding
import lorvilia.opencart.mobikul.marketplace.product.ProductSummary
import lorvilia.opencart.mobikul.marketplace.productactions.LatestProductActions

class SellerLatestProductAdapter(private val context: Context, private val models: ArrayList<ProductSummary>) : RecyclerView.Adapter<SellerLatestProductAdapter.ViewHolder>() {

    class ViewHolder(val binding: SellerLatestProductViewBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        private val imageView = binding.productImage
        private val cardView = binding.productCardv

        init {
            // Square image of screen width / 2.2, truncated, e.g. 1080 px gives 490 by 490.
            imageView.layoutParams = LinearLayout.LayoutParams((AppUtils.getScreenWidth() / 2.2).toInt(), (AppUtils.getScreenWidth() / 2.2).toInt())
            // The card width is half the screen by integer division, e.g. 1080 gives 540, and its
            // height follows its content. The params classes assume the card sits in a
            // RelativeLayout and the image in a LinearLayout.
            cardView.layoutParams = RelativeLayout.LayoutParams(AppUtils.getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * New items go after the existing ones in the caller's list, and every row is rebound.
     */
    fun addModels(models: ArrayList<ProductSummary>) {
        this.models.addAll(models)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sellerModel = this.models.get(position)
        // When quantity is non-zero, productName gets formattedPrice and productPrice shows price
        // struck through in gray. At zero, productName shows price alone.
        if (sellerModel.quantity != 0) {
            holder.binding.productName.text = sellerModel.formattedPrice
            holder.binding.productPrice.visibility = View.VISIBLE
            holder.binding.productPrice.text = sellerModel.price
            holder.binding.productPrice.setTextColor(ContextCompat.getColor(context, R.color.gray_btn_bg_pressed_color))
            // Assigning replaces all paint flags with strike-through alone.
            holder.binding.productPrice.paintFlags = (Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            // INVISIBLE keeps the view's space, so cards keep the same height whether or not the
            // second price line shows.
            holder.binding.productPrice.visibility = View.INVISIBLE
            holder.binding.productName.text = sellerModel.price
        }
        val isProductInCart = sellerModel.available

        // available picks the selected or unselected wishlist drawable. Setting it on every bind
        // stops a recycled card showing the previous item's state.
        holder.binding.AddTOWishList.setImageDrawable(AppCompatResources.getDrawable(context, if (isProductInCart) R.drawable.wishlist_selected else R.drawable.wishlist_v3_unselected))
        // The same boolean is kept as the view's tag, so the current state can be read back from
        // the view itself.
        holder.binding.AddTOWishList.setTag(isProductInCart)
        holder.binding.productItem = sellerModel
        // A new LatestProductActions goes into the binding's sellerModel variable, while the item
        // itself goes into productItem.
        holder.binding.sellerModel = LatestProductActions(context)
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SellerLatestProductViewBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return models.size
    }
}
