package lorvilia.opencart.mobikul.data

/**
 * One row of the address book; defaultAddressId is the id of the customer's default address.
 */
class AddressItem(
    var addressId: String?,
    var value: String,
    var defaultAddressId: String?
)
