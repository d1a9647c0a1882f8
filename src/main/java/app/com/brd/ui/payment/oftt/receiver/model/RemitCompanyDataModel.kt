/*
 * A parcelable model carries one remitter number and builds its text form by decoding a prefix and
 * a suffix around that number. decodeString works on pairs of chars, putting each pair through
 * sixteen rounds. Each round calls a method that MethodLookup supplies, and a further looked-up
 * method advances a shared counter. tableString builds the name strings that those lookups
 * receive. The companion's init block must fill the key chars before any decoding runs, because
 * every round reads them.
 */
package app.com.brd.ui.payment.oftt.receiver.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Parcel order is a single string: writeToParcel writes remitterNo, and Creator.createFromParcel
 * reads it back in the same position.
 */
data class RemitCompanyDataModel(
    val remitterNo: String
) : Parcelable {

    /**
     * Returns zero, so the parcel is flagged as holding no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remitterNo)
    }

    /**
     * The result is the decoded prefix, then remitterNo, then the decoded suffix; each decode
     * writes into a one-slot buffer that is read back here.
     */
    override fun toString(): String {
        val uptimeMillis = SystemClock.uptimeMillis()
        // The length is 34 minus the sign of the uptime, so any positive uptime gives 33.
        val prefixLength = 34 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
        val prefixBuffer = arrayOfNulls<Any>(1)
        decodeString(prefixLength, charArrayOf(), prefixBuffer)
        val prefix = (prefixBuffer[0] as String).intern()
        val builder = StringBuilder(prefix).append(remitterNo)
        // Shifting the jump-tap timeout right by 16 gives zero for any value below 65536, so the
        // suffix length is then 1.
        val suffixLength = 1 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val suffixBuffer = arrayOfNulls<Any>(1)
        decodeString(suffixLength, charArrayOf('\u7346', '\u804e'), suffixBuffer)
        return builder.append((suffixBuffer[0] as String).intern()).toString()
    }

    class Creator : Parcelable.Creator<RemitCompanyDataModel> {
        override fun newArray(size: Int): Array<RemitCompanyDataModel?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): RemitCompanyDataModel {
            // The non-null assertion throws if the parcel holds a null at this position;
            // writeToParcel always writes a non-null remitterNo.
            return RemitCompanyDataModel(parcel.readString()!!)
        }
    }

    companion object {
        private var keyCharA = '\u0000'
        private var keyCharB = '\u0000'
        private var keyCharC = '\u0000'
        private var keyCharD = '\u0000'
        private val encodedBytes: ByteArray = byteArrayOf()

        /**
         * Runs once from the companion init block, so the key chars are set before decodeString
         * reads them.
         */
        private fun initKeyChars() {
            keyCharA = '\u7bab'
            keyCharC = '\u8368'
            keyCharD = '\u5075'
            keyCharB = '\uef73'
        }

        init {
            initKeyChars()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RemitCompanyDataModel> = Creator()

        // Decrypts pairs of chars with a 16-round cipher whose round and advance steps are resolved reflectively.
        private fun decodeString(length: Int, encodedData: CharArray, outputBuffer: Array<Any?>) {
            // counter.index is the start of the current pair, so encodedData is expected to hold
            // an even number of chars; the loop reads index and index + 1.
            val counter = CounterHolder()
            val decodedData = CharArray(encodedData.size)
            counter.index = 0
            val outputChars = CharArray(2)
            while (counter.index < encodedData.size) {
                outputChars[0] = encodedData[counter.index]
                outputChars[1] = encodedData[counter.index + 1]
                // tempA is the running round constant and goes down by 40503 after each round;
                // tempB counts the sixteen rounds.
                var tempA = 58224
                var tempB = 0
                while (tempB < 16) {
                    val second = outputChars[1]
                    val first = outputChars[0]
                    // The first char is mixed with tempA and a key-derived term, and is also
                    // passed shifted right by five; the looked-up method combines both with
                    // keyCharB to produce the new second char.
                    val mixedFirst = (first.code + tempA) xor
                            ((first.code shl 4) + (keyCharD.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedFirst = first.code ushr 5
                    val roundKeyB = keyCharB
                    val newSecond = try {
                        // The cache is checked first, and resolve is called only when the cache
                        // returns null; the first half-round and the second use the same cache
                        // key.
                        var roundMethod: Any? = MethodLookup.getCached(-1840227751)
                        if (roundMethod == null) {
                            val lookupA = 392 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            val lookupB = Color.red(0) + 10
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val lookupC = ((if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 52783).toChar()
                            val tableByte = encodedBytes[2]
                            roundMethod = MethodLookup.resolve(
                                lookupA, lookupB, lookupC, 742145991, false,
                                tableString((tableByte + 1).toByte().toInt(), tableByte, (tableByte + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (roundMethod as Method).invoke(null, second.code, mixedFirst, shiftedFirst, roundKeyB.code) as Char
                    } catch (e: Throwable) {
                        // Reflective invocation wraps any exception thrown by the target, so the
                        // cause is rethrown to surface the target's own exception.
                        throw e.cause ?: e
                    }
                    outputChars[1] = newSecond
                    val currentFirst = outputChars[0]
                    // The second half-round mirrors the first: it uses the just-updated second
                    // char and keyCharA, and keyCharC goes to the method to produce the new first
                    // char.
                    val mixedSecond = (newSecond.code + tempA) xor
                            ((newSecond.code shl 4) + (keyCharA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedSecond = newSecond.code ushr 5
                    val roundKeyC = keyCharC
                    val newFirst = try {
                        var roundMethod: Any? = MethodLookup.getCached(-1840227751)
                        if (roundMethod == null) {
                            val lookupA = 392 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val lookupB = (ViewConfiguration.getJumpTapTimeout() shr 16) + 10
                            val lookupC = (52782 - TextUtils.lastIndexOf("", '0')).toChar()
                            val tableByte = encodedBytes[2]
                            roundMethod = MethodLookup.resolve(
                                lookupA, lookupB, lookupC, 742145991, false,
                                tableString((tableByte + 1).toByte().toInt(), tableByte, (tableByte + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (roundMethod as Method).invoke(null, currentFirst.code, mixedSecond, shiftedSecond, roundKeyC.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    outputChars[0] = newFirst
                    tempA -= 40503
                    tempB++
                }
                // Only after all sixteen rounds is the finished pair copied into decodedData at
                // the same positions it was read from.
                decodedData[counter.index] = outputChars[0]
                decodedData[counter.index + 1] = outputChars[1]
                try {
                    // The loop ends only if this call moves counter.index forward; the same
                    // counter object is passed as both arguments.
                    var advanceMethod: Any? = MethodLookup.getCached(874239138)
                    if (advanceMethod == null) {
                        val lookupA = 407 - TextUtils.indexOf("", '0', 0)
                        val lookupB = Color.rgb(0, 0, 0) + 16777222
                        val lookupC = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        val tableByte = encodedBytes[2]
                        advanceMethod = MethodLookup.resolve(
                            lookupA, lookupB, lookupC, -1971867332, false,
                            tableString((-tableByte).toByte().toInt(), tableByte, (tableByte + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded data become the result, so padding past
            // length is dropped.
            outputBuffer[0] = String(decodedData, 0, length)
        }

        // Builds a Latin-1 name from running differences in the byte table.
        private fun tableString(seed: Int, offset: Byte, count: Int): String {
            val table = encodedBytes
            // Each output byte is the previous one minus the next table byte, starting from seed *
            // 3 + 118.
            var value = seed * 3 + 118
            val last = count * 3
            // position is incremented before its first use, so the differences are read starting
            // at offset + 5.
            var position = offset + 4
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                result[index] = value.toByte()
                // The array holds count * 3 + 1 bytes, and the method returns once the last slot
                // is filled, decoding the bytes one char per byte as ISO-8859-1.
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += -table[position]
            }
        }
    }
}
