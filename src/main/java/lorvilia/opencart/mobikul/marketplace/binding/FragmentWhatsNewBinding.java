/*
 * Exposes the fragment_whats_new views as final fields: an empty-state text, a product list and a
 * button. The binding holds no model. The public constructor collects the views by id through
 * mapBindings; the private one casts them, tags the root, then marks a pass pending. Because
 * executeBindings sets nothing, showing or hiding the empty text and wiring the button fall to the
 * caller.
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
 * What's new tab of a seller's page: the seller's latest products.
 * Layout: fragment_whats_new.
 */
public class FragmentWhatsNewBinding extends ViewDataBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each id goes to a fixed slot, 1 to 3. The private constructor depends on these numbers,
        // so a renumbered entry must be changed in both places.
        viewsWithIds.put(R.id.noProductsText, 1);
        viewsWithIds.put(R.id.productList, 2);
        viewsWithIds.put(R.id.viewAllButton, 3);
    }

    public final android.widget.TextView noProductsText;
    public final androidx.recyclerview.widget.RecyclerView productList;
    public final android.widget.Button viewAllButton;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public FragmentWhatsNewBinding(DataBindingComponent bindingComponent, View root) {
        // Passing null for the include list means no included sub-layouts are resolved. Four slots
        // cover indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private FragmentWhatsNewBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.noProductsText = (android.widget.TextView) views[1];
        this.productList = (androidx.recyclerview.widget.RecyclerView) views[2];
        // viewAllButton gets no click listener in this class; any handler must be attached through
        // this field.
        this.viewAllButton = (android.widget.Button) views[3];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentWhatsNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.fragment_whats_new, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static FragmentWhatsNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, setVariable refuses every id; assigning data through the
        // generic API has no effect here.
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
            // The flag is -1 only until the constructor's invalidateAll sets it to 1. After a pass
            // it is 0, so this returns false.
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
