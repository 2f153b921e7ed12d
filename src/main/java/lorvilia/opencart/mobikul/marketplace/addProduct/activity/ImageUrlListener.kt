/*
 * Glide listener for rows that have a thumbnail URL. Both callbacks return false, so Glide
 * displays the image or handles the failure as usual, with no extra action here.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.activity

import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageUrlListener : RequestListener<String, GlideDrawable> {
    override fun onResourceReady(resource: GlideDrawable, model: String, target: Target<GlideDrawable>, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onException(e: Exception, model: String, target: Target<GlideDrawable>, isFirstResource: Boolean): Boolean {
        return false
    }
}
