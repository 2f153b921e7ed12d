/*
 * Binds one product card of an order summary. setSummary stores an OrderSummary (bit 2) and
 * setHandler a ProductDetailsToggle (bit 1); executeBindings fills the image, name, price and
 * quantity from the summary. Tapping the details toggle runs onItemClick, which passes the view
 * and the current summary to the handler's toggleDetails. Bit 4, set by invalidateAll, attaches
 * that listener and refreshes all fields. A change to the handler alone changes nothing on screen.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.dialog.ImageLoader;
import lorvilia.opencart.mobikul.handlers.ProductDetailsToggle;
import lorvilia.opencart.mobikul.data.OrderSummary;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class ProductItemBinding4 extends OrderSummaryBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Views found by id take slots 6 to 9. Slots 1 to 5 come from layout tags and slot 0 is
        // the CardView root, so mapBindings needs 10 slots.
        VIEWS_WITH_IDS.put(ViewIds.details_layout, 6);
        VIEWS_WITH_IDS.put(ViewIds.model, 7);
        VIEWS_WITH_IDS.put(ViewIds.unit, 8);
        VIEWS_WITH_IDS.put(ViewIds.option_layout, 9);
    }

    private long dirtyFlags;
    private final CardView rootLayout;
    private final View.OnClickListener clickListener;

    public ProductItemBinding4(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private ProductItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, so
        // renumbering slots means changing these indexes too. The 0 again means there are no
        // observed fields.
        super(bindingComponent, root, 0, (TextView) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[9], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[8]);
        this.dirtyFlags = -1;
        this.detailsToggle.setTag(null);
        this.rootLayout = (CardView) bindings[0];
        this.rootLayout.setTag(null);
        this.productImage.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.data == variableId) {
            setSummary((OrderSummary) variable);
        } else if (BR.handler == variableId) {
            setHandler((ProductDetailsToggle) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSummary(OrderSummary summary) {
        this.summary = summary;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // The summary is published under BR.data, the same id that setVariable routes to
        // setSummary.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(ProductDetailsToggle handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        ProductDetailsToggle handler = this.handler;
        OrderSummary summary = this.summary;
        if (handler != null) {
            // The summary may be null if none was set; the handler receives it as it is.
            handler.toggleDetails(view, summary);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String image;
        String quantity;
        String name;
        String price;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderSummary orderSummary = this.summary;
        // The four values are read only when the summary changed or everything was invalidated.
        // With mask 6 clear these nulls are never written; with it set and a null summary, all
        // four views receive null.
        if ((dirtyFlags & 6) == 0 || orderSummary == null) {
            image = null;
            quantity = null;
            name = null;
            price = null;
        } else {
            price = orderSummary.getPrice();
            image = orderSummary.getImage();
            quantity = orderSummary.getQuantity();
            name = orderSummary.getName();
        }
        if ((dirtyFlags & 4) != 0) {
            this.detailsToggle.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            // The color is always null here, so only the image URL changes what the loader gets.
            ImageLoader.loadHalfSizeImageWithColor(this.productImage, image, null);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.quantityText, quantity);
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
            // Bit 4 covers both the listener and the four fields, so the pending bits 1 and 2 can
            // be replaced.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // OrderSummary is not observed, so its changes show only after setSummary is called again.
        return false;
    }
}
