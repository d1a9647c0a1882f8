/*
 * Holds a Gson-mapped structure in three nested levels: a top object with two strings and a
 * DsgetVWiz, whose list holds Table1 rows of five account strings. Each class overrides toString,
 * placing its fields between label strings that a private companion decode function builds at call
 * time. Each decode fetches helpers from MethodLookup, first through cached with an id and, when
 * that yields null, through resolve with a parameter list. It then invokes them as static Method
 * objects and writes its result into slot 0 of a one-element array that the caller reads back.
 */
package app.com.brd.data.models.profilemodels

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.PairHolder
import reflect.MethodLookup
import app.reflect.PositionHolder
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Gson reads Response and strReturnMessage by those keys, while dsgetVWiz carries an empty key;
 * every property is nullable, and a null one is appended by toString as the text null.
 */
data class QuickTransferToAccount(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("")
    val dsgetVWiz: DsgetVWiz?
) {
    /**
     * The result is label, response, label, strReturnMessage, label, dsgetVWiz through its own
     * toString, then a closing label, so the order of the four decode calls fixes which label goes
     * where.
     */
    override fun toString(): String {
        // decode returns nothing, so each call gets a fresh one-slot array; decode writes slot 0
        // on every path that does not throw, and the cast below expects a String there.
        val os = arrayOfNulls<Any>(1)
        // Each argument joins a literal with a platform call made on zero, empty or fixed input,
        // so the values passed depend only on what those calls return.
        decode(
            (ViewConfiguration.getEdgeSlop() shr 16) - 40, 847859835 - TextUtils.lastIndexOf("", '0'),
            (8 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toShort(),
            (View.resolveSizeAndState(0, 0, 0) - 40).toByte(), -1970274089 - View.MeasureSpec.getMode(0), os
        )
        val builder = StringBuilder((os[0] as String).intern()).append(response)
        val os1 = arrayOfNulls<Any>(1)
        decode(
            -53 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            847859867 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) - 91).toShort(),
            (ExpandableListView.getPackedPositionChild(0L) - 52).toByte(),
            -1970274126 - TextUtils.indexOf("", ""), os1
        )
        builder.append((os1[0] as String).intern()).append(strReturnMessage)
        // These two values feed sign tests yielding -1, 0 or 1, which shift the first two
        // arguments of the next decode call.
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val uptimeMillis = SystemClock.uptimeMillis()
        val os2 = arrayOfNulls<Any>(1)
        decode(
            -60 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
            847859886 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
            (View.MeasureSpec.getSize(0) + 115).toShort(),
            (77 - TextUtils.getOffsetAfter("", 0)).toByte(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 1970274126, os2
        )
        builder.append((os2[0] as String).intern()).append(dsgetVWiz)
        val os3 = arrayOfNulls<Any>(1)
        decode(
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 71,
            (ViewConfiguration.getEdgeSlop() shr 16) + 847859896,
            (KeyEvent.getModifierMetaStateMask().toByte() - 24).toShort(),
            (TextUtils.lastIndexOf("", '0', 0) - 14).toByte(),
            AndroidCharacter.getMirror('0').code - 1970274177, os3
        )
        return builder.append((os3[0] as String).intern()).toString()
    }

    companion object {
        /**
         * Table entries and keys are XORed with this mask and then narrowed, so after toInt only
         * the low 32 bits of each result matter.
         */
        private const val XOR_MASK = 0x2b0eaabdaf2d6d33L
        /**
         * Passed unchanged to the index helper and, once unmasked with XOR_MASK, added to table
         * positions.
         */
        private val indexKey = 1650180791
        /**
         * Passed unchanged to the length helper and, once unmasked, added to a length read from a
         * table.
         */
        private val lengthKey = -1355977349
        /**
         * Passed only to the helper that yields the first character.
         */
        private val seedKey = -633171383
        /**
         * Read backwards from a computed position, one element for each character after the first,
         * and each element is unmasked before use.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        /**
         * Read in place of encodedBytes only when encodedBytes is null, both for the length and
         * for the characters.
         */
        private val encodedShorts: ShortArray? = null
        /**
         * Supplies the per-character increments that decodeName adds to its running value.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        // Decodes an obfuscated string through reflectively resolved helpers and stores it in os[0].
        private fun decode(lengthSeed: Int, offset: Int, addend: Short, xorMask: Byte, start: Int, os: Array<Any?>) {
            try {
                val holder = PairHolder()
                val builder = StringBuilder()
                // The index step below uses the same lookup id, name argument and parameter types,
                // so both steps go through a two-int helper.
                var lengthLookup = MethodLookup.cached(-1536757839)
                if (lengthLookup == null) {
                    val b1: Byte = -1
                    val b2 = (b1 + 1).toByte()
                    lengthLookup = MethodLookup.resolve(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 184,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                        436898351, false, decodeName(b1, b2.toShort(), (b2 + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                // A result of -1 means the length must be read from a table; any other value is
                // used directly, and a value of 0 or less gives an empty result.
                var length = (lengthLookup as Method).invoke(null, lengthSeed, lengthKey) as Int
                val fromBytes = length == -1
                if (fromBytes) {
                    // When encodedBytes is non-null, each byte goes as an Int through a
                    // one-argument helper and the Byte results fill a same-sized array that
                    // replaces bytes, so bytes stays non-null and the byte branch below is taken.
                    var bytes: ByteArray? = encodedBytes
                    if (bytes != null) {
                        val decoded = ByteArray(bytes.size)
                        for (index in bytes.indices) {
                            val value = bytes[index]
                            var byteLookup = MethodLookup.cached(1027704143)
                            if (byteLookup == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                byteLookup = MethodLookup.resolve(
                                    345 - (if (currentThreadTimeMillis < -1L) -1
                                    else if (currentThreadTimeMillis == -1L) 0 else 1),
                                    5 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (ViewConfiguration.getTouchSlop() shr 8).toChar(), -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            decoded[index] = (byteLookup as Method).invoke(null, value.toInt()) as Byte
                        }
                        bytes = decoded
                    }
                    if (bytes != null) {
                        var indexLookup = MethodLookup.cached(-1536757839)
                        if (indexLookup == null) {
                            val b1: Byte = -1
                            val b2 = (b1 + 1).toByte()
                            indexLookup = MethodLookup.resolve(
                                184 - ExpandableListView.getPackedPositionGroup(0L),
                                MotionEvent.axisFromString("") + 7,
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                436898351, false, decodeName(b1, b2.toShort(), (b2 + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        // The helper maps offset and indexKey to a position; the unmasked byte
                        // there plus unmasked lengthKey, truncated to a signed byte, becomes the
                        // length, e.g. 5 plus 3 gives 8, while 125 plus 5 wraps to -126 and leaves
                        // the string empty.
                        val index = (indexLookup as Method).invoke(null, offset, indexKey) as Int
                        length = ((encodedBytes!![index].toLong() xor XOR_MASK).toInt().toByte() +
                                (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                    } else {
                        // With no byte table, the position is offset plus unmasked indexKey with
                        // no helper, and the sum is truncated to a signed short.
                        length = ((encodedShorts!![offset + (indexKey.toLong() xor XOR_MASK).toInt()].toLong()
                                xor XOR_MASK).toInt().toShort() +
                                (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips all character work and leaves the builder empty,
                // so os[0] becomes an empty string.
                if (length > 0) {
                    // Start of the backward reads, one higher for the byte table: offset 10,
                    // length 4 and unmasked indexKey 0 give 10+4-2+0+1 = 13, and the loop then
                    // reads 13, 12 and 11.
                    holder.position = offset + length - 2 + (indexKey.toLong() xor XOR_MASK).toInt() +
                            (if (fromBytes) 1 else 0)
                    // This helper takes the holder, start, seedKey and the builder and returns a
                    // StringBuilder; the character appended after it is whatever holder.current
                    // holds once it returns, and that character seeds the running sum.
                    var firstLookup = MethodLookup.cached(1851659315)
                    if (firstLookup == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val b1: Byte = -1
                        val b2 = (b1 + 1).toByte()
                        firstLookup = MethodLookup.resolve(
                            142 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            TextUtils.getOffsetAfter("", 0) + 6,
                            (28756 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            -802000467, false, decodeName(b1, b2.toShort(), b2.toInt()),
                            arrayOf<Class<*>>(
                                Any::class.java, Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!, Any::class.java
                            )
                        )
                    }
                    ((firstLookup as Method).invoke(null, holder, start, seedKey, builder) as StringBuilder)
                        .append(holder.current)
                    holder.previous = holder.current
                    var bytes: ByteArray? = encodedBytes
                    if (bytes != null) {
                        val masked = ByteArray(bytes.size)
                        for (index in bytes.indices) {
                            masked[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                        }
                        bytes = masked
                    }
                    // True exactly when encodedBytes is non-null, and it picks which table the
                    // loop reads.
                    val fromByteTable = bytes != null
                    // count starts at 1 because the first character is already in the builder, so
                    // the loop produces length - 1 more.
                    holder.count = 1
                    while (holder.count < length) {
                        if (fromByteTable) {
                            // Each character is the previous code plus (unmasked element + addend,
                            // truncated to a byte) XOR xorMask: previous 'A' (65), element 3,
                            // addend 2 and xorMask 0 give 5, hence 'F' (70); position-- then moves
                            // one step back.
                            val value = (encodedBytes!![holder.position--].toLong() xor XOR_MASK).toInt().toByte()
                            holder.current =
                                (holder.previous.code + ((value + addend).toByte().toInt() xor xorMask.toInt())).toChar()
                        } else {
                            // Same step with the short table, where the sum with addend is
                            // truncated to 16 bits instead of 8 before the XOR.
                            val value = (encodedShorts!![holder.position--].toLong() xor XOR_MASK).toInt().toShort()
                            holder.current =
                                (holder.previous.code + ((value + addend).toShort().toInt() xor xorMask.toInt())).toChar()
                        }
                        builder.append(holder.current)
                        // previous has to follow current, since each stored difference is added to
                        // the character just produced.
                        holder.previous = holder.current
                        holder.count++
                    }
                }
                os[0] = builder.toString()
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException; any
                // throwable that has a cause is replaced by that cause, and one without is
                // rethrown as is.
                throw e.cause ?: e
            }
        }

        // Builds the name of a helper method from nameBytes; each byte is one character.
        private fun decodeName(b: Byte, s: Short, i: Int): String {
            // value is the first character code; index starts at b + 4 and is raised before each
            // read, so with b of -1 the first read would be at index 4.
            var value = 110 - i * 2
            var index = b + 4
            // out has 1 - count slots, so an s of 0 gives one character, and a negative s gives
            // longer names.
            val count = s * 2
            val bytes = nameBytes
            val out = ByteArray(1 - count)
            val last = 0 - count
            var pos = 0
            // With no table, value is lowered by last before the first write.
            if (bytes == null) {
                value += last
            }
            while (true) {
                out[pos] = value.toByte()
                index++
                if (pos == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                pos++
                value += bytes!![index]
            }
        }
    }

    /**
     * Gson fills table1 from the Table1 key; both the list and each of its elements may be null.
     */
    data class DsgetVWiz(
        @SerializedName("Table1")
        val table1: List<Table1?>?
    ) {
        /**
         * Gives an opening label, the list's own toString (which calls Table1.toString for each
         * non-null row), then a closing label.
         */
        override fun toString(): String {
            val os = arrayOfNulls<Any>(1)
            // An empty char array makes decode skip both loops, so this call resolves no helper
            // and os[0] receives a string of length zero.
            decode((android.os.Process.myTid() shr 22) + 49157, charArrayOf(), os)
            val builder = StringBuilder((os[0] as String).intern()).append(table1)
            val os1 = arrayOfNulls<Any>(1)
            decode((KeyEvent.getMaxKeyCode() shr 16) + 50101, charArrayOf('\u8609'), os1)
            return builder.append((os1[0] as String).intern()).toString()
        }

        companion object {
            /**
             * Combined with a fixed constant into one mask applied to every helper result; Table1
             * uses its own xorKey with the same constant.
             */
            private val xorKey = 1029756835599815367L

            // Decodes an obfuscated string through reflectively resolved helpers and stores it in os[0].
            private fun decode(key: Int, cs: CharArray, os: Array<Any?>) {
                try {
                    // The holder carries key and index between this function and the helpers,
                    // which receive it as both object arguments.
                    val holder = PositionHolder()
                    holder.key = key
                    val length = cs.size
                    val ls = LongArray(length)
                    holder.index = 0
                    // The loop never raises holder.index itself; it ends only once the step helper
                    // invoked at its end has moved the index to cs.size or past it.
                    while (holder.index < cs.size) {
                        val index = holder.index
                        val c = cs[holder.index]
                        var charLookup = MethodLookup.cached(-80743950)
                        if (charLookup == null) {
                            val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 36
                            val second = Drawable.resolveOpacity(0, 0) + 6
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            charLookup = MethodLookup.resolve(
                                first, second,
                                (36911 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                1162056812, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        // The helper turns each char code plus the holder state into a Long, which
                        // is unmasked and kept until every character has passed through.
                        val longValue = (charLookup as Method).invoke(null, c.code, holder, holder) as Long
                        ls[index] = longValue xor (xorKey xor 0x2513b1a0286094e7L)
                        var stepLookup = MethodLookup.cached(2115236661)
                        if (stepLookup == null) {
                            val first = 30 - (android.os.Process.myTid() shr 22)
                            val second = MotionEvent.axisFromString("") + 7
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            stepLookup = MethodLookup.resolve(
                                first, second,
                                (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                                -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (stepLookup as Method).invoke(null, holder, holder)
                    }
                    // In the second pass each stored Long is narrowed to Int and then to Char,
                    // keeping its low 16 bits.
                    val cs1 = CharArray(length)
                    // The index is reset so the step helper walks the same positions a second
                    // time.
                    holder.index = 0
                    while (holder.index < cs.size) {
                        cs1[holder.index] = ls[holder.index].toInt().toChar()
                        var stepLookup = MethodLookup.cached(2115236661)
                        if (stepLookup == null) {
                            stepLookup = MethodLookup.resolve(
                                30 - View.resolveSize(0, 0),
                                TextUtils.getTrimmedLength("") + 6, KeyEvent.getDeadChar(0, 0).toChar(),
                                -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (stepLookup as Method).invoke(null, holder, holder)
                    }
                    os[0] = String(cs1)
                } catch (e: Throwable) {
                    // Any throwable with a cause, such as the wrapper Method.invoke adds, is
                    // replaced by that cause before it propagates.
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Gson maps account_no, br_code, ccy, account_name and registered_account_id onto these
         * nullable strings.
         */
        data class Table1(
            @SerializedName("account_no")
            val accountNo: String?,
            @SerializedName("br_code")
            val brCode: String?,
            @SerializedName("ccy")
            val ccy: String?,
            @SerializedName("account_name")
            val accountName: String?,
            @SerializedName("registered_account_id")
            val registeredAccountId: String?
        ) {
            /**
             * Six labels surround the five fields in declaration order; the first five decode
             * calls pass empty arrays, and only the last passes a character.
             */
            override fun toString(): String {
                val os = arrayOfNulls<Any>(1)
                decode(32321 - Color.blue(0), charArrayOf(), os)
                val builder = StringBuilder((os[0] as String).intern()).append(accountNo)
                val os1 = arrayOfNulls<Any>(1)
                decode(5381 - TextUtils.getOffsetAfter("", 0), charArrayOf(), os1)
                builder.append((os1[0] as String).intern()).append(brCode)
                val os2 = arrayOfNulls<Any>(1)
                decode(View.getDefaultSize(0, 0) + 54779, charArrayOf(), os2)
                builder.append((os2[0] as String).intern()).append(ccy)
                val os3 = arrayOfNulls<Any>(1)
                decode(50821 - TextUtils.getOffsetBefore("", 0), charArrayOf(), os3)
                builder.append((os3[0] as String).intern()).append(accountName)
                val os4 = arrayOfNulls<Any>(1)
                decode(24551 - ExpandableListView.getPackedPositionType(0L), charArrayOf(), os4)
                builder.append((os4[0] as String).intern()).append(registeredAccountId)
                val os5 = arrayOfNulls<Any>(1)
                decode(59441 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf('\u4d42'), os5)
                return builder.append((os5[0] as String).intern()).toString()
            }

            companion object {
                /**
                 * Differs from DsgetVWiz's xorKey, so the same helper output yields different
                 * characters here.
                 */
                private val xorKey = -8629827801931196020L

                // Decodes an obfuscated string through reflectively resolved helpers and stores it in os[0].
                private fun decode(key: Int, cs: CharArray, os: Array<Any?>) {
                    try {
                        // Uses the same two-pass scheme as DsgetVWiz.decode with this companion's
                        // xorKey, and its lookup ids match those used there.
                        val holder = PositionHolder()
                        holder.key = key
                        val length = cs.size
                        val ls = LongArray(length)
                        holder.index = 0
                        // As above, only the step helper advances holder.index, so this loop
                        // relies on it to finish.
                        while (holder.index < cs.size) {
                            val index = holder.index
                            val c = cs[holder.index]
                            var charLookup = MethodLookup.cached(-80743950)
                            if (charLookup == null) {
                                charLookup = MethodLookup.resolve(
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 36,
                                    6 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    (36910 - ExpandableListView.getPackedPositionType(0L)).toChar(), 1162056812,
                                    false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                                )
                            }
                            val longValue = (charLookup as Method).invoke(null, c.code, holder, holder) as Long
                            ls[index] = longValue xor (xorKey xor 0x2513b1a0286094e7L)
                            var stepLookup = MethodLookup.cached(2115236661)
                            if (stepLookup == null) {
                                val first = Color.alpha(0) + 30
                                val second = 6 - TextUtils.getCapsMode("", 0, 0)
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                stepLookup = MethodLookup.resolve(
                                    first, second,
                                    (-1 - (if (packedPositionForChild < 0L) -1
                                    else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                                    -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (stepLookup as Method).invoke(null, holder, holder)
                        }
                        val cs1 = CharArray(length)
                        holder.index = 0
                        while (holder.index < cs.size) {
                            // Only the low 16 bits of each unmasked Long survive the narrowing to
                            // Char.
                            cs1[holder.index] = ls[holder.index].toInt().toChar()
                            var stepLookup = MethodLookup.cached(2115236661)
                            if (stepLookup == null) {
                                stepLookup = MethodLookup.resolve(
                                    TextUtils.indexOf("", '0') + 31,
                                    6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (MotionEvent.axisFromString("") + 1).toChar(), -1065380181, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (stepLookup as Method).invoke(null, holder, holder)
                        }
                        os[0] = String(cs1)
                    } catch (e: Throwable) {
                        // Rethrows the cause of a wrapped helper failure, or the throwable itself
                        // when there is none.
                        throw e.cause ?: e
                    }
                }
            }
        }
    }
}
