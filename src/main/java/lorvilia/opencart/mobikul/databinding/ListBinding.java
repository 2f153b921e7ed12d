/*
 * Abstract data-binding base for a layout with a TextView and a RecyclerView; its constructor only
 * passes the component, root view and field count to ViewDataBinding.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    protected ListBinding(Object bindingComponent, View view, int localFieldCount, TextView textView, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
    }
}
