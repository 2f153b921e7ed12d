/*
 * Converts home-page model lists into item lists and installs the matching adapter and layout on a
 * RecyclerView or ViewPager. loadImageSpec is the one function here registered as a data-binding
 * adapter, under the attribute imageUrlSpec. The carousel, currency, language and both category
 * setters do their work through Handler().postDelayed with delays from 100 to 400 ms. They must
 * therefore be called on a thread with a Looper, and the list is read and the view changed only
 * when that message runs. The footer, featured and banner setters act at once. Many model fields
 * are read with !!, so a null there throws NullPointerException, inside the delayed message for
 * the posted setters.
 */
@file:JvmName("ListBindings")

package lorvilia.opencart.mobikul.dialog

import android.os.Handler
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import lorvilia.opencart.mobikul.adapter.BannerPagerAdapter
import lorvilia.opencart.mobikul.adapter.BrandAdapter
import lorvilia.opencart.mobikul.adapter.CurrencyAdapter
import lorvilia.opencart.mobikul.adapter.FooterMenuAdapter
import lorvilia.opencart.mobikul.adapter.LanguageAdapter
import lorvilia.opencart.mobikul.adapter.LeftNavAdapter
import lorvilia.opencart.mobikul.adapter.LeftNavAdapter3
import lorvilia.opencart.mobikul.adapter.ProductGridAdapter
import lorvilia.opencart.mobikul.store.StoreInfo
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.helper.setupGridLayout
import lorvilia.opencart.mobikul.helper.setupLinearLayout
import lorvilia.opencart.mobikul.data.BannerItem
import lorvilia.opencart.mobikul.data.Brand
import lorvilia.opencart.mobikul.data.CategoryItem
import lorvilia.opencart.mobikul.data.CurrencyItem
import lorvilia.opencart.mobikul.data.DetailItem
import lorvilia.opencart.mobikul.data.LanguageItem
import lorvilia.opencart.mobikul.model.gethomepage.Banner
import lorvilia.opencart.mobikul.model.gethomepage.Carousel
import lorvilia.opencart.mobikul.model.gethomepage.Category
import lorvilia.opencart.mobikul.model.gethomepage.Currencies
import lorvilia.opencart.mobikul.model.gethomepage.Featured
import lorvilia.opencart.mobikul.model.gethomepage.FooterMenu
import lorvilia.opencart.mobikul.model.gethomepage.Languages

fun setFooterMenuAdapter(
    recyclerView: RecyclerView?,
    footerMenuList: ArrayList<FooterMenu>?
) {
    // A null view, a null list or an empty list leaves any existing adapter in place.
    if (recyclerView != null && footerMenuList != null) {
        if (footerMenuList.size != 0) {
            recyclerView.adapter = FooterMenuAdapter(recyclerView.context!!, footerMenuList)
            recyclerView.setupLinearLayout(recyclerView.context, 1)
        }
    }
}

fun setCarouselAdapter(
    recyclerView: RecyclerView,
    carouselList: ArrayList<Carousel>?
) {

    // Handler() binds to the calling thread's Looper. The body runs there after 100 ms and reads
    // carouselList at that moment, not at the call.
    Handler().postDelayed({
        if (carouselList != null) {
            if (carouselList.size != 0) {
                var list = ArrayList<Brand>()
                // title, image and link must all be non-null. One null among them throws
                // NullPointerException on the Looper thread, not in the caller.
                carouselList.forEach { carousel ->
                    list.add(
                        Brand(
                            carousel.title!!,
                            carousel.image!!,
                            carousel.link!!,
                            carousel.dominantColor
                        )
                    )
                }
                recyclerView.adapter = BrandAdapter(recyclerView.context, list)
                recyclerView.setupLinearLayout(recyclerView.context, 0)
            }
        }
    }, 100)
}

fun setCurrencyAdapter(
    recyclerView: RecyclerView,
    currencyList: Currencies?
) {
    Handler().postDelayed({
        // A null currencyList or null currencies still installs an adapter, with an empty list,
        // replacing whatever the view showed.
        var list = ArrayList<CurrencyItem>()
        // Every item carries the container's code next to the currency's own title and code.
        // code!! is evaluated only when there is at least one currency.
        currencyList?.currencies?.forEach { currency ->
            list.add(
                CurrencyItem(
                    currencyList.code!!,
                    currency.title,
                    currency.code
                )
            )
        }
        recyclerView.adapter = CurrencyAdapter(recyclerView.context, list)
        recyclerView.setupLinearLayout(recyclerView.context, 1)
    }, 300)
}

fun setFeaturedAdapter(
    recyclerView: RecyclerView,
    featuredList: ArrayList<Featured>?
) {
    // A null list still resets the adapter with an empty list; only an empty list is skipped.
    if (featuredList == null || featuredList.size != 0) {
        val list = ArrayList<DetailItem>()
        // Runs synchronously, so a null name, formattedSpecial, hasOption or wishlist_status
        // throws straight to the caller.
        featuredList?.forEach { featured ->
            list.add(
                DetailItem(
                    featured.thumb,
                    featured.price,
                    featured.name!!,
                    featured.productId,
                    featured.special,
                    featured.formattedSpecial!!,
                    featured.hasOption!!,
                    featured.wishlist_status!!,
                    featured.dominantColor,
                    featured.isAr
                )
            )
        }
        recyclerView.adapter = ProductGridAdapter(recyclerView.context!!, list, 2)
        recyclerView.setupGridLayout(recyclerView.context, 2)
    }
}

fun setLanguageAdapter(
    recyclerView: RecyclerView,
    languageList: Languages?
) {

    // Follows setCurrencyAdapter with a 200 ms delay. Each LanguageItem pairs the container's code
    // with one language's name, code and image, and when there are no languages an empty adapter
    // replaces the old one.
    Handler().postDelayed({
        var list = ArrayList<LanguageItem>()
        languageList?.languages?.forEach { language ->
            list.add(
                LanguageItem(
                    languageList.code!!,
                    language.name,
                    language.code,
                    language.image
                )
            )
        }
        recyclerView.adapter = LanguageAdapter(recyclerView.context, list)
        recyclerView.setupLinearLayout(recyclerView.context, 1)
    }, 200)
}

fun setCategoryAdapter(
    recyclerView: RecyclerView,
    categoryList: List<Category>?
) {
    // Runs after 400 ms, the longest delay here. A null categoryList installs an empty
    // LeftNavAdapter. Each item takes dominantColorIcon as its colour, where
    // setCategoryGridAdapter uses dominantColor.
    Handler().postDelayed({
        var list = ArrayList<CategoryItem>()
        categoryList?.forEach { category ->
            list.add(
                CategoryItem(
                    category.name!!,
                    category.path,
                    category.image,
                    category.icon,
                    category.dominantColorIcon,
                    category.childStatus
                )
            )
        }
        recyclerView.adapter = LeftNavAdapter(list, recyclerView.context)
        recyclerView.setupLinearLayout(recyclerView.context, 1)
    }, 400)
}

fun setBannerAdapter(
    viewPager: ViewPager,
    bannerList: ArrayList<Banner>?
) {
    // A null or empty list leaves the pager's adapter and size unchanged.
    if (bannerList != null) {
        if (bannerList.size != 0) {
            val list = ArrayList<BannerItem>()
            bannerList.forEach { banner ->
                list.add(
                    BannerItem(
                        banner.image,
                        banner.type,
                        banner.title,
                        banner.link,
                        banner.dominantColor
                    )
                )
            }
            viewPager.adapter = BannerPagerAdapter(list,viewPager.context)
            // The pager is sized to the full screen width and half of it in height, so a 1080 px
            // screen gives 1080 x 540. These LinearLayout.LayoutParams replace the existing ones.
            val width = AppUtils.getScreenWidth()
            val height = AppUtils.getScreenWidth() / 2
            viewPager.layoutParams = LinearLayout.LayoutParams(width, height)
            // With clipToPadding off, pages can draw into the pager's padding. setPageMargin(20)
            // puts 20 pixels between pages.
            viewPager.clipToPadding = false
            viewPager.setPageMargin(20)
        }
    }
}
/**
 * Runs for views whose layout sets imageUrlSpec. If StoreInfo is null or any of image, image_width
 * or image_height is blank, the view is left as it is.
 */
@BindingAdapter("imageUrlSpec")
fun loadImageSpec(imageView: ImageView, imageData: StoreInfo?) {
    imageData?.let {
        if (it.image.isNotBlank() && it.image_width.isNotBlank() && it.image_height.isNotBlank()) {
            val density = imageView.context.resources.displayMetrics.density
            // image_width and image_height are dp strings: "100" at density 2.0 becomes 200 px. A
            // non-integer value such as "100.5" throws NumberFormatException.
            val targetWidth = (it.image_width.toInt() * density).toInt()
            val targetHeight = (it.image_height.toInt() * density).toInt()
            imageView.layoutParams.width = targetWidth
            imageView.layoutParams.height = targetHeight
            // Loads with source disk caching and no animation, and sets no placeholder.
            Glide.with(imageView.context)
                .load(it.image).apply {
                    diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    dontAnimate()
                }
                .into(imageView)
        }
    }
}
fun setCategoryGridAdapter(
    recyclerView: RecyclerView,
    categroryList: List<Category>?
) {
    // After 100 ms this installs LeftNavAdapter3 and passes 0 to setupLinearLayout, as
    // setCarouselAdapter does, where setCategoryAdapter passes 1. Items take dominantColor rather
    // than dominantColorIcon.
    Handler().postDelayed({
        var list = ArrayList<CategoryItem>()
        categroryList?.forEach { categroy ->
            list.add(
                CategoryItem(
                    categroy.name!!,
                    categroy.path,
                    categroy.image,
                    categroy.icon,
                    categroy.dominantColor,
                    categroy.childStatus
                )
            )
        }
        recyclerView.adapter = LeftNavAdapter3(list, recyclerView.context)
        recyclerView.setupLinearLayout(recyclerView.context, 0)
    }, 100)
}
