/*
 * Runs a form step titled by the bank_details string, with a currency chooser, two option buttons,
 * a text field and a continue button. User input goes one way into CurrencyViewModel state: the
 * typed text, the option position and the selected currency position. The next action goes through
 * onNextClicked. The fragment starts reacting to the view model's flows only after its entry
 * animation finishes, and the view binding exists only between onViewCreated and onDestroyView.
 * The companion object decodes a view tag at runtime by calling round and advance methods that
 * MethodLoader resolves through reflection.
 */
package app.com.brd.ui.payment.oftt.add.currency

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentCurrencyBinding
import app.com.brd.utils.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import codec.CipherState
import codec.MethodLoader
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.utils.EmojiExcludeFilter
import com.veldarex.shared.utils.inputfilters.NoLeadingSpaceInputFilter
import com.veldarex.shared.utils.inputfilters.SingleSpaceInputFilter
import java.lang.reflect.Method

class CurrencyFragment() : BaseFragmentWithVm<CurrencyViewModel>(R.layout.fragment_currency,
    CurrencyViewModel::class.java) {

    private var _binding: FragmentCurrencyBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it, so
     * callbacks that outlive the view must not use it.
     */
    internal val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(1)

        showTitleSubtitle(getString(R.string.bank_details))

        _binding = FragmentCurrencyBinding.bind(view)
        // Starts disabled, and nothing in this method enables it again.
        binding.componentContinue.btnContinue.isEnabled(false)

        binding.bankCodeAddress.apply {
            // Replaces any filters set in the layout with these three.
            filters = arrayOf(
                NoLeadingSpaceInputFilter(),
                SingleSpaceInputFilter(),
                EmojiExcludeFilter()
            )
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Pushes every change, including clearing the field, into the view model; by
                    // Kotlin's nullable toString a null sequence would become the text "null".
                    getViewModel.bankCodeAddress.value = s.toString()
                }
            })
        }

        binding.bankCode.setSingleClickListener {
            // Positions 0 and 1 are the two values the view model receives here; a collector on
            // optionPosition reacts to the change.
            getViewModel.optionPosition.value = 0
        }

        binding.bankAddress.setSingleClickListener {
            getViewModel.optionPosition.value = 1
        }

        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener {
                getViewModel.onNextClicked()
            }
        }

        binding.scrollRoot.setKeyboardHideOnClickListener()

        // setObservers runs only as the completion callback of the entry animation, so no view
        // model state is applied before the views have animated in.
        buildIn(arrayOf(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(view.findViewWithTag(decodeString(2, charArrayOf('\ub899', '\ua792')).intern()), ComponentAnimation.CARD),
            AnimModel(binding.component.root, ComponentAnimation.CARD),
            AnimModel(binding.selectorCard, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED)
        )) { setObservers() }

        // A back press plays the exit animation first and pops the back stack only in its
        // completion callback.
        registerBackPress {
            buildOutAnimation { findNavController().popBackStack() }
        }
    }

    /**
     * Stores the chosen position, then hides the selector card, text field and details while the
     * chooser is expanded and shows them again when it collapses.
     */
    internal fun handleToggle(isExpanded: Boolean, position: Int) {
        getViewModel.selectedItemPosition.value = position
        binding.selectorCard.visibility(!isExpanded)
        binding.bankCodeAddressIl.visibility(!isExpanded)
        binding.details.visibility(!isExpanded)
    }

    private fun setObservers() {
        // Each new currency list builds a fresh chooser over the same binding and reapplies the
        // stored selection, so the choice survives a list update; a null list shows as empty.
        getViewModel.currencies.observe(viewLifecycleOwner) { items ->
            SingleItemChooserComponent(
                binding = binding.component,
                title = getString(R.string.select_currency),
                canSearch = false,
                items = items.orEmpty(),
                actionState = CurrencyFragmentExternalSyntheticLambda6(this)
            ).setSelectedValue(getViewModel.selectedItemPosition.value)
        }

        // Each collector runs in its own coroutine from launchWhenStarted, so the three flows are
        // collected independently of one another.
        launchWhenStarted {
            getViewModel.optionPosition.collect(CurrencyFragmentSetObservers2Collector(this@CurrencyFragment))
        }

        launchWhenStarted {
            getViewModel.isFormValid.collect(CurrencyFragmentSetObservers3Collector(this@CurrencyFragment))
        }

        launchWhenStarted {
            getViewModel.currencyEvents.collect(CurrencyFragmentSetObservers4Collector(this@CurrencyFragment))
        }
    }

    /**
     * Unlike buildIn, this also animates the text field layout and the details view out, and the
     * continue button leaves as a CARD.
     */
    override fun buildOutAnimation(runNavigation: Boolean, done: () -> Unit) {
        buildOut(arrayOf(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.root.findViewWithTag(decodeString(2, charArrayOf('\ub899', '\ua792')).intern()), ComponentAnimation.CARD),
            AnimModel(binding.component.root, ComponentAnimation.CARD),
            AnimModel(binding.selectorCard, ComponentAnimation.CARD),
            AnimModel(binding.bankCodeAddressIl, ComponentAnimation.CARD),
            AnimModel(binding.details, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD)
        ), runNavigation, done)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view hierarchy be released; binding must not be read
        // after this point.
        _binding = null
    }

    companion object {

        private const val KEY_0 = '\uf35e'
        private const val KEY_1 = '\ud9fa'
        private const val KEY_2 = '\ue1c0'
        private const val KEY_3 = '\uce76'

        private val NAME_TABLE = byteArrayOf()

        /**
         * Decodes an encoded string two chars at a time with a 16-round block cipher whose
         * round function is resolved at runtime, and returns its first [length] chars.
         */
        private fun decodeString(length: Int, encoded: CharArray): String {
            val state = CipherState()
            val decoded = CharArray(encoded.size)
            state.index = 0
            val block = CharArray(2)
            // Each pass reads one pair, so encoded needs an even size, and the loop ends only
            // because the advance call moves state.index forward.
            while (state.index < encoded.size) {
                block[0] = encoded[state.index]
                block[1] = encoded[state.index + 1]
                // sum starts at 58224 and falls by 40503 after each round, so the last of the 16
                // rounds uses 58224 - 15 * 40503 = -549321.
                var sum = 58224
                for (round in 0 until 16) {
                    val left = block[0].code
                    val leftMix = (left + sum) xor
                        ((left shl 4) + (KEY_2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    // The right half is recomputed from the left half, and then the left half from
                    // the new right half, each through the runtime-resolved round method with its
                    // own key char.
                    block[1] = invokeHidden(-1840227751, ::loadRoundMethod,
                        block[1].code, leftMix, left ushr 5, KEY_3.code) as Char

                    val right = block[1].code
                    val rightMix = (right + sum) xor
                        ((right shl 4) + (KEY_0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    block[0] = invokeHidden(-1840227751, ::loadRoundMethod,
                        block[0].code, rightMix, right ushr 5, KEY_1.code) as Char

                    sum -= 40503
                }
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                // Moves the cipher state on to the next block.
                invokeHidden(874239138, ::loadAdvanceMethod, state, state)
            }
            // length must not exceed encoded.size; decoded chars past length are dropped.
            return String(decoded, 0, length)
        }

        /**
         * Resolves the round method, which takes four Int arguments matching the call in
         * decodeString.
         */
        private fun loadRoundMethod(): Any = MethodLoader.loadMethod(392, 10, 52783.toChar(), 742145991, false,
            methodName(0, 1, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))

        /**
         * Resolves the advance method, which takes two object arguments and is called with the
         * same CipherState twice.
         */
        private fun loadAdvanceMethod(): Any = MethodLoader.loadMethod(408, 6, '\u0000', -1971867332, false,
            methodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))

        // Looks up a cached method by id, loading it on a miss, and rethrows the cause of any failure.
        private fun invokeHidden(id: Int, loader: () -> Any, vararg args: Any?): Any? {
            try {
                // A cache hit skips the loader; on a miss the loader's result is used, and this
                // method does not store it.
                val method = MethodLoader.getCachedMethod(id) ?: loader()
                // The null receiver means the method is invoked as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown inside the target, so rethrowing the cause
                // surfaces the original exception, and a failure with no cause is rethrown as it
                // is.
                throw e.cause ?: e
            }
        }

        // Builds the name of a runtime-resolved method from its seeds.
        private fun methodName(lengthSeed: Int, valueSeed: Int, tableSeed: Int): String {
            // The output length is 1 - 3 * lengthSeed, and both callers pass lengthSeed 0, so out
            // holds one byte and pos meets last at 0, returning before NAME_TABLE is read.
            var tablePos = tableSeed * 3 + 4
            val last = 0 - lengthSeed * 3
            var value = 121 - valueSeed * 3
            val out = ByteArray(1 - lengthSeed * 3)
            var pos = -1
            while (true) {
                pos++
                out[pos] = value.toByte()
                if (pos == last) {
                    // The 0xff mask maps each byte to a char from 0 to 255, so negative bytes do
                    // not sign-extend.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous value minus the next table entry.
                value += -NAME_TABLE[tablePos]
                tablePos++
            }
        }
    }
}
