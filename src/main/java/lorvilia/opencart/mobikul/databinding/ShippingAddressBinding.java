package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.handlers.ShippingAddressHandler;

/**
 * Shipping address form binding. It exposes the root, button, country spinner, label, default
 * checkbox and one card.
 */
public abstract class ShippingAddressBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CheckBox defaultCheckBox;
    @NonNull
    public final Spinner countrySpinner;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Positional parameters with pairs of the same type. defaultAddressCard and cardView are both
     * CardViews, and only the eighth argument becomes the cardView field.
     */
    protected ShippingAddressBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull LinearLayout rootLayout
        , @NonNull Button button
        , @NonNull Spinner countrySpinner
        , @NonNull TextView labelView
        , @NonNull TextView helpBlock
        , @NonNull CheckBox defaultCheckBox
        , @NonNull CardView defaultAddressCard
        , @NonNull CardView cardView
        , @NonNull ScrollView scrollView
        , @NonNull CheckBox editTextEmailLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.button = button;
        this.countrySpinner = countrySpinner;
        this.labelView = labelView;
        this.defaultCheckBox = defaultCheckBox;
        this.cardView = cardView;
    }
    @NonNull
    public static ShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShippingAddressBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the view is added to root during inflation. With false, root only
        // supplies layout params.
        return (ShippingAddressBinding) ViewDataBinding.inflateInternal(inflater
        , LayoutIds.fragment_shipping_address, root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations store the handler in the field below. It stays null until this is called.
     */
    public abstract void setHandler(@Nullable ShippingAddressHandler handler);
    @Nullable
    protected ShippingAddressHandler handler;
}
