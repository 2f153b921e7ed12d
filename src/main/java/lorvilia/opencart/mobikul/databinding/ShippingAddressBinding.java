/*
 * Abstract binding for the checkout's shipping address screen. It exposes eight of the screen's
 * views and inflates LayoutIds.fragment_shipping_address with an optional parent. A subclass
 * implements setHandler for a CheckoutHandler, which the protected handler field can hold.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import lorvilia.opencart.mobikul.handlers.CheckoutHandler;

/**
 * The checkout's address step (CheckoutAddressBinding): the chosen address's card, the error
 * line, "ship to this address", the shipping address spinner and the new-address card.
 */
public abstract class ShippingAddressBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout button;
    @NonNull
    public final CardView newAddressCard;
    @NonNull
    public final TextView errorTv;
    @NonNull
    public final CardView mainCard;
    /**
     * Holds the CheckBox passed as editTextEmailLayout, the last constructor argument.
     */
    @NonNull
    public final CheckBox shipToThisAddress;
    /**
     * Holds the Spinner passed as the third view argument.
     */
    @NonNull
    public final Spinner countrySpinner;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Positional parameters with pairs of the same type: defaultAddressCard (main_card) comes
     * before cardView (the new-address card).
     */
    protected ShippingAddressBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull LinearLayout rootLayout
        , @NonNull LinearLayout button
        , @NonNull Spinner countrySpinner
        , @NonNull TextView labelView
        , @NonNull TextView helpBlock
        , @NonNull TextView errorTv
        , @NonNull CardView defaultAddressCard
        , @NonNull CardView cardView
        , @NonNull ScrollView scrollView
        , @NonNull CheckBox editTextEmailLayout
    ) {
        // Besides the two CardViews, the TextViews are also positional: labelView comes first,
        // then helpBlock, then errorTv, so the error field takes the sixth view argument.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.button = button;
        this.countrySpinner = countrySpinner;
        this.labelView = labelView;
        this.errorTv = errorTv;
        this.mainCard = defaultAddressCard;
        this.newAddressCard = cardView;
        this.shipToThisAddress = editTextEmailLayout;
    }
    @NonNull
    public static ShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. root supplies layout params, and with attachToRoot
        // true the view is also added to it.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShippingAddressBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout resolves to a different binding class.
        return (ShippingAddressBinding) ViewDataBinding.inflateInternal(inflater
        , LayoutIds.fragment_shipping_address, root, attachToRoot, bindingComponent);
    }

    /**
     * Accepts null; the concrete subclass provides the body.
     */
    public abstract void setHandler(@Nullable CheckoutHandler handler);
    @Nullable
    protected CheckoutHandler handler;
}
