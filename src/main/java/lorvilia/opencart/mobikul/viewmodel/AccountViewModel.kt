package lorvilia.opencart.mobikul.viewmodel

import android.app.Activity
import lorvilia.opencart.mobikul.databinding.CheckoutFormBinding

/**
 * The register form's model (variable cartModel of CheckoutFormBinding): the screen and the form
 * it belongs to.
 */
class AccountViewModel(val activity: Activity, val binding: CheckoutFormBinding)
