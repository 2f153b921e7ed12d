/*
 * Abstract data-binding base for the order list screen, holding an error text, the order recycler
 * view, a progress bar and the toolbar view, with no binding variables.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderListBinding extends ViewDataBinding {

    public final TextView errorTv;
    public final RecyclerView myorderRecylcerview;
    public final ProgressBar progressBar;
    public final View toolbar;

    /**
     * Fields are matched by parameter position, so a subclass must pass views in this exact order.
     */
    protected OrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView errorTv, RecyclerView myorderRecylcerview,
                               ProgressBar progressBar, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorTv = errorTv;
        this.myorderRecylcerview = myorderRecylcerview;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /** My orders' name for toolbar. */
    public View getToolbarView() {
        // Returns the same view as the public toolbar field.
        return toolbar;
    }
}
