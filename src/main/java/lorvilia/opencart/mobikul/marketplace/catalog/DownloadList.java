/*
 * Holds a reply parsed by Gson, whose "result" array becomes a list of Download entries.
 */
package lorvilia.opencart.mobikul.marketplace.catalog;

import java.util.List;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;
import lorvilia.opencart.mobikul.model.confirmmodel.Download;

public final class DownloadList extends BaseModel {

     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "result")
     private List<Download> downloads;

     /**
      * Null when the reply had no "result" key.
      */
     public final List<Download> getDownloads() {
          return downloads;
     }
}
