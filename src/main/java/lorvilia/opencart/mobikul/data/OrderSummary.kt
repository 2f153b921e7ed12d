package lorvilia.opencart.mobikul.data

/**
 * One product of an order, as its card shows it: name, image, price and quantity, and the details
 * ProductDetailsToggle expands (model, unit price, the chosen options).
 */
class OrderSummary(
    var name: String?,
    var image: String?,
    var price: String?,
    var quantity: String?,
    var modelName: String?,
    var unitPrice: String?,
    var options: List<Option>?
) {
    /** A chosen option: its name and the value chosen. */
    class Option(var name: String?, var value: String?)
}
