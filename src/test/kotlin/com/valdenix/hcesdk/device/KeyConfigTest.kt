package com.valdenix.hcesdk.device

import com.valdenix.hcesdk.api.service.CardService
import com.valdenix.hcesdk.api.service.ConfigService
import com.valdenix.hcesdk.api.service.HceApiService
import com.valdenix.hcesdk.storage.DataStore
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPublicKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The HCE SDK's host key: the host's RSA key, built from the configuration that initialize stored. */
@RunWith(RobolectricTestRunner::class)
class KeyConfigTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() {
        KeyConfig.instance = null
        stopKoin()
    }

    private fun keysFor(modulus: String, exponent: String): KeyConfig {
        listOf(DataStore::class.java to "instance", HceApiService::class.java to "SINGLETON",
            CardService::class.java to "SINGLETON", ConfigService::class.java to "SINGLETON")
            .forEach { (type, name) -> type.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
        KeyConfig.instance = null
        HceApiService.initialize(RuntimeEnvironment.getApplication(), "https://hce.example/", "12345678", "requester-1",
            "requester-key", "pk-1", modulus, exponent, null, null)
        return KeyConfig.getInstance()
    }

    @Test
    fun hostKeyIsBuiltFromTheStoredHexModulusAndExponent() {
        val host = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair().public as RSAPublicKey
        val keys = keysFor(host.modulus.toString(16), host.publicExponent.toString(16))
        assertEquals(host, keys.publicKey)
    }
}
