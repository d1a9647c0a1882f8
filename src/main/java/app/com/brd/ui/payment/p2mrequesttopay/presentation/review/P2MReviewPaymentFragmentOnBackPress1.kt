/*
 * Wraps a fragment's back navigation as a no-argument function object: invoke runs invoke_2, which
 * casts the bound receiver to P2MReviewPaymentFragment and calls navigateBack on it. The
 * reference's declaring class is loaded by name, and its name and signature strings are built at
 * construction time by decryptString from char arrays and from values read off Android's View and
 * ViewConfiguration. decryptString gets its helper methods through MethodLookup, using cached
 * entries when present and otherwise resolving them with arguments computed on the spot.
 * decodeString supplies some of the string arguments for those lookups, and the companion counters
 * are shared by every instance.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.review

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * The receiver must be a P2MReviewPaymentFragment, or invoke_2 throws ClassCastException when the
 * reference is called.
 */
internal class P2MReviewPaymentFragmentOnBackPress1(receiver: Any?) :
    AdaptedFunctionReference(
        0,
        receiver,
        Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
        run {
            val out = arrayOfNulls<Any>(1)
            /**
             * With a zero measure spec, getDefaultSize returns its size argument 0, so the key
             * mask is char 0. The shift is the timeout's upper bits, which is 0 whenever the
             * timeout is below 65536.
             */
            decryptString(charArrayOf(), charArrayOf(), View.getDefaultSize(0, 0).toChar(),
                ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf(), out)
            (out[0] as String).intern()
        },
        run {
            // getOffsetBefore on an empty text at offset 0 gives 0 here, so the mask is 1181.
            val keyMask = (1181 - TextUtils.getOffsetBefore("", 0)).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // One minus the sign of the timeout: a positive timeout gives 0, and zero gives 1.
            val tableShift = 1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decryptString(charArrayOf(), charArrayOf(), keyMask, tableShift, charArrayOf(), out)
            (out[0] as String).intern()
        },
        9
    ),
    Function0<Any?> {
    // Does the navigation through invoke_2 and updates the shared counters before and after it.
    override operator fun invoke(): Any? {
        val first = sideCounterB + 75
        sideCounter = first % 128
        invoke_2()
        val second = sideCounter + 105
        sideCounterB = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return Unit
    }

    fun invoke_2() {
        val first = sideCounterB + 27
        sideCounter = first % 128
        (receiver as P2MReviewPaymentFragment).navigateBack()
        val second = sideCounterB + 49
        sideCounter = second % 128
    }

    companion object {
        /**
         * Every update stores a sum taken modulo 128, so a counter that starts non-negative stays
         * within 0..127.
         */
        private var sideCounter: Int = 0
        private var sideCounterB: Int = 1
        private var slotCounter: Int = 0
        private var slotIndex: Int = 1
        private var boundaryKey: Long = 4970463725918451325L
        private var stackKey: Int = -1873447299
        private var stackKeyChar: Char = '\u7646'
        private val decodeTable: ByteArray = byteArrayOf()

        // Decrypts [data] into out[0], using helper methods looked up at runtime.
        private fun decryptString(key: CharArray, data: CharArray, keyMask: Char, tableShift: Int,
                table: CharArray, out: Array<Any?>) {
            val holder = CharIntHolder()
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableShift).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            holder.index = 0
            // The loop produces one output char per input char, so the result is exactly as long
            // as data.
            while (holder.index < dataLength) {
                val step = slotCounter + 21
                slotIndex = step % 128
                val first: Int
                val second: Int
                try {
                    // Each helper is taken from the cache by its id. Only on a miss is it resolved
                    // from freshly computed offset, length and seed arguments.
                    var firstMethod = MethodLookup.cached(-616750766)
                    if (firstMethod == null) {
                        val offset = 362 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val length = View.resolveSizeAndState(0, 0, 0) + 6
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val seed = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 48926).toChar()
                        firstMethod = MethodLookup.resolve(offset, length, seed, 1699824844, false,
                            decodeString(0, 0, 0), arrayOf<Class<*>>(Any::class.java))
                    }
                    // The first helper's result indexes tableCopy, and the second helper's result
                    // indexes keyCopy. Both helpers read the holder.
                    first = (firstMethod as Method).invoke(null, holder) as Int
                    var secondMethod = MethodLookup.cached(-2127209001)
                    if (secondMethod == null) {
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val realtime = SystemClock.elapsedRealtimeNanos()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        secondMethod = MethodLookup.resolve(
                            (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 59,
                            7 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1),
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 43248).toChar(),
                            1062811721, false, "", arrayOf<Class<*>>(Any::class.java))
                    }
                    second = (secondMethod as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException,
                    // so rethrowing the cause surfaces the helper's own exception. A failure with
                    // no cause is rethrown as is.
                    throw e.cause ?: e
                }
                // The key is indexed modulo 4, so a key shorter than four chars throws once the
                // index reaches its length.
                val keyProduct = keyCopy[holder.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var method = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val offset = View.MeasureSpec.getMode(0) + 374
                        val length = (KeyEvent.getMaxKeyCode() shr 16) + 6
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val seed = (58977 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)).toChar()
                        method = MethodLookup.resolve(offset, length, seed, -819572188, false,
                            decodeString(14, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, holder, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed = keyCopy[second].code * 32718
                val swapped = tableCopy[first]
                val charValue: Char
                try {
                    var method = MethodLookup.cached(622277679)
                    if (method == null) {
                        val offset = ExpandableListView.getPackedPositionGroup(0L) + 448
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val length = 6 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        val seed = (View.MeasureSpec.getSize(0) + 59491).toChar()
                        method = MethodLookup.resolve(offset, length, seed, -1686416975, false,
                            decodeString(13, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    charValue = (method as Method).invoke(null, mixed, swapped.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into both copies makes each round depend on the rounds before it,
                // so chars must be produced in index order.
                tableCopy[second] = charValue
                keyCopy[second] = holder.value
                // The output char is the low 16 bits of the XOR of the input char, the updated key
                // char and the three values derived from the companion fields.
                result[holder.index] = (data[holder.index].code.toLong() xor
                    keyCopy[second].code.toLong() xor
                    (boundaryKey xor 0x44faa26c9055767dL) xor
                    (stackKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                    (stackKeyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                holder.index++
                val next = slotCounter + 33
                slotIndex = next % 128
            }
            // The method returns nothing, so the caller reads the string from out[0].
            out[0] = String(result)
        }

        /**
         * Builds a byte string whose first byte is 122 minus 4 times start. Each later byte is the
         * previous value minus the next table entry, read from index 4 minus 4 times position
         * onward. The length is 1 minus 3 times count. With count 0 the length is 1, so the
         * starting value is stored and returned before any table read. For example,
         * decodeString(14, 0, 0) yields the single byte 66.
         */
        private fun decodeString(start: Byte, position: Short, count: Int): String {
            var value = 122 - start * 4
            val length = 1 - count * 3
            val table = decodeTable
            var index = 3 - position * 4
            val decodedBytes = ByteArray(length)
            var written: Int
            if (table == null) {
                value = -value + length
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                decodedBytes[written] = value.toByte()
                if (next == length) {
                    // Each byte becomes the char with the same low eight bits.
                    return String(decodedBytes, Charsets.ISO_8859_1)
                }
                index++
                value = -table[index] + value
                written = next
            }
        }
    }
}
