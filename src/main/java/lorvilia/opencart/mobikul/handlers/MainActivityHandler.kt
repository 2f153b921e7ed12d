package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import lorvilia.opencart.mobikul.CategoryActivity
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.activity.BrowerByBrands
import lorvilia.opencart.mobikul.data.Brand
import lorvilia.opencart.mobikul.data.DetailItem
import lorvilia.opencart.mobikul.databinding.MainActivityBinding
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
    }

    fun onClickBecomeSeller() {
        drawerLayout?.closeDrawer(Gravity.START)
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
}
