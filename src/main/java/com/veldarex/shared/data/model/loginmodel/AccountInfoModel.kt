/*
 * Maps one account record from JSON through Gson field names and lets it move between Android
 * components as a Parcelable. Its toString joins the seven field values with separator strings
 * that decode produces at call time. decode permutes a char array with CharPermuter, then rewrites
 * each char after a four-char header by calling methods obtained from MethodLookup, resolving them
 * through buildName when the lookup returns null. One CharPermuter instance carries the index and
 * offset between those calls.
 */
package com.veldarex.shared.data.model.loginmodel

import android.graphics.Color
import android.os.Parcelable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import app.reflect.CharPermuter
import guard.MethodLookup
import java.lang.reflect.Method
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountInfoModel(
    @SerializedName("Account_Number")
    val accountNumber: String? = "",
    @SerializedName("Relationship_Id")
    val relationshipId: String? = "",
    @SerializedName("Account_Title")
    val accountTitle: String? = "",
    @SerializedName("Branch_Code")
    val branchCode: String? = "",
    @SerializedName("account_type_desc")
    val accountTypeDec: String? = "",
    @SerializedName("m3_balance")
    val m3Balance: String? = "",
    @SerializedName("IsAccountLinked")
    val isAccountLinked: String? = "",
) : Parcelable {
    /**
     * Declared in the body rather than the constructor, so the generated equals, hashCode and copy
     * ignore it and Parcelize does not write it; after unparceling it is back to false.
     */
    var isPrimaryAccount: Boolean = false

    /**
     * Null fields are appended as the text "null", since StringBuilder.append does that for a null
     * String.
     */
    override fun toString(): String {
        // Each seed comes from a platform call on zero or a fixed char, and intern() makes equal
        // separator strings share one instance.
        return StringBuilder(decode(-TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern())
            .append(accountNumber)
            .append(decode(1 - Color.blue(0), charArrayOf()).intern())
            .append(relationshipId)
            .append(decode(49 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern())
            .append(accountTitle)
            .append(decode(1 - Color.red(0), charArrayOf()).intern())
            .append(branchCode)
            .append(decode(View.MeasureSpec.getSize(0) + 1, charArrayOf()).intern())
            .append(accountTypeDec)
            .append(decode(-ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern())
            .append(m3Balance)
            .append(decode(ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf()).intern())
            .append(isAccountLinked)
            .append(decode(1 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern())
            .toString()
    }

    companion object {
        private const val STRING_KEY = 5489201427113672231L
        private val NAME_BYTES = byteArrayOf()

        // Decodes an encrypted string literal; the first four chars of the buffer are a header.
        private fun decode(seed: Int, chars: CharArray): String {
            val state = CharPermuter()
            // The permute key is STRING_KEY xored with a fixed 64-bit constant, so STRING_KEY
            // itself is not what CharPermuter receives.
            val buffer = CharPermuter.permute(STRING_KEY xor 0xda446ec43d8e9a58UL.toLong(), chars, seed)
            // Starting at 4 leaves the header chars unchanged; they serve as xor partners through
            // index % 4 and are dropped on return.
            state.index = 4
            while (state.index < buffer.size) {
                // offset counts from the first payload char, so the char at index 4 gets offset 0.
                state.offset = state.index - 4
                // target is captured before the helpers run because the step call moves
                // state.index.
                val target = state.index
                // Each payload char is xored with the header char at its position modulo 4, so
                // indexes 4, 8 and 12 all pair with buffer[0].
                val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = STRING_KEY
                try {
                    // find is tried first; resolve runs only when find yields null.
                    var charMethod = MethodLookup.find(-212998403)
                    if (charMethod == null) {
                        charMethod = MethodLookup.resolve(
                            106 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 6,
                            (53785 - Color.alpha(0)).toChar(),
                            1294041955,
                            false,
                            buildName(0.toByte(), 0.toShort(), 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                        )
                    }
                    // The helper takes the mixed value, the offset and STRING_KEY as three longs
                    // and returns the final char for this slot.
                    buffer[target] = (charMethod as Method).invoke(null, mixed, offset, key) as Char

                    // The resolved helper advances state.index.
                    var stepMethod = MethodLookup.find(1863778244)
                    if (stepMethod == null) {
                        stepMethod = MethodLookup.resolve(
                            60 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                            (43249 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException; rethrowing the
                    // cause raises the helper's own exception instead of the wrapper.
                    throw e.cause ?: e
                }
            }
            // Chars from index 4 to the end form the result, so a four-char buffer gives an empty
            // string.
            return String(buffer, 4, buffer.size - 4)
        }

        // Builds the name of a reflectively resolved method from NAME_BYTES.
        private fun buildName(length: Byte, start: Short, offset: Int): String {
            var position = 3 - offset * 3
            val count = length * 4
            var value = 67 - start * 4
            val source = NAME_BYTES
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            // Each pass writes the running value as the next byte, then adds the NAME_BYTES entry
            // at position, so every later byte is the previous one plus a stored delta.
            while (true) {
                position++
                result[index] = value.toByte()
                // The loop stops right after writing index -count, which fills the 1 - count slots
                // of result.
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned code.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += source[position]
            }
        }
    }
}
