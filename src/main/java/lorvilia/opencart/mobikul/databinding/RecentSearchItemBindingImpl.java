/*
 * Shows one saved search word and sends a tap back to a ProductHandler. Dirty bits: 1 is the
 * entity, 2 is the handler, and 4 is a full rebind. executeBindings attaches the click listener to
 * the container only on a full rebind, and sets the word text on bit 1 or 4. onItemClick reads the
 * handler and entity at tap time, so changing either needs no listener rebinding. That is also why
 * bit 2 alone changes no view.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.handlers.ProductHandler;
import lorvilia.opencart.mobikul.roomdatabase.SearchWord;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

/**
 * A saved search word (recent_search_item_layout): its text; a tap on it searches it again through
 * the ProductHandler.
 */
public class RecentSearchItemBindingImpl extends RecentSearchItemBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * With no id table, mapBindings finds the four views by their layout tags only.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 4.
     */
    private long dirtyFlags = -1;
    private final TextView wordText;
    private final View.OnClickListener clickListener;

    public RecentSearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private RecentSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1]);
        this.container.setTag(null);
        ((View) bindings[2]).setTag(null);
        // The text view is kept only in this class, at index 3.
        this.wordText = (TextView) bindings[3];
        this.wordText.setTag(null);
        setRootTag(root);
        // One listener is created per binding and routes clicks to onItemClick with the fixed id
        // 1.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only entity and searchHandler are accepted; any other id returns false and stores
        // nothing.
        if (BR.entity == variableId) {
            setEntity((SearchWord) variable);
        } else if (BR.searchHandler == variableId) {
            setSearchHandler((ProductHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setEntity(SearchWord entity) {
        this.mEntity = entity;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public void setSearchHandler(ProductHandler searchHandler) {
        this.mSearchHandler = searchHandler;
        synchronized (this) {
            // Bit 2 is recorded, but no branch of executeBindings tests it. The new handler takes
            // effect because onItemClick reads it on each tap.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.searchHandler);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        ProductHandler handler = this.mSearchHandler;
        // Without a handler, the tap is dropped. The entity is passed as it is, which may be null.
        if (handler != null) {
            handler.onRecentSearchClick(view, this.mEntity);
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchWord entity = this.mEntity;
        // Only a full rebind (bit 4) attaches the listener. Because it is attached once, later
        // entity or handler changes do not need to attach it again.
        if ((dirty & 4) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        // Mask 5 is entity or full rebind. For example, setEntity gives flags 1, and 1 & 5 = 1, so
        // the text is updated. A null entity writes null text.
        if ((dirty & 5) != 0) {
            TextViewBindingAdapter.setText(this.wordText, entity == null ? null : entity.getWord());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because a full pass both attaches the listener and
            // rewrites the text, which covers bits 1 and 2.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
