/*
 * Concrete binding for an order-detail layout that finds eight views by id, passes them to
 * OrderDetailBase and keeps the root LinearLayout. Nothing is bound from variables: invalidateAll
 * marks a pass pending, executeBindings only clears the mark, and setVariable rejects every id.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.ViewIds;

public class OrderDetailBinding extends OrderDetailBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 to 8 follow this list. Slot 0 is the root, so mapBindings is given 9.
        VIEWS_WITH_IDS.put(ViewIds.tv_order_payment_name, 1);
        VIEWS_WITH_IDS.put(ViewIds.option, 2);
        VIEWS_WITH_IDS.put(ViewIds.model, 3);
        VIEWS_WITH_IDS.put(ViewIds.tv_order_product_price, 4);
        VIEWS_WITH_IDS.put(ViewIds.tv_order_product_qty, 5);
        VIEWS_WITH_IDS.put(ViewIds.tv_order_product_subtotal, 6);
        VIEWS_WITH_IDS.put(ViewIds.return_order, 7);
        VIEWS_WITH_IDS.put(ViewIds.reorder, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public OrderDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    private OrderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order, not in slot order. First comes
        // slot 3 (model), then slot 2 (option, the only LinearLayout), slot 8 (reorder) and slot 7
        // (return_order). The rest are TextViews, so a swap among them compiles and ties the wrong
        // view to that base field.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x1 in place of -1, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
