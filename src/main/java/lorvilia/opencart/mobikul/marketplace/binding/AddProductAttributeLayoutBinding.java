/*
 * Holds the views of one attribute row: a name field with suggestions, an image button and a
 * container for per-language text. It looks each view up by id, registers no listeners and binds
 * no data. The suggestions, the button's action and the container's children are all set up
 * outside this class.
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
 * One attribute: its name (picked from the shop's attributes), a remove button and a text per language.
 * Layout: add_product_attribute_layout.
 */
public class AddProductAttributeLayoutBinding extends ViewDataBinding {
    /**
     * No adapter or text is set here, so the suggestion list and the typed value are left entirely
     * to the caller.
     */
    public final android.widget.AutoCompleteTextView attributeName;
    public final android.widget.ImageView addButton;
    public final android.widget.LinearLayout attributeText;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    /**
     * If the layout lacks one of these ids, the field is simply null; no method in this class
     * dereferences them.
     */
    public AddProductAttributeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.attributeName = (android.widget.AutoCompleteTextView) root.findViewById(R.id.attributeName);
        this.addButton = (android.widget.ImageView) root.findViewById(R.id.addButton);
        this.attributeText = (android.widget.LinearLayout) root.findViewById(R.id.attributeText);
        setRootTag(root);
        invalidateAll();
    }

    public static AddProductAttributeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.add_product_attribute_layout, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static AddProductAttributeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Rejects every variable id, since this class stores no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is bound; the pass only clears the dirty flag that invalidateAll set.
     */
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

    /**
     * Sets the single dirty bit and requests a pass, which clears it again.
     */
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
