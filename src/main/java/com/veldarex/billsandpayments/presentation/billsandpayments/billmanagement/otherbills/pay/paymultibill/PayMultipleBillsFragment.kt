/*
 * Shows the pay-multiple-bills screen: it animates its sections in, lets the user pick a debit
 * account with an account chooser, lists the bills in a recycler view and starts payment from the
 * continue button. PayMultipleBillsViewModel drives it through the selected account position, the
 * model LiveData and two event flows. setObservers must run after the adapter is created, because
 * the model observer submits bills to it. Labels not taken from resources come from the
 * companion's decrypt. It runs a 16-round block routine over packed integer pairs and calls helper
 * methods found in MethodCache or resolved by reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymultibill

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.chooser.UBPAccountChooserComponent
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.databinding.FragmentPayMultipleBillsBinding
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.UBLLinearLayoutManager
import decoder.BlockState
import decoder.MethodCache
import java.lang.reflect.Method
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayMultipleBillsFragment : BaseFragmentVBDIBP<FragmentPayMultipleBillsBinding, PayMultipleBillsViewModel>(
    FragmentPayMultipleBillsBinding::inflate
) {

    /**
     * Koin provides this view model lazily, scoped to this fragment.
     */
    override val viewModel: PayMultipleBillsViewModel by viewModel()

    /**
     * This view model is scoped to the host activity, so the bottom navigation selection set here
     * is seen by the activity's other screens.
     */
    internal val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    /**
     * The adapter is assigned in onViewReady before the recycler view and the model observer use
     * it; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PayMultipleBillAdapter

    /**
     * Order matters here: the adapter is built before the recycler view is wired and before
     * setObservers, which submits lists to it.
     */
    override fun onViewReady() {
        hideGenericButton()
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.pay))
        adapter = PayMultipleBillAdapter()
        // Animates in the same six views that buildOutAnimation animates out, but the continue
        // button uses BOTTOM_BUTTON here and CARD on exit.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
            AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.detailsCard, ComponentAnimation.CARD)
        )
        // The chooser writes each picked position back to the view model, and setSelectedValue
        // restores it. While the list is expanded, the group and the continue button are hidden.
        binding.selectAccountLayout.apply {
            UBPAccountChooserComponent(
                binding = this,
                accounts = UserSession.debitableAccountsIncludingCC,
                actionState = { isExpanded, position ->
                    position?.let { viewModel.selectedAccountPosition.value = it }
                    binding.group.visibility(isExpanded.not())
                    binding.componentContinue.root.visibility(isExpanded.not())
                }
            ).setSelectedValue(viewModel.selectedAccountPosition.value)
        }
        binding.recyclerView.apply {
            // Each batch of views that the layout manager hands over is animated in as a stack
            // from the top.
            layoutManager = UBLLinearLayoutManager(requireContext()) {
                buildIn(AnimModel(animType = ComponentAnimation.STACK_FROM_TOP, viewsList = it))
            }
            // The qualified this is needed because inside apply, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@PayMultipleBillsFragment.adapter
        }
        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.pay_now)
            // Payment runs only when the first debitable account has neither of its first two
            // privilege characters equal to '0'. For example, "11" pays, while "10" or "01" opens
            // the inactive-account dialog.
            setSingleClickListener(action = {
                val account = UserSession.debitableAccountsIncludingCC.firstOrNull()
                if (account != null && account.privileges[0] != '0' && account.privileges[1] != '0') {
                    viewModel.payBill()
                } else {
                    // The long-press timeout shifted right by 16 is 0 for any timeout under 65536
                    // ms, so the title length comes to 6.
                    val titleLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 6
                    val decoded = arrayOfNulls<Any>(1)
                    // decrypt stores its result in decoded[0], which is cast to String for the
                    // dialog title.
                    decrypt(titleLength, intArrayOf(), decoded)
                    DialogBox.ok(
                        getString(R.string.selected_account_is_inactive_desc),
                        title = (decoded[0] as String).intern(),
                        buttonText = getString(R.string.done),
                        onClick = {

                        },
                        onDismiss = { }
                    ).show(childFragmentManager)
                }
            })
        }
        setObservers()
    }

    private fun setObservers() {
        // Every model emission refreshes the counter, the net amount label and the bill list
        // together.
        viewModel.model.observe(viewLifecycleOwner) { model ->
            with(binding) {
                with(model) {
                    counter.text = count
                    val formattedSum = sum.formatAmount()
                    // resolveSizeAndState(0, 0, 0) returns 0, so the prefix length is 4 and four
                    // decoded characters are prepended to the formatted sum.
                    val prefixLength = View.resolveSizeAndState(0, 0, 0) + 4
                    val decoded = arrayOfNulls<Any>(1)
                    // One integer pair decodes to one block of four characters, which matches the
                    // four-character prefix.
                    decrypt(prefixLength, intArrayOf(-320610937, 1645046399), decoded)
                    netAmount.text = (decoded[0] as String).intern() + formattedSum
                    adapter.submitList(bills)
                }
            }
        }
        launchWhenStarted {
            viewModel.baseEvents.collect {
                // A new BaseEventCollector is built for every emitted base event.
                BaseEventCollector(this@PayMultipleBillsFragment).emit(it)
            }
        }
        launchWhenStarted {
            // Unlike base events, all review events share one ReviewEventCollector instance for
            // the whole collection.
            viewModel.reviewPayMultipleBillEvents.collect(ReviewEventCollector(this@PayMultipleBillsFragment))
        }
    }

    /**
     * isBackPress decides whether the exit is animated, and onComplete is passed through as the
     * finish callback.
     */
    override fun buildOutAnimation(isBackPress: Boolean, onComplete: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.detailsCard, ComponentAnimation.CARD),
            animate = isBackPress,
            onFinished = onComplete
        )
    }

    override fun onBackPress() {
        // Navigation back happens only from the completion callback of the exit animation.
        buildOutAnimation {
            findNavController().popBackStack()
        }
    }

    companion object {
        /**
         * buildMemberName reads this table as successive differences between output bytes.
         */
        private val memberNameBytes = byteArrayOf()
        /**
         * Each key word is passed through a reflectively resolved Int-to-Int method before decrypt
         * uses it.
         */
        private val cipherKey = intArrayOf()

        // Deciphers [data] block by block and stores the first [length] characters in out[0].
        private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
            // state carries the two 32-bit halves and the block index through every round and
            // every helper call.
            val state = BlockState()
            val block = CharArray(4)
            // Each input Int holds two 16-bit characters, so n integers give room for 2n
            // characters.
            val chars = CharArray(data.size * 2)
            // The first pass over the key is only used for its size.
            val firstPass = IntArray(cipherKey.size)
            for (k in cipherKey.indices) {
                firstPass[k] = try {
                    // The method is looked up by a fixed id and resolved by reflection only when
                    // the lookup returns null.
                    var method = MethodCache.lookup(-642622809)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = MethodCache.resolve(
                            512 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            3 - View.getDefaultSize(0, 0),
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 37198).toChar(),
                            1742618425,
                            false,
                            buildMemberName(b, b1.toShort(), b1.toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipherKey[k]) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException; rethrowing the
                    // cause brings up the exception the invoked method actually threw.
                    throw e.cause ?: e
                }
            }
            val keyLength = firstPass.size
            val key = IntArray(keyLength)
            val secondPass = IntArray(cipherKey.size)
            for (k in cipherKey.indices) {
                secondPass[k] = try {
                    var method = MethodCache.lookup(-642622809)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = MethodCache.resolve(
                            511 - ExpandableListView.getPackedPositionGroup(0L),
                            3 - (ViewConfiguration.getTapTimeout() shr 16),
                            (37198 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                            1742618425,
                            false,
                            buildMemberName(b, b1.toShort(), b1.toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipherKey[k]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the second pass's values reach key; the first pass is discarded here.
            System.arraycopy(secondPass, 0, key, 0, keyLength)
            state.index = 0
            // No line in this loop advances state.index, so it changes only inside the calls that
            // receive state.
            while (state.index < data.size) {
                // Each integer is split into its high and low 16-bit halves, which are then packed
                // back into the left and right 32-bit words.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key is reordered once before the rounds of each block and once after them.
                BlockState.reorderKey(key)
                // In each round, left is mixed with key[round] and scrambled. The reflective
                // helper's result becomes the new right half, and the old right half becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor key[round]
                    val scrambled = BlockState.scramble(state.left)
                    val next = try {
                        var method = MethodCache.lookup(1115630962)
                        if (method == null) {
                            val b: Byte = 0
                            val b1 = b
                            method = MethodCache.resolve(
                                TextUtils.getOffsetBefore("", 0) + 535,
                                3 - TextUtils.getTrimmedLength(""),
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                -65845012,
                                false,
                                buildMemberName(b, b1.toShort(), b1.toShort()),
                                arrayOf(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, scrambled, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // This undoes the final round's swap; key words 16 and 17 then whiten the halves,
                // so key must hold at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor key[16]
                state.left = state.left xor key[17]
                // ushr shifts in zeros, so the high half stays unsigned before it is narrowed to
                // Char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.reorderKey(key)
                // Output goes to positions index*2 through index*2+3, four characters per block.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    var method = MethodCache.lookup(-286704317)
                    if (method == null) {
                        method = MethodCache.resolve(
                            24 - View.getDefaultSize(0, 0),
                            6 - View.combineMeasuredStates(0, 0),
                            (10249 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, so any unused characters of the last
            // block are dropped.
            out[0] = String(chars, 0, length)
        }

        // Builds the member name used for the reflective lookups in decrypt.
        private fun buildMemberName(b: Byte, s: Short, s1: Short): String {
            // Output starts at 101 - b, and each later byte is the previous value minus
            // memberNameBytes[index], with index starting at 4 - 2s. When s1 is 0, as in every
            // call from decrypt, one byte is produced and the table is never read.
            var index = 4 - s * 2
            var value = 101 - b
            val last = s1 * 4
            val bytes = memberNameBytes
            // Holds s1 * 4 + 1 bytes, since pos runs from 0 up to last inclusive.
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    break
                }
                pos++
                value -= bytes[index]
                index++
            }
            // ISO-8859-1 maps each byte directly to one char.
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
