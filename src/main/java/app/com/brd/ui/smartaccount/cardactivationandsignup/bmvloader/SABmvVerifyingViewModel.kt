/*
 * Backs a screen that follows a biometric verification step. On creation it reads a verification
 * type and two integer codes from the saved state and hands the codes to a launched handler. On
 * demand it sends the ten strings held in BiometricData to the smart-account repository, then
 * turns the outcome into one-shot events on a channel. Saved-state keys, the text sent with the
 * save, log prefixes and default event titles are all rebuilt at run time. Private decoders do
 * this by chaining character transforms, several of them static methods located through
 * MethodLookup and invoked reflectively. In several decoder loops only such a reflective call,
 * given the loop's small state object, moves the index forward.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.bmvloader

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.SASaveBiometricModel
import app.com.brd.data.repo.smartaccount.SmartAccountRepo

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isError
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch

import guard.BlockCipherState
import guard.CharShiftState
import app.reflect.IntHolder
import guard.KeyStreamState
import guard.MethodLookup
import guard.TableLookupState

import java.lang.reflect.Method

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The repository performs the save. The saved state handle is read once, while the properties
 * initialize, for the three values that init needs. Beyond those values, the instance holds only
 * the event channel and the mutable BiometricData that callers fill before calling
 * verifyBiometric.
 */
class SABmvVerifyingViewModel(
    private val repoSmartAccount: SmartAccountRepo,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Its fields are read inside the coroutine started by verifyBiometric, when the save call's
     * arguments are evaluated, not at the moment verifyBiometric is called.
     */
    val biometricData = BiometricData()

    /**
     * The default Channel constructor makes a rendezvous channel. Each send in handleSaveResult
     * suspends until a collector of events takes the value, so the sending coroutine waits while
     * nobody collects.
     */
    private val eventsChannel = Channel<Events>()
    /**
     * receiveAsFlow hands each event to exactly one collector. With several collectors, the events
     * are split among them rather than copied to each.
     */
    val events = eventsChannel.receiveAsFlow()

    /**
     * Read once at construction under a decoded key. When the handle holds no string for that key,
     * the FINGERS value is used, and it is later passed to the save call.
     */
    private val verificationType =
        savedStateHandle.get<String>(
            decodeStateKey(
                167 - View.resolveSizeAndState(0, 0, 0),
                charArrayOf(),
                (Process.myTid() shr 22) + 16,
                Color.blue(0) + 2,
                true
            ).intern()
        ) ?: VerificationType.FINGERS.value
    /**
     * Falls back to -1 when the key is absent, so the handler started from init receives -1
     * instead of failing.
     */
    private val resultCode = savedStateHandle.get<Int>(
        decodeStateKey(
            166 - (ViewConfiguration.getEdgeSlop() shr 16),
            charArrayOf(),
            KeyEvent.normalizeMetaState(0) + 10,
            8 - TextUtils.getCapsMode("", 0, 0),
            true
        ).intern()
    ) ?: -1
    /**
     * Uses the same -1 fallback. Its key is decoded with reverse set to false, so the decoded
     * characters keep their order after rotation.
     */
    private val responseCode = savedStateHandle.get<Int>(
        decodeStateKey(
            ExpandableListView.getPackedPositionGroup(0L) + 165,
            charArrayOf(),
            (Process.myPid() shr 22) + 12,
            signum(TypedValue.complexToFraction(0, 0f, 0f)) + 2,
            false
        ).intern()
    ) ?: -1

    /**
     * Kotlin runs property initializers and init blocks in declaration order. The codes are
     * therefore read only because this block stays below the three properties.
     */
    init {
        // responseCode is passed first and resultCode second, matching the handler's parameter
        // order rather than the order the properties are declared in.
        onBMVResponseReceived(responseCode, resultCode)
    }

    /**
     * Wraps both codes and this view model into OnBmvResponseReceivedBlock and starts it through
     * vmScopeLaunch. The returned Job is discarded by init, so nothing here waits for or cancels
     * the handler.
     */
    private fun onBMVResponseReceived(responseCode: Int, resultCode: Int): Job =
        vmScopeLaunch(OnBmvResponseReceivedBlock(responseCode, resultCode, this))

    /**
     * Returns at once. The save runs on Dispatchers.IO inside viewModelScope, so it is cancelled
     * with the view model. Repeated calls start independent saves.
     */
    fun verifyBiometric() {
        viewModelScope.launch(Dispatchers.IO) {
            // The ten strings follow the decoded first argument and the verification type: right
            // first to fifth, then left first to fifth. Reordering them would hand values to the
            // wrong repository parameters.
            handleSaveResult(
                repoSmartAccount.saveBiometricSmartAccount(
                    decodeSaveText(intArrayOf(), byteArrayOf(), false).intern(),
                    verificationType,
                    biometricData.rightFirst,
                    biometricData.rightSecond,
                    biometricData.rightThird,
                    biometricData.rightFourth,
                    biometricData.rightFifth,
                    biometricData.leftFirst,
                    biometricData.leftSecond,
                    biometricData.leftThird,
                    biometricData.leftFourth,
                    biometricData.leftFifth
                )
            )
        }
    }

    /**
     * Suspends because each channel send waits for a collector. It runs on the IO coroutine
     * started by verifyBiometric, and only the Success branch calls hideLoader itself.
     */
    private suspend fun handleSaveResult(result: Result<SASaveBiometricModel>) {
        when (result) {
            is Result.Success -> {
                hideLoader()
                val response = result.data
                // Logs a decoded prefix followed by the response's success flag.
                Timber.e(
                    "${decodeSaveText(intArrayOf(), byteArrayOf(), true).intern()}${response.response.isSuccessful()}"
                )
                // Branches are tried top to bottom and only the first match runs. A response
                // passing the success check is never tested against the error codes, and the
                // two-code check wins over the single-code checks.
                when {
                    // Biometric Save Success
                    response.response.isSuccessful() -> {
                        // Set Match Threshold
                        SmartAccountSession.matchThreshold = response.matchThreshold
                        // A null image is stored as an empty string, so session readers never see
                        // null here.
                        SmartAccountSession.cnicImageBase64 = response.imgBase64 ?: ""
                        // Both session values are written before this send, so whoever handles
                        // BIOVerificationSuccess can already read the new threshold and image.
                        eventsChannel.send(Events.BIOVerificationSuccess)
                    }

                    // Tests the response against two decoded codes in one call. A match ends the
                    // flow with ExitError, carrying a decoded title and the server message.
                    response.response.isError(
                        decodeSaveText(intArrayOf(), byteArrayOf(0, 1), true).intern(),
                        decodeSaveText(intArrayOf(), byteArrayOf(1, 1), true).intern()
                    ) -> {
                        // The title is decoded with null flags, so decodeSaveText skips its mixing
                        // pass and only slices, rotates, reverses and shifts.
                        eventsChannel.send(
                            Events.ExitError(decodeSaveText(intArrayOf(), null, true).intern(), response.message)
                        )
                    }

                    // This code is decoded with reverse set to false, unlike the other codes
                    // checked here.
                    response.response.isError(decodeSaveText(intArrayOf(), byteArrayOf(1, 0), false).intern()) -> {
                        // Retry gets the same decoded title as ExitError, so a collector can tell
                        // them apart only by the event type.
                        eventsChannel.send(
                            Events.Retry(decodeSaveText(intArrayOf(), null, true).intern(), response.message)
                        )
                    }

                    // A third decoded code leads to NavigateToMailingAddress. The server message
                    // is passed as its error, so the class's decoded default is not used.
                    response.response.isError(decodeSaveText(intArrayOf(), byteArrayOf(1, 1, 1), true).intern()) -> {
                        eventsChannel.send(Events.NavigateToMailingAddress(response.message))
                    }

                    else -> {
                        // Any other response goes to the generic error path with the server
                        // message.
                        sendErrorEvent(response.message)
                    }
                }
            }

            is Result.Error -> {
                // Failures arrive as Result.Error. The log uses the same decoded prefix as the
                // success log, followed by the error.
                Timber.e("${decodeSaveText(intArrayOf(), byteArrayOf(), true).intern()}${result.error}")
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Everything here is private and shared by all instances. Decoded values therefore depend only
     * on these constants and on the platform calls used as arguments.
     */
    companion object {
        /**
         * Passed as the second argument to the reflective per-character transform, for every
         * character of every state key.
         */
        private const val STATE_KEY_SEED = -1215772650
        /**
         * lookupName reads this array from index 4 - offset * 4 onward. Each byte is the
         * difference between consecutive name bytes.
         */
        private val lookupNameBytes = byteArrayOf()
        /**
         * decodeSaveText maps every entry of this array into a fresh table on each call, one
         * reflective call per entry, before slicing out one text.
         */
        private val saveTextTable = charArrayOf()
        /**
         * Holds the step bytes read by saveLookupName. Index 3 also gives the value from which the
         * lookup arguments are derived.
         */
        private val saveNameBytes = byteArrayOf()

        // Decodes the keys read from the saved state handle
        private fun decodeStateKey(
            base: Int,
            source: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
        ): String {
            // A new state object per call carries the index, the current source character and the
            // rotation. It is handed to the reflective step method, so it must not be shared
            // between calls.
            val state = CharShiftState()
            var chars = CharArray(length)
            state.index = 0
            // No statement in this loop increments state.index. The loop relies on the second
            // reflective call, which receives the state, to move the index forward.
            while (state.index < length) {
                state.current = source[state.index]
                // Adds base to each source code. The Char conversion keeps only the low 16 bits,
                // so base 167 with code 65535 gives 166.
                chars[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val encoded = chars[position]
                // The shifted character is replaced by the result of a static (Int, Int) method,
                // called with its code and STATE_KEY_SEED. A null receiver is how Method.invoke
                // calls a static method.
                chars[position] = unwrapCause {
                    // MethodLookup.resolve runs only when the cached lookup for this id returns
                    // null.
                    val method = MethodLookup.cached(590080652) ?: MethodLookup.resolve(
                        TextUtils.lastIndexOf("", '0') + 449,
                        6 - ExpandableListView.getPackedPositionType(0L),
                        (59490 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        -1656254702,
                        false,
                        lookupName(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, encoded.code, STATE_KEY_SEED) as Char
                }
                // Receives the same state object twice, and its result is discarded. Its effect on
                // the state is what advances the loop.
                unwrapCause {
                    val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                        508 - (KeyEvent.getMaxKeyCode() shr 16),
                        3 - Color.green(0),
                        (22441 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                        1554761600,
                        false,
                        lookupName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Rotates left by rotation places: chars abcde with length 5 and rotation 2 become
            // cdeab. A rotation of zero or less skips this step, and the rotation must not exceed
            // length or arraycopy throws.
            if (rotation > 0) {
                state.rotation = rotation
                // The copy is needed because both arraycopy calls write into chars while still
                // reading the original order.
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reads from the end into a new array. Like the first loop, this loop advances only
            // through the reflective call that receives the state.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    unwrapCause {
                        val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                            signum(TypedValue.complexToFraction(0, 0f, 0f)) + 508,
                            View.MeasureSpec.getMode(0) + 3,
                            (TextUtils.getOffsetAfter("", 0) + 22441).toChar(),
                            1554761600,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        // Builds the name of a reflectively resolved decoding method
        private fun lookupName(offset: Int, base: Int, half: Int): String {
            // Produces half * 2 + 1 bytes. With half 0 the first byte is returned at once and
            // lookupNameBytes is never read.
            val last = half * 2
            // offset 0 starts reading steps at index 4, and offset 1 starts at index 0.
            var position = 4 - offset * 4
            // The first byte is base + 98, and each later byte is the previous one minus the next
            // step. For example, a start of 100 with steps 3 and -2 gives 100, 97, 99.
            var value = base + 98
            val out = ByteArray(last + 1)
            var index = 0
            out[index] = value.toByte()
            if (index == last) {
                // ISO-8859-1 maps each byte to the character with the same unsigned value, so
                // negative bytes become characters 128 to 255.
                return String(out, Charsets.ISO_8859_1)
            }
            // The first step is read before the loop, and later steps only when another byte
            // follows, so exactly last steps are consumed.
            var delta = lookupNameBytes[position].toInt()
            while (true) {
                position++
                index++
                value -= delta
                out[index] = value.toByte()
                if (index == last) {
                    break
                }
                delta = lookupNameBytes[position].toInt()
            }
            return String(out, Charsets.ISO_8859_1)
        }

        // Decodes the texts used while saving the biometric data
        private fun decodeSaveText(ranges: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // IntHolder is the loop counter for every pass below. It is also what the reflective
            // step receives in the mixing pass.
            val state = IntHolder()
            // ranges needs at least four values: the start and length of the slice, then the final
            // character shift and the left rotation.
            val start = ranges[0]
            val length = ranges[1]
            val shift = ranges[2]
            val rotation = ranges[3]
            // Every entry of saveTextTable is decoded on each call, even though only length
            // entries from start are kept.
            val table = CharArray(saveTextTable.size) { position ->
                unwrapCause {
                    // The lookup arguments come from saveNameBytes[3]. first is its negation as a
                    // byte and second is first + 1, so a stored -1 gives 1 and 2.
                    val method = MethodLookup.cached(848394456) ?: run {
                        val first = (-saveNameBytes[3]).toByte()
                        val second = (first + 1).toByte()
                        MethodLookup.resolve(
                            -16777138 - Color.rgb(0, 0, 0),
                            6 - Color.alpha(0),
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 10755).toChar(),
                            -1929568954,
                            false,
                            saveLookupName(first.toInt(), second.toInt(), second.toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, saveTextTable[position].code) as Char
                }
            }
            var chars = CharArray(length)
            // start + length must lie within the table, otherwise arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length)
            // Null flags skip mixing entirely. Non-null flags need an entry per position: 1
            // selects one combining method, and any other value selects the other.
            if (flags != null) {
                val mixed = CharArray(length)
                state.value = 0
                // previous starts at the zero character and then holds the last mixed output. Each
                // character is thus combined with the already decoded one before it, chaining the
                // whole text.
                var previous = '\u0000'
                while (state.value < length) {
                    val position = state.value
                    val current = chars[state.value]
                    mixed[position] = if (flags[state.value].toInt() == 1) {
                        unwrapCause {
                            val method = MethodLookup.cached(-712647920) ?: run {
                                val first = (-saveNameBytes[3]).toByte()
                                val second = (first + 1).toByte()
                                MethodLookup.resolve(
                                    483 - TextUtils.indexOf("", '0', 0),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                                    (33511 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                    1810480782,
                                    false,
                                    saveLookupName(first.toInt(), second.toInt(), (second + 2).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        unwrapCause {
                            val method = MethodLookup.cached(2099920266) ?: MethodLookup.resolve(
                                72 - TextUtils.getTrimmedLength(""),
                                6 - signum(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                                ((ViewConfiguration.getTouchSlop() shr 8) + 18001).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Taken from mixed rather than chars, so the chain feeds on decoded output.
                    previous = mixed[state.value]
                    // This call, which receives the holder twice, is the only thing that advances
                    // state.value in this loop.
                    unwrapCause {
                        val method = MethodLookup.cached(541561906) ?: run {
                            val first = saveNameBytes[3]
                            val second = (-first).toByte()
                            MethodLookup.resolve(
                                461 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                                (View.getDefaultSize(0, 0) + 54379).toChar(),
                                -1641287252,
                                false,
                                saveLookupName(second.toInt(), (second + 1).toByte().toInt(), first.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                chars = mixed
            }
            // Applies the same left rotation as decodeStateKey. With length 6 and rotation 2,
            // split is 4: the first two characters land at indices 4 and 5 and the rest move to
            // the front.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // This reversal advances its counter directly, with no reflective step.
            if (reverse) {
                val reversed = CharArray(length)
                state.value = 0
                while (state.value < length) {
                    reversed[state.value] = chars[length - state.value - 1]
                    state.value++
                }
                chars = reversed
            }
            // Subtracts shift from every code after mixing, rotation and reversal. Because the
            // amount is equal for every position, running it after the reorderings gives the same
            // result as before them.
            if (shift > 0) {
                state.value = 0
                while (state.value < length) {
                    // Char minus Int wraps within 16 bits, so code 2 with shift 5 becomes 65533.
                    chars[state.value] = chars[state.value] - shift
                    state.value++
                }
            }
            return String(chars)
        }

        // Builds the name of a reflectively resolved decoding method
        private fun saveLookupName(start: Int, half: Int, seed: Int): String {
            // Works only for half of zero or less. The array has 1 - half * 2 slots and the loop
            // stops at index -(half * 2), so half -1 yields three bytes and half 0 yields one.
            val last = -(half * 2)
            // position is incremented before each byte is stored, so the first step read is at
            // start + 5.
            var position = start + 4
            // The first byte is 106 - seed * 2. Each later byte adds the negated step, so the
            // steps are effectively subtracted.
            var value = 106 - seed * 2
            val out = ByteArray(1 - half * 2)
            var index = 0
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += -saveNameBytes[position]
            }
        }
    }

    /**
     * Mutable holder with empty-string defaults. Data class equality compares all ten fields.
     */
    data class BiometricData(
        var leftSecond: String = "", // Left Second Thumb
        var leftThird: String = "", // Left Third Thumb
        var leftFourth: String = "", // Left Fourth Thumb
        var leftFifth: String = "", // Left Fifth Thumb
        var rightSecond: String = "", // Right Second Thumb
        var rightThird: String = "", // Right Third Thumb
        var rightFourth: String = "", // Right Fourth Thumb
        var rightFifth: String = "", // Right Fifth Thumb
        var leftFirst: String = "", // Left First Thumb
        var rightFirst: String = "", // Right First Thumb
    )

    /**
     * One-shot events sent through eventsChannel. When a caller leaves out the title or error, the
     * data classes decode it from their own companion data.
     */
    sealed class Events {
        data object BIOVerificationSuccess : Events()

        /**
         * The default title is evaluated each time an ExitError is built without one, so each such
         * construction reruns the whole decoder. handleSaveResult always passes a title.
         */
        data class ExitError(
            val title: String = decodeTitle(
                charArrayOf(),
                charArrayOf(),
                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 25710).toChar(),
                Process.myTid() shr 22,
                charArrayOf()
            ).intern(),
            val msg: String,
        ) : Events() {
            companion object {
                /**
                 * STREAM_SEED, INDEX_SEED and CHAR_SEED are each XORed with SEED_MASK and narrowed
                 * before mixing, so only their low bits reach the output.
                 */
                private const val STREAM_SEED = 4970463725918451325L
                private const val INDEX_SEED = -1873447299
                private const val CHAR_SEED = '\u20fb'
                private const val SEED_MASK = 0x44faa26c9055767dL
                /**
                 * Holds the step bytes for titleLookupName. Index 1 also gives the half argument
                 * for three of the lookups.
                 */
                private val titleNameBytes = byteArrayOf()

                // Decodes the default title with a key stream
                private fun decodeTitle(
                    key: CharArray,
                    input: CharArray,
                    keyMask: Char,
                    tableShift: Int,
                    table: CharArray,
                ): String {
                    // Holds the loop index and the output value that the reflective calls leave
                    // for the key update below.
                    val state = KeyStreamState()
                    // The key and table are copied so that the in-place updates below never change
                    // the caller's arrays.
                    val keyCopy = CharArray(key.size)
                    val tableCopy = CharArray(table.size)
                    System.arraycopy(key, 0, keyCopy, 0, key.size)
                    System.arraycopy(table, 0, tableCopy, 0, table.size)
                    // Before the loop, the first key entry is XORed with keyMask and the third
                    // table entry is raised by tableShift. The table therefore needs at least
                    // three entries.
                    keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
                    tableCopy[2] = tableCopy[2] + tableShift
                    val out = CharArray(input.size)
                    state.index = 0
                    // Each output character depends on key and table entries changed in earlier
                    // iterations, so the characters must be produced in order.
                    while (state.index < input.size) {
                        // Both indices come from reflective methods that read the state, and they
                        // must stay within tableCopy and keyCopy.
                        val tableIndex = unwrapCause {
                            val method = MethodLookup.cached(-616750766) ?: run {
                                val half = (titleNameBytes[1] + 1).toByte()
                                MethodLookup.resolve(
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 362,
                                    5 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (48927 - View.resolveSize(0, 0)).toChar(),
                                    1699824844,
                                    false,
                                    titleLookupName(half.toInt(), half.toInt(), half.toInt()),
                                    arrayOf<Class<*>>(Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state) as Int
                        }
                        val keyIndex = unwrapCause {
                            val method = MethodLookup.cached(-2127209001) ?: MethodLookup.resolve(
                                60 - Color.alpha(0),
                                5 - TextUtils.indexOf("", '0', 0),
                                (View.resolveSizeAndState(0, 0, 0) + 43249).toChar(),
                                1062811721,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                            (method as Method).invoke(null, state) as Int
                        }
                        // Reads keyCopy[index % 4], so the key needs at least four entries; index
                        // 6, for example, reads entry 2.
                        val product = keyCopy[state.index % 4].code * 32718
                        val tableChar = tableCopy[tableIndex]
                        // The return value is ignored. The call receives the state, the product
                        // and a table code, and acts on the state, whose output is read below.
                        unwrapCause {
                            val method = MethodLookup.cached(1900689338) ?: run {
                                val half = (titleNameBytes[1] + 1).toByte()
                                MethodLookup.resolve(
                                    View.MeasureSpec.getSize(0) + 374,
                                    6 - signum(AudioTrack.getMinVolume()),
                                    (AndroidCharacter.getMirror('0').code + 58928).toChar(),
                                    -819572188,
                                    false,
                                    titleLookupName(14, half.toInt(), half.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, product, tableChar.code)
                        }
                        val keyProduct = keyCopy[keyIndex].code * 32718
                        val keyTableChar = tableCopy[tableIndex]
                        // The table entry at keyIndex is overwritten with a char computed from the
                        // key product and the table character at tableIndex.
                        tableCopy[keyIndex] = unwrapCause {
                            val method = MethodLookup.cached(622277679) ?: run {
                                val half = (titleNameBytes[1] + 1).toByte()
                                MethodLookup.resolve(
                                    (KeyEvent.getMaxKeyCode() shr 16) + 448,
                                    6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 59492).toChar(),
                                    -1686416975,
                                    false,
                                    titleLookupName(13, half.toInt(), half.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, keyProduct, keyTableChar.code) as Char
                        }
                        // Stored before the XOR below, so the output uses the updated key entry.
                        keyCopy[keyIndex] = state.output
                        // Only the low 16 bits survive the final toInt().toChar(). Each result is
                        // therefore the input XOR the new key entry XOR one fixed 16-bit value
                        // derived from the three seeds.
                        val mixed = (input[state.index].code xor keyCopy[keyIndex].code).toLong() xor
                            (STREAM_SEED xor SEED_MASK) xor
                            (INDEX_SEED.toLong() xor SEED_MASK).toInt().toLong() xor
                            (CHAR_SEED.code.toLong() xor SEED_MASK).toInt().toChar().code.toLong()
                        out[state.index] = mixed.toInt().toChar()
                        state.index++
                    }
                    return String(out)
                }

                // Builds the name of a reflectively resolved decoding method
                private fun titleLookupName(offset: Int, half: Int, start: Int): String {
                    // Reads steps from start * 2 + 4 and adds them, starting from 122 - offset *
                    // 4. The output has 1 - half * 3 bytes, so half must be zero or less, and half
                    // 0 returns only the starting byte.
                    var position = start * 2 + 4
                    val last = -(half * 3)
                    var value = 122 - offset * 4
                    val out = ByteArray(1 - half * 3)
                    var index = 0
                    while (true) {
                        out[index] = value.toByte()
                        if (index == last) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        index++
                        value += titleNameBytes[position]
                        position++
                    }
                }
            }
        }

        /**
         * Follows the same default-title pattern as ExitError, but with a block decoder. The first
         * argument fixes how many decoded characters are kept.
         */
        data class Retry(
            val title: String = decodeRetryTitle(
                6 - signum(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                intArrayOf()
            ).intern(),
            val msg: String,
        ) : Events() {
            companion object {
                /**
                 * Each entry is mapped through a reflective single-int method before use. The
                 * rounds read up to schedule[17], so at least eighteen entries are needed.
                 */
                private val retryKeys = intArrayOf()
                /**
                 * Index 0 gives the arguments for the reflective lookups, and the later bytes are
                 * the steps read by retryLookupName.
                 */
                private val retryNameBytes = byteArrayOf()

                // Decodes the default title from encrypted blocks
                private fun decodeRetryTitle(length: Int, blocks: IntArray): String {
                    // Holds the loop index and the two 32-bit halves of the block in progress.
                    val state = BlockCipherState()
                    val block = CharArray(4)
                    // Each pair of ints becomes four 16-bit characters, twice the int count, so
                    // blocks must have an even size.
                    val out = CharArray(blocks.size * 2)
                    val decodedKeys = IntArray(retryKeys.size) { position ->
                        unwrapCause {
                            val method = MethodLookup.cached(-642622809) ?: run {
                                val first = (-retryNameBytes[0]).toByte()
                                val second = (first + 1).toByte()
                                MethodLookup.resolve(
                                    511 - signum(TypedValue.complexToFloat(0)),
                                    KeyEvent.getModifierMetaStateMask().toByte() + 4,
                                    (37198 - View.getDefaultSize(0, 0)).toChar(),
                                    1742618425,
                                    false,
                                    retryLookupName(first.toInt(), second.toInt(), second.toInt()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, retryKeys[position]) as Int
                        }
                    }
                    val keyCount = decodedKeys.size
                    val schedule = IntArray(keyCount)
                    // Builds the schedule source by mapping every retry key through the cached
                    // single-int method. The next line then copies keyCount of these values into
                    // schedule.
                    val scheduleSource = IntArray(retryKeys.size) { position ->
                        unwrapCause {
                            val method = MethodLookup.cached(-642622809) ?: run {
                                val first = (-retryNameBytes[0]).toByte()
                                val second = (first + 1).toByte()
                                MethodLookup.resolve(
                                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 512,
                                    2 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    (37198 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                    1742618425,
                                    false,
                                    retryLookupName(first.toInt(), second.toInt(), second.toInt()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, retryKeys[position]) as Int
                        }
                    }
                    System.arraycopy(scheduleSource, 0, schedule, 0, keyCount)
                    state.index = 0
                    while (state.index < blocks.size) {
                        // Two ints are split into four 16-bit characters and rejoined into halves.
                        // For example, 0x00010002 gives characters 1 and 2 and rebuilds to the
                        // same left half.
                        block[0] = (blocks[state.index] shr 16).toChar()
                        block[1] = blocks[state.index].toChar()
                        block[2] = (blocks[state.index + 1] shr 16).toChar()
                        block[3] = blocks[state.index + 1].toChar()
                        state.left = (block[0].code shl 16) + block[1].code
                        state.right = (block[2].code shl 16) + block[3].code
                        // Called on the schedule array before the rounds and again after each
                        // block. Its result is not used, so any effect is on the array itself.
                        BlockCipherState.permuteKeys(schedule)
                        // Sixteen Feistel-style rounds. Left is XORed with the round key and
                        // passed through roundFunction. A reflective method turns that value and
                        // the state into the new right half, while the old right half becomes
                        // left.
                        for (round in 0 until 16) {
                            state.left = state.left xor schedule[round]
                            val mixed = BlockCipherState.roundFunction(state.left)
                            val next = unwrapCause {
                                val method = MethodLookup.cached(1115630962) ?: run {
                                    val first = retryNameBytes[0]
                                    val second = (-first).toByte()
                                    MethodLookup.resolve(
                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 535,
                                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 3,
                                        (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(),
                                        -65845012,
                                        false,
                                        retryLookupName(second.toInt(), (second + 1).toByte().toInt(), first.toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java,
                                            Int::class.java,
                                            Any::class.java,
                                            Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, state, mixed, state, state) as Int
                            }
                            state.left = state.right
                            state.right = next
                        }
                        // After the rounds the halves are swapped back. Then right takes
                        // schedule[16] and left takes schedule[17].
                        val swapped = state.left
                        state.left = state.right
                        state.right = swapped
                        state.right = state.right xor schedule[16]
                        state.left = state.left xor schedule[17]
                        // ushr splits the halves without sign extension, so the high characters
                        // stay within 0 to 65535 before narrowing.
                        block[0] = (state.left ushr 16).toChar()
                        block[1] = state.left.toChar()
                        block[2] = (state.right ushr 16).toChar()
                        block[3] = state.right.toChar()
                        BlockCipherState.permuteKeys(schedule)
                        // Writes at index * 2, so ints 0-1 fill characters 0-3 and ints 2-3 fill
                        // characters 4-7. This lines up with the reads only when the index steps
                        // by two per block.
                        out[state.index * 2] = block[0]
                        out[state.index * 2 + 1] = block[1]
                        out[state.index * 2 + 2] = block[2]
                        out[state.index * 2 + 3] = block[3]
                        // This is the only step in the loop that advances state.index.
                        unwrapCause {
                            val method = MethodLookup.cached(-286704317) ?: MethodLookup.resolve(
                                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 25,
                                5 - TextUtils.lastIndexOf("", '0'),
                                (10248 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                1350916317,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, state, state)
                        }
                    }
                    // Only the first length characters are returned, dropping any trailing
                    // characters of the last block.
                    return String(out, 0, length)
                }

                // Builds the name of a reflectively resolved decoding method
                private fun retryLookupName(start: Int, half: Int, seed: Int): String {
                    // Builds half * 2 + 1 bytes starting from seed + 100, adding each step from
                    // retryNameBytes. position is incremented before each read, so the first step
                    // used is at start + 5.
                    var position = start + 4
                    var value = seed + 100
                    val last = half * 2
                    val out = ByteArray(last + 1)
                    var index = 0
                    while (true) {
                        out[index] = value.toByte()
                        if (index == last) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        position++
                        index++
                        value += retryNameBytes[position]
                    }
                }
            }
        }

        /**
         * The default error is decoded when the caller gives none. handleSaveResult always
         * supplies the server message instead.
         */
        data class NavigateToMailingAddress(
            val error: String = decodeError(
                byteArrayOf(),
                null,
                127 - TextUtils.indexOf("", "", 0),
                null
            ).intern(),
        ) : Events() {
            companion object {
                /**
                 * Passed to a reflective single-int method to obtain delta, which is subtracted
                 * from every decoded character.
                 */
                private const val ERROR_SEED = 2083945986
                /**
                 * Every entry is mapped through a reflective method on each call to form the
                 * lookup table.
                 */
                private val errorTable = charArrayOf()
                private val errorNameBytes = byteArrayOf()
                /**
                 * These two flags choose the index source in decodeError: bytes when the first is
                 * true, chars when only the second is, int codes otherwise.
                 */
                private val useByteIndices = true
                private val useCharIndices = true

                // Decodes the default error by looking up characters in a table
                private fun decodeError(indices: ByteArray, codes: IntArray?, offset: Int, chars: CharArray?): String {
                    // Keeps the length and index that the reflective step method reads and
                    // advances.
                    val state = TableLookupState()
                    val table = CharArray(errorTable.size) { position ->
                        unwrapCause {
                            val method = MethodLookup.cached(884647761) ?: MethodLookup.resolve(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 49,
                                6 - Color.blue(0),
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                            (method as Method).invoke(null, errorTable[position].code) as Char
                        }
                    }
                    val delta = unwrapCause {
                        val method = MethodLookup.cached(-527748713) ?: MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 536,
                            ExpandableListView.getPackedPositionChild(0L) + 4,
                            (1 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                            1592218633,
                            false,
                            errorLookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                        (method as Method).invoke(null, ERROR_SEED) as Int
                    }
                    // The byte path ignores codes and chars, so both may be null. The other paths
                    // use !! and throw NullPointerException when their array is null.
                    if (useByteIndices) {
                        state.length = indices.size
                        val out = CharArray(state.length)
                        state.index = 0
                        while (state.index < state.length) {
                            // Reads indices from last to first, so the output comes out reversed.
                            // offset is added to the signed byte, so with offset 127 a byte of -3
                            // reads table[124]. delta is then subtracted with 16-bit wraparound.
                            out[state.index] = table[indices[state.length - 1 - state.index] + offset] - delta
                            // Advances state.index; nothing else in this loop does.
                            unwrapCause {
                                val method = MethodLookup.cached(-986271398) ?: MethodLookup.resolve(
                                    296 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    6 - TextUtils.getOffsetBefore("", 0),
                                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                    2069550276,
                                    false,
                                    errorLookupName(0, 0, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                                (method as Method).invoke(null, state, state)
                            }
                        }
                        return String(out)
                    }
                    if (useCharIndices) {
                        state.length = chars!!.size
                        val out = CharArray(state.length)
                        state.index = 0
                        while (state.index < state.length) {
                            // Unlike the byte path, this path subtracts offset, so code 130 with
                            // offset 127 reads table[3].
                            out[state.index] = table[chars[state.length - 1 - state.index].code - offset] - delta
                            unwrapCause {
                                val method = MethodLookup.cached(-986271398) ?: MethodLookup.resolve(
                                    TextUtils.indexOf("", "", 0, 0) + 296,
                                    6 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    Color.blue(0).toChar(),
                                    2069550276,
                                    false,
                                    errorLookupName(0, 0, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                                (method as Method).invoke(null, state, state)
                            }
                        }
                        return String(out)
                    }
                    // The int-code path increments its index directly and needs no reflective
                    // step.
                    state.length = codes!!.size
                    val out = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        out[state.index] = table[codes[state.length - 1 - state.index] - offset] - delta
                        state.index++
                    }
                    return String(out)
                }

                // Builds the name of a reflectively resolved decoding method
                private fun errorLookupName(offset: Int, half: Int, seed: Int): String {
                    // Starts at seed * 4 + 112 and subtracts each step read from offset * 4 + 4
                    // onward. The array has 1 - half * 4 bytes, so with half 0 the single starting
                    // byte is returned without reading any step.
                    var value = seed * 4 + 112
                    val last = -(half * 4)
                    var position = offset * 4 + 4
                    val out = ByteArray(1 - half * 4)
                    var index = 0
                    while (true) {
                        out[index] = value.toByte()
                        if (index == last) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        val step = errorNameBytes[position]
                        index++
                        position++
                        value -= step
                    }
                }
            }
        }
    }
}

// Rethrows the cause of a failed reflective call, or the failure itself
private inline fun <T> unwrapCause(block: () -> T): T =
    try {
        // Being inline, the lambda's value flows straight out as T, so callers cast and use the
        // result directly.
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps an exception thrown by its target in InvocationTargetException, so
        // rethrowing the cause surfaces the original exception. A throwable without a cause is
        // rethrown as is.
        throw e.cause ?: e
    }

/**
 * Returns 1, 0 or -1. NaN fails both comparisons and yields -1, while -0f equals 0f and yields 0.
 */
private fun signum(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

/**
 * Applies the same rule to Double values. NaN again yields -1.
 */
private fun signum(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
