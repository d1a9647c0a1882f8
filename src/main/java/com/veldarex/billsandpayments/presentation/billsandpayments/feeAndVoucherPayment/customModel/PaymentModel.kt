/*
 * Carries nine strings describing a consumer's fee or voucher payment and moves them between
 * Android components through the Parcel mechanism. writeToParcel writes the fields in declaration
 * order, and the nested Creator reads them back in that same order, so the two lists must change
 * together. toString builds its text by placing a label before each field value; each label is
 * produced at runtime by one of two private decoders in the companion object. Both decoders read
 * static tables and integer keys that the companion's initializer sets up once, and they call
 * helper methods that MethodLookup finds or creates at runtime.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntHolder2
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method

/**
 * All nine fields are non-null strings. The generated equals, hashCode and copy use all nine, but
 * toString is overridden below, so printed text comes from the decoded labels rather than the
 * data-class default.
 */
data class PaymentModel(
    val consumerNo: String,
    val companyName: String,
    val accessKey: String,
    val strAccessKey: String,
    val tcAccessKey: String,
    val consumerNick: String,
    val ttId: String,
    val registeredConsumerId: String,
    val voucherId : String
) : Parcelable {

    /**
     * Writes one string per field in declaration order and ignores flags. Creator.createFromParcel
     * depends on this exact order, so adding, removing or moving a field here needs the same
     * change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consumerNo)
        parcel.writeString(companyName)
        parcel.writeString(accessKey)
        parcel.writeString(strAccessKey)
        parcel.writeString(tcAccessKey)
        parcel.writeString(consumerNick)
        parcel.writeString(ttId)
        parcel.writeString(registeredConsumerId)
        parcel.writeString(voucherId)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Builds the text in this order: a prefix, then each field as a label followed by its value in
     * declaration order, then a suffix. Labels are decoded again on every call and are not cached.
     * Interning makes equal label texts share one String instance. The first five labels come from
     * decodeChars and the last four from decodeString.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), byteArrayOf(), false, prefix)
        // The cast is safe because both decoders always end by storing a String in out[0].
        val builder = StringBuilder((prefix[0] as String).intern()).append(consumerNo)

        val companyLabel = arrayOfNulls<Any>(1)
        // A flag of 1 sends that character through the two-argument helper on the flag-1 path in
        // decodeChars; any other value uses the alternate helper. The array is indexed up to the
        // decoded length.
        decodeChars(intArrayOf(), byteArrayOf(0, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0), false, companyLabel)
        builder.append((companyLabel[0] as String).intern()).append(companyName)

        val accessKeyLabel = arrayOfNulls<Any>(1)
        // Passing true reverses the characters after any rotation and before the shift step.
        decodeChars(intArrayOf(), byteArrayOf(), true, accessKeyLabel)
        builder.append((accessKeyLabel[0] as String).intern()).append(accessKey)

        val strAccessKeyLabel = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), byteArrayOf(0, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0), false, strAccessKeyLabel)
        builder.append((strAccessKeyLabel[0] as String).intern()).append(strAccessKey)

        val tcAccessKeyLabel = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), byteArrayOf(), true, tcAccessKeyLabel)
        builder.append((tcAccessKeyLabel[0] as String).intern()).append(tcAccessKey)

        val consumerNickLabel = arrayOfNulls<Any>(1)
        // The five values are the length seed, character seed, XOR key, index seed and add key, in
        // that order. decodeString combines the length seed with lengthKey to get either the label
        // length or -1, and -1 means the length is read from a table instead.
        decodeString(
            -87 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            -555290981 - KeyEvent.getModifierMetaStateMask().toByte(),
            ((Process.getThreadPriority(0) + 20) shr 6).toByte(),
            View.MeasureSpec.getMode(0) + 141401678,
            (ViewConfiguration.getPressedStateDuration() shr 16).toShort(),
            consumerNickLabel
        )
        builder.append((consumerNickLabel[0] as String).intern()).append(consumerNick)

        val ttIdLabel = arrayOfNulls<Any>(1)
        decodeString(
            -95 - View.resolveSize(0, 0),
            compareToZero(SystemClock.elapsedRealtime()) - 555290981,
            compareToZero(AudioTrack.getMinVolume()).toByte(),
            141401692 - View.MeasureSpec.getSize(0),
            (compareToZero(AudioTrack.getMaxVolume()) - 1).toShort(),
            ttIdLabel
        )
        builder.append((ttIdLabel[0] as String).intern()).append(ttId)

        val registeredConsumerIdLabel = arrayOfNulls<Any>(1)
        // Color.argb(0, 0, 0, 0) is 0, so the XOR key passed for this label is 0 and the XOR step
        // leaves each character delta unchanged.
        decodeString(
            compareToZero(PointF.length(0.0f, 0.0f)) - 79,
            -555290980 - compareToZero(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
            Color.argb(0, 0, 0, 0).toByte(),
            MotionEvent.axisFromString("") + 141401699,
            (1 - compareToZero(SystemClock.elapsedRealtime())).toShort(),
            registeredConsumerIdLabel
        )
        builder.append((registeredConsumerIdLabel[0] as String).intern()).append(registeredConsumerId)

        val voucherIdLabel = arrayOfNulls<Any>(1)
        decodeString(
            -90 - View.getDefaultSize(0, 0),
            -555290980 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            View.MeasureSpec.getMode(0).toByte(),
            (ViewConfiguration.getTouchSlop() shr 8) + 141401720,
            View.getDefaultSize(0, 0).toShort(),
            voucherIdLabel
        )
        builder.append((voucherIdLabel[0] as String).intern()).append(voucherId)

        val suffix = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.getOffsetBefore("", 0) - 101,
            -555290982 - compareToZero(ViewConfiguration.getGlobalActionKeyTimeout()),
            (-1 - Process.getGidForName("")).toByte(),
            141401730 - TextUtils.lastIndexOf("", '0', 0),
            (TextUtils.indexOf("", '0', 0, 0) + 1).toShort(),
            suffix
        )
        // The suffix goes after voucherId, which is the last field value.
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Reads the nine strings in the order writeToParcel wrote them. The non-null assertions only
     * fail on a parcel that holds a null string in one of these slots, such as one not produced by
     * writeToParcel.
     */
    class Creator : Parcelable.Creator<PaymentModel> {
        override fun createFromParcel(parcel: Parcel): PaymentModel {
            return PaymentModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<PaymentModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Each value is widened to Long, XORed with this mask, then narrowed. Because of the
         * narrowing, only the mask's low 8 bits affect a byte result and only its low 16 bits
         * affect a short result.
         */
        private const val XOR_MASK = 0x2b0eaabdaf2d6d33L

        private val nameBytes = byteArrayOf()
        /**
         * These tables and keys are shared by every decode call and are set only by
         * initCipherData. The decoders decide which table to use by checking whether it is null.
         */
        private var cipherChars: CharArray? = null
        private var cipherBytes: ByteArray? = null
        private var cipherShorts: ShortArray? = null
        private var indexKey = 0
        private var lengthKey = 0
        private var charKey = 0

        /**
         * Companion initializers run in source order, so this block runs after the field
         * initializers above it. If it were moved above them, their null and 0 initial values
         * would overwrite what initCipherData sets. It also runs before CREATOR is assigned.
         */
        init {
            initCipherData()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentModel> = PaymentModel.Creator()

        /**
         * Must run before any decoder call, because both decoders read these tables and keys.
         */
        private fun initCipherData() {
            cipherChars = charArrayOf()
            indexKey = 1488915585
            lengthKey = -1355977387
            charKey = -1909162845
            cipherBytes = byteArrayOf()
        }

        /**
         * Returns the sign of value as -1, 0 or 1. For example, SystemClock.elapsedRealtime()
         * counts up from boot, so passing it gives 1 once any time has passed.
         */
        private fun compareToZero(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * For NaN both comparisons are false, so it returns -1.
         */
        private fun compareToZero(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Runs a reflective step and rethrows the underlying cause of a failure, if any.
        private inline fun <T> unwrapping(block: () -> T): T = try {
            block()
        } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, and
            // rethrowing the cause makes the helper's own exception reach the caller. Any other
            // throwable that has a cause is also replaced by that cause. A throwable with no cause
            // is rethrown unchanged.
            throw e.cause ?: e
        }

        // Decodes a char-table encoded string into out[0]; params are offset, length, shift and rotation.
        private fun decodeChars(params: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // The holder's index is shared with the reflective helper that advances the flag loop.
            // Passing the holder rather than an Int lets that helper change the loop counter.
            val position = PositionHolder()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // When cipherChars is set, each character first goes through a one-argument helper
            // into a fresh array, so the static table itself is never changed.
            var source = cipherChars
            if (source != null) {
                val size = source.size
                val decoded = CharArray(size)
                var index = 0
                while (index < size) {
                    val encoded = source[index]
                    decoded[index] = unwrapping {
                        // If no method is registered under this id, one is created from the seeds
                        // and then invoked statically with a null receiver.
                        var method = MethodLookup.find(848394456)
                        if (method == null) {
                            method = MethodLookup.create(
                                MotionEvent.axisFromString("") + 79,
                                6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                ((ViewConfiguration.getEdgeSlop() shr 16) + 10756).toChar(),
                                -1929568954, false,
                                methodName(0, 2, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Char
                    }
                    index++
                }
                source = decoded
            }
            var chars = CharArray(length)
            // Copies length characters starting at offset, so offset + length must not exceed the
            // source size.
            System.arraycopy(source, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                position.index = 0
                var previous = '\u0000'
                // Each character is decoded with the previously decoded character, which starts as
                // U+0000. Because of this, the characters must be processed strictly in order, and
                // an error at one position affects every later one.
                while (position.index < length) {
                    val current = position.index
                    val encoded = chars[position.index]
                    if (flags[position.index].toInt() == 1) {
                        decoded[current] = unwrapping {
                            var method = MethodLookup.find(-712647920)
                            if (method == null) {
                                val nameLength = nameBytes.size.toByte()
                                method = MethodLookup.create(
                                    485 - compareToZero(SystemClock.uptimeMillis()),
                                    AndroidCharacter.getMirror('0').code - 42,
                                    (33512 - Color.green(0)).toChar(),
                                    1810480782, false,
                                    methodName(0, nameLength.toInt(), (nameLength - 4).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, encoded.code, previous.code) as Char
                        }
                    } else {
                        decoded[current] = unwrapping {
                            var method = MethodLookup.find(2099920266)
                            if (method == null) {
                                method = MethodLookup.create(
                                    Process.getGidForName("") + 73,
                                    -16777210 - Color.rgb(0, 0, 0),
                                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 18001).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, encoded.code, previous.code) as Char
                        }
                    }
                    // The value stored here is the decoded character, not the encoded one, and it
                    // becomes the second argument for the next position.
                    previous = decoded[position.index]
                    // Advances the position.
                    unwrapping {
                        var method = MethodLookup.find(541561906)
                        if (method == null) {
                            method = MethodLookup.create(
                                460 - View.resolveSize(0, 0),
                                (KeyEvent.getMaxKeyCode() shr 16) + 6,
                                (54379 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                -1641287252, false,
                                methodName(0, 3, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, position, position)
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation. For example, length 5 and rotation 2 give split 3: "abcde"
            // is copied so that a and b land at positions 3–4 and c, d, e at 0–2, giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversing writes into a new array, so the rotated array is left unread afterwards.
            if (reverse) {
                val reversed = CharArray(length)
                position.index = 0
                while (position.index < length) {
                    reversed[position.index] = chars[length - position.index - 1]
                    position.index++
                }
                chars = reversed
            }
            // Subtracts the shift from every character code, so 'd' with shift 3 becomes 'a'.
            // params[2] is the same value as shift.
            if (shift > 0) {
                position.index = 0
                while (position.index < length) {
                    chars[position.index] = chars[position.index] - params[2]
                    position.index++
                }
            }
            out[0] = String(chars)
        }

        // Decodes a byte- or short-table encoded string into out[0].
        private fun decodeString(
            lengthSeed: Int,
            charSeed: Int,
            xorKey: Byte,
            indexSeed: Int,
            addKey: Short,
            out: Array<Any?>
        ) {
            // The state holds cursor, current, previous and count. It is passed to the append
            // helper, and the value that helper leaves in state.current becomes the first
            // character.
            val state = IntHolder2()
            val builder = StringBuilder()
            var length = unwrapping {
                var method = MethodLookup.find(-1536757839)
                if (method == null) {
                    method = MethodLookup.create(
                        184 - compareToZero(TypedValue.complexToFloat(0)),
                        6 - KeyEvent.keyCodeFromString(""),
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        436898351, false,
                        methodName(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            }
            // fromTable is 1 when the length must be read from a table. It is also added to the
            // starting cursor, which moves the character run one entry higher.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                var bytes = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val encoded = bytes[index]
                        decoded[index] = unwrapping {
                            var method = MethodLookup.find(1027704143)
                            if (method == null) {
                                method = MethodLookup.create(
                                    compareToZero(AudioTrack.getMinVolume()) + 344,
                                    6 - TextUtils.getOffsetBefore("", 0),
                                    View.MeasureSpec.getSize(0).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, encoded.toInt()) as Byte
                        }
                    }
                    bytes = decoded
                }
                // The length is read from cipherBytes when that table exists; otherwise it is read
                // from cipherShorts at indexSeed plus the masked indexKey.
                if (bytes != null) {
                    val table = cipherBytes
                    val tableIndex = unwrapping {
                        var method = MethodLookup.find(-1536757839)
                        if (method == null) {
                            method = MethodLookup.create(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 185,
                                6 - ((Process.getThreadPriority(0) + 20) shr 6),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                436898351, false,
                                methodName(0, 1, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, indexSeed, indexKey) as Int
                    }
                    // The masked table byte is added to the masked lengthKey, and the sum is
                    // truncated to a byte. The length therefore falls in -128..127, and any result
                    // of 0 or less yields an empty label.
                    length = ((table!![tableIndex].toLong() xor XOR_MASK).toInt().toByte()
                            + (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((cipherShorts!![indexSeed + (indexKey.toLong() xor XOR_MASK).toInt()].toLong()
                            xor XOR_MASK).toInt().toShort()
                            + (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // When length is 0 or less, nothing is appended and out[0] receives an empty string.
            if (length > 0) {
                // The cursor starts at the highest entry and moves down, reading length - 1
                // entries after the first character. For example, with base equal to indexSeed
                // plus the masked indexKey, length 4 and fromTable 0, the loop reads base+2,
                // base+1 and base. With fromTable 1 it reads base+3 down to base+1.
                state.cursor = indexSeed + length - 2 + (indexKey.toLong() xor XOR_MASK).toInt() + fromTable
                val appended = unwrapping {
                    var method = MethodLookup.find(1851659315)
                    if (method == null) {
                        method = MethodLookup.create(
                            TextUtils.indexOf("", "", 0) + 142,
                            KeyEvent.normalizeMetaState(0) + 6,
                            (28755 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            -802000467, false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, charSeed, charKey, builder)
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                // useBytes selects cipherBytes when that table is non-null and cipherShorts
                // otherwise. The per-entry XOR copy above is used only for this null check.
                val useBytes = if (bytes != null) 1 else 0
                state.count = 1
                // Each character equals the previous character plus the masked entry, after adding
                // addKey, truncating, and XORing with xorKey. For example, previous 97, an entry
                // that masks to 5, addKey 0 and xorKey 0 give 102. A negative xorKey is
                // sign-extended before the XOR.
                while (state.count < length) {
                    if (useBytes != 0) {
                        val value = (cipherBytes!![state.cursor--].toLong() xor XOR_MASK).toInt().toByte()
                        state.current =
                            (state.previous.code + ((value + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (cipherShorts!![state.cursor--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Always stores a String, which is empty when length was 0 or less.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively looked-up method from nameBytes.
        private fun methodName(lengthSeed: Short, firstSeed: Int, indexSeed: Int): String {
            // The first byte is 110 - 2 * firstSeed. Each later byte subtracts the next nameBytes
            // entry, starting at indexSeed * 3 + 4. The result has 1 - 3 * lengthSeed bytes. With
            // lengthSeed 0, as at every call here, the loop returns after one byte and never reads
            // source; for example, firstSeed 2 gives a single character with code 106.
            var value = 110 - firstSeed * 2
            val source: ByteArray? = nameBytes
            var index = indexSeed * 3 + 4
            val scaled = lengthSeed * 3
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (source == null) {
                val next = index + 1
                value = index + -last
                index = next
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked to 0..255 before becoming a char, so a negative byte
                    // maps to a code from 128 to 255 rather than a negative value.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Entries are read only when the name has more than one byte, and index must stay
                // inside nameBytes.
                val step = source!![index]
                index++
                value += -step
            }
        }
    }
}
