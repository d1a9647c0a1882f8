/*
 * Builds navigation directions from the invoice detail screen to the amount-and-comment screen,
 * carrying a DigitalInvoiceModel. The public factory wraps the model in a private data class. That
 * class supplies the action id and packs the model into a Bundle as Parcelable or Serializable,
 * depending on which interface the model class implements. Argument keys and message text are
 * produced at runtime by decode. Decode computes each character through static methods that
 * invokeHidden fetches from MethodLookup's cache or resolves on a miss.
 */
package app.com.brd.ui.payment.digitalinvoice.invoicedetail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import app.com.brd.R
import app.com.brd.ui.payment.digitalinvoice.model.DigitalInvoiceModel

import java.io.Serializable
import java.lang.reflect.Method

import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * The private constructor keeps this class from being instantiated; callers go through the
 * companion factory.
 */
class InvoiceDetailFragmentDirections private constructor() {
    /**
     * As a data class, its equality and hash code follow model, so two directions with equal
     * models compare equal.
     */
    private data class ActionInvoiceDetailFragmentToAmountCommentDigitalInvoiceFragment(
        val model: DigitalInvoiceModel,
    ) : NavDirections {
        override val actionId: Int = R.id.action_invoiceDetailFragment_to_amountCommentDigitalInvoiceFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // A new Bundle is built on every read of arguments, so callers never share one
                // instance.
                val result = Bundle()
                // Parcelable is checked first, so a model class implementing both interfaces is
                // stored as Parcelable. Both branches use the same decoded key, so the receiver
                // reads a single name.
                if (Parcelable::class.java.isAssignableFrom(DigitalInvoiceModel::class.java)) {
                    result.putParcelable(decode(0, '\u0000', 5).intern(), this.model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DigitalInvoiceModel::class.java)) {
                    result.putSerializable(decode(0, '\u0000', 5).intern(), this.model as Serializable)
                } else {
                    // Reached only when the model class implements neither interface. The message
                    // begins with that class's name.
                    throw UnsupportedOperationException(DigitalInvoiceModel::class.java.name +
                            decode(5, '\u0000', 62).intern())
                }
                return result
            }

        /**
         * Wraps the model's own string between two decoded fragments.
         */
        override fun toString(): String =
            decode(67, '\uE924', 71).intern() + model + decode(138, '\u701D', 1).intern()

        companion object {
            // Encoded character table and key read by decode().
            private val table = charArrayOf()
            private const val KEY = 8960895003168096341L

            /** Decodes [length] characters of [table] starting at [offset], mixed with [seed]. */
            private fun decode(offset: Int, seed: Char, length: Int): String {
                // The loop index lives in a mutable holder so that the reflected call can advance
                // it in place.
                val counter = IntHolder()
                val values = LongArray(length)
                counter.value = 0
                // In the first pass, one reflected method turns each table character into a Long.
                // A second mixes that Long with its position, KEY and seed, and the results are
                // kept in values.
                while (counter.value < length) {
                    val index = counter.value
                    val charValue = invokeHidden(
                        -723015336, 112, 6, 1787546822, "i",
                        arrayOf<Class<*>>(Int::class.java),
                        table[offset + index].code,
                    ) as Long
                    values[index] = invokeHidden(
                        -1106379734, 535, 3, 6396340, "k",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                        charValue, index.toLong(), KEY, seed.code,
                    ) as Long
                    // The reflected call advances counter.value.
                    invokeHidden(
                        -1087935850, 414, 10, 21696264, "m",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        counter, counter,
                    )
                }
                val chars = CharArray(length)
                // The reset is required because the first loop leaves the counter at length. This
                // second pass narrows each Long to Int and then to Char.
                counter.value = 0
                while (counter.value < length) {
                    chars[counter.value] = values[counter.value].toInt().toChar()
                    invokeHidden(
                        -1087935850, 414, 10, 21696264, "m",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        counter, counter,
                    )
                }
                return String(chars)
            }

            /** Looks up a static method (resolving it when not cached) and invokes it, unwrapping its failure. */
            private fun invokeHidden(
                lookupKey: Int,
                index: Int,
                length: Int,
                hash: Int,
                name: String,
                types: Array<Class<*>>,
                vararg args: Any?,
            ): Any? {
                try {
                    // The cache is consulted by lookupKey, and resolve runs only when find returns
                    // null.
                    val method = MethodLookup.find(lookupKey)
                        ?: MethodLookup.resolve(index, length, '\u0000', hash, false, name, types)
                    // The receiver is null, so the resolved method must be static.
                    return (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    // Reflection wraps a failure inside the invoked method in an
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception, and the throwable itself is rethrown when it has no cause.
                    throw e.cause ?: e
                }
            }
        }
    }

    companion object {
        fun actionInvoiceDetailFragmentToAmountCommentDigitalInvoiceFragment(model: DigitalInvoiceModel):
                NavDirections = ActionInvoiceDetailFragmentToAmountCommentDigitalInvoiceFragment(model)
    }
}
