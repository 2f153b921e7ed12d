/*
 * Holds a title text and a RecyclerView and exposes them a second time through two getters under
 * other names. Both getters return the same fields that the constructor sets.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public final TextView titleView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameView
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = nameView;
        this.recyclerView = recyclerView;
    }

    /** The orders tab's names (MyOrderFragment): the list and the message shown without orders. */
    public androidx.recyclerview.widget.RecyclerView getMyorderRecylcerview() {
        return recyclerView;
    }

    /**
     * Returns titleView, the view stored from nameView, so text written through either name lands
     * on the same TextView.
     */
    public TextView getErrorTv() {
        return titleView;
    }
}
