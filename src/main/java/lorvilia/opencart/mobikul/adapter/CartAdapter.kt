/*
 * Fills cart rows by binding each CartItem to an item_cart layout and expanding its options into
 * extra title/value views. It also sets icons on two text views and attaches a CartHandler built
 * from the context, the ViewCart and this adapter. The row position is stored as a tag on the
 * quantity views. getItem and getList expose the same backing list the rows are built from, so
 * code holding the adapter can map a tagged view back to its CartItem.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.ColorRes
import lorvilia.opencart.mobikul.DrawableRes
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.databinding.CartItemBinding
import lorvilia.opencart.mobikul.databinding.CartOptionLayoutBinding
import lorvilia.opencart.mobikul.handlers.CartHandler
import lorvilia.opencart.mobikul.data.CartItem
import lorvilia.opencart.mobikul.model.viewcartmodel.ViewCart

/**
 * Adapter for Cart
 *
 */
class CartAdapter(
    private val mcontext: Context,
    private val list: ArrayList<CartItem>,
    private val viewCart: ViewCart
) : RecyclerView.Adapter<CartAdapter.CartViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            CartViewHolder {
        val cartBinding: CartItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mcontext),
            LayoutIds.item_cart, parent, false
        )
        return CartViewHolder(cartBinding)
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        val item = this.list[position]
        // Holders are kept out of the recycle pool because option rows are appended to
        // actionsContainer below, and this method never removes them.
        holder.setIsRecyclable(false)
        holder.cartBinding.item = item

        if (item.options != null) {
            // For each option it adds a title/value row with HTML markup stripped to plain text,
            // then a 1 px full-width white line. That makes two children per option, so an item
            // with three options adds six views.
            for (option in item.options!!) {
                val binding = CartOptionLayoutBinding.inflate(LayoutInflater.from(mcontext))
                binding.title.text = Html.fromHtml(option.name).toString()
                binding.value.text = Html.fromHtml(option.value).toString()

                val line = View(mcontext)
                line.layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
                line.setBackgroundColor(
                    ContextCompat.getColor(
                        mcontext,
                        ColorRes.white
                    )
                )

                holder.cartBinding.actionsContainer.addView(binding.root)
                holder.cartBinding.actionsContainer.addView(line)
            }
        }
        // The handler is given the adapter itself along with the ViewCart.
        holder.cartBinding.setHandlers(CartHandler(mcontext, viewCart, this@CartAdapter))
        holder.cartBinding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(mcontext, DrawableRes.delete_svg), null, null, null
        )

        // inWishlist must be set, because the !! throws on null. True shows wishlist_selected on
        // totalText, and false shows wishlishv3_product_page.
        holder.cartBinding.totalText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(
                mcontext,
                if (item.inWishlist!!) DrawableRes.wishlist_selected else DrawableRes.wishlishv3_product_page
            ), null, null, null
        )
        // The same position goes on qty, addQty and subQty, so any of them maps through getItem to
        // this row's CartItem.
        holder.qty.tag = position

        holder.cartBinding.addQty.tag = position
        holder.cartBinding.subQty.tag = position
        holder.cartBinding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class CartViewHolder(val cartBinding: CartItemBinding) :
        RecyclerView.ViewHolder(cartBinding.root) {
        val qty: TextView = cartBinding.qty
    }

    fun getItem(position: Int): CartItem {
        return list[position]
    }

    fun getList(): ArrayList<CartItem> {
        return list
    }
}
