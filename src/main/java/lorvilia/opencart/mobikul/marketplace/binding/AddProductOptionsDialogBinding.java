/*
 * Wraps the search dialog's title, its search field addOption and the RecyclerView for matches,
 * all found by id when constructed. No data flows through the binding: the caller supplies the
 * adapter, any handling of the field's text and the title. executeBindings only clears the dirty
 * flag used by hasPendingBindings.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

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
 * Search dialog: a title, a search field and the matches.
 * Layout: add_product_options_dialog.
 */
public class AddProductOptionsDialogBinding extends ViewDataBinding {
    public final android.widget.TextView title;
    public final android.widget.EditText addOption;
    public final androidx.recyclerview.widget.RecyclerView optionRecyclerview;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public AddProductOptionsDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = (android.widget.TextView) root.findViewById(R.id.title);
        this.addOption = (android.widget.EditText) root.findViewById(R.id.addOption);
        // No adapter or layout manager is set here. The caller must provide both before any match
        // can show.
        this.optionRecyclerview = (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.optionRecyclerview);
        setRootTag(root);
        invalidateAll();
    }

    public static AddProductOptionsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates add_product_options_dialog with the default component, which suits a dialog's
        // content view when parent is null.
        return inflateInternal(inflater, R.layout.add_product_options_dialog, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static AddProductOptionsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every id, because the dialog declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work of a pass: none of these views is bound to data.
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
        // Requests a pass after setting the flag; the pass binds nothing.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
