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
                if ("layout/checkout_bottom_sheet_address_layout_0".equals(tag)) return new ListItemBinding(component, view);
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
