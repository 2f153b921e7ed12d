/*
 * Concrete binding for a progress dialog with a progress wheel, a loading text and cancel and ok
 * buttons. The static map puts the four view ids in slots 1 to 4, and mapBindings fills a
 * five-slot array with the root in slot 0. The constructor passes the four views to
 * BaseProgressBinding in that constructor's parameter order, not in slot order. It binds no
 * variables, so executeBindings only clears the dirty flags.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import lorvilia.opencart.mobikul.ViewIds;

public class ProgressDialogBinding extends BaseProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(ViewIds.progressWheel, 1);
        viewIdsMap.put(ViewIds.loading, 2);
        viewIdsMap.put(ViewIds.cancel, 3);
        viewIdsMap.put(ViewIds.ok, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ProgressDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdsMap));
    }

    private ProgressDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots run wheel 1, loading 2, cancel 3, ok 4, while the base constructor takes
        // cancel, loading, ok, wheel. Each cast must match both its slot and its view type.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[3] // cancel
                , (TextView) bindings[2] // loading
                , (MaterialButton) bindings[4] // ok
                , (ProgressBar) bindings[1] // progressWheel
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
        // Local field 0 and any other id both report no change.
        switch (localFieldId) {
            case 0: {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, so no variable can be bound.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
