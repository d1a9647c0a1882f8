/*
 * Builds the NavDirections objects for four global navigation actions, each pairing a fixed action
 * id from R with a Bundle of arguments. Callers use the public factory methods in the outer
 * companion, which return private data classes typed only as NavDirections. When a Bundle or a
 * toString result is requested, each class rebuilds its argument keys and text fragments at
 * runtime through its own companion's decode, which writes the result into a one-element array.
 * Each decode calls static methods that MethodLookup.find resolves by a numeric id; when find
 * returns null, MethodLookup.load is called with computed arguments. Calls made through
 * Method.invoke unwrap InvocationTargetException so the original exception reaches the caller.
 */
package app.com.brd

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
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
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import app.com.brd.ui.components.pin.PINModel
import com.veldarex.shared.components.datepicker.DateOption
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.DeltaState
import reflect.GridState
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Navigation action specifiers
 *
 */
class OutsideActivityNavigationDirections private constructor() {
    /**
     * Carries the PINModel for the global PIN action; as a data class its equals, hashCode and
     * copy depend on pinModel alone, while toString is overridden below.
     */
    private data class ActionGlobalPinFragment(
        val pinModel: PINModel
    ) : NavDirections {
        /**
         * The getter builds a new Bundle on every read, so each access decodes the key again and
         * stores the current pinModel; nothing is kept between reads.
         */
        override val arguments: Bundle get() {
            val result : Bundle = Bundle()
            // Parcelable is tested before Serializable, so a model class that implements both is
            // written with putParcelable and never reaches the second branch.
            if (Parcelable::class.java.isAssignableFrom(PINModel::class.java)) {
                val key = arrayOfNulls<Any>(1)
                // decode stores its result in key[0] instead of returning it, so the cast on the
                // next line depends on decode having filled that slot.
                decode((ViewConfiguration.getScrollBarSize() shr 8) + 1, charArrayOf(), key)
                // intern returns the canonical String instance for the decoded key, so repeated
                // reads share one object instead of holding a new copy each time.
                result.putParcelable((key[0] as String).intern(), this.pinModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PINModel::class.java)) {
                val key = arrayOfNulls<Any>(1)
                // Color.alpha(0) is 0, so this call passes a start of 1.
                decode(Color.alpha(0) + 1, charArrayOf(), key)
                result.putSerializable((key[0] as String).intern(), this.pinModel as Serializable)
            } else {
                // Reached when PINModel implements neither interface; no Bundle is returned and
                // navigation with this direction fails at the moment arguments is read.
                val message = arrayOfNulls<Any>(1)
                decode(Color.green(0) + 1, charArrayOf(), message)
                // The message is the model's class name followed by decoded text, which lets the
                // exception name the type that could not be stored.
                throw UnsupportedOperationException(PINModel::class.java.name +
                        (message[0] as String).intern())
            }
            return result
        }


        /**
         * The action id is a constant from R, so equal instances always report the same
         * destination action.
         */
        @IdRes
        override val actionId: Int = R.id.action_global_pinFragment

        /**
         * The result is a decoded prefix, then pinModel through its own toString, then a decoded
         * suffix; each fragment is rebuilt on every call.
         */
        override fun toString(): String {
            val prefix = arrayOfNulls<Any>(1)
            decode(1 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf(), prefix)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val suffix = arrayOfNulls<Any>(1)
            // elapsedRealtimeNanos counts from boot, so it is normally positive and the sign test
            // yields a start of 1; the branches for zero and negative give 0 and -1.
            decode(if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1, charArrayOf(), suffix)
            return StringBuilder((prefix[0] as String).intern()).append(pinModel)
                .append((suffix[0] as String).intern()).toString()
        }

        /**
         * Shared by every instance of the class: the name table read by methodName and the seed
         * used by decode.
         */
        private companion object {
            private val nameTable: ByteArray? = byteArrayOf()
            /**
             * The seed is used twice: XORed with a fixed 64-bit constant before permute, and
             * passed unchanged as the third argument of the per-character method.
             */
            private val seed: Long = 8040706766908406669L

            // Rebuilds an obfuscated string and stores it in out[0].
            private fun decode(start: Int, chars: CharArray, out: Array<Any?>) {
                // state carries position and offset; the loop reads them, and the reflective call
                // at the end of each pass receives the same object twice.
                val state = CharPermuter()
                // permute returns the working array; its first four entries serve only as a key
                // and are cut off when the result string is built.
                val decoded = CharPermuter.permute(seed xor 0xda446ec43d8e9a58uL.toLong(), chars, start)
                // Starting at index 4 skips the key region, so every decoded character has a key
                // entry at position % 4 to combine with.
                state.position = 4
                while (state.position < decoded.size) {
                    // offset is the character's index in the final string, for example 0 for
                    // position 4 and 5 for position 9.
                    state.offset = state.position - 4
                    val position = state.position
                    // Each character is XORed with one of the four key entries in turn, so
                    // position 9 uses decoded[1] and position 10 uses decoded[2].
                    val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                    val offset = state.offset.toLong()
                    val value: Char
                    try {
                        // The method is found by id first; only a null result triggers load, whose
                        // arguments are built from platform calls and a name from methodName.
                        var method = MethodLookup.find(-212998403)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.load(
                                106 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                ImageFormat.getBitsPerPixel(0) + 7,
                                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 53785).toChar(),
                                1294041955, false, methodName(b.toShort(), b1.toShort(), b1),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                        }
                        // The static method gets the mixed value, the output offset and the seed;
                        // Kotlin passes the Longs boxed and reflection unboxes them to match the
                        // long parameters.
                        value = (method as Method).invoke(null, mixed, offset, seed) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception; errors raised by the lookup itself have no cause and are
                        // rethrown as is.
                        throw e.cause ?: e
                    }
                    // The write goes back into the same array, but only at indexes 4 and above, so
                    // the key entries read at position % 4 stay unchanged for the whole loop.
                    decoded[position] = value
                    try {
                        // Nothing else in the loop body changes state.position, so the loop ends
                        // only if the method invoked here moves the position forward.
                        var method = MethodLookup.find(1863778244)
                        if (method == null) {
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MethodLookup.load(
                                Color.rgb(0, 0, 0) + 16777276,
                                (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 6,
                                (Color.alpha(0) + 43249).toChar(), -780494246, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The string starts at index 4 and has decoded.size - 4 characters, so the key
                // region never appears in the output.
                out[0] = String(decoded, 4, decoded.size - 4)
            }

            // Builds the name of a reflectively loaded method.
            private fun methodName(start: Short, step: Short, count: Byte): String {
                // Arguments of zero, as passed at the call site above, give source 3, length 1 and
                // value 67 on the next lines.
                var source = 3 - step * 2
                // With count 0 the array has one byte, so the loop returns after its first write
                // and never reads the table.
                val length = 1 - count * 3
                var value = start * 2 + 67
                val table = nameTable
                val bytes = ByteArray(length)
                // When no table exists the start value is shifted by the length instead.
                if (table == null) {
                    value = length + value
                }
                var index = 0
                while (true) {
                    val next = index + 1
                    bytes[index] = value.toByte()
                    source++
                    if (next == length) {
                        // ISO-8859-1 maps each byte to exactly one char, so a byte array of length
                        // n always becomes a string of n characters, with negative bytes becoming
                        // chars 128 to 255.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    // Each later byte is the previous value plus the next table entry, so the
                    // table holds differences between neighbouring bytes rather than the bytes
                    // themselves.
                    value += table!![source]
                    index = next
                }
            }
        }

    }

    /**
     * dateOption defaults to null, so this action can be built without any date, unlike the second
     * date picker action, which requires one.
     */
    private data class ActionGlobalSingleDatePickerFragment(
        val dateOption: DateOption? = null
    ) : NavDirections {
        /**
         * Unlike the PIN action there is no final else: if DateOption implements neither
         * interface, the Bundle is returned empty instead of an exception being thrown.
         */
        override val arguments: Bundle get() {
            val result : Bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
                val key = arrayOfNulls<Any>(1)
                // The arguments are the encoded chars, the output length and a shift;
                // makeMeasureSpec(0, 0) is 0, so the shift passed here is 97.
                decode(charArrayOf(), 10 - Process.getGidForName(""),
                    (View.MeasureSpec.makeMeasureSpec(0, 0) + 97).toByte(), key)
                // The cast is to a nullable type, so a null dateOption is stored as a null value
                // under the key instead of failing.
                result.putParcelable((key[0] as String).intern(), this.dateOption as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
                val key = arrayOfNulls<Any>(1)
                decode(charArrayOf(), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 11,
                    (96 - TextUtils.indexOf("", '0', 0)).toByte(), key)
                result.putSerializable((key[0] as String).intern(), this.dateOption as Serializable?)
            }
            return result
        }

        @IdRes
        override val actionId: Int = R.id.action_global_singleDatePickerFragment

        /**
         * Builds the decoded prefix, then dateOption (or "null"), then the decoded suffix,
         * decoding both fragments on every call.
         */
        override fun toString(): String {
            val prefix = arrayOfNulls<Any>(1)
            decode(charArrayOf(), KeyEvent.normalizeMetaState(0) + 48,
                (TextUtils.lastIndexOf("", '0', 0, 0) + 70).toByte(), prefix)
            val suffix = arrayOfNulls<Any>(1)
            decode(charArrayOf('\u362f'), 1 - TextUtils.getTrimmedLength(""),
                (-16777092 - Color.rgb(0, 0, 0)).toByte(), suffix)
            return StringBuilder((prefix[0] as String).intern()).append(dateOption)
                .append((suffix[0] as String).intern()).toString()
        }

        /**
         * Shared decoding inputs: a name table for methodName, an encoded alphabet, and an encoded
         * grid width that decode turns into a real width.
         */
        private companion object {
            private val nameTable: ByteArray? = byteArrayOf()
            private val alphabet: CharArray? = charArrayOf()
            private val encodedWidth: Char = '\u0cf0'

            // Rebuilds an obfuscated string and stores it in out[0].
            private fun decode(chars: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
                // grid holds the current pair position, its two characters and their rows and
                // columns, and is passed by reference to the reflective helpers below.
                val grid = GridState()
                var table = alphabet
                // Each alphabet character is mapped through the same int-to-char method, and the
                // mapped copy replaces table for all lookups below.
                if (table != null) {
                    val decodedTable = CharArray(table.size)
                    for (index in 0 until table.size) {
                        val c = table[index]
                        val value: Char
                        try {
                            var method = MethodLookup.find(1367257159)
                            if (method == null) {
                                val b1: Byte = 1
                                val b2 = (b1 - 1).toByte()
                                method = MethodLookup.load(
                                    ImageFormat.getBitsPerPixel(0) + 321,
                                    5 - Process.getGidForName(""),
                                    (3213 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                    -283978279, false, methodName(b1.toInt(), b2, b2.toInt()),
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            // The char is passed as its Int code because the loaded method takes
                            // an int parameter.
                            value = (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[index] = value
                    }
                    // Only this local is replaced; the companion's alphabet field keeps its
                    // encoded form, so every call maps it again.
                    table = decodedTable
                }
                val width: Char
                try {
                    var method = MethodLookup.find(1367257159)
                    if (method == null) {
                        val b1: Byte = 1
                        val b2 = (b1 - 1).toByte()
                        method = MethodLookup.load(
                            320 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                            ((KeyEvent.getMaxKeyCode() shr 16) + 3213).toChar(),
                            -283978279, false, methodName(b1.toInt(), b2, b2.toInt()),
                            arrayOf<Class<*>>(Int::class.java))
                    }
                    // The width is decoded by the same method id used for the alphabet, and its
                    // code is used as the grid's column count in all index calculations below.
                    width = (method as Method).invoke(null, encodedWidth.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val result = CharArray(length)
                val pairLength: Int
                // An odd length leaves the last character without a partner, so it is decoded by
                // subtracting the shift alone; for length 5, pairLength is 4 and result[4] is
                // chars[4] minus shift.
                if (length % 2 != 0) {
                    pairLength = length - 1
                    result[pairLength] = (chars[pairLength].code - shift).toChar()
                } else {
                    pairLength = length
                }
                // A pair needs two characters, so lengths below 2 skip pair decoding and only the
                // shift step and the final XOR apply.
                if (pairLength > 1) {
                    grid.position = 0
                    while (grid.position < pairLength) {
                        grid.first = chars[grid.position]
                        grid.second = chars[grid.position + 1]
                        // Two identical characters in a pair are only shifted, without any table
                        // lookup.
                        if (grid.first == grid.second) {
                            result[grid.position] = (grid.first.code - shift).toChar()
                            result[grid.position + 1] = (grid.second.code - shift).toChar()
                        } else {
                            val column: Int
                            try {
                                var method = MethodLookup.find(-171403031)
                                if (method == null) {
                                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val b1: Byte = 3
                                    val b2 = (b1 - 3).toByte()
                                    method = MethodLookup.load(
                                        112 - (if (convertQuartSecToDecDegrees > 0.0) 1
                                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                                        1269103991, false, methodName(b1.toInt(), b2, b2.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                            Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                            Int::class.java, Any::class.java))
                                }
                                // grid is passed several times along with the width; because it is
                                // passed by reference, the row and column fields read below
                                // reflect what this call leaves in it.
                                column = (method as Method).invoke(null, grid, grid, width.code, grid, grid,
                                    width.code, grid, grid, width.code, grid, grid, width.code, grid) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // A returned column equal to secondColumn selects the same-column
                            // case; the first character's table index then comes from another
                            // reflective call.
                            if (column == grid.secondColumn) {
                                val index: Int
                                try {
                                    var method = MethodLookup.find(-269196218)
                                    if (method == null) {
                                        val b1: Byte = 0
                                        val b2: Byte = b1
                                        method = MethodLookup.load(
                                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 302,
                                            6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                            (17106 - Color.green(0)).toChar(),
                                            1368916440, false, methodName(b1.toInt(), b2, b2.toInt()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                                Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                                Int::class.java, Any::class.java, Int::class.java, Any::class.java))
                                    }
                                    index = (method as Method).invoke(null, grid, grid, width.code, width.code,
                                        grid, grid, width.code, width.code, grid, width.code, grid) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Table indexes are row-major: row times width plus column, so
                                // with width 5, row 2 and column 3 give index 13.
                                val second = grid.secondRow * width.code + grid.secondColumn
                                result[grid.position] = table!![index]
                                result[grid.position + 1] = table[second]
                            } else if (grid.firstRow == grid.secondRow) {
                                // In the same-row case each column moves one step left and wraps:
                                // adding width - 1 before the modulo keeps it non-negative, so
                                // with width 5, column 0 becomes 4.
                                grid.firstColumn = (grid.firstColumn + width.code - 1) % width.code
                                grid.secondColumn = (grid.secondColumn + width.code - 1) % width.code
                                val first = grid.firstRow * width.code + grid.firstColumn
                                val second = grid.secondRow * width.code + grid.secondColumn
                                result[grid.position] = table!![first]
                                result[grid.position + 1] = table[second]
                            } else {
                                // When rows and columns both differ, the characters swap columns
                                // and keep their rows, taking the opposite corners of their
                                // rectangle in the grid.
                                val first = grid.firstRow * width.code + grid.secondColumn
                                val second = grid.secondRow * width.code + grid.firstColumn
                                result[grid.position] = table!![first]
                                result[grid.position + 1] = table[second]
                            }
                        }
                        // Pairs never overlap: the position moves by two, and the odd last
                        // character handled earlier lies beyond pairLength.
                        grid.position += 2
                    }
                }
                // The XOR runs over all length characters, including the unpaired last one, after
                // all other steps have finished.
                for (index in 0 until length) {
                    result[index] = (result[index].code xor 0x359a).toChar()
                }
                out[0] = String(result)
            }

            // Builds the name of a reflectively loaded method.
            private fun methodName(base: Int, step: Byte, count: Int): String {
                // With count 0 the result has one byte; the call sites here pass count 0, so the
                // table is not read.
                val length = 1 - count * 3
                val table = nameTable
                var value = 120 - base
                var source = 3 - step * 3
                val bytes = ByteArray(length)
                if (table == null) {
                    // Without a table the first byte is derived from length and source instead of
                    // from base.
                    value = length + source
                }
                var index = 0
                while (true) {
                    val next = index + 1
                    bytes[index] = value.toByte()
                    if (next == length) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    // source is advanced before each table read, so the first difference used is
                    // the entry after the starting index.
                    source++
                    value += table!![source]
                    index = next
                }
            }
        }

    }

    /**
     * payeeName is required, while amount and isDecimalInputEnabled default to null and false; all
     * three go into the Bundle under separately decoded keys.
     */
    private data class ActionGlobalAmountCommentFragment(val payeeName: String, val amount: String?=null,
                                                         val isDecimalInputEnabled: Boolean = false
    ) : NavDirections {
        /**
         * Each key is decoded with its own arguments before its put, so the three keys are
         * independent and can be decoded in any order.
         */
        override val arguments: Bundle get() {
            val result : Bundle = Bundle()
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val firstKey = arrayOfNulls<Any>(1)
            // The arguments are a length selector, a table offset, a shift, a mask taken from the
            // sign of a platform value, and a per-key seed.
            decode(-62 - TextUtils.indexOf("", "", 0, 0),
                1858641487 + (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                (Process.myTid() shr 22).toShort(),
                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toByte(),
                -605577999 - View.MeasureSpec.makeMeasureSpec(0, 0), firstKey)
            result.putString((firstKey[0] as String).intern(), this.payeeName)
            val complexToFloat = TypedValue.complexToFloat(0)
            val length = PointF.length(0.0f, 0.0f)
            val secondKey = arrayOfNulls<Any>(1)
            decode(Color.argb(0, 0, 0, 0) - 62,
                1858641496 + (ViewConfiguration.getScrollBarSize() shr 8),
                (ViewConfiguration.getPressedStateDuration() shr 16).toShort(),
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toByte(),
                -605578014 + (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), secondKey)
            // putString accepts null, so a missing amount is stored as an explicit null entry
            // under its key.
            result.putString((secondKey[0] as String).intern(), this.amount)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val thirdKey = arrayOfNulls<Any>(1)
            decode(View.resolveSizeAndState(0, 0, 0) - 62,
                KeyEvent.keyCodeFromString("") + 1858641502,
                (Process.myTid() shr 22).toShort(),
                (-1 - ExpandableListView.getPackedPositionChild(0L)).toByte(),
                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 605578007,
                thirdKey)
            // The flag is stored as a primitive boolean, which is false when the caller omits it.
            result.putBoolean((thirdKey[0] as String).intern(), this.isDecimalInputEnabled)
            return result
        }

        @IdRes
        override val actionId: Int = R.id.action_global_amountCommentFragment

        /**
         * Interleaves four decoded fragments with payeeName, amount and isDecimalInputEnabled;
         * amount prints as "null" when absent.
         */
        override fun toString(): String {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val first = arrayOfNulls<Any>(1)
            decode((ViewConfiguration.getScrollBarFadeDuration() shr 16) - 62,
                TextUtils.indexOf("", "", 0) + 1858641523,
                Gravity.getAbsoluteGravity(0, 0).toShort(),
                ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toByte(),
                -605578046 - ExpandableListView.getPackedPositionType(0L), first)
            val builder = StringBuilder((first[0] as String).intern()).append(payeeName)
            val uptimeMillis = SystemClock.uptimeMillis()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val complexToFloat = TypedValue.complexToFloat(0)
            val second = arrayOfNulls<Any>(1)
            decode((ViewConfiguration.getJumpTapTimeout() shr 16) - 62,
                1858641566 + (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toShort(),
                (Process.myPid() shr 22).toByte(),
                -605578067 + (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1), second)
            // append(amount) with a null String appends the text "null".
            builder.append((second[0] as String).intern()).append(amount)
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val third = arrayOfNulls<Any>(1)
            decode(-63 - TextUtils.lastIndexOf("", '0', 0, 0),
                Drawable.resolveOpacity(0, 0) + 1858641576,
                TextUtils.indexOf("", "").toShort(),
                (MotionEvent.axisFromString("") + 1).toByte(),
                -605578068 + (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1), third)
            builder.append((third[0] as String).intern()).append(isDecimalInputEnabled)
            val complexToFloat1 = TypedValue.complexToFloat(0)
            val fourth = arrayOfNulls<Any>(1)
            decode(-62 - TextUtils.getOffsetAfter("", 0),
                TextUtils.lastIndexOf("", '0', 0) + 1858641601,
                (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1).toShort(),
                View.MeasureSpec.getMode(0).toByte(),
                -605578071 - ImageFormat.getBitsPerPixel(0), fourth)
            // The fourth fragment ends the string after the flag value.
            return builder.append((fourth[0] as String).intern()).toString()
        }

        /**
         * Shared inputs for decode: a byte table and a short table that hold encoded deltas, and
         * three integer keys for offsets, lengths and characters.
         */
        private companion object {
            private val nameTable: ByteArray? = byteArrayOf()
            private val shortTable: ShortArray? = null
            private val byteTable: ByteArray? = byteArrayOf()
            /**
             * offsetKey is XORed with the 64-bit constant and cut to an Int before being added to
             * table offsets.
             */
            private val offsetKey: Int = 1041894530
            private val lengthKey: Int = -1355977458
            private val charKey: Int = -1959457204

            // Rebuilds an obfuscated string and stores it in out[0].
            private fun decode(lengthIndex: Int, offset: Int, shift: Short, mask: Byte, seed: Int, out: Array<Any?>) {
                // state carries the read index, the running count and the current and previous
                // characters across the reflective calls.
                val state = DeltaState()
                val builder = StringBuilder()
                var length: Int
                try {
                    var method = MethodLookup.find(-1536757839)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = MethodLookup.load(
                            184 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                            436898351, false, methodName(b1.toInt(), b2.toInt(), b2),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    // The first reflective call turns lengthIndex into a length; a result of -1
                    // means the real length must be read from a table instead.
                    length = (method as Method).invoke(null, lengthIndex, lengthKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // adjust records that table path and later adds 1 to the starting read index.
                val adjust = if (length == -1) 1 else 0
                if (adjust != 0) {
                    // The mapped copy built here only decides whether the byte table branch is
                    // taken; the reads below go back to byteTable itself.
                    var table = byteTable
                    if (table != null) {
                        val decoded = ByteArray(table.size)
                        for (index in 0 until table.size) {
                            val b1 = table[index]
                            val value: Byte
                            try {
                                var method = MethodLookup.find(1027704143)
                                if (method == null) {
                                    method = MethodLookup.load(
                                        ExpandableListView.getPackedPositionType(0L) + 344,
                                        6 - TextUtils.getOffsetAfter("", 0),
                                        TextUtils.indexOf("", "", 0, 0).toChar(), -2094145327, false, "",
                                        arrayOf<Class<*>>(Int::class.java))
                                }
                                value = (method as Method).invoke(null, b1.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                        }
                        table = decoded
                    }
                    if (table != null) {
                        val original = byteTable
                        val index: Int
                        try {
                            var method = MethodLookup.find(-1536757839)
                            if (method == null) {
                                val b1: Byte = 0
                                val b2: Byte = b1
                                method = MethodLookup.load(
                                    184 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    MotionEvent.axisFromString("") + 7,
                                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                    436898351, false, methodName(b1.toInt(), b2.toInt(), b2),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            // The same method id that produced the length now maps offset to the
                            // table index holding the encoded length.
                            index = (method as Method).invoke(null, offset, offsetKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // toInt keeps the low 32 bits of the XOR and toByte the low 8, so only the
                        // constant's lowest byte changes the table byte; the sum is cut to a byte
                        // again, giving a length from -128 to 127.
                        length = ((original!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                                (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                    } else {
                        // The short table path uses the same scheme at 16-bit width, and its index
                        // is offset plus the decoded offsetKey.
                        length = ((shortTable!![offset + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                            .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                                (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips decoding, so out[0] receives an empty string.
                if (length > 0) {
                    // Reading runs backwards from start; with offset 10, length 4, a decoded
                    // offsetKey of 0 and no adjust, start is 12 and the remaining characters come
                    // from indexes 12, 11 and 10.
                    val start = offset + length - 2 + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                    val extra = if (adjust != 0) 1 else 0
                    state.index = start + extra
                    val target: Any?
                    try {
                        var method = MethodLookup.find(1851659315)
                        if (method == null) {
                            val b1: Byte = 1
                            val b2 = (b1 - 1).toByte()
                            method = MethodLookup.load(
                                141 - TextUtils.indexOf("", '0', 0),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                                (28754 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                -802000467, false, methodName(b1.toInt(), b2.toInt(), b2),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                        }
                        // The result is cast to StringBuilder and state.current is appended to it,
                        // so the first character is whatever the call leaves in state.current.
                        target = (method as Method).invoke(null, state, seed, charKey, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (target as StringBuilder).append(state.current)
                    // Each later character is the previous one plus a decoded difference; for
                    // example, previous 'a' (97) plus a difference of 2 gives 'c' (99).
                    state.previous = state.current
                    var table = byteTable
                    if (table != null) {
                        val decoded = ByteArray(table.size)
                        for (index in 0 until table.size) {
                            // This XORed copy is not read again; only whether it is null matters,
                            // through useBytes.
                            decoded[index] = (table[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        }
                        table = decoded
                    }
                    // The byte table is used whenever it exists; otherwise the short table
                    // supplies the differences.
                    val useBytes = if (table != null) 1 else 0
                    state.count = 1
                    while (state.count < length) {
                        if (useBytes != 0) {
                            // The post-decrement reads the current index and then moves it one
                            // step back for the next character.
                            val b1 = (byteTable!![state.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            // shift is added and the sum cut to a byte and sign-extended before
                            // the mask is applied, so the difference can be negative and lower the
                            // character code.
                            state.current = (state.previous.code +
                                    ((b1 + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val s1 = (shortTable!![state.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                            state.current = (state.previous.code +
                                    ((s1 + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                // The builder holds the first character from the reflective call followed by the
                // length - 1 characters built in the loop.
                out[0] = builder.toString()
            }

            // Builds the name of a reflectively loaded method.
            private fun methodName(base: Int, size: Int, step: Byte): String {
                // With size and step 0, last is 0 and the result has exactly one byte, so the loop
                // returns before any table read.
                var source = 3 - step * 3
                val last = size * 3
                // Each later byte adds the next table entry to the running value, the same
                // difference scheme as the other name builders.
                var value = base * 2 + 108
                val table = nameTable
                val bytes = ByteArray(last + 1)
                if (table == null) {
                    value += source
                }
                var index = 0
                while (true) {
                    source++
                    bytes[index] = value.toByte()
                    if (index == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    index++
                    value = table!![source] + value
                }
            }
        }

    }


    /**
     * Unlike the single date picker action, dateOption is required and non-null, so the cast in
     * the put calls cannot see null.
     */
    private data class ActionGlobalDatePickerFragment2(
        val dateOption: DateOption
    ) : NavDirections {
        /**
         * Keys are decoded with reverse set to true, while the exception message and the toString
         * fragments use false.
         */
        override val arguments: Bundle get() {
            val result : Bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
                val key = arrayOfNulls<Any>(1)
                decode(intArrayOf(), byteArrayOf(), true, key)
                result.putParcelable((key[0] as String).intern(), this.dateOption as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
                val key = arrayOfNulls<Any>(1)
                decode(intArrayOf(), byteArrayOf(), true, key)
                result.putSerializable((key[0] as String).intern(), this.dateOption as Serializable)
            } else {
                val message = arrayOfNulls<Any>(1)
                // Reached only when DateOption implements neither interface; the decoded message
                // is appended to its class name.
                decode(intArrayOf(), byteArrayOf(), false, message)
                throw UnsupportedOperationException(DateOption::class.java.name +
                        (message[0] as String).intern())
            }
            return result
        }

        /**
         * The destination action id from R, fixed for the class.
         */
        override val actionId: Int = R.id.action_global_datePickerFragment2

        /**
         * Prefix and suffix differ only in the flags argument, which switches the per-character
         * mixing step on or off.
         */
        override fun toString(): String {
            val prefix = arrayOfNulls<Any>(1)
            decode(intArrayOf(), byteArrayOf(), false, prefix)
            val suffix = arrayOfNulls<Any>(1)
            decode(intArrayOf(), byteArrayOf(1), false, suffix)
            return StringBuilder((prefix[0] as String).intern()).append(dateOption)
                .append((suffix[0] as String).intern()).toString()
        }

        /**
         * charTable is the source text all fragments are sliced from, and nameTable supplies both
         * the method name bytes and some of their arguments.
         */
        private companion object {
            private val nameTable: ByteArray? = byteArrayOf()
            private val charTable: CharArray? = charArrayOf()

            // Rebuilds an obfuscated string and stores it in out[0].
            private fun decode(ints: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
                // holder's position is the loop index for mixing, reversal and shifting, so all
                // three steps reset it to 0 before use.
                val holder = PositionHolder()
                // ints holds offset, length, shift and rotation at indexes 0 to 3, read in that
                // order.
                val offset = ints[0]
                val length = ints[1]
                val shift = ints[2]
                val rotation = ints[3]
                var table = charTable
                // Every table character is mapped through one int-to-char method before slicing,
                // and the mapped copy replaces table locally.
                if (table != null) {
                    val decoded = CharArray(table.size)
                    var index = 0
                    while (index < table.size) {
                        val c = table[index]
                        val value: Char
                        try {
                            var method = MethodLookup.find(848394456)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val b = nameTable!![0]
                                val b1 = (-b).toByte()
                                method = MethodLookup.load(
                                    78 - TextUtils.indexOf("", "", 0),
                                    6 - View.combineMeasuredStates(0, 0),
                                    ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 10756).toChar(),
                                    -1929568954, false,
                                    methodName((b - 1).toByte().toShort(), b1.toInt(), (b1 + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            value = (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index++
                    }
                    table = decoded
                }
                var chars = CharArray(length)
                // Only length characters starting at offset are copied, so one shared table serves
                // every fragment.
                System.arraycopy(table, offset, chars, 0, length)
                // Passing null for flags skips mixing entirely; otherwise each character is
                // combined with the previously produced output character.
                if (flags != null) {
                    val mixed = CharArray(length)
                    holder.position = 0
                    var previous = '\u0000'
                    while (holder.position < length) {
                        // A flag of 1 selects one mixing method; any other value selects the
                        // method loaded in the else branch.
                        if (flags[holder.position].toInt() == 1) {
                            val position = holder.position
                            val c1 = chars[holder.position]
                            val value: Char
                            try {
                                var method = MethodLookup.find(-712647920)
                                if (method == null) {
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val names = nameTable!!
                                    val b = names[0]
                                    method = MethodLookup.load(
                                        484 - View.resolveSize(0, 0),
                                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6,
                                        (TextUtils.lastIndexOf("", '0', 0) + 33513).toChar(),
                                        1810480782, false,
                                        methodName((b - 1).toByte().toShort(), (-b).toByte().toInt(), names[1].toShort()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                                }
                                value = (method as Method).invoke(null, c1.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[position] = value
                        } else {
                            val position = holder.position
                            val c1 = chars[holder.position]
                            val value: Char
                            try {
                                var method = MethodLookup.find(2099920266)
                                if (method == null) {
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    method = MethodLookup.load(
                                        (if (packedPositionForChild < 0L) -1
                                        else if (packedPositionForChild == 0L) 0 else 1) + 73,
                                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                                        (18001 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                        -1018800108, false, "",
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                                }
                                value = (method as Method).invoke(null, c1.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[position] = value
                        }
                        previous = mixed[holder.position]
                        try {
                            var method = MethodLookup.find(541561906)
                            if (method == null) {
                                val b = nameTable!![0]
                                method = MethodLookup.load(
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 460,
                                    Color.green(0) + 6,
                                    (54379 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                    -1641287252, false,
                                    methodName((b - 1).toByte().toShort(), (-b).toByte().toInt(), b.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            // Advances the holder's position.
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The mixed array replaces chars, so rotation, reversal and shift all work on
                    // mixed characters.
                    chars = mixed
                }
                // This rotates left by rotation: for "abcde" with rotation 2, split is 3, "ab"
                // moves to the end and "cde" to the front, giving "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal follows rotation, so the order of these two steps changes the result.
                if (reverse) {
                    val reversed = CharArray(length)
                    holder.position = 0
                    while (holder.position < length) {
                        reversed[holder.position] = chars[length - holder.position - 1]
                        holder.position++
                    }
                    chars = reversed
                }
                // shift is ints[2], so every character code is lowered by the same amount, and a
                // shift of 0 or less leaves the characters unchanged.
                if (shift > 0) {
                    holder.position = 0
                    while (holder.position < length) {
                        chars[holder.position] = (chars[holder.position].code - ints[2]).toChar()
                        holder.position++
                    }
                }
                // The output string has exactly length characters, whatever steps were applied.
                out[0] = String(chars)
            }

            // Builds the name of a reflectively loaded method.
            private fun methodName(start: Short, offset: Int, base: Short): String {
                // The array has 1 - 2 * start bytes and the last index is -2 * start, so the
                // caller passes start as zero or a negative number to get a longer name.
                var value = 106 - base * 2
                var source = offset + 4
                val doubled = start * 2
                val table = nameTable
                val bytes = ByteArray(1 - doubled)
                val last = 0 - doubled
                if (table == null) {
                    value = -source + value
                }
                var index = 0
                while (true) {
                    source++
                    bytes[index] = value.toByte()
                    val next = index + 1
                    if (index == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    val b = table!![source]
                    index = next
                    // This builder subtracts each table entry from the running value, where the
                    // other builders add theirs.
                    value = -b + value
                }
            }
        }
    }

    /**
     * The factories return the NavDirections interface, so the private data classes never leak to
     * callers.
     */
    companion object {
        /**
         * Navigates from any destination to PINFragment
         */
        fun actionGlobalPinFragment(pinModel: PINModel): NavDirections = ActionGlobalPinFragment(pinModel)

        /**
         * Navigates from any destination to SingleDatePickerFragment
         */
        fun actionGlobalSingleDatePickerFragment(dateOption: DateOption? = null): NavDirections =
            ActionGlobalSingleDatePickerFragment(dateOption)


        /**
         * The defaults match the data class, so omitted arguments are stored as a null amount and
         * a false flag.
         */
        fun actionGlobalAmountCommentFragment(payeeName: String, amount:String?=null,
                                              isDecimalInputEnabled: Boolean = false
        ): NavDirections =
            ActionGlobalAmountCommentFragment(payeeName, amount, isDecimalInputEnabled)

        /**
         * Requires a non-null DateOption, matching the required property of the data class it
         * builds.
         */
        fun actionGlobalDatePickerFragment2(dateOption: DateOption): NavDirections =
            ActionGlobalDatePickerFragment2(dateOption)


    }
}
