/*
 * Holds the parsed response of a lookup of accounts by CNIC: Gson fills the outer record, its
 * nested DtAccount and a list of Table rows from JSON keys named by the @SerializedName
 * annotations. Each of the three classes overrides toString to join its property values with text
 * pieces that are rebuilt at runtime by private helpers in its companion object. Those helpers
 * transform char or byte arrays step by step and hand parts of the work to static methods that
 * MethodLookup returns, keyed by an integer and cached after the first load. Each helper keeps its
 * working values in a small state object (PlayfairState, ShiftState, KeyedXorState or
 * CursorState), and the same object is passed to the reflective calls, so the loop and those calls
 * read and write it in turn.
 */
package app.com.brd.data.models.signup

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import reflect.CursorState
import reflect.KeyedXorState
import reflect.MethodLookup
import reflect.PlayfairState
import reflect.ShiftState
import java.lang.reflect.Method

/** Runs a reflective call and rethrows the cause of a wrapped failure. */
private inline fun <T> unwrapped(call: () -> T): T =
    try {
        // The lambda holds the reflective lookup and invoke, so any failure in either passes
        // through the catch below.
        call()
    } catch (e: Throwable) {
        // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so
        // rethrowing the cause lets callers see the target's own exception; when there is no cause
        // the caught Throwable is rethrown unchanged.
        throw e.cause ?: e
    }

/** Sign of [value], where NaN counts as negative. */
private fun compareToZero(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

/** Sign of [value], where NaN counts as negative. */
private fun compareToZero(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

@Keep
data class AccountsAgainstCnic(

    @SerializedName("Response")
    val response: String?,

    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,

    @SerializedName("strTrackingId")
    val trackingId: String?,

    @SerializedName("dtAccount")
    val dtAccount: DtAccount?


) {
    /**
     * Shared by every AccountsAgainstCnic instance; cipherTable and gridWidth are vars, so a
     * change to either affects all later toString calls.
     */
    companion object {

        /**
         * decodeString reads this array starting at index 4 plus twice charOffset, and uses one
         * entry for each output byte after the first.
         */
        private val encodedData = byteArrayOf()
        /**
         * When null, decryptString skips the per-char mapping and the table lookups would have no
         * table; the mapped copy is kept only in a local, so the field itself is never replaced.
         */
        private var cipherTable: CharArray? = charArrayOf()
        /**
         * Not used as a width directly: decryptString passes its code through the reflective
         * one-int method, and that result's code is the column count of the grid.
         */
        private var gridWidth = '\u0cf3'

        /** Builds the name of a reflectively loaded method from [encodedData]. */
        private fun decodeString(length: Short, keyOffset: Int, charOffset: Int): String {
            // The output is a running sum: the first byte is 120 minus keyOffset, and each later
            // byte is the previous value plus the next data entry, cut to its low 8 bits when
            // stored.
            var key = 120 - keyOffset
            val data = encodedData
            // The output has 2 * length + 1 bytes; for length 2, last is 4, so 5 bytes are written
            // and 4 data entries are read.
            val last = length * 2
            var dataIndex = charOffset * 2 + 4
            val result = ByteArray(last + 1)
            var outIndex = 0
            while (true) {
                // The byte is stored before the end check, so length 0 still yields a one-byte
                // string that holds only the starting key.
                result[outIndex] = key.toByte()
                // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                // string has exactly last + 1 chars.
                if (outIndex == last) return String(result, Charsets.ISO_8859_1)
                // key is an Int and each entry is a signed byte, so it can grow past 255 or drop
                // below 0; toByte keeps only the low 8 bits.
                key += data[dataIndex]
                dataIndex++
                outIndex++
            }
        }

        /** Decodes digraphs of [input] against a character grid of [gridWidth] columns. */
        private fun decryptString(input: CharArray, count: Int, offset: Byte): String {
            // index, the two chars and the row and column fields live on this object because the
            // reflective calls below receive it as their arguments.
            val state = PlayfairState()
            var table = cipherTable
            // Each table char is mapped through a static method that takes one Int and returns a
            // Char, giving a local decoded grid for this call only.
            if (table != null) {
                val decoded = CharArray(table.size)
                for (index in table.indices) {
                    val encoded = table[index]
                    decoded[index] = unwrapped {
                        // cached returns a Method stored for that key, or null; only then is load
                        // called with computed arguments and the parameter type list, and its
                        // result is cast to Method and invoked statically with a null receiver.
                        val method = MethodLookup.cached(1367257159)
                            ?: MethodLookup.load(
                                Color.red(0) + 320,
                                Color.argb(0, 0, 0, 0) + 6,
                                ((android.os.Process.myPid() shr 22) + 3213).toChar(),
                                -283978279,
                                false,
                                decodeString(0, 1, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        (method as Method).invoke(null, encoded.code) as Char
                    }
                }
                // From here on table is the mapped copy, not the field's own contents.
                table = decoded
            }
            // Uses the same cache key and loader arguments as the table mapping, so gridWidth goes
            // through the same one-int method. Framework values shifted right by 16, such as the
            // jump tap timeout, are 0 for any value under 65536, and makeMeasureSpec(0, 0) is 0.
            val width = unwrapped {
                val method = MethodLookup.cached(1367257159)
                    ?: MethodLookup.load(
                        320 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 3213).toChar(),
                        -283978279,
                        false,
                        decodeString(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                (method as Method).invoke(null, gridWidth.code) as Char
            }
            // With an odd count the last char has no partner, so it is only shifted down by offset
            // and left out of the pair loop; for count 5, pairEnd is 4, index 4 is shifted, and
            // pairs (0,1) and (2,3) go through the grid.
            val result = CharArray(count)
            val pairEnd: Int
            if (count % 2 != 0) {
                pairEnd = count - 1
                result[pairEnd] = (input[pairEnd].code - offset).toChar()
            } else {
                pairEnd = count
            }
            // Needs at least one full pair; a count of 0 or 1 skips the grid step entirely.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.firstChar = input[state.index].code
                    state.secondChar = input[state.index + 1].code
                    // A pair of two equal chars has no grid rule here, so both are just shifted by
                    // offset.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar - offset).toChar()
                        result[state.index + 1] = (state.secondChar - offset).toChar()
                    } else {
                        // The thirteen-argument call gets the state and the width four times over
                        // and returns a column. The row and column fields read in the branches
                        // below are not set in this method before this point, so they come from
                        // this call, which receives the state, or from PlayfairState's starting
                        // values.
                        val column = unwrapped {
                            val method = MethodLookup.cached(-171403031)
                                ?: MethodLookup.load(
                                    112 - TextUtils.getCapsMode("", 0, 0),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                                    (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                    1269103991,
                                    false,
                                    decodeString(0, 3, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java
                                    )
                                )
                            (method as Method).invoke(
                                null, state, state, width.code, state, state, width.code, state, state,
                                width.code, state, state, width.code, state
                            ) as Int
                        }
                        // Same column: the first position comes from a further reflective call,
                        // and the second is secondRow * width + secondColumn.
                        if (column == state.secondColumn) {
                            val position = unwrapped {
                                val method = MethodLookup.cached(-269196218)
                                    ?: MethodLookup.load(
                                        302 - ExpandableListView.getPackedPositionType(0L),
                                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                                        (17106 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                        1368916440,
                                        false,
                                        decodeString(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                        )
                                    )
                                (method as Method).invoke(
                                    null, state, state, width.code, width.code, state, state, width.code,
                                    width.code, state, width.code, state
                                ) as Int
                            }
                            // Row-major grid position: with width 5, row 2 and column 3 give 2 * 5
                            // + 3 = 13.
                            val secondPosition = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![position]
                            result[state.index + 1] = table[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one place left and wrap; adding width -
                            // 1 before the modulo keeps the value non-negative, so column 0 with
                            // width 5 becomes (0 + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstPosition = state.firstRow * width.code + state.firstColumn
                            val secondPosition = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstPosition]
                            result[state.index + 1] = table[secondPosition]
                        } else {
                            // Different row and column: the rows stay and the columns swap. With
                            // width 5, (row 1, column 3) and (row 2, column 0) give positions 1 *
                            // 5 + 0 = 5 and 2 * 5 + 3 = 13.
                            val firstPosition = state.firstRow * width.code + state.secondColumn
                            val secondPosition = state.secondRow * width.code + state.firstColumn
                            result[state.index] = table!![firstPosition]
                            result[state.index + 1] = table[secondPosition]
                        }
                    }
                    // Moves to the next pair; pairEnd is even, so index lands on it exactly.
                    state.index += 2
                }
            }
            // Runs after the grid step and over all count chars, including the odd last one; for
            // example, code 0x359b becomes 0x0001.
            for (index in 0 until count) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }
    }

    /**
     * Joins five decoded pieces around the four properties in constructor order. intern() returns
     * the pooled instance of each piece. The count and offset arguments come from framework calls
     * on zero or empty input; for example, View.combineMeasuredStates(0, 0) is 0, so the first
     * piece asks for 29 chars, and Color.blue(0) is 0, so the fourth asks for 12.
     */
    override fun toString(): String {
        return decryptString(charArrayOf(), 29 - View.combineMeasuredStates(0, 0), ((ViewConfiguration.getJumpTapTimeout() shr 16) + 87).toByte()).intern() + response + decryptString(
            charArrayOf(),
            20 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            (28 - compareToZero(AudioTrack.getMinVolume())).toByte()
        ).intern() + strReturnMessage + decryptString(
            charArrayOf(),
            13 - View.combineMeasuredStates(0, 0),
            (TextUtils.getOffsetAfter("", 0) + 76).toByte()
        ).intern() + trackingId + decryptString(charArrayOf(), 12 - Color.blue(0), (KeyEvent.getDeadChar(0, 0) + 39).toByte()).intern() + dtAccount + decryptString(
            charArrayOf('\u3610'),
            1 - View.combineMeasuredStates(0, 0),
            (SystemClock.elapsedRealtime().compareTo(0L) + 92).toByte()
        ).intern()
    }

    /**
     * Wraps the JSON "Table" array; table is null when the key is missing, and toString then
     * prints "null" between its two pieces.
     */
    data class DtAccount(
        @SerializedName("Table")
        val table: List<Table>?
    ) {

        /**
         * Helpers and key for DtAccount.toString only, separate from the outer companion's ones
         * with the same names.
         */
        companion object {

            /**
             * decodeString reads this array starting at index 4 minus twice dataOffset, so a
             * larger offset starts earlier in the array.
             */
            private val encodedData = byteArrayOf()

            /** Builds the name of a reflectively loaded method from [encodedData]. */
            private fun decodeString(seed: Byte, length: Short, dataOffset: Int): String {
                val size = length * 4 + 1
                var value = seed + 98
                val data = encodedData
                var dataIndex = 4 - dataOffset * 2
                val result = ByteArray(size)
                var outIndex = 0
                while (true) {
                    result[outIndex] = value.toByte()
                    outIndex++
                    if (outIndex == size) return String(result, Charsets.ISO_8859_1)
                    value -= data[dataIndex]
                    dataIndex++
                }
            }

            /**
             * Passed as the second Int to the per-char mapping method; it is a companion var, so
             * every DtAccount shares one value.
             */
            private var charKey = -1215772489

            /** Shifts and maps each char, then optionally rotates and reverses the result. */
            private fun decryptString(offset: Int, input: CharArray, count: Int, rotation: Int, reverse: Boolean): String {
                // ShiftState carries index, the current char code and the rotation; the reflective
                // calls below take this object as their arguments.
                val state = ShiftState()
                var output = CharArray(count)
                state.index = 0
                // The loop body never changes state.index itself; the two-argument call that
                // receives the state is the only step that can move it, so the loop ends only if
                // that call advances the index.
                while (state.index < count) {
                    state.current = input[state.index].code
                    // Adds offset to the input code; toChar keeps the low 16 bits, so sums past
                    // 0xFFFF wrap.
                    output[state.index] = (offset + state.current).toChar()
                    val position = state.index
                    val shifted = output[position]
                    val key = charKey
                    // The shifted char is replaced by what the static (Int, Int) method returns
                    // for its code and charKey.
                    output[position] = unwrapped {
                        val method = MethodLookup.cached(590080652)
                            ?: MethodLookup.load(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 448,
                                ExpandableListView.getPackedPositionGroup(0L) + 6,
                                (TextUtils.lastIndexOf("", '0') + 59492).toChar(),
                                -1656254702,
                                false,
                                decodeString(1, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        (method as Method).invoke(null, shifted.code, key) as Char
                    }
                    unwrapped {
                        val method = MethodLookup.cached(-490233314)
                            ?: MethodLookup.load(
                                507 - TextUtils.indexOf("", '0'),
                                MotionEvent.axisFromString("") + 4,
                                (KeyEvent.getModifierMetaStateMask().toByte() + 22442).toChar(),
                                1554761600,
                                false,
                                decodeString(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    }
                }
                // Rotates left by rotation: chars from rotation onward move to the front, and the
                // first rotation chars go to the end. For count 5 and rotation 2, "abcde" becomes
                // "cdeab". A rotation of 0 or less leaves the order unchanged.
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(count)
                    System.arraycopy(output, 0, copy, 0, count)
                    System.arraycopy(copy, 0, output, count - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, output, 0, count - state.rotation)
                }
                // Reverses into a fresh array, since writing in place would overwrite chars not
                // yet read.
                if (reverse) {
                    val reversed = CharArray(count)
                    state.index = 0
                    // As in the first loop, state.index is advanced only by the call below that
                    // receives the state, not by this loop.
                    while (state.index < count) {
                        reversed[state.index] = output[count - state.index - 1]
                        unwrapped {
                            val method = MethodLookup.cached(-490233314)
                                ?: MethodLookup.load(
                                    509 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                    android.os.Process.getElapsedCpuTime().compareTo(0L) + 2,
                                    (22441 - KeyEvent.normalizeMetaState(0)).toChar(),
                                    1554761600,
                                    false,
                                    decodeString(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            (method as Method).invoke(null, state, state)
                        }
                    }
                    // Rotation happens before reversal, so swapping these two steps would change
                    // the result for any non-zero rotation.
                    output = reversed
                }
                return String(output)
            }
        }

        /**
         * The first piece is reversed and rotated by 2, since Gravity.getAbsoluteGravity(0, 0) is
         * 0; its offset is 251 because TextUtils.indexOf with an empty needle returns the start,
         * 0, and its count is 16 because PointF.length(0, 0) is 0.
         */
        override fun toString(): String {
            return decryptString(
                251 - TextUtils.indexOf("", "", 0, 0),
                charArrayOf(),
                16 - compareToZero(PointF.length(0.0f, 0.0f)),
                2 - Gravity.getAbsoluteGravity(0, 0),
                true
            ).intern() + table + decryptString(
                196 - android.os.Process.getGidForName(""),
                charArrayOf('\u0000'),
                1 - TextUtils.indexOf("", "", 0, 0),
                -ImageFormat.getBitsPerPixel(0),
                false
            ).intern()
        }
    }

    /**
     * One row of the response; every property is a nullable String, so Gson leaves it null when
     * its JSON key is absent, and toString prints "null" in its place.
     */
    data class Table(
        @SerializedName("CNIC")
        val cnic: String?,
        @SerializedName("RELATIONSHIP_ID")
        val relationShipId: String?,
        @SerializedName("RECORD_NO")
        val recordNo: String?,
        @SerializedName("APPLICATION_CODE")
        val applicationCode: String?,
        @SerializedName("ACCOUNT_NO")
        val accountNo: String?,
        @SerializedName("BRANCH_CODE")
        val branchCode: String?,
        @SerializedName("INSERTED_ON")
        val insertedOn: String?,
        @SerializedName("CUST_NAME")
        val custName: String?,
        @SerializedName("ACOP_DT")
        val accountOpeningDate: String?,
        @SerializedName("MOBILE_NO")
        val mobileNo: String?,
        @SerializedName("USER_ID")
        val userId: String?,
        @SerializedName("STATUS_CODE")
        val statusCode: String?,
        @SerializedName("LOGIN_CREATE_DATE")
        val loginCreateDate: String?,
        @SerializedName("PRIORITY")
        val priority: String?,
        @SerializedName("ACC_STATUS")
        val accountStatus: String?,
        @SerializedName("EMAIL")
        val email: String?,
        @SerializedName("LOGIN")
        val login: String?
    ) {

        /**
         * Helpers and keys for Table.toString only; the two decrypt helpers serve different pieces
         * of the same output string.
         */
        companion object {

            /**
             * Source of the decodeString seeds below: KEY_SEED and 0xb is 22 and 11, which is 2,
             * and the other seeds are 20, 18 and 19.
             */
            private const val KEY_SEED = 22

            /**
             * Several method lookups read encodedData[2], add one, and pass the result as both the
             * length and the data offset of decodeString.
             */
            private val encodedData = byteArrayOf()

            /** Builds the name of a reflectively loaded method from [encodedData]. */
            private fun decodeString(seed: Byte, length: Int, dataOffset: Int): String {
                val data = encodedData
                var value = seed * 2 + 66
                val size = 1 - length * 2
                var dataIndex = dataOffset * 2 + 4
                val result = ByteArray(size)
                var outIndex = 0
                while (true) {
                    result[outIndex] = value.toByte()
                    outIndex++
                    if (outIndex == size) return String(result, Charsets.ISO_8859_1)
                    value += data[dataIndex]
                    dataIndex++
                }
            }


            /**
             * These three keys only meet the output after XOR with the same 64-bit constant, and
             * the result is finally cut to a 16-bit char, so only the low 16 bits of each term
             * matter.
             */
            private var xorKeyLong = -8894459258381894311L
            private var xorKeyInt = -1873447299
            private var xorKeyChar = '\u767d'
            /**
             * When null, decryptIndexedString skips its per-char mapping; the mapped result is
             * local and never written back here.
             */
            private var charTable: CharArray? = charArrayOf()

            /** Decodes [input] with a rolling key built from [key] and [mixer]. */
            private fun decryptKeyedString(key: CharArray, input: CharArray, keyMask: Char, increment: Int, mixer: CharArray): String {
                val state = KeyedXorState()
                val keyCopy = CharArray(key.size)
                val mixerCopy = CharArray(mixer.size)
                System.arraycopy(key, 0, keyCopy, 0, key.size)
                System.arraycopy(mixer, 0, mixerCopy, 0, mixer.size)
                // Only the first key char is masked and only the third mixer char is bumped; both
                // tweaks happen once, before any input char is read.
                keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
                mixerCopy[2] = (mixerCopy[2].code + increment).toChar()
                val length = input.size
                val output = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // The mixer index and key index come from reflective calls that read the
                    // state, so they can vary from one char to the next.
                    val mixerIndex = unwrapped {
                        val method = MethodLookup.cached(-616750766) ?: run {
                            val seed = (encodedData[2] + 1).toByte()
                            MethodLookup.load(
                                362 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                6 - compareToZero(AudioTrack.getMinVolume()),
                                (48926 - MotionEvent.axisFromString("")).toChar(),
                                1699824844,
                                false,
                                decodeString(28, seed.toInt(), seed.toInt()),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state) as Int
                    }
                    val keyIndex = unwrapped {
                        val method = MethodLookup.cached(-2127209001)
                            ?: MethodLookup.load(
                                60 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                SystemClock.elapsedRealtime().compareTo(0L) + 5,
                                (43249 - View.getDefaultSize(0, 0)).toChar(),
                                1062811721,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        (method as Method).invoke(null, state) as Int
                    }
                    // keyProduct uses the key char at index % 4, a fixed cycle, while the later
                    // indexedProduct uses the call-chosen keyIndex.
                    val keyProduct = keyCopy[state.index % 4].code * 32718
                    val mixerChar = mixerCopy[mixerIndex]
                    // The result of this call is not used, yet state.keyChar is read further down
                    // and is not assigned in this method, so it comes from one of the calls that
                    // receive the state.
                    unwrapped {
                        val method = MethodLookup.cached(1900689338) ?: run {
                            val seed = (encodedData[2] + 1).toByte()
                            MethodLookup.load(
                                compareToZero(ViewConfiguration.getScrollFriction()) + 373,
                                6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 58976).toChar(),
                                -819572188,
                                false,
                                decodeString(seed, seed.toInt(), seed.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, state, keyProduct, mixerChar.code)
                    }
                    val indexedProduct = keyCopy[keyIndex].code * 32718
                    val indexedMixerChar = mixerCopy[mixerIndex]
                    // The (Int, Int) method mixes the product and the mixer char; the result is
                    // written back to mixerCopy, so later chars see the updated mixer.
                    val mixedChar = unwrapped {
                        val method = MethodLookup.cached(622277679) ?: run {
                            val seed = (KEY_SEED and 0xb).toByte()
                            val offset = (seed - 2).toByte()
                            MethodLookup.load(
                                KeyEvent.getDeadChar(0, 0) + 448,
                                6 - ExpandableListView.getPackedPositionType(0L),
                                (59491 - compareToZero(PointF.length(0.0f, 0.0f))).toChar(),
                                -1686416975,
                                false,
                                decodeString(seed, offset.toInt(), offset.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, indexedProduct, indexedMixerChar.code) as Char
                    }
                    mixerCopy[keyIndex] = mixedChar
                    // The key char is replaced before the XOR below, so each output char uses the
                    // key value set in this same step.
                    keyCopy[keyIndex] = state.keyChar
                    // The input code is XORed with the updated key char and the three masked keys.
                    // xorKeyChar's code 0x767d equals the constant's low 16 bits, so that term's
                    // low 16 bits are zero and it drops out after the final toChar.
                    output[state.index] = ((input[state.index].code xor keyCopy[keyIndex].code).toLong()
                            xor (xorKeyLong xor 0x44faa26c9055767dL)
                            xor (xorKeyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                            xor (xorKeyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                    // Unlike the other helpers, this loop advances the index itself, so the output
                    // length always equals the input length.
                    state.index++
                }
                return String(output)
            }

            /** Cuts a slice from [charTable], then mixes, rotates, reverses and shifts it as [params] and [flags] say. */
            private fun decryptIndexedString(reverse: Boolean, flags: ByteArray?, params: IntArray): String {
                val state = CursorState()
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                // Each char of charTable is passed through a one-Int static method, and the
                // results form a local grid that this call then slices.
                var table = charTable
                if (table != null) {
                    val decoded = CharArray(table.size)
                    for (index in table.indices) {
                        val encoded = table[index]
                        decoded[index] = unwrapped {
                            val method = MethodLookup.cached(848394456) ?: run {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime().compareTo(0L) + 77
                                val measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0) + 6
                                val threadTime = (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 10755).toChar()
                                val seed = (KEY_SEED - 2).toByte()
                                val offset = (encodedData[2] + 1).toByte()
                                MethodLookup.load(
                                    elapsedCpuTime,
                                    measureSpec,
                                    threadTime,
                                    -1929568954,
                                    false,
                                    decodeString(seed, offset.toInt(), offset.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, encoded.code) as Char
                        }
                    }
                    table = decoded
                }
                var output = CharArray(length)
                // Copies length chars from start; start + length must not exceed the table's size.
                System.arraycopy(table, start, output, 0, length)
                // flags null skips mixing. Otherwise flags needs at least length entries, and each
                // entry picks one of two (Int, Int) methods: 1 selects the first, and any other
                // value selects the second.
                if (flags != null) {
                    val mixed = CharArray(length)
                    state.index = 0
                    // The chain starts from char 0, so the first mixed char depends only on its
                    // own input.
                    var previous = '\u0000'
                    // This loop never changes state.index itself; the state call at the end of the
                    // body is the only step that can move it.
                    while (state.index < length) {
                        if (flags[state.index].toInt() == 1) {
                            val position = state.index
                            val current = output[state.index]
                            mixed[position] = unwrapped {
                                val method = MethodLookup.cached(-712647920) ?: run {
                                    val doubleTap = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 484
                                    val longPress = (ViewConfiguration.getLongPressTimeout() shr 16) + 6
                                    val lastIndex = (TextUtils.lastIndexOf("", '0', 0, 0) + 33513).toChar()
                                    val seed = (KEY_SEED - 4).toByte()
                                    val offset = (encodedData[2] + 1).toByte()
                                    MethodLookup.load(
                                        doubleTap,
                                        longPress,
                                        lastIndex,
                                        1810480782,
                                        false,
                                        decodeString(seed, offset.toInt(), offset.toInt()),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                    )
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            }
                        } else {
                            val position = state.index
                            val current = output[state.index]
                            mixed[position] = unwrapped {
                                val method = MethodLookup.cached(2099920266)
                                    ?: MethodLookup.load(
                                        View.resolveSizeAndState(0, 0, 0) + 72,
                                        6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                        (Color.green(0) + 18001).toChar(),
                                        -1018800108,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                    )
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            }
                        }
                        // The next call receives the mixed output, not the raw input, so each char
                        // depends on every mixed char before it.
                        previous = mixed[state.index]
                        unwrapped {
                            val method = MethodLookup.cached(541561906) ?: run {
                                val packedPosition = 460 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                                val degrees = compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 6
                                val group = (54379 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                                val seed = (KEY_SEED - 3).toByte()
                                val offset = (encodedData[2] + 1).toByte()
                                MethodLookup.load(
                                    packedPosition,
                                    degrees,
                                    group,
                                    -1641287252,
                                    false,
                                    decodeString(seed, offset.toInt(), offset.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        }
                    }
                    output = mixed
                }
                // Same left rotation as in DtAccount: for length 5 and rotation 2, "abcde" becomes
                // "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(output, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, output, split, rotation)
                    System.arraycopy(copy, rotation, output, 0, split)
                }
                // Reverses after rotating, into a fresh array so that no unread char is
                // overwritten.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = output[length - state.index - 1]
                        state.index++
                    }
                    output = reversed
                }
                // Shift runs last, so it applies to the rotated and reversed order; it reads
                // params[2], the same value as shift, and a value of 0 or less skips it.
                if (shift > 0) {
                    state.index = 0
                    while (state.index < length) {
                        output[state.index] = (output[state.index].code - params[2]).toChar()
                        state.index++
                    }
                }
                return String(output)
            }
        }

        /**
         * Joins eighteen pieces around the seventeen properties in constructor order, using
         * decryptKeyedString for most and decryptIndexedString for five. The mask and increment
         * arguments come from framework calls on zero or empty input; for example,
         * ExpandableListView.getPackedPositionType(0L) is 0, so the first piece's key is masked
         * with char 0.
         */
        override fun toString(): String {
            return decryptKeyedString(
                charArrayOf(), charArrayOf(),
                ExpandableListView.getPackedPositionType(0L).toChar(),
                803749550 - ImageFormat.getBitsPerPixel(0),
                charArrayOf()
            ).intern() + cnic + decryptIndexedString(
                true,
                byteArrayOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0),
                intArrayOf()
            ).intern() + relationShipId + decryptKeyedString(
                charArrayOf(), charArrayOf(),
                compareToZero(AudioTrack.getMinVolume()).toChar(),
                -772588547 - (ViewConfiguration.getTouchSlop() shr 8),
                charArrayOf()
            ).intern() + recordNo + decryptKeyedString(
                charArrayOf(), charArrayOf(),
                (6915 - compareToZero(AudioTrack.getMaxVolume())).toChar(),
                MotionEvent.axisFromString("") + 1,
                charArrayOf()
            ).intern() + applicationCode + decryptKeyedString(
                charArrayOf(), charArrayOf(),
                (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                TextUtils.getCapsMode("", 0, 0),
                charArrayOf()
            ).intern() + accountNo + decryptKeyedString(
                charArrayOf(), charArrayOf(),
                (51940 - View.combineMeasuredStates(0, 0)).toChar(),
                1584247527 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                charArrayOf()
            ).intern() + branchCode + decryptKeyedString(
                charArrayOf(), charArrayOf(),
                (35502 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                -1251518271 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                charArrayOf()
            ).intern() + insertedOn + decryptKeyedString(
                charArrayOf(), charArrayOf(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                92450313 - (ViewConfiguration.getScrollBarSize() shr 8),
                charArrayOf()
            ).intern() + custName + decryptKeyedString(
                charArrayOf(), charArrayOf(),
                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                TextUtils.lastIndexOf("", '0', 0, 0) - 1417447783,
                charArrayOf()
            ).intern() + accountOpeningDate + decryptIndexedString(
                true, byteArrayOf(), intArrayOf()
            ).intern() + mobileNo + decryptIndexedString(
                true, null, intArrayOf()
            ).intern() + userId + decryptKeyedString(
                charArrayOf(), charArrayOf(),
                (SystemClock.uptimeMillis().compareTo(0L) + 17112).toChar(),
                2122279777 - Drawable.resolveOpacity(0, 0),
                charArrayOf()
            ).intern() + statusCode + decryptKeyedString(
                charArrayOf(), charArrayOf(),
                (43163 - compareToZero(AudioTrack.getMinVolume())).toChar(),
                Color.red(0),
                charArrayOf()
            ).intern() + loginCreateDate + decryptKeyedString(
                charArrayOf(), charArrayOf(),
                View.resolveSize(0, 0).toChar(),
                -381251234 + TextUtils.indexOf("", '0', 0, 0),
                charArrayOf()
            ).intern() + priority + decryptIndexedString(
                true, byteArrayOf(), intArrayOf()
            ).intern() + accountStatus + decryptIndexedString(
                true, byteArrayOf(), intArrayOf()
            ).intern() + email + decryptKeyedString(
                charArrayOf(), charArrayOf(),
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                charArrayOf()
            ).intern() + login + decryptKeyedString(
                charArrayOf(), charArrayOf('\u0281'),
                (55211 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                22164156 - Gravity.getAbsoluteGravity(0, 0),
                charArrayOf()
            ).intern()
        }
    }
}
