/*
 * Holds the views of a toolbar layout: the root ConstraintLayout, the Toolbar, a cancel view and a
 * save button. No variables are bound, so callers use the exposed fields directly and
 * executeBindings only clears the pending flag.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.ViewIds;

public class ToolbarBinding extends ToolbarImageBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 to 3 are found by view id. Slot 0 is the root, found by its tag, which gives the
        // size of 4 passed to mapBindings.
        VIEWS_WITH_IDS.put(ViewIds.toolbar, 1);
        VIEWS_WITH_IDS.put(ViewIds.cancel_button, 2);
        VIEWS_WITH_IDS.put(ViewIds.button_save, 3);
    }

    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public ToolbarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes the save button (slot 3), the cancel view (slot 2) and the Toolbar
        // (slot 1) in that order. Changing a view's type in the layout breaks these casts.
        super(bindingComponent, root, 0, (ImageButton) bindings[3], (AppCompatImageView) bindings[2], (Toolbar) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no values to apply; resetting the flag lets hasPendingBindings report
            // false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
