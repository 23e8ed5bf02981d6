package app.wallet.withdraw

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.b.w.mobile.ui.core.wallet.WalletItemData
import java.io.Serializable

/**
 * 提现项 (一行 withdraw_item)
 *
 * @property cash 金额, 单位分
 */
@Entity(tableName = "withdraw_item")
data class WalletItemEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "cash") val cash: Int = 30,
    @ColumnInfo(name = "flag") val flag: String?,
    @ColumnInfo(name = "weight") val weight: Int = 1,
    @ColumnInfo(name = "is_novice") val isNovice: Boolean,
    @ColumnInfo(name = "is_withdrawn") val isWithdrawn: Boolean,
    @ColumnInfo(name = "is_selected") val isSelected: Boolean,
    @ColumnInfo(name = "is_fake_novice") val isFakeNovice: Boolean
) : Serializable

/** The item of the payment policy as a row: its coins (10000 a yuan) as cash in fen. */
fun WalletItemData.toEntity(): WalletItemEntity =
    WalletItemEntity(0, coin / 100, additional.flag, 1, false, false, false, false)
