/*
 * Carries one String argument, fileName, between screens and converts it to and from a Bundle or a
 * SavedStateHandle. The storage key and all error messages are never written as literals: each is
 * rebuilt at runtime into a one-slot out array by decodeChars or decodePairs, which resolve helper
 * methods through MethodLookup. The two read paths check that the key is present, then read it,
 * and throw IllegalArgumentException if the key is absent or the value is null. Every public
 * method also updates counters in the companion object, whose parity picks between branches.
 */
package app.com.brd.ui.account.wealthmanagementmain.webview

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.IntTriple
import reflect.MethodLookup
import reflect.PairState
import java.lang.reflect.Method

/**
 * Equality, hashing and toString depend only on fileName, which is never null, so a value read as
 * null cannot reach the constructor.
 */
data class IPSWebViewFragmentArgs(
    val fileName: String
) : NavArgs {
    /**
     * All state here is shared by every instance, and every call reads and rewrites it without
     * locking.
     */
    companion object {
        /**
         * Source bytes for decodeString, which reads them as a running sum starting at a fixed
         * index.
         */
        private val encodedBytes = byteArrayOf()
        private val encodedLength = 240
        /**
         * stateA and stateB are updated only inside decodeChars, each time as another counter plus
         * a constant, reduced modulo 128.
         */
        private var stateA = 0
        private var stateB = 1
        /**
         * accessCounter and creationCounter are updated by the instance methods, and their parity
         * picks a branch in hashCode, equals and toSavedStateHandle.
         */
        private var accessCounter = 0
        private var creationCounter = 1
        private var debugOffset = 0
        private var boundaryCounter = 1
        /**
         * Passed as the second argument to the per-character method in decodeChars, so it must be
         * set before any decodeChars call.
         */
        private var charKey = 0

        /**
         * Source bytes for decodePairName, which subtracts them cumulatively.
         */
        private val pairNameData = byteArrayOf()
        private val pairNameSeed = 35
        /**
         * Counters for the fromBundle, fromSavedStateHandle and decodePairs paths, all kept in the
         * range 0 to 127 by modulo 128.
         */
        private var pairStateA = 0
        private var pairStateB = 1
        private var companionCounterA = 0
        private var companionCounterB = 1
        /**
         * Substitution table read by decodePairs. Every entry is first mapped through a resolved
         * method, then addressed as row * width + column.
         */
        private var pairTable = charArrayOf()
        /**
         * Mapped through the same single-char method as the table entries, its resulting code
         * becomes the row width used for all index arithmetic in decodePairs.
         */
        private var pairTableKey = '\u0cf0'

        /**
         * Runs when the companion is first used, so charKey is set before any key or message is
         * decoded.
         */
        init {
            initCharKey()
            val counter = debugOffset + 77
            // For example, with debugOffset 0 the counter is 77, so boundaryCounter becomes 77.
            boundaryCounter = counter % 128
            if (counter % 2 == 0) {
                56 / 0
            }
        }

        /**
         * Fixed value. toBundle, toSavedStateHandle and toString all decode through decodeChars,
         * so they depend on this having run.
         */
        private fun initCharKey() {
            charKey = -1215772510
        }

        /**
         * Reads the argument from a Bundle in three steps: decode the key and check that it is
         * present, decode it again and read the String, then build the instance. A missing key and
         * a null value each throw IllegalArgumentException, with a separately decoded message.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): IPSWebViewFragmentArgs {
            // companionCounterA plus 81, reduced modulo 128, is saved for the next call. Its
            // parity picks which of two decode setups produces the key.
            val counter = companionCounterA + 81
            companionCounterB = counter % 128
            val hasKey: Boolean
            if (counter % 2 == 0) {
                // Set before containsKey so that the Bundle can unparcel its contents with this
                // class's loader.
                bundle.classLoader = IPSWebViewFragmentArgs::class.java.classLoader
                val packed = ExpandableListView.getPackedPositionForChild(1, 0)
                val key = arrayOfNulls<Any>(1)
                decodePairs(
                    charArrayOf(),
                    86 shr (if (packed < 1L) -1 else if (packed == 1L) 0 else 1),
                    (68 shr View.resolveSize(1, 1)).toByte(),
                    key
                )
                hasKey = bundle.containsKey((key[0] as String).intern())
            } else {
                bundle.classLoader = IPSWebViewFragmentArgs::class.java.classLoader
                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                val key = arrayOfNulls<Any>(1)
                decodePairs(
                    charArrayOf(),
                    7 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                    (View.resolveSize(0, 0) + 95).toByte(),
                    key
                )
                hasKey = bundle.containsKey((key[0] as String).intern())
            }
            // Both branches leave a result in hasKey, so this check covers either path.
            if (!hasKey) {
                val elapsed = android.os.Process.getElapsedCpuTime()
                val message = arrayOfNulls<Any>(1)
                decodePairs(
                    charArrayOf(),
                    (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 80,
                    (TextUtils.getCapsMode("", 0, 0) + 14).toByte(),
                    message
                )
                throw IllegalArgumentException((message[0] as String).intern())
            }
            // This key is decoded a second time for the read, so it must produce the same text as
            // the key checked above. Otherwise a present argument would still end in the
            // null-value exception.
            val key = arrayOfNulls<Any>(1)
            decodePairs(
                charArrayOf(),
                8 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                (Color.red(0) + 95).toByte(),
                key
            )
            val string = bundle.getString((key[0] as String).intern())
            // A String stored under the key and a key stored with a null value both pass
            // containsKey. Only the first reaches the constructor.
            if (string != null) {
                val args = IPSWebViewFragmentArgs(string)
                val counter2 = companionCounterB + 121
                companionCounterA = counter2 % 128
                return args
            }
            // A different message from the one for a missing key, so the two failures can be told
            // apart.
            val message = arrayOfNulls<Any>(1)
            decodePairs(
                charArrayOf(),
                View.MeasureSpec.getMode(0) + 70,
                (11 - (KeyEvent.getMaxKeyCode() shr 16)).toByte(),
                message
            )
            throw IllegalArgumentException((message[0] as String).intern())
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, using contains and get instead of containsKey
         * and getString. It uses no class loader because the handle holds values that are already
         * unparcelled.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IPSWebViewFragmentArgs {
            // companionCounterB plus 67, reduced modulo 128. Its parity picks one of two key
            // decodes, and both feed the same contains check.
            val counter = companionCounterB + 67
            companionCounterA = counter % 128
            val hasKey: Boolean
            if (counter % 2 != 0) {
                val key = arrayOfNulls<Any>(1)
                decodePairs(
                    charArrayOf(),
                    90 % ExpandableListView.getPackedPositionChild(0L),
                    (47 % KeyEvent.getModifierMetaStateMask().toByte()).toByte(),
                    key
                )
                hasKey = savedStateHandle.contains((key[0] as String).intern())
            } else {
                val key = arrayOfNulls<Any>(1)
                decodePairs(
                    charArrayOf(),
                    7 - ExpandableListView.getPackedPositionChild(0L),
                    (KeyEvent.getModifierMetaStateMask().toByte() + 96).toByte(),
                    key
                )
                hasKey = savedStateHandle.contains((key[0] as String).intern())
            }
            // Reached when neither branch found the key. The message text is produced by
            // decodePairs just as in fromBundle.
            if (!hasKey) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val message = arrayOfNulls<Any>(1)
                decodePairs(
                    charArrayOf(),
                    81 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                    (14 - TextUtils.getCapsMode("", 0, 0)).toByte(),
                    message
                )
                throw IllegalArgumentException((message[0] as String).intern())
            }
            // Decodes the key a second time for the read, so it must agree with the key used in
            // the contains check.
            val key = arrayOfNulls<Any>(1)
            decodePairs(
                charArrayOf(),
                View.MeasureSpec.getMode(0) + 8,
                (TextUtils.getOffsetBefore("", 0) + 95).toByte(),
                key
            )
            // get returns null both for a missing key and for a stored null. contains has already
            // ruled out the first, so null here means an explicit null value.
            val value = savedStateHandle.get<String?>((key[0] as String).intern())
            if (value != null) {
                val args = IPSWebViewFragmentArgs(value)
                val counter2 = companionCounterA + 57
                companionCounterB = counter2 % 128
                if (counter2 % 2 == 0) {
                    73 / 0
                }
                return args
            }
            // The thread time enters the offset only through its sign compared with -1, so the
            // offset argument can change by at most one.
            val threadTime = SystemClock.currentThreadTimeMillis()
            val message = arrayOfNulls<Any>(1)
            decodePairs(
                charArrayOf(),
                Color.alpha(0) + 69,
                (41 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toByte(),
                message
            )
            throw IllegalArgumentException((message[0] as String).intern())
        }

        // Builds the name of a reflectively resolved method from encodedBytes.
        private fun decodeString(offset: Byte, count: Int, start: Short): String {
            // With offset 0, reading starts just after index 3. Each later byte is the running sum
            // of the data bytes read so far, added to start + 98.
            var position = 3 - offset * 4
            var value = start + 98
            val data = encodedBytes
            val last = count * 4
            // The output holds count * 4 + 1 bytes. With count 0, the loop writes one byte and
            // returns before touching data.
            val bytes = ByteArray(last + 1)
            var index = -1
            if (data == null) {
                value += last
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the resulting name has the
                    // same length as the byte array.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += data[position]
            }
        }

        // Decodes a protected string into out[0]: shifts each char, maps it through a
        // resolved method, then optionally rotates and reverses the result.
        private fun decodeChars(
            base: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean,
            out: Array<Any?>
        ) {
            // Shared cursor object. Its index field is advanced by the resolved two-argument
            // method, not by this loop, so the loop ends only because that method moves index
            // forward.
            val intTriple = IntTriple()
            var decoded = CharArray(length)
            intTriple.index = 0
            while (intTriple.index < length) {
                intTriple.value = chars[intTriple.index].code
                // Each input char is first shifted by base. The resolved method then maps that
                // shifted value together with charKey into the final char.
                decoded[intTriple.index] = (base + intTriple.value).toChar()
                val index: Int = intTriple.index
                val current = decoded[index]
                val key = charKey
                val c = try {
                    // The Method is looked up by a numeric id first and loaded only on a cache
                    // miss. The same id is used again below, so later calls reuse the loaded
                    // Method.
                    var method = MethodLookup.cached(590080652)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodLookup.load(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 448,
                            6 - View.MeasureSpec.getSize(0),
                            (KeyEvent.normalizeMetaState(0) + 59491).toChar(),
                            -1656254702,
                            false,
                            decodeString(0, 0, 1),
                            arrayOf<Class<*>>(
                                Int::class.java,
                                Int::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, current.code, key) as Char
                } catch (th: Throwable) {
                    // Reflection wraps failures in InvocationTargetException. Rethrowing the cause
                    // surfaces the helper's own exception, or the original Throwable when there is
                    // no cause.
                    throw th.cause ?: th
                }
                decoded[index] = c
                // Called with intTriple for both arguments. This step advances intTriple.index,
                // and without it the loop would not end.
                try {
                    var method = MethodLookup.cached(-490233314)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodLookup.load(
                            508 - Color.argb(0, 0, 0, 0),
                            51 - AndroidCharacter.getMirror('0').code,
                            ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 22441).toChar(),
                            1554761600,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, intTriple, intTriple)
                } catch (th2: Throwable) {
                    throw th2.cause ?: th2
                }
            }
            // Rotates the decoded chars left by rotation. For length 8 and rotation 3, ABCDEFGH
            // becomes DEFGHABC. The last 3 places receive copy[0..2], and the first 5 receive
            // copy[3..7].
            if (rotation > 0) {
                val counter = stateA + 121
                stateB = counter % 128
                intTriple.shift = rotation
                val copy = CharArray(length)
                // Works from a copy because both arraycopy calls overwrite decoded, and they would
                // otherwise read chars they had already moved.
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - intTriple.shift, intTriple.shift)
                System.arraycopy(copy, intTriple.shift, decoded, 0, length - intTriple.shift)
                val counter2 = stateA + 23
                stateB = counter2 % 128
            }
            // Runs after the rotation, so a string is rotated first and then reversed. toString
            // asks for both.
            if (reverse) {
                val counter = stateB + 45
                stateA = counter % 128
                val reversed = CharArray(length)
                intTriple.index = 0
                while (intTriple.index < length) {
                    // Writes position i from the mirrored position length - 1 - i. The resolved
                    // method called below again advances the index.
                    reversed[intTriple.index] = decoded[length - intTriple.index - 1]
                    try {
                        var method = MethodLookup.cached(-490233314)
                        if (method == null) {
                            method = MethodLookup.load(
                                TextUtils.getOffsetBefore("", 0) + 508,
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 3,
                                (KeyEvent.normalizeMetaState(0) + 22441).toChar(),
                                1554761600,
                                false,
                                decodeString(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, intTriple, intTriple)
                    } catch (th3: Throwable) {
                        throw th3.cause ?: th3
                    }
                    val counter2 = stateB + 121
                    stateA = counter2 % 128
                }
                val counter3 = stateB + 13
                stateA = counter3 % 128
                // The reversed array replaces the working one, so out receives the reversed text.
                decoded = reversed
            }
            out[0] = String(decoded)
        }

        // Decodes a protected string into out[0] by substituting char pairs through a lookup table.
        private fun decodePairs(chars: CharArray, length: Int, offset: Byte, out: Array<Any?>) {
            // state carries the current pair index, the two chars, and the row and column fields
            // that the resolved methods and the branches below read.
            val state = PairState()
            var table = pairTable
            // Before any pair is decoded, each table char is mapped through the same single-char
            // method used for the width. The mapped copy replaces the local table for this call
            // only, and pairTable is left as it was.
            if (table != null) {
                val counter = pairStateB + 39
                pairStateA = counter % 128
                val size: Int
                val mapped: CharArray
                var position: Int
                // Parity of the counter sets the first table position that is mapped.
                if (counter % 2 != 0) {
                    size = table.size
                    mapped = CharArray(size)
                    position = 1
                } else {
                    size = table.size
                    mapped = CharArray(size)
                    position = 0
                }
                while (position < size) {
                    val c = table[position]
                    val mappedChar = try {
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            method = MethodLookup.load(
                                320 - TextUtils.getCapsMode("", 0, 0),
                                Color.green(0) + 6,
                                (3213 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                -283978279,
                                false,
                                decodePairName(0, 0, 2),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    mapped[position] = mappedChar
                    position++
                    val counter2 = pairStateA + 121
                    pairStateB = counter2 % 128
                }
                table = mapped
            }
            val tableKey = pairTableKey
            // The table width comes from pairTableKey through the same mapping as the table chars,
            // so the table and the width stay consistent.
            val width = try {
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    method = MethodLookup.load(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 320,
                        (ViewConfiguration.getTouchSlop() shr 8) + 6,
                        (TextUtils.indexOf("", "", 0) + 3213).toChar(),
                        -283978279,
                        false,
                        decodePairName(0, 0, 2),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, tableKey.code) as Char
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            val decoded = CharArray(length)
            val end: Int
            // For odd lengths the last char has no partner. It is shifted back by offset on its
            // own, and pairs cover only the first length - 1 chars. For example, length 7 leaves
            // end 6, so pairs 0-1, 2-3 and 4-5 are decoded, and index 6 is taken directly.
            if (length % 2 != 0) {
                end = length - 1
                decoded[end] = (chars[end].code - offset).toChar()
            } else {
                end = length
            }
            // Pairs are processed only when at least two chars are present. Lengths 0 and 1 skip
            // straight to the XOR pass.
            if (end > 1) {
                val counter = pairStateA + 53
                pairStateB = counter % 128
                state.index = 0
                while (state.index < end) {
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1]
                    // A pair of identical chars bypasses the table. Both chars are simply shifted
                    // back by offset.
                    if (state.first == state.second) {
                        val counter2 = pairStateA + 105
                        pairStateB = counter2 % 128
                        decoded[state.index] = (state.first.code - offset).toChar()
                        decoded[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The resolved method receives state together with the width and returns a
                        // column. It is compared with state.col2 to choose between the three table
                        // rules below.
                        val column = try {
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                method = MethodLookup.load(
                                    TextUtils.lastIndexOf("", '0') + 113,
                                    6 - View.MeasureSpec.getMode(0),
                                    (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                    1269103991,
                                    false,
                                    decodePairName(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state
                            ) as Int
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        // When the returned column equals col2, the first index comes from another
                        // resolved method, and the second is read straight from row2 and col2.
                        if (column == state.col2) {
                            val firstIndex = try {
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    method = MethodLookup.load(
                                        Color.rgb(0, 0, 0) + 16777518,
                                        TextUtils.indexOf("", '0', 0, 0) + 7,
                                        ((KeyEvent.getMaxKeyCode() shr 16) + 17106).toChar(),
                                        1368916440,
                                        false,
                                        decodePairName(0, 0, 3),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java,
                                            Int::class.java, Any::class.java, Any::class.java,
                                            Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width.code,
                                    width.code, state, state,
                                    width.code, width.code, state,
                                    width.code, state
                                ) as Int
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }
                            // Tables are stored row-major, so row r and column c is index r *
                            // width + c. For example, with width 5, row 2 and column 3 give 13.
                            val secondIndex = state.row2 * width.code + state.col2
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.row1 == state.row2) {
                            state.col1 = (state.col1 + width.code - 1) % width.code
                            state.col2 = (state.col2 + width.code - 1) % width.code
                            val firstIndex = state.row1 * width.code + state.col1
                            val secondIndex = state.row2 * width.code + state.col2
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            // Different rows and columns: each char takes its own row and the
                            // other char's column, which are the opposite corners of the rectangle
                            // the pair spans.
                            val firstIndex = state.row1 * width.code + state.col2
                            val secondIndex = state.row2 * width.code + state.col1
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Moves to the next pair. end is even, so index never lands on the trailing
                    // odd char.
                    state.index += 2
                }
            }
            // A final pass XORs every char, including the unpaired last one, with 0x359a. Running
            // it before the pair step would change the result.
            for (i in 0 until length) {
                val counter = pairStateB + 5
                pairStateA = counter % 128
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }

        // Builds the name of a reflectively resolved method from pairNameData.
        private fun decodePairName(start: Int, position: Short, shift: Byte): String {
            // The output length is 1 - start * 4. With start 0, a single byte is written and the
            // method returns before reading pairNameData.
            val step = start * 4
            // Reading begins at position * 2 + 4, and each later byte subtracts the next data byte
            // from the running value, which starts at shift + 117.
            var index = position * 2 + 4
            val data = pairNameData
            var value = shift + 117
            val bytes = ByteArray(1 - step)
            val last = 0 - step
            var pos: Int
            if (data == null) {
                val previous = index
                pos = 0
                index++
                value += -previous
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    // Returns once pos reaches last, so the array holds exactly last + 1 bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                pos++
                val b = data[index]
                index++
                value += -b
            }
        }
    }

    /**
     * Writes fileName under the runtime-decoded key. That key has to match the one fromBundle
     * checks and reads, or the round trip fails.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        val key = arrayOfNulls<Any>(1)
        // Uses rotation without reversal. The rotation argument is the negated bits-per-pixel of
        // format 0, and decodeChars rotates only when rotation is above zero.
        decodeChars(
            237 - Gravity.getAbsoluteGravity(0, 0),
            charArrayOf(),
            8 - (KeyEvent.getMaxKeyCode() shr 16),
            -ImageFormat.getBitsPerPixel(0),
            false,
            key
        )
        result.putString((key[0] as String).intern(), this.fileName)
        // Advances creationCounter from accessCounter. The key and the stored value do not depend
        // on it.
        val counter = accessCounter + 125
        creationCounter = counter % 128
        return result
    }

    /**
     * Same key decode as toBundle but stored in a new SavedStateHandle, so fromSavedStateHandle
     * can read it back under the matching key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        val key = arrayOfNulls<Any>(1)
        decodeChars(
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 237,
            charArrayOf(),
            8 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            -TextUtils.lastIndexOf("", '0', 0),
            false,
            key
        )
        // The handle's set operator stores fileName, and fromSavedStateHandle reads it back with
        // get.
        result[(key[0] as String).intern()] =
            this.fileName
        val counter = creationCounter + 21
        accessCounter = counter % 128
        if (counter % 2 != 0) {
            85 / 0
        }
        return result
    }

    /**
     * Builds the text as a decoded prefix, then fileName, then a decoded suffix. Both pieces ask
     * decodeChars to rotate and then reverse.
     */
    override fun toString(): String {
        val fileName = this.fileName
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val prefix = arrayOfNulls<Any>(1)
        decodeChars(
            (android.os.Process.myTid() shr 22) + 232,
            charArrayOf(),
            32 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            27 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
            true,
            prefix
        )
        val builder = StringBuilder((prefix[0] as String).intern()).append(fileName)
        val suffix = arrayOfNulls<Any>(1)
        // The suffix is decoded from a one-char source, so it adds at most a single char after
        // fileName.
        decodeChars(
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 178,
            charArrayOf('\u0000'),
            1 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            1 - (ViewConfiguration.getPressedStateDuration() shr 16),
            true,
            suffix
        )
        val result = builder.append((suffix[0] as String).intern()).toString()
        val counter = accessCounter + 55
        creationCounter = counter % 128
        return result
    }

    /**
     * Returns fileName's hash, consistent with equals comparing only fileName.
     */
    override fun hashCode(): Int {
        val counter = accessCounter + 87
        creationCounter = counter % 128
        if (counter % 2 == 0) {
            fileName.hashCode()
            throw NullPointerException()
        }
        return fileName.hashCode()
    }

    /**
     * Instances are equal only when the other object is also IPSWebViewFragmentArgs with the same
     * fileName. An identical reference returns early.
     */
    override fun equals(other: Any?): Boolean {
        var creation = creationCounter
        val counter = creation + 27
        accessCounter = counter % 128
        if (counter % 2 != 0) {
            4 / 0
            if (this === other) {
                return true
            }
        } else if (this === other) {
            return true
        }
        // The is-check also rejects null, so other.fileName below is read only from an instance of
        // this class.
        if (other !is IPSWebViewFragmentArgs) {
            creation += 45
            accessCounter = creation % 128
            return false
        }
        if (fileName != other.fileName) {
            val counter2 = creationCounter + 7
            accessCounter = counter2 % 128
            return false
        }
        return true
    }
}
