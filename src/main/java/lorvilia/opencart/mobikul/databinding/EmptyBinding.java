/*
 * Binding for a layout with no referenced views; it holds only the root and the local field count
 * given to ViewDataBinding.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {
  protected EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
