/*
 * Carries a payment request, taken from a scanned QR string or a till code, between Android
 * components as a Parcelable, and is also Serializable. writeToParcel flattens the fields in a
 * fixed order, and the nested Creator reads them back in exactly that order. Each nullable nested
 * account object is written behind an int presence flag. The type constants and the toString
 * labels are not written as literals: two companion decoders rebuild them, and each inner step of
 * those decoders calls a method found at runtime through MethodLookup and invoked by reflection.
 */
package app.com.brd.ui.outside.qrpay

import android.graphics.Color
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.models.paymentsmodels.QRCodeInfo
import app.com.brd.data.models.paymentsmodels.QRCodeInfoP2M
import app.com.brd.data.models.paymentsmodels.TillCode
import app.com.brd.data.models.qrmodels.InstantPayAllow
import app.reflect.CounterHolder
import app.reflect.IntTriple
import reflect.MethodLookup
import com.veldarex.shared.components.amountComment.AmountComment
import java.io.Serializable
import java.lang.reflect.Method

/**
 * As a data class, equals, hashCode and copy cover only these constructor parameters, so the
 * derived isMaster is left out of equality. The mutable amountComment and qrPin are included, so
 * changing either one also changes the hashCode. strType is the only String here that can never be
 * null.
 */
data class QRPayModel(val qrString: String? = null, val tillCode: String? = null,
                      val tillType: String? = null, val strType: String,
                      val instantPayAllow: InstantPayAllow? = null,
                      val purposeOfTransaction: String? = null,
                      val accountInfoP2P: QRCodeInfo.DTAccInfo? = null,
                      val accountP2M: QRCodeInfoP2M.DTAccInfo? = null,
                      val accountInfoTillCode: TillCode.DTAccInfo? = null,
                      var amountComment: AmountComment? = null,
                      var qrPin: String = "") : Parcelable, Serializable {

    // True when no P2P, P2M or till code account is attached.
    val isMaster: Boolean = accountInfoP2P == null && accountP2M == null && accountInfoTillCode == null

    /**
     * The comparison string is decoded again on every call rather than read from a cached
     * constant. It also uses its own length expression, so it is not the QR_P2M field.
     */
    fun isP2M(): Boolean {
        return strType == decodePairs(5 - TextUtils.indexOf("", "", 0), charArrayOf())
    }

    /**
     * The write order here is a contract with Creator.createFromParcel. If a field is reordered,
     * added or removed on one side only, every later read gets shifted and rebuilds wrong values
     * or throws.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrString)
        parcel.writeString(tillCode)
        parcel.writeString(tillType)
        parcel.writeString(strType)
        // The int flag is 0 for absent and 1 for present. The reader treats any nonzero flag as
        // present and then expects the nested object's own parcel data to follow.
        if (instantPayAllow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            instantPayAllow.writeToParcel(parcel, flags)
        }
        parcel.writeString(purposeOfTransaction)
        if (accountInfoP2P == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountInfoP2P.writeToParcel(parcel, flags)
        }
        if (accountP2M == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountP2M.writeToParcel(parcel, flags)
        }
        
        if (accountInfoTillCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountInfoTillCode.writeToParcel(parcel, flags)
        }
        
        // writeParcelable also records the class name, so the reader must supply a class loader
        // that can find AmountComment. A null value is handled by the Parcel itself.
        parcel.writeParcelable(amountComment, flags)
        // qrPin is non-null here, which the reader's !! depends on.
        parcel.writeString(qrPin)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each call interleaves the field values with labels decoded by decodePairs and decodeShifted
     * at that moment, so every toString runs the reflective decoders again. StringBuilder.append
     * writes the text "null" for any null field.
     */
    override fun toString(): String {
        return StringBuilder(decodePairs(20 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), charArrayOf()))
                .append(qrString)
                .append(decodePairs(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 10, charArrayOf()))
                .append(tillCode)
                .append(decodePairs((ViewConfiguration.getScrollDefaultDelay() shr 16) + 11, charArrayOf()))
                .append(tillType)
                .append(decodePairs((ViewConfiguration.getTouchSlop() shr 8) + 10, charArrayOf()))
                .append(strType)
                .append(decodeShifted(190 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf(),
                        (android.os.Process.myPid() shr 22) + 18, TextUtils.indexOf("", '0', 0, 0) + 17, false))
                .append(instantPayAllow)
                .append(decodeShifted(MotionEvent.axisFromString("") + 194, charArrayOf(),
                        View.resolveSizeAndState(0, 0, 0) + 23,
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 23, true))
                .append(purposeOfTransaction)
                .append(decodeShifted(182 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(),
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 17,
                        9 - (android.os.Process.myTid() shr 22), false))
                .append(accountInfoP2P)
                .append(decodeShifted(179 - AudioTrack.getMinVolume().compareTo(0.0f), charArrayOf(),
                        AndroidCharacter.getMirror('0').code - 35, AndroidCharacter.getMirror('0').code - 36, false))
                .append(accountP2M)
                .append(decodeShifted(TextUtils.lastIndexOf("", '0') + 189, charArrayOf(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 22,
                        10 - (ViewConfiguration.getDoubleTapTimeout() shr 16), false))
                .append(accountInfoTillCode)
                .append(decodePairs(15 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), charArrayOf()))
                .append(amountComment)
                .append(decodePairs(9 - SystemClock.uptimeMillis().compareTo(0L), charArrayOf()))
                .append(qrPin)
                .append(decodeShifted(Color.red(0) + 136, charArrayOf('\u0000'),
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                        1 - KeyEvent.normalizeMetaState(0), false))
                .toString()
    }

    /**
     * The decoders keep no state of their own between calls. Everything a decode needs comes from
     * its arguments and these constants.
     */
    companion object {
        private const val SHIFT_KEY = -1215772556
        private const val FIRST_ROUND_MASK = '\u8fae'
        private const val FIRST_ROUND_KEY = '\ubdca'
        private const val SECOND_ROUND_MASK = '\u4849'
        private const val SECOND_ROUND_KEY = '\ucac1'
        private val NAME_DATA = byteArrayOf()

        @JvmField
        val TILL_CODE: String = decodeShifted(201 - TextUtils.getOffsetAfter("", 0), charArrayOf(),
                8 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                AudioTrack.getMinVolume().compareTo(0.0f) + 8, true)

        @JvmField
        val QR_P2P: String = decodeShifted(ExpandableListView.getPackedPositionChild(0L) + 196, charArrayOf(),
                6 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                KeyEvent.normalizeMetaState(0) + 1, true)

        @JvmField
        val QR_P2M: String = decodePairs(4 - TextUtils.indexOf("", '0', 0, 0), charArrayOf())

        @JvmField
        val MASTER_PASS: String = decodeShifted(204 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf(),
                TextUtils.lastIndexOf("", '0', 0, 0) + 11, 4 - android.os.Process.getGidForName(""), false)

        @JvmField
        val CREATOR: Parcelable.Creator<QRPayModel> = Creator()

        /**
         * Interning returns the canonical instance, so repeated decodes of equal text share one
         * String object.
         */
        private fun intern(value: String): String = (value as java.lang.String).intern()

        // Builds a method name from the encoded name bytes.
        private fun methodName(lengthSeed: Int, start: Byte, offset: Short): String {
            // The length is always one more than four times lengthSeed. Every caller passes 0, so
            // the name is a single byte long.
            val length = lengthSeed * 4 + 1
            var value = start + 98
            var position = offset + 4
            val data = NAME_DATA
            val bytes = ByteArray(length)
            var index = 0
            // With a length of 1 the loop returns on its first pass, before NAME_DATA is ever
            // indexed. Longer names would add one byte from NAME_DATA to the running value for
            // each further character.
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += data[position]
                index = next
            }
        }

        // Decodes a string stored as character pairs; each pair runs through 16 rounds of
        // methods resolved at runtime.
        private fun decodePairs(length: Int, data: CharArray): String {
            val state = CounterHolder()
            val result = CharArray(data.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < data.size) {
                pair[0] = data[state.index]
                pair[1] = data[state.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so every
                // round mixes with a different value.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The mix combines the left half with sum and with the left half shifted by 4,
                    // and then the resolved method folds in the right half and FIRST_ROUND_KEY.
                    val mixed = (left.code + sum) xor ((left.code shl 4) +
                            (FIRST_ROUND_MASK.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val newRight = try {
                        // The cached lookup is tried first. Only when it returns null does resolve
                        // run, which rebuilds the method from these arguments and the
                        // one-character name.
                        val method = MethodLookup.cached(-1840227751) ?: MethodLookup.resolve(
                                Color.alpha(0) + 392, 10 - View.resolveSize(0, 0),
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 52783).toChar(),
                                742145991, false, methodName(0, 0x14, -1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        (method as Method).invoke(null, right.code, mixed, left.code ushr 5, FIRST_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the invoked method's exception. The cause is rethrown
                        // so callers see the original error, and the wrapper itself is thrown if
                        // there is no cause.
                        throw e.cause ?: e
                    }
                    // The right half is updated first, and its new value feeds the left-half
                    // update below. Swapping the two steps gives a different result.
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) +
                            (SECOND_ROUND_MASK.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val newLeft = try {
                        val method = MethodLookup.cached(-1840227751) ?: MethodLookup.resolve(
                                392 - ExpandableListView.getPackedPositionGroup(0L),
                                10 - (android.os.Process.myTid() shr 22),
                                (Color.red(0) + 52783).toChar(),
                                742145991, false, methodName(0, 0x14, -1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        (method as Method).invoke(null, currentLeft.code, mixedRight, newRight.code ushr 5,
                                SECOND_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    // This step has to match the value sum started with, or each round mixes with
                    // the wrong value.
                    sum -= 40503
                }
                // The pair is written back at the same positions it was read from, so the output
                // keeps the input's layout.
                result[state.index] = pair[0]
                result[state.index + 1] = pair[1]
                try {
                    // Nothing else in this loop changes state.index. The loop moves on only when
                    // this invoked method updates the shared CounterHolder, and it never ends if
                    // that update does not happen.
                    val method = MethodLookup.cached(874239138) ?: MethodLookup.resolve(
                            409 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                            (ViewConfiguration.getTouchSlop() shr 8) + 6,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            -1971867332, false, methodName(0, 0x17, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Output past the length argument is dropped, so data may carry padding beyond the
            // real string.
            return intern(String(result, 0, length))
        }

        // Decodes a string by shifting each character through a method resolved at runtime,
        // then optionally rotating and reversing the result.
        private fun decodeShifted(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = data[state.index].code
                // Each char is first raised by offset and stored, then read back at the same
                // position and passed through the resolved method together with SHIFT_KEY.
                result[state.index] = (offset + state.current).toChar()
                val position = state.index
                val shifted = result[position]
                val decoded = try {
                    val method = MethodLookup.cached(590080652) ?: MethodLookup.resolve(
                            448 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 5,
                            (TextUtils.indexOf("", "") + 59491).toChar(),
                            -1656254702, false, methodName(0, 1, -1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    (method as Method).invoke(null, shifted.code, SHIFT_KEY) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[position] = decoded
                try {
                    // As in decodePairs, the only thing that moves state.index forward is the call
                    // made through this resolved method.
                    val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                            View.MeasureSpec.getMode(0) + 508,
                            TextUtils.indexOf("", '0') + 4,
                            (-16754775 - Color.rgb(0, 0, 0)).toChar(),
                            1554761600, false, methodName(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates left by the rotation value. For example, with length 5 and rotation 2,
            // "abcde" becomes "cdeab": the first two chars move to the end and the rest shift to
            // the front.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                // The snapshot is needed because the two copies below would otherwise overwrite
                // chars that have not been moved yet.
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversing runs after the rotation. Continuing the example, "cdeab" would become
            // "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                // Again, the loop moves forward only through the reflective call that updates the
                // shared IntTriple.
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 507,
                                3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (22440 - TextUtils.indexOf("", '0')).toChar(),
                                1554761600, false, methodName(0, 0, -1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return intern(String(result))
        }
    }

    /**
     * The reads follow writeToParcel field by field, and each presence flag decides whether a
     * nested CREATOR consumes the next bytes.
     */
    class Creator : Parcelable.Creator<QRPayModel> {
        override fun createFromParcel(source: Parcel): QRPayModel {
            val qrString = source.readString()
            val tillCode = source.readString()
            val tillType = source.readString()
            // The writer never stores null in this slot. A parcel from another writer with null
            // here fails with a NullPointerException.
            val strType: String = source.readString()!!
            val instantPayAllow: InstantPayAllow?
            val instantPayAllowInt = source.readInt()
            
            // Only 0 means absent. Any other flag value makes the nested creator read the object.
            if (instantPayAllowInt == 0) {
                instantPayAllow = null
            } else {
                instantPayAllow = InstantPayAllow.CREATOR.createFromParcel(source)
            }
            val purposeOfTransaction = source.readString()
            val accountInfoP2P: QRCodeInfo.DTAccInfo?
            
            val accountInfoP2PInt = source.readInt()
            
            if (accountInfoP2PInt == 0) {
                accountInfoP2P = null
            } else {
                accountInfoP2P = QRCodeInfo.DTAccInfo.CREATOR.createFromParcel(source)
            }

            val accountP2M: QRCodeInfoP2M.DTAccInfo?

            val accountP2MInt = source.readInt()

            if (accountP2MInt == 0) {
                accountP2M = null
            } else {
                accountP2M = QRCodeInfoP2M.DTAccInfo.CREATOR.createFromParcel(source)
            }

            val accountInfoTillCode: TillCode.DTAccInfo?

            val accountInfoTillCodeInt = source.readInt()

            if (accountInfoTillCodeInt == 0) {
                accountInfoTillCode = null
            } else {
                accountInfoTillCode = TillCode.DTAccInfo.CREATOR.createFromParcel(source)
            }

            // QRPayModel's own class loader resolves the class name that writeParcelable recorded.
            val amountComment = source.readParcelable<AmountComment>(QRPayModel::class.java.classLoader)
            // This matches the non-null qrPin the writer stores, and it is the last value in the
            // parcel.
            val qrPin: String = source.readString()!!
            return QRPayModel(qrString, tillCode, tillType, strType, instantPayAllow, purposeOfTransaction,
                    accountInfoP2P, accountP2M, accountInfoTillCode, amountComment, qrPin)
        }

        /**
         * Android uses this to size typed arrays when it unparcels QRPayModel lists. Every slot
         * starts out null.
         */
        override fun newArray(size: Int): Array<QRPayModel?> {
            return arrayOfNulls(size)
        }
    }
}
