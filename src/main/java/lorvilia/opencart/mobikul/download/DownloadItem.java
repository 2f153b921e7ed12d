/*
 * Gson data holder for one downloadable entry. Each field is filled from the JSON key named in its
 * @SerializedName, and the @Expose marks let a Gson built to require them include these fields.
 * Getters return the stored strings as received, with no parsing.
 */
package lorvilia.opencart.mobikul.download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

final public class DownloadItem {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("order_id")
    private String orderId;

    /**
     * Size is kept as text, so any unit or formatting sent by the server passes through unchanged.
     */
    @Expose
    @SerializedName("size")
    private String size;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * The date stays the server's string. Nothing here parses it, so callers must convert it
     * before comparing or sorting dates.
     */
    @Expose
    @SerializedName("date_added")
    private String dateAdded;

    @Expose
    @SerializedName("extension")
    private String extension;


    /**
     * Gson can use this no-argument constructor to create the object before it sets the fields by
     * reflection.
     */
    public DownloadItem() {
        super();
    }

    public final String getDateAdded() {
        return dateAdded;
    }

    public final String getExtension() {
        return extension;
    }

    public final String getName() {
        return name;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final String getSize() {
        return size;
    }

    public final String getUrl() {
        return url;
    }

    public final void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public final void setDownloadId(String downloadId) {
    }

    public final void setExtension(String extension) {
        this.extension = extension;
    }

    public final void setFile(String file) {
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void setSize(String size) {
        this.size = size;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
