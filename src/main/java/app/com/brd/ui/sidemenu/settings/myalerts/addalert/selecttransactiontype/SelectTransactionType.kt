/*
 * Shows the step of adding an alert where the user picks a transaction type and may enter
 * greater-than and less-than amounts, then reports the result in a dialog and moves on to the
 * alerts list. onViewCreated binds the layout, hides the chooser and range views, and wires both
 * amount fields to the view model. It animates the screen in and registers the observers from that
 * animation's block. The observers fill the fields from saved details, build the chooser from the
 * list, enable Continue from isFormValid, and answer uiState with dialogs. The dialog button
 * labels come from decodeString in the companion, which works each character through helper
 * methods that MethodCache resolves by reflection.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addalert.selecttransactiontype

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSelectTransactionTypeBinding
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setAmountFilter
import app.com.brd.utils.extensions.isEnabled
import app.com.brd.utils.extensions.setTitle
import app.com.brd.utils.extensions.setSubTitle
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible
import decoder.IndexCounter
import decoder.MethodCache
import java.lang.reflect.Method

class SelectTransactionType : BaseFragmentWithVm<SelectTransactionTypeViewModel>(
    R.layout.fragment_select_transaction_type,
    SelectTransactionTypeViewModel::class.java
) {
    companion object {
        /**
         * Read by decodeMethodName as a run of differences: each byte after the start index is
         * subtracted from the running value to give the next output byte.
         */
        private val NAME_BYTES = byteArrayOf()
        /**
         * Only the bits kept by the mask 6 are used, to derive the arguments advance passes to
         * decodeMethodName.
         */
        private const val NAME_SEED = 75
        /**
         * Encoded characters read by decodeString; each call's offset plus length must stay inside
         * this array, or indexing throws.
         */
        private val CIPHER_TEXT = charArrayOf()
        /**
         * Passed unchanged as the third argument of the mixing helper for every character
         * decodeString produces.
         */
        private const val CIPHER_KEY = 4824499476205406632L

        // Rethrows the cause of a failed reflective call instead of its wrapper
        private inline fun unwrap(block: () -> Any?): Any? =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's own exception in InvocationTargetException;
                // rethrowing its cause lets callers see the original exception, and a throwable
                // without a cause is rethrown as it is.
                throw e.cause ?: e
            }

        // Builds the name of a helper method from NAME_BYTES
        private fun decodeMethodName(first: Int, second: Int, third: Int): String {
            // The output length is 1 - 4*second, so second must be 0 or negative for the first
            // byte to fit; e.g. second = -1 gives five bytes, and the loop stops once position
            // reaches 4.
            val step = second * 4
            // Reading starts at NAME_BYTES[4 - 2*third], because index is raised before each read.
            var index = 3 - third * 2
            // The first output byte is fixed at 105 + 2*first, and each later byte comes from it
            // by subtraction.
            var current = first * 2 + 105
            val bytes = NAME_BYTES
            val out = ByteArray(1 - step)
            val last = 0 - step
            var position = 0
            while (true) {
                out[position] = current.toByte()
                // The check follows the write, so the final byte is stored before the method
                // returns.
                if (position == last) {
                    // Each byte is masked with 0xff, so characters fall in 0..255 instead of
                    // taking a sign from negative bytes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                val next = bytes[index]
                position++
                current = -next + current
            }
        }

        // Moves the counter of the holder on by one through a reflectively resolved helper
        private fun advance(holder: IndexCounter) {
            // The loops in decodeString rely on this call to move holder.index forward; if the
            // resolved helper leaves it unchanged, they never end.
            unwrap {
                // The Method is looked up in MethodCache under a fixed id first, and only on a
                // miss is it loaded with a name from decodeMethodName and two Object parameters.
                val method = MethodCache.cached(-1087935850) ?: run {
                    val cpuTime = Process.getElapsedCpuTime()
                    val b = (NAME_SEED and 6).toByte()
                    val b1 = (b - 2).toByte()
                    MethodCache.load(
                        (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 413,
                        TextUtils.lastIndexOf("", '0', 0) + 11,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        21696264, false, decodeMethodName(b.toInt(), b1.toInt(), b1.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            }
        }

        // Decodes `length` characters of CIPHER_TEXT starting at `offset` with the given key
        private fun decodeString(offset: Int, key: Char, length: Int): String {
            // One counter drives both passes, and advance is the only thing that moves it.
            val holder = IndexCounter()
            // Holds one Long per output character between the two passes; a length of 0 skips both
            // loops and gives an empty string.
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                val encoded = CIPHER_TEXT[offset + position]
                // The first helper takes the character code as an int and returns a Long; its
                // Method is cached under its own id, as in advance.
                val charCode = unwrap {
                    val method = MethodCache.cached(-723015336) ?: run {
                        val minVolume = AudioTrack.getMinVolume()
                        val b = (NAME_BYTES[1] + 1).toByte()
                        MethodCache.load(
                            112 - Color.blue(0),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            1787546822, false, decodeMethodName(b.toInt(), b.toInt(), b.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, encoded.code)
                } as Long
                // The second helper receives that Long together with the position, CIPHER_KEY and
                // the caller's key char, and its Long result becomes the output character.
                val mixed = unwrap {
                    val method = MethodCache.cached(-1106379734) ?: run {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val b = (-NAME_BYTES[1]).toByte()
                        val b1 = (b - 1).toByte()
                        MethodCache.load(
                            535 - View.resolveSizeAndState(0, 0, 0),
                            4 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            6396340, false, decodeMethodName(b.toInt(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, charCode, position.toLong(), CIPHER_KEY, key.code)
                } as Long
                values[position] = mixed
                // advance must run after the store, because position was read from holder.index at
                // the top of this pass.
                advance(holder)
            }
            val chars = CharArray(length)
            // Reset to 0 so the second pass walks the same indexes.
            holder.index = 0
            while (holder.index < length) {
                // Only the low 16 bits survive the narrowing from Long to Int to Char; e.g. 65601
                // (0x10041) becomes char 0x0041.
                chars[holder.index] = values[holder.index].toInt().toChar()
                advance(holder)
            }
            return String(chars)
        }
    }

    /**
     * Set in onViewCreated and cleared in onDestroy; outside that span, binding throws through !!.
     */
    private var _binding: FragmentSelectTransactionTypeBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.my_alerts))
        setSubTitle(getString(R.string.you_can_enable_transaction_alerts))
        _binding = FragmentSelectTransactionTypeBinding.bind(view)
        // The chooser card, range texts and Continue button stay hidden until transactionTypelist
        // delivers a list.
        binding.component.root.gone()
        binding.tvRanges.gone()
        binding.greaterThanLabel.gone()
        binding.lessThanLabel.gone()
        binding.componentContinue.root.gone()

        binding.componentContinue.btnContinue.text = getString(R.string.done)
        // Continue, labelled done, hands submission to the view model, and the outcome comes back
        // through uiState.
        binding.componentContinue.btnContinue.setSingleClickListener {
            getViewModel.onContinueClick()
        }

        binding.greaterThan.setAmountFilter()
        binding.greaterThan.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each edit copies the whole current text of the field into greaterThan, so the
                // view model always holds the full value and not just the change.
                getViewModel.greaterThan.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                // no op
            }
        })

        binding.lessThan.setAmountFilter()
        binding.lessThan.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same as the greater-than field, for the upper bound.
                getViewModel.lessThan.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                // no op
            }
        })

        binding.root.setKeyboardHideOnClickListener()
        // Observers are registered from the block given to buildIn, after the heading, subheading
        // and Continue button have been set up to animate in.
        buildIn(
            AnimModel(view = heading, animType = ComponentAnimation.HEADING),
            AnimModel(
                view = subHeading,
                animType = ComponentAnimation.SUB_HEADING
            ),
            AnimModel(
                view = binding.componentContinue.btnContinue,
                animType = ComponentAnimation.BOTTOM_BUTTON
            )
        ) {
            addObservers()
        }

        // A back press runs the exit animation first and navigates back from its completion
        // callback.
        registerBackPress {
            buildOutAnimation(navigate = {
                navigateBack()
            })
        }
    }

    private fun addObservers() {
        // When saved details arrive, both fields are filled and the values are read back from the
        // fields, so the view model holds what the fields actually contain.
        getViewModel.details.observe(viewLifecycleOwner) {
            it?.let {
                binding.greaterThan.setText(it.amountGT)
                binding.lessThan.setText(it.amountLT)
                getViewModel.greaterThan.value = binding.greaterThan.text.toString()
                getViewModel.lessThan.value = binding.lessThan.text.toString()
            }
        }

        getViewModel.transactionTypelist.observe(viewLifecycleOwner) {
            binding.component.root.visible()
            // A new chooser is built for each list, and items uses !!, so a null list throws.
            // actionState stores the chosen position and shows the range texts and Continue only
            // when something is selected. After construction, setSelectedValue restores the
            // position kept in the view model.
            SingleItemChooserComponent(
                binding = binding.component,
                title = getString(R.string.select_transaction_type),
                subtitle = getString(R.string.transaction_type),
                canSearch = false,
                items = it!!,
                actionState =
                { isNoneSelected: Boolean, position: Int ->
                    getViewModel.selectedItemPosition.value = position
                    binding.tvRanges.visibility(!isNoneSelected)
                    binding.greaterThanLabel.visibility(!isNoneSelected)
                    binding.lessThanLabel.visibility(!isNoneSelected)
                    binding.componentContinue.root.visibility(!isNoneSelected)
                    if (!isNoneSelected) {
                        // Only on a real selection is the button animated in again and then
                        // enabled from btnState.
                        buildIn(
                            AnimModel(
                                view = binding.componentContinue.btnContinue,
                                animType = ComponentAnimation.BOTTOM_BUTTON
                            )
                        ) {
                            binding.componentContinue.btnContinue.isEnabled(getViewModel.btnState)
                        }
                    }
                }
            ).setSelectedValue(getViewModel.selectedItemPosition.value)
            // Made visible here so that the entrance animation below includes them.
            binding.tvRanges.visible()
            binding.greaterThanLabel.visible()
            binding.lessThanLabel.visible()
            binding.componentContinue.root.visible()

            buildIn(
                AnimModel(view = binding.component.root, animType = ComponentAnimation.CARD),
                AnimModel(view = binding.tvRanges, animType = ComponentAnimation.TEXT_FIELD),
                AnimModel(view = binding.greaterThanLabel, animType = ComponentAnimation.TEXT_FIELD),
                AnimModel(view = binding.lessThanLabel, animType = ComponentAnimation.TEXT_FIELD),
                AnimModel(
                    view = binding.componentContinue.btnContinue,
                    animType = ComponentAnimation.BOTTOM_BUTTON
                )
            ) {
                // Once the card has animated in, Continue is enabled or disabled by each
                // isFormValid emission.
                launchWhenStarted {
                    getViewModel.isFormValid().collect { isValid ->
                        binding.componentContinue.btnContinue.isEnabled(isValid)
                    }
                }
            }
        }

        // Collection runs in the view lifecycle's scope and is cancelled when that view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            getViewModel.uiState.collect { uiState ->
                when (uiState) {
                    is SelectTransactionTypeViewModel.UIState.ShowSuccessDialog -> {
                        // Both button labels are produced by decodeString from slices of
                        // CIPHER_TEXT; the offsets, keys and lengths come from platform calls
                        // evaluated here.
                        val positiveText = decodeString(
                            ExpandableListView.getPackedPositionGroup(0L),
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 13117).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 23
                        )
                        val negativeText = decodeString(
                            23 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4
                        )
                        // Confirming or dismissing the success dialog both lead to the alerts
                        // list.
                        DialogBox.okCancel(
                            message = uiState.msg,
                            positiveText = positiveText,
                            negativeText = negativeText,
                            onPositiveClick = { navigateToListOfAlerts() },
                            onDismiss = { navigateToListOfAlerts() }
                        ).show(childFragmentManager)
                    }
                    is SelectTransactionTypeViewModel.UIState.ShowError -> {
                        // The sign of this length picks the key char passed for the button label:
                        // 1, 0 or -1 as a char.
                        val length = PointF.length(0.0f, 0.0f)
                        val positiveText = decodeString(
                            Process.getGidForName("") + 28,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                            6 - KeyEvent.getDeadChar(0, 0)
                        )
                        // The error dialog also moves to the alerts list on either click or
                        // dismiss.
                        DialogBox.ok(
                            msg = uiState.msg,
                            buttonText = positiveText,
                            onClick = { navigateToListOfAlerts() },
                            onDismiss = { navigateToListOfAlerts() }
                        ).show(childFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * shouldNavigate is passed through as animate, and navigate runs when buildOut finishes; the
     * whole root animates out as one card.
     */
    override fun buildOutAnimation(shouldNavigate: Boolean, navigate: () -> Unit) {
        buildOut(
            AnimModel(
                view = heading,
                animType = ComponentAnimation.HEADING
            ),
            AnimModel(
                view = subHeading,
                animType = ComponentAnimation.SUB_HEADING
            ),
            AnimModel(
                view = binding.root,
                animType = ComponentAnimation.CARD
            ),
            animate = shouldNavigate,
            onFinished = navigate
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this point, any use of binding throws.
        _binding = null
    }

    private fun navigateToListOfAlerts() {
        // Runs the exit animation with animation forced on, then navigates through the generated
        // direction to the alerts list.
        buildOutAnimation(shouldNavigate = true, navigate = {
            val action = SelectTransactionTypeDirections.actionSelectTransactionTypeToListOfAlertsFragment()
            findNavController().navigate(action)
        })
    }
}
