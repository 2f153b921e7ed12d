/*
 * Fetches one order by the id it was opened with and builds the page from the reply. The summary
 * area gets history rows and an optional delivery card. The page also shows the payment and
 * shipping address lines, a product card with a reorder and return line for each product, and one
 * row per total. The "isSeller" extra is passed to the order call and also hides reorder and
 * return. Reorder sends the order and product ids to the cart call and saves the new cart total
 * when the reply has no error.
 */
package lorvilia.opencart.mobikul

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.databinding.DataBindingUtil
import lorvilia.opencart.mobikul.activity.ReturnOrderRequest
import lorvilia.opencart.mobikul.data.OrderSummary
import lorvilia.opencart.mobikul.databinding.CustomOrderViewBinding
import lorvilia.opencart.mobikul.databinding.KeyValueItemBinding
import lorvilia.opencart.mobikul.databinding.OrderDetailBinding
import lorvilia.opencart.mobikul.databinding.ProductItemBinding4
import lorvilia.opencart.mobikul.handlers.ProductDetailsToggle
import lorvilia.opencart.mobikul.databinding.DeliveryBoyBinding
import lorvilia.opencart.mobikul.deliveryboy.DeliveryBoy
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.helper.Constant
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.model.addtocart.AddToCartModel
import lorvilia.opencart.mobikul.model.vieworder.OrderDeliveryBoy
import lorvilia.opencart.mobikul.model.vieworder.OrderInfo
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * One order (custom_order_view_page), opened from the order lists with "mOrderId" and "status": its
 * payment and shipping addresses, products (each can be ordered again or returned), totals and
 * history. A seller (extra "isSeller", from the seller's order lists) sees the order's lines of the
 * seller's products, without the customer's reorder and return.
 */
class ViewMyOrderActivity : BaseActivity() {

    /**
     * Set once in onCreate; reorder and the delivery card's screen read it later.
     */
    private var orderId = ""
    private lateinit var binding: CustomOrderViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.custom_order_view_page)
        // A missing extra leaves an empty id, which is still sent to the server.
        orderId = intent.getStringExtra("mOrderId") ?: ""
        setupToolbar(binding.root.findViewById<Toolbar>(R.id.toolbar), getString(R.string.order_id) + " #" + orderId, true)
        // Only the extra's presence counts; any value, even an empty one, makes this a seller
        // view.
        val seller = intent.getStringExtra("isSeller") != null
        DialogManager().showLoadingDialog(this)
        ApiClient.getOrderInfo(this, orderId, seller, ErrorCallback(object : Callback<OrderInfo> {
            override fun onResponse(call: Call<OrderInfo>, response: Response<OrderInfo>) {
                DialogManager.dismissDialog()
                // With no body the page keeps its empty layout.
                response.body()?.let { showOrder(it, seller) }
            }

            override fun onFailure(call: Call<OrderInfo>, t: Throwable) {
                DialogManager.dismissDialog()
            }
        }, this))
    }

    /** A heading and value row (table_row) added to the given layout. */
    private fun row(parent: ViewGroup, heading: CharSequence?, value: CharSequence?) {
        // The row is inflated with the parent so it gets that layout's params, but it is not
        // attached; addView then attaches it.
        val row = DataBindingUtil.inflate<KeyValueItemBinding>(layoutInflater, LayoutIds.table_row, parent, false)
        row.key.text = heading
        row.value.text = value
        parent.addView(row.root)
    }

    private fun showOrder(order: OrderInfo, seller: Boolean) {
        // When the reply's error is 1, its message takes the date's place.
        binding.dateView.text = if (order.error == 1) order.message else order.dateAdded
        // Falls back to the status the order list passed in.
        binding.statusView.text = order.status ?: intent.getStringExtra("status")
        for (history in order.histories ?: arrayListOf()) {
            // Status and comment are joined with two spaces and parsed as HTML, so markup in them
            // is rendered; a null comment adds nothing.
            row(binding.summaryLayout, history.dateAdded, Html.fromHtml("${history.status}  ${history.comment ?: ""}"))
        }
        // The card is added to summaryLayout after the history rows, so it appears below them.
        order.deliveryBoy?.let { showDeliveryBoy(it, order.shippingAddress) }
        order.paymentAddress?.let {
            binding.addressView.text = getString(R.string.payment_address) + ": " + it
            binding.addressView.visibility = View.VISIBLE
        }
        order.shippingAddress?.let {
            binding.noteView.text = getString(R.string.ship_to) + ": " + it
            binding.noteView.visibility = View.VISIBLE
        }
        for (product in order.products ?: arrayListOf()) {
            // The product's card; a tap on its toggle shows its model, unit price and option (ProductDetailsToggle).
            val card = DataBindingUtil.inflate<ProductItemBinding4>(layoutInflater, LayoutIds.ordered_products_inf, binding.detailsLayout, false)
            card.setSummary(OrderSummary(product.name, product.image, product.total, product.quantity, product.model, product.price, product.option ?: emptyList()))
            card.setHandler(ProductDetailsToggle(this, card))
            card.executePendingBindings()
            binding.detailsLayout.addView(card.root)
            // Under it the line's reorder and return; its texts would repeat the card's.
            val line = DataBindingUtil.inflate<OrderDetailBinding>(layoutInflater, LayoutIds.activity_order_details, binding.detailsLayout, false)
            // These fields are hidden because the card above already shows the same values.
            for (text in listOf(line.productName, line.model, line.price, line.qty, line.subtotal)) text.visibility = View.GONE
            // A product without an id is reordered with an empty product id.
            line.reorder.setOnClickListener { reorder(product.productId ?: "") }
            line.returnOrder.setOnClickListener {
                startActivity(Intent(this, ReturnOrderRequest::class.java)
                    .putExtra(Constant.ORDER_ID, order.orderId)
                    .putExtra(Constant.PRODUCT_ID, product.productId))
            }
            // Both actions keep their listeners; a seller view only hides them.
            if (seller) {
                line.reorder.visibility = View.GONE
                line.returnOrder.visibility = View.GONE
            }
            binding.detailsLayout.addView(line.root)
        }
        for (total in order.totals ?: arrayListOf()) row(binding.itemsTable, total.title, total.text)
    }

    /** The delivery card: calls the delivery boy, or opens the delivery on a map. */
    private fun showDeliveryBoy(person: OrderDeliveryBoy, address: String?) {
        val card = DeliveryBoyBinding.inflate(layoutInflater)
        card.nameText.text = person.name
        card.phoneText.text = person.telephone
        card.emailText.text = person.email
        // ACTION_DIAL opens the dialer with the number filled in; the user places the call.
        card.callButton.setOnClickListener { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + person.telephone))) }
        card.root.setOnClickListener {
            // The delivery screen gets the order id and the shipping address, which may be null.
            startActivity(Intent(this, DeliveryBoy::class.java).putExtra("id", orderId).putExtra("address", address))
        }
        binding.summaryLayout.addView(card.root)
    }

    private fun reorder(productId: String) {
        DialogManager().showLoadingDialog(this)
        ApiClient.reorder(this, orderId, productId, ErrorCallback(object : Callback<AddToCartModel> {
            override fun onResponse(call: Call<AddToCartModel>, response: Response<AddToCartModel>) {
                DialogManager.dismissDialog()
                val body = response.body() ?: return
                // The cart total is saved only when error is not 1, but the message below is shown
                // either way.
                if (body.error != 1) ConfigHelper.saveCartItems(this@ViewMyOrderActivity, body.total)
                Toast.makeText(this@ViewMyOrderActivity, body.message, Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(call: Call<AddToCartModel>, t: Throwable) {
                DialogManager.dismissDialog()
            }
        }, this))
    }
}
