/*
 * Resets and starts HceApiService before each test on the Robolectric app's database. The tests
 * seed cards, limited-use keys and payments through DataStore, then check the SDK's answers: which
 * cards may pay, how APDUs are refused, key expiry and limits, the transaction log and its
 * housekeeping, PAN lookup, and a full reset. DataStore, ParamStore and ConfigService are read as
 * statics, so every check sees what initialize set up.
 */
package com.valdenix.hcesdk.api.service

import android.content.Context
import app.com.brd.tapandpay.digitization.upi.UPICardEnrollmentGetAllCards2
import com.valdenix.hcesdk.apilog.HexUtil
import com.valdenix.hcesdk.api.Token
import com.valdenix.hcesdk.api.TokenState
import com.valdenix.hcesdk.exception.NoActiveCardException
import com.valdenix.hcesdk.exception.NoMoreTokenException
import com.valdenix.hcesdk.housekeeping.TransLogTruncateTask
import com.valdenix.hcesdk.orm.database.CardData
import com.valdenix.hcesdk.orm.database.TokenData
import com.valdenix.hcesdk.orm.database.TransactionData
import com.valdenix.hcesdk.storage.DataStore
import com.valdenix.hcesdk.storage.ParamStore
import java.security.MessageDigest
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The HCE card SDK through its own entry, HceApiService, over its ORMLite store (upi.db). */
@RunWith(RobolectricTestRunner::class)
class HceApiServiceTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private lateinit var sdk: HceApiService
    /**
     * A getter, so each use picks up the instance created by the latest initialize.
     */
    private val store get() = DataStore.getInstance()

    /** The SDK keeps its services in statics; each test starts it afresh on its own app's database. */
    @Before
    fun initializeSdk() {
        // Nulls the four singletons by reflection; without this, initialize would hand back the
        // previous test's instance, as the second call in the first test shows.
        listOf(DataStore::class.java to "instance", HceApiService::class.java to "SINGLETON",
            CardService::class.java to "SINGLETON", ConfigService::class.java to "SINGLETON")
            .forEach { (type, name) -> type.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
        sdk = HceApiService.initialize(RuntimeEnvironment.getApplication(), "https://hce.example/", "wallet-1",
            "requester-1", "requester-key", "pk-1", "C0FFEE", "010001", null, null)
        sdk.deactivate(0)
    }

    /**
     * Stores a card under id and adds luks key rows, each with ttl 30 and ATC 0001, so luks sets
     * the key count that the tests read back.
     */
    private fun card(id: String, state: TokenState, luks: Int = 0) = CardData().apply {
        tokenID = id; tokenState = state; maskedRealPan = "6212****1234"
        store.createCard(this)
        repeat(luks) { store.createToken(TokenData().apply { tokenID = id; ttl = 30; atc = "0001" }) }
    }

    /**
     * Turns a hex command into bytes, passes it through processApdu with null as the second
     * argument, and returns the answer as hex.
     */
    private fun apdu(hex: String) = HexUtil.bytesToHex(sdk.processApdu(HexUtil.hexToBytes(hex), null))

    @Test
    fun initializeStoresAKekSaltAndASecondCallRewritesTheHost() {
        val config = ConfigService.getInstance()
        // The salt is 16 upper-case hex digits, eight bytes.
        assertTrue(ParamStore.getInstance().saltForKek.matches(Regex("[0-9A-F]{16}")))
        // A second call keeps the instance and rewrites the host.
        assertSame(sdk, HceApiService.initialize(RuntimeEnvironment.getApplication(), "https://other.example/", "w", "r", "k", "p", "m", "e", null, null))
        // The ConfigService fetched before the second call shows the new host, so that call
        // updates the existing service.
        assertEquals("https://other.example/", config.hostUrl)
    }

    @Test
    fun paymentApduNeedsAnActiveDefaultCardWithLimitedUseKeys() {
        val ppse = "00A404000E325041592E5359532E444446303100"
        // With no card at all, the SDK raises NoActiveCardException.
        assertThrows(NoActiveCardException::class.java) { apdu(ppse) }
        card("T-SUSPENDED", TokenState.SUSPENDED, luks = 1)
        ParamStore.getInstance().defaultCard = "T-SUSPENDED"
        // A suspended default card with a key gives NoMoreTokenException, not
        // NoActiveCardException.
        assertThrows(NoMoreTokenException::class.java) { apdu(ppse) }
        card("T-EMPTY", TokenState.ACTIVE)
        ParamStore.getInstance().defaultCard = "T-EMPTY"
        // An active default card with no keys also gives NoMoreTokenException.
        assertThrows(NoMoreTokenException::class.java) { apdu(ppse) }
    }

    @Test
    fun paymentCommandsOutOfOrderOrUnknownAreRefused() {
        // An active default card with one key, so the refusals below come from the commands alone.
        card("T1", TokenState.ACTIVE, luks = 1)
        ParamStore.getInstance().defaultCard = "T1"
        assertEquals("6985", apdu("80A8000002830000")) // GPO before an application is selected
        assertEquals("6985", apdu("00B2010C00")) // READ RECORD before GPO
        assertEquals("6D00", apdu("00A404")) // shorter than a header
        assertEquals("6D00", apdu("80AE800000")) // an instruction the card does not handle
    }

    @Test
    fun defaultTokenIsKeptAndOnlyActiveCardsAreListed() {
        card("T1", TokenState.ACTIVE, luks = 2)
        card("T2", TokenState.SUSPENDED)
        val cards = sdk.cardService
        cards.setDefaultoken(Token(store.getCardById("T1")))
        assertEquals("T1", cards.defaultToken.tokenID)
        assertTrue(cards.defaultTokenValidForProcessing())
        assertEquals(2, cards.getLUKsCount("T1"))
        assertEquals(listOf("T1"), cards.allActiveTokens.map { it.tokenID })
        assertEquals(1, sdk.allActiveCards.size)
        // A suspended card cannot become the default.
        assertThrows(NoActiveCardException::class.java) { cards.setDefaultoken(Token(store.getCardById("T2"))) }
        // An unknown id gives null rather than an exception.
        assertNull(cards.getToken("T9"))
    }

    @Test
    fun appListsTheCardsOfTheInitializedSdk() = runBlocking {
        card("T1", TokenState.ACTIVE)
        card("T2", TokenState.SUSPENDED)
        var listed: List<String>? = null
        // The app call takes a failure callback and a success callback and is invoked with
        // runBlocking's scope; it lists suspended cards too, unlike allActiveTokens.
        UPICardEnrollmentGetAllCards2({ fail("SDK not reached") }, { tokens -> listed = tokens.map { it.tokenID } })(this)
        assertEquals(listOf("T1", "T2"), listed)
    }

    @Test
    fun localLifecycleSuspendsThenDeletesTheCard() {
        card("T1", TokenState.ACTIVE, luks = 2)
        HceApiService.localLifecycleManagement("T1", TokenState.SUSPENDED)
        assertEquals(TokenState.SUSPENDED, store.getCardById("T1").tokenState)
        HceApiService.localLifecycleManagement("T1", TokenState.DELETED)
        assertNull(store.getCardById("T1"))
    }

    @Test
    fun expiredKeysArePurgedAndRemainingKeysCountAgainstTheMaximum() {
        card("T1", TokenState.ACTIVE, luks = 2)
        // Backdates the first key by 31 minutes, past its ttl of 30.
        store.allTokens.first().apply { createDT = Date(System.currentTimeMillis() - 31 * 60_000L) }.also { store.updateToken(it) }
        sdk.configService.setMaxLUK(3)
        // The expired key no longer counts, leaving one key: 3 - 1 = 2. The next check shows that
        // the key was removed.
        assertEquals(2, store.getRemainingLuk("T1"))
        assertEquals(1, store.countTokens("T1"))
        sdk.configService.setMaxLUK(0)
        // With a maximum of 0, the one remaining key still gives 0, not -1.
        assertEquals(0, store.getRemainingLuk("T1"))
    }

    @Test
    fun transactionLogListsNewestFirstAndHousekeepingKeepsTheNewest() {
        (1..5).forEach { n -> store.insertTransaction(TransactionData().apply { tokenID = "T1"; amount = n * 100L }) }
        // Amounts 100 to 500 were inserted in order; the newest two come first.
        assertEquals(listOf(500L, 400L), sdk.getAllTransactions(2).map { it.amount })
        // A limit of 0 returns nothing.
        assertTrue(sdk.getAllTransactions(0).isEmpty())
        sdk.configService.setMaxTransLogToKeep(3)
        // Runs the housekeeping task directly; it keeps the three newest payments and drops 100
        // and 200.
        TransLogTruncateTask().execute2()
        assertEquals(listOf(500L, 400L, 300L), sdk.getAllTransactions(10).map { it.amount })
    }

    @Test
    fun uploadedTransactionsLeaveThePendingList() {
        store.insertTransaction(TransactionData().apply { tokenID = "T1"; atc = "0007" })
        store.insertTransaction(TransactionData().apply { tokenID = "T2" })
        assertEquals(2, store.allTransactions.size)
        // Marking T1's payment used drops it from allTransactions, while its ATC still answers
        // getLastAtc.
        store.markTransactionUsed(store.allTransactions.first { it.tokenID == "T1" })
        assertEquals(listOf("T2"), store.allTransactions.map { it.tokenID })
        assertEquals("0007", store.getLastAtc(CardData().apply { tokenID = "T1" }))
    }

    @Test
    fun panIsFoundByTheUpperCaseSha256OfItsPaddedDigits() {
        // The 17 digits gain an F to make 18 hex digits, which are nine bytes. These are hashed
        // and written as upper-case hex, the form that hasPan compares against.
        val hash = HexUtil.bytesToHex(MessageDigest.getInstance("SHA-256").digest(HexUtil.hexToBytes("62123456789012345F")))
        CardData().apply { tokenID = "T1"; panHash = hash }.also { store.createCard(it) }
        assertTrue(store.hasPan("62123456789012345"))
        assertFalse(store.hasPan("62123456789012346"))
        // A blank input matches nothing.
        assertFalse(store.hasPan(" "))
    }

    @Test
    fun resetWipesCardsKeysAndPaymentsAndStartsANewKeySalt() {
        val app = RuntimeEnvironment.getApplication()
        card("T1", TokenState.ACTIVE, luks = 2)
        ParamStore.getInstance().defaultCard = "T1"
        store.insertTransaction(TransactionData().apply { tokenID = "T1"; amount = 100L })
        // Two private files: resetDB removes keys.a but keeps notes, as checked below.
        listOf("keys.a", "notes").forEach { name -> app.openFileOutput(name, Context.MODE_PRIVATE).use { it.write(1) } }
        val oldSalt = ParamStore.getInstance().saltForKek

        // Clears cards, keys, payments and the default card, and writes a new salt.
        HceApiService.resetDB(app)

        assertTrue(store.allCards.isEmpty() && store.allTokens.isEmpty() && sdk.getAllTransactions(10).isEmpty())
        assertNull(store.defaultCard)
        assertEquals(listOf("notes"), app.fileList().filter { it == "keys.a" || it == "notes" })
        val newSalt = ParamStore.getInstance().saltForKek
        assertTrue(newSalt.matches(Regex("[0-9A-F]{16}")))
        assertNotEquals(oldSalt, newSalt)
    }
}
