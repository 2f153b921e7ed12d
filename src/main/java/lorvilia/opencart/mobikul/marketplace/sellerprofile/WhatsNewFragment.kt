/*
 * Lists a seller's latest products in a two-column grid and opens the seller's full product
 * listing on request. The host supplies the profile through setSellerProfile before onCreateView
 * runs. onCreateView turns each profile product into a ProductSummary and binds
 * SellerLatestProductAdapter. The seller id is read from the hosting activity's intent extra "id"
 * and passed on to SellerProductListing. onDestroyView detaches the adapter and clears the view
 * references before calling super.
 */
package lorvilia.opencart.mobikul.marketplace.sellerprofile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.marketplace.activity.SellerProductListing
import lorvilia.opencart.mobikul.marketplace.adapter.SellerLatestProductAdapter
import lorvilia.opencart.mobikul.marketplace.binding.FragmentWhatsNewBinding
import lorvilia.opencart.mobikul.marketplace.product.ProductSummary
import lorvilia.opencart.mobikul.model.sellerprofilemodel.SellerProfile

class WhatsNewFragment : Fragment() {
    private var sellerProfile: SellerProfile? = null
    private var binding: FragmentWhatsNewBinding? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: SellerLatestProductAdapter? = null
    private var productSummaries: ArrayList<ProductSummary>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWhatsNewBinding.inflate(LayoutInflater.from(activity), container, false)
        recyclerView = binding!!.productList
        if (sellerProfile != null) {
            // The list is created fresh on each onCreateView, so a recreated view does not repeat
            // products.
            productSummaries = ArrayList<ProductSummary>()
            // products must be non-null. An empty list shows noProductsText and hides the view-all
            // button.
            if (sellerProfile!!.products!!.size != 0) {
                for (i in 0 until sellerProfile!!.products!!.size) {
                    val product = sellerProfile!!.products!![i]
                    // special, hasOption and rating are asserted non-null, so a product missing
                    // any of them throws while the view is being built.
                    productSummaries!!.add(
                        ProductSummary(
                            product.productId,
                            product.thumb,
                            product.name,
                            product.price,
                            product.special!!,
                            product.hasOption!!,
                            product.rating!!,
                            product.formattedSpecial,
                            product.wishlist_status
                        )
                    )
                }
                adapter = SellerLatestProductAdapter(activity!!, productSummaries!!)
                recyclerView!!.adapter = adapter
                // Two columns means, for example, that five products fill three rows and the last
                // row holds one item.
                recyclerView!!.layoutManager = GridLayoutManager(activity, 2)
            } else {
                binding!!.noProductsText.visibility = View.VISIBLE
                binding!!.viewAllButton.visibility = View.GONE
            }
        }
        // The listener is set even when no profile was supplied, and in that case the button stays
        // visible.
        binding!!.viewAllButton.setOnClickListener { view ->
            val productIntent = Intent(activity, SellerProductListing::class.java)
            // The id is read from the host activity's intent when the button is clicked. If the
            // activity was started without an "id" string extra, null is passed along.
            productIntent.putExtra(
                "id",
                activity!!
                    .intent
                    .getStringExtra("id")
            )
            startActivity(productIntent)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        recyclerView?.adapter = null
        recyclerView = null
        adapter = null
        binding = null
        super.onDestroyView()
    }

    fun setSellerProfile(profile: SellerProfile) {
        sellerProfile = profile
    }
}
