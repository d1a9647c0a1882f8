/*
 * Syncs the fragment's instant switch to a given checked state without firing its change listener.
 * invoke builds a fresh instance holding the value with create and runs invokeSuspend on it. In
 * state 0, invokeSuspend detaches the switch's listener, sets isChecked, and posts a call that
 * restores the listener through fragment.setupSwitchListener once the current message has
 * finished. Any other state decodes a message with decodeString and throws it as
 * IllegalStateException. The counters in the companion are shared by every instance and are
 * updated on every call.
 */
package app.com.brd.ui.sidemenu.settings.branchtransaction

import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentBranchTransactionBinding
import cipher.CipherState
import cipher.MethodCache
import java.lang.reflect.Method

internal class SwitchStateUpdater(private val fragment: BranchTransactionFragment) {
    private var checked: Boolean = false
    /**
     * Selects the branch in invokeSuspend; 0 performs the switch update, and any other value leads
     * to the exception.
     */
    private var label: Int = 0

    /**
     * Reads fragment.binding on every access instead of caching it, so it reflects whatever
     * binding the fragment holds at that moment.
     */
    private val binding: FragmentBranchTransactionBinding
        get() = fragment.binding

    operator fun invoke(checked: Boolean): Any {
        val i1 = counterD + 111
        counterC = i1 % 128
        val i2 = i1 % 2
        // Works on a new instance, so this object's checked and label fields stay unchanged.
        val updater = create(checked)
        val unit = Unit
        if (i2 != 0) {
            updater.invokeSuspend(unit)
            throw NullPointerException()
        }
        return updater.invokeSuspend(unit)
    }

    fun create(checked: Boolean): SwitchStateUpdater {
        val updater = SwitchStateUpdater(fragment)
        updater.checked = checked
        val i1 = counterD + 69
        counterC = i1 % 128
        return updater
    }

    fun invokeSuspend(result: Any?): Any {
        val i1 = counterC + 57
        counterD = i1 % 128
        if (label == 0) {
            val checked = this.checked
            // The listener is removed first so that setting isChecked below does not run the
            // handler meant for user changes.
            binding.switchInstant.setOnCheckedChangeListener(null)
            binding.switchInstant.isChecked = checked
            val switchInstant = binding.switchInstant
            val fragment = this.fragment
            // post defers reattaching the listener until after the current message, so the
            // programmatic change above is finished before any handler is installed again.
            switchInstant.post {
                val i6 = counterC + 59
                counterD = i6 % 128
                attachSwitchListener(fragment)
                val i8 = counterD + 37
                counterC = i8 % 128
                if (i8 % 2 != 0) {
                    throw NullPointerException()
                }
            }
            val unit = Unit
            val i3 = counterD + 109
            counterC = i3 % 128
            return unit
        }
        // MeasureSpec.getSize(0) is 0, so decodeString receives a start value of 0 together with
        // an empty character array.
        val size = View.MeasureSpec.getSize(0)
        val cs = charArrayOf()
        val os = arrayOfNulls<Any>(1)
        decodeString(size, cs, os)
        val s = (os[0] as String).intern()
        throw IllegalStateException(s)
    }

    private companion object {
        private val emptyBytes: ByteArray = byteArrayOf()
        private const val key: Int = 237
        /**
         * These counters are reduced modulo 128 whenever they are assigned, so each stays in
         * 0..127; they only feed one another and parity checks.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var counterC: Int = 0
        private var counterD: Int = 1
        /**
         * Used twice: XORed with a constant as the permutation seed, and passed unchanged as the
         * third argument to each character transform.
         */
        private var stackSeed: Long = 7329355299750640888L.toLong()

        /**
         * Restores the switch listener through the fragment; it runs from the callback posted in
         * invokeSuspend.
         */
        private fun attachSwitchListener(fragment: BranchTransactionFragment) {
            val i1 = counterD + 45
            counterC = i1 % 128
            fragment.setupSwitchListener()
            val i3 = counterC + 51
            counterD = i3 % 128
            if (i3 % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Builds a byte array of length 1 - b * 3 and reads it as ISO-8859-1. With b 0 the array
         * has one byte, so the loop returns before it reads bs.
         */
        private fun decodeName(b: Byte, s: Short, i: Int): String {
            val i3 = 1 - b * 3
            val bs = emptyBytes
            var i4 = 3 - s * 3
            var i5 = 67 - i * 2
            val bs2 = ByteArray(i3)

            var i6 = 0
            if (bs == null) {
                i5 = -i5 + i3
            }
            while (true) {
                val i7 = i6 + 1
                bs2[i6] = i5.toByte()
                if (i7 == i3) {
                    return String(bs2, Charsets.ISO_8859_1)
                }
                i4++
                i5 += -bs[i4]
                i6 = i7
            }
        }

        private fun rethrow(thrown: Throwable): Nothing = throw thrown

        // Decodes an encoded string through reflectively resolved character transforms.
        private fun decodeString(i: Int, cs: CharArray, os: Array<Any?>) {
            try {
                val state = CipherState()
                // The permuted array's first four characters act as a key: each later character is
                // XORed with chars[index % 4] before it is transformed.
                val chars: CharArray = CipherState.permute(stackSeed xor 0xda446ec43d8e9a58u.toLong(), cs, i)
                state.index = 4
                run {
                    val i3 = stateA + 47
                    stateB = i3 % 128
                    val i4 = i3 % 2
                }
                // The loop has no increment of its own, so it ends only if the reflected call
                // below, given state twice, moves state.index forward.
                while (state.index < chars.size) {
                    // offset is the position within the output, 0 for the first character after
                    // the four-character key.
                    state.offset = state.index - 4
                    val index = state.index
                    val l = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                    val l1 = state.offset.toLong()
                    val l2 = stackSeed
                    val charValue = try {
                        val os1 = arrayOfNulls<Any>(3)
                        os1[2] = l2
                        os1[1] = l1
                        os1[0] = l
                        var method = MethodCache.find(-212998403)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val i4 = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 107
                            val i5 = TextUtils.indexOf("", "", 0, 0) + 6
                            val c = (53785 - TextUtils.getOffsetAfter("", 0)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodCache.load(
                                i4, i5, c, 1294041955, false, decodeName(b, b1.toShort(), b1.toInt()),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *os1) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    chars[index] = charValue
                    try {
                        val os1 = arrayOf<Any?>(state, state)
                        var method = MethodCache.find(1863778244)
                        if (method == null) {
                            method = MethodCache.load(
                                View.resolveSize(0, 0) + 60, 6 - View.resolveSizeAndState(0, 0, 0),
                                (ExpandableListView.getPackedPositionGroup(0L) + 43249).toChar(), -780494246, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // Drops the four key characters; an array shorter than 4 gives a negative count,
                // and the String constructor then throws.
                val s2 = String(chars, 4, chars.size - 4)
                run {
                    val i5 = stateA + 89
                    stateB = i5 % 128
                    val i6 = i5 % 2
                }

                // The decoded text is handed back through os[0], which invokeSuspend then reads,
                // casts to String and interns.
                os[0] = s2
            } catch (undeclared: Throwable) {
                rethrow(undeclared)
            }
        }

    }
}
