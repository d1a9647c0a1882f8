/*
 * Holds the view model for a one-load bill list and a sealed Events type whose only subtype,
 * ShowAlertDialog, carries a message and builds its own text form. ShowAlertDialog.toString calls
 * decrypt twice and puts msg between the two decoded strings. decrypt splits each pair of ints
 * into four chars and runs the pair through sixteen key-mixing rounds. It gets its helper methods
 * from MethodLookup.lookup, or from MethodLookup.resolve when lookup returns null, and then cuts
 * the char buffer to the requested length. The counters in the ShowAlertDialog companion (cursorA,
 * cursorB, stateCounter, stateIndex) are rewritten on each pass and are shared by every instance
 * and every call.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import app.reflect.IntArrayUtils
import reflect.MethodLookup

/**
 * Apart from what it inherits from BaseViewModel, the class holds only companion fields and the
 * nested Events hierarchy.
 */
class OneLoadBillListViewModel : BaseViewModel() {

    companion object {
        private val encodedData = byteArrayOf()
        private var slotCount = 0
        private var sequence = 0
        private var charBuffer: CharArray? = null
    }

    /**
     * Sealed, so every event kind must be declared inside this class; a when over Events can then
     * be exhaustive without an else branch.
     */
    sealed class Events {

        /**
         * As a data class, equals, hashCode and copy are generated from msg. The toString override
         * below replaces the generated one, so the printed form is prefix + msg + suffix, not the
         * usual property listing.
         */
        data class ShowAlertDialog(val msg: String) : Events() {

            /**
             * Everything in this companion is static to ShowAlertDialog, so the cursor and state
             * counters advance across all instances and threads. The shown code uses no
             * synchronization around their updates.
             */
            companion object {
                private val encodedBytes = byteArrayOf()
                private val byteMask = 36
                private var cursorA = 0
                /**
                 * cursorA and cursorB feed each other: decrypt sets cursorA from cursorB + 77 or +
                 * 95, and sets cursorB from cursorA + 9, always modulo 128, so both stay in
                 * 0..127.
                 */
                private var cursorB = 1
                private var stateCounter = 0
                private var stateIndex = 1

                // Decodes the string packed into [ints] with a 16-round block cipher whose
                // round keys are resolved through reflection; the result is stored in os[0].
                private fun decrypt(outLength: Int, ints: IntArray, os: Array<Any?>) {
                    // Any Throwable from the body reaches the outer catch, which hands it to
                    // rethrow, so the caller sees the same exception object.
                    try {
                        val i1 = 2 % 2
                        // cipher carries the working state (index, left, right) from block to
                        // block and round to round; the same object is passed as arguments to the
                        // reflected helpers.
                        val cipher = IntArrayUtils()
                        val block = CharArray(4)
                        // Each int yields two 16-bit chars, so the buffer holds ints.size * 2
                        // chars; for two ints that is four chars. outLength later chooses how many
                        // of them become the result.
                        val output = CharArray(ints.size * 2)
                        // Each entry of encodedInts is passed through the static method registered
                        // under id -642622809, and that method's Int result replaces the entry.
                        var keys = ShowAlertDialog.encodedInts
                        // Set by any failing reflective call. break@l1 then skips to the code
                        // after the do-while, which throws e's cause or e itself.
                        lateinit var e: Throwable
                        // do { } while (false) runs its body once; the loop exists only so
                        // break@l1 can jump to the shared error handling.
                        l1@ do {
                            if (keys != null) {
                                val length = keys.size
                                val resolved = IntArray(length)
                                for (i2 in 0 until length) {
                                    val i3 = keys[i2]
                                    val intValue: Int
                                    try {
                                        val args = arrayOf<Any?>(i3)
                                        // resolve is only reached when lookup returns null. Its
                                        // arguments are computed from platform calls with fixed
                                        // inputs and a decodeText result.
                                        var method = MethodLookup.lookup(-642622809)
                                        if (method == null) {
                                            val i4 =
                                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 511
                                            val i5 = 3 - KeyEvent.normalizeMetaState(0)
                                            val c = (37198 - TextUtils.getCapsMode(
                                                "",
                                                0,
                                                0
                                            )).toChar()
                                            val b: Byte =
                                                0
                                            val b1 = b
                                            method = MethodLookup.resolve(
                                                i4,
                                                i5,
                                                c,
                                                1742618425,
                                                false,
                                                decodeText(
                                                    b.toInt(),
                                                    b1.toShort(),
                                                    b1.toShort()
                                                ),
                                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                            )
                                        }
                                        // invoke with a null receiver needs a static method. A
                                        // non-Int result fails the cast, and that failure is
                                        // caught below like any other.
                                        intValue = ((method as Method).invoke(null, *args) as Int)
                                    } catch (e1: Throwable) {
                                        // The labelled break leaves both the for loop and the
                                        // do-while in one step, so no partial key array is used.
                                        e = e1
                                        break@l1
                                    }
                                    resolved[i2] = intValue
                                }
                                // Advances the shared cursor; for example, with cursorB at 1, i2
                                // is 78 and cursorA becomes 78.
                                val i2 = ShowAlertDialog.cursorB + 77
                                ShowAlertDialog.cursorA = i2 % 128
                                val i3 = i2 % 2
                                keys = resolved
                            }
                            // From the first resolved array only its size is used, and it sets the
                            // size of subkeys; the key values are resolved a second time below.
                            val length = keys!!.size
                            val subkeys = IntArray(length)
                            // Repeats the resolution from encodedInts, again through id
                            // -642622809, but with different platform calls feeding resolve when
                            // lookup misses.
                            var keys1 = ShowAlertDialog.encodedInts
                            if (keys1 != null) {
                                val i2 = ShowAlertDialog.cursorB + 95
                                ShowAlertDialog.cursorA = i2 % 128
                                val length1: Int
                                val resolved: IntArray
                                if (i2 % 2 != 0) {
                                    length1 = keys1.size
                                    resolved = IntArray(length1)
                                } else {
                                    length1 = keys1.size
                                    resolved = IntArray(length1)
                                }
                                for (i3 in 0 until length1) {
                                    val i4 = keys1[i3]
                                    val intValue: Int
                                    try {
                                        val args = arrayOf<Any?>(i4)
                                        var method = MethodLookup.lookup(-642622809)
                                        if (method == null) {
                                            val i5 =
                                                KeyEvent.getModifierMetaStateMask()
                                                    .toByte() + 512
                                            val i6 =
                                                3 - (ViewConfiguration.getTapTimeout() shr 16)
                                            val c = (37198 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                                            val b: Byte =
                                                0
                                            val b1 = b
                                            method = MethodLookup.resolve(
                                                i5,
                                                i6,
                                                c,
                                                1742618425,
                                                false,
                                                decodeText(
                                                    b.toInt(),
                                                    b1.toShort(),
                                                    b1.toShort()
                                                ),
                                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                            )
                                        }
                                        intValue = ((method as Method).invoke(null, *args) as Int)
                                    } catch (e1: Throwable) {
                                        e = e1
                                        break@l1
                                    }
                                    resolved[i3] = intValue
                                }
                                keys1 = resolved
                            }
                            // keys1 and keys both come from encodedInts and have the same size, so
                            // copying length entries fills subkeys exactly.
                            System.arraycopy(keys1!!, 0, subkeys, 0, length)
                            // This method never changes index after this reset. The loop advances
                            // only through the call made at the end of each block, which receives
                            // cipher, and stops once index reaches ints.size.
                            cipher.index = 0
                            l2@ while (true) {
                                // Each block reads ints[index] and ints[index + 1], so ints is
                                // expected to hold an even number of entries.
                                if (cipher.index < ints.size) {
                                    // toChar on an Int keeps the low 16 bits. For example,
                                    // 0x00410042 gives block[0] = 0x0041 from the high half and
                                    // block[1] = 0x0042 from the low half.
                                    block[0] =
                                        (ints[cipher.index] shr 16).toChar()
                                    block[1] = ints[cipher.index].toChar()
                                    block[2] =
                                        (ints[cipher.index + 1] shr 16).toChar()
                                    block[3] = ints[cipher.index + 1].toChar()
                                    // Joining the chars rebuilds the original ints exactly, even
                                    // for negative values. The low char is at most 0xFFFF, so
                                    // adding it equals OR-ing it into the zeroed low half.
                                    cipher.left =
                                        (block[0].code shl 16) + (block[1].code)
                                    cipher.right =
                                        (block[2].code shl 16) + (block[3].code)
                                    // reorder is called on subkeys before the rounds and again
                                    // after them for every block, and its return value is not
                                    // used.
                                    IntArrayUtils.reorder(
                                        subkeys
                                    )
                                    var i2 = 0
                                    // The rounds read subkeys[0] to subkeys[15], and the final
                                    // whitening reads subkeys[16] and subkeys[17], so the key
                                    // array needs at least 18 entries.
                                    while (i2 < 16) {
                                        // The parity of cursorA + 9 picks the branch. For example,
                                        // with cursorA at 78 the sum is 87, which is odd, so the
                                        // else branch runs and cursorB becomes 87.
                                        val current = ShowAlertDialog.cursorA
                                        val next = current + 9
                                        ShowAlertDialog.cursorB = next % 128
                                        if (next % 2 == 0) {
                                            // The half is XORed with the round's subkey, passed
                                            // through IntArrayUtils.mix, and the mixed value goes
                                            // to the helper with id 1115630962 together with
                                            // cipher.
                                            cipher.left =
                                                cipher.left xor subkeys[i2]
                                            val mixed = IntArrayUtils.mix(
                                                cipher.left
                                            )
                                            val intValue: Int
                                            try {
                                                val args = arrayOf<Any?>(
                                                    cipher,
                                                    mixed,
                                                    cipher,
                                                    cipher
                                                )
                                                var method =
                                                    MethodLookup.lookup(
                                                        1115630962
                                                    )
                                                if (method == null) {
                                                    val i4 =
                                                        535 - TextUtils.indexOf(
                                                            "",
                                                            "",
                                                            0,
                                                            0
                                                        )
                                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                                    val i5 =
                                                        (if (globalActionKeyTimeout < 0) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 2
                                                    val c =
                                                        (-1 - TextUtils.lastIndexOf(
                                                            "",
                                                            '0'
                                                        )).toChar()
                                                    val b: Byte =
                                                        1
                                                    val b1 =
                                                        (b - 1).toByte()
                                                    method = MethodLookup.resolve(
                                                        i4,
                                                        i5,
                                                        c,
                                                        -65845012,
                                                        false,
                                                        decodeText(
                                                            b.toInt(),
                                                            b1.toShort(),
                                                            b1.toShort()
                                                        ),
                                                        arrayOf<Class<*>>(
                                                            Any::class.java,
                                                            Int::class.javaPrimitiveType!!,
                                                            Any::class.java,
                                                            Any::class.java
                                                        )
                                                    )
                                                }
                                                intValue = ((method as Method).invoke(null, *args) as Int)
                                            } catch (e1: Throwable) {
                                                // Method.invoke wraps exceptions from the target in
                                                // InvocationTargetException; throwing the cause
                                                // surfaces the target's own exception, and e1 is
                                                // thrown only when there is no cause.
                                                val cause = e1.cause
                                                if (cause == null) throw e1
                                                throw cause
                                            }
                                            // This is the usual Feistel swap: the old right half
                                            // becomes the new left half, and the helper's output
                                            // becomes the new right half.
                                            cipher.left =
                                                cipher.right
                                            cipher.right = intValue
                                            i2 += 58
                                        } else {
                                            cipher.left =
                                                cipher.left xor subkeys[i2]
                                            val mixed = IntArrayUtils.mix(
                                                cipher.left
                                            )
                                            val intValue: Int
                                            try {
                                                val args = arrayOf<Any?>(
                                                    cipher,
                                                    mixed,
                                                    cipher,
                                                    cipher
                                                )
                                                var method =
                                                    MethodLookup.lookup(
                                                        1115630962
                                                    )
                                                if (method == null) {
                                                    val i4 =
                                                        534 - ImageFormat.getBitsPerPixel(
                                                            0
                                                        )
                                                    val i5 =
                                                        TextUtils.lastIndexOf(
                                                            "",
                                                            '0',
                                                            0
                                                        ) + 4
                                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                                    val c =
                                                        (1 - (if (globalActionKeyTimeout < 0) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                                                    val b: Byte =
                                                        1
                                                    val b1 =
                                                        (b - 1).toByte()
                                                    method = MethodLookup.resolve(
                                                        i4,
                                                        i5,
                                                        c,
                                                        -65845012,
                                                        false,
                                                        decodeText(
                                                            b.toInt(),
                                                            b1.toShort(),
                                                            b1.toShort()
                                                        ),
                                                        arrayOf<Class<*>>(
                                                            Any::class.java,
                                                            Int::class.javaPrimitiveType!!,
                                                            Any::class.java,
                                                            Any::class.java
                                                        )
                                                    )
                                                }
                                                // This call takes the same arguments and the same
                                                // parameter types as the even branch. A failure here
                                                // goes through e and break@l2, not an immediate
                                                // throw.
                                                intValue = ((method as Method).invoke(null, *args) as Int)
                                            } catch (e1: Throwable) {
                                                e = e1
                                                break@l2
                                            }
                                            cipher.left =
                                                cipher.right
                                            cipher.right =
                                                intValue
                                            i2++
                                        }
                                    }
                                    // After the rounds the halves are swapped back, and the two
                                    // spare subkeys are XORed in: subkeys[16] into right and
                                    // subkeys[17] into left.
                                    val saved = cipher.left
                                    cipher.left = cipher.right
                                    cipher.right = saved
                                    cipher.right =
                                        cipher.right xor subkeys[16]
                                    cipher.left =
                                        cipher.left xor subkeys[17]
                                    val leftHalf = cipher.left
                                    val i3 = cipher.right
                                    // ushr shifts in zeros, so the high char takes only the top 16
                                    // bits; toChar then truncates both halves to 16 bits.
                                    block[0] =
                                        (cipher.left ushr 16).toChar()
                                    block[1] = cipher.left.toChar()
                                    block[2] =
                                        (cipher.right ushr 16).toChar()
                                    block[3] = cipher.right.toChar()
                                    IntArrayUtils.reorder(
                                        subkeys
                                    )
                                    // Each block writes four chars starting at index * 2, filling
                                    // output positions index * 2 to index * 2 + 3.
                                    output[cipher.index * 2] = block[0]
                                    output[cipher.index * 2 + 1] = block[1]
                                    output[cipher.index * 2 + 2] = block[2]
                                    output[cipher.index * 2 + 3] = block[3]
                                    // The helper with id -286704317 receives cipher twice and its
                                    // return value is ignored. If it fails, the plain break leaves
                                    // the while loop and falls through to the error handling after
                                    // the do-while.
                                    try {
                                        val args = arrayOf<Any?>(cipher, cipher)
                                        var method =
                                            MethodLookup.lookup(-286704317)
                                        if (method == null) {
                                            val i4 = 24 - Color.red(0)
                                            val i5 = 6 - TextUtils.getTrimmedLength("")
                                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                            method = MethodLookup.resolve(
                                                i4,
                                                i5,
                                                (10248 + (if (currentThreadTimeMillis < -1) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                                                1350916317,
                                                false,
                                                "",
                                                arrayOf<Class<*>>(
                                                    Any::class.java,
                                                    Any::class.java
                                                )
                                            )
                                        }
                                        (method as Method).invoke(null, *args)
                                    } catch (e1: Throwable) {
                                        e = e1
                                        break
                                    }
                                } else {
                                    // The result is the first outLength chars of output. outLength
                                    // must lie between 0 and ints.size * 2, or the String
                                    // constructor throws an index exception.
                                    os[0] = String(output, 0, outLength)
                                    return
                                }
                            }
                        } while (false)
                        // A stored failure is unwrapped in the same way as at the inline catch:
                        // its cause if there is one, otherwise the Throwable itself.
                        val cause = e.cause
                        if (cause == null) throw e
                        throw cause
                    } catch (undeclared: Throwable) {
                        // rethrow never returns normally. Writing it after throw only lets the
                        // call stand as an expression.
                        throw rethrow(undeclared)
                    }
                }

                /**
                 * decodeText builds a byte array of 1 - offset * 2 entries. Each entry is a
                 * running sum that starts at seed + 100 and then adds bytes from encodedBytes,
                 * beginning at index 4 - length * 2. With offset 0 the array has one entry, and
                 * the loop returns before reading encodedBytes.
                 */
                private fun decodeText(seed: Int, offset: Short, length: Short): String {
                    val i1 = 1 - offset * 2
                    var i2 = seed + 100
                    val bs =
                        ShowAlertDialog.encodedBytes
                    var i3 = 3 - length * 2
                    val bs1 = ByteArray(i1)
                    var i4: Int
                    if (bs == null) {
                        i4 = 0
                        // With no source bytes, the running sum is restarted from i3 + i1 instead
                        // of seed + 100.
                        i2 = i3 + i1
                    } else {
                        i4 = 0
                    }
                    while (true) {
                        i3++
                        val i5 = i4 + 1
                        bs1[i4] = i2.toByte()
                        if (i5 == i1) {
                            // This deprecated String constructor uses 0 as the high byte of every
                            // char, so each byte becomes a char equal to its unsigned value.
                            return java.lang.String(bs1, 0).toString()
                        }
                        val b = bs[i3]
                        i4 = i5
                        // Bytes are signed, so an entry of encodedBytes can lower the running sum
                        // as well as raise it; the sum wraps when stored as a byte.
                        i2 += (b)
                    }
                }

                /**
                 * Read by decrypt as the raw key material. Each entry is passed through a
                 * reflected method before use.
                 */
                private var encodedInts: IntArray? = intArrayOf()

                /**
                 * Declared to return RuntimeException but always throws its argument. This lets
                 * callers write throw rethrow(x) for any Throwable without wrapping it.
                 */
                private fun rethrow(thrown: Throwable): RuntimeException {
                    throw thrown
                }
            }

            /**
             * The text is built as the first decoded string, then msg, then the second decoded
             * string. Both decoded strings are interned, so equal results share one String
             * instance.
             */
            override fun toString(): String {
                val i = 2 % 2
                val msg = this.msg
                // The sign of the point's length picks 19, 20 or 21 as the length asked of the
                // first decrypt call.
                val length =
                    android.graphics.PointF.length(0f, 0f)
                val i1 = 20 - (if (length > 0) 1 else if (length == 0f) 0 else -1)
                val ints = intArrayOf()
                val os = arrayOfNulls<Any>(1)
                decrypt(i1, ints, os)
                // decrypt reports its result through os[0] instead of a return value, so the
                // caller supplies a one-slot array and casts the stored value.
                val s = (os[0] as String).intern()
                val builder = StringBuilder(s).append(msg)
                val globalActionKeyTimeout =
                    ViewConfiguration.getGlobalActionKeyTimeout()
                // The sign of the global action key timeout, -1, 0 or 1, is the length asked of
                // the second decrypt call. Its two ints give at most four chars.
                val i2 = if (globalActionKeyTimeout < 0) -1 else if (globalActionKeyTimeout == 0L) 0 else 1
                val ints1 = intArrayOf(829329295, -697714670)
                val os1 = arrayOfNulls<Any>(1)
                decrypt(i2, ints1, os1)
                val s1 = builder.append((os1[0] as String).intern()).toString()
                // Advances the shared counter; for example, with stateIndex at 1, i3 is 10 and
                // stateCounter becomes 10.
                val i3 = stateIndex + 9
                stateCounter =
                    i3 % 128
                if (i3 % 2 != 0) {
                    val i4 = 97 / 0
                }
                return s1
            }
        }
    }

}
