/*
 * Shows the review step of a mobile bundle payment. It marks the payments tab, sets the title and
 * hides the bottom nav. It then either shows a blocking dialog when the first session account
 * lacks required privilege flags, or attaches an account chooser whose choice is stored in the
 * view model. Two observers render the bundle payment and pass review events to
 * ReviewPayBillEventHandler. Back press runs the exit animation before navigating to the payee
 * screen with the current payment. A companion routine decodes int blocks into the strings used as
 * the dialog title and the navigation bundle key.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentReviewBundlePaymentBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import protection.BlockCipherState
import protection.ReflectionCache

class ReviewMobileBundleFragment :
    BaseFragmentVBDIBP<FragmentReviewBundlePaymentBinding, ReviewMobileBundleVM>(FragmentReviewBundlePaymentBinding::inflate) {
    /**
     * Activity-scoped, so the bottom nav selection set here is shared with the host activity and
     * its other fragments.
     */
    val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override val viewModel: ReviewMobileBundleVM by viewModel()

    /**
     * Account setup runs before the observers are attached; the entry animation is given an empty
     * completion.
     */
    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.review_payment))
        hideBottomNav()
        initAccountSelectionFlow()
        addObservers()
        buildInAnimation {
        }

    }

    private fun initAccountSelectionFlow() {
        binding.reviewPaymentPostpaidLayout.apply {
            gradientView.setBackgroundResource(R.drawable.gradient_rec_bubblegum_peach)
            type.setImageResource(R.drawable.menu_mobile_bundles)
        }
        // The tap only notifies the view model; the screen reacts to what follows through the
        // reviewPayBillEvents observer.
        binding.componentContinueBtn.btnContinue.setSingleClickListener {
            viewModel.onProceedToPayClicked()
        }
        // Only the first session account is checked; an empty account list counts the same as a
        // blocked account.
        val accountInfo = UserSession.accounts.firstOrNull()
        // The chooser appears only when neither of the first two privilege characters is '0'; for
        // example privileges starting "10" make the second check true and show the dialog instead.
        if (accountInfo == null || accountInfo.privileges[0] == '0' || accountInfo.privileges[1] == '0') {
            val description = getString(R.string.selected_account_is_inactive_desc)
            val buttonText = getString(R.string.done)
            val out = arrayOfNulls<Any>(1)
            // The decoded string lands in out[0] and becomes the dialog title below.
            decryptString((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6, intArrayOf(), out)
            // Choosing Done sends the user back to the dashboard container; dismissing the dialog
            // does nothing.
            DialogBox.ok(
                description,
                (out[0] as String).intern(),
                buttonText = buttonText,
                onClick = {
                    navigate(R.id.dashboardFragmentContainer)
                },
                onDismiss = {

                })
                .show(childFragmentManager)
        } else {
            binding.selectAccountLayout.apply {
                // A non-null position from the chooser is written to the view model, and the
                // selection group hides once the choice is accepted.
                AccountChooserComponent(this) { isAccepted, position ->
                    position?.let {
                        viewModel.selectedAccountPosition.value = it
                    }
                    // setSelectedValue then preselects the position already held by the view
                    // model, so a recreated view keeps the earlier choice.
                    binding.groupAccountSelection.visibility(!isAccepted)
                }.setSelectedValue(viewModel.selectedAccountPosition.value)
            }
        }
    }

    private fun addObservers() {
        launchWhenStarted {
            // collectLatest cancels an unfinished bind when a newer payment value arrives.
            viewModel.bundlePayment.collectLatest {
                bindReviewFields(it)
            }
        }


        launchWhenStarted {
            viewModel.reviewPayBillEvents.collectLatest {
                // A fresh handler is built for every event, tied to this fragment.
                ReviewPayBillEventHandler(this@ReviewMobileBundleFragment).handle(it)
            }
        }

    }

    /**
     * buildIn receives these six elements; the continue button uses the BOTTOM_BUTTON style here.
     */
    private fun buildInAnimation(completion: () -> Unit) {
        val elementsList = arrayListOf<AnimModel>()
        elementsList.add(AnimModel(heading, ComponentAnimation.HEADING))
        elementsList.add(
            AnimModel(
                binding.reviewPaymentPostpaidLayout.root,
                ComponentAnimation.CARD
            )
        )
        elementsList.add(
            AnimModel(
                binding.componentContinueBtn.root,
                ComponentAnimation.BOTTOM_BUTTON
            )
        )
        elementsList.add(AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD))
        elementsList.add(AnimModel(binding.payTo.root, ComponentAnimation.CARD))
        elementsList.add(AnimModel(binding.payFrom.root, ComponentAnimation.CARD))
        buildIn(elementsList, completion)
    }

    /**
     * Unlike build-in, the continue button animates out as a CARD, and genericButton joins only
     * while canSchedule is true.
     */
    override fun buildOutAnimation(immediately: Boolean, completion: () -> Unit) {
        val elementsList = arrayListOf<AnimModel>()
        elementsList.add(AnimModel(heading, ComponentAnimation.HEADING))
        elementsList.add(
            AnimModel(
                binding.reviewPaymentPostpaidLayout.root,
                ComponentAnimation.CARD
            )
        )
        elementsList.add(
            AnimModel(
                binding.componentContinueBtn.root,
                ComponentAnimation.CARD
            )
        )
        elementsList.add(AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD))
        elementsList.add(AnimModel(binding.payTo.root, ComponentAnimation.CARD))
        elementsList.add(AnimModel(binding.payFrom.root, ComponentAnimation.CARD))
        if (viewModel.canSchedule.value) {
            elementsList.add(AnimModel(genericButton, ComponentAnimation.GEN_BUTTON))
        }
        buildOut(elementsList, immediately, completion)
    }

    override fun onBackPress() {
        // Navigation sits in the completion, so the screen changes only after the exit animation
        // ends.
        buildOutAnimation(false) {
            val out = arrayOfNulls<Any>(1)
            // The decoded string is the bundle key under which the current payment is returned to
            // the payee screen.
            decryptString(14 - (ViewConfiguration.getPressedStateDuration() shr 16), intArrayOf(), out)
            navigate(
                R.id.addBundlePayeeFragment,
                bundle = bundleOf((out[0] as String).intern() to viewModel.bundlePayment.value)
            )
        }
    }

    companion object {
        /**
         * nameBytes feeds buildName and cipherKey feeds both key passes in decryptString.
         */
        private val nameBytes = byteArrayOf()
        private val cipherKey = intArrayOf()

        // Decodes the encoded blocks in data into out[0], using reflectively resolved helper methods.
        private fun decryptString(resultLength: Int, data: IntArray, out: Array<Any?>) {
            // Each pair of ints in data is one 64-bit block, split into 32-bit halves and run
            // through 16 keyed rounds plus a final key mix, giving four output chars per block.
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            var key = cipherKey
            val firstPass = IntArray(key.size)
            // Every key entry goes through a static Int-to-Int method resolved by reflection and
            // cached under an id, so the lookup happens at most once while the cache holds it.
            for (index in key.indices) {
                val value = try {
                    var method: Any? = ReflectionCache.getCachedMethod(-642622809)
                    if (method == null) {
                        method = ReflectionCache.resolveMethod(
                            AndroidCharacter.getMirror('0').code + 463,
                            3 - Drawable.resolveOpacity(0, 0),
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 37198).toChar(),
                            1742618425,
                            false,
                            buildName(0, 0, 1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, key[index]) as Int
                } catch (e: Throwable) {
                    // Invoke wraps errors thrown by the target, so the underlying cause is
                    // rethrown in place of the wrapper.
                    throw e.cause ?: e
                }
                firstPass[index] = value
            }
            // The first pass sets keyLength, which decides how many entries are copied into
            // roundKeys.
            key = firstPass
            val keyLength = key.size
            val roundKeys = IntArray(keyLength)
            var secondKey = cipherKey
            val secondPass = IntArray(secondKey.size)
            // The same cached method is applied to cipherKey again; these second-pass values are
            // the ones copied into roundKeys.
            for (index in secondKey.indices) {
                val value = try {
                    var method: Any? = ReflectionCache.getCachedMethod(-642622809)
                    if (method == null) {
                        method = ReflectionCache.resolveMethod(
                            511 - TextUtils.getOffsetBefore("", 0),
                            AndroidCharacter.getMirror('0').code - 45,
                            (37198 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            1742618425,
                            false,
                            buildName(0, 0, 1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, secondKey[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                secondPass[index] = value
            }
            secondKey = secondPass
            System.arraycopy(secondKey, 0, roundKeys, 0, keyLength)
            state.index = 0
            // Each iteration reads data[state.index] and data[state.index + 1], so data must hold
            // an even number of ints.
            while (state.index < data.size) {
                // Each int splits into its high and low 16 bits; for data = 0x00010002, block[0]
                // is 1, block[1] is 2 and left becomes 0x10002.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // roundKeys are transformed before and after every block, so the keys used depend
                // on the block's position.
                BlockCipherState.transformKey(roundKeys)
                // A round XORs left with its round key, mixes it with roundFunction, and lets the
                // reflective method produce the new right half while the old right becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val value = try {
                        var method: Any? = ReflectionCache.getCachedMethod(1115630962)
                        if (method == null) {
                            method = ReflectionCache.resolveMethod(
                                (android.os.Process.myPid() shr 22) + 535,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3,
                                View.combineMeasuredStates(0, 0).toChar(),
                                -65845012,
                                false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>?>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // The swap cancels the exchange made by the last round, and the XORs read
                // roundKeys[16] and [17], so roundKeys needs at least 18 entries.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps the high half free of sign bits before it becomes a char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.transformKey(roundKeys)
                // The four chars of block i fill chars[i*2] to chars[i*2 + 3], matching two chars
                // per input int.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // The resolved method advances state.index
                try {
                    var method: Any? = ReflectionCache.getCachedMethod(-286704317)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = ReflectionCache.resolveMethod(
                            24 - TextUtils.getOffsetAfter("", 0),
                            7 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            (10250 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first resultLength chars form the result; resultLength must not exceed
            // chars.size.
            out[0] = String(chars, 0, resultLength)
        }

        // Builds a reflective method name from nameBytes.
        private fun buildName(start: Short, count: Short, base: Short): String {
            // The first output byte is 101 minus base; each later byte adds the next nameBytes
            // entry to the running value, starting at offset start * 3 + 4.
            var position = start * 3 + 4
            val source = nameBytes
            // The result holds count * 3 + 1 bytes; with count 0 it returns after one byte without
            // reading nameBytes.
            val lastIndex = count * 3
            var current = 101 - base
            val result = ByteArray(lastIndex + 1)
            var index = 0
            while (true) {
                result[index] = current.toByte()
                if (index == lastIndex) {
                    // This String constructor sets each char's high byte to zero, so every byte
                    // maps to one char.
                    return java.lang.String(result, 0).toString()
                }
                index++
                val step = source[position]
                position++
                current += step
            }
        }
    }
}
