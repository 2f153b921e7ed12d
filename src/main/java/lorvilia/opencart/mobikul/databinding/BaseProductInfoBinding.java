package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.data.OrderItem;

/**
 * Base of a product's info block (Impl ProductInfoBinding): the item whose texts it shows.
 */
public abstract class BaseProductInfoBinding extends ViewDataBinding {
    @Nullable
    protected OrderItem productModel;

    protected BaseProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
