/*
 * Binds the categories tab layout, whose only mapped child is a RecyclerView, and accepts no
 * variables. mDirtyFlags starts with every bit set until invalidateAll narrows it to the single
 * bit 0x1. executeBindings only clears that bit, so hasPendingBindings is true just between a
 * rebind request and the next execution.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The categories tab: one list of category cards. Nothing is bound; 0x1 is the only dirty bit.
 */
public class SubCategoryBinding2Impl extends SubCategoryBinding2 {
    /**
     * -1 marks every bit dirty before the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public SubCategoryBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SubCategoryBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and slot 1 the list, matching the array size of 2 passed to
        // mapBindings.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under the instance lock, as in hasPendingBindings and
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update; clearing the flag is what ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
