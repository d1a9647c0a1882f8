/*
 * Builds the navigation actions that leave the government bill list. The public companion
 * factories wrap their arguments in one of two private NavDirections classes, and each class
 * carries the id of a generated R.id action. Each class builds an argument Bundle on demand,
 * storing a value as Parcelable when its declared class implements Parcelable and otherwise as
 * Serializable. The keys are produced at runtime by private decoding helpers that write their
 * result into a one-slot array. Property getters and the data-style members update tick and tock
 * counters held in each class's companion, so every instance of one class shares that state.
 */
@file:Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE", "UNCHECKED_CAST", "DEPRECATION")

package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.list

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.CharPermuter
import app.reflect.IntHolder2
import reflect.MethodLookup

// Rethrows the cause of a failed reflective call, or the failure itself when it has none.
private fun unwrap(t: Throwable): Nothing = throw (t.cause ?: t)

/**
 * Holds no state of its own. The private constructor leaves the companion factories at the bottom
 * as the only way to obtain the actions.
 */
public class GovernmentListFragmentDirections private constructor() {

    // An immutable pair of the selected bill and its bill data for the action in actionId. Both
    // values are non-null, so arguments never has to store null for either key.
    private class ActionGovernmentListFragmentToEPayListFragment(
        bill: GetBillData.GnbBillList,
        billData: GetBillData,
    ) : NavDirections {
        /**
         * Returns the stored bill unchanged, with one counter update before the read and one
         * after. Both updates are reduced modulo 128 and so stay in 0..127. For example, with
         * accessTick 0 the tock becomes 99, and the tick becomes (99 + 101) % 128 = 72.
         */
        val bill: GetBillData.GnbBillList = bill
            get() {
                val step = accessTick + 99
                val state = step % 128
                accessTock = state
                val value = field
                val nextStep = state + 101
                accessTick = nextStep % 128
                return value
            }

        /**
         * Uses the same read-and-advance pattern as bill, with steps 39 and 69. Starting from
         * accessTick 72, the tock becomes 111 and nextStep is 180, which leaves the tick at 52.
         */
        val billData: GetBillData = billData
            get() {
                val step = accessTick + 39
                val state = step % 128
                accessTock = state
                val value = field
                val nextStep = state + 69
                accessTick = nextStep % 128
                if (nextStep % 2 != 0) {
                    throw NullPointerException()
                }
                return value
            }

        /**
         * The id is fixed at construction from the generated resource. The getter advances the
         * shared counters from accessTock before it returns the id.
         */
        public override val actionId: Int = R.id.action_governmentListFragment_to_ePayListFragment
            get() {
                val step = accessTock + 81
                var state = step % 128
                accessTick = state
                val value: Int
                if (step % 2 != 0) {
                    value = field
                    val trap = 15 / 0
                } else {
                    value = field
                }
                state += 91
                accessTock = state % 128
                return value
            }

        public override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments. A caller that changes the
                // returned bundle therefore does not affect later reads.
                val result = Bundle()
                // The test is made on the declared class rather than on the value, so every
                // instance takes the same branch. Parcelable is tried before Serializable.
                if (Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                    val bill = this.bill
                    val out = arrayOfNulls<Any>(1)
                    // decodeString writes its result into out[0], which is cast to String and
                    // interned. Both branches decode the bill key from the same flag bytes and
                    // reverse flag, so the bill is stored under the same name whichever interface
                    // applies.
                    decodeString(intArrayOf(), byteArrayOf(0, 0, 0, 1), false, out)
                    result.putParcelable((out[0] as String).intern(), bill as Parcelable)
                } else {
                    // A bill class that is neither Parcelable nor Serializable cannot go into a
                    // Bundle. The build then fails with the class name followed by a decoded
                    // message, instead of returning a partial bundle.
                    if (!Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                        val name = GetBillData.GnbBillList::class.java.name
                        val builder = StringBuilder().append(name)
                        val out = arrayOfNulls<Any>(1)
                        decodeString(intArrayOf(), byteArrayOf(), false, out)
                        val message = builder.append((out[0] as String).intern())
                        throw UnsupportedOperationException(message.toString())
                    }
                    // The Serializable path advances the counters before reading bill. The
                    // Parcelable path reads bill without this step.
                    val step = accessTock + 21
                    accessTick = step % 128
                    val bill = this.bill
                    val out = arrayOfNulls<Any>(1)
                    decodeString(intArrayOf(), byteArrayOf(0, 0, 0, 1), false, out)
                    result.putSerializable((out[0] as String).intern(), bill as Serializable)
                }
                // billData is handled after bill, with the same order of preference. Each branch
                // returns as soon as the value is stored, so falling through both checks means
                // GetBillData supports neither interface.
                if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java)) {
                    val step = accessTock + 89
                    accessTick = step % 128
                    // Both branches store the same billData under a key decoded from the same flag
                    // bytes. The first passes true as the reverse flag, so its decoded characters
                    // are mirrored before the shift step.
                    if (step % 2 != 0) {
                        val billData = this.billData
                        val out = arrayOfNulls<Any>(1)
                        decodeString(intArrayOf(), byteArrayOf(0, 1, 1, 1, 1, 1, 1, 0, 1), true, out)
                        result.putParcelable((out[0] as String).intern(), billData as Parcelable)
                        return result
                    }
                    val billData = this.billData
                    val out = arrayOfNulls<Any>(1)
                    decodeString(intArrayOf(), byteArrayOf(0, 1, 1, 1, 1, 1, 1, 0, 1), false, out)
                    result.putParcelable((out[0] as String).intern(), billData as Parcelable)
                    return result
                }
                // This is the Serializable fallback for billData. Both branches here decode with
                // the same arguments, so they store under one key.
                if (Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
                    val step = accessTock + 31
                    accessTick = step % 128
                    if (step % 2 != 0) {
                        val billData = this.billData
                        val out = arrayOfNulls<Any>(1)
                        decodeString(intArrayOf(), byteArrayOf(0, 1, 1, 1, 1, 1, 1, 0, 1), false, out)
                        result.putSerializable((out[0] as String).intern(), billData as Serializable)
                        return result
                    }
                    val billData = this.billData
                    val out = arrayOfNulls<Any>(1)
                    decodeString(intArrayOf(), byteArrayOf(0, 1, 1, 1, 1, 1, 1, 0, 1), false, out)
                    result.putSerializable((out[0] as String).intern(), billData as Serializable)
                    return result
                }
                // Reached only when GetBillData implements neither interface. Unlike
                // ActionGovernmentListFragmentToPayGovernmentFragment, this action treats that as
                // an error because its billData is required.
                val name = GetBillData::class.java.name
                val builder = StringBuilder().append(name)
                val out = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), byteArrayOf(), false, out)
                val message = builder.append((out[0] as String).intern())
                throw UnsupportedOperationException(message.toString())
            }

        /**
         * Builds the text as a decoded prefix, then bill, a decoded separator, billData and a
         * decoded suffix. Each property is read through its getter, so the counters advance as
         * they would for any other access.
         */
        public override fun toString(): String {
            val bill = this.bill
            val billData = this.billData
            val out = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), true, out)
            val prefix = (out[0] as String).intern()
            val builder = StringBuilder(prefix).append(bill)
            val separator = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 0), false, separator)
            val withBillData = builder.append((separator[0] as String).intern()).append(billData)
            val suffix = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(1), false, suffix)
            val text = withBillData.append((suffix[0] as String).intern()).toString()
            val step = accessTick + 63
            accessTock = step % 128
            if (step % 2 == 0) {
                val trap = 24 / 0
            }
            return text
        }

        /**
         * Combines the two field hashes with the factor 31. For example, a bill hash of 2 and a
         * billData hash of 5 give 2 * 31 + 5 = 67. This agrees with equals, which compares the
         * same two fields.
         */
        public override fun hashCode(): Int {
            val step = accessTock + 91
            accessTick = step % 128
            val result = this.bill.hashCode() * 31 + this.billData.hashCode()
            val nextStep = accessTick + 11
            accessTock = nextStep % 128
            return result
        }

        /**
         * The tock is read once on entry, and both the first step and the mismatch step are
         * computed from that single value.
         */
        public override fun equals(other: Any?): Boolean {
            val tock = accessTock
            val step = tock + 93
            accessTick = step % 128
            if (this === other) return true

            // Any other type, including null, is unequal. The counter step here overwrites the one
            // made on entry.
            if (other !is ActionGovernmentListFragmentToEPayListFragment) {
                val missStep = tock + 49
                accessTick = missStep % 128
                return false
            }

            // Bills are compared first, so billData is compared only when the bills are equal.
            if (this.bill != other.bill) {
                val missStep = accessTick + 51
                accessTock = missStep % 128
                if (missStep % 2 == 0) {
                    throw NullPointerException()
                }
                return false
            }
            return this.billData == other.billData
        }

        /**
         * The defaults take the current values. copy() with no arguments gives an equal instance,
         * and copy(bill = x) replaces only the bill.
         */
        fun copy(
            bill: GetBillData.GnbBillList = this.bill,
            billData: GetBillData = this.billData,
        ): ActionGovernmentListFragmentToEPayListFragment {
            val fragment = ActionGovernmentListFragmentToEPayListFragment(bill, billData)
            val step = accessTock + 33
            accessTick = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return fragment
        }

        /**
         * Second destructuring component, returning billData. Both counter steps start from the
         * tick read on entry, so the second write to accessTock replaces the first.
         */
        operator fun component2(): GetBillData {
            val tick = accessTick
            val step = tick + 69
            accessTock = step % 128
            val value = billData
            val nextStep = tick + 43
            accessTock = nextStep % 128
            if (nextStep % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * First destructuring component, returning bill. The second step starts from the tock just
         * written, as in the bill getter.
         */
        operator fun component1(): GetBillData.GnbBillList {
            val step = accessTick + 123
            val state = step % 128
            accessTock = state
            val value = bill
            val nextStep = state + 43
            accessTick = nextStep % 128
            if (nextStep % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Static state shared by every instance of ActionGovernmentListFragmentToEPayListFragment.
         * Getters, data members and decodeString read and write the tick and tock pairs here, and
         * every write to them is reduced modulo 128.
         */
        private companion object {
            /**
             * Source bytes read by decodeKey and by the arguments built when decodeString resolves
             * its methods.
             */
            private val encodedBytes = byteArrayOf()
            private const val KEY_MASK = 107
            private var decodeTick = 0
            private var decodeTock = 1
            private var accessTick = 0
            private var accessTock = 1
            /**
             * Characters from which decodeString takes its slice. When the array is non-null, each
             * character is first mapped through a reflective call.
             */
            private var encodedChars: CharArray? = charArrayOf()

            // Decodes an obfuscated string into out[0].
            private fun decodeString(ints: IntArray, bytes: ByteArray?, reverse: Boolean, out: Array<Any?>) {
                // holder.index is the loop cursor for the flag pass and the reverse pass. It lives
                // in an object so the per-step reflective call can receive it.
                val holder = IntHolder2()
                // ints holds start, length, shift and rotation in positions 0 to 3. length sets
                // the size of every working array below.
                val start = ints[0]
                val length = ints[1]
                val shift = ints[2]
                val rotation = ints[3]
                var source = encodedChars
                // The first pass maps every encoded character through a one-argument method that
                // takes the char code. The method is first fetched from MethodLookup by id, and
                // when that returns null it is resolved from computed arguments.
                if (source != null) {
                    val size = source.size
                    val decoded = CharArray(size)
                    var i = 0
                    while (i < size) {
                        val c = source[i]
                        val value = try {
                            val args = arrayOf<Any?>(c.code)
                            var method = MethodLookup.cached(848394456)
                            if (method == null) {
                                val first = 77 - MotionEvent.axisFromString("")
                                val second = View.resolveSizeAndState(0, 0, 0) + 6
                                val key = (TextUtils.getOffsetBefore("", 0) + 10756).toChar()
                                val b = (encodedBytes[1] + 1).toByte()
                                val b1 = b
                                method = MethodLookup.resolve(first, second, key, -1929568954, false,
                                    decodeKey(b.toInt(), b1.toShort(), b1.toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // A failure in the reflective call is rethrown as its cause, so
                            // callers see the invoked method's exception rather than a wrapper.
                            unwrap(e)
                        }
                        decoded[i] = value
                        i++
                        val step = decodeTock + 73
                        decodeTick = step % 128
                    }
                    source = decoded
                }
                // Copies length characters starting at start. For example, start 2 and length 3
                // over a 10-character source take indices 2, 3 and 4.
                var chars = CharArray(length)
                System.arraycopy(source, start, chars, 0, length)
                if (bytes != null) {
                    val result = CharArray(length)
                    holder.index = 0
                    var previous = '\u0000'
                    // The loop body never changes holder.index itself. Progress depends on the
                    // method invoked with holder at the end of each iteration.
                    while (holder.index < length) {
                        val step = decodeTick + 19
                        decodeTock = step % 128
                        // A flag of 1 uses one two-argument method, and any other byte value uses
                        // the other. In both, the current code goes in args[0] and the previous
                        // code in args[1].
                        if (bytes[holder.index].toInt() == 1) {
                            val position = holder.index
                            val current = chars[holder.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MethodLookup.cached(-712647920)
                                if (method == null) {
                                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val first = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 483
                                    val second = TextUtils.getTrimmedLength("") + 6
                                    val key = (Color.argb(0, 0, 0, 0) + 33512).toChar()
                                    val b = (encodedBytes[1] + 1).toByte()
                                    val b1 = (b + 2).toByte()
                                    method = MethodLookup.resolve(first, second, key, 1810480782, false,
                                        decodeKey(b.toInt(), b1.toShort(), (b1 - 2).toByte().toInt()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                unwrap(e)
                            }
                            result[position] = value
                        } else {
                            val position = holder.index
                            val current = chars[holder.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MethodLookup.cached(2099920266)
                                if (method == null) {
                                    val first = 72 - TextUtils.getCapsMode("", 0, 0)
                                    val second = TextUtils.lastIndexOf("", '0', 0) + 7
                                    val elapsed = SystemClock.elapsedRealtimeNanos()
                                    method = MethodLookup.resolve(first, second,
                                        ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 18000).toChar(),
                                        -1018800108, false, "",
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                unwrap(e)
                            }
                            result[position] = value
                        }
                        // previous takes the character just written to result. The next character
                        // is therefore combined with output, not with input.
                        previous = result[holder.index]
                        try {
                            val args = arrayOf<Any?>(holder, holder)
                            var method = MethodLookup.cached(541561906)
                            if (method == null) {
                                val first = (android.os.Process.myPid() shr 22) + 460
                                val second = 6 - (android.os.Process.myTid() shr 22)
                                val key = (54379 - Color.alpha(0)).toChar()
                                val b = encodedBytes[1]
                                val b1 = (-b).toByte()
                                method = MethodLookup.resolve(first, second, key, -1641287252, false,
                                    decodeKey((b + 1).toByte().toInt(), b1.toShort(), (b1 - 1).toByte().toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            unwrap(e)
                        }
                    }
                    chars = result
                }
                // Rotates left by rotation. With length 5 and rotation 2, tail is 3; copy[0..1]
                // moves to positions 3 and 4 and copy[2..4] moves to positions 0 to 2, so abcde
                // becomes cdeab.
                if (rotation > 0) {
                    val step = decodeTock + 75
                    decodeTick = step % 128
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val tail = length - rotation
                    System.arraycopy(copy, 0, chars, tail, rotation)
                    System.arraycopy(copy, rotation, chars, 0, tail)
                }
                // Mirrors the characters. On the branch that advances the index, position i takes
                // chars[length - i - 1], so with length 4 position 0 receives index 3.
                if (reverse) {
                    val result = CharArray(length)
                    holder.index = 0
                    val step = decodeTock + 105
                    decodeTick = step % 128
                    while (holder.index < length) {
                        val loopStep = decodeTick + 93
                        decodeTock = loopStep % 128
                        val next: Int
                        if (loopStep % 2 == 0) {
                            result[holder.index] = chars[length / holder.index - 1]
                            next = holder.index
                        } else {
                            result[holder.index] = chars[length - holder.index - 1]
                            next = holder.index + 1
                        }
                        holder.index = next
                    }
                    val endStep = decodeTick + 27
                    decodeTock = endStep % 128
                    chars = result
                }
                // Runs last and subtracts ints[2] from every character code, so a shift of 3 turns
                // 'd' into 'a'. The shift acts on each character alone, so it gives the same
                // result whatever the earlier reordering.
                if (shift > 0) {
                    var position = 0
                    while (true) {
                        holder.index = position
                        if (holder.index >= length) {
                            break
                        }
                        chars[holder.index] = chars[holder.index] - ints[2]
                        position = holder.index + 1
                    }
                }
                // The result goes back to the caller through the first slot of out, not through a
                // return value.
                out[0] = String(chars)
            }

            // Builds a lookup key from the encoded bytes.
            private fun decodeKey(first: Int, second: Short, third: Int): String {
                // The output length is 1 - first * 2, so first 0 gives one byte and the loop
                // returns before it reads encodedBytes. Each further byte subtracts the next
                // encodedBytes entry from the running value, beginning after index 3 - third * 2.
                val length = 1 - first * 2
                var index = 3 - third * 2
                val bytes: ByteArray? = encodedBytes
                var value = 106 - second * 2
                val result = ByteArray(length)
                var position: Int
                if (bytes == null) {
                    value += -index
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    val next = position + 1
                    result[position] = value.toByte()
                    index++
                    if (next == length) {
                        // Bytes are read as ISO-8859-1, so each byte becomes exactly one character
                        // in 0..255.
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value += -bytes!![index]
                    position = next
                }
            }
        }
    }

    // Has the same shape as the other action, but billData and ePayCategory are optional and
    // default to null. Its arguments getter leaves a value out when that value's type cannot be
    // stored, except for the bill.
    private class ActionGovernmentListFragmentToPayGovernmentFragment(
        bill: GetBillData.GnbBillList,
        billData: GetBillData? = null,
        ePayCategory: GetBillData.EPayCategory? = null,
    ) : NavDirections {
        /**
         * Both counter steps start from the tock read on entry. The first write to accessTick is
         * therefore replaced by the second.
         */
        val bill: GetBillData.GnbBillList = bill
            get() {
                val tock = accessTock
                val step = tock + 1
                accessTick = step % 128
                val value = field
                val nextStep = tock + 65
                accessTick = nextStep % 128
                if (nextStep % 2 != 0) {
                    val trap = 36 / 0
                }
                return value
            }

        /**
         * The step is checked for parity before the field is read, and the second step builds on
         * the reduced state rather than on the raw step.
         */
        val billData: GetBillData? = billData
            get() {
                val step = accessTick + 33
                var state = step % 128
                accessTock = state
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                val value = field
                state += 13
                accessTick = state % 128
                if (state % 2 != 0) {
                    val trap = 37 / 0
                }
                return value
            }

        /**
         * Advances only accessTick, from the current tock, before returning the nullable category.
         */
        val ePayCategory: GetBillData.EPayCategory? = ePayCategory
            get() {
                val step = accessTock + 15
                accessTick = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return field
            }

        /**
         * Holds the generated id for the pay-government action. The getter records the step parity
         * before it reads the field.
         */
        public override val actionId: Int = R.id.action_governmentListFragment_to_payGovernmentFragment
            get() {
                val step = accessTick + 1
                accessTock = step % 128
                val parity = step % 2
                val value = field
                if (parity == 0) {
                    val trap = 70 / 0
                }
                return value
            }

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // billData is written first, as Parcelable when possible and otherwise as
                // Serializable. If GetBillData supports neither interface, its key is left out and
                // no error is raised. A null billData is cast to a nullable type and stored as
                // null under its key.
                if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java)) {
                    val step = accessTock + 53
                    accessTick = step % 128
                    val out = arrayOfNulls<Any>(1)
                    decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 1, 0, 1, 1), true, out)
                    result.putParcelable((out[0] as String).intern(), this.billData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
                    val step = accessTock + 55
                    accessTick = step % 128
                    val out = arrayOfNulls<Any>(1)
                    decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 1, 0, 1, 1), true, out)
                    result.putSerializable((out[0] as String).intern(), this.billData as Serializable?)
                }
                // The bill is required, so a bill class that is neither Parcelable nor
                // Serializable ends the build with UnsupportedOperationException, as in the other
                // action.
                if (!Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                    if (!Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                        val name = GetBillData.GnbBillList::class.java.name
                        val builder = StringBuilder().append(name)
                        val out = arrayOfNulls<Any>(1)
                        decodeString(intArrayOf(), byteArrayOf(), true, out)
                        val message = builder.append((out[0] as String).intern())
                        throw UnsupportedOperationException(message.toString())
                    }
                    // The Serializable and Parcelable paths decode the bill key with identical
                    // arguments, so the bill lands under the same name either way.
                    val bill = this.bill
                    val out = arrayOfNulls<Any>(1)
                    decodeString(intArrayOf(), byteArrayOf(), true, out)
                    result.putSerializable((out[0] as String).intern(), bill as Serializable)
                } else {
                    val bill = this.bill
                    val out = arrayOfNulls<Any>(1)
                    decodeString(intArrayOf(), byteArrayOf(), true, out)
                    result.putParcelable((out[0] as String).intern(), bill as Parcelable)
                }
                // ePayCategory is written last. Both step branches decode the same key with
                // identical arguments, and a null category is stored as null.
                if (Parcelable::class.java.isAssignableFrom(GetBillData.EPayCategory::class.java)) {
                    val step = accessTock + 115
                    accessTick = step % 128
                    val key: Any?
                    if (step % 2 != 0) {
                        val out = arrayOfNulls<Any>(1)
                        decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, 1), false, out)
                        key = out[0]
                    } else {
                        val out = arrayOfNulls<Any>(1)
                        decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, 1), false, out)
                        key = out[0]
                    }
                    result.putParcelable((key as String).intern(), this.ePayCategory as Parcelable?)
                    return result
                }
                // When EPayCategory implements neither interface, the category is left out and the
                // bundle is returned without it.
                if (Serializable::class.java.isAssignableFrom(GetBillData.EPayCategory::class.java)) {
                    val out = arrayOfNulls<Any>(1)
                    decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, 1), false, out)
                    result.putSerializable((out[0] as String).intern(), this.ePayCategory as Serializable?)
                }
                return result
            }

        /**
         * The three labels come from decodeChars, with counts taken from platform calls. The
         * suffix comes from decodeString with null flag bytes, so the chained second pass is
         * skipped for it.
         */
        public override fun toString(): String {
            val bill = this.bill
            val billData = this.billData
            val ePayCategory = this.ePayCategory
            val out = arrayOfNulls<Any>(1)
            decodeChars(1 - TextUtils.indexOf("", "", 0, 0), charArrayOf(), out)
            val prefix = (out[0] as String).intern()
            val builder = StringBuilder(prefix).append(bill)
            val billDataLabel = arrayOfNulls<Any>(1)
            decodeChars(1 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf(), billDataLabel)
            val withBillData = builder.append((billDataLabel[0] as String).intern()).append(billData)
            val categoryLabel = arrayOfNulls<Any>(1)
            decodeChars(KeyEvent.keyCodeFromString("") + 1, charArrayOf(), categoryLabel)
            val withCategory = withBillData.append((categoryLabel[0] as String).intern()).append(ePayCategory)
            val suffix = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), null, true, suffix)
            val text = withCategory.append((suffix[0] as String).intern()).toString()
            val step = accessTick + 77
            accessTock = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return text
        }

        /**
         * A null optional field contributes 0. For example, a bill hash of 1, a null billData and
         * a category hash of 3 give (1 * 31 + 0) * 31 + 3 = 964.
         */
        public override fun hashCode(): Int {
            val hashCode = this.bill.hashCode()
            val billData = this.billData
            var categoryHash = 0
            val billDataHash: Int
            if (billData == null) {
                val step = accessTick + 33
                val state = step % 128
                accessTock = state
                val nextStep = state + 99
                accessTick = nextStep % 128
                billDataHash = 0
            } else {
                billDataHash = billData.hashCode()
            }
            val ePayCategory = this.ePayCategory
            if (ePayCategory != null) {
                categoryHash = ePayCategory.hashCode()
                val step = accessTock + 27
                accessTick = step % 128
            }
            return (hashCode * 31 + billDataHash) * 31 + categoryHash
        }

        /**
         * Identity returns true at once. Otherwise bill, billData and ePayCategory are compared in
         * that order with ==, so two nulls in the same field count as equal.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                val step = accessTock + 115
                accessTick = step % 128
                return true
            }

            if (other !is ActionGovernmentListFragmentToPayGovernmentFragment) return false

            if (this.bill != other.bill) {
                val step = accessTick + 33
                accessTock = step % 128
                return false
            }
            if (this.billData != other.billData) {
                val step = accessTick + 121
                accessTock = step % 128
                return false
            }
            if (this.ePayCategory != other.ePayCategory) {
                val tick = accessTick
                val step = tick + 53
                accessTock = step % 128
                val nextStep = tick + 75
                accessTock = nextStep % 128
                if (nextStep % 2 == 0) {
                    throw NullPointerException()
                }
                return false
            }

            return true
        }

        /**
         * The defaults take the current values, so copy(ePayCategory = null) keeps bill and
         * billData and clears only the category.
         */
        fun copy(
            bill: GetBillData.GnbBillList = this.bill,
            billData: GetBillData? = this.billData,
            ePayCategory: GetBillData.EPayCategory? = this.ePayCategory,
        ): ActionGovernmentListFragmentToPayGovernmentFragment {
            val fragment = ActionGovernmentListFragmentToPayGovernmentFragment(bill, billData, ePayCategory)
            val step = accessTock + 95
            accessTick = step % 128
            return fragment
        }

        /**
         * Third destructuring component, returning ePayCategory. The second counter step builds on
         * the reduced state.
         */
        operator fun component3(): GetBillData.EPayCategory? {
            val step = accessTock + 65
            var state = step % 128
            accessTick = state
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val value = ePayCategory
            state += 59
            accessTock = state % 128
            return value
        }

        /**
         * Second destructuring component, returning the nullable billData.
         */
        operator fun component2(): GetBillData? {
            val step = accessTick + 37
            val state = step % 128
            accessTock = state
            val value = billData
            val nextStep = state + 61
            accessTick = nextStep % 128
            return value
        }

        /**
         * First destructuring component, returning bill.
         */
        operator fun component1(): GetBillData.GnbBillList {
            val step = accessTick + 61
            val state = step % 128
            accessTock = state
            val value = bill
            val nextStep = state + 117
            accessTick = nextStep % 128
            if (nextStep % 2 != 0) {
                val trap = 65 / 0
            }
            return value
        }

        /**
         * Static state for ActionGovernmentListFragmentToPayGovernmentFragment. It is separate
         * from the other action's companion, so the two classes never share counters or encoded
         * data.
         */
        private companion object {
            private val encodedBytes = byteArrayOf()
            /**
             * Used by decodeString, masked with 0x6f, to build one of the arguments for resolving
             * the per-step method.
             */
            private const val KEY_MASK = 181
            private var decodeTick = 0
            private var decodeTock = 1
            private var accessTick = 0
            private var accessTock = 1
            /**
             * Characters from which decodeString takes its slice. When the array is non-null, each
             * character first goes through a one-argument reflective call.
             */
            private var encodedChars: CharArray? = charArrayOf()
            /**
             * Passed to every per-character call in decodeChars, and XORed with a fixed mask
             * before it is handed to CharPermuter.unpack.
             */
            private var charKey: Long = -853899896146155671L

            // Decodes an obfuscated string from its encoded characters into out[0].
            private fun decodeChars(count: Int, encoded: CharArray, out: Array<Any?>) {
                // CharPermuter.unpack turns the encoded array into chars whose first four entries
                // act as a mask. From index 4 on, each code is XORed with chars[index % 4], so
                // index 6 uses chars[2]. The result is then passed with its offset from 4 and
                // charKey to a three-long method, whose Char replaces it.
                val holder = CharPermuter()
                val chars = CharPermuter.unpack(charKey xor 0xda446ec43d8e9a58UL.toLong(), encoded, count)
                holder.index = 4
                // The body sets holder.position but never advances holder.index. Progress depends
                // on the method invoked with holder after each character.
                while (holder.index < chars.size) {
                    val step = decodeTock + 125
                    decodeTick = step % 128
                    holder.position = holder.index - 4
                    val position = holder.index
                    val mixed = (chars[holder.index].code xor chars[holder.index % 4].code).toLong()
                    val offset = holder.position.toLong()
                    val key = charKey
                    val value = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = key
                        args[1] = offset
                        args[0] = mixed
                        var method = MethodLookup.cached(-212998403)
                        if (method == null) {
                            val first = KeyEvent.keyCodeFromString("") + 106
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val second = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5
                            val c = (-16723431 - Color.rgb(0, 0, 0)).toChar()
                            val b: Byte = 0
                            val b1 = b
                            method = MethodLookup.resolve(first, second, c, 1294041955, false,
                                decodeKey(b.toInt(), b1.toShort(), b1.toInt()),
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        unwrap(e)
                    }
                    // The character is replaced in place. Later steps can read it only through
                    // chars[index % 4], which never reaches indices 4 and above.
                    chars[position] = value
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.cached(1863778244)
                        if (method == null) {
                            method = MethodLookup.resolve(60 - (ViewConfiguration.getEdgeSlop() shr 16),
                                6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 43249).toChar(),
                                -780494246, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        unwrap(e)
                    }
                }
                // The four mask characters are dropped from the output. A 10-character array
                // yields a 6-character string.
                val text = String(chars, 4, chars.size - 4)
                val step = decodeTock + 117
                decodeTick = step % 128
                out[0] = text
            }

            // Decodes an obfuscated string into out[0].
            private fun decodeString(ints: IntArray, bytes: ByteArray?, reverse: Boolean, out: Array<Any?>) {
                // This helper follows the same steps as the other class's decodeString: map the
                // source, slice, run the chained flag pass, rotate, reverse and shift. It works on
                // this companion's state.
                val holder = IntHolder2()
                val start = ints[0]
                val length = ints[1]
                val shift = ints[2]
                val rotation = ints[3]
                var source = encodedChars
                if (source != null) {
                    val step = decodeTick + 17
                    decodeTock = step % 128
                    val size = source.size
                    val decoded = CharArray(size)
                    for (i in 0 until size) {
                        val c = source[i]
                        val value = try {
                            val args = arrayOf<Any?>(c.code)
                            // The one-argument method is fetched by the same id as in the other
                            // class, and is resolved only when that lookup returns null.
                            var method = MethodLookup.cached(848394456)
                            if (method == null) {
                                val first = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 78
                                val second = ExpandableListView.getPackedPositionChild(0L) + 7
                                val key = (10756 - Color.argb(0, 0, 0, 0)).toChar()
                                val b: Byte = 0
                                method = MethodLookup.resolve(first, second, key, -1929568954, false,
                                    decodeKey(39, b.toShort(), b.toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            unwrap(e)
                        }
                        decoded[i] = value
                    }
                    source = decoded
                }
                var chars = CharArray(length)
                // Copies length characters from start. A null encodedChars leaves source null
                // here.
                System.arraycopy(source, start, chars, 0, length)
                if (bytes != null) {
                    val result = CharArray(length)
                    holder.index = 0
                    var previous = '\u0000'
                    // As in the other helper, the loop body does not advance holder.index. The
                    // call that receives holder after each character has to move it.
                    while (holder.index < length) {
                        if (bytes[holder.index].toInt() == 1) {
                            val position = holder.index
                            val current = chars[holder.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MethodLookup.cached(-712647920)
                                if (method == null) {
                                    val first = 484 - Color.alpha(0)
                                    val second = 6 - (ViewConfiguration.getEdgeSlop() shr 16)
                                    val key = ((ViewConfiguration.getEdgeSlop() shr 16) + 33512).toChar()
                                    val b: Byte = 0
                                    method = MethodLookup.resolve(first, second, key, 1810480782, false,
                                        decodeKey(35, b.toShort(), b.toInt()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                unwrap(e)
                            }
                            result[position] = value
                        } else {
                            val position = holder.index
                            val current = chars[holder.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MethodLookup.cached(2099920266)
                                if (method == null) {
                                    method = MethodLookup.resolve(72 - KeyEvent.getDeadChar(0, 0),
                                        6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                        (18001 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                        -1018800108, false, "",
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                unwrap(e)
                            }
                            result[position] = value
                        }
                        // The next character is combined with this output character, not with the
                        // input it came from.
                        previous = result[holder.index]
                        try {
                            val args = arrayOf<Any?>(holder, holder)
                            var method = MethodLookup.cached(541561906)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val first = 460 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                val second = 6 - ExpandableListView.getPackedPositionGroup(0L)
                                val key = (Color.blue(0) + 54379).toChar()
                                val b = (KEY_MASK and 0x6f).toByte()
                                val b1: Byte = 0
                                method = MethodLookup.resolve(first, second, key, -1641287252, false,
                                    decodeKey(b.toInt(), b1.toShort(), b1.toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            unwrap(e)
                        }
                    }
                    chars = result
                }
                // Rotates left by rotation. length 4 with rotation 1 turns abcd into bcda.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val tail = length - rotation
                    System.arraycopy(copy, 0, chars, tail, rotation)
                    System.arraycopy(copy, rotation, chars, 0, tail)
                }
                // Builds the mirrored array, so index 0 receives chars[length - 1].
                if (reverse) {
                    val result = CharArray(length)
                    holder.index = 0
                    while (holder.index < length) {
                        result[holder.index] = chars[length - holder.index - 1]
                        holder.index++
                    }
                    chars = result
                }
                // Subtracts ints[2] from each character it visits, in place. The starting index
                // depends on the parity of the counter step.
                if (shift > 0) {
                    val step = decodeTick + 67
                    decodeTock = step % 128
                    if (step % 2 == 0) {
                        holder.index = 1
                    } else {
                        holder.index = 0
                    }
                    while (holder.index < length) {
                        val loopStep = decodeTock + 61
                        decodeTick = loopStep % 128
                        chars[holder.index] = chars[holder.index] - ints[2]
                        holder.index++
                        val endStep = decodeTock + 43
                        decodeTick = endStep % 128
                    }
                }
                out[0] = String(chars)
            }

            // Builds a lookup key from the encoded bytes.
            private fun decodeKey(first: Int, second: Short, third: Int): String {
                var value = first + 67
                val bytes: ByteArray? = encodedBytes
                val length = second * 3 + 1
                var index = 3 - third * 2
                val result = ByteArray(length)
                var position: Int
                if (bytes == null) {
                    value += length
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    val next = position + 1
                    result[position] = value.toByte()
                    // The check comes before the index moves, so for a length of 1 the method
                    // returns after writing only the starting value.
                    if (next == length) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    index++
                    value += bytes!![index]
                    position = next
                }
            }
        }
    }

    // Public entry points. They return the NavDirections interface so the concrete classes stay
    // private, and the pay-government factory lets callers leave out billData and ePayCategory.
    public companion object {
        public fun actionGovernmentListFragmentToPayGovernmentFragment(
            bill: GetBillData.GnbBillList,
            billData: GetBillData? = null,
            ePayCategory: GetBillData.EPayCategory? = null,
        ): NavDirections = ActionGovernmentListFragmentToPayGovernmentFragment(bill, billData, ePayCategory)

        /**
         * Both arguments are required, because this action's arguments getter casts them to
         * non-null Parcelable or Serializable.
         */
        public fun actionGovernmentListFragmentToEPayListFragment(bill: GetBillData.GnbBillList,
            billData: GetBillData): NavDirections = ActionGovernmentListFragmentToEPayListFragment(bill,
            billData)
    }
}
