/*
 * Holds a layout with a LinearLayout root, a Toolbar and a list container, and binds no data: no
 * variable is accepted, no field is observed, and executeBindings only clears the dirty mask.
 * invalidateAll sets bit 1, so one pass runs after construction.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.ViewIds;

public class ToolbarRecyclerBinding extends DetailFeatureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the toolbar at 1 and the recyclerview id at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, found by the recyclerview id, is cast to LinearLayout, so the view with that id
        // must be a LinearLayout or construction throws a ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (Toolbar) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.recyclerview, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id returns false.
        return false;
    }
}
