/*
 * Holds the views of one text or textarea option row in the add-product form: its name and id
 * labels, the required check box and the text field. No model is bound and executeBindings only
 * clears the pending flag, so the caller writes and reads the field contents directly.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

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
 * A text or textarea option and its value.
 * Layout: add_product_text_option.
 */
public class AddProductTextOptionBinding extends ViewDataBinding {
    public final android.widget.TextView name;
    public final android.widget.TextView optionId;
    public final android.widget.CheckBox required;
    public final android.widget.EditText text;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    /**
     * Each view is found by id in the inflated root; any id absent from the layout leaves that
     * field null.
     */
    public AddProductTextOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.name = (android.widget.TextView) root.findViewById(R.id.name);
        this.optionId = (android.widget.TextView) root.findViewById(R.id.optionId);
        this.required = (android.widget.CheckBox) root.findViewById(R.id.required);
        this.text = (android.widget.EditText) root.findViewById(R.id.text);
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass, so hasPendingBindings is true until that first
        // pass runs.
        invalidateAll();
    }

    public static AddProductTextOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.add_product_text_option, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static AddProductTextOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            // True from construction until the first pass runs, and again after every
            // invalidateAll until the next pass.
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
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
}
