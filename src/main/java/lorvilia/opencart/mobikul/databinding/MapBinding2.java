/*
 * Holds a layout with a LinearLayout root and a MapView but binds no variables: setVariable
 * rejects every id, no field is observed, and executeBindings only clears the dirty mask.
 * invalidateAll sets bit 1, so a first pass is still scheduled and hasPendingBindings turns false
 * after it.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import lorvilia.opencart.mobikul.ViewIds;

public class MapBinding2 extends MapBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The map view gets slot 1 of a 2-slot array; the root is slot 0.
        sViewsWithIds.put(ViewIds.map, 1);
    }

    public MapBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    private MapBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the MapView at slot 1 is passed to the superclass.
        super(bindingComponent, root, 0, (MapView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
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
}
