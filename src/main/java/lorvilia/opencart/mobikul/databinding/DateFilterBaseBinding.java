package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the date row (Impl DateFilterBinding), which reads none of its views through it.
 */
public abstract class DateFilterBaseBinding extends ViewDataBinding {
    protected DateFilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView addDateImg, EditText dateET, Button resetBtn) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
