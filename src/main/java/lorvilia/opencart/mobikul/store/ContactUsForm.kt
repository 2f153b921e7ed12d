package lorvilia.opencart.mobikul.store

/**
 * What the customer types into the contact form.
 */
class ContactUsForm {
    var name: String? = null
    var email: String? = null
    var enquiry: String? = null
}
