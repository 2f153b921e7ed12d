package lorvilia.opencart.mobikul.store

import androidx.databinding.BaseObservable

/**
 * What the customer types into the contact form; the enquiry, cleared once it is sent, is shown
 * again by the bound form.
 */
class ContactUsForm : BaseObservable() {
    var name: String? = null
    var email: String? = null
    var enquiry: String? = null
        set(value) {
            field = value
            notifyChange()
        }
}
