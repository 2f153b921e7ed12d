package lorvilia.opencart.mobikul.model.becomeSellerModel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import lorvilia.opencart.mobikul.BR

/**
 * The become-a-seller form: the shop name and its description, bound two-way to the form.
 */
class BecomeSeller : BaseObservable() {
    @get:Bindable
    var shopName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.shopName)
        }

    @get:Bindable
    var description: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.description)
        }
}
