/*
 * Binds each repatriate-funds request row in a list: the amount with its currency, the request
 * number, the bank name, a completed or waiting status badge, and a date split across three card
 * fields. Two text pieces used while binding come from decode. It runs each character through
 * methods fetched by reflection from MethodRegistry, and advance moves the shared CipherState on
 * between characters.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.display

import app.com.brd.R
import app.com.brd.data.models.repatriatefunds.RepatriateFundsDisplayModel
import app.com.brd.databinding.ItemRepatriateFundsBinding
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.extensions.formatAmount
import java.lang.reflect.Method
import protection.CipherState
import protection.MethodRegistry

class RepatriateFundsAdapter :
    BaseListAdapter<RepatriateFundsDisplayModel.Data, ItemRepatriateFundsBinding>(
        ItemRepatriateFundsBinding::inflate
    ) {
    /**
     * The amount and insertedOn fields must be non-null here, because the !! operators throw
     * otherwise.
     */
    override fun onBindData(binding: ItemRepatriateFundsBinding, data: RepatriateFundsDisplayModel.Data, position: Int) {
        binding.run {
            textAmount.text = "${data.currency}${decode(60353, charArrayOf('\uf808'))}${data.amount!!.formatAmount()}"
            textRequestNumber.text = data.requestNumber
            bankName.text = data.bankName
            textRequestNumber.text = data.requestNumber
            // Rows that are not ongoing get the completed background and icon, and ongoing rows
            // get the waiting ones.
            if (data.isOnGoing().not()) {
                imageChequeStatus.setBackgroundResource(R.drawable.background_mountain_meadow_16r)
                imageChequeStatus.setImageResource(R.drawable.ic_completed_white)
            } else {
                imageChequeStatus.setBackgroundResource(R.drawable.background_lochmara_16r)
                imageChequeStatus.setImageResource(R.drawable.ic_wait_white)
            }
            // The year comes from the last part. For three parts a, b, c, the card shows monthDay
            // a, monthName b and year c. Fewer than two parts makes get(1) throw.
            val dateParts = data.insertedOn!!.split(decode(41281, charArrayOf('\uf805')))
            dateParts.run {
                binding.cardDate.year.text = last()
                binding.cardDate.monthDay.text = first()
                binding.cardDate.monthName.text = get(1)
            }
        }
    }

    companion object {
        /**
         * This is XORed with a second constant, and that result is the mask applied to every
         * transformed character.
         */
        private const val DECODE_SEED = 4470739895143197903L

        // Decodes a protected string literal through the protection runtime.
        private fun decode(key: Int, chars: CharArray): String {
            try {
                val state = CipherState()
                state.key = key
                val length = chars.size
                val values = LongArray(length)
                state.index = 0
                // The loop ends only once advance has moved state.index past the last character.
                while (state.index < chars.size) {
                    val position = state.index
                    // A method returned by lookup is used first, and resolve supplies it when
                    // lookup returns null.
                    val transform = MethodRegistry.lookup(-80743950)
                        ?: MethodRegistry.resolve(
                            36, 6, 36910.toChar(), 1162056812, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    // Each character code goes in as an Int, with the same state passed as both
                    // object arguments, and comes back as a Long.
                    val value = (transform as Method).invoke(null, chars[position].code, state, state) as Long
                    values[position] = value xor (DECODE_SEED xor 0x2513b1a0286094e7L)
                    advance(state)
                }
                // The second pass keeps only the low 16 bits of each masked Long as the output
                // character.
                val decoded = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    decoded[state.index] = values[state.index].toInt().toChar()
                    advance(state)
                }
                // Interning returns the pooled instance shared by all equal strings.
                return String(decoded).intern()
            } catch (e: Throwable) {
                // Reflection wraps errors thrown by an invoked method, so the wrapped cause is
                // rethrown when there is one.
                throw e.cause ?: e
            }
        }

        // Moves the cipher state on to the next character.
        private fun advance(state: CipherState) {
            // This uses the same lookup-then-resolve pattern as decode, with its own id, and
            // passes the state as both arguments.
            val step = MethodRegistry.lookup(2115236661)
                ?: MethodRegistry.resolve(
                    30, 6, 0.toChar(), -1065380181, false, "",
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            (step as Method).invoke(null, state, state)
        }
    }
}
