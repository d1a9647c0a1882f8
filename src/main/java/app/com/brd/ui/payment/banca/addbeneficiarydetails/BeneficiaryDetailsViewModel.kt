/*
 * Backs a screen where the user picks a next-of-kin relation and enters a receiver's name and NIC
 * before moving to a review step. On creation it reads the account, plan and policy objects from
 * the saved state, then loads the relation list from BancaRepo, publishing the names through
 * kinList and keeping the full records for lookup by selected position. The UI writes
 * receiverName, receiverNIC and selectedItemPosition, observes formIsValid, and calls
 * onContinueClick, which checks the selection, a name prefix and the account balance before
 * sending an error or a navigation event through one channel. Saved-state keys and message texts
 * are rebuilt at run time by companion helpers that walk encoded tables and call methods found
 * through ReflectionRegistry.
 */
package app.com.brd.ui.payment.banca.addbeneficiarydetails

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.bancamodels.NextOfKin
import app.com.brd.data.models.bancamodels.PlanDetails
import app.com.brd.data.models.bancamodels.VerifyPolicyPlan
import app.com.brd.data.repo.BancaRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method
import guard.DecodeState
import guard.ReflectionRegistry

/**
 * savedStateHandle is only read during construction to fill the three nullable properties below;
 * nothing is written back to it.
 */
class BeneficiaryDetailsViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * The repository is the BancaRepo object itself, resolved on first use, which happens inside
     * getNextOfKinList during init.
     */
    private val banca: BancaRepo by lazy { BancaRepo }
    /**
     * Null when the saved state has no entry under the rebuilt key; onContinueClick dereferences
     * it with !!, so it must be present by the time the balance check runs.
     */
    val accountInfo: AccountInfo? = savedStateHandle[
        decodeString(
            -14 - ExpandableListView.getPackedPositionType(0L),
            -452987048 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            (Color.red(0) - 116).toShort(),
            (-95 - PointF.length(0.0f, 0.0f).compareTo(0.0f)).toByte(),
            -1034043076 + View.resolveSize(0, 0),
        )
    ]
    /**
     * Passed unchanged into the navigation event; a missing entry only surfaces as a
     * NullPointerException from !! once continue reaches the navigation branch.
     */
    val planDetails: PlanDetails.Dt? = savedStateHandle[
        decodeString(
            -14 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            (ViewConfiguration.getLongPressTimeout() shr 16) - 452987038,
            (112 - Color.argb(0, 0, 0, 0)).toShort(),
            ((ViewConfiguration.getLongPressTimeout() shr 16) + 64).toByte(),
            -1034043062 - TextUtils.lastIndexOf("", '0', 0),
        )
    ]
    /**
     * Like planDetails, read once here and only unwrapped when the navigation event is built.
     */
    private val policyPlan: VerifyPolicyPlan? = savedStateHandle[
        decodeString(
            -15 - (ViewConfiguration.getLongPressTimeout() shr 16),
            -452987028 - TypedValue.complexToFloat(0).compareTo(0.0f),
            (13 - MotionEvent.axisFromString("")).toShort(),
            (-17 - Drawable.resolveOpacity(0, 0)).toByte(),
            AudioTrack.getMaxVolume().compareTo(0.0f) - 1034043062,
        )
    ]
    /**
     * Full relation records in repository order; selectedItemPosition indexes into this list, and
     * it lines up with kinList because both come from the same dataTable.
     */
    private val beneficiaryDetails = MutableLiveData<List<NextOfKin.Dt>>()
    /**
     * An empty string counts as not entered, both here and for receiverName, in formIsValid.
     */
    val receiverNIC = MutableStateFlow("")
    val receiverName = MutableStateFlow("")
    /**
     * A default Channel is rendezvous, so each send suspends until the UI collects it;
     * receiveAsFlow hands each event to a single collector, so an error or navigation is delivered
     * once, not replayed to later subscribers.
     */
    private val beneficiaryDetailsEventChannel = Channel<BeneficiaryDetailsEvents>()
    val beneficiaryDetailsEvent = beneficiaryDetailsEventChannel.receiveAsFlow()
    private val kinListData = MutableLiveData<List<String>>()
    val kinList: LiveData<List<String>> = kinListData
    /**
     * -1 marks no selection; formIsValid and onContinueClick both treat it that way.
     */
    val selectedItemPosition = MutableStateFlow(-1)
    /**
     * All three flows start with a value, so this emits at once; for example name "x", NIC "" and
     * position 2 gives false, and typing a NIC flips it to true.
     */
    val formIsValid = combine(receiverName, receiverNIC, selectedItemPosition) { name, nic, position ->
        name.isNotEmpty() && nic.isNotEmpty() && position != -1
    }

    /**
     * The request starts as soon as the ViewModel is built, so it runs once per instance rather
     * than once per screen recreation.
     */
    init { getNextOfKinList() }

    private fun getNextOfKinList() = vmScopeLaunch {
        // The loader is shown before the suspend call and hidden first in both result branches, so
        // it never stays up after a reply.
        showLoader()
        val resp = banca.getNextOfKinList()
        when (resp) {
            is Result.Error -> {
                hideLoader()
                beneficiaryDetailsEventChannel.send(BeneficiaryDetailsEvents.ErrorMessage(resp.error))
            }

            is Result.Success -> {
                hideLoader()
                with(resp.data) {
                    // Transport success is not enough: the response status is checked separately,
                    // and a refused response shows strReturnMessage, or an empty message when that
                    // is null.
                    if (response.isSuccessful()) run {
                        // Requires dataTable and every beneficiaryName to be non-null on a
                        // successful response; postValue lets the list update from whichever
                        // thread the coroutine resumes on.
                        kinListData.postValue(dataTable!!.map { it.beneficiaryName!! })
                    } else beneficiaryDetailsEventChannel.send(
                        BeneficiaryDetailsEvents.ErrorMessage(strReturnMessage ?: "")
                    )
                    // Runs after either branch, so the records are replaced even when the response
                    // status reports failure and kinList is left as it was.
                    beneficiaryDetails.value = this.dataTable
                }
            }
        }
    }

    /**
     * Every outcome of the screen's actions goes through these events: either a text to show or
     * everything the review screen needs.
     */
    sealed class BeneficiaryDetailsEvents {
        data class ErrorMessage(val msg: String) : BeneficiaryDetailsEvents()
        /**
         * All fields are non-null, so onContinueClick must unwrap the nullable saved-state values
         * before building it.
         */
        data class NavigateToReviewScreen(
            val relationDetails: NextOfKin.Dt,
            val cnic: String,
            val name: String,
            val accountInfo: AccountInfo,
            val planDetails: PlanDetails.Dt,
            val policyPlan: VerifyPolicyPlan
        ) : BeneficiaryDetailsEvents()
    }

    /**
     * Checks run in a fixed order: selection, name prefix, balance, then record lookup; the first
     * failing check sends its message and nothing after it runs.
     */
    fun onContinueClick() = vmScopeLaunch {
        if (selectedItemPosition.value == -1) {
            beneficiaryDetailsEventChannel.send(
                BeneficiaryDetailsEvents.ErrorMessage(
                    decodeContinueString(
                        23 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        55719111 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        ((ViewConfiguration.getTapTimeout() shr 16) + 36).toShort(),
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toByte(),
                        ExpandableListView.getPackedPositionType(0L) + 1682680139,
                    )
                )
            )
            return@vmScopeLaunch
        }
        // The prefix is rebuilt on every click; a name starting with it is refused in the outer
        // else branch before any balance check.
        val namePrefix = decodeContinueString(
            -3 - (ViewConfiguration.getScrollBarSize() shr 8),
            55719136 - TextUtils.indexOf("", "", 0, 0),
            (-52 - SystemClock.elapsedRealtime().compareTo(0L)).toShort(),
            (Process.myTid() shr 22).toByte(),
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1682680091,
        )
        if (!receiverName.value.startsWith(namePrefix)) {
            // The balance is converted to Double and compared against 7000; for example 6999.5 is
            // refused with a message, while exactly 7000 passes.
            if (accountInfo!!.balance.toDouble() < 7000.toDouble()) {
                beneficiaryDetailsEventChannel.send(
                    BeneficiaryDetailsEvents.ErrorMessage(
                        decodeContinueString(
                            KeyEvent.keyCodeFromString("") + 41,
                            55719164 - ExpandableListView.getPackedPositionType(0L),
                            (View.MeasureSpec.getMode(0) + 61).toShort(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte(),
                            1682680148 - Color.alpha(0),
                        )
                    )
                )
            } else {
                // When the records were never loaded, value is null and let sends nothing, so the
                // click produces no event.
                beneficiaryDetails.value?.get(selectedItemPosition.value)?.let {
                    beneficiaryDetailsEventChannel.send(
                        BeneficiaryDetailsEvents.NavigateToReviewScreen(
                            it,
                            receiverNIC.value,
                            receiverName.value,
                            accountInfo,
                            planDetails!!,
                            policyPlan!!
                        )
                    )
                }
            }
        } else {
            // Refusal for a receiver name that begins with the rebuilt prefix.
            beneficiaryDetailsEventChannel.send(
                BeneficiaryDetailsEvents.ErrorMessage(
                    decodeContinueString(
                        24 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 55719136,
                        (-16777334 - Color.rgb(0, 0, 0)).toShort(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toByte(),
                        MotionEvent.axisFromString("") + 1682680140,
                    )
                )
            )
        }
    }

    companion object {
        /**
         * Every use narrows the XOR result to Int or smaller, so only its low 32 bits affect any
         * result, and only its low 8 or 16 bits where the value becomes a Byte or Short.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

        // Keys and data of the strings read by the constructor
        private const val OFFSET_KEY = -1272093285
        /**
         * Second argument to the length helper; its XOR with XOR_KEY is also added to a length
         * read from the table.
         */
        private const val LENGTH_KEY = -1355977430
        /**
         * Passed with charSeed to the helper that supplies the first character.
         */
        private const val CHAR_KEY = -1836101098
        /**
         * When non-null, the byte table is used for both the length read and the character loop.
         */
        private val ENCODED_BYTES: ByteArray? = byteArrayOf()
        /**
         * Read only when ENCODED_BYTES is null.
         */
        private val ENCODED_SHORTS: ShortArray? = null
        /**
         * Step values consumed by decodeMethodName.
         */
        private val METHOD_NAME_BYTES: ByteArray? = byteArrayOf()

        // Keys and data of the strings used by onContinueClick
        private const val CONTINUE_OFFSET_KEY = 1400940123
        /**
         * Same roles as LENGTH_KEY and CHAR_KEY below it, but for the continue table.
         */
        private const val CONTINUE_LENGTH_KEY = -1355977417
        private const val CONTINUE_CHAR_KEY = 882457142
        /**
         * Non-null, so decodeContinueString takes its byte paths.
         */
        private val CONTINUE_ENCODED_BYTES: ByteArray? = byteArrayOf()
        private val CONTINUE_ENCODED_SHORTS: ShortArray? = null
        private val CONTINUE_METHOD_NAME_BYTES: ByteArray? = byteArrayOf()

        /**
         * Rebuilds a string from the encoded table. The helper methods are looked up through
         * [ReflectionRegistry]; a failing call is rethrown with its cause unwrapped.
         */
        private fun decodeString(lengthSeed: Int, offset: Int, delta: Short, mask: Byte, charSeed: Int): String {
            // DecodeState carries the read index, loop position and the previous and current
            // characters between this method and the reflective helper.
            val state = DecodeState()
            val builder = StringBuilder()
            // A static two-Int helper maps lengthSeed and LENGTH_KEY to the length; -1 means the
            // length is stored in the table, and any result of 0 or below yields an empty string.
            var length = try {
                // The cached lookup is tried first; resolve runs only when it returns null,
                // receiving the name from decodeMethodName and the parameter types listed.
                val method = ReflectionRegistry.cached(-1536757839)
                    ?: ReflectionRegistry.resolve(
                        TextUtils.lastIndexOf("", '0') + 185,
                        AndroidCharacter.getMirror('0').code - 42,
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        436898351,
                        false,
                        decodeMethodName(0, 1, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                    )
                (method as Method).invoke(null, lengthSeed, LENGTH_KEY) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps what the helper throws in InvocationTargetException, so the
                // cause is rethrown to surface the original error; a failure with no cause, such
                // as a bad cast, is rethrown as it is.
                throw e.cause ?: e
            }
            // fromBytes is also added to the start index set below.
            val fromBytes = if (length == -1) 1 else 0
            if (fromBytes != 0) {
                var bytes: ByteArray? = ENCODED_BYTES
                if (bytes != null) {
                    // Each byte is mapped through a static one-Int helper into a new array; the
                    // stored table is not changed.
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = try {
                            val method = ReflectionRegistry.cached(1027704143)
                                ?: ReflectionRegistry.resolve(
                                    344 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    6 - View.MeasureSpec.getSize(0),
                                    TextUtils.getTrimmedLength("").toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                                )
                            (method as Method).invoke(null, bytes[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                // With a byte table a helper turns offset and OFFSET_KEY into the entry's
                // position; the entry is XORed with the key's low byte, the transformed LENGTH_KEY
                // is added and the sum narrowed to a signed byte. The short table is read at
                // offset plus the transformed OFFSET_KEY and narrowed to a Short instead.
                length = if (bytes != null) {
                    val source = ENCODED_BYTES
                    val position = try {
                        val method = ReflectionRegistry.cached(-1536757839)
                            ?: ReflectionRegistry.resolve(
                                184 - Color.alpha(0),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                436898351,
                                false,
                                decodeMethodName(0, 1, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                            )
                        (method as Method).invoke(null, offset, OFFSET_KEY) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source!![position].toLong() xor XOR_KEY).toInt().toByte() +
                        (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((ENCODED_SHORTS!![offset + (OFFSET_KEY.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // The loop reads length - 1 entries downward from here; for example with length 3,
                // offset plus transformed OFFSET_KEY equal to 10 and fromBytes 0, it reads entry
                // 11 then entry 10.
                state.index = offset + length - 2 + (OFFSET_KEY.toLong() xor XOR_KEY).toInt() + fromBytes
                val target = try {
                    // Four-argument helper called with state, charSeed, CHAR_KEY and builder; it
                    // returns the builder, and the character appended next is taken from
                    // state.current after the call.
                    val method = ReflectionRegistry.cached(1851659315)
                        ?: ReflectionRegistry.resolve(
                            142 - (KeyEvent.getMaxKeyCode() shr 16),
                            PointF.length(0.0f, 0.0f).compareTo(0.0f) + 6,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 28755).toChar(),
                            -802000467,
                            false,
                            decodeMethodName(0, 0, 0),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            ),
                        )
                    (method as Method).invoke(null, state, charSeed, CHAR_KEY, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                // previous seeds the running sum that every later character builds on.
                state.previous = state.current
                var bytes: ByteArray? = ENCODED_BYTES
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                // The XOR copy is made only for a non-null ENCODED_BYTES, and its nullness picks
                // the table; the loop reads ENCODED_BYTES directly and XORs each entry itself.
                val useBytes = bytes != null
                state.position = 1
                // position starts at 1 because the helper's character is already in the builder.
                while (state.position < length) {
                    if (useBytes) {
                        val value = (ENCODED_BYTES!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each entry is a difference from the previous character: XOR with the
                        // key, add delta, narrow, XOR with mask, add to the previous code. If
                        // previous is 'A' (65) and the entry becomes 2 after these steps, the next
                        // character is 'C' (67).
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (ENCODED_SHORTS!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        // Narrowing to Short instead of Byte lets one step range over -32768 to
                        // 32767 before the mask.
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // intern returns the pooled instance, so equal results share one String; a length of 0
            // or below gives the empty string.
            return builder.toString().intern()
        }

        /** Same scheme as [decodeString], with the keys and table of the continue action. */
        private fun decodeContinueString(lengthSeed: Int, offset: Int, delta: Short, mask: Byte, charSeed: Int): String {
            // State and builder are fresh per call, so calls share only the constant tables.
            val state = DecodeState()
            val builder = StringBuilder()
            // Same length rule as decodeString: -1 reads the length from the continue table, 0 or
            // below gives an empty string.
            var length = try {
                val method = ReflectionRegistry.cached(-1536757839)
                    ?: ReflectionRegistry.resolve(
                        Process.getElapsedCpuTime().compareTo(0L) + 183,
                        TextUtils.getOffsetBefore("", 0) + 6,
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        436898351,
                        false,
                        decodeContinueMethodName(0, 1, -1),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                    )
                (method as Method).invoke(null, lengthSeed, CONTINUE_LENGTH_KEY) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // As above, fromBytes both selects the table read and shifts the start index by one.
            val fromBytes = if (length == -1) 1 else 0
            if (fromBytes != 0) {
                var bytes: ByteArray? = CONTINUE_ENCODED_BYTES
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = try {
                            val method = ReflectionRegistry.cached(1027704143)
                                ?: ReflectionRegistry.resolve(
                                    (ViewConfiguration.getTapTimeout() shr 16) + 344,
                                    SystemClock.elapsedRealtime().compareTo(0L) + 5,
                                    AudioTrack.getMinVolume().compareTo(0.0f).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                                )
                            (method as Method).invoke(null, bytes[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                // Position of the length entry comes from the helper with offset and
                // CONTINUE_OFFSET_KEY.
                length = if (bytes != null) {
                    val source = CONTINUE_ENCODED_BYTES
                    val position = try {
                        val method = ReflectionRegistry.cached(-1536757839)
                            ?: ReflectionRegistry.resolve(
                                184 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                6 - (ViewConfiguration.getTapTimeout() shr 16),
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                436898351,
                                false,
                                decodeContinueMethodName(0, 1, -1),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                            )
                        (method as Method).invoke(null, offset, CONTINUE_OFFSET_KEY) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source!![position].toLong() xor XOR_KEY).toInt().toByte() +
                        (CONTINUE_LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((CONTINUE_ENCODED_SHORTS!![offset + (CONTINUE_OFFSET_KEY.toLong() xor XOR_KEY).toInt()]
                        .toLong() xor XOR_KEY).toInt().toShort() +
                        (CONTINUE_LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Entries are read downward from this index, length - 1 of them.
                state.index = offset + length - 2 + (CONTINUE_OFFSET_KEY.toLong() xor XOR_KEY).toInt() + fromBytes
                val target = try {
                    // Same four-argument helper as decodeString, but with CONTINUE_CHAR_KEY and a
                    // name from decodeContinueMethodName.
                    val method = ReflectionRegistry.cached(1851659315)
                        ?: ReflectionRegistry.resolve(
                            View.resolveSize(0, 0) + 142,
                            5 - TextUtils.indexOf("", '0'),
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 28754).toChar(),
                            -802000467,
                            false,
                            decodeContinueMethodName(0, 0, -1),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            ),
                        )
                    (method as Method).invoke(null, state, charSeed, CONTINUE_CHAR_KEY, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes: ByteArray? = CONTINUE_ENCODED_BYTES
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Because CONTINUE_ENCODED_BYTES is non-null, the byte path below is taken.
                val useBytes = bytes != null
                state.position = 1
                while (state.position < length) {
                    if (useBytes) {
                        val value = (CONTINUE_ENCODED_BYTES!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (CONTINUE_ENCODED_SHORTS!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        // Each character is the previous one plus the transformed difference,
                        // exactly as in decodeString.
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // Interned like decodeString's results.
            return builder.toString().intern()
        }

        // Builds the name of a helper method looked up through ReflectionRegistry
        private fun decodeMethodName(b: Int, i: Int, i1: Int): String {
            // Each output byte after the first is the previous one minus a step read from source,
            // starting at index 4 - 2 * i1.
            var value = 110 - i * 2
            val source = METHOD_NAME_BYTES
            val last = b * 2
            var sourceIndex = 4 - i1 * 2
            // The result has 2 * b + 1 bytes; every call here passes b = 0, so it is a single
            // character.
            val out = ByteArray(last + 1)
            var step: Int
            var outIndex: Int
            // With no step table the first step is last itself and the first slot is filled inside
            // the loop.
            if (source == null) {
                step = last
                outIndex = 0
            } else {
                out[0] = value.toByte()
                outIndex = 1
                // With last 0 the single starting byte is the whole name and source is never read.
                if (last == 0) {
                    return String(out, Charsets.ISO_8859_1)
                }
                step = source[sourceIndex].toInt()
            }
            // Example with b = 1, i = 0 and steps 3 and 5: bytes run 110, 107, 102 and the loop
            // stops after slot 2.
            while (true) {
                value -= step
                sourceIndex++
                out[outIndex] = value.toByte()
                if (outIndex++ == last) {
                    break
                }
                step = source!![sourceIndex].toInt()
            }
            // ISO_8859_1 maps each byte to the char of the same code, so signed bytes become codes
            // 128 to 255.
            return String(out, Charsets.ISO_8859_1)
        }

        // Builds the name of a helper method used by decodeContinueString
        private fun decodeContinueMethodName(b: Int, s: Int, i: Int): String {
            // Unlike decodeMethodName, each step is added, and the first step read is at i + 5
            // because sourceIndex is pre-incremented.
            var value = 110 - s * 2
            var sourceIndex = i + 4
            // The result has 4 * b + 1 bytes; calls here pass b = 0, giving one character.
            val last = b * 4
            val source = CONTINUE_METHOD_NAME_BYTES
            val out = ByteArray(last + 1)
            // Without a step table the start value is raised by last instead.
            if (source == null) {
                value += last
            }
            var outIndex = 0
            while (true) {
                sourceIndex++
                out[outIndex] = value.toByte()
                // Returns once slot last is written, so with last 0 no step is read; with b = 1,
                // last is 4 and steps come from i + 5 through i + 8.
                if (outIndex == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += source!![sourceIndex]
                outIndex++
            }
        }
    }
}
