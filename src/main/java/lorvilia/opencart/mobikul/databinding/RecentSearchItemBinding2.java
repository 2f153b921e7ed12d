/*
 * Concrete binding for a recent-search row that extends RecentSearchBinding and handles its own
 * click. setHandler sets dirty bit 1, setModel bit 2 and invalidateAll bit 4. executeBindings
 * takes and clears the bits under the lock, writes the product name from the model on bit 2 or 4,
 * and attaches the single click listener only on bit 4. A click goes to onItemClick, which passes
 * the current model to the current handler's onRecentSearchClick.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.handlers.ProductHandler;
import lorvilia.opencart.mobikul.model.RecentSearchModel;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class RecentSearchItemBinding2 extends RecentSearchBinding implements PositionClickListener.ItemClickCallback {
    public RecentSearchItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 is the root CardView, 1 the lineTv LinearLayout that takes the click, 2
        // the searchTv TextView, and 3 the ImageView found by the productImage id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private RecentSearchItemBinding2(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, 0, (LinearLayout) boundViews[1], (ImageView) boundViews[3], (TextView) boundViews[2]);
        this.dirtyFlags = -1;
        this.lineTv.setTag(null);
        this.rootLayout = (CardView) boundViews[0];
        this.rootLayout.setTag(null);
        this.searchTv.setTag(null);
        setRootTag(view);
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
            // Bit 4 is the only bit that attaches the listener, so the listener is set on the
            // first rebind and kept afterwards.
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
            setModel((RecentSearchModel) variable);
        } else if (BR.handler == variableId) {
            setHandler((ProductHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHandler(ProductHandler productHandler) {
        this.mHandler = productHandler;
        synchronized (this) {
            // Bit 1 falls under no mask in executeBindings; the handler is read only when a click
            // arrives.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setModel(RecentSearchModel recentSearchModel) {
        this.mModel = recentSearchModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(@SuppressWarnings("unused") int i, View view) {
        ProductHandler productHandler = this.mHandler;
        RecentSearchModel recentSearchModel = this.mModel;
        boolean hasHandler = true;
        // With no handler the click is ignored; a null model is still passed through.
        if (productHandler == null) {
            hasHandler = false;
        }
        if (hasHandler) {
            productHandler.onRecentSearchClick(view, recentSearchModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecentSearchModel recentSearchModel = this.mModel;
        String productName = null;
        // Mask 6 is bit 2 or bit 4. Example: setModel before the first rebind gives 4|2 = 6, so
        // the listener is attached and searchTv gets the name. setHandler alone gives 1, which
        // writes nothing. A null model sets the text to null.
        if (!((dirty & 6) == 0 || recentSearchModel == null)) {
            productName = recentSearchModel.getProuductName();
        }
        if ((dirty & 4) != 0) {
            this.lineTv.setOnClickListener(this.clickListener);
        }
        if ((dirty & 6) != 0) {
            this.searchTv.setText(productName);
        }
    }

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final View.OnClickListener clickListener;
    private final CardView rootLayout;

    static {
        viewsWithIds.put(ViewIds.productImage, 3);
    }
}
