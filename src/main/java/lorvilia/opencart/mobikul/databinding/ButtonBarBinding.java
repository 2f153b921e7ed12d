/*
 * Abstract ViewDataBinding base for a layout with a relative layout, three buttons and a linear
 * layout; its constructor forwards only the binding component, root view and local field count.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {

    protected ButtonBarBinding(final Object bindingComponent, final View root, final int localFieldCount, final RelativeLayout buttonBarLayout, final Button leftButton, final Button middleButton, final Button rightButton, final LinearLayout buttonContainer) {
        super(bindingComponent, root, localFieldCount);
    }

}
