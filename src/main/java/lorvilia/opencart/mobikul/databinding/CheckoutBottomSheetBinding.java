/*
 * Abstract data-binding base for a checkout bottom sheet holding two LinearLayouts, addressLayout
 * and bottomLayout, which the constructor fixes in public final fields. The static inflate methods
 * build it from the checkout_bottom_sheet layout.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;

public abstract class CheckoutBottomSheetBinding extends ViewDataBinding {
    protected CheckoutBottomSheetBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout addressLayout, LinearLayout bottomLayout) {
        super(bindingComponent, view, localFieldCount);
        this.addressLayout = addressLayout;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Inflates with no parent and no attach, so the caller places the root view. The
     * non-deprecated overload below supplies the default DataBindingComponent.
     */
    @Deprecated
    public static CheckoutBottomSheetBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (CheckoutBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.checkout_bottom_sheet, null, false, bindingComponent);
    }

    public static CheckoutBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public final LinearLayout bottomLayout;
    public final LinearLayout addressLayout;
}
