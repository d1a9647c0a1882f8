/*
 * Holds one bill DTO as navigation arguments for an edit screen and converts it to and from a
 * Bundle or a SavedStateHandle. The write paths (toBundle, toSavedStateHandle) choose
 * putParcelable, putSerializable or an UnsupportedOperationException, depending on whether the DTO
 * class implements Parcelable or Serializable. The read paths in the companion check that the key
 * exists, then cast the stored value back. Every argument key and error message is built at run
 * time: instance code uses decryptChars over char pairs, companion code uses decryptInts over int
 * pairs, and both reach helper methods through MethodLookup. File-level and companion fields hold
 * the key material and counters these decoders share across all instances.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.editmtagbill

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.CounterHolder
import app.reflect.IntArrayUtils
import app.reflect.MethodLookup
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import java.io.Serializable
import java.lang.reflect.Method

private var secondKey: Char = '\u0000'
private var secondMask: Char = '\u0000'
private var firstKey: Char = '\u0000'
private var firstMask: Char = '\u0000'
/**
 * Source bytes for decodeString. They are read starting at index position + 5 and advancing by one
 * for each output byte.
 */
private val encodedBytes: ByteArray = byteArrayOf()
private val encodedLength: Int = 178
/**
 * Counters rewritten by the accessors and decoders. Each new value is reduced modulo 128, so it
 * stays within 0..127. decryptChars reads the parity of counterHigh + 5 to choose how each pair is
 * loaded.
 */
private var counterHigh: Int = 0
private var counterLow: Int = 1
private var branchState: Int = 0
private var frameState: Int = 1
private var initState: Int = 0
private var creationState: Int = 1

/**
 * Runs once when the file-level state is initialized, so the four key chars are set before
 * decryptChars first reads them. initState is derived from creationState modulo 128.
 */
private val staticInit: Unit = run {
    initKeys()
    val i = creationState + 75
    initState = i % 128
    if (i % 2 != 0) {
        val i1 = 39 / 0
    }
}

/**
 * Assigns the fixed key chars. staticInit is its only caller in this code.
 */
private fun initKeys() {
    secondMask = '\uc592'
    secondKey = '\u981f'
    firstMask = '\uf9f1'
    firstKey = '\uda87'
}

/**
 * Navigation arguments wrapping a single GnbBillListDTO. Equality, hashing, copy and component1
 * all go through storedBill alone, in the style of a single-field data class.
 */
class EditMTagBillFragmentArgs(
    bill: GetOneBillPaymentList.GnbBillListDTO,
) : NavArgs {
    /**
     * The only piece of instance state. Every accessor, serializer and comparison reads it, and
     * nothing reassigns it.
     */
    private val storedBill: GetOneBillPaymentList.GnbBillListDTO = bill

    /**
     * Returns storedBill unchanged. The counter updates around the read do not affect the value.
     */
    val bill: GetOneBillPaymentList.GnbBillListDTO
        get() {
            val frame = frameState
            val i1 = frame + 83
            branchState = i1 % 128
            val value = storedBill
            val i3 = frame + 29
            branchState = i3 % 128
            return value
        }

    /**
     * Writes the bill under a decoded key. Parcelable is tested before Serializable, so a DTO
     * class that implements both is stored with putParcelable.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GetOneBillPaymentList.GnbBillListDTO::class.java)) {
            val i1 = branchState + 119
            frameState = i1 % 128
            val key: Any?
            if (i1 % 2 == 0) {
                val i2 = 5 shl ExpandableListView.getPackedPositionChild(0L)
                val arrayOfNulls = arrayOfNulls<Any>(1)
                decryptChars(i2, charArrayOf(), arrayOfNulls)
                key = arrayOfNulls[0]
            } else {
                val i2 = ExpandableListView.getPackedPositionChild(0L) + 5
                val arrayOfNulls = arrayOfNulls<Any>(1)
                decryptChars(i2, charArrayOf(), arrayOfNulls)
                key = arrayOfNulls[0]
            }
            // The key string is interned before use, so repeated calls pass the Bundle the
            // canonical String instance rather than a fresh copy each time.
            bundle.putParcelable(
                (key as String).intern(),
                this.storedBill as Parcelable
            )
            return bundle
        } else if (Serializable::class.java.isAssignableFrom(GetOneBillPaymentList.GnbBillListDTO::class.java)) {
            val i1 = frameState + 105
            branchState = i1 % 128
            val key: Any?
            if (i1 % 2 != 0) {
                val i2 = 3 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                val arrayOfNulls = arrayOfNulls<Any>(1)
                decryptChars(i2, charArrayOf(), arrayOfNulls)
                key = arrayOfNulls[0]
            } else {
                val i2 = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 3
                val arrayOfNulls = arrayOfNulls<Any>(1)
                decryptChars(i2, charArrayOf(), arrayOfNulls)
                key = arrayOfNulls[0]
            }
            bundle.putSerializable(
                (key as String).intern(),
                this.storedBill as Serializable
            )
            return bundle
        }
        // When the class supports neither interface, the message is the DTO class name followed by
        // a decoded suffix. SystemClock.uptimeMillis() is positive after boot, so compareTo(0L) is
        // 1 and the suffix length passed is 1 + 61 = 62.
        val name = GetOneBillPaymentList.GnbBillListDTO::class.java.name
        val i1 = SystemClock.uptimeMillis().compareTo(0L) + 61
        val arrayOfNulls = arrayOfNulls<Any>(1)
        decryptChars(i1, charArrayOf(), arrayOfNulls)
        throw UnsupportedOperationException(
            StringBuilder().append(name).append((arrayOfNulls[0] as String).intern()).toString()
        )
    }

    /**
     * Mirrors toBundle for a SavedStateHandle. It makes the same Parcelable-then-Serializable
     * choice, with SavedStateHandle.set taking the place of the typed Bundle puts.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val handle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GetOneBillPaymentList.GnbBillListDTO::class.java)) {
            val i1 = frameState + 87
            branchState = i1 % 128
            // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so the key
            // length passed here is -1 + 5 = 4.
            val i3 = TextUtils.lastIndexOf("", '0', 0) + 5
            val arrayOfNulls = arrayOfNulls<Any>(1)
            decryptChars(i3, charArrayOf(), arrayOfNulls)
            handle.set((arrayOfNulls[0] as String).intern(), this.storedBill as Parcelable)
            val i4 = frameState + 91
            branchState = i4 % 128
            if (i4 % 2 != 0) {
                throw NullPointerException()
            }
            return handle
        } else if (Serializable::class.java.isAssignableFrom(GetOneBillPaymentList.GnbBillListDTO::class.java)) {
            val i1 = frameState + 123
            branchState = i1 % 128
            val key: Any?
            if (i1 % 2 != 0) {
                val i2 = 2 / TextUtils.getOffsetAfter("", 0)
                val arrayOfNulls = arrayOfNulls<Any>(1)
                decryptChars(i2, charArrayOf(), arrayOfNulls)
                key = arrayOfNulls[0]
            } else {
                val i2 = 4 - TextUtils.getOffsetAfter("", 0)
                val arrayOfNulls = arrayOfNulls<Any>(1)
                decryptChars(i2, charArrayOf(), arrayOfNulls)
                key = arrayOfNulls[0]
            }
            handle.set((key as String).intern(), this.storedBill as Serializable)
            val i2 = branchState + 117
            frameState = i2 % 128
            return handle
        }
        // View.resolveSizeAndState(0, 0, 0) treats spec 0 as UNSPECIFIED and returns the size 0.
        // The suffix length is therefore 62, the same length toBundle uses for its error message.
        val name = GetOneBillPaymentList.GnbBillListDTO::class.java.name
        val i1 = View.resolveSizeAndState(0, 0, 0) + 62
        val arrayOfNulls = arrayOfNulls<Any>(1)
        decryptChars(i1, charArrayOf(), arrayOfNulls)
        throw UnsupportedOperationException(
            StringBuilder().append(name).append((arrayOfNulls[0] as String).intern()).toString()
        )
    }

    // Decodes the encoded characters pairwise through reflectively resolved rounds; the text goes to result[0].
    private fun decryptChars(length: Int, encoded: CharArray, result: Array<Any?>) {
        // position is the read cursor into encoded. Each outer pass loads a pair at
        // position.index, runs the rounds and stores both chars back at the same index. It then
        // hands position to a reflective call, which, after the reset to 0, is the only place in
        // this method that changes position.index.
        val position = CounterHolder()
        // decoded matches encoded in size. An empty encoded array skips the loop and leaves
        // decoded empty.
        val decoded = CharArray(encoded.size)
        position.index = 0
        val pair = CharArray(2)
        while (position.index < encoded.size) {
            val i2 = counterHigh + 5
            counterLow = i2 % 128
            val i3 = i2 % 2
            var delta = 58224
            var round: Int
            // When counterHigh + 5 is odd, pair takes two consecutive chars, all 16 rounds run,
            // and encoded[position.index + 1] is read, so an entry must exist after the cursor.
            // The even case loads one char into both slots and starts at round 1.
            if (i3 == 0) {
                pair[1] = encoded[position.index]
                pair[0] = encoded[position.index]
                round = 1
            } else {
                pair[0] = encoded[position.index]
                pair[1] = encoded[position.index + 1]
                round = 0
            }
            // Each round updates pair[1] from pair[0], then updates pair[0] from the new pair[1].
            // delta falls by 40503 after both halves: 58224, then 17721, then -22782, and so on.
            while (round < 16) {
                val i6 = counterLow + 47
                counterHigh = i6 % 128
                val c = pair[1]
                val c1 = pair[0]
                // The sum (value + delta) is xored with the shifted term here, while value ushr 5
                // and the key char go to the reflective call separately. The mask term keeps only
                // the low 16 bits after toInt. Because firstMask is a char, that term equals
                // firstMask.code xor the constant's low 16 bits, a value in 0..65535.
                val i8 = (c1.code + delta) xor
                    ((c1.code shl 4) + ((firstMask.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                val i9 = c1.code ushr 5
                val key = firstKey
                // The Method for id -1840227751 is taken from MethodLookup.getCached and resolved
                // only on a miss. Both half-rounds use this id and a static four-int signature,
                // invoking with a null receiver and casting the result to Char.
                val firstValue: Char = try {
                    var method = MethodLookup.getCached(-1840227751)
                    if (method == null) {
                        val i10 = 392 - KeyEvent.keyCodeFromString("")
                        val i11 = 10 - (KeyEvent.getMaxKeyCode() shr 16)
                        val c2 = (52783 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                        val b: Byte = 1
                        val b1 = (-b).toByte()
                        method = MethodLookup.resolve(
                            i10, i11, c2, 742145991, false,
                            decodeString(b.toInt(), b1.toInt(), (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, c.code, i8, i9, key.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // failure. A Throwable without a cause, such as a failed cast, is rethrown as
                    // is.
                    throw e.cause ?: e
                }
                // pair[1] is written before the second half-round, which takes firstValue as input
                // to derive the new pair[0].
                pair[1] = firstValue
                val c2 = pair[0]
                val i10 = (firstValue.code + delta) xor
                    ((firstValue.code shl 4) + ((secondMask.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                val i11 = firstValue.code ushr 5
                val c3 = secondKey
                val secondValue: Char = try {
                    var method = MethodLookup.getCached(-1840227751)
                    if (method == null) {
                        val i12 = 391 - TextUtils.lastIndexOf("", '0', 0)
                        val i13 = 10 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val c4 = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 52783).toChar()
                        val b: Byte = 1
                        val b1 = (-b).toByte()
                        method = MethodLookup.resolve(
                            i12, i13, c4, 742145991, false,
                            decodeString(b.toInt(), b1.toInt(), (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, c2.code, i10, i11, c3.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pair[0] = secondValue
                // Applied after both halves, so the two half-rounds of one round share the same
                // delta.
                delta -= 40503
                round++
            }
            // The pair is written back at the cursor before the cursor-moving call, so these
            // indexes still refer to the pair just processed.
            decoded[position.index] = pair[0]
            decoded[position.index + 1] = pair[1]
            // Uses the same getCached-then-resolve pattern with id 874239138 and two Object
            // parameters. position is passed as both arguments.
            try {
                var method = MethodLookup.getCached(874239138)
                if (method == null) {
                    val i6 = 408 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val i7 = Process.getElapsedCpuTime().compareTo(0L) + 5
                    val c = View.resolveSize(0, 0).toChar()
                    val b: Byte = 0
                    val b1 = (b - 1).toByte()
                    method = MethodLookup.resolve(
                        i6, i7, c, -1971867332, false,
                        decodeString(b.toInt(), b1.toInt(), (b1 + 1).toByte().toShort()),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, position, position)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars become the text. length comes from each caller's arithmetic,
        // so a pair can decode to more characters than are kept: toString decodes two chars and
        // keeps one.
        result[0] = String(decoded, 0, length)
    }

    /**
     * Builds prefix + bill + suffix, each part decoded at call time. The bill is appended through
     * StringBuilder.append, which goes through String.valueOf and so uses the DTO's own toString.
     */
    override fun toString(): String {
        val bill = this.storedBill
        val i1 = TextUtils.getCapsMode("", 0, 0) + 30
        val arrayOfNulls = arrayOfNulls<Any>(1)
        decryptChars(i1, charArrayOf(), arrayOfNulls)
        val builder = StringBuilder((arrayOfNulls[0] as String).intern()).append(bill)
        // View.resolveSize(0, 0) returns 0, so the suffix length is 1. Of the two chars decoded
        // from the single pair, only the first is kept.
        val i2 = View.resolveSize(0, 0) + 1
        val arrayOfNulls1 = arrayOfNulls<Any>(1)
        decryptChars(i2, charArrayOf('\u3446', '\ub639'), arrayOfNulls1)
        val text = builder.append((arrayOfNulls1[0] as String).intern()).toString()
        val i3 = branchState + 63
        frameState = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Delegates to storedBill.hashCode(), which matches equals, since equals also compares only
     * storedBill.
     */
    override fun hashCode(): Int {
        val i1 = branchState + 123
        frameState = i1 % 128
        val i2 = i1 % 2
        val hashCode = storedBill.hashCode()
        if (i2 == 0) {
            val i3 = 59 / 0
        }
        return hashCode
    }

    /**
     * Identity short-circuits to true. Any other EditMTagBillFragmentArgs is equal exactly when
     * the bills compare equal with ==, which calls the DTO's equals. null or any other type gives
     * false.
     */
    override fun equals(other: Any?): Boolean {
        var i1 = branchState
        val i2 = i1 + 101
        frameState = i2 % 128
        if (this === other) {
            i1 += 119
            frameState = i1 % 128
            return true
        }
        if (other is EditMTagBillFragmentArgs) {
            if (storedBill != other.storedBill) {
                val i4 = branchState + 113
                frameState = i4 % 128
                return false
            }
            val i4 = frameState + 41
            branchState = i4 % 128
            if (i4 % 2 != 0) {
                val i5 = 72 / 0
            }
            return true
        }
        return false
    }

    /**
     * The default argument reuses the current bill, so copy() with no arguments builds a new
     * wrapper around the same DTO reference.
     */
    fun copy(bill: GetOneBillPaymentList.GnbBillListDTO = this.storedBill): EditMTagBillFragmentArgs {
        val args = EditMTagBillFragmentArgs(bill)
        val i1 = branchState + 81
        frameState = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * Supports destructuring such as val (bill) = args. It returns the same stored reference as
     * the bill getter.
     */
    operator fun component1(): GetOneBillPaymentList.GnbBillListDTO {
        val i1 = branchState
        val i2 = i1 + 57
        frameState = i2 % 128
        val bill = this.storedBill
        val i4 = i1 + 39
        frameState = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
        return bill
    }

    /**
     * Builds an ISO-8859-1 string of count * 3 + 1 bytes from encodedBytes. The first byte is 121
     * - seed * 3, and each later byte subtracts the next source byte from the running value,
     * keeping only the low 8 bits.
     */
    private fun decodeString(seed: Int, position: Int, count: Short): String {
        var i2 = position + 4
        val bArr = encodedBytes
        var i3 = 121 - seed * 3
        // In every call from decryptChars, count is (-1 + 1) = 0, so size is 1. The loop writes
        // the starting byte and returns before reading encodedBytes.
        val size = count * 3 + 1
        val bArr2 = ByteArray(size)
        var i4 = 0
        if (bArr == null) {
            i3 = -i3 + i2
        }
        while (true) {
            val i5 = i4 + 1
            bArr2[i4] = i3.toByte()
            i2++
            if (i5 == size) {
                return String(bArr2, Charsets.ISO_8859_1)
            }
            // i2 is incremented before each read, so the first source byte read is at position +
            // 5.
            i3 = -bArr[i2] + i3
            i4 = i5
        }
    }

    /**
     * Holds the state for the static decoders used by fromBundle and fromSavedStateHandle. Like
     * the file-level counters, lookupState and parseState are always reduced modulo 128.
     */
    companion object {
        /**
         * Source bytes for decodeName. Its first read would be at index 4 - position * 3, because
         * the index is incremented before each read.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameLength: Int = 192
        private var keyCounterHigh: Int = 0
        private var keyCounterLow: Int = 1
        private var lookupState: Int = 0
        private var parseState: Int = 1
        /**
         * Passed element by element through a reflective one-int method to build the round keys.
         * decryptInts reads key indexes 0 through 17, so the schedule must hold at least 18
         * entries.
         */
        private val keySchedule: IntArray = intArrayOf()

        /**
         * Reads the arguments from a Bundle. The bill key must be present and its value non-null;
         * otherwise an IllegalArgumentException carries a decoded message. The class loader is set
         * first, so a Parcelable DTO is unmarshalled with this class's loader.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditMTagBillFragmentArgs {
            val i1 = lookupState + 57
            parseState = i1 % 128
            val hasBill: Boolean
            if (i1 % 2 == 0) {
                bundle.classLoader = EditMTagBillFragmentArgs::class.java.classLoader
                // View.MeasureSpec.getMode(0) is 0, so both branches pass length 4 (4 shl 0 and 4
                // - 0). They decode the same two ints to one four-char key.
                val i2 = 4 shl View.MeasureSpec.getMode(0)
                val arrayOfNulls = arrayOfNulls<Any>(1)
                decryptInts(i2, intArrayOf(1499220862, -1775299796), arrayOfNulls)
                hasBill = bundle.containsKey((arrayOfNulls[0] as String).intern())
            } else {
                bundle.classLoader = EditMTagBillFragmentArgs::class.java.classLoader
                val i2 = 4 - View.MeasureSpec.getMode(0)
                val arrayOfNulls = arrayOfNulls<Any>(1)
                decryptInts(i2, intArrayOf(1499220862, -1775299796), arrayOfNulls)
                hasBill = bundle.containsKey((arrayOfNulls[0] as String).intern())
            }
            // Presence is checked separately from the value. A present key mapped to null fails at
            // the null check with its own IllegalArgumentException, rather than the missing-key
            // one at the end.
            if (hasBill) {
                if (!Parcelable::class.java.isAssignableFrom(GetOneBillPaymentList.GnbBillListDTO::class.java)
                    && !Serializable::class.java.isAssignableFrom(GetOneBillPaymentList.GnbBillListDTO::class.java)
                ) {
                    val name = GetOneBillPaymentList.GnbBillListDTO::class.java.name
                    val i2 = TextUtils.indexOf("", '0', 0, 0) + 63
                    val arrayOfNulls = arrayOfNulls<Any>(1)
                    decryptInts(i2, intArrayOf(), arrayOfNulls)
                    throw UnsupportedOperationException(
                        StringBuilder().append(name).append((arrayOfNulls[0] as String).intern()).toString()
                    )
                }
                val i2 = KeyEvent.getDeadChar(0, 0) + 4
                val arrayOfNulls = arrayOfNulls<Any>(1)
                decryptInts(i2, intArrayOf(1499220862, -1775299796), arrayOfNulls)
                // Bundle.get returns the stored object untyped. The cast to the nullable DTO type
                // throws ClassCastException if a value of another type sits under the key.
                val dto = bundle.get((arrayOfNulls[0] as String).intern()) as GetOneBillPaymentList.GnbBillListDTO?
                if (dto != null) {
                    val args = EditMTagBillFragmentArgs(dto)
                    val i3 = parseState + 69
                    lookupState = i3 % 128
                    if (i3 % 2 != 0) {
                        throw NullPointerException()
                    }
                    return args
                }
                val i3 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 66
                val arrayOfNulls1 = arrayOfNulls<Any>(1)
                decryptInts(i3, intArrayOf(), arrayOfNulls1)
                throw IllegalArgumentException((arrayOfNulls1[0] as String).intern())
            }
            // getThreadPriority returns a value from -20 to 19, so priority + 20 lies in 0..39.
            // Shifting right by 6 gives 0, which leaves a message length of 77.
            val i2 = 77 - ((Process.getThreadPriority(0) + 20) shr 6)
            val arrayOfNulls = arrayOfNulls<Any>(1)
            decryptInts(i2, intArrayOf(), arrayOfNulls)
            throw IllegalArgumentException((arrayOfNulls[0] as String).intern())
        }

        /**
         * Same contract as fromBundle, over a SavedStateHandle: contains, then get, with the same
         * two encoded ints. No class loader is set, and get hands back the stored value through a
         * generic cast.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditMTagBillFragmentArgs {
            val i1 = lookupState + 61
            parseState = i1 % 128
            val hasBill: Boolean
            if (i1 % 2 == 0) {
                val i2 = 2 ushr ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                val arrayOfNulls = arrayOfNulls<Any>(1)
                decryptInts(i2, intArrayOf(1499220862, -1775299796), arrayOfNulls)
                hasBill = savedStateHandle.contains((arrayOfNulls[0] as String).intern())
            } else {
                // getGlobalActionKeyTimeout() returns a positive timeout, so compareTo(0L) is 1.
                // This branch passes 5 - 1 = 4, the key length used in fromBundle.
                val i2 = 5 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                val arrayOfNulls = arrayOfNulls<Any>(1)
                decryptInts(i2, intArrayOf(1499220862, -1775299796), arrayOfNulls)
                hasBill = savedStateHandle.contains((arrayOfNulls[0] as String).intern())
            }
            if (hasBill) {
                if (!Parcelable::class.java.isAssignableFrom(GetOneBillPaymentList.GnbBillListDTO::class.java)
                    && !Serializable::class.java.isAssignableFrom(GetOneBillPaymentList.GnbBillListDTO::class.java)
                ) {
                    val name = GetOneBillPaymentList.GnbBillListDTO::class.java.name
                    val i2 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 62
                    val arrayOfNulls = arrayOfNulls<Any>(1)
                    decryptInts(i2, intArrayOf(), arrayOfNulls)
                    throw UnsupportedOperationException(
                        StringBuilder().append(name).append((arrayOfNulls[0] as String).intern()).toString()
                    )
                }
                // uptimeMillis() is above zero, giving 5 - 1 = 4 again for the key used with get.
                val i2 = 5 - SystemClock.uptimeMillis().compareTo(0L)
                val arrayOfNulls = arrayOfNulls<Any>(1)
                decryptInts(i2, intArrayOf(1499220862, -1775299796), arrayOfNulls)
                val dto = savedStateHandle.get<GetOneBillPaymentList.GnbBillListDTO>(
                    (arrayOfNulls[0] as String).intern()
                )
                // A present key holding null falls through to the IllegalArgumentException below.
                if (dto != null) {
                    val args = EditMTagBillFragmentArgs(dto)
                    val i3 = parseState + 95
                    lookupState = i3 % 128
                    return args
                }
                val i3 = 66 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                val arrayOfNulls1 = arrayOfNulls<Any>(1)
                decryptInts(i3, intArrayOf(), arrayOfNulls1)
                throw IllegalArgumentException((arrayOfNulls1[0] as String).intern())
            }
            // getPackedPositionType(0L) reports the group type, 0, so this message length is 77,
            // as in fromBundle.
            val i2 = ExpandableListView.getPackedPositionType(0L) + 77
            val arrayOfNulls = arrayOfNulls<Any>(1)
            decryptInts(i2, intArrayOf(), arrayOfNulls)
            throw IllegalArgumentException((arrayOfNulls[0] as String).intern())
        }

        // Decodes pairs of ints as 64-bit blocks over 16 rounds keyed by the unmasked key schedule; the text goes to result[0].
        private fun decryptInts(length: Int, encoded: IntArray, result: Array<Any?>) {
            val state = IntArrayUtils()
            val block = CharArray(4)
            val decoded = CharArray(encoded.size * 2)
            // The schedule passes through the reflective one-int method twice. The first result
            // sets only the key length; the second is copied into key, which the rounds use.
            var schedule = keySchedule
            val scheduleSize = schedule.size
            val unmaskedSchedule = IntArray(scheduleSize)
            var i2 = 0
            while (i2 < scheduleSize) {
                val i3 = schedule[i2]
                val intValue: Int = try {
                    // Uses the same caching pattern with id -642622809: one int in, one Int out,
                    // resolved only when getCached misses.
                    var method = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        val i4 = 559 - AndroidCharacter.getMirror('0').code
                        val i5 = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 4
                        val c = (TextUtils.indexOf("", "", 0) + 37198).toChar()
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.resolve(
                            i4, i5, c, 1742618425, false, decodeName(b.toInt(), b1.toInt(), b1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, i3) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                unmaskedSchedule[i2] = intValue
                i2++
                val i4 = keyCounterHigh + 45
                keyCounterLow = i4 % 128
            }
            schedule = unmaskedSchedule
            val length1 = schedule.size
            val key = IntArray(length1)
            var scheduleCopy = keySchedule
            val i3 = keyCounterLow
            val i4 = i3 + 33
            keyCounterHigh = i4 % 128
            val copySize = scheduleCopy.size
            val unmaskedCopy = IntArray(copySize)
            val i6 = i3 + 103
            keyCounterHigh = i6 % 128
            for (i8 in 0 until copySize) {
                val i9 = scheduleCopy[i8]
                val intValue: Int = try {
                    var method = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        val i10 = 511 - TextUtils.indexOf("", "")
                        val i11 = 2 - ImageFormat.getBitsPerPixel(0)
                        val c = (KeyEvent.normalizeMetaState(0) + 37198).toChar()
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.resolve(
                            i10, i11, c, 1742618425, false, decodeName(b.toInt(), b1.toInt(), b1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, i9) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                unmaskedCopy[i8] = intValue
            }
            scheduleCopy = unmaskedCopy
            // key receives exactly length1 entries. This equals the schedule size, since both
            // passes read the same keySchedule.
            System.arraycopy(scheduleCopy, 0, key, 0, length1)
            state.index = 0
            // Each pass consumes two ints at state.index and writes four chars starting at
            // state.index * 2. The writes line up without gaps or overlap only when the call at
            // the end of the pass steps state.index by 2. decoded has room for encoded.size * 2
            // chars.
            while (state.index < encoded.size) {
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                // Splitting into 16-bit chars and recombining returns the original int, so left
                // and right are simply the two encoded ints of the block.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKey is called on key before the rounds and again after them, so every
                // block gets the same pair of calls around its 16 rounds.
                IntArrayUtils.reverseKey(key)
                // Each round xors left with key[round], mixes it with roundFunction, and gets the
                // new right half from a reflective call given state and the mixed value. The old
                // right becomes the new left.
                for (round in 0 until 16) {
                    state.left = state.left xor key[round]
                    val mixed = IntArrayUtils.roundFunction(state.left)
                    val intValue: Int = try {
                        var method = MethodLookup.getCached(1115630962)
                        if (method == null) {
                            val i10 = 535 - TypedValue.complexToFloat(0).compareTo(0.0f)
                            val i11 = 3 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                            val c = KeyEvent.keyCodeFromString("").toChar()
                            val b: Byte = 0
                            val b1 = b
                            method = MethodLookup.resolve(
                                i10, i11, c, -65845012, false, decodeName(b.toInt(), b1.toInt(), b1),
                                arrayOf<Class<*>?>(
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = intValue
                }
                // Undoes the last round's exchange. It then xors right with key[16] and left with
                // key[17].
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor key[16]
                state.left = state.left xor key[17]
                // The halves are cut back into four 16-bit chars, high half first, and written as
                // decoded text.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.reverseKey(key)
                decoded[state.index * 2] = block[0]
                decoded[state.index * 2 + 1] = block[1]
                decoded[state.index * 2 + 2] = block[2]
                decoded[state.index * 2 + 3] = block[3]
                // Uses id -286704317 with two Object parameters. The call receives state twice and
                // is the only call in the loop through which state.index can advance.
                try {
                    var method = MethodLookup.getCached(-286704317)
                    if (method == null) {
                        val i10 = View.getDefaultSize(0, 0) + 24
                        method = MethodLookup.resolve(
                            i10,
                            Process.getElapsedCpuTime().compareTo(0L) + 5,
                            (10249 - Drawable.resolveOpacity(0, 0)).toChar(), 1350916317, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // As in decryptChars, length trims the decoded chars. In fromBundle, two ints decode
            // to four chars, and the key length of 4 keeps all of them.
            result[0] = String(decoded, 0, length)
        }

        /**
         * Builds an ISO-8859-1 string of count * 4 + 1 bytes, starting from 101 - seed and
         * subtracting each following nameBytes entry. With count 0, as in every call here, a
         * single byte is written and nameBytes is not read.
         */
        private fun decodeName(seed: Int, position: Int, count: Byte): String {
            var i2 = 101 - seed
            val bArr = nameBytes
            var i3 = 3 - position * 3
            val last = count * 4
            val bArr2 = ByteArray(last + 1)
            var i5 = 0
            if (bArr == null) {
                i2 += -i3
            }
            while (true) {
                i3++
                bArr2[i5] = i2.toByte()
                val i6 = i5 + 1
                if (i5 == last) {
                    return String(bArr2, Charsets.ISO_8859_1)
                }
                i2 += -bArr[i3]
                i5 = i6
            }
        }
    }
}
