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
    private var carouselData: ArrayList<Brand>? = null
    private var drawerLayout: DrawerLayout? = null
    private var layoutMode = 0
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
        val intent = Intent(context, CategoryActivity::class.java)
        intent.putExtra("ID", key)
        intent.putExtra("CATEGORY_NAME", title)
        context.startActivity(intent)
    }

    /** "View all" of the brand carousel. */
    fun onClickViewAll(view: View) {
        val intent = Intent(context, BrowerByBrands::class.java)
        intent.putParcelableArrayListExtra("data", carouselData)
        context.startActivity(intent)
    }

    /** "View all" in the drawer: the categories are listed in the drawer itself, so it stays open at the start side. */
    fun onClickViewAll() {
        drawerLayout?.openDrawer(Gravity.START)
    }

    fun onClickMenu() {
        drawerLayout?.closeDrawer(Gravity.START)
    }

    fun onClickGdpr(view: View, homeData: HomeDataModel?) {
        drawerLayout?.closeDrawer(Gravity.START)
    }

    fun onClickSellerProfile(view: View) {
        drawerLayout?.closeDrawer(Gravity.START)
        open("marketplace.MarketPlaceHome")
    }

    /** The become-a-seller form in a dialog; BecomeSellerRequest sends it and closes the dialog. */
    fun onClickBecomeSeller() {
        drawerLayout?.closeDrawer(Gravity.START)
        val dialog = android.app.Dialog(context)
        val form = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            android.view.LayoutInflater.from(context), lorvilia.opencart.mobikul.LayoutIds.become_a_seller, null, false)
        form.setVariable(lorvilia.opencart.mobikul.BR.data, lorvilia.opencart.mobikul.model.becomeSellerModel.BecomeSeller())
        form.setVariable(lorvilia.opencart.mobikul.BR.handler, BecomeSellerRequest(context, dialog))
        dialog.setContentView(form.root)
        dialog.show()
    }

    fun openProduct(view: View, item: DetailItem?) {
        if (item == null) return
        val intent = Intent(context, ViewProductSimple::class.java)
        intent.putExtra("idOfProduct", item.productId)
        intent.putExtra("nameOfProduct", item.name)
        context.startActivity(intent)
    }

    fun viewMore(view: View) {
        binding?.let { openProduct(view, it.item) }
    }

    fun addToWishlist(view: View, item: DetailItem?) {
        openProduct(view, item)
    }

    fun addToCart(view: View, item: DetailItem?) {
        openProduct(view, item)
    }

    // Account dashboard entries (AccountDashboardBinding).

    // The account screens are started by name, so the home screen builds without them.
    private fun open(screen: String, extras: Intent.() -> Unit = {}) {
        context.startActivity(Intent().setClassName(context, "lorvilia.opencart.mobikul.$screen").apply(extras))
    }

    fun onClickLogin(view: View) = open("LoginActivity")

    fun onClickSignUp(view: View) = open("CreateAccountActivity")

    fun onClickWishlist(view: View) = open("MyWishlistActivity")

    fun onClickAddressBook(view: View) = open("AddrBookActivity")

    fun onClickMyOrders(view: View) = open("activity.MyOrders")

    fun onClickNotification(view: View) = open("NotificationActivity")

    /** Account information: the tabs of addresses, orders and reviews. */
    fun onClickDashBoard(view: View) = open("activity.DashBoard")

    /** The account form with the customer's details. */
    fun onClickEditAccountInformation(view: View) = open("activity.AccountInfo")

    /** The account form asking for the current and a new password. */
    fun onClickChangePassword(view: View) = open("activity.AccountInfo") { putExtra("changePassword", true) }

    /** The newsletter entry. */
    fun onClickMiscItem() = open("activity.NewsLetter")

    fun onClickDownloadProducts(view: View) = open("MyDownloadsActivity")

    fun onClickReward(view: View) = open("PointsAndTransactions") { putExtra("Points", true) }

    /** PointsAndTransactions shows the transactions when its extras lack "Points". */
    fun onClickTransaction(view: View) = open("PointsAndTransactions") { putExtra("Transactions", true) }

    fun onClickOrderReturn(view: View) = open("activity.OrderReturnView")

    fun onClickAddProduct(view: View) = open("marketplace.addProduct.activity.AddProduct")

    fun onClickProductList(view: View) = open("marketplace.addProduct.productList.ProductList")

    fun onClickSellerDashboard(view: View) = open("marketplace.SellerDashboard")

    fun onClickSellerOrder(view: View) = open("marketplace.SellerOrderHistory")

    /**
     * After confirmation the shop logs the customer out of the session; the stored customer data
     * is cleared and the app starts again from the splash screen.
     */
    fun onClickLogout(view: View) {
        SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
            .setTitleText(context.getString(R.string.logout_title))
            .setContentText(context.getString(R.string.logout_msg))
            .setCancelText(context.getString(R.string.no))
            .setConfirmText(context.getString(R.string.yes))
            .setConfirmClickListener { dialog ->
                dialog.dismissWithAnimation()
                DialogManager().showLoadingDialog(context)
                ApiClient.customerLogout(context, ErrorCallback(object : Callback<BaseModel> {
                    override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
                        DialogManager.dismissDialog()
                        if (response.body()?.error != 0) return
                        context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).edit()
                            .remove(AppKeys.isLoggedInKey)
                            .remove(AppKeys.customerIdKey)
                            .remove(AppKeys.customerNameKey)
                            .remove(AppKeys.customerEmailKey)
                            .remove(AppKeys.isSellerKey)
                            .putString(AppKeys.cartItemsKey, "0")
                            .apply()
                        (context as? Activity)?.finish()
                        context.startActivity(Intent(context, SplashScreen::class.java))
                    }

                    override fun onFailure(call: Call<BaseModel>, t: Throwable) {
                        DialogManager.dismissDialog()
                    }
                }, context))
            }
            .show()
    }
}
