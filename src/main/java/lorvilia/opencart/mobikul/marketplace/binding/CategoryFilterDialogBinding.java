/*
 * Holds the category filter dialog's views: a container for category rows plus clear and apply
 * buttons, mapped through mapBindings into a 4-slot array. No data is bound. The caller adds rows
 * to container and wires both buttons, and executeBindings only clears the dirty flag that
 * hasPendingBindings reports.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;


/**
 * Category filter of a seller's products: the categories (added to container), clear and apply.
 * Layout: category_filter_dialog.
 */
public class CategoryFilterDialogBinding extends ViewDataBinding {
    /**
     * Slots 1 to 3 of the mapBindings array; the root in slot 0 is not kept as a field.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.container, 1);
        viewsWithIds.put(R.id.clearButton, 2);
        viewsWithIds.put(R.id.applyButton, 3);
    }

    public final android.widget.LinearLayout container;
    public final android.widget.Button clearButton;
    public final android.widget.Button applyButton;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public CategoryFilterDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 4 covers slots 0 to 3. It must stay above every slot number in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private CategoryFilterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        // Rows the caller adds to container survive every pass, since executeBindings never
        // touches it.
        this.container = (android.widget.LinearLayout) views[1];
        this.clearButton = (android.widget.Button) views[2];
        this.applyButton = (android.widget.Button) views[3];
        setRootTag(root);
        invalidateAll();
    }

    public static CategoryFilterDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates category_filter_dialog with the default component, for use as a dialog's
        // content when parent is null.
        return inflateInternal(inflater, R.layout.category_filter_dialog, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static CategoryFilterDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The dialog declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; the buttons and rows are the caller's.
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
        // Requests a pass after setting the flag; hasPendingBindings stays true until that pass
        // runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
