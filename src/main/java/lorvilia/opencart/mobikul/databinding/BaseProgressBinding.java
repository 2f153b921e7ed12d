package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base of the progress dialog (Impl ProgressDialogBinding), which reads none of its views through
 * it.
 */
public abstract class BaseProgressBinding extends ViewDataBinding {
    protected BaseProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton cancel, TextView loading, MaterialButton ok, ProgressBar progressWheel) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
