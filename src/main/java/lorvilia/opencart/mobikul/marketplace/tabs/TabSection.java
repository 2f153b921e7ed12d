/*
 * Empty final type that TabItem.getSection declares as its return type.
 */
package lorvilia.opencart.mobikul.marketplace.tabs;

public final class TabSection {
}
