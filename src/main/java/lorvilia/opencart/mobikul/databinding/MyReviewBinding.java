/*
 * Abstract data-binding base with no view fields or variables; it only forwards the component,
 * root and field count to ViewDataBinding.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MyReviewBinding extends ViewDataBinding {


    protected MyReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
