/*
 * Abstract data-binding base for a layout with a text view and two buttons; its constructor passes
 * only the component, root and field count upward.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {
    protected ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView query
        , android.widget.Button completed
        , android.widget.Button process
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
