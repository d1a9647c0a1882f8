/*
 * Models a one-shot event for the account-number entry screen that carries a contact string, with
 * hand-written equality, hashing, copy and destructuring. Its toString builds its text from a
 * decoded prefix, the contact and a decoded suffix, using a companion decode routine that looks up
 * helper methods through MethodLookup by integer id and invokes them reflectively over a shared
 * CharIntHolder. Each member of SingleContactsFound also steps the companion counters callState
 * and callCounter, and the modulo keeps them in 0..127. The decode loop walks the input one char
 * at a time, mutating private copies of its key and table, and hands back the text through
 * result[0].
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharIntHolder
import app.reflect.MethodLookup
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method

class EnterAccountNumberViewModel : BaseViewModel() {

    /**
     * Sealed, so subclasses can only be declared in the same package and module, which lets a when
     * over Events be exhaustive; SingleContactsFound is the only subclass declared here.
     */
    sealed class Events {

        /**
         * The constructor parameter is a plain parameter rather than a property, so the value
         * lives only in contactValue and reaches callers through the contact getter or component1.
         */
        class SingleContactsFound(contact: String) : Events() {

            private val contactValue: String = contact

            /**
             * Returns the stored string unchanged and, as a side effect, sets callState to
             * (callCounter + 71) % 128; with callCounter at its initial 1 that gives 72.
             */
            val contact: String
                get() {
                    val parity = 2 % 2
                    val step = callCounter + 71
                    callState = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    return contactValue
                }

            /**
             * Produces prefix + contact + suffix, where both fixed parts come from decode writing
             * into a one-slot array that is read back and cast to String.
             */
            override fun toString(): String {
                val parity = 2 % 2
                val contact = contactValue
                val prefixKey = charArrayOf()
                val prefixInput = charArrayOf()
                // MeasureSpec.makeMeasureSpec(0, 0) evaluates to 0, so the mask is simply the char
                // with code 10817.
                val prefixMask = (View.MeasureSpec.makeMeasureSpec(0, 0) + 10817).toChar()
                val prefixShift = ViewConfiguration.getMinimumFlingVelocity() shr 16
                val prefixTable = charArrayOf()
                val prefixResult = arrayOfNulls<Any>(1)
                decode(prefixKey, prefixInput, prefixMask, prefixShift, prefixTable, prefixResult)
                // intern() returns the canonical pooled instance, so repeated toString calls reuse
                // one prefix String.
                val prefix = (prefixResult[0] as String).intern()
                val builder = StringBuilder(prefix).append(contact)
                val suffixKey = charArrayOf()
                val suffixInput = charArrayOf('\ue536')
                val suffixMask = (60809 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                val suffixShift = View.MeasureSpec.getSize(0) + 1377825401
                val suffixTable = charArrayOf()
                val suffixResult = arrayOfNulls<Any>(1)
                decode(suffixKey, suffixInput, suffixMask, suffixShift, suffixTable, suffixResult)
                val text = builder.append((suffixResult[0] as String).intern()).toString()
                // The counter update runs after the text is built and has no effect on the
                // returned value.
                val step = callCounter + 69
                callState = step % 128
                val stepParity = step % 2
                return text
            }

            /**
             * Delegates to the contact's hash, so two events with equal contacts hash alike,
             * matching what equals compares.
             */
            override fun hashCode(): Int {
                val parity = 2 % 2
                val step = callCounter + 25
                callState = step % 128
                val stepParity = step % 2
                val contact = contactValue
                if (stepParity != 0) {
                    contact.hashCode()
                    throw NullPointerException()
                }
                return contact.hashCode()
            }

            /**
             * Checks identity first, then type, then compares contactValue with String equality.
             * It also writes callCounter from (callState + 113) % 128.
             */
            override fun equals(other: Any?): Boolean {
                val parity = 2 % 2
                val step = callState + 113
                var state = step % 128
                callCounter = state
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                if (this === other) {
                    return true
                }
                // On a type mismatch the local state is advanced by 31 before being stored, so
                // callState becomes (callCounter + 31) % 128.
                if (other !is SingleContactsFound) {
                    state += 31
                    callState = state % 128
                    val stateParity = state % 2
                    return false
                }
                val found = other
                // Only the contact string takes part in equality; no other field is compared.
                if (contactValue != found.contactValue) {
                    val next = callCounter + 19
                    callState = next % 128
                    val nextParity = next % 2
                    return false
                }
                return true
            }

            /**
             * The default argument keeps the current contact, so copy() with no arguments gives an
             * equal but distinct instance.
             */
            fun copy(contact: String = contactValue): SingleContactsFound {
                val parity = 2 % 2
                val found = SingleContactsFound(contact)
                val step = callCounter + 73
                callState = step % 128
                if (step % 2 != 0) {
                    val quotient = 51 / 0
                }
                return found
            }

            /**
             * Enables destructuring such as val (c) = event. Chains both counters: from callState
             * 0, callCounter becomes 121 and callState becomes (121 + 15) % 128 = 8.
             */
            operator fun component1(): String {
                val parity = 2 % 2
                val step = callState + 121
                val state = step % 128
                callCounter = state
                val stepParity = step % 2
                val contact = contactValue
                val next = state + 15
                callState = next % 128
                val nextParity = next % 2
                return contact
            }

            companion object {
                /**
                 * Byte table read by decodeName; each extra loop step there adds the next entry to
                 * the running byte value.
                 */
                private val nameBytes: ByteArray = byteArrayOf()
                private const val nameOffset: Int = 22
                /**
                 * decodeCounter and decodeState are advanced only by decode, and callState and
                 * callCounter only by the event's members.
                 */
                private var decodeCounter: Int = 0
                private var decodeState: Int = 1
                private var callState: Int = 0
                private var callCounter: Int = 1
                /**
                 * These three values are each XORed with the same 64-bit constant inside decode
                 * before being folded into every output char.
                 */
                private var decodeKey: Long = 4970463725918451325L
                private var decodeSeed: Int = -1873447299
                private var decodeMask: Char = '\ud4f8'

                // Decodes an encoded string into result[0]; the mixing steps are resolved reflectively.
                private fun decode(
                    key: CharArray,
                    input: CharArray,
                    mask: Char,
                    shift: Int,
                    table: CharArray,
                    result: Array<Any?>
                ) {
                    val parity = 2 % 2
                    // One holder is shared by all reflective helpers in a pass; its index is the
                    // loop cursor, and its charValue is read back into the key copy.
                    val holder = CharIntHolder()
                    val keyLength = key.size
                    // Working on copies leaves the caller's key and table arrays untouched while
                    // the loop rewrites entries in place.
                    val keyCopy = CharArray(keyLength)
                    val tableLength = table.size
                    val tableCopy = CharArray(tableLength)
                    System.arraycopy(key, 0, keyCopy, 0, keyLength)
                    System.arraycopy(table, 0, tableCopy, 0, tableLength)
                    // Seeds the working state: the first key char is XORed with mask, and table
                    // slot 2 is offset by the low 16 bits of shift, since shift.toChar() drops the
                    // higher bits.
                    keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
                    tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
                    val inputLength = input.size
                    val output = CharArray(inputLength)
                    holder.index = 0
                    // Stores (decodeCounter + 11) % 128 in decodeState; the parity value is
                    // computed but not used.
                    val step = decodeCounter + 11
                    decodeState = step % 128
                    val stepParity = step % 2
                    // One output char per input char; each pass makes four reflective calls that
                    // yield a table index, a key index, a void update and a mixed char.
                    while (holder.index < inputLength) {
                        val tableIndex = try {
                            val args = arrayOf<Any?>(holder)
                            // Looks for a method already cached under this id and builds the
                            // lookup arguments for MethodLookup.resolve only when cached returns
                            // null.
                            var method: Any? = MethodLookup.cached(-616750766)
                            if (method == null) {
                                val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 362
                                val second = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6
                                val marker = (Color.green(0) + 48927).toChar()
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                method = MethodLookup.resolve(
                                    first, second, marker, 1699824844, false,
                                    decodeName(zero, zeroCopy.toShort(), zeroCopy.toInt()),
                                    arrayOf<Class<*>>(Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Method.invoke wraps a helper's exception in
                            // InvocationTargetException, so rethrowing the cause surfaces the
                            // helper's own exception; other throwables are rethrown as they are.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        val keyIndex = try {
                            val args = arrayOf<Any?>(holder)
                            var method: Any? = MethodLookup.cached(-2127209001)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = MethodLookup.resolve(
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 60,
                                    6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (43248 - ExpandableListView.getPackedPositionChild(0L)).toChar(), 1062811721,
                                    false, "", arrayOf<Class<*>>(Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // Key position cycles with index % 4, so input index 5 reads keyCopy[1].
                        val keyProduct = keyCopy[holder.index % 4].code * 32718
                        val tableChar = tableCopy[tableIndex]
                        // The return value of this call is ignored; the loop then reads
                        // holder.charValue, which goes into keyCopy.
                        try {
                            val args = arrayOf<Any?>(holder, keyProduct, tableChar.code)
                            var method: Any? = MethodLookup.cached(1900689338)
                            if (method == null) {
                                val floatValue = TypedValue.complexToFloat(0)
                                val first = (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1) + 374
                                val second = View.MeasureSpec.getSize(0) + 6
                                val marker = (58976 - (android.os.Process.myTid() shr 22)).toChar()
                                val zero: Byte = 0
                                method = MethodLookup.resolve(
                                    first, second, marker, -819572188, false,
                                    decodeName(14.toByte(), zero.toShort(), zero.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // This product uses keyIndex from the second helper, not the index % 4
                        // position used above.
                        val mixProduct = keyCopy[keyIndex].code * 32718
                        val mixChar = tableCopy[tableIndex]
                        val mixed = try {
                            val args = arrayOf<Any?>(mixProduct, mixChar.code)
                            var method: Any? = MethodLookup.cached(622277679)
                            if (method == null) {
                                val first = TextUtils.getOffsetBefore("", 0) + 448
                                val second = 6 - ExpandableListView.getPackedPositionType(0L)
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val marker =
                                    ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 59491).toChar()
                                val zero: Byte = 0
                                method = MethodLookup.resolve(
                                    first, second, marker, -1686416975, false,
                                    decodeName(13.toByte(), zero.toShort(), zero.toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // Writing the mixed char back changes what later iterations read from
                        // tableCopy, so every output char depends on all the ones before it.
                        tableCopy[keyIndex] = mixed
                        // The key slot picked by keyIndex is replaced with the holder's char
                        // before the XOR below, so the new value feeds this char's output.
                        keyCopy[keyIndex] = holder.charValue
                        // XORs the input char with the updated key char and the three companion
                        // values; the final toInt().toChar() keeps only the low 16 bits.
                        output[holder.index] = (input[holder.index].code.toLong() xor
                                keyCopy[keyIndex].code.toLong() xor
                                (decodeKey xor 0x44faa26c9055767dL) xor
                                (decodeSeed.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                                (decodeMask.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                            .toInt().toChar()
                        holder.index++
                    }
                    // The decoded text is returned through result[0] because decode itself returns
                    // nothing.
                    val decoded = String(output)
                    val endStep = decodeCounter + 87
                    decodeState = endStep % 128
                    val endParity = endStep % 2
                    // Callers read result[0] right after the call and cast it to String.
                    result[0] = decoded
                }

                // Builds a short name from the byte table and the given offsets.
                private fun decodeName(start: Byte, offset: Short, count: Int): String {
                    var position = 3 - offset * 4
                    val bytes: ByteArray? = nameBytes
                    var value = 122 - start * 4
                    val scaled = count * 4
                    // The length is 1 - count * 4, so a positive count would give a non-positive
                    // size.
                    val out = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var index: Int
                    if (bytes == null) {
                        index = 0
                        value += last
                    } else {
                        index = 0
                    }
                    while (true) {
                        // toByte() keeps only the low 8 bits of the running value.
                        out[index] = value.toByte()
                        if (index == last) {
                            // The String(byte[], hibyte) constructor with hibyte 0 maps each byte
                            // to the char with the same unsigned value.
                            return java.lang.String(out, 0).toString()
                        }
                        position++
                        index++
                        value += bytes!![position].toInt()
                    }
                }
            }
        }

    }

    companion object {
        private val stringBytes: ByteArray = byteArrayOf()
        /**
         * Internal, so code elsewhere in the same module can read and write this counter.
         */
        internal var flowCounter: Int = 0
        private var stringKey: Long = 0L
    }

}
