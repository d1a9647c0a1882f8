/*
 * Collects a gender choice from two buttons and a date from three snapping wheels (days, months,
 * years), then hands both to AddGenderViewModel.onProceedNext when Next is tapped. The wheels'
 * state lives in DatePickerStartDateViewModel. Wheel clicks go through the companion functions,
 * which update that view model and re-sync the wheel adapters. onViewCreated must build the
 * adapters before it attaches them and starts the collectors that read them. The view binding
 * exists only between onViewCreated and onDestroyView.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addgender

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import app.com.brd.App
import app.com.brd.R
import app.com.brd.databinding.FragmentAddGenderBinding
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.datepicker.DPDaysNameAdapter
import com.veldarex.shared.components.datepicker.DPMonthsAdapter
import com.veldarex.shared.components.datepicker.DPYearsAdapter
import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.components.datepicker.attachSnapHelperWithListener
import com.veldarex.shared.components.datepicker.updateAdapters
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import kotlinx.coroutines.launch

class AddGenderFragment :
    BaseFragmentWithVm<AddGenderViewModel>(R.layout.fragment_add_gender, AddGenderViewModel::class.java) {
    /**
     * Reading this before onViewCreated sets _binding, or after onDestroyView clears it, throws a
     * NullPointerException, so click handlers and collectors must run only inside that window.
     */
    internal val binding get() = _binding!!
    /**
     * Holds the visible label of the last tapped gender button, so it follows the displayed
     * (possibly translated) text; until a button is tapped, Next sends the initial value
     * unchanged.
     */
    private var gender = ""
    private var _binding: FragmentAddGenderBinding? = null

    /**
     * These lateinit fields are assigned in onViewCreated and initAdapter; any read before that
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var startDateViewModel: DatePickerStartDateViewModel
    internal lateinit var adapterDaysName: DPDaysNameAdapter
    internal lateinit var adapterMonths: DPMonthsAdapter
    internal lateinit var adapterYears: DPYearsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        hideGenericButton()
        showTitleSubtitle(title = getString(R.string.date_of_birth))
        _binding = FragmentAddGenderBinding.bind(view)
        // Scoped to the fragment rather than its view, so the chosen date outlives a view rebuild
        // while the fragment stays alive.
        startDateViewModel = ViewModelProvider(this)[DatePickerStartDateViewModel::class.java]
        binding.componentContinue.btnContinue.text = getString(R.string.next)

        binding.componentContinue.btnContinue.setSingleClickListener {
            // The date is read and formatted as MM_DD_YYYY at tap time, so it reflects whatever
            // the wheels show at that moment.
            getViewModel.onProceedNext(gender, startDateViewModel.getDate(DatePickerStartDateViewModel.DateFormat.MM_DD_YYYY))
        }

        // Each button highlights itself and resets the other, so at most one looks selected, and
        // gender always matches the highlighted one.
        binding.male.setSingleClickListener {
            binding.male.backgroundTintList = AppCompatResources.getColorStateList(requireContext(), R.color.green)
            binding.male.setTextColor(App.getColor(R.color.force_white))
            binding.female.backgroundTintList = AppCompatResources.getColorStateList(requireContext(), R.color.mischka)
            binding.female.setTextColor(App.getColor(R.color.woodsmoke))
            gender = binding.male.text.toString()
        }
        binding.female.setSingleClickListener {
            binding.female.backgroundTintList = AppCompatResources.getColorStateList(requireContext(), R.color.green)
            binding.female.setTextColor(App.getColor(R.color.force_white))
            binding.male.backgroundTintList = AppCompatResources.getColorStateList(requireContext(), R.color.mischka)
            binding.male.setTextColor(App.getColor(R.color.woodsmoke))
            gender = binding.female.text.toString()
        }

        binding.root.setKeyboardHideOnClickListener()

        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.cvAmountCardShadow, ComponentAnimation.CARD),
            AnimModel(binding.cvQuestion, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
        )
        // Order matters: initRecyclerView assigns the adapters, and the collectors and click
        // handlers read their currentList, so initAdapter must run first.
        initAdapter()
        initRecyclerView()
        addObservers()
        initDatePickerObservers()

        // The exit animation runs first, and the back stack is popped only in its onFinished
        // callback.
        registerBackPress {
            buildOutAnimation {
                findNavController().popBackStack()
            }
        }
    }

    private fun initAdapter() {
        // Each adapter's click callback is a wrapper's invoke bound to this fragment; the
        // companion functions below do the work.
        adapterDaysName = DPDaysNameAdapter(AddGenderFragmentExternalSyntheticLambda0(this)::invoke)

        adapterMonths = DPMonthsAdapter(AddGenderFragmentExternalSyntheticLambda1(this)::invoke)

        adapterYears = DPYearsAdapter(AddGenderFragmentExternalSyntheticLambda2(this)::invoke)
    }

    private fun initRecyclerView() {
        binding.startDateView.recyclerViewMonths.apply {
            // With no item animator and a fixed size, resubmitted lists redraw without change
            // animations or remeasuring; the LinearSnapHelper settles the wheel on one item after
            // a fling.
            itemAnimator = null
            setHasFixedSize(true)
            adapter = adapterMonths
            attachSnapHelperWithListener(LinearSnapHelper())
        }

        binding.startDateView.recyclerViewDays.apply {
            itemAnimator = null
            setHasFixedSize(true)
            adapter = adapterDaysName
            attachSnapHelperWithListener(LinearSnapHelper())
        }
        binding.startDateView.recyclerYears.apply {
            itemAnimator = null
            setHasFixedSize(true)
            adapter = adapterYears
            attachSnapHelperWithListener(LinearSnapHelper())
        }
    }

    private fun initDatePickerObservers() {
        // The four collectors run as separate child coroutines, so one suspended collect does not
        // hold up the others.
        repeatWhenStarted {
            launch { AddGenderDaysNameObserver(this@AddGenderFragment).collectDaysName() }
            launch { AddGenderFragmentInitDatePickerObservers(this@AddGenderFragment)(this) }
            launch { DatePickerYearsCollector(this@AddGenderFragment).collectYears() }
            launch { startDateViewModel.datePickerEvents.collect(DatePickerEventCollector<Unit>(this@AddGenderFragment)) }
        }
    }

    private fun addObservers() {
        // Collection runs on the view lifecycle scope, so it stops with the view and cannot touch
        // a cleared binding afterwards.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.addGenderEvents.collect(AddGenderFragmentAddObserversCollector(this@AddGenderFragment))
        }
    }

    override fun buildOutAnimation(
        animate: Boolean,
        onFinished: () -> Unit,
    ) {
        // Unlike the entry animation, the exit also animates the date picker root, and it treats
        // the continue button as a CARD rather than a BOTTOM_BUTTON.
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.cvAmountCardShadow, ComponentAnimation.CARD),
            AnimModel(binding.cvQuestion, ComponentAnimation.CARD),
            AnimModel(binding.startDateView.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onFinished,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view hierarchy; binding must not be
        // read after this.
        _binding = null
    }

    // The date wheels' clicks, which AddGenderFragmentExternalSyntheticLambda0/1/2 hand on.
    companion object {
        // The day wheel (Lambda0).
        @JvmStatic
        internal fun `onCreateView$lambda$0`(fragment: AddGenderFragment, it: Int): Any? = with(fragment) {
            // Adapter positions can run past the list length, so the modulo maps them back to a
            // list index: with 7 items, position 15 gives 1. An empty list would make this divide
            // by zero.
            val pos = it % adapterDaysName.currentList.size
            startDateViewModel.onDayNameClicked(pos)
            updateAdapters(it, binding.startDateView.recyclerViewDays)
        }

        // The month wheel (Lambda1).
        @JvmStatic
        internal fun `onCreateView$lambda$1`(fragment: AddGenderFragment, it: Int): Any? = with(fragment) {
            val pos = it % adapterMonths.currentList.size
            startDateViewModel.onMonthClicked(pos)
            // A month change also passes the day wheel and its adapter to updateAdapters, so the
            // day list is refreshed together with the month wheel.
            updateAdapters(it, binding.startDateView.recyclerViewMonths, true, binding.startDateView.recyclerViewDays, adapterDaysName)
        }

        // The year wheel (Lambda2).
        @JvmStatic
        internal fun `onCreateView$lambda$2`(fragment: AddGenderFragment, it: Int): Any? = with(fragment) {
            // The same wrap-around applies here: with 100 years listed, position 250 maps to index
            // 50.
            val pos = it % adapterYears.currentList.size
            startDateViewModel.onYearClicked(pos)
            // Like a month change, a year change passes the day wheel and its adapter so the days
            // are refreshed as well.
            updateAdapters(it, binding.startDateView.recyclerYears, true, binding.startDateView.recyclerViewDays, adapterDaysName)
        }
    }
}
