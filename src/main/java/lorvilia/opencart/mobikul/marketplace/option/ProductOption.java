/*
 * One product option as Gson reads it: name, id, type and its list of OptionValue entries.
 * ProductOptionList gathers these under the reply's "result" key, so data runs from reply to
 * option to value.
 */
package lorvilia.opencart.mobikul.marketplace.option;

import java.util.List;

public final class ProductOption {
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "name")
     private String name;
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "option_id")
     private String optionId;
     /**
      * Filled only by Gson, since no setter replaces the list; it is null if "option_value" is
      * missing.
      */
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "option_value")
     private List<OptionValue> optionValues;
     /**
      * The type is free text as sent, and nothing here checks it against a fixed set.
      */
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "type")
     private String type;

     public final String getName() {
          return name;
     }

     public final String getOptionId() {
          return optionId;
     }

     public final List<OptionValue> getOptionValues() {
          return optionValues;
     }

     public final String getType() {
          return type;
     }

     public final void setCategory(String category) {
     }

     public final void setName(String name) {
          this.name = name;
     }

     public final void setOptionId(String optionId) {
          this.optionId = optionId;
     }

     public final void setType(String type) {
          this.type = type;
     }
}
