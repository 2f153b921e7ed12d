/*
 * Holds direct references to the recycler and title views of the best-product home section, plus a
 * bindable home-data model that a concrete subclass applies through setModel. The static inflate
 * methods inflate item_main_page_best_product detached from any parent and cast the binding that
 * ViewDataBinding returns.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lorvilia.opencart.mobikul.R;
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel;

public abstract class BestProductBinding extends ViewDataBinding   {

    // variables
    @Bindable
    protected HomeDataModel mModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    /**
     * The header layout and subtitle views are accepted but not stored, so callers can reach only
     * recyclerView and titleText through this class.
     */
    protected BestProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull LinearLayout headerView
        , @NonNull RecyclerView recyclerView
        , @NonNull TextView subtitleText
        , @NonNull TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
    public abstract void setModel(@Nullable HomeDataModel model);
    @NonNull
    public static BestProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes on the default binding component from DataBindingUtil, which is null unless one
        // has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BestProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root's layout params are not resolved
        // against any parent. The cast holds only if the layout's binding extends this class.
        return (BestProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_main_page_best_product, null, false, bindingComponent);
    }
}
