/*
 * Builds the navigation action from the NPC account screen to the NPC type screen, with one
 * NpcDataFlow value as its argument. The public factory wraps the value in a private NavDirections
 * implementation. That implementation writes the value into a fresh Bundle under a key that
 * decodeString produces at runtime from int blocks. decodeString resolves helper methods by
 * reflection through MethodLookup and runs a 16-round Feistel scheme over pairs of ints. Most
 * members also step two counters, stateA and stateB, kept in the companion object, so every
 * instance shares them without any synchronization.
 */
package app.com.brd.ui.account.npc.account

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import com.veldarex.tempbase.tempdata.models.npc.NpcDataFlow
import app.reflect.IntArrayUtils
import decoder.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

class NpcAccountFragmentDirections private constructor() {
    /**
     * Holds exactly one NpcDataFlow; equality, hashing, copy and destructuring all work from that
     * single value.
     */
    private class ActionNpcAccountFragmentToNpcTypeFragment(private val data: NpcDataFlow) : NavDirections {

        /**
         * Returns the constructor value unchanged, but first advances the shared counters, each
         * reduced modulo 128.
         */
        val npcData: NpcDataFlow
            get() {
                val sum = stateA + 101
                stateB = sum % 128
                val result = data
                val next = stateB + 113
                stateA = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }

        /**
         * The backing field stores the action's resource id, and the getter returns it while also
         * updating stateA.
         */
        override val actionId: Int = R.id.action_npcAccountFragment_to_npcTypeFragment
            get() {
                val temporary = stateB
                val distance = temporary + 13
                stateA = distance % 128
                if (distance % 2 != 0) {
                    throw NullPointerException()
                }
                val offset = field
                val next = temporary + 25
                stateA = next % 128
                return offset
            }

        /**
         * Builds a new Bundle on every read. The Parcelable check runs before the Serializable
         * check, so a type implementing both is stored as Parcelable. A type implementing neither
         * ends in UnsupportedOperationException.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The check is made against the declared class at runtime, not against the
                // instance, so the result is the same for every NpcDataFlow passed in.
                if (Parcelable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
                    val id = data
                    val offset = android.os.Process.getGidForName("") + 8
                    val id2 = intArrayOf()
                    val value = arrayOfNulls<Any>(1)
                    // decodeString returns its text by writing it into value[0], so the key is
                    // read back from that slot and cast to String.
                    decodeString(offset, id2, value)
                    // intern() yields the canonical String instance, and the receiving screen must
                    // read the argument under this same key.
                    bundle.putParcelable((value[0] as String).intern(), id as Parcelable)
                    val v = stateB + 23
                    stateA = v % 128
                    return bundle
                }
                if (Serializable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
                    val id = data
                    val level = AudioTrack.getMaxVolume()
                    // The float is reduced to its sign, so base becomes 5, 6 or 7 for a negative,
                    // zero or positive level.
                    val result = if (level > 0.0f) 1 else if (level == 0.0f) 0 else -1
                    val base = result + 6
                    val id5 = intArrayOf()
                    val item3 = arrayOfNulls<Any>(1)
                    decodeString(base, id5, item3)
                    bundle.putSerializable((item3[0] as String).intern(), id as Serializable)
                    val sum = stateB + 59
                    stateA = sum % 128
                    return bundle
                }
                val item5 = NpcDataFlow::class.java.name
                val item6 = StringBuilder().append(item5)
                val indent = View.MeasureSpec.getMode(0) + 62
                val indices = intArrayOf()
                val chars = arrayOfNulls<Any>(1)
                decodeString(indent, indices, chars)
                // The message is the fully qualified class name followed by the decoded text.
                throw UnsupportedOperationException(item6.append((chars[0] as String).intern()).toString())
            }

        /**
         * Produces a decoded prefix, then the data's own toString, then a decoded suffix. The
         * suffix comes from a single pair of ints, which decodes to four chars, of which only
         * suffixLength are kept.
         */
        override fun toString(): String {
            val current = data
            val offset = 50 - TextUtils.getOffsetAfter("", 0)
            val first = arrayOfNulls<Any>(1)
            decodeString(offset, intArrayOf(), first)
            val prefix = (first[0] as String).intern()
            val builder = StringBuilder(prefix).append(current)
            val suffixLength = 1 - Color.green(0)
            val second = arrayOfNulls<Any>(1)
            decodeString(suffixLength, intArrayOf(-2863680, -330380098), second)
            val text = builder.append((second[0] as String).intern()).toString()
            val next = stateA + 105
            stateB = next % 128
            return text
        }

        /**
         * Delegates to data.hashCode(), so the result agrees with equals, which compares only
         * data.
         */
        override fun hashCode(): Int {
            val sum = stateB + 77
            stateA = sum % 128
            val hashCode = data.hashCode()
            val next = stateA + 75
            stateB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return hashCode
        }

        /**
         * Checks identity first, then the type, then the wrapped values with NpcDataFlow's equals.
         * Two actions wrapping equal data are therefore equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionNpcAccountFragmentToNpcTypeFragment) {
                val current = stateB
                stateA = (current + 37) % 128
                stateA = (current + 101) % 128
                return false
            }
            if (data != other.data) {
                return false
            }
            return true
        }

        /**
         * Returns a new instance and leaves this one untouched; without an argument it reuses the
         * current data.
         */
        fun copy(npcData: NpcDataFlow = this.data): ActionNpcAccountFragmentToNpcTypeFragment {
            val fragment = ActionNpcAccountFragmentToNpcTypeFragment(npcData)
            val next = stateA + 45
            stateB = next % 128
            return fragment
        }

        /**
         * Lets callers destructure an action into its NpcDataFlow, for example val (d) = action.
         */
        operator fun component1(): NpcDataFlow {
            val sum = stateA + 113
            stateB = sum % 128
            val result = data
            val next = stateB + 1
            stateA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * These fields are static state shared by every instance and by both decode helpers. The
         * counters stay within 0..127 because each update takes the value modulo 128.
         */
        companion object {
            /**
             * Each entry passes through a reflected method before decodeString uses it as
             * round-key material. The array itself is never reassigned.
             */
            private var keySchedule: IntArray? = intArrayOf()
            private var sequenceIndexA = 0
            private var sequenceIndexB = 1
            private var stateA = 0
            private var stateB = 1
            private val encodedBytes = byteArrayOf()
            private val encodedSize = 85

            // Builds a string from the embedded byte table by accumulating negated deltas.
            private fun decodeText(
                baseOffset: Short,
                count: Short,
                position: Byte
            ): String {
                // The output length comes from count, so a count of -1 gives 1 + 4 = 5 bytes.
                val size = 1 - count * 4
                val bytes: ByteArray? = encodedBytes
                // The reading position into the table begins at twice position plus four, so
                // position 0 starts reading at index 4.
                var offset = position * 2 + 4
                // The first output byte is baseOffset + 100 itself. Each later byte is the
                // previous one minus the next table byte, truncated to 8 bits.
                var accumulated = baseOffset + 100
                val result = ByteArray(size)
                var current: Int
                if (bytes == null) {
                    accumulated = offset + -accumulated
                    offset++
                    current = 0
                } else {
                    current = 0
                }
                // The byte is stored before the exit test, so exactly size bytes are written and
                // size - 1 table bytes are read.
                while (true) {
                    val index = current + 1
                    result[current] = accumulated.toByte()
                    if (index == size) {
                        break
                    }
                    accumulated += -bytes!![offset]
                    offset++
                    current = index
                }
                var hex = ""
                // Each byte is masked to 0..255 and becomes one char, so there is one char per
                // byte with no charset decoding.
                val list = result.map { it.toInt() and 0xFF }
                var i = 0
                while (i < list.size) {
                    val item = list[i].toChar().toString()
                    hex += item
                    i++
                }
                return hex
            }

            // Decrypts the given 32-bit blocks with a 16-round Feistel scheme and stores the first
            // `length` characters in values[0].
            private fun decodeString(length: Int, encoded: IntArray, values: Array<Any?>) {
                val builder = IntArrayUtils()
                val chars = CharArray(4)
                val output = CharArray(encoded.size * 2)
                // This first pass transforms keySchedule only to learn its length (item7). The
                // round keys themselves come from the second pass below.
                var schedule = keySchedule
                if (schedule != null) {
                    val count = schedule.size
                    val transformed = IntArray(count)
                    for (counter in 0 until count) {
                        val element = schedule[counter]
                        val item = try {
                            // The resolved Method is cached by id in MethodLookup, so resolve runs
                            // only while getCached still returns null.
                            var method = MethodLookup.getCached(-642622809)
                            if (method == null) {
                                val expanded = 511 - View.resolveSize(0, 0)
                                val index = 3 - TextUtils.getOffsetAfter("", 0)
                                val value = (37197 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                val indexName = (encodedBytes[3] - 1).toByte()
                                method = MethodLookup.resolve(
                                    expanded, index, value, 1742618425, false,
                                    decodeText(indexName.toShort(), indexName.toShort(), indexName),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, element) as Int
                        } catch (exception: Throwable) {
                            // Reflection wraps failures in InvocationTargetException, so
                            // rethrowing the cause surfaces the callee's own exception.
                            throw exception.cause ?: exception
                        }
                        transformed[counter] = item
                    }
                    schedule = transformed
                }
                val item7 = schedule!!.size
                val source2 = IntArray(item7)
                // A second, independent transformation of keySchedule fills source2; it also steps
                // sequenceIndexA and sequenceIndexB modulo 128.
                var values2 = keySchedule
                if (values2 != null) {
                    val item3 = sequenceIndexB + 77
                    sequenceIndexA = item3 % 128
                    val length2 = values2.size
                    val index2 = IntArray(length2)
                    for (counter in 0 until length2) {
                        val item4 = sequenceIndexA + 67
                        sequenceIndexB = item4 % 128
                        val element = values2[counter]
                        val field = try {
                            var method = MethodLookup.getCached(-642622809)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val expanded = 512 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                val index = 2 - ImageFormat.getBitsPerPixel(0)
                                val value = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 37198).toChar()
                                val indexName = (encodedBytes[3] - 1).toByte()
                                method = MethodLookup.resolve(
                                    expanded, index, value, 1742618425, false,
                                    decodeText(indexName.toShort(), indexName.toShort(), indexName),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, element) as Int
                        } catch (exception: Throwable) {
                            throw exception.cause ?: exception
                        }
                        index2[counter] = field
                    }
                    values2 = index2
                }
                // Exactly item7 ints are copied, so values2 must be at least as long as the first
                // pass's schedule.
                System.arraycopy(values2!!, 0, source2, 0, item7)
                builder.index = 0
                // Each block takes two ints as 32-bit left and right halves. The loop relies on
                // builder.index changing, and this body never changes it directly.
                while (builder.index < encoded.size) {
                    // Splitting each int into high and low 16-bit chars and joining them again
                    // leaves left equal to encoded[index] and right equal to encoded[index + 1].
                    chars[0] = (encoded[builder.index] shr 16).toChar()
                    chars[1] = encoded[builder.index].toChar()
                    chars[2] = (encoded[builder.index + 1] shr 16).toChar()
                    chars[3] = encoded[builder.index + 1].toChar()
                    builder.left = (chars[0].code shl 16) + chars[1].code
                    builder.right = (chars[2].code shl 16) + chars[3].code
                    // The key material in source2 is processed once before and once after every
                    // block, so it changes from one block to the next.
                    IntArrayUtils.expandKey(source2)
                    // Each round XORs left with subkey count2 and runs it through mix. A reflected
                    // call then combines that with the builder state to give the new right half,
                    // while the old right becomes the new left.
                    for (count2 in 0 until 16) {
                        builder.left = builder.left xor source2[count2]
                        val item14 = IntArrayUtils.mix(builder.left)
                        val result = try {
                            var method = MethodLookup.getCached(1115630962)
                            if (method == null) {
                                val expanded = Color.red(0) + 535
                                val index = 3 - (ViewConfiguration.getTapTimeout() shr 16)
                                val value = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                                val base = encodedBytes[3]
                                val indexName = (base - 1).toByte()
                                method = MethodLookup.resolve(
                                    expanded, index, value, -65845012, false,
                                    decodeText(base.toShort(), indexName.toShort(), indexName),
                                    arrayOf(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, builder, item14, builder, builder) as Int
                        } catch (exception: Throwable) {
                            throw exception.cause ?: exception
                        }
                        builder.left = builder.right
                        builder.right = result
                    }
                    // Swapping back cancels the last round's exchange. Subkeys 16 and 17 are XORed
                    // in afterwards, which needs at least 18 entries in source2.
                    val item16 = builder.left
                    builder.left = builder.right
                    builder.right = item16
                    builder.right = builder.right xor source2[16]
                    builder.left = builder.left xor source2[17]
                    // Unsigned shifts split each 32-bit half into two 16-bit chars, high half
                    // first.
                    chars[0] = (builder.left ushr 16).toChar()
                    chars[1] = builder.left.toChar()
                    chars[2] = (builder.right ushr 16).toChar()
                    chars[3] = builder.right.toChar()
                    IntArrayUtils.expandKey(source2)
                    // Each block writes four chars starting at index * 2, which stays inside
                    // output, sized encoded.size * 2, only while index advances by two per block.
                    output[builder.index * 2] = chars[0]
                    output[builder.index * 2 + 1] = chars[1]
                    output[builder.index * 2 + 2] = chars[2]
                    output[builder.index * 2 + 3] = chars[3]
                    // A reflected call runs after each block with builder passed twice, and it is
                    // resolved and cached the same way as the earlier lookups.
                    try {
                        var method = MethodLookup.getCached(-286704317)
                        if (method == null) {
                            val expanded = TextUtils.getOffsetBefore("", 0) + 24
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = MethodLookup.resolve(
                                expanded,
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 5,
                                (10249 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                1350916317, false, "",
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, builder, builder)
                    } catch (exception: Throwable) {
                        throw exception.cause ?: exception
                    }
                }
                // Only the first length chars are kept, so length must not exceed encoded.size *
                // 2.
                values[0] = String(output, 0, length)
            }
        }
    }

    companion object {

        /**
         * Returns the private implementation typed as NavDirections, so callers see only actionId
         * and arguments.
         */
        fun actionNpcAccountFragmentToNpcTypeFragment(npcData: NpcDataFlow): NavDirections {
            return ActionNpcAccountFragmentToNpcTypeFragment(npcData)
        }
    }
}
