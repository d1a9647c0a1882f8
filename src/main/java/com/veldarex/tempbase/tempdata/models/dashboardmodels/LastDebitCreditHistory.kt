/*
 * Holds one dashboard history record (a response string, an outdtData string, a nested
 * OutDtDataset and a return message) that Gson fills by its serialized names and that can be
 * Java-serialized. Equality and hashing use all four fields. toString joins the fields with text
 * pieces from decodeString, which permutes a char array with a key, decodes each char after the
 * first four through a reflectively found method, and moves a shared CharPermuter forward through
 * a second found method. decodeName builds the name string passed to the first lookup.
 */
package com.veldarex.tempbase.tempdata.models.dashboardmodels

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CharPermuter
import cipher.MethodLookup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign

data class LastDebitCreditHistory(
    @SerializedName("Response")
    @Expose
    val response: String?,
    @SerializedName("outdtData")
    @Expose
    val outDtData: String?,
    @SerializedName("")
    @Expose
    val outDtDataset: OutDtDataset?,
    @SerializedName("strReturnMessage")
    @Expose
    val strReturnMessage: String?

) : Serializable {
    override fun toString(): String {
        // Each seed comes from platform calls on constant inputs, e.g. lastIndexOf on an empty
        // string returns -1, so the first seed is 0; each call passes an empty char array and the
        // piece is interned.
        return StringBuilder(decodeString(TextUtils.lastIndexOf("", '0') + 1, charArrayOf()).intern())
            .append(response)
            .append(decodeString(Color.rgb(0, 0, 0) + 16777216, charArrayOf()).intern())
            .append(outDtData)
            .append(decodeString(-1 - TextUtils.indexOf("", '0'), charArrayOf()).intern())
            .append(outDtDataset)
            .append(decodeString(-1 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern())
            .append(strReturnMessage)
            .append(decodeString(KeyEvent.getModifierMetaStateMask().toByte() + 1, charArrayOf()).intern())
            .toString()
    }

    override fun hashCode(): Int {
        // Null fields add 0, and each step multiplies by 31 first, so field order changes the
        // hash; it covers the same four fields as equals, keeping equal objects' hashes equal.
        var result = response?.hashCode() ?: 0
        result = 31 * result + (outDtData?.hashCode() ?: 0)
        result = 31 * result + (outDtDataset?.hashCode() ?: 0)
        result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastDebitCreditHistory) return false

        if (response != other.response) return false
        if (outDtData != other.outDtData) return false
        // The nested dataset is compared through its own equals.
        if (outDtDataset != other.outDtDataset) return false
        return strReturnMessage == other.strReturnMessage
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        /**
         * Used twice: xored into the permute key and passed as the third argument of the decode
         * method.
         */
        private const val CIPHER_KEY = -7429643717001729736L

        // Decodes an encrypted literal; the first four chars of the permuted buffer are key material.
        private fun decodeString(seed: Int, encoded: CharArray): String {
            val permuter = CharPermuter()
            val chars = CharPermuter.permute(CIPHER_KEY xor -0x25bb913bc27165a8L, encoded, seed)
            permuter.index = 4
            while (permuter.index < chars.size) {
                // offset is the index within the output text, which starts after the four key
                // chars.
                permuter.offset = permuter.index - 4
                val position = permuter.index
                // The key char cycles through the first four, e.g. index 6 is mixed with chars[2].
                val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
                val shift = permuter.offset.toLong()
                val decoded = try {
                    // The method is cached under this id and created only on the first miss.
                    var decodeChar: Any? = MethodLookup.cached(-212998403)
                    if (decodeChar == null) {
                        decodeChar = MethodLookup.create(
                            TextUtils.indexOf("", "") + 106,
                            (ViewConfiguration.getTouchSlop() shr 8) + 6,
                            (53785 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            1294041955,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (decodeChar as Method).invoke(null, mixed, shift, CIPHER_KEY) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap failures, so the underlying cause is rethrown when
                    // there is one.
                    throw e.cause ?: e
                }
                // Written back in place so the returned string holds the decoded chars.
                chars[position] = decoded
                try {
                    // Nothing else in the loop changes permuter.index, so this call must move it
                    // forward or the loop never ends.
                    var advance: Any? = MethodLookup.cached(1863778244)
                    if (advance == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val zoomTimeout1 = ViewConfiguration.getZoomControlsTimeout()
                        advance = MethodLookup.create(
                            TextUtils.indexOf("", '0', 0, 0) + 61,
                            7 - zoomTimeout.sign,
                            (zoomTimeout1.sign + 43248).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key chars are dropped; a buffer of exactly four chars gives an empty
            // string.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Each seed scales a start value: length by 3, the first value by -3 and the read position
         * by -4.
         */
        private fun decodeName(lengthSeed: Int, valueSeed: Int, positionSeed: Int): String {
            val length = lengthSeed * 3
            var value = 67 - valueSeed * 3
            var position = 4 - positionSeed * 4
            val source: ByteArray? = NAME_BYTES
            val out = ByteArray(length + 1)
            var i: Int
            if (source == null) {
                val start = position
                position++
                value = start + length
                i = 0
            } else {
                i = 0
            }
            while (true) {
                // toByte keeps only the low 8 bits of the running value.
                out[i] = value.toByte()
                val next = i + 1
                // With all-zero seeds the length is 0, so the first value is stored and a one-char
                // string returned before any source byte is read.
                if (i == length) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each later output byte is the previous value plus the next source byte, a
                // running sum.
                val step = source!![position]
                position++
                value += step
                i = next
            }
        }
    }
}
