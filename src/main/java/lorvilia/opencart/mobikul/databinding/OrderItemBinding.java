/*
 * Abstract data-binding base for one row of the my orders list: it exposes the image, order
 * number, date, status, total, model and price views, and leaves applying an OrderItem2 model and
 * a CardClickHandler to a subclass. Its inflate methods take a parent and attach flag, suited to
 * adapter view holders, with a call without a component using DataBindingUtil's default component.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.handlers.CardClickHandler;
import lorvilia.opencart.mobikul.data.OrderItem2;

public abstract class OrderItemBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView labelDate;
    public final TextView labelOrderNo;
    public final TextView labelStatus;
    public final TextView labelTotal;
    public final TextView model, price;
    /**
     * Both are null until a subclass's setHandler or setModel stores a value.
     */
    protected CardClickHandler orderHandler;
    protected OrderItem2 orderModel;

    /**
     * Parameters map to differently named fields: orderNo to labelOrderNo, orderDate to labelDate,
     * statusTv to labelStatus and totalCost to labelTotal.
     */
    protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout card, ImageView image, TextView orderNo, TextView orderDate,
                               TextView statusTv, TextView totalCost, TextView model, View myorderDivider,
                               TableRow myorderTblrow, TextView price, TextView total) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.labelOrderNo = orderNo;
        this.labelDate = orderDate;
        this.labelStatus = statusTv;
        this.labelTotal = totalCost;
        this.model = model;
        this.price = price;
    }

    /**
     * In a RecyclerView adapter, pass the parent with attachToRoot false; the RecyclerView adds
     * the item view itself.
     */
    public static OrderItemBinding inflate(LayoutInflater inflater,
                                           ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderItemBinding inflate(LayoutInflater inflater,
                                           ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_my_order, root, attachToRoot, component);
    }

    /**
     * A subclass decides which of the label views show the model's values.
     */
    public abstract void setModel(OrderItem2 model);

    public abstract void setHandler(CardClickHandler handler);
}
