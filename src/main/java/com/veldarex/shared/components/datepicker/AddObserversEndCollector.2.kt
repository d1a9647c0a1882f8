/*
 * Forwards the end-date picker events from a DatePickerFragment to a DatePickerEventCollector, and
 * builds a message string at runtime for a failure path. collectEvents suspends while it drains
 * the end-date view model's event flow. failUnexpectedResume calls decodeAndInvoke, which builds
 * the message character by character through helper methods looked up by numeric id, and then
 * throws it. decodeSecret supplies the lookup key that those helper loads need. The counter fields
 * in the companion are shared, and they are rewritten as a side effect of decoding.
 */
package com.veldarex.shared.components.datepicker

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method

class AddObserversEndCollector(private val fragment: DatePickerFragment) {
    /**
     * Suspends for as long as the flow keeps emitting, so it returns only when the flow completes,
     * and it ends early if the calling coroutine is cancelled.
     */
    suspend fun collectEvents() {
        fragment.endDateViewModel.datePickerEvents.collect(
            DatePickerEventCollector(
                this.fragment
            )
        )
    }

    /**
     * Returns Nothing, so callers can use it where any value is expected. The message is decoded
     * into out[0] before the throw.
     */
    private fun failUnexpectedResume(): Nothing {
        // The modulo keeps the result in the range 0..127 whenever altCounterA is non-negative.
        altCounterB = (altCounterA + 79) % 128
        val out = arrayOfNulls<Any>(1)
        decodeAndInvoke(
            142 - Color.argb(0, 0, 0, 0),
            charArrayOf(),
            47 - (ViewConfiguration.getPressedStateDuration() shr 16),
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 11,
            false,
            out
        )
        // The cast assumes that decodeAndInvoke filled out[0] with a String, which it does only
        // when it returns normally.
        throw IllegalStateException((out[0] as String).intern())
    }

    companion object {
        private var artificialFrame = -1215772647
        private var boundaryCounter = 1

        // Decodes an obfuscated string into out[0]; helper methods are resolved by id and loaded on first use.
        private fun decodeAndInvoke(
            boundary: Int,
            seed: CharArray,
            outputSize: Int,
            shift: Int,
            reverseOutput: Boolean,
            out: Array<Any?>
        ) {
            // The shared holder carries the loop index and the current character between this
            // method and the helpers that are invoked reflectively.
            val om = IntTriple()
            var tmp = CharArray(outputSize)
            om.boundary = 0
            // Inside this method, om.boundary is reset only here. Otherwise it changes only
            // through the reflectively invoked helper, so the loop ends once that helper has moved
            // it to outputSize.
            while (true) {
                if (om.boundary >= outputSize) {
                    if (shift > 0) {
                        om.shift = shift
                        val tmp2 = CharArray(outputSize)
                        System.arraycopy(tmp, 0, tmp2, 0, outputSize)
                        // These two copies rotate the buffer left by shift. For example, "abcde"
                        // with shift 2 becomes "cdeab". A shift greater than outputSize makes
                        // arraycopy throw.
                        System.arraycopy(tmp2, 0, tmp, outputSize - om.shift, om.shift)
                        System.arraycopy(tmp2, om.shift, tmp, 0, outputSize - om.shift)
                        boundaryCounter = (sequenceCounter + 37) % 128
                    }
                    // Reversal runs after rotation. The result is that the rotated "cdeab" becomes
                    // "baedc".
                    if (reverseOutput) {
                        val reversed = CharArray(outputSize)
                        om.boundary = 0
                        while (om.boundary < outputSize) {
                            reversed[om.boundary] = tmp[outputSize - om.boundary - 1]
                            try {
                                // The cached Method is used when one is present, and it is loaded
                                // by key only on the first call.
                                var advance: Any? = MethodLookup.getCached(-490233314)
                                if (advance == null) {
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    advance = MethodLookup.load(
                                        508 - java.lang.Long.signum(packed),
                                        2 - TextUtils.indexOf("", '0', 0),
                                        (TextUtils.getOffsetBefore("", 0) + 22441).toChar(),
                                        1554761600,
                                        false,
                                        decodeSecret(0, 0, 0),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (advance as Method).invoke(null, om, om)
                            } catch (e: Throwable) {
                                // Method.invoke wraps the helper's exceptions, so the cause is
                                // rethrown to surface the original error. The wrapper itself is
                                // thrown only when there is no cause.
                                val cause = e.cause
                                if (cause != null) throw cause
                                throw e
                            }
                        }
                        tmp = reversed
                    }
                    // This is the only normal exit, and out[0] is set only on this path.
                    out[0] = String(tmp)
                    return
                }
                boundaryCounter = (sequenceCounter + 61) % 128
                // Each output character starts as the seed character at the current index plus
                // boundary. It is then passed through the transform helper together with
                // artificialFrame.
                om.value = seed[om.boundary].code
                tmp[om.boundary] = (boundary + om.value).toChar()
                val index = om.boundary
                val encoded = tmp[index]
                val frame = artificialFrame
                // The transform receives the character code and the frame value as two ints, and
                // its result is cast to Char.
                val decoded: Char = try {
                    var transform: Any? = MethodLookup.getCached(590080652)
                    if (transform == null) {
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        transform = MethodLookup.load(
                            448 - (KeyEvent.getMaxKeyCode() shr 16),
                            6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (59491 - java.lang.Long.signum(packed)).toChar(),
                            -1656254702,
                            false,
                            decodeSecret(0, 1, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (transform as Method).invoke(null, encoded.code, frame) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) throw cause
                    throw e
                }
                tmp[index] = decoded
                try {
                    var advance: Any? = MethodLookup.getCached(-490233314)
                    if (advance == null) {
                        advance = MethodLookup.load(
                            (Process.myTid() shr 22) + 508,
                            3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (22441 - KeyEvent.keyCodeFromString("")).toChar(),
                            1554761600,
                            false,
                            decodeSecret(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, om, om)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) throw cause
                    throw e
                }
            }
        }

        private val encodedData: ByteArray = byteArrayOf()
        private var sequenceCounter = 0

        // Decodes a helper method name from encodedData.
        private fun decodeSecret(seed: Short, offset: Byte, step: Int): String {
            // idx starts one position before the first byte to read, because it is incremented
            // before every read.
            var idx = 3 - step * 4
            val scaled = seed * 3
            val encodedBytes: ByteArray? = encodedData
            var key = offset + 98
            // The output holds 1 - 3*seed bytes. With seed 0, exactly one byte is written and the
            // method returns before encodedBytes is indexed.
            val outBytes = ByteArray(1 - scaled)
            val outLength = 0 - scaled
            var outIndex = -1
            if (encodedBytes == null) {
                key = idx + outLength
            }
            // Each pass stores the running key as the next byte and then adds the next table byte,
            // so every output byte is a cumulative sum.
            while (true) {
                idx++
                outIndex++
                outBytes[outIndex] = key.toByte()
                if (outIndex == outLength) {
                    // The bytes are decoded as ISO-8859-1, which maps each byte to exactly one
                    // character.
                    return String(outBytes, Charsets.ISO_8859_1)
                }
                key += encodedBytes!![idx]
            }
        }

        private var altCounterA = 0
        private const val KEY_SEED = 148
        private var altCounterB = 1
    }
}
