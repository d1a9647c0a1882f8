/*
 * Turns view-model events into navigation on the owning fragment. A success event opens the facial
 * help screen. Each of the other three events posts a fragment result under one shared key,
 * carrying a branch number (1 retry, 2 exit error, 3 mailing address) and message text, and then
 * pops back. The companion object rebuilds the result key and bundle field names from encoded data
 * each time they are read, calling helpers it resolves reflectively for every character.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.bmvloader

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.reflect.IntHolder
import app.reflect.MethodLookup
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector

internal class SABmvVerifyingFragmentEventsObserver(
    private val fragment: SABmvVerifyingFragment
) : FlowCollector<SABmvVerifyingViewModel.Events> {
    /**
     * Every branch except success ends with navigateUp, so these results only travel backwards to
     * the screen that opened this one.
     */
    override suspend fun emit(it: SABmvVerifyingViewModel.Events) {
        when (it) {
            SABmvVerifyingViewModel.Events.BIOVerificationSuccess -> {
                fragment.openFacialHelpFragment()
            }

            is SABmvVerifyingViewModel.Events.NavigateToMailingAddress -> {
                // The result is set before the navigation call, so the listener on the previous
                // destination can receive it once that screen is showing again.
                fragment.setFragmentResult(RESULT_KEY, bundleOf(BRANCH to 3, MESSAGE to it.error))
                fragment.findNavController().navigateUp()
            }

            is SABmvVerifyingViewModel.Events.ExitError -> {
                // Branch 2 is the only branch that adds TITLE to the bundle, so the receiver
                // should expect a title only when the branch is 2.
                fragment.
                setFragmentResult (
                    RESULT_KEY,
                    bundleOf(
                        BRANCH to 2,
                        TITLE to it.title,
                        MESSAGE to it.msg
                    )
                )

                fragment.findNavController().navigateUp()
            }
            is SABmvVerifyingViewModel.Events.Retry -> {
                fragment.
                setFragmentResult(
                    RESULT_KEY,
                    bundleOf(
                        BRANCH to 1,
                        MESSAGE to it.msg)
                )
                fragment.findNavController().navigateUp()
            }
        }
    }

    companion object {
        private val encodedChars = charArrayOf()
        private var key = 7937099633737093213L
        private var encodedBytes = byteArrayOf()

        // The keys are decoded again on every use.
        private val RESULT_KEY: String
            get() = decryptedString(23, 61750.toChar(), 15)

        private val BRANCH: String
            get() = decryptedString(0, 0.toChar(), 10)

        private val TITLE: String
            get() = decryptedString(38, 0.toChar(), 11)

        private val MESSAGE: String
            get() = decryptedString(10, 0.toChar(), 13)

        /**
         * decryptString reports its output through a one-slot array instead of returning it, so
         * this wrapper reads slot 0. intern returns the pooled instance of equal strings.
         */
        private fun decryptedString(start: Int, charKey: Char, length: Int): String {
            val out = arrayOfNulls<Any>(1)
            decryptString(start, charKey, length, out)
            return (out[0] as String).intern()
        }

        // Decodes `length` chars of encodedChars from `start` through reflectively resolved methods and stores the string in out[0].
        private fun decryptString(start: Int, charKey: Char, length: Int, out: Array<Any?>) {
            val holder = IntHolder()
            val values = LongArray(length)
            // The loop condition depends on the reflected advance call to move the counter; if
            // that call changed nothing, this loop would never end.
            holder.counter = 0
            while (holder.counter < length) {
                val c = encodedChars[start + holder.counter]
                val position = holder.counter.toLong()
                // key is a mutable companion field, so it is read once per character and passed in
                // as that position's mix argument.
                val mixKey = key
                val result = try {
                    // findCached is tried first; only when it yields null is the method resolved
                    // from its descriptor arguments and signature.
                    var mapMethod = MethodLookup.findCached(-723015336)
                    if (mapMethod == null) {
                        mapMethod = MethodLookup.resolve(112, 6, 0.toChar(), 1787546822, false, decodeToString(0.toShort(), 0.toShort(), 2.toShort()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (mapMethod as Method).invoke(null, *arrayOf<Any?>(c.code)) as Long
                } catch (e: Throwable) {
                    // Reflective invoke wraps a thrown exception in another one, so the cause is
                    // rethrown to surface the original error.
                    throw e.cause ?: e
                }
                values[holder.counter] = try {
                    var mixMethod = MethodLookup.findCached(-1106379734)
                    if (mixMethod == null) {
                        mixMethod = MethodLookup.resolve(535, 3, 0.toChar(), 6396340, false, decodeToString(0.toShort(), 0.toShort(), 1.toShort()), arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (mixMethod as Method).invoke(null, *arrayOf<Any?>(result, position, mixKey, charKey.code)) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Moves holder.counter on to the next position
                try {
                    var advanceMethod = MethodLookup.findCached(-1087935850)
                    if (advanceMethod == null) {
                        advanceMethod = MethodLookup.resolve(414, 10, 0.toChar(), 21696264, false, decodeToString(0.toShort(), 0.toShort(), 0.toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advanceMethod as Method).invoke(null, *arrayOf<Any?>(holder, holder))
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The counter is reset because the first loop left it at length; the second pass
            // reuses the same advance call.
            holder.counter = 0
            while (holder.counter < length) {
                // Only the low 16 bits of each long survive the Int and then Char conversion.
                chars[holder.counter] = values[holder.counter].toInt().toChar()
                try {
                    var advanceMethod = MethodLookup.findCached(-1087935850)
                    if (advanceMethod == null) {
                        advanceMethod = MethodLookup.resolve(414, 10, 0.toChar(), 21696264, false, decodeToString(0.toShort(), 0.toShort(), 0.toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advanceMethod as Method).invoke(null, *arrayOf<Any?>(holder, holder))
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        private fun decodeToString(offset: Short, count: Short, seed: Short): String {
            // Each unit of offset and count covers four bytes of source.
            var index = offset * 4 + 4
            val source: ByteArray? = encodedBytes
            // With count 0, last is 0, so only one byte, 109 - seed * 2, is written and source is
            // never read; seed 2 gives 105.
            val last = count * 4
            var value = 109 - seed * 2
            val result = ByteArray(last + 1)
            if (source == null) {
                // On a null source, value and index are rebuilt from the offset and count instead
                // of the seed.
                value = -index + last
                index++
            }

            var ptr = 0
            while (true) {
                result[ptr] = value.toByte()
                if (ptr == last) {
                    break
                }
                value -= source!![index]
                index++
                ptr++
            }
            // Each byte becomes a char with a zero high byte
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
