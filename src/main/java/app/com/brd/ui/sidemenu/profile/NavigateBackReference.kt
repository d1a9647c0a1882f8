/*
 * Wraps ProfileFragment.navigateBack as a bound, zero-argument function reference. The constructor
 * passes the owning extension class plus a name and signature to AdaptedFunctionReference, and
 * invoke hands off to invoke_2, which casts the bound receiver and navigates. The name and
 * signature are not literals: referenceName and referenceSignature build them through decode,
 * which writes its string into a one-slot out array. The counters cursorA/cursorB and
 * stepCounter/stepIndex are mutable companion fields, shared by every instance, unsynchronised,
 * and rewritten modulo 128 on each call.
 */
package app.com.brd.ui.sidemenu.profile

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference
import runtime.DecodeCursor
import runtime.MethodRegistry

/**
 * Arity 0 matches Function0, and the receiver becomes the bound receiver that invoke_2 later
 * casts. referenceName and referenceSignature are called as constructor arguments, so every new
 * instance runs decode twice.
 */
internal class NavigateBackReference(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    referenceName(),
    referenceSignature(),
    9
), Function0<Any?> {
    /**
     * Moves the shared counters on both sides of the delegation. For example, from stepCounter 0,
     * stepIndex becomes 109 and then stepCounter becomes (109 + 103) % 128 = 84.
     */
    override fun invoke() {
        val step = stepCounter + 109
        stepIndex = step % 128
        val parity = step % 2
        // The navigation itself happens here; the counter arithmetic around it does not change
        // what it does.
        invoke_2()
        if (parity == 0) {
            78 / 0
        }
        val next = stepIndex + 103
        stepCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * The cast happens only when the reference is invoked. A reference bound to anything other
     * than a ProfileFragment is built without error and fails with ClassCastException only when
     * called.
     */
    fun invoke_2() {
        val step = stepCounter + 37
        stepIndex = step % 128
        val parity = step % 2
        (receiver as ProfileFragment).navigateBack()
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private const val magicSeed = 117

        private val encodedData = byteArrayOf()

        /**
         * decode writes cursorA and cursorB from each other plus a constant, modulo 128, so both
         * stay within 0..127.
         */
        private var cursorA = 0

        private var cursorB = 1

        /**
         * invoke and invoke_2 update stepCounter and stepIndex the same way, modulo 128, so their
         * values depend on how many calls came before.
         */
        private var stepCounter = 0

        private var stepIndex = 1

        /**
         * decode passes this as the second int to the per-character mapping method, so changing it
         * changes every decoded character.
         */
        private var frameSeed = -1215772435

        /**
         * Color.blue(0) is 0, so the decoded length is 12. The rotation is 7 minus the sign of the
         * elapsed CPU time, which gives 6 when that time is positive.
         */
        private fun referenceName(): String {
            val io = arrayOfNulls<Any?>(1)
            val elapsedCpuTime = Process.getElapsedCpuTime()
            decode(
                MotionEvent.axisFromString("") + 300,
                charArrayOf(),
                Color.blue(0) + 12,
                7 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                true,
                io
            )
            // Interning makes equal names share one String instance.
            return (io[0] as String).intern()
        }

        private fun referenceSignature(): String {
            val io = arrayOfNulls<Any?>(1)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // The sign of the converted degrees, 0 or ±1, is added to 295, so the base is 295 when
            // the input 0 converts to 0.0.
            val base = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 295
            val chars = charArrayOf()
            val length = KeyEvent.keyCodeFromString("") + 70
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // For any positive uptime the sign is 1, giving a rotation of 50.
            val rotation = 51 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            decode(base, chars, length, rotation, true, io)
            return (io[0] as String).intern()
        }

        // Shifts each char by base, maps it through a reflectively resolved method,
        // then optionally rotates and reverses the result; the string goes to out[0].
        private fun decode(
            base: Int,
            chars: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // The cursor carries index, current and shift, and both reflective calls receive it.
            // The loop below never increments index itself; it ends only because the advance call
            // moves index forward.
            val cursor = DecodeCursor()
            var result = CharArray(length)
            cursor.index = 0
            var step = cursorA + 63
            cursorB = step % 128
            while (cursor.index < length) {
                step = cursorB + 53
                cursorA = step % 128
                cursor.current = chars[cursor.index]
                // The base offset uses char arithmetic, so a base of 295 turns code 10 into 305
                // before the mapping call replaces it.
                result[cursor.index] = (base + cursor.current.code).toChar()
                val position = cursor.index
                val current = result[position]
                val seed = frameSeed
                val decoded: Char
                try {
                    val args = arrayOfNulls<Any?>(2)
                    args[1] = seed
                    args[0] = current.code
                    // The Method is cached by key. MethodRegistry.resolve runs only when lookup
                    // returns null, and it takes two int parameters: the offset char code and the
                    // seed.
                    var method = MethodRegistry.lookup(590080652)
                    if (method == null) {
                        val b: Byte = -1
                        val b1 = (-b).toByte()
                        method = MethodRegistry.resolve(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 448,
                            Color.rgb(0, 0, 0) + 16777222,
                            (59491 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            -1656254702,
                            false,
                            nameOf(b, b1.toInt(), (b1 - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    // The receiver is null, so the resolved method must be static. Its result is
                    // cast to Char and replaces the offset character.
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the original exception, and the wrapper itself
                    // is thrown when it has no cause.
                    throw e.cause ?: e
                }
                result[position] = decoded
                // advances the cursor
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodRegistry.lookup(-490233314)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodRegistry.resolve(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 507,
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2,
                            (22440 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            1554761600,
                            false,
                            nameOf(b, b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates left by shift and requires shift ≤ length, otherwise arraycopy gets a
            // negative count. For example, "abcde" with shift 2 becomes "cdeab".
            if (rotation > 0) {
                step = cursorB + 87
                cursorA = step % 128
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // Both copies read from the snapshot because writing straight into result would
                // overwrite characters that have not been moved yet.
                System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                step = cursorB + 17
                cursorA = step % 128
                while (cursor.index < length) {
                    step = cursorA + 63
                    cursorB = step % 128
                    if (step % 2 == 0) {
                        reversed[cursor.index] = result[length ushr cursor.index shl 1]
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodRegistry.lookup(-490233314)
                            if (method == null) {
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                method = MethodRegistry.resolve(
                                    KeyEvent.getModifierMetaStateMask().toByte() + 509,
                                    3 - ExpandableListView.getPackedPositionGroup(0L),
                                    (Color.blue(0) + 22441).toChar(),
                                    1554761600,
                                    false,
                                    nameOf(b, b1.toInt(), b1.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // This mirrors the index, so "abc" becomes "cba". Like the main loop, it
                        // needs the advance call to increment cursor.index.
                        reversed[cursor.index] = result[length - cursor.index - 1]
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodRegistry.lookup(-490233314)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val fadeDuration = ViewConfiguration.getScrollBarFadeDuration()
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                method = MethodRegistry.resolve(
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 507,
                                    (fadeDuration shr 16) + 3,
                                    ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 22440).toChar(),
                                    1554761600,
                                    false,
                                    nameOf(b, b1.toInt(), b1.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                result = reversed
            }
            // The caller reads out[0] and casts it to String.
            out[0] = String(result)
        }

        // Builds a method name from the encoded byte table.
        private fun nameOf(b: Byte, i: Int, i1: Int): String {
            // Each output byte is a running sum that starts at i + 98 and then adds the next table
            // byte. The array holds i1 * 2 + 1 entries, and ISO_8859_1 maps each byte to exactly
            // one char.
            var tableIndex = b + 4
            val last = i1 * 2
            var value = i + 98
            val table = encodedData
            val bytes = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                index = 0
                value = tableIndex + last
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                tableIndex++
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += table[tableIndex]
            }
        }
    }
}
