/*
 * Option reply model: Gson reads the "result" array into ProductOption entries, each carrying its
 * own values.
 */
package lorvilia.opencart.mobikul.marketplace.option;

import java.util.List;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class ProductOptionList extends BaseModel {
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "result")
     private List<ProductOption> options;

     /**
      * Null if the key was absent.
      */
     public final List<ProductOption> getOptions() {
          return options;
     }
}
