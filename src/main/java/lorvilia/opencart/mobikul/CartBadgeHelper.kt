/*
 * Sets the count shown on a layered icon, reusing the BadgeDrawable already in the ic_badge layer
 * or creating a new one.
 */
package lorvilia.opencart.mobikul

import android.content.Context
import android.graphics.drawable.LayerDrawable

class CartBadgeHelper {

    companion object {

        fun updateBadge(context: Context, icon: LayerDrawable, count: String) {
            val existing = icon.findDrawableByLayerId(ViewIds.ic_badge)
            val badge: BadgeDrawable = if (existing != null && existing is BadgeDrawable) {
                existing
            } else {
                BadgeDrawable(context)
            }
            badge.setCount(count)
            // mutate keeps this change from reaching other drawables that share this icon's state.
            icon.mutate()
            icon.setDrawableByLayerId(ViewIds.ic_badge, badge)
        }
    }
}
