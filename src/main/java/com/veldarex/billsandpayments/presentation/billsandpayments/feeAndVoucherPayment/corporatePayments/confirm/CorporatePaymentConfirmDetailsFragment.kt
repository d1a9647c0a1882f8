/*
 * Shows the confirm-details screen for a corporate payment, animates it in and out, and forwards
 * the save button to the view model. onViewReady sets the title, wires the layout and starts three
 * lifecycle-bound flow collectors. corporateModel values go to ObserverCollector, and baseEvents
 * go to AllObserversEventCollector. The entry and exit animations both include a view found by a
 * tag string. The companion's decodeString builds that string at run time from encodedChars, a key
 * character and helper methods that MethodLookup finds or resolves. decodeName supplies the helper
 * names that resolve needs.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.confirm

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentCorporatePaymentConfirmDetailsBinding
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.animation.toSubHeadingAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading

import java.lang.reflect.Method

import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import org.koin.androidx.viewmodel.ext.android.viewModel

import reflection.CounterHolder
import reflection.MethodLookup

class CorporatePaymentConfirmDetailsFragment :
    BaseFragmentVBDIBP<FragmentCorporatePaymentConfirmDetailsBinding, CorporatePaymentConfirmDetailsViewModel>(
        FragmentCorporatePaymentConfirmDetailsBinding::inflate
    ) {

    /**
     * Resolved lazily through Koin, so the view model is created on first access, which is the
     * save click or the first collector.
     */
    override val viewModel: CorporatePaymentConfirmDetailsViewModel by viewModel()

    /**
     * The title and subtitle are set first, then the button and animations are wired, and only
     * then do the collectors start. Views are therefore configured before any model value or event
     * is handled.
     */
    override fun onViewReady() {
        showTitleSubtitle(
            getString(R.string.confirm_details),
            getString(R.string.corporate)
        )
        setupLayout()
        allObservers()
    }

    /**
     * Binds the save button and plays the entry animation. The animated list covers the heading,
     * subheading, button, card and a tagged view in that order.
     */
    private fun setupLayout() {
        binding.compSave.btnContinue.apply {
            text = getString(R.string.save)
            // The single-click wrapper keeps a quick double tap from calling onSaveClicked twice.
            setSingleClickListener {
                viewModel.onSaveClicked()
            }
        }

        buildIn(
            arrayOf(
                heading.toHeadingAnim,
                subHeading.toSubHeadingAnim,
                binding.compSave.btnContinue.toCardAnim,
                binding.card.toCardAnim,
                binding.root.findViewWithTag<View>(
                    run {
                        // Only the sign of this packed position feeds the key character. The
                        // comparison maps it to -1, 0 or 1 before the offset is added.
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val out = arrayOfNulls<Any>(1)
                        decodeString(
                            ViewConfiguration.getKeyRepeatDelay() shr 16,
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 39336).toChar(),
                            6 - Color.alpha(0),
                            out
                        )
                        (out[0] as String).intern()
                    }
                ).toCardAnim
            )
        )
    }

    private fun allObservers() {
        // Each block runs while the lifecycle is at least started. collectLatest cancels handling
        // of an older value when a newer one arrives.
        repeatWhenStarted {
            viewModel.corporateModel.collectLatest {
                // A new ObserverCollector bound to this fragment is created for every emitted
                // model and invoked with it.
                ObserverCollector(this@CorporatePaymentConfirmDetailsFragment)(it)
            }
        }

        repeatWhenStarted {
            viewModel.events.collectLatest {
            }
        }

        repeatWhenStarted {
            viewModel.baseEvents.collectLatest { event ->
                suspendCoroutineUninterceptedOrReturn<Unit> { AllObserversEventCollector(this@CorporatePaymentConfirmDetailsFragment, null).invoke(event, it) }
            }
        }
    }

    /**
     * The exit list names the card before the button, the reverse of the entry order, and the
     * tagged view still comes last. isBackPress and endAction pass straight through to buildOut.
     */
    override fun buildOutAnimation(isBackPress: Boolean, endAction: () -> Unit) {
        buildOut(
            arrayOf(
                heading.toHeadingAnim,
                subHeading.toSubHeadingAnim,
                binding.card.toCardAnim,
                binding.compSave.btnContinue.toCardAnim,
                binding.root.findViewWithTag<View>(
                    run {
                        val out = arrayOfNulls<Any>(1)
                        // The tag is derived again here with different platform inputs, so the
                        // lookup resolves independently of setupLayout.
                        decodeString(
                            TextUtils.getOffsetAfter("", 0),
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 39335).toChar(),
                            6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            out
                        )
                        (out[0] as String).intern()
                    }
                ).toCardAnim
            ),
            isBackPress, endAction
        )
    }

    /**
     * Back press plays the exit animation and supplies an end action that does nothing.
     */
    override fun onBackPress() {
        buildOutAnimation {
        }
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private val encodedChars = charArrayOf()
        /**
         * The same key is passed to the second helper for every character position.
         */
        private val cipherKey = -7858409973775601063L

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <T> unwrapCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes an obfuscated string into out[0] through reflectively resolved helpers.
        private fun decodeString(start: Int, key: Char, length: Int, out: Array<Any?>) {
            // The shared counter is the only loop variable. It is passed to the third helper, and
            // nothing else in either loop changes counter.index, so each loop advances only
            // through that call.
            val counter = CounterHolder()
            // Holds one Long per output character between the two passes. A length of zero skips
            // both loops and yields a string with no characters.
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                val encoded = encodedChars[start + position]
                val expanded = unwrapCause {
                    // findCached is tried first by numeric id. Only on a miss are resolve's
                    // arguments computed from platform calls and a decodeName result.
                    val method = MethodLookup.findCached(-723015336) ?: run {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        MethodLookup.resolve(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 112,
                            ExpandableListView.getPackedPositionChild(0L) + 7,
                            Color.green(0).toChar(),
                            1787546822, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                }
                val transformed = unwrapCause {
                    val method = MethodLookup.findCached(-1106379734) ?: MethodLookup.resolve(
                        535 - (ViewConfiguration.getTouchSlop() shr 8),
                        Color.argb(0, 0, 0, 0) + 3,
                        View.combineMeasuredStates(0, 0).toChar(),
                        6396340, false, decodeName(0, 0, 1),
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                    )
                    (method as Method).invoke(null, expanded, position.toLong(), cipherKey, key.code) as Long
                }
                values[position] = transformed
                unwrapCause {
                    val method = MethodLookup.findCached(-1087935850) ?: run {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        MethodLookup.resolve(
                            414 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 9,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            21696264, false, decodeName(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                }
            }
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // Narrowing Long to Int to Char keeps only the low 16 bits of each stored value.
                chars[counter.index] = values[counter.index].toInt().toChar()
                unwrapCause {
                    val method = MethodLookup.findCached(-1087935850) ?: run {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        MethodLookup.resolve(
                            414 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 10,
                            TextUtils.indexOf("", "", 0).toChar(),
                            21696264, false, decodeName(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                }
            }
            out[0] = String(chars)
        }

        // Builds the name of a reflectively resolved helper from nameBytes.
        private fun decodeName(offset: Int, length: Int, start: Int): String {
            val source = nameBytes
            var value = start * 2 + 105
            var index = 3 - offset * 4
            val size = length * 3 + 1
            val result = ByteArray(size)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // size.
                    return String(result, Charsets.ISO_8859_1)
                }
                val b = source[index]
                position = next
                value += -b
            }
        }
    }
}
