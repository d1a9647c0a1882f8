/*
 * Runs the staff-loan pay screen. On view ready it sets up the shared top header and bottom
 * navigation, builds the layout, then starts collecting view-model flows. The account chooser
 * writes the chosen position into the view model, and Continue hands control to the view model.
 * The view model answers with an event, which the fragment handles by playing its exit animation
 * and then navigating to the review screen with the event's model. The screen title is built at
 * runtime by a companion routine that maps characters through reflectively resolved static
 * methods, then rotates, reverses and shifts them.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.pay

import com.veldarex.shared.extensions.navigateBack
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import cipher.CipherCursor
import cipher.MethodResolver
import com.veldarex.billsandpayments.databinding.FragmentStaffLoanPayBinding
import com.veldarex.shared.animation.toBottomButtonAnim
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.animation.toSubHeadingAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Method

class StaffLoanPayFragment :
    BaseFragmentVBDIBP<FragmentStaffLoanPayBinding, StaffLoanPayViewModel>(FragmentStaffLoanPayBinding::inflate) {

    override val viewModel: StaffLoanPayViewModel by viewModel()

    /**
     * Scoped to the activity, so the bottom-menu selection set here is the one the hosting
     * activity sees.
     */
    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    /**
     * The shell is configured before the layout is built, and observers start only once the views
     * they drive exist.
     */
    override fun onViewReady() {
        showTopHeader(true)
        showBottomNav()
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)

        setupLayout()
        allObservers()
    }

    private fun setupLayout() {
        binding.run {
            // decodeString returns nothing and writes its result into slot 0, so a one-element
            // array serves as the out parameter.
            val title = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), false, title)
            showTitleSubtitle((title[0] as String).intern())

            componentContinue.btnContinue.setSingleClickListener {
                viewModel.onContinueClicked()
            }

            // A null position leaves the stored selection unchanged, while isNoSelection alone
            // decides whether the group below the chooser is shown.
            AccountChooserComponent(
                binding = selectAccountLayout,
                actionState = { isNoSelection, position ->
                    position?.let {
                        viewModel.selectedAccountPosition.value = it
                    }
                    binding.group.visibility(!isNoSelection)
                },
            ).apply {
                // Restores the position kept in the view model, so a recreated view shows the
                // earlier choice.
                setSelectedValue(viewModel.selectedAccountPosition.value)
            }

            // The same views and order are passed to buildOut in buildOutAnimation, so entry and
            // exit mirror each other.
            buildIn(
                heading.toHeadingAnim,
                // Pay From
                payFrom.root.toSubHeadingAnim,
                payTo.root.toSubHeadingAnim,
                selectAccountLayout.root.toCardAnim,
                includePayToDetails.root.toCardAnim,
                // Button
                componentContinue.btnContinue.toBottomButtonAnim,
            )
        }
    }

    private fun allObservers() {
        repeatWhenStarted {
            viewModel.payModel.collectLatest { }
        }

        repeatWhenStarted {
            // Navigation waits for the exit animation and runs from its onFinished callback, so
            // views are not torn down mid-animation.
            viewModel.events.collectLatest { event ->
                when (event) {
                    is StaffLoanPayViewModel.Events.NavigateToReviewStaffLoanScreen -> buildOutAnimation(true) {
                        findNavController().navigate(
                            StaffLoanPayFragmentDirections.actionStaffLoanPayFragmentToStaffLoanReviewPaymentFragment(event.model)
                        )
                    }
                }
            }
        }
    }

    /**
     * Differs from the entry set only for the Continue button, which leaves with the card
     * animation instead of the bottom-button one.
     */
    override fun buildOutAnimation(onLoadingState: Boolean, nextActionCallback: () -> Unit) {
        binding.run {
            buildOut(
                heading.toHeadingAnim,
                // Pay From
                payFrom.root.toSubHeadingAnim,
                payTo.root.toSubHeadingAnim,
                selectAccountLayout.root.toCardAnim,
                includePayToDetails.root.toCardAnim,
                // Button
                componentContinue.btnContinue.toCardAnim,

                animate = onLoadingState,
                onFinished = nextActionCallback,
            )
        }
    }

    /**
     * Uses the base class's default loading state and navigates back only after the exit animation
     * finishes.
     */
    override fun onBackPress() {
        buildOutAnimation { navigateBack() }
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private val cipherChars = charArrayOf()

        // Looks up a cipher method by id (resolving it on first use) and calls it, unwrapping reflection failures.
        private fun invokeCipher(id: Int, vararg args: Any?, resolve: () -> Any?): Any? =
            try {
                // A cached method is reused, and resolve runs only when the cache has none for
                // this id; the null receiver means a static method is called.
                val method = MethodResolver.cachedMethod(id) ?: resolve()
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions from the called method, so the cause is rethrown to
                // give callers the original exception, and a throwable without a cause is rethrown
                // as is.
                throw e.cause ?: e
            }

        // Decodes an entry of the obfuscated string table into out[0].
        private fun decodeString(key: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // The key supplies four values in a fixed order: the start index in the table, the
            // output length, a per-character shift and a rotation amount.
            val cursor = CipherCursor()
            val start = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]

            // Every table character is mapped through a one-argument method before slicing, so the
            // whole table is converted on each call.
            val source = CharArray(cipherChars.size)
            for (index in cipherChars.indices) {
                source[index] = invokeCipher(848394456, cipherChars[index].code) {
                    MethodResolver.resolveMethod(
                        78 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (10756 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                        -1929568954,
                        false,
                        decodeMethodName(0, 2, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                } as Char
            }

            var chars = CharArray(length)
            // Only the slice from start to start + length is processed further.
            System.arraycopy(source, start, chars, 0, length)

            // Without a mask the slice skips this step; with one, each mask byte of 1 selects the
            // first two-argument method and any other value selects the second.
            if (mask != null) {
                val masked = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    masked[position] = if (mask[position] == 1.toByte()) {
                        invokeCipher(-712647920, chars[position].code, previous.code) {
                            MethodResolver.resolveMethod(
                                (Process.myPid() shr 22) + 484,
                                6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 33512).toChar(),
                                1810480782,
                                false,
                                decodeMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        } as Char
                    } else {
                        invokeCipher(2099920266, chars[position].code, previous.code) {
                            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val maxVolume = AudioTrack.getMaxVolume()
                            MethodResolver.resolveMethod(
                                (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 71,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5,
                                (18001 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        } as Char
                    }
                    previous = masked[position]
                    // Moves the cursor to the next position
                    invokeCipher(541561906, cursor, cursor) {
                        MethodResolver.resolveMethod(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 460,
                            TextUtils.getOffsetBefore("", 0) + 6,
                            (54378 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            -1641287252,
                            false,
                            decodeMethodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                chars = masked
            }

            // Rotates left by rotation places: for length 5 and rotation 2, split is 3, so "abcde"
            // becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // Reversal happens after rotation, and the order matters because the two do not
            // commute in general.
            if (reverse) {
                val reversed = CharArray(length)
                for (index in 0 until length) {
                    reversed[index] = chars[length - index - 1]
                }
                chars = reversed
            }

            // Lowers each character code by shift, so a shift of 3 turns 'd' into 'a'.
            if (shift > 0) {
                for (index in 0 until length) {
                    chars[index] = chars[index] - shift
                }
            }

            out[0] = String(chars)
        }

        // Builds a method name from the name byte table; each byte becomes one character.
        private fun decodeMethodName(count: Int, base: Int, offset: Int): String {
            // The first character code is base * 2 + 102, and each later code is the previous one
            // plus the next nameBytes entry, starting at index offset * 4 + 4.
            var value = base * 2 + 102
            // The name has count * 3 + 1 characters, so count 0 returns after the first character
            // without reading nameBytes.
            val last = count * 3
            var position = offset * 4 + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                // Storing into a byte wraps the running sum into the range -128 to 127.
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to a character code from 0 to 255, so
                    // negative bytes do not become large char values.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += nameBytes[position]
                position++
                index++
            }
        }
    }
}
