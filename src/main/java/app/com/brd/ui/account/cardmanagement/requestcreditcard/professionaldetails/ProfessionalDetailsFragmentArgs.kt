/*
 * Holds a single ApiDataModel passed as a navigation argument, and moves it into and out of a
 * Bundle or a SavedStateHandle under one string key. The key, the fallback error texts and the
 * toString wrapper are not written as literals; each is rebuilt at call time by decodeString or
 * decodeDeltaString from the companion's tables and fixed arguments, then interned. Both decoders
 * call helper methods found through MethodLookup, fetching each by a numeric id and loading it
 * only when none is cached. Writing goes through toBundle or toSavedStateHandle, and reading goes
 * back through fromBundle or fromSavedStateHandle, which reject a missing key or a null value.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.professionaldetails

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.account.cardmanagement.requestcreditcard.ApiDataModel
import reflect.CharDecodeState
import reflect.DeltaDecodeState
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Equality, hashing and the NavArgs conversions all depend on the single data property, so two
 * instances holding equal models are interchangeable.
 */
data class ProfessionalDetailsFragmentArgs(
    val `data`: ApiDataModel
) : NavArgs {
    /**
     * Picks the Bundle method from the runtime type of ApiDataModel rather than from the value: a
     * Parcelable model is stored with putParcelable, a Serializable one with putSerializable, and
     * any other type throws before anything is stored.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model class implementing both interfaces is always
        // written as Parcelable; fromBundle reads either form back with the same key.
        if (Parcelable::class.java.isAssignableFrom(ApiDataModel::class.java)) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // The key is interned, so equal decoded keys share one String instance; the same key
            // must come out here and in fromBundle, or the value written here could never be found
            // again.
            result.putParcelable(decodeString(charArrayOf(), 5 - zoomControlsTimeout.sign,
                (89 - TextUtils.indexOf("", "", 0, 0)).toByte()).intern(), this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApiDataModel::class.java)) {
            val complexToFloat = TypedValue.complexToFloat(0)
            result.putSerializable(decodeString(charArrayOf(),
                4 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                (89 - View.MeasureSpec.getMode(0)).toByte()).intern(), (this.data as Serializable))
        } else {
            // The message is the model's class name followed by a decoded suffix, and the Bundle
            // built so far is discarded.
            throw UnsupportedOperationException(ApiDataModel::class.java.name +
                    decodeString(charArrayOf(), 62 - View.MeasureSpec.getSize(0),
                        (98 - TextUtils.getCapsMode("", 0, 0)).toByte()).intern())
        }
        return result
    }

    /**
     * Mirrors toBundle but stores into a new SavedStateHandle through set, with the same
     * Parcelable-then-Serializable order and the same UnsupportedOperationException for any other
     * model type.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ApiDataModel::class.java)) {
            // This key must decode to the same text that fromSavedStateHandle checks with contains
            // and reads with get.
            result.set(decodeString(charArrayOf(), 4 - (ViewConfiguration.getTapTimeout() shr 16),
                (89 - (ViewConfiguration.getTouchSlop() shr 8)).toByte()).intern(), this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApiDataModel::class.java)) {
            result.set(decodeString(charArrayOf(), TextUtils.getOffsetAfter("", 0) + 4,
                (89 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte()).intern(), (this.data as Serializable))
        } else {
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            throw UnsupportedOperationException(ApiDataModel::class.java.name +
                    decodeString(
                        charArrayOf(), packedPositionForGroup.sign + 62,
                        (98 - TextUtils.getCapsMode("", 0, 0)).toByte()
                    ).intern()
            )
        }
        return result
    }

    /**
     * Builds a decoded prefix, then the model's own toString, then a decoded suffix; the suffix
     * comes from one encoded character while the prefix is passed an empty array.
     */
    override fun toString(): String {
        val uptimeMillis = SystemClock.uptimeMillis()
        return (decodeString(
            charArrayOf(), uptimeMillis.sign + 36, (92 - Color.alpha(0)).toByte()).intern() + data
                + decodeString(charArrayOf('\u3612'),
                1 - (ViewConfiguration.getLongPressTimeout() shr 16),
                (Color.argb(0, 0, 0, 0) + 95).toByte()).intern())
    }

    /**
     * Uses only the model's hash, which matches equals below, where only data is compared.
     */
    override fun hashCode(): Int {
        return data.hashCode()
    }

    /**
     * Identity is checked first as a shortcut; any object that is not a
     * ProfessionalDetailsFragmentArgs is unequal, and otherwise the result is the equality of the
     * two models.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfessionalDetailsFragmentArgs) return false
        if (data != other.data) return false
        return true
    }

    companion object {
        /**
         * Each masked value is XORed with this constant as a Long and then cut down to Int, Short
         * or Byte, so only the low bits of the mask matter for each width.
         */
        private const val DELTA_MASK = 0x2b0eaabdaf2d6d33L

        /**
         * Byte steps that lookupName adds between the characters it builds; it is read only when
         * lookupName is asked for more than one character.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        /**
         * Substitution table for decodeString; every entry is passed through a reflective helper
         * before use, and the pair indices are row * tableWidth + column within it.
         */
        private val charTable: CharArray? = charArrayOf()

        /**
         * Run through the same helper as the table entries, and the result's code becomes
         * tableWidth in decodeString.
         */
        private val tableKey: Char = '\u0cf0'

        /**
         * Byte steps that deltaLookupName subtracts between the characters it builds; it is read
         * only when more than one character is requested.
         */
        private val deltaNameBytes: ByteArray? = byteArrayOf()

        /**
         * Masked 16-bit deltas that decodeDeltaString reads instead of deltaBytes when deltaBytes
         * is null.
         */
        private val deltaShorts: ShortArray? = null

        /**
         * Masked 8-bit deltas and length entries for decodeDeltaString; whether it is null decides
         * between the byte and short paths.
         */
        private val deltaBytes: ByteArray? = byteArrayOf()

        /**
         * Stored masked; decodeDeltaString XORs it with DELTA_MASK to get the offset added to the
         * start position.
         */
        private val deltaPosition: Int = -1478129075

        /**
         * Length adjustment that decodeDeltaString uses both raw, through a helper, and unmasked,
         * as an addend to a table entry.
         */
        private val deltaOffset: Int = -1355977466

        /**
         * Passed unchanged as the second key argument to the helper that produces the first
         * decoded character.
         */
        private val deltaSeed: Int = 955218666

        /**
         * Restores the arguments from a Bundle, failing with IllegalArgumentException when the key
         * is absent or maps to null, and with UnsupportedOperationException when ApiDataModel is
         * neither Parcelable nor Serializable.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfessionalDetailsFragmentArgs {
            // A Parcelable model is unparceled through the Bundle's class loader, which must be
            // set before the get call below or the app's model class might not be found.
            bundle.classLoader = ProfessionalDetailsFragmentArgs::class.java.classLoader
            // Assigned on one path only; every other path throws, so data is definitely set before
            // the null check.
            val data: ApiDataModel?
            if (bundle.containsKey(decodeDeltaString(
                    TextUtils.lastIndexOf("", '0') - 53,
                    View.MeasureSpec.getMode(0) - 147384190,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toShort(),
                    (Color.rgb(0, 0, 0) + 16777341).toByte(),
                    TextUtils.indexOf("", "") + 1748887691
                ).intern())
            ) {
                // A type check rather than a value check: either interface is accepted here,
                // because bundle.get returns whatever was stored, and the result is simply cast to
                // ApiDataModel?.
                if (Parcelable::class.java.isAssignableFrom(ApiDataModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApiDataModel::class.java)
                ) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    // The decoded key here must equal the one tested with containsKey above; the
                    // cast is to a nullable type, so a stored null passes through to the check
                    // below.
                    data = bundle.get(decodeDeltaString(
                        View.MeasureSpec.getSize(0) - 54,
                        packedPositionForGroup.sign - 147384190,
                        (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toShort(),
                        (KeyEvent.keyCodeFromString("") + 125).toByte(),
                        (android.os.Process.myPid() shr 22) + 1748887691
                    ).intern()) as ApiDataModel?
                } else {
                    // Reached only when the key exists but the model type can be neither parceled
                    // nor serialized.
                    throw UnsupportedOperationException(ApiDataModel::class.java.name + decodeDeltaString(
                        -54 - Color.red(0),
                        -147384186 - Color.blue(0),
                        (android.os.Process.myPid() shr 22).toShort(),
                        (-82 - TextUtils.indexOf("", "", 0)).toByte(),
                        View.getDefaultSize(0, 0) + 1748887623
                    ).intern())
                }
                // A key that is present but maps to null is rejected, which is why
                // ProfessionalDetailsFragmentArgs can hold a non-null ApiDataModel.
                if (data == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    throw IllegalArgumentException(decodeDeltaString(
                        -55 - ImageFormat.getBitsPerPixel(0),
                        -147384124 - (ViewConfiguration.getEdgeSlop() shr 16),
                        (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
                        (-121 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toByte(),
                        1748887656 - View.combineMeasuredStates(0, 0)
                    ).intern())
                }
            } else {
                // Thrown when the Bundle has no entry for the decoded key at all.
                throw IllegalArgumentException(decodeDeltaString(
                    -54 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    -147384058 - KeyEvent.keyCodeFromString(""),
                    ExpandableListView.getPackedPositionType(0L).toShort(),
                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 83).toByte(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 1748887673
                ).intern())
            }
            // The earlier throws leave data non-null here, so it smart-casts to ApiDataModel.
            return ProfessionalDetailsFragmentArgs(data)
        }

        /**
         * SavedStateHandle counterpart of fromBundle, with the same three failures; no class
         * loader step is needed because the handle returns values it already holds.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfessionalDetailsFragmentArgs {
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // As in fromBundle, only the read path assigns this; the other branches throw.
            val data: ApiDataModel?
            if (savedStateHandle.contains(decodeDeltaString(
                    -55 - TextUtils.indexOf("", '0', 0, 0),
                    -147384189 + packedPositionForChild.sign,
                    packedPositionForGroup.sign.toShort(),
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 125).toByte(),
                    1748887691 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                ).intern())
            ) {
                // The type must implement Parcelable or Serializable to be read, the same rule
                // toSavedStateHandle applies when writing.
                if (Parcelable::class.java.isAssignableFrom(ApiDataModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApiDataModel::class.java)
                ) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    // get returns null both for a stored null and for a type mismatch, and either
                    // case ends in the IllegalArgumentException below.
                    data = savedStateHandle.get<ApiDataModel>(decodeDeltaString(
                        TextUtils.getOffsetAfter("", 0) - 54,
                        -147384190 - (ViewConfiguration.getTapTimeout() shr 16),
                        (ExpandableListView.getPackedPositionChild(0L) + 1).toShort(),
                        (124 - MotionEvent.axisFromString("")).toByte(),
                        (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) +
                                1748887690
                    ).intern())
                } else {
                    // The message is ApiDataModel's class name followed by a decoded suffix.
                    throw UnsupportedOperationException(ApiDataModel::class.java.name + decodeDeltaString(
                        View.resolveSize(0, 0) - 54,
                        -147384187 - TextUtils.lastIndexOf("", '0'),
                        View.getDefaultSize(0, 0).toShort(),
                        (Color.alpha(0) - 82).toByte(),
                        1748887623 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    ).intern())
                }
                // Rejects a present key whose value is null.
                if (data == null) {
                    val packedPositionForFirstGroup = ExpandableListView.getPackedPositionForGroup(0)
                    throw IllegalArgumentException(decodeDeltaString(
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) - 54,
                        -147383981 - packedPositionForFirstGroup.sign,
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toShort(),
                        (-125 - View.resolveSize(0, 0)).toByte(),
                        ExpandableListView.getPackedPositionGroup(0L) + 1748887656
                    ).intern())
                }
            } else {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                // Raised when contains reports no entry for the decoded key.
                throw IllegalArgumentException(decodeDeltaString(
                    -53 - elapsedCpuTime.sign,
                    -147384059 - KeyEvent.getModifierMetaStateMask().toByte(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 84).toByte(),
                    1748887673 - View.resolveSizeAndState(0, 0, 0)
                ).intern())
            }
            // Reached only with a non-null model, because every failing path has already thrown.
            return ProfessionalDetailsFragmentArgs(data)
        }

        // Decodes a string encoded as character pairs looked up in a substitution table;
        // the helper methods are resolved reflectively by id.
        private fun decodeString(encoded: CharArray, length: Int, key: Byte): String {
            // Holds the current pair index, the two characters and their row and column positions
            // between steps; the reflective helpers receive this object and communicate through
            // it.
            val state = CharDecodeState()
            var table = charTable
            // A fresh decoded copy of the table is built on every call; charTable itself is never
            // modified.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    decodedTable[index] = try {
                        // The helper is taken from the cache by id when present; MethodLookup.load
                        // runs only when getCached returns null.
                        var method = MethodLookup.getCached(1367257159)
                        if (method == null) {
                            method = MethodLookup.load(
                                Color.rgb(0, 0, 0) + 16777536,
                                KeyEvent.getDeadChar(0, 0) + 6,
                                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 3213).toChar(),
                                -283978279, false, lookupName(-1, 1, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's own exception in
                        // InvocationTargetException, so the cause is rethrown to surface the real
                        // error; any other failure is rethrown as it is.
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            // The same Int-to-Char helper as the table transform is applied to tableKey, and its
            // code becomes the row width for every index below.
            val tableWidth = try {
                var method = MethodLookup.getCached(1367257159)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    method = MethodLookup.load(
                        320 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        5 - ExpandableListView.getPackedPositionChild(0L),
                        (3214 - elapsedRealtime.sign).toChar(),
                        -283978279, false, lookupName(-1, 1, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                ((method as Method).invoke(null, tableKey.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With an odd length the last character has no partner, so it is decoded on its own by
            // subtracting key, and only the even-length prefix is treated as pairs; for example
            // length 5 gives pairEnd 4 and decodes index 4 alone.
            val result = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (encoded[pairEnd].code - key).toChar()
            } else {
                pairEnd = length
            }
            // A length under 2 skips pair decoding, leaving only the single odd character, if any,
            // before the final XOR.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // Two identical characters are not looked up in the table; each is just
                    // shifted down by key.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - key).toChar()
                        result[state.index + 1] = (state.second.code - key).toChar()
                    } else {
                        // A helper takes the state and the width and returns a column, which is
                        // compared with state.secondColumn to choose one of the three cases below.
                        val column = try {
                            var method = MethodLookup.getCached(-171403031)
                            if (method == null) {
                                method = MethodLookup.load(
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 112,
                                    TextUtils.getOffsetAfter("", 0) + 6,
                                    (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                    1269103991, false, lookupName(-1, 3, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, state, state, tableWidth, state, state, tableWidth, state, state,
                                tableWidth, state, state, tableWidth, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the helper's column equals the second column, another helper
                        // supplies the table index for the first character, while the second is
                        // read straight from its row and column.
                        if (column == state.secondColumn) {
                            val shiftedIndex = try {
                                var method = MethodLookup.getCached(-269196218)
                                if (method == null) {
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    method = MethodLookup.load(
                                        302 - TextUtils.indexOf("", "", 0, 0),
                                        5 - TextUtils.indexOf("", '0', 0, 0),
                                        (17107 - (if (currentThreadTimeMillis < -1L) -1
                                        else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                                        1368916440, false, lookupName(-1, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, tableWidth, tableWidth, state, state, tableWidth,
                                    tableWidth, state, tableWidth, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Indices are row-major: with width 5, row 2 and column 3 give 2 * 5 +
                            // 3 = 13.
                            val secondIndex = state.secondRow * tableWidth + state.secondColumn
                            result[state.index] = table!![shiftedIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Both characters share a row, so each moves one column left with
                            // wrap-around; adding width - 1 before the modulo keeps the value
                            // non-negative, so with width 5 column 0 becomes 4 and column 3
                            // becomes 2.
                            state.firstColumn = (state.firstColumn + tableWidth - 1) % tableWidth
                            state.secondColumn = (state.secondColumn + tableWidth - 1) % tableWidth
                            val firstIndex = state.firstRow * tableWidth + state.firstColumn
                            val secondIndex = state.secondRow * tableWidth + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // The pair is on different rows and columns, so the columns are
                            // swapped: each character keeps its own row and takes the other's
                            // column.
                            val firstIndex = state.firstRow * tableWidth + state.secondColumn
                            val secondIndex = state.secondRow * tableWidth + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // Every output character, whether paired, alone or from the same-pair shortcut, is
            // finally XORed with 0x359a; for example 0x0041 becomes 0x35db, and applying the XOR
            // twice restores the input.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Decodes a string whose characters are stored as running deltas in a masked table.
        private fun decodeDeltaString(lengthCode: Int, start: Int, offset: Short, mask: Byte, seed: Int): String {
            // Carries the read position, the running count and the previous and current characters
            // across the loop; a helper fills in the first character.
            val state = DeltaDecodeState()
            val builder = StringBuilder()
            val lengthOffset = deltaOffset
            // The length comes from a helper applied to lengthCode and the raw deltaOffset; only
            // the value -1 sends the code to read the length from a table instead.
            var length = try {
                var method = MethodLookup.getCached(-1536757839)
                if (method == null) {
                    method = MethodLookup.load(
                        184 - KeyEvent.normalizeMetaState(0),
                        6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        TextUtils.indexOf("", "", 0).toChar(),
                        436898351, false, deltaLookupName(0, -1, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, lengthCode, lengthOffset) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // fromTable is 1 or 0 and is later added to the start position, so a length read from
            // the table shifts the read position by one.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                // Each byte goes through a reflective Int-to-Byte helper into a new array; the
                // result is used only to decide whether the byte table exists.
                var table = deltaBytes
                if (table != null) {
                    val decodedTable = ByteArray(table.size)
                    for (index in table.indices) {
                        decodedTable[index] = try {
                            var method = MethodLookup.getCached(1027704143)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = MethodLookup.load(
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 344,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                    -2094145327, false, "", arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, table[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decodedTable
                }
                // With a byte table, the helper that produced the length is reused on start and
                // the raw deltaPosition to pick the entry index; without one, the index is start
                // plus the unmasked deltaPosition in deltaShorts.
                if (table != null) {
                    val rawTable = deltaBytes
                    val position = deltaPosition
                    // Any helper exception is unwrapped the same way as in the other reflective
                    // calls.
                    val tableIndex = try {
                        var method = MethodLookup.getCached(-1536757839)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val elapsedRealtimeAgain = SystemClock.elapsedRealtime()
                            method = MethodLookup.load(
                                184 - TextUtils.getTrimmedLength(""),
                                elapsedRealtime.sign + 5,
                                (1 - elapsedRealtimeAgain.sign).toChar(),
                                436898351, false, deltaLookupName(0, -1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, start, position) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored entry is unmasked to a byte, the unmasked deltaOffset is added,
                    // and the sum is cut back to a byte, so the length here lies between -128 and
                    // 127.
                    length = ((rawTable!![tableIndex].toLong() xor DELTA_MASK).toInt().toByte() +
                            (deltaOffset.toLong() xor DELTA_MASK).toInt()).toByte().toInt()
                } else {
                    // Same computation in 16 bits: the entry and the offset are unmasked, added
                    // and cut to a short.
                    length = ((deltaShorts!![start + (deltaPosition.toLong() xor DELTA_MASK).toInt()].toLong()
                            xor DELTA_MASK).toInt().toShort() +
                            (deltaOffset.toLong() xor DELTA_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0) {
                // Deltas are read backwards, so reading starts at the last entry of this string:
                // start plus length - 2, the unmasked deltaPosition and the table flag.
                state.position = start + length - 2 + (deltaPosition.toLong() xor DELTA_MASK).toInt() + fromTable
                val seedKey = deltaSeed
                // This helper receives the state, the caller's seed, deltaSeed and the builder,
                // and returns the builder, to which state.current is then appended as the first
                // character.
                val appended = try {
                    var method = MethodLookup.getCached(1851659315)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodLookup.load(
                            142 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 6,
                            (28755 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            -802000467, false, deltaLookupName(0, -1, 1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, seed, seedKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // Each later character is built from the one before it, so the first must be
                // stored as previous before the loop.
                state.previous = state.current
                // Unmasking into a copy only tells whether deltaBytes is null; the loop below
                // reads deltaBytes directly and unmasks each entry itself.
                var table = deltaBytes
                if (table != null) {
                    val decodedTable = ByteArray(table.size)
                    for (index in table.indices) {
                        decodedTable[index] = (table[index].toLong() xor DELTA_MASK).toInt().toByte()
                    }
                    table = decodedTable
                }
                // Chooses 8-bit or 16-bit deltas once for the whole string.
                val useBytes = if (table != null) 1 else 0
                state.count = 1
                // Appends length - 1 further characters, so the output has exactly length
                // characters; count starts at 1 because the first came from the helper.
                while (state.count < length) {
                    if (useBytes == 0) {
                        // Each delta is unmasked, offset added and truncated, then XORed with mask
                        // before being added to the previous character; for example previous 'A'
                        // (65), value + offset 3 and mask 1 give 65 + (3 xor 1) = 67, 'C'.
                        val value = (deltaShorts!![state.position--].toLong() xor DELTA_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Same step with 8-bit entries; position is decremented after the read,
                        // walking toward the start of the table.
                        val value = (deltaBytes!![state.position--].toLong() xor DELTA_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Returns only the characters appended; nothing is cached, so each call decodes again.
            return builder.toString()
        }

        // Builds the name of a reflectively resolved helper method for decodeString.
        private fun lookupName(base: Byte, offset: Int, count: Int): String {
            // Produces count * 3 + 1 characters: the first is 120 - offset, and each later one
            // adds the next byte of nameBytes, starting at index base + 5.
            val last = count * 3
            var value = 120 - offset
            val bytes = nameBytes
            var position = base + 4
            val result = ByteArray(last + 1)
            var index = -1
            // If nameBytes is null the starting value is raised by last instead, so a call with
            // count zero never touches the table.
            if (bytes == null) {
                value = last + value
            }
            // The exit test sits between writing a character and reading the next step, so the
            // final character is written without reading past it.
            while (true) {
                index++
                result[index] = value.toByte()
                position++
                if (index == last) break
                // Bytes are added as signed values and the sum is stored with toByte, so it wraps
                // modulo 256.
                value += bytes!![position]
            }
            // Each byte is masked with 0xff, so negative bytes become characters 128 to 255 rather
            // than negative codes.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }

        // Builds the name of a reflectively resolved helper method for decodeDeltaString.
        private fun deltaLookupName(base: Byte, offset: Int, count: Short): String {
            // Builds base * 3 + 1 characters, starting from count * 2 + 108 and subtracting each
            // later step of deltaLookupName's table, the reverse of lookupName's addition.
            val last = base * 3
            var position = offset + 4
            var value = count * 2 + 108
            val bytes = deltaNameBytes
            val result = ByteArray(last + 1)
            var index = 0
            // A null table lowers the starting value by last; with base zero that changes nothing
            // and the table is never read.
            if (bytes == null) {
                value += -last
            }
            // Writes first and tests the end second, so exactly last + 1 characters are written
            // and the table is read only between them.
            while (true) {
                result[index] = value.toByte()
                position++
                if (index == last) break
                // index advances only after the end test, so it stays in range of result.
                index++
                value += -bytes!![position]
            }
            // Converts the bytes as unsigned values, as lookupName does, giving character codes
            // from 0 to 255.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
