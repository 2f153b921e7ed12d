/*
 * Four int constants rising with name order, 2131689473 to 2131689477; 2131689476 belongs to none
 * of them.
 */
package lorvilia.opencart.mobikul;

public final class MipmapIds {
    public static final int ic_launcher = 2131689473;
    public static final int ic_launcher_foreground = 2131689474;
    public static final int ic_launcher_round = 2131689475;
    public static final int ic_search = 2131689477;
}
