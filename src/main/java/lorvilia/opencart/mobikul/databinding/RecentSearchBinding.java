/*
 * Abstract data-binding base for one recent search row, exposing the row container, a search icon
 * and the search text, with a RecentSearchModel and a ProductHandler that a subclass stores and
 * getters return. Its inflate methods take a parent and attach flag, and a call without a
 * component uses DataBindingUtil's default component to inflate recent_search_layout.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.handlers.ProductHandler;
import lorvilia.opencart.mobikul.model.RecentSearchModel;

public abstract class RecentSearchBinding extends ViewDataBinding {

    public final LinearLayout lineTv;
    public final ImageView searchIcon;
    public final TextView searchTv;
    /**
     * Both stay null until setHandler or setModel runs in a subclass, so the getters can return
     * null.
     */
    protected ProductHandler mHandler;
    protected RecentSearchModel mModel;

    protected RecentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout lineTv, ImageView searchIcon, TextView searchTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineTv = lineTv;
        this.searchIcon = searchIcon;
        this.searchTv = searchTv;
    }

    /**
     * For list rows pass the parent with attachToRoot false so the list adds the view itself.
     */
    public static RecentSearchBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecentSearchBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.recent_search_layout, root, attachToRoot, component);
    }

    /**
     * The subclass must keep the value in mModel for getModel to return it.
     */
    public abstract void setModel(RecentSearchModel model);

    public abstract void setHandler(ProductHandler handler);

    public RecentSearchModel getModel() {
        return mModel;
    }

    public ProductHandler getHandler() {
        return mHandler;
    }
}
