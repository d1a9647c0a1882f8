/*
 * Holds the step that turns the voice command sheet into its recording state once a press has
 * lasted the sheet's long-press threshold, plus companion helpers that build strings from encoded
 * characters. The helpers pass each character through methods fetched from MethodCache and then
 * apply rotation, reversal and a subtracted shift, sharing the cursor counters across calls. The
 * run step and the helpers keep separate counters in the same companion, which all instances
 * share.
 */
package app.com.brd.ui.account.dashboard.voicerecong

import android.graphics.Color
import android.os.Build
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import app.com.brd.R
import app.com.brd.databinding.VoiceCommandBottomSheetBinding

import coil.load

import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visible

import java.lang.reflect.Method

import kotlinx.coroutines.delay

import app.reflect.IntHolder2
import support.MethodCache

class VoiceCommandBottomSheetOnViewCreatedAction(
  private val sheet: VoiceCommandBottomSheet,
  private val binding: VoiceCommandBottomSheetBinding
) {
    private companion object {

        private var stateCounterB = 1

        private var nextCursor = 1

        private var cursor: Int = 0

        private const val keySeed = 0x9E

        val keyBytes: ByteArray? = byteArrayOf()

        @JvmField
        var stateCounter = 0

        var encodedChars: CharArray? = charArrayOf()

        /** Decodes a slice of [encodedChars] as described by [keys] and stores the result in out[0]. */
        fun decryptChars(keys: IntArray, flags: ByteArray?,
                                 reverse: Boolean, out: Array<Any?>) {
            // Serves as the loop index; it is a holder object so that the reflected calls below
            // can receive it.
            val intHolder = IntHolder2()
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotate = keys[3]
            // When encodedChars is set, every character is first mapped through a reflected
            // single-argument call before the slice is taken.
            var strChars: CharArray? = Companion.encodedChars

            if (strChars != null) {
                val decrypted = CharArray(strChars.size)
                for (i in decrypted.indices) {
                    val c = strChars[i]
                    decrypted[i] = try {
                        // A cached Method is reused by its id; only when lookup returns null is
                        // resolve asked for it with the computed arguments.
                        var method = MethodCache.lookup(848394456)
                        if (method == null) {
                            val first = (ViewConfiguration.getWindowTouchSlop() shr 8) + 78
                            val second = 54 - AndroidCharacter.getMirror('0').code
                            val mask = (10756 - Color.blue(0)).toChar()
                            method = MethodCache.resolve(first, second, mask, -1929568954, false,
                                    decodeString(0, -1, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (throwable: Throwable) {
                        // Reflection wraps a thrown exception in InvocationTargetException, so the
                        // cause is rethrown to let callers see the original error.
                        throw throwable.cause ?: throwable
                    }
                }
                strChars = decrypted
            }

            var chars = CharArray(length)
            // Takes length characters from offset, so offset + length must not exceed the array
            // size or arraycopy throws.
            System.arraycopy(strChars, offset, chars, 0, length)

            // With flags present, each character goes through one of two reflected calls, chosen
            // by whether its flag byte is 1; both also get the previous output character, so each
            // result depends on the one before it.
            if (flags != null) {
                val step = nextCursor + 91
                cursor = step % 128
                val decrypted = CharArray(length)
                var prev = '\u0000'
                intHolder.value = 0
                // Nothing else in this loop changes intHolder.value, so it advances only through
                // the reflected call that receives intHolder below.
                while (intHolder.value < length) {
                    if (flags[intHolder.value].toInt() == 1) {
                        val i = intHolder.value
                        val current = chars[intHolder.value]
                        decrypted[i] = try {
                            var method = MethodCache.lookup(-712647920)
                            if (method == null) {
                                val first = 483 - TextUtils.indexOf("", '0')
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val second = 7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                val mask = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 33512).toChar()
                                method = MethodCache.resolve(first, second, mask, 1810480782, false,
                                        decodeString(0, -1, 2),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, current.code, prev.code) as Char
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        val nextStep = cursor + 47
                        nextCursor = nextStep % 128
                    } else {
                        val i = intHolder.value
                        val current = chars[intHolder.value]
                        decrypted[i] = try {
                            var method = MethodCache.lookup(2099920266)
                            if (method == null) {
                                method = MethodCache.resolve(72 - (Process.myPid() shr 22), Color.green(0) + 6,
                                        (View.combineMeasuredStates(0, 0) + 18001).toChar(), -1018800108, false, "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, current.code, prev.code) as Char
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                    }
                    // Saved before moving on, because the next character's call takes it as its
                    // second argument.
                    prev = decrypted[intHolder.value]
                    try {
                        var method = MethodCache.lookup(541561906)
                        if (method == null) {
                            val first = Color.blue(0) + 460
                            val second = 5 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val mask = (54379 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                            method = MethodCache.resolve(first, second, mask, -1641287252, false,
                                    decodeString(0, -1, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, intHolder, intHolder)
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }
                chars = decrypted
            }

            // Left-rotates by rotate: with length 5 and rotate 2, ABCDE is copied as AB into the
            // last two slots and CDE into the first three, giving CDEAB.
            if (rotate > 0) {
                val tmp = CharArray(length)
                System.arraycopy(chars, 0, tmp, 0, length)
                System.arraycopy(tmp, 0, chars, length - rotate, rotate)
                System.arraycopy(tmp, rotate, chars, 0, length - rotate)
            }

            // Applied after rotation, so with the example above CDEAB becomes BAEDC.
            if (reverse) {
                val reversed = CharArray(length)
                intHolder.value = 0
                while (intHolder.value < length) {
                    reversed[intHolder.value] = chars[length - intHolder.value - 1]
                    intHolder.value++
                }
                chars = reversed
            }

            // Subtracts keys[2] from every character code, e.g. 'e' (101) with a shift of 4
            // becomes 'a' (97).
            if (shift > 0) {
                intHolder.value = 0
                while (intHolder.value < length) {
                    val step = nextCursor + 93
                    cursor = step % 128
                    val nextIndex: Int
                    // nextCursor starts at 1 and each update keeps it odd, so step is even and the
                    // index moves forward one character at a time.
                    if (step % 2 != 0) {
                        chars[intHolder.value] = (chars[intHolder.value].code - keys[2]).toChar()
                        nextIndex = intHolder.value - 1
                    } else {
                        chars[intHolder.value] = (chars[intHolder.value].code - keys[2]).toChar()
                        nextIndex = intHolder.value + 1
                    }
                    intHolder.value = nextIndex
                }
            }

            // The result goes into out[0] because the method returns nothing and the caller reads
            // it from this array.
            out[0] = String(chars)
        }

        /** Builds a short string from the bytes of [keyBytes]. */
        private fun decodeString(seed: Byte, start: Short, count: Short): String {
            // With seed 0, result holds one byte and last is 0, so the loop returns right after
            // writing the first byte, which comes from count, and keyBytes is not read.
            var index = start + 4
            val key = keyBytes
            var value = 106 - count * 2
            val doubled = seed * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            // Only when keyBytes is null does the starting byte depend on index instead of count
            // alone.
            if (key == null) {
                value = index + -value
            }
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += -key!![index]
            }
        }
    }

    /** Starts recording once the press has lasted [VoiceCommandBottomSheet.longPressThreshold]. */
    suspend fun run() {
        // stateCounter starts at 0 and is set only at the end of this method, always to an even
        // value, so this sum is odd and the division branch is not taken.
        val startStep = stateCounter + 37
        stateCounterB = startStep % 128
        if (startStep % 2 == 0) {
            42 / 0
        }

        // delay is cancellable, so cancelling the coroutine during the wait skips every change
        // below.
        delay(sheet.longPressThreshold)

        val resumeStep = stateCounter + 73
        stateCounterB = resumeStep % 128
        if (resumeStep % 2 == 0) {
            90 / 0
        }

        // Tip rotation stops here and the tip area shows the disclaimer instead, with the title,
        // guide link and long-press hint hidden.
        sheet.recordingStarted = true
        binding.listeningTV.visible()
        binding.tvTipsDetails.text = sheet.getString(R.string.voice_command_disclamir)
        sheet.handler.removeCallbacks(sheet.tipsRunnable)
        binding.tvTipsTitle.gone()
        binding.tvGuideLink.gone()
        binding.longPressTV.gone()
        // The animated mic and glow drawables are loaded only above API level N; on older levels
        // the views keep whatever they already show.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            binding.ivGlowingCircles.load(R.drawable.voice_command_mic_anim)
            binding.ivGlowShadow.load(R.drawable.dashboard_glow_shadow)
        }
        // Runs before actionStart is called, so the glow views are already animating when the
        // callback runs.
        sheet.startSmallBoxAnimation()
        val function = sheet.actionStart
        if (function != null) {
            val beforeStep = stateCounter + 69
            stateCounterB = beforeStep % 128
            function.invoke(sheet)
            val afterStep = stateCounter + 35
            stateCounterB = afterStep % 128
        }

        // stateCounterB is odd here in every path above, so endStep is even, the exception is not
        // thrown and stateCounter stays even for the next call.
        val endStep = stateCounterB + 115
        stateCounter = endStep % 128
        if (endStep % 2 != 0) {
            throw NullPointerException()
        }
    }
}
