/*
 * Empty final class that declares no fields or methods.
 */
package lorvilia.opencart.mobikul.marketplace.special;

public final class SpecialOption {
}
