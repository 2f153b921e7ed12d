/*
 * One product image entry from JSON, with two image strings under "thumb" and "thumg_img" and a
 * "sort_order" value.
 */
package lorvilia.opencart.mobikul.marketplace.image;

public final class ImageThumbnail {
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "thumb")
     private String thumb;
     /**
      * Gson fills this only from the exact key named in the annotation, so changing that string
      * breaks the mapping.
      */
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "thumg_img")
     private String thumgImg;
     /**
      * The sort order is kept as text, so ordering images by it needs parsing: as strings "10"
      * sorts before "2".
      */
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "sort_order")
     private String sortOrder;

     public final String getSortOrder() {
          return this.sortOrder;
     }

     public final String getThumb() {
          return this.thumb;
     }

     public final String getThumgImg() {
          return this.thumgImg;
     }

     public final void setImage(String image) {
     }

     public final void setSortOrder(String sortOrder) {
          this.sortOrder = sortOrder;
     }

     public final void setThumb(String thumb) {
          this.thumb = thumb;
     }

     public final void setThumgImg(String thumgImg) {
          this.thumgImg = thumgImg;
     }
}
