/*
 * Gives typed access to the two views of one category filter row, a CheckBox and an ImageView, and
 * keeps the bookkeeping the data binding runtime expects. The public constructor passes the root
 * through mapBindings, which fills an array at the indexes given in viewsWithIds; the private
 * constructor then casts each slot into its field. Nothing is ever bound from data, so a binding
 * pass only clears the pending flag that invalidateAll sets.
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
 * One category of the filter: a check box and an arrow to its subcategories.
 * Layout: category_filter_item.
 */
public class CategoryFilterItemBinding extends ViewDataBinding {
    /**
     * Maps a view id to its slot in the array that mapBindings fills: title goes to slot 1 and
     * arrow to slot 2.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.arrow, 2);
    }

    public final android.widget.CheckBox title;
    public final android.widget.ImageView arrow;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public CategoryFilterItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 3 leaves room for slots 0 to 2; slot 0 is never read by this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private CategoryFilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Zero observable local fields are registered, which is why onFieldChange never has
        // anything to react to.
        super(bindingComponent, root, 0);
        this.title = (android.widget.CheckBox) views[1];
        this.arrow = (android.widget.ImageView) views[2];
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    public static CategoryFilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.category_filter_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static CategoryFilterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected with false.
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
