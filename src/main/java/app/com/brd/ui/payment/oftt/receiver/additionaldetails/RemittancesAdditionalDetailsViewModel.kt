/*
 * Collects three extra remittance details (relation, occupation and purpose) for a payment whose
 * earlier data comes from a RemitReviewPaymentModel held in saved state. On creation it loads the
 * three option lists from PaymentsRepoImpl into state flows. Callers write chosen indexes into the
 * public selected-position flows, isValid reports when all three are set, and onContinueClick
 * builds a new model from those picks and sends it as a navigation event through a channel. The
 * saved-state key and the error messages are built at runtime by the companion's two decodeChars
 * overloads, which assemble characters through methods looked up in MethodCache and invoked by
 * reflection.
 */
package app.com.brd.ui.payment.oftt.receiver.additionaldetails

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.payment.oftt.receiver.model.RemitReviewPaymentModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import decoder.IndexCursor
import decoder.MethodCache
import decoder.ShiftCursor
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.Job

class RemittancesAdditionalDetailsViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Created on first use, which is the getCocLovs call started from init.
     */
    private val repoPay by lazy { PaymentsRepoImpl() }

    /**
     * A default Channel() has no buffer, so send in onContinueClick suspends until a collector
     * takes the event.
     */
    private val _remitAdditionalDetailChannel =
        Channel<RemittanceAdditionalDetailEvent>()
    /**
     * With receiveAsFlow, each event goes to exactly one collector and is not replayed to later
     * ones.
     */
    val remitAdditionalDetailChannel =
        _remitAdditionalDetailChannel.receiveAsFlow()

    /**
     * Built during construction, so a missing entry in savedStateHandle fails the ViewModel's
     * creation through the !! below.
     */
    private val reviewModel : RemitReviewPaymentModel = run {
        // decodeChars returns its result through this one-slot array instead of a return value.
        val out = arrayOfNulls<Any>(1)
        decodeChars(
            ViewConfiguration.getTapTimeout() shr 16,
            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
            16 - (KeyEvent.getMaxKeyCode() shr 16),
            out
        )
        // The key string is produced by the four-argument decodeChars; the cast assumes it wrote a
        // String into out[0].
        savedStateHandle.get<RemitReviewPaymentModel>((out[0] as String).intern())!!
    }

    /**
     * Each list starts empty and is replaced wholesale by getCocLovs on success, never appended
     * to.
     */
    private val _relationList = MutableStateFlow<List<String>>(listOf())
    val relationList = _relationList.asStateFlow()

    private val _occupationList = MutableStateFlow<List<String>>(listOf())
    val occupationList = _occupationList.asStateFlow()

    private val _purposeList = MutableStateFlow<List<String>>(listOf())
    val purposeList = _purposeList.asStateFlow()

    /**
     * This block sits after the three list flows so they are initialised before getCocLovs can
     * write to them.
     */
    init {
        getCocLovs()
    }

    /**
     * A value of -1 means nothing is chosen; isValid and onContinueClick read these indexes
     * against the matching list flows.
     */
    val selectedRelationItemPosition = MutableStateFlow(-1)
    val selectedOccupationItemPosition = MutableStateFlow(-1)
    val selectedPurposeItemPosition = MutableStateFlow(-1)

    /**
     * Precondition: all three positions must be valid indexes into their current lists (isValid
     * true), or the lookups throw IndexOutOfBoundsException, for example on the initial -1.
     */
    fun onContinueClick(): Job = vmScopeLaunch {
        // The new model keeps the account fields from reviewModel and passes purpose, relation and
        // occupation in that order.
        _remitAdditionalDetailChannel.send(
            RemittanceAdditionalDetailEvent.NavigateToReviewPayment(
                RemitReviewPaymentModel(
                    reviewModel.selectAccountDataModel,
                    reviewModel.accountInfo,
                    _purposeList.value[selectedPurposeItemPosition.value],
                    _relationList.value[selectedRelationItemPosition.value],
                    _occupationList.value[selectedOccupationItemPosition.value]
                )
            )
        )
    }

    /**
     * Runs once from init; the Success branch fills the three list flows from separate tables of
     * the same dataset.
     */
    private fun getCocLovs(): Job =
        vmScopeLaunch {
            showLoader()
            when (val result = repoPay.getCocLovs()) {
                is Result.Error -> {
                    // On a repository error, the message text comes from the six-argument
                    // decodeChars with reverse set.
                    val out = arrayOfNulls<Any>(1)
                    decodeChars(
                        240 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        charArrayOf(),
                        Color.red(0) + 75,
                        41 - TextUtils.indexOf("", '0', 0, 0),
                        true,
                        out
                    )
                    sendErrorEvent((out[0] as String).intern())
                }
                is Result.Success -> {
                    // The loader is hidden as soon as any Success arrives, before the inner
                    // response status is checked.
                    hideLoader()
                    // The transport call can succeed while the response reports failure; only a
                    // successful response fills the lists.
                    if (result.data.response.isSuccessful()) {
                        val purposeList = ArrayList<String>()
                        val relations = ArrayList<String>()
                        // Occupations come from table, purposes from table1 and relations from
                        // table2. Any null table or description throws through the !! operators.
                        _occupationList.value =
                            arrayListOf(
                                *result.data.outdtDataset!!.table!!.map { it.occupationDesc!! }
                                    .toTypedArray()
                            )
                        // map is used only for its side effect of adding to purposeList; its
                        // result is discarded.
                        result.data.outdtDataset!!.table1!!.map {
                            purposeList.add(it.purposeDesc!!)
                        }
                        _purposeList.value = purposeList

                        // Each list is assigned once after it is built, so collectors see the
                        // complete list in a single emission.
                        result.data.outdtDataset!!.table2!!.map {
                            relations.add(it.relationDesc!!)
                        }
                        _relationList.value = relations
                    } else {
                        // A failed response status produces a separate error text, decoded with
                        // different arguments from the Error branch.
                        val out = arrayOfNulls<Any>(1)
                        decodeChars(
                            239 - TextUtils.indexOf("", '0', 0, 0),
                            charArrayOf(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 76,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 42,
                            true,
                            out
                        )
                        sendErrorEvent((out[0] as String).intern())
                    }
                }
            }

        }

    /**
     * The three StateFlows always hold a value, so combine emits immediately and again on every
     * change. It yields true only when all three indexes are 0 or more; for example (2, 0, -1)
     * gives false.
     */
    val isValid: Flow<Boolean> =
        combine(
            selectedRelationItemPosition,
            selectedOccupationItemPosition,
            selectedPurposeItemPosition
        ) { relation, occupation, purpose -> relation > -1 && occupation > -1 && purpose > -1 }

    /**
     * Sealed with a single subtype, so a when over events is exhaustive with one branch.
     */
    sealed class RemittanceAdditionalDetailEvent {
        data class NavigateToReviewPayment(
            val remitReviewPaymentModel: RemitReviewPaymentModel
        ) : RemittanceAdditionalDetailEvent()
    }

    companion object {
        /**
         * Byte table read by decodeString when it builds method names.
         */
        private val encodedData = byteArrayOf()

        /**
         * Byte table read by decodeShiftName and also indexed at [1] for seeds in decodeChars.
         */
        private val shiftNameBytes = byteArrayOf()

        /**
         * Characters read by the four-argument decodeChars starting at its offset argument.
         */
        private var symbolTable: CharArray = CharArray(0)

        /**
         * Passed unchanged on every call to the second reflected mapping in the four-argument
         * decodeChars.
         */
        private var debugStamp: Long = -8053002631697816059L

        /**
         * Passed with each shifted character to the reflected method in the six-argument
         * decodeChars.
         */
        private val charKey: Int = -1215772481

        // Builds the name of a decoding method from the encoded byte table.
        private fun decodeString(sizeSeed: Int, valueSeed: Short, indexSeed: Short): String {
            // The output length is derived as 1 - 4 * sizeSeed, so sizeSeed 0 gives 1 byte and -1
            // gives 5. The start value is 109 - 2 * valueSeed.
            var index = 3 - indexSeed * 4
            var value = 109 - valueSeed * 2
            val size = 1 - sizeSeed * 4
            val bytes = ByteArray(size)
            var count = 0
            // The loop writes the current value, checks the length, and only then steps the value
            // by subtracting encodedData at the advanced index, so the last byte never reads the
            // table.
            while (true) {
                bytes[count] = value.toByte()
                count++
                index++
                if (count == size) return String(bytes, Charsets.ISO_8859_1)
                value += -encodedData[index]
            }
        }

        /**
         * Builds last + 1 bytes, where last is 3 * sizeSeed; sizeSeed 2 gives 7 bytes. The first
         * value is valueSeed + 98, and later values add successive shiftNameBytes entries.
         */
        private fun decodeShiftName(valueSeed: Int, sizeSeed: Short, indexSeed: Short): String {
            var value = valueSeed + 98
            var index = indexSeed + 4
            val last = sizeSeed * 3
            val bytes = ByteArray(last + 1)
            var count = 0
            while (true) {
                // Because index is advanced before use, the first table read is at indexSeed + 5.
                index++
                bytes[count] = value.toByte()
                val nextCount = count + 1
                // The count is compared before increment, so the bytes at positions 0 through last
                // are all written.
                if (count == last) return String(bytes, Charsets.ISO_8859_1)
                value += shiftNameBytes[index]
                count = nextCount
            }
        }

        // Shifts, maps through reflectively resolved methods, rotates and optionally reverses the characters.
        private fun decodeChars(offset: Int, source: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            // The cursor object carries the loop index and the rotation amount, and it is handed
            // to the reflected methods.
            val cursor = ShiftCursor()
            var chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = source[cursor.index]
                // Each source character is shifted by offset before being mapped.
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val shifted = chars[position]
                val charValue = try {
                    // The method is fetched from MethodCache by id and resolved with a name from
                    // decodeShiftName only when the lookup yields null.
                    var method = MethodCache.lookup(590080652)
                    if (method == null) {
                        val seed = shiftNameBytes[1]
                        val negated = (-seed).toByte()
                        method = MethodCache.resolve(
                            447 - TextUtils.lastIndexOf("", '0'),
                            5 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (59491 - Color.green(0)).toChar(),
                            -1656254702,
                            false,
                            decodeShiftName(negated.toInt(), (negated - 1).toByte().toShort(), seed.toShort()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, shifted.code, charKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException; rethrowing
                    // its cause surfaces the invoked method's own exception.
                    throw e.cause ?: e
                }
                chars[position] = charValue
                // The loop never increments cursor.index itself; it relies on this reflected call,
                // which receives the cursor, to move it on.
                try {
                    var method = MethodCache.lookup(-490233314)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val seed = shiftNameBytes[1]
                        val next = (seed + 1).toByte()
                        method = MethodCache.resolve(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 508,
                            3 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            (22441 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            1554761600,
                            false,
                            decodeShiftName(next.toInt(), next.toShort(), seed.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This step rotates left by the rotation amount: with length 5 and rotation 2, "abcde"
            // becomes "cdeab". A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                cursor.rotation = rotation
                // A copy is needed because both arraycopy calls write into chars while reading the
                // original order.
                val cs2: CharArray = CharArray(length)
                System.arraycopy(chars, 0, cs2, 0, length)
                System.arraycopy(cs2, 0, chars, length - cursor.rotation, cursor.rotation)
                System.arraycopy(cs2, cursor.rotation, chars, 0, length - cursor.rotation)
            }
            // Reversing fills a new array from the end of chars, so index 0 receives the last
            // character.
            if (reverse) {
                val reversed: CharArray = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    try {
                        // As in the first loop, advancing cursor.index depends on this reflected
                        // call.
                        var method = MethodCache.lookup(-490233314)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val seed = shiftNameBytes[1]
                            val next = (seed + 1).toByte()
                            method = MethodCache.resolve(
                                508 - View.getDefaultSize(0, 0),
                                3 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (22441 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                                1554761600,
                                false,
                                decodeShiftName(next.toInt(), next.toShort(), seed.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        // Maps each entry of the symbol table through reflectively resolved methods and keys it with debugStamp.
        private fun decodeChars(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // This overload works in two passes: it first maps every symbolTable entry to a Long,
            // then narrows each Long to a Char.
            val cursor = IndexCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // Reads symbolTable at offset + position, so offset + length must not exceed the
                // table size.
                val encoded = symbolTable[offset + position]
                val mapped = try {
                    // The first reflected method maps the character code to a Long.
                    var method = MethodCache.lookup(-723015336)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodCache.resolve(
                            112 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            6 - Gravity.getAbsoluteGravity(0, 0),
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            1787546822,
                            false,
                            decodeString(0, 2, 0),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second reflected method combines the mapped value with the position,
                // debugStamp and the key character's code.
                val decoded = try {
                    var method = MethodCache.lookup(-1106379734)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodCache.resolve(
                            536 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            (android.os.Process.myPid() shr 22) + 3,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            6396340,
                            false,
                            decodeString(0, 1, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mapped, position.toLong(), debugStamp, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decoded
                try {
                    // This reflected call is what moves cursor.index forward; without it the loop
                    // would not end.
                    var method = MethodCache.lookup(-1087935850)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodCache.resolve(
                            414 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 10,
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            21696264,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    // This uses the same advancing method id as the first pass, again as the only
                    // thing that moves the index.
                    var method = MethodCache.lookup(-1087935850)
                    if (method == null) {
                        method = MethodCache.resolve(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 414,
                            Color.green(0) + 10,
                            View.MeasureSpec.getMode(0).toChar(),
                            21696264,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

    }

}
