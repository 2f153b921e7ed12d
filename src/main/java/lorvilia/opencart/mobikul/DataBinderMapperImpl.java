package lorvilia.opencart.mobikul;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import lorvilia.opencart.mobikul.databinding.*;

/** The app's mapper, as the data binding compiler would generate it: layout id and root tag to the hand-written binding class. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        switch (layoutId) {
            case LayoutIds.custom_toast:
                if ("layout/custom_toast_0".equals(tag)) return new ToastBinding2(component, view);
                break;
            case LayoutIds.footer_menu_layout:
                if ("layout/footer_menu_layout_0".equals(tag)) return new CodeTitleBinding(component, view);
                break;
            case LayoutIds.item_main_page_recent_product:
                if ("layout/item_main_page_recent_product_0".equals(tag)) return new RecentViewedBinding(component, view);
                break;
            case LayoutIds.fragment_profile:
                if ("layout/fragment_profile_0".equals(tag)) return byName("AccountDashboardBinding", component, view);
                break;
            case LayoutIds.activity_create_account:
                if ("layout/activity_create_account_0".equals(tag)) return byName("CheckoutFormBindingImpl", component, view);
                break;
            case LayoutIds.activity_addr_book:
                if ("layout/activity_addr_book_0".equals(tag)) return byName("HomeActivityBindingImpl", component, view);
                break;
            case LayoutIds.address_items:
                if ("layout/address_items_0".equals(tag)) return byName("AddressItemBindingImpl", component, view);
                break;
            case LayoutIds.activity_my_wishlist:
                if ("layout/activity_my_wishlist_0".equals(tag)) return byName("RecyclerLayoutBindingImpl", component, view);
                break;
            case LayoutIds.item_my_wishlist:
                if ("layout/item_my_wishlist_0".equals(tag)) return byName("WishlistItemBindingImpl", component, view);
                break;
            case LayoutIds.activity_my_orders:
                if ("layout/activity_my_orders_0".equals(tag)) return byName("OrderListBindingImpl", component, view);
                break;
            case LayoutIds.single_dashboard_myorders_layout:
                if ("layout/single_dashboard_myorders_layout_0".equals(tag)) return byName("CartItemBinding2", component, view);
                break;
            case LayoutIds.activity_cmspage:
                if ("layout/activity_cmspage_0".equals(tag)) return byName("WebViewBinding2Impl", component, view);
                break;
            case LayoutIds.activity_news_letter:
                if ("layout/activity_news_letter_0".equals(tag)) return byName("SubscriptionBindingImpl", component, view);
                break;
            case LayoutIds.point_and_transaction_details:
                if ("layout/point_and_transaction_details_0".equals(tag)) return byName("ProgressTableBinding2Impl", component, view);
                break;
            case LayoutIds.table_row_layout:
                if ("layout/table_row_layout_0".equals(tag)) return byName("TableRowLayoutBinding", component, view);
                break;
            case LayoutIds.activity_dash_board_new:
                if ("layout/activity_dash_board_new_0".equals(tag)) return byName("TabbedToolbarBindingImpl", component, view);
                break;
            case LayoutIds.fragment_dashboard_my_address:
                if ("layout/fragment_dashboard_my_address_0".equals(tag)) return byName("ListProgressBindingImpl", component, view);
                break;
            case LayoutIds.fragment_dash_board_my_orders:
                if ("layout/fragment_dash_board_my_orders_0".equals(tag)) return byName("RecyclerListBindingImpl", component, view);
                break;
            case LayoutIds.fragment_dash_board_my_review:
                if ("layout/fragment_dash_board_my_review_0".equals(tag)) return byName("MyReviewBindingImpl", component, view);
                break;
            case LayoutIds.activity_return_order_request:
                if ("layout/activity_return_order_request_0".equals(tag)) return byName("ReturnOrderBindingImpl", component, view);
                break;
            case LayoutIds.activity_my_downloads:
                if ("layout/activity_my_downloads_0".equals(tag)) return byName("ActivityMyDownloadsBinding", component, view);
                break;
            case LayoutIds.item_my_downloadable_product:
                if ("layout/item_my_downloadable_product_0".equals(tag)) return byName("ItemMyDownloadableProductBinding", component, view);
                break;
            case LayoutIds.activity_contact_us:
                if ("layout/activity_contact_us_0".equals(tag)) return byName("ContactUsBindingImpl", component, view);
                break;
            case LayoutIds.become_a_seller:
                if ("layout/become_a_seller_0".equals(tag)) return byName("BecomeSellerBinding", component, view);
                break;
            default:
                return null;
        }
        throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
    }

    /**
     * Bindings of the account screens, made by class name: a screen still listed in
     * build-excluded.txt takes its binding out of the build with it.
     */
    private static ViewDataBinding byName(String impl, DataBindingComponent component, View view) {
        try {
            return (ViewDataBinding) Class.forName("lorvilia.opencart.mobikul.databinding." + impl)
                .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(impl + " is not in the build", e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) return 0;
        switch (tag) {
            case "layout/custom_toast_0": return LayoutIds.custom_toast;
            case "layout/footer_menu_layout_0": return LayoutIds.footer_menu_layout;
            case "layout/item_main_page_recent_product_0": return LayoutIds.item_main_page_recent_product;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
