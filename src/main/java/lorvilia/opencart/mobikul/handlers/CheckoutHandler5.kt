/*
 * Keeps the chosen shipping method and moves checkout to the payment step. bindViews and
 * selectShippingMethod fill the state, and onClickedContinue needs a method and, when the terms
 * box is visible, a ticked box before it replaces the checkout container with a PaymentMethod
 * fragment.
 */
package lorvilia.opencart.mobikul.handlers

import android.app.Activity
import android.view.View
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.databinding.ScrollFormBinding
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.fragment.PaymentMethod
import lorvilia.opencart.mobikul.helper.replaceFragment

/**
 * The shipping method step (fragment_shipping_method): keeps the chosen method and the comment,
 * and goes on to the payment methods for them.
 */
class CheckoutHandler5(private val activity: Activity) {
    private var binding: ScrollFormBinding? = null
    private var code: String? = null
    private var comment: String = ""

    fun bindViews(b: ScrollFormBinding) {
        binding = b
    }

    fun selectShippingMethod(code: String, comment: String) {
        this.code = code
        this.comment = comment
    }

    fun onClickedContinue(view: View) {
        val b = binding ?: return
        // Null and "" both count as no choice.
        if (code.isNullOrEmpty()) {
            DialogManager().showWarningDialog(activity, "", activity.getString(R.string.select_shipping_method))
            return
        }
        // A hidden terms box never blocks continuing; only a visible, unticked one does.
        if (b.termsCheckBox.visibility == View.VISIBLE && !b.termsCheckBox.isChecked) {
            DialogManager().showWarningDialog(activity, "", activity.getString(R.string.warning_terms_condition))
            return
        }
        val fragment = PaymentMethod()
        // code is non-empty here because of the check above; the comment passed on is read from
        // inputField at the moment of the tap.
        fragment.setShippingInfo(code!!, b.inputField.text.toString())
        (activity as CheckoutActivity).replaceFragment(ViewIds.checkout_container, fragment, PaymentMethod::class.java.simpleName)
    }
}
