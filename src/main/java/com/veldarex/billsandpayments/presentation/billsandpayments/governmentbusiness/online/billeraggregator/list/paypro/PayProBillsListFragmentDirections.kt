/*
 * Builds navigation actions from the PayPro bills list screen to add-bill, pay-bill and edit-bill
 * destinations, each carrying one BillAggregatorNavModel. The companion factories return private
 * data classes implementing NavDirections, each with a fixed action id and an arguments getter
 * that stores the model in a new Bundle as Parcelable or Serializable under a key computed at run
 * time. Each action class has its own companion decoder that rebuilds its argument key, error
 * suffix and toString text from stored tables, calling helper methods found through MethodLookup
 * and invoked via invokeCached. Every computed string is interned, so repeated calls share one
 * String instance.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import reflect.CharPairState
import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Looks up a cached reflective method (resolving it when absent) and invokes it statically,
 * rethrowing the underlying cause of any failure.
 */
private fun invokeCached(key: Int, resolve: () -> Any, vararg args: Any?): Any? {
    // Catching Throwable here also covers failures inside resolve and the cast, not just the
    // invoked method.
    try {
        // resolve runs only when MethodLookup.cached returns null for this key, so callers that
        // share a key must pass lambdas that resolve the same method.
        val method = MethodLookup.cached(key) ?: resolve()
        // The receiver is null, so the resolved method must be static; the return value is passed
        // back untyped and each caller casts it to the type it expects.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Method.invoke wraps exceptions thrown by the target in InvocationTargetException;
        // rethrowing its cause surfaces the original exception, and a throwable without a cause is
        // rethrown as is.
        throw e.cause ?: e
    }
}

/** Builds a string whose chars are the unsigned values of the given bytes. */
private fun asciiString(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

/**
 * The private constructor leaves the companion factories as the only entry point; no instance of
 * this class is created.
 */
class PayProBillsListFragmentDirections private constructor() {
    // Each factory wraps the model in its action class and returns it typed as NavDirections, so
    // callers never see the private classes.
    companion object {
        public fun actionPayProBillsListFragmentToAddBillFragment(model: BillAggregatorNavModel): NavDirections = ActionPayProBillsListFragmentToAddBillFragment(model)

        public fun actionPayProBillsListFragmentToPayBillFragment2(model: BillAggregatorNavModel): NavDirections = ActionPayProBillsListFragmentToPayBillFragment2(model)

        public fun actionPayProBillsListFragmentToAggregatorEditBillFragment(model: BillAggregatorNavModel): NavDirections = ActionPayProBillsListFragmentToAggregatorEditBillFragment(model)
    }

    // As a data class, equals and hashCode come from model only; actionId is a body property and
    // takes no part in them.
    private data class ActionPayProBillsListFragmentToAddBillFragment(
        public val model: BillAggregatorNavModel
    ) : NavDirections {
        /**
         * The id must match an action in the navigation graph, or navigating with these directions
         * fails at run time.
         */
        override val actionId: Int = R.id.action_payProBillsListFragment_to_addBillFragment

        /**
         * A new Bundle is built on every access; nothing is cached between calls.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the declared model class, so every call takes the same branch,
                // and Parcelable wins when the class implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                    // The argument expressions apply framework calls to zero or empty inputs so
                    // they yield fixed values; for example Color.blue(0) is 0, making the first
                    // argument -71.
                    val key = decodeString(
                        Color.blue(0) - 71,
                        994734296 - PointF.length(0f, 0f).compareTo(0f),
                        (-1 - TextUtils.indexOf("", '0', 0)).toShort(),
                        (ViewConfiguration.getScrollBarSize() shr 8).toByte(),
                        240123674 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
                    ).intern()
                    // The destination must read the model under the same computed key, so the
                    // decoder arguments here and in the Serializable branch must stay in step with
                    // it.
                    result.putParcelable(key, this.model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                    val key = decodeString(
                        -71 - View.combineMeasuredStates(0, 0),
                        994734297 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toShort(),
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toByte(),
                        TextUtils.getOffsetBefore("", 0) + 240123673
                    ).intern()
                    result.putSerializable(key, this.model as Serializable)
                } else {
                    // When the model is neither Parcelable nor Serializable, no Bundle is
                    // returned; the getter throws with the class name followed by a computed
                    // suffix.
                    val name = BillAggregatorNavModel::class.java.name
                    val suffix = decodeString(
                        -14 - (ViewConfiguration.getScrollBarSize() shr 8),
                        994734300 - TextUtils.getTrimmedLength(""),
                        View.resolveSize(0, 0).toShort(),
                        Color.argb(0, 0, 0, 0).toByte(),
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 240123596
                    ).intern()
                    throw UnsupportedOperationException("$name$suffix")
                }
                return result
            }

        /**
         * Replaces the generated data class toString with a computed prefix, the model's own
         * toString and a computed suffix.
         */
        override fun toString(): String {
            val model = this.model
            val prefix = decodeString(
                -23 - KeyEvent.getDeadChar(0, 0),
                994734361 - TextUtils.getOffsetAfter("", 0),
                (1 - SystemClock.uptimeMillis().compareTo(0L)).toShort(),
                View.MeasureSpec.makeMeasureSpec(0, 0).toByte(),
                240123629 - TextUtils.getOffsetBefore("", 0)
            ).intern()
            val builder = StringBuilder(prefix).append(model)
            val suffix = decodeString(
                -75 - KeyEvent.keyCodeFromString(""),
                994734413 - Color.blue(0),
                (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toShort(),
                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toByte(),
                240123605 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            ).intern()
            return builder.append(suffix).toString()
        }

        companion object {
            /**
             * Each key constant is xored with XOR_KEY and narrowed with toInt, which keeps only
             * the low 32 bits of the 64-bit result.
             */
            private const val LENGTH_KEY = -1355977345
            private const val OFFSET_KEY = 1805181467
            private const val BUILDER_KEY = 1587375207
            private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

            private val nameBytes: ByteArray? = byteArrayOf()
            private val encodedBytes: ByteArray? = byteArrayOf()
            private val encodedShorts: ShortArray? = null

            /** Decodes an obfuscated string constant. */
            private fun decodeString(lengthSeed: Int, offset: Int, shift: Short, mask: Byte, builderSeed: Int): String {
                // The cursor carries position, current char, previous char and count between this
                // method and the reflective helper called below, which receives the cursor itself.
                val cursor = PositionHolder()
                val builder = StringBuilder()
                // The length comes from a helper called with lengthSeed and LENGTH_KEY; the same
                // cache key is used again below with matching resolve arguments.
                var length = invokeCached(-1536757839, {
                    MethodLookup.resolve(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 184,
                        6 - View.MeasureSpec.getMode(0),
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        436898351, false, lookupName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }, lengthSeed, LENGTH_KEY) as Int
                // A length of -1 means the real length is read from the table; extra then becomes
                // 1 and moves the start position one slot further.
                val extra = if (length == -1) 1 else 0
                if (extra != 0) {
                    // Each byte is passed through a helper into a local copy; afterwards only
                    // whether the copy is null decides which table supplies the length.
                    var bytes = encodedBytes
                    if (bytes != null) {
                        val mapped = ByteArray(bytes.size)
                        for (index in bytes.indices) {
                            mapped[index] = invokeCached(1027704143, {
                                MethodLookup.resolve(
                                    344 - Color.blue(0),
                                    6 - Color.green(0),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }, bytes[index].toInt()) as Byte
                        }
                        bytes = mapped
                    }
                    // The stored length is xored, offset and truncated to a byte on this path
                    // (range -128..127) or to a short on the other, then widened to Int.
                    length = if (bytes != null) {
                        // The helper maps offset with OFFSET_KEY to the index of the length entry
                        // in encodedBytes.
                        val position = invokeCached(-1536757839, {
                            MethodLookup.resolve(
                                184 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                7 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                436898351, false, lookupName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }, offset, OFFSET_KEY) as Int
                        ((encodedBytes!![position].toLong() xor XOR_KEY).toInt().toByte() +
                            (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                    } else {
                        ((encodedShorts!![offset + (OFFSET_KEY.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                            (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips decoding and returns an empty string.
                if (length > 0) {
                    // The position starts at the last slot of the encoded run and the loop walks
                    // backwards with position--; for offset 10 and length 5 it starts at 13 plus
                    // the xor-derived constant plus extra.
                    cursor.position = offset + length - 2 + (OFFSET_KEY.toLong() xor XOR_KEY).toInt() + extra
                    // The helper receives the cursor, builderSeed, BUILDER_KEY and builder and
                    // returns a StringBuilder; the first char appended to that builder is whatever
                    // the cursor holds when it returns.
                    val target = invokeCached(1851659315, {
                        MethodLookup.resolve(
                            142 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            5 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (28756 - AudioTrack.getMaxVolume().compareTo(0f)).toChar(),
                            -802000467, false, lookupName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }, cursor, builderSeed, BUILDER_KEY, builder) as StringBuilder
                    target.append(cursor.current)
                    // Each later char is an offset from the one before it, so previous must be set
                    // before the loop starts.
                    cursor.previous = cursor.current
                    // This xored copy is used only for its nullness; the loop reads encodedBytes
                    // directly and xors each value inline.
                    var bytes = encodedBytes
                    if (bytes != null) {
                        val xored = ByteArray(bytes.size)
                        for (index in bytes.indices) {
                            xored[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                        }
                        bytes = xored
                    }
                    val useBytes = bytes != null
                    // Count starts at 1 because the first char has already been appended, so the
                    // loop adds length - 1 more chars.
                    cursor.count = 1
                    while (cursor.count < length) {
                        if (useBytes) {
                            val value = (encodedBytes!![cursor.position--].toLong() xor XOR_KEY).toInt().toByte()
                            // Next char code is previous code plus ((value + shift) truncated to a
                            // byte, xored with mask); with previous 97, value 3, shift 2 and mask
                            // 0 it gives 102.
                            cursor.current = (cursor.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (encodedShorts!![cursor.position--].toLong() xor XOR_KEY).toInt().toShort()
                            // Same step as the byte path, but the sum is truncated to a short, so
                            // the offset can leave the byte range.
                            cursor.current = (cursor.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        // Loop chars go to builder, which is what the method returns.
                        builder.append(cursor.current)
                        cursor.previous = cursor.current
                        cursor.count++
                    }
                }
                return builder.toString()
            }

            /** Builds the name passed to a reflective lookup. */
            private fun lookupName(first: Int, second: Int, third: Int): String {
                val source = nameBytes
                // The output holds 1 - first * 3 bytes, so first = 0 gives a single byte; end is
                // the index of the last byte written.
                val last = first * 3
                var position = 4 - second * 4
                // With first = 0 the loop returns after one byte without reading nameBytes, so the
                // name is one char with code third * 2 + 108, e.g. 110 for third = 1.
                var value = third * 2 + 108
                val out = ByteArray(1 - last)
                val end = 0 - last
                var index = -1
                // A null source lowers the start value by the position and advances the position
                // before the first byte is written.
                if (source == null) {
                    value -= position
                    position++
                }
                while (true) {
                    index++
                    out[index] = value.toByte()
                    // Each further byte is the previous value minus the next byte of nameBytes.
                    if (index == end) {
                        return asciiString(out)
                    }
                    val next = source!![position]
                    position++
                    value -= next
                }
            }
        }
    }

    private data class ActionPayProBillsListFragmentToAggregatorEditBillFragment(
        public val model: BillAggregatorNavModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_payProBillsListFragment_to_aggregatorEditBillFragment

        /**
         * Same branch order as the add-bill action: Parcelable first, then Serializable, otherwise
         * an UnsupportedOperationException with the class name and a computed suffix.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                    // Arguments are start index, key char and length into encodedChars;
                    // Color.red(0) is 0, so this key starts at index 0.
                    val key = decodeString(
                        Color.red(0),
                        (34038 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                        5 - (ViewConfiguration.getEdgeSlop() shr 16)
                    ).intern()
                    result.putParcelable(key, this.model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                    val key = decodeString(
                        TextUtils.indexOf("", "", 0, 0),
                        (ImageFormat.getBitsPerPixel(0) + 34039).toChar(),
                        5 - (ViewConfiguration.getScrollBarSize() shr 8)
                    ).intern()
                    result.putSerializable(key, this.model as Serializable)
                } else {
                    val name = BillAggregatorNavModel::class.java.name
                    val suffix = decodeString(
                        5 - AudioTrack.getMinVolume().compareTo(0f),
                        (38050 - (android.os.Process.myPid() shr 22)).toChar(),
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 61
                    ).intern()
                    throw UnsupportedOperationException("$name$suffix")
                }
                return result
            }

        /**
         * Output is a computed prefix, then the model's toString, then a computed suffix.
         */
        override fun toString(): String {
            val model = this.model
            val prefix = decodeString(
                67 - ExpandableListView.getPackedPositionGroup(0L),
                (35737 - TypedValue.complexToFloat(0).compareTo(0f)).toChar(),
                64 - Gravity.getAbsoluteGravity(0, 0)
            ).intern()
            val builder = StringBuilder(prefix).append(model)
            val suffix = decodeString(
                131 - View.getDefaultSize(0, 0),
                (TextUtils.indexOf("", "") + 43374).toChar(),
                -ExpandableListView.getPackedPositionChild(0L)
            ).intern()
            return builder.append(suffix).toString()
        }

        companion object {
            private const val CHAR_KEY = -5523331821062939265L

            private val nameBytes: ByteArray? = byteArrayOf()
            private val encodedChars: CharArray = charArrayOf()

            /** Decodes an obfuscated string constant. */
            private fun decodeString(start: Int, key: Char, length: Int): String {
                // The cursor is advanced only by the helper called at the end of each pass, so
                // both loops end only if that helper increments cursor.value.
                val cursor = IntHolder()
                // The first pass stores one Long per char; the second turns them into chars.
                val values = LongArray(length)
                cursor.value = 0
                while (cursor.value < length) {
                    val index = cursor.value
                    // start + length must not exceed encodedChars.size, or this read throws.
                    val encoded = encodedChars[start + index]
                    // The char code is mapped by one helper, then combined by a second helper with
                    // the char index, CHAR_KEY and the key char code.
                    val mapped = invokeCached(-723015336, {
                        MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0', 0) + 113,
                            TextUtils.getOffsetBefore("", 0) + 6,
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            1787546822, false, lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }, encoded.code) as Long
                    values[index] = invokeCached(-1106379734, {
                        MethodLookup.resolve(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 535,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3,
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            6396340, false, lookupName(0, 1, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }, mapped, index.toLong(), CHAR_KEY, key.code) as Long
                    // Advances the cursor.
                    invokeCached(-1087935850, {
                        MethodLookup.resolve(
                            414 - ExpandableListView.getPackedPositionGroup(0L),
                            10 - (ViewConfiguration.getEdgeSlop() shr 16),
                            View.resolveSize(0, 0).toChar(),
                            21696264, false, lookupName(0, 2, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }, cursor, cursor)
                }
                // toInt().toChar() keeps only the low 16 bits of each value; 65601 (0x10041)
                // becomes code 65.
                val chars = CharArray(length)
                // Reset needed because the first loop leaves the cursor at length.
                cursor.value = 0
                while (cursor.value < length) {
                    chars[cursor.value] = values[cursor.value].toInt().toChar()
                    invokeCached(-1087935850, {
                        MethodLookup.resolve(
                            AudioTrack.getMaxVolume().compareTo(0f) + 413,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 10,
                            (android.os.Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
                            21696264, false, lookupName(0, 2, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }, cursor, cursor)
                }
                return String(chars)
            }

            /** Builds the name passed to a reflective lookup. */
            private fun lookupName(first: Int, second: Int, third: Int): String {
                // The output holds first * 2 + 1 bytes; with first = 0 it is one char with code
                // second * 2 + 105, so the calls with second 0, 1 and 2 give codes 105, 107 and
                // 109 for the three helpers above.
                val last = first * 2
                val source = nameBytes
                var position = 4 - third * 4
                var value = second * 2 + 105
                val out = ByteArray(last + 1)
                var index = 0
                // A null source raises the start value by the position and advances the position
                // before the first byte is written.
                if (source == null) {
                    value += position
                    position++
                }
                while (true) {
                    out[index] = value.toByte()
                    if (index == last) {
                        return asciiString(out)
                    }
                    // Each further byte is the previous value plus the next byte of nameBytes.
                    value += source!![position]
                    position++
                    index++
                }
            }
        }
    }

    private data class ActionPayProBillsListFragmentToPayBillFragment2(
        public val model: BillAggregatorNavModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_payProBillsListFragment_to_payBillFragment2

        /**
         * Same three-way branch as the other actions, with keys built by this class's pair-based
         * decoder.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                    val key = decodeString(
                        charArrayOf(),
                        TextUtils.getOffsetBefore("", 0) + 5,
                        ((ViewConfiguration.getTouchSlop() shr 8) + 42).toByte()
                    ).intern()
                    result.putParcelable(key, this.model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                    val key = decodeString(
                        charArrayOf(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 5,
                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 42).toByte()
                    ).intern()
                    result.putSerializable(key, this.model as Serializable)
                } else {
                    val name = BillAggregatorNavModel::class.java.name
                    val suffix = decodeString(
                        charArrayOf(),
                        62 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                        (android.os.Process.getElapsedCpuTime().compareTo(0L) + 110).toByte()
                    ).intern()
                    throw UnsupportedOperationException("$name$suffix")
                }
                return result
            }

        /**
         * Output is a computed prefix, then the model's toString, then a computed suffix.
         */
        override fun toString(): String {
            val model = this.model
            val prefix = decodeString(
                charArrayOf(),
                54 - TextUtils.indexOf("", ""),
                (3 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toByte()
            ).intern()
            val builder = StringBuilder(prefix).append(model)
            val suffix = decodeString(
                charArrayOf('\u35c5'),
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                ((KeyEvent.getMaxKeyCode() shr 16) + 18).toByte()
            ).intern()
            return builder.append(suffix).toString()
        }

        companion object {
            private const val WIDTH_SEED = '\u0cf0'

            private val nameBytes: ByteArray? = byteArrayOf()
            private val alphabet: CharArray? = charArrayOf()

            /** Decodes an obfuscated string constant by resolving character pairs against a grid. */
            private fun decodeString(encoded: CharArray, length: Int, shift: Byte): String {
                // The state carries the current pair, its rows and columns, and the pair index; it
                // is shared with the reflective helpers below.
                val state = CharPairState()
                // Each table char is mapped through a helper into a local copy; unlike the first
                // decoder, that copy is the table used for the lookups below.
                var table = alphabet
                if (table != null) {
                    val decoded = CharArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = invokeCached(1367257159, {
                            MethodLookup.resolve(
                                319 - ExpandableListView.getPackedPositionChild(0L),
                                ExpandableListView.getPackedPositionType(0L) + 6,
                                (3212 - TextUtils.indexOf("", '0')).toChar(),
                                -283978279, false, lookupName(2, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }, table[index].code) as Char
                    }
                    table = decoded
                }
                // Width comes from the same helper and cache key applied to WIDTH_SEED; the table
                // is read as rows of width chars, with index row * width + column.
                val width = (invokeCached(1367257159, {
                    MethodLookup.resolve(
                        319 - KeyEvent.getModifierMetaStateMask().toByte(),
                        6 - Color.red(0),
                        (3213 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toChar(),
                        -283978279, false, lookupName(2, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }, WIDTH_SEED.code) as Char).code
                val result = CharArray(length)
                val pairLength: Int
                // With an odd length the last char has no partner and is only shift-subtracted;
                // for length 5, chars 0..3 form two pairs and result[4] = encoded[4] - shift.
                if (length % 2 != 0) {
                    pairLength = length - 1
                    result[pairLength] = (encoded[pairLength].code - shift).toChar()
                } else {
                    pairLength = length
                }
                if (pairLength > 1) {
                    state.index = 0
                    while (state.index < pairLength) {
                        state.first = encoded[state.index]
                        state.second = encoded[state.index + 1]
                        // A pair of equal chars skips the grid and has shift subtracted from both.
                        if (state.first == state.second) {
                            result[state.index] = (state.first.code - shift).toChar()
                            result[state.index + 1] = (state.second.code - shift).toChar()
                        } else {
                            // The branches below read the row and column fields of state without
                            // setting them here, so this helper must fill them before returning
                            // the column it compares.
                            val column = invokeCached(-171403031, {
                                MethodLookup.resolve(
                                    112 - TypedValue.complexToFloat(0).compareTo(0f),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                                    View.resolveSize(0, 0).toChar(),
                                    1269103991, false, lookupName(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }, state, state, width, state, state, width, state, state, width, state, state, width, state) as Int
                            // When the returned column equals the second column, the first index
                            // comes from a second helper and the second index straight from its
                            // row and column.
                            if (column == state.secondColumn) {
                                val firstIndex = invokeCached(-269196218, {
                                    MethodLookup.resolve(
                                        302 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                                        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 17106).toChar(),
                                        1368916440, false, lookupName(3, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java
                                        )
                                    )
                                }, state, state, width, width, state, state, width, width, state, width, state) as Int
                                val secondIndex = state.secondRow * width + state.secondColumn
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: both columns move one left with wraparound; adding
                                // width - 1 before % keeps it non-negative, so column 0 with width
                                // 5 becomes 4.
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                state.secondColumn = (state.secondColumn + width - 1) % width
                                val firstIndex = state.firstRow * width + state.firstColumn
                                val secondIndex = state.secondRow * width + state.secondColumn
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            } else {
                                // Different row and column: each char keeps its row and takes the
                                // other's column; width 5 with (1,2) and (3,0) gives indices 5 and
                                // 17.
                                val firstIndex = state.firstRow * width + state.secondColumn
                                val secondIndex = state.secondRow * width + state.firstColumn
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            }
                        }
                        // Each pass consumes two input chars and writes two output chars.
                        state.index += 2
                    }
                }
                // Applied to every char, including shift-subtracted ones, so a result of 0x359a
                // becomes code 0.
                for (index in 0 until length) {
                    result[index] = (result[index].code xor 0x359a).toChar()
                }
                return String(result)
            }

            /** Builds the name passed to a reflective lookup. */
            private fun lookupName(first: Int, second: Int, third: Int): String {
                // The output holds third * 4 + 1 bytes; with third = 0 it is one char with code
                // first + 117, so the calls above with first 0, 2 and 3 give codes 117, 119 and
                // 120.
                val last = third * 4
                val source = nameBytes
                var position = second * 4 + 4
                var value = first + 117
                val out = ByteArray(last + 1)
                var index = 0
                // A null source replaces the start value with position minus value and advances
                // the position before the first byte is written.
                if (source == null) {
                    value = position - value
                    position++
                }
                while (true) {
                    out[index] = value.toByte()
                    if (index == last) {
                        return asciiString(out)
                    }
                    // Each further byte is the previous value minus the next byte of nameBytes.
                    value -= source!![position]
                    position++
                    index++
                }
            }
        }
    }
}
