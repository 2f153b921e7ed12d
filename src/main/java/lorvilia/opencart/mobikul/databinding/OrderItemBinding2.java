/*
 * Binds an order card to an OrderItem2: six text views show order fields, and both the details
 * button and the image pass a click to a CardClickHandler. Dirty bits are 1 for the model, 2 for
 * the handler and 4 for a full rebind. Texts refresh on bits 1 or 4 (mask 5); listeners are
 * attached only on bit 4. The handler and model are read at click time, so setting the handler
 * alone changes no view.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.handlers.CardClickHandler;
import lorvilia.opencart.mobikul.data.OrderItem2;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class OrderItemBinding2 extends OrderItemBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Source id 1, attached to detailsButton.
     */
    private final View.OnClickListener mCallback27;
    /**
     * Source id 2, attached to the image.
     */
    private final View.OnClickListener mCallback28;
    private final CardView cardContainer;
    private final MaterialButton detailsButton;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have no binding expression and take slots 9 to 12 of a 13-slot array.
        sViewsWithIds.put(ViewIds.container_in_card_view, 9);
        sViewsWithIds.put(ViewIds.order, 10);
        sViewsWithIds.put(ViewIds.myview, 11);
        sViewsWithIds.put(ViewIds.noOfProRow, 12);
    }

    public OrderItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the superclass takes its views by slot in this order, so a layout
        // change must keep slots and casts matching.
        super(bindingComponent, root, 0, (LinearLayout) bindings[9], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[7], (View) bindings[11], (TableRow) bindings[12], (TextView) bindings[8], (TextView) bindings[10]);
        this.image.setTag((Object) null);
        this.cardContainer = (CardView) bindings[0];
        this.cardContainer.setTag((Object) null);
        this.detailsButton = (MaterialButton) bindings[2];
        this.detailsButton.setTag((Object) null);
        this.labelOrderNo.setTag((Object) null);
        this.labelDate.setTag((Object) null);
        this.labelStatus.setTag((Object) null);
        this.labelTotal.setTag((Object) null);
        // This model is a TextView from the superclass, not the OrderItem2 held in orderModel.
        this.model.setTag((Object) null);
        this.price.setTag((Object) null);
        this.setRootTag(root);
        this.mCallback27 = new PositionClickListener(this, 1);
        this.mCallback28 = new PositionClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 overlaps both masks, so the first pass sets texts and attaches both listeners.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than model and handler return false.
        if (BR.model == variableId) {
            setModel((OrderItem2) variable);
        } else if (BR.handler == variableId) {
            setHandler((CardClickHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setModel(OrderItem2 model) {
        this.orderModel = model;
        synchronized (this) {
            // Bit 1 is in mask 5, so a new order refreshes all six texts.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setHandler(CardClickHandler handler) {
        this.orderHandler = handler;
        synchronized (this) {
            // Bit 2 is in neither mask; the next pass only clears it.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Both sources make the same call with the current handler and model; only the clicked
        // view passed differs. Unknown ids do nothing, and a null handler drops the click.
        switch (sourceId) {
            case 1:
                CardClickHandler detailsHandler = this.orderHandler;
                OrderItem2 detailsModel = this.orderModel;
                boolean hasDetailsHandler = false;
                if (detailsHandler != null) {
                    hasDetailsHandler = true;
                }

                if (hasDetailsHandler) {
                    detailsHandler.onCardClick(callbackArg, detailsModel);
                }
                break;
            case 2:
                CardClickHandler imageHandler = this.orderHandler;
                OrderItem2 imageModel = this.orderModel;
                boolean hasImageHandler = false;
                if (imageHandler != null) {
                    hasImageHandler = true;
                }

                if (hasImageHandler) {
                    imageHandler.onCardClick(callbackArg, imageModel);
                }
                break;
            default:
        }
    }

    @Override
    protected void executeBindings() {
        String DateModified = null;
        String CustomerName = null;
        String ProductNames = null;
        String OrderId = null;
        String OrderStatus = null;
        String OrderTotal = null;
        String OrderIdLabel = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderItem2 orderModel = this.orderModel;
        if ((5L & dirtyFlags) != 0) {
            if (orderModel != null) {
                DateModified = orderModel.getDateModified();
                CustomerName = orderModel.getName();
                OrderId = orderModel.getOrderId();
                OrderStatus = orderModel.getOrderStatus();
                ProductNames = orderModel.getProductName();
                OrderTotal = orderModel.getOrderTotal();

            }
            // Built even when the order is null; for example id "1042" gives "#1042", and a null
            // model or id gives "#null" through string concatenation.
            OrderIdLabel = "#" + OrderId;
        }

        if ((dirtyFlags & 4L) != 0) {
            this.image.setOnClickListener(this.mCallback28);
            // Only on a full rebind, so listeners are not set again on each model change.
            this.detailsButton.setOnClickListener(this.mCallback27);

        }

        if ((dirtyFlags & 5L) != 0) {
            // Each view gets the value paired with it here rather than the one its name suggests;
            // go by these pairs when matching layout to data.
            TextViewBindingAdapter.setText(this.labelOrderNo, DateModified);
            TextViewBindingAdapter.setText(this.labelDate, OrderIdLabel);
            TextViewBindingAdapter.setText(this.labelStatus, ProductNames);
            TextViewBindingAdapter.setText(this.labelTotal, OrderStatus);
            TextViewBindingAdapter.setText(this.model, OrderTotal);
            TextViewBindingAdapter.setText(this.price, CustomerName);

        }

    }
}
