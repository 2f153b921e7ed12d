/*
 * Turns one shared callback plus a fixed position into a View click listener, so each tapped view
 * reports which item it belongs to.
 */
package lorvilia.opencart.mobikul.marketplace.listener2;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface OnItemClickCallback {
        void onItemClick(int position, View clickedView);

    }
    final OnItemClickCallback listener;
    /**
     * Set once in the constructor and never changed, so every click on this listener reports the
     * same position.
     */
    final int position;
    public PositionClickListener(OnItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override public void onClick(View clickedView) {
        listener.onItemClick(position, clickedView);
    }
}
