package lorvilia.opencart.mobikul.mlkit

import lorvilia.opencart.mobikul.BaseActivity

/**
 * Camera search: opened from the search screen with "selectedModel" naming what the camera looks
 * for (text in a message, or a product's title).
 */
class CameraSearchActivity : BaseActivity() {

    companion object {
        const val messageModel = "message"
        const val titleModel = "title"
    }
}
