package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * One product line of an order's details (layout activity_order_details): its product name (view
 * tv_order_payment_name), options, model, price, quantity and subtotal, with the line's return and
 * reorder actions. Written from OrderDetailBinding, which passes the views in the order of their ids.
 */
public abstract class OrderDetailBase extends ViewDataBinding {

    public final TextView model;
    public final LinearLayout option;
    public final TextView reorder;
    public final TextView returnOrder;
    public final TextView productName;
    public final TextView price;
    public final TextView qty;
    public final TextView subtotal;

    protected OrderDetailBase(Object _bindingComponent, View _root, int _localFieldCount, TextView model, LinearLayout option,
                              TextView reorder, TextView returnOrder, TextView productName, TextView price, TextView qty, TextView subtotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.model = model;
        this.option = option;
        this.reorder = reorder;
        this.returnOrder = returnOrder;
        this.productName = productName;
        this.price = price;
        this.qty = qty;
        this.subtotal = subtotal;
    }
}
