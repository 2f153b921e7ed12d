package lorvilia.opencart.mobikul

/**
 * The details of a product in ProductDetails; no member of it is read.
 */
class ProductInfo
