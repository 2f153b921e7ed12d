/*
 * Abstract binding over search_category_item that exposes its title text. It holds a bindable
 * category item and nav handler, which a subclass sets through the abstract setters and which are
 * read back through the getters.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.R;
import lorvilia.opencart.mobikul.handlers.LeftNavHandlers;
import lorvilia.opencart.mobikul.data.CategoryItem;

public abstract class SearchCategoryBinding extends ViewDataBinding   {

    // variables
    @Bindable
    protected CategoryItem mModel;
    @Bindable
    protected LeftNavHandlers mHandler;
    @NonNull
    public final TextView titleText;
    protected SearchCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
    public abstract void setModel(@Nullable CategoryItem model);
    public abstract void setHandler(@Nullable LeftNavHandlers handler);

    /**
     * Returns the mModel field, which stays null until a subclass setter assigns it.
     */
    @Nullable
    public CategoryItem getModel() {
        return mModel;
    }

    @Nullable
    public LeftNavHandlers getHandler() {
        return mHandler;
    }
    @NonNull
    public static SearchCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params. The cast holds only if the
        // layout binds to a subclass of this type.
        return (SearchCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_category_item, root, attachToRoot, bindingComponent);
    }
}
