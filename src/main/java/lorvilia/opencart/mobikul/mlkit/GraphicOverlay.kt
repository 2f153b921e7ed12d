package lorvilia.opencart.mobikul.mlkit

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The view laid over the camera preview for what a detection draws; clear() empties it.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    fun clear() {
        postInvalidate()
    }
}
