/*
 * Abstract binding that exposes a single FrameLayout, supplied by a subclass. It adds nothing to
 * ViewDataBinding beyond that field.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    protected FrameBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull FrameLayout frameLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }
}
