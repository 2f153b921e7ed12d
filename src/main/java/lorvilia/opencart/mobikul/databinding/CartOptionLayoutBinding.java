/*
 * Holds the two text views of a cart option row, a title and a value, and inflates that row
 * without a parent. The one-argument inflate hands over to the two-argument one with the default
 * binding component, and the getters return the same views as the public fields.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CartOptionLayoutBinding extends ViewDataBinding {
    public final android.widget.TextView titleView;
    public final android.widget.TextView valueView;

    protected CartOptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameView
        , android.widget.TextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The nameView argument is stored as titleView, so getTitle returns that view.
        this.titleView = nameView;
        this.valueView = valueView;
    }

    public static CartOptionLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CartOptionLayoutBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (CartOptionLayoutBinding) ViewDataBinding.inflateInternal(inflater, lorvilia.opencart.mobikul.R.layout.cart_option_layout, null, false, bindingComponent);
    }

    public android.widget.TextView getTitle() {
        return titleView;
    }

    public android.widget.TextView getValue() {
        return valueView;
    }
}
