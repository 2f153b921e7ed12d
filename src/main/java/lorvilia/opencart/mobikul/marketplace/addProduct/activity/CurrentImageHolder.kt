/*
 * Wraps one image row's binding so the activity can keep the row whose picker result is still
 * pending.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.activity

import lorvilia.opencart.mobikul.marketplace.binding.AddProductImagesLayoutBinding

class CurrentImageHolder(private val imageBinding: AddProductImagesLayoutBinding) : Images.ImageHolder {
    override fun getImageBinding(): AddProductImagesLayoutBinding {
        return imageBinding
    }
}
