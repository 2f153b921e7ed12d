/*
 * Binds a layout whose LinearLayout root holds two LinearLayout children, passing the children to
 * the superclass and keeping the root itself. The constructor maps the views, clears the root tag
 * and calls invalidateAll. With no variables and no observed fields, executeBindings only resets
 * the dirty state.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.ViewIds;

public class AddressBinding extends CheckoutBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 of the mapped array are cast to LinearLayout and passed to the superclass
        // in that order; slot 0 is the root, so the array has 3 slots.
        sViewsWithIds.put(ViewIds.address_layout, 1);
        sViewsWithIds.put(ViewIds.bottom_layout, 2);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts at -1, and the constructor's invalidateAll sets it to 1, so hasPendingBindings stays
     * true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public AddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
