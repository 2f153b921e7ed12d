package lorvilia.opencart.mobikul.cart

import androidx.room.Dao

/**
 * Access to the stored products (no query is used yet).
 */
@Dao
interface ProductDao
