/*
 * Drives a cheque book activation screen. The selected account index and the start and end cheque
 * numbers are kept in state flows, and each outcome reaches the screen as a one-shot event sent
 * through a channel. The expected order starts with onContinueClick, which checks both numbers and
 * then runs the verify request followed by OTP generation, ending in an OTPGenerated event.
 * activateChequeBook then confirms the range with the user's OTP, while onResendOtp repeats verify
 * and OTP generation without emitting OTPGenerated. Several message and request texts are rebuilt
 * at run time by decoders that call static methods found through MethodLookup.
 */
package app.com.brd.ui.account.chequemanagement.chequebookactivation

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.repo.OTPRepoImpl
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.CharShiftState
import reflect.KeyedCharCipher
import reflect.MethodLookup
import reflect.PairCipherState

/**
 * Owns two repository instances and one event channel for its lifetime. All network work runs
 * through vmScopeLaunch, and each Success and Error branch hides the loader that its launching
 * method showed.
 */
class ChequeBookActivationViewModel : BaseViewModel() {

    /**
     * Each view model creates its own repository instances instead of receiving them.
     */
    private val accountsRepo = AccountsRepoImpl()
    private val otpRepo = OTPRepoImpl()

    /**
     * The channel is created with the default capacity, so send suspends until a collector of
     * chequeBookActivationEvents takes the event. receiveAsFlow hands each event to one collector
     * only, and events are not replayed to later collectors.
     */
    private val chequeBookActivationEventChannel = Channel<ChequeBookActivationEvent>()
    val chequeBookActivationEvents = chequeBookActivationEventChannel.receiveAsFlow()

    /**
     * Index into UserSession.accounts. Every request reads the account number from this entry, and
     * OTP generation and confirm also read the branch code, at the moment the coroutine runs.
     */
    val selectedAccountPosition = MutableStateFlow(0)
    /**
     * Both cheque numbers stay raw text. onContinueClick checks only their length, and
     * activateChequeBook parses them as Int.
     */
    val startChequeNo = MutableStateFlow("")
    val endChequeNo = MutableStateFlow("")

    /**
     * Emits true for every combination of the three flows, so its value does not depend on what
     * was entered. combine waits for all three to have a value, and the state flows supply initial
     * values at once.
     */
    val isFormValid = combine(
        selectedAccountPosition,
        startChequeNo,
        endChequeNo
    ) { _, _, _ ->
        true
    }

    /**
     * Runs the two length checks in order and stops at the first failure, so at most one error
     * event is sent per click. Example: start 1234567 with end 123456 passes the first check,
     * fails the second and never reaches the verify call.
     */
    fun onContinueClick() {
        vmScopeLaunch {
            if (startChequeNo.value.length < 7) {
                chequeBookActivationEventChannel.send(
                    ChequeBookActivationEvent.ShowErrorMessage(
                        ChequeBookActivationDecoder.decodeContinueMessage(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            charArrayOf()
                        )
                    )
                )
                // Returning here keeps the verify request from being made with a short start
                // number.
                return@vmScopeLaunch
            }

            if (endChequeNo.value.length < 7) {
                chequeBookActivationEventChannel.send(
                    ChequeBookActivationEvent.ShowErrorMessage(
                        ChequeBookActivationDecoder.decodeContinueMessage(
                            floatSign(AudioTrack.getMinVolume()) + 1,
                            charArrayOf()
                        )
                    )
                )
                return@vmScopeLaunch
            }

            // verifyChequeBookActivate launches its own coroutine and shows the loader there, so
            // this coroutine ends right after starting it.
            verifyChequeBookActivate()
        }
    }

    /**
     * Events the screen receives: an error carrying its text, the OTP step being reached, and
     * activation success. The two object events define equals by type and return a fixed hashCode,
     * so references compare equal and hash alike.
     */
    sealed class ChequeBookActivationEvent {
        data class ShowErrorMessage(val msg: String) : ChequeBookActivationEvent() {
            /**
             * The message text is placed between two decoded strings. equals and hashCode keep the
             * data-class behaviour, which is based on msg alone.
             */
            override fun toString(): String {
                return decodeText(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf()) +
                        msg +
                        decodeText(floatSign(PointF.length(0.0f, 0.0f)), charArrayOf())
            }

            /**
             * Holds the key, the text decoder and the name builder used only by toString above.
             */
            private companion object {
                /**
                 * Passed unchanged to the per-char method, and XORed with a second constant before
                 * it goes to expand.
                 */
                private const val MESSAGE_KEY = -3055073792969040746L
                private val nameTable = byteArrayOf()

                /**
                 * Decodes a keyed string. KeyedCharCipher.expand builds the working array from the
                 * shifted key, chars and offset, and its first four entries act as a fixed prefix.
                 * Each later entry is replaced by the Char that a resolved static method returns,
                 * and only the part after the prefix is returned.
                 */
                fun decodeText(offset: Int, chars: CharArray): String {
                    val state = KeyedCharCipher()
                    val decoded = KeyedCharCipher.expand(MESSAGE_KEY xor -0x25bb913bc27165a8L, chars, offset)
                    state.index = 4
                    // The loop body never increments state.index. The loop ends only because the
                    // advance method further down receives state and moves it on.
                    while (state.index < decoded.size) {
                        state.offset = state.index - 4
                        val position = state.index
                        // Reads the prefix at index % 4, which is never overwritten because the
                        // loop starts at 4. At index 6, for example, the char is XORed with entry
                        // 2 and the shift passed on is 2.
                        val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                        val shift = state.offset.toLong()
                        // getCached is tried first, and resolve with these arguments runs only
                        // when getCached returns null.
                        val charLookup = MethodLookup.getCached(-212998403)
                            ?: MethodLookup.resolve(
                                106 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                5 - MotionEvent.axisFromString(""),
                                (53784 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                1294041955,
                                false,
                                errorMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                            )
                        // The method is invoked with a null receiver, so it must be static. Its
                        // result is cast to Char, and a result of any other type ends in
                        // ClassCastException.
                        decoded[position] = try {
                            (charLookup as Method).invoke(null, mixed, shift, MESSAGE_KEY) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps a thrown exception in InvocationTargetException.
                            // Rethrowing the cause lets the caller see the original exception, and
                            // e itself is rethrown when there is no cause.
                            throw e.cause ?: e
                        }
                        // Moves the cipher state on to the next character
                        val advanceLookup = MethodLookup.getCached(1863778244)
                            ?: MethodLookup.resolve(
                                floatSign(TypedValue.complexToFloat(0)) + 60,
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 43249).toChar(),
                                -780494246,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        // Both parameters receive the same state object, so the advance method
                        // reads and updates one instance.
                        try {
                            (advanceLookup as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Skips the four prefix chars, so an array of n entries yields n minus 4
                    // chars. intern returns the pooled instance, so equal decoded texts share one
                    // String.
                    return String(decoded, 4, decoded.size - 4).intern()
                }

                /**
                 * Builds a name byte by byte, each byte adding the next nameTable entry to the
                 * previous value. With count 0, as passed above, last is 0, the single byte comes
                 * from base alone and nameTable is never read. Bytes are read as ISO-8859-1, one
                 * char per byte.
                 */
                private fun errorMethodName(base: Byte, step: Short, count: Int): String {
                    var value = base * 3 + 67
                    val last = count * 3
                    var index = 3 - step * 3
                    val bytes = ByteArray(last + 1)
                    var position = 0
                    while (true) {
                        bytes[position] = value.toByte()
                        index++
                        if (position == last) return String(bytes, Charsets.ISO_8859_1)
                        position++
                        value += nameTable[index]
                    }
                }
            }
        }

        /**
         * Object event sent after a successful OTP generation; toString decodes its name through
         * decodeName.
         */
        object OTPGenerated : ChequeBookActivationEvent() {
            private const val NAME_KEY = -1215772652
            private val nameTable = byteArrayOf()

            override fun toString(): String {
                return decodeName(
                    159 - floatSign(PointF.length(0.0f, 0.0f)),
                    charArrayOf(),
                    Color.alpha(0) + 12,
                    58 - AndroidCharacter.getMirror('0').code,
                    true
                )
            }

            /**
             * A fixed value stays consistent with equals below, which matches any OTPGenerated
             * reference.
             */
            override fun hashCode(): Int = 754881709

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is OTPGenerated
            }

            /**
             * Decodes in up to three passes over length chars. First, each char is offset plus the
             * input char, and that value is passed with NAME_KEY to a resolved static method. Then
             * the result is optionally rotated left, and finally optionally reversed.
             */
            private fun decodeName(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
                val state = CharShiftState()
                var decoded = CharArray(length)
                state.index = 0
                // As in the keyed decoder, state.index advances only through the resolved advance
                // method called at the end of each pass.
                while (state.index < length) {
                    state.current = chars[state.index]
                    // The addition is done in Int and then narrowed to a 16-bit char, so sums
                    // above 65535 wrap around.
                    decoded[state.index] = (offset + state.current.code).toChar()
                    val position = state.index
                    val shifted = decoded[position]
                    val charLookup = MethodLookup.getCached(590080652)
                        ?: MethodLookup.resolve(
                            (Process.myPid() shr 22) + 448,
                            6 - floatSign(AudioTrack.getMinVolume()),
                            (floatSign(AudioTrack.getMinVolume()) + 59491).toChar(),
                            -1656254702,
                            false,
                            otpMethodName(1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    // The receiver is null and the result is cast to Char, as in the keyed
                    // decoder.
                    decoded[position] = try {
                        (charLookup as Method).invoke(null, shifted.code, NAME_KEY) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper so the original exception reaches the
                        // caller.
                        throw e.cause ?: e
                    }
                    // Moves the shift state on to the next character
                    val advanceLookup = MethodLookup.getCached(-490233314)
                        ?: MethodLookup.resolve(
                            508 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (Drawable.resolveOpacity(0, 0) + 22441).toChar(),
                            1554761600,
                            false,
                            otpMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    try {
                        (advanceLookup as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by rotation places. With length 5 and rotation 2, abcde has ab
                // copied to the end and cde to the front, giving cdeab. A rotation of 0 or less
                // skips this step, and a rotation above length makes arraycopy throw
                // IndexOutOfBoundsException.
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    // The copy is needed because both moves must read the old order while writing
                    // into decoded.
                    System.arraycopy(decoded, 0, copy, 0, length)
                    System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
                }
                // Writes the chars back to front into a new array, so cdeab becomes baedc. The
                // index again moves only through the advance method.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = decoded[length - state.index - 1]
                        // The same cached id as the advance lookup in the first pass, so a method
                        // already cached there is reused.
                        val advanceLookup = MethodLookup.getCached(-490233314)
                            ?: MethodLookup.resolve(
                                508 - View.getDefaultSize(0, 0),
                                SystemClock.elapsedRealtime().compareTo(0L) + 2,
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 22441).toChar(),
                                1554761600,
                                false,
                                otpMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        try {
                            (advanceLookup as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    decoded = reversed
                }
                return String(decoded).intern()
            }

            /**
             * Same byte-by-byte builder as errorMethodName, but starting from start plus 98. Both
             * calls pass count 0, so one byte is produced and nameTable is not read.
             */
            private fun otpMethodName(start: Int, step: Byte, count: Byte): String {
                val last = count * 3
                var value = start + 98
                var index = 3 - step * 2
                val bytes = ByteArray(last + 1)
                var position = 0
                while (true) {
                    bytes[position] = value.toByte()
                    index++
                    if (position == last) return String(bytes, Charsets.ISO_8859_1)
                    position++
                    value = nameTable[index] + value
                }
            }
        }

        /**
         * Object event for a completed activation; toString decodes its name with a pair-based
         * grid decoder.
         */
        object ShowActivationSuccessfulDialog : ChequeBookActivationEvent() {
            private const val WIDTH_CHAR = '\u0cf3'
            private val alphabet = charArrayOf()
            private val nameTable = byteArrayOf()

            override fun toString(): String {
                return decodeName(
                    charArrayOf(),
                    ExpandableListView.getPackedPositionGroup(0L) + 30,
                    (112 - TextUtils.indexOf("", '0', 0)).toByte()
                )
            }

            override fun hashCode(): Int = 1646013534

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is ShowActivationSuccessfulDialog
            }

            /**
             * Decodes pairs of chars against a grid stored row by row in table. table is alphabet
             * mapped char by char through a resolved method, width is the row length, and each
             * pair is replaced according to where its two chars sit. Afterwards every char is
             * XORed with a fixed mask.
             */
            private fun decodeName(chars: CharArray, length: Int, bias: Byte): String {
                val state = PairCipherState()
                // One grid cell per alphabet entry; a cell's position is row * width + column.
                val table = CharArray(alphabet.size)
                for (n in alphabet.indices) {
                    val tableLookup = MethodLookup.getCached(1367257159)
                        ?: MethodLookup.resolve(
                            320 - View.combineMeasuredStates(0, 0),
                            7 - floatSign(AudioTrack.getMaxVolume()),
                            (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 3213).toChar(),
                            -283978279,
                            false,
                            dialogMethodName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    table[n] = try {
                        (tableLookup as Method).invoke(null, alphabet[n].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val widthLookup = MethodLookup.getCached(1367257159)
                    ?: MethodLookup.resolve(
                        320 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        5 - ImageFormat.getBitsPerPixel(0),
                        (KeyEvent.keyCodeFromString("") + 3213).toChar(),
                        -283978279,
                        false,
                        dialogMethodName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                // The row length is resolved from WIDTH_CHAR through the same method that maps the
                // table cells.
                val width = try {
                    (widthLookup as Method).invoke(null, WIDTH_CHAR.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val result = CharArray(length)
                val pairedLength: Int
                // An odd length leaves one char without a partner. That last char is only reduced
                // by bias, and pairing stops one short. Example: length 5 gives pairedLength 4,
                // pairs (0,1) and (2,3), and index 4 handled here.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    result[pairedLength] = (chars[pairedLength].code - bias).toChar()
                } else {
                    pairedLength = length
                }
                // With length 0 or 1, pairedLength is 0 and the pairing loop is skipped.
                if (pairedLength > 1) {
                    state.index = 0
                    while (state.index < pairedLength) {
                        state.first = chars[state.index]
                        state.second = chars[state.index + 1]
                        // A pair of equal chars is not looked up in the grid; both chars are
                        // reduced by bias instead.
                        if (state.first == state.second) {
                            result[state.index] = (state.first.code - bias).toChar()
                            result[state.index + 1] = (state.second.code - bias).toChar()
                        } else {
                            // Locates both characters of the pair in the grid
                            val locateLookup = MethodLookup.getCached(-171403031)
                                ?: MethodLookup.resolve(
                                    112 - TextUtils.getCapsMode("", 0, 0),
                                    7 - Process.getElapsedCpuTime().compareTo(0L),
                                    (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                                    1269103991,
                                    false,
                                    dialogMethodName(0, 0, 3),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            // The resolved method receives state and width in a fixed argument
                            // order. Its Int result is compared with state.secondColumn, and the
                            // branches below read the row and column fields of state.
                            val column = try {
                                (locateLookup as Method).invoke(
                                    null, state, state, width.code, state, state, width.code, state, state,
                                    width.code, state, state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // When the result equals the second char's column, a second resolved
                            // method supplies the first output position. The second position is
                            // computed directly from the second char's row and column.
                            if (column == state.secondColumn) {
                                val shiftLookup = MethodLookup.getCached(-269196218)
                                    ?: MethodLookup.resolve(
                                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 302,
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                                        (17106 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                        1368916440,
                                        false,
                                        dialogMethodName(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                val firstPosition = try {
                                    (shiftLookup as Method).invoke(
                                        null, state, state, width.code, width.code, state, state, width.code,
                                        width.code, state, width.code, state
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Row-major index: row 2, column 3 in a grid of width 5 is cell
                                // 13.
                                val secondPosition = state.secondRow * width.code + state.secondColumn
                                result[state.index] = table[firstPosition]
                                result[state.index + 1] = table[secondPosition]
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstPosition = state.firstRow * width.code + state.firstColumn
                                val secondPosition = state.secondRow * width.code + state.secondColumn
                                result[state.index] = table[firstPosition]
                                result[state.index + 1] = table[secondPosition]
                            } else {
                                val firstPosition = state.firstRow * width.code + state.secondColumn
                                val secondPosition = state.secondRow * width.code + state.firstColumn
                                result[state.index] = table[firstPosition]
                                result[state.index + 1] = table[secondPosition]
                            }
                        }
                        // Moves to the next pair. pairedLength is even, so index + 1 stays inside
                        // the range.
                        state.index += 2
                    }
                }
                // The mask is applied to every char, including the odd last one and equal pairs,
                // after all grid work is done.
                for (n in 0 until length) {
                    result[n] = (result[n].code xor 0x359a).toChar()
                }
                return String(result).intern()
            }

            /**
             * Builds a name of 1 - start*4 bytes, each later byte subtracting a nameTable entry.
             * Every call above passes start 0, so one byte of 120 minus count is produced and
             * nameTable is not read.
             */
            private fun dialogMethodName(start: Int, step: Byte, count: Byte): String {
                var index = 4 - step * 4
                var value = 120 - count
                val scaled = start * 4
                val bytes = ByteArray(1 - scaled)
                val last = 0 - scaled
                var position = 0
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == last) return String(bytes, Charsets.ISO_8859_1)
                    position++
                    value = -nameTable[index] + value
                    index++
                }
            }
        }
    }

    /**
     * Repeats verify and OTP generation for the current inputs without the length checks of
     * onContinueClick. sendEvent false suppresses the OTPGenerated event, while error events are
     * still sent.
     */
    fun onResendOtp() {
        verifyChequeBookActivate(false)
    }

    /**
     * Makes two requests in a row: verify for the selected account's range and, only when its
     * response is successful, OTP generation. Each ending branch hides the loader before sending
     * its event.
     */
    private fun verifyChequeBookActivate(sendEvent: Boolean = true) = vmScopeLaunch {
        showLoader()
        when (
            val chequeBookVerifyResult = accountsRepo.verifyChequeBookActivate(
                UserSession.accounts[selectedAccountPosition.value].accountNo,
                startChequeNo.value,
                endChequeNo.value
            )
        ) {
            is Result.Error -> {
                hideLoader()
                // The Error's text is passed straight to the screen.
                chequeBookActivationEventChannel.send(ChequeBookActivationEvent.ShowErrorMessage(chequeBookVerifyResult.error))
            }
            is Result.Success -> {
                val generateOTPResponse = chequeBookVerifyResult.data
                // A verify response that is not successful skips OTP generation and goes to the
                // else branch below.
                if (generateOTPResponse.response.isSuccessful()) {
                    /** On Success Generate OTP call is made */
                    val brCode = UserSession.accounts[selectedAccountPosition.value].brCode
                    val accountNo = UserSession.accounts[selectedAccountPosition.value].accountNo
                    // The generate call receives, in order, the account number, three decoded
                    // texts, the branch code and two more decoded texts. Each decoded text is
                    // built by decodeOtpText with its own offset, input chars, length, rotation
                    // and reverse flag.
                    when (
                        val oTPResult = otpRepo.generateOTPForAddition(
                            accountNo,
                            ChequeBookActivationDecoder.decodeOtpText(
                                141 - TextUtils.lastIndexOf("", '0', 0, 0),
                                charArrayOf(),
                                ExpandableListView.getPackedPositionType(0L) + 18,
                                15 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                true
                            ),
                            ChequeBookActivationDecoder.decodeOtpText(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 142,
                                charArrayOf(),
                                18 - Color.alpha(0),
                                15 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                true
                            ),
                            ChequeBookActivationDecoder.decodeOtpText(
                                TextUtils.getCapsMode("", 0, 0) + 110,
                                charArrayOf('\uffee', '\u0012'),
                                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 2,
                                2 - floatSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                                true
                            ),
                            brCode,
                            ChequeBookActivationDecoder.decodeOtpText(
                                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 141,
                                charArrayOf(),
                                18 - View.MeasureSpec.getMode(0),
                                16 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                true
                            ),
                            ChequeBookActivationDecoder.decodeOtpText(
                                114 - KeyEvent.getModifierMetaStateMask().toByte(),
                                charArrayOf(),
                                (KeyEvent.getMaxKeyCode() shr 16) + 8,
                                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 2,
                                true
                            ),
                            ChequeBookActivationDecoder.decodeOtpText(
                                MotionEvent.axisFromString("") + 91,
                                charArrayOf('\u0000'),
                                1 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                -TextUtils.lastIndexOf("", '0'),
                                false
                            )
                        )
                    ) {
                        is Result.Error -> {
                            hideLoader()
                            chequeBookActivationEventChannel.send(ChequeBookActivationEvent.ShowErrorMessage(oTPResult.error))
                        }
                        is Result.Success -> {
                            hideLoader()
                            val response: GenericModel = oTPResult.data
                            // OTP generation counts as done only when response.response equals a
                            // decoded text. Any other value shows strReturnMessage, or an empty
                            // message when it is null.
                            if (response.response == ChequeBookActivationDecoder.decodeOtpText(
                                    91 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                    charArrayOf('\u0000'),
                                    1 - ExpandableListView.getPackedPositionType(0L),
                                    TextUtils.getCapsMode("", 0, 0) + 1,
                                    false
                                )
                            ) {
                                // With sendEvent false, as from onResendOtp, a matching response
                                // sends no event.
                                if (sendEvent) chequeBookActivationEventChannel.send(ChequeBookActivationEvent.OTPGenerated)
                            } else {
                                chequeBookActivationEventChannel.send(ChequeBookActivationEvent.ShowErrorMessage(response.strReturnMessage ?: ""))
                            }
                        }
                    }
                } else {
                    hideLoader()
                    // When strReturnMessage is null, no event is sent here and the loader is only
                    // hidden.
                    generateOTPResponse.strReturnMessage?.let { chequeBookActivationEventChannel.send(ChequeBookActivationEvent.ShowErrorMessage(it)) }
                }
            }
        }
    }

    /**
     * Confirms activation with the OTP. It sends the cheque count, the selected account's number
     * and branch code, and both range ends, and a successful response sends
     * ShowActivationSuccessfulDialog.
     */
    fun activateChequeBook(otp: String) = vmScopeLaunch {
        showLoader()
        // Inclusive count: start 1000001 and end 1000010 give 10. Integer.parseInt throws
        // NumberFormatException for empty, non-digit or out-of-Int-range text, and a start above
        // the end gives zero or a negative count.
        val numOfCheque = Integer.parseInt(endChequeNo.value) - Integer.parseInt(startChequeNo.value) + 1
        when (
            val confirmResult = accountsRepo.setChequeConfirm(
                numOfCheque.toString(),
                UserSession.accounts[selectedAccountPosition.value].accountNo,
                otp,
                UserSession.accounts[selectedAccountPosition.value].brCode,
                startChequeNo.value,
                endChequeNo.value
            )
        ) {
            is Result.Success -> {
                hideLoader()
                val response = confirmResult.data
                // A non-successful response shows strReturnMessage, or an empty message when it is
                // null.
                if (response.response.isSuccessful()) {
                    chequeBookActivationEventChannel.send(ChequeBookActivationEvent.ShowActivationSuccessfulDialog)
                } else chequeBookActivationEventChannel.send(ChequeBookActivationEvent.ShowErrorMessage(response.strReturnMessage ?: ""))
            }
            is Result.Error -> {
                hideLoader()
                chequeBookActivationEventChannel.send(ChequeBookActivationEvent.ShowErrorMessage(confirmResult.error))
            }
        }
    }
}

/**
 * Returns the sign of a float as -1, 0 or 1. For example, 2.5f gives 1, both 0.0f and -0.0f give
 * 0, and -1f gives -1. NaN fails both comparisons and also gives -1.
 */
private fun floatSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * Shared decoders for text used by the view model. decodeContinueMessage builds the short-number
 * error messages, and decodeOtpText builds the texts passed to and compared with the OTP request.
 * Both look up their per-char methods through MethodLookup, and each has its own name builder and
 * table.
 */
private object ChequeBookActivationDecoder {
    private const val CONTINUE_MESSAGE_KEY = -1543681343072567853L
    private const val OTP_TEXT_KEY = -1215772671
    private val continueNameTable = byteArrayOf()
    private val otpNameTable = byteArrayOf()

    /**
     * Uses the same keyed scheme as ShowErrorMessage.decodeText with its own key. The first four
     * chars of the expanded array form a fixed prefix, and only the rest is returned.
     */
    fun decodeContinueMessage(offset: Int, chars: CharArray): String {
        val state = KeyedCharCipher()
        val decoded = KeyedCharCipher.expand(CONTINUE_MESSAGE_KEY xor -0x25bb913bc27165a8L, chars, offset)
        state.index = 4
        // state.index is moved on only by the advance method called at the end of each pass.
        while (state.index < decoded.size) {
            state.offset = state.index - 4
            val position = state.index
            // At index 5 the char is XORed with prefix entry 1 and the shift passed on is 1.
            val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
            val shift = state.offset.toLong()
            val charLookup = MethodLookup.getCached(-212998403)
                ?: MethodLookup.resolve(
                    View.MeasureSpec.getSize(0) + 106,
                    6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    (53784 - Process.getGidForName("")).toChar(),
                    1294041955,
                    false,
                    continueMethodName(-1, 0, 0),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                )
            // Called statically with the mixed char, the shift and the unshifted key; the result
            // must be a Char.
            decoded[position] = try {
                (charLookup as Method).invoke(null, mixed, shift, CONTINUE_MESSAGE_KEY) as Char
            } catch (e: Throwable) {
                // Unwraps the reflection wrapper so the original exception reaches the caller.
                throw e.cause ?: e
            }
            // Moves the cipher state on to the next character
            val advanceLookup = MethodLookup.getCached(1863778244)
                ?: MethodLookup.resolve(
                    TextUtils.getTrimmedLength("") + 60,
                    ExpandableListView.getPackedPositionGroup(0L) + 6,
                    (-16733967 - Color.rgb(0, 0, 0)).toChar(),
                    -780494246,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            try {
                (advanceLookup as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // An expanded array of n entries yields n minus 4 chars, and the interned instance is
        // returned.
        return String(decoded, 4, decoded.size - 4).intern()
    }

    /**
     * Runs the same passes as OTPGenerated.decodeName with OTP_TEXT_KEY. It adds offset to each of
     * the first length input chars, maps each through a resolved method, then optionally rotates
     * left and reverses. Example of the last two steps: with length 5, rotation 2 and reverse
     * true, abcde becomes cdeab and then baedc.
     */
    fun decodeOtpText(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
        val state = CharShiftState()
        var decoded = CharArray(length)
        state.index = 0
        while (state.index < length) {
            state.current = chars[state.index]
            // Input chars are read at indices 0 until length, and each sum is narrowed to a 16-bit
            // char.
            decoded[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val shifted = decoded[position]
            val charLookup = MethodLookup.getCached(590080652)
                ?: MethodLookup.resolve(
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 448,
                    7 - SystemClock.uptimeMillis().compareTo(0L),
                    (View.resolveSize(0, 0) + 59491).toChar(),
                    -1656254702,
                    false,
                    otpTextMethodName(0, -1, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            decoded[position] = try {
                (charLookup as Method).invoke(null, shifted.code, OTP_TEXT_KEY) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Moves the shift state on to the next character
            val advanceLookup = MethodLookup.getCached(-490233314)
                ?: MethodLookup.resolve(
                    TextUtils.indexOf("", '0', 0, 0) + 509,
                    2 - TextUtils.indexOf("", '0'),
                    (22441 - (Process.myPid() shr 22)).toChar(),
                    1554761600,
                    false,
                    otpTextMethodName(0, -1, 1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            try {
                (advanceLookup as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // A rotation of 0 or less skips this step. A rotation above length makes arraycopy throw
        // IndexOutOfBoundsException.
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            // Both moves below read from this copy, so the writes into decoded do not disturb the
            // chars still to be moved.
            System.arraycopy(decoded, 0, copy, 0, length)
            System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
        }
        // Builds the reversed order in a new array and then replaces decoded with it.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = decoded[length - state.index - 1]
                val advanceLookup = MethodLookup.getCached(-490233314)
                    ?: MethodLookup.resolve(
                        508 - ExpandableListView.getPackedPositionType(0L),
                        3 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 22441).toChar(),
                        1554761600,
                        false,
                        otpTextMethodName(0, -1, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                try {
                    (advanceLookup as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            decoded = reversed
        }
        return String(decoded).intern()
    }

    /**
     * The parameter roles differ from the other builders: base sets the starting table index,
     * start the first value, and count the length count*3+1. The call above passes count 0, so the
     * loop returns after one byte without reading continueNameTable.
     */
    private fun continueMethodName(base: Byte, start: Short, count: Short): String {
        val length = count * 3 + 1
        var value = start * 3 + 67
        var index = base + 4
        val bytes = ByteArray(length)
        var position = 0
        while (true) {
            // The stop check uses next, one past the byte just written, so exactly length bytes
            // are filled.
            val next = position + 1
            bytes[position] = value.toByte()
            index++
            if (next == length) return String(bytes, Charsets.ISO_8859_1)
            value += continueNameTable[index]
            position = next
        }
    }

    /**
     * The parameter order here is count, start, base: count*4+1 bytes, a starting value of 99
     * minus base, and a table index from start + 4. Every call above passes count 0, so one byte
     * is produced and otpNameTable is not read.
     */
    private fun otpTextMethodName(count: Short, start: Short, base: Byte): String {
        var index = start + 4
        var value = 99 - base
        val last = count * 4
        val bytes = ByteArray(last + 1)
        var position = 0
        while (true) {
            bytes[position] = value.toByte()
            index++
            if (position == last) return String(bytes, Charsets.ISO_8859_1)
            val step = otpNameTable[index]
            position++
            value = -step + value
        }
    }
}
