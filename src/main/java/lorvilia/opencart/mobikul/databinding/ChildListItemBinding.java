/*
 * Binds one list row to a CategoryTitle and writes its category name into a text view. setItem
 * stores the item, sets bit 1 and schedules a rebind. executeBindings reads the name under mask 3,
 * so either an item change or a full rebind refreshes the text. This object's lock guards
 * mDirtyFlags between the setters, executeBindings, hasPendingBindings and invalidateAll.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.CategoryTitle;
import lorvilia.opencart.mobikul.ViewIds;

public class ChildListItemBinding extends ChildListItemBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 are found by view id; slots 0 and 1 are the LinearLayout root and the name
     * TextView, whose tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.item_first, 2);
        sViewsWithIds.put(ViewIds.child_list, 3);
    }

    /**
     * Bit 1 means the item was set and bit 2 means a full rebind. The initial -1 stays until
     * invalidateAll() sets 2.
     */
    private long mDirtyFlags = -1L;

    public ChildListItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChildListItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[3],
                (TextView) bindings[2],
                (LinearLayout) bindings[0],
                (TextView) bindings[1]);
        itemLayout.setTag(null);
        categoryNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // The item arrives under BR.data. Other ids return false, and a value that is not a
        // CategoryTitle fails the cast.
        if (BR.data == variableId) {
            setItem((CategoryTitle) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(final CategoryTitle CategoryTitle) {
        this.item = CategoryTitle;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once into a local, so the null check and getCategoryName use the same object even
        // if setItem runs meanwhile.
        final CategoryTitle item = this.item;

        java.lang.String itemGetCategoryName = null;
        // bit 1: item changed, bit 2: full rebind
        final long dirtyFlagsAndLongThree = dirtyFlags & 3L;
        if (dirtyFlagsAndLongThree != 0) {
            // A null item yields a null name, so the text view is cleared instead of throwing.
            // Example: on the first pass flags are 2, 2 & 3 = 2, and the text is set from the item
            // or to null.
            itemGetCategoryName = ((item != null) ? (item.getCategoryName()) : (null));
        }
        if ((dirtyFlagsAndLongThree) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryNameView, itemGetCategoryName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

}
