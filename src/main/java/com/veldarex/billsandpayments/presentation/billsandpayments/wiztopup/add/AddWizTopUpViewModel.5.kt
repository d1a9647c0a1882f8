/*
 * Builds a navigation event for scheduling a top-up payment and sends it through a channel. When
 * scheduling is requested, it wraps the current bill and a schedule content for this bill type in
 * a selected-company object. It then places that object and a boolean flag in a Bundle whose keys
 * are produced at runtime by decodeString. decodeString gets its helper methods by trying
 * MethodLookup.cached first and falling back to MethodLookup.resolve. The shared IntHolder index
 * is moved forward by advance.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add

import android.os.Bundle
import com.veldarex.billsandpayments.R
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.shared.utils.schedulepayment.SPType
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import app.reflect.IntHolder
import reflect.MethodLookup

class AddWizTopUpViewModel : BaseViewModel() {

    private companion object {
        private const val SEED = 1113729169494151557L
        private val nameBytes: ByteArray = ByteArray(0)
        private val charTable: CharArray = CharArray(0)

        // Builds the name used for a reflective method lookup from nameBytes.
        private fun decodeName(first: Int, length: Short, start: Int): String {
            // The output array has length * 2 + 1 bytes, and each byte after the first adds the
            // next nameBytes entry to the running value. With length 0, last is 0, so the loop
            // returns a single char computed from first and never reads nameBytes.
            var position = 3 - start * 3
            val last = length * 2
            var value = first * 2 + 105
            val source = nameBytes
            val out = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                position++
                value += source[position]
            }
        }

        // Moves the holder to the next position through a reflectively resolved method.
        private fun advance(holder: IntHolder) {
            try {
                val method = MethodLookup.cached(-1087935850)
                    ?: MethodLookup.resolve(
                        414, 10, '\u0000', 21696264, false, decodeName(2, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                // Rethrowing the cause surfaces an exception thrown inside the invoked method
                // directly, instead of wrapped in InvocationTargetException.
                throw e.cause ?: e
            }
        }

        // Decodes `length` chars of charTable starting at `offset` with the given key.
        private fun decodeString(offset: Int, key: Char, length: Int): String {
            // holder.index is the loop counter, and only advance changes it, so each loop ends
            // only once advance has moved it to length or beyond.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val index = holder.index
                val encoded = charTable[offset + index]
                val mixed = try {
                    val method = MethodLookup.cached(-723015336)
                        ?: MethodLookup.resolve(
                            112, 6, '\u0000', 1787546822, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second step receives the first step's result together with the char's
                // position, SEED and the key's code.
                values[index] = try {
                    val method = MethodLookup.cached(-1106379734)
                        ?: MethodLookup.resolve(
                            535, 3, '\u0000', 6396340, false, decodeName(1, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, mixed, index.toLong(), SEED, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                advance(holder)
            }
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // toInt then toChar keeps only the low 16 bits of each Long.
                chars[holder.index] = values[holder.index].toInt().toChar()
                advance(holder)
            }
            return String(chars)
        }
    }

    /**
     * It must be assigned before onScheduleClicked runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bill: SGPayToAccount.Table
    /**
     * The default Channel has no buffer, so each send suspends until a collector receives the
     * event.
     */
    private val addWizTopUpEventsChannel = Channel<AddWizTopUpEvents>()

    fun onScheduleClicked() = vmScopeLaunch {
        val scheduleContent = ScheduleContent(SPType.BILLS, BillType.WIZ_TOP_UP.value)
        val selectedCompany = SelectedRegisteredCompany(
            bill,
            null,
            scheduleContent,
            ""
        )
        val schedulePayment = AddWizTopUpEvents.NavigateToScheduleScreen(
            R.id.payment_schedule_payment_graph,
            Bundle().apply {
                // The two keys come from adjacent ranges of charTable: 4 chars at offset 47, then
                // 14 chars starting at 51, where the first range ends.
                putParcelable(
                    decodeString(47, '\uF517', 4).intern(), selectedCompany
                )
                putBoolean(
                    decodeString(51, '\u3D48', 14).intern(), true
                )
            },
        )
        addWizTopUpEventsChannel.send(schedulePayment)
    }

    sealed class AddWizTopUpEvents {

    }
}
