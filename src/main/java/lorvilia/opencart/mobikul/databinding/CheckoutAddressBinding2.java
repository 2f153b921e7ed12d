/*
 * Abstract data-binding base for the checkout address sheet layout: it exposes the title, edit
 * area, name and telephone views and leaves to a subclass how an AddressInfo model and an
 * AddressSelectHandler are applied. inflate without a component uses DataBindingUtil's default
 * component and inflates checkout_bottom_sheet_address_layout detached from any parent.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.handlers.AddressSelectHandler;
import lorvilia.opencart.mobikul.data.AddressInfo;

public abstract class CheckoutAddressBinding2 extends ViewDataBinding {

    public final LinearLayout addressEditLayout;
    public final TextView name;
    public final TextView checkoutAddressTitle;
    public final TextView telephone;
    /**
     * Both the handler and the model are null until a subclass's setHandler or setModel stores
     * them.
     */
    protected AddressSelectHandler mHandler;
    protected AddressInfo mModel;

    /**
     * The title arrives first in the parameter list, but fields are matched by name, so the order
     * views are passed in must match this signature.
     */
    protected CheckoutAddressBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView checkoutAddressTitle, LinearLayout addressEditLayout,
                                      TextView name, TextView telephone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkoutAddressTitle = checkoutAddressTitle;
        this.addressEditLayout = addressEditLayout;
        this.name = name;
        this.telephone = telephone;
    }

    public static CheckoutAddressBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutAddressBinding2 inflate(LayoutInflater inflater,
                                                  Object component) {
        // A null parent with attachToRoot false gives a root with no layout params from a parent;
        // the caller adds it to its own container.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.checkout_bottom_sheet_address_layout, null, false, component);
    }

    /**
     * A subclass decides which views show the address and when they refresh, usually by marking a
     * dirty bit and requesting a rebind.
     */
    public abstract void setModel(AddressInfo model);

    public abstract void setHandler(AddressSelectHandler handler);
}
