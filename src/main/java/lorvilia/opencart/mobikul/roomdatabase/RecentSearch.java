/*
 * A Room row of the recentSearch table: one found product with its search word, title, image,
 * price and favourite flag. Room reads and writes each private field through its getter and setter
 * pair. SearchWordDao.getRecentSearches returns these rows highest id first, and SearchHistoryDao
 * appends rows it builds from recently viewed products.
 */
package lorvilia.opencart.mobikul.roomdatabase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A product found by a search, shown in the search screen's recent searches.
 */
@Entity(tableName = "recentSearch")
public class RecentSearch {
    /**
     * With autoGenerate, an id left at 0 is assigned by the database on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String word;
    private String title;
    private String image;
    private String price;
    private boolean favourite;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
