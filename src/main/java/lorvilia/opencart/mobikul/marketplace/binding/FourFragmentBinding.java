/*
 * Binds the four_fragment layout without exposing any of its views: viewsWithIds is empty, and the
 * constructor reads nothing from the mapped array. The layout stays reachable through getRoot().
 * The binding keeps only the pending flag that invalidateAll sets and executeBindings clears.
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
 * Latest orders tab of the seller's dashboard.
 * Layout: four_fragment.
 */
public class FourFragmentBinding extends ViewDataBinding {
    /**
     * Left empty, so mapBindings records no child views for this layout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
    }

    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public FourFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is enough because no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, viewsWithIds));
    }

    private FourFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    public static FourFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.four_fragment, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static FourFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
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
