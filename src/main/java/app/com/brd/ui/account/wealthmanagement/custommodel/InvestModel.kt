/*
 * Holds an investment choice as three strings (risk, amount and an option that defaults to empty)
 * and lets Android pass it between components as a Parcelable. writeToParcel writes the three
 * fields in a fixed order, and Creator.createFromParcel reads them back in that same order, so the
 * two must change together. toString builds its text from labels produced by decodeString, which
 * expands char data through decodeTable and through methods fetched with MethodLookup. Most
 * members also move private counters kept in companion objects, each reduced modulo 128, and all
 * instances share these counters.
 */
package app.com.brd.ui.account.wealthmanagement.custommodel

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * Because equals, hashCode and toString are written out below, the data class does not generate
 * them and these explicit versions are used; copy and the componentN functions are still
 * generated.
 */
data class InvestModel(
    val risk: String,
    val amount: String,
    val option: String = ""
) : Parcelable {
    /**
     * Static state shared by every InvestModel: the lookup table and width read by decodeString,
     * the counters, and the CREATOR field Android uses to rebuild instances.
     */
    companion object {
        /**
         * Source bytes for buildDecodedName, which would read them from offset start * 2 + 4
         * onward.
         */
        private val encodedData: ByteArray = byteArrayOf()
        private const val dataMask: Int = 0x009f

        // Counters used by decodeString
        private var stateCursorA = 0
        /**
         * stateCursorA and stateCursorB take turns being set from each other plus a constant,
         * modulo 128, so each stays in 0..127.
         */
        private var stateCursorB = 1

        // Counters updated by the instance methods
        private var stackCursor = 0
        /**
         * stackCursor and frameCursor are updated by the Parcelable methods and by toString,
         * hashCode and equals, so all instances change them.
         */
        private var frameCursor = 1

        private var indexCursor = 0
        /**
         * Inside Creator, accessCursor means Creator's own companion field, not this one, because
         * the innermost companion scope wins name resolution.
         */
        private var accessCursor = 1

        private var decodeTable: CharArray? = null
        /**
         * decodeString maps this character through a loaded method to get the grid width it uses
         * for row and column arithmetic.
         */
        private var encodedWidth: Char = '\u0000'

        /**
         * Companion initializers run in declaration order, so this block fills decodeTable and
         * encodedWidth before CREATOR is built and before any decodeString call reads them.
         */
        init {
            initDecodeTable()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InvestModel> = Creator()

        init {
            val counter = accessCursor + 9
            // Sets indexCursor from accessCursor plus 9, reduced modulo 128.
            indexCursor = counter % 128
            if (counter % 2 != 0) {
                10 / 0
            }
        }

        /**
         * Sets the two values decodeString depends on; it runs once, from the first companion init
         * block.
         */
        private fun initDecodeTable() {
            decodeTable = charArrayOf()
            encodedWidth = '\u0cf3'
        }

        // Builds the name of a reflectively loaded method from encodedData
        private fun buildDecodedName(start: Int, sizeParam: Byte, seed: Int): String {
            var offset = start * 2 + 4
            var value = seed + 117
            val data = encodedData
            val size = 1 - sizeParam * 2
            val bytes = ByteArray(size)
            var index: Int
            if (data == null) {
                index = 0
                offset++
                value += -size
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == size) {
                    return java.lang.String(bytes, 0).toString()
                }
                val next = data[offset]
                offset++
                value += -next
            }
        }

        // Decodes a character pair substitution through decodeTable and stores the text in out[0]
        private fun decodeString(encoded: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            val state = ParsedFields()
            var table = decodeTable
            if (table != null) {
                val tableCounter = stateCursorB + 29
                stateCursorA = tableCounter % 128
                val size = table.size
                val mapped = CharArray(size)
                for (slot in 0 until size) {
                    val slotCounter = stateCursorA + 39
                    stateCursorB = slotCounter % 128
                    val code = table[slot]
                    val value = try {
                        // The method is fetched from the cache first, and the load arguments are
                        // computed only when the cache returns null.
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            val id = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 320
                            val count = 5 - ImageFormat.getBitsPerPixel(0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val key = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3212).toChar()
                            method = MethodLookup.load(
                                id, count, key, -283978279, false, buildDecodedName(0, 0, 2),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, code.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // target's own exception.
                        throw e.cause ?: e
                    }
                    mapped[slot] = value
                }
                // Only the local copy is replaced; decodeTable keeps its stored entries, so this
                // mapping runs again on every call.
                table = mapped
            }
            val width = try {
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val id = 320 - ExpandableListView.getPackedPositionGroup(0L)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val count = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 5
                    val key = ((ViewConfiguration.getScrollBarSize() shr 8) + 3213).toChar()
                    method = MethodLookup.load(
                        id, count, key, -283978279, false, buildDecodedName(0, 0, 2),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, encodedWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves one char with no partner, and it is only shifted. With length
            // 5, pairedLength is 4, the char at index 4 is shifted alone, and the pairs are 0-1
            // and 2-3.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (encoded[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                val pairCounter = stateCursorA + 75
                stateCursorB = pairCounter % 128
                state.position = 0
                while (state.position < pairedLength) {
                    val stepCounter = stateCursorB + 63
                    stateCursorA = stepCounter % 128
                    if (stepCounter % 2 != 0) {
                        state.firstChar = encoded[state.position]
                        state.secondChar = encoded[state.position - 1]
                    } else {
                        state.firstChar = encoded[state.position]
                        state.secondChar = encoded[state.position + 1]
                    }
                    // Two equal chars in a pair are each shifted by shift and skip the grid
                    // lookup.
                    if (state.firstChar == state.secondChar) {
                        result[state.position] = (state.firstChar.code - shift).toChar()
                        result[state.position + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        val columnCheck = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val id = 112 - KeyEvent.keyCodeFromString("")
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                val count = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 5
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val key = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                                method = MethodLookup.load(
                                    id, count, key, 1269103991, false, buildDecodedName(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the loaded method's result equals secondColumn, the first output
                        // index comes from a second loaded method and the second from the usual
                        // row * width + column formula.
                        if (columnCheck == state.secondColumn) {
                            val columnCounter = stateCursorA + 51
                            stateCursorB = columnCounter % 128
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val id = 303 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                    val count = 6 - TextUtils.getCapsMode("", 0, 0)
                                    val key = (17106 - ExpandableListView.getPackedPositionType(0L)).toChar()
                                    method = MethodLookup.load(
                                        id, count, key, 1368916440, false, buildDecodedName(0, 0, 3),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one step left and wraps around. With
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes
                            // 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else {
                            // Different rows and columns: the two columns swap. With width 5,
                            // first at row 1, column 3 and second at row 2, column 0, the indexes
                            // are 1 * 5 + 0 = 5 and 2 * 5 + 3 = 13.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        }
                    }
                    // Moves to the next pair; the loop ends once position reaches pairedLength,
                    // which is always even.
                    state.position += 2
                }
            }
            var index = 0
            // The XOR key and the step size depend on the parity of the shared counter at each
            // iteration.
            while (index < length) {
                val xorCounter = stateCursorB + 81
                stateCursorA = xorCounter % 128
                if (xorCounter % 2 != 0) {
                    result[index] = (result[index].code xor 0x233e).toChar()
                    index += 115
                    continue
                }
                result[index] = (result[index].code xor 0x359a).toChar()
                index++
            }
            // Callers read index 0 and cast it to String.
            out[0] = String(result)
        }
    }

    /**
     * Writes risk, amount and option in that order; createFromParcel must read them in the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val entryCounter = frameCursor + 29
        stackCursor = entryCounter % 128
        parcel.writeString(risk)
        parcel.writeString(amount)
        parcel.writeString(option)
        val exitCounter = stackCursor + 33
        frameCursor = exitCounter % 128
        if (exitCounter % 2 == 0) {
            75 / 0
        }
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        val entryCounter = frameCursor + 33
        stackCursor = entryCounter % 128
        val exitCounter = stackCursor + 17
        frameCursor = exitCounter % 128
        return 0
    }

    class Creator : Parcelable.Creator<InvestModel> {

        /**
         * The fields are non-null, so parcels written by writeToParcel always contain three
         * non-null strings, and the !! assertions hold for those parcels. Each read takes the next
         * string in write order.
         */
        override fun createFromParcel(parcel: Parcel): InvestModel {
            val model = InvestModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            val counter = accessCursor + 113
            creatorCursor = counter % 128
            return model
        }

        override fun newArray(size: Int): Array<InvestModel?> {
            val counter = accessCursor + 31
            creatorCursor = counter % 128
            // Android uses this array for typed array reads; every slot starts as null.
            val models = arrayOfNulls<InvestModel>(size)
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return models
        }

        private companion object {
            /**
             * These shadow the outer companion's counters of the same names within Creator.
             */
            var accessCursor = 0
            var creatorCursor = 1
        }
    }

    /**
     * Builds the text from four decoded pieces: a prefix, then risk, a label, amount, another
     * label, option and a suffix. Each piece's length and shift come from platform calls. Every
     * decoded piece is interned before it is appended.
     */
    override fun toString(): String {
        val prefixChars = charArrayOf()
        val prefixLength = MotionEvent.axisFromString("") + 18
        val realtime = SystemClock.elapsedRealtime()
        val prefixShift = (34 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)).toByte()
        val prefix = arrayOfNulls<Any>(1)
        decodeString(prefixChars, prefixLength, prefixShift, prefix)
        // decodeString stores its result in slot 0, so the cast reads what that call placed there.
        val builder = StringBuilder((prefix[0] as String).intern()).append(risk)
        val amountChars = charArrayOf()
        val maxVolume = AudioTrack.getMaxVolume()
        val amountLength = 10 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val amountShift = (TextUtils.lastIndexOf("", '0', 0) + 88).toByte()
        val amountLabel = arrayOfNulls<Any>(1)
        decodeString(amountChars, amountLength, amountShift, amountLabel)
        builder.append((amountLabel[0] as String).intern()).append(amount)
        val optionChars = charArrayOf()
        val optionLength = ExpandableListView.getPackedPositionType(0L) + 9
        val cpuTime = android.os.Process.getElapsedCpuTime()
        val optionShift = (96 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toByte()
        val optionLabel = arrayOfNulls<Any>(1)
        decodeString(optionChars, optionLength, optionShift, optionLabel)
        builder.append((optionLabel[0] as String).intern()).append(option)
        val suffixChars = charArrayOf('\u35c5')
        val suffixLength = 1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val suffixShift = (18 - Drawable.resolveOpacity(0, 0)).toByte()
        val suffix = arrayOfNulls<Any>(1)
        decodeString(suffixChars, suffixLength, suffixShift, suffix)
        val text = builder.append((suffix[0] as String).intern()).toString()
        val exitCounter = stackCursor + 13
        frameCursor = exitCounter % 128
        if (exitCounter % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    override fun hashCode(): Int {
        val entryCounter = stackCursor + 33
        frameCursor = entryCounter % 128
        val r = if (entryCounter % 2 == 0) {
            ((risk.hashCode() % 72 shr amount.hashCode()) - 65) * option.hashCode()
        } else {
            (risk.hashCode() * 31 + amount.hashCode()) * 31 + option.hashCode()
        }
        val exitCounter = stackCursor + 39
        frameCursor = exitCounter % 128
        if (exitCounter % 2 == 0) {
            throw NullPointerException()
        }
        return r
    }

    /**
     * Returns true at once for the same reference, and returns false for null or any object that
     * is not an InvestModel. Otherwise it compares risk, then amount, then option as strings and
     * stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        val entryCounter = frameCursor + 13
        stackCursor = entryCounter % 128
        if (this === other) {
            return true
        }
        if (other !is InvestModel) {
            return false
        }
        if (risk == other.risk) {
            if (amount != other.amount) {
                return false
            }
            if (option != other.option) {
                // A match on risk and amount with a different option only moves the counters
                // before it returns false.
                val mismatchCounter = frameCursor + 109
                stackCursor = mismatchCounter % 128
                val exitCounter = stackCursor + 7
                frameCursor = exitCounter % 128
                return false
            }
            return true
        }
        val riskCounter = frameCursor + 39
        stackCursor = riskCounter % 128
        return false
    }

}
