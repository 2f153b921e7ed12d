/*
 * Gson fills the whole home reply by key: scalar flags, the section order list, one list per
 * section, and the drawer's currency, language and footer data. The non-null Int and Boolean
 * fields start at 0 or false, and these values remain when a key is absent; every other field
 * stays null.
 */
package lorvilia.opencart.mobikul.model.gethomepage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the home page call: sections in home_sequence order and the drawer's data.
 */
class HomeDataModel : BaseModel() {
    /**
     * Nullable, unlike partner below, so an absent count stays null rather than becoming 0.
     */
    @SerializedName("cart")
    @Expose
    var cart: Int? = null

    @SerializedName("partner")
    @Expose
    var partner: Int = 0

    @SerializedName("partnerApproveRequired")
    @Expose
    var partnerApproveRequired: Boolean? = null

    @SerializedName("isGuestStatus")
    @Expose
    var isGuestStatus: Boolean = false

    /**
     * Plain Int with default 0, so an absent key cannot be told apart from a sent 0.
     */
    @SerializedName("gdprStatus")
    @Expose
    var gdprStatus: Int = 0

    @SerializedName("gdprNotificationStatus")
    @Expose
    var gdprNotificationStatus: Int = 0

    /**
     * Strings only; nothing here checks them against the list fields below.
     */
    @SerializedName("home_sequence")
    @Expose
    var home_sequence: ArrayList<String>? = null

    @SerializedName("banners")
    @Expose
    var banners: ArrayList<Banner>? = null

    @SerializedName("categories")
    @Expose
    var categories: ArrayList<Category>? = null

    @SerializedName("popular_product")
    @Expose
    var popular_product: ArrayList<Featured>? = null

    @SerializedName("best_product")
    @Expose
    var best_product: ArrayList<Featured>? = null

    @SerializedName("featured_product")
    @Expose
    var featured_product: ArrayList<Featured>? = null

    /**
     * latest_product and latestProducts are distinct keys with distinct shapes: this is a flat
     * Featured list, and the next field is a wrapper around gethomepage Product entries.
     */
    @SerializedName("latest_product")
    @Expose
    var latest_product: ArrayList<Featured>? = null

    @SerializedName("latestProducts")
    @Expose
    var latestProducts: LatestProducts? = null

    @SerializedName("carousel")
    @Expose
    var carousel: ArrayList<Carousel>? = null

    @SerializedName("modules")
    @Expose
    var modules: ArrayList<Modules>? = null

    @SerializedName("currencies")
    @Expose
    var currencies: Currencies? = null

    @SerializedName("languages")
    @Expose
    var languages: Languages? = null

    @SerializedName("footerMenu")
    @Expose
    var footerMenu: ArrayList<FooterMenu>? = null
}
