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
            case LayoutIds.cart_option_layout:
                if ("layout/cart_option_layout_0".equals(tag)) return new lorvilia.opencart.mobikul.databinding.CartOptionLayoutBindingImpl(component, view);
                break;
            case LayoutIds.activity_order_placed:
                if ("layout/activity_order_placed_0".equals(tag)) return new lorvilia.opencart.mobikul.databinding.AppBarBindingImpl(component, view);
                break;
            case LayoutIds.checkout_bottom_sheet_address_layout:
                if ("layout/checkout_bottom_sheet_address_layout_0".equals(tag)) return byName("ListItemBinding", component, view);
                break;
            case LayoutIds.activity_cart:
                if ("layout/activity_cart_0".equals(tag)) return byName("CartBinding2", component, view);
                break;
            case LayoutIds.item_cart:
                if ("layout/item_cart_0".equals(tag)) return byName("CartItemBindingImpl", component, view);
                break;
            case LayoutIds.activity_checkout2:
                if ("layout/activity_checkout2_0".equals(tag)) return byName("CheckoutBinding", component, view);
                break;
            case LayoutIds.proceed_to_checkout_dialog:
                if ("layout/proceed_to_checkout_dialog_0".equals(tag)) return byName("LoginButtonsBinding", component, view);
                break;
            case LayoutIds.fragment_guest:
                if ("layout/fragment_guest_0".equals(tag)) return byName("GuestFragmentBindingImpl", component, view);
                break;
            case LayoutIds.fragment_shipping_method:
                if ("layout/fragment_shipping_method_0".equals(tag)) return byName("ScrollFormBindingImpl", component, view);
                break;
            case LayoutIds.fragment_payment_method:
                if ("layout/fragment_payment_method_0".equals(tag)) return byName("PaymentMethodBinding", component, view);
                break;
            case LayoutIds.activity_my_wallet_system:
                if ("layout/activity_my_wallet_system_0".equals(tag)) return byName("WalletBinding2", component, view);
                break;
            case LayoutIds.fragment_credit_debit_data:
                if ("layout/fragment_credit_debit_data_0".equals(tag)) return byName("CreditDebitDataBindingImpl", component, view);
                break;
            case LayoutIds.item_wallet_credit_debit_list:
                if ("layout/item_wallet_credit_debit_list_0".equals(tag)) return byName("CreditDebitItemBindingImpl", component, view);
                break;
            case LayoutIds.alert_show_terms_condition:
                if ("layout/alert_show_terms_condition_0".equals(tag)) return byName("WalletTermsBinding", component, view);
                break;
            case LayoutIds.activity_transfer_wallet_amount:
                if ("layout/activity_transfer_wallet_amount_0".equals(tag)) return byName("ActivityTransferWalletMoneyBindingImpl", component, view);
                break;
            case LayoutIds.item_payee_list:
                if ("layout/item_payee_list_0".equals(tag)) return byName("ItemPayeeListBindingImpl", component, view);
                break;
            case LayoutIds.add_payee_dialog:
                if ("layout/add_payee_dialog_0".equals(tag)) return byName("AddPayeeDialogBindingImpl", component, view);
                break;
            case LayoutIds.alert_transfer_wallet_money:
                if ("layout/alert_transfer_wallet_money_0".equals(tag)) return byName("AlertTransferWalletMoneyBindingImpl", component, view);
                break;
            case LayoutIds.otp_dialog:
                if ("layout/otp_dialog_0".equals(tag)) return byName("AddPayeeBindingImpl", component, view);
                break;
            case LayoutIds.otp_dialog_transfer_money:
                if ("layout/otp_dialog_transfer_money_0".equals(tag)) return byName("TransferWalletMoneyBindingImpl", component, view);
                break;
            case LayoutIds.activity_wallet_bank_details:
                if ("layout/activity_wallet_bank_details_0".equals(tag)) return byName("BankDetailsBinding2", component, view);
                break;
            case LayoutIds.item_wallet_fragment_profile:
                if ("layout/item_wallet_fragment_profile_0".equals(tag)) return byName("FragmentProfileBinding2Impl", component, view);
                break;
            case LayoutIds.item_select_wallet_payment_method:
                if ("layout/item_select_wallet_payment_method_0".equals(tag)) return byName("WalletPaymentBinding", component, view);
                break;
            default:
                return null;
        }
        throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
    }

    /** Bindings of screens whose code may still be out of the build (build-excluded.txt) are made by name. */
    private static ViewDataBinding byName(String binding, DataBindingComponent component, View view) {
        try {
            return (ViewDataBinding) Class.forName("lorvilia.opencart.mobikul.databinding." + binding)
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(binding + " is not in the build", e);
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
