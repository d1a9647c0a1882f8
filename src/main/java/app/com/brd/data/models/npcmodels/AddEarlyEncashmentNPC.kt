/*
 * A Gson-mapped response model with three nullable fields, whose toString builds its text by
 * putting four decoded pieces between the field values. Each piece comes from decryptBlock. That
 * method first passes every entry of the shared companion keyTable through a method found by
 * reflection. It then runs each pair of data ints through sixteen keyed rounds, with further
 * reflective calls along the way, and writes the chars into a one-element array. decodeName builds
 * the name strings used for those method lookups from encodedBytes. initKeys sets the key table
 * once, when the companion is first initialized.
 */
package app.com.brd.data.models.npcmodels

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntArrayUtils
import app.reflect.MethodLookup
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Gson fills each property from the JSON key given in its SerializedName annotation, so the Kotlin
 * names may differ from the wire names.
 */
data class AddEarlyEncashmentNPC (

    @SerializedName("Response")
    val response: String?,

    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,

    @SerializedName("CRN")
    val crn: String?

)
{
    /**
     * Reads the three properties into locals and puts a decoded piece before each one, with a last
     * piece at the end; StringBuilder writes a null property as the text null.
     */
    override fun toString(): String
    {
        val response = this.response
        val strReturnMessage = this.strReturnMessage
        val crn = this.crn
        // decryptBlock returns nothing, so each piece comes back through a one-element array as
        // out[0]; it is cast to String and interned before it is appended.
        val first = arrayOfNulls<Any>(1)
        decryptBlock(30 - TextUtils.lastIndexOf("", '0', 0), intArrayOf(), first)
        val builder = StringBuilder((first[0] as String).intern()).append(response)
        val cpuTime = android.os.Process.getElapsedCpuTime()
        val second = arrayOfNulls<Any>(1)
        // The length is 20 minus the sign of the process CPU time: 19 when the time is positive
        // and 20 when it is zero.
        decryptBlock(20 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1), intArrayOf(), second)
        builder.append((second[0] as String).intern()).append(strReturnMessage)
        val third = arrayOfNulls<Any>(1)
        // A thread priority lies in the range -20 to 19, so adding 20 gives 0 to 39, and shifting
        // that right by 6 gives 0; the length is therefore 6.
        decryptBlock((android.os.Process.getThreadPriority(0) + 20 shr 6) + 6, intArrayOf(), third)
        builder.append((third[0] as String).intern()).append(crn)
        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
        val fourth = arrayOfNulls<Any>(1)
        // This is the only piece that passes data; its two ints form one block, which decodes to
        // four chars.
        decryptBlock(
            -(if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
            intArrayOf(1369172769, 705741100),
            fourth
        )
        return builder.append((fourth[0] as String).intern()).toString()
    }

    companion object {
        /**
         * initKeys sets this field once, during companion initialization; decryptBlock only reads
         * it.
         */
        private var keyTable: IntArray? = null
        /**
         * The source bytes for decodeName, which reads forward from an index derived from its
         * offset argument.
         */
        private val encodedBytes: ByteArray? = ByteArray(0)
        private const val byteLimit = 150

        /**
         * Runs before any decryptBlock call, so keyTable is already set when toString first
         * decodes.
         */
        init {
            initKeys()
        }

        private fun initKeys() {
            keyTable = IntArray(0)
        }

        // Decodes an encrypted string constant: every two ints of data form one block that runs
        // through 16 rounds keyed by the reflectively transformed key table.
        private fun decryptBlock(length: Int, data: IntArray, out: Array<Any?>) {
            val state = IntArrayUtils()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // Both passes map each key through the method cached under -642622809, resolving it on
            // a cache miss. The first pass's result only supplies the count of round keys.
            var firstKeys = keyTable
            if (firstKeys != null) {
                val transformed = IntArray(firstKeys.size)
                for (index in firstKeys.indices) {
                    val value = try {
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            val scale = TypedValue.complexToFloat(0)
                            method = MethodLookup.resolve(
                                511 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 3,
                                (View.combineMeasuredStates(0, 0) + 37198).toChar(),
                                1742618425,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, firstKeys[index]) as Int
                    } catch (e: Throwable) {
                        // A reflective invoke wraps any thrown exception, so the underlying cause
                        // is rethrown when there is one.
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                firstKeys = transformed
            }
            val size = firstKeys!!.size
            val roundKeys = IntArray(size)
            var secondKeys = keyTable
            if (secondKeys != null) {
                val transformed = IntArray(secondKeys.size)
                var index = 0
                while (index < secondKeys.size) {
                    val value = try {
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                511 - View.combineMeasuredStates(0, 0),
                                3 - ExpandableListView.getPackedPositionGroup(0L),
                                (37197 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                1742618425,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, secondKeys[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                    index++
                }
                secondKeys = transformed
            }
            // The transformed keys from the second pass become roundKeys, which permuteKeys then
            // reorders in place.
            System.arraycopy(secondKeys, 0, roundKeys, 0, size)
            state.blockIndex = 0
            while (state.blockIndex < data.size) {
                // Each int is split into its high and low 16-bit halves as chars and then
                // recombined; for example, 0x00010002 gives chars 1 and 2, and (1 shl 16) + 2
                // rebuilds 0x00010002.
                block[0] = (data[state.blockIndex] shr 16).toChar()
                block[1] = data[state.blockIndex].toChar()
                block[2] = (data[state.blockIndex + 1] shr 16).toChar()
                block[3] = data[state.blockIndex + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // roundKeys is permuted once before and once after each block's rounds, so each
                // later block starts from the order the previous block left.
                IntArrayUtils.permuteKeys(roundKeys)
                // Each round XORs left with that round's key and mixes the result. It passes the
                // mixed value to a reflectively invoked function that also receives state, then
                // moves right into left and the function's result into right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = IntArrayUtils.mix(state.left)
                    val result = try {
                        var method = MethodLookup.getCached(1115630962)
                        if (method == null) {
                            val distance = PointF.length(0.0f, 0.0f)
                            method = MethodLookup.resolve(
                                Color.red(0) + 535,
                                (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 3,
                                Color.red(0).toChar(),
                                -65845012,
                                false,
                                decodeName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // Swaps the halves back after the final round and XORs them with keys 16 and 17,
                // so roundKeys must hold at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // The halves are split into four chars again and stored at blockIndex * 2 onward,
                // because each data int gives two chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.permuteKeys(roundKeys)
                chars[state.blockIndex * 2] = block[0]
                chars[state.blockIndex * 2 + 1] = block[1]
                chars[state.blockIndex * 2 + 2] = block[2]
                chars[state.blockIndex * 2 + 3] = block[3]
                // No other statement in this loop changes state.blockIndex, so stepping through
                // data depends on this call, which receives state.
                try {
                    var method = MethodLookup.getCached(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            Color.green(0) + 24,
                            6 - Color.argb(0, 0, 0, 0),
                            (10249 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result keeps only the first length chars, so length must not exceed twice
            // data.size.
            out[0] = String(chars, 0, length)
        }

        /**
         * Builds a string byte by byte. The first byte is seed + 100, or that value subtracted
         * from the start index when encodedBytes is null. Each following byte subtracts the next
         * source byte, and the bytes are read as ISO-8859-1.
         */
        private fun decodeName(offset: Int, size: Int, seed: Short): String {
            var index = 3 - offset * 3
            var value = seed + 100
            val doubled = size * 2
            val source = encodedBytes
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (source == null) {
                value = index + -value
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                // The loop ends when position equals -2 * size, so the result holds 1 - 2 * size
                // bytes.
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += -source!![index]
                position = next
            }
        }

    }

}
