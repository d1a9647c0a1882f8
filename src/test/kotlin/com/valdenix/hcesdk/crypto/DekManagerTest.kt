package com.valdenix.hcesdk.crypto

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The HCE SDK's key handling: DES keys carry odd parity in each byte's low bit. */
@RunWith(RobolectricTestRunner::class)
class DekManagerTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun desKeyBytesGetOddParity() {
        val key = byteArrayOf(0x00, 0x01, 0xFE.toByte(), 0x80.toByte(), 0x7F, 0x13)
        DekManager.setOddParity(key)
        assertArrayEquals(byteArrayOf(0x01, 0x01, 0xFE.toByte(), 0x80.toByte(), 0x7F, 0x13), key)
    }
}
