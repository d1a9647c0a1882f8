/*
 * Exercises the activity's result contract without launching the activity. createIntent is checked
 * to target IdentityVerificationActivity, and its single extra key yields the name of the reply
 * extra. parseResult turns a result code plus a JSON reply into the result object, and isSuccess
 * is read on that object.
 */
package com.veldarex.shared.ocr

import android.app.Activity
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The identity check that sign-up and forgot password open: the page's answer becomes the result their steps read. */
@RunWith(RobolectricTestRunner::class)
class IdentityVerificationActivityTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private val contract = IdentityVerificationActivity.StartIdentityActivityForResult()

    /** What the page hands back, as the activity passes it on. */
    private fun answer(message: String): Intent {
        // The input string is empty because only the intent's target and extra key matter here.
        val opened = contract.createIntent(RuntimeEnvironment.getApplication(), "")
        assertEquals(IdentityVerificationActivity::class.java.name, opened.component?.className)
        val sent = Intent()
        // The reply key comes from the request's only extra, with url replaced by result. single()
        // fails the test if the request ever carries more than one extra.
        sent.putExtra(opened.extras!!.keySet().single().replace("url", "result"), message)
        return sent
    }

    @Test
    fun thePagesAnswerCarriesTheDocumentAndFaceResults() {
        val result = contract.parseResult(
            Activity.RESULT_OK,
            answer("""{"ocrImageData":{},"ocrResultData":{"cnic":"4210112345671"},"facialResultData":{"isFaceRecognised":true,"isExpressionsVerified":true}}""")
        )
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("4210112345671", result.ocrResultData?.cnic)
        assertEquals(true, result.facialResultData?.isFaceRecognised)
        assertTrue(result.isSuccess())
    }

    @Test
    fun aClosedCheckOrAMissingPartIsNoSuccess() {
        // A cancelled check with no intent still yields a result carrying RESULT_CANCELED.
        val closed = contract.parseResult(Activity.RESULT_CANCELED, null)
        assertEquals(Activity.RESULT_CANCELED, closed.resultCode)
        assertFalse(closed.isSuccess())
        // RESULT_OK alone is not enough. With ocrImageData absent and facialResultData empty,
        // isSuccess is false.
        assertFalse(contract.parseResult(Activity.RESULT_OK, answer("""{"ocrResultData":{"cnic":"1"},"facialResultData":{}}""")).isSuccess())
    }
}
