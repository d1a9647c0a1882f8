/*
 * A view model keeps a saved-state boolean for the deposit type, two read-only lists of four
 * strings each, and a flow saying whether the session has current accounts. Both lists are built
 * once at construction by setFeatures and posted to LiveData. The strings come from two routines
 * in the companion object: decodeShifted offsets characters and passes each one through methods
 * resolved at runtime via MethodLookup, and decodeTable slices and mixes a character table. Every
 * property accessor also advances two counters shared in the companion modulo 128 and throws when
 * a parity check fails, so the order of accesses decides which calls succeed.
 */
package app.com.brd.ui.account.termdeposit.booktdr.selecttermdeposittype

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession

import java.lang.reflect.Method

import kotlinx.coroutines.flow.MutableStateFlow

import app.reflect.IntHolder2
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Takes a SavedStateHandle so depositType survives process recreation, and its init block runs
 * setFeatures, so both lists are posted as soon as an instance exists.
 */
class SelectTermDepositTypeViewModel(savedState: SavedStateHandle) :
    BaseViewModel() {

    /**
     * The key string is produced by decodeShifted and interned, and the default false applies only
     * when the handle holds nothing under that key.
     */
    val depositType: MutableLiveData<Boolean> = savedState.getLiveData(
        decodeShifted(
            293 - (Process.myTid() shr 22),
            charArrayOf(),
            9 - TextUtils.getCapsMode("", 0, 0),
            TextUtils.getTrimmedLength("") + 6,
            false
        ).intern(),
        false
    )
        get() {
            // The getter throws NullPointerException when flowState + 29 is even, that is, when
            // flowState is odd; for example, flowState 0 gives 29, which is odd, so it returns and
            // leaves flowStateAlt at 47.
            val frame = flowState
            val next = frame + 29
            flowStateAlt = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            flowStateAlt = (frame + 47) % 128
            return field
        }

    /**
     * Mutable backing list that only setFeatures writes, exposed to observers as read-only
     * LiveData.
     */
    private val _certificateOfDeposit = MutableLiveData<List<String>>()
    val certificateOfDeposit: LiveData<List<String>> = _certificateOfDeposit
        get() {
            // Throws when flowStateAlt + 9 is odd, meaning flowStateAlt is even; with flowStateAlt
            // 47, next is 56, so it returns and flowState ends at 56, because the second
            // assignment overwrites the first.
            val frame = flowStateAlt
            flowState = (frame + 67) % 128
            val next = frame + 9
            flowState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return field
        }

    private val _mahanaAmdani = MutableLiveData<List<String>>()
    val mahanaAmdani: LiveData<List<String>> = _mahanaAmdani
        get() {
            // With flowStateAlt 47, flowState becomes 54 and following is 57, which is odd, so no
            // exception is thrown and flowStateAlt becomes 57.
            val next = flowStateAlt + 7
            flowState = next % 128
            val following = flowState + 3
            flowStateAlt = following % 128
            if (following % 2 == 0) {
                throw NullPointerException()
            }
            return field
        }

    /**
     * Reads UserSession.listofCurrentAccounts only once, when the instance is built; later changes
     * to that list do not reach this flow unless something assigns it again.
     */
    var showMahanaAamdni: MutableStateFlow<Boolean> = MutableStateFlow(false).also {
        it.value = UserSession.listofCurrentAccounts.isNotEmpty()
    }
        get() {
            // The getter throws ArithmeticException whenever flowState + 71 is even, which happens
            // for any odd flowState.
            val next = flowState + 71
            flowStateAlt = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return field
        }
        set(value) {
            // The value is stored before the parity check, so a setter call that throws has still
            // replaced the flow; the final flowStateAlt update runs only when it does not throw.
            val next = flowStateAlt + 85
            flowState = next % 128
            field = value
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            flowStateAlt = (flowState + 99) % 128
        }

    /**
     * Runs after the property initializers above it, so both backing LiveData objects exist by the
     * time setFeatures posts to them.
     */
    init {
        setFeatures()
    }

    /**
     * Builds and posts two lists of four strings each; the arguments to each decode call are
     * formed by adding fixed integers to results of Android static calls.
     */
    private fun setFeatures() {
        val entry = flowStateAlt + 85
        flowState = entry % 128

        val data = _certificateOfDeposit
        // The conditional chain that follows reduces this double to its sign, -1, 0 or 1, which is
        // then added to 281.
        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val first = decodeShifted(
            (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 281,
            charArrayOf(),
            50 - TextUtils.indexOf("", '0', 0),
            49 - (ViewConfiguration.getTapTimeout() shr 16),
            false
        ).intern()
        // The second and third entries come from decodeTable with reverse true and then false, and
        // the same empty flag and parameter arrays.
        val second = decodeTable(true, byteArrayOf(), intArrayOf()).intern()
        val third = decodeTable(false, byteArrayOf(), intArrayOf()).intern()
        val gidBase = Process.getGidForName("") + 285
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val frictionLength = 55 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val quartSecShift = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val fourth = decodeShifted(
            gidBase,
            charArrayOf(),
            frictionLength,
            26 - (if (quartSecShift > 0.0) 1 else if (quartSecShift == 0.0) 0 else -1),
            false
        ).intern()
        // postValue delivers the list to observers later on the main thread, so they may see it
        // after construction returns; entry order is first, second, third, fourth.
        data.postValue(listOf(first, second, third, fourth))

        val mahanaData = _mahanaAmdani
        val sizeBase = 283 - View.resolveSizeAndState(0, 0, 0)
        val quartSecLength = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val mahanaFirst = decodeShifted(
            sizeBase,
            charArrayOf(),
            28 - (if (quartSecLength > 0.0) 1 else if (quartSecLength == 0.0) 0 else -1),
            26 - TextUtils.lastIndexOf("", '0', 0),
            false
        ).intern()
        // compareTo against 0L yields -1, 0 or 1, which shifts the base of the following decode by
        // one at most.
        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val mahanaSecond = decodeShifted(
            273 - packedChild.compareTo(0L),
            charArrayOf(),
            ImageFormat.getBitsPerPixel(0) + 54,
            View.MeasureSpec.getMode(0) + 8,
            false
        ).intern()
        val mahanaThird = decodeTable(false, byteArrayOf(), intArrayOf()).intern()
        // Only this call passes reverse as true, so its decoded characters come out in reverse
        // order.
        val mahanaFourth = decodeShifted(
            ExpandableListView.getPackedPositionChild(0L) + 286,
            charArrayOf(),
            42 - Process.getGidForName(""),
            KeyEvent.getModifierMetaStateMask().toByte() + 34,
            true
        ).intern()
        mahanaData.postValue(listOf(mahanaFirst, mahanaSecond, mahanaThird, mahanaFourth))

        // Final update of the shared counter; it does not affect either posted list.
        flowStateAlt = (flowState + 35) % 128
    }

    companion object {
        /**
         * Null until initTables runs; decodeTable maps it only when it is non-null and otherwise
         * slices it directly.
         */
        private var charTable: CharArray? = null
        /**
         * Passed as the second argument of the per-character method in decodeShifted, so it must
         * be set by initTables before any decode runs.
         */
        private var KEY_SEED = 0
        /**
         * Byte source for buildName; several name and count bytes are also derived from its
         * element at index 2.
         */
        private val encodedData = byteArrayOf()
        private const val NAME_SEED = 58
        /**
         * Counters updated while decoding. The only one that affects output is altCounterB, whose
         * parity after adding 99 picks the starting carry character in decodeTable.
         */
        private var altCounterA = 0
        private var altCounterB = 1
        /**
         * Kept in the companion, so these counters are shared by every instance and by all of the
         * accessors above.
         */
        private var flowState = 0
        private var flowStateAlt = 1
        private var initCounter = 0
        private var boundaryCounter = 1

        /**
         * The companion initializer runs when the class is first initialized, before any instance
         * property calls decodeShifted, so KEY_SEED and charTable are already set.
         */
        init {
            initTables()
            boundaryCounter = (initCounter + 97) % 128
        }

        internal fun initTables() {
            KEY_SEED = -1215772522
            charTable = charArrayOf()
        }

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapped(block: () -> T): T {
            // Method.invoke wraps failures in InvocationTargetException. This catches any
            // Throwable, including a failed cast, and rethrows its cause if there is one,
            // otherwise the Throwable itself.
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Offsets each source char by base, maps it through a runtime-resolved method,
        // then optionally rotates and reverses the result.
        private fun decodeShifted(base: Int, source: CharArray, length: Int, shift: Int, reverse: Boolean): String {
            // The cursor carries index, value and shift between the loop and the reflective calls;
            // the loop body never increments cursor.index itself.
            val cursor = IntTriple()
            var result = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                altCounterA = (altCounterB + 19) % 128
                // Each output character starts as base plus the source character code, and is then
                // replaced by the resolved method applied to that character and KEY_SEED.
                cursor.value = source[cursor.index].code
                result[cursor.index] = (base + cursor.value).toChar()
                val position = cursor.index
                val current = result[position]
                val seed = KEY_SEED
                result[position] = unwrapped {
                    // Only when find yields null is the method resolved from the computed
                    // arguments, a name from buildName and the two int parameter types.
                    var method: Any? = MethodLookup.find(590080652)
                    if (method == null) {
                        val arg1 = View.combineMeasuredStates(0, 0) + 448
                        val arg2 = (ViewConfiguration.getPressedStateDuration() shr 16) + 6
                        val key = (Color.green(0) + 59491).toChar()
                        val nameByte = (-encodedData[2]).toByte()
                        val countByte = (nameByte - 1).toByte()
                        method = MethodLookup.resolve(
                            arg1, arg2, key, -1656254702, false,
                            buildName(nameByte, countByte.toShort(), countByte.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, current.code, seed) as Char
                }
                // This call receives the cursor twice and is the only thing in the loop that can
                // move cursor.index, so the loop ends only through its effect.
                unwrapped {
                    var method: Any? = MethodLookup.find(-490233314)
                    if (method == null) {
                        val arg1 = TextUtils.indexOf("", "", 0) + 508
                        val arg2 = 3 - Color.blue(0)
                        val key = (22441 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                        val nameByte = (encodedData[2] + 1).toByte()
                        method = MethodLookup.resolve(
                            arg1, arg2, key, 1554761600, false,
                            buildName(nameByte, nameByte.toShort(), nameByte.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            // Rotates left by shift: for length 5, "abcde" with shift 2 becomes "cdeab". Shift
            // must not exceed length, or arraycopy throws.
            if (shift > 0) {
                altCounterB = (altCounterA + 117) % 128
                cursor.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
            }
            // Reverses after the rotation; here too cursor.index advances only through the
            // reflective call below.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    unwrapped {
                        var method: Any? = MethodLookup.find(-490233314)
                        if (method == null) {
                            val arg1 = 508 - TextUtils.getOffsetBefore("", 0)
                            val arg2 = (ViewConfiguration.getWindowTouchSlop() shr 8) + 3
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val key = (22442 - elapsedRealtime.compareTo(0L)).toChar()
                            val nameByte = (encodedData[2] + 1).toByte()
                            method = MethodLookup.resolve(
                                arg1, arg2, key, 1554761600, false,
                                buildName(nameByte, nameByte.toShort(), nameByte.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                altCounterA = (altCounterB + 49) % 128
                result = reversed
            }
            val decoded = String(result)
            altCounterA = (altCounterB + 19) % 128
            return decoded
        }

        // Cuts a slice out of the mapped char table, mixes it by the given flags,
        // then optionally rotates, reverses and shifts it back.
        private fun decodeTable(reverse: Boolean, flags: ByteArray?, params: IntArray): String {
            // The params layout is start, length, subtract and rotation, so the array needs at
            // least four entries and start + length must fit within the table.
            val cursor = IntHolder2()
            val start = params[0]
            val length = params[1]
            val subtract = params[2]
            val rotation = params[3]
            var table = charTable
            // Every character of the table is mapped through the resolved one-int method into a
            // new array; charTable itself is left unchanged.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                altCounterB = (altCounterA + 47) % 128
                for (i in 0 until size) {
                    altCounterB = (altCounterA + 35) % 128
                    val ch = table[i]
                    mapped[i] = unwrapped {
                        var method: Any? = MethodLookup.find(848394456)
                        if (method == null) {
                            val arg1 = (KeyEvent.getMaxKeyCode() shr 16) + 78
                            val arg2 = Color.blue(0) + 6
                            val key = (View.resolveSize(0, 0) + 10756).toChar()
                            val nameByte = (NAME_SEED and 0xc).toByte()
                            val countByte = (encodedData[2] + 1).toByte()
                            method = MethodLookup.resolve(
                                arg1, arg2, key, -1929568954, false,
                                buildName(nameByte, countByte.toShort(), countByte.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    }
                }
                table = mapped
            }
            var result = CharArray(length)
            System.arraycopy(table, start, result, 0, length)
            // With flags present, each character is combined with the previously produced
            // character by one of two resolved methods, chosen by whether its flag equals 1. Flags
            // must cover at least length entries.
            if (flags != null) {
                val entry = altCounterB + 99
                altCounterA = entry % 128
                val mixed = CharArray(length)
                cursor.index = 0
                var previous = if (entry % 2 != 0) '\u0001' else '\u0000'
                while (cursor.index < length) {
                    altCounterB = (altCounterA + 15) % 128
                    val position = cursor.index
                    val current = result[cursor.index]
                    val carry = previous
                    if (flags[cursor.index].toInt() == 1) {
                        mixed[position] = unwrapped {
                            var method: Any? = MethodLookup.find(-712647920)
                            if (method == null) {
                                val arg1 = 484 - (ViewConfiguration.getTapTimeout() shr 16)
                                val arg2 = 5 - ExpandableListView.getPackedPositionChild(0L)
                                val key = (((Process.getThreadPriority(0) + 20) shr 6) + 33512).toChar()
                                val nameByte = encodedData.size.toByte()
                                val countByte = (nameByte - 4).toByte()
                                method = MethodLookup.resolve(
                                    arg1, arg2, key, 1810480782, false,
                                    buildName(nameByte, countByte.toShort(), countByte.toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, current.code, carry.code) as Char
                        }
                    } else {
                        mixed[position] = unwrapped {
                            var method: Any? = MethodLookup.find(2099920266)
                            if (method == null) {
                                val arg1 = Color.green(0) + 72
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = MethodLookup.resolve(
                                    arg1,
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5,
                                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 18001).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, current.code, carry.code) as Char
                        }
                    }
                    // Feeding each output back in as the next carry chains the characters, so
                    // changing one output alters every output after it.
                    previous = mixed[cursor.index]
                    // In this loop cursor.index advances only through this reflective call, while
                    // the rotation and reverse loops below increment it directly.
                    unwrapped {
                        var method: Any? = MethodLookup.find(541561906)
                        if (method == null) {
                            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val arg1 = 460 - packedGroup.compareTo(0L)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val arg2 = 7 - threadTime.compareTo(-1L)
                            val key = (54379 - ExpandableListView.getPackedPositionType(0L)).toChar()
                            val countByte = (encodedData[2] + 1).toByte()
                            method = MethodLookup.resolve(
                                arg1, arg2, key, -1641287252, false,
                                buildName(6, countByte.toShort(), countByte.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                result = mixed
            }
            // The same left rotation as in decodeShifted: for length 4, "wxyz" with rotation 1
            // becomes "xyzw".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val rest = length - rotation
                System.arraycopy(copy, 0, result, rest, rotation)
                System.arraycopy(copy, rotation, result, 0, rest)
            }
            // Reversal runs after rotation, so swapping these two steps would give a different
            // string.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    cursor.index++
                }
                result = reversed
            }
            // Runs last, subtracting params[2] from every character code after mixing, rotation
            // and reversal.
            if (subtract > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    result[cursor.index] = (result[cursor.index].code - params[2]).toChar()
                    cursor.index++
                }
            }
            return String(result)
        }

        // Builds the name of a method to look up from the encoded byte table.
        private fun buildName(first: Byte, count: Short, offset: Int): String {
            var position = 3 - offset * 2
            var current = first + 98
            val source = encodedData
            val size = count * 4 + 1
            val out = ByteArray(size)
            var written = 0
            while (true) {
                val next = written + 1
                out[written] = current.toByte()
                if (next == size) {
                    // ISO_8859_1 turns each byte into exactly one character with a code from 0 to
                    // 255, so the string has one character per byte.
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                current = -source[position] + current
                written = next
            }
        }
    }
}
