/*
 * Shows a seller's products, each row with a square image. Each bind puts the product and a new
 * ProductActionHandler on the row's binding. It enables the main layout only for products whose
 * status is "1", then loads or clears the image through Glide before flushing the bindings.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.marketplace.product2.SellerProduct
import lorvilia.opencart.mobikul.marketplace.addProduct.upload.ProductActionHandler
import lorvilia.opencart.mobikul.marketplace.binding.AddProductProductListBinding

class ProductListAdapter(
    private val mContext: Context,
    private val list: List<SellerProduct>
): RecyclerView.Adapter<ProductListAdapter.ProductListViewHolder>(){
    override fun onBindViewHolder(holder: ProductListViewHolder, position: Int) {
        list[position].let { product ->
            holder.binding.apply {
                productListener = product
                productModel = ProductActionHandler(mContext)
                // A null status makes the safe call yield null, so the !! throws. Any other value,
                // such as "0", disables the row.
                llMain.isEnabled = product.status?.equals("1")!!
                // When the image URL is empty, no load is started and the row's earlier image is cleared.
                if (!TextUtils.isEmpty(product.image))
                    Glide.with(mContext)
                        .load(product.image)
                        .into(image)
                else
                    Glide.clear(image)
                executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductListViewHolder {
        return ProductListViewHolder(AddProductProductListBinding.inflate(LayoutInflater.from(mContext),parent,false))
    }

    override fun getItemCount(): Int = list.size

    class ProductListViewHolder(val binding: AddProductProductListBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            // This runs once per holder, not on each bind. It makes the image square at half the
            // screen width, so a 1080-pixel screen gives 540 by 540, and integer division drops an
            // odd pixel.
            binding.image.layoutParams = LinearLayout.LayoutParams(AppUtils.getScreenWidth() / 2, AppUtils.getScreenWidth() / 2)
        }
    }
}
