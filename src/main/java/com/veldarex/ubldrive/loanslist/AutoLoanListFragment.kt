/*
 * Shows the user's car loan requests in a list and lets them start a new request through an intent
 * from Peekaboo.getCarLoanLaunchIntent, launched from either the empty-state card or the generic
 * button. onViewCreated binds the views and adapter, animates the heading in, and only then
 * attaches observers. The loansList LiveData chooses between the empty card and the list with a
 * request button, while a one-off event flow from the view model drives refreshes, error dialogs
 * and navigation. A successful launch result goes to generateCarAutoLoanSR and opens a waiting
 * dialog that the later error or success event dismisses. The companion builds the required result
 * extra key at runtime.
 */
package com.veldarex.ubldrive.loanslist

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.reflect.CharIntHolder
import reflect.MethodLookup
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setPayeeChanged
import com.veldarex.shared.extensions.setPayeeChangedListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.peekaboo.Peekaboo
import com.veldarex.ubldrive.R
import com.veldarex.ubldrive.databinding.FragmentAutoLoanListBinding
import com.veldarex.ubldrive.dialogs.AutoLoanWaitingDialog
import java.lang.reflect.Method

class AutoLoanListFragment :
    BaseFragmentWithVm<AutoLoanListViewModel>(R.layout.fragment_auto_loan_list, AutoLoanListViewModel::class.java) {

    /**
     * Non-null only between onViewCreated and onDestroyView, so binding throws if read outside
     * that window, such as from a late callback.
     */
    private var _binding: FragmentAutoLoanListBinding? = null
    private val binding get() = _binding!!
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()
    private lateinit var loanListAdapter: AutoLoanListAdapter
    /**
     * Assigned only inside the result callback below; the loan-request error and success events
     * dismiss this instance.
     */
    private lateinit var waitingDialog: AutoLoanWaitingDialog

    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult to
     * run before the fragment is created, not later from a click handler.
     */
    private val peekabooActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                // Results that are not RESULT_OK, or that lack this extra, are ignored with no
                // message; the extra key is built by decryptString and interned.
                if (data!= null &&
                    data.hasExtra(
                        decryptString(
                            charArrayOf(),
                            charArrayOf(),
                            (62790 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            ViewConfiguration.getMinimumFlingVelocity() shr 16,
                            charArrayOf()
                        ).intern()
                    )
                    ){
                    // The request is handed to the view model first, and the waiting dialog shown
                    // afterwards stays up until a ShowErrorMessageForLoanRequest or
                    // NavigateToSuccessScreen event dismisses it.
                    getViewModel.generateCarAutoLoanSR(data)
                    waitingDialog = AutoLoanWaitingDialog.newInstance()
                    waitingDialog.show(childFragmentManager,"AutoLoanWaitingDialog")
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.SERVICES)
        // Title and subtitle are set before the binding exists because they are not part of this
        // layout's binding.
        showTitleSubtitle(getString(R.string.car_loan), getString(R.string.loan_requests))

        _binding = FragmentAutoLoanListBinding.bind(view)

        loanListAdapter = AutoLoanListAdapter(
            onItemClick = {
                getViewModel.onItemClickedInRecyclerView(it)
            }
        )
        // The adapter receives the fragment lifecycle, not viewLifecycleOwner.
        loanListAdapter.lifeCycle = lifecycle
        binding.recyclerView.apply {
            adapter = loanListAdapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(false)
        }
        binding.compAdd.tvAddMessage.text = getString(R.string.make_a_request_to_appear_here)
        // The single-click listener keeps a fast double tap from launching the external flow
        // twice.
        binding.compAdd.addTopUp.setSingleClickListener {
            peekabooCall()
        }
        // addObservers runs as the completion callback of the heading animation, so list and
        // empty-state changes are not applied before the heading has animated in.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
        ) {
            addObservers()
        }

        // A payee change anywhere fetches the loan list again, which flows back through loansList.
        setPayeeChangedListener {
            getViewModel.getCarAutoLoanList()
        }
        registerBackPress {
            // Back press first animates every component out and pops the back stack only once that
            // animation ends.
            buildOutAnimation {
                findNavController().popBackStack()
            }
        }
    }

    private fun addObservers() {
        // Three cases: null animates in only the add card and leaves the adapter's previous list;
        // an empty list shows the card and hides the request button; a non-empty list hides the
        // card and shows the button only while favouriteState is false, otherwise only the list
        // changes.
        getViewModel.loansList.observe(viewLifecycleOwner) {

            if (it==null) {
                buildIn(
                    AnimModel(binding.compAdd.root, ComponentAnimation.CARD)
                )
            } else {
                loanListAdapter.submitList(it)
                if (it.isNotEmpty()) {
                    if(!getViewModel.favouriteState.value){
                    binding.compAdd.root.visibility = View.GONE
                    showGenericButton(getString(R.string.request)){
                        peekabooCall()
                    }
                    buildIn(AnimModel(genericButton, ComponentAnimation.GEN_BUTTON))
                }} else {
                    binding.compAdd.root.visibility = View.VISIBLE
                    buildIn(AnimModel(binding.compAdd.root, ComponentAnimation.CARD))
                    hideGenericButton()
                }
            }
        }
        // Events are collected only while started, so events from the view model's flow are
        // handled one at a time on the main thread.
        launchWhenStarted {
            getViewModel.listOfAutoLoanEvents.collect { event->
                when(event){
                    is AutoLoanListViewModel.AutoLoanListEvents.ShowPayees->{
                        // ShowPayees is answered by refetching the list, not by showing anything
                        // directly.
                        getViewModel.getCarAutoLoanList()
                    }
                    is AutoLoanListViewModel.AutoLoanListEvents.ShowErrorMessage->{
                        DialogBox.ok(event.msg){

                        }.show(childFragmentManager)

                    }
                    is AutoLoanListViewModel.AutoLoanListEvents.ShowErrorMessageForLoanRequest->{
                        // Relies on waitingDialog having been created by the result callback,
                        // since only a launched loan request opens it.
                        waitingDialog.dismiss()
                        DialogBox.ok(event.msg){

                        }.show(childFragmentManager)
                    }
                    is AutoLoanListViewModel.AutoLoanListEvents.NoPayeesFound->{
                        binding.compAdd.root.visibility = View.VISIBLE
                        buildIn(AnimModel(binding.compAdd.root, ComponentAnimation.CARD))
                    }
                    is AutoLoanListViewModel.AutoLoanListEvents.NavigateToPayScreen->{
                        val direction = AutoLoanListFragmentDirections
                            .actionAutoLoanListFragmentToAutoLoanDetailsFragment3(event.item)
                        // Passing true animates components out before navigating; navigation runs
                        // in the onEnd callback.
                        buildOutAnimation(true) {
                            findNavController().navigate(direction)
                        }
                    }
                    is AutoLoanListViewModel.AutoLoanListEvents.NavigateToSuccessScreen->{
                        val direction = AutoLoanListFragmentDirections
                            .actionAutoLoanListFragmentToAutoLoanRequestSuccessFragment(event.item,true)
                        buildOutAnimation(true) {
                            findNavController().navigate(direction)
                            // The waiting dialog is dismissed only after navigate is called, so it
                            // stays visible during the exit animation.
                            waitingDialog.dismiss()
                        }
                        // Called right away, not in the animation callback, so it runs before the
                        // navigation happens.
                        setPayeeChanged()
                    }
                }
            }
        }
    }

    private fun peekabooCall()
    {
        val intent = Peekaboo.getCarLoanLaunchIntent(requireActivity(), false)
        peekabooActivityResultLauncher.launch(intent)
    }

    /**
     * Animates out all five components together, including the generic button and add card even
     * when they are hidden, then calls onEnd.
     */
    override fun buildOutAnimation(animated: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.compAdd.root, ComponentAnimation.CARD),
            AnimModel(binding.recyclerView, ComponentAnimation.CARD),
            animate = animated,
            onFinished = onEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here drops the view references while the fragment instance may
        // outlive its view.
        _binding = null
    }

    private companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val SEED_LONG = 4970463725918451325L
        private const val SEED_INT = -1873447299
        private const val SEED_CHAR = '\u74e9'
        private const val MASK = 0x44faa26c9055767dL

        // Decodes an obfuscated string, mixing the key through reflectively resolved helper methods.
        private fun decryptString(key: CharArray, data: CharArray, seed: Char, shift: Int, table: CharArray): String {
            // Works on copies of key and table so the caller's arrays are left untouched; one
            // CharIntHolder carries position and result across every reflective call in the loop.
            val holder = CharIntHolder()
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // Before the loop, the first key char is XORed with seed and the third table char is
            // shifted by shift.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val output = CharArray(data.size)
            holder.position = 0
            // One output char per iteration; each iteration fetches four methods from
            // MethodLookup, trying the cache by integer id and resolving on a miss.
            while (holder.position < data.size) {
                val zero: Byte = 0
                val first = try {
                    // A null from the cache means this method is resolved from arguments built
                    // from platform calls, and the result is used for this iteration.
                    var method = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodLookup.resolve(
                            362 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            (ViewConfiguration.getTouchSlop() shr 8) + 6,
                            (48927 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            1699824844,
                            false,
                            methodName(zero, zero, zero.toInt() or 0xe),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException,
                    // so the cause is rethrown to surface the real exception.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 60,
                            Color.argb(0, 0, 0, 0) + 6,
                            (43248 - TextUtils.indexOf("", '0', 0)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Key index position % 4 cycles over the first four key chars as the position
                // advances.
                val mixed = keyCopy[holder.position % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var method = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodLookup.resolve(
                            KeyEvent.getDeadChar(0, 0) + 374,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 7,
                            (TextUtils.getOffsetAfter("", 0) + 58976).toChar(),
                            -819572188,
                            false,
                            methodName(zero, zero, zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second key char is chosen by the index from the second reflective call,
                // while the table char is again taken at the first index.
                val mixedSecond = keyCopy[second].code * 32718
                val tableCharSecond = tableCopy[first]
                val charValue = try {
                    var method = MethodLookup.cached(622277679)
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodLookup.resolve(
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 447,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                            ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 59490).toChar(),
                            -1686416975,
                            false,
                            methodName(zero, zero, zero + 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixedSecond, tableCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into tableCopy and keyCopy makes every later char depend on the
                // state left by earlier ones.
                tableCopy[second] = charValue
                keyCopy[second] = holder.result
                // XORs the data char with the updated key char and three terms derived from the
                // seed constants and MASK; converting to Int then Char keeps only the low 16 bits.
                output[holder.position] = (data[holder.position].code xor keyCopy[second].code).toLong()
                    .xor(SEED_LONG xor MASK)
                    .xor((SEED_INT.toLong() xor MASK).toInt().toLong())
                    .xor((SEED_CHAR.code.toLong() xor MASK).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // The same holder object is passed to the reflective calls each iteration, so the
                // position advance here is shared with them.
                holder.position++
            }
            // The output length always equals data.size.
            return String(output)
        }

        private fun methodName(first: Byte, second: Byte, offset: Int): String {
            // The first char is offset * 4 + 66; each later char adds the next byte of NAME_BYTES,
            // starting at index 4 - first * 4, to the previous value.
            var current = offset * 4 + 66
            var index = 3 - first * 4
            // With second equal to 0 the length is 1, so the loop returns after writing one char
            // and NAME_BYTES is never read.
            val length = second * 4 + 1
            val bytes = NAME_BYTES
            val out = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = current.toByte()
                if (next == length) {
                    // Each byte is masked to 0..255 before becoming a char, so negative bytes map
                    // to chars 128 to 255 instead of sign-extending.
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                // The index is advanced before the byte is read, so the first byte used sits one
                // past the starting index.
                index++
                current += bytes[index]
                position = next
            }
        }
    }

}
