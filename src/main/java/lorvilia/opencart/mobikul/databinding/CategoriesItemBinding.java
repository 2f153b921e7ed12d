/*
 * Holds the categories RecyclerView of the home page section and the HomeDataModel last handed to
 * setModel; the concrete binding decides how the model reaches the list. Both inflate overloads
 * end in ViewDataBinding.inflateInternal with the same layout id, the one-argument form adding the
 * default DataBindingComponent.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel;

/**
 * Base of the home page categories section (item_main_page_categories): the home data's
 * categories in one RecyclerView.
 */
public abstract class CategoriesItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView categoryRecycler;

    /**
     * Read back by getModel, so it stays null until a subclass's setModel stores a value.
     */
    @Bindable
    protected HomeDataModel model;

    protected CategoriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView categoryRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryRecycler = categoryRecycler;
    }

    public abstract void setModel(@Nullable HomeDataModel model);

    @Nullable
    public HomeDataModel getModel() {
        return model;
    }

    @NonNull
    public static CategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToParent is false, so the caller must add getRoot() to its
        // own view tree, and layout params come from wherever it is added.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_main_page_categories, null, false, component);
    }
}
