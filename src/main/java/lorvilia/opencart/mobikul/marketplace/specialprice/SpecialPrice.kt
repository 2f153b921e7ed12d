/*
 * Holds quantity, priority, price, customer group and start and end dates as strings for data
 * binding. Each setter except customerGroupId's assigns the field before calling
 * notifyPropertyChanged with its own fixed binding id, so observers read the new value.
 */
package lorvilia.opencart.mobikul.marketplace.specialprice

import androidx.databinding.BaseObservable

class SpecialPrice : BaseObservable() {

    var quantity: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(87)
        }

    var priority: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(84)
        }

    var price: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(83)
        }

    /**
     * Unlike customerGroup, setting this raises no change notification, so views bound to it are
     * not refreshed.
     */
    var customerGroupId: String = ""

    var customerGroup: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(40)
        }

    var dateEnd: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(42)
        }

    var dateStarted: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(43)
        }
}
