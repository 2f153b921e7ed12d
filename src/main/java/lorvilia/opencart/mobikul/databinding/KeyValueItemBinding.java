/*
 * Concrete binding for a heading/value row: the public constructor has ViewDataBinding.mapBindings
 * collect three views from the layout, gives the heading and value TextViews to TableRowBinding
 * and keeps the root LinearLayout. It declares no bindable variables, so setVariable rejects every
 * id and executeBindings has nothing to write. The only state is a dirty-flag word that
 * invalidateAll raises and executeBindings clears, and hasPendingBindings reports it.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.ViewIds;

public class KeyValueItemBinding extends TableRowBinding {
    public KeyValueItemBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root; slots 1 and 2 come from the heading and value ids registered in the
        // static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private KeyValueItemBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, 0, (TextView) boundViews[1], (TextView) boundViews[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) boundViews[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(ViewIds.heading, 1);
        viewsWithIds.put(ViewIds.value, 2);
    }
}
