/*
 * handleView takes a View and a DetailItem, and calling it throws a NullPointerException.
 */
package lorvilia.opencart.mobikul.handlers;

import android.view.View;

import lorvilia.opencart.mobikul.data.DetailItem;

public final class ViewClickListener {
    public final void handleView(View v, DetailItem viewDetail) {
        throw null;
    }
}
