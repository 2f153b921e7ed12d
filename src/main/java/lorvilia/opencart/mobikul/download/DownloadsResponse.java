/*
 * Gson response for a download list. It adds the list of DownloadItem entries and a total count,
 * kept as text, to the fields BaseModel carries.
 */
package lorvilia.opencart.mobikul.download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

final public class DownloadsResponse extends BaseModel {

    /**
     * Only a getter exists for this list. It is null when the key is absent, and it is returned as
     * the stored reference, not a copy.
     */
    @Expose
    @SerializedName("downloadData")
    private ArrayList<DownloadItem> downloadData;

    @Expose
    @SerializedName("downloadsTotal")
    private String downloadsTotal;


    public DownloadsResponse() {
        super();
    }


    public final ArrayList<DownloadItem> getDownloadData() {
        return this.downloadData;
    }

    public final String getDownloadsTotal() {
        return this.downloadsTotal;
    }

    public final void setDownloadsTotal(String downloadsTotal) {
        this.downloadsTotal = downloadsTotal;
    }
}
