/*
 * Shows an insurance-plan screen with an account chooser, a plan card and a continue button, all
 * bound to SelectInsurancePlanViewModel. onViewCreated binds the views, links the chooser to the
 * ViewModel, plays the entry animation and only then starts observing ViewModel data and events.
 * Back presses and navigateTo play the exit animation first and navigate only once it completes.
 * The companion builds the tag of one animated view at run time, passing each character through
 * methods that MethodLookup resolves.
 */
package app.com.brd.ui.payment.banca.selectplan

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSelectInsurancePlanBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import app.com.brd.ui.payment.banca.selectplan.SelectInsurancePlanViewModel.SelectInsuranceEvents
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import app.reflect.CharCursor
import app.reflect.MethodLookup
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.animation.ComponentAnimation.BOTTOM_BUTTON
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visibility
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The base class receives the layout and the ViewModel class; getViewModel, used throughout, comes
 * from it.
 */
class SelectInsurancePlanFragment : BaseFragmentWithVm<SelectInsurancePlanViewModel>(
    R.layout.fragment_select_insurance_plan,
    SelectInsurancePlanViewModel::class.java
) {


    /**
     * Holds the binding only while the view exists: it is set in onViewCreated and cleared in
     * onDestroyView so no destroyed views are kept.
     */
    private var _binding: FragmentSelectInsurancePlanBinding? = null
    /**
     * Throws if read before onViewCreated binds or after onDestroyView, so any callback using it
     * must run while the view is alive.
     */
    private val binding get() = _binding!!

    /**
     * Exits over the same views as the entry animation, in the same order; forward is passed
     * through as animate, and onComplete runs when buildOut finishes.
     */
    override fun buildOutAnimation(forward: Boolean, onComplete: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(getHeading(), HEADING),
                AnimModel(binding.selectAccount.root, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.selectPlan, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.selectAccountLayout.root, CARD),
                AnimModel(binding.card, CARD),
                AnimModel(
                    view?.findViewWithTag<View>(
                        decodeString(
                            View.MeasureSpec.getMode(0) + 113,
                            charArrayOf('\u0000'),
                            TextUtils.getTrimmedLength("") + 1,
                            -ExpandableListView.getPackedPositionForChild(0, 0).sign,
                            false
                        ).intern()
                    ),
                    CARD
                ),
                AnimModel(binding.componentContinue.root, CARD),
            ),
            animate = forward,
            onFinished = onComplete
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(2)
        showTitleAndSubtitle(title = getString(R.string.insurance))
        hideGenericButton()


        // Binding happens after the header calls, and every binding access below depends on it.
        _binding = FragmentSelectInsurancePlanBinding.bind(view)

        binding.apply {
            selectAccount.payFrom.text = getString(R.string.select_account)
            selectPlan.text = this@SelectInsurancePlanFragment.getText(R.string.select_insurance_plan)

            // The callback reports whether the chooser has entries and the chosen position;
            // setSelectedValue re-applies the position kept in the ViewModel when the view is
            // rebuilt.
            AccountChooserComponent(
                selectAccountLayout
            ){ isEmpty, selectedPosition ->

                selectedPosition?.let {
                    // Only non-null positions are stored, so a callback without a selection keeps
                    // the earlier value.
                    getViewModel.selectedAccountPosition.value = it
                }

                // The group is shown only when the chooser has at least one entry.
                group.visibility(!isEmpty)
            }.setSelectedValue(getViewModel.selectedAccountPosition.value)

            // Continue only notifies the ViewModel; the fragment reacts later through the flows
            // collected in addObserver.
            componentContinue.btnContinue.setSingleClickListener {
                getViewModel.continueClicked()
            }
        }

        buildIn(
            arrayOf(
                AnimModel(getHeading(), HEADING),
                AnimModel(binding.selectAccount.root, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.selectPlan, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.selectAccountLayout.root, CARD),
                AnimModel(binding.card, CARD),
                AnimModel(
                    view.findViewWithTag<View>(
                        decodeString(
                            (ViewConfiguration.getTapTimeout() shr 16) + 113,
                            charArrayOf('\u0000'),
                            SystemClock.uptimeMillis().sign,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1,
                            false
                        ).intern()
                    ),
                    CARD
                ),
                AnimModel(binding.componentContinue.root, BOTTOM_BUTTON),
            )) {
            // Passed as buildIn's trailing lambda rather than called directly, so observation
            // starts only when buildIn invokes it.
            addObserver()
        }


        // Back press runs the exit animation before popping, so the screen never leaves
        // mid-animation.
        registerBackPress {
            buildOutAnimation {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Navigates only after the forward exit animation completes.
     */
    internal fun navigateTo(directions: NavDirections) {
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * Each call adds one LiveData observer and three collectors, so it must run once per view.
     */
    private fun addObserver() {
        // Only the first plan is shown, with name and description title-cased; an empty list
        // leaves the card text unchanged. Tying the observer to viewLifecycleOwner stops updates
        // after the view is destroyed.
        getViewModel.plans.observe(viewLifecycleOwner){ list ->

            if (list!!.isNotEmpty()) {

                binding.apply {

                    planName.text = list[0].planName!!.toTitleCase()
                    planDesc.text = list[0].description!!.toTitleCase()
                }

            }
        }


        launchWhenStarted {
            // A true value pops this screen off the back stack; false is ignored.
            getViewModel.isError.collect{
                if (it){
                    findNavController().popBackStack()
                }
            }
        }

        launchWhenStarted {
            // Screen events and base events are collected separately, each by a collector that
            // receives this fragment.
            getViewModel.selectInsuranceEvents.collect(ErrorMessageCollector(this@SelectInsurancePlanFragment))
        }

        launchWhenStarted {
            getViewModel.baseEvents.collect(BaseEventCollector(this@SelectInsurancePlanFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding is gone once the view is destroyed.
        _binding = null
    }

    companion object {
        /**
         * Passed as the second argument to the per-character transform in decodeString.
         */
        private const val DECODE_KEY = -1215772565
        /**
         * Read by lookupName only when third is above zero.
         */
        private val nameTable = byteArrayOf()

        // Decodes an encoded string; each character step runs through methods resolved by MethodLookup
        private fun decodeString(
            offset: Int,
            chars: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean
        ): String {
            val cursor = CharCursor()
            var result = CharArray(length)
            cursor.index = 0
            // Each pass writes chars[index] + offset into result, then replaces it with the
            // transform's output; chars needs at least length entries. The loop ends only because
            // advanceCursor moves cursor.index forward.
            while (cursor.index < length) {
                cursor.current = chars[cursor.index]
                result[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val encoded = result[position]
                try {
                    // The cached method is tried first; resolve is used only when lookup returns
                    // null.
                    var transform = MethodLookup.lookup(590080652)
                    if (transform == null) {
                        transform = MethodLookup.resolve(
                            (Process.myPid() shr 22) + 448,
                            6 - View.MeasureSpec.getSize(0),
                            (Color.alpha(0) + 59491).toChar(),
                            -1656254702,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    // Invoked as a static method with the shifted code and DECODE_KEY; the result
                    // must be a Char.
                    result[position] = (transform as Method).invoke(null, encoded.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps thrown errors in InvocationTargetException, so the cause is
                    // rethrown when there is one.
                    throw e.cause ?: e
                }
                advanceCursor(cursor)
            }
            // Rotates left by rotation, which must not exceed length. With length 5 and rotation
            // 2, copy[0..1] lands in result[3..4] and copy[2..4] in result[0..2], so abcde becomes
            // cdeab.
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
            }
            // Reversal runs after rotation, so cdeab would become baedc.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    advanceCursor(cursor)
                }
                result = reversed
            }
            return String(result)
        }

        // Moves the cursor to the next character through a reflectively resolved method
        private fun advanceCursor(cursor: CharCursor) {
            try {
                // Same lookup-then-resolve pattern as the transform; the step is invoked with
                // cursor as both arguments.
                var step = MethodLookup.lookup(-490233314)
                if (step == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    step = MethodLookup.resolve(
                        507 - TextUtils.lastIndexOf("", '0'),
                        3 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 22441).toChar(),
                        1554761600,
                        false,
                        lookupName(1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (step as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                // Unwraps reflection's wrapper exception, as in decodeString.
                throw e.cause ?: e
            }
        }

        // Builds a method name for MethodLookup from the name table
        private fun lookupName(first: Int, second: Int, third: Int): String {
            // With third at 0, last is 0, so the loop writes one byte, 99 - first, and returns
            // before reading nameTable; each further byte adds the next nameTable entry to the
            // previous value.
            var value = 99 - first
            var position = 4 - second * 4
            val last = third * 3
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += nameTable[position]
                position++
            }
        }
    }
}
