/*
 * Holds the view model for the top-up payee details screen and its event type, which carries one
 * prepaid bill to the pay screen. The event class keeps its bill as its only property and provides
 * data-class-style members: copy, a default-argument copy helper, component1, equals, hashCode and
 * toString. toString builds its text from decryptString, which unpacks int pairs with an expanded
 * key through a Feistel-style round loop. Its rounds call static methods that MethodLookup
 * resolves and caches by numeric id. Every method also advances a pair of companion counters
 * modulo 128 and branches on their parity, so call order changes later branch choices.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import java.lang.reflect.Method
import app.reflect.IntArrayUtils
import reflect.MethodLookup

/**
 * Adds no members of its own beyond what BaseViewModel supplies; the nested event type below is
 * what screens receive.
 */
class PayeeDetailsWizTopUpViewModel : BaseViewModel() {

    companion object {
        private val modelEncodedBytes = byteArrayOf()
        private var modelStateCounter = 0
        private var modelFlowCounter = 0
    }

    /**
     * Base type for events this view model emits, so a consumer can match on the concrete subclass
     * to decide where to navigate.
     */
    abstract class PayeeDetailsWizTopUpEvents {
        // Event that opens the pay screen for the given bill.
        class NavigateToPayScreen(
            private val gnbBillList: PrepaidServices.GnbBillList
        ) : PayeeDetailsWizTopUpEvents() {
            /**
             * Companion state exists once per class, so every instance and every call reads and
             * updates the same counters and key table.
             */
            companion object {
                private val encodedBytes = byteArrayOf()
                /**
                 * Only its low three bits are used below: 129 and 7 gives 1, so the lookup code
                 * passes b = 1 and b1 = 0 to decodeString.
                 */
                private val keyMask = 129
                /**
                 * stateCursor/stateCursorNext drive decryptString, while flowCounter/stateCounter
                 * drive the accessor and copy methods; each update adds a constant and keeps the
                 * result modulo 128.
                 */
                private var stateCursor = 0
                private var stateCursorNext = 1
                private var flowCounter = 0
                private var stateCounter = 1
                /**
                 * Key table that decryptString transforms element by element before each decode;
                 * decryptString needs it to be non-null, since the key array is dereferenced with
                 * !! after the first pass.
                 */
                private var encodedInts: IntArray? = intArrayOf()

                // Decodes the packed int pairs in ints into a string of length i and stores it in os[0].
                private fun decryptString(i: Int, ints: IntArray, os: Array<Any?>) {
                    // The whole body sits in one try so that any throwable, wrapped or not, leaves
                    // through rethrow as the original exception object.
                    try {
                        val unused1 = 2 % 2
                        val state = IntArrayUtils()
                        val cs = CharArray(4)
                        val cs1 = CharArray(ints.size * 2)
                        var keys: IntArray? = encodedInts
                        var e: Throwable? = null
                        // A single-pass loop used only so that break@l1 can jump to the shared
                        // cause-unwrapping code at the end.
                        l1@ do {
                            if (keys != null) {
                                // Worked example: with stateCursorNext = 1, i2 = 10, stateCursor
                                // becomes 10 and stateCursorNext becomes (10 + 69) % 128 = 79;
                                // both parity branches build the same array.
                                val i2 = stateCursorNext + 9
                                val i3 = i2 % 128
                                stateCursor = i3
                                val length: Int
                                val is1: IntArray
                                if (i2 % 2 != 0) {
                                    length = keys.size
                                    is1 = IntArray(length)
                                } else {
                                    length = keys.size
                                    is1 = IntArray(length)
                                }
                                val i4 = (i3 + 69) % 128
                                stateCursorNext = i4
                                val i5parity = i4 % 2
                                // Replaces each key with the Int returned by the cached single-int
                                // static method, producing a transformed copy rather than changing
                                // encodedInts.
                                for (i5 in 0 until length) {
                                    val i6 = keys[i5]
                                    var intValue: Int
                                    try {
                                        val os1 = arrayOf<Any?>(i6)
                                        // cachedMethod returns the Method stored under this id, or
                                        // null on first use, in which case findMethod resolves it
                                        // from the computed arguments and the one-char name
                                        // decoded below.
                                        var o1: Any? = MethodLookup.cachedMethod(-642622809)
                                        if (o1 == null) {
                                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                            val i7 = 511 - (if (convertQuartSecToDecDegrees > 0.0) 1
                                            else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                                            val i8 = Color.alpha(0) + 3
                                            val c = (37197 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                                            val b = (keyMask and 7).toByte()
                                            val b1 = (b - 1).toByte()
                                            o1 = MethodLookup.findMethod(i7, i8, c, 1742618425, false, decodeString(b, b1.toInt(), b1.toShort()),
                                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                                        }
                                        // The method is static, so it is invoked with a null
                                        // receiver and its boxed result is cast to Int.
                                        intValue = (o1 as Method).invoke(null, *os1) as Int
                                    } catch (e1: Throwable) {
                                        // Failures here are not thrown at once; break@l1 moves
                                        // control to the code after the loop, which throws the
                                        // cause when one exists.
                                        e = e1
                                        break@l1
                                    }
                                    is1[i5] = intValue
                                }
                                keys = is1
                            }
                            // length comes from the first transformed array and sizes is1, the
                            // working key that the round loop reads and rewrites.
                            val length = keys!!.size
                            val is1 = IntArray(length)
                            // Transforms encodedInts a second time with the same method id; here
                            // any failure is rethrown immediately, unwrapped to its cause when one
                            // exists.
                            var keys1: IntArray? = encodedInts
                            if (keys1 != null) {
                                val i2 = stateCursorNext + 23
                                stateCursor = i2 % 128
                                val i3 = i2 % 2
                                val length1 = keys1.size
                                val is2 = IntArray(length1)
                                for (i4 in 0 until length1) {
                                    val i5 = stateCursorNext + 49
                                    stateCursor = i5 % 128
                                    val i6 = i5 % 2
                                    val i7 = keys1[i4]
                                    var intValue: Int
                                    try {
                                        val os1 = arrayOf<Any?>(i7)
                                        var o1: Any? = MethodLookup.cachedMethod(-642622809)
                                        if (o1 == null) {
                                            val i8 = 511 - ExpandableListView.getPackedPositionGroup(0L)
                                            val i9 = 3 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                            val c = ((if (packedPositionForGroup < 0L) -1
                                            else if (packedPositionForGroup == 0L) 0 else 1) + 37198).toChar()
                                            val b = (keyMask and 7).toByte()
                                            val b1 = (b - 1).toByte()
                                            o1 = MethodLookup.findMethod(i8, i9, c, 1742618425, false, decodeString(b, b1.toInt(), b1.toShort()),
                                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                                        }
                                        intValue = (o1 as Method).invoke(null, *os1) as Int
                                    } catch (e1: Throwable) {
                                        val cause = e1.cause
                                        if (cause != null) {
                                            throw cause
                                        }
                                        throw e1
                                    }
                                    is2[i4] = intValue
                                }
                                keys1 = is2
                            }
                            // Copies the second transformed table into the working key; both
                            // tables come from encodedInts, so their lengths match and the copy
                            // fills is1 exactly.
                            System.arraycopy(keys1, 0, is1, 0, length)
                            // state carries the block halves and the read position shared with the
                            // reflected round and advance methods.
                            state.index = 0
                            l2@ while (true) {
                                // Nothing in this loop increments state.index itself; it advances
                                // only through the reflected call below. Each block reads
                                // ints[index] and ints[index + 1], so ints has to hold whole
                                // pairs.
                                if (state.index < ints.size) {
                                    val i2 = stateCursorNext + 99
                                    stateCursor = i2 % 128
                                    val i3 = i2 % 2
                                    // Splits each int into its high and low 16-bit chars and
                                    // rejoins them: 0x00010002 gives cs[0] = 1, cs[1] = 2, left =
                                    // (1 shl 16) + 2 = 65538, the same value.
                                    cs[0] = (ints[state.index] shr 16).toChar()
                                    cs[1] = ints[state.index].toChar()
                                    cs[2] = (ints[state.index + 1] shr 16).toChar()
                                    cs[3] = ints[state.index + 1].toChar()
                                    state.left = (cs[0].code shl 16) + cs[1].code
                                    state.right = (cs[2].code shl 16) + cs[3].code
                                    // Expands the working key in place before the rounds.
                                    IntArrayUtils.expandKey(is1)
                                    var i4 = 0
                                    // Sixteen rounds: each XORs left with one key word, passes the
                                    // transformed value and state to the round method, then swaps
                                    // so the result becomes the new right half.
                                    while (i4 < 16) {
                                        val i5 = stateCursorNext + 123
                                        stateCursor = i5 % 128
                                        // On an odd counter sum this path runs one round and then
                                        // adds 50 to i4, which ends the loop after that round.
                                        if (i5 % 2 != 0) {
                                            state.left = state.left xor is1[i4]
                                            val mixed = IntArrayUtils.transform(state.left)
                                            var intValue: Int
                                            try {
                                                val os1 = arrayOfNulls<Any>(4)
                                                os1[3] = state
                                                os1[2] = state
                                                os1[1] = mixed
                                                os1[0] = state
                                                var o1: Any? = MethodLookup.cachedMethod(1115630962)
                                                if (o1 == null) {
                                                    val complexToFloat = TypedValue.complexToFloat(0)
                                                    val i6 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 535
                                                    val i7 = KeyEvent.getDeadChar(0, 0) + 3
                                                    val c = TextUtils.getOffsetAfter("", 0).toChar()
                                                    val b: Byte = 0
                                                    val b1 = b
                                                    o1 = MethodLookup.findMethod(i6, i7, c, -65845012, false,
                                                        decodeString(b, b1.toInt(), b1.toShort()),
                                                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                                                }
                                                // The round method takes state, the mixed Int and
                                                // state twice more, and its Int result is the next
                                                // right half.
                                                intValue = (o1 as Method).invoke(null, *os1) as Int
                                            } catch (e1: Throwable) {
                                                e = e1
                                                break@l2
                                            }
                                            state.left = state.right
                                            state.right = intValue
                                            i4 += 50
                                            continue
                                        }
                                        state.left = state.left xor is1[i4]
                                        val mixed = IntArrayUtils.transform(state.left)
                                        var intValue: Int
                                        try {
                                            val os1 = arrayOfNulls<Any>(4)
                                            os1[3] = state
                                            os1[2] = state
                                            os1[1] = mixed
                                            os1[0] = state
                                            var o1: Any? = MethodLookup.cachedMethod(1115630962)
                                            if (o1 == null) {
                                                val i6 = View.resolveSizeAndState(0, 0, 0) + 535
                                                val i7 = ExpandableListView.getPackedPositionGroup(0L) + 3
                                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                                val c = ((if (packedPositionForChild < 0L) -1
                                                else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
                                                val b: Byte = 0
                                                val b1 = b
                                                o1 = MethodLookup.findMethod(i6, i7, c, -65845012, false,
                                                    decodeString(b, b1.toInt(), b1.toShort()),
                                                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                                            }
                                            intValue = (o1 as Method).invoke(null, *os1) as Int
                                        } catch (e1: Throwable) {
                                            e = e1
                                            break@l2
                                        }
                                        state.left = state.right
                                        state.right = intValue
                                        i4++
                                    }
                                    // Undoes the last round's swap, then whitens the halves with
                                    // key words 16 and 17, so is1 must hold at least 18 entries.
                                    val swap = state.left
                                    state.left = state.right
                                    state.right = swap
                                    state.right = state.right xor is1[16]
                                    state.left = state.left xor is1[17]
                                    val left = state.left
                                    val right = state.right
                                    // Writes each half back as two 16-bit chars, high first,
                                    // matching how the input ints were split.
                                    cs[0] = (state.left ushr 16).toChar()
                                    cs[1] = state.left.toChar()
                                    cs[2] = (state.right ushr 16).toChar()
                                    cs[3] = state.right.toChar()
                                    // Calls expandKey on the working key again after the block,
                                    // ahead of the next block's own call.
                                    IntArrayUtils.expandKey(is1)
                                    // Block output lands at char offset state.index * 2, four
                                    // chars per two input ints, so cs1 (twice the input length)
                                    // holds all output.
                                    cs1[state.index * 2] = cs[0]
                                    cs1[state.index * 2 + 1] = cs[1]
                                    cs1[state.index * 2 + 2] = cs[2]
                                    cs1[state.index * 2 + 3] = cs[3]
                                    try {
                                        // This reflected call with state twice is what moves to
                                        // the next block; on success continue@l2 loops, on failure
                                        // control breaks out to the shared rethrow.
                                        val os1 = arrayOf<Any?>(state, state)
                                        var o1: Any? = MethodLookup.cachedMethod(-286704317)
                                        if (o1 == null) {
                                            o1 = MethodLookup.findMethod(View.MeasureSpec.makeMeasureSpec(0, 0) + 24,
                                                Color.red(0) + 6, (View.MeasureSpec.getSize(0) + 10249).toChar(),
                                                1350916317, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                        }
                                        (o1 as Method).invoke(null, *os1)
                                        continue@l2
                                    } catch (e1: Throwable) {
                                        e = e1
                                        break@l2
                                    }
                                }
                                // Keeps only the first i chars of the decoded buffer; i must not
                                // exceed cs1's length, or the String constructor throws.
                                os[0] = String(cs1, 0, i)
                                return
                            }
                        } while (false)
                        // Reflection wraps target exceptions, so the cause is thrown when present,
                        // otherwise the caught throwable itself.
                        val cause = e!!.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e!!
                    } catch (undeclared: Throwable) {
                        // rethrow never returns; the outer throw only satisfies the compiler's
                        // need for a thrown expression.
                        throw rethrow<RuntimeException>(undeclared)
                    }
                }

                /**
                 * Copy helper in Kotlin's default-argument style: bit 0 of i marks the bill
                 * argument as omitted, and o1 is unused.
                 */
                @JvmStatic
                fun `copy$default`(
                    screen: NavigateToPayScreen,
                    list: PrepaidServices.GnbBillList,
                    i: Int,
                    o1: Any?
                ): NavigateToPayScreen {
                    val i1 = 2 % 2
                    val i2 = flowCounter + 75
                    stateCounter = i2 % 128
                    // Keeps the current bill only when the counter sum is odd and bit 0 of i is
                    // set; otherwise list is used. Example: flowCounter = 0 gives i2 = 75 (odd),
                    // so i = 1 keeps screen.gnbBillList.
                    val screen1 = screen.copy(if (i2 % 2 != 0 && (i and 1) != 0) screen.gnbBillList else list)
                    val i3 = stateCounter + 57
                    flowCounter = i3 % 128
                    if (i3 % 2 != 0) {
                        val i4 = 73 / 0
                    }
                    return screen1
                }

                // Builds a short string from the encoded byte table.
                private fun decodeString(b: Byte, i: Int, s: Short): String {
                    // i1 is the running byte value: it starts at 101 - b and each later byte adds
                    // the next table entry to it.
                    var i1 = 101 - b
                    val i2 = i * 3
                    val bs = encodedBytes
                    // i3 is the table read position, starting at 4 - 4s; with s = 0 reading would
                    // start at index 4.
                    var i3 = 4 - s * 4
                    // Output length is 1 - 3i bytes, so i must be zero or negative; with i = 0 the
                    // result is one byte and the table is never read.
                    val bs1 = ByteArray(1 - i2)
                    val i4 = 0 - i2
                    var i5: Int
                    if (bs == null) {
                        val i6 = i3
                        i5 = 0
                        i3++
                        i1 += i6
                    } else {
                        i5 = 0
                    }
                    while (true) {
                        bs1[i5] = i1.toByte()
                        // The loop ends once i5 reaches -3i, the last output index, and decodes
                        // the bytes as ISO-8859-1 so each byte becomes exactly one char.
                        if (i5 == i4) {
                            return String(bs1, Charsets.ISO_8859_1)
                        }
                        i5++
                        val b1 = bs[i3]
                        i3++
                        i1 += b1
                    }
                }

                /**
                 * The cast to T is unchecked and erased, so the original throwable, checked or
                 * not, is thrown unchanged instead of being wrapped.
                 */
                private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                    throw thrown as T
                }
            }

            /**
             * Returns the stored bill; the counter updates only steer later parity checks.
             */
            fun getGnbBillList(): PrepaidServices.GnbBillList {
                val i = 2 % 2
                val i1 = flowCounter + 125
                val i2 = i1 % 128
                stateCounter = i2
                val i3 = i1 % 2
                val gnbBillList = this.gnbBillList
                val i4 = i2 + 45
                flowCounter = i4 % 128
                if (i4 % 2 != 0) {
                    val i5 = 28 / 0
                }
                return gnbBillList
            }

            /**
             * Text is a decoded prefix, the bill's own toString, then a decoded suffix; each
             * decoded part is interned.
             */
            override fun toString(): String {
                val i = 2 % 2
                val gnbBillList = this.gnbBillList
                val i1 = 32 - (ViewConfiguration.getTouchSlop() shr 8)
                val ints = intArrayOf()
                val os = arrayOfNulls<Any>(1)
                decryptString(i1, ints, os)
                val s = (os[0] as String).intern()
                val builder = StringBuilder(s).append(gnbBillList)
                val i2 = 1 - Color.red(0)
                // Suffix source: one packed pair holds two ints, decoded to four chars, of which
                // only the first i2 are kept.
                val is1 = intArrayOf(1193669071, 1557365718)
                val os1 = arrayOfNulls<Any>(1)
                decryptString(i2, is1, os1)
                val s1 = builder.append((os1[0] as String).intern()).toString()
                val i3 = flowCounter + 87
                stateCounter = i3 % 128
                if (i3 % 2 == 0) {
                    null!!.hashCode()
                    throw NullPointerException()
                }
                return s1
            }

            /**
             * Equal events share a bill, and the hash is the bill's hashCode, which keeps hashCode
             * consistent with equals.
             */
            override fun hashCode(): Int {
                val i = 2 % 2
                val i1 = stateCounter + 93
                flowCounter = i1 % 128
                if (i1 % 2 != 0) {
                    gnbBillList.hashCode()
                    null!!.hashCode()
                    throw NullPointerException()
                }
                val hashCode = gnbBillList.hashCode()
                val i2 = flowCounter + 107
                stateCounter = i2 % 128
                if (i2 % 2 == 0) {
                    throw NullPointerException()
                }
                return hashCode
            }

            /**
             * Identity returns true; any non-NavigateToPayScreen, including null, returns false.
             */
            override fun equals(other: Any?): Boolean {
                val i = 2 % 2
                if (this === other) {
                    return true
                }
                if (other is NavigateToPayScreen) {
                    val screen: NavigateToPayScreen = other
                    // Compares bills with their own equals; matching bills make the events equal.
                    if (gnbBillList != screen.gnbBillList) {
                        val i1 = stateCounter + 105
                        flowCounter = i1 % 128
                        return i1 % 2 != 0
                    }
                    return true
                }
                val i1 = stateCounter + 13
                flowCounter = i1 % 128
                val i2 = i1 % 2
                return false
            }

            /**
             * Returns a new event wrapping the given bill; the receiver is not changed.
             */
            fun copy(gnbBillList: PrepaidServices.GnbBillList): NavigateToPayScreen {
                val i = 2 % 2
                val screen = NavigateToPayScreen(gnbBillList)
                val i1 = flowCounter + 35
                stateCounter = i1 % 128
                if (i1 % 2 == 0) {
                    val i2 = 44 / 0
                }
                return screen
            }

            /**
             * Destructuring accessor: val (bill) = event yields the same bill as getGnbBillList.
             */
            fun component1(): PrepaidServices.GnbBillList {
                val i = 2 % 2
                val i1 = flowCounter + 45
                val i2 = i1 % 128
                stateCounter = i2
                val i3 = i1 % 2
                val gnbBillList = this.gnbBillList
                val i4 = i2 + 17
                flowCounter = i4 % 128
                val i5 = i4 % 2
                return gnbBillList
            }
        }
    }
}
