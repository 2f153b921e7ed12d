/*
 * Abstract data-binding class for the add_product_option_title layout. It holds the title text
 * view and the edit and delete image views as public final fields, and its static inflate methods
 * build the concrete binding. The three-argument inflate takes the default binding component and
 * delegates to the four-argument form, which inflates the layout through inflateInternal.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;

public abstract class AddProductOptionTitleBinding extends ViewDataBinding {

    public final ImageView deleteButton;
    public final ImageView editButton;
    public final TextView titleView;

    protected AddProductOptionTitleBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView deleteButton, ImageView editButton, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.titleView = titleView;
    }


    public static AddProductOptionTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddProductOptionTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
            , Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return inflateInternal(inflater, R.layout.add_product_option_title, root, attachToRoot, component);
    }
}
