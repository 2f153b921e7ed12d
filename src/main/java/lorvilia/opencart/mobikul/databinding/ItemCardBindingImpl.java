/*
 * Concrete binding for a category card that shows a CategoryModel's name and sends card taps to a
 * CategoryClickHandler2. setItem and setHandler store into fields of the base SubcategoryBinding,
 * set a dirty bit and request a rebind. executeBindings then rewrites the name and, on a full
 * rebind only, attaches the single click listener to the card. A tap calls onItemClick, which
 * passes the clicked view and the item held at that moment to the handler.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.handlers.CategoryClickHandler2;
import lorvilia.opencart.mobikul.data.CategoryModel;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class ItemCardBindingImpl extends SubcategoryBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the image is found by id, in slot 2; slots 0 and 1, the card root and the name
        // text, are found by their binding tags, giving an array of three.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.image, 2);
    }

    // views
    private final CardView mboundView0;
    private final TextView mboundView1;
    /**
     * The listener's id is 1, but onItemClick ignores the id because the card has only one
     * clickable view.
     */
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]);
        // Tags are cleared after lookup so these views are not mistaken for unbound tagged views
        // later.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Sets 0x4 so the first executeBindings both attaches the card listener and writes the
        // name.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the null check and getName on the same object even if
        // setItem runs during binding.
        CategoryModel item = this.item;
        java.lang.String itemName = null;
        // Bit 0x1 is the handler, 0x2 the item and 0x4 a full rebind. Mask 6 rewrites the name on
        // a new item or a full rebind. A handler change alone changes nothing here, because clicks
        // read the handler when they happen.
        long dirtyFlagsRemaining = dirtyFlags & 6;

        if (dirtyFlagsRemaining != 0) {
            // read item.name
            if (item != null) {
                // A null item leaves itemName null, so the name view is set with null rather than
                // keeping the previous card's text.
                itemName = item.getName();
            }
        }
        // Example: after setItem on an already bound card the flags are 0x2, so the name is
        // rewritten but this block is skipped and the existing listener stays.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if (dirtyFlagsRemaining != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
    }

    @Override
    public void setItem(CategoryModel Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the item and handler ids only; a value of the wrong type fails at the
        // cast.
        if (lorvilia.opencart.mobikul.BR.item == variableId) {
            setItem((CategoryModel) variable);
        } else if (lorvilia.opencart.mobikul.BR.handler == variableId) {
            setHandler((CategoryClickHandler2) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHandler(CategoryClickHandler2 handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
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
            // Assigns rather than ORs; the name is still rewritten because mask 6 includes 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClick(int id, View view) {
        // Both handler and item are read at click time, so the handler may get a null item if none
        // was set.
        CategoryClickHandler2 handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull1 = false;
        CategoryModel item = this.item;
        handlerJavaLangObjectNull1 = (handler) != (null);
        if (handlerJavaLangObjectNull1) {
            handler.handleClick(view, item);
        }
    }
}
