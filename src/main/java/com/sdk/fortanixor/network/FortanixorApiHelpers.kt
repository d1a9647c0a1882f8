/*
 * Builds the WebAuthn-style payloads for passkey registration and sign-in from the device key that
 * Fortanixor returns and from server responses. Registration uses createRegistrationRequest, which
 * derives a credential ID by hashing the encoded public key, packs authenticator data with a COSE
 * key, and wraps it as a CBOR attestation object with Base64url client data. Sign-in has two steps
 * that must agree: getStringToSign gives the bytes the caller signs, and
 * createChallengeSubmitRequest then sends the same authenticator data and client data next to that
 * signature. The companion's revealString and decodeName produce the string arguments used for
 * digest names and JSON keys.
 */
package com.sdk.fortanixor.network

import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.app.fortanixor.Fortanixor
import com.sdk.fortanixor.models.CreateRegResponse
import com.sdk.fortanixor.models.GetChallengeResponse
import com.sdk.fortanixor.models.VerifyChallengeRequest
import com.sdk.fortanixor.models.VerifyRegRequest
import com.sdk.fortanixor.utils.ECDSAUtils
import com.sdk.fortanixor.utils.FortanixorCbor
import java.io.ByteArrayOutputStream
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.PublicKey
import java.security.interfaces.ECPublicKey
import org.json.JSONObject

/**
 * fortanixor supplies the device public key and baseUrl is the origin written into every client
 * data JSON.
 */
internal class FortanixorApiHelpers(private var fortanixor: Fortanixor, private var baseUrl: String) {

    /**
     * Forces a big-endian integer into exactly size bytes, for example 31 bytes become 32 with one
     * 0x00 in front, and 33 bytes become 32 by dropping the first byte.
     */
    private fun toFixedLength(bytes: ByteArray, size: Int): ByteArray {
        return when {
            bytes.size == size -> bytes
            bytes.size < size -> ByteArray(size - bytes.size) + bytes // pad left
            else -> bytes.copyOfRange(bytes.size - size, bytes.size)  // trim from left
        }
    }

    private fun createCoseKey(publicKey: ECPublicKey): ByteArray {
        // BigInteger.toByteArray adds a sign byte when the top bit is set and drops leading zero
        // bytes, so each coordinate is brought to the fixed 32 bytes an EC2 key on P-256 expects.
        val x = toFixedLength(publicKey.w.affineX.toByteArray(), 32)
        val y = toFixedLength(publicKey.w.affineY.toByteArray(), 32)

        // COSE_Key map: { 1: 2 (kty), 3: -7 (alg), -1: 1 (crv), -2: x, -3: y }
        val coseMap = mapOf<Int, Any>(
            1 to 2,   // kty: EC2
            3 to -7,  // alg: ES256
            -1 to 1,  // crv: P-256
            -2 to x,
            -3 to y
        )
        return FortanixorCbor.encode(coseMap)
    }

    private fun buildAuthData(publicKey: PublicKey, rpId: String): ByteArray {
        // The relying party ID is hashed from its UTF-8 bytes, the default charset of Kotlin's
        // toByteArray.
        val rpIdHash = MessageDigest.getInstance(
            revealString(7 - Color.blue(0), charArrayOf()).intern()
        ).digest(rpId.toByteArray())
        // 0x01 marks the user as present and 0x40 marks attested credential data as included,
        // giving 0x41.
        val flags = 0x41.toByte()               // UP | AT
        // The counter is always zero at registration.
        val signCount = byteArrayOf(0, 0, 0, 0) // signCount

        val aaguid = ByteArray(16) // All-zeros AAGUID

        // The ID is a digest of the X.509-encoded key, so one key always gives the same ID and
        // createCredentialId can rebuild it later.
        val credentialId = MessageDigest.getInstance(
            revealString(7 - View.resolveSize(0, 0), charArrayOf()).intern()
        ).digest(publicKey.encoded)
        // ByteBuffer is big-endian by default, so an ID length of 32 is written as 0x00 0x20.
        val credentialIdLength = ByteBuffer.allocate(2)
            .putShort(credentialId.size.toShort()).array()

        // Requires API level 26 or above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            throw Exception("Can't run")
        }

        // createCoseKey needs an ECPublicKey for its affine coordinates, so the generic key is
        // converted through ECDSAUtils by way of its Base64 form.
        val ecPublicKey = ECDSAUtils.getEcPublicKey(
            ECDSAUtils.publicKeyToBase64(publicKey)
        )
        val cosePublicKey = createCoseKey(ecPublicKey)

        // The capacity is the exact sum of the parts: hash, 1 flag byte, 4 counter bytes, 16
        // AAGUID bytes, 2 length bytes, the credential ID and the COSE key, in the authenticator
        // data order.
        return ByteBuffer.allocate(rpIdHash.size + 1 + 4 + aaguid.size + credentialIdLength.size + credentialId.size + cosePublicKey.size)
            .put(rpIdHash)
            .put(flags)
            .put(signCount)
            .put(aaguid)
            .put(credentialIdLength)
            .put(credentialId)
            .put(cosePublicKey)
            .array()
    }

    /**
     * Returns the attestation object as unpadded, unwrapped, URL-safe Base64 of a CBOR map whose
     * authData holds the bytes from buildAuthData.
     */
    private fun createAttestationObject(publicKey: PublicKey, rpId: String): String {
        val authData = buildAuthData(publicKey, rpId)
        val attestationObject = FortanixorCbor.encode(
            mapOf(
                "" to "none",
                "" to emptyMap<String, Any>(),
                "authData" to authData
            )
        )
        return Base64.encodeToString(attestationObject, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    /**
     * Uses the same digest call as the credential ID inside authData, so this Base64url string
     * names the credential registered there, and createChallengeSubmitRequest depends on that to
     * find it in allowCredentials.
     */
    private fun createCredentialId(publicKey: PublicKey): String {
        val credentialId = MessageDigest.getInstance(revealString(7 - Color.blue(0), charArrayOf()).intern()).digest(publicKey.encoded)
        return Base64.encodeToString(credentialId, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    /**
     * Client data for registration carries the challenge as given, baseUrl as origin and
     * crossOrigin false, and is returned as Base64url of its JSON text.
     */
    private fun createClientDataJson(challenge: String, origin: String): String {
        val clientDataJson = JSONObject()
        clientDataJson.put(revealString(KeyEvent.getDeadChar(0, 0) + 4, charArrayOf()).intern(), "webauthn.create")
        clientDataJson.put("challenge", challenge)
        clientDataJson.put("origin", origin)
        clientDataJson.put("crossOrigin", false)
        val bytes = clientDataJson.toString().toByteArray()
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    /**
     * Returns null when Fortanixor has no public key, and throws NullPointerException through the
     * !! operators if the challenge, rp or rp.id is missing.
     */
    fun createRegistrationRequest(
        apiCreateRegResponse: CreateRegResponse,
        code: String,
        guid: String
    ): VerifyRegRequest? {
        val publicKey = fortanixor.getPublicKey() ?: return null

        val rawId = createCredentialId(publicKey)
        val clientDataJson = createClientDataJson(apiCreateRegResponse.challenge!!, baseUrl)
        val attestationObject = createAttestationObject(publicKey, apiCreateRegResponse.rp!!.id!!)
        val attestationResponse = VerifyRegRequest.AttestationResponseData(
            clientDataJSON = clientDataJson,
            attestationObject = attestationObject,
            transports = listOf("internal")
        )
        // id and rawId both carry the same Base64url credential ID.
        val attestationOf = VerifyRegRequest.Attestation(
            id = rawId,
            type = "public-key",
            rawId = rawId,
            response = attestationResponse,
            extensions = emptyMap()
        )
        return VerifyRegRequest(
            userId = code,
            deviceId = guid,
            attestationResponse = attestationOf
        )
    }

    /**
     * Builds authenticator data without attested credential data: hash, 1 flag byte and a 4-byte
     * counter, so its length is the digest size plus 5.
     */
    fun buildAuthenticatorDataForChallenge(
        rpId: String,
        signatureCount: Int,
        userPresent: Boolean = true,
        userVerified: Boolean = true
    ): ByteArray {
        val rpIdHash = MessageDigest.getInstance(revealString(7 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf()).intern())
            .digest(rpId.toByteArray())

        // With both defaults true the flags become 0x01 | 0x04 = 0x05, and with userVerified false
        // they become 0x01.
        var flags = 0x00
        if (userPresent) flags = flags or 0x01
        if (userVerified) flags = flags or 0x04
        val flagsByte = flags.toByte()

        // Written big-endian, so a signatureCount of 7 becomes 00 00 00 07.
        val signCount = ByteBuffer.allocate(4)
            .order(java.nio.ByteOrder.BIG_ENDIAN)
            .putInt(signatureCount)
            .array()

        return ByteArrayOutputStream().use { stream ->
            stream.write(rpIdHash)
            // OutputStream.write(Int) writes only the low byte, which holds all the flag bits.
            stream.write(flagsByte.toInt())
            stream.write(signCount)
            stream.toByteArray()
        }
    }

    // Constructs the exact byte sequence that was signed during assertion.
    fun getStringToSign(apiGetChallengeResponse: GetChallengeResponse, signCount : Int): ByteArray {
        // Built with the same fields, values and order as the client data in
        // createChallengeSubmitRequest, because the signature covers this hash and the request
        // sends those other bytes for checking.
        val clientDataJson = JSONObject().apply {
            put(revealString((ViewConfiguration.getScrollBarSize() shr 8) + 4, charArrayOf()).intern(), "webauthn.get")
            put("challenge", apiGetChallengeResponse.challenge)
            put("origin", baseUrl)
            put("crossOrigin", false)
        }
        val clientDataHash = MessageDigest.getInstance(revealString(7 - View.combineMeasuredStates(0, 0), charArrayOf()).intern())
            .digest(clientDataJson.toString().toByteArray())

        // Relies on the defaults, so the flags are 0x05, matching the authenticator data that
        // createChallengeSubmitRequest rebuilds.
        val authenticatorData = buildAuthenticatorDataForChallenge(apiGetChallengeResponse.rpId, signCount)

        // The bytes to sign are the authenticator data followed directly by the client data hash,
        // with no separator.
        return authenticatorData + clientDataHash
    }

    /**
     * The signature must be made over getStringToSign using the same response and signCount,
     * because the authenticator data and client data sent here are rebuilt from those values.
     */
    fun createChallengeSubmitRequest(
        apiGetChallengeResponse: GetChallengeResponse,
        code: String,
        guid : String,
        clientId : String?,
        signature : String,
        signCount: Int
    ): VerifyChallengeRequest {
        // A missing key is not an error here: credentialId becomes null and the first allowed
        // credential is used.
        val publicKey = fortanixor.getPublicKey()
        val credentialId = publicKey?.let { createCredentialId(it) }
        // Prefers the allowed credential whose ID matches this device's credential; if none
        // matches, it takes the first entry, and if the list is empty it throws
        // IllegalArgumentException.
        val passkeyCreate = credentialId?.let { id ->
            apiGetChallengeResponse.allowCredentials.find { it.id == id }
        } ?: apiGetChallengeResponse.allowCredentials.firstOrNull()
            ?: throw IllegalArgumentException("allowCredentials is empty")

        val rawId = passkeyCreate.id
        val clientDataJson = JSONObject().apply {
            put(revealString(4 - TextUtils.getTrimmedLength(""), charArrayOf()).intern(), "webauthn.get")
            put("challenge", apiGetChallengeResponse.challenge)
            put("origin", baseUrl)
            put("crossOrigin", false)
        }.toString().toByteArray()

        return VerifyChallengeRequest(
            attestationResponse = VerifyChallengeRequest.VerifyChallengePayloadReponse(
                authenticatorAttachment = "platform",
                clientExtensionResults = JSONObject(),
                id = rawId,
                rawId = rawId,
                response = VerifyChallengeRequest.AuthenticatorResponse(
                    authenticatorData = Base64.encodeToString(
                        buildAuthenticatorDataForChallenge(
                            rpId = apiGetChallengeResponse.rpId,
                            signatureCount = signCount
                        ), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                    ),
                    clientDataJSON = Base64.encodeToString(
                        clientDataJson,
                        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                    ),
                    signature = signature,
                    userHandle = Base64.encodeToString(
                        code.toByteArray(),
                        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                    )
                ),
                type = "public-key"
            ),
            userId = code,
            deviceId = guid,
            atmSessionId = clientId
        )
    }

    companion object {
        /**
         * Deltas that decodeName adds to a running byte value, read from position 2 * startSeed +
         * 4 onward.
         */
        private val NAME_BYTES = byteArrayOf()
        /**
         * The first and third keys are masked into the mixing terms, and the second and fourth are
         * passed to the reflected round methods.
         */
        private const val FIRST_ROUND_KEY: Char = '\uc22a'
        private const val SECOND_ROUND_KEY: Char = '\ua863'
        private const val THIRD_ROUND_KEY: Char = '\u196c'
        private const val FOURTH_ROUND_KEY: Char = '\u0860'

        // Decodes an obfuscated string two chars at a time, using mixing routines resolved by reflection.
        private fun revealString(length: Int, encrypted: CharArray): String {
            // The counter is passed to a reflected method that advances its index, so loop
            // progress depends on that call.
            val counter = CounterHolder()
            val decrypted = CharArray(encrypted.size)
            counter.index = 0
            val block = CharArray(2)
            // Each step reads index and index + 1, so the input is processed as pairs of chars.
            while (counter.index < encrypted.size) {
                block[0] = encrypted[counter.index]
                block[1] = encrypted[counter.index + 1]
                var sum = 58224
                // Each pair goes through 16 rounds; each round updates the right char from the
                // left and then the left from the new right.
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Only the low 16 bits of the key XOR constant are kept, so the mask fits a
                    // char.
                    val firstMask = (FIRST_ROUND_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF
                    val leftMix = (left.code + sum) xor ((left.code shl 4) + firstMask)
                    val leftShift = left.code ushr 5
                    val newRight: Char
                    try {
                        // The round method is looked up in a cache by ID and resolved by
                        // reflection only when absent; both halves of a round share the same ID.
                        var method = MethodLookup.cachedMethod(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                (android.os.Process.myPid() shr 22) + 392,
                                9 - TextUtils.indexOf("", '0', 0, 0),
                                (52783 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                742145991,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        newRight = (method as Method).invoke(null, right.code, leftMix, leftShift, SECOND_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException, so the cause is
                        // rethrown to surface the real error.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    val secondMask = (THIRD_ROUND_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF
                    val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) + secondMask)
                    val rightShift = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        var method = MethodLookup.cachedMethod(-1840227751)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MethodLookup.resolveMethod(
                                391 - KeyEvent.getModifierMetaStateMask().toByte(),
                                10 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                (52782 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                742145991,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        newLeft = (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, FOURTH_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // sum drops by 40503 each round and is an Int, so after a few rounds it goes
                    // negative and keeps going down.
                    sum -= 40503
                }
                // The finished pair is stored at the same positions it was read from.
                decrypted[counter.index] = block[0]
                decrypted[counter.index + 1] = block[1]
                try {
                    var method = MethodLookup.cachedMethod(874239138)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 408,
                            6 - KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            -1971867332,
                            false,
                            decodeName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, which lets a final char that only fills
            // out a pair be dropped.
            return String(decrypted, 0, length)
        }

        // Builds a reflected method name from the seed and the name byte table.
        private fun decodeName(lengthSeed: Int, seed: Byte, startSeed: Int): String {
            // The output holds 1 - 4 * lengthSeed bytes, so lengthSeed 0 gives one byte and
            // negative seeds give longer names.
            var position = startSeed * 2 + 4
            // The first byte is seed * 3 + 118, and each later byte adds the next table entry to
            // the running value.
            var value = seed * 3 + 118
            val scaled = lengthSeed * 4
            val source = NAME_BYTES
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    // Each byte is read as unsigned 0 to 255 and turned into a char, so the name
                    // is built one Latin-1 char per byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                val next = source[position]
                position++
                value += next
            }
        }
    }
}
