package lorvilia.opencart.mobikul.marketplace.detail;

/**
 * Has no fields or methods, so instances carry no data.
 */
public final class DetailStub {
}
