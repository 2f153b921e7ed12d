/*
 * Holds a RecyclerView and a title text for a home page product section, with a home data model
 * that subclasses store through setModel. The static inflate methods create the section layout
 * unattached, and the short form uses the default binding component.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel;

public abstract class PopularProductBinding extends ViewDataBinding {
    protected HomeDataModel mModel;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final TextView titleView;

    protected PopularProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearLayout
        , androidx.recyclerview.widget.RecyclerView sectionRecyclerView
        , android.widget.TextView storeName
        , android.widget.TextView storeDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = sectionRecyclerView;
        // titleView is taken from the storeDescription argument, the fourth view passed, and not
        // from storeName. The constructor keeps only the list and this text view.
        this.titleView = storeDescription;
    }

    public abstract void setModel(HomeDataModel Model);

    public static PopularProductBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopularProductBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (PopularProductBinding) ViewDataBinding.inflateInternal(inflater, lorvilia.opencart.mobikul.R.layout.item_main_page_popular_product, null, false, bindingComponent);
    }
}
