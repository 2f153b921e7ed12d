/*
 * Abstract binding for a radio option layout. It exposes the container LinearLayout and the
 * ProgressBar as public fields and declares no variables and no inflate helpers, so a subclass
 * supplies every view in constructor order.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RadioLayoutBinding extends ViewDataBinding {

    // views
    public final LinearLayout container;
    public final ProgressBar progressBar;

    protected RadioLayoutBinding(
            Object bindingComponent,
            View root, int localFieldCount,
            AppCompatRadioButton buttonOne,
            ImageView imageView,
            MaterialButton button,
            AppCompatRadioButton buttonTwo,
            LinearLayout container,
            ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
    }
}
