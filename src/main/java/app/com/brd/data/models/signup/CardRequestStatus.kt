/*
 * Holds the five string fields of a card request reply, filled from JSON by Gson through the
 * SerializedName keys, and hands them back through getters, componentN functions, copy, equals and
 * hashCode. Most of these accessors also advance two counters kept in the companion object, so all
 * instances share and change the same counter state on each call. toString builds its text from
 * labels produced at run time by decryptString, which mixes pairs of chars over several rounds
 * through methods found by MethodLookup and writes the result into an array slot. The companion's
 * init block sets the counters and keys before any member can use them.
 */
package app.com.brd.data.models.signup

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The backing fields stay private and are exposed under other names by the getters below, while
 * Gson matches JSON keys through the SerializedName annotations, so renaming a Kotlin field does
 * not change which key it reads as long as the annotation stays.
 */
class CardRequestStatus(
    @SerializedName("Response") private val responseValue: String?,
    @SerializedName("strReturnMessage") private val messageValue: String?,
    @SerializedName("RetCardNo") private val cardNumberValue: String?,
    @SerializedName("RetIsCancelable") private val cancellableValue: String?,
    @SerializedName("retProductCode") private val productCodeValue: String?,
) {
    /**
     * Returns responseValue and, on the way, rewrites flowStateB and counterA. Starting from
     * counterA 0, j is 51, flowStateB becomes 51, and counterA becomes 56; the returned value
     * never depends on the counters.
     */
    val response: String?
        get() {
            val j = counterA + 51
            var l2 = j % 128
            flowStateB = l2
            if (j % 2 == 0)
                throw NullPointerException()
            val l = responseValue
            l2 += 5
            counterA = l2 % 128
            return l
        }

    /**
     * Reads flowStateB and writes counterA first, then writes flowStateB again, so calls in a
     * different order leave the shared counters in different states.
     */
    val strReturnMessage: String?
        get() {
            val j = flowStateB + 57
            val l2 = j % 128
            counterA = l2
            val l = messageValue
            val j3 = l2 + 41
            flowStateB = j3 % 128
            if (j3 % 2 == 0)
                throw NullPointerException()
            return l
        }

    /**
     * Same counter pattern as the other getters, with 25 and 107 as the steps; the value comes
     * straight from cardNumberValue.
     */
    val cardNo: String?
        get() {
            val j = flowStateB + 25
            var l2 = j % 128
            counterA = l2
            if (j % 2 != 0)
                throw NullPointerException()
            val l = cardNumberValue
            l2 += 107
            flowStateB = l2 % 128
            return l
        }

    /**
     * Both counters are rewritten with step 123 before cancellableValue is returned unchanged.
     */
    val isCancellable: String?
        get() {
            val j = flowStateB + 123
            var l2 = j % 128
            counterA = l2
            if (j % 2 != 0)
                throw NullPointerException()
            val l = cancellableValue
            l2 += 123
            flowStateB = l2 % 128
            if (l2 % 2 == 0)
                throw NullPointerException()
            return l
        }

    /**
     * Adds 89 to flowStateB for counterA, then adds one more for the next flowStateB; the result
     * is productCodeValue as stored.
     */
    val productCode: String?
        get() {
            val j = flowStateB + 89
            var l2 = j % 128
            counterA = l2
            if (j % 2 != 0)
                throw NullPointerException()
            val l = productCodeValue
            l2++
            flowStateB = l2 % 128
            if (l2 % 2 == 0)
                throw NullPointerException()
            return l
        }

    /**
     * Copies the fields to locals first, then alternates a decoded label with each field value in
     * constructor order, ending with a closing label.
     */
    override fun toString(): String {
        val response = responseValue
        val strReturnMessage = messageValue
        val cardNo = cardNumberValue
        val isCancellable = cancellableValue
        val productCode = productCodeValue
        // The sign of the timeout, -1, 0 or 1, shifts the length passed to decryptString by at
        // most one.
        val i1 = ViewConfiguration.getZoomControlsTimeout().sign + 26
        val cs = charArrayOf()
        val os = arrayOfNulls<Any>(1)
        // decryptString returns nothing and places its String in os[0], which is why each call is
        // followed by a cast of slot 0.
        decryptString(i1, cs, os)
        val s = (os[0] as String).intern()
        val builder = StringBuilder(s).append(response)
        val complexToFloat = TypedValue.complexToFloat(0)
        // The nested if turns complexToFloat(0) into -1, 0 or 1, the same as taking its sign, and
        // subtracts that from 19.
        val i2 = 19 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        val cs1 = charArrayOf()
        val os1 = arrayOfNulls<Any>(1)
        decryptString(i2, cs1, os1)
        val builder1 = builder.append((os1[0] as String).intern()).append(strReturnMessage)
        // elapsedRealtimeNanos counts from boot, so its sign is taken and subtracted from 10 to
        // give the third label length.
        val i3 = 10 - SystemClock.elapsedRealtimeNanos().sign
        val cs2 = charArrayOf()
        val os2 = arrayOfNulls<Any>(1)
        decryptString(i3, cs2, os2)
        val builder2 = builder1.append((os2[0] as String).intern()).append(cardNo)
        // The delay shifted right by 16 adds to the base length of 16.
        val i4 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 16
        val cs3 = charArrayOf()
        val os3 = arrayOfNulls<Any>(1)
        decryptString(i4, cs3, os3)
        val builder3 = builder2.append((os3[0] as String).intern()).append(isCancellable)
        val i5 = 14 - TextUtils.indexOf("", "")
        val cs4 = charArrayOf()
        val os4 = arrayOfNulls<Any>(1)
        decryptString(i5, cs4, os4)
        val builder4 = builder3.append((os4[0] as String).intern()).append(productCode)
        // A measure spec of 0 is the unspecified mode, so resolveSize returns the size 0 and the
        // length is 1, keeping only the first of the two decoded chars.
        val i6 = View.resolveSize(0, 0) + 1
        val cs5 = charArrayOf('\u588b', '\uefed')
        val os5 = arrayOfNulls<Any>(1)
        decryptString(i6, cs5, os5)
        val s1 = builder4.append((os5[0] as String).intern()).toString()
        // Counter update happens after the string is complete and does not change the returned
        // text.
        val i7 = flowStateB + 41
        counterA = i7 % 128
        if (i7 % 2 != 0) {
            val i8 = 1 / 0
        }
        return s1
    }

    /**
     * Combines the five fields in constructor order with the usual multiplier 31; a null field
     * adds 0. With every field null the result is 0, and with only productCode set it equals
     * productCode.hashCode().
     */
    override fun hashCode(): Int {
        val response = responseValue
        var k = 0
        val j2: Int
        if (response == null) {
            val j = counterA + 113
            flowStateB = j % 128
            j2 = 0
        } else {
            j2 = response.hashCode()
        }
        val strReturnMessage = messageValue
        val j3: Int
        if (strReturnMessage == null) {
            val j = flowStateB + 15
            counterA = j % 128
            j3 = 0
        } else {
            j3 = strReturnMessage.hashCode()
        }
        val cardNo = cardNumberValue
        val j4: Int
        if (cardNo == null) {
            val j = counterA + 91
            flowStateB = j % 128
            j4 = 0
        } else {
            j4 = cardNo.hashCode()
        }
        val isCancellable = cancellableValue
        val j5: Int
        if (isCancellable == null) {
            val j = flowStateB + 47
            counterA = j % 128
            j5 = 0
        } else {
            j5 = isCancellable.hashCode()
        }
        val productCode = productCodeValue
        if (productCode != null) {
            k = productCode.hashCode()
            val j = flowStateB + 5
            counterA = j % 128
        }
        // Multiplications may overflow Int and wrap, which keeps the result deterministic for
        // equal fields.
        return (((j2 * 31 + j3) * 31 + j4) * 31 + j5) * 31 + k
    }

    /**
     * Kotlin == on String? is null-safe and uses String.equals, so two null fields count as equal
     * and the check agrees with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val j = flowStateB + 29
            counterA = j % 128
            return true
        }
        // Any object that is not a CardRequestStatus, null included, is unequal without touching
        // the counters.
        if (other !is CardRequestStatus)
            return false
        val l = other
        if (responseValue != l.responseValue) {
            val j = flowStateB + 19
            counterA = j % 128
            return false
        }
        if (messageValue != l.messageValue)
            return false
        if (cardNumberValue != l.cardNumberValue) {
            val state = flowStateB
            val j = state + 109
            counterA = j % 128
            val j2 = state + 3
            counterA = j2 % 128
            if (j2 % 2 != 0)
                throw NullPointerException()
            return false
        }
        if (cancellableValue != l.cancellableValue)
            return false
        if (productCodeValue != l.productCodeValue)
            return false
        return true
    }

    /**
     * Each parameter defaults to the current field, so copy(cardNo = "x") keeps the other four
     * values and replaces only the card number.
     */
    fun copy(
        response: String? = this.responseValue,
        strReturnMessage: String? = this.messageValue,
        cardNo: String? = this.cardNumberValue,
        isCancellable: String? = this.cancellableValue,
        productCode: String? = this.productCodeValue,
    ): CardRequestStatus {
        val status = CardRequestStatus(response, strReturnMessage, cardNo, isCancellable, productCode)
        val j = flowStateB + 115
        counterA = j % 128
        if (j % 2 != 0)
            throw NullPointerException()
        return status
    }

    /**
     * The componentN functions follow constructor order, so val (r, m, c, i, p) = status binds
     * responseValue first and productCodeValue fifth.
     */
    operator fun component5(): String? {
        val j = flowStateB + 103
        counterA = j % 128
        if (j % 2 != 0)
            throw NullPointerException()
        return productCodeValue
    }

    operator fun component4(): String? {
        val j = counterA + 125
        val l2 = j % 128
        flowStateB = l2
        val l = cancellableValue
        val j2 = l2 + 63
        counterA = j2 % 128
        if (j2 % 2 != 0) {
            val j3 = 44 / 0
        }
        return l
    }

    operator fun component3(): String? {
        val j = flowStateB + 71
        counterA = j % 128
        if (j % 2 != 0)
            throw NullPointerException()
        return cardNumberValue
    }

    operator fun component2(): String? {
        val state = counterA
        val j = state + 51
        flowStateB = j % 128
        val l = messageValue
        val j2 = state + 73
        flowStateB = j2 % 128
        if (j2 % 2 == 0)
            throw NullPointerException()
        return l
    }

    operator fun component1(): String? {
        val j = counterA + 117
        flowStateB = j % 128
        if (j % 2 == 0)
            throw NullPointerException()
        return responseValue
    }

    companion object {

        /**
         * The four key chars stay zero until initKeys runs from the init block, and decryptString
         * mixes them into every round.
         */
        private var keyC: Char = 0.toChar()
        private var keyB: Char = 0.toChar()
        private var keyD: Char = 0.toChar()
        /**
         * Read by decodeString only when its count is above zero.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private val seedValue: Int = 223

        // Counters driving the opaque branch checks
        private var cursorA: Int = 0
        /**
         * decryptString reads cursorA and writes cursorB while it works through the chars.
         */
        private var cursorB: Int = 1
        /**
         * Declared in the companion, these counters are shared by every CardRequestStatus and
         * carry over between calls.
         */
        private var counterA: Int = 0
        private var flowStateB: Int = 1
        private var flowStateC: Int = 0
        private var flowStateD: Int = 0
        private var keyA: Char = 0.toChar()

        /**
         * Sets the counters before initKeys, so the keys are in place before any toString can
         * reach decryptString.
         */
        init {
            counterA = 0
            flowStateB = 1
            flowStateC = 0
            flowStateD = 1
            initKeys()
            var j = flowStateD + 97
            flowStateC = j % 128
            j %= 2
        }

        // Decodes the given chars two at a time through reflectively resolved helpers
        private fun decryptString(length: Int, chars: CharArray, objArr: Array<Any?>) {
            // The holder carries the read position through the loop; after each pair it is passed
            // twice to a reflective method, and the while condition rereads its index.
            val builder = CounterHolder()
            // The output buffer matches the input size and is filled two chars at a time at the
            // current index.
            val cArr = CharArray(chars.size)
            builder.index = 0
            val cArr2 = CharArray(2)
            while (builder.index < chars.size) {
                val i4 = cursorA + 49
                cursorB = i4 % 128
                var i5: Int
                // Parity of the cursor sum picks how the working pair is loaded and whether the
                // rounds start at 0 or 1, giving 16 or 15 rounds.
                if (i4 % 2 == 0) {
                    cArr2[0] = chars[builder.index]
                    cArr2[0] = chars[builder.index]
                    i5 = 1
                } else {
                    cArr2[0] = chars[builder.index]
                    cArr2[1] = chars[builder.index + 1]
                    i5 = 0
                }
                val i6 = cursorA + 123
                cursorB = i6 % 128
                // Start value of the round sum; it drops by a fixed step after every round.
                var i7 = 58224
                while (i5 < 16) {
                    val c = cArr2[1]
                    val c1 = cArr2[0]
                    // The Long xor followed by toInt().toChar() keeps only the low 16 bits of the
                    // masked key before it is added to the shifted first char.
                    val i11 = (c1.code + i7) xor
                        ((c1.code shl 4) + (keyC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val i12 = c1.code ushr 5
                    val c4 = keyD
                    val charValue = try {
                        val objArr2 = arrayOfNulls<Any?>(4)
                        objArr2[3] = c4.code
                        objArr2[2] = i12
                        objArr2[1] = i11
                        objArr2[0] = c.code
                        // Looks up a cached Method by id and builds it through createMethod only
                        // when none is found, with four int parameter types.
                        var l: Any? = MethodLookup.lookupMethod(-1840227751)
                        if (l == null) {
                            val i13 = ViewConfiguration.getZoomControlsTimeout().sign + 391
                            val i15 = TextUtils.indexOf("", "", 0) + 10
                            val c5 = (52783 - TextUtils.getTrimmedLength("")).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            l = MethodLookup.createMethod(
                                i13,
                                i15,
                                c5,
                                742145991,
                                false,
                                decodeString(b, b1, (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (l as Method).invoke(null, *objArr2) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original exception.
                        val cause = e.cause
                        if (cause == null) {
                            throw e
                        } else {
                            throw cause
                        }
                    }
                    // The second char is replaced first and the updated value feeds the other half
                    // of the round, so the two halves cannot be swapped.
                    cArr2[1] = charValue
                    val c2 = cArr2[0]
                    val i9 = (charValue.code + i7) xor
                        ((charValue.code shl 4) + (keyB.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val i10 = charValue.code ushr 5
                    val c6 = keyA
                    // Same reflective helper as above, now mixing the first char with the new
                    // second char and keyA.
                    val c3 = try {
                        val objArr3 = arrayOfNulls<Any?>(4)
                        objArr3[3] = c6.code
                        objArr3[2] = i10
                        objArr3[1] = i9
                        objArr3[0] = c2.code
                        var l: Any? = MethodLookup.lookupMethod(-1840227751)
                        if (l == null) {
                            val i18 = KeyEvent.getModifierMetaStateMask().toByte() + 393
                            val i19 = 9 - TextUtils.indexOf("", '0', 0)
                            val packedPositionForChild =
                                ExpandableListView.getPackedPositionForChild(0, 0)
                            val c7 = (packedPositionForChild.sign + 52784).toChar()
                            val b2: Byte = 0
                            val b3 = (b2 + 1).toByte()
                            l = MethodLookup.createMethod(
                                i18,
                                i19,
                                c7,
                                742145991,
                                false,
                                decodeString(b2, b3, (b3 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (l as Method).invoke(null, *objArr3) as Char
                    } catch (e2: Throwable) {
                        val cause = e2.cause
                        if (cause == null) {
                            throw e2
                        } else {
                            throw cause
                        }
                    }
                    cArr2[0] = c3
                    // Lowers the round sum and counts the round; the inner loop ends when i5
                    // reaches 16.
                    i7 -= 40503
                    i5++
                }
                // Both mixed chars go back to the current index, so the input is handled as pairs.
                cArr[builder.index] = cArr2[0]
                cArr[builder.index + 1] = cArr2[1]
                try {
                    val objArr4 = arrayOf<Any?>(builder, builder)
                    // A second helper, id 874239138, takes the holder as both arguments and is
                    // looked up or built the same way.
                    var l2: Any? = MethodLookup.lookupMethod(874239138)
                    if (l2 == null) {
                        val i22 = 407 - TextUtils.indexOf("", '0', 0)
                        val i23 = ImageFormat.getBitsPerPixel(0) + 7
                        val c8 = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        val b3: Byte = 0
                        val b4 = b3
                        l2 = MethodLookup.createMethod(
                            i22,
                            i23,
                            c8,
                            -1971867332,
                            false,
                            decodeString(b3, b4, b4.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (l2 as Method).invoke(null, *objArr4)
                } catch (e3: Throwable) {
                    val cause = e3.cause
                    if (cause == null) {
                        throw e3
                    } else {
                        throw cause
                    }
                }
            }
            // Only the first length chars are kept; String(cArr, 0, length) throws
            // IndexOutOfBoundsException when length exceeds the buffer.
            objArr[0] = String(cArr, 0, length)
        }

        /**
         * Fills the four key chars that decryptString reads in its rounds.
         */
        private fun initKeys() {
            keyB = '\u65f9'
            keyA = '\u8074'
            keyC = '\u014f'
            keyD = '\ud6da'
        }

        /**
         * Builds count + 1 bytes: the first is a start value from second, and each later byte adds
         * the next table byte to the running value.
         */
        private fun decodeString(first: Byte, second: Byte, count: Int): String {
            // Table reading starts at first * 4 + 4, so first picks a block of four bytes.
            var i5 = first * 4 + 4
            val i6 = count * 4
            var i7 = 121 - second * 3
            val bArr = encodedBytes
            val bArr2 = ByteArray(i6 + 1)
            var i9: Int
            if (bArr == null) {
                val i8 = i5
                i5++
                i7 = i8 + i6
                i9 = 0
            } else {
                i9 = 0
            }
            while (true) {
                bArr2[i9] = i7.toByte()
                val i10 = i9 + 1
                // The byte at index count is written before this check, so the result has count +
                // 1 chars and a count of 0 reads no table byte.
                if (i9 == i6) {
                    // Every byte becomes one char with a zero high byte
                    return String(bArr2, Charsets.ISO_8859_1)
                }
                // Each step reads one table byte and adds it to the running value that becomes the
                // next output byte.
                val b = bArr[i5]
                i5++
                i7 += b
                i9 = i10
            }
        }
    }
}
