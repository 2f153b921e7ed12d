/*
 * Translates between layout resource ids and the tag strings on the root views of the marketplace
 * layouts, and builds the matching binding object for a tagged root. getDataBinder checks that the
 * root's tag equals the expected "layout/<name>_0" string before constructing a binding.
 * getLayoutId does the reverse lookup from tag to id, so the two switches must list the same
 * pairs. Several layouts map to classes whose names differ from the layout, and a few classes come
 * from other packages. No variable names and no further mappers are exposed.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the marketplace layouts to their hand-written binding classes (as the data binding
 * compiler would generate it); the app's mapper lists it among its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * There are three outcomes: null when the view has no tag or the layout id is unknown, a
     * binding when the tag matches, and an exception when the id is known but the tag differs. For
     * example, contact_us_mp with tag "layout/contact_us_mp_0" yields a ContactUsBinding, while
     * the same id with any other tag reaches the throw after the switch.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // An untagged root gets null here rather than the exception reserved for a mismatching
        // tag.
        if (tag == null) return null;
        // Each case calls equals on the literal, so a tag that is not a String simply fails the
        // check and ends in the exception.
        switch (layoutId) {
            // Every case follows the same pattern: the expected tag is "layout/" plus the layout
            // name plus "_0", the same string getLayoutId maps back to this id.
            case R.layout.activity_market_place_home:
                if ("layout/activity_market_place_home_0".equals(tag)) return new ActivityMarketPlaceHomeBinding(component, view);
                break;
            case R.layout.long_time_sellers:
                if ("layout/long_time_sellers_0".equals(tag)) return new LongTimeSellersBinding(component, view);
                break;
            case R.layout.card_view_for_seller:
                if ("layout/card_view_for_seller_0".equals(tag)) return new CardViewForSellerBinding(component, view);
                break;
            // activity_seller_list is built as SellerListBinding, not as a class named after the
            // layout; renaming either side must keep this pairing.
            case R.layout.activity_seller_list:
                if ("layout/activity_seller_list_0".equals(tag)) return new SellerListBinding(component, view);
                break;
            case R.layout.seller_list_layout:
                if ("layout/seller_list_layout_0".equals(tag)) return new SellerListLayoutBinding(component, view);
                break;
            case R.layout.activity_latest_product_list:
                if ("layout/activity_latest_product_list_0".equals(tag)) return new LatestProductListBinding(component, view);
                break;
            case R.layout.latest_product_list_layout:
                if ("layout/latest_product_list_layout_0".equals(tag)) return new LatestProductListLayoutBinding(component, view);
                break;
            case R.layout.seller_profile:
                if ("layout/seller_profile_0".equals(tag)) return new SellerProfileBinding(component, view);
                break;
            case R.layout.seller_profile_about:
                if ("layout/seller_profile_about_0".equals(tag)) return new SellerProfileAboutBinding(component, view);
                break;
            // review_rating_layout_mp and review_rating_layout further down are distinct layouts
            // with distinct binding classes, ReviewRatingLayoutBinding and
            // ReviewRatingBindingImpl.
            case R.layout.review_rating_layout_mp:
                if ("layout/review_rating_layout_mp_0".equals(tag)) return new ReviewRatingLayoutBinding(component, view);
                break;
            case R.layout.fragment_whats_new:
                if ("layout/fragment_whats_new_0".equals(tag)) return new FragmentWhatsNewBinding(component, view);
                break;
            case R.layout.seller_latest_product_view:
                if ("layout/seller_latest_product_view_0".equals(tag)) return new SellerLatestProductViewBinding(component, view);
                break;
            case R.layout.fragment_reviews:
                if ("layout/fragment_reviews_0".equals(tag)) return new FragmentReviewsBinding(component, view);
                break;
            case R.layout.seller_review_layout:
                if ("layout/seller_review_layout_0".equals(tag)) return new SellerReviewLayoutBinding(component, view);
                break;
            case R.layout.fragment_seller_info:
                if ("layout/fragment_seller_info_0".equals(tag)) return new FragmentSellerInfoBinding(component, view);
                break;
            case R.layout.contact_us_mp:
                if ("layout/contact_us_mp_0".equals(tag)) return new ContactUsBinding(component, view);
                break;
            // This layout's binding is FilterBarBinding, whose views are toolbarLayout,
            // filterLabel, sortLabel and recyclerview.
            case R.layout.activity_seller_product_listing:
                if ("layout/activity_seller_product_listing_0".equals(tag)) return new FilterBarBinding(component, view);
                break;
            case R.layout.category_filter_dialog:
                if ("layout/category_filter_dialog_0".equals(tag)) return new CategoryFilterDialogBinding(component, view);
                break;
            case R.layout.category_filter_item:
                if ("layout/category_filter_item_0".equals(tag)) return new CategoryFilterItemBinding(component, view);
                break;
            case R.layout.activity_seller_dashboard:
                if ("layout/activity_seller_dashboard_0".equals(tag)) return new SellerDashboardBinding(component, view);
                break;
            // fragment_one yields FragmentOneBinding, which exposes yourIncomeLayout and
            // dashboardChart.
            case R.layout.fragment_one:
                if ("layout/fragment_one_0".equals(tag)) return new FragmentOneBinding(component, view);
                break;
            // four_fragment yields FourFragmentBinding, which exposes no views beyond its root.
            case R.layout.four_fragment:
                if ("layout/four_fragment_0".equals(tag)) return new FourFragmentBinding(component, view);
                break;
            case R.layout.activity_product_list:
                if ("layout/activity_product_list_0".equals(tag)) return new ProductListBinding(component, view);
                break;
            case R.layout.add_product_product_list:
                if ("layout/add_product_product_list_0".equals(tag)) return new AddProductProductListBinding(component, view);
                break;
            // activity_myorder is bound by RecyclerActivityBinding, whose name does not follow the
            // layout.
            case R.layout.activity_myorder:
                if ("layout/activity_myorder_0".equals(tag)) return new RecyclerActivityBinding(component, view);
                break;
            // The layout without the _mp suffix is bound by ReviewRatingBindingImpl, not by the
            // class used for the _mp variant above.
            case R.layout.review_rating_layout:
                if ("layout/review_rating_layout_0".equals(tag)) return new ReviewRatingBindingImpl(component, view);
                break;
            case R.layout.activity_seller_order_filter:
                if ("layout/activity_seller_order_filter_0".equals(tag)) return new SellerOrderFilterBindingImpl(component, view);
                break;
            // activity_add_product is bound by SellerDetailBinding.
            case R.layout.activity_add_product:
                if ("layout/activity_add_product_0".equals(tag)) return new SellerDetailBinding(component, view);
                break;
            case R.layout.activity_general:
                if ("layout/activity_general_0".equals(tag)) return new ActivityGeneralBinding(component, view);
                break;
            // The name is fully qualified because this FragmentGeneralBinding lives in the
            // marketplace databinding package, not in this one.
            case R.layout.fragment_general:
                if ("layout/fragment_general_0".equals(tag)) return new lorvilia.opencart.mobikul.marketplace.databinding.FragmentGeneralBinding(component, view);
                break;
            case R.layout.activity_data:
                if ("layout/activity_data_0".equals(tag)) return new ActivityDataBinding(component, view);
                break;
            case R.layout.add_product_bottom_sheet:
                if ("layout/add_product_bottom_sheet_0".equals(tag)) return new AddProductBottomSheetBinding(component, view);
                break;
            case R.layout.activity_links:
                if ("layout/activity_links_0".equals(tag)) return new LinksBinding(component, view);
                break;
            case R.layout.add_product_options_dialog:
                if ("layout/add_product_options_dialog_0".equals(tag)) return new AddProductOptionsDialogBinding(component, view);
                break;
            case R.layout.add_product_option_dialog:
                if ("layout/add_product_option_dialog_0".equals(tag)) return new AddProductOptionDialogBinding(component, view);
                break;
            case R.layout.add_product_option_dialog_single:
                if ("layout/add_product_option_dialog_single_0".equals(tag)) return new AddProductOptionDialogSingleBinding(component, view);
                break;
            case R.layout.add_product_choose_category:
                if ("layout/add_product_choose_category_0".equals(tag)) return new AddProductChooseCategoryBinding(component, view);
                break;
            // This binding comes from lorvilia.opencart.mobikul.databinding, outside the
            // marketplace packages, so this mapper also builds a class from there.
            case R.layout.choose_category:
                if ("layout/choose_category_0".equals(tag)) return new lorvilia.opencart.mobikul.databinding.ChooseCategoryBinding(component, view);
                break;
            // activity_attribute is bound by AppBarRecyclerBinding.
            case R.layout.activity_attribute:
                if ("layout/activity_attribute_0".equals(tag)) return new AppBarRecyclerBinding(component, view);
                break;
            case R.layout.add_product_attribute_layout:
                if ("layout/add_product_attribute_layout_0".equals(tag)) return new AddProductAttributeLayoutBinding(component, view);
                break;
            // activity_discount yields DiscountBinding, whose submit button forwards clicks to the
            // submitter set on it.
            case R.layout.activity_discount:
                if ("layout/activity_discount_0".equals(tag)) return new DiscountBinding(component, view);
                break;
            case R.layout.single_discount_layout:
                if ("layout/single_discount_layout_0".equals(tag)) return new SingleDiscountLayoutBinding(component, view);
                break;
            case R.layout.add_product_discount_single:
                if ("layout/add_product_discount_single_0".equals(tag)) return new AddProductDiscountSingleBinding(component, view);
                break;
            case R.layout.activity_images:
                if ("layout/activity_images_0".equals(tag)) return new ActivityImagesBinding(component, view);
                break;
            case R.layout.add_product_images_layout:
                if ("layout/add_product_images_layout_0".equals(tag)) return new AddProductImagesLayoutBinding(component, view);
                break;
            // This case and the next two build classes from the marketplace databinding package,
            // hence the qualified names.
            case R.layout.add_product_option_checkbox_layout:
                if ("layout/add_product_option_checkbox_layout_0".equals(tag)) return new lorvilia.opencart.mobikul.marketplace.databinding.AddProductOptionCheckboxLayoutBinding(component, view);
                break;
            case R.layout.add_product_text_option:
                if ("layout/add_product_text_option_0".equals(tag)) return new lorvilia.opencart.mobikul.marketplace.databinding.AddProductTextOptionBinding(component, view);
                break;
            case R.layout.add_product_datetime_option:
                if ("layout/add_product_datetime_option_0".equals(tag)) return new lorvilia.opencart.mobikul.marketplace.databinding.AddProductDatetimeOptionBinding(component, view);
                break;
            case R.layout.add_product_option_title:
                // This layout is bound by AddProductOptionTitleBindingImpl.
                if ("layout/add_product_option_title_0".equals(tag)) return new AddProductOptionTitleBindingImpl(component, view);
                break;
            default:
                // Ids this mapper does not know return null, never an exception, whatever the tag.
                return null;
        }
        // Reached only through a break, that is, a known layout id whose root tag is not the
        // expected string; the message carries the received tag.
        throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts bound from an array of several root views are not handled: every layout here is
        // bound from a single root, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse of getDataBinder, with 0 for a null or unknown tag. For example,
        // "layout/contact_us_mp_0" gives R.layout.contact_us_mp, which getDataBinder turns into a
        // ContactUsBinding when given a root carrying that tag.
        if (tag == null) return 0;
        // A String switch matches exactly and case-sensitively, so a string such as
        // "layout/contact_us_mp_1" falls through to default.
        switch (tag) {
            case "layout/activity_market_place_home_0": return R.layout.activity_market_place_home;
            case "layout/long_time_sellers_0": return R.layout.long_time_sellers;
            case "layout/card_view_for_seller_0": return R.layout.card_view_for_seller;
            case "layout/activity_seller_list_0": return R.layout.activity_seller_list;
            case "layout/seller_list_layout_0": return R.layout.seller_list_layout;
            case "layout/activity_latest_product_list_0": return R.layout.activity_latest_product_list;
            case "layout/latest_product_list_layout_0": return R.layout.latest_product_list_layout;
            case "layout/seller_profile_0": return R.layout.seller_profile;
            case "layout/seller_profile_about_0": return R.layout.seller_profile_about;
            case "layout/review_rating_layout_mp_0": return R.layout.review_rating_layout_mp;
            case "layout/fragment_whats_new_0": return R.layout.fragment_whats_new;
            case "layout/seller_latest_product_view_0": return R.layout.seller_latest_product_view;
            case "layout/fragment_reviews_0": return R.layout.fragment_reviews;
            case "layout/seller_review_layout_0": return R.layout.seller_review_layout;
            case "layout/fragment_seller_info_0": return R.layout.fragment_seller_info;
            case "layout/contact_us_mp_0": return R.layout.contact_us_mp;
            // The tag names the layout file, not the binding class; this one resolves to the
            // layout that FilterBarBinding wraps.
            case "layout/activity_seller_product_listing_0": return R.layout.activity_seller_product_listing;
            case "layout/category_filter_dialog_0": return R.layout.category_filter_dialog;
            case "layout/category_filter_item_0": return R.layout.category_filter_item;
            case "layout/activity_seller_dashboard_0": return R.layout.activity_seller_dashboard;
            case "layout/fragment_one_0": return R.layout.fragment_one;
            case "layout/four_fragment_0": return R.layout.four_fragment;
            case "layout/activity_product_list_0": return R.layout.activity_product_list;
            case "layout/add_product_product_list_0": return R.layout.add_product_product_list;
            case "layout/activity_myorder_0": return R.layout.activity_myorder;
            case "layout/review_rating_layout_0": return R.layout.review_rating_layout;
            case "layout/activity_seller_order_filter_0": return R.layout.activity_seller_order_filter;
            case "layout/activity_add_product_0": return R.layout.activity_add_product;
            case "layout/activity_general_0": return R.layout.activity_general;
            // Resolves to fragment_general, whose binding is the qualified FragmentGeneralBinding
            // class built in getDataBinder.
            case "layout/fragment_general_0": return R.layout.fragment_general;
            case "layout/activity_data_0": return R.layout.activity_data;
            case "layout/add_product_bottom_sheet_0": return R.layout.add_product_bottom_sheet;
            case "layout/activity_links_0": return R.layout.activity_links;
            case "layout/add_product_options_dialog_0": return R.layout.add_product_options_dialog;
            case "layout/add_product_option_dialog_0": return R.layout.add_product_option_dialog;
            case "layout/add_product_option_dialog_single_0": return R.layout.add_product_option_dialog_single;
            case "layout/add_product_choose_category_0": return R.layout.add_product_choose_category;
            case "layout/choose_category_0": return R.layout.choose_category;
            case "layout/activity_attribute_0": return R.layout.activity_attribute;
            case "layout/add_product_attribute_layout_0": return R.layout.add_product_attribute_layout;
            case "layout/activity_discount_0": return R.layout.activity_discount;
            case "layout/single_discount_layout_0": return R.layout.single_discount_layout;
            case "layout/add_product_discount_single_0": return R.layout.add_product_discount_single;
            case "layout/activity_images_0": return R.layout.activity_images;
            case "layout/add_product_images_layout_0": return R.layout.add_product_images_layout;
            case "layout/add_product_option_checkbox_layout_0": return R.layout.add_product_option_checkbox_layout;
            case "layout/add_product_text_option_0": return R.layout.add_product_text_option;
            case "layout/add_product_datetime_option_0": return R.layout.add_product_datetime_option;
            case "layout/add_product_option_title_0": return R.layout.add_product_option_title;
            // 0 is never a valid resource id, so it marks a miss.
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // No binding variable names are registered here, so every BR id maps to null.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a fresh empty list on each call because this mapper has no further mappers to
        // pull in.
        return new ArrayList<>();
    }
}
