package com.zenvonix.faceoff.fingerprint

import org.junit.Assert.assertThrows
import org.junit.Test

/** The fingerprint scanner's configuration: the URL that the chosen mode sends to is required. */
class FingerprintConfigTest {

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
        FingerprintConfig.Builder().setMode(FingerprintConfig.Mode.IDENTIFY).setIdentifyUrl("https://id.example/").build()
        // The WSQ export that the BMV screens ask for needs no URL.
        FingerprintConfig.Builder().setMode(FingerprintConfig.Mode.EXPORT_WSQ).build()
    }
}
