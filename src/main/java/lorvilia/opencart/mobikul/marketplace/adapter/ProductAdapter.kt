/*
 * Lists seller products in LatestProductListLayoutBinding rows with price styling, navigation and
 * an add-to-cart button. Each bind restyles the price from values the ViewHolder captured, because
 * a recycled row keeps whatever styling its last item left. The seller image opens SellerProfile
 * and the name opens ViewProductSimple. Add-to-cart either posts the product through ApiClient or,
 * for products with options, opens ViewProductSimple instead. A successful cart response updates
 * the stored cart count and the badge on the hosting LatestProductList, so the context must be
 * that activity.
 */
package lorvilia.opencart.mobikul.marketplace.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.smartsource.smartonline.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.CartBadgeHelper
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.dialog.ToastManager
import lorvilia.opencart.mobikul.dialog.isPositiveNumber
import lorvilia.opencart.mobikul.dialog.isPositiveNumber
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.marketplace.LatestProductList
import lorvilia.opencart.mobikul.marketplace.SellerProfile
import lorvilia.opencart.mobikul.marketplace.binding.LatestProductListLayoutBinding
import lorvilia.opencart.mobikul.marketplace.product3.SellerProduct
import lorvilia.opencart.mobikul.model.addtocart.AddToCartModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class ProductAdapter(
        val mContext: Context,
        val products: ArrayList<SellerProduct>) : RecyclerView.Adapter<ProductAdapter.ViewHolder>() {

    /**
     * Records the price view's original look once, when the holder is created, so the non-special
     * branch can undo the gray, shrunk, struck-through style a special item applied.
     */
    class ViewHolder(val binding: LatestProductListLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * TextView.textSize is in pixels, which is why the restore below passes COMPLEX_UNIT_PX
         * instead of sp.
         */
        val priceTextSize = binding.price.textSize
        val priceTextColors = binding.price.textColors
    }

    /**
     * Appends to the same list the caller passed in, then rebinds every row.
     */
    fun addProducts(products: ArrayList<SellerProduct>) {
        this.products.addAll(products)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The regular price is struck through, grayed and shrunk to 12sp only when special parses
        // as a positive number. Otherwise the special price view is hidden and the regular price restored.
        if (isPositiveNumber(products[position].special.toString())) {
            holder.binding.specialPrice.visibility = View.VISIBLE
            holder.binding.price.textSize = 12f
            holder.binding.price.setTextColor(ContextCompat.getColor(mContext, R.color.gray))
            // OR-ing adds the strike-through bit and keeps any other paint flags already set.
            holder.binding.price.paintFlags = (holder.binding.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            holder.binding.specialPrice.visibility = View.GONE
            holder.binding.price.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.priceTextSize)
            holder.binding.price.setTextColor(holder.priceTextColors)
            // AND with the inverted flag clears only the strike-through bit. A row reused from a
            // special item loses the line, while other flags stay.
            holder.binding.price.paintFlags = (holder.binding.price.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
        }

        holder.binding.sellerImage.setOnClickListener {
            val intent = Intent(mContext, SellerProfile::class.java)
            // The seller is identified to SellerProfile by customerId under the "id" extra.
            intent.putExtra("id", products.get(position).customerId)
            mContext.startActivity(intent)
        }

        holder.binding.productName.setOnClickListener {
            val intent = Intent(mContext, ViewProductSimple::class.java)
            // ViewProductSimple gets both the id and the name of the product.
            intent.putExtra("idOfProduct", products.get(position).productId)
            intent.putExtra("nameOfProduct", products.get(position).name)
            mContext.startActivity(intent)
        }

        holder.binding.addToCart.setOnClickListener({
            // hasOption must be non-null, because !! throws otherwise. A product without options
            // is added at once. One with options goes to its detail screen, where the options can
            // be chosen.
            if (!products[position].hasOption!!)
                addToCart(products[position].productId)
            else {
                val intent = Intent(mContext, ViewProductSimple::class.java)
                intent.putExtra("idOfProduct", products.get(position).productId)
                intent.putExtra("nameOfProduct", products.get(position).name)
                mContext.startActivity(intent)
            }
        })
        // The product variable is set after the manual price styling above.
        holder.binding.product = products[position]
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LatestProductListLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * The loading dialog is shown before the request. It is hidden once a response arrives.
     */
    private fun addToCart(productId: String?) {
        val addToCartCallback = object : Callback<AddToCartModel> {
            override fun onFailure(call: Call<AddToCartModel>, t: Throwable) {
            }

            override fun onResponse(call: Call<AddToCartModel>, response: Response<AddToCartModel>) {
                DialogManager.dismissDialog()
                // Requires a response body; the !! throws if the body is null. The message is
                // shown whether or not the request succeeded.
                ToastManager().showStyledToast(mContext, response.body()!!.message)
                // Any error value other than 1 takes the success path.
                if (response.body()!!.error != 1) {
                    // cart count is the part of the total before the first space (the whole total when it has none)
                    val value = response.body()!!.total!!.substringBefore(" ")
                    // The trimmed count is stored under the customer data and cart items keys,
                    // e.g. a total of "3 items" stores "3".
                    ConfigHelper.setCartCount(mContext, AppKeys.instance.customerDataKey, AppKeys.instance.cartItemsKey, value)
                    // The context must be a LatestProductList whose itemCart is set and whose icon
                    // is a LayerDrawable; otherwise the casts or the !! throw.
                    val icon = (mContext as LatestProductList).itemCart!!.icon as LayerDrawable

                    // The badge shows the count read back from ConfigHelper, not the local value.
                    CartBadgeHelper.updateBadge(mContext, icon, ConfigHelper.getCartCount(mContext, AppKeys.instance.cartItemsKey))
                }
            }
        }
        DialogManager().showLoadingDialog(mContext)
        // Always requests a quantity of "1". productId must be non-null, and ErrorCallback wraps
        // the callback with the context.
        ApiClient.addToCart(mContext, productId!!, "1", ErrorCallback(addToCartCallback, mContext))
    }
}
