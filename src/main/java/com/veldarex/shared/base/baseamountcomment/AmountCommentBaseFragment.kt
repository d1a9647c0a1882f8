/*
 * Provides an abstract fragment for entering a payment amount and a comment, with a running
 * available-balance line and animated entry and exit of its views. It binds the shared layout,
 * then sends the unformatted amount to the view model's onProceedToPayClicked when the continue
 * button is pressed. Events coming back from the view model drive the button's progress bar, lock
 * or fill the amount field, and trigger the subclass's onContinueClick. Subclasses provide
 * onGetReady, which runs once the entry animation ends, and onContinueClick, and they move on
 * through navigateNext. The balance comes from TempAccount when it holds an account, otherwise
 * from DefaultAccount. Private companion helpers build some display text at runtime through cached
 * reflective calls.
 */
package com.veldarex.shared.base.baseamountcomment

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.veldarex.shared.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.databinding.FragmentAmountCommentBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.hideProgressBar
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setAmountFilter
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showKeyboard
import com.veldarex.shared.extensions.showProgressBar
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.toFormattedAmount
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.unFormatAmount
import com.veldarex.shared.utils.textwatchers.UBLTextWatcher
import java.lang.reflect.Method
import runtime.KeyedCounter
import runtime.MethodCache
import runtime.PairCipherState

/**
 * Generic over its view model type so subclasses reuse the layout and event handling while
 * supplying their own onGetReady and onContinueClick.
 */
abstract class AmountCommentBaseFragment<T : AmountCommentBaseViewModel>(vmClass: Class<T>) :
    BaseFragmentWithVm<T>(R.layout.fragment_amount_comment, vmClass) {

    /**
     * Non-null only between bind in onViewCreated and onDestroyView.
     */
    private var _binding: FragmentAmountCommentBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it, so
     * callbacks that can outlive the view must not reach it.
     */
    val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTopHeader()
        hideGenericButton()
        // Binding happens after the header calls, which do not use binding, and before every later
        // step that does.
        _binding = FragmentAmountCommentBinding.bind(view)
        // Focus is requested before the filter and keyboard calls so the keyboard opens on the
        // amount field.
        binding.amount.requestFocus()
        binding.amount.setAmountFilter()
        binding.amount.showKeyboard()
        // The comment field gets a UBLTextWatcher built with a maxLength of 30.
        binding.comment.addTextChangedListener(
            UBLTextWatcher(
                maxLength = 30
            )
        )
        // The amount watcher is attached before any code sets the amount text, so
        // DisableAmountField updates also refresh the balance line.
        checkAmountText()
        binding.root.setKeyboardHideOnClickListener()

        // Throws on a null payee name because of the non-null assertions. The title falls back to
        // R.string.pay, and the subtitle is title-cased only when subtitleTileCaseFlag is set.
        getViewModel.payeeName.observe(viewLifecycleOwner) {
            showTitleSubtitle(
                title = getViewModel.title ?: getString(R.string.pay),
                subtitle = if (getViewModel.subtitleTileCaseFlag) it!!.toTitleCase() else it!!
            )
            buildIn(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(subHeading, ComponentAnimation.SUB_HEADING)
                )
            )
        }

        // Each currency emission replaces the label and replays its entry animation.
        getViewModel.accountCcy.observe(viewLifecycleOwner) {
            binding.ccy.text = it
            buildIn(
                arrayOf(AnimModel(binding.ccy, ComponentAnimation.TEXT_FIELD))
            )
        }

        launchWhenStarted {
            getViewModel.shouldCommentBeVisible.collect {
            }
        }

        launchWhenStarted {
            getViewModel.shouldAvailableBalanceVisible.collect {
            }
        }

        // Only hands the amount to the view model. Reading the fields again and calling
        // onContinueClick waits for a ProceedToNavigate event in addObservers.
        binding.componentProceedToPay.btnContinue.setSingleClickListener {
            getViewModel.onProceedToPayClicked(binding.amount.text.toString().unFormatAmount())
        }
        binding.componentProceedToPay.btnContinue.text =
            getString(R.string.proceed_to_pay_amount_comment)

        // Sets the starting balance line before any typing, combining decoded text, the view
        // model's ccy and the formatted balance. TempAccount wins whenever it holds an account.
        binding.availableBalance.text = if (TempAccount.account != null) {
            decodeString(
                charArrayOf(),
                Color.red(0) + 18,
                (TextUtils.getCapsMode("", 0, 0) + 114).toByte()
            ).intern() + getViewModel.ccy + decodeString(
                charArrayOf('\u3621'),
                1 - (KeyEvent.getMaxKeyCode() shr 16),
                (Gravity.getAbsoluteGravity(0, 0) + 103).toByte()
            ).intern() + TempAccount.account!!.availableBalance.toFormattedAmount()
        } else {
            // With no TempAccount account, the same layout is built around
            // DefaultAccount.balanceInDefaultAccount.
            decodeString(
                charArrayOf(),
                Color.argb(0, 0, 0, 0) + 18,
                (114 - (ViewConfiguration.getTapTimeout() shr 16)).toByte()
            ).intern() + getViewModel.ccy + decodeString(
                charArrayOf('\u3621'),
                -KeyEvent.getModifierMetaStateMask().toByte(),
                (103 - View.MeasureSpec.getMode(0)).toByte()
            ).intern() + DefaultAccount.balanceInDefaultAccount.toFormattedAmount()
        }

        // addObservers and onGetReady run only in the completion callback, so baseEvents and
        // amountCommentEvents are not collected until the entry animation finishes.
        buildIn(
            arrayOf(
                AnimModel(binding.componentProceedToPay.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
                AnimModel(binding.lAmount, ComponentAnimation.CARD),
                AnimModel(binding.comment, ComponentAnimation.CARD),
                AnimModel(binding.availableBalance, ComponentAnimation.CARD)
            )
        ) {
            addObservers()
            onGetReady()
        }

        // Back press animates the views out first, then pops the back stack and shows the bottom
        // navigation again.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
                showBottomNav()
            }
        }
    }

    /**
     * Keeps the balance line equal to the account balance minus the typed amount, and refills the
     * field when it is cleared.
     */
    private fun checkAmountText() {
        binding.amount.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A cleared field is given decoded text. setText runs this watcher again with the
                // new text, which takes the balance branch.
                if (s.toString().isEmpty()) {
                    binding.amount.setText(
                        decodeKeyedString(
                            TextUtils.indexOf("", '0') + 17432,
                            charArrayOf('\ub78d')
                        ).intern()
                    )
                } else {
                    // Unparseable balance or amount text counts as 0.0. For example, balance
                    // "1000.00" and typed "250.50" give 749.5, turned into "749.5" and then
                    // formatted. Typing more than the balance shows a negative value, such as 100
                    // minus 150 giving -50.0.
                    binding.availableBalance.text = getString(
                        R.string.available_balance_with_place_holder,
                        getViewModel.ccy,
                        (((if (TempAccount.account != null) {
                            TempAccount.account!!.availableBalance
                        } else {
                            DefaultAccount.balanceInDefaultAccount
                        }).toDoubleOrNull()
                            ?: 0.0) - ((s.toString()
                            .unFormatAmount().toDoubleOrNull()
                            ?: 0.0))).toString().toFormattedAmount()
                    )
                }
            }
        })
    }

    /**
     * Receives the amount (already unformatted) and the comment when the view model emits
     * ProceedToNavigate.
     */
    abstract fun onContinueClick(amountComment: AmountComment)
    /**
     * Runs once, after the entry animation and after observers are attached.
     */
    abstract fun onGetReady()

    /**
     * Called from the buildIn completion callback, which ties collection to the fragment being
     * started.
     */
    private fun addObservers() {
        launchWhenStarted {
            // Every base event hides the button's progress bar before handleBaseEvent sees it, so
            // an error or other base event never leaves the spinner running.
            getViewModel.baseEvents.collect { event ->
                binding.componentProceedToPay.btnContinue.hideProgressBar()
                handleBaseEvent(event)
            }
        }

        // The progress LiveData alone decides when the spinner appears. Event handlers only ever
        // hide it.
        getViewModel.progress.observe(viewLifecycleOwner) {
            if (it) binding.componentProceedToPay.btnContinue.showProgressBar()
            else binding.componentProceedToPay.btnContinue.hideProgressBar()
        }

        launchWhenStarted {
            getViewModel.amountCommentEvents.collect { event ->
                when (event) {
                    is AmountCommentBaseViewModel.Events.DisableAmountField -> {
                        // The setText call goes through the amount watcher, so the balance line is
                        // recalculated. Despite the event's name, the field stays enabled when
                        // isAmountEditable holds true.
                        binding.amount.setText(event.amount.toFormattedAmount())
                        binding.amount.isEnabled = getViewModel.isAmountEditable.value
                    }

                    AmountCommentBaseViewModel.Events.ProceedToNavigate -> {
                        // The amount and comment are read when the event arrives, not when the
                        // button was clicked, so edits made in between are included.
                        onContinueClick(
                            AmountComment(
                                binding.amount.text.toString().unFormatAmount(),
                                binding.comment.text.toString()
                            )
                        )
                        val currentTime: Long = SystemClock.elapsedRealtime()
                        while (SystemClock.elapsedRealtime() - currentTime < 500L) {}
                        // Clears any spinner left by the progress LiveData once the subclass has
                        // handled continuation.
                        binding.componentProceedToPay.btnContinue.hideProgressBar()
                    }
                }
            }
        }
    }

    /**
     * Subclasses call this to leave the screen. It passes true for showNavBar and navigates only
     * after the exit animation finishes.
     */
    fun navigateNext(directions: NavDirections) {
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * Animates out the header, subheader, amount card, comment, balance and the whole proceed
     * component, not just its button. onFinish runs after buildOut completes.
     */
    override fun buildOutAnimation(showNavBar: Boolean, onFinish: () -> Unit) {
        buildOut(
            arrayListOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.lAmount, ComponentAnimation.CARD),
                AnimModel(binding.comment, ComponentAnimation.CARD),
                AnimModel(binding.availableBalance, ComponentAnimation.CARD),
                AnimModel(binding.componentProceedToPay.root, ComponentAnimation.CARD)
            ),
            showNavBar,
            onFinish
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the base class's teardown can still reach the view. Later binding
        // reads throw.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Resize mode while visible lets the layout shrink above the keyboard so the continue
        // button stays reachable. onPause sets pan mode back.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Runs on every resume, because back navigation shows the bottom navigation again.
        hideBottomNav()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so another screen shown after this one does not inherit resize
        // mode.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    companion object {
        // Substitution table and grid size seed used by decodeString
        private val CIPHER_TABLE = charArrayOf()
        /**
         * Passed through the reflective character mapping in decodeString to get the grid width
         * used for index arithmetic.
         */
        private const val GRID_SEED = '\u0cf2'

        // Source bytes for the reflective method names built by buildName
        private val NAME_BYTES = byteArrayOf()

        // Mask applied to the values produced for decodeKeyedString
        private const val KEYED_STRING_MASK = 2478404502278316890L

        // Looks up (or loads) a reflective helper and invokes it, rethrowing the underlying cause
        private fun callCached(id: Int, load: () -> Any, vararg args: Any?): Any? {
            // Uses the cached Method for the id, or asks load for one, then invokes it statically
            // with a null receiver.
            try {
                val method = MethodCache.getCached(id) ?: load()
                // A non-Method result fails the cast inside the try, and that exception is
                // rethrown unchanged because it has no cause.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so callers see the helper's own exception
                // rather than the reflection wrapper.
                throw e.cause ?: e
            }
        }

        /**
         * Gives 1, 0 or -1. NaN fails both comparisons and yields -1.
         */
        private fun floatSign(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        // Decodes an embedded string stored as pair-substituted characters
        private fun decodeString(data: CharArray, length: Int, shift: Byte): String {
            // Fills the result from data in three stages: an optional lone last character,
            // character pairs, then a final XOR over every position.
            val state = PairCipherState()
            // Each table entry is CIPHER_TABLE's character mapped through the reflective helper
            // with id 1367257159. Pair decoding indexes into this table, not into CIPHER_TABLE
            // itself.
            val table = CharArray(CIPHER_TABLE.size)
            for (index in CIPHER_TABLE.indices) {
                table[index] = callCached(1367257159, {
                    MethodCache.load(
                        TextUtils.getTrimmedLength("") + 320,
                        6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (3213 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                        -283978279, false, buildName(0, 0, 2),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }, CIPHER_TABLE[index].code) as Char
            }
            // The same mapping applied to GRID_SEED gives the width used to turn row and column
            // into a table index.
            val gridSize = (callCached(1367257159, {
                MethodCache.load(
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 320,
                    6 - (KeyEvent.getMaxKeyCode() shr 16),
                    (3213 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                    -283978279, false, buildName(0, 0, 2),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }, GRID_SEED.code) as Char).code
            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last character unpaired, so it is only shifted. For length
            // 5, pairedLength is 4 and result[4] becomes data[4] minus shift.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (data[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            // Walks data two characters at a time, and state.index always points at the first of a
            // pair.
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.firstChar = data[state.index]
                    state.secondChar = data[state.index + 1]
                    // Two equal characters skip the table and are each shifted down by shift.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - shift).toChar()
                        result[state.index + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        // The call receives state and gridSize several times. The branches below
                        // read firstRow, secondRow, firstColumn and secondColumn from state, so
                        // they rely on the values present after this call.
                        val column = callCached(-171403031, {
                            MethodCache.load(
                                Color.argb(0, 0, 0, 0) + 112,
                                floatSign(PointF.length(0.0f, 0.0f)) + 6,
                                (android.os.Process.myTid() shr 22).toChar(),
                                1269103991, false, buildName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java
                                )
                            )
                        }, state, state, gridSize, state, state, gridSize, state, state, gridSize,
                            state, state, gridSize, state) as Int
                        // When the returned column equals secondColumn, the first index comes from
                        // another reflective call and the second from row and column.
                        if (column == state.secondColumn) {
                            val first = callCached(-269196218, {
                                MethodCache.load(
                                    302 - Color.blue(0),
                                    java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 5,
                                    (17106 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                    1368916440, false, buildName(0, 0, 3),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                    )
                                )
                            }, state, state, gridSize, gridSize, state, state, gridSize, gridSize,
                                state, gridSize, state) as Int
                            // Row-major index. With secondRow 2, gridSize 5 and secondColumn 3,
                            // the index is 13.
                            val second = state.secondRow * gridSize + state.secondColumn
                            result[state.index] = table[first]
                            result[state.index + 1] = table[second]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one step left with wraparound. Adding
                            // gridSize before the modulo keeps column 0 from going negative, so
                            // with gridSize 5, column 0 becomes 4.
                            state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize
                            state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize
                            val first = state.firstRow * gridSize + state.firstColumn
                            val second = state.secondRow * gridSize + state.secondColumn
                            result[state.index] = table[first]
                            result[state.index + 1] = table[second]
                        } else {
                            // Different rows and columns: the two columns are swapped. Rows 1 and
                            // 3 with columns 0 and 4 at gridSize 5 give indices 9 and 15.
                            val first = state.firstRow * gridSize + state.secondColumn
                            val second = state.secondRow * gridSize + state.firstColumn
                            result[state.index] = table[first]
                            result[state.index + 1] = table[second]
                        }
                    }
                    // Advances to the next pair only after both result slots for this pair are
                    // written.
                    state.index += 2
                }
            }
            // The mask is applied to every position, including the unpaired last character and
            // equal-pair characters.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Decodes an embedded string whose characters are transformed under the given key
        private fun decodeKeyedString(key: Int, data: CharArray): String {
            // Runs two passes over data: the first turns each character into a masked Long, and
            // the second narrows those Longs to characters.
            val state = KeyedCounter()
            // The key is held in state, which the reflective helpers receive as arguments.
            state.key = key
            val decoded = LongArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                // The index is saved before the calls, because state.index is never incremented in
                // this loop. Advancing it, and ending the loop, depends on the helper with id
                // 2115236661.
                val position = state.index
                val value = callCached(-80743950, {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    MethodCache.load(
                        View.MeasureSpec.getSize(0) + 36,
                        java.lang.Long.signum(elapsedRealtimeNanos) + 5,
                        (java.lang.Long.signum(uptimeMillis) + 36909).toChar(),
                        1162056812, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                }, data[state.index].code, state, state) as Long
                // The two constants are XORed together first, and that combined mask is then
                // applied to each value.
                decoded[position] = value xor (KEYED_STRING_MASK xor 0x2513b1a0286094e7L)
                callCached(2115236661, {
                    MethodCache.load(
                        30 - (android.os.Process.myTid() shr 22),
                        ExpandableListView.getPackedPositionChild(0L) + 7,
                        (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, state, state)
            }
            // The second pass uses the same advancing helper to move through the positions.
            val result = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                // Only the low 16 bits survive. For example, 0x10041 becomes 0x0041 after toInt
                // and toChar.
                result[state.index] = decoded[state.index].toInt().toChar()
                callCached(2115236661, {
                    MethodCache.load(
                        30 - floatSign(TypedValue.complexToFloat(0)),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                        floatSign(AudioTrack.getMinVolume()).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, state, state)
            }
            return String(result)
        }

        // Builds the name of a reflective helper from NAME_BYTES
        private fun buildName(start: Int, offset: Byte, seed: Short): String {
            // Every call here passes start 0 and offset 0, so position starts at 4 and end is 0.
            var position = offset * 3 + 4
            val end = 0 - start * 3
            var value = seed + 117
            // For start 0 the array holds one byte, so the loop stores seed plus 117 and stops
            // before reading NAME_BYTES. Seed 2 stores 119.
            val bytes = ByteArray(1 - start * 3)
            var index = 0
            while (true) {
                // toByte wraps values above 127 to negative, and the mask below turns them back.
                // For example, 200 becomes -56, and -56 and 0xff gives 200 again.
                bytes[index] = value.toByte()
                if (index == end) {
                    break
                }
                val next = NAME_BYTES[position]
                index++
                value += next
                position++
            }
            // Each byte becomes the low half of a char with a zero high byte
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
