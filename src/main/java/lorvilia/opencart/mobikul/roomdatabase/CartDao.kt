package lorvilia.opencart.mobikul.roomdatabase

import androidx.room.Dao

/**
 * Access to the stored cart (no query is used yet).
 */
@Dao
interface CartDao
