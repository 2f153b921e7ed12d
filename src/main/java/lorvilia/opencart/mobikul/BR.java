/*
 * Integer ids, one per name, that the app's bindings use for their layout variables. A binding
 * told to set a variable receives one of these numbers together with the value, so no two names
 * may share a number, while gaps between the numbers do no harm.
 */
package lorvilia.opencart.mobikul;

/** Binding variable ids, as the data binding compiler would generate them. permission (41) and actions (52)
  * keep the numbers that marketplace/binding/SellerDetailBinding.java writes as literals. */
public class BR {
    /**
     * 0 is the data binding library's id for all properties at once, as when an observable calls
     * notifyChange, so no layout variable may take it.
     */
    public static final int _all = 0;
    public static final int balance = 1;
    public static final int bank_account_name = 2;
    public static final int bank_account_number = 3;
    public static final int bank_branch_number = 4;
    public static final int bank_name = 5;
    public static final int bank_swift_code = 6;
    public static final int cartHandler = 7;
    public static final int category = 8;
    public static final int clickHandler = 9;
    public static final int data = 10;
    public static final int description = 11;
    public static final int handler = 12;
    public static final int handlers = 13;
    public static final int homeData = 14;
    public static final int item = 15;
    public static final int loggedIn = 16;
    public static final int login = 17;
    public static final int mainActivityHandler = 18;
    public static final int mainHandler = 19;
    public static final int message = 20;
    public static final int model = 21;
    public static final int navModel = 22;
    public static final int otp = 23;
    public static final int productDetail = 24;
    public static final int productModel = 25;
    public static final int seller = 26;
    public static final int shopName = 27;
    public static final int strAddWalletBalance = 28;
    public static final int strPassword = 29;
    public static final int strTransferWalletMoney = 30;
    public static final int timer = 31;
    public static final int viewModel = 32;
    public static final int walletMoneyInfo = 33;
    public static final int warning = 34;
    public static final int permission = 41;
    public static final int actions = 52;
    /**
     * From here the numbers continue after actions with 53 and 54, then jump to the run 122
     * through 129; each number still belongs to a single name.
     */
    public static final int entity = 53;
    public static final int searchHandler = 54;
    public static final int sellerModel = 122;
    public static final int productItem = 123;
    public static final int partner = 124;
    public static final int product = 125;
    public static final int sellerProfile = 126;
    public static final int profile = 127;
    public static final int productListener = 128;
    /**
     * enabled, at 129, is the highest id here, so a new name needs a number not already taken,
     * e.g. 130.
     */
    public static final int enabled = 129;
}
