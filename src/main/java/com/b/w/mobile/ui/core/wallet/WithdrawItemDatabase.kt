/*
 * Declares a version-1 Room database with a single WalletItemEntity table, reached through
 * getWithdrawItemDao; no schema file is exported.
 */
package com.b.w.mobile.ui.core.wallet

import androidx.room.Database
import androidx.room.RoomDatabase
import app.wallet.withdraw.WalletItemDao
import app.wallet.withdraw.WalletItemEntity

@Database(entities = [WalletItemEntity::class], version = 1, exportSchema = false)
abstract class WithdrawItemDatabase : RoomDatabase() {
    abstract fun getWithdrawItemDao(): WalletItemDao
}
