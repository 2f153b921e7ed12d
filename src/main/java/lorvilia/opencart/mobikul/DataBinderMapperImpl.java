/*
 * Turns an inflated layout into its binding object. getDataBinder picks the binding class by
 * layout id and checks the root view's tag, and getLayoutId maps a root tag back to a layout id.
 * Layouts this mapper doesn't know are left to the mapper that collectDependencies returns.
 * DataBindingUtil's inflate, setContentView and bind calls reach getDataBinder; a bind on an
 * existing view first turns the view's tag into a layout id with getLayoutId, so both switches
 * have to name the same layouts with the same tags. Multi-root layouts and the names of BR ids are
 * not handled here.
 */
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
    /**
     * The cast to the caller's binding type happens after this returns, so the class created for a
     * layout has to be the type the calling screen declares, or a subtype of it; otherwise the
     * call fails with a ClassCastException at the caller.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A root view without a tag cannot be checked against the expected tag, so it is rejected
        // at once.
        if (tag == null) throw new RuntimeException("view must have a tag");
        // Each case accepts only the exact tag "layout/<name>_0". A known layout id with any other
        // tag breaks out of the switch to the IllegalArgumentException at the end, while an
        // unknown id returns null from default.
        switch (layoutId) {
            // custom_toast is bound by ToastBinding2, whose name differs from the layout's, like
            // many classes below; callers get the class named here, whatever its name.
            case LayoutIds.custom_toast:
                if ("layout/custom_toast_0".equals(tag)) return new ToastBinding2(component, view);
                break;
            case LayoutIds.activity_main:
                if ("layout/activity_main_0".equals(tag)) return new ActivityMainBinding(component, view);
                break;
            // The home page item layouts from here through item_main_page_carousel each get a
            // class of their own, none shared with another case.
            case LayoutIds.item_main_page_banner:
                if ("layout/item_main_page_banner_0".equals(tag)) return new MainPageBannerBindingImpl(component, view);
                break;
            case LayoutIds.item_main_page_categories:
                if ("layout/item_main_page_categories_0".equals(tag)) return new CategoryListBinding(component, view);
                break;
            case LayoutIds.item_main_page_popular_product:
                if ("layout/item_main_page_popular_product_0".equals(tag)) return new PopularProductBindingImpl(component, view);
                break;
            // The best-products and featured-products layouts get two different classes,
            // FeaturedProductsBinding2 and FeaturedProductsBindingImpl, so code that binds either
            // one must expect its own class.
            case LayoutIds.item_main_page_best_product:
                if ("layout/item_main_page_best_product_0".equals(tag)) return new FeaturedProductsBinding2(component, view);
                break;
            case LayoutIds.item_main_page_featured_products:
                if ("layout/item_main_page_featured_products_0".equals(tag)) return new FeaturedProductsBindingImpl(component, view);
                break;
            case LayoutIds.item_main_page_latest_products:
                if ("layout/item_main_page_latest_products_0".equals(tag)) return new LatestProductsBindingImpl(component, view);
                break;
            case LayoutIds.item_main_page_carousel:
                if ("layout/item_main_page_carousel_0".equals(tag)) return new HomeCarouselBinding(component, view);
                break;
            case LayoutIds.bottom_navigation:
                if ("layout/bottom_navigation_0".equals(tag)) return new BottomNavigationBindingImpl(component, view);
                break;
            // main_product_single_view gets ProductItemBinding3, while similar_products and
            // ordered_products_inf further down get ProductItemBinding2 and ProductItemBinding4;
            // these are three separate classes.
            case LayoutIds.main_product_single_view:
                if ("layout/main_product_single_view_0".equals(tag)) return new ProductItemBinding3(component, view);
                break;
            // Three layouts get three separate left-nav classes: subcategory_single_layout here,
            // and left_nav_layout and search_category_item further down.
            case LayoutIds.subcategory_single_layout:
                if ("layout/subcategory_single_layout_0".equals(tag)) return new LeftNavItemBinding(component, view);
                break;
            case LayoutIds.subcategory_v3theme_layout:
                if ("layout/subcategory_v3theme_layout_0".equals(tag)) return new ItemCardBindingImpl(component, view);
                break;
            case LayoutIds.sub_category_grid:
                if ("layout/sub_category_grid_0".equals(tag)) return new SubcategoryItemBindingImpl(component, view);
                break;
            case LayoutIds.item_view_pager_banner:
                if ("layout/item_view_pager_banner_0".equals(tag)) return new ClickableCardBinding(component, view);
                break;
            // footer_menu_layout is checked here among the home layouts, though getLayoutId lists
            // it next to activity_accountinfo; the order has no effect on either lookup.
            case LayoutIds.footer_menu_layout:
                if ("layout/footer_menu_layout_0".equals(tag)) return new CodeTitleBinding(component, view);
                break;
            case LayoutIds.item_main_page_recent_product:
                if ("layout/item_main_page_recent_product_0".equals(tag)) return new RecentViewedBinding(component, view);
                break;
            // CategoryActivity's setContentView with activity_category is served by this case, and
            // the object built here is what CategoryActivity then keeps as binding.
            case LayoutIds.activity_category:
                if ("layout/activity_category_0".equals(tag)) return new CategoryActivityBindingImpl(component, view);
                break;
            // The grid and list product layouts both get CategoryProductBinding, the only two
            // layouts in this switch that share a class, so that class has to hold the views of
            // both. CategoryActivity's ProductAdapter inflates one or the other depending on
            // gridMode.
            case LayoutIds.item_product_grid_view:
                if ("layout/item_product_grid_view_0".equals(tag)) return new CategoryProductBinding(component, view);
                break;
            // getItemViewType gives 0 for grid and 1 for list, so RecyclerView never reuses a
            // holder built from one layout for the other, even though both carry this one class.
            case LayoutIds.item_product_list_view:
                if ("layout/item_product_list_view_0".equals(tag)) return new CategoryProductBinding(component, view);
                break;
            // The simple-option layout and the simple product screen get two different classes,
            // ProductSimpleBinding2 and ViewProductSimpleBinding.
            case LayoutIds.view_product_simple_option_layout:
                if ("layout/view_product_simple_option_layout_0".equals(tag)) return new ProductSimpleBinding2(component, view);
                break;
            case LayoutIds.activity_view_simple_product:
                if ("layout/activity_view_simple_product_0".equals(tag)) return new ViewProductSimpleBinding(component, view);
                break;
            case LayoutIds.review_layout:
                if ("layout/review_layout_0".equals(tag)) return new ReviewItemBinding(component, view);
                break;
            // activity_review__list has a double underscore, and its tag keeps it; a tag with a
            // single underscore would not match and would end in the exception below.
            case LayoutIds.activity_review__list:
                if ("layout/activity_review__list_0".equals(tag)) return new RecyclerViewBinding(component, view);
                break;
            case LayoutIds.single_feature:
                if ("layout/single_feature_0".equals(tag)) return new TextItemBinding(component, view);
                break;
            // fragment_detail_feature gets ToolbarRecyclerBinding, while its row layout
            // single_feature above gets TextItemBinding.
            case LayoutIds.fragment_detail_feature:
                if ("layout/fragment_detail_feature_0".equals(tag)) return new ToolbarRecyclerBinding(component, view);
                break;
            case LayoutIds.feature_layout:
                if ("layout/feature_layout_0".equals(tag)) return new FeatureLayoutBindingImpl(component, view);
                break;
            // sorter_botttom_sheet is spelt with three t's here and in getLayoutId, because a tag
            // must carry the layout's name exactly.
            case LayoutIds.sorter_botttom_sheet:
                if ("layout/sorter_botttom_sheet_0".equals(tag)) return new SortListBindingImpl(component, view);
                break;
            case LayoutIds.sort_item_layout:
                if ("layout/sort_item_layout_0".equals(tag)) return new RadioLabelItemBinding(component, view);
                break;
            // activity_brower_by_brands keeps its spelling in the tag for the same reason.
            case LayoutIds.activity_brower_by_brands:
                if ("layout/activity_brower_by_brands_0".equals(tag)) return new RecyclerBindingImpl(component, view);
                break;
            case LayoutIds.single_layout_brands:
                if ("layout/single_layout_brands_0".equals(tag)) return new ImageCardBinding(component, view);
                break;
            case LayoutIds.carousal_layout:
                if ("layout/carousal_layout_0".equals(tag)) return new CarouselLayoutBindingImpl(component, view);
                break;
            // activity_sub_category_v3_theme and activity_subcategory below are different layouts
            // with different classes, SubCategoryBinding2Impl and CategoryContainerBinding.
            case LayoutIds.activity_sub_category_v3_theme:
                if ("layout/activity_sub_category_v3_theme_0".equals(tag)) return new SubCategoryBinding2Impl(component, view);
                break;
            case LayoutIds.subcategory_fragment_list:
                if ("layout/subcategory_fragment_list_0".equals(tag)) return new SubcategoryFragmentBindingImpl(component, view);
                break;
            case LayoutIds.activity_subcategory:
                if ("layout/activity_subcategory_0".equals(tag)) return new CategoryContainerBinding(component, view);
                break;
            // fragment_bottom_sheet gets WebViewBinding, and fragment_map_bottom_sheet near the
            // end is a different layout with ToolbarBinding.
            case LayoutIds.fragment_bottom_sheet:
                if ("layout/fragment_bottom_sheet_0".equals(tag)) return new WebViewBinding(component, view);
                break;
            case LayoutIds.search_dialog_activity:
                if ("layout/search_dialog_activity_0".equals(tag)) return new SearchScreenBinding(component, view);
                break;
            case LayoutIds.search_child_item:
                if ("layout/search_child_item_0".equals(tag)) return new ChildListItemBinding(component, view);
                break;
            case LayoutIds.search_product:
                if ("layout/search_product_0".equals(tag)) return new SearchCardBindingImpl(component, view);
                break;
            case LayoutIds.activity_camera_search:
                if ("layout/activity_camera_search_0".equals(tag)) return new CameraPreviewBinding(component, view);
                break;
            case LayoutIds.left_nav_layout:
                if ("layout/left_nav_layout_0".equals(tag)) return new LeftNavItemBinding2(component, view);
                break;
            // fragment_profile gets AccountDashboardBinding, while item_wallet_fragment_profile
            // further down is another layout with FragmentProfileBinding2Impl.
            case LayoutIds.fragment_profile:
                if ("layout/fragment_profile_0".equals(tag)) return new AccountDashboardBinding(component, view);
                break;
            // activity_create_account gets CheckoutFormBindingImpl, a class not shared with the
            // checkout layouts further down.
            case LayoutIds.activity_create_account:
                if ("layout/activity_create_account_0".equals(tag)) return new CheckoutFormBindingImpl(component, view);
                break;
            case LayoutIds.activity_addr_book:
                if ("layout/activity_addr_book_0".equals(tag)) return new HomeActivityBindingImpl(component, view);
                break;
            case LayoutIds.address_items:
                if ("layout/address_items_0".equals(tag)) return new AddressItemBindingImpl(component, view);
                break;
            case LayoutIds.activity_my_wishlist:
                if ("layout/activity_my_wishlist_0".equals(tag)) return new RecyclerLayoutBindingImpl(component, view);
                break;
            case LayoutIds.item_my_wishlist:
                if ("layout/item_my_wishlist_0".equals(tag)) return new WishlistItemBindingImpl(component, view);
                break;
            case LayoutIds.activity_my_orders:
                if ("layout/activity_my_orders_0".equals(tag)) return new OrderListBindingImpl(component, view);
                break;
            // single_dashboard_myorders_layout is bound by CartItemBinding2, a different class
            // from the CartItemBindingImpl that item_cart gets below.
            case LayoutIds.single_dashboard_myorders_layout:
                if ("layout/single_dashboard_myorders_layout_0".equals(tag)) return new CartItemBinding2(component, view);
                break;
            case LayoutIds.activity_cmspage:
                if ("layout/activity_cmspage_0".equals(tag)) return new AppBarWebViewBinding(component, view);
                break;
            case LayoutIds.activity_news_letter:
                if ("layout/activity_news_letter_0".equals(tag)) return new SubscriptionFormBinding(component, view);
                break;
            case LayoutIds.point_and_transaction_details:
                if ("layout/point_and_transaction_details_0".equals(tag)) return new ProgressTableBindingImpl(component, view);
                break;
            // table_row_layout and table_row near the end are different layouts with different
            // classes, TableRowBinding3 and KeyValueItemBinding.
            case LayoutIds.table_row_layout:
                if ("layout/table_row_layout_0".equals(tag)) return new TableRowBinding3(component, view);
                break;
            // activity_dash_board_new and fragment_dash_board_my_orders write "dash_board", while
            // fragment_dashboard_my_address writes "dashboard"; each tag must follow its own
            // layout's spelling.
            case LayoutIds.activity_dash_board_new:
                if ("layout/activity_dash_board_new_0".equals(tag)) return new DashboardBinding2(component, view);
                break;
            case LayoutIds.fragment_dashboard_my_address:
                if ("layout/fragment_dashboard_my_address_0".equals(tag)) return new ListProgressBindingImpl(component, view);
                break;
            case LayoutIds.fragment_dash_board_my_orders:
                if ("layout/fragment_dash_board_my_orders_0".equals(tag)) return new RecyclerListBindingImpl(component, view);
                break;
            case LayoutIds.fragment_dash_board_my_review:
                if ("layout/fragment_dash_board_my_review_0".equals(tag)) return new RootRelativeBinding(component, view);
                break;
            case LayoutIds.activity_return_order_request:
                if ("layout/activity_return_order_request_0".equals(tag)) return new ReturnOrderBindingImpl(component, view);
                break;
            case LayoutIds.activity_my_downloads:
                if ("layout/activity_my_downloads_0".equals(tag)) return new MyDownloadsBinding(component, view);
                break;
            case LayoutIds.item_my_downloadable_product:
                if ("layout/item_my_downloadable_product_0".equals(tag)) return new ItemMyDownloadableProductBinding(component, view);
                break;
            case LayoutIds.activity_contact_us:
                if ("layout/activity_contact_us_0".equals(tag)) return new ContactUsBindingImpl(component, view);
                break;
            case LayoutIds.become_a_seller:
                if ("layout/become_a_seller_0".equals(tag)) return new BecomeSellerBinding(component, view);
                break;
            // The fully qualified names in this case and the next point to the same package the
            // wildcard import already brings in, so they resolve just as the short names would.
            case LayoutIds.cart_option_layout:
                if ("layout/cart_option_layout_0".equals(tag)) return new lorvilia.opencart.mobikul.databinding.CartOptionLayoutBindingImpl(component, view);
                break;
            case LayoutIds.activity_order_placed:
                if ("layout/activity_order_placed_0".equals(tag)) return new lorvilia.opencart.mobikul.databinding.AppBarBindingImpl(component, view);
                break;
            case LayoutIds.fragment_shipping_address:
                if ("layout/fragment_shipping_address_0".equals(tag)) return new CheckoutAddressBinding(component, view);
                break;
            case LayoutIds.checkout_bottom_sheet:
                if ("layout/checkout_bottom_sheet_0".equals(tag)) return new AddressBinding(component, view);
                break;
            case LayoutIds.checkout_bottom_sheet_address_layout:
                if ("layout/checkout_bottom_sheet_address_layout_0".equals(tag)) return new ListItemBinding(component, view);
                break;
            // Cart's setContentView with activity_cart arrives here, and the object built here is
            // what Cart then holds as binding.
            case LayoutIds.activity_cart:
                if ("layout/activity_cart_0".equals(tag)) return new CartBinding2(component, view);
                break;
            case LayoutIds.item_cart:
                if ("layout/item_cart_0".equals(tag)) return new CartItemBindingImpl(component, view);
                break;
            // The layout name's final digit stays in front of the suffix: activity_checkout2 gives
            // the tag "layout/activity_checkout2_0".
            case LayoutIds.activity_checkout2:
                if ("layout/activity_checkout2_0".equals(tag)) return new CheckoutBinding(component, view);
                break;
            case LayoutIds.proceed_to_checkout_dialog:
                if ("layout/proceed_to_checkout_dialog_0".equals(tag)) return new LoginButtonsBinding(component, view);
                break;
            case LayoutIds.fragment_guest:
                if ("layout/fragment_guest_0".equals(tag)) return new GuestFragmentBindingImpl(component, view);
                break;
            case LayoutIds.fragment_shipping_method:
                if ("layout/fragment_shipping_method_0".equals(tag)) return new ScrollFormBindingImpl(component, view);
                break;
            // fragment_payment_method gets PaymentMethodBinding, and its scrollView is also
            // reached through the Fragment.scrollView extension, which looks the view up by id on
            // the fragment's view.
            case LayoutIds.fragment_payment_method:
                if ("layout/fragment_payment_method_0".equals(tag)) return new PaymentMethodBinding(component, view);
                break;
            // The wallet layouts from here through item_select_wallet_payment_method each get a
            // class of their own.
            case LayoutIds.activity_my_wallet_system:
                if ("layout/activity_my_wallet_system_0".equals(tag)) return new WalletBinding2(component, view);
                break;
            case LayoutIds.fragment_credit_debit_data:
                if ("layout/fragment_credit_debit_data_0".equals(tag)) return new CreditDebitDataBindingImpl(component, view);
                break;
            case LayoutIds.item_wallet_credit_debit_list:
                if ("layout/item_wallet_credit_debit_list_0".equals(tag)) return new CreditDebitItemBindingImpl(component, view);
                break;
            case LayoutIds.alert_show_terms_condition:
                if ("layout/alert_show_terms_condition_0".equals(tag)) return new WalletTermsBinding(component, view);
                break;
            case LayoutIds.activity_transfer_wallet_amount:
                if ("layout/activity_transfer_wallet_amount_0".equals(tag)) return new ActivityTransferWalletMoneyBindingImpl(component, view);
                break;
            case LayoutIds.item_payee_list:
                if ("layout/item_payee_list_0".equals(tag)) return new ItemPayeeListBindingImpl(component, view);
                break;
            case LayoutIds.add_payee_dialog:
                if ("layout/add_payee_dialog_0".equals(tag)) return new AddPayeeDialogBindingImpl(component, view);
                break;
            case LayoutIds.alert_transfer_wallet_money:
                if ("layout/alert_transfer_wallet_money_0".equals(tag)) return new AlertTransferWalletMoneyBindingImpl(component, view);
                break;
            // otp_dialog is bound by AddPayeeBindingImpl and otp_dialog_transfer_money by
            // TransferWalletMoneyBindingImpl; both differ from add_payee_dialog's
            // AddPayeeDialogBindingImpl.
            case LayoutIds.otp_dialog:
                if ("layout/otp_dialog_0".equals(tag)) return new AddPayeeBindingImpl(component, view);
                break;
            case LayoutIds.otp_dialog_transfer_money:
                if ("layout/otp_dialog_transfer_money_0".equals(tag)) return new TransferWalletMoneyBindingImpl(component, view);
                break;
            case LayoutIds.activity_wallet_bank_details:
                if ("layout/activity_wallet_bank_details_0".equals(tag)) return new BankDetailsBinding2(component, view);
                break;
            case LayoutIds.item_wallet_fragment_profile:
                if ("layout/item_wallet_fragment_profile_0".equals(tag)) return new FragmentProfileBinding2Impl(component, view);
                break;
            case LayoutIds.item_select_wallet_payment_method:
                if ("layout/item_select_wallet_payment_method_0".equals(tag)) return new WalletPaymentBinding(component, view);
                break;
            case LayoutIds.view_more_item_layout:
                if ("layout/view_more_item_layout_0".equals(tag)) return new ProductListItemBinding(component, view);
                break;
            case LayoutIds.similar_products:
                if ("layout/similar_products_0".equals(tag)) return new ProductItemBinding2(component, view);
                break;
            // recent_search_layout and recent_search_item_layout have near-identical names but get
            // different classes, RecentSearchItemBinding2 and RecentSearchItemBindingImpl.
            case LayoutIds.recent_search_layout:
                if ("layout/recent_search_layout_0".equals(tag)) return new RecentSearchItemBinding2(component, view);
                break;
            case LayoutIds.recent_search_item_layout:
                if ("layout/recent_search_item_layout_0".equals(tag)) return new RecentSearchItemBindingImpl(component, view);
                break;
            case LayoutIds.search_category_item:
                if ("layout/search_category_item_0".equals(tag)) return new LeftNavItemBinding3(component, view);
                break;
            case LayoutIds.ordered_products_inf:
                if ("layout/ordered_products_inf_0".equals(tag)) return new ProductItemBinding4(component, view);
                break;
            case LayoutIds.category_filter:
                if ("layout/category_filter_0".equals(tag)) return new CategoryFilterBindingImpl(component, view);
                break;
            case LayoutIds.single_filter_parent:
                if ("layout/single_filter_parent_0".equals(tag)) return new FilterBinding(component, view);
                break;
            // deliveryboy_track and delivery_boy_layout spell the word differently, and each tag
            // follows its own layout name.
            case LayoutIds.deliveryboy_track:
                if ("layout/deliveryboy_track_0".equals(tag)) return new MapBinding2(component, view);
                break;
            case LayoutIds.delivery_boy_layout:
                if ("layout/delivery_boy_layout_0".equals(tag)) return new DeliveryBoyBindingImpl(component, view);
                break;
            case LayoutIds.custom_order_view_page:
                if ("layout/custom_order_view_page_0".equals(tag)) return new CustomOrderViewBindingImpl(component, view);
                break;
            case LayoutIds.activity_order_details:
                if ("layout/activity_order_details_0".equals(tag)) return new OrderDetailBinding(component, view);
                break;
            case LayoutIds.table_row:
                if ("layout/table_row_0".equals(tag)) return new KeyValueItemBinding(component, view);
                break;
            case LayoutIds.item_my_order:
                if ("layout/item_my_order_0".equals(tag)) return new OrderItemBinding2(component, view);
                break;
            case LayoutIds.fragment_map_bottom_sheet:
                if ("layout/fragment_map_bottom_sheet_0".equals(tag)) return new ToolbarBinding(component, view);
                break;
            case LayoutIds.show_ml_dialog:
                if ("layout/show_ml_dialog_0".equals(tag)) return new ShowMlDialogBindingImpl(component, view);
                break;
            // activity_accountinfo comes near the end here but in the middle of getLayoutId. Case
            // order has no effect in either switch; only the pairs of tag and id must agree.
            case LayoutIds.activity_accountinfo:
                if ("layout/activity_accountinfo_0".equals(tag)) return new AccountFormBindingImpl(component, view);
                break;
            // custom_option_file_view is the last layout this mapper knows. A new layout needs a
            // case here and a matching tag in getLayoutId.
            case LayoutIds.custom_option_file_view:
                if ("layout/custom_option_file_view_0".equals(tag)) return new CustomOptionFileBindingImpl(component, view);
                break;
            // Returning null tells the caller this mapper doesn't handle the layout, so the mapper
            // from collectDependencies can be asked instead.
            default:
                return null;
        }
        // Reached only through a break, i.e. the layout id is known but the tag isn't its
        // "layout/<name>_0" form, e.g. a tag such as "layout-land/activity_cart_0".
        throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
    }

    /**
     * Layouts whose root is a merge give several root views; none of them is handled here, so this
     * always returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A view without a tag maps to 0, the same as an unknown tag.
        if (tag == null) return 0;
        // Each case reverses one in getDataBinder: every tag accepted there appears here with the
        // same layout id, in a different order. DataBindingUtil.bind on an already inflated view
        // uses this result to pick the case there, so a tag missing here makes such a bind fail.
        switch (tag) {
            case "layout/custom_toast_0": return LayoutIds.custom_toast;
            case "layout/activity_main_0": return LayoutIds.activity_main;
            case "layout/item_main_page_banner_0": return LayoutIds.item_main_page_banner;
            case "layout/item_main_page_categories_0": return LayoutIds.item_main_page_categories;
            case "layout/item_main_page_popular_product_0": return LayoutIds.item_main_page_popular_product;
            case "layout/item_main_page_best_product_0": return LayoutIds.item_main_page_best_product;
            case "layout/item_main_page_featured_products_0": return LayoutIds.item_main_page_featured_products;
            case "layout/item_main_page_latest_products_0": return LayoutIds.item_main_page_latest_products;
            case "layout/item_main_page_carousel_0": return LayoutIds.item_main_page_carousel;
            case "layout/bottom_navigation_0": return LayoutIds.bottom_navigation;
            case "layout/main_product_single_view_0": return LayoutIds.main_product_single_view;
            case "layout/subcategory_single_layout_0": return LayoutIds.subcategory_single_layout;
            case "layout/subcategory_v3theme_layout_0": return LayoutIds.subcategory_v3theme_layout;
            case "layout/sub_category_grid_0": return LayoutIds.sub_category_grid;
            case "layout/item_view_pager_banner_0": return LayoutIds.item_view_pager_banner;
            case "layout/fragment_profile_0": return LayoutIds.fragment_profile;
            case "layout/activity_create_account_0": return LayoutIds.activity_create_account;
            case "layout/activity_addr_book_0": return LayoutIds.activity_addr_book;
            case "layout/address_items_0": return LayoutIds.address_items;
            case "layout/activity_my_wishlist_0": return LayoutIds.activity_my_wishlist;
            case "layout/item_my_wishlist_0": return LayoutIds.item_my_wishlist;
            case "layout/activity_my_orders_0": return LayoutIds.activity_my_orders;
            case "layout/single_dashboard_myorders_layout_0": return LayoutIds.single_dashboard_myorders_layout;
            case "layout/activity_cmspage_0": return LayoutIds.activity_cmspage;
            case "layout/activity_news_letter_0": return LayoutIds.activity_news_letter;
            case "layout/point_and_transaction_details_0": return LayoutIds.point_and_transaction_details;
            case "layout/table_row_layout_0": return LayoutIds.table_row_layout;
            case "layout/activity_dash_board_new_0": return LayoutIds.activity_dash_board_new;
            case "layout/fragment_dashboard_my_address_0": return LayoutIds.fragment_dashboard_my_address;
            case "layout/fragment_dash_board_my_orders_0": return LayoutIds.fragment_dash_board_my_orders;
            case "layout/fragment_dash_board_my_review_0": return LayoutIds.fragment_dash_board_my_review;
            case "layout/activity_return_order_request_0": return LayoutIds.activity_return_order_request;
            case "layout/activity_my_downloads_0": return LayoutIds.activity_my_downloads;
            case "layout/item_my_downloadable_product_0": return LayoutIds.item_my_downloadable_product;
            case "layout/activity_contact_us_0": return LayoutIds.activity_contact_us;
            case "layout/become_a_seller_0": return LayoutIds.become_a_seller;
            case "layout/cart_option_layout_0": return LayoutIds.cart_option_layout;
            case "layout/activity_order_placed_0": return LayoutIds.activity_order_placed;
            case "layout/fragment_shipping_address_0": return LayoutIds.fragment_shipping_address;
            case "layout/checkout_bottom_sheet_0": return LayoutIds.checkout_bottom_sheet;
            case "layout/checkout_bottom_sheet_address_layout_0": return LayoutIds.checkout_bottom_sheet_address_layout;
            case "layout/activity_cart_0": return LayoutIds.activity_cart;
            case "layout/item_cart_0": return LayoutIds.item_cart;
            case "layout/activity_checkout2_0": return LayoutIds.activity_checkout2;
            case "layout/proceed_to_checkout_dialog_0": return LayoutIds.proceed_to_checkout_dialog;
            case "layout/fragment_guest_0": return LayoutIds.fragment_guest;
            case "layout/fragment_shipping_method_0": return LayoutIds.fragment_shipping_method;
            case "layout/fragment_payment_method_0": return LayoutIds.fragment_payment_method;
            case "layout/activity_accountinfo_0": return LayoutIds.activity_accountinfo;
            case "layout/footer_menu_layout_0": return LayoutIds.footer_menu_layout;
            case "layout/item_main_page_recent_product_0": return LayoutIds.item_main_page_recent_product;
            case "layout/activity_my_wallet_system_0": return LayoutIds.activity_my_wallet_system;
            case "layout/fragment_credit_debit_data_0": return LayoutIds.fragment_credit_debit_data;
            case "layout/item_wallet_credit_debit_list_0": return LayoutIds.item_wallet_credit_debit_list;
            case "layout/alert_show_terms_condition_0": return LayoutIds.alert_show_terms_condition;
            case "layout/activity_transfer_wallet_amount_0": return LayoutIds.activity_transfer_wallet_amount;
            case "layout/item_payee_list_0": return LayoutIds.item_payee_list;
            case "layout/add_payee_dialog_0": return LayoutIds.add_payee_dialog;
            case "layout/alert_transfer_wallet_money_0": return LayoutIds.alert_transfer_wallet_money;
            case "layout/otp_dialog_0": return LayoutIds.otp_dialog;
            case "layout/otp_dialog_transfer_money_0": return LayoutIds.otp_dialog_transfer_money;
            case "layout/activity_wallet_bank_details_0": return LayoutIds.activity_wallet_bank_details;
            case "layout/item_wallet_fragment_profile_0": return LayoutIds.item_wallet_fragment_profile;
            case "layout/item_select_wallet_payment_method_0": return LayoutIds.item_select_wallet_payment_method;
            case "layout/activity_category_0": return LayoutIds.activity_category;
            case "layout/item_product_grid_view_0": return LayoutIds.item_product_grid_view;
            case "layout/item_product_list_view_0": return LayoutIds.item_product_list_view;
            case "layout/view_product_simple_option_layout_0": return LayoutIds.view_product_simple_option_layout;
            case "layout/activity_view_simple_product_0": return LayoutIds.activity_view_simple_product;
            case "layout/review_layout_0": return LayoutIds.review_layout;
            case "layout/activity_review__list_0": return LayoutIds.activity_review__list;
            case "layout/single_feature_0": return LayoutIds.single_feature;
            case "layout/fragment_detail_feature_0": return LayoutIds.fragment_detail_feature;
            case "layout/feature_layout_0": return LayoutIds.feature_layout;
            case "layout/sorter_botttom_sheet_0": return LayoutIds.sorter_botttom_sheet;
            case "layout/sort_item_layout_0": return LayoutIds.sort_item_layout;
            case "layout/activity_brower_by_brands_0": return LayoutIds.activity_brower_by_brands;
            case "layout/single_layout_brands_0": return LayoutIds.single_layout_brands;
            case "layout/carousal_layout_0": return LayoutIds.carousal_layout;
            case "layout/activity_sub_category_v3_theme_0": return LayoutIds.activity_sub_category_v3_theme;
            case "layout/subcategory_fragment_list_0": return LayoutIds.subcategory_fragment_list;
            case "layout/activity_subcategory_0": return LayoutIds.activity_subcategory;
            case "layout/fragment_bottom_sheet_0": return LayoutIds.fragment_bottom_sheet;
            case "layout/search_dialog_activity_0": return LayoutIds.search_dialog_activity;
            case "layout/search_child_item_0": return LayoutIds.search_child_item;
            case "layout/search_product_0": return LayoutIds.search_product;
            case "layout/activity_camera_search_0": return LayoutIds.activity_camera_search;
            case "layout/left_nav_layout_0": return LayoutIds.left_nav_layout;
            case "layout/view_more_item_layout_0": return LayoutIds.view_more_item_layout;
            case "layout/similar_products_0": return LayoutIds.similar_products;
            case "layout/recent_search_layout_0": return LayoutIds.recent_search_layout;
            case "layout/recent_search_item_layout_0": return LayoutIds.recent_search_item_layout;
            case "layout/search_category_item_0": return LayoutIds.search_category_item;
            case "layout/ordered_products_inf_0": return LayoutIds.ordered_products_inf;
            case "layout/category_filter_0": return LayoutIds.category_filter;
            case "layout/single_filter_parent_0": return LayoutIds.single_filter_parent;
            case "layout/deliveryboy_track_0": return LayoutIds.deliveryboy_track;
            case "layout/delivery_boy_layout_0": return LayoutIds.delivery_boy_layout;
            case "layout/custom_order_view_page_0": return LayoutIds.custom_order_view_page;
            case "layout/activity_order_details_0": return LayoutIds.activity_order_details;
            case "layout/table_row_0": return LayoutIds.table_row;
            case "layout/item_my_order_0": return LayoutIds.item_my_order;
            case "layout/fragment_map_bottom_sheet_0": return LayoutIds.fragment_map_bottom_sheet;
            case "layout/show_ml_dialog_0": return LayoutIds.show_ml_dialog;
            case "layout/custom_option_file_view_0": return LayoutIds.custom_option_file_view;
            // 0 is never a valid resource id, so callers read it as no layout.
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR id is turned into a name here; asking for the name of e.g. BR.cartHandler (7) gets
        // null.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds one extra mapper, the data binding library's own for its base adapters,
        // which is asked about layout ids and tags that this mapper answers with null or 0.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
