/*
 * Abstract binding over footer_menu_layout that exposes its two text views. The static inflate
 * pair inflates the layout under a given parent, either attached or detached.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.R;

public abstract class FooterMenuBinding extends ViewDataBinding   {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    protected FooterMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull TextView firstText
        , @NonNull TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
    @NonNull
    public static FooterMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FooterMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is non-null and attachToRoot is true, the inflated view is added to root. The
        // cast assumes the layout's binding extends this class.
        return (FooterMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.footer_menu_layout, root, attachToRoot, bindingComponent);
    }
}
