/*
 * Holds a product's name, description, meta tag and tag texts, plus a language id, for data
 * binding. Each setter except languageId's stores the new value first and then calls
 * notifyPropertyChanged with a fixed binding id, so bound views read the updated field.
 */
package lorvilia.opencart.mobikul.marketplace.productdescription

import androidx.databinding.BaseObservable

class ProductDescription : BaseObservable() {
    var productName = ""
        set(value) {
            field = value
            notifyPropertyChanged(85)
        }

    var description = ""
        set(value) {
            field = value
            notifyPropertyChanged(45)
        }

    var metaTagKeyDescription = ""
        set(value) {
            field = value
            notifyPropertyChanged(73)
        }

    var metaTagKeywords = ""
        set(value) {
            field = value
            notifyPropertyChanged(74)
        }

    var metaTagTitle = ""
        set(value) {
            field = value
            notifyPropertyChanged(75)
        }

    var productTag = ""
        set(value) {
            field = value
            notifyPropertyChanged(86)
        }

    /**
     * Has no custom setter, so changing it notifies no observer and bound views keep the old value
     * until some other change refreshes them.
     */
    var languageId: String? = ""
}
