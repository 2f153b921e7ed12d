/*
 * Shows the order that the server returned from confirm. It recolors the checkout activity's
 * footer and step icon, fills the product and totals lists with one two-column row per entry, and
 * shows the payment method. confirmOrder must be set before the view is created; when it is null,
 * only the bare layout is returned. The continue button goes to CheckoutHandler3, which first
 * receives the gateway and order id when the order names a gateway.
 */
package lorvilia.opencart.mobikul.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.handlers.CheckoutHandler3
import lorvilia.opencart.mobikul.model.confirmmodel.ConfirmOrder

/**
 * The checkout's last step: the order the server made from the cart (lines, totals, payment
 * method). Continue places it (CheckoutHandler3), through the gateway's page when the order names
 * one.
 */
class ConfirmOrderFragment : Fragment() {
    var confirmOrder: ConfirmOrder? = null
    /**
     * Set by the payment step through getPaymentcode before this fragment is shown.
     */
    private var paymentCode: String? = null

    fun getPaymentcode(code: String) {
        paymentCode = code
    }

    /**
     * The title gets zero width with weight 1, so it fills the leftover space and the value sits
     * at the right end, for example "2 x Shirt" then "$40.00".
     */
    private fun row(parent: LinearLayout, left: String?, right: String?) {
        val line = LinearLayout(activity)
        val title = TextView(activity)
        title.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        title.text = left
        val value = TextView(activity)
        value.text = right
        line.addView(title)
        line.addView(value)
        parent.addView(line)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.fragment_confirm_order, container, false)
        // Assumes the host is CheckoutActivity and that its binding is already inflated.
        val binding = (activity as CheckoutActivity).binding!!
        binding.footer.setBackgroundColor(Color.parseColor("#1D89E3"))
        binding.footerDivider.setBackgroundColor(Color.parseColor("#1D89E3"))
        binding.thumbnail.setImageResource(R.drawable.checkout_selected)
        // With no order, the lists stay empty and the button gets no listener.
        val order = confirmOrder ?: return view
        val products = view.findViewById<LinearLayout>(R.id.confirm_products)!!
        // A null product list is treated as empty; each line reads quantity, " x ", then the name.
        for (p in order.products ?: arrayListOf()) row(products, p.quantity + " x " + p.name, p.total)
        val totals = view.findViewById<LinearLayout>(R.id.confirm_totals)!!
        for (t in order.totals ?: arrayListOf()) row(totals, t.title, t.text)
        view.findViewById<TextView>(R.id.confirm_payment_method)!!.text = order.paymentMethod
        val handler = CheckoutHandler3(activity!!)
        val gateway = order.apgsenangpay
        // The handler gets "" as the order id when the order carries none.
        if (gateway != null) handler.setPaymentInfo(gateway, order.orderId ?: "")
        view.findViewById<View>(R.id.confirm_button)!!.setOnClickListener { handler.onClickedContinue(it) }
        return view
    }
}
