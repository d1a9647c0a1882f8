/*
 * Holds a mobile number, a CNIC number and a selected item position for a forgot-password request,
 * and passes them between Android components as a Parcelable. writeToParcel writes the three
 * values, and the nested Creator reads them back in the same order. The companion object sets four
 * char keys once when it loads. toString builds its labels by passing char arrays through
 * decodeString, which resolves helper methods by reflection and gets a string from decodeFromBytes
 * to create them.
 */
package com.veldarex.forgotpassword.data.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import java.lang.reflect.Method

/**
 * All three properties are var, so equality and copies follow whatever values are current at the
 * time; selectedItemPosition has no default and must always be passed.
 */
data class ForgotPasswordModel(
    var mobileNumber: String = "",
    var cnicNumber: String = "",
    var selectedItemPosition: Int
) : Parcelable {

    /**
     * Rebuilds an instance from a parcel; the reads must keep the exact order and types that
     * writeToParcel uses, because the values are passed to the constructor by position.
     */
    class Creator : Parcelable.Creator<ForgotPasswordModel> {
        override fun createFromParcel(parcel: Parcel): ForgotPasswordModel {
            return ForgotPasswordModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ForgotPasswordModel?> {
            // Returns a typed array of the requested size with every slot null, as
            // Parcelable.Creator requires when arrays are unparceled.
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Read by decodeFromBytes; because this value is non-null, that method takes its
         * table-reading branch.
         */
        private val lookupBytes: ByteArray? = byteArrayOf()

        @JvmField
        val CREATOR: Parcelable.Creator<ForgotPasswordModel> = Creator()

        private val tableLength: Int = 58
        /**
         * Keys used in decodeString's rounds: B and C are mixed into the left-shifted terms, and A
         * and D are passed to the reflective helper.
         */
        private var charKeyA: Char = '\u0000'
        private var charKeyB: Char = '\u0000'
        private var charKeyC: Char = '\u0000'
        private var charKeyD: Char = '\u0000'
        init {
            initCharKeys()
        }

        private fun initCharKeys() {
            charKeyC = '\ubfc5'
            charKeyD = '\ub2e7'
            charKeyB = '\uc602'
            charKeyA = '\uf14b'
        }

        // Decodes the given chars pairwise in 16 rounds through reflectively resolved helpers
        // and stores the first [length] decoded chars as a String in os[0].
        private fun decodeString(length: Int, cs: CharArray, os: Array<Any?>) {
            // CounterHolder carries the pair index. The same object is passed to the reflective
            // call at the end of each pass, and nothing else in the loop body changes m.index.
            val m = CounterHolder()
            val charArr = CharArray(cs.size)
            m.index = 0
            while (m.index < cs.size) {
                // Each pass works on one pair, so cs must hold an even number of chars or
                // cs[m.index + 1] goes out of bounds.
                val cArr = CharArray(2)
                cArr[0] = cs[m.index]
                cArr[1] = cs[m.index + 1]
                // delta starts at 58224 and drops by 40503 after each of the 16 rounds, so the
                // second round uses 17721 and the third uses -22782.
                var delta = 58224
                repeat(16) {
                    val c = cArr[1]
                    val c1 = cArr[0]
                    // The first char is combined with delta and with its own value shifted left by
                    // 4 plus a key-derived char; the toChar conversion truncates the key XOR to 16
                    // bits.
                    val mixed = (c1.code + delta) xor
                            ((c1.code shl 4) + (charKeyB.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = c1.code ushr 5

                    val decryptedChar: Char =
                        try {
                            val methodArray22 = arrayOfNulls<Any>(4)
                            methodArray22[3] = charKeyA.code
                            methodArray22[2] = shifted
                            methodArray22[1] = mixed
                            methodArray22[0] = c.code
                            // The helper is looked up by id first and is built through
                            // createMethod only when the lookup returns null; both halves of a
                            // round use the same id.
                            var method: Any? = MethodLookup.findMethod(-1840227751)
                            if (method == null) {
                                method = MethodLookup.createMethod(
                                    TextUtils.getCapsMode("", 0, 0) + 392,
                                    TextUtils.lastIndexOf("", '0') + 11,
                                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 52783).toChar(),
                                    742145991,
                                    false,
                                    decodeFromBytes(0, 0, 1),
                                    arrayOf<Class<*>>(
                                        Int::class.java,
                                        Int::class.java,
                                        Int::class.java,
                                        Int::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *methodArray22) as Char
                        } catch (e2: Throwable) {
                            // Reflective invoke wraps failures in InvocationTargetException, so
                            // the underlying cause is rethrown when present, and otherwise the
                            // caught throwable itself.
                            throw (if (e2.cause == null) e2 else e2.cause)!!
                        }

                    // The result is written back at once, so the second half of the round works
                    // from the new second char.
                    cArr[1] = decryptedChar
                    val c3 = cArr[0]
                    val mixed2 = (decryptedChar.code + delta) xor
                            ((decryptedChar.code shl 4) + (charKeyC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted2 = decryptedChar.code ushr 5

                    val decryptedChar2: Char =
                        try {
                            val methodArray23 = arrayOfNulls<Any>(4)
                            methodArray23[3] = charKeyD.code
                            methodArray23[2] = shifted2
                            methodArray23[1] = mixed2
                            methodArray23[0] = c3.code
                            var method: Any? = MethodLookup.findMethod(-1840227751)
                            if (method == null) {
                                method = MethodLookup.createMethod(
                                    392 - TextUtils.indexOf("", ""),
                                    Color.alpha(0) + 10,
                                    (Color.blue(0) + 52783).toChar(),
                                    742145991,
                                    false,
                                    decodeFromBytes(0, 0, 1),
                                    arrayOf<Class<*>>(
                                        Int::class.java,
                                        Int::class.java,
                                        Int::class.java,
                                        Int::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *methodArray23) as Char
                        } catch (e2: Throwable) {
                            throw (if (e2.cause == null) e2 else e2.cause)!!
                        }

                    cArr[0] = decryptedChar2
                    delta -= 40503
                }
                // After the 16 rounds the pair is stored at the same two positions it was read
                // from.
                charArr[m.index] = cArr[0]
                val nextIndex = m.index + 1
                charArr[nextIndex] = cArr[1]

                try {
                    val methodArray20 = arrayOfNulls<Any>(2)

                    methodArray20[1] = m
                    methodArray20[0] = m
                    // A different helper id, built with a two-Object signature, receives the
                    // counter as both arguments.
                    var method18: Any? = MethodLookup.findMethod(874239138)
                    if (method18 == null) {
                        method18 = MethodLookup.createMethod(
                            408 - (KeyEvent.getMaxKeyCode() shr 16),
                            5 - android.os.Process.getGidForName(""),
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            -1971867332,
                            false,
                            decodeFromBytes(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method18 as Method).invoke(null, *methodArray20)
                } catch (th16: Throwable) {
                    throw (if (th16.cause == null) th16 else th16.cause)!!
                }
            }
            // Only the first length chars are kept, so length must not exceed cs.size.
            os[0] = String(charArr, 0, length)
        }

        /**
         * Builds a string of i * 4 + 1 chars. b sets the first value as 121 - b * 3, so b = 1
         * gives 118 and b = 0 gives 121, and s picks the starting table index s * 2 + 4.
         */
        private fun decodeFromBytes(s: Short, i: Int, b: Byte): String {
            val value = 121 - b * 3
            val bArr = lookupBytes
            val length = i * 4 + 1
            val out = ByteArray(length)
            run fill@{
                var current = s * 2 + 4
                var step: Int
                var written: Int
                var readIndex: Int
                if (bArr == null) {
                    step = value
                    written = 0
                    readIndex = current
                } else {
                    // With a table present, the first output byte is value itself and the next
                    // step is read from the table at the start index.
                    written = 1
                    out[0] = value.toByte()
                    if (written == length) {
                        return@fill
                    }
                    step = bArr[current].toInt()
                    readIndex = current
                    current = value
                }
                // Each iteration subtracts the current step from the running value, stores its low
                // byte, and reads the next step one table index further on, stopping once length
                // bytes are written.
                while (true) {
                    readIndex++
                    current += -step
                    out[written] = current.toByte()
                    written++
                    if (written == length) {
                        break
                    }
                    step = bArr!![readIndex].toInt()
                }
            }
            // Each byte becomes a char with a zero high byte.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
    }

    /**
     * The write order here defines the parcel layout that Creator.createFromParcel reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mobileNumber)
        out.writeString(cnicNumber)
        out.writeInt(selectedItemPosition)
    }

    /**
     * Joins seven pieces in order: a decoded prefix, mobileNumber, a decoded label, cnicNumber, a
     * decoded label, selectedItemPosition and a decoded closing piece.
     */
    override fun toString(): String {
        val mobileNumber = this.mobileNumber
        val cnicNumber = this.cnicNumber
        val selectedItemPosition = this.selectedItemPosition
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // The sign of the packed position (-1, 0 or 1) is added to 33 to give the prefix length.
        val prefixLength =
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 33
        val prefix = arrayOfNulls<Any>(1)
        decodeString(prefixLength, charArrayOf(), prefix)
        // Each decoded piece is interned before it is appended.
        val builder = StringBuilder((prefix[0] as String).intern()).append(mobileNumber)
        val cnicLabel = arrayOfNulls<Any>(1)
        decodeString(13 - TextUtils.getCapsMode("", 0, 0), charArrayOf(), cnicLabel)
        val builder1 = builder.append((cnicLabel[0] as String).intern()).append(cnicNumber)
        val positionLabel = arrayOfNulls<Any>(1)
        decodeString(23 - TextUtils.getTrimmedLength(""), charArrayOf(), positionLabel)
        val builder2 = builder1.append((positionLabel[0] as String).intern()).append(selectedItemPosition)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The sign of complexToFraction likewise adds -1, 0 or 1 to 1 to give the closing piece's
        // length.
        val suffixLength =
            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1
        val suffix = arrayOfNulls<Any>(1)
        // This is the only call that passes chars; they form one pair, so decodeString runs a
        // single pass.
        decodeString(suffixLength, charArrayOf('\u8a2b', '\u73e9'), suffix)
        return builder2.append((suffix[0] as String).intern()).toString()
    }

    /**
     * No file descriptors are written, so no content flags are reported; 0 ushr 7 is 0.
     */
    override fun describeContents(): Int {
        return 0 ushr 7
    }
}
