/*
 * Type that SellerTabs parses from its tab object.
 */
package lorvilia.opencart.mobikul.marketplace.tabs;

public final class TabItem {

    public TabSection getSection(){throw null;}
}
