package com.valdenix.hcesdk.crypto

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The HCE SDK's key handling: DES keys carry odd parity in each byte's low bit, and card data stays out of the log. */
@RunWith(RobolectricTestRunner::class)
class DekManagerTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun desKeyBytesGetOddParity() {
        // The low bit makes each byte's count of ones odd: 0x00 and 0x13 (an even count above it) get it set,
        // 0x03 and 0xFF (an odd count above it) get it cleared.
        val key = byteArrayOf(0x00, 0x03, 0xFF.toByte(), 0x13)
        DekManager.setOddParity(key)
        assertArrayEquals(byteArrayOf(0x01, 0x02, 0xFE.toByte(), 0x13), key)
    }

    @Test
    fun singleDesCardEncryptionKeepsTheCardDataOutOfTheLog() {
        val cardData = "5413330089600010"
        // The white-box DES library is absent here, so the encryption throws once the input has been logged.
        runCatching { DekManager.encryptDesCardData("2121212121212121", cardData, "card") }
        assertTrue(ShadowLog.getLogs().none { it.msg.orEmpty().contains(cardData) })
    }
}
