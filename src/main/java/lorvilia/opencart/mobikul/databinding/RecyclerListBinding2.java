/*
 * Binding for a list layout with one RecyclerView, which the constructor receives but does not
 * keep, leaving only the root.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
