/*
 * Holds nullable string fields that Gson fills from JSON, and prints them in toString between
 * label strings built at run time. Each label comes from decrypt, which runs each character
 * through a helper obtained by reflection and masks the results. It then turns those results back
 * into characters. A shared state object carries the key and the loop index between those helper
 * calls.
 */
package app.com.brd.data.models.signup

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.PairHolder
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Gson matches each property to the JSON key named in its SerializedName annotation, not to the
 * Kotlin property name.
 */
data class AccountInquiryQuestionsList(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("PlacesOfBirth")
    val placesOfBirth: String?,
    @SerializedName("MotherMaidenNames")
    val motherMaidenNames: String?,
    @SerializedName("nrrId")
    val nrrId: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?
) {
    override fun toString(): String {
        // The sign of this packed position, as -1, 0 or 1, is subtracted from the key of the last
        // label.
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // Each field goes through toString, so a null field prints as the text null instead of
        // failing. With an empty array, both loops in decrypt are skipped and it returns an empty
        // string.
        return decrypt(
            AndroidCharacter.getMirror('0').code + 47383,
            charArrayOf()
        ).intern() + response.toString() + decrypt(
            (ViewConfiguration.getScrollBarSize() shr 8) + 29959,
            charArrayOf()
        ).intern() + placesOfBirth.toString() + decrypt(
            10289 - Color.red(0),
            charArrayOf()
        ).intern() + motherMaidenNames.toString() + decrypt(
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 58099,
            charArrayOf()
        ).intern() + nrrId.toString() + decrypt(
            ExpandableListView.getPackedPositionGroup(0L) + 50287,
            charArrayOf()
        ).intern() + strReturnMessage.toString() + decrypt(
            37188 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
            charArrayOf('\u420a')
        ).intern()
    }

    private companion object {
        /**
         * Mutable companion state shared by every instance. decrypt XORs it with a fixed constant
         * to get the mask for each computed value.
         */
        private var textIndex = -7358630273102784828L

        // Decodes an obfuscated string; each character is transformed by a reflectively resolved helper
        // that also advances the shared index held in the state object.
        private fun decrypt(key: Int, chars: CharArray): String {
            // Both helpers receive this one object, and both loops test its index field rather
            // than a local counter.
            val state = PairHolder()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // The loop ends only if the second helper moves state.index forward, since nothing
            // else in the body changes it. position saves the index first, so the value lands in
            // the slot of the character just read.
            while (state.index < chars.size) {
                val position = state.index
                val ch = chars[state.index]
                val value = try {
                    var method = MethodLookup.cached(-80743950)
                    if (method == null) {
                        method = MethodLookup.create(
                            36 - View.getDefaultSize(0, 0),
                            AndroidCharacter.getMirror('0').code - 42,
                            (TextUtils.indexOf("", '0', 0) + 36911).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, ch.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the helper throws in InvocationTargetException,
                    // so the cause is rethrown to surface the helper's own exception.
                    throw e.cause ?: e
                }
                values[position] = value xor (textIndex xor 0x2513b1a0286094e7L)
                try {
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.create(
                            30 - View.MeasureSpec.getSize(0),
                            6 - View.getDefaultSize(0, 0),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the index and steps with the same helper as the first pass.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt followed by toChar keeps only the low 16 bits, so a value of 65601
                // (0x10041) becomes 'A' (0x41).
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.create(
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 30,
                            6 - View.combineMeasuredStates(0, 0),
                            (-1 - TextUtils.indexOf("", '0')).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }
    }
}
