/*
 * Turns clicks on the home screen, its drawer and the account dashboard into navigation: most
 * methods start an activity with the extras that screen reads, closing the drawer first when the
 * click came from it. The owning screen hands in its drawer, binding and brand carousel through
 * the setters; until then the calls that use them do nothing or pass null. Wishlist and cart
 * clicks on a card go through ProductCardActions, whose callbacks update the tapped item and the
 * cart badge. Logout asks for confirmation, calls the server, then clears the stored customer keys
 * and restarts the app from the splash screen.
 */
package lorvilia.opencart.mobikul.handlers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import cn.pedant.SweetAlert.SweetAlertDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.AddrBookActivity
import lorvilia.opencart.mobikul.CreateAccountActivity
import lorvilia.opencart.mobikul.LoginActivity
import lorvilia.opencart.mobikul.MyDownloadsActivity
import lorvilia.opencart.mobikul.MyWishlistActivity
import lorvilia.opencart.mobikul.NotificationActivity
import lorvilia.opencart.mobikul.PointsAndTransactions
import lorvilia.opencart.mobikul.activity.AccountInfo
import lorvilia.opencart.mobikul.activity.DashBoard
import lorvilia.opencart.mobikul.activity.MyOrders
import lorvilia.opencart.mobikul.activity.NewsLetter
import lorvilia.opencart.mobikul.activity.OrderReturnView
import lorvilia.opencart.mobikul.marketplace.MarketPlaceHome
import lorvilia.opencart.mobikul.marketplace.SellerDashboard
import lorvilia.opencart.mobikul.marketplace.SellerOrderHistory
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.AddProduct
import lorvilia.opencart.mobikul.marketplace.addProduct.productList.ProductList
import lorvilia.opencart.mobikul.CategoryActivity
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.SplashScreen
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.activity.BrowerByBrands
import lorvilia.opencart.mobikul.data.Brand
import lorvilia.opencart.mobikul.data.DetailItem
import lorvilia.opencart.mobikul.databinding.MainActivityBinding
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel

/**
 * Clicks of the home screen: the drawer, the section "view all" links and the product cards.
 */
class MainActivityHandler(private val context: Context) {

    private var homeData: HomeDataModel? = null
    /**
     * Sent to BrowerByBrands as the "data" parcelable list; null until setCarouselData runs.
     */
    private var carouselData: ArrayList<Brand>? = null
    /**
     * Closed by the drawer entries; while null those entries still navigate but close nothing.
     */
    private var drawerLayout: DrawerLayout? = null
    private var layoutMode = 0
    /**
     * Holds the item that viewMore opens; viewMore does nothing while this is null.
     */
    private var binding: MainActivityBinding? = null

    fun setHomeData(homeData: HomeDataModel) {
        this.homeData = homeData
    }

    fun setCarouselData(carouselData: ArrayList<Brand>) {
        this.carouselData = carouselData
    }

    fun setDrawerLayout(drawerLayout: DrawerLayout) {
        this.drawerLayout = drawerLayout
    }

    fun setLayoutMode(layoutMode: Int) {
        this.layoutMode = layoutMode
    }

    fun setBinding(binding: MainActivityBinding) {
        this.binding = binding
    }

    /** Opens the product list of a home section: key is the server's list name, title the screen title. */
    fun viewAllProducts(key: String, title: String) {
        // Uses the same "ID" and "CATEGORY_NAME" extras that a category row sends, with the
        // section's list name in place of a category path.
        val intent = Intent(context, CategoryActivity::class.java)
        intent.putExtra("ID", key)
        intent.putExtra("CATEGORY_NAME", title)
        context.startActivity(intent)
    }

    /** "View all" of the brand carousel. */
    fun onClickViewAll(view: View) {
        val intent = Intent(context, BrowerByBrands::class.java)
        // If setCarouselData was never called, the extra is stored as null.
        intent.putParcelableArrayListExtra("data", carouselData)
        context.startActivity(intent)
    }

    /** "View all" in the drawer: the drawer closes and all categories show, as the bottom bar's Categories tab shows them. */
    fun onClickViewAll() {
        // The drawer closes first so it is not left over the categories page; outside MainActivity
        // the safe cast skips the tab click and only the drawer closes.
        drawerLayout?.closeDrawer(Gravity.START)
        (context as? lorvilia.opencart.mobikul.MainActivity)?.binding?.bottomNavigation?.categoryTab?.performClick()
    }

    fun onClickMenu() {
        drawerLayout?.closeDrawer(Gravity.START)
    }

    fun onClickGdpr(view: View, homeData: HomeDataModel?) {
        drawerLayout?.closeDrawer(Gravity.START)
    }

    fun onClickSellerProfile(view: View) {
        drawerLayout?.closeDrawer(Gravity.START)
        // The seller profile entry opens the marketplace home with no extras.
        open(MarketPlaceHome::class.java)
    }

    /** The become-a-seller form in a dialog; BecomeSellerRequest sends it and closes the dialog. */
    fun onClickBecomeSeller() {
        drawerLayout?.closeDrawer(Gravity.START)
        // The dialog is created here and handed to BecomeSellerRequest, so that handler can
        // dismiss it after sending.
        val dialog = android.app.Dialog(context)
        val form = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            android.view.LayoutInflater.from(context), lorvilia.opencart.mobikul.LayoutIds.become_a_seller, null, false)
        // Each opening binds a new BecomeSeller instance as the form's data, not one shared
        // between dialogs.
        form.setVariable(lorvilia.opencart.mobikul.BR.data, lorvilia.opencart.mobikul.model.becomeSellerModel.BecomeSeller())
        form.setVariable(lorvilia.opencart.mobikul.BR.handler, BecomeSellerRequest(context, dialog))
        // The form was inflated with no parent, so the dialog's content view supplies its layout
        // parameters.
        dialog.setContentView(form.root)
        dialog.show()
    }

    fun openProduct(view: View, item: DetailItem?) {
        // A card bound before its item arrives passes null, and then nothing opens.
        if (item == null) return
        val intent = Intent(context, ViewProductSimple::class.java)
        // The same two extra keys that ProductCardActions.open uses for the product page.
        intent.putExtra("idOfProduct", item.productId)
        intent.putExtra("nameOfProduct", item.name)
        context.startActivity(intent)
    }

    fun viewMore(view: View) {
        // Opens the binding's current item; does nothing before setBinding.
        binding?.let { openProduct(view, it.item) }
    }

    fun addToWishlist(view: View, item: DetailItem?) {
        // The callback runs only when the server reports no error and receives the flipped state;
        // findBinding finds the binding that owns the clicked view, and invalidateAll rebinds it
        // so the card shows the new state.
        if (item != null) ProductCardActions.toggleWishlist(context, item.productId, item.wishlistStatus) {
            item.wishlistStatus = it
            androidx.databinding.DataBindingUtil.findBinding<androidx.databinding.ViewDataBinding>(view)?.invalidateAll()
        }
    }

    fun addToCart(view: View, item: DetailItem?) {
        // A product with options only opens its page, and this callback never runs. Otherwise the
        // callback runs after a successful add, once the stored cart count has been updated.
        // toIntOrNull turns a stored "3" into 3 and anything non-numeric into null.
        if (item != null) ProductCardActions.addToCart(context, item.productId, item.name, item.hasOption) {
            // the home screen draws the cart badge from its home data's count
            lorvilia.opencart.mobikul.MainActivity.homeData?.cart = lorvilia.opencart.mobikul.dialog.ConfigHelper.getCartCount(context, AppKeys.cartItemsKey).toIntOrNull()
            (context as? Activity)?.invalidateOptionsMenu()
        }
    }

    // Account dashboard entries (AccountDashboardBinding).

    private fun open(screen: Class<*>, extras: Intent.() -> Unit = {}) {
        // extras runs with the new Intent as its receiver, so callers can write putExtra directly;
        // the default adds nothing.
        context.startActivity(Intent(context, screen).apply(extras))
    }

    fun onClickLogin(view: View) = open(LoginActivity::class.java)

    fun onClickSignUp(view: View) = open(CreateAccountActivity::class.java)

    fun onClickWishlist(view: View) = open(MyWishlistActivity::class.java)

    fun onClickAddressBook(view: View) = open(AddrBookActivity::class.java)

    fun onClickMyOrders(view: View) = open(MyOrders::class.java)

    fun onClickNotification(view: View) = open(NotificationActivity::class.java)

    /** Account information: the tabs of addresses, orders and reviews. */
    fun onClickDashBoard(view: View) = open(DashBoard::class.java)

    /** The account form with the customer's details. */
    fun onClickEditAccountInformation(view: View) = open(AccountInfo::class.java)

    /** The account form asking for the current and a new password. */
    fun onClickChangePassword(view: View) = open(AccountInfo::class.java) { putExtra("changePassword", true) }

    /** The newsletter entry. */
    fun onClickMiscItem() = open(NewsLetter::class.java)

    fun onClickDownloadProducts(view: View) = open(MyDownloadsActivity::class.java)

    /**
     * The "Points" extra set to true selects the points view.
     */
    fun onClickReward(view: View) = open(PointsAndTransactions::class.java) { putExtra("Points", true) }

    /** PointsAndTransactions shows the transactions when its extras lack "Points". */
    fun onClickTransaction(view: View) = open(PointsAndTransactions::class.java) { putExtra("Transactions", true) }

    fun onClickOrderReturn(view: View) = open(OrderReturnView::class.java)

    fun onClickAddProduct(view: View) = open(AddProduct::class.java)

    fun onClickProductList(view: View) = open(ProductList::class.java)

    fun onClickSellerDashboard(view: View) = open(SellerDashboard::class.java)

    fun onClickSellerOrder(view: View) = open(SellerOrderHistory::class.java)

    /**
     * After confirmation the shop logs the customer out of the session; the stored customer data
     * is cleared and the app starts again from the splash screen.
     */
    fun onClickLogout(view: View) {
        // Nothing is sent until the user confirms; the No button has no listener of its own.
        SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
            .setTitleText(context.getString(R.string.logout_title))
            .setContentText(context.getString(R.string.logout_msg))
            .setCancelText(context.getString(R.string.no))
            .setConfirmText(context.getString(R.string.yes))
            .setConfirmClickListener { dialog ->
                dialog.dismissWithAnimation()
                // Both callbacks dismiss the loading dialog, so it stays up until the server
                // answers or the call fails.
                DialogManager().showLoadingDialog(context)
                ApiClient.customerLogout(context, ErrorCallback(object : Callback<BaseModel> {
                    override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
                        DialogManager.dismissDialog()
                        // A missing body or a non-zero error leaves the local login in place; only
                        // error 0 goes on to clear the data.
                        if (response.body()?.error != 0) return
                        // Only the login, identity and seller keys are removed; other entries in
                        // these preferences stay. The cart count is set to "0" rather than
                        // removed, so later reads get zero.
                        context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).edit()
                            .remove(AppKeys.isLoggedInKey)
                            .remove(AppKeys.customerIdKey)
                            .remove(AppKeys.customerNameKey)
                            .remove(AppKeys.customerEmailKey)
                            .remove(AppKeys.isSellerKey)
                            .putString(AppKeys.cartItemsKey, "0")
                            .apply()
                        (context as? Activity)?.finish()
                        // The current activity finishes first so back does not return to it; the
                        // splash screen then starts the app over.
                        context.startActivity(Intent(context, SplashScreen::class.java))
                    }

                    // On failure the stored data is kept and the user stays on this screen.
                    override fun onFailure(call: Call<BaseModel>, t: Throwable) {
                        DialogManager.dismissDialog()
                    }
                }, context))
            }
            .show()
    }
}
