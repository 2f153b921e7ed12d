/*
 * Expands and collapses the details section of an ordered product's summary row. Before showing
 * the section it fills in the model, unit price and first option from the order data.
 */
package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.view.View
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.databinding.OrderSummaryBinding
import lorvilia.opencart.mobikul.data.OrderSummary

/**
 * To handle expanding behaviour of product layout of order
 */
class ProductDetailsToggle(private val context: Context, private val productLayoutBinding: OrderSummaryBinding) {
    /**
     * Each call flips the flag. When true, the details are filled, shown and the flag cleared.
     * When false, they are hidden and the flag set.
     */
    fun toggleDetails(v: View, orderModel: OrderSummary) {
        if (expanded) {
            productLayoutBinding.model.text = context.resources.getString(R.string.model) + ": " + orderModel.modelName
            productLayoutBinding.unit.text = context.resources.getString(R.string.unit_price) + ": " + orderModel.unitPrice
            // Only the first option's value is shown, and options must be non-null.
            val optionText = context.resources.getString(R.string.select_option) + ": " +
                    if (orderModel.options!!.size != 0) orderModel.options!![0].value else ""
            // With an empty list the option row is hidden and optionText goes unused.
            if (orderModel.options!!.size == 0) {
                productLayoutBinding.optionLayout.visibility = View.GONE
            } else {
                productLayoutBinding.optionLayout.text = optionText
            }
            productLayoutBinding.detailsLayout.visibility = View.VISIBLE
            expanded = false
        } else {
            productLayoutBinding.detailsLayout.visibility = View.GONE
            expanded = true
        }
    }

    companion object {
        /**
         * Kept in the companion, so one flag is shared by every instance rather than held per row.
         * It starts true, so the first tap expands.
         */
        private var expanded = true
    }
}
