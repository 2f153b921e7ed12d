/*
 * Ten int compile-time constants that readers' classes inline. They run without gaps from
 * 2131623936 to 2131623945 in name order, and none equals a value in the other two classes.
 */
package lorvilia.opencart.mobikul;

public final class MenuIds {
    public static final int add_prouduct_menu = 2131623936;
    public static final int add_source_menu = 2131623937;
    public static final int bottom_menu = 2131623938;
    public static final int customer_menu = 2131623939;
    public static final int home_menu = 2131623940;
    public static final int main = 2131623941;
    public static final int return_data = 2131623942;
    public static final int save_product = 2131623943;
    public static final int search_results = 2131623944;
    public static final int view_my_return = 2131623945;
}
