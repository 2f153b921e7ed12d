package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the ok-button row (Impl OkButtonBinding), which reads none of its views through it.
 */
public abstract class OkButtonBaseBinding extends ViewDataBinding {
    protected OkButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ok) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
