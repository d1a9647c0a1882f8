/*
 * Holds the single StaffLoanNavModel argument for the staff-loan pay screen and converts it to and
 * from a Bundle or a SavedStateHandle under the NavArgs contract. Every key and error message is
 * produced at run time by a companion decoder: the instance methods use decodeTable and the
 * companion factories use decodeKeyed. Each decoder writes its string into a one-element out
 * array, which the caller casts and interns. Both decoders read companion state that initTable
 * fills from the companion's init block, and both call helper methods looked up through
 * MethodRegistry and invoked by reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.pay

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.billsandpayments.domain.models.StaffLoanNavModel
import reflection.CharCursor
import reflection.MethodRegistry
import reflection.StringCipher
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The model is non-null by type, and both factories throw before construction if the stored value
 * is absent or null, so an instance never wraps a missing model.
 */
data class StaffLoanPayFragmentArgs(
    val model: StaffLoanNavModel
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Storage is chosen by the model's runtime type. Parcelable is tested first, so a type
        // implementing both interfaces is written with putParcelable, and putSerializable is used
        // only otherwise.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
            // decodeTable returns nothing and reports only through out[0]; the cast below assumes
            // it left a String there.
            val keyOut = arrayOfNulls<Any>(1)
            decodeTable(byteArrayOf(), null, (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127, null, keyOut)
            // intern() returns the canonical instance of the decoded key, so repeated conversions
            // share one String object for it.
            result.putParcelable((keyOut[0] as String).intern(), this.model as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeTable(byteArrayOf(), null, 127 - (ViewConfiguration.getPressedStateDuration() shr 16), null, keyOut)
            result.putSerializable((keyOut[0] as String).intern(), this.model as Serializable)
        } else {
            // A model type that is neither Parcelable nor Serializable cannot go into a Bundle, so
            // the method fails with an UnsupportedOperationException whose message is the class
            // name followed by a decoded suffix.
            val suffixOut = arrayOfNulls<Any>(1)
            decodeTable(byteArrayOf(), null, Color.alpha(0) + 127, null, suffixOut)
            throw UnsupportedOperationException(StaffLoanNavModel::class.java.name +
                    (suffixOut[0] as String).intern())
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle with SavedStateHandle.set, using the same
        // Parcelable-before-Serializable order and the same failure for other types.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeTable(byteArrayOf(), null, 127 - TextUtils.getCapsMode("", 0, 0), null, keyOut)
            result.set((keyOut[0] as String).intern(), this.model as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeTable(byteArrayOf(), null, TextUtils.indexOf("", '0') + 128, null, keyOut)
            result.set((keyOut[0] as String).intern(), this.model as Serializable)
        } else {
            val suffixOut = arrayOfNulls<Any>(1)
            decodeTable(byteArrayOf(), null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), null, suffixOut)
            throw UnsupportedOperationException(StaffLoanNavModel::class.java.name +
                    (suffixOut[0] as String).intern())
        }
        return result
    }

    override fun toString(): String {
        val model = this.model
        val prefixOut = arrayOfNulls<Any>(1)
        decodeTable(byteArrayOf(), null, 127 - (Process.myTid() shr 22), null, prefixOut)
        // The text is built as a decoded prefix, then the model's own toString, then a decoded
        // suffix; only the suffix call passes a non-empty byte array.
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(model)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeTable(byteArrayOf(-98), null, 127 - (ViewConfiguration.getEdgeSlop() shr 16), null, suffixOut)
        return builder.append((suffixOut[0] as String).intern()).toString()
    }

    override fun hashCode(): Int {
        // Delegates entirely to model, matching equals below, which compares only model; keeping
        // the two in step is what the hashCode contract requires.
        var result = this.model.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Identity shortcut first, then a type check that also rejects null, then model equality.
        if (this === other) return true
        if (other !is StaffLoanPayFragmentArgs) return false
        if (this.model != other.model) return false
        return true
    }

    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * Character table read by decodeTable. initTable assigns it, and decodeTable maps a local
         * copy, so this field is not rewritten there.
         */
        private var charTable: CharArray? = null
        /**
         * Passed through a reflected Int-to-Int call to produce the value subtracted from every
         * output character in decodeTable.
         */
        private var tableKey: Int = 0
        /**
         * Together with useByteInput, selects decodeTable's input array: bytes are tried first,
         * then chars, and ints only when both flags are false.
         */
        private var useCharInput = false
        private var useByteInput = false

        private val companionNameBytes: ByteArray = byteArrayOf()
        /**
         * XORed with a fixed constant before StringCipher.decrypt, and also passed unchanged as
         * the third argument of each per-character call in decodeKeyed.
         */
        private var cipherKey: Long = 2511398925745919651L

        init {
            // Runs when the companion is initialised, so the table, key and flags are set before
            // any conversion, toString or factory call can reach decodeTable.
            initTable()
        }

        /**
         * Sets both input flags to true, so decodeTable takes its byte branch and returns before
         * reaching the char or int branches while these values stand.
         */
        internal fun initTable() {
            charTable = charArrayOf()
            tableKey = 2083946428
            useCharInput = true
            useByteInput = true
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): StaffLoanPayFragmentArgs {
            // Setting the class loader to the one that loaded this class lets the bundle unmarshal
            // the app's own model class when the value is read.
            bundle.classLoader = StaffLoanPayFragmentArgs::class.java
                    .classLoader
            val __model : StaffLoanNavModel?
            val length = PointF.length(0.0f, 0.0f)
            val containsOut = arrayOfNulls<Any>(1)
            decodeKeyed((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1, charArrayOf(), containsOut)
            // A missing key and a present-but-null value are both rejected with
            // IllegalArgumentException, each with a message decoded from a different selector.
            if (bundle.containsKey((containsOut[0] as String).intern())) {
                // Either interface is accepted, because Bundle.get returns the stored object
                // whichever put method wrote it; the result is cast to the nullable model type.
                if (Parcelable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)
                    || Serializable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
                    val keyOut = arrayOfNulls<Any>(1)
                    decodeKeyed((ViewConfiguration.getScrollBarSize() shr 8) + 1, charArrayOf(), keyOut)
                    __model = bundle.get((keyOut[0] as String).intern()) as StaffLoanNavModel?
                } else {
                    val suffixOut = arrayOfNulls<Any>(1)
                    decodeKeyed(1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf(), suffixOut)
                    throw UnsupportedOperationException(StaffLoanNavModel::class.java.name +
                        (suffixOut[0] as String).intern())
                }
                if (__model == null) {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeKeyed(1 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf(), messageOut)
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                }
            } else {
                val messageOut = arrayOfNulls<Any>(1)
                decodeKeyed(1 - TextUtils.getOffsetAfter("", 0), charArrayOf(), messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            return StaffLoanPayFragmentArgs(__model)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StaffLoanPayFragmentArgs {
            val __model : StaffLoanNavModel?
            val containsOut = arrayOfNulls<Any>(1)
            decodeKeyed((Process.myTid() shr 22) + 1, charArrayOf(), containsOut)
            if (savedStateHandle.contains((containsOut[0] as String).intern())) {
                // The type check is done before reading here, and throws the same
                // UnsupportedOperationException form as the other conversions.
                if (!Parcelable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)
                    && !Serializable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
                    val suffixOut = arrayOfNulls<Any>(1)
                    decodeKeyed(KeyEvent.normalizeMetaState(0) + 1, charArrayOf(), suffixOut)
                    throw UnsupportedOperationException(StaffLoanNavModel::class.java.name +
                        (suffixOut[0] as String).intern())
                }
                val keyOut = arrayOfNulls<Any>(1)
                decodeKeyed(-16777215 - Color.rgb(0, 0, 0), charArrayOf(), keyOut)
                // An absent key was already sent to the else branch by contains, so a null here
                // means a null was stored, and each failure gets its own message.
                __model = savedStateHandle.get<StaffLoanNavModel?>((keyOut[0] as String).intern())
                if (__model == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeKeyed(if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1,
                        charArrayOf(), messageOut)
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                }
            } else {
                val messageOut = arrayOfNulls<Any>(1)
                decodeKeyed(-MotionEvent.axisFromString(""), charArrayOf(), messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            return StaffLoanPayFragmentArgs(__model)
        }

        // Decodes a string by reading table characters in reverse input order and removing the transformed key.
        private fun decodeTable(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            val cursor = CharCursor()
            // The table is transformed into a fresh array on every call, one reflected Int-to-Char
            // call per character. Only the local variable is replaced, so each call starts again
            // from the original charTable.
            var table = charTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        // MethodRegistry.find is consulted first by a numeric id, and
                        // MethodRegistry.load is used only when find returns null.
                        var method = MethodRegistry.find(884647761)
                        if (method == null) {
                            method = MethodRegistry.load(48 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    (-1 - Process.getGidForName("")).toChar(), -1965636913, false, "",
                                    arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invocation wraps exceptions thrown by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception, and the caught one is thrown when there is no cause.
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                }
                table = mapped
            }
            // The key is computed once per decode from tableKey and then subtracted from every
            // output character code.
            val key = try {
                val args = arrayOf<Any?>(tableKey)
                var method = MethodRegistry.find(-527748713)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    method = MethodRegistry.load(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 535,
                            TextUtils.getTrimmedLength("") + 3,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                            1592218633, false, methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Each branch dereferences its own input array with !!, so the caller must pass a
            // non-null array for whichever branch the flags select. The other arrays may be null,
            // as in the calls above that pass null chars.
            if (useByteInput) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Output is filled front to back from input read back to front: with three
                    // bytes, result[0] comes from bytes[2] and result[2] from bytes[0]. Bytes are
                    // signed, so offset is added to each one before it indexes the table.
                    result[cursor.index] =
                            (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    // This loop has no increment of its own. cursor.index changes only through the
                    // reflected call that receives the cursor, and the loop ends when it reaches
                    // cursor.length.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodRegistry.find(-986271398)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val length = PointF.length(0.0f, 0.0f)
                            method = MethodRegistry.load(
                                    297 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 6,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                    2069550276, false, methodName(0, 1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            if (useCharInput) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Char input indexes the table by char code minus offset, the opposite sign
                    // from the byte branch. It advances through the same reflected call as the
                    // byte branch.
                    result[cursor.index] =
                            (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodRegistry.find(-986271398)
                        if (method == null) {
                            method = MethodRegistry.load(View.resolveSizeAndState(0, 0, 0) + 296,
                                    View.resolveSizeAndState(0, 0, 0) + 6,
                                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                                    2069550276, false, methodName(0, 1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Fallback when both flags are false: ints are read in reverse, offset is subtracted
            // from each, and the index is advanced directly here.
            cursor.length = ints!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                cursor.index++
            }
            out[0] = String(result)
        }

        // Decrypts the characters with the cipher key and drops the four leading seed characters.
        private fun decodeKeyed(length: Int, chars: CharArray, out: Array<Any?>) {
            val state = StringCipher()
            // decrypt receives cipherKey XOR a fixed constant, the chars, and the selector passed
            // by the caller; its result array is then edited in place.
            val decoded = StringCipher.decrypt(cipherKey xor 0xDA446EC43D8E9A58uL.toLong(), chars, length)
            state.position = 4
            // From index 4 onward, each character is XORed with one of the first four, chosen by
            // position % 4, so index 5 pairs with index 1 and index 6 with index 2. That value,
            // its distance from index 4 and cipherKey go to a reflected Long-Long-Long-to-Char
            // call, whose result replaces the character.
            while (state.position < decoded.size) {
                state.offset = state.position - 4
                // position is captured before the reflected calls so the write lands in the slot
                // that was read, even though state is handed to another call afterwards.
                val position = state.position
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val step = state.offset.toLong()
                val key = cipherKey
                val charValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = step
                    args[0] = mixed
                    var method = MethodRegistry.find(-212998403)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodRegistry.load(
                                107 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                                ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 53785).toChar(),
                                1294041955, false, companionMethodName(-1, 0, 0),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                // The loop has no increment of its own. state is passed to this second reflected
                // call, and the loop ends only when state.position reaches decoded.size.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodRegistry.find(1863778244)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodRegistry.load(View.resolveSize(0, 0) + 60,
                                7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                (43249 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                -780494246, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // If decrypt yields fewer than four characters, the start index exceeds the array and
            // the String constructor throws an IndexOutOfBoundsException.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a reflective method name from the name bytes.
        private fun methodName(i: Int, b: Int, b1: Int): String {
            var value = b * 4 + 112
            val source = nameBytes
            // index starts at 3 - 3*b1 and is incremented before each read, so the first source
            // byte read is at 4 - 3*b1. Each later output byte adds that source byte to the
            // running value.
            var index = 3 - b1 * 3
            // The output length is 1 - 2*i. With i = 0, as in both calls above, the loop writes
            // result[0], finds next equal to size, and returns before any source byte is read.
            val size = 1 - i * 2
            val result = ByteArray(size)
            var count: Int
            if (source == null) {
                value += size
                count = 0
            } else {
                count = 0
            }
            while (true) {
                val next = count + 1
                result[count] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                    // bytes round-trip one-to-one into the name.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += source[index]
                count = next
            }
        }

        // Builds a reflective method name from the companion's name bytes.
        private fun companionMethodName(b: Int, s: Int, i: Int): String {
            val last = i * 4
            var index = b + 4
            val source = companionNameBytes
            var value = 67 - s * 3
            // The result has i*4 + 1 bytes. With i = 0, as called from decodeKeyed, the first pass
            // writes result[0] and returns because count equals last.
            val result = ByteArray(last + 1)
            var count: Int
            if (source == null) {
                value = -value + last
                count = 0
            } else {
                count = 0
            }
            while (true) {
                result[count] = value.toByte()
                index++
                val next = count + 1
                if (count == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next source byte. index starts
                // at b + 4 and is advanced before each read.
                value = -source[index] + value
                count = next
            }
        }
    }
}
