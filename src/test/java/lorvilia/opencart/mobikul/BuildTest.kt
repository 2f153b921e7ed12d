/*
 * Robolectric checks of the build: generated resource ids match the values held in the LayoutIds,
 * StringResources and ViewIds classes. They also check that CartBadgeHelper.updateBadge puts a
 * BadgeDrawable into a cart icon's badge layer, which draws for a count of 5 and draws nothing for
 * 0.
 */
package lorvilia.opencart.mobikul

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes Canvas drawing fill real pixels, which the pixel count in the badge
 * test depends on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BuildTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun resourceIdsArePinnedToTheConstantsClasses() {
        assertEquals(LayoutIds.abc_action_bar_title_item, R.layout.abc_action_bar_title_item)
        assertEquals(StringResources.app_name, R.string.app_name)
        assertEquals("Lorvilia", context.getString(StringResources.app_name))
    }

    @Test
    fun cartBadgeShowsACountAndHidesZero() {
        val icon = LayerDrawable(arrayOf<Drawable>(ColorDrawable(Color.TRANSPARENT), ColorDrawable(Color.TRANSPARENT)))
        icon.setId(1, ViewIds.ic_badge)
        icon.setBounds(0, 0, 48, 48)
        // Updates the badge for count, draws only the badge layer into a 48 by 48 bitmap and
        // returns how many pixels are not fully transparent.
        fun drawnPixels(count: String): Int {
            CartBadgeHelper.updateBadge(context, icon, count)
            val bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
            icon.findDrawableByLayerId(ViewIds.ic_badge).apply { bounds = icon.bounds }.draw(Canvas(bitmap))
            return (0 until 48).sumOf { x -> (0 until 48).count { y -> bitmap.getPixel(x, y) != 0 } }
        }
        assertNotEquals(0, drawnPixels("5"))
        assertEquals(BadgeDrawable::class.java, icon.findDrawableByLayerId(ViewIds.ic_badge).javaClass)
        assertEquals(0, drawnPixels("0"))
    }
}
