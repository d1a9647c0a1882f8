/*
 * Runs the reset-password screen. onNextClicked sends the new and re-entered passwords to the
 * repository. On a successful reply it stores the new password in APIHelper and starts a second
 * coroutine that signs in with the stored username and password. Results reach the screen as error
 * events or as the one navigation Event sent through a channel, with showLoader and hideLoader
 * around each request. Before the reset request, two preference entries are overwritten under keys
 * built by the companion's decode routine, which swaps character pairs against a table and finds
 * its helper methods by reflection.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.forgotpassword.data.repo.ForgotCredRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.extensions.vmPreference
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import com.veldarex.forgotpassword.extension.isValidPassword
import com.veldarex.bmvbase.base.PasswordViewModel

/**
 * The repository performs both network calls and stores the sign-in result; every other value
 * comes from the PasswordViewModel base state and from APIHelper.
 */
class ResetPasswordViewModel(private val repo: ForgotCredRepo) :
    PasswordViewModel() {

    /**
     * With Channel's default rendezvous capacity, send suspends until the screen collects, so a
     * navigation event is held rather than dropped while no collector is active.
     */
    private val resetPasswordCrdEventsChannel = Channel<Event>()
    /**
     * receiveAsFlow hands each event to a single collector, so the event is consumed once even if
     * several collectors are attached.
     */
    val resetPasswordEvents = resetPasswordCrdEventsChannel.receiveAsFlow()

    fun onNextClicked() = vmScopeLaunch {
        showLoader()
        // The preference entries are overwritten before the request starts, so they stay reset
        // even when the reset or sign-in later fails.
        resetTouchId()
        when (val response =
            repo.forgetPasswordReset(newPassword.value, reenterPassword.value)) {
            is Result.Success -> {
                hideLoader()
                response.data.let {
                    if (it.response.isSuccessful()) {
                        // The new password must be stored here before callMobSignIn runs, because
                        // that method reads its password from APIHelper rather than from this view
                        // model.
                        APIHelper.passwordEncrypted = newPassword.value
                        // Sign-in runs in its own launched coroutine, so onNextClicked's coroutine
                        // ends without waiting for it.
                        callMobSignIn()
                    } else sendErrorEvent(response.data.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(response.error)
        }
    }

    /**
     * The login id and password come from APIHelper, which means this succeeds only after
     * onNextClicked has stored the new password.
     */
    private fun callMobSignIn() = vmScopeLaunch {
        showLoader()
        val loginId = APIHelper.usernameEncrypted
        val password = APIHelper.passwordEncrypted
        when (val response = repo.mobSignInRooted(loginId, password)) {
            is Result.Success -> {
                hideLoader()
                response.data.let {
                    if (it.response.isSuccessful()) {
                        // setMobSignInObject returns a message to show as an error, or null; only
                        // the null case leads to the congratulations screen.
                        repo.setMobSignInObject(it)?.let {
                            sendErrorEvent(it)
                        } ?: resetPasswordCrdEventsChannel.send(Event.NavigateToCongratulationsScreen)
                    } else
                        sendErrorEvent(response.data.strReturnMessage)
                }
            }

            is Result.Error -> sendErrorEvent(response.error)
        }
    }

    /**
     * Two entries are written: an empty string under the first decoded key and false under the
     * second, each key interned after decoding.
     */
    private fun resetTouchId() {
        vmPreference.putAny(decode(
            charArrayOf(),
            6 - TextUtils.lastIndexOf("", '0', 0),
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 66).toByte()
        ).intern(), "")
        (vmPreference.putAny(decode(
            charArrayOf(),
            TextUtils.indexOf("", "", 0, 0) + 7,
            (2 - (ViewConfiguration.getTapTimeout() shr 16)).toByte()
        ).intern(), false))
    }

    /**
     * Sealed, so a when over Event in the screen must handle each case listed here.
     */
    sealed class Event {
        data object NavigateToCongratulationsScreen : Event()
    }

    // Each password rule's state as the new password changes (its collectors map the text to a ValidationState).
    fun isEightChar(): Flow<ValidationState> = flow { newPassword.collect(IsEightCharCollector(this, this@ResetPasswordViewModel)) }
    fun isUpperCase(): Flow<ValidationState> = flow { newPassword.collect(IsUpperCaseCollector(this, this@ResetPasswordViewModel)) }
    fun isLowerCase(): Flow<ValidationState> = flow { newPassword.collect(IsLowerCaseCollector(this, this@ResetPasswordViewModel)) }
    fun isNumber(): Flow<ValidationState> = flow { newPassword.collect(IsNumberCollector(this, this@ResetPasswordViewModel)) }
    fun isNotEqualToUsername(): Flow<ValidationState> =
        flow { newPassword.collect(IsNotEqualToUsernameCollector(this, this@ResetPasswordViewModel)) }
    /**
     * Both the new and re-entered password flows are passed in, so the result can change when
     * either field is edited.
     */
    fun isValidPassword(): Flow<Boolean> = PasswordValidFlow(arrayOf(newPassword, reenterPassword), this)
    /**
     * Emits a new Boolean for every new password value, using only the isValidPassword extension
     * and ignoring the re-entered field.
     */
    fun isFulfilled(): Flow<Boolean> = newPassword.map { it.isValidPassword() }

    companion object {

        /**
         * Holds the byte deltas that decodeMethodName adds together to build each reflective
         * method name.
         */
        private val encodedData: ByteArray = byteArrayOf()

        /**
         * The character table that decode maps through a reflective method before every
         * substitution; the stored array is never replaced.
         */
        private var encodedKeyChars: CharArray? = charArrayOf()

        /**
         * Converted by the same reflective method into the table's row width used in decode.
         */
        private var keyChar: Char = 0x0cf2.toChar()

        /** Decodes an encoded string using the character table and a pairwise substitution. */
        private fun decode(encoded: CharArray, length: Int, shift: Byte): String {
            // Carries the pair index, the two characters and their row and column positions
            // between the reflective helpers and the branches below.
            val fields = ParsedFields()
            var table = encodedKeyChars
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    // Each table character is passed as its code to a reflectively resolved
                    // Int-to-Char method, and the returned Char becomes the matching entry of the
                    // working copy.
                    mapped[index] = try {
                        // A cached Method is reused when present; otherwise resolve looks it up
                        // from the given arguments and method name.
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                319 - TextUtils.indexOf("", '0', 0, 0),
                                6 - TextUtils.indexOf("", "", 0, 0),
                                (KeyEvent.keyCodeFromString("") + 3213).toChar(),
                                -283978279,
                                false,
                                decodeMethodName(0, 2, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so the
                        // underlying cause is rethrown; the caught error itself is rethrown when
                        // it has no cause.
                        throw e.cause ?: e
                    }
                }
                // Only the local copy is replaced, so every decode call maps the table again from
                // encodedKeyChars.
                table = mapped
            }
            // The width is used as the column count: a cell's table index is row times width plus
            // column.
            val width: Char = try {
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    method = MethodLookup.resolve(
                        320 - TextUtils.indexOf("", "", 0, 0),
                        7 - SystemClock.elapsedRealtime().compareTo(0L),
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 3213).toChar(),
                        -283978279,
                        false,
                        decodeMethodName(0, 2, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, keyChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // For an odd length, for example 7, pairEnd becomes 6; the last character is decoded
            // alone by subtracting shift, and pairs start at indices 0, 2 and 4.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (encoded[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // A length below 2 has no pairs, so only the single-character step and the final XOR
            // apply.
            if (pairEnd > 1) {
                fields.index = 0
                while (fields.index < pairEnd) {
                    fields.first = encoded[fields.index]
                    fields.second = encoded[fields.index + 1].code
                    // A pair of two equal characters skips the table and has shift subtracted from
                    // each character.
                    if (fields.first.code == fields.second) {
                        result[fields.index] = (fields.first.code - shift).toChar()
                        result[fields.index + 1] = (fields.second - shift).toChar()
                    } else {
                        // The branches below read the rows and columns held in fields after this
                        // call, together with the returned position.
                        val position = try {
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    TextUtils.getTrimmedLength("") + 112,
                                    Process.getElapsedCpuTime().compareTo(0L) + 5,
                                    (1 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                                    1269103991,
                                    false,
                                    decodeMethodName(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                fields, fields, width.code, fields, fields, width.code, fields,
                                fields, width.code, fields, fields, width.code, fields
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned position equals the second column, the first index
                        // comes from another reflective helper and the second is found directly
                        // from row2 and column2.
                        if (position == fields.column2) {
                            val firstIndex = try {
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    method = MethodLookup.resolve(
                                        (Process.myPid() shr 22) + 302,
                                        6 - Color.alpha(0),
                                        ((ViewConfiguration.getFadingEdgeLength() shr 16) + 17106).toChar(),
                                        1368916440,
                                        false,
                                        decodeMethodName(0, 3, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    fields, fields, width.code, width.code, fields, fields,
                                    width.code, width.code, fields, width.code, fields
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = fields.row2 * width.code + fields.column2
                            result[fields.index] = table!![firstIndex]
                            result[fields.index + 1] = table[secondIndex]
                        } else if (fields.row1 == fields.row2) {
                            fields.column1 = (fields.column1 + width.code - 1) % width.code
                            fields.column2 = (fields.column2 + width.code - 1) % width.code
                            val firstIndex = fields.row1 * width.code + fields.column1
                            val secondIndex = fields.row2 * width.code + fields.column2
                            result[fields.index] = table!![firstIndex]
                            result[fields.index + 1] = table[secondIndex]
                        } else {
                            val firstIndex = fields.row1 * width.code + fields.column2
                            val secondIndex = fields.row2 * width.code + fields.column1
                            result[fields.index] = table!![firstIndex]
                            result[fields.index + 1] = table[secondIndex]
                        }
                    }
                    // Moves to the next pair; pairEnd is even, so index + 1 never passes it.
                    fields.index += 2
                }
            }
            // Every character is XORed with the same constant, including the unpaired last one and
            // any equal-pair characters.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }

        /** Builds the name of a reflectively resolved method from the encoded byte data. */
        private fun decodeMethodName(s: Short, i: Int, b: Byte): String {
            val source = encodedData
            // The result has b*4 + 1 bytes, so b = 0 yields one byte and reads no data, while b =
            // 1 yields five.
            val last = b * 4
            // s picks the starting offset in encodedData in steps of four; s = 0 starts at offset
            // 4.
            var offset = 4 - s * 4
            var value = i + 117
            val bytes = ByteArray(last + 1)
            var index = -1
            // Each byte after the first equals the previous value plus the next delta, truncated
            // to a byte when stored.
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one character, so the name has as many
                    // characters as bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = source[offset]
                offset++
                value += delta
            }
        }
    }

}
