/*
 * Binds one category row of a navigation list. setModel stores a CategoryItem (bit 2) and
 * setHandler a LeftNavHandlers (bit 1); executeBindings writes the item's name into the single
 * TextView and, on a full invalidation (bit 4), attaches a click listener to the row. A tap runs
 * onItemClick, which reads the current handler and item at that moment and passes them to
 * onCategoryClick. The handler bit never causes view work, because the handler is only used at tap
 * time.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.handlers.LeftNavHandlers;
import lorvilia.opencart.mobikul.data.CategoryItem;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class LeftNavItemBinding3 extends SearchCategoryBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Null because both views, the root in slot 0 and the title in slot 1, are found through
     * layout tags rather than by id.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final View.OnClickListener clickListener;

    public LeftNavItemBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private LeftNavItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // onItemClick ignores the id 1, since this row has a single action.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the model and handler ids and false otherwise. An object of the wrong
        // type fails at the cast.
        if (BR.model == variableId) {
            setModel((CategoryItem) variable);
        } else if (BR.handler == variableId) {
            setHandler((LeftNavHandlers) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setModel(CategoryItem item) {
        this.mModel = item;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setHandler(LeftNavHandlers handlers) {
        this.mHandler = handlers;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        LeftNavHandlers handlers = this.mHandler;
        CategoryItem item = this.mModel;
        // With no handler set the tap is dropped. The item passed is null if setModel was never
        // called.
        if (handlers != null) {
            handlers.onCategoryClick(view, item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryItem categoryItem = this.mModel;
        String name = null;
        // Mask 6 means the item changed (2) or everything was invalidated (4). A null item leaves
        // name null, so the title is set to null text instead of keeping the old name.
        if ((6 & dirtyFlags) != 0 && categoryItem != null) {
            name = categoryItem.getName();
        }
        if ((dirtyFlags & 4) != 0) {
            // Attached once, on a full invalidation. It stays valid because it reads the handler
            // and item at tap time.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops pending bits 1 and 2, which does no harm because bit 4 covers both
            // the listener and the title.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
