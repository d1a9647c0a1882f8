/*
 * Shows a two-mode screen for adding a fee payment: a searchable list for picking an institution
 * or organization, and a form for a student ID and name that is passed to the view model when Next
 * is tapped. The flag expandInstitutions picks the mode, and expandAccounts redraws the views for
 * it. A list tap stores the chosen company in the view model's selectedCompanyLive, whose observer
 * calls setSelectedAccount to switch back to the form. Observers are attached only after the entry
 * animation ends, and the binding exists only between onViewCreated and onDestroyView.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.addEducationPayment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentAddFeePaymentBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetFCPBillingCompanies
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.collapse
import com.veldarex.shared.extensions.forceRefresh
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.textwatchers.UBLTextWatcher

import java.lang.reflect.Method

import guard.CharDecodeState
import guard.IndexedDecodeState
import guard.MethodResolver

public class AddFeePaymentFragment : BaseFragmentWithVm<AddFeePaymentViewModel>(
    R.layout.fragment_add_fee_payment,
    AddFeePaymentViewModel::class.java
), View.OnClickListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentAddFeePaymentBinding? = null
    internal val binding get() = _binding!!

    /**
     * Created in initAccountComponent; observers use a safe call, so a list emitted while this is
     * null is dropped.
     */
    private var mAdapter: InstitutionAdapter? = null

    private val arg: AddFeePaymentFragmentArgs by navArgs()

    /**
     * True shows the institution list and search view, false shows the form; onClick toggles it
     * and setSelectedAccount resets it to false.
     */
    private var expandInstitutions = false

    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)

        _binding = FragmentAddFeePaymentBinding.bind(view)

        // Runs before the UBLTextWatcher is added below, so the field has both watchers.
        initValidations()

        hideGenericButton()
        // The subtitle falls back to an empty string when educationType is null.
        showTitleSubtitle(getString(R.string.add), arg.addFeePaymentModel.educationType.orEmpty())


        with(binding) {
            root.setKeyboardHideOnClickListener()
            compContinue.btnContinue.text = getString(R.string.next)
            compContinue.btnContinue.setSingleClickListener {
                // Sends the current text of both fields, even when the name field is hidden.
                getViewModel.onNextClick(
                    tieStudentId.text.toString(),
                    tieName.text.toString()
                )
            }

            // Both fields start hidden; expandAccounts and the studentIdState collector decide
            // when they appear.
            tilStudentId.gone()
            tilName.gone()

            tieStudentId.addTextChangedListener(UBLTextWatcher())
            tieName.addTextChangedListener(UBLTextWatcher())

            // The education icon is used only when categoryName equals the decoded string; any
            // other value, including null, gets the real estate icon.
            if (arg.addFeePaymentModel.categoryName == decodeIndexedString(9, '\u0000', 0))
                iconSelectionType.setImageResource(R.drawable.ic_menu_education)
            else
                iconSelectionType.setImageResource(R.drawable.ic_icon_menu_real_estate)

            // addObservers runs in the completion callback, so view model updates can change
            // visibility only after the entry animation.
            buildIn(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(card1, ComponentAnimation.CARD),
                AnimModel(tilStudentId, ComponentAnimation.TEXT_FIELD),
                AnimModel(tilName, ComponentAnimation.TEXT_FIELD),
                AnimModel(view.findViewWithTag<View>(decodeString(55457, charArrayOf())), ComponentAnimation.CARD),
                AnimModel(compContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED)
            ) {
                addObservers()
            }

        }

        // expandInstitutions is still false here, so the screen opens in form mode.
        expandAccounts()

        initAccountComponent()

        // Called after initAccountComponent has created the adapter that the selection observer's
        // path depends on.
        getViewModel.selectedCompanyLive.forceRefresh()

        // Back press plays the exit animation first and pops the back stack only when it finishes.
        registerBackPress {
            buildOutAnimation(onAnimationEnd = {
                findNavController().popBackStack()
            })
        }

    }

    /**
     * Next is enabled only by the student ID field; for example, typing "1" sets the state to true
     * and clearing the field sets it back to false. The name field is not checked.
     */
    private fun initValidations() {
        binding.tieStudentId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getViewModel.btnNextState.value = s.toString().isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    private fun addObservers() {
        // The full company list and the search results both feed the same adapter, so the list
        // shown is whichever emitted last.
        getViewModel.companies.observe(viewLifecycleOwner) {
            mAdapter?.submitList(it)
        }

        getViewModel.searchedList.observe(viewLifecycleOwner) {
            mAdapter?.submitList(it)
        }

        launchWhenStarted {
            getViewModel.baseEvents.collect(AddFeePaymentFragmentErrorCollector(this@AddFeePaymentFragment))
        }

        launchWhenStarted {
            getViewModel.eventChannel.collect(AddFeePaymentFragmentEventCollector(this@AddFeePaymentFragment))
        }

        launchWhenStarted {
            // When the state is true, the name field is shown and false is emitted to the editable
            // collector; when false, the name field is hidden again.
            getViewModel.studentIdState.collect {
                binding.run {
                    if (it) {
                        tilName.visible()
                        AddFeePaymentFragmentEditableCollector(this@AddFeePaymentFragment).emit(false)
                    } else {
                        tilName.gone()
                    }
                }
            }
        }

        getViewModel.selectedCompanyLive.observe(viewLifecycleOwner) {
            // A null selection is ignored, so the form keeps its current state.
            it?.let {
                setSelectedAccount(it)
            }
        }

        launchWhenStarted {
            getViewModel.btnNextState.collect(AddFeePaymentFragmentEnableCollector(this@AddFeePaymentFragment))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.selectAccountItem -> {
                // Taps only toggle the list while the student ID field is focusable in touch mode;
                // otherwise the click does nothing.
                if (binding.tieStudentId.isFocusableInTouchMode) {
                    expandInstitutions = !expandInstitutions
                    expandAccounts()
                }
            }
        }
    }

    private fun initAccountComponent() {
        // On an item tap, the search UI is restored first, then the item is posted; postValue
        // delivers it later on the main thread, so setSelectedAccount runs after this lambda
        // returns.
        mAdapter = InstitutionAdapter {
            binding.run { onCloseAccountSearchView() }
            getViewModel.selectedCompanyLive.postValue(it)
        }

        mAdapter!!.setHasStableIds(true)

        binding.recyclerViewSearchItems.run {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // Up to 200 off-screen item views are kept for reuse.
            setItemViewCacheSize(200)
            adapter = mAdapter
        }

        binding.run {
            selectionName.gone()
            // The placeholder reads "organization" only when educationType equals the real estate
            // payment string; every other type, including null, gets "institution".
            if (arg.addFeePaymentModel.educationType == getString(R.string.real_estate_payment)) {
                selectionValue.text = getString(R.string.select_organization)
            } else {
                selectionValue.text = getString(R.string.select_institution)
            }

            // This listener is removed while the search view is open and put back in
            // onCloseAccountSearchView.
            selectAccountItem.setOnClickListener(this@AddFeePaymentFragment)

            searchView.run {
                // Opening the search styles the search view, hides the header group and icon, and
                // stops taps on the selection row, so the list cannot collapse mid-search.
                setOnSearchClickListener {
                    val mSearchView = it
                    mSearchView.run {
                        setBackgroundResource(R.drawable.search_view_round_bg)
                        groupHideShowOnSearch.gone()
                        binding.iconSelectionType.gone()
                        // The layout params are reassigned unchanged here, unlike in
                        // onCloseAccountSearchView, which edits the constraints.
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        layoutParams = params

                        selectAccountItem.setOnClickListener(null)
                    }

                }

                // Returning false lets SearchView carry out its default close after the views are
                // restored.
                setOnCloseListener {
                    onCloseAccountSearchView()
                    false
                }

                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Submitting is consumed with no extra action, because results already update
                    // on each text change.
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return true
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Every text change, including clearing to an empty string, starts a new
                        // search; a null text is skipped.
                        newText?.let {
                            getViewModel.searchInstitutes(it)
                        }

                        return true
                    }

                })
            }
        }
    }

    /**
     * Undoes what the search click listener changed: the hidden views return, the background goes
     * transparent, the view is anchored to the parent's start with its end constraint cleared, and
     * the row click listener is restored.
     */
    private fun onCloseAccountSearchView() {
        binding.run {
            groupHideShowOnSearch.visible()
            iconSelectionType.visible()
            with(binding.searchView) {
                setBackgroundResource(R.color.transparent)
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToStart = ConstraintLayout.LayoutParams.UNSET
                layoutParams = params

                selectAccountItem.setOnClickListener(this@AddFeePaymentFragment)
            }
        }
    }

    /**
     * The chosen company's referenceId becomes the student ID hint. The flag is reset so
     * expandAccounts shows the form with the new selection.
     */
    private fun setSelectedAccount(table: GetFCPBillingCompanies.OutdtDataset.Table) {
        binding.run {
            searchView.collapse()
            tilStudentId.visible()
            tilStudentId.hint = table.referenceId
            expandInstitutions = false
            expandAccounts()
            searchView.hideKeyboard()
        }
    }

    /**
     * In list mode, the button and form fields are hidden and the list shows. In form mode, the
     * label and value depend on whether a company is selected. With one, the name field shows only
     * if feePaymentApiCalled is set; without one, the ID field is hidden and the name field is
     * left as it was.
     */
    private fun expandAccounts() {
        if (expandInstitutions) {
            binding.run {
                compContinue.btnContinue.gone()
                recyclerViewSearchItems.visible()
                searchView.collapse()
                searchView.visible()
                arrow.gone()
                selectionName.gone()
                tilStudentId.gone()
                tilName.gone()
                if (arg.addFeePaymentModel.educationType == getString(R.string.real_estate_payment))
                    selectionValue.text = getString(R.string.select_organization)
                else
                    selectionValue.text = getString(R.string.select_institution)
            }
        } else {

            binding.run {
                compContinue.btnContinue.visible()
                selectionName.visible()
                arrow.visible()
                searchView.gone()
                recyclerViewSearchItems.gone()

                if (getViewModel.selectedCompanyLive.value != null) {
                    selectionName.text =
                        if (arg.addFeePaymentModel.educationType == getString(R.string.real_estate_payment))
                            getString(R.string.organization)
                        else getString(R.string.institution)
                    selectionValue.text =
                        getViewModel.selectedCompanyLive.value?.instituteName?.toTitleCase()
                    tilStudentId.visible()
                    if (getViewModel.feePaymentApiCalled) {
                        tilName.visible()
                    } else {
                        tilName.gone()
                    }
                } else {
                    selectionName.gone()
                    if (arg.addFeePaymentModel.educationType == getString(R.string.real_estate_payment))
                        selectionValue.text = getString(R.string.select_organization)
                    else
                        selectionValue.text = getString(R.string.select_institution)
                    tilStudentId.gone()
                }
            }
        }

    }

    /**
     * Mirrors the views animated in onViewCreated, except the continue button uses the CARD
     * animation here; immediate is passed straight through as the animate flag.
     */
    override fun buildOutAnimation(immediate: Boolean, onAnimationEnd: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.card1, ComponentAnimation.CARD),
            AnimModel(binding.tilStudentId, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tilName, ComponentAnimation.TEXT_FIELD),
            AnimModel(view?.findViewWithTag<View>(decodeString(55457, charArrayOf())), ComponentAnimation.CARD),
            AnimModel(binding.compContinue.btnContinue, ComponentAnimation.CARD),
            animate = immediate,
            onFinished = onAnimationEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view tree.
        _binding = null
    }

    companion object {
        /**
         * Both masks feed the decoding below: CHAR_MASK in decodeString and INDEX_MASK in
         * decodeIndexedString.
         */
        private const val CHAR_MASK = 3279904289478634222L
        private const val INDEX_MASK = -540578556640668068L
        private val ENCODED_CHARS = charArrayOf()
        private val NAME_BYTES = byteArrayOf()

        // Looks up (or resolves and caches) a protected method and invokes it, rethrowing the underlying cause.
        private fun invokeResolved(
            id: Int,
            offset: Int,
            length: Int,
            key: Char,
            hash: Int,
            name: String,
            types: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // A cached method for the id is used when present; otherwise it is resolved from
                // the offset, length, key, hash, name and parameter types.
                val method = MethodResolver.getCached(id)
                    ?: MethodResolver.resolve(offset, length, key, hash, false, name, types)
                // The null receiver means the resolved method is called as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // When a failure has a cause, such as the wrapper that reflection puts around an
                // exception thrown by the target, the cause is rethrown instead of the wrapper.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string character by character through protected transforms.
        private fun decodeString(key: Int, encoded: CharArray): String {
            // Works in two passes over the input: the first turns each character into a long, and
            // the second narrows each long back to a character. This code never increments
            // state.index; both loops rely on the second resolved call to advance it.
            val state = CharDecodeState()
            state.key = key
            val length = encoded.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                val index = state.index
                val value = invokeResolved(
                    -80743950, 36, 6, 36910.toChar(), 1162056812, "",
                    arrayOf(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java),
                    encoded[index].code, state, state
                ) as Long
                // Each result is XORed with the two constants combined into one mask.
                values[index] = value xor (CHAR_MASK xor 0x2513b1a0286094e7L)
                invokeResolved(
                    2115236661, 30, 6, '\u0000', -1065380181, "",
                    arrayOf(Any::class.java, Any::class.java),
                    state, state
                )
            }
            // toInt().toChar() keeps only the low 16 bits of each long.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                chars[state.index] = values[state.index].toInt().toChar()
                invokeResolved(
                    2115236661, 30, 6, '\u0000', -1065380181, "",
                    arrayOf(Any::class.java, Any::class.java),
                    state, state
                )
            }
            return String(chars)
        }

        // Decodes an obfuscated string stored in ENCODED_CHARS starting at the given offset.
        private fun decodeIndexedString(length: Int, key: Char, offset: Int): String {
            // Reads length characters of ENCODED_CHARS starting at offset, so offset plus length
            // must not exceed its size. Each character goes through two resolved calls: one
            // transforms its code, and the other mixes the result with the position, INDEX_MASK
            // and the key's code.
            val state = IndexedDecodeState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                val encoded = invokeResolved(
                    -723015336, 112, 6, '\u0000', 1787546822, decodeName(0, 0, 0),
                    arrayOf(Int::class.javaPrimitiveType!!),
                    ENCODED_CHARS[offset + index].code
                ) as Long
                values[index] = invokeResolved(
                    -1106379734, 535, 3, '\u0000', 6396340, decodeName(0, 0, 1),
                    arrayOf(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!
                    ),
                    encoded, index.toLong(), INDEX_MASK, key.code
                ) as Long
                // As in decodeString, the loop ends only because this call advances state.index.
                invokeResolved(
                    -1087935850, 414, 10, '\u0000', 21696264, decodeName(0, 0, 2),
                    arrayOf(Any::class.java, Any::class.java),
                    state, state
                )
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                chars[state.index] = values[state.index].toInt().toChar()
                invokeResolved(
                    -1087935850, 414, 10, '\u0000', 21696264, decodeName(0, 0, 2),
                    arrayOf(Any::class.java, Any::class.java),
                    state, state
                )
            }
            return String(chars)
        }

        // Builds a method name from NAME_BYTES; each byte maps to a single Latin-1 character.
        private fun decodeName(first: Int, second: Int, third: Int): String {
            // With second = 0, length is 1 and the loop is skipped, so the result is one character
            // whose code is third*2+105, for example 109 when third is 2.
            val length = second * 3 + 1
            var value = third * 2 + 105
            var position = first * 4 + 4
            val chars = CharArray(length)
            var count = 0
            // toByte then and 0xff keeps only the low 8 bits, so a value of 300 gives 44 and a
            // value of -3 gives 253.
            chars[count++] = (value.toByte().toInt() and 0xff).toChar()
            while (count != length) {
                // Each later character subtracts the next byte of NAME_BYTES, starting at position
                // first*4+4, from a running value.
                value -= NAME_BYTES[position]
                position++
                chars[count++] = (value.toByte().toInt() and 0xff).toChar()
            }
            return String(chars)
        }
    }

}
