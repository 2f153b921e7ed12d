/*
 * Holds 346 named int constants and nothing else: no methods and no instance state. Each field is
 * public static final with a literal initializer, so it is a compile-time constant that javac
 * copies into any class that reads it, and it can serve as a switch case label. Values rise
 * strictly down the file, in the same order as the names sort by character code, from 2131558400
 * to 2131558812, so no two fields share a value. The range has holes: 67 of its 413 values belong
 * to no field here.
 */
package lorvilia.opencart.mobikul;

/**
 * Final, so no subclass can add or shadow fields. No constructor is declared, so Java supplies a
 * public no-argument one, but every member is static and no instance is needed to read them.
 */
public final class LayoutIds {
    /**
     * Lowest value here and the base for the offsets given below (2131558400 + 0). A leading
     * underscore is a legal start for a Java identifier, and '_' (code 95) sorts before every
     * lowercase letter, which puts this name first.
     */
    public static final int __arcore_education = 2131558400;
    /**
     * From here down to abc_tooltip the values run without a break, one per line: 2131558401
     * through 2131558428 covers 28 fields at offsets 1 to 28.
     */
    public static final int abc_action_bar_title_item = 2131558401;
    public static final int abc_action_bar_up_container = 2131558402;
    public static final int abc_action_menu_item_layout = 2131558403;
    public static final int abc_action_menu_layout = 2131558404;
    public static final int abc_action_mode_bar = 2131558405;
    public static final int abc_action_mode_close_item_material = 2131558406;
    public static final int abc_activity_chooser_view = 2131558407;
    public static final int abc_activity_chooser_view_list_item = 2131558408;
    public static final int abc_alert_dialog_button_bar_material = 2131558409;
    public static final int abc_alert_dialog_material = 2131558410;
    public static final int abc_alert_dialog_title_material = 2131558411;
    public static final int abc_cascading_menu_item_layout = 2131558412;
    public static final int abc_dialog_title_material = 2131558413;
    public static final int abc_expanded_menu_layout = 2131558414;
    public static final int abc_list_menu_item_checkbox = 2131558415;
    public static final int abc_list_menu_item_icon = 2131558416;
    public static final int abc_list_menu_item_layout = 2131558417;
    public static final int abc_list_menu_item_radio = 2131558418;
    public static final int abc_popup_menu_header_item_layout = 2131558419;
    public static final int abc_popup_menu_item_layout = 2131558420;
    public static final int abc_screen_content_include = 2131558421;
    public static final int abc_screen_simple = 2131558422;
    public static final int abc_screen_simple_overlay_action_mode = 2131558423;
    public static final int abc_screen_toolbar = 2131558424;
    public static final int abc_search_dropdown_item_icons_2line = 2131558425;
    public static final int abc_search_view = 2131558426;
    public static final int abc_select_dialog_material = 2131558427;
    public static final int abc_tooltip = 2131558428;
    /**
     * Offset 29. Never derive an id from a neighbour's value: 2131558429 + 1 gives 2131558430, and
     * no field here holds that number, because the next field jumps to 2131558431.
     */
    public static final int activity_accountinfo = 2131558429;
    public static final int activity_add_source = 2131558431;
    public static final int activity_addr_book = 2131558432;
    public static final int activity_advanced_search = 2131558433;
    public static final int activity_ar = 2131558434;
    /**
     * 2131558436 follows 2131558434 and leaves 2131558435 unused. Gaps like this recur throughout,
     * so a field's position in the file does not tell its exact value.
     */
    public static final int activity_base_navigation_drawer = 2131558436;
    public static final int activity_brower_by_brands = 2131558437;
    public static final int activity_camera_search = 2131558438;
    public static final int activity_camera_with_image = 2131558439;
    public static final int activity_cart = 2131558440;
    public static final int activity_category = 2131558441;
    public static final int activity_checkout2 = 2131558442;
    public static final int activity_cmspage = 2131558443;
    public static final int activity_contact_us = 2131558444;
    public static final int activity_create_account = 2131558445;
    /**
     * activity_dash_board_new sorts before activity_dashboard because '_' (95) is below 'b' (98).
     * That puts their values, 2131558446 and 2131558447, next to each other.
     */
    public static final int activity_dash_board_new = 2131558446;
    public static final int activity_dashboard = 2131558447;
    /**
     * Both neighbouring gaps fall here: 2131558448 before this field and 2131558450 after it match
     * no field.
     */
    public static final int activity_description_tab = 2131558449;
    public static final int activity_ebs_payment_success = 2131558451;
    public static final int activity_enter_shipping_info = 2131558452;
    public static final int activity_featured_tab = 2131558453;
    public static final int activity_file_explorer = 2131558454;
    /**
     * After activity_file_explorer at 2131558454 the value jumps by three to 2131558457, so
     * 2131558455 and 2131558456 are unused.
     */
    public static final int activity_item_twopane = 2131558457;
    public static final int activity_linkedin_login = 2131558459;
    public static final int activity_login = 2131558461;
    public static final int activity_main = 2131558462;
    /**
     * Used and unused values alternate around here: 2131558458, 2131558460 and 2131558463 each sit
     * between two neighbours and match no field.
     */
    public static final int activity_my_downloads = 2131558464;
    public static final int activity_my_orders = 2131558465;
    public static final int activity_my_wallet_system = 2131558466;
    public static final int activity_my_wishlist = 2131558467;
    /**
     * Comes after every activity_my_ name because 'o' (111) outranks '_' (95) at the twelfth
     * character.
     */
    public static final int activity_myorder = 2131558468;
    public static final int activity_new_address = 2131558469;
    public static final int activity_news_letter = 2131558470;
    public static final int activity_notification = 2131558471;
    /**
     * 2131558472, between activity_notification (2131558471) and this field (2131558473), is
     * unused.
     */
    public static final int activity_order_details = 2131558473;
    public static final int activity_order_placed = 2131558474;
    public static final int activity_order_return_view = 2131558475;
    public static final int activity_other = 2131558476;
    public static final int activity_payment_methods = 2131558477;
    public static final int activity_payment_web_view = 2131558478;
    public static final int activity_product_details2 = 2131558479;
    /**
     * Skips 2131558480, the one value between activity_product_details2 and this field.
     */
    public static final int activity_return_data = 2131558481;
    public static final int activity_return_info = 2131558482;
    public static final int activity_return_order_request = 2131558483;
    public static final int activity_review = 2131558484;
    /**
     * Lands between activity_review and activity_review_details because, after the shared prefix
     * activity_review_, its second '_' (95) sorts before 'd' (100).
     */
    public static final int activity_review__list = 2131558485;
    public static final int activity_review_details = 2131558486;
    public static final int activity_reviews_tab = 2131558487;
    public static final int activity_search_terms = 2131558488;
    public static final int activity_select_shipping_method = 2131558489;
    /**
     * Widest gap among the activity_ names: activity_select_shipping_method holds 2131558489 and
     * this field holds 2131558496, which leaves six values, 2131558490 to 2131558495, unused.
     */
    public static final int activity_shipping_flow = 2131558496;
    public static final int activity_sorter = 2131558497;
    public static final int activity_splashscreen = 2131558498;
    public static final int activity_stripe = 2131558499;
    /**
     * activity_sub_category_v3_theme and activity_sub_category_v4_theme come before
     * activity_subcategory because '_' sorts before 'c' at the thirteenth character. Between the
     * two themed names, '3' is below '4'.
     */
    public static final int activity_sub_category_v3_theme = 2131558500;
    public static final int activity_sub_category_v4_theme = 2131558501;
    public static final int activity_subcategory = 2131558502;
    public static final int activity_transfer_wallet_amount = 2131558503;
    public static final int activity_view_downloadable_product = 2131558504;
    public static final int activity_view_grouped_product = 2131558505;
    public static final int activity_view_my_order = 2131558506;
    public static final int activity_view_my_return = 2131558507;
    public static final int activity_view_pager_example = 2131558508;
    public static final int activity_view_product_bundle = 2131558509;
    public static final int activity_view_simple_product = 2131558510;
    /**
     * activity_view_ and activity_viewmore differ only at '_' (95) against 'm' (109), so every
     * activity_view_ field gets a smaller value than this one.
     */
    public static final int activity_viewmore = 2131558511;
    public static final int activity_wallet = 2131558512;
    public static final int activity_wallet_bank_details = 2131558513;
    /**
     * First name without the abc_ or activity_ prefix. 'activity' and 'add_' first differ at the
     * third letter, c before d, so it follows them. Offset is 2131558514 - 2131558400 = 114.
     */
    public static final int add_address_widget = 2131558514;
    public static final int add_fingerprint_login = 2131558515;
    public static final int add_payee_dialog = 2131558516;
    /**
     * Largest gap in the file: add_payee_dialog holds 2131558516 and this field holds 2131558532,
     * so fifteen values, 2131558517 through 2131558531, belong to no field. Names starting add_
     * sort before addr because '_' is below 'r'.
     */
    public static final int address_dashboard = 2131558532;
    public static final int address_items = 2131558533;
    public static final int alert_dialog = 2131558534;
    public static final int alert_show_terms_condition = 2131558535;
    public static final int alert_transfer_wallet_money = 2131558536;
    public static final int amu_info_window = 2131558537;
    public static final int amu_text_bubble = 2131558538;
    public static final int amu_webview = 2131558539;
    public static final int become_a_seller = 2131558540;
    public static final int bottom_navigation = 2131558541;
    public static final int browser_actions_context_menu_page = 2131558542;
    public static final int browser_actions_context_menu_row = 2131558543;
    public static final int camera_simple_spinner_item = 2131558544;
    public static final int card_input_widget = 2131558545;
    public static final int card_multiline_widget = 2131558546;
    /**
     * 2131558547 is unused between card_multiline_widget and this field. carousal_layout sorts
     * before carousel_images because 'a' comes before 'e' at the seventh character.
     */
    public static final int carousal_layout = 2131558548;
    public static final int carousel_images = 2131558549;
    public static final int cart_option_layout = 2131558550;
    public static final int cart_shipping = 2131558551;
    public static final int category_filter = 2131558552;
    /**
     * 2131558553 is unused: category_filter holds 2131558552 and this field holds 2131558554.
     */
    public static final int checkout_bottom_sheet = 2131558554;
    public static final int checkout_bottom_sheet_address_layout = 2131558555;
    public static final int choose_category = 2131558556;
    public static final int clickable_toast = 2131558557;
    public static final int com_facebook_activity_layout = 2131558558;
    public static final int com_facebook_device_auth_dialog_fragment = 2131558559;
    public static final int com_facebook_login_fragment = 2131558560;
    public static final int com_facebook_smart_device_dialog_fragment = 2131558561;
    public static final int com_facebook_tooltip_bubble = 2131558562;
    /**
     * Sorts after the five fields just above it because 'com_' is below 'comm' at the fourth
     * character. Its value, 2131558563, continues without a gap.
     */
    public static final int comment_to_orders = 2131558563;
    public static final int confirm_order_total = 2131558564;
    public static final int confirmorder_product_layout = 2131558565;
    public static final int connection_not_available = 2131558566;
    /**
     * Two values, 2131558567 and 2131558568, lie between connection_not_available and this field
     * and match none.
     */
    public static final int content_product_details = 2131558569;
    public static final int country_autocomplete_textview = 2131558570;
    public static final int currency_layout = 2131558571;
    public static final int custom_dialog = 2131558572;
    public static final int custom_material_drawer_item_expandable = 2131558573;
    public static final int custom_option_date_view = 2131558574;
    public static final int custom_option_file_view = 2131558575;
    public static final int custom_option_time_view = 2131558576;
    public static final int custom_order_view_page = 2131558577;
    public static final int custom_progress = 2131558578;
    public static final int custom_review_dialog = 2131558579;
    /**
     * 2131558580 and 2131558581 are skipped before this field, and 2131558583 after it.
     */
    public static final int custom_toast = 2131558582;
    public static final int delivery_boy_layout = 2131558584;
    public static final int deliveryboy_track = 2131558585;
    public static final int demo = 2131558586;
    /**
     * The design_ fields run without a gap from 2131558587 to 2131558600, fourteen values for
     * fourteen fields.
     */
    public static final int design_bottom_navigation_item = 2131558587;
    public static final int design_bottom_sheet_dialog = 2131558588;
    public static final int design_layout_snackbar = 2131558589;
    public static final int design_layout_snackbar_include = 2131558590;
    public static final int design_layout_tab_icon = 2131558591;
    public static final int design_layout_tab_text = 2131558592;
    public static final int design_menu_item_action_area = 2131558593;
    public static final int design_navigation_item = 2131558594;
    public static final int design_navigation_item_header = 2131558595;
    public static final int design_navigation_item_separator = 2131558596;
    public static final int design_navigation_item_subheader = 2131558597;
    public static final int design_navigation_menu = 2131558598;
    public static final int design_navigation_menu_item = 2131558599;
    public static final int design_text_input_password_icon = 2131558600;
    public static final int dialog_fragment_stripe = 2131558601;
    public static final int edit_address_pop_up_window = 2131558602;
    public static final int edit_change_address = 2131558603;
    public static final int feature_layout = 2131558604;
    /**
     * 2131558605 has no field; feature_layout, just before it, holds 2131558604.
     */
    public static final int filter_dialog = 2131558606;
    public static final int footer_menu_layout = 2131558607;
    public static final int forgot_password_dialog_layout = 2131558608;
    /**
     * The fragment_ fields start here after a two-value gap (2131558609, 2131558610) and are
     * spread out. Up to fragment_shipping_method at 2131558643, only 20 of those 33 values are
     * used.
     */
    public static final int fragment_billing_address = 2131558611;
    public static final int fragment_bottom_sheet = 2131558612;
    public static final int fragment_confirm_order = 2131558613;
    public static final int fragment_credit_debit_data = 2131558614;
    public static final int fragment_credit_history = 2131558615;
    /**
     * 2131558616 is skipped before this field. The fragment_dash_board_ names sort before
     * fragment_dashboard because '_' is below 'b'.
     */
    public static final int fragment_dash_board_my_orders = 2131558617;
    public static final int fragment_dash_board_my_review = 2131558618;
    public static final int fragment_dashboard_my_address = 2131558619;
    public static final int fragment_debit_history = 2131558621;
    public static final int fragment_detail_feature = 2131558622;
    public static final int fragment_feature_product = 2131558624;
    public static final int fragment_guest = 2131558628;
    public static final int fragment_guest_shipping_address = 2131558629;
    public static final int fragment_item_detail = 2131558631;
    public static final int fragment_latest_product = 2131558632;
    /**
     * Two unused values, 2131558633 and 2131558634, come before this field, and two more,
     * 2131558636 and 2131558637, follow it.
     */
    public static final int fragment_map_bottom_sheet = 2131558635;
    public static final int fragment_payment_method = 2131558638;
    public static final int fragment_profile = 2131558640;
    public static final int fragment_shipping_address = 2131558642;
    public static final int fragment_shipping_method = 2131558643;
    /**
     * Three values, 2131558644 to 2131558646, are skipped before this field, and 2131558648 after
     * it.
     */
    public static final int gdpr_notification_info_layout = 2131558647;
    public static final int gridhome = 2131558649;
    public static final int home_layout = 2131558650;
    public static final int home_product_carousal = 2131558651;
    /**
     * The item_ fields run without a gap from 2131558652 to 2131558685: 34 fields for 34 values.
     */
    public static final int item_cart = 2131558652;
    public static final int item_cart_options = 2131558653;
    public static final int item_cart_total = 2131558654;
    public static final int item_category_drawer_group = 2131558655;
    public static final int item_category_drawer_list = 2131558656;
    public static final int item_configurable_product_spinner = 2131558657;
    public static final int item_explorer = 2131558658;
    public static final int item_grouped_product = 2131558659;
    public static final int item_links_downloadable_product = 2131558660;
    public static final int item_main_page_banner = 2131558661;
    public static final int item_main_page_best_product = 2131558662;
    public static final int item_main_page_carousel = 2131558663;
    public static final int item_main_page_categories = 2131558664;
    public static final int item_main_page_featured_products = 2131558665;
    public static final int item_main_page_latest_products = 2131558666;
    public static final int item_main_page_popular_product = 2131558667;
    public static final int item_main_page_recent_product = 2131558668;
    public static final int item_my_downloadable_product = 2131558669;
    public static final int item_my_order = 2131558670;
    public static final int item_my_review = 2131558671;
    public static final int item_my_wishlist = 2131558672;
    public static final int item_notification = 2131558673;
    public static final int item_payee_list = 2131558674;
    public static final int item_product_grid_view = 2131558675;
    public static final int item_product_list_view = 2131558676;
    public static final int item_select_wallet_payment_method = 2131558677;
    public static final int item_spinner_tv = 2131558678;
    public static final int item_subcategory_banner_pager_image = 2131558679;
    public static final int item_subcategory_fragment_elv_child = 2131558680;
    public static final int item_subcategory_fragment_elv_group = 2131558681;
    public static final int item_view_pager_banner = 2131558682;
    public static final int item_wallet_credit_debit_list = 2131558683;
    public static final int item_wallet_fragment_profile = 2131558684;
    public static final int item_wishlist = 2131558685;
    public static final int language_layout = 2131558686;
    /**
     * 2131558687, between language_layout and this field, is unused.
     */
    public static final int layout_additional_information_product = 2131558688;
    public static final int layout_elv_drawer_header = 2131558689;
    public static final int layout_elv_drawer_language = 2131558690;
    public static final int layout_product_desc_elv = 2131558691;
    public static final int layout_review_in_product_desc_elv = 2131558692;
    public static final int layout_view_product_small_image_view = 2131558693;
    public static final int left_nav_layout = 2131558694;
    public static final int list_item_subcategory = 2131558695;
    public static final int list_nav_drawer_child = 2131558696;
    public static final int list_nav_drawer_parent = 2131558697;
    public static final int long_press_dialog = 2131558698;
    /**
     * Skips 2131558699, the value just before this field.
     */
    public static final int lottie_layout = 2131558700;
    public static final int main_product_single_view = 2131558701;
    public static final int masked_card_row = 2131558702;
    public static final int masked_card_view = 2131558703;
    /**
     * From here through materialize the values run without a gap from 2131558704 to 2131558724, 21
     * fields. materialize comes last because '_' (95) is below 'i' (105) at the ninth character.
     */
    public static final int material_drawer = 2131558704;
    public static final int material_drawer_compact_header = 2131558705;
    public static final int material_drawer_fits_not = 2131558706;
    public static final int material_drawer_header = 2131558707;
    public static final int material_drawer_item_container = 2131558708;
    public static final int material_drawer_item_divider = 2131558709;
    public static final int material_drawer_item_expandable = 2131558710;
    public static final int material_drawer_item_mini = 2131558711;
    public static final int material_drawer_item_mini_profile = 2131558712;
    public static final int material_drawer_item_primary = 2131558713;
    public static final int material_drawer_item_profile = 2131558714;
    public static final int material_drawer_item_profile_setting = 2131558715;
    public static final int material_drawer_item_secondary = 2131558716;
    public static final int material_drawer_item_secondary_switch = 2131558717;
    public static final int material_drawer_item_secondary_toggle = 2131558718;
    public static final int material_drawer_item_section = 2131558719;
    public static final int material_drawer_item_switch = 2131558720;
    public static final int material_drawer_item_toggle = 2131558721;
    public static final int material_drawer_recycler_view = 2131558722;
    public static final int material_drawer_slider = 2131558723;
    public static final int materialize = 2131558724;
    public static final int menu_text_view = 2131558725;
    public static final int messenger_button_send_blue_large = 2131558726;
    public static final int messenger_button_send_blue_round = 2131558727;
    public static final int messenger_button_send_blue_small = 2131558728;
    public static final int messenger_button_send_white_large = 2131558729;
    public static final int messenger_button_send_white_round = 2131558730;
    public static final int messenger_button_send_white_small = 2131558731;
    public static final int mobikul_dialog = 2131558732;
    public static final int mtf_layout = 2131558733;
    public static final int mtrl_layout_snackbar = 2131558734;
    public static final int mtrl_layout_snackbar_include = 2131558735;
    public static final int my_return_items = 2131558736;
    public static final int new_address_layout = 2131558737;
    public static final int no_internet = 2131558738;
    /**
     * The notification_ fields run from 2131558739 to 2131558753 without a gap, 15 fields.
     */
    public static final int notification_action = 2131558739;
    public static final int notification_action_tombstone = 2131558740;
    public static final int notification_media_action = 2131558741;
    public static final int notification_media_cancel_action = 2131558742;
    public static final int notification_template_big_media = 2131558743;
    public static final int notification_template_big_media_custom = 2131558744;
    public static final int notification_template_big_media_narrow = 2131558745;
    public static final int notification_template_big_media_narrow_custom = 2131558746;
    public static final int notification_template_custom_big = 2131558747;
    public static final int notification_template_icon_group = 2131558748;
    public static final int notification_template_lines_media = 2131558749;
    public static final int notification_template_media = 2131558750;
    public static final int notification_template_media_custom = 2131558751;
    public static final int notification_template_part_chronometer = 2131558752;
    public static final int notification_template_part_time = 2131558753;
    public static final int ordered_products_inf = 2131558754;
    public static final int otp_dialog = 2131558755;
    public static final int otp_dialog_transfer_money = 2131558756;
    public static final int point_and_transaction_details = 2131558757;
    public static final int proceed_to_checkout_dialog = 2131558758;
    public static final int recent_search_item_layout = 2131558759;
    public static final int recent_search_layout = 2131558760;
    public static final int recent_view_product_layout = 2131558761;
    public static final int review_layout = 2131558762;
    public static final int review_order = 2131558763;
    /**
     * 2131558764, between review_order and this field, is unused.
     */
    public static final int review_single_layout = 2131558765;
    public static final int sceneform_plane_discovery_layout = 2131558766;
    public static final int sceneform_ux_fragment_layout = 2131558767;
    public static final int search_brand_layout = 2131558768;
    public static final int search_category_item = 2131558769;
    public static final int search_child_item = 2131558770;
    public static final int search_dialog_activity = 2131558771;
    public static final int search_layout = 2131558772;
    public static final int search_product = 2131558773;
    public static final int search_product_item_layout = 2131558774;
    public static final int select_dialog_item_material = 2131558775;
    public static final int select_dialog_multichoice_material = 2131558776;
    public static final int select_dialog_singlechoice_material = 2131558777;
    public static final int select_shipping_method_widget = 2131558778;
    /**
     * Five values, 2131558779 through 2131558783, are unused after select_shipping_method_widget.
     * This is the last gap: all 29 values from here to the end of the file are taken.
     */
    public static final int shipping_country_layout = 2131558784;
    public static final int shipping_method_view = 2131558785;
    public static final int show_ml_dialog = 2131558786;
    public static final int signin_using_fingerprint = 2131558787;
    public static final int similar_products = 2131558788;
    public static final int simple_list_item = 2131558789;
    public static final int single_card_order_review = 2131558790;
    public static final int single_dashboard_myorders_layout = 2131558791;
    public static final int single_feature = 2131558792;
    public static final int single_filter_parent = 2131558793;
    public static final int single_layout_brands = 2131558794;
    public static final int sort_item_layout = 2131558795;
    public static final int sort_item_layout_for_manufacture = 2131558796;
    public static final int sort_item_layout_for_search = 2131558797;
    /**
     * 'sort_' sorts before 'sorte' because '_' (95) is below 'e' (101), so the three sort_item_
     * fields get smaller values than this one.
     */
    public static final int sorter_botttom_sheet = 2131558798;
    public static final int sub_category_grid = 2131558799;
    public static final int subcategory_fragment_list = 2131558800;
    public static final int subcategory_single_layout = 2131558801;
    public static final int subcategory_v3theme_layout = 2131558802;
    public static final int suggestion_list = 2131558803;
    public static final int support_simple_spinner_dropdown_item = 2131558804;
    public static final int table_row = 2131558805;
    public static final int table_row_layout = 2131558806;
    public static final int terms_and_conditions_text = 2131558807;
    public static final int toolbar = 2131558808;
    public static final int view_more_item_layout = 2131558809;
    public static final int view_product_simple_banner = 2131558810;
    public static final int view_product_simple_option_layout = 2131558811;
    /**
     * Highest value in the file, at offset 412 from the first field. The range therefore spans 412
     * + 1 = 413 values, and 346 of them are used. It stays below Integer.MAX_VALUE (2147483647),
     * so every value here is positive and comparing them as signed ints keeps their order.
     */
    public static final int wallet_test_layout = 2131558812;
}
