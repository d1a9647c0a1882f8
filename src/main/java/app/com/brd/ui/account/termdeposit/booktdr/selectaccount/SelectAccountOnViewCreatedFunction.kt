/*
 * Exposes a fragment's navigate-back action as a zero-argument function object, and builds the
 * reference's name and signature strings when the object is constructed. invoke hands off to
 * invokeNavigateBack, which casts the bound receiver and calls navigateBack on it. The companion
 * keeps mutable counters shared by every instance: frameA/frameB are stepped on each invoke, and
 * stateA/stateB inside decoding. decodeName wraps decodeString, which copies a slice of charTable,
 * maps each character through reflectively loaded static methods, and then can rotate, reverse and
 * shift the slice. decodeChunk builds the short string arguments that are handed to
 * MethodLookup.loadMethod.
 */
package app.com.brd.ui.account.termdeposit.booktdr.selectaccount

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.shared.extensions.navigateBack

import java.lang.reflect.Method

import app.reflect.IntHolder2
import reflect.MethodLookup

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Passes arity 0, the bound receiver and the class that declares navigateBack to the reference
 * base. The name and signature come from decodeName at construction, so construction fails if
 * decoding throws.
 */
internal class SelectAccountOnViewCreatedFunction(boundReceiver: Any?) : AdaptedFunctionReference(
    0, boundReceiver,
    // file facade class that declares the navigateBack extension
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeName(IntArray(0), byteArrayOf(1, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1), true),
    decodeName(IntArray(0), ByteArray(0), false), 9
), Function0<Any?> {
    /**
     * Adds 117 to frameB, keeps the remainder mod 128 in frameA, and lets the sum's parity decide
     * whether a NullPointerException follows the navigation. With frameB at its initial 1 the sum
     * is 118, frameA becomes 118, and the even sum means no throw.
     */
    override fun invoke() {
        val i1 = frameB + 117
        frameA = i1 % 128
        val i2 = i1 % 2
        invokeNavigateBack()
        if (i2 != 0) {
            throw NullPointerException()
        }
        val unit = Unit
        // Continuing that example, 118 + 57 = 175, so frameB becomes 47, and because 175 is odd
        // the method returns normally.
        val i3 = frameA + 57
        frameB = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return unit
    }

    /**
     * Both branches call navigateBack on the receiver. An odd frameB + 81 also throws afterwards.
     * The cast throws ClassCastException if the bound receiver is not a SelectAccountFragment.
     */
    fun invokeNavigateBack() {
        val i1 = frameB + 81
        frameA = i1 % 128
        val i2 = i1 % 2
        val receiver = this.receiver as SelectAccountFragment
        if (i2 != 0) {
            receiver.navigateBack()
            throw NullPointerException()
        }
        receiver.navigateBack()
    }

    private companion object {
        /**
         * Source bytes that decodeChunk adds up one after another when it builds strings longer
         * than one character.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val mask = 239
        private var stateA = 0
        private var stateB = 1
        private var frameA = 0
        private var frameB = 1
        /**
         * Source characters that decodeString maps and slices; every decode reads it, and none
         * writes to it.
         */
        private var charTable: CharArray? = charArrayOf()

        /**
         * Receives the result through a one-element array and interns it, so decodes that produce
         * the same text return the same String instance.
         */
        private fun decodeName(ints: IntArray, flags: ByteArray, reverse: Boolean): String {
            val out = arrayOfNulls<Any>(1)
            decodeString(ints, flags, reverse, out)
            return (out[0] as String).intern()
        }

        /**
         * params holds, in order, the slice offset, slice length, subtraction shift and rotation
         * count. Any step whose switch is zero or false leaves the characters as they are.
         */
        private fun decodeString(params: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            val holder = IntHolder2()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            // Maps a copy of the whole table one character at a time through a one-int static
            // method. The method is taken from the MethodLookup cache when present and loaded
            // otherwise.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (i5 in 0 until size) {
                    val c = table[i5]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodLookup.getCached(848394456)
                        if (method == null) {
                            val i6 = TextUtils.lastIndexOf("", '0', 0) + 79
                            val i7 = 6 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val c1 = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 10756).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.loadMethod(
                                i6, i7, c1, -1929568954, false,
                                decodeChunk(b, b1.toShort(), (b1 + 2).toByte()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e1: Throwable) {
                        // Reflective invoke wraps the callee's exceptions, so the cause is
                        // rethrown to surface the original failure.
                        throw e1.cause ?: e1
                    }
                    mapped[i5] = charValue
                }
                table = mapped
            }
            var cs = CharArray(length)
            // Throws if offset + length goes past the table size.
            System.arraycopy(table, offset, cs, 0, length)
            if (flags != null) {
                val cs1 = CharArray(length)
                holder.index = 0
                var c = '\u0000'
                while (holder.index < length) {
                    val i5 = stateB + 33
                    stateA = i5 % 128
                    // The stateB + 33 parity decides whether the flag is compared with 0 or with 1
                    // for this position.
                    if (if (i5 % 2 != 0) flags[holder.index].toInt() == 0 else flags[holder.index].toInt() == 1) {
                        val i6 = stateB + 107
                        stateA = i6 % 128
                        val index = holder.index
                        val c1 = cs[holder.index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = c.code
                            args[0] = c1.code
                            var method = MethodLookup.getCached(-712647920)
                            if (method == null) {
                                val i8 = 483 - Process.getGidForName("")
                                val i9 = 6 - (ViewConfiguration.getTouchSlop() shr 8)
                                val c2 = (33511 - TextUtils.lastIndexOf("", '0')).toChar()
                                val b: Byte = 0
                                val b1: Byte = b
                                method = MethodLookup.loadMethod(
                                    i8, i9, c2, 1810480782, false,
                                    decodeChunk(b, b1.toShort(), b1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e1: Throwable) {
                            throw e1.cause ?: e1
                        }
                        cs1[index] = charValue
                    } else {
                        val index = holder.index
                        val c1 = cs[holder.index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = c.code
                            args[0] = c1.code
                            var method = MethodLookup.getCached(2099920266)
                            if (method == null) {
                                val i6 = 71 - TextUtils.lastIndexOf("", '0')
                                val i7 = 6 - ExpandableListView.getPackedPositionGroup(0L)
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodLookup.loadMethod(
                                    i6, i7,
                                    (18001 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e1: Throwable) {
                            throw e1.cause ?: e1
                        }
                        cs1[index] = charValue
                    }
                    // Carries the character just produced forward as the second argument for the
                    // next position.
                    c = cs1[holder.index]
                    try {
                        // Nothing else in this loop changes holder.index, so the loop ends only
                        // through this reflective call moving it on.
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.getCached(541561906)
                        if (method == null) {
                            val i6 = Gravity.getAbsoluteGravity(0, 0) + 460
                            val i7 = 6 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val c1 = (54379 - KeyEvent.getDeadChar(0, 0)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.loadMethod(
                                i6, i7, c1, -1641287252, false,
                                decodeChunk(b, b1.toShort(), (b1 + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e1: Throwable) {
                        throw e1.cause ?: e1
                    }
                }
                val i5 = stateA + 67
                stateB = i5 % 128
                if (i5 % 2 == 0) {
                }
                cs = cs1
            }
            var i5: Int
            // Rotates left by rotation. With length 5, rotation 2 and "abcde", i8 is 3: positions
            // 3–4 receive "ab" and positions 0–2 receive "cde", which gives "cdeab".
            if (rotation > 0) {
                val i6 = stateA + 65
                stateB = i6 % 128
                val cs1 = CharArray(length)
                i5 = 0
                System.arraycopy(cs, 0, cs1, 0, length)
                val i8 = length - rotation
                System.arraycopy(cs1, 0, cs, i8, rotation)
                System.arraycopy(cs1, rotation, cs, 0, i8)
            } else {
                i5 = 0
            }
            // Writes the characters in reverse order, so "cdeab" becomes "baedc". i5 is 0 on both
            // paths above, so the loop starts at the first position.
            if (reverse) {
                val cs1 = CharArray(length)
                while (true) {
                    holder.index = i5
                    if (holder.index >= length) {
                        break
                    }
                    cs1[holder.index] = cs[length - holder.index - 1]
                    i5 = holder.index + 1
                }
                cs = cs1
            }
            // Subtracts shift from every character code. For example, code 100 with shift 3
            // becomes code 97.
            if (shift > 0) {
                var i6 = 0
                while (true) {
                    holder.index = i6
                    if (holder.index >= length) {
                        break
                    }
                    val i7 = stateB + 41
                    stateA = i7 % 128
                    cs[holder.index] = cs[holder.index] - params[2]
                    i6 = holder.index + 1
                }
            }
            out[0] = String(cs)
        }

        /**
         * With b and s both 0, i2 and i3 are 0 and the buffer has one byte, so the first pass
         * stores b1 * 2 + 102 and returns at once. For example, b1 = 1 gives a single character
         * with code 104.
         */
        private fun decodeChunk(b: Byte, s: Short, b1: Byte): String {
            var i = 4 - b * 4
            val bs = encodedBytes
            var i1 = b1 * 2 + 102
            val i2 = s * 4
            val bs1 = ByteArray(1 - i2)
            val i3 = 0 - i2
            var i4: Int
            // On the null-source path, the first stored value becomes i + i3 instead of b1 * 2 +
            // 102, and i moves forward by one.
            if (bs == null) {
                var i5 = i
                i5++
                i4 = 0
                i1 = i + i3
                i = i5
            } else {
                i4 = 0
            }

            while (true) {
                bs1[i4] = i1.toByte()
                if (i4 == i3) {
                    // high byte 0: every byte becomes the char with that low byte
                    return String(CharArray(bs1.size) { (bs1[it].toInt() and 0xff).toChar() })
                }
                i4++
                val b2 = bs!![i]
                i++
                i1 = b2 + i1
            }
        }
    }
}
