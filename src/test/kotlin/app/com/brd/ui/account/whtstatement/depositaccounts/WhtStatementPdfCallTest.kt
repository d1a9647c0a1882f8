/*
 * Tests the withholding-tax statement view model against a proxied AccountsRepo that answers only
 * getWHTStatementPDF, choosing its reply by the account id in the first argument. One test runs
 * the view model's request for a single account, then checks the save event and every argument
 * sent. The other calls WhtStatementPdfCall.fetchStatement directly for a refused code, an empty
 * payload and a failed call. It expects false each time and no queued event.
 */
package app.com.brd.ui.account.whtstatement.depositaccounts

import android.os.Looper
import app.com.brd.ui.account.whtstatement.depositaccounts.WHTStatementViewModel.WHTStatementEvent.SaveAccountStatement
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.tempbase.tempdata.models.accounts.AccountStatementPDF
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The withholding-tax statement: one PDF a deposit account, saved only when the server sends one. */
@RunWith(RobolectricTestRunner::class)
class WhtStatementPdfCallTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the server: answers getWHTStatementPDF by the account id it is asked for. */
    private fun server(answers: Map<String, Result<AccountStatementPDF>>, calls: MutableList<List<Any?>>) =
        Proxy.newProxyInstance(AccountsRepo::class.java.classLoader, arrayOf(AccountsRepo::class.java)) { _, m, args ->
            check(m.name == "getWHTStatementPDF") { "unexpected call ${m.name}" }
            // Records each call's arguments except the last, so the expected lists below hold only
            // the request's own values.
            calls += args.toList().dropLast(1)
            // getValue throws for an id with no answer, so asking for an unplanned account fails
            // the test.
            answers.getValue(args[0] as String)
        } as AccountsRepo

    /**
     * Every field differs, so the recorded order shows where each one goes. The number is "0011"
     * plus the id, so it is "00111" for id "1".
     */
    private fun account(id: String) = AccountInfo(_registeredAccountId = id, _accountNo = "0011$id", _ccy = "PKR",
        _brCode = "0420", _branchName = "Main Branch", _accountType = "CA")

    @Test
    fun statementOfEachAccountIsAskedWithItsDetailsAndTheSentOneSaved() {
        val calls = mutableListOf<List<Any?>>()
        // Code "00" with a non-empty payload is the one case expected to be saved.
        val vm = WHTStatementViewModel(server(mapOf("1" to Result.Success(AccountStatementPDF("00", "", "JVBERi0x"))), calls))
        vm.getWHTStatementPDF(arrayListOf(account("1")), "pdf-pass")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SaveAccountStatement("JVBERi0x"), runBlocking { withTimeout(2_000) { vm.whtStatementEvents.first() } })
        // A second idle lets any remaining posted work finish before the recorded calls are
        // compared.
        shadowOf(Looper.getMainLooper()).idle()
        // Traced from account("1"): id, number, type, currency, branch code, the PDF password,
        // then branch name.
        assertEquals(listOf(listOf("1", "00111", "CA", "PKR", "0420", "pdf-pass", "Main Branch")), calls)
    }

    @Test
    fun refusedEmptyOrFailedStatementsAreNotSaved() {
        // The cases are code "05" with a payload, code "00" with an empty payload, and an error
        // result.
        val vm = WHTStatementViewModel(server(mapOf(
            "1" to Result.Success(AccountStatementPDF("05", "No tax deducted", "JVBERi0x")),
            "2" to Result.Success(AccountStatementPDF("00", "", "")),
            "3" to Result.Error("offline")), mutableListOf()))
        // Each account gets its own WhtStatementPdfCall, run to completion inside runBlocking.
        val sent = listOf("1", "2", "3").map { runBlocking { withTimeout(2_000) { WhtStatementPdfCall(vm, account(it), "pdf-pass").fetchStatement() } } }
        assertEquals(listOf(false, false, false), sent)
        // tryReceive never suspends. A non-success result means no save event was queued by any of
        // the three calls.
        assertFalse(vm.whtStatementEventsChanel.tryReceive().isSuccess)
    }
}
