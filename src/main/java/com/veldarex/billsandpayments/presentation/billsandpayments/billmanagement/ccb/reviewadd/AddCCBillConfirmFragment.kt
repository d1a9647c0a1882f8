/*
 * Shows a review screen for a credit card bill before it is saved, filling a card view from the
 * view model's bill and animating the screen in and out. onViewReady selects the payments tab,
 * sets the title and click handlers, animates the header, card and buttons in, then registers
 * observers. The save button asks the view model to generate an OTP, while edit and back both run
 * the out-animation and navigate up once it ends. The out-animation also includes a view found by
 * a tag string that decodeString builds.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.reviewadd

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.databinding.FragmentAddCcBillConfirmBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method

class AddCCBillConfirmFragment :
    BaseFragmentVBDIBP<FragmentAddCcBillConfirmBinding, AddCCBillConfirmViewModel>(FragmentAddCcBillConfirmBinding::inflate) {
    override val viewModel: AddCCBillConfirmViewModel by viewModel()
    /**
     * Scoped to the host activity, so the bottom-nav selection set here is shared with the
     * activity; viewModel above is Koin-injected and scoped to this fragment.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()
    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)

        showTitleSubtitle(getString(R.string.confirm_details), getString(R.string.credit_card_bill))
        binding.edit.setSingleClickListener {
            // navigateUp runs only in the onBuiltOut callback, so the screen leaves after the
            // out-animation has finished.
            buildOutAnimation {
                findNavController().navigateUp()
            }


        }
        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.save)
            setSingleClickListener {
                // This screen does not save the bill itself; it only starts OTP generation in the
                // view model.
                viewModel.generateOTPForAddition()
            }
        }

        // The same five views, in this order, are reused by buildOutAnimation, which adds one more
        // entry.
        val headingAnimModelsList = arrayOf(AnimModel(heading, ComponentAnimation.HEADING), AnimModel(subHeading, ComponentAnimation.SUB_HEADING), AnimModel(binding.componentCard.root, ComponentAnimation.CARD), AnimModel(binding.edit, ComponentAnimation.GEN_BUTTON), AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON))
        buildIn(headingAnimModelsList)
        addObservers()
    }


    /**
     * with(viewModel) lets bill and addCCBillEvents be read without qualification.
     */
    private fun addObservers() = with(viewModel) {

        // Bound to viewLifecycleOwner, so the observer detaches when the view is destroyed even if
        // the fragment survives.
        bill.observe(viewLifecycleOwner, Observer { model ->

            binding.componentCard.apply {
                // The logo comes from the first digit, e.g. "4…" shows the Visa logo; any other
                // leading digit keeps the layout's image, and an empty accountNo throws here.
                when (model.accountNo[0]) {
                    '4' -> cardLogo.setImageResource(R.drawable.ic_logo_visa_card_white)
                    '5' -> cardLogo.setImageResource(R.drawable.ic_logo_master_card_white)
                    '6' -> cardLogo.setImageResource(R.drawable.ic_logo_union_pay_card_white)
                }

                cardHolderName.apply {
                    visibility = View.VISIBLE
                    text = model.nick
                }

                // The number is split into four fixed groups shown in non-clickable, non-focusable
                // fields; take(4) tolerates short input, but substring(4, 8) and subSequence(8,
                // 12) throw when accountNo is shorter than 8 or 12 chars.
                cardNumberFirstFour.apply {
                    setText(model.accountNo.take(4))
                    isClickable = false
                    isFocusable = false
                }

                cardNumberSecondFour.apply {
                    setText(model.accountNo.substring(4, 8))
                    isClickable = false
                    isFocusable = false

                }

                cardNumberThirdFour.apply {
                    setText(model.accountNo.subSequence(8, 12))
                    isClickable = false
                    isFocusable = false
                }

                cardNumberLastFour.apply {
                    // drop(length - 4) keeps the last four chars: for a 16-char number, drop(12)
                    // gives chars 12 to 15, so the four groups cover it exactly; a length below 4
                    // makes the argument negative and drop throws.
                    setText(model.accountNo.drop(model.accountNo.length - 4))
                    isClickable = false
                    isFocusable = false

                }
            }
        })


        // Collection pauses while the view is below STARTED; the when has only an else branch, so
        // every event is ignored here.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.addCCBillEvents.collect {
                when (it) {
                    else -> {}
                }


            }

        }
    }


    override fun buildOutAnimation(needSound: Boolean, onBuiltOut: () -> Unit) {
        val headingAnimModelsList = arrayOf(AnimModel(heading, ComponentAnimation.HEADING), AnimModel(subHeading, ComponentAnimation.SUB_HEADING), AnimModel(binding.componentCard.root, ComponentAnimation.CARD), AnimModel(binding.edit, ComponentAnimation.GEN_BUTTON), AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON),
            AnimModel(view?.let { root ->
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                // complexToFraction of 0 returns 0.0, so the sign term is 0 and offset is 1.
                val offset = 1 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                // If the fragment has no view, or no view carries the tag, the extra AnimModel
                // receives null.
                root.findViewWithTag<View>(decodeString(offset, charArrayOf()).intern())
            }, ComponentAnimation.CARD))
        buildOut(headingAnimModelsList, needSound, onBuiltOut)
    }


    /**
     * Back press takes the same route as the edit button: out-animation first, then navigateUp.
     */
    override fun onBackPress() {
        buildOutAnimation {
            findNavController().navigateUp()
        }
    }

    private companion object {
        private const val STRING_KEY = -4039516258311802057L
        private val NAME_BYTES = byteArrayOf()

        // Decodes an obfuscated string: the chars are unscrambled first, then every char after
        // the four-char header is mixed through helpers that are resolved by reflection.
        private fun decodeString(offset: Int, chars: CharArray): String {
            val state = CharPermuter()
            // The first four decoded chars form a header; each later char is mixed with header
            // char position % 4, e.g. position 9 uses decoded[1].
            val decoded = CharPermuter.permute(STRING_KEY xor 0xda446ec43d8e9a58UL.toLong(), chars, offset)
            state.index = 4
            while (state.index < decoded.size) {
                // state.offset is the index within the body, so position 4 gives offset 0.
                state.offset = state.index - 4
                val position = state.index
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                try {
                    // resolve runs only when cached returns null for this id.
                    val mixMethod = MethodLookup.cached(-212998403) ?: run {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        MethodLookup.resolve(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 105,
                            5 - android.os.Process.getGidForName(""),
                            (53785 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            1294041955,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The three longs match the parameter types given to resolve; the returned
                    // Char replaces the char in place.
                    decoded[position] = (mixMethod as Method).invoke(null, mixed, state.offset.toLong(), STRING_KEY) as Char
                    // Nothing in this loop increments state.index, so the loop ends only if
                    // stepMethod changes it.
                    val stepMethod = MethodLookup.cached(1863778244) ?: run {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        MethodLookup.resolve(
                            60 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (Gravity.getAbsoluteGravity(0, 0) + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown exceptions, so the cause is rethrown to surface
                    // the underlying error.
                    throw e.cause ?: e
                }
            }
            // Drops the four-char header, leaving decoded.size - 4 chars.
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds a method name from a seed and the offsets in NAME_BYTES.
        private fun decodeName(seed: Int, start: Short, length: Byte): String {
            // out holds length * 4 + 1 bytes; after the first, each byte is the running value
            // minus the next NAME_BYTES entry, e.g. length 2 gives 9 bytes reading indices start *
            // 4 + 4 through start * 4 + 11.
            var value = seed * 4 + 67
            var source = start * 4 + 4
            val out = ByteArray(length * 4 + 1)
            out[0] = value.toByte()
            for (index in 1 until out.size) {
                value -= NAME_BYTES[source++]
                out[index] = value.toByte()
            }
            // Masking with 0xff maps each byte to a char from 0 to 255 directly, without a
            // charset.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
    }
}
