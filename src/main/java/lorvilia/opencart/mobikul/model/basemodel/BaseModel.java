package lorvilia.opencart.mobikul.model.basemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common part of every reply of the shop's API: error (1 = failed), message for the user, fault
 * (1 = the session token is unknown or expired) and an optional redirect ("cart"). The newsletter
 * calls also answer the customer's subscription ("0"/"1") in newsLetter.
 */
public class BaseModel {

    @Expose
    @SerializedName("error")
    private Integer error;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("fault")
    private Integer fault;

    @Expose
    @SerializedName("redirect")
    private String redirect;

    @Expose
    @SerializedName("newsLetter")
    private String newsLetter;

    public BaseModel() {
    }

    public Integer getError() {
        return this.error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getFault() {
        return this.fault;
    }

    public void setFault(Integer fault) {
        this.fault = fault;
    }

    public String getRedirect() {
        return this.redirect;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public String getNewsLetter() {
        return this.newsLetter;
    }
}
