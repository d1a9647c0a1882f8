/*
 * Stands in for the authentication repository: sign-in returns a fixed success built from strings
 * deciphered at call time, while device binding and the branch move return errors with empty
 * messages and storing a sign-in object returns an empty string. Strings come from decrypt, which
 * runs a 16-round mix over each pair of chars and calls a round method and a step method found
 * through MethodLookup by reflection. methodName builds those methods' names. The CounterHolder
 * index is the one piece of state moving through decrypt, and decrypt only sets it to 0, so its
 * loop depends on the reflected step call to move it.
 */
package com.veldarex.tempbase.tempdata.repo

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.tempbase.tempdata.models.login.MobSignInRooted
import java.lang.reflect.Method
import app.reflect.CounterHolder
import reflect.MethodLookup

open class FakeBaseAuthRepoImpl: BaseAuthRepo {
    /**
     * Ignores both credentials and returns success with a model whose text fields are empty or
     * deciphered; the first and sixth fields come from the same two-char array.
     */
    override suspend fun mobSignInRooted(encryptedUsername: String, encryptedPassword: String): Result<MobSignInRooted> {
        val repoData = MobSignInRooted(decrypt(1 - Color.alpha(0), charArrayOf('\ue369', '\u08d9')),null, "", "", "", decrypt(-ImageFormat.getBitsPerPixel(0), charArrayOf('\ue369', '\u08d9')),"",null)
        return Result.Success(repoData, decrypt(16 - SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf()))
    }

    override suspend fun mobileDeviceBinding(
        userName: String,
        correspondent: String,
        languageCode: String,
        deviceOs: String,
        sourceIP: String,
        product: String,
        realm: String
    ): Result<GenericModel> {
        // Reports failure for every input, with empty strings in both error fields.
        return Result.Error("","")
    }

    override fun setMobSignInObject(mobSignInRooted: MobSignInRooted): String {
        // Returns an empty string and keeps nothing from the argument.
        return ""
    }

    override suspend fun moveBIORequestToBranch(
        loginBio: String,
        bioUserID: String,
        userID: String,
        coreBranchID: String,
        bioBranchID: String,
        reason: String,
        encryptUser: String,
        encryptPassword: String,
    ): Result<GenericModel> {
        // Reports failure for every input, as device binding does.
        return Result.Error("","")
    }

    companion object {
        // Key parts of the string cipher
        private const val KEY0 = '\u6bf3'
        private const val KEY1 = '\u5190'
        private const val KEY2 = '\u2560'
        private const val KEY3 = '\uc1e3'

        /**
         * Read only when methodName gets a count above 0; every call here passes 0.
         */
        private val nameBytes = byteArrayOf()

        // Deciphers a string block by block; the round function and the block step are looked up at runtime.
        private fun decrypt(length: Int, encrypted: CharArray): String {
            // Passed as both arguments of the step call, which is what can move its index through
            // the array.
            val state = CounterHolder()
            val decrypted = CharArray(encrypted.size)
            state.index = 0
            val block = CharArray(2)
            // Reads chars in pairs, so the array is expected to hold an even count; an empty array
            // skips the loop entirely.
            while (state.index < encrypted.size) {
                block[0] = encrypted[state.index]
                block[1] = encrypted[state.index + 1]
                // Running sum for the rounds, lowered by 40503 after each one, so the second round
                // sees 17721.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1].code
                    val left = block[0].code
                    // Mixes the left char with the sum and with itself shifted left by 4 plus the
                    // low 16 bits of the derived key.
                    val mixedLeft = (left + sum) xor ((left shl 4) + ((KEY0.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    try {
                        // Resolves the round method only when the cache lookup returns null; the
                        // resolved method is not stored back here.
                        var roundFunction = MethodLookup.getCached(-1840227751)
                        if (roundFunction == null) {
                            roundFunction = MethodLookup.resolve(
                                392 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                ViewConfiguration.getScrollFriction().compareTo(0.0f) + 9,
                                (52784 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                                742145991,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        // Returns the new right char from the old right, the mixed left, the left
                        // shifted right by 5 and the second key part.
                        block[1] = (roundFunction as Method).invoke(null, right, mixedLeft, left ushr 5, KEY1.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors thrown inside the invoked method, so the cause
                        // is rethrown to surface the original error.
                        throw e.cause ?: e
                    }
                    val updated = block[1].code
                    val previousLeft = block[0].code
                    // Same mix as the left half, now on the updated right char and the third key
                    // part.
                    val mixedRight = (updated + sum) xor ((updated shl 4) + ((KEY2.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    try {
                        var roundFunction = MethodLookup.getCached(-1840227751)
                        if (roundFunction == null) {
                            roundFunction = MethodLookup.resolve(
                                ((Process.getThreadPriority(0) + 20) shr 6) + 392,
                                TextUtils.indexOf("", "", 0, 0) + 10,
                                (52784 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                                742145991,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        // Replaces the left char in the same way, so each round updates both
                        // halves in turn.
                        block[0] = (roundFunction as Method).invoke(null, previousLeft, mixedRight, updated ushr 5, KEY3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sum -= 40503
                }
                // The pair is written back at the current index before the step call can move it.
                decrypted[state.index] = block[0]
                decrypted[state.index + 1] = block[1]
                try {
                    var step = MethodLookup.getCached(874239138)
                    if (step == null) {
                        step = MethodLookup.resolve(
                            TextUtils.getOffsetAfter("", 0) + 408,
                            TextUtils.indexOf("", '0', 0) + 7,
                            View.resolveSize(0, 0).toChar(),
                            -1971867332,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars and interns the result; length above the array
            // size would make this constructor throw.
            return String(decrypted, 0, length).intern()
        }

        // Builds the name of a looked-up method from a seed and the name bytes
        private fun methodName(count: Int, offset: Byte, seed: Short): String {
            // With count 0 the name is one char, 121 - seed*3, and the loop never reads nameBytes.
            val length = count * 4 + 1
            var value = 121 - seed * 3
            var index = offset * 3 + 4
            val out = ByteArray(length)
            var position = 0
            out[position++] = value.toByte()
            while (position != length) {
                value -= nameBytes[index++]
                out[position++] = value.toByte()
            }
            // Maps each byte to a char from 0 to 255 rather than decoding them as text.
            return String(CharArray(length) { (out[it].toInt() and 0xFF).toChar() })
        }
    }

}
