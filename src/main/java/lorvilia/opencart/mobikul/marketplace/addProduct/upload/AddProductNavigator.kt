/*
 * Starts each screen of the add-product flow from the one Context it holds, building a plain
 * explicit Intent per screen and starting it at once. The Discount screen is reached two ways:
 * openDiscount sends no extras, and openSpecialDiscount adds a "Special" string extra. openNone
 * starts nothing.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.upload

import android.content.Context
import android.content.Intent
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Attribute
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Data
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Discount
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.General
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Images
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Links
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Option

/**
 * No Intent here sets FLAG_ACTIVITY_NEW_TASK, so the context passed in should be an Activity for
 * startActivity to work.
 */
class AddProductNavigator(private val context: Context) {

    fun openAttributes() {
        val activityIntent = Intent(context, Attribute::class.java)
        context.startActivity(activityIntent)
    }

    fun openData() {
        val activityIntent = Intent(context, Data::class.java)
        context.startActivity(activityIntent)
    }

    fun openDiscount() {
        val activityIntent = Intent(context, Discount::class.java)
        context.startActivity(activityIntent)
    }

    fun openNone() {}

    fun openGeneral() {
        val activityIntent = Intent(context, lorvilia.opencart.mobikul.marketplace.addProduct.activity.General::class.java)
        context.startActivity(activityIntent)
    }

    fun openImages() {
        val activityIntent = Intent(context, Images::class.java)
        context.startActivity(activityIntent)
    }

    fun openLinks() {
        val activityIntent = Intent(context, Links::class.java)
        context.startActivity(activityIntent)
    }

    fun openOption() {
        val activityIntent = Intent(context, Option::class.java)
        context.startActivity(activityIntent)
    }

    fun openSpecialDiscount() {
        val activityIntent = Intent(context, Discount::class.java)
        // This is the only difference from openDiscount, so the receiving screen can tell the two
        // entries apart by whether this extra is present.
        activityIntent.putExtra("Special", "special")
        context.startActivity(activityIntent)
    }

}
