package lorvilia.opencart.mobikul

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.databinding.DataBindingUtil
import lorvilia.opencart.mobikul.activity.ReturnOrderRequest
import lorvilia.opencart.mobikul.data.OrderSummary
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
 * One order of the customer, opened from the order lists with "mOrderId" and "status": its
 * payment and shipping addresses, products (each can be ordered again or returned), totals and history; the whole order can be
 * ordered again.
 */
class ViewMyOrderActivity : BaseActivity() {

    private var orderId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_my_order)
        orderId = intent.getStringExtra("mOrderId") ?: ""
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.order_id) + " #" + orderId, true)
        findViewById<View>(R.id.reorder_all)!!.setOnClickListener { reorder("") }
        DialogManager().showLoadingDialog(this)
        ApiClient.getOrderInfo(this, orderId, ErrorCallback(object : Callback<OrderInfo> {
            override fun onResponse(call: Call<OrderInfo>, response: Response<OrderInfo>) {
                DialogManager.dismissDialog()
                response.body()?.let { showOrder(it) }
            }

            override fun onFailure(call: Call<OrderInfo>, t: Throwable) {
                DialogManager.dismissDialog()
            }
        }, this))
    }

    private fun text(parent: LinearLayout, value: CharSequence?): TextView {
        val view = TextView(this)
        view.text = value
        parent.addView(view)
        return view
    }

    private fun showOrder(order: OrderInfo) {
        findViewById<TextView>(R.id.order_summary)!!.text = if (order.error == 1) order.message
            else listOfNotNull("${order.dateAdded}  ${order.status ?: intent.getStringExtra("status")}",
                order.paymentAddress?.let { getString(R.string.payment_address) + ": " + it },
                order.shippingAddress?.let { getString(R.string.ship_to) + ": " + it }).joinToString("\n")
        order.deliveryBoy?.let { showDeliveryBoy(it, order.shippingAddress) }
        val products = findViewById<LinearLayout>(R.id.order_products)!!
        for (product in order.products ?: arrayListOf()) {
            // The product's card; a tap on it shows its model and unit price (ProductDetailsToggle).
            val card = DataBindingUtil.inflate<ProductItemBinding4>(layoutInflater, LayoutIds.ordered_products_inf, products, false)
            card.setSummary(OrderSummary(product.name, null, product.total, product.quantity, product.model, product.price, emptyList()))
            card.setHandler(ProductDetailsToggle(this, card))
            card.executePendingBindings()
            products.addView(card.root)
            val actions = LinearLayout(this)
            val again = Button(this)
            again.text = "Reorder"
            again.setOnClickListener { reorder(product.productId ?: "") }
            val back = Button(this)
            back.text = getString(R.string.prod_return)
            back.setOnClickListener {
                startActivity(Intent(this, ReturnOrderRequest::class.java)
                    .putExtra(Constant.ORDER_ID, order.orderId)
                    .putExtra(Constant.PRODUCT_ID, product.productId))
            }
            actions.addView(again)
            actions.addView(back)
            products.addView(actions)
        }
        val totals = findViewById<LinearLayout>(R.id.order_totals)!!
        for (total in order.totals ?: arrayListOf()) text(totals, "${total.title}: ${total.text}")
        val histories = findViewById<LinearLayout>(R.id.order_histories)!!
        for (history in order.histories ?: arrayListOf()) {
            text(histories, Html.fromHtml("${history.dateAdded}  ${history.status}  ${history.comment ?: ""}"))
        }
    }

    /** The delivery card: calls the delivery boy, or opens the delivery on a map. */
    private fun showDeliveryBoy(person: OrderDeliveryBoy, address: String?) {
        val card = DeliveryBoyBinding.inflate(layoutInflater)
        card.nameText.text = person.name
        card.phoneText.text = person.telephone
        card.emailText.text = person.email
        card.callButton.setOnClickListener { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + person.telephone))) }
        card.root.setOnClickListener {
            startActivity(Intent(this, DeliveryBoy::class.java).putExtra("id", orderId).putExtra("address", address))
        }
        findViewById<LinearLayout>(R.id.delivery_boy)!!.addView(card.root)
    }

    private fun reorder(productId: String) {
        DialogManager().showLoadingDialog(this)
        ApiClient.reorder(this, orderId, productId, ErrorCallback(object : Callback<AddToCartModel> {
            override fun onResponse(call: Call<AddToCartModel>, response: Response<AddToCartModel>) {
                DialogManager.dismissDialog()
                val body = response.body() ?: return
                if (body.error != 1) ConfigHelper.saveCartItems(this@ViewMyOrderActivity, body.total)
                Toast.makeText(this@ViewMyOrderActivity, body.message, Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(call: Call<AddToCartModel>, t: Throwable) {
                DialogManager.dismissDialog()
            }
        }, this))
    }
}
