/*
 * Holds six nullable strings that Gson reads from a top-up screen's JSON through @SerializedName,
 * and moves them between processes as a Parcelable whose writeToParcel and
 * Creator.createFromParcel use the same field order. Most members step counterA and flowCounter,
 * which live in the companion and are shared by every instance, and several throw depending on
 * their parity. So whether a call returns depends on earlier calls on any instance. toString
 * builds its text by interleaving the fields with pieces from decodeString, which runs key arrays
 * through methods that MethodLookup finds by reflection.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.graphics.Color
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * Labels and state of the PayWiz top-up screen, read from JSON.
 */
class PayWizTopUpScreen(
    @SerializedName("IsBtnSubmitEnabled")
    private val isBtnSubmitEnabled: String?,

    @SerializedName("Response")
    private val response: String?,

    @SerializedName("lblMaxAmount")
    private val lblMaxAmount: String?,

    @SerializedName("lblPayTo")
    private val lblPayTo: String?,

    @SerializedName("lblWizCard")
    private val lblWizCard: String?,

    @SerializedName("strReturnMessage")
    private val strReturnMessage: String?
) : Parcelable {

    /**
     * Returns the field only when flowCounter is odd on entry, since % 128 keeps parity and 69 +
     * 109 is even. Starting from flowCounter 1: step is 70, counterA becomes 70 and next is 179.
     * flowCounter becomes 51, and 179 is odd, so the value is returned.
     */
    fun isBtnSubmitEnabled(): String? {
        val step = flowCounter + 69
        val current = step % 128
        counterA = current
        val next = current + 109
        flowCounter = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return isBtnSubmitEnabled
    }

    /**
     * Only counter + 47 decides the outcome: the call returns when flowCounter was odd. For
     * example, 1 gives 48, which also ends up in counterA.
     */
    fun getResponse(): String? {
        val counter = flowCounter
        val step = counter + 85
        counterA = step % 128
        val next = counter + 47
        counterA = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return response
    }

    /**
     * Passes only when counterA is even, so that step is odd; with counterA 0, step is 39 and
     * flowCounter becomes 39.
     */
    fun getLblMaxAmount(): String? {
        val step = counterA + 39
        flowCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return lblMaxAmount
    }

    /**
     * Passes only when counterA is even, because 109 is odd and an even step throws.
     */
    fun getLblPayTo(): String? {
        val step = counterA + 109
        flowCounter = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return lblPayTo
    }

    /**
     * Both checks need flowCounter odd, so they agree. With 1, step 16 sets counterA to 16, then
     * 66 sets it to 66 and the label is returned; an even flowCounter throws at the first check.
     */
    fun getLblWizCard(): String? {
        var counter = flowCounter
        val step = counter + 15
        counterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        counter += 65
        counterA = counter % 128
        if (counter % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return lblWizCard
    }

    /**
     * Returns only when flowCounter is odd on entry. For example, 1 gives step 68, next 115 (odd)
     * and flowCounter 115.
     */
    fun getStrReturnMessage(): String? {
        val step = flowCounter + 67
        val current = step % 128
        counterA = current
        val next = current + 47
        flowCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return strReturnMessage
    }

    /**
     * Writes the six strings in constructor order, and createFromParcel reads them back in that
     * order; changing either side alone swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val step = flowCounter + 67
        counterA = step % 128
        parcel.writeString(isBtnSubmitEnabled)
        parcel.writeString(response)
        parcel.writeString(lblMaxAmount)
        parcel.writeString(lblPayTo)
        parcel.writeString(lblWizCard)
        parcel.writeString(strReturnMessage)
        // This check runs after the writes, so when an even flowCounter makes it throw, the parcel
        // already holds all six strings.
        val next = flowCounter + 21
        counterA = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun toString(): String {
        // Each block asks decodeString for one piece of fixed text, takes it from slot 0 of a
        // one-element array and interns it. The pieces precede each field in constructor order,
        // and a seventh piece closes the text.
        val first = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            charArrayOf(),
            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
            View.MeasureSpec.getMode(0) - 569867895,
            charArrayOf(),
            first
        )
        val builder = StringBuilder((first[0] as String).intern()).append(isBtnSubmitEnabled)

        val second = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            charArrayOf(),
            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
            View.resolveSize(0, 0) - 1807316979,
            charArrayOf(),
            second
        )
        builder.append((second[0] as String).intern()).append(response)

        val third = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            charArrayOf(),
            ((ViewConfiguration.getTapTimeout() shr 16) + 39551).toChar(),
            2056297704 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            charArrayOf(),
            third
        )
        builder.append((third[0] as String).intern()).append(lblMaxAmount)

        val fourth = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            charArrayOf(),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 995884338,
            charArrayOf(),
            fourth
        )
        builder.append((fourth[0] as String).intern()).append(lblPayTo)

        val fifth = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            charArrayOf(),
            (59318 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
            (KeyEvent.getMaxKeyCode() shr 16) + 2040297192,
            charArrayOf(),
            fifth
        )
        builder.append((fifth[0] as String).intern()).append(lblWizCard)

        val sixth = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            charArrayOf(),
            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 46270).toChar(),
            TextUtils.getOffsetBefore("", 0) + 873789942,
            charArrayOf(),
            sixth
        )
        builder.append((sixth[0] as String).intern()).append(strReturnMessage)

        val seventh = arrayOfNulls<Any>(1)
        val complexToFloat = TypedValue.complexToFloat(0)
        decodeString(
            charArrayOf(),
            charArrayOf('\u9044'),
            ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 59681).toChar(),
            (ViewConfiguration.getFadingEdgeLength() shr 16) - 1246622829,
            charArrayOf(),
            seventh
        )
        val text = builder.append((seventh[0] as String).intern()).toString()
        // The counter step comes after the text is complete and does not change the returned
        // value.
        val step = counterA + 29
        flowCounter = step % 128
        return text
    }

    /**
     * Combines the six fields with the usual multiply-by-31 scheme, counting each null as 0; the
     * counter updates in the branches do not change the result. All fields null gives 0; only
     * strReturnMessage set to "a" gives 97.
     */
    override fun hashCode(): Int {
        val step = counterA + 33
        var current = step % 128
        flowCounter = current
        val first: Int
        if (isBtnSubmitEnabled == null) {
            current += 63
            counterA = current % 128
            first = 0
        } else {
            first = isBtnSubmitEnabled.hashCode()
        }
        val second: Int
        if (response == null) {
            val nullStep = counterA + 41
            flowCounter = nullStep % 128
            second = 0
        } else {
            second = response.hashCode()
            val hashStep = flowCounter + 111
            counterA = hashStep % 128
        }
        val third: Int
        if (lblMaxAmount == null) {
            third = 0
        } else {
            third = lblMaxAmount.hashCode()
            val hashStep = counterA + 33
            flowCounter = hashStep % 128
        }
        val fourth = lblPayTo?.hashCode() ?: 0
        val fifth = lblWizCard?.hashCode() ?: 0
        return ((((first * 31 + second) * 31 + third) * 31 + fourth) * 31 + fifth) * 31 +
            (strReturnMessage?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        // The same reference returns true before any field is read.
        if (this === other) {
            return true
        }
        if (other !is PayWizTopUpScreen) {
            return false
        }
        // Kotlin's != calls equals and treats two nulls as equal, so a field that is null on both
        // sides counts as matching.
        if (isBtnSubmitEnabled != other.isBtnSubmitEnabled) {
            val step = counterA + 117
            flowCounter = step % 128
            return false
        }
        if (response != other.response) {
            return false
        }
        if (lblMaxAmount != other.lblMaxAmount) {
            return false
        }
        if (lblPayTo != other.lblPayTo) {
            return false
        }
        if (lblWizCard != other.lblWizCard) {
            val step = counterA + 103
            flowCounter = step % 128
            return step % 2 == 0
        }
        if (strReturnMessage != other.strReturnMessage) {
            return false
        }
        return true
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors; the counter update does not
     * affect the result.
     */
    override fun describeContents(): Int {
        val step = flowCounter + 107
        counterA = step % 128
        return 0
    }

    fun copy(
        isBtnSubmitEnabled: String? = this.isBtnSubmitEnabled,
        response: String? = this.response,
        lblMaxAmount: String? = this.lblMaxAmount,
        lblPayTo: String? = this.lblPayTo,
        lblWizCard: String? = this.lblWizCard,
        strReturnMessage: String? = this.strReturnMessage
    ): PayWizTopUpScreen {
        val screen = PayWizTopUpScreen(isBtnSubmitEnabled, response, lblMaxAmount, lblPayTo, lblWizCard, strReturnMessage)
        // The new instance is built first and returned only when flowCounter is odd, so that step
        // is even. An even flowCounter throws, and the instance is dropped.
        val step = flowCounter + 47
        counterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return screen
    }

    /**
     * Passes only when counterA is even; on success flowCounter becomes the old counterA plus 3,
     * mod 128, so 4 gives 7.
     */
    operator fun component6(): String? {
        var counter = counterA
        val step = counter + 47
        flowCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        counter += 3
        flowCounter = counter % 128
        return strReturnMessage
    }

    /**
     * Only next decides: the call returns when flowCounter is odd, so 1 gives 22 and passes.
     */
    operator fun component5(): String? {
        val counter = flowCounter
        val step = counter + 65
        counterA = step % 128
        val next = counter + 21
        counterA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return lblWizCard
    }

    /**
     * Has no check, so it returns lblPayTo whatever the counters hold and only moves them. With
     * counterA 0, flowCounter becomes 51 and counterA becomes (51 + 123) % 128 = 46.
     */
    operator fun component4(): String? {
        val step = counterA + 51
        val current = step % 128
        flowCounter = current
        val next = current + 123
        counterA = next % 128
        return lblPayTo
    }

    /**
     * Returns only when flowCounter is odd, so that flowCounter + 47 is even.
     */
    operator fun component3(): String? {
        val counter = flowCounter
        val step = counter + 83
        counterA = step % 128
        val next = counter + 47
        counterA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return lblMaxAmount
    }

    /**
     * Returns only when counterA is even, so that counterA + 81 is odd.
     */
    operator fun component2(): String? {
        val step = counterA + 81
        flowCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return response
    }

    /**
     * The first check needs counterA even, which makes current odd. current + 85 is then even, so
     * once the first check passes the second never throws.
     */
    operator fun component1(): String? {
        val step = counterA + 23
        var current = step % 128
        flowCounter = current
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        current += 85
        counterA = current % 128
        if (current % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return isBtnSubmitEnabled
    }

    /**
     * Rebuilds instances from parcels written by writeToParcel and is exposed as the companion's
     * CREATOR.
     */
    class Creator : Parcelable.Creator<PayWizTopUpScreen> {
        override fun newArray(size: Int): Array<PayWizTopUpScreen?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): PayWizTopUpScreen {
            // readString may return null, which the nullable constructor parameters accept.
            return PayWizTopUpScreen(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
    }

    companion object {
        // Keys of the string decoder, set by initKeys().
        private var keyChar: Char = '\u0000'
        private var keyLong: Long = 0
        private var keyInt: Int = 0
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 90

        // Flow counters stepped by the accessors and the decoder.
        private var frameCursor: Int = 0
        private var frameStep: Int = 1
        /**
         * counterA and flowCounter are stepped by the instance members and kept in 0..127 by %
         * 128, and their parity decides which calls throw. frameCursor and frameStep belong to the
         * decoder loop; counterB and counterC are used only by the second init block.
         */
        private var counterA: Int = 0
        private var flowCounter: Int = 1
        private var counterC: Int = 0
        private var counterB: Int = 1

        /**
         * Companion initializers and init blocks run in textual order, so the key fields above
         * already hold their defaults when initKeys overwrites them. Declaring those fields below
         * this block would reset the keys after initKeys ran.
         */
        init {
            initKeys()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PayWizTopUpScreen> = PayWizTopUpScreen.Creator()

        /**
         * Runs once when the companion loads. With counterB 1, initStep is 40, counterC becomes 40
         * and nothing is thrown.
         */
        init {
            val initStep = counterB + 39
            counterC = initStep % 128
            if (initStep % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decodes [text] with the given keys and stores the result in latest[0];
         * the mixing steps are methods looked up at run time.
         */
        @JvmStatic
        private fun decodeString(
            keys1: CharArray,
            text: CharArray,
            keys3: Char,
            keys4: Int,
            keys2: CharArray,
            latest: Array<Any?>
        ) {
            // holder.index drives the loop and is handed to each reflective call; holder.charValue
            // is read back after the calls.
            val holder = CharIntHolder()
            val length = keys1.size
            val mixKeys = CharArray(length)
            val length2 = keys2.size
            val shiftKeys = CharArray(length2)
            // Copies are used so the caller's key arrays stay unchanged. keys1 needs at least one
            // entry and keys2 at least three, for the two adjustments below.
            System.arraycopy(keys1, 0, mixKeys, 0, length)
            System.arraycopy(keys2, 0, shiftKeys, 0, length2)
            // Char arithmetic works on codes and is cut back to 16 bits by toChar, so adding keys4
            // wraps around.
            mixKeys[0] = (mixKeys[0].code xor keys3.code).toChar()
            shiftKeys[2] = (shiftKeys[2].code + keys4).toChar()
            val length1 = text.size
            val decoded = CharArray(length1)
            holder.index = 0

            while (holder.index < length1) {
                val loopStep = frameStep + 37
                frameCursor = loopStep % 128

                val first: Int
                val second: Int
                try {
                    // Each method is looked up by its numeric id in the cache first and resolved
                    // from the descriptor arguments only when absent. The two results, first and
                    // second, index shiftKeys and mixKeys below, so they must fall inside those
                    // arrays.
                    var indexMethod = MethodLookup.cached(-616750766)
                    if (indexMethod == null) {
                        indexMethod = MethodLookup.resolve(
                            MotionEvent.axisFromString("") + 363,
                            6 - TextUtils.indexOf("", "", 0),
                            (Color.rgb(0, 0, 0) + 16826143).toChar(),
                            1699824844,
                            false,
                            nameOf(14, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    first = (indexMethod as Method).invoke(null, holder) as Int

                    var targetMethod = MethodLookup.cached(-2127209001)
                    if (targetMethod == null) {
                        targetMethod = MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 60,
                            6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (43249 - View.MeasureSpec.getSize(0)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    second = (targetMethod as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a callee's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the original exception, and a Throwable
                    // without a cause is rethrown as is.
                    throw e.cause ?: e
                }

                // mixKeys cycles through its first four entries as the index advances, so index 5
                // reads entry 1. The product is passed on as an Int and is not narrowed.
                val mixValue = mixKeys[holder.index % 4].code * 32718
                val shiftChar = shiftKeys[first]
                try {
                    var updateMethod = MethodLookup.cached(1900689338)
                    if (updateMethod == null) {
                        updateMethod = MethodLookup.resolve(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 374,
                            KeyEvent.getDeadChar(0, 0) + 6,
                            (Color.red(0) + 58976).toChar(),
                            -819572188,
                            false,
                            nameOf(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (updateMethod as Method).invoke(null, holder, mixValue, shiftChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val mixed = mixKeys[second].code * 32718
                val shifted = shiftKeys[first]
                val replacement = try {
                    var charMethod = MethodLookup.cached(622277679)
                    if (charMethod == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val argument = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 448
                        val size = Color.blue(0) + 6
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val tag = (59492 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                        charMethod = MethodLookup.resolve(
                            argument,
                            size,
                            tag,
                            -1686416975,
                            false,
                            nameOf(1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (charMethod as Method).invoke(null, mixed, shifted.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // These updates carry state into later iterations: shiftKeys[second] takes the
                // char from the last call, and mixKeys[second] takes holder.charValue, which then
                // masks this character.
                shiftKeys[second] = replacement
                mixKeys[second] = holder.charValue
                // Each output char is the input char xored with the updated mix key and three
                // key-derived terms. Every key is first xored with the same 64-bit mask; the
                // keyInt term is cut to 32 bits and the keyChar term to 16, and the final toChar
                // keeps only the low 16 bits.
                decoded[holder.index] = (text[holder.index].code.toLong() xor
                    mixKeys[second].code.toLong() xor
                    (keyLong xor 0x44faa26c9055767dL) xor
                    (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                    (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                holder.index++
            }

            // The result goes into latest[0] because the function returns nothing; callers read
            // slot 0 and cast it.
            val value = String(decoded)
            val endStep = frameStep + 117
            frameCursor = endStep % 128
            latest[0] = value
        }

        /**
         * Sets the three key fields read by decodeString; it is called once from the companion
         * init, before any decoding.
         */
        @JvmStatic
        private fun initKeys() {
            keyLong = 4970463725918451325L
            keyInt = -1002367001
            keyChar = '\u767d'
        }

        /**
         * Builds a string of count * 4 + 1 chars. The first comes from seed, and each later one is
         * the previous value minus a byte of nameBytes, read from index 4 - offset * 2 onward.
         */
        @JvmStatic
        private fun nameOf(seed: Byte, count: Int, offset: Int): String {
            var value = seed * 4 + 66
            var position = 3 - offset * 2
            val last = count * 4
            val source = nameBytes
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                // toByte keeps only the low 8 bits of value, and the final widening with 0xff maps
                // each byte to a char in 0..255.
                bytes[index] = value.toByte()
                val next = index + 1
                // The check follows the store, so the last slot is filled before returning. With
                // count 0 the loop stores one byte and returns without reading nameBytes.
                if (index == last) {
                    // Each byte widened to a char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value = -source[position] + value
                index = next
            }
        }
    }
}
