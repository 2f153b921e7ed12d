/*
 * Binding for a layout holding a RecyclerView; that view is passed in but not stored, so only the
 * root is exposed.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerGridBinding extends ViewDataBinding {
  protected RecyclerGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
