/*
 * Shows the pay screen for one saved utility bill, letting the user choose which kind of account
 * to pay from, filling the payee card from the bill the view model supplies, and passing continue,
 * edit and delete taps to the view model. onViewReady sets up the account-type tabs, starts the
 * entrance animation and hands addObservers to it, and the observers then push flow and LiveData
 * values into the views. Leaving the screen goes through buildOutAnimation, so the exit animation
 * runs before navigation. The companion holds the tab handler and private helpers that build
 * display strings by running table and keyed decoders whose steps are methods found through
 * MethodLookup and called by reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.reflect.CharIntHolder
import app.reflect.IntPair
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.databinding.FragmentPayUtilityBillBinding
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.doOnTabChange
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Binding and view model types are fixed through the generic base, which inflates
 * FragmentPayUtilityBillBinding and exposes binding and viewModel.
 */
class PayUtilityBillFragment :
    BaseFragmentVBDIBP<FragmentPayUtilityBillBinding, PayUtilityBillViewModel>(FragmentPayUtilityBillBinding::inflate) {

    /**
     * Scoped to the activity, so the bottom-navigation state set here is the same instance other
     * screens in that activity see.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)


        showTitleSubtitle(getString(R.string.pay))

        binding.apply {
            // The tab row appears only when the user has both debitable accounts and debitable
            // credit card accounts; with only one kind there is nothing to switch between.
            tabLayout.visibility(UserSession.debitableAccounts.isNotEmpty() && UserSession.debitableCCAccounts.isNotEmpty())
            // With no debitable accounts but a debitable card, the type position is moved to 1 so
            // the screen does not open on an empty account list.
            if (UserSession.debitableAccounts.isEmpty() && UserSession.hasDebitableCreditCardAccount) {
                viewModel.selectedAccountTypePosition.value = 1
            }

            // Each tab change goes through PayUtilityBillFragmentIndexLambda, built with this
            // fragment, which leads to onIndexSelected in the companion.
            tabLayout.doOnTabChange(PayUtilityBillFragmentIndexLambda(this@PayUtilityBillFragment))

            // The same views are animated out in buildOutAnimation. The trailing block that calls
            // addObservers is passed to buildIn instead of being run here directly.
            buildIn(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                    AnimModel(accountChooseComponent.root, ComponentAnimation.CARD),
                    AnimModel(includePayToDetails.root, ComponentAnimation.CARD),
                    AnimModel(payFrom, ComponentAnimation.TEXT_FIELD),
                    AnimModel(payTo, ComponentAnimation.TEXT_FIELD),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
                    AnimModel(tabLayout, ComponentAnimation.CARD),
                    AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
                ),
            ) {
                addObservers()
            }

            // setSingleClickListener is used for each button here, so repeated fast taps are meant
            // to count once.
            componentContinue.btnContinue.setSingleClickListener {
                // The check uses the first entry of debitableAccountsIncludingCC, not the account
                // picked in the chooser. Its privileges string is read at index 0 and 1, so it
                // needs at least two characters.
                val account = UserSession.debitableAccountsIncludingCC.firstOrNull()
                // Both of the first two privilege characters must differ from '0'. For example
                // "11" passes, while "10" or "01" fails and leads to the dialog.
                val accountDebitable = account != null &&
                    account.privileges[0] != '0' &&
                    account.privileges[1] != '0'
                if (accountDebitable) {
                    viewModel.onContinueClicked()
                } else {
                    // An OK dialog with empty click and dismiss handlers only informs the user and
                    // closes. The title is built at runtime by decodeKeyed.
                    val dialog = DialogBox.ok(
                        msg = getString(R.string.selected_account_is_inactive_desc),
                        title = decodeKeyed(
                            charArrayOf(),
                            charArrayOf(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 1,
                            charArrayOf(),
                            (38726 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        ).intern(),
                        buttonText = getString(R.string.done),
                        onClick = {},
                        onDismiss = {},
                    )
                    // Shown through childFragmentManager, so the dialog belongs to this fragment.
                    dialog.show(childFragmentManager)
                }
            }

            // Edit and delete only signal the view model. Their visibility is set later from
            // bill.isEditable.
            includePayToDetails.edit.setSingleClickListener {
                viewModel.onEditClicked()
            }

            includePayToDetails.delete.setSingleClickListener {
                viewModel.onDeleteClicked()
            }
        }
    }

    /**
     * Each flow is collected inside launchWhenStarted, so collection is tied to the started state.
     * The bill is observed as LiveData with viewLifecycleOwner.
     */
    private fun addObservers() {
        launchWhenStarted {
            // Every canSchedule value is passed to GenericButtonCollector.
            viewModel.canSchedule.collect(GenericButtonCollector(this@PayUtilityBillFragment))
        }

        launchWhenStarted {
            // collectLatest cancels a still-running handler when a newer position arrives, so only
            // the latest account type is fully handled.
            viewModel.selectedAccountTypePosition
                .collectLatest(PayUtilityBillObserverLambda(this@PayUtilityBillFragment))
        }

        // Each bill emission rebuilds three lists of company names with the decoders, then picks
        // the card style by an exact, case-sensitive contains match on bill.companyName.
        viewModel.bill.observe(viewLifecycleOwner) { bill: GetBill.GNBBill ->
            val electricityCompanies = listOf(
                decodeIndexed(byteArrayOf(), null, 126 - TextUtils.indexOf("", '0', 0, 0), null).intern(),
                decodeIndexed(byteArrayOf(), null, 128 - ViewConfiguration.getScrollFriction().sign.toInt(), null).intern(),
                decodeIndexed(byteArrayOf(), null, TextUtils.getOffsetBefore("", 0) + 127, null).intern(),
                decodeIndexed(byteArrayOf(), null, 127 - TypedValue.complexToFraction(0, 0.0f, 0.0f).sign.toInt(), null).intern(),
                decodeIndexed(byteArrayOf(), null, 128 - ViewConfiguration.getZoomControlsTimeout().sign, null).intern(),
                decodeKeyed(
                    charArrayOf(),
                    charArrayOf(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1338494198,
                    charArrayOf(),
                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 2790).toChar(),
                ).intern(),
                decodeIndexed(byteArrayOf(), null, Drawable.resolveOpacity(0, 0) + 127, null).intern(),
                decodeKeyed(
                    charArrayOf(),
                    charArrayOf(),
                    423119220 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    charArrayOf(),
                    (12317 - (Process.myPid() shr 22)).toChar(),
                ).intern(),
                decodeIndexed(byteArrayOf(), null, AudioTrack.getMaxVolume().sign.toInt() + 126, null).intern(),
                decodeIndexed(byteArrayOf(), null, 127 - Color.blue(0), null).intern(),
                decodeIndexed(byteArrayOf(), null, 127 - (ViewConfiguration.getEdgeSlop() shr 16), null).intern(),
                decodeIndexed(byteArrayOf(), null, (Process.myPid() shr 22) + 127, null).intern(),
            )
            val gasCompanies = listOf(
                decodeKeyed(
                    charArrayOf(),
                    charArrayOf(),
                    KeyEvent.getModifierMetaStateMask().toByte() - 248887681,
                    charArrayOf(),
                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 6312).toChar(),
                ).intern(),
                decodeKeyed(
                    charArrayOf(),
                    charArrayOf(),
                    View.getDefaultSize(0, 0),
                    charArrayOf(),
                    (17399 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                ).intern(),
            )
            val waterCompanies = listOf(
                decodeIndexed(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0'), null).intern(),
                decodeIndexed(byteArrayOf(), null, SystemClock.uptimeMillis().sign + 126, null).intern(),
                decodeIndexed(byteArrayOf(), null, (ViewConfiguration.getFadingEdgeLength() shr 16) + 127, null).intern(),
                decodeKeyed(
                    charArrayOf(),
                    charArrayOf(),
                    875288682 - TextUtils.lastIndexOf("", '0', 0, 0),
                    charArrayOf(),
                    ((ViewConfiguration.getTouchSlop() shr 8) + 53352).toChar(),
                ).intern(),
                decodeIndexed(byteArrayOf(), null, 127 - (ViewConfiguration.getScrollDefaultDelay() shr 16), null).intern(),
                decodeIndexed(byteArrayOf(), null, TextUtils.lastIndexOf("", '0', 0, 0) + 128, null).intern(),
            )
            // The when branches are checked in order electricity, water, gas. A name found in more
            // than one list takes the first match.
            val companyName = bill.companyName
            binding.includePayToDetails.apply {
                when {
                    electricityCompanies.contains(companyName) -> {
                        upperLayout.setBackgroundResource(R.drawable.gradient_rec_carnationpink_lightroyalblue)
                        type.setImageResource(R.drawable.ic_icon_electricity)
                    }

                    waterCompanies.contains(companyName) -> {
                        upperLayout.setBackgroundResource(R.drawable.gradient_rec_brightblue_greenishturquoise)
                        type.setImageResource(R.drawable.ic_icon_water)
                    }

                    gasCompanies.contains(companyName) -> {
                        upperLayout.setBackgroundResource(R.drawable.gradient_rec_bubblegum_peach)
                        type.setImageResource(R.drawable.ic_icon_sui_gas)
                    }

                    else -> {
                        // A name in none of the lists keeps the water gradient but gets the mobile
                        // postpaid icon.
                        upperLayout.setBackgroundResource(R.drawable.gradient_rec_brightblue_greenishturquoise)
                        type.setImageResource(R.drawable.ic_icon_mobile_postpaid_bill)
                    }
                }
                // Edit and delete are both shown or both hidden together. gone, unlike invisible,
                // also frees their layout space.
                if (bill.isEditable) {
                    edit.visible()
                    delete.visible()
                } else {
                    edit.gone()
                    delete.gone()
                }
                billNick.text = bill.nick
                consumerNumber.text = bill.consumerNo
                company.text = bill.companyName
                // payableAmount must be non-null here, because a null amount throws at the !!
                // before any amount text is set.
                val formattedAmount = bill.payableAmount!!.formatAmount()
                val amountPrefix = decodeIndexed(
                    byteArrayOf(),
                    null,
                    (ViewConfiguration.getTouchSlop() shr 8) + 127,
                    null,
                ).intern()
                // The shown amount is a decoded prefix joined directly to the formatted number,
                // with no separator added here.
                amount.text = amountPrefix + formattedAmount
            }
        }

        launchWhenStarted {
            // Plain collect handles every pay-bill event in order. None is skipped when a newer
            // one arrives.
            viewModel.payBillEvents.collect(PayBillEventCollector(this@PayUtilityBillFragment))
        }

        launchWhenStarted {
            // Each isPayable value creates a new ContinueButtonEnabler for this fragment and calls
            // it with that value.
            viewModel.isPayable.collectLatest { ContinueButtonEnabler(this@PayUtilityBillFragment).invoke(it) }
        }

        launchWhenStarted {
            // Base view model events go to ErrorMessageCollector, which gets this fragment.
            viewModel.baseEvents.collect(ErrorMessageCollector(this@PayUtilityBillFragment))
        }
    }

    /**
     * Navigation runs only in the completion callback, so it waits until the exit animation has
     * finished.
     */
    fun navigateNext(directions: NavDirections) {
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * Animates out the same views that buildIn brought in, with genericButton and tabLayout listed
     * in reverse order. isForward is passed through to buildOut unchanged.
     */
    override fun buildOutAnimation(isForward: Boolean, onAnimationEnd: () -> Unit) {
        binding.apply {
            buildOut(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                    AnimModel(accountChooseComponent.root, ComponentAnimation.CARD),
                    AnimModel(includePayToDetails.root, ComponentAnimation.CARD),
                    AnimModel(payFrom, ComponentAnimation.TEXT_FIELD),
                    AnimModel(payTo, ComponentAnimation.TEXT_FIELD),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
                    AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
                    AnimModel(tabLayout, ComponentAnimation.CARD),
                ),
                isForward,
                onAnimationEnd,
            )
        }
    }

    /**
     * Uses the base class's single-argument buildOutAnimation with an empty completion block.
     * Nothing else is done here on back press.
     */
    override fun onBackPress() {
        buildOutAnimation {
        }
    }

    /**
     * The screen view model is supplied by Koin, while the shared one comes from
     * activityViewModels.
     */
    override val viewModel: PayUtilityBillViewModel by viewModel()

    companion object {
        // The account-type tab's action (PayUtilityBillFragmentIndexLambda).
        @JvmStatic
        fun onIndexSelected(fragment: PayUtilityBillFragment, selectedPosition: Int) = with(fragment) {
            // Changing the account type also resets selectedAccountPosition to 0. Otherwise an
            // index from the previous type's list would be applied to the new one.
            viewModel.selectedAccountTypePosition.value = selectedPosition
            viewModel.selectedAccountPosition.value = 0
        }

        // NAME_BYTES feeds buildName and TABLE feeds decodeIndexed. TABLE_KEY is the argument
        // passed to the method that yields the subtraction key.
        private val NAME_BYTES = byteArrayOf()
        private val TABLE = charArrayOf()
        private const val TABLE_KEY = 2083946428
        // READ_BYTES and READ_CHARS choose the input that decodeIndexed reads, checked in that
        // order, with ints used only when both are false.
        private const val READ_BYTES = true
        private const val READ_CHARS = true
        // STREAM_KEY, INDEX_KEY and CHAR_KEY are each XORed with KEY_MASK inside decodeKeyed.
        // After the final conversion to Char, only the low 16 bits of that combined value affect
        // each output char.
        private const val STREAM_KEY = 4970463725918451325L
        private const val INDEX_KEY = -1873447299
        private const val CHAR_KEY = '\ud3e5'
        private const val KEY_MASK = 0x44FAA26C9055767DL

        // Looks up a helper method by id, loading it on first use, and invokes it statically.
        private fun invokeHidden(id: Int, args: Array<Any?>, load: () -> Any?): Any? {
            try {
                // A method already cached under the id is reused. Otherwise load is called, and
                // any caching of its result is left to MethodLookup.
                val method = (MethodLookup.cached(id) ?: load()) as Method
                // A null receiver means the looked-up method must be static. Arguments are spread
                // from the array, so their count and types must match the parameter types given to
                // MethodLookup.load.
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions from the callee. Rethrowing the cause brings up the
                // callee's own exception, and when there is no cause the original is rethrown.
                throw e.cause ?: e
            }
        }

        // Builds a helper method name from the name byte table.
        private fun buildName(start: Int, offset: Int, length: Int): String {
            // The output has length*3+1 bytes. For example, length 0 gives a single byte equal to
            // start*2+66, and no NAME_BYTES entry is read.
            val size = length * 3 + 1
            // NAME_BYTES is read from offset*4+4 forward, one byte per produced byte after the
            // first.
            var position = offset * 4 + 4
            var value = start * 2 + 66
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    // Each byte is masked with 0xFF before conversion, so every char lies in
                    // 0..255 even when the byte is negative.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                // Each next byte is the previous value minus a signed table byte. The Int value is
                // cut to a byte only when stored, so it wraps modulo 256.
                value -= NAME_BYTES[position]
                position++
                index = next
            }
        }

        // Decodes a string by reading encoded indices in reverse order from the lookup table.
        private fun decodeIndexed(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // counter holds the loop index and length and is handed to a looked-up method on each
            // step. The byte and char loops end only if that call advances counter.index.
            val counter = IntPair()
            val table = CharArray(TABLE.size)
            for (i in TABLE.indices) {
                // A working copy of TABLE is built by passing each char code through a looked-up
                // Int-to-Char method. TABLE itself is never changed.
                table[i] = invokeHidden(884647761, arrayOf<Any?>(TABLE[i].code)) {
                    MethodLookup.load(
                        Color.blue(0) + 48,
                        Process.getGidForName("") + 7,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        -1965636913,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                    )
                } as Char
            }
            // One Int key is fetched per call from TABLE_KEY and subtracted from every table char
            // below.
            val key = invokeHidden(-527748713, arrayOf<Any?>(TABLE_KEY)) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                MethodLookup.load(
                    MotionEvent.axisFromString("") + 536,
                    3 - KeyEvent.normalizeMetaState(0),
                    (1 - threadTime.compareTo(-1L).sign).toChar(),
                    1592218633,
                    false,
                    buildName(23, 0, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                )
            } as Int
            if (READ_BYTES) {
                counter.length = bytes.size
                val out = CharArray(counter.length)
                counter.index = 0
                while (counter.index < counter.length) {
                    // Input is read in reverse, so out[0] comes from the last byte. The signed
                    // byte plus offset picks the table entry, so for example byte -127 with offset
                    // 127 picks table[0].
                    out[counter.index] = (table[bytes[counter.length - 1 - counter.index] + offset].code - key).toChar()
                    invokeHidden(-986271398, arrayOf<Any?>(counter, counter)) {
                        MethodLookup.load(
                            View.combineMeasuredStates(0, 0) + 296,
                            5 - MotionEvent.axisFromString(""),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            2069550276,
                            false,
                            buildName(25, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                }
                // The byte branch returns here, so the later branches are used only when
                // READ_BYTES is false.
                return String(out)
            }
            if (READ_CHARS) {
                // This branch needs chars to be non-null. Here the offset is subtracted from each
                // char code, rather than added as in the byte branch.
                counter.length = chars!!.size
                val out = CharArray(counter.length)
                counter.index = 0
                while (counter.index < counter.length) {
                    out[counter.index] = (table[chars[counter.length - 1 - counter.index].code - offset].code - key).toChar()
                    invokeHidden(-986271398, arrayOf<Any?>(counter, counter)) {
                        MethodLookup.load(
                            Process.getElapsedCpuTime().sign + 295,
                            ViewConfiguration.getScrollFriction().sign.toInt() + 5,
                            (Process.myTid() shr 22).toChar(),
                            2069550276,
                            false,
                            buildName(25, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                }
                return String(out)
            }
            // The ints branch needs ints to be non-null. Unlike the other two branches, it
            // advances counter.index itself.
            counter.length = ints!!.size
            val out = CharArray(counter.length)
            counter.index = 0
            while (counter.index < counter.length) {
                out[counter.index] = (table[ints[counter.length - 1 - counter.index] - offset].code - key).toChar()
                counter.index++
            }
            return String(out)
        }

        // Decodes a string with a keyed stream over the given key, seed and data arrays.
        private fun decodeKeyed(key: CharArray, seed: CharArray, shift: Int, data: CharArray, mask: Char): String {
            // cursor carries position and value between this loop and the looked-up methods.
            // cursor.value is never assigned in this method.
            val cursor = CharIntHolder()
            // The caller's arrays are copied so the per-call updates below leave them unchanged.
            // key needs at least one element and seed at least three.
            val keyCopy = key.copyOf()
            val seedCopy = seed.copyOf()
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            // Char arithmetic wraps at 16 bits, so any Int shift just moves seedCopy[2] around
            // modulo 65536.
            seedCopy[2] = (seedCopy[2].code + shift).toChar()
            val result = CharArray(data.size)
            cursor.position = 0
            while (cursor.position < data.size) {
                // Both indices come from looked-up methods that read cursor. They must stay inside
                // seedCopy and keyCopy, or the array accesses below throw.
                val seedIndex = invokeHidden(-616750766, arrayOf<Any?>(cursor)) {
                    MethodLookup.load(
                        362 - (ViewConfiguration.getScrollBarSize() shr 8),
                        View.resolveSize(0, 0) + 6,
                        (48927 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                        1699824844,
                        false,
                        buildName(28, 0, 0),
                        arrayOf<Class<*>>(Any::class.java),
                    )
                } as Int
                val tableIndex = invokeHidden(-2127209001, arrayOf<Any?>(cursor)) {
                    MethodLookup.load(
                        60 - KeyEvent.normalizeMetaState(0),
                        6 - KeyEvent.getDeadChar(0, 0),
                        (TextUtils.indexOf("", '0') + 43250).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java),
                    )
                } as Int
                // The key is cycled with position % 4, so once data reaches four chars, key needs
                // four entries.
                val mixed = keyCopy[cursor.position % 4].code * 32718
                // Passes cursor together with the mixed key value and the current seed char. This
                // is the only call in the step that gets all three.
                invokeHidden(1900689338, arrayOf<Any?>(cursor, mixed, seedCopy[seedIndex].code)) {
                    MethodLookup.load(
                        374 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 58976).toChar(),
                        -819572188,
                        false,
                        buildName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                    )
                }
                // The same 32718 factor is applied to the key char at tableIndex, and the result
                // feeds the method that returns the next seed char.
                val tableMixed = keyCopy[tableIndex].code * 32718
                val next = invokeHidden(622277679, arrayOf<Any?>(tableMixed, seedCopy[seedIndex].code)) {
                    MethodLookup.load(
                        448 - KeyEvent.normalizeMetaState(0),
                        ExpandableListView.getPackedPositionType(0L) + 6,
                        (59491 - Drawable.resolveOpacity(0, 0)).toChar(),
                        -1686416975,
                        false,
                        buildName(2, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                    )
                } as Char
                // Seed and key are updated in place at tableIndex. The state carries forward, so
                // each output char depends on every earlier step.
                seedCopy[tableIndex] = next
                // keyCopy[tableIndex] takes cursor.value after the looked-up calls, and the XOR on
                // the next line reads this new value.
                keyCopy[tableIndex] = cursor.value
                // Each output char is the data char XORed with the updated key char and with the
                // three masked constants, computed as a Long and then cut to Int and Char.
                result[cursor.position] = (
                    data[cursor.position].code.toLong() xor
                        keyCopy[tableIndex].code.toLong() xor
                        (STREAM_KEY xor KEY_MASK) xor
                        (INDEX_KEY.toLong() xor KEY_MASK).toInt().toLong() xor
                        (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                // The position is advanced here rather than by a looked-up call, so the loop runs
                // exactly data.size times.
                cursor.position++
            }
            return String(result)
        }
    }
}
