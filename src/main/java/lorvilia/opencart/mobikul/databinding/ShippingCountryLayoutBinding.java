/*
 * Holds the views of the shipping country layout, two spinners and a postcode field, and offers
 * static inflation helpers. A concrete subclass supplies the binding logic, since the class is
 * abstract.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import lorvilia.opencart.mobikul.LayoutIds;

public abstract class ShippingCountryLayoutBinding extends ViewDataBinding {

    public final AppCompatSpinner countrySpinner;

    public final AppCompatEditText postcodeEditText;

    public final AppCompatSpinner stateSpinner;

    /**
     * The views arrive already located, and only the two spinners and the postcode field are kept
     * as fields.
     */
    protected ShippingCountryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           AppCompatSpinner countrySpinner, AppCompatSpinner stateSpinner,
                                           MaterialButton shippingButton, AppCompatEditText postcodeEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countrySpinner = countrySpinner;
        this.stateSpinner = stateSpinner;
        this.postcodeEditText = postcodeEditText;
    }

    public static ShippingCountryLayoutBinding inflateLayout(LayoutInflater inflater) {
        // Delegates to inflateLayoutWith with the app-wide default binding component.
        return inflateLayoutWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShippingCountryLayoutBinding inflateLayoutWith(LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // binding's root view to a container. The result has this type because this layout id is
        // passed.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.shipping_country_layout, null, false, _bindingComponent);
    }

}
