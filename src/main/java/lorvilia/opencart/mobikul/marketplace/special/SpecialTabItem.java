package lorvilia.opencart.mobikul.marketplace.special;

/**
 * Value of the "tab" key in SpecialTab.
 */
public final class SpecialTabItem {

    public SpecialOption getOption(){throw null;}
}
