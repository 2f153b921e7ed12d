/*
 * Abstract binding for a home-page featured-products section, exposing a RecyclerView and a title.
 * A subclass sets the HomeDataModel, and the view is inflated from
 * LayoutIds.item_main_page_featured_products without a parent.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel;

public abstract class FeaturedProductsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    /**
     * The TextView parameters are positional: the title is the fourth view argument, after
     * helpView. Swapping the two compiles but puts the title in the wrong view.
     */
    protected FeaturedProductsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull LinearLayout linear
        , @NonNull RecyclerView recyclerView
        , @NonNull TextView helpView
        , @NonNull TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    @NonNull
    public static FeaturedProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FeaturedProductsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is null and attachToRoot false, so the caller adds the view itself. The cast
        // fails if the layout's binding is another class.
        return (FeaturedProductsBinding) ViewDataBinding.inflateInternal(inflater
        , LayoutIds.item_main_page_featured_products, null, false, bindingComponent);
    }

    public abstract void setData(@Nullable HomeDataModel data);
    @Nullable
    protected HomeDataModel data;
}
