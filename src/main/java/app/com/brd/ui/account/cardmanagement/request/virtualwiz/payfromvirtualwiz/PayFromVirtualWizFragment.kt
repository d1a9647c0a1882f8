/*
 * Collects a screen's inputs, a prepaid card number typed into a text field, an account picked
 * through AccountChooserComponent and a yes/no card option, and writes each straight into
 * view-model state. The view model's flows drive the screen back: form validity enables or
 * disables the continue button, the card option restyles the yes and no buttons, and events go to
 * a separate collector. The binding exists only between onViewCreated and onDestroyView, and the
 * observers start from buildIn's trailing lambda. A companion helper builds a view tag string at
 * runtime through reflected methods, and both animation passes look up a view by that tag.
 */
package app.com.brd.ui.account.cardmanagement.request.virtualwiz.payfromvirtualwiz

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.navigation.fragment.findNavController

import app.com.brd.R
import app.com.brd.databinding.FragmentPayFromVirtualWizBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.disable
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setBackgroundTint
import com.veldarex.shared.extensions.setColor
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility

import java.lang.reflect.Method

import kotlinx.coroutines.flow.collectLatest

import app.reflect.CounterHolder
import app.reflect.MethodLookup

class PayFromVirtualWizFragment : BaseFragmentWithVm<PayFromVirtualWizViewModel>(
    R.layout.fragment_pay_from_virtual_wiz, PayFromVirtualWizViewModel::class.java
) {

    /**
     * Non-null only between onViewCreated and onDestroyView; the binding getter's !! throws if a
     * callback touches it outside that window.
     */
    private var _binding: FragmentPayFromVirtualWizBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideGenericButton()
        showTitleSubtitle(getString(R.string.basic_info))

        // Must precede every binding access below, since the getter asserts non-null.
        _binding = FragmentPayFromVirtualWizBinding.bind(view)
        binding.apply {
            prepaidCard.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Every keystroke pushes the whole current text into prepaidCardNumber, so the
                // view model holds what the field shows; the other two watcher callbacks do
                // nothing.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    getViewModel.prepaidCardNumber.value = s.toString()
                }
            })

            // A null position leaves selectedAccountPosition unchanged, while the group's
            // visibility is set from the negation of isLeftEnable on every callback. The initial
            // selection is read back from the view model, and the as Int cast throws if that value
            // is null or another type.
            AccountChooserComponent(
                binding = selectAccountLayout,
            ) { isLeftEnable, position ->
                position?.let {
                    getViewModel.selectedAccountPosition.value = it
                }
                binding.group.visibility(!isLeftEnable)
            }.setSelectedValue(getViewModel.selectedAccountPosition.value as Int)

            // Starts disabled; only the isFormValid collector in addObservers enables it.
            componentContinue.btnContinue.apply {
                disable()
                text = getString(R.string.next)
                setSingleClickListener {
                    getViewModel.onContinueClicked()
                }
            }

            root.setKeyboardHideOnClickListener()

            // Only 0 and 1 are written here; the cardOption collector treats 0 as yes and any
            // other value as no.
            yes.setSingleClickListener {
                getViewModel.cardOption.value = 0
            }

            no.setSingleClickListener {
                getViewModel.cardOption.value = 1
            }

            // tag[0] stays null until decodeString fills it, so the call must come before the
            // findViewWithTag lookup that casts it to String.
            val tag = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(-126, -127), null, 127, null, tag)

            // addObservers is passed as buildIn's trailing lambda, so the flows are collected from
            // wherever buildIn invokes it rather than directly here.
            buildIn(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(payFrom.root, ComponentAnimation.SUB_HEADING),
                AnimModel(cardView, ComponentAnimation.CARD),
                AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
                AnimModel(view.findViewWithTag<View>((tag[0] as String).intern()), ComponentAnimation.CARD)
            ) {
                addObservers()
            }

            // A back press runs the exit animation first and pops the back stack only from its
            // finish callback.
            registerBackPress {
                buildOutAnimation {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Rebuilds the same tag as onViewCreated, so both passes animate the same tagged view. This
     * pass also includes selectAccountLayout.root and prepaidIl, which buildIn does not, and
     * animate follows isGoingToAFragment.
     */
    override fun buildOutAnimation(isGoingToAFragment: Boolean, onAnimFinished: () -> Unit) {
        binding.apply {
            val tag = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(-126, -127), null, 127, null, tag)

            buildOut(AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(componentContinue.btnContinue, ComponentAnimation.CARD),
                AnimModel(payFrom.root, ComponentAnimation.SUB_HEADING),
                AnimModel(cardView, ComponentAnimation.CARD),
                AnimModel(selectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(root.findViewWithTag<View>((tag[0] as String).intern()), ComponentAnimation.CARD),
                AnimModel(prepaidIl, ComponentAnimation.CARD),
                animate = isGoingToAFragment,
                onFinished = onAnimFinished
            )
        }

    }

    /**
     * Starts three independent collectors scoped by launchWhenStarted; collectLatest cancels a
     * still-running handler when a newer value arrives.
     */
    private fun addObservers() {
        launchWhenStarted {
            getViewModel.isFormValid()
                .collectLatest {
                    binding.apply {
                        if (it) {
                            componentContinue.btnContinue.enable()
                        } else componentContinue.btnContinue.disable()
                    }
                }
        }

        launchWhenStarted {
            getViewModel.cardOption
                .collectLatest { option ->
                    binding.apply {
                        if (option == 0) {
                            onYesClicked()
                        } else onNoClicked()
                    }
                }
        }


        // Events are handed to PayFromVirtualWizAddObservers3, built with this fragment and a null
        // second argument and cast to a suspend handler; the cast fails at runtime if that class
        // does not implement that function type.
        launchWhenStarted {
            getViewModel.payFromVirtualWizEvents
                .collectLatest(PayFromVirtualWizAddObservers3(this@PayFromVirtualWizFragment, null) as suspend (PayFromVirtualWizViewModel.PayFromVirtualVizEvents) -> Unit)
        }
    }

    /**
     * Marks yes as chosen by swapping tints and text colors; onNoClicked mirrors it, so each call
     * restyles both buttons fully.
     */
    private fun onYesClicked() {
        binding.apply {
            yes.setBackgroundTint(R.color.green)
            yes.setColor(R.color.force_white)
            no.setBackgroundTint(R.color.concrete)
            no.setColor(R.color.woodsmoke)
        }
    }

    private fun onNoClicked() {
        binding.apply {
            no.setBackgroundTint(R.color.green)
            no.setColor(R.color.force_white)
            yes.setBackgroundTint(R.color.concrete)
            yes.setColor(R.color.woodsmoke)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the reference to the view tree; binding must not be used after this.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the reference again when the fragment itself is destroyed.
        _binding = null
    }

    private companion object {
        /**
         * Each decode remaps these characters into a fresh array through a reflected helper, so
         * the stored table is left unchanged.
         */
        private var decodeTable: CharArray? = charArrayOf('\u7e67', '\u7e26')
        private var decodeKey = 2083946484
        private var useCharIndices = true
        /**
         * Selects the decode path: while useByteIndices is true, the byte branch returns before
         * the others are reached.
         */
        private var useByteIndices = true
        private val lookupBytes: ByteArray? = byteArrayOf()

        // Rebuilds an encoded string through reflected helpers and stores it in out[0].
        private fun decodeString(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // Holds the shared index and length; in the byte and char branches the reflected
            // helper advances counter.index, so those loops end only through that call.
            val counter = CounterHolder()
            var table = decodeTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                var i = 0
                while (i < length) {
                    try {
                        // Each table character passes through a reflected helper that takes an
                        // int; cached returns an already resolved Method, otherwise resolve looks
                        // it up. The catch rethrows the cause, so an exception thrown inside the
                        // helper surfaces as itself rather than wrapped by Method.invoke.
                        val method = MethodLookup.cached(884647761)
                            ?: MethodLookup.resolve(48, 6, '\u0000', -1965636913, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        mapped[i] = (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    i++
                }
                table = mapped
            }

            val key = try {
                // decodeKey is transformed by another reflected helper, and the result is
                // subtracted from every output character.
                val method = MethodLookup.cached(-527748713)
                    ?: MethodLookup.resolve(535, 3, '\u0000', 1592218633, false, lookupName(-1, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                (method as Method).invoke(null, decodeKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (useByteIndices) {
                counter.length = bytes!!.size
                val result = CharArray(counter.length)
                counter.index = 0
                while (counter.index < counter.length) {
                    // Input is read back to front: for a two-element array the first output char
                    // comes from the last element, shifted by offset to index into the table.
                    result[counter.index] = table!![bytes[counter.length - 1 - counter.index] + offset] - key
                    // The reflected helper advances the counter
                    try {
                        val method = MethodLookup.cached(-986271398)
                            ?: MethodLookup.resolve(296, 6, '\u0000', 2069550276, false, lookupName(-1, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }

            if (useCharIndices) {
                counter.length = chars!!.size
                val result = CharArray(counter.length)
                counter.index = 0
                while (counter.index < counter.length) {
                    // Same as the byte branch, except that offset is subtracted from each char's
                    // code instead of added.
                    result[counter.index] = table!![chars[counter.length - 1 - counter.index].code - offset] - key
                    try {
                        val method = MethodLookup.cached(-986271398)
                            ?: MethodLookup.resolve(296, 6, '\u0000', 2069550276, false, lookupName(-1, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }

            // Fallback when both flags are false; this loop advances the counter itself instead of
            // calling the helper.
            counter.length = ints!!.size
            val result = CharArray(counter.length)
            counter.index = 0
            while (counter.index < counter.length) {
                result[counter.index] = table!![ints[counter.length - 1 - counter.index] - offset] - key
                counter.index = counter.index + 1
            }
            out[0] = String(result)
        }

        // Builds the name of a reflected helper method from lookupBytes.
        private fun lookupName(start: Short, half: Int, seed: Byte): String {
            // value starts from seed and becomes the first output byte; each later byte adds the
            // next lookupBytes entry to the running value.
            var value = seed * 4 + 112
            var position = start + 4
            val source = lookupBytes
            // The result has half*2+1 bytes; with half 0, as in both calls here, the loop returns
            // after the first byte without reading lookupBytes.
            val last = half * 2
            val result = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                // When lookupBytes is null, the first byte comes from position plus last instead
                // of from seed.
                value = position + last
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // Each byte is read as unsigned 0..255 and turned directly into a char, with
                    // no charset decoding.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value += source!![position]
                index++
            }
        }
    }
}
