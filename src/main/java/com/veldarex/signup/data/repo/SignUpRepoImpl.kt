/*
 * Builds form-encoded request bodies for four sign-up calls and sends each through
 * NetworkHelper.safeApiCall to a service that is either the dev or the live implementation, chosen
 * by NetworkBuilder.isTestServer(). Each request method starts from FormBody.withArgs with shared
 * session and device fields, then adds its own fields: names come from decodeChars or
 * decodeCharsKeyed, and values pass through encrypt(). The companion's decoders look up helper
 * methods in MethodCache by a numeric key, load them by reflection only when the lookup misses,
 * and invoke them statically. decodeText builds the name passed to each load. The service field is
 * fixed at construction until reInitService replaces it, so it must be called after the configured
 * server changes.
 */
package com.veldarex.signup.data.repo

import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.encrypt
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.api.helper.relationshipID
import com.veldarex.shared.data.api.helper.strDeviceID
import com.veldarex.shared.data.api.helper.strDeviceInfo
import com.veldarex.shared.data.api.helper.strRelationshipId
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strToken
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.isRooted
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.signup.data.api.BaseSignUpAPIService
import com.veldarex.signup.data.api.DevSignUpAPIService
import com.veldarex.signup.data.api.LiveSignUpAPIService
import com.veldarex.signup.data.model.DigitalAppSignupInfoResponseModel
import com.veldarex.tempbase.tempdata.models.profile.IsLoginNameExistResponseModel
import com.veldarex.tempbase.tempdata.repo.BaseAuthRepoImpl

import guard.DecodeCursor
import guard.MethodCache
import guard.PairCursor

import java.lang.reflect.Method

import okhttp3.FormBody

/**
 * Sign-up repository; uses the dev or the live service depending on the configured server.
 */
internal class SignUpRepoImpl : BaseAuthRepoImpl(), SignUpRepo {

    /**
     * The service is chosen once when the repository is created. It is a var so reInitService can
     * swap it. Each request reads it inside its lambda, so a swap affects every call made
     * afterwards.
     */
    private var signUpAPIService: BaseSignUpAPIService = if (NetworkBuilder.isTestServer()) {
        NetworkBuilder.initializeService(DevSignUpAPIService::class.java)
    } else {
        NetworkBuilder.initializeService(LiveSignUpAPIService::class.java)
    }

    /**
     * Reinitialize Service for the currently configured server
     */
    override fun reInitService() {
        // Makes the same choice as the initializer with the condition inverted: a test server
        // still gets the dev service.
        signUpAPIService = if (!NetworkBuilder.isTestServer()) {
            NetworkBuilder.initializeService(LiveSignUpAPIService::class.java)
        } else {
            NetworkBuilder.initializeService(DevSignUpAPIService::class.java)
        }
    }

    //
    // public api's
    //

    override suspend fun digitalSignupCreateUser(
        userLoginName: String,
        staffUserId: String,
        customerMobileNo: String,
    ): Result<GenericModel> {
        // withArgs supplies the common session, device, token and relationship fields, apply
        // appends the call-specific ones, and build produces the immutable body that is sent.
        val body = FormBody.withArgs(
            strUserId,
            strSessionId,
            strDeviceInfo,
            strDeviceID,
            token,
            relationshipID
        ).apply {
            // The decodeChars calls in this file read consecutive slices of one shared table: each
            // start is the previous start plus its length, e.g. 0 + 11 = 11 and 11 + 8 = 19.
            add(decodeChars(0, '\u0000', 11).intern(), userLoginName.encrypt())
            add(decodeChars(11, '\u0000', 8).intern(), staffUserId.encrypt())
            add(decodeChars(19, '\uEDF1', 14).intern(), customerMobileNo.encrypt())
            // This field's value is itself a decoded one-character string from table slot 33,
            // encrypted like the user-supplied values.
            add(decodeCharsKeyed(15, charArrayOf()).intern(), (decodeChars(33, '\u0000', 1).intern()).encrypt())
        }.build()
        // The body goes both to safeApiCall and, through the deferred lambda, to the service call.
        // GenericModel's class tells safeApiCall what type the result holds.
        return NetworkHelper.safeApiCall(body, { signUpAPIService.digitalSignupCreateUser(body) }, GenericModel::class.java)
    }

    override suspend fun getDigitalAppSignupInfo(
        purpose: String,
        cnic: String
    ): Result<DigitalAppSignupInfoResponseModel> {
        // This request sends only session and device info from the shared set, with no user id or
        // token.
        val body = FormBody.withArgs(
            strSessionId,
            strDeviceInfo,
            strDeviceID,
        ).apply {
            add(decodeChars(34, '\u2CBD', 4).intern(), purpose.encrypt())
            add(decodeChars(38, '\u74F8', 9).intern(), cnic.encrypt())
            // These two fields are present in the body but carry an encrypted empty string as
            // their value.
            add(decodeCharsKeyed(8, charArrayOf()).intern(), "".encrypt())
            add(decodeCharsKeyed(9, charArrayOf()).intern(), "".encrypt())
            add(decodeCharsKeyed(4, charArrayOf()).intern(), (decodeCharsKeyed(15, charArrayOf()).intern()).encrypt())
            add(decodeCharsKeyed(12, charArrayOf()).intern(), (decodeCharsKeyed(1, charArrayOf('\u258a', '\u1315')).intern()).encrypt())
        }.build()
        return NetworkHelper.safeApiCall(body, { signUpAPIService.getDigitalAppSignupInfo(body) }, DigitalAppSignupInfoResponseModel::class.java)
    }

    override suspend fun verifyOTPForDigitalAppSignup(
        userID: String,
        otp: String,
        applicationID: String
    ): Result<GenericModel> {
        // Unlike the other requests, this one also sends isRooted and uses strRelationshipId
        // instead of relationshipID.
        val body = FormBody.withArgs(
            strSessionId,
            isRooted,
            strDeviceInfo,
            strDeviceID,
            strUserId,
            token,
            strRelationshipId
        ).apply {
            add(decodeCharsKeyed(13, charArrayOf()).intern(), (decodeCharsKeyed(1, charArrayOf('\u258a', '\u1315')).intern()).encrypt())
            add(decodeChars(59, '\u0000', 9).intern(), applicationID.encrypt())
            add(decodeCharsKeyed(7, charArrayOf()).intern(), userID.encrypt())
            add(decodeCharsKeyed(10, charArrayOf()).intern(), otp.encrypt())
            // These fields carry encrypted empty strings, while the last one reuses the same
            // decoded value as the create-user request.
            add(decodeChars(68, '\uD7E4', 8).intern(), "".encrypt())
            add(decodeChars(76, '\u0000', 9).intern(), "".encrypt())
            add(decodeChars(85, '\u0000', 4).intern(), (decodeCharsKeyed(15, charArrayOf()).intern()).encrypt())
        }.build()
        return NetworkHelper.safeApiCall(body, { signUpAPIService.verifyOTPForDigitalAppSignup(body) }, GenericModel::class.java)
    }

    override suspend fun isLoginNameExist(
        loginName: String
    ): Result<IsLoginNameExistResponseModel> {

        // This request uses strToken where the others use token, and adds only the encrypted login
        // name.
        val body = FormBody.withArgs(
            strSessionId,
            strDeviceID,
            strToken,
            strDeviceInfo
        ).apply {
            add(decodeChars(47, '\u0000', 12).intern(), loginName.encrypt())
        }.build()
        return NetworkHelper.safeApiCall(body, { signUpAPIService.isLoginNameExist(body) }, IsLoginNameExistResponseModel::class.java)
    }

    /**
     * Holds the decoding tables, seed and round keys shared by every call to the decoders below.
     */
    private companion object {
        private val methodNameBytes = byteArrayOf()
        private val encodedChars = charArrayOf()
        private const val charSeed = 3252006239038286793L
        private const val roundKeyC = '\u0e19'
        private const val roundKeyD = '\udca1'
        private const val roundKeyA = '\uf209'
        private const val roundKeyB = '\u16c2'

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective invoke wraps a thrown exception, so its cause is rethrown. A
                // Throwable without a cause is rethrown as is.
                throw e.cause ?: e
            }

        // Builds the name of a reflectively resolved helper method.
        private fun decodeText(seed: Int, offset: Short, adjust: Byte): String {
            val data = methodNameBytes
            // Every call in this file passes seed 0, so length is 1 and the loop returns right
            // after writing one character. Its code is 121 minus adjust, masked to 8 bits, and
            // methodNameBytes is never read.
            var value = 121 - adjust
            var index = offset + 4
            val length = 1 - seed * 4
            val out = CharArray(length)
            var position = 0
            while (true) {
                out[position] = (value and 0xFF).toChar()
                position++
                index++
                if (position == length) {
                    return String(out)
                }
                value += data[index]
            }
        }

        // Decodes `length` characters of the shared table starting at `start`.
        private fun decodeChars(start: Int, key: Char, length: Int): String {
            // The cursor carries the loop index. It is advanced only by the reflected step method,
            // not by index++.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            // The index is reset before each loop because advance moved it to length in the
            // previous pass.
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // Character start + position of the shared table is the encoded input for output
                // position position.
                val encoded = encodedChars[start + position]
                val plain = unwrapping {
                    // The numeric key identifies the cached method. On a miss it is loaded once
                    // from the given parameters and decodeText's name, with a single int
                    // parameter.
                    var toLong = MethodCache.lookup(-723015336)
                    if (toLong == null) {
                        toLong = MethodCache.load(
                            112, 6, '\u0000', 1787546822, false,
                            decodeText(0, (-1).toShort(), 16),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (toLong as Method).invoke(null, encoded.code) as Long
                }
                // The second reflected method mixes the converted value with its position,
                // charSeed and the call's key. This makes the same table character decode
                // differently at different positions or with different keys.
                values[position] = unwrapping {
                    var mix = MethodCache.lookup(-1106379734)
                    if (mix == null) {
                        mix = MethodCache.load(
                            535, 3, '\u0000', 6396340, false,
                            decodeText(0, (-1).toShort(), 14),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (mix as Method).invoke(null, plain, position.toLong(), charSeed, key.code) as Long
                }
                advance(cursor)
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Each Long is narrowed to Int and then to Char, so only its low 16 bits survive
                // as the output character.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                advance(cursor)
            }
            return String(chars)
        }

        /**
         * Passes the same cursor as both arguments to the reflected step method. It is loaded
         * under its own cache key the first time it is needed.
         */
        private fun advance(cursor: DecodeCursor) {
            unwrapping {
                var step = MethodCache.lookup(-1087935850)
                if (step == null) {
                    step = MethodCache.load(
                        414, 10, '\u0000', 21696264, false,
                        decodeText(0, (-1).toShort(), 12),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (step as Method).invoke(null, cursor, cursor)
            }
        }

        // Decodes character pairs in 16 rounds and keeps the first `length` characters.
        private fun decodeCharsKeyed(length: Int, chars: CharArray): String {
            // Works on consecutive pairs and reads position + 1 on each pass, so chars is expected
            // to have even length.
            val cursor = PairCursor()
            val decoded = CharArray(chars.size)
            cursor.position = 0
            val pair = CharArray(2)
            while (cursor.position < chars.size) {
                pair[0] = chars[cursor.position]
                pair[1] = chars[cursor.position + 1]
                // The round sum restarts at 58224 for every pair and drops by 40503 per round,
                // e.g. 17721 after the first round.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = pair[1]
                    val low = pair[0]
                    val mixLow = (low.code + sum) xor
                        ((low.code shl 4) + ((roundKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val shiftedLow = low.code ushr 5
                    // The second character is updated first, from its own value, the mix of the
                    // first character and roundKeyB, through the reflected round method.
                    pair[1] = unwrapping {
                        var roundMethod = MethodCache.lookup(-1840227751)
                        if (roundMethod == null) {
                            roundMethod = MethodCache.load(
                                392, 10, '\uCE2F', 742145991, false,
                                decodeText(0, (-1).toShort(), 3),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (roundMethod as Method).invoke(null, high.code, mixLow, shiftedLow, roundKeyB.code) as Char
                    }
                    // The first character is then updated from the new second character and
                    // roundKeyD. Reversing these two steps would change every result.
                    val first = pair[0]
                    val updated = pair[1]
                    val mixHigh = (updated.code + sum) xor
                        ((updated.code shl 4) + ((roundKeyC.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val shiftedHigh = updated.code ushr 5
                    pair[0] = unwrapping {
                        var roundMethod = MethodCache.lookup(-1840227751)
                        if (roundMethod == null) {
                            roundMethod = MethodCache.load(
                                392, 10, '\uCE2F', 742145991, false,
                                decodeText(0, (-1).toShort(), 3),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (roundMethod as Method).invoke(null, first.code, mixHigh, shiftedHigh, roundKeyD.code) as Char
                    }
                    sum -= 40503
                }
                // Each decoded pair is written back at the same positions it was read from.
                decoded[cursor.position] = pair[0]
                decoded[cursor.position + 1] = pair[1]
                // Advancing uses a different cache key and step method from advance in
                // decodeChars.
                unwrapping {
                    var step = MethodCache.lookup(874239138)
                    if (step == null) {
                        step = MethodCache.load(
                            408, 6, '\u0000', -1971867332, false,
                            decodeText(0, (-1).toShort(), 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (step as Method).invoke(null, cursor, cursor)
                }
            }
            // Only the first length decoded characters are returned, and the rest of the decoded
            // array is dropped.
            return String(decoded, 0, length)
        }
    }
}
