/*
 * Holds the views of one value row of a choice option in the add-product form. These are the
 * option's name, id and required box, the value's id, and its quantity, subtract, price, points
 * and weight. Each of price, points and weight has a prefix label beside its edit field.
 * executeBindings binds nothing and only clears the pending flag, so the caller sets and later
 * reads every field through these public references.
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
 * One value of a choice option (select, radio, checkbox, image): quantity, subtract, price, points and weight with their prefixes (tags).
 * Layout: add_product_option_checkbox_layout.
 */
public class AddProductOptionCheckboxLayoutBinding extends ViewDataBinding {
    public final android.widget.TextView name;
    public final android.widget.TextView optionId;
    public final android.widget.CheckBox required;
    /**
     * The value's own id, apart from the option id above it; both sit in plain text views rather
     * than edit fields.
     */
    public final android.widget.TextView optionValueId;
    public final android.widget.EditText qty;
    public final android.widget.CheckBox subtract;
    /**
     * The prefixes are plain text views, so a prefix is set from code, not typed; only the amount
     * beside it is an edit field.
     */
    public final android.widget.TextView pricePrefix;
    public final android.widget.EditText price;
    public final android.widget.TextView pointsPrefix;
    public final android.widget.EditText points;
    public final android.widget.TextView weightPrefix;
    public final android.widget.EditText weight;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    /**
     * Views are looked up by id once here; a layout without one of these ids leaves that field
     * null.
     */
    public AddProductOptionCheckboxLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.name = (android.widget.TextView) root.findViewById(R.id.name);
        this.optionId = (android.widget.TextView) root.findViewById(R.id.optionId);
        this.required = (android.widget.CheckBox) root.findViewById(R.id.required);
        this.optionValueId = (android.widget.TextView) root.findViewById(R.id.optionValueId);
        this.qty = (android.widget.EditText) root.findViewById(R.id.qty);
        this.subtract = (android.widget.CheckBox) root.findViewById(R.id.subtract);
        this.pricePrefix = (android.widget.TextView) root.findViewById(R.id.pricePrefix);
        this.price = (android.widget.EditText) root.findViewById(R.id.price);
        this.pointsPrefix = (android.widget.TextView) root.findViewById(R.id.pointsPrefix);
        this.points = (android.widget.EditText) root.findViewById(R.id.points);
        this.weightPrefix = (android.widget.TextView) root.findViewById(R.id.weightPrefix);
        this.weight = (android.widget.EditText) root.findViewById(R.id.weight);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with 1 and schedules a pass; hasPendingBindings
        // stays true until that pass clears it.
        invalidateAll();
    }

    public static AddProductOptionCheckboxLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.add_product_option_checkbox_layout, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static AddProductOptionCheckboxLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is taken, so a layout variable passed through this generic setter is
        // refused.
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
