/*
 * Top-level helpers that start Glide 3 loads into an ImageView, each choosing between the given
 * data string and the DrawableRes.placeholder resource when data is null or empty. Every request
 * stores source data in the disk cache, disables animation and ends with into(imageView), and none
 * turns the memory cache off. The colour variants first paint the view background from a dominant
 * colour string and, through a RequestListener, reset it to transparent once an image is ready, so
 * the colour fills the view while loading and stays there after a failed load. Options are set on
 * the builder inside apply, and that same builder is the one later passed to into.
 */
@file:JvmName("ImageLoader")

package lorvilia.opencart.mobikul.dialog

import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.DrawableRequestBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import lorvilia.opencart.mobikul.DrawableRes
import lorvilia.opencart.mobikul.helper.AppUtils

/**
 * With non-empty data the URL string loads with no explicit transformation or size. Otherwise the
 * placeholder resource loads with fitCenter. The URL load has no placeholder or error drawable.
 */
fun loadImage(imageView: ImageView?, data: String?) {
    var drawableRequest: DrawableRequestBuilder<*>
    if (!data.isNullOrEmpty() && data!= "") {
        drawableRequest = Glide.with(imageView?.context)
            .load(data).apply {
                // SOURCE stores the original downloaded data in the disk cache rather than the
                // transformed result, so the same URL requested at another size decodes from disk.
                diskCacheStrategy(DiskCacheStrategy.SOURCE)
                // Drops the default cross-fade so the image appears at once.
                dontAnimate()
            }
    } else {
        drawableRequest = Glide.with(imageView?.context)
            .load(DrawableRes.placeholder).apply {
                diskCacheStrategy(DiskCacheStrategy.SOURCE)
                dontAnimate()
                fitCenter()
                skipMemoryCache(false)
            }
    }
    drawableRequest.into(imageView)
}

/**
 * dominantColor must be a string Color.parseColor accepts, such as "#FF5722". Any other non-null
 * value throws IllegalArgumentException before a load starts. A null colour or null view leaves
 * the background untouched.
 */
fun loadImageWithColor(imageView: ImageView?, data: String?, dominantColor: String?) {
    if (dominantColor != null && imageView != null) {
        val color = Color.parseColor(dominantColor)
        imageView.setBackgroundColor(color)
    }
    var drawableRequest: DrawableRequestBuilder<*>
    if (!data.isNullOrEmpty() && data!= "") {
        drawableRequest = Glide.with(imageView?.context)
            .load(data).apply {
                listener(object : RequestListener<String, GlideDrawable> {
                    // Clearing the background here removes the dominant colour only once the image
                    // is ready. Returning false lets Glide still put the resource into the target.
                    // onException also returns false, so on failure Glide's default handling runs
                    // and the colour stays.
                    override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        imageView?.setBackgroundColor(Color.TRANSPARENT)
                        return false
                    }

                    override fun onException(e: java.lang.Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                diskCacheStrategy(DiskCacheStrategy.SOURCE)
                dontAnimate()
            }
    } else {
        // The placeholder branch has no listener, so the dominant colour stays behind the
        // placeholder drawable.
        drawableRequest = Glide.with(imageView?.context)
            .load(DrawableRes.placeholder).apply {
                diskCacheStrategy(DiskCacheStrategy.SOURCE)
                dontAnimate()
                fitCenter()
            }
    }
    // Set after the branch, so both requests carry it. False keeps the memory cache in use.
    drawableRequest.apply {
        skipMemoryCache(false)
    }
    drawableRequest.into(imageView)
}

/**
 * Unlike loadImageWithColor, the placeholder request here also has a listener, so the dominant
 * colour is cleared whichever branch loads.
 */
fun loadHalfSizeImageWithColor(imageView: ImageView?, data: String?, dominantColor: String?) {
    if (dominantColor != null && imageView != null) {
        val color = Color.parseColor(dominantColor)
        imageView.setBackgroundColor(color)
    }
    var drawableRequest: DrawableRequestBuilder<*>
    if (!data.isNullOrEmpty() && data!= "") {
        drawableRequest = Glide.with(imageView?.context)
            .load(data).apply {
                listener(object : RequestListener<String, GlideDrawable> {
                    override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        imageView?.setBackgroundColor(Color.TRANSPARENT)
                        return false
                    }
                    override fun onException(e: java.lang.Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                })
                diskCacheStrategy(DiskCacheStrategy.SOURCE)
                dontAnimate()
                // With a 1080 px wide screen this asks Glide for 540 x 540 pixels, and centerCrop
                // fills that square by trimming the longer side.
                override(AppUtils.getScreenWidth()/2,AppUtils.getScreenWidth()/2)
                centerCrop()
            }
    } else {
        drawableRequest = Glide.with(imageView?.context)
            .load(DrawableRes.placeholder).apply {
                // The model type is Int because the placeholder is loaded by resource id rather
                // than by URL string.
                listener(object : RequestListener<Int, GlideDrawable> {
                    override fun onResourceReady(resource: GlideDrawable, model: Int?, target: Target<GlideDrawable>, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        imageView?.setBackgroundColor(Color.TRANSPARENT)
                        return false
                    }

                    override fun onException(
                        e: java.lang.Exception,
                        model: Int?,
                        target: Target<GlideDrawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                }
                )
                diskCacheStrategy(DiskCacheStrategy.SOURCE)
                dontAnimate()
                fitCenter()
            }
    }
    drawableRequest.apply {
        skipMemoryCache(false)
    }
    drawableRequest.into(imageView)
}

/**
 * The URL request shows DrawableRes.placeholder while loading and is capped at 100 x 100 pixels.
 * Empty data loads the placeholder itself with no size override.
 */
fun loadThumbnailImage(imageView: ImageView?, data: String?) {
    var drawableRequest: DrawableRequestBuilder<*>
    if (!data.isNullOrEmpty() && data!= "") {
        drawableRequest = Glide.with(imageView?.context)
            .load(data).apply {
                placeholder(DrawableRes.placeholder)
                diskCacheStrategy(DiskCacheStrategy.SOURCE)
                dontAnimate()
                override(100,100)
            }
    } else {
        drawableRequest = Glide.with(imageView?.context)
            .load(DrawableRes.placeholder).apply {
                diskCacheStrategy(DiskCacheStrategy.SOURCE)
                dontAnimate()
            }
    }
    // fitCenter() and skipMemoryCache(false) apply to both branches here, whereas the colour loaders call fitCenter() only for
    // the placeholder.
    drawableRequest.apply {
        fitCenter()
        skipMemoryCache(false)
    }
    drawableRequest.into(imageView)
}

/**
 * Builds the same request as loadImageWithColor: a colour background, a listener clearing it on
 * success, and a fitCenter placeholder for empty data.
 */
fun loadImageWithColorAndCallback(imageView: ImageView?, data: String?, dominantColor: String?) {
    if (dominantColor != null && imageView != null) {
        val color = Color.parseColor(dominantColor)
        imageView.setBackgroundColor(color)
    }
    var drawableRequest: DrawableRequestBuilder<*>
    if (!data.isNullOrEmpty() && data!= "") {
        drawableRequest = Glide.with(imageView?.context)
            .load(data).apply {
                listener(object : RequestListener<String, GlideDrawable> {
                    override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        imageView?.setBackgroundColor(Color.TRANSPARENT)
                        return false
                    }

                    override fun onException(e: java.lang.Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                diskCacheStrategy(DiskCacheStrategy.SOURCE)
                dontAnimate()
            }
    } else {
        drawableRequest = Glide.with(imageView?.context)
            .load(DrawableRes.placeholder).apply {
                diskCacheStrategy(DiskCacheStrategy.SOURCE)
                dontAnimate()
                fitCenter()
            }
    }
    drawableRequest.apply {
        skipMemoryCache(false)
    }
    drawableRequest.into(imageView)
}
