/*
 * Holds the editable fields of one product: stock, size, price, tax, codes, images and a set of
 * boolean option flags. Gson fills the @Expose fields from a reply. Many setters then push each
 * change to data-binding observers through notifyPropertyChanged with a fixed property id, so
 * anything observing that property is told to re-read it. Spinner selections and the shipping
 * choice are kept as separate unexposed strings beside the values they describe. Many values are
 * typed Object, so one field can hold whatever JSON type arrives.
 */
package lorvilia.opencart.mobikul.marketplace.listing;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;

public final class ProductForm extends BaseObservable {
    @Expose
    private boolean optionD;
    @Expose
    private boolean optionM;
    @Expose
    private boolean optionP;
    @Expose
    private boolean optionF;
    @Expose
    private boolean optionJ;
    @Expose
    private boolean optionC;
    @Expose
    private boolean optionG;
    @Expose
    private boolean optionQ;
    @Expose
    private boolean optionT;
    @Expose
    private boolean optionA;
    @Expose
    private boolean optionR;
    @Expose
    private boolean optionI;
    @Expose
    private boolean optionS;
    @Expose
    private boolean optionN;
    @Expose
    private boolean optionU;
    @Expose
    private boolean optionH;
    @Expose
    private boolean optionV;
    @Expose
    private boolean optionB;
    @Expose
    private boolean optionK;
    @Expose
    private boolean optionE;
    @Expose
    private boolean optionL;
    @Expose
    private boolean optionO;
    /**
     * Typed Object, so Gson's default handling keeps a JSON string as a String, a number as a
     * Double and an object as a map. A reply value of 5 reads back as 5.0, so callers need to
     * check the runtime type before using it.
     */
    @Expose
    private Object quantity;
    @Expose
    private Object length;
    @Expose
    private Object width;
    private String lengthSpinnerClassId = "";
    @Expose
    private Object height;
    @Expose
    private Object manufacturer;
    /**
     * Unlike most values here, model and price are Strings, so Gson reads a JSON number for them
     * as its literal text; 12.50 becomes the string 12.50.
     */
    @Expose
    private String model;
    @Expose
    private Object subtract;
    @Expose
    private String price;
    @Expose
    private Object status;
    private String stockSpinnerClassId = "";
    private String subtractStockSpinnerClassId = "";
    private String shippingRequired = "";
    @Expose
    private Object tax;
    @Expose
    private Object viewed;
    private String taxSpinnerClassId = "";
    @Expose
    private String thumb;
    private String weightSpinnerClassId = "";
    @Expose
    private Object location;
    @Expose
    private Object upc;
    @Expose
    private Object sku;
    @Expose
    private Object minimum;
    @Expose
    private Object sortOrder;
    @Expose
    private String image;
    @Expose
    private Object weight;
    @Expose
    private Object dateAvailable;
    /**
     * Has a getter but no setter, so it changes only when Gson parses a reply.
     */
    @Expose
    private Object rating;


    public final Object getUpc() {
        return this.upc;
    }

    /**
     * The option getters return the parsed flags directly; they use the is prefix that data
     * binding accepts for boolean properties.
     */
    public final boolean isOptionM() {
        return this.optionM;
    }

    public final boolean isOptionD() {
        return this.optionD;
    }

    public final boolean isOptionP() {
        return this.optionP;
    }

    public final boolean isOptionK() {
        return this.optionK;
    }

    public final boolean isOptionF() {
        return this.optionF;
    }

    public final boolean isOptionE() {
        return this.optionE;
    }

    public final boolean isOptionU() {
        return this.optionU;
    }

    public final boolean isOptionQ() {
        return this.optionQ;
    }

    public final boolean isOptionH() {
        return this.optionH;
    }

    public final boolean isOptionS() {
        return this.optionS;
    }

    public final boolean isOptionG() {
        return this.optionG;
    }

    public final boolean isOptionL() {
        return this.optionL;
    }

    public final boolean isOptionI() {
        return this.optionI;
    }

    public final boolean isOptionV() {
        return this.optionV;
    }

    public final boolean isOptionB() {
        return this.optionB;
    }

    public final boolean isOptionT() {
        return this.optionT;
    }

    public final boolean isOptionJ() {
        return this.optionJ;
    }

    public final boolean isOptionR() {
        return this.optionR;
    }

    public final boolean isOptionA() {
        return this.optionA;
    }

    public final boolean isOptionC() {
        return this.optionC;
    }

    public final boolean isOptionN() {
        return this.optionN;
    }

    public final boolean isOptionO() {
        return this.optionO;
    }

    /**
     * Each notifying setter stores the value first and then calls notifyPropertyChanged. Observers
     * are called back during that call, so notifying first would let them read the old value. Each
     * id is a fixed number tied to its own setter, so a copied setter needs its id changed too.
     */
    public final void setQuantity(Object quantity) {
        this.quantity = quantity;
        this.notifyPropertyChanged(44);
    }

    public final void setMinimum(Object minimum) {
        this.minimum = minimum;
        this.notifyPropertyChanged(46);
    }

    public final void setSortOrder(Object sortOrder) {
        this.sortOrder = sortOrder;
        this.notifyPropertyChanged(54);
    }

    /**
     * dateAvailable is an Object as well, so this setter takes any value the caller has; nothing
     * here parses or checks it.
     */
    public final void setDateAvailable(Object dateAvailable) {
        this.dateAvailable = dateAvailable;
        this.notifyPropertyChanged(59);
    }

    public final void setWeight(Object weight) {
        this.weight = weight;
        this.notifyPropertyChanged(60);
    }

    public final void setLength(Object length) {
        this.length = length;
    }

    public final void setWidth(Object width) {
        this.width = width;
        this.notifyPropertyChanged(63);
    }

    public final void setHeight(Object height) {
        this.height = height;
    }

    public final void setManufacturer(Object manufacturer) {
        this.manufacturer = manufacturer;
        this.notifyPropertyChanged(76);
    }

    public final void setSubtract(Object subtract) {
        this.subtract = subtract;
        this.notifyPropertyChanged(78);
    }

    public final void setStatus(Object status) {
        this.status = status;
        this.notifyPropertyChanged(87);
    }

    public final void setTax(Object tax) {
        this.tax = tax;
        this.notifyPropertyChanged(92);
    }

    public final void setViewed(Object viewed) {
        this.viewed = viewed;
        this.notifyPropertyChanged(93);
    }

    public final void setLocation(Object location) {
        this.location = location;
        this.notifyPropertyChanged(110);
    }

    public final void setSku(Object sku) {
        this.sku = sku;
        this.notifyPropertyChanged(118);
    }

    public final void setUpc(Object upc) {
        this.upc = upc;
        this.notifyPropertyChanged(121);
    }

    /**
     * Getters return the stored objects as they are, with no copy or conversion, so a caller gets
     * whatever type Gson or the last setter put there.
     */
    public final Object getQuantity() {
        return this.quantity;
    }

    public final Object getMinimum() {
        return this.minimum;
    }

    public final Object getSortOrder() {
        return this.sortOrder;
    }

    public final Object getDateAvailable() {
        return this.dateAvailable;
    }

    public final Object getWeight() {
        return this.weight;
    }

    public final Object getLength() {
        return this.length;
    }

    public final Object getWidth() {
        return this.width;
    }

    public final String getLengthSpinnerClassId() {
        return this.lengthSpinnerClassId;
    }

    public final Object getHeight() {
        return this.height;
    }

    public final Object getManufacturer() {
        return this.manufacturer;
    }

    public final String getModel() {
        return this.model;
    }

    public final Object getSubtract() {
        return this.subtract;
    }

    public final String getPrice() {
        return this.price;
    }

    public final Object getStatus() {
        return this.status;
    }

    public final String getShippingRequired() {
        return this.shippingRequired;
    }

    public final Object getTax() {
        return this.tax;
    }

    public final Object getViewed() {
        return this.viewed;
    }

    public final String getStockSpinnerClassId() {
        return this.stockSpinnerClassId;
    }

    public final String getSubtractStockSpinnerClassId() {
        return this.subtractStockSpinnerClassId;
    }

    public final String getTaxSpinnerClassId() {
        return this.taxSpinnerClassId;
    }

    public final String getThumb() {
        return this.thumb;
    }

    public final Object getLocation() {
        return this.location;
    }

    public final Object getSku() {
        return this.sku;
    }

    public final String getWeightSpinnerClassId() {
        return this.weightSpinnerClassId;
    }

    public final Object getRating() {
        return this.rating;
    }

    public final void setAuto_relist(String autoRelist) {
    }

    public final void setExpiry_date(String expiryDate) {
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setImageFileCode(String imageFileCode) {
    }

    /**
     * The spinner-id setters and setShippingRequired only store the string and send no change
     * notice to observers.
     */
    public final void setLengthSpinnerClassId(String lengthSpinnerClassId) {
        this.lengthSpinnerClassId = lengthSpinnerClassId;
    }

    /**
     * setModel and setPrice notify in the same way as the Object setters, each with its own id.
     */
    public final void setModel(String model) {
        this.model = model;
        this.notifyPropertyChanged(77);
    }

    public final void setPrice(String price) {
        this.price = price;
        this.notifyPropertyChanged(83);
    }

    public final void setRelist_duration(String relistDuration) {
    }

    public final void setShippingRequired(String shippingRequired) {
        this.shippingRequired = shippingRequired;
    }

    public final void setStockSpinnerClassId(String stockSpinnerClassId) {
        this.stockSpinnerClassId = stockSpinnerClassId;
    }

    public final void setSubtractSpinnerClassId(String subtractSpinnerClassId) {
    }

    public final void setSubtractStockSpinnerClassId(String subtractStockSpinnerClassId) {
        this.subtractStockSpinnerClassId = subtractStockSpinnerClassId;
    }

    public final void setTaxSpinnerClassId(String taxSpinnerClassId) {
        this.taxSpinnerClassId = taxSpinnerClassId;
    }

    public final void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public final void setThumbImg(String thumbImg) {
    }

    public final void setWeightSpinnerClassId(String weightSpinnerClassId) {
        this.weightSpinnerClassId = weightSpinnerClassId;
    }

}
