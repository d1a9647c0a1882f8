/*
 * Shows a subscribed plan's figures and lets the user open the plan terms, beneficiaries or policy
 * documents. onViewCreated binds the layout, wires the three clickable rows and plays an entrance
 * animation, then starts observing the view model. Detail values arrive through detailData and are
 * written into text views. Every exit, whether a row click or a back press, goes through
 * buildOutAnimation, so the cards animate away before navigation runs.
 */
package app.com.brd.ui.payment.banca.subscribedplandetails

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSubscribedPlanDetailBinding
import app.com.brd.ui.activities.TermsAndConditionActivity
import app.com.brd.ui.activities.startForBancAssurance
import com.veldarex.shared.extensions.launchWhenStarted
import app.reflect.DecodeState
import app.reflect.MethodLookup
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.formatWithComma
import java.lang.reflect.Method

class SubscribedPlanDetailFragment :
    BaseFragmentWithVm<SubscribedPlanDetailViewModel>(
        R.layout.fragment_subscribed_plan_detail,
        SubscribedPlanDetailViewModel::class.java
    ) {

    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    internal val binding get() = _binding!!
    private var _binding: FragmentSubscribedPlanDetailBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSubscribedPlanDetailBinding.bind(view)
        binding.apply {
            planDetails.setSingleClickListener {
                TermsAndConditionActivity.startForBancAssurance(
                    requireActivity(),
                    getString(R.string.plan_details)
                )
            }
            // curPlanDetails must already be set in the view model when this row is tapped, or the
            // assertion throws; the policy document row has the same requirement.
            beneficiary.setSingleClickListener {
                navigateTo(
                    SubscribedPlanDetailFragmentDirections
                        .actionSubscribedPlanDetailFragmentToBeneficiaryDetailFragment(getViewModel.curPlanDetails!!)
                )
            }
            policyDocument.setSingleClickListener {
                navigateTo(
                    SubscribedPlanDetailFragmentDirections
                        .actionSubscribedPlanDetailFragmentToPolicyDocumentFragment(getViewModel.curPlanDetails!!)
                )
            }
        }
        // The second card is found by a tag computed at runtime. addObservers is passed as
        // buildIn's trailing block, so observing starts from there rather than directly in
        // onViewCreated.
        buildIn(
            AnimModel(binding.card, ComponentAnimation.CARD),
            AnimModel(
                view.findViewWithTag(decodeString(72, charArrayOf('\u0000'), 1, 1, true).intern()),
                ComponentAnimation.CARD
            ),
            AnimModel(binding.beneficiary, ComponentAnimation.CARD),
            AnimModel(binding.policyDocument, ComponentAnimation.CARD),
        ) {
            addObservers(view)
        }
        // Back press also animates the cards out before it pops the back stack.
        registerBackPress {
            buildOutAnimation {
                findNavController().navigateUp()
            }
        }
    }

    private fun navigateTo(directions: NavDirections) {
        // Passes true as showAlert, which buildOutAnimation forwards as animate, so row navigation
        // always asks for the exit animation.
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    private fun addObservers(view: View) {
        launchWhenStarted {
            // The collector gets both this fragment and the root view to act on state changes.
            getViewModel.stateFlow.collect(AddObserversCollector(this@SubscribedPlanDetailFragment, view))
        }
        getViewModel.detailData.observe(viewLifecycleOwner) { detail ->
            binding.apply {
                // Each amount field is force-unwrapped, so a detail with any null amount throws
                // here; term and plantype are assigned as they are. Views and fields pair as
                // written: repaymentAccount shows accidentalDeathBenefit and remainingLoanAmount
                // shows naturalDeathBenefit.
                amount.text = detail.annualPremium!!.formatWithComma()
                repaymentAccount.text = detail.accidentalDeathBenefit!!.formatWithComma()
                remainingLoanAmount.text = detail.naturalDeathBenefit!!.formatWithComma()
                dailyHospitalCash.text = detail.hospitalization!!.formatWithComma()
                intensiveCare.text = detail.icu!!.formatWithComma()
                loanPeriod.text = detail.term
                planType.text = detail.plantype
            }
        }
    }

    override fun buildOutAnimation(showAlert: Boolean, navigateOut: () -> Unit) {
        // Unlike the entrance, the exit also animates the heading. The tag lookup goes through
        // view?., so a missing root view gives a null target instead of throwing.
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.card, ComponentAnimation.CARD),
            AnimModel(
                view?.findViewWithTag(decodeString(72, charArrayOf('\u0000'), 1, 1, true).intern()),
                ComponentAnimation.CARD
            ),
            AnimModel(binding.beneficiary, ComponentAnimation.CARD),
            AnimModel(binding.policyDocument, ComponentAnimation.CARD),
            animate = showAlert,
        ) {
            // navigateOut runs from buildOut's completion block.
            navigateOut.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }

    private companion object {
        /**
         * Passed as the second argument to the method that transformChar invokes.
         */
        private const val DECODE_KEY = -1215772612
        private val NAME_BYTES = byteArrayOf()

        /**
         * Decodes an encoded string: shifts every char by [offset], transforms it reflectively,
         * then rotates the result left by [rotation] and reverses it if [reverse] is set.
         */
        private fun decodeString(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // The loop ends only if advance moves state.index forward. Each char is offset, then
            // replaced in place by its transformed value.
            while (state.index < length) {
                state.current = chars[state.index]
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                result[position] = transformChar(result[position].code)
                advance(state)
            }
            // Example: with length 4 and rotation 1, "abcd" becomes "bcda", because the first copy
            // puts index 0 at the end and the second moves indices 1 to 3 to the front. rotation
            // must not exceed length. With length 1 and rotation 1, as in this fragment's calls,
            // the char stays put, and the reversal below leaves it unchanged.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    advance(state)
                }
                result = reversed
            }
            return String(result)
        }

        private fun transformChar(value: Int): Char = try {
            // The resolved Method is cached under a numeric key, so resolve runs only on a cache
            // miss. The method is invoked statically with the char code and DECODE_KEY.
            val method = MethodLookup.getCached(590080652)
                ?: MethodLookup.resolve(
                    448, 6, 59491.toChar(), -1656254702, false, methodName(-1, 0, 1),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            (method as Method).invoke(null, value, DECODE_KEY) as Char
        } catch (e: Throwable) {
            // Reflection wraps failures of the invoked method, so the cause, when present, is
            // rethrown to surface the underlying exception.
            throw e.cause ?: e
        }

        private fun advance(state: DecodeState) {
            try {
                // Resolved and cached the same way as in transformChar, then called with the same
                // state object as both arguments.
                val method = MethodLookup.getCached(-490233314)
                    ?: MethodLookup.resolve(
                        508, 3, 22441.toChar(), 1554761600, false, methodName(-1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively looked-up method from NAME_BYTES.
        private fun methodName(start: Int, count: Int, seed: Int): String {
            // With count 0, as in both calls here, last is 0, so the loop stores the single byte
            // seed + 98 and returns without reading NAME_BYTES. For larger counts, each further
            // byte subtracts a NAME_BYTES entry from the previous value.
            var position = start + 4
            var value = seed + 98
            val last = count * 2
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to a char in 0..255 instead of a negative
                    // value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value = -NAME_BYTES[position] + value
            }
        }
    }
}
