package lorvilia.opencart.mobikul.marketplace.detail;

/**
 * Has no fields, so parsing the tab key fills nothing into it.
 */
public final class TabContainer {

    // Always fails with a NullPointerException.
    public final DetailStub getDetailStub() {
        throw null;
    }
}
