/*
 * Shows a read-only summary of an education fee payment passed in through navigation arguments,
 * and lets the user go back to edit it or save it. onViewCreated binds the layout, fills the
 * fields from the argument model, wires both buttons and starts the entrance animations.
 * addObservers collects the view model's event flows and opens a dialog once addedSuccess fires.
 * From the dialog the user either starts payment through the view model or navigates into the fee
 * and voucher graph with the saved model in a bundle. A view tag, the dialog message and the
 * bundle key are built at runtime by companion helpers that rebuild text from stored tables
 * through methods looked up by reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.reveiw

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentReviewAddEduPaymentBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setPayeeChanged
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import app.reflect.CharIntHolder
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector

class ReviewAddEduPaymentFragment :
    BaseFragmentWithVm<ReviewAddEduPaymentViewModel>(R.layout.fragment_review_add_edu_payment, ReviewAddEduPaymentViewModel::class.java) {

    /**
     * Nullable backing field for the view binding. It is set in onViewCreated and cleared in
     * onDestroyView, so the fragment holds no views after they are destroyed.
     */
    private var _binding: FragmentReviewAddEduPaymentBinding? = null

    /**
     * addFeePaymentModel from these arguments supplies every value shown in the card.
     */
    val args: ReviewAddEduPaymentFragmentArgs by navArgs()
    /**
     * The !! means reading this before onViewCreated binds it, or after onDestroyView clears it,
     * throws NullPointerException.
     */
    private val binding get() = _binding!!
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Selects the payments tab in the activity-scoped view model, so the bottom navigation
        // matches this screen.
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(
            getString(R.string.confirm_details),
            getString(R.string.education_payments)
        )
        // The layout is already inflated by the base class from the layout id passed to its
        // constructor, so the binding is attached with bind rather than inflated again.
        _binding = FragmentReviewAddEduPaymentBinding.bind(view)
        // Only the header animates here. The call below repeats the header together with the
        // button and cards.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING)
            )
        )
        binding.compSave.btnContinue.text = getString(R.string.save)
        val feeModel = args.addFeePaymentModel
        binding.apply {
            tvName.text = feeModel.name
            // fcpBillingCompanies is asserted non-null three times. If the argument model lacks
            // it, the screen throws before anything is shown.
            tvInstituteName.text = feeModel.fcpBillingCompanies!!.instituteName
            tvCompanyName.text = feeModel.fcpBillingCompanies!!.companyName
            tvStudentId.text = feeModel.studentId
            tvStdId.text = feeModel.fcpBillingCompanies!!.referenceId

            // Edit only pops back to the previous screen. No data is handed back.
            btnEdit.setSingleClickListener { findNavController().popBackStack() }
            // Save is delegated to the view model. The outcome returns through addedSuccess and
            // the event flows observed in addObservers.
            compSave.btnContinue.setSingleClickListener { getViewModel.onClickSave() }
        }

        // A one-slot out array: decodeIndexed writes the rebuilt String into index 0, and that
        // String is then cast and interned for use as a view tag.
        val tagOut = arrayOfNulls<Any>(1)
        // The length, key character and start offset into encodedChars are computed from platform
        // calls rather than written as literals.
        decodeIndexed(
            KeyEvent.getModifierMetaStateMask().toByte() + 7,
            (AudioTrack.getMaxVolume().compareTo(0.0f) - 1).toChar(),
            18 - View.resolveSizeAndState(0, 0, 0),
            tagOut
        )
        // findViewWithTag returns null when no descendant carries the tag, and that value goes
        // into the animation array unchanged.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.compSave.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
                AnimModel(binding.card, ComponentAnimation.CARD),
                AnimModel(view.findViewWithTag<View>((tagOut[0] as String).intern()), ComponentAnimation.CARD)
            )
        )
        // Observers are registered after the binding exists, because the success path reaches
        // binding through buildOutAnimation.
        addObservers()
        // On back press the exit animation runs first, and the pop happens only in its completion
        // callback.
        registerBackPress {
            buildOutAnimation {
                findNavController().popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference once the view is gone. Any later read of binding then
        // throws.
        _binding = null
    }

    /**
     * Each flow is collected in its own launchWhenStarted block by a collector class that receives
     * this fragment. addedSuccess is LiveData tied to viewLifecycleOwner, so its observer is
     * removed when the view is destroyed.
     */
    private fun addObservers() {
        launchWhenStarted {
            getViewModel.eventChannel.collect(EduPaymentEventCollector(this@ReviewAddEduPaymentFragment))
        }
        launchWhenStarted {
            getViewModel.baseEvents.collect(EduPaymentBaseEventCollector(this@ReviewAddEduPaymentFragment))
        }
        getViewModel.addedSuccess.observe(viewLifecycleOwner) {
            val title = getString(R.string.education_payment_success)
            val payNow = getString(R.string.pay_now)
            val messageOut = arrayOfNulls<Any>(1)
            // The dialog message is rebuilt by decodeShifted into messageOut[0] rather than read
            // from resources.
            decodeShifted(
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 213,
                charArrayOf(),
                23 - KeyEvent.getDeadChar(0, 0),
                20 - Color.blue(0),
                false,
                messageOut
            )
            // The negative button, labelled with the pay-now text, starts payment. The positive
            // button plays the exit animation and then navigates. Both call setPayeeChanged first.
            val fragment = DialogBox.okCancel(
                title = title,
                message = (messageOut[0] as String).intern(),
                negativeText = payNow,
                onNegativeClick = {
                    setPayeeChanged()
                    getViewModel.onPayNowClick()
                },
                onPositiveClick = {
                    setPayeeChanged()
                    buildOutAnimation {
                        // The model is read when the button is clicked, not when the dialog opens,
                        // so whatever the view model holds at that moment is what is sent.
                        val model = getViewModel.addEduPayModel
                        val bundle = Bundle().apply {
                            val keyOut = arrayOfNulls<Any>(1)
                            // The bundle key is rebuilt here. The destination graph must read its
                            // argument under the same key to find the model.
                            decodeIndexed(
                                18 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                Color.blue(0),
                                keyOut
                            )
                            putParcelable((keyOut[0] as String).intern(), model)
                        }
                        // The bundle becomes the arguments of the nested graph's start
                        // destination.
                        navigate(R.id.payment_fee_and_voucher_graph, bundle = bundle)
                    }
                }
            )
            // Using childFragmentManager ties the dialog to this fragment rather than to the
            // activity.
            fragment.show(childFragmentManager)

        }
    }

    /**
     * Plays the exit animation over the heading, subheading and whole root, then runs action
     * through buildOut. Callers here pass only the lambda, so forSuccess takes the default from
     * the overridden base declaration.
     */
    override fun buildOutAnimation(forSuccess: Boolean, action: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.root, ComponentAnimation.CARD)
            ), forSuccess, action
        )
    }

    /**
     * Holds the tables and keys shared by the helpers: nameTable feeds methodName, encodedChars
     * feeds decodeIndexed, and indexedKey and shiftKey are handed to the reflectively resolved
     * methods.
     */
    companion object {
        private val nameTable = byteArrayOf()
        private val encodedChars = charArrayOf()
        private val indexedKey = 7872971117760992511L
        private val shiftKey = -1215772577

        // Rebuilds an obfuscated string from encodedChars through reflectively resolved helpers.
        private fun decodeIndexed(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            // The index sits in a holder object so the resolved method can advance it. The loop
            // never increments counter.index itself and relies on that call to terminate.
            val counter = IntHolder()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                // offset plus length must stay within encodedChars, or this read throws
                // ArrayIndexOutOfBoundsException.
                val encoded = encodedChars[offset + position]
                val mapped = try {
                    // Each method is taken from the MethodLookup cache by id and resolved only on
                    // a miss, using a name from methodName and the listed parameter types.
                    val method = MethodLookup.cached(-723015336) ?: MethodLookup.resolve(
                        KeyEvent.keyCodeFromString("") + 112,
                        6 - TextUtils.indexOf("", ""),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        1787546822, false, methodName(0, 7, -1),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the invoked method in
                    // InvocationTargetException. Rethrowing the cause surfaces the original error.
                    throw e.cause ?: e
                }
                // Combines the mapped value with its position, indexedKey and the key character,
                // so the same input character at different positions can give different results.
                val mixed = try {
                    val method = MethodLookup.cached(-1106379734) ?: MethodLookup.resolve(
                        TextUtils.indexOf("", "") + 535,
                        2 - KeyEvent.getModifierMetaStateMask().toByte(),
                        KeyEvent.keyCodeFromString("").toChar(),
                        6396340, false, methodName(0, 9, -1),
                        arrayOf<Class<*>?>(
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    )
                    (method as Method).invoke(null, mapped, position.toLong(), indexedKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed
                // The counter is passed as both arguments, and this call is what moves the loop
                // forward.
                try {
                    val method = MethodLookup.cached(-1087935850) ?: MethodLookup.resolve(
                        ExpandableListView.getPackedPositionGroup(0L) + 414,
                        10 - View.MeasureSpec.getMode(0),
                        Color.argb(0, 0, 0, 0).toChar(),
                        21696264, false, methodName(0, 11, -1),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each Long to Int and then to Char, keeping the low 16 bits.
            // For example, 0x10041 becomes 65601, which becomes 'A'.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    // Uses the same cache id as the first loop's step call, so after the first
                    // pass this is normally a cache hit.
                    val method = MethodLookup.cached(-1087935850) ?: MethodLookup.resolve(
                        414 - (ViewConfiguration.getTapTimeout() shr 16),
                        11 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        21696264, false, methodName(0, 11, -1),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Callers read out[0] and cast it to String.
            out[0] = String(chars)
        }

        // Rebuilds an obfuscated string by shifting, mapping, rotating and optionally reversing the source chars.
        private fun decodeShifted(
            base: Int,
            source: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // The holder carries the loop index, the current source character and the rotation
            // amount.
            val holder = CharIntHolder()
            var chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                holder.current = source[holder.index]
                // Adds base to the character code and truncates the sum to a Char. For example,
                // base 214 plus code 10 gives char 224.
                chars[holder.index] = (base + holder.current.code).toChar()
                val position = holder.index
                val shifted = chars[position]
                val mapped = try {
                    // Maps the shifted character through a resolved method, together with
                    // shiftKey.
                    val method = MethodLookup.cached(590080652) ?: MethodLookup.resolve(
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 447,
                        TextUtils.indexOf("", '0', 0, 0) + 7,
                        (View.resolveSize(0, 0) + 59491).toChar(),
                        -1656254702, false, methodName(0, 1, -1),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                    (method as Method).invoke(null, shifted.code, shiftKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = mapped
                // Advances holder.index. Without this call the loop would not end.
                try {
                    val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 508,
                        View.getDefaultSize(0, 0) + 3,
                        (22440 - TextUtils.indexOf("", '0', 0)).toChar(),
                        1554761600, false, methodName(0, 0, -1),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation. With length 5 and rotation 2, "abcde" becomes "cdeab". A
            // rotation larger than length gives a negative copy length and throws.
            if (rotation > 0) {
                holder.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - holder.shift, holder.shift)
                System.arraycopy(copy, holder.shift, chars, 0, length - holder.shift)
            }
            // The only caller passes false, so this branch is skipped here. When enabled, it
            // builds a mirrored copy.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    try {
                        // Reuses the step method from the main loop to advance holder.index.
                        val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                            509 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            3 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                            (22442 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar(),
                            1554761600, false, methodName(0, 0, -1),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        // Builds the name of a reflectively resolved helper method from nameTable.
        private fun methodName(count: Int, start: Int, offset: Short): String {
            // Produces count*2+1 bytes. The first byte is start+98, and each later byte subtracts
            // the next nameTable entry, read from index offset+5 onward.
            val source = nameTable
            var value = start + 98
            val size = count * 2 + 1
            var position = offset + 4
            val bytes = ByteArray(size)
            var written = 0
            while (true) {
                position++
                bytes[written] = value.toByte()
                // Every caller passes count 0, so size is 1 and this returns after one byte
                // without reading nameTable. For example, start 7 yields the single byte 105.
                if (++written == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -source[position]
            }
        }
    }
}
