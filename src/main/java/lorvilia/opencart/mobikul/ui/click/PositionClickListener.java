/*
 * Click listener tied to one fixed position. Each click forwards that position and the clicked
 * view to the callback, so one callback can serve many rows.
 */
package lorvilia.opencart.mobikul.ui.click;

import android.view.View;

final public class PositionClickListener implements View.OnClickListener {

    final PositionClickListener.ItemClickCallback listener;

    final int position;

    public PositionClickListener(PositionClickListener.ItemClickCallback listener, int position) {
        super();

        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position sent is the one fixed at construction, not one looked up at click time.
        this.listener.onItemClick(this.position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int adapterPosition, View v);
    }

}
