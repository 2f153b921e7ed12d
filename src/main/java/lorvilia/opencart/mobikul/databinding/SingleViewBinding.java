/*
 * Abstract ViewDataBinding base taking one view; its constructor forwards only the binding
 * component, root and local field count.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    protected SingleViewBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final android.view.View singleView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
