/*
 * Abstract binding for the activity_seller_order_filter layout, exposing the order filter's inputs
 * and buttons as public final fields. These are the customer, from-date and order id text fields,
 * an order status spinner, a date reset icon, and the reset and submit buttons. The one-argument
 * inflate takes the default component and delegates to the two-argument form, which inflates
 * without a parent.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;

public abstract class SellerOrderFilterBinding extends ViewDataBinding {
    public final EditText customerInput;
    public final EditText fromDateInput;
    public final EditText orderIdInput;
    public final Spinner orderStatusSpinner;
    public final Button resetButton;
    public final ImageView resetDateButton;
    public final Button submitButton;

    protected SellerOrderFilterBinding(Object bindingComponent, View root, int localFieldCount
            , EditText customerInput, EditText fromDateInput, EditText orderIdInput, Spinner orderStatusSpinner
            , Button resetButton, ImageView resetDateButton, Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.customerInput = customerInput;
        this.fromDateInput = fromDateInput;
        this.orderIdInput = orderIdInput;
        this.orderStatusSpinner = orderStatusSpinner;
        this.resetButton = resetButton;
        this.resetDateButton = resetDateButton;
        this.submitButton = submitButton;
    }

    public static SellerOrderFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SellerOrderFilterBinding inflate(LayoutInflater inflater, Object component) {
        // Because nothing is attached, the caller must set the returned root view as content or
        // add it to a container.
        return inflateInternal(inflater, R.layout.activity_seller_order_filter, null, false, component);
    }
}
