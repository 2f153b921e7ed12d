/*
 * Wraps a layout whose only mapped view is a RelativeLayout root. mapBindings fills a single slot,
 * the superclass receives no views, and the root is kept privately. The binding declares no
 * variables, so setVariable returns false and executeBindings only resets dirtyFlags.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RootRelativeBinding extends MyReviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final RelativeLayout root;

    private long dirtyFlags = -1;
    public RootRelativeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 covers only slot 0, the root. With a null id map it is found through its
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }
    private RootRelativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No child views are passed, so the superclass is built from the component, root and field
        // count alone.
        super(bindingComponent, root, 0
            );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 keeps hasPendingBindings true until the next executeBindings clears
                // it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a pass changes no views and only clears the flags.
            dirtyFlags = 0;
        }
    }
}
