/*
 * Abstract binding for a cart-total row with a title TextView and a value TextView. A subclass
 * implements setCartTotal to take a ProductPrice, which can be kept in the protected viewModel
 * field. Instances come from inflate, which builds the item_cart_total layout without a parent.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.data.ProductPrice;

public abstract class CartTotalItemBinding extends ViewDataBinding {

    // views
    public final TextView titleText;
    public final TextView valueText;
    // binding
    protected ProductPrice viewModel;

    protected CartTotalItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView titleText,
            TextView valueText) {

        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setCartTotal(ProductPrice viewModel);

    public static CartTotalItemBinding inflate(LayoutInflater inflater) {
        // Delegates using DataBindingUtil's app-wide default binding component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CartTotalItemBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the caller must add the returned root
        // view to a container and give it layout parameters.
        return (CartTotalItemBinding) inflateInternal(inflater, LayoutIds.item_cart_total, null, false, bindingComponent);
    }
}
