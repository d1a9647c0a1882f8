/*
 * Drives a screen header's heading and optional subheading, shrinking their font sizes when the
 * keyboard opens and growing them back when it closes. init sets the texts and hides the
 * subheading when none is given. onKeyboardOpen swaps part of the heading using two strings built
 * at runtime by the private decodeString helper, and onKeyboardClose puts the original heading
 * back. decodeString maps each stored char through methods found by MethodLookup, then may apply a
 * per-flag chained mapping, a rotation, a reversal and a shift, in that order. buildMethodName
 * supplies the names used in those lookups.
 */
package app.com.brd.ui.smartaccount.components

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.databinding.LayoutHeaderComponentBinding
import app.com.brd.utils.extensions.animateFontFontSize
import com.veldarex.shared.extensions.animatedTextVisibility
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.extensions.visibility
import java.lang.reflect.Method
import app.reflect.IntHolder2
import reflect.MethodLookup

class HeaderComponent(
    private val binding: LayoutHeaderComponentBinding,
    private val heading: String,
    private val subHeading: String? = null,
    private val showSubHeading: Boolean = true
) {

    /**
     * Open animates the heading from 38 down to 20 and the subheading from 20 down to 12, and
     * close runs the reverse ranges.
     */
    private val minHeadingTextSize = 20
    private val maxHeadingTextSize = 38
    private val minSubHeadingTextSize = 12
    private val maxSubHeadingTextSize = 20

    init {
        binding.tvHeading.text = heading

        // With no subheading the view is hidden, and showSubHeading and hideSubHeading then do
        // nothing, because both check subHeading.
        if (subHeading == null) {
            binding.tvSubHeading.visibility(false)
        } else {
            binding.tvSubHeading.text = subHeading
        }
    }

    fun onKeyboardOpen() {
        binding.apply {
            tvHeading.apply {
                // Each decode call writes its result into slot 0 of a one-element array, and the
                // casts below assume that slot then holds a String. Both calls pass the same
                // arguments.
                val target = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), byteArrayOf(0), true, target)
                val replacement = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), byteArrayOf(0), true, replacement)
                // Only exact-case matches are replaced, and intern() yields the pooled instance
                // without changing the characters compared.
                text = heading.replace(
                    oldValue = (target[0] as String).intern(),
                    newValue = (replacement[0] as String).intern(),
                    ignoreCase = false
                )

                animateFontFontSize(maxHeadingTextSize, minHeadingTextSize)
            }

            // The subheading's visibility follows showSubHeading, and its size animates only when
            // it is shown.
            tvSubHeading.visibility(showSubHeading)
            if (showSubHeading) {
                tvSubHeading
                    .animateFontFontSize(maxSubHeadingTextSize, minSubHeadingTextSize)
            }
        }
    }

    fun onKeyboardClose() {
        binding.apply {
            tvHeading.apply {
                text = heading
                animateFontFontSize(minHeadingTextSize, maxHeadingTextSize)
            }

            // visible() shows the subheading whatever showSubHeading is set to, while the size
            // animation still runs only when showSubHeading is true.
            tvSubHeading.visible()
            if (showSubHeading) {
                tvSubHeading.animateFontFontSize(minSubHeadingTextSize, maxSubHeadingTextSize)
            }
        }
    }

    fun showSubHeading() {
        // This checks subHeading rather than showSubHeading, so a header built with a subheading
        // and showSubHeading false can still fade it in here.
        if (subHeading != null) {
            binding.tvSubHeading.animatedTextVisibility(true)
        }
    }

    fun hideSubHeading() {
        if (subHeading != null) {
            binding.tvSubHeading.animatedTextVisibility(false)
        }
    }

    private companion object {
        /**
         * decodeString maps these chars one by one, and buildMethodName reads nameBytes.
         */
        private val encodedChars = charArrayOf('\u6bbb', '\u6bae')
        private val nameBytes = byteArrayOf()

        /** Decodes an obfuscated string from [encodedChars] and stores it in out[0]. */
        private fun decodeString(params: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            val holder = IntHolder2()
            // params must hold at least four entries: start of the slice, its length, the amount
            // subtracted from each char, and the left-rotation count.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            val source = CharArray(encodedChars.size)
            for (index in encodedChars.indices) {
                source[index] = try {
                    // A Method is taken from the cache by id first and resolved only on a miss,
                    // with resolve arguments computed from system calls at that moment.
                    var method = MethodLookup.cached(848394456)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val sign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                        val nameSeed: Byte = 2
                        val nameOffset = (nameSeed - 2).toByte()
                        method = MethodLookup.resolve(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 78,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                            (10756 - sign).toChar(),
                            -1929568954,
                            false,
                            buildMethodName(nameSeed.toShort(), nameOffset.toInt(), nameOffset.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encodedChars[index].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the underlying exception itself.
                    throw e.cause ?: e
                }
            }

            var chars = CharArray(length)
            // This keeps the slice [start, start + length) of the mapped chars, and start + length
            // must not exceed encodedChars.size or arraycopy throws.
            System.arraycopy(source, start, chars, 0, length)

            if (flags != null) {
                val decoded = CharArray(length)
                holder.value = 0
                var previous = '\u0000'
                while (holder.value < length) {
                    val position = holder.value
                    val current = chars[holder.value]
                    if (flags[holder.value] == 1.toByte()) {
                        decoded[position] = try {
                            var method = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val cpuTime = Process.getElapsedCpuTime()
                                val nameSeed: Byte = 0
                                method = MethodLookup.resolve(
                                    ExpandableListView.getPackedPositionType(0L) + 484,
                                    (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 5,
                                    (33512 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                    1810480782,
                                    false,
                                    buildMethodName(nameSeed.toShort(), nameSeed.toInt(), nameSeed.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            var method = MethodLookup.cached(2099920266)
                            if (method == null) {
                                val uptime = SystemClock.uptimeMillis()
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                method = MethodLookup.resolve(
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 72,
                                    (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 5,
                                    (18002 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous is read before the holder advances, so the next iteration receives
                    // this position's decoded char.
                    previous = decoded[holder.value]
                    // Advances the holder's position
                    try {
                        var method = MethodLookup.cached(541561906)
                        if (method == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            val nameSeed: Byte = 1
                            val nameOffset = (nameSeed - 1).toByte()
                            method = MethodLookup.resolve(
                                461 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (54379 - Color.alpha(0)).toChar(),
                                -1641287252,
                                false,
                                buildMethodName(nameSeed.toShort(), nameOffset.toInt(), nameOffset.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }

            // This rotates left by rotation, which must not exceed length. For example, length 5
            // and rotation 2 give split 3: copy[0..1] goes to chars[3..4] and copy[2..4] to
            // chars[0..2], so abcde becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // The reversal writes into a fresh array, so abc becomes cba without overwriting chars
            // still to be read.
            if (reverse) {
                val reversed = CharArray(length)
                holder.value = 0
                while (holder.value < length) {
                    reversed[holder.value] = chars[length - holder.value - 1]
                    holder.value = holder.value + 1
                }
                chars = reversed
            }

            // params[2] is the same value as shift and is subtracted from every char code, so a
            // shift of 3 turns 'd' (100) into 'a' (97). A shift of zero or less leaves the chars
            // unchanged.
            if (shift > 0) {
                holder.value = 0
                while (holder.value < length) {
                    chars[holder.value] = (chars[holder.value].code - params[2]).toChar()
                    holder.value = holder.value + 1
                }
            }

            // The result goes back through out[0] rather than a return value.
            out[0] = String(chars)
        }

        /** Builds the name of a reflectively resolved method from [nameBytes]. */
        private fun buildMethodName(seed: Short, sizeSeed: Int, indexSeed: Int): String {
            // size is 1 - sizeSeed * 3, so a sizeSeed of 0 gives a one-element array, and the loop
            // returns after its first store without reading nameBytes. Longer names start from
            // seed * 2 + 102, and each later byte subtracts nameBytes[index] from the running
            // value, with index starting one past 3 - indexSeed * 3.
            var index = 3 - indexSeed * 3
            val source = nameBytes
            var value = seed * 2 + 102
            val size = 1 - sizeSeed * 3
            val result = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                index++
                result[position] = value.toByte()
                if (next == size) {
                    // Masking with 0xFF maps negative bytes to char codes 128–255 instead of
                    // sign-extended values.
                    return String(CharArray(size) { (result[it].toInt() and 0xFF).toChar() })
                }
                value += -source[index]
                position = next
            }
        }
    }
}
