/*
 * Abstract data-binding base for a recent-products layout holding a recycler view and its
 * container, with static inflate methods that build it from the item_main_page_recent_product
 * layout.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecentItemBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout containerLayout;

    protected RecentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
    }

    public static RecentItemBinding inflate(LayoutInflater inflater) {
        // Uses the default component and delegates.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecentItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the root comes back detached.
        // The cast requires the layout's binding class to extend this type.
        return (RecentItemBinding)inflateInternal(inflater, lorvilia.opencart.mobikul.LayoutIds.item_main_page_recent_product, null, false, bindingComponent);
    }
}
