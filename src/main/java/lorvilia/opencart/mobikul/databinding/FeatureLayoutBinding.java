/*
 * Abstract data-binding base for a layout with one LinearLayout and a FeatureList view model. The
 * static inflate methods build the binding from the feature_layout resource, and getViewModel
 * reads back the field that a concrete setViewModel fills.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FeatureLayoutBinding extends ViewDataBinding {
    public final android.widget.LinearLayout featureLayout;
    protected lorvilia.opencart.mobikul.data.FeatureList mViewModel;

    protected FeatureLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout featureLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featureLayout = featureLayout;
    }
    public abstract void setViewModel(lorvilia.opencart.mobikul.data.FeatureList ViewModel);

    /**
     * Returns mViewModel as it stands; this class never assigns it, so it is null until a subclass
     * stores a value.
     */
    public lorvilia.opencart.mobikul.data.FeatureList getViewModel() {
        return mViewModel;
    }

    public static lorvilia.opencart.mobikul.databinding.FeatureLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through inflateInternal with the given component and casts the result, which
     * expects that layout's binding to be of this type.
     */
    @Deprecated
    public static lorvilia.opencart.mobikul.databinding.FeatureLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (lorvilia.opencart.mobikul.databinding.FeatureLayoutBinding)ViewDataBinding.inflateInternal(inflater, lorvilia.opencart.mobikul.LayoutIds.feature_layout, root, attachToRoot, bindingComponent);
    }

}
