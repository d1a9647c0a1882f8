/*
 * Maps a payment-account JSON response onto the domain PayAccount type. PayAccountDTO holds four
 * nullable strings that Gson fills by the keys in @SerializedName, and equals and hashCode compare
 * those same four fields. toString builds its text by asking the companion's decodeString for five
 * labels at run time and putting each field value after its label. decodeString depends on static
 * tables that the companion's init block fills on class load, and it reaches helper methods by
 * reflection through MethodLookup. The toPayAccount extension turns nulls into empty strings and
 * computes isOTPRequired by comparing otp with otpRequiredFlag().
 */
package com.veldarex.shared.data.model.paymentsmodels.billaggregator.data

import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.PayAccount
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.annotations.SerializedName

import java.lang.reflect.Method

import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Every property is nullable because Gson leaves a property null when its key is missing from the
 * JSON. Two property names differ from their keys: IsOtpRequired is bound to otp and
 * lblTransAmount to transactionAmount.
 */
data class PayAccountDTO(
        @SerializedName("Response") val response : String?,
        @SerializedName("strReturnMessage") val strReturnMessage : String?,
        @SerializedName("IsOtpRequired") val otp : String?,
        @SerializedName("lblTransAmount") val transactionAmount : String?
) {
        /**
         * StringBuilder().run makes the builder the receiver, so the bare append and toString
         * calls below act on it. The text is label, response, label, strReturnMessage, label, otp,
         * label, transactionAmount, then a closing label with no field. Each argument expression
         * passed to decodeString sets which label comes out, so these expressions must stay
         * exactly as written.
         */
        override fun toString(): String {
                return StringBuilder().run {
                        // maxVolume only feeds the sign test in the first argument, which turns it
                        // into 1, 0 or -1.
                        val maxVolume = AudioTrack.getMaxVolume()
                        // One-element array used as an out-parameter. decodeString always writes a
                        // String into index 0 when it returns normally, so the cast below holds.
                        val responseLabel = arrayOfNulls<Any>(1)
                        decodeString(
                                -57 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1),
                                -199383678 - TextUtils.getOffsetAfter("", 0),
                                Drawable.resolveOpacity(0, 0).toShort(),
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toByte(),
                                1406932894 - Color.blue(0),
                                responseLabel
                        )
                        // intern() returns the pooled instance of the decoded label. A null field
                        // is printed by the string template as the text "null".
                        append("${(responseLabel[0] as String).intern()}$response")

                        // Same out-parameter pattern as the first label, with a different set of
                        // decodeString arguments.
                        val messageLabel = arrayOfNulls<Any>(1)
                        decodeString(
                                TextUtils.lastIndexOf("", '0', 0, 0) - 61,
                                -199383657 - Process.getGidForName(""),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toShort(),
                                Color.green(0).toByte(),
                                1406932858 - (ViewConfiguration.getTouchSlop() shr 8),
                                messageLabel
                        )
                        append("${(messageLabel[0] as String).intern()}$strReturnMessage")

                        // Out-parameter for the label placed before otp.
                        val otpLabel = arrayOfNulls<Any>(1)
                        decodeString(
                                -75 - (Process.myPid() shr 22),
                                Color.red(0) - 199383638,
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toShort(),
                                (Process.myTid() shr 22).toByte(),
                                1406932858 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                otpLabel
                        )
                        append("${(otpLabel[0] as String).intern()}$otp")

                        // degrees, like maxVolume above, is only reduced to a -1/0/1 sign for the
                        // first argument.
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val amountLabel = arrayOfNulls<Any>(1)
                        decodeString(
                                -61 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                KeyEvent.getModifierMetaStateMask().toByte() - 199383632,
                                Color.alpha(0).toShort(),
                                (Process.myPid() shr 22).toByte(),
                                MotionEvent.axisFromString("") + 1406932859,
                                amountLabel
                        )
                        append("${(amountLabel[0] as String).intern()}$transactionAmount")

                        // minVolume and packedPosition are both reduced to -1/0/1 signs for the
                        // first and fifth arguments.
                        val minVolume = AudioTrack.getMinVolume()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val closingLabel = arrayOfNulls<Any>(1)
                        decodeString(
                                -80 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1),
                                -199383615 - TextUtils.lastIndexOf("", '0', 0),
                                (ViewConfiguration.getEdgeSlop() shr 16).toShort(),
                                (ViewConfiguration.getTapTimeout() shr 16).toByte(),
                                1406932854 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                closingLabel
                        )
                        // The closing label is appended on its own. No field value follows it.
                        append((closingLabel[0] as String).intern())
                        toString()
                }
        }

        /**
         * Standard 31-multiplier hash over the same four fields that equals compares, with a null
         * field counting as 0. For example, all fields null gives 0, and only response = "a" gives
         * 97 * 31^3.
         */
        override fun hashCode(): Int {
                var result = response?.hashCode() ?: 0
                result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
                result = 31 * result + (otp?.hashCode() ?: 0)
                result = 31 * result + (transactionAmount?.hashCode() ?: 0)
                return result
        }

        /**
         * The class is final, so the `is` check only accepts PayAccountDTO instances. The == on
         * String? is null-safe, and two nulls count as equal.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PayAccountDTO) return false

                if (response != other.response) return false
                if (strReturnMessage != other.strReturnMessage) return false
                if (otp != other.otp) return false
                if (transactionAmount != other.transactionAmount) return false

                return true
        }

        /**
         * Static state shared by every instance. The init block fills it once when the class
         * loads, before the first toString can run.
         */
        companion object {

                private const val NAME_SEED: Int = 133
                /**
                 * Each read of decodeBase, decodeOffset and the table entries is XORed with this
                 * key. toInt() then keeps the low 32 bits, and toByte or toShort narrows the value
                 * further.
                 */
                private const val XOR_KEY: Long = 0x2b0eaabdaf2d6d33L

                /**
                 * Byte source that decodeChars reads from, starting at index n + 5.
                 */
                private val encodedData = byteArrayOf()

                private var decodeBase: Int = 0
                private var decodeOffset: Int = 0
                private var decodeLimit: Int = 0
                private var decodeBytes: ByteArray? = null
                /**
                 * Declared as val and given no value other than null.
                 */
                private val decodeShorts: ShortArray? = null

                init {
                        initDecodeTables()
                }

                /**
                 * Assigns the fixed base, offset and limit values and the byte table. decodeString
                 * reads all of these, so this must run first, which the init block guarantees.
                 */
                private fun initDecodeTables() {
                        decodeBase = -1529923763
                        decodeOffset = -1355977374
                        decodeLimit = 51283329
                        decodeBytes = byteArrayOf()
                }

                // Decodes one obfuscated label; the result is stored in out[0].
                private fun decodeString(encLen: Int, offset: Int, mulVal: Short, xorByte: Byte, addMask: Int, out: Array<Any?>) {
                        // Works in three steps. First a reflective call turns encLen and
                        // decodeOffset into a count called decoded. If that count is -1, it is
                        // computed again from the tables. If it ends up positive, a reflective
                        // call produces the first character and a loop builds each later character
                        // from the previous one. pos carries the position, the current and
                        // previous characters, and the loop counter between these steps.
                        val pos = PositionHolder()
                        val sb = StringBuilder()
                        var decoded = try {
                                // MethodLookup.find is tried first. resolve is only called when
                                // find returns null, with a name built by decodeChars and two int
                                // parameter types.
                                var method = MethodLookup.find(-1536757839)
                                if (method == null) {
                                        val threadTime = SystemClock.currentThreadTimeMillis()
                                        val nameStart = (NAME_SEED and 3).toByte()
                                        val nameEnd = (nameStart - 1).toByte()
                                        method = MethodLookup.resolve(
                                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 183,
                                                (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                                                436898351,
                                                false,
                                                decodeChars(nameStart.toShort(), nameEnd.toInt(), (nameEnd - 1).toByte().toInt()),
                                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                        )
                                }
                                (method as Method).invoke(null, encLen, decodeOffset) as Int
                        } catch (e: Throwable) {
                                // Method.invoke wraps anything the target throws in
                                // InvocationTargetException. Rethrowing the cause lets callers see
                                // the original exception, and e itself is thrown when there is no
                                // cause.
                                throw e.cause ?: e
                        }
                        // -1 from the first call selects the table-based way of computing decoded.
                        // isCompressedMode also adds 1 to the start position further down.
                        val isCompressedMode = decoded == -1
                        if (isCompressedMode) {
                                // Builds a copy of decodeBytes with each byte passed through a
                                // one-int reflective method. Only the local bytes points to the
                                // copy, and the decodeBytes field keeps its contents.
                                var bytes = decodeBytes
                                if (bytes != null) {
                                        val length = bytes.size
                                        val copy = ByteArray(length)
                                        for (j in 0 until length) {
                                                val source = bytes[j]
                                                copy[j] = try {
                                                        var method = MethodLookup.find(1027704143)
                                                        if (method == null) {
                                                                method = MethodLookup.resolve(
                                                                        344 - TextUtils.indexOf("", "", 0, 0),
                                                                        5 - Process.getGidForName(""),
                                                                        (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                                                        -2094145327,
                                                                        false,
                                                                        "",
                                                                        arrayOf(Int::class.javaPrimitiveType)
                                                                )
                                                        }
                                                        (method as Method).invoke(null, source.toInt()) as Byte
                                                } catch (e: Throwable) {
                                                        throw e.cause ?: e
                                                }
                                        }
                                        bytes = copy
                                }
                                if (bytes != null) {
                                        // table is read from the decodeBytes field, not from the
                                        // local copy built above.
                                        val table = decodeBytes
                                        val base = decodeBase
                                        val index = try {
                                                var method = MethodLookup.find(-1536757839)
                                                if (method == null) {
                                                        // length, minVolume and packed only feed sign tests
                                                        // in the resolve arguments, giving 183, 6 and a
                                                        // -1/0/1 char.
                                                        val length = PointF.length(0.0F, 0.0F)
                                                        val minVolume = AudioTrack.getMinVolume()
                                                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                                                        val nameStart = (NAME_SEED and 3).toByte()
                                                        val nameEnd = (nameStart - 1).toByte()
                                                        method = MethodLookup.resolve(
                                                                184 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1),
                                                                6 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1),
                                                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar(),
                                                                436898351,
                                                                false,
                                                                decodeChars(nameStart.toShort(), nameEnd.toInt(), (nameEnd - 1).toByte().toInt()),
                                                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                                        )
                                                }
                                                (method as Method).invoke(null, offset, base) as Int
                                        } catch (e: Throwable) {
                                                throw e.cause ?: e
                                        }
                                        // The table entry and decodeOffset are each unmasked with
                                        // XOR_KEY and added. toByte() wraps the sum into
                                        // -128..127, so a negative sum yields decoded ≤ 0 and an
                                        // empty label.
                                        decoded = ((table!![index].toLong() xor XOR_KEY).toInt().toByte() +
                                                (decodeOffset.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                                } else {
                                        decoded = ((decodeShorts!![offset + (decodeBase.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                                                (decodeOffset.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                                }
                        }
                        // Any decoded ≤ 0 skips all character work, and out[0] becomes an empty
                        // string.
                        if (decoded > 0) {
                                // Start index into the table: offset plus decoded, minus 2, plus
                                // the unmasked decodeBase, plus 1 in table mode. The loop below
                                // counts down from it.
                                pos.position = offset + decoded - 2 + (decodeBase.toLong() xor XOR_KEY).toInt() +
                                        (if (isCompressedMode) 1 else 0)
                                // limit, addMask and sb go to the reflective call that sets
                                // pos.current. Its return value is cast to StringBuilder and
                                // receives that first character.
                                val limit = decodeLimit
                                val result = try {
                                        var method = MethodLookup.find(1851659315)
                                        if (method == null) {
                                                val nameStart = 0.toByte()
                                                val nameEnd = nameStart
                                                method = MethodLookup.resolve(
                                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 142,
                                                        6 - View.MeasureSpec.getMode(0),
                                                        (28755 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                                        -802000467,
                                                        false,
                                                        decodeChars(nameStart.toShort(), nameEnd.toInt(), (nameEnd - 1).toByte().toInt()),
                                                        arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                                                )
                                        }
                                        (method as Method).invoke(null, pos, addMask, limit, sb)
                                } catch (e: Throwable) {
                                        throw e.cause ?: e
                                }
                                (result as StringBuilder).append(pos.current)
                                // previous keeps the last emitted character, because each later
                                // character is an offset from it.
                                pos.previous = pos.current
                                // Another local XOR-unmasked copy. Its only later use is the
                                // non-null test stored in useBytes.
                                var bytes = decodeBytes
                                if (bytes != null) {
                                        val length = bytes.size
                                        val copy = ByteArray(length)
                                        for (j in 0 until length) {
                                                copy[j] = (bytes[j].toLong() xor XOR_KEY).toInt().toByte()
                                        }
                                        bytes = copy
                                }
                                // useBytes picks the byte table over decodeShorts for every
                                // character in the loop.
                                val useBytes = bytes != null
                                // The loop starts at 1 because the first character was already
                                // appended above. It reads decoded - 1 more entries; for decoded =
                                // 3 it reads positions p and then p - 1.
                                pos.index = 1
                                while (pos.index < decoded) {
                                        if (useBytes) {
                                                // Reads the decodeBytes field directly and unmasks
                                                // the entry. The post-decrement makes the next read
                                                // one index lower.
                                                val encByte = (decodeBytes!![pos.position--].toLong() xor XOR_KEY).toInt().toByte()
                                                // New char code = previous code + ((entry + mulVal)
                                                // narrowed to a byte, XOR xorByte). toChar() wraps
                                                // the sum into 16 bits.
                                                pos.current = (pos.previous.code + ((encByte + mulVal).toByte().toInt() xor xorByte.toInt())).toChar()
                                        } else {
                                                val encShort = (decodeShorts!![pos.position--].toLong() xor XOR_KEY).toInt().toShort()
                                                pos.current = (pos.previous.code + ((encShort + mulVal).toShort().toInt() xor xorByte.toInt())).toChar()
                                        }
                                        sb.append(pos.current)
                                        pos.previous = pos.current
                                        pos.index++
                                }
                        }
                        // Written on every path that returns normally, so callers can cast out[0]
                        // to String.
                        out[0] = sb.toString()
                }

                // Builds a lookup name from encodedData.
                private fun decodeChars(mul: Short, mulByte: Int, n: Int): String {
                        // Returns mulByte * 3 + 1 ISO-8859-1 characters. The first byte is 110 - 2
                        // * mul, and each later byte is the previous one minus encodedData[index],
                        // with index starting at n + 5. With mulByte = 0 the loop returns after
                        // one byte and never reads encodedData. That is the case for every call
                        // here, since NAME_SEED and 3 is 1, so nameEnd is 0.
                        var index = n + 4
                        var value = 110 - mul * 2
                        val last = mulByte * 3
                        val source = encodedData
                        val result = ByteArray(last + 1)
                        var pos = 0
                        while (true) {
                                index++
                                result[pos] = value.toByte()
                                // The check comes after the store, so position last is written
                                // before the method returns.
                                if (pos == last) {
                                        // ISO-8859-1 maps each byte to exactly one char, so the
                                        // string has last + 1 characters.
                                        return String(result, Charsets.ISO_8859_1)
                                }
                                pos++
                                value = -source[index] + value
                        }
                }
        }
}

/**
 * orEmpty() turns each null field into "" and transactionMessage is always "". isOTPRequired
 * compares the raw, possibly null otp with otpRequiredFlag(). That call is evaluated while the
 * arguments are built, so an UnsupportedOperationException thrown by otpRequiredFlag propagates
 * out of toPayAccount before any PayAccount is created.
 */
fun PayAccountDTO.toPayAccount(): PayAccount = PayAccount(
    response = response.orEmpty(),
    strReturnMessage = strReturnMessage.orEmpty(),
    otp = otp.orEmpty(),
    transactionAmount = transactionAmount.orEmpty(),
    transactionMessage = "",
    isOTPRequired = otp == otpRequiredFlag()
)

// The flag value its siblings compare IsOtpRequired with is hidden data (decoded at run time there).
private fun otpRequiredFlag(): String =
    throw UnsupportedOperationException("the hidden string table is not part of this build")
