/*
 * Starts the HCE SDK fresh, seeds one card with a key and a payment, and deletes the card through
 * the SDK's local lifecycle call, checking that the key and payment rows go with it. A separate
 * case reads the cardholder check from a stored CVR.
 */
package com.valdenix.hcesdk

import com.valdenix.hcesdk.api.TokenState
import com.valdenix.hcesdk.api.Transaction
import com.valdenix.hcesdk.api.service.CardService
import com.valdenix.hcesdk.api.service.ConfigService
import com.valdenix.hcesdk.api.service.HceApiService
import com.valdenix.hcesdk.orm.database.CardData
import com.valdenix.hcesdk.orm.database.TokenData
import com.valdenix.hcesdk.orm.database.TransactionData
import com.valdenix.hcesdk.storage.DataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The HCE SDK's card data: a deleted card loses its rows, and a four-byte CVR gives its CVM. */
@RunWith(RobolectricTestRunner::class)
class HceCardDataTest {
    @After fun stopKoinAfterTest() = stopKoin()

    /**
     * Nulls the four static singletons by reflection so that initialize builds new services
     * instead of returning those of an earlier test's app.
     */
    private fun init() {
        listOf(DataStore::class.java to "instance", HceApiService::class.java to "SINGLETON",
            CardService::class.java to "SINGLETON", ConfigService::class.java to "SINGLETON")
            .forEach { (type, name) -> type.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
        HceApiService.initialize(RuntimeEnvironment.getApplication(), "https://hce.example/", "w", "r", "k", "p", "m", "e", null, null)
    }

    @Test fun deletedCardLosesItsKeysAndTransactions() {
        init()
        val store = DataStore.getInstance()
        store.createCard(CardData().apply { tokenID = "T1"; tokenState = TokenState.ACTIVE })
        store.createToken(TokenData().apply { tokenID = "T1"; ttl = 30 })
        store.insertTransaction(TransactionData().apply { tokenID = "T1" })
        // Deleting through this call is what removes the token and transaction rows for T1.
        HceApiService.localLifecycleManagement("T1", TokenState.DELETED)
        assertEquals(0, store.countTokens("T1"))
        assertEquals(0, store.allTransactions.size)
    }

    @Test fun cvrOfFourBytesGivesItsCvm() {
        // The third byte is 6E; its low nibble, E, selects ONLINEPIN.
        assertEquals(Transaction.CVM.ONLINEPIN, Transaction(TransactionData().apply { cvr = "00206E00" }).cvm)
    }
}
