/*
 * Declares the brand carousel row's views and its two bindable variables, the page handler and the
 * home data, which a generated subclass binds through the abstract setters. The static inflate
 * methods build the row from item_main_page_carousel.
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

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.handlers.MainActivityHandler;
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel;

/**
 * Base of the home page brand carousel (item_main_page_carousel): a title, a "view all" link and
 * the brand list.
 */
public abstract class CarouselItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView viewAll;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView carouselList;

    @Bindable
    protected MainActivityHandler handler;
    @Bindable
    protected HomeDataModel homeData;

    /**
     * The container argument is accepted but not stored, so the row exposes no field for it.
     */
    protected CarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView viewAll, LinearLayout container, TextView titleView, RecyclerView carouselList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewAll = viewAll;
        this.titleView = titleView;
        this.carouselList = carouselList;
    }

    public abstract void setHandler(@Nullable MainActivityHandler handler);

    public abstract void setHomeData(@Nullable HomeDataModel homeData);

    @NonNull
    public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the row is not attached and gets no parent
        // layout parameters until a list adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_main_page_carousel, null, false, component);
    }
}
