/*
 * Abstract binding for a custom-option file view: it exposes an icon and a label and inflates
 * LayoutIds.custom_option_file_view without a parent.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;

public abstract class CustomOptionFileBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    protected CustomOptionFileBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView icon
        , @NonNull TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }
    @NonNull
    public static CustomOptionFileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view's layout_ attributes are not resolved, so a caller that
        // adds the view to a container must set its layout params itself.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CustomOptionFileBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast fails with ClassCastException if the layout maps to another binding class.
        return (CustomOptionFileBinding) ViewDataBinding.inflateInternal(inflater
        , LayoutIds.custom_option_file_view, null, false, bindingComponent);
    }
}
