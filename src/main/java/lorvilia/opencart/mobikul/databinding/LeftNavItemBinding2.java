/*
 * Concrete binding for a left-navigation row that extends LeftNavBinding and also receives its own
 * click callback. setModel and setHandlers store the value, set a dirty bit (2 for the model, 1
 * for the handlers) and request a rebind. executeBindings later reads and clears the bits under
 * the lock and touches only the views those bits concern. The click listener created in the
 * constructor calls back into onItemClick, which reads the current handlers and model at click
 * time, so a new handler takes effect without a rebind.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.handlers.LeftNavHandlers;
import lorvilia.opencart.mobikul.data.CategoryItem;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

/**
 * Binds one left-navigation row: the category name goes into tvCategoryName, and a click on
 * category is routed to the handler.
 */
public class LeftNavItemBinding2 extends LeftNavBinding implements PositionClickListener.ItemClickCallback {
    public LeftNavItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 is the root RelativeLayout, 1 the category LinearLayout, 2 tvCategoryName,
        // and 3 the ImageView registered under ViewIds.image.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private LeftNavItemBinding2(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, 0, (TextView) boundViews[2], (ImageView) boundViews[3], (LinearLayout) boundViews[1]);
        this.dirtyFlags = -1;
        // Clears the tags these views carried so that mapBindings could find them.
        this.tvCategoryName.setTag(null);
        this.category.setTag(null);
        this.rootLayout = (RelativeLayout) boundViews[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Id 1 is the only id handed to a listener here, so onItemClick ignores the id it
        // receives.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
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
            // Bit 4 marks a full rebind and is the only bit that reattaches the click listener in
            // executeBindings. It replaces the -1 set in the constructor.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setModel((CategoryItem) variable);
        } else if (BR.handlers == variableId) {
            setHandlers((LeftNavHandlers) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHandlers(LeftNavHandlers leftNavHandlers) {
        this.mHandlers = leftNavHandlers;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    public void setModel(CategoryItem categoryItem) {
        this.mModel = categoryItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(@SuppressWarnings("unused") int i, View view) {
        // Read at click time: with no handler the click is dropped, and a null model is passed on
        // as is.
        LeftNavHandlers leftNavHandlers = this.mHandlers;
        CategoryItem categoryItem = this.mModel;
        boolean hasHandler = true;
        if (leftNavHandlers == null) {
            hasHandler = false;
        }
        if (hasHandler) {
            leftNavHandlers.onCategoryClick(view, categoryItem);
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryItem categoryItem = this.mModel;
        String title = null;
        // Mask 6 covers bit 2 (model changed) and bit 4 (full rebind). Example: if setModel runs
        // before the first rebind, the flags are 4|2 = 6, so the name is written and the listener
        // attached; a later setModel leaves 2, so only the text is rewritten. A null model writes
        // null text.
        if (!((dirty & 6) == 0 || categoryItem == null)) {
            title = categoryItem.getName();
        }
        if ((dirty & 6) != 0) {
            TextViewBindingAdapter.setText(this.tvCategoryName, title);
        }
        if ((dirty & 4) != 0) {
            this.category.setOnClickListener(this.clickListener);
        }
    }

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final View.OnClickListener clickListener;
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds.put(ViewIds.image, 3);
    }
}
