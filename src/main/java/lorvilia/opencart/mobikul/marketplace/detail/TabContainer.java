/*
 * Holds the detail object of a tab, reached from AttributeTab.getTab, and leads on to DetailStub.
 */
package lorvilia.opencart.mobikul.marketplace.detail;

public final class TabContainer {

    @com.google.gson.annotations.SerializedName(value = "detail")
    private DetailStub detailStub;

    public final DetailStub getDetailStub() {
        return detailStub;
    }
}
