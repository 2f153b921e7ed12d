/*
 * Names the four views of activity_product_list, the toolbar, product list, error text and
 * progress bar, and performs no binding of its own. mapBindings fills a five-slot array by id, the
 * private constructor casts slots 1 to 4, and invalidateAll marks one pending pass. Showing the
 * error text or progress bar and feeding the list are the caller's work.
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
 * The seller's own products, paged.
 * Layout: activity_product_list.
 */
public class ProductListBinding extends ViewDataBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbarLayout, 1);
        viewsWithIds.put(R.id.productList, 2);
        // The id error_tv becomes the field errorTv, and listcategoryRequestBar keeps its name
        // unchanged.
        viewsWithIds.put(R.id.error_tv, 3);
        viewsWithIds.put(R.id.listcategoryRequestBar, 4);
    }

    public final android.widget.LinearLayout toolbarLayout;
    public final androidx.recyclerview.widget.RecyclerView productList;
    public final android.widget.TextView errorTv;
    public final android.widget.ProgressBar listcategoryRequestBar;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public ProductListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover index 4, the highest mapped; slot 0 is allocated but not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private ProductListBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = (android.widget.LinearLayout) views[1];
        this.productList = (androidx.recyclerview.widget.RecyclerView) views[2];
        this.errorTv = (android.widget.TextView) views[3];
        // A mismatch between a view's type in the layout and these casts throws ClassCastException
        // at construction, before any pass runs.
        this.listcategoryRequestBar = (android.widget.ProgressBar) views[4];
        setRootTag(root);
        invalidateAll();
    }

    public static ProductListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.activity_product_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static ProductListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout defines no variables, so every id is rejected.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view is written during the pass.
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
            // Forces the flag to 1 even if a pass was already pending, then asks the framework to
            // schedule executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
