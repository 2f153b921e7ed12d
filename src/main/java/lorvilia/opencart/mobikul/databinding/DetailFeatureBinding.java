/*
 * Abstract data-binding base for the product feature detail layout, exposing the feature list
 * container and the toolbar. It inflates fragment_detail_feature with a caller-chosen parent and
 * attach flag, and a call without a component uses DataBindingUtil's default component.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;

public abstract class DetailFeatureBinding extends ViewDataBinding {

    /**
     * Rows for the features are added to this container by callers, since this class binds no data
     * into it.
     */
    public final LinearLayout featureList;
    public final Toolbar toolbar;

    protected DetailFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout featureList, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featureList = featureList;
        this.toolbar = toolbar;
    }

    /**
     * Pass the fragment's container with attachToRoot false when a fragment returns the root
     * itself, so the parent's layout params apply without adding the view twice.
     */
    public static DetailFeatureBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailFeatureBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_detail_feature, root, attachToRoot, component);
    }
}
