/*
 * Turns a view click into a callback that carries a fixed source id, so one callback object can
 * serve several views and tell them apart by the id given at construction.
 */
package lorvilia.opencart.mobikul.generated.callback;

import android.view.View;

/** Click listener of ActivityMainBinding: reports its fixed source id to the binding. */
public final class ItemClickListener implements View.OnClickListener {

    final ItemClickCallback listener;

    final int sourceId;

    public ItemClickListener(ItemClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // Passes the clicked view along with the id.
        listener.onItemClick(sourceId, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int sourceId, View callbackArg);
    }
}
