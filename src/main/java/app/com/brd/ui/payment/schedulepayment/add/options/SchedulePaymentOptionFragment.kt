/*
 * Runs the options step of a new scheduled payment: frequency and time-factor choosers fed by
 * LiveData, a three-wheel start-date picker and a Continue button. onViewCreated binds the view,
 * creates the date picker's view model, wires Continue and the amount result listener, and builds
 * the adapters before the observers that fill them. It then asks the view model for the chooser
 * lists with setFTPicker. Continue hands the picked date, formatted with the pattern from the
 * navigation argument, to the view model, whose events ScheduleEventCollector handles. The binding
 * is held only between onViewCreated and onDestroyView.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSnapHelper
import app.com.brd.R
import app.com.brd.databinding.FragmentSchedulePaymentOptionBinding
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.components.datepicker.DPDaysNameAdapter
import com.veldarex.shared.components.datepicker.DPMonthsAdapter
import com.veldarex.shared.components.datepicker.DPYearsAdapter
import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.components.datepicker.attachSnapHelperWithListener
import com.veldarex.shared.components.datepicker.updateAdapters
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setAmountCommentFragmentResultListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import kotlinx.coroutines.launch

/**
 * The schedule payment's options step: frequency, time factor and start date, then the amount screen or the review.
 * Written from its collectors (ScheduleEventCollector, ButtonEnabledCollector, the date picker collectors), its
 * FragmentLambda pieces, its Args/Directions and FragmentSchedulePaymentOptionBinding.
 */
class SchedulePaymentOptionFragment : BaseFragmentWithVm<SchedulePaymentOptionViewModel>(
    R.layout.fragment_schedule_payment_option,
    SchedulePaymentOptionViewModel::class.java
) {
    /**
     * Nullable backing field so the view can be released in onDestroyView; binding throws if it is
     * read outside that window.
     */
    private var _binding: FragmentSchedulePaymentOptionBinding? = null
    internal val binding get() = _binding!!
    private val args: SchedulePaymentOptionFragmentArgs by navArgs()

    /**
     * Set in onViewCreated. The three adapters are set in initAdapters, which runs before
     * addObservers, so the collectors can submit lists to them.
     */
    internal lateinit var startDateViewModel: DatePickerStartDateViewModel
    internal lateinit var adapterDaysName: DPDaysNameAdapter
    internal lateinit var adapterMonths: DPMonthsAdapter
    internal lateinit var adapterYears: DPYearsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(1)
        showTitleSubtitle(getString(R.string.schedule_new_payment))
        // bind attaches to the view already created from the layout id given to the base class,
        // instead of inflating a second one.
        _binding = FragmentSchedulePaymentOptionBinding.bind(view)
        // Scoped to this fragment, so the picked date survives this screen's configuration changes
        // and is not shared with other fragments.
        startDateViewModel = ViewModelProvider(this)[DatePickerStartDateViewModel::class.java]

        binding.componentContinue.btnContinue.setSingleClickListener {
            // The date is read from the picker only at click time, formatted with
            // args.dateOption.dateFormat.
            getViewModel.onContinueClicked(startDateViewModel.getDate(args.dateOption.dateFormat))
        }
        // The amount screen's result is routed to the view model's onAmountEntered.
        setAmountCommentFragmentResultListener { getViewModel.onAmountEntered(it) }

        initAdapters()
        addObservers()
        // Called after the observers are registered, so the chooser lists it produces already have
        // observers.
        getViewModel.setFTPicker()

        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.componentFrequency.root, ComponentAnimation.CARD),
            AnimModel(binding.componentTimeFactor.root, ComponentAnimation.CARD),
            AnimModel(binding.startDateView.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
        )
        registerBackPress { buildOutAnimation { navigateBack() } }
    }

    private fun initAdapters() {
        adapterDaysName = DPDaysNameAdapter(FragmentLambda8(this))
        adapterMonths = DPMonthsAdapter(FragmentLambda9(this))
        adapterYears = DPYearsAdapter(FragmentLambda10(this))
        // All three wheels get the same setup: item animations turned off, their adapter, and a
        // LinearSnapHelper so a scroll settles on one item.
        listOf(
            binding.startDateView.recyclerViewDays to adapterDaysName,
            binding.startDateView.recyclerViewMonths to adapterMonths,
            binding.startDateView.recyclerYears to adapterYears
        ).forEach { (recycler, adapter) ->
            recycler.itemAnimator = null
            recycler.adapter = adapter
            recycler.attachSnapHelperWithListener(LinearSnapHelper())
        }
    }

    private fun addObservers() {
        // Each emission builds a new SingleItemChooserComponent on the same included layout; the
        // list is cast unchecked to strings.
        getViewModel.companiesF.observe(viewLifecycleOwner, ObserverFunctionAdapter { items ->
            @Suppress("UNCHECKED_CAST")
            SingleItemChooserComponent(
                binding.componentFrequency, getString(R.string.frequency),
                items = items as List<String>, actionState = FragmentLambda3(this)
            )
        })
        getViewModel.companiesT.observe(viewLifecycleOwner, ObserverFunctionAdapter { items ->
            @Suppress("UNCHECKED_CAST")
            SingleItemChooserComponent(
                binding.componentTimeFactor, getString(R.string.time_factor),
                items = items as List<String>, actionState = FragmentLambda4(this)
            )
        })
        // Each collector runs in its own child coroutine, so one long collection does not stop the
        // others.
        repeatWhenStarted {
            launch { getViewModel.isFormValid.collect(ButtonEnabledCollector(this@SchedulePaymentOptionFragment)) }
            launch { getViewModel.spOptionEvents.collect(ScheduleEventCollector(this@SchedulePaymentOptionFragment)) }
            // collectMonths returns the coroutine body itself, so it is passed as launch's block.
            launch(block = collectMonths(this@SchedulePaymentOptionFragment))
            launch { startDateViewModel.yearsList.collect(YearListCollector(this@SchedulePaymentOptionFragment)) }
            // Day names go straight to their adapter, while months and years go through their
            // collectors.
            launch { startDateViewModel.daysNameList.collect { adapterDaysName.submitList(it) } }
            launch { DatePickerObserverCoroutine.collectDatePickerEvents(this@SchedulePaymentOptionFragment) }
        }
    }

    /** The frequency chooser's selection (FragmentLambda3). */
    internal fun onToggleAt(isExpanded: Boolean?, position: Int) {
        // Writes the tapped frequency position into the view model's state flow.
        getViewModel.selectedItemPositionF.value = position
    }

    /** The time factor chooser's selection (FragmentLambda4). */
    internal fun onSwitchAt(isExpanded: Boolean?, position: Int) {
        getViewModel.selectedItemPositionT.value = position
    }

    /** A day tapped in the start date picker (FragmentLambda8). */
    internal fun onItemSelected(position: Int) {
        // The modulo maps any adapter position onto the list. For example, with 7 day names,
        // position 16 gives item 2.
        startDateViewModel.onDayNameClicked(position % adapterDaysName.currentList.size)
        updateAdapters(position, binding.startDateView.recyclerViewDays)
    }

    /** A month tapped in the start date picker (FragmentLambda9). */
    internal fun onItemClicked(position: Int) {
        startDateViewModel.onMonthClicked(position % adapterMonths.currentList.size)
        // Unlike a day tap, a month or year tap also passes the day wheel and its adapter to
        // updateAdapters.
        updateAdapters(position, binding.startDateView.recyclerViewMonths, true, binding.startDateView.recyclerViewDays, adapterDaysName)
    }

    /** A year tapped in the start date picker (FragmentLambda10). */
    internal fun onPositionSelected(position: Int) {
        startDateViewModel.onYearClicked(position % adapterYears.currentList.size)
        updateAdapters(position, binding.startDateView.recyclerYears, true, binding.startDateView.recyclerViewDays, adapterDaysName)
    }

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.componentFrequency.root, ComponentAnimation.CARD),
            AnimModel(binding.componentTimeFactor.root, ComponentAnimation.CARD),
            AnimModel(binding.startDateView.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onEnd,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment, which can outlive its view, no longer holds the
        // destroyed view through the binding.
        _binding = null
    }
}
