package lorvilia.opencart.mobikul.data;

/**
 * A category tile of the category grid; isSubcategory tells whether it opens subcategories.
 */
public class CategoryModel {
    private String id;
    private String name;
    private String image;
    private String dominant;
    private Boolean isSubcategory;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDominant() {
        return dominant;
    }

    public void setDominant(String dominant) {
        this.dominant = dominant;
    }

    public Boolean getIsSubcategory() {
        return isSubcategory;
    }

    public void setIsSubcategory(Boolean isSubcategory) {
        this.isSubcategory = isSubcategory;
    }
}
