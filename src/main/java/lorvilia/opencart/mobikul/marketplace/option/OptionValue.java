/*
 * One selectable value of a product option, with its id and name as text; ProductOption lists
 * these under "option_value".
 */
package lorvilia.opencart.mobikul.marketplace.option;

public final class OptionValue {
     /**
      * The id is a String as received, so matching a chosen value means comparing text: "12"
      * equals "12" but not the number 12.
      */
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "option_value_id")
     private String optionValueId;
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "name")
     private String name;

     public final String getName() {
          return name;
     }

     public final String getOptionValueId() {
          return optionValueId;
     }

     public final void setImage(String image) {

     }

     public final void setName(String name) {
          this.name = name;
     }

     public final void setOptionValueId(String optionValueId) {
          this.optionValueId = optionValueId;
     }
}
