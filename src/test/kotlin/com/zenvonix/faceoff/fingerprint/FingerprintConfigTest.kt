package com.zenvonix.faceoff.fingerprint

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The fingerprint scanner's configuration: the URL that the chosen mode sends to is required. */
class FingerprintConfigTest {

    @Test
    fun wsqExportAsTheBmvScreensAskNeedsNoUrl() {
        // As BMVBaseFragment builds it before starting the scanner.
        val config = FingerprintConfig.Builder().apply {
            setFingers(FingerprintConfig.Fingers.EIGHT_FINGERS)
            setMode(FingerprintConfig.Mode.EXPORT_WSQ)
            setLiveness(true)
        }.build()
        assertEquals(FingerprintConfig.Mode.EXPORT_WSQ, config.mode)
        assertEquals(FingerprintConfig.Fingers.EIGHT_FINGERS, config.fingers)
    }

    @Test
    fun enrollAndIdentifyNeedTheirOwnUrl() {
        assertThrows(UrlNotFoundException::class.java) {
            FingerprintConfig.Builder().setMode(FingerprintConfig.Mode.ENROLL).setIdentifyUrl("https://id.example/").build()
        }
        assertThrows(UrlNotFoundException::class.java) {
            FingerprintConfig.Builder().setMode(FingerprintConfig.Mode.IDENTIFY).setEnrollUrl("https://enroll.example/").build()
        }
        assertThrows(UrlNotFoundException::class.java) {
            FingerprintConfig.Builder().setMode(FingerprintConfig.Mode.IDENTIFY).setIdentifyUrl(null).build()
        }
        val identify = FingerprintConfig.Builder().setMode(FingerprintConfig.Mode.IDENTIFY)
            .setIdentifyUrl("https://id.example/").build()
        assertEquals("https://id.example/", identify.identifyUrl)
    }
}
