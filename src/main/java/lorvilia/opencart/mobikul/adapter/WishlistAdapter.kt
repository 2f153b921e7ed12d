/*
 * Binds WishlistItem rows into item_my_wishlist layouts and styles the newPrice view by whether
 * the item has a positive special price. It then sets the delete and cart icons and hands the row
 * binding to its GetWishlistHandler. Each bind creates a new handler. attachBinding must run after
 * setHandlers, because it reads the handler back from the binding with !!.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.DrawableRes
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.databinding.WishlistItemBinding
import lorvilia.opencart.mobikul.handlers.GetWishlistHandler
import lorvilia.opencart.mobikul.data.WishlistItem
import lorvilia.opencart.mobikul.dialog.isPositiveNumber

/**
 *
 * Adapter for my Wishlist
 *
 */
class WishlistAdapter(
    private val mcontext: Context,
    private val list: ArrayList<WishlistItem>
) : RecyclerView.Adapter<WishlistAdapter.WishlistViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishlistViewHolder {
        val wishlistBinding: WishlistItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mcontext),
            LayoutIds.item_my_wishlist,
            parent,
            false
        )
        return WishlistViewHolder(wishlistBinding)
    }

    override fun onBindViewHolder(holder: WishlistViewHolder, position: Int) {
        val wishlist = list[position]
        // Both branches attach the same kind of handler, and only the price styling differs. A
        // positive special gives newPrice 12 sp with strike-through added.
        if (isPositiveNumber(wishlist.special)){
            holder.wishlistBinding.newPrice.textSize = 12F
            holder.wishlistBinding.newPrice.paintFlags = holder.wishlistBinding.newPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.wishlistBinding.setHandlers(
                GetWishlistHandler(mcontext)
            )
        } else {
            // Restores the pixel size captured when the holder was made and clears only the
            // strike-through bit, keeping other paint flags. Without this, a row reused from a
            // special item would keep the smaller struck style.
            holder.wishlistBinding.newPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultPriceSize)
            holder.wishlistBinding.newPrice.paintFlags = holder.wishlistBinding.newPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.wishlistBinding.setHandlers(
                GetWishlistHandler(mcontext)
            )
        }
        holder.wishlistBinding.item = wishlist
        // The bound values are applied before the icon and handler wiring below.
        holder.wishlistBinding.executePendingBindings()

        holder.wishlistBinding.subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(
                mcontext,
                DrawableRes.delete_svg
            ), null, null, null
        )

        holder.wishlistBinding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(
                mcontext,
                DrawableRes.wishlist_cart
            ), null, null, null
        )
        // handlers is non-null here because setHandlers ran in whichever branch was taken above.
        holder.wishlistBinding.handlers!!.attachBinding(holder.wishlistBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class WishlistViewHolder(var wishlistBinding: WishlistItemBinding) :
        RecyclerView.ViewHolder(wishlistBinding.root) {
        /**
         * Read in pixels at holder creation, before any bind can shrink it to 12 sp.
         */
        val defaultPriceSize = wishlistBinding.newPrice.textSize
    }
}
