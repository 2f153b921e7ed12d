package lorvilia.opencart.mobikul.data;

import java.util.ArrayList;

/**
 * Groups a feature title with two lists of strings, a primary list and a secondary list.
 */
public final class FeatureList {
    private String featureTitle;
    private ArrayList<String> primaryItems;
    private ArrayList<String> secondaryItems;

    /**
     * The featureHeading argument becomes featureTitle. The caller's list references are stored as
     * they are, so later changes to those lists show through getPrimaryItems and
     * getSecondaryItems.
     */
    public FeatureList(String featureHeading, ArrayList<String> items, ArrayList<String> secondaryItems) {
        this.featureTitle = featureHeading;
        this.primaryItems = items;
        this.secondaryItems = secondaryItems;
    }

    public final ArrayList<String> getPrimaryItems() {
        return primaryItems;
    }

    public final ArrayList<String> getSecondaryItems() {
        return secondaryItems;
    }

    public final String getFeatureTitle() {
        return featureTitle;
    }

    public final void setFeatureTitle(String featureTitle) {
        this.featureTitle = featureTitle;
    }
}
