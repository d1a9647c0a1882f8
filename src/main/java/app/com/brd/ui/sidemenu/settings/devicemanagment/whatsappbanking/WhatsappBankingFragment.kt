/*
 * Manages a single on/off setting switch and the confirmation it needs. On view creation the
 * heading, subheading and card animate in, and the switch is seeded from
 * UserSession.isWhatsappAllow. A listener then records each change in the view model: switching on
 * opens a confirmation dialog, and switching off requests an OTP at once. Two view-model flows are
 * collected while the fragment is started, each by its own collector object. The companion holds a
 * block decoding routine whose output becomes the dialog's first argument.
 */
package app.com.brd.ui.sidemenu.settings.devicemanagment.whatsappbanking

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.CompoundButton
import app.com.brd.R
import app.com.brd.databinding.FragmentWhatsappBankingBinding
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.toInt
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.flow.collectLatest
import reflect.BlockState
import reflect.MethodLookup

class WhatsappBankingFragment :
    BaseFragmentWithVm<WhatsappBankingViewModel>(
        R.layout.fragment_whatsapp_banking,
        WhatsappBankingViewModel::class.java
    ) {
    /**
     * The nullable backing field holds the view binding; binding throws if read before
     * onViewCreated assigns it, so every access must happen while the view exists.
     */
    private var _binding: FragmentWhatsappBankingBinding? = null
    val binding get() = _binding!!
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before the apply block, because every later step, including the
        // listener and the callbacks, reads views through it.
        _binding = FragmentWhatsappBankingBinding.bind(view)
        showTitleAndSubtitle(
            getString(R.string.whatsapp_banking_),
            getString(R.string.manage_your_success_to_whatsapp)
        )
        // apply and with both use binding as the receiver, so clRoot and switchInstant resolve to
        // binding members either way.
        binding.apply {
            with(binding) {
                val animModelList = arrayOf(
                    AnimModel(getHeading(), ComponentAnimation.HEADING),
                    AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                    AnimModel(clRoot, ComponentAnimation.CARD)
                )
                buildIn(animModelList)
                // The switch is seeded before the listener is attached, so restoring the stored
                // state fires no change event; 1 means checked and any other value means
                // unchecked.
                switchInstant.isChecked = UserSession.isWhatsappAllow == 1
                // The new state is written to the view model as 1 or 0 before any dialog appears.
                // The listener is kept in a field so the dialog callbacks can detach and reattach
                // the same instance.
                checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                    getViewModel.isWhatsAppEnable = isChecked.toInt()
                    if (isChecked) {
                        // decoded is a one-slot out parameter; decodeString writes its result into
                        // index 0, which is then cast to String and interned.
                        val decoded = arrayOfNulls<Any>(1)
                        decodeString(6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), intArrayOf(), decoded)
                        // A positive answer requests an OTP. A negative answer or a dismissal
                        // detaches the listener, unchecks the switch and reattaches it, so the
                        // reset does not run the listener again and open a second dialog.
                        DialogBox.okCancel(
                            (decoded[0] as String).intern(),
                            title = getString(R.string.alert_),
                            message = getString(R.string.enabling_this_option_will_allow_you_to_access_whatsapp_banking),
                            positiveText = getString(R.string.yes),
                            negativeText = getString(R.string.no),
                            onPositiveClick = {
                                getViewModel.generateOTPForAddition()
                            },
                            onNegativeClick = {
                                switchInstant.setOnCheckedChangeListener(null)
                                switchInstant.isChecked = false
                                switchInstant.setOnCheckedChangeListener(checkedChangeListener)
                            },
                            onDismiss = {
                                switchInstant.setOnCheckedChangeListener(null)
                                switchInstant.isChecked = false
                                switchInstant.setOnCheckedChangeListener(checkedChangeListener)
                            }
                        ).show(childFragmentManager)
                    } else {
                        // Switching off needs no confirmation; isWhatsAppEnable has already been
                        // set to 0 above.
                        getViewModel.generateOTPForAddition()
                    }
                }
                // The listener is attached only after the initial isChecked assignment.
                switchInstant.setOnCheckedChangeListener(checkedChangeListener)
                addObservers()
            }
        }
        // A back press plays the exit animation with an empty follow-up action.
        registerBackPress {
            buildOutAnimation { }
        }
    }

    private fun addObservers() {
        // Each flow gets its own launch, so a suspended collector on one flow cannot hold up the
        // other. collectLatest cancels an unfinished handler when a newer event arrives.
        launchWhenStarted {
            getViewModel.baseEvents.collectLatest(baseEventCollector())
        }
        launchWhenStarted {
            getViewModel.whatsApbBankingEvent.collectLatest(whatsAppEventCollector())
        }
    }
    /**
     * Assigned in onViewCreated before the dialog callbacks can read it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkedChangeListener: CompoundButton.OnCheckedChangeListener

    /**
     * Each call creates a new collector that wraps this fragment and returns a bound reference to
     * its invoke.
     */
    private fun baseEventCollector() = AddObserversCollector(this)::invoke

    private fun whatsAppEventCollector() = WhatsappBankingAddObservers(this)::onEvent

    /**
     * This uses the same three views as the entry animation in onViewCreated, so the screen exits
     * as it entered; buildOut receives action and the direction flag.
     */
    override fun buildOutAnimation(isForwardEnabled: Boolean, action: () -> Unit) {
        val animModelList = arrayOf(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(binding.clRoot, ComponentAnimation.CARD)
        )
        buildOut(animModelList, isForwardEnabled, action)
    }

    companion object {
        /**
         * Supplies both the byte at index 2, used as the buildName seed, and the step values
         * buildName consumes.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Each entry passes through a reflective single-int method before use; the results set
         * both the key length and the key contents.
         */
        private var keySchedule: IntArray? = intArrayOf()

        // Rethrows the underlying cause of a failed reflective call
        private inline fun <T> rethrowingCause(block: () -> T): T =
            try {
                // Method.invoke wraps thrown exceptions, usually in InvocationTargetException.
                // Rethrowing the cause surfaces the original exception, and e itself is rethrown
                // when there is no cause.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes an encoded string constant of the given length into out[0]
        private fun decodeString(length: Int, data: IntArray, out: Array<Any?>) {
            // state carries index, left and right across the loop and is passed to the reflective
            // calls, which read and change it.
            val state = BlockState()
            val block = CharArray(4)
            // Each input int yields two 16-bit chars, so the result holds twice as many chars as
            // data has ints.
            val result = CharArray(data.size * 2)
            var schedule = keySchedule
            // cachedMethod is tried first, so loadMethod runs only when the cache has no entry for
            // that id.
            if (schedule != null) {
                val resolved = IntArray(schedule.size)
                for (index in schedule.indices) {
                    val value = schedule[index]
                    resolved[index] = rethrowingCause {
                        var method = MethodLookup.cachedMethod(-642622809)
                        if (method == null) {
                            val first = 510 - KeyEvent.getModifierMetaStateMask().toByte()
                            val second = 3 - Color.alpha(0)
                            val third = (37199 - SystemClock.elapsedRealtimeNanos().sign).toChar()
                            val nameByte = nameBytes[2]
                            method = MethodLookup.loadMethod(
                                first, second, third, 1742618425, false,
                                buildName(nameByte.toShort(), nameByte, nameByte.toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, value) as Int
                    }
                }
                schedule = resolved
            }
            // This first resolved pass only fixes the key length; the values copied into key come
            // from the second pass below.
            val scheduleLength = schedule!!.size
            val key = IntArray(scheduleLength)
            var copy = keySchedule
            if (copy != null) {
                val resolved = IntArray(copy.size)
                for (index in copy.indices) {
                    val value = copy[index]
                    resolved[index] = rethrowingCause {
                        var method = MethodLookup.cachedMethod(-642622809)
                        if (method == null) {
                            val first = 511 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val second = 3 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val third = (View.resolveSizeAndState(0, 0, 0) + 37198).toChar()
                            val nameByte = nameBytes[2]
                            method = MethodLookup.loadMethod(
                                first, second, third, 1742618425, false,
                                buildName(nameByte.toShort(), nameByte, nameByte.toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, value) as Int
                    }
                }
                copy = resolved
            }
            // Copies exactly scheduleLength values, so both passes must yield arrays of the same
            // length.
            System.arraycopy(copy, 0, key, 0, scheduleLength)
            state.index = 0
            // Each iteration consumes two ints as one 64-bit block. For example, data[i] =
            // 0x00410042 gives block[0] = 0x41 and block[1] = 0x42, which recombine into left =
            // 0x00410042.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key is permuted before and after every block, so the round keys depend on
                // the block's position. Rounds use key[0..15] and the final step uses key[16] and
                // key[17], so key needs at least 18 entries.
                BlockState.permute(key)
                // In each round, left is xored with the round key and passed through feistel. A
                // four-argument reflective call combines that with state to produce the new right
                // half, and the old right half becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor key[round]
                    val mixed = BlockState.feistel(state.left)
                    val next = rethrowingCause {
                        var method = MethodLookup.cachedMethod(1115630962)
                        if (method == null) {
                            val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 535
                            val second = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3
                            val third = (1 - Process.getElapsedCpuTime().sign).toChar()
                            val nameByte = nameBytes[2]
                            method = MethodLookup.loadMethod(
                                first, second, third, -65845012, false,
                                buildName(nameByte.toShort(), nameByte, (nameByte + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                }
                // Swapping the halves back after the last round precedes the final xor with
                // key[16] and key[17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor key[16]
                state.left = state.left xor key[17]
                // ushr zero-fills the high bits, and toChar keeps only the low 16 bits of each
                // half.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.permute(key)
                // The block at index i fills chars 2i to 2i+3; for example, index 2 fills
                // positions 4 to 7.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                // Advances state.index to the next block
                rethrowingCause {
                    // No other code in the loop changes state.index, so the loop only moves
                    // forward through this call.
                    var method = MethodLookup.cachedMethod(-286704317)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            24 - View.combineMeasuredStates(0, 0), Color.blue(0) + 6,
                            (KeyEvent.getDeadChar(0, 0) + 10249).toChar(), 1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // Only the first length chars become the string; any chars beyond that are dropped.
            out[0] = String(result, 0, length)
        }

        // Builds a lookup name from the encoded name bytes
        private fun buildName(first: Short, count: Byte, seed: Int): String {
            val source = nameBytes
            // The output has last + 1 bytes. The first byte is seed + 100, and each following byte
            // subtracts the next source byte from the previous value. For example, a seed of 0
            // with steps 3 and 5 gives 100, 97 and 92. Reading starts at 4 - first * 4.
            val last = count * 2
            var position = 4 - first * 4
            var value = seed + 100
            val bytes = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                val next = position + 1
                value = -position + value
                position = next
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Masking with 0xff maps negative bytes to chars 128 to 255 rather than
                    // sign-extending them.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val delta = source[position]
                position++
                index = next
                value = -delta + value
            }
        }
    }
}
