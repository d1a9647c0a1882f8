/*
 * Handles a branch being chosen on the manual branch selection screen. It logs the index, puts the
 * city chooser back on the view model's stored city position, stores the branch, and enables the
 * continue button only when the view model reports every field selected. Both log prefixes come
 * from decode, which builds text from a run of cipherChars through three methods found by
 * reflection; decodeName rebuilds those methods' names from encodedBytes. The companion counters
 * are shared by every instance and only ever hold values from 0 to 127.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.ui.components.chooser.SASingleItemChooserComponent
import com.veldarex.shared.extensions.enable
import app.reflect.IntHolder
import guard.MethodLookup
import timber.log.Timber
import java.lang.reflect.Method

/**
 * A suspending callable that takes a branch index and updates the given fragment's chooser, view
 * model and continue button.
 */
class ObserveSelectionLambda(private val fragment: SAManualBranchSelectionFragment) {
    companion object {
        private var boundaryCounter: Int = 1
        private var frameCounter: Int = 0
        private val encodedBytes: ByteArray = byteArrayOf()
        private var nextIndex: Int = 1
        private var pendingIndex: Int = 0

        private val cipherChars: CharArray = CharArray(0)
        /**
         * Passed unchanged into each mixing call, alongside the char's position and the caller's
         * key.
         */
        private val seedValue: Long = -331294301082656779L

        // Decodes an obfuscated string from cipherChars, using methods resolved at runtime.
        private fun decode(start: Int, key: Char, length: Int): String {
            // The holder gives the reflective advance method an index it can change in place; both
            // loops read index.value again after each call.
            val index = IntHolder()
            val values = LongArray(length)
            index.value = 0
            // Nothing else in the loop body changes index.value, so the loop ends only when the
            // closing reflective call moves it up to length.
            while (index.value < length) {
                pendingIndex = (nextIndex + 75) % 128
                val position = index.value
                val encoded = cipherChars[start + position]
                val expanded: Long
                try {
                    // A Method is fetched from the cache by id, and only on a miss is it resolved
                    // from a name built by decodeName.
                    var method: Any? = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val measured = View.MeasureSpec.getSize(0) + 112
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val nameByte = (encodedBytes[1] - 1).toByte()
                        method = MethodLookup.resolve(
                            measured,
                            7 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            1787546822,
                            false,
                            decodeName(nameByte.toInt(), nameByte.toShort(), (nameByte + 2).toByte()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    // Called statically with a null receiver, passing the char's code as an Int;
                    // the result must be a Long.
                    expanded = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException,
                    // so rethrowing its cause surfaces the original error; a throwable with no
                    // cause is rethrown as it is.
                    throw e.cause ?: e
                }

                val mixed: Long
                try {
                    var method: Any? = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val maxKeyCode = (KeyEvent.getMaxKeyCode() shr 16) + 535
                        val green = Color.green(0) + 3
                        val gid = (-1 - Process.getGidForName("")).toChar()
                        val nameByte = encodedBytes[1]
                        val shifted = (nameByte - 1).toByte()
                        method = MethodLookup.resolve(
                            maxKeyCode,
                            green,
                            gid,
                            6396340,
                            false,
                            decodeName(shifted.toInt(), shifted.toShort(), nameByte),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                        )
                    }
                    // The mixed value is stored at the same position as the char it came from.
                    mixed = (method as Method).invoke(null, expanded, position.toLong(), seedValue, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed

                try {
                    // The second loop uses the same cached id, so both loops advance through the
                    // same two-argument method, with the holder passed as both arguments.
                    var method: Any? = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val friction = 415 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        val lastIndex = 9 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val green = Color.green(0).toChar()
                        val nameByte = (encodedBytes[1] - 1).toByte()
                        method = MethodLookup.resolve(
                            friction,
                            lastIndex,
                            green,
                            21696264,
                            false,
                            decodeName(nameByte.toInt(), nameByte.toShort(), nameByte),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, index, index)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val chars = CharArray(length)
            index.value = 0
            pendingIndex = (nextIndex + 123) % 128
            while (index.value < length) {
                // toInt keeps the low 32 bits and toChar the low 16, so a value of 0x10041 becomes
                // 'A' (0x41).
                chars[index.value] = values[index.value].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val touchSlop = (ViewConfiguration.getTouchSlop() shr 8) + 414
                        val alpha = Color.argb(0, 0, 0, 0) + 10
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val timeSign = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                        val nameByte = (encodedBytes[1] - 1).toByte()
                        method = MethodLookup.resolve(
                            touchSlop,
                            alpha,
                            timeSign,
                            21696264,
                            false,
                            decodeName(nameByte.toInt(), nameByte.toShort(), nameByte),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, index, index)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                nextIndex = (pendingIndex + 27) % 128
            }
            nextIndex = (pendingIndex + 89) % 128
            return String(chars)
        }

        // Builds a method name from encodedBytes; each byte becomes one char with a zero high byte.
        private fun decodeName(start: Int, length: Short, offset: Byte): String {
            // The first char is 109 - 2*offset, and each later one is the previous value minus the
            // next byte of encodedBytes, read from index start*3 + 4 onward.
            var value = 109 - offset * 2
            val count = length * 4
            val bytes = encodedBytes
            var index = start * 3 + 4
            // The output holds 1 - 4*length chars. With length -2, count is -8, out has 9 slots
            // and the loop stops when position reaches 8, after 8 bytes have been subtracted.
            val out = ByteArray(1 - count)
            val last = 0 - count
            var position = -1
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    // It returns as soon as the last slot is written, before another byte is read,
                    // so exactly size - 1 bytes are used.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                val step = bytes[index]
                index++
                value -= step
            }
        }
    }

    suspend operator fun invoke(branchindex: Int) {
        // combineMeasuredStates(0, 0) is 0, so this prefix is 18 chars long.
        val branchPrefix = decode(
            KeyEvent.keyCodeFromString(""),
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 18219).toChar(),
            18 - View.combineMeasuredStates(0, 0)
        ).intern()
        // Logged at error level as the decoded prefix followed by the index.
        Timber.e(branchPrefix + branchindex)
        val chooser: SASingleItemChooserComponent? = this.fragment.cityChooser
        if (chooser != null) {
            frameCounter = (boundaryCounter + 115) % 128
            // The view model's stored position must hold a non-null Number for this cast.
            chooser.setSelectedValue((fragment.viewModel.selectedCityItemPosition.value as Number).toInt())
            boundaryCounter = (frameCounter + 25) % 128
        }

        // The branch is stored before the check below, so the check sees the branch just chosen.
        this.fragment.viewModel.updateSelectedBranch(branchindex)
        val allselected: Boolean = fragment.viewModel.isAllFieldsSelected()

        // getDefaultSize(0, 0) is 0, so reading starts at 18. indexOf finds nothing in an empty
        // string and returns -1, so the length is 17 + 1 = 18.
        val selectedPrefix = decode(
            View.getDefaultSize(0, 0) + 18,
            (35513 - Process.getGidForName("")).toChar(),
            17 - TextUtils.indexOf("", '0', 0, 0)
        ).intern()
        Timber.e(selectedPrefix + allselected)

        // The continue button follows allselected: it is enabled when every field is selected and
        // passed false otherwise.
        this@ObserveSelectionLambda.fragment.binding.componentContinue.btnContinue.enable(allselected)
        frameCounter = (boundaryCounter + 41) % 128
    }
}
