/*
 * Lazily builds a single withdraw_item.db Room database on first use; AppContext.appContext must
 * be set by then, or the !! throws.
 */
package app.wallet.withdraw

import androidx.room.Room
import app.util.AppContext
import com.b.w.mobile.ui.core.wallet.WithdrawItemDatabase

/**
 * 提现项数据库
 */
object WalletDatabase {
    val instance: WithdrawItemDatabase by lazy {
        Room.databaseBuilder(AppContext.appContext!!, WithdrawItemDatabase::class.java, "withdraw_item.db").build()
    }

    fun walletItemDao(): WalletItemDao = instance.getWithdrawItemDao()
}
