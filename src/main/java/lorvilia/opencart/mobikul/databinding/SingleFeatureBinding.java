/*
 * Abstract binding for a title and value pair of TextViews. Its inflate method builds the
 * single_feature layout without a parent.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;

public abstract class SingleFeatureBinding extends ViewDataBinding {
    
    public final TextView titleText;
    public final TextView valueText;
    protected SingleFeatureBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView titleText,
            TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public static SingleFeatureBinding inflate(LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component; the returned root is unattached, so
        // the caller must place it in a container.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleFeatureBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return (SingleFeatureBinding) inflateInternal(inflater, LayoutIds.single_feature, null, false, bindingComponent);
    }
}
