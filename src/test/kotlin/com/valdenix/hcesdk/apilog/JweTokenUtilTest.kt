package com.valdenix.hcesdk.apilog

import java.security.Security
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test

/** The HCE SDK's secure-messaging envelope: an HMAC-signed JWT inside a direct-key JWE. */
class JweTokenUtilTest {

    // JweTokenUtil puts SpongyCastle first in the JVM's provider list; other tests do not expect it there.
    private var hadSpongyCastle = false

    @Before
    fun noteProviders() {
        hadSpongyCastle = Security.getProvider("SC") != null
    }

    @After
    fun restoreProviders() {
        if (!hadSpongyCastle) Security.removeProvider("SC")
    }

    private val encKey = ByteArray(32) { it.toByte() }
    private val macKey = ByteArray(32) { (0x40 + it).toByte() }

    @Test
    fun secureRequestPayloadComesBackUnderItsClaim() {
        // As MppSecureTask sends a request: the session id as issuer, the JSON message under "msg".
        val token = JweTokenUtil.encryptToken(encKey, macKey, "session-7", "msg", """{"stan":"000123"}""")
        assertEquals(5, token.split('.').size)
        assertEquals("""{"stan":"000123"}""", JweTokenUtil.decryptToken(encKey, macKey, token, "msg"))
        assertNull(JweTokenUtil.decryptToken(encKey, macKey, token, "other"))
    }

    @Test
    fun wrongKeysAreRefused() {
        val token = JweTokenUtil.encryptToken(encKey, macKey, "session-7", "msg", "{}")
        try {
            JweTokenUtil.decryptToken(encKey, ByteArray(32), token, "msg")
            fail("a token signed with another MAC key was accepted")
        } catch (e: Exception) {
            assertEquals("verify signature fail", e.message)
        }
        val refused = runCatching { JweTokenUtil.decryptToken(ByteArray(32), macKey, token, "msg") }
        assertTrue(refused.isFailure)
    }
}
