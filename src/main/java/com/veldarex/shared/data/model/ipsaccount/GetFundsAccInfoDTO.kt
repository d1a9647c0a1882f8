/*
 * Carries seven nullable string fields of a funds-account response, read from JSON through Gson's
 * @SerializedName keys and passed between Android components as a Parcelable. The Creator rebuilds
 * an instance by reading the strings in the same order writeToParcel writes them, so the two must
 * change together. toString builds its output by calling decodeText once before each field and
 * once after the last, appending each decoded segment and then the field's value. decodeText
 * obtains its helper methods through MethodLookup and reflection, using names built by
 * decodeString. The extension toGetFundsAccInfo maps the DTO to the domain response, turning nulls
 * into empty strings.
 */
package com.veldarex.shared.data.model.ipsaccount

import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntArrayUtils
import app.reflect.MethodLookup
import com.google.gson.annotations.SerializedName
import com.veldarex.shared.domain.ipsaccount.model.GetFundsAccInfoResponse
import java.lang.reflect.Method

/**
 * Every property is nullable because Gson leaves a field null when its key is missing from the
 * JSON, rather than failing.
 */
data class GetFundsAccInfoDTO(
    @SerializedName("Response") val response: String?,
    @SerializedName("return value ") val returnValue: String?,
    @SerializedName("returnMessage") val returnMessage: String?,
    @SerializedName("accountTitle") val accountTitle: String?,
    @SerializedName("mobileNumber") val mobileNumber: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("mailingAddress") val mailingAddress: String?
) : Parcelable {
    companion object {

        /**
         * Raw key words; decodeText passes each one through a looked-up Int-to-Int method before
         * using the results as round keys.
         */
        private var decodeTableArray = intArrayOf()

        /**
         * Byte deltas that decodeString adds, one per step, to the running value from which it
         * builds a name byte by byte.
         */
        private val decodeTable = byteArrayOf()

        /**
         * Only its low three bits are used: 25 and 7 is 1, so the calls below pass decodeString a
         * seed of 1 and 0 for both byte arguments.
         */
        private val decodeTableSize = 25

        @JvmField
        val CREATOR: Parcelable.Creator<GetFundsAccInfoDTO> = Creator()

        // Decrypts the int pairs in encodeTmp and stores the first encodeLength chars in decodeLength[0].
        private fun decodeText(encodeLength:Int, encodeTmp: IntArray, decodeLength:Array<Any?>) {
            val stateUtils = IntArrayUtils()
            val chars = CharArray(4)
            val returnValue = CharArray(encodeTmp.size * 2)
            var keys = decodeTableArray
            val length = keys.size
            val keysC = IntArray(length)
            // First pass: each raw key is transformed by the method cached under id -642622809, or
            // by the method MethodLookup.lookup resolves when findMethod returns null.
            for (i in 0 until length) {
                keysC[i] = try {
                    val bb = MethodLookup.findMethod(-642622809) ?: run {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        MethodLookup.lookup(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 511,
                            3 - ExpandableListView.getPackedPositionType(0L),
                            (37198 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            1742618425,
                            false,
                            decodeString(
                                decodeTableSize and 7,
                                ((decodeTableSize and 7) - 1).toByte(),
                                ((decodeTableSize and 7) - 1).toByte()
                            ),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (bb as Method).invoke(null, keys[i]) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException, so the cause is rethrown to surface the real
                    // error; a throwable with no cause is rethrown as is.
                    throw e.cause ?: e
                }
            }
            // length1 equals decodeTableArray's size, because both passes iterate the same array.
            keys = keysC
            val length1 = keys.size
            val rawKeys = decodeTableArray
            val keysCCC = IntArray(rawKeys.size)
            // Second pass repeats the transform on the same raw keys; its result, copied into a
            // fresh array of length1, becomes the key schedule for the block loop.
            for (i in rawKeys.indices) {
                keysCCC[i] = try {
                    val bb = MethodLookup.findMethod(-642622809) ?: MethodLookup.lookup(
                        511 - (Process.myPid() shr 22),
                        KeyEvent.keyCodeFromString("") + 3,
                        (37197 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        1742618425,
                        false,
                        decodeString(
                            decodeTableSize and 7,
                            ((decodeTableSize and 7) - 1).toByte(),
                            ((decodeTableSize and 7) - 1).toByte()
                        ),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                    (bb as Method).invoke(null, rawKeys[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            keys = IntArray(length1)
            System.arraycopy(keysCCC, 0, keys, 0, length1)
            // Each iteration consumes two ints (one block) from encodeTmp and writes four chars to
            // returnValue; stateUtils.index is moved only by the advance call at the end of the
            // loop.
            stateUtils.index = 0
            while (stateUtils.index < encodeTmp.size) {
                // Splitting each int into its high and low 16-bit halves and rejoining them leaves
                // left and right equal to the two block ints.
                chars[0] = (encodeTmp[stateUtils.index] shr 16).toChar()
                chars[1] = encodeTmp[stateUtils.index].toChar()
                chars[2] = (encodeTmp[stateUtils.index + 1] shr 16).toChar()
                chars[3] = encodeTmp[stateUtils.index + 1].toChar()
                stateUtils.left = chars[0].code shl 16 or chars[1].code
                stateUtils.right = chars[2].code shl 16 or chars[3].code
                // scheduleKeys is called on keys before the rounds and again after the output
                // chars are formed.
                IntArrayUtils.scheduleKeys(keys)
                // Sixteen rounds: left is XORed with key j and mixed, then the round method
                // receives the state and the mixed value; left takes the old right, and right
                // takes the round result.
                for (j in 0 until 16) {
                    stateUtils.left = stateUtils.left xor keys[j]
                    val mixed = IntArrayUtils.mix(stateUtils.left)
                    val temp = try {
                        val round = MethodLookup.findMethod(1115630962) ?: MethodLookup.lookup(
                            534 - MotionEvent.axisFromString(""),
                            KeyEvent.normalizeMetaState(0) + 3,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            -65845012,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java,
                                Any::class.java
                            )
                        )
                        (round as Method).invoke(null, stateUtils, mixed, stateUtils, stateUtils) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    stateUtils.left = stateUtils.right
                    stateUtils.right = temp
                }
                // After the sixteenth round the last swap is undone, and keys[16] and keys[17] are
                // XORed into right and left, so keys needs at least 18 entries.
                val temp = stateUtils.left
                stateUtils.left = stateUtils.right
                stateUtils.right = temp
                stateUtils.right = stateUtils.right xor keys[16]
                stateUtils.left = stateUtils.left xor keys[17]
                // Each output word is split back into two 16-bit chars, giving four per block.
                chars[0] = (stateUtils.left ushr 16).toChar()
                chars[1] = stateUtils.left.toChar()
                chars[2] = (stateUtils.right ushr 16).toChar()
                chars[3] = stateUtils.right.toChar()
                IntArrayUtils.scheduleKeys(keys)
                // The block at int offset index lands at char offset index*2, since each int
                // yields two chars; for example, index 2 fills returnValue[4..7].
                returnValue[stateUtils.index * 2] = chars[0]
                returnValue[stateUtils.index * 2 + 1] = chars[1]
                returnValue[stateUtils.index * 2 + 2] = chars[2]
                returnValue[stateUtils.index * 2 + 3] = chars[3]
                // Advances stateUtils to the next pair of ints
                try {
                    val advance = MethodLookup.findMethod(-286704317) ?: MethodLookup.lookup(
                        MotionEvent.axisFromString("") + 25,
                        6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (10248 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (advance as Method).invoke(null, stateUtils, stateUtils)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first encodeLength chars are kept; for example, one block gives four chars,
            // and an encodeLength of 3 keeps three. The result is passed out through
            // decodeLength[0] rather than returned.
            decodeLength[0] = String(returnValue, 0, encodeLength)
        }

        // Builds the name used to look up the reflective helper methods.
        private fun decodeString(seed: Int, decodeTableSize: Byte, position: Byte): String {
            // Starts from 101 - seed and emits last + 1 bytes, adding the next decodeTable delta
            // after each one; because index starts at 3 - position*4 and is incremented first, the
            // first delta read is decodeTable[4 - position*4].
            var value = 101 - seed
            val last = decodeTableSize * 3
            val decodeTable = decodeTable
            var index = 3 - position * 4
            val bytes = ByteArray(last + 1)
            // With decodeTableSize 0, last is 0, so one byte is produced and decodeTable is never
            // read.
            var count = 0
            while (true) {
                bytes[count] = value.toByte()
                val next = count + 1
                if (count == last) {
                    // Each byte is read as unsigned (and 0xFF), so bytes 128–255 become chars
                    // U+0080–U+00FF instead of negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                index++
                value += decodeTable[index]
                count = next
            }
        }
    }

    class Creator : Parcelable.Creator<GetFundsAccInfoDTO> {
        /**
         * Lets the framework allocate typed arrays of this class, for example when reading a
         * Parcelable array.
         */
        override fun newArray(size: Int): Array<GetFundsAccInfoDTO?> {
            return  arrayOfNulls(size)
        }

        /**
         * readString returns null wherever writeString was given null, so the nullable fields
         * survive the round trip.
         */
        override fun createFromParcel(parcel: Parcel): GetFundsAccInfoDTO {
            return  GetFundsAccInfoDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

    }

    override fun toString(): String {
        // decodeLength is one shared slot that every decodeText call overwrites, so each segment
        // is read out into text immediately after its call.
        val decodeLength = arrayOfNulls<Any>(1)
        val maxVolume = AudioTrack.getMaxVolume()
        val i = 29 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val encodeTmp = intArrayOf()
        decodeText(i, encodeTmp, decodeLength)
        // intern() puts each decoded segment in the JVM string pool, so repeated toString calls
        // share the same segment instances.
        var text = (decodeLength[0] as String).intern()
        val sb = StringBuilder(text)
        // StringBuilder.append writes a null field as the four characters null.
        sb.append(response)
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        var j = 14 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        decodeText(j, intArrayOf(), decodeLength)
        text = (decodeLength[0] as String).intern()
        sb.append(text)
        sb.append(returnValue)
        j = 64 - AndroidCharacter.getMirror('0').code
        decodeText(j, intArrayOf(), decodeLength)
        text = (decodeLength[0] as String).intern()
        sb.append(text)
        sb.append(returnMessage)
        j = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 15
        decodeText(j, intArrayOf(), decodeLength)
        text = (decodeLength[0] as String).intern()
        sb.append(text)
        sb.append(accountTitle)
        j = 15 - KeyEvent.getDeadChar(0, 0)
        decodeText(j, intArrayOf(), decodeLength)
        text = (decodeLength[0] as String).intern()
        sb.append(text)
        sb.append(mobileNumber)
        val elapsedCpuTime = Process.getElapsedCpuTime()
        j = 7 + (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        decodeText(j, intArrayOf(), decodeLength)
        text = (decodeLength[0] as String).intern()
        sb.append(text)
        sb.append(email)
        j = 17 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        decodeText(j, intArrayOf(), decodeLength)
        text = (decodeLength[0] as String).intern()
        sb.append(text)
        sb.append(mailingAddress)
        j = -MotionEvent.axisFromString("")
        // Unlike the calls above, this one passes two ints, one block, which yields up to four
        // chars for the segment appended after mailingAddress.
        decodeText(j, intArrayOf(369733670, 703073716), decodeLength)
        text = (decodeLength[0] as String).intern()
        sb.append(text)
        return sb.toString()

    }


    /**
     * 0 means no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return  0
    }

    /**
     * flags is not consulted because every field is written as a plain string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(response)
        dest.writeString(returnValue)
        dest.writeString(returnMessage)
        dest.writeString(accountTitle)
        dest.writeString(mobileNumber)
        dest.writeString(email)
        dest.writeString(mailingAddress)
    }


}

/**
 * Each null becomes an empty string, so the domain model never sees null but also cannot tell a
 * missing key from an empty value.
 */
fun GetFundsAccInfoDTO.toGetFundsAccInfo(): GetFundsAccInfoResponse {
    return GetFundsAccInfoResponse(
        response = response ?: "",
        returnValue = returnValue ?: "",
        returnMessage = returnMessage ?: "",
        accountTitle = accountTitle ?: "",
        mobileNumber = mobileNumber ?: "",
        email = email ?: "",
        mailingAddress = mailingAddress ?: ""
    )
}
