/*
 * Shows one saved bill's details and lets the user pay it, rename its payee card or delete it.
 * onViewReady sets the title, the bottom navigation selection and the Pay Now button, then starts
 * observing the bill before the entry animation runs. The payability and event observers are added
 * only when that animation ends. Each bill emission picks a card background and a second header
 * from the bill type, triggers the matching view-model detail call and builds a CardEditComponent
 * whose delete and rename callbacks go back to the view model. Back press plays the exit animation
 * first and runs the back handler from its end callback.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.CardEditComponent
import com.veldarex.shared.databinding.FragmentBillDetailsBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.isEnabled
import com.veldarex.shared.extensions.isUBLCreditCardBill
import com.veldarex.shared.extensions.setPayeeChanged
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.schedulepayment.BillType
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

class BillDetailsFragment :
    BaseFragmentVBDIBP<FragmentBillDetailsBinding, BillDetailsViewModel>(FragmentBillDetailsBinding::inflate) {

    //region viewModels
    override val viewModel: BillDetailsViewModel by viewModel()
    /**
     * Scoped to the hosting activity, so the bottom-navigation selection made here goes to the
     * instance the activity and other fragments share.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()
    //endregion

    override fun onViewReady() {
        hideGenericButton()
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)

        getString(R.string.bill_details).also {
            showTitleSubtitle(it)
        }

        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.pay_now)

            setSingleClickListener {
                // Paying starts in the view model; whether the button can be pressed follows
                // isPayable once observers are attached.
                viewModel.onPayNowClicked()
            }
        }

        // Called before buildInAnimation, so the bill observer exists before the card starts
        // animating in, while the other observers wait for the animation to finish.
        setBillData()

        buildInAnimation {
            // Runs in the animation's end callback, so until then the button keeps its inflated
            // enabled state and no bill events are collected.
            addObservers()
        }
    }

    private fun addObservers() {
        viewModel.isPayable.observe(
            viewLifecycleOwner,
            Observer {
                binding.componentContinue.btnContinue.isEnabled(it)
            }
        )

        // launchWhenStarted suspends collection while the view lifecycle is below STARTED and is
        // cancelled when the view lifecycle is destroyed, so events are never handled against a
        // destroyed view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each event goes to BillDetailsEventCollector, which holds this fragment so it can
            // act on the UI.
            viewModel.billDetailsEvents.collect(BillDetailsEventCollector(this@BillDetailsFragment))
        }
    }

    private fun setBillData() {
        viewModel.bill.observe(
            viewLifecycleOwner
        ) { bill ->
            binding.componentPayeeDetails.let {
                // Both values are declared without initialisers, so every branch of the when must
                // assign each exactly once.
                val bgDrawable: Int
                val secondHeader: String

                when (bill.billType) {
                    BillType.UTILITY_BILL -> {
                        // Two specific utility companies, matched by exact equality against
                        // decoded constants, get their own gradients. Every other utility company
                        // gets the default gradient.
                        bgDrawable =
                            if (bill.companyName == decryptString(TextUtils.getOffsetBefore("", 0), charArrayOf()).intern()) {
                                R.drawable.gradient_rec_carnationpink_lightroyalblue
                            } else if (bill.companyName == decryptString(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf()).intern()) {
                                R.drawable.gradient_rec_bubblegum_peach
                            } else {
                                R.drawable.gradient_rec_brightblue_greenishturquoise
                            }
                        // Each typed branch also asks the view model for its type-specific detail
                        // call. The else branch makes no such call and only sets defaults.
                        viewModel.detailUtilityBill()
                        secondHeader = getString(com.veldarex.billsandpayments.R.string.consumer_number)
                    }
                    BillType.ISP_BILL -> {
                        bgDrawable = R.drawable.gradient_rec_brightblue_greenishturquoise
                        viewModel.detailISPBill()
                        secondHeader = getString(com.veldarex.billsandpayments.R.string.mdn_number)
                    }
                    BillType.MOBILE_BILL -> {
                        bgDrawable = R.drawable.gradient_rec_brightblue_greenishturquoise
                        viewModel.detailMobileBill()
                        secondHeader = getString(com.veldarex.billsandpayments.R.string.mobile_number)
                    }
                    BillType.UBL_BILL -> {
                        bgDrawable = R.drawable.gradient_rec_brightblue_greenishturquoise
                        viewModel.detailUBLBill()
                        // Only UBL bills branch on isUBLCreditCardBill: true gives the card_number
                        // header and false the credit_card_number header.
                        secondHeader = if (bill.isUBLCreditCardBill) {
                            getString(com.veldarex.billsandpayments.R.string.card_number)
                        } else {
                            getString(com.veldarex.billsandpayments.R.string.credit_card_number)
                        }
                    }
                    BillType.CREDIT_CARD -> {
                        bgDrawable = R.drawable.gradient_rec_brightblue_greenishturquoise
                        viewModel.detailOneBill()
                        secondHeader = getString(com.veldarex.billsandpayments.R.string.credit_card_number)
                    }
                    else -> {
                        bgDrawable = R.drawable.gradient_rec_brightblue_greenishturquoise
                        secondHeader = getString(com.veldarex.billsandpayments.R.string.consumer_number)
                    }
                }

                // A new component is built for every bill emission. The !! operators throw
                // NullPointerException if nick, consumerNoUnmap or companyName is null.
                CardEditComponent(
                    lifecycle,
                    it,
                    bill.nick!!,
                    bill.consumerNoUnmap!!,
                    bill.companyName!!,
                    false,
                    false,
                    secondHeader,
                    getString(com.veldarex.billsandpayments.R.string.company),
                    {
                        viewModel.onDeleteClicked()
                    },
                    { name ->
                        viewModel.onNameChanged(name)
                        // Runs after the view model gets the new name, so the payee-changed flag
                        // follows the rename.
                        setPayeeChanged()
                    },
                    bgDrawable
                )
            }
        }
    }

    private fun buildInAnimation(onEnd: () -> Unit) {
        // Animates the button, heading and payee card in together, then calls onEnd. The caller
        // uses onEnd to attach the observers.
        buildIn(
            arrayOf(
                AnimModel(
                    binding.componentContinue.btnContinue,
                    ComponentAnimation.BOTTOM_BUTTON
                ),
                AnimModel(
                    heading,
                    ComponentAnimation.HEADING
                ),
                AnimModel(
                    binding.componentPayeeDetails.rootLayout,
                    ComponentAnimation.CARD
                )
            ),
            onEnd
        )
    }

    override fun buildOutAnimation(isTransitionAnimation: Boolean, onEnd: () -> Unit) {
        // Animates the card, heading and continue component out in the reverse order of entry. The
        // continue root uses the CARD animation, not BOTTOM_BUTTON.
        buildOut(
            arrayOf(
                AnimModel(
                    binding.componentPayeeDetails.root,
                    ComponentAnimation.CARD
                ),
                AnimModel(
                    heading,
                    ComponentAnimation.HEADING
                ),
                AnimModel(
                    binding.componentContinue.root,
                    ComponentAnimation.CARD
                )
            ),
            isTransitionAnimation,
            onEnd
        )
    }

    override fun onBackPress() {
        // The back handler runs only from the exit animation's end callback, with
        // isTransitionAnimation false.
        buildOutAnimation(false) { BillDetailsFragmentOnBackPress1(this).invoke() }
    }

    private companion object {
        private val NAME_TABLE = byteArrayOf()
        /**
         * Used twice: XORed with another constant to give the permutation key, and passed as the
         * third argument of every per-character transform call.
         */
        private const val STRING_KEY = -1479433849594077418L

        // Decodes an obfuscated string constant; the per-character transforms are resolved reflectively.
        private fun decryptString(seed: Int, data: CharArray): String {
            // Holds the loop position (index) and offset, and is shared with the reflective
            // advance method.
            val state = CharPermuter()
            // The first four permuted characters act as a repeating key, and only the characters
            // after them become output.
            val chars = CharPermuter.permute(STRING_KEY xor 0xda446ec43d8e9a58uL.toLong(), data, seed)
            state.index = 4
            // The loop depends on the advance call changing state.index, because nothing else in
            // the loop body increments it.
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each output character is XORed with the key character at index % 4, so positions
                // 4, 5, 6, 7 and 8 use key slots 0, 1, 2, 3 and 0.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                try {
                    // Uses the cached Method for this id when one is present, otherwise resolves
                    // it with the given arguments. The Method is invoked statically with three
                    // long arguments.
                    val transform = (MethodLookup.cached(-212998403) ?: MethodLookup.resolve(
                        Color.blue(0) + 106,
                        6 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (SystemClock.elapsedRealtime().sign + 53784).toChar(),
                        1294041955,
                        false,
                        decodeName(0, 0, -1),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )) as Method
                    // The transform receives the mixed code, the offset (index minus 4) and
                    // STRING_KEY, and its Char result overwrites the character in place.
                    chars[position] = transform.invoke(null, mixed, offset, STRING_KEY) as Char

                    val advance = (MethodLookup.cached(1863778244) ?: MethodLookup.resolve(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 61,
                        Color.argb(0, 0, 0, 0) + 6,
                        (43250 - SystemClock.uptimeMillis().sign).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    // The same state object is passed as both arguments, so the method moves the
                    // loop forward by mutating state.
                    advance.invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflective invocation wraps thrown exceptions, so the underlying cause is
                    // rethrown when there is one.
                    throw e.cause ?: e
                }
            }
            // Drops the four key characters and returns the rest.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a member name for the reflective lookup from NAME_TABLE.
        private fun decodeName(scaleSeed: Byte, start: Byte, tableStart: Short): String {
            // index starts four past tableStart and is incremented once per written byte before
            // the table is read.
            var index = tableStart + 4
            val table = NAME_TABLE
            val scale = scaleSeed * 4
            var value = start * 3 + 67
            // The output length is 1 - 4*scaleSeed. With scaleSeed 0, as at the one call site, one
            // byte is written and the method returns before any table entry is read.
            val out = ByteArray(1 - scale)
            val last = 0 - scale
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                index++
                if (pos == last) {
                    // Each byte is masked with 0xff, so it becomes a character code from 0 to 255
                    // instead of a sign-extended value.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                pos++
                value = -table[index] + value
            }
        }
    }
}
