/*
 * Tests BMV by CNIC. A reflection proxy for BMVRepo answers only generateToken and records the
 * CNIC it was given. A test sets the CNIC flow, checks isValidForm, calls generateToken, and reads
 * the first event. A granted token should put the CNIC into the process-wide BMVSession and emit
 * InitBMV. A refusal should show its message and leave the session untouched.
 */
package com.veldarex.moreoptions.presentation.bmv.cnic

import com.veldarex.bmvbase.data.models.BMVSession
import com.veldarex.bmvbase.data.models.GetToken
import com.veldarex.bmvbase.data.repo.BMVRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** BMV by CNIC: a 13-digit CNIC asks for a token; a granted token starts the fingerprint capture. */
@RunWith(RobolectricTestRunner::class)
class VerifyCNICViewModelTest {

    @After
    fun stopKoinAfterTest() {
        // BMVSession outlives the test, so it is reset to the same "" that the refusal test
        // expects to find.
        BMVSession.cnic = ""
        stopKoin()
    }

    /**
     * The first argument the proxy saw, which is the CNIC sent to the server.
     */
    private var askedFor: Any? = null

    /** Stands for the server's GetToken_DARequest answer. */
    private fun viewModel(answer: Result<GetToken>) = VerifyCNICViewModel(
        Proxy.newProxyInstance(BMVRepo::class.java.classLoader, arrayOf(BMVRepo::class.java)) { _, method, args ->
            check(method.name == "generateToken") { "unexpected call ${method.name}" }
            askedFor = args[0]
            answer
        } as BMVRepo
    )

    @Test
    fun aGrantedTokenStartsTheCaptureForThatCnic() = runBlocking {
        // Code "00" with both token values stands for a granted token.
        val viewModel = viewModel(Result.Success(GetToken("00", "T1", "S1", "")))
        viewModel.cnic.value = "4210112345671"
        // Thirteen digits make the form valid.
        assertTrue(viewModel.isValidForm().first())
        viewModel.generateToken()
        assertEquals(VerifyCNICViewModel.VerifyCNICEvent.InitBMV, withTimeout(5_000) { viewModel.events.first() })
        assertEquals("4210112345671", askedFor)
        // Only a granted token copies the CNIC into the session.
        assertEquals("4210112345671", BMVSession.cnic)
    }

    @Test
    fun aShortCnicIsNotValidAndARefusedTokenShowsItsMessage() = runBlocking {
        // Code "12" with no token values stands for a refusal, and its last field is the message
        // to show.
        val viewModel = viewModel(Result.Success(GetToken("12", null, null, "Record not found")))
        // Twelve digits make the form invalid.
        viewModel.cnic.value = "421011234567"
        assertFalse(viewModel.isValidForm().first())
        // generateToken is still called with the short CNIC. The refusal's message is shown, and
        // the session keeps its reset value.
        viewModel.generateToken()
        assertEquals(BaseEvent.ShowErrorMessage("Record not found"), withTimeout(5_000) { viewModel.baseEvents.first() })
        assertEquals("", BMVSession.cnic)
    }
}
