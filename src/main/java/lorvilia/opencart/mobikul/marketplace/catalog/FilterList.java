/*
 * Gson reply model that reads the "result" array into FilterItem entries, next to whatever
 * BaseModel adds.
 */
package lorvilia.opencart.mobikul.marketplace.catalog;

import java.util.List;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class FilterList extends BaseModel {
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "result")
     private List<FilterItem> filters;

     /**
      * Null if "result" was absent.
      */
     public final List<FilterItem> getFilters() {
          return filters;
     }
}
