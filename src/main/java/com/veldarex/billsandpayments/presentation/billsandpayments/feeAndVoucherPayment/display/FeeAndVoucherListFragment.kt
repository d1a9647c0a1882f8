/*
 * Shows the list of fee and voucher bills (fcpBills) held by the view model, with a header picked
 * from the category name in the navigation arguments. When the list is null or empty, a message
 * and add-button group appear; otherwise the recycler and a shared generic Add button appear.
 * Tapping an item wraps that bill in a new AddFeePaymentModel and opens payee details, while Add
 * opens the add-payment screen with the view model's own model. Every navigation and back press
 * first runs the exit animation and acts only in its finish callback.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.display

import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentFeeAndVoucherListBinding
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setPayeeChangedListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The base class supplies getViewModel, typed from the class passed here, and calls the
 * buildOutAnimation override below.
 */
class FeeAndVoucherListFragment :
    BaseFragmentWithVm<FeeAndVoucherListViewModel>(
        R.layout.fragment_fee_and_voucher_list,
        FeeAndVoucherListViewModel::class.java
    ) {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so binding throws a NullPointerException
     * if read outside that window.
     */
    private var _binding: FragmentFeeAndVoucherListBinding? = null
    private val binding get() = _binding!!
    /**
     * Only addFeePaymentModel.categoryName is read from these arguments, and it decides the
     * header.
     */
    private val args: FeeAndVoucherListFragmentArgs by navArgs()
    /**
     * Assigned during adapter setup in onViewCreated; the fcpBills observer calls submitList on
     * it, so addObservers must stay after that setup.
     */
    private lateinit var mAdapter: FeeAndVoucherListAdapter
    /**
     * Scoped to the activity, so the tab selection below is shared with the hosting screen.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        // Must run before any use of binding in this method.
        _binding = FragmentFeeAndVoucherListBinding.bind(view)
        // region set header
        val title: String = if (args.addFeePaymentModel.categoryName ==
            decodeString((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 28289, charArrayOf()).intern()
        ) {
            // The first category sets both the empty-state message and the title; if neither
            // category matches, the title is blank and tvMessage keeps its layout text.
            binding.tvMessage.text = getString(R.string.add_an_education_payment_to_appear_here)
            getString(R.string.education_and_payments)
        } else if (args.addFeePaymentModel.categoryName ==
            decodeString(ViewConfiguration.getZoomControlsTimeout().sign + 19840, charArrayOf()).intern()
        ) {
            // The second category gets its own message and title strings.
            binding.tvMessage.text = getString(R.string.add_an_real_state_payment_to_appear_here)
            getString(R.string.real_estate_and_payment)
        } else {
            ""
        }
        showTitleSubtitle(title)
        // endregion set header
        // region hide widgets/views
        binding.run {
            // Both start hidden; the fcpBills observer later shows exactly one of them, depending
            // on whether the list has entries.
            groupBtnText.gone()
            rvList.gone()
        }
        // endregion hide widgets/views
        binding.btnAdd.setSingleClickListener {
            // This button belongs to the empty-state group; the same action is reused by the
            // generic Add button once bills exist.
            addEducationPayments()
        }
        // region build animation
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.btnAdd, ComponentAnimation.CARD),
                AnimModel(binding.tvMessage, ComponentAnimation.CARD)
            )
        )
        // endregion build animation
        // region set adapter
        binding.rvList.run {
            layoutManager = LinearLayoutManager(context)
            // The click callback builds a fresh AddFeePaymentModel carrying only the tapped bill,
            // so its other fields stay at their defaults.
            mAdapter = FeeAndVoucherListAdapter { dtFCPBillsItem ->
                val model = AddFeePaymentModel().apply {
                    this.fcpBills = dtFCPBillsItem
                }
                val navDirections: NavDirections =
                    FeeAndVoucherListFragmentDirections.actionFeeAndVoucherListToFeePayeeDetailsFragment(model)
                // Passing true sets animate on the exit animation, and navigation runs only when
                // it finishes.
                buildOutAnimation(creatingNextView = true) {
                    findNavController().navigate(navDirections)
                }
            }
            adapter = mAdapter
            // The adapter receives the fragment's lifecycle, not viewLifecycleOwner's.
            mAdapter.lifecycle = lifecycle
        }
        // endregion set adapter
        // region set payee changed listener
        setPayeeChangedListener {
            // Each payee change requests the bills again; the new list reaches the screen through
            // the fcpBills observer.
            getViewModel.getFCPBills(
                decodeString(TextUtils.indexOf("", '0', 0, 0) + 26490, charArrayOf()).intern()
            )
        }
        // endregion set payee changed listener
        // region add observers
        addObservers()
        // endregion add observers
        registerBackPress {
            // The call omits creatingNextView, so the base class's default applies; the dispatcher
            // is only triggered from the finish callback.
            buildOutAnimation {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Navigates with getViewModel.model rather than the incoming arguments, animating the exit
     * first.
     */
    private fun addEducationPayments() {
        buildOutAnimation(true) {
            val directions =
                FeeAndVoucherListFragmentDirections.actionFeeAndVoucherListToAddFeePaymentFragment2(
                    getViewModel.model
                )
            findNavController().navigate(directions)
        }
    }

    /**
     * Two sources are observed: baseEvents, collected while the fragment is started, and fcpBills
     * LiveData, tied to the view lifecycle. Only ShowErrorMessage events produce a dialog, an OK
     * box in childFragmentManager, and every other event type is ignored.
     */
    private fun addObservers() {
        launchWhenStarted {
            getViewModel.baseEvents.collect {
                when (it) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        DialogBox.ok(msg = it.msg).show(childFragmentManager)
                    }
                    else -> {}
                }
            }
        }
        getViewModel.fcpBills.observe(viewLifecycleOwner) {
            // Null and empty lists are treated the same, and the generic button is hidden so Add
            // only appears in the empty-state group.
            if (it.isNullOrEmpty()) {
                binding.groupBtnText.visible()
                binding.rvList.gone()
                hideGenericButton()
            } else {
                binding.rvList.visible()
                // The list is submitted before the empty-state group is hidden, and the generic
                // button gets its entry animation again on each non-empty emission.
                mAdapter.submitList(it)
                binding.groupBtnText.gone()
                showGenericButton(getString(R.string.add)) {
                    addEducationPayments()
                }
                buildIn(
                    arrayOf(
                        AnimModel(genericButton, ComponentAnimation.GEN_BUTTON)
                    )
                )
            }
        }
    }


    /**
     * All six views take part in the exit, including the recycler and both empty-state views,
     * whichever are visible; creatingNextView becomes the animate flag and onExitComplete is
     * handed on as onFinished.
     */
    override fun buildOutAnimation(creatingNextView: Boolean, onExitComplete: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
                AnimModel(binding.rvList, ComponentAnimation.CARD),
                AnimModel(binding.btnAdd, ComponentAnimation.CARD),
                AnimModel(binding.tvMessage, ComponentAnimation.CARD)
            ),
            animate = creatingNextView,
            onFinished = onExitComplete
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // may live on.
        _binding = null
    }

    companion object {
        /**
         * Used only inside decodeString, where it is XORed with a second constant to form the mask
         * applied to each transformed value.
         */
        private const val STRING_KEY = 2733075090022087611L

        // Rebuilds an obfuscated string through helper methods that MethodLookup resolves at runtime;
        // the step helper advances position.index.
        private fun decodeString(seed: Int, chars: CharArray): String {
            // Runs two passes over chars with a single PositionHolder: the first turns each char
            // code into a Long through a reflectively found method and masks it, and the second
            // narrows each Long to a Char. With an empty array neither loop body runs.
            return try {
                // The holder carries seed and index, and is passed as both trailing arguments to
                // each reflective helper.
                val position = PositionHolder()
                position.seed = seed
                val length = chars.size
                val values = LongArray(length)
                position.index = 0
                while (position.index < chars.size) {
                    // The index is copied here because the helpers receive position and may change
                    // its index before the result is stored.
                    val current = position.index
                    val c = chars[position.index]
                    // A cached Method is used when cachedMethod returns one; otherwise
                    // resolveMethod is called with computed arguments, and the cast throws
                    // ClassCastException if the result is not a Method.
                    val transform = (MethodLookup.cachedMethod(-80743950) ?: run {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        MethodLookup.resolveMethod(
                            View.MeasureSpec.getSize(0) + 36,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5,
                            ((Process.myPid() shr 22) + 36910).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }) as Method
                    // A null receiver means a static call; the arguments are the char code and the
                    // holder twice, and the result must be a Long.
                    val value = transform.invoke(null, c.code, position, position) as Long
                    // The mask is the same for every character because both operands are
                    // constants.
                    values[current] = value xor (STRING_KEY xor 0x2513b1a0286094e7L)
                    val step = (MethodLookup.cachedMethod(2115236661) ?: MethodLookup.resolveMethod(
                        30 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        5 - ExpandableListView.getPackedPositionChild(0L),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    step.invoke(null, position, position)
                }
                val decoded = CharArray(length)
                position.index = 0
                while (position.index < chars.size) {
                    // toInt keeps the low 32 bits of each Long and toChar then keeps the low 16.
                    decoded[position.index] = values[position.index].toInt().toChar()
                    val step = (MethodLookup.cachedMethod(2115236661) ?: MethodLookup.resolveMethod(
                        30 - TextUtils.getOffsetAfter("", 0),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                        Color.red(0).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    step.invoke(null, position, position)
                }
                String(decoded)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so rethrowing the cause lets callers see the original
                // error.
                throw e.cause ?: e
            }
        }
    }
}
