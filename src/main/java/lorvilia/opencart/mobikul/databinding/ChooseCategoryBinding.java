/*
 * Binds the category chooser layout by looking up its RecyclerView by id rather than through tag
 * mapping, and takes no variables. Its dirty flag only tracks whether a pass is pending:
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it without writing
 * any view, so the list's adapter and contents are left to the caller.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;

import lorvilia.opencart.mobikul.marketplace.binding.TextBindings.Watcher;
import static lorvilia.opencart.mobikul.marketplace.binding.TextBindings.setText;

/**
 * The category chooser list.
 * Layout: choose_category.
 */
public class ChooseCategoryBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public ChooseCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null if the layout has no view with this id, and the field would
        // then hold null.
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recyclerView);
        setRootTag(root);
        invalidateAll();
    }

    public static ChooseCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes the default DataBindingComponent, so any binding adapters come from that global
        // component.
        return inflateInternal(inflater, R.layout.choose_category, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static ChooseCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted, so every id returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
        return false;
    }
}
