/*
 * Abstract binding over sort_item_layout that exposes its container, radio button and title text.
 * Three static inflate overloads inflate the layout either under a parent or detached.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.R;

public abstract class SortItemBinding extends ViewDataBinding   {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TextView titleText;
    /**
     * The parameter order is title, container, radio button, which differs from the field order.
     * Because RadioButton is itself a TextView, passing it as titleText still compiles.
     */
    protected SortItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull TextView titleText
        , @NonNull LinearLayout container
        , @NonNull RadioButton radioButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.radioButton = radioButton;
        this.titleText = titleText;
    }
    @NonNull
    public static SortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Calls inflateInternal directly with the default component instead of delegating to the
        // deprecated overload.
        return (SortItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sort_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SortItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root, the layout's root params are not resolved against any parent, and the
        // caller must add the view itself.
        return (SortItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sort_item_layout, null, false, bindingComponent);
    }
}
