/*
 * Abstract binding for the change-address form layout. Its constructor receives the form's views
 * in a fixed order from the subclass and keeps the root RelativeLayout as a public field. Both
 * inflate overloads build edit_change_address without a parent.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;

public abstract class EditChangeAddressBinding extends ViewDataBinding {

    // fields
    public final RelativeLayout rootLayout;
    /**
     * The parameter order is the contract a subclass must follow; of these views, rootLayout is
     * the one kept as a field.
     */
    protected EditChangeAddressBinding(
            Object _bindingComponent, View root, int localFieldCount, EditText changeAddressFirstName, EditText changeAddressLastName, TextView changeAddressSubscribe, TextView changeAddressRegionTaxMessage, EditText changeAddressFax, EditText changeAddressPhone, EditText changeAddressPostcode, EditText changeAddressCompany, TextView changeAddressCountry, EditText changeAddressTaxId, LinearLayout changeAddressStateContainer, TextView changeAddressState, Button changeAddressSubmitButton, ScrollView changeAddressView, Spinner changeAddressCountryDropdown, RadioGroup changeAddressDefaultGroup, TextView changeAddressDefaultMessage, Button btnBillingAddress, RelativeLayout rootLayout, CardView billingCard, RadioButton changeAddressDefaultNo, ProgressBar changeAddressProgressBar, Spinner changeAddressStateDropDown, RadioButton changeAddressDefaultYes
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }


    public static EditChangeAddressBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument overload with DataBindingUtil's default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditChangeAddressBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the form is not attached to any
        // container and takes no layout parameters from one.
        return (EditChangeAddressBinding) inflateInternal(inflater, LayoutIds.edit_change_address, null, false, bindingComponent);
    }
}
