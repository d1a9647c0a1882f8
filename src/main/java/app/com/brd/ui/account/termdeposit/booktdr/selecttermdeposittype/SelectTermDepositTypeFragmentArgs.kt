/*
 * Carries one boolean navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. No key or error message appears as a literal: each is built at call time by
 * one of two companion decoders and written into a one-element out array. decodeChars serves
 * toBundle, toSavedStateHandle and toString, and decodeTableString serves fromBundle and
 * fromSavedStateHandle. Both decoders call methods that MethodCache finds by numeric id, or
 * resolves from names built by buildMethodName and buildTableName. They also read companion state
 * set when the companion initializes. Equality, hashing and the stored value all depend on
 * popupFlag alone.
 */
package app.com.brd.ui.account.termdeposit.booktdr.selecttermdeposittype

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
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
import runtime.CharCursor
import runtime.IndexCursor
import runtime.MethodCache
import java.lang.reflect.Method

/**
 * equals, hashCode and toString are written out below, so the data-class versions of those three
 * are not generated. copy and component1 are still generated.
 */
data class SelectTermDepositTypeFragmentArgs(
    val popupFlag : Boolean
) : NavArgs {
    /**
     * Writes popupFlag under a key decoded at call time. That key has to equal the one fromBundle
     * decodes, or fromBundle will not find the entry and will throw.
     */
    fun toBundle() : Bundle {
        val result = Bundle()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The sign of the scroll friction (1, 0 or -1) is added to 8 to give the length passed to
        // decodeChars, so the decoded key length follows this platform value.
        val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
        val keyOut = arrayOfNulls<Any>(1)
        // decodeChars returns nothing and stores its string in keyOut[0]. The cast on the next
        // line depends on that slot having been filled.
        decodeChars(105 - TextUtils.indexOf("", '0', 0), charArrayOf(), frictionSign + 8, TextUtils.getOffsetBefore("", 0) + 2, false, keyOut)
        // intern hands back the pooled instance, so equal decoded keys share one String object
        // across calls.
        result.putBoolean((keyOut[0] as String).intern(), popupFlag)
        return result
    }

    /**
     * Follows the same scheme as toBundle, but stores popupFlag in a new SavedStateHandle. The key
     * must equal the one fromSavedStateHandle checks for.
     */
    fun toSavedStateHandle() : SavedStateHandle {
        val result = SavedStateHandle()
        val keyOut = arrayOfNulls<Any>(1)
        decodeChars(106 - Drawable.resolveOpacity(0, 0), charArrayOf(), TextUtils.getTrimmedLength("") + 9, (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2, false, keyOut)
        result.set((keyOut[0] as String).intern(), popupFlag)
        return result
    }

    /**
     * The output is a decoded prefix, then the flag value, then a decoded suffix. The suffix is
     * decoded with reverse set, so its chars come out in reverse order.
     */
    override fun toString() : String {
        val prefixOut = arrayOfNulls<Any>(1)
        decodeChars(102 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), charArrayOf(), Process.getGidForName("") + 45, TextUtils.indexOf("", "") + 11, false, prefixOut)
        val result = StringBuilder((prefixOut[0] as String).intern()).append(popupFlag)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeChars(44 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf('\u0000'), (Process.myTid() shr 22) + 1, 49 - AndroidCharacter.getMirror('0').code, true, suffixOut)
        result.append((suffixOut[0] as String).intern())
        return result.toString()
    }

    /**
     * Hashing and equality both use popupFlag only, which keeps them consistent: two instances
     * with the same flag compare equal and hash alike.
     */
    override fun hashCode() : Int {
        return popupFlag.hashCode()
    }

    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        // The is check rejects null and every other type before the field is compared.
        if (other !is SelectTermDepositTypeFragmentArgs) return false
        if (popupFlag != other.popupFlag) return false
        return true
    }

    companion object {
        /**
         * buildMethodName reads this array as step values only for names longer than one byte.
         * Every call shown builds a one-byte name, which returns before the array is read.
         */
        private val METHOD_NAME_BYTES : ByteArray? = byteArrayOf()
        /**
         * Passed as the second argument to the per-char mixing call in decodeChars. initCharKey
         * sets it from the init block.
         */
        private var charKey = 0

        private val TABLE_NAME_BYTES : ByteArray? = byteArrayOf()
        /**
         * When this is non-null, decodeTableString maps every entry into a fresh array on each
         * call. The stored array itself is never replaced.
         */
        private var charTable : CharArray? = charArrayOf()
        /**
         * At the start of each decodeTableString call, a reflective call turns this into
         * tableOffset, which is then subtracted from every looked-up char.
         */
        private var tableKey = 2083946012
        /**
         * decodeTableString checks decodeFromBytes first, then decodeFromChars, and uses the ints
         * array only when both are false. With both true, only the bytes branch runs.
         */
        private var decodeFromChars = true
        private var decodeFromBytes = true

        /**
         * The companion initializes before any of its functions runs, so charKey is set before the
         * first decode.
         */
        init {
            initCharKey()
        }

        private fun initCharKey() {
            charKey = -1215772631
        }

        @JvmStatic
        fun fromBundle(bundle : Bundle) : SelectTermDepositTypeFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal stored values with this class's
            // loader before any key is read.
            bundle.classLoader = SelectTermDepositTypeFragmentArgs::class.java.classLoader
            val keyOut = arrayOfNulls<Any>(1)
            decodeTableString(byteArrayOf(), null, 127 - Color.blue(0), null, keyOut)
            // A missing key is treated as an error rather than given a default, and control falls
            // through to the exception below.
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                val valueKeyOut = arrayOfNulls<Any>(1)
                // The key for the read is decoded separately from the key for the check. Both
                // decodes must yield the same string, or the read misses the entry that was just
                // confirmed.
                decodeTableString(byteArrayOf(), null, MotionEvent.axisFromString("") + 128, null, valueKeyOut)
                // getBoolean returns false when the stored value is not a Boolean, so a wrongly
                // typed entry reads as false instead of failing.
                val popupFlag = bundle.getBoolean((valueKeyOut[0] as String).intern())
                return SelectTermDepositTypeFragmentArgs(popupFlag)
            }
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
            val messageOut = arrayOfNulls<Any>(1)
            // The error message offset is 128 minus the friction sign, the same sign pattern
            // toBundle uses.
            decodeTableString(byteArrayOf(), null, 128 - frictionSign, null, messageOut)
            throw IllegalArgumentException((messageOut[0] as String).intern())
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle : SavedStateHandle) : SelectTermDepositTypeFragmentArgs {
            val keyOut = arrayOfNulls<Any>(1)
            decodeTableString(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0', 0), null, keyOut)
            if (savedStateHandle.contains((keyOut[0] as String).intern())) {
                val valueKeyOut = arrayOfNulls<Any>(1)
                decodeTableString(byteArrayOf(), null, TextUtils.getCapsMode("", 0, 0) + 127, null, valueKeyOut)
                // A null here means the key exists but holds null; that case goes to the second
                // exception.
                val popupFlag : Boolean? = savedStateHandle.get<Boolean>((valueKeyOut[0] as String).intern())
                if (popupFlag != null) {
                    return SelectTermDepositTypeFragmentArgs(popupFlag)
                }
                val nullMessageOut = arrayOfNulls<Any>(1)
                decodeTableString(byteArrayOf(), null, (ViewConfiguration.getJumpTapTimeout() shr 16) + 127, null, nullMessageOut)
                throw IllegalArgumentException((nullMessageOut[0] as String).intern())
            }
            val messageOut = arrayOfNulls<Any>(1)
            decodeTableString(byteArrayOf(), null, 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16), null, messageOut)
            throw IllegalArgumentException((messageOut[0] as String).intern())
        }

        /**
         * Decodes a string from [data] by shifting each char, mixing it through a reflectively
         * resolved method, then optionally rotating and reversing the result. Failures of the
         * reflective calls are rethrown as their cause when one exists.
         */
        private fun decodeChars(offset : Int, data : CharArray, length : Int, rotation : Int, reverse : Boolean, out : Array<Any?>) {
            // The cursor carries the loop index, the current char and the rotation. The second
            // reflective call receives the cursor, and the loop condition reads cursor.index. The
            // loop therefore ends only if that call advances the index, since nothing else here
            // changes it.
            val cursor = CharCursor()
            var result = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = data[cursor.index]
                // Each output char starts as data[index] plus offset. The mixing call with charKey
                // then replaces it.
                result[cursor.index] = (offset + cursor.current.code).toChar()
                val index = cursor.index
                val encoded = result[index]
                val key = charKey
                val mixed : Char = try {
                    // Looked up by numeric id. On a miss, the method is resolved with a name from
                    // buildMethodName(0, 0, 0). That call traces to a single byte: size 1 - 0 = 1,
                    // value 99 - 0 = 99.
                    var method = MethodCache.getCached(590080652)
                    if (method == null) {
                        val b : Byte = 0
                        val b1 : Byte = b
                        method = MethodCache.resolve(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 448,
                            6 - KeyEvent.keyCodeFromString(""),
                            (59491 - KeyEvent.normalizeMetaState(0)).toChar(),
                            -1656254702,
                            false,
                            buildMethodName(b, b1, b1.toShort()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, encoded.code, key) as Char
                } catch (e : Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException. Rethrowing
                    // the cause surfaces the original error, and anything else is rethrown as
                    // caught.
                    throw e.cause ?: e
                }
                result[index] = mixed
                try {
                    // This name comes from buildMethodName(0, 1, 0), which gives one byte of value
                    // 99 - 1 = 98.
                    var method = MethodCache.getCached(-490233314)
                    if (method == null) {
                        val b : Byte = 0
                        val b1 = (b + 1).toByte()
                        method = MethodCache.resolve(
                            507 - Process.getGidForName(""),
                            4 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 22442).toChar(),
                            1554761600,
                            false,
                            buildMethodName(b, b1, (b1 - 1).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e : Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates the result left by rotation places. For length 5 and rotation 2, "abcde"
            // becomes "cdeab". The copy is needed because the second arraycopy reads positions the
            // first would otherwise overwrite. A rotation larger than length makes arraycopy throw
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, result, 0, length - cursor.rotation)
            }
            // Fills reversed[i] from result[length - 1 - i]. As in the main loop, only the
            // reflective call can advance cursor.index.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    try {
                        var method = MethodCache.getCached(-490233314)
                        if (method == null) {
                            val b : Byte = 0
                            val b1 = (b + 1).toByte()
                            method = MethodCache.resolve(
                                508 - ExpandableListView.getPackedPositionGroup(0L),
                                3 - Gravity.getAbsoluteGravity(0, 0),
                                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 22441).toChar(),
                                1554761600,
                                false,
                                buildMethodName(b, b1, (b1 - 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e : Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed array replaces result, so it is what reaches out[0].
                result = reversed
            }
            out[0] = String(result)
        }

        /**
         * Decodes a string by looking up positions of [bytes], [chars] or [ints] (in reverse order)
         * in a char table that is first mapped through a reflectively resolved method.
         */
        private fun decodeTableString(bytes : ByteArray?, ints : IntArray?, offset : Int, chars : CharArray?, out : Array<Any?>) {
            // The IndexCursor holds the input length and the current index. In the bytes and chars
            // branches, only the reflective call receives it and can move the index.
            val cursor = IndexCursor()
            var table = charTable
            if (table != null) {
                val length = table.size
                val converted = CharArray(length)
                // Maps each table char through a one-int reflective method. The mapping repeats on
                // every call because the result stays in the local table and is not stored back.
                for (i in 0 until length) {
                    val c = table[i]
                    val mapped : Char = try {
                        var method = MethodCache.getCached(884647761)
                        if (method == null) {
                            method = MethodCache.resolve(
                                48 - Color.green(0),
                                6 - TextUtils.indexOf("", "", 0),
                                View.combineMeasuredStates(0, 0).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e : Throwable) {
                        throw e.cause ?: e
                    }
                    converted[i] = mapped
                }
                table = converted
            }
            // tableOffset is computed once per call and subtracted from every char produced below.
            val key = tableKey
            val tableOffset : Int = try {
                var method = MethodCache.getCached(-527748713)
                if (method == null) {
                    val b : Byte = 0
                    val b1 = (b - 1).toByte()
                    method = MethodCache.resolve(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 535,
                        TextUtils.lastIndexOf("", '0', 0) + 4,
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        1592218633,
                        false,
                        buildTableName(b.toInt(), b1.toShort(), (b1 + 1).toByte()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, key) as Int
            } catch (e : Throwable) {
                throw e.cause ?: e
            }
            // Output char i is table[bytes[length - 1 - i] + offset] - tableOffset, so the input
            // is read backwards. For example, with bytes [3, 5] and offset 10, result[0] =
            // table[15] - tableOffset and result[1] = table[13] - tableOffset. Each sum must be a
            // valid table index.
            if (decodeFromBytes) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] = table!![bytes[cursor.length - 1 - cursor.index] + offset] - tableOffset
                    try {
                        var method = MethodCache.getCached(-986271398)
                        if (method == null) {
                            val b : Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodCache.resolve(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 296,
                                (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                View.MeasureSpec.getMode(0).toChar(),
                                2069550276,
                                false,
                                buildTableName(b.toInt(), b1.toShort(), (-b1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e : Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // The chars branch subtracts offset from each char code, where the bytes branch adds
            // it.
            if (decodeFromChars) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] = table!![chars[cursor.length - 1 - cursor.index].code - offset] - tableOffset
                    try {
                        var method = MethodCache.getCached(-986271398)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val fractionSign = if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1
                            val b : Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodCache.resolve(
                                View.MeasureSpec.getSize(0) + 296,
                                Gravity.getAbsoluteGravity(0, 0) + 6,
                                fractionSign.toChar(),
                                2069550276,
                                false,
                                buildTableName(b.toInt(), b1.toShort(), (-b1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e : Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // The ints branch also subtracts offset. It advances the index itself rather than
            // through a reflective call.
            cursor.length = ints!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] = table!![ints[cursor.length - 1 - cursor.index] - offset] - tableOffset
                cursor.index = cursor.index + 1
            }
            out[0] = String(result)
        }

        // Each byte becomes the char with the same low eight bits.
        private fun buildMethodName(b : Byte, b1 : Byte, s : Short) : String {
            // The name is 1 - 4s bytes long. The first byte is 99 - b1, and each later byte adds
            // the next source entry, starting at position 4 - 4b. With s = 0, the loop returns on
            // its first pass without touching source.
            val size = 1 - s * 4
            var value = 99 - b1
            val source = METHOD_NAME_BYTES
            var position = 4 - b * 4
            val bytes = ByteArray(size)
            var index : Int
            // A null source shifts position and value by the size. Later passes still read source,
            // so with null only a one-byte name completes.
            if (source == null) {
                position++
                value = size + value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = source!![position]
                position++
                value += step
                index = next
            }
        }

        // Each byte becomes the char with the same low eight bits.
        private fun buildTableName(i : Int, s : Short, b : Byte) : String {
            // The first byte is 4b + 112, and the name is 1 - 4i bytes long. After the first byte,
            // each byte subtracts source[position], with position advancing before each read; the
            // first read is at s + 5.
            var value = b * 4 + 112
            var position = s + 4
            val scaled = i * 4
            val source = TABLE_NAME_BYTES
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index : Int
            // With a null source the first value becomes position minus value. Any byte after the
            // first would still read source.
            if (source == null) {
                index = 0
                value = position + -value
            } else {
                index = 0
            }
            while (true) {
                // The loop stops once index reaches last (which is -4i), so i = 0 always yields a
                // single byte.
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += -source!![position]
            }
        }
    }
}
