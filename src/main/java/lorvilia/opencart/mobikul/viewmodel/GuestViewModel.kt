package lorvilia.opencart.mobikul.viewmodel

/**
 * The guest details form's model (fragment_guest). The form's values are read from its views by
 * CheckoutHandler4 when it is sent; the chosen country and zone live in the handler.
 */
class GuestViewModel
