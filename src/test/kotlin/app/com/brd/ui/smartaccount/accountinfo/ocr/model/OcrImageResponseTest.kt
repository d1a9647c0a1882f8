package app.com.brd.ui.smartaccount.accountinfo.ocr.model

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The OCR image response: one that came without data has none, and still hashes. */
@RunWith(RobolectricTestRunner::class)
class OcrImageResponseTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aResponseWithoutDataHasNone() {
        val response = OcrImageResponse()
        assertFalse(response.hasData)
        assertEquals(0, response.hashCode())
    }
}
