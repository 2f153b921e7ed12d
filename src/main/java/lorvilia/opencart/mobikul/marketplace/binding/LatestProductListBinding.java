/*
 * Binds the activity_latest_product_list screen: a toolbar container and one RecyclerView, each
 * picked out by id into slots 1 and 2 of a three-slot array. The binding has no variables and its
 * pass fills no views. The list's adapter and paging belong to whatever code reads the
 * recyclerview field.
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
 * All latest products of the sellers, paged.
 * Layout: activity_latest_product_list.
 */
public class LatestProductListBinding extends ViewDataBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbarLayout, 1);
        // The key is the id named recyclerview; the field below keeps that spelling. The mapping
        // is slot 2.
        viewsWithIds.put(R.id.recyclerview, 2);
    }

    public final android.widget.LinearLayout toolbarLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public LatestProductListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are needed for index 2, the highest one used. Slot 0 is allocated but never
        // read by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private LatestProductListBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = (android.widget.LinearLayout) views[1];
        this.recyclerview = (androidx.recyclerview.widget.RecyclerView) views[2];
        setRootTag(root);
        // Marks the binding dirty right after construction, so the framework schedules one initial
        // pass, which here only resets the flag.
        invalidateAll();
    }

    public static LatestProductListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.activity_latest_product_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static LatestProductListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the same lock that invalidateAll uses, so a concurrent
            // invalidate either lands before this reset or leaves the flag at 1 after it.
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
        // No observable fields are registered, so a change notice never requires a rebind.
        return false;
    }
}
