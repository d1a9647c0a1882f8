/*
 * Holds three nullable strings read from the JSON fields Response, strReturnMessage and
 * strUserName, and passes them between Android components as a Parcelable written and read in that
 * same fixed order. Most members, including the getters, componentN, copy, equals, hashCode,
 * toString and writeToParcel, step static counters kept in the companion object, so all instances
 * share that state. Several of those members throw, depending on the parity the counters reach.
 * toString builds its text by interleaving the field values with strings produced by decode, which
 * runs a char buffer through CharPermuter and two methods fetched through MethodLookup.
 */
package com.veldarex.shared.data.model.profile

import android.os.Parcel
import android.os.Parcelable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * The fields are fixed at construction. copy and Creator make new instances instead of changing
 * existing ones.
 */
class UserSignupVerifyOTPRooted(

    @SerializedName("Response")
    private val response: String?,

    @SerializedName("strReturnMessage")
    private val strReturnMessage: String?,

    @SerializedName("strUserName")
    private val username: String?
) : Parcelable {

    /**
     * Both writes to counterTwo come from the same counterOne, so only the second survives: with
     * counterOne 0, counterTwo ends at 45. This getter never throws.
     */
    fun getResponse(): String? {
        val boundary = counterOne
        val first = boundary + 107
        counterTwo = first % 128
        val value = response
        val second = boundary + 45
        counterTwo = second % 128
        return value
    }

    /**
     * Throws when counterTwo + 91 is odd, which is whenever counterTwo is even. With the starting
     * counterTwo of 1, next is 92, counterOne becomes 92 and the message is returned.
     */
    fun getStrReturnMessage(): String? {
        val next = counterTwo + 91
        counterOne = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return strReturnMessage
    }

    /**
     * counterOne is updated before the parity check, so the shared state advances even when the
     * ArithmeticException is thrown (counterTwo even).
     */
    fun getUsername(): String? {
        val next = counterTwo + 33
        counterOne = next % 128
        val value = username
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * The second write to counterOne replaces the first. When counterTwo is odd the method returns
     * 0, the Parcelable value for contents with no special objects.
     */
    override fun describeContents(): Int {
        val creation = counterTwo
        val first = creation + 35
        counterOne = first % 128
        val second = creation + 85
        counterOne = second % 128
        if (second % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return 0
    }

    /**
     * The three strings go into the parcel before the parity check, so the parcel is already
     * filled when the NullPointerException is thrown for an odd counterOne.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val next = counterOne + 113
        counterTwo = next % 128
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(username)
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Kotlin evaluates a default only when its argument is omitted, so the counters advance once
     * for each field left out, in left-to-right order.
     */
    fun copy(
        response: String? = run {
            val next = counterTwo + 11
            counterOne = next % 128
            this.response
        },
        strReturnMessage: String? = run {
            val value = this.strReturnMessage
            val next = counterOne + 83
            counterTwo = next % 128
            value
        },
        username: String? = run {
            val value = this.username
            val next = counterTwo + 45
            counterOne = next % 128
            value
        }
    ): UserSignupVerifyOTPRooted {
        // The counters step only after the new instance exists; copy never throws.
        val copied = UserSignupVerifyOTPRooted(response, strReturnMessage, username)
        val next = counterTwo + 115
        counterOne = next % 128
        return copied
    }

    /**
     * With counterOne 0: creation is 37 and is stored in counterTwo, second is 140, which is even,
     * so response is returned and counterOne becomes 12.
     */
    operator fun component1(): String? {
        val first = counterOne + 37
        val creation = first % 128
        counterTwo = creation
        val value = response
        val second = creation + 103
        counterOne = second % 128
        if (second % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * With counterOne 0: creation is 109, second is 164, which is even, so the message is returned
     * and counterOne becomes 36.
     */
    operator fun component2(): String? {
        val first = counterOne + 109
        val creation = first % 128
        counterTwo = creation
        val value = strReturnMessage
        val second = creation + 55
        counterOne = second % 128
        if (second % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * Unlike the other two component functions, this one has no parity check and never throws.
     */
    operator fun component3(): String? {
        val first = counterTwo + 67
        val boundary = first % 128
        counterOne = boundary
        val value = username
        val second = boundary + 81
        counterTwo = second % 128
        return value
    }

    /**
     * Reads the strings in the order writeToParcel wrote them. Reordering either side would move
     * values into the wrong fields.
     */
    class Creator : Parcelable.Creator<UserSignupVerifyOTPRooted> {
        override fun newArray(size: Int): Array<UserSignupVerifyOTPRooted?> {
            return arrayOfNulls(size)
        }

        /**
         * A null string written by writeToParcel reads back as null, so nullable fields
         * round-trip.
         */
        override fun createFromParcel(parcel: Parcel): UserSignupVerifyOTPRooted {
            return UserSignupVerifyOTPRooted(
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        }
    }

    companion object {
        private val magicSeed = 0xD3
        private val encodedBytes = byteArrayOf()

        /**
         * Stepped only inside decode's loop.
         */
        private var slotA = 0; private var slotB = 1

        // Rolling counters stepped on most member calls; some parities throw
        private var keySeed: Long = 0L; private var counterOne = 0; private var counterTwo = 1; private var counterThree = 0; private var counterFour = 1

        /**
         * Companion initializers run in source order, so keySeed is set before CREATOR exists and
         * before the counterFour block.
         */
        init {
            initKeySeed()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UserSignupVerifyOTPRooted> = Creator()

        /**
         * counterThree is 0 here, so counterFour becomes 1.
         */
        init {
            val next = counterThree + 1
            counterFour = next % 128
        }

        private fun initKeySeed() {
            keySeed = -2218200374056283728L
        }

        // Rebuilds a string from permuted chars through reflectively resolved helpers
        private fun decode(offset: Int, chars: CharArray, out: Array<Any?>) {
            val permuter = CharPermuter()
            // Uses keySeed, which initKeySeed must have set first.
            val decoded = CharPermuter.permute(keySeed xor 0xda446ec43d8e9a58UL.toLong(), chars, offset)
            permuter.index = 4
            // Positions 0–3 are never rewritten. They feed the mix at every later index and are
            // dropped from the result.
            while (permuter.index < decoded.size) {
                val step = slotA + 67
                slotB = step % 128
                permuter.position = permuter.index - 4
                val target = permuter.index
                // index % 4 cycles through the first four chars: index 4 pairs with 0, index 5
                // with 1, and index 8 with 0 again.
                val mixed = (decoded[permuter.index].code xor decoded[permuter.index % 4].code).toLong()
                val position = permuter.position.toLong()
                val seed = keySeed
                val decodedChar: Char
                try {
                    val args = arrayOf<Any?>(mixed, position, seed)
                    // The lookup is retried on each pass. resolve runs only when find returns
                    // null.
                    var method: Any? = MethodLookup.find(-212998403)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            106 - KeyEvent.normalizeMetaState(0),
                            6 - Gravity.getAbsoluteGravity(0, 0),
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 53785).toChar(),
                            1294041955,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The resolved method is static, because the target is null, and it must
                    // return a Char for this cast.
                    decodedChar = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when there is one.
                    throw e.cause ?: e
                }
                decoded[target] = decodedChar
                try {
                    // Nothing else in the loop changes permuter.index, so the loop ends only if
                    // this call advances it through the permuter argument.
                    val args = arrayOf<Any?>(permuter, permuter)
                    var method: Any? = MethodLookup.find(1863778244)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodLookup.resolve(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 60,
                            TextUtils.indexOf("", "") + 6,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = slotB + 31
                slotA = next % 128
            }
            // Callers read the result from out[0]. The array acts as an output slot.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a method name from the encoded byte deltas; each byte maps to one char
        private fun methodName(b: Byte, b1: Byte, s: Short): String {
            // The output holds b1 * 2 + 1 bytes.
            val last = b1 * 2
            // With the arguments (0, 0, 0) used in decode, last is 0, so one byte, 67, is written
            // and the method returns before it reads encodedBytes.
            var index = 4 - s * 3
            var value = b * 2 + 67
            val source = encodedBytes
            val out = ByteArray(last + 1)
            var count = 0
            while (true) {
                out[count] = value.toByte()
                val nextCount = count + 1
                if (count == last) {
                    // Masking with 0xff turns negative bytes into chars 128–255 rather than
                    // negative values.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val delta = source[index]
                index++
                value += delta
                count = nextCount
            }
        }
    }

    override fun toString(): String {
        val response = this.response
        val strReturnMessage = this.strReturnMessage
        val username = this.username
        val prefixOut = arrayOfNulls<Any>(1)
        // Each decode call fills a fresh one-element array, and the string is cast out of slot 0.
        decode(View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(response)
        val messageOut = arrayOfNulls<Any>(1)
        decode(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), messageOut)
        val builder1 = builder.append((messageOut[0] as String).intern()).append(strReturnMessage)
        val usernameOut = arrayOfNulls<Any>(1)
        decode(android.os.Process.getGidForName("") + 1, charArrayOf(), usernameOut)
        val builder2 = builder1.append((usernameOut[0] as String).intern()).append(username)
        val suffixOut = arrayOfNulls<Any>(1)
        decode(KeyEvent.getMaxKeyCode() shr 16, charArrayOf(), suffixOut)
        val result = builder2.append((suffixOut[0] as String).intern()).toString()
        // The string is fully built before this check, but it is discarded when counterOne + 75 is
        // even, that is, when counterOne is odd.
        val next = counterOne + 75
        counterTwo = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Combines the three fields with multiplier 31. For example, response hash 1, message hash 2
     * and a null username give (1 * 31 + 2) * 31 + 0 = 1023.
     */
    override fun hashCode(): Int {
        val response = this.response
        val responseHash: Int
        // A null response contributes 0 without touching the counters.
        if (response == null) {
            responseHash = 0
        } else {
            responseHash = response.hashCode()
            val next = counterTwo + 65
            counterOne = next % 128
        }
        val strReturnMessage = this.strReturnMessage
        val messageHash: Int
        if (strReturnMessage == null) {
            val next = counterOne + 13
            counterTwo = next % 128
            messageHash = if (next % 2 == 0) 1 else 0
        } else {
            messageHash = strReturnMessage.hashCode()
        }
        val username = this.username
        // A null username contributes 0.
        return (responseHash * 31 + messageHash) * 31 + (username?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        // The identity check returns before any counter is touched.
        if (this === other) {
            return true
        }
        if (other !is UserSignupVerifyOTPRooted) {
            val next = counterOne + 55
            counterTwo = next % 128
            return false
        }
        // Fields are compared in declaration order, and the first mismatch returns false without
        // stepping the counters.
        if (response != other.response) {
            return false
        }
        if (strReturnMessage != other.strReturnMessage) {
            return false
        }
        // When all three match, the method throws if counterOne + 73 is even, that is, if
        // counterOne is odd.
        if (username == other.username) {
            val next = counterOne + 73
            counterTwo = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return true
        }
        // counterOne is written twice from the same counterTwo, so only (counterTwo + 109) % 128
        // survives. The method throws when counterTwo is even.
        val creation = counterTwo
        val first = creation + 113
        counterOne = first % 128
        val second = creation + 109
        counterOne = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return false
    }

}
