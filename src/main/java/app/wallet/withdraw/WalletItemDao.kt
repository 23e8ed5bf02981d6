/*
 * Room declarations for the withdraw_item table: the Flow query re-emits whenever the table
 * changes, while insert, delete and getByFlag block the calling thread.
 */
package app.wallet.withdraw

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface WalletItemDao {
    @Insert
    fun insert(item: WalletItemEntity)

    @Delete
    fun delete(item: WalletItemEntity)

    @Query("SELECT * FROM withdraw_item")
    fun getAllItems(): Flow<List<WalletItemEntity>>

    @Query("SELECT * FROM withdraw_item WHERE flag = :flag")
    fun getByFlag(flag: String): List<WalletItemEntity>
}
