/*
 * Abstract data-binding base for a layout pairing a Lottie animation view with a Material button;
 * the constructor only forwards the component, root view and field count to ViewDataBinding.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class LottieButtonBinding extends ViewDataBinding {
    protected LottieButtonBinding(Object bindingComponent, View view, int localFieldCount, LottieAnimationView lottieAnimationView, MaterialButton materialButton) {
        super(bindingComponent, view, localFieldCount);
    }
}
