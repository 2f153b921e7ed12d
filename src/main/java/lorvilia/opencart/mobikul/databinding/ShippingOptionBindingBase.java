/*
 * Abstract data-binding base for a shipping option row, a radio button with a price text, inflated
 * from the cart_shipping layout through a pair of static methods.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShippingOptionBindingBase extends ViewDataBinding {

    public final android.widget.RadioButton radioButton;
    public final android.widget.TextView shippingPriceText;

    protected ShippingOptionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton radioButton, android.widget.TextView shippingPriceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.shippingPriceText = shippingPriceText;
    }

    public static ShippingOptionBindingBase inflate(LayoutInflater inflater) {
        // The one-argument form passes the default component, and the other overload does the
        // work.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShippingOptionBindingBase inflate(LayoutInflater inflater, Object bindingComponent) {
        // The root comes back unattached because the parent is null and attachToParent is false,
        // so adding it to a view group is left to the caller. The cast requires the layout's
        // binding class to extend this type.
        return (ShippingOptionBindingBase) inflateInternal(inflater, lorvilia.opencart.mobikul.LayoutIds.cart_shipping, null, false, bindingComponent);
    }
}
