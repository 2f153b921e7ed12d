package lorvilia.opencart.mobikul.roomdatabase

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A product the customer has opened, for the home page's recently viewed section.
 */
@Entity(tableName = "recentViewed")
class RecentViewed {
    @PrimaryKey
    var productId: String = ""
    var name: String? = null
    var thumb: String? = null
    var price: String? = null
    var special: String? = null
    var rating: String? = null
    var isInWishlist: Boolean = false
    var hasOptions: Boolean? = null
    @ColumnInfo(name = "domiantColor")
    var dominantColor: String? = null
}
