package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.handlers.ProductDetailsToggle;
import lorvilia.opencart.mobikul.data.OrderSummary;

/**
 * Base for an order summary: title, status, date, icon, four amount texts and a detail layout,
 * bound from an OrderSummary with a toggle handler.
 */
public abstract class OrderSummaryBinding extends ViewDataBinding   {

    // variables
    @Bindable
    protected ProductDetailsToggle mHandler;
    @Bindable
    protected OrderSummary mSummary;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final TextView grandTotalText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView shippingText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView taxText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView dateText;
    /**
     * Parameter order is not field order. Eight TextView parameters share one type, so a swapped
     * argument compiles and shows text in the wrong place.
     */
    protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull TextView titleText
        , @NonNull LinearLayout detailLayout
        , @NonNull TextView statusText
        , @NonNull TextView dateText
        , @NonNull ImageView iconImage
        , @NonNull TextView totalText
        , @NonNull TextView shippingText
        , @NonNull TextView taxText
        , @NonNull TextView grandTotalText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailLayout = detailLayout;
        this.grandTotalText = grandTotalText;
        this.iconImage = iconImage;
        this.shippingText = shippingText;
        this.statusText = statusText;
        this.taxText = taxText;
        this.titleText = titleText;
        this.totalText = totalText;
        this.dateText = dateText;
    }
    public abstract void setSummary(@Nullable OrderSummary summary);
    public abstract void setHandler(@Nullable ProductDetailsToggle handler);

}
