/*
 * Reply model whose "result" array Gson reads into an ArrayList of Manufacturer.
 */
package lorvilia.opencart.mobikul.marketplace.manufacturer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class ManufacturerList extends BaseModel {
     @Expose
     @SerializedName("result")
     private ArrayList<Manufacturer> manufacturers;

     /**
      * Returns the held list itself, so changes made through it alter this model.
      */
     public final ArrayList<Manufacturer> getManufacturers() {
          return this.manufacturers;
     }
}
