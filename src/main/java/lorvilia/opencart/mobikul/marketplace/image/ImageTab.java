/*
 * Image tab reply: Gson reads the "tab" object into ImageTabContent, which holds image settings
 * and the product's image list.
 */
package lorvilia.opencart.mobikul.marketplace.image;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class ImageTab extends BaseModel {
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "tab")
     private ImageTabContent tab;

     public final ImageTabContent getTab() {
          return tab;
     }

     public final void setTabName(String tabName) {

     }
}
