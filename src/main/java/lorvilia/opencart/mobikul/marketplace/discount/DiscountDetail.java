/*
 * Declares no fields or methods, so it carries no data.
 */
package lorvilia.opencart.mobikul.marketplace.discount;

public final class DiscountDetail {
}
