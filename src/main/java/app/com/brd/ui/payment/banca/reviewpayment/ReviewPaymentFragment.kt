/*
 * Shows a payment review screen with a view binding, entry and exit animations, a back-press
 * handler and three view-model flow collectors. onViewCreated binds the view, starts the entry
 * animations, wires the continue button to OTP generation and starts the collectors, and
 * onDestroyView drops the binding. On back press the exit animation runs and then a callback is
 * invoked. Two card views are found by tags built at runtime by decode, which maps bytes through a
 * character table and a shift, both obtained through reflective calls resolved by MethodLookup.
 */
package app.com.brd.ui.payment.banca.reviewpayment

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentReviewBancaPaymentBinding
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setTitle
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method

class ReviewPaymentFragment :
    BaseFragmentWithVm<ReviewPaymentViewModel>(
        R.layout.fragment_review_banca_payment,
        ReviewPaymentViewModel::class.java,
    ) {
    /**
     * Throws if read before onViewCreated sets _binding or after onDestroyView clears it.
     */
    internal val binding
        get() = _binding!!

    private var _binding: FragmentReviewBancaPaymentBinding? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view passed in rather than inflating a new one.
        _binding = FragmentReviewBancaPaymentBinding.bind(view)
        hideBottomNav()
        val title =
            getString(R.string.review_payment)
        setTitle(title)

        buildIn(AnimModel(getHeading(), ComponentAnimation.HEADING))

        with(binding.componentPay) {
            ccy.text = getString(R.string.rs_dot)
            btnContinue.setSingleClickListener {
                getViewModel.generateBancaOTPForAddition()
            }
        }



        // bindReviewDetails(binding) yields a callable that is invoked at once inside the
        // started-scoped coroutine.
        launchWhenStarted { bindReviewDetails(binding)() }

        buildIn(
            AnimModel(binding.beneficiaryDetailsCard, ComponentAnimation.CARD),
            AnimModel(
                view.findViewWithTag<View>(decode(byteArrayOf(-127), 127).intern()),
                ComponentAnimation.CARD
            ),
            AnimModel(binding.card, ComponentAnimation.CARD),
            AnimModel(
                view.findViewWithTag<View>(decode(byteArrayOf(-126), 127).intern()),
                ComponentAnimation.CARD
            ),
            AnimModel(binding.componentPay.root, ComponentAnimation.BOTTOM_BUTTON)
        )

        registerBackPress {
            // The callback runs only after the exit animation finishes, through onEnd.
            buildOutAnimation(onEnd = { ReviewPaymentFragmentOnViewCreatedCallback(this@ReviewPaymentFragment)() })
        }

        addObserver()
    }


    private fun addObserver() {
        // Each collect suspends for as long as its flow runs, so each flow gets its own launch and
        // later flows don't wait behind the first.
        launchWhenStarted {
            getViewModel.stateFlow.collect(StateEventCollector(this@ReviewPaymentFragment))
        }
        launchWhenStarted {
            getViewModel.baseEvents.collect(BaseEventCollector(this@ReviewPaymentFragment))
        }
        launchWhenStarted {
            getViewModel.reviewPaymentEventChannel.collect(ReviewEventsCollector(this@ReviewPaymentFragment))
        }
    }

    override fun buildOutAnimation(shouldAnimate: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.beneficiaryDetailsCard, ComponentAnimation.CARD),
            AnimModel(
                view?.findViewWithTag<View>(decode(byteArrayOf(-127), 127).intern()),
                ComponentAnimation.CARD
            ),
            AnimModel(binding.card, ComponentAnimation.CARD),
            AnimModel(
                view?.findViewWithTag<View>(decode(byteArrayOf(-126), 127).intern()),
                ComponentAnimation.CARD
            ),
            AnimModel(binding.componentPay.root, ComponentAnimation.BOTTOM_BUTTON),
            animate = shouldAnimate,
            onFinished = onEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps the binding from holding the destroyed view tree; binding throws until the next
        // onViewCreated.
        _binding = null
    }

    companion object {
        /**
         * decode passes each char through a reflective call to build its lookup table, and each
         * byte plus offset must index one of these two entries.
         */
        private val ENCODED_TABLE = charArrayOf('\u7fb7', '\u7fb0')
        /**
         * decode passes this through a reflective call to get the shift that is subtracted from
         * every output char.
         */
        private const val TABLE_SEED = 2083946374
        /**
         * methodName reads this only when count is above zero.
         */
        private val NAME_BYTES = byteArrayOf()

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Any throwable that has a cause is replaced by that cause, not only reflective
                // wrappers, and one without a cause is rethrown as is.
                throw e.cause ?: e
            }

        // Builds a string from the encoded table, reading the indices in reverse order.
        private fun decode(bytes: ByteArray, offset: Int): String {
            val pair = IntPair()
            val source = ENCODED_TABLE
            val table = CharArray(source.size) { index ->
                unwrapping {
                    // A Method cached under the id is reused, and otherwise resolve supplies it;
                    // either way it is invoked statically with a null receiver.
                    val method = MethodLookup.cached(884647761)
                        ?: MethodLookup.resolve(
                            48, 6, '\u0000', -1965636913, false, "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, source[index].code) as Char
                }
            }
            val shift = unwrapping {
                val method = MethodLookup.cached(-527748713)
                    ?: MethodLookup.resolve(
                        535, 3, '\u0000', 1592218633, false, methodName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                (method as Method).invoke(null, TABLE_SEED) as Int
            }
            // pair holds the loop length and index and is also handed to the reflective call
            // below, so its fields are shared state.
            pair.length = bytes.size
            val out = CharArray(pair.length)
            pair.index = 0
            while (pair.index < pair.length) {
                // Position i reads bytes[length - 1 - i], so input is read back to front: for
                // three bytes, out[0] uses bytes[2]. That byte plus offset picks a table entry,
                // and shift is subtracted from its code.
                out[pair.index] = (table[bytes[pair.length - 1 - pair.index] + offset].code - shift).toChar()
                unwrapping {
                    val method = MethodLookup.cached(-986271398)
                        ?: MethodLookup.resolve(
                            296, 6, '\u0000', 2069550276, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, pair, pair)
                }
            }
            return String(out)
        }

        // Builds a lookup name byte by byte from NAME_BYTES.
        private fun methodName(count: Int, start: Int, base: Int): String {
            // With count 0, last is 0, so one byte is written and the method returns before
            // NAME_BYTES is read; both callers pass count 0.
            val last = count * 4
            var position = 3 - start * 2
            var value = 116 - base * 4
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                // Each later byte is the previous value plus the next NAME_BYTES entry.
                out[index] = value.toByte()
                position++
                if (index == last) {
                    // Bytes are widened as unsigned, so 128 to 255 become chars of that code
                    // rather than negatives.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val next = NAME_BYTES[position]
                index++
                value += next
            }
        }
    }
}
