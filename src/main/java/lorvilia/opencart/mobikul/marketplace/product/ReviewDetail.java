/*
 * Holds one review built in a single constructor call: the reviewer name, a summary, the review
 * text, the dataAdded string and a list of ReviewAttribute rows. Name and dataAdded are not
 * returned raw but are joined by getAuthorLine.
 */
package lorvilia.opencart.mobikul.marketplace.product;

import java.util.List;

import lorvilia.opencart.mobikul.model.sellerprofilemodel.ReviewAttribute;

public final class ReviewDetail {

    private String name;
    private String summary;
    private String reviewText;
    private String dataAdded;
    private List<ReviewAttribute> attributes;

    public ReviewDetail(
            String name,
            String summary,
            String reviewText,
            String dataAdded,
            List<ReviewAttribute> attributes) {
        this.name = name;
        this.summary = summary;
        this.reviewText = reviewText;
        this.dataAdded = dataAdded;
        this.attributes = attributes;
    }

    public final List<ReviewAttribute> getAttributes() {
        return this.attributes;
    }

    /**
     * Builds the line by concatenation: name Kim and dataAdded yesterday give By Kim, yesterday. A
     * null part prints as the word null.
     */
    public final String getAuthorLine() {
        return "By " + this.name + ", " + this.dataAdded;
    }

    public final String getReviewText() {
        return this.reviewText;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final void setDataAdded(String dataAdded) {
        this.dataAdded = dataAdded;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }
}
