package lorvilia.opencart.mobikul.roomdatabase

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Fields start at 0 and an empty string until assigned.
 */
@Entity(tableName = "searchWord")
class SearchWord {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var word: String = ""
}
