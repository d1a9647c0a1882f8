/*
 * Drives the branch-selection step of an account-opening flow. It sets up the header, the progress
 * bar and the buttons, plays an entry animation, and then subscribes to view-model flows whose
 * values go to helper classes. Each navigation in this class runs inside buildOutAnimation, so the
 * screen's views animate out before the nav controller moves on. Back handling depends on
 * SmartAccountSession: a resumed flow jumps to one of three earlier screens, while a fresh flow
 * either pops the stack or swaps the city and branch pickers back to the nearby-branch card. The
 * companion object turns encoded int and char arrays into strings at runtime, using round
 * functions whose methods are fetched or defined through MethodCache.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.SAListOfBranchesModel
import app.com.brd.databinding.FragmentSaSelectBranchBinding
import app.com.brd.ui.components.chooser.SADoubleItemChooserComponent
import app.com.brd.ui.components.chooser.SASingleItemChooserComponent
import app.com.brd.ui.smartaccount.components.HeaderComponent
import app.com.brd.ui.smartaccount.components.ProgressComponent
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.AnimUtils
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility
import decoder.BlockState
import decoder.MethodCache
import decoder.PairState
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Method
import kotlin.collections.arrayListOf
import kotlin.text.toIntOrNull

/**
 * The base class inflates the view binding and supplies the Koin view model; onViewReady is where
 * setup runs once the binding exists.
 */
class SASelectBranchFragment :
    BaseFragmentVBDIBP<FragmentSaSelectBranchBinding, SASelectBranchViewModel>(FragmentSaSelectBranchBinding::inflate) {

    /**
     * Hardware back goes through the same onBack as the header arrow, so both choose the
     * destination the same way.
     */
    override fun onBackPress() {
        onBack()
    }

    var cityChooser: SASingleItemChooserComponent? = null
    var branchChooser: SADoubleItemChooserComponent? = null

    override val viewModel: SASelectBranchViewModel by viewModel()

    private var progressComponent: ProgressComponent? = null

    override fun onViewReady() {
        binding.componentTopHeader.apply {
            // Inside apply, the bare progressComponent argument resolves to the header binding's
            // included progress view, while the assignment target is this fragment's field, hence
            // the qualified this. The two numeric arguments are decoded strings parsed with toInt,
            // which throws NumberFormatException if the text is not an integer.
            this@SASelectBranchFragment.progressComponent = ProgressComponent(
                progressComponent,
                getString(R.string.additional_details),
                decodeBlocks(1, intArrayOf(-1590768550, -492235365)).intern().toInt(),
                decodeBlocks(2, intArrayOf(-540515852, 985914070)).intern().toInt()
            )
            // The safe call cannot skip here, because the field was assigned on the line above.
            this@SASelectBranchFragment.progressComponent?.show()
        }

        HeaderComponent(
            binding.header,
            getString(R.string.title_select_branch),
            getString(R.string.desc_select_branch)
        )

        binding.apply {
            componentContinue.btnContinue.text = getString(R.string.next)
            componentTopHeader.arrowBack.setSingleClickListener {
                onBack()
            }
            root.setKeyboardHideOnClickListener(true)
            componentSelectCity.selectionValue.text = getString(R.string.select_city)
            cardChange.setSingleClickListener {
                changeToSelection()
            }
            // Continue does not navigate by itself; the view model decides what happens, and its
            // answer comes back through the channel flow.
            componentContinue.btnContinue.setSingleClickListener {
                viewModel.onContinueClick()
            }
        }

        // addObservers is passed as the completion block of buildIn, so flow values reach the
        // views only after the entry animation has been started.
        buildIn(buildAnim()) {
            addObservers()
        }
    }

    private fun changeToSelection() {
        buildOutAnimation(true) {
            findNavController().navigate(SASelectBranchFragmentDirections.actionSaSelectBranchFragmentToSaManualBranchSelectionFragment())
        }
    }


    /**
     * Each flow gets its own launchWhenStarted coroutine, so a suspended collector cannot hold up
     * the others. collectLatest cancels work for an older value when a newer one arrives, while
     * baseEvents uses plain collect so that every event is handled.
     */
    private fun addObservers() {

        launchWhenStarted {
            viewModel.cities.collectLatest {

            }
        }
        launchWhenStarted {
            viewModel.selectedBranchItemPosition.collectLatest {
                BranchSelectionUpdater(this@SASelectBranchFragment).update(it)
            }
        }
        launchWhenStarted {
            viewModel.branches.collectLatest {
                BranchListCollector(this@SASelectBranchFragment).onBranches(it)
            }
        }
        launchWhenStarted {
            // AddObserversLambda is cast to the suspend function type that collectLatest expects.
            // The cast is unchecked, hence the suppression.
            @Suppress("UNCHECKED_CAST")
            viewModel.selectedBranch.collectLatest(
                AddObserversLambda(this@SASelectBranchFragment, null) as suspend (SAListOfBranchesModel.SABranch?) -> Unit
            )
        }
        launchWhenStarted {
            viewModel.channel.collectLatest {
                SelectBranchEventHandler(this@SASelectBranchFragment).handle(it)
            }
        }

        launchWhenStarted {
            viewModel.baseEvents.collect(ErrorMessageCollector(this@SASelectBranchFragment))
        }
    }

    /**
     * Public, so helper classes that receive this fragment can start the exit animation and move
     * on to debit-card selection.
     */
    fun openCardSelectionFragment() {
        buildOutAnimation(true) {
            findNavController().navigate(SASelectBranchFragmentDirections.actionSaSelectBranchFragmentToSaSelectDebitCardFragment())
        }
    }

    /**
     * Chooses the back destination. A resumed session goes to one of three earlier screens;
     * otherwise the result depends on viewModel.isNearByBranch.
     */
    private fun onBack() {
        if (SmartAccountSession.isResumeFlow()) {
            val availRaastService = SmartAccountSession.availRaastService
            availRaastService.equals(decodePairs(4, charArrayOf()).intern(), ignoreCase = true)
            val paymentService = SmartAccountSession.paymentService
            val reasonId = SmartAccountSession.reasonId
            decodePairs(35, charArrayOf())
            decodeBlocks(17, intArrayOf())
            decodePairs(11, charArrayOf())
            decodeBlocks(19, intArrayOf())
            // reasonId is checked before paymentService. With reasonId "3" and paymentService "5",
            // the reason screen opens. With reasonId "0" or "abc" (toIntOrNull gives null, so 0 is
            // used), the paymentService check decides instead. If both fail, the banking reference
            // screen opens.
            if (reasonId.isNotEmpty() && (reasonId.toIntOrNull() ?: 0) > 0) {
                // go to reasonFragment
                buildOutAnimation(true) {
                    findNavController().navigate(SASelectBranchFragmentDirections.actionSaSelectBranchFragmentToSABusinessDetailSelectReasonFragment())
                }
            } else if (paymentService.isNotEmpty() && (paymentService.toIntOrNull() ?: 0) > 0) {
                buildOutAnimation(true) {
                    findNavController().navigate(SASelectBranchFragmentDirections.actionSaSelectBranchFragmentToSABusinessDetailFragment())
                }
            } else {
                buildOutAnimation(true) {
                    findNavController().navigate(SASelectBranchFragmentDirections.actionSaSelectBranchFragmentToSaBankingReferenceFragment())
                }
            }

        } else {
            // When isNearByBranch is true, back leaves this screen. Otherwise the picker cards are
            // showing, so back restores the nearby-branch card instead of navigating.
            if (viewModel.isNearByBranch) {
                buildOutAnimation {
                    navigateBack()
                }
            } else
                binding.apply {
                    // Only the city and branch cards animate out here. The completion block shows
                    // the nearby card again, re-enables Continue, restores the subtitle and sets
                    // the flag, so the next back press pops the screen.
                    buildOut(
                        animModels = arrayListOf(
                            AnimModel(
                                componentSelectCity.root,
                                ComponentAnimation.CARD
                            ),
                            AnimModel(
                                componentSelectBranch.root,
                                ComponentAnimation.CARD
                            )
                        )
                    ) {
                        cardSelectABranch.visibility(true)
                        componentContinue.btnContinue.enable(true)
                        header.tvSubHeading.text = getString(R.string.desc_select_branch)
                        viewModel.isNearByBranch = true
                    }
                }
        }
    }

    override fun onKeyboardOpen() {
        super.onKeyboardOpen()
        // Shifts the content container by the _66sdp dimension through AnimUtils while the
        // keyboard is visible.
        with(AnimUtils) { binding.content.animateContent(true, R.dimen._66sdp) }
    }

    override fun onKeyboardClose() {
        super.onKeyboardClose()
        with(AnimUtils) { binding.content.animateContent(true, R.dimen._66sdp) }
    }

    /**
     * Exits use the same model list as the entry animation, so every animated view is included.
     * The animate flag and callback are passed straight to buildOut.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            animModels = buildAnim(),
            animate = animate,
            onFinished = onEnd
        )
    }

    /**
     * Builds a new list on every call and reads binding when called, so it must run only while the
     * view binding exists. The progress bar root reuses the BACK_ARROW animation type.
     */
    private fun buildAnim() = arrayListOf(
        AnimModel(
            binding.header.tvHeading,
            ComponentAnimation.HEADING
        ),

        AnimModel(
            binding.header.tvSubHeading,
            ComponentAnimation.SUB_HEADING
        ),

        AnimModel(
            view = binding.componentContinue.root,
            animType = ComponentAnimation.BOTTOM_BUTTON_DISABLED
        ),

        AnimModel(
            binding.cardSelectABranch,
            ComponentAnimation.CARD
        ),
        AnimModel(
            binding.componentSelectCity.root,
            ComponentAnimation.CARD
        ),
        AnimModel(
            binding.componentSelectBranch.root,
            ComponentAnimation.CARD
        ),
        AnimModel(
            view = binding.componentTopHeader.arrowBack,
            animType = ComponentAnimation.BACK_ARROW
        ),
        AnimModel(
            view = binding.componentTopHeader.progressComponent.progressComponentRoot,
            animType = ComponentAnimation.BACK_ARROW
        )
    )

    // Constants of this screen are stored in encoded form and decoded at runtime
    // through methods resolved by MethodCache.
    companion object {
        // Each round key is XORed with ROUND_MASK, and only its low 16 bits are kept (the and
        // 0xFFFF in decodePairs).
        private const val ROUND_MASK = 0x6ca76092893fc2dL
        private const val FIRST_ROUND_KEY = '\u82a1'
        private const val FIRST_ROUND_ARG = '\u178e'
        private const val SECOND_ROUND_KEY = '\ud9b2'
        private const val SECOND_ROUND_ARG = '\u9143'
        // Key material for decodeBlocks, always passed through unmaskKeys before use.
        private val blockKeys = intArrayOf()
        // Byte deltas that methodName adds up to build method names.
        private val nameBytes = byteArrayOf()

        // Looks up a cached method (or defines it) and invokes it, rethrowing the underlying cause.
        private fun callHidden(id: Int, args: Array<out Any?>, define: () -> Any?): Any? {
            try {
                val method = MethodCache.lookup(id) ?: define()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Defines the four-int method that both half-rounds in decodePairs call.
        private fun pairRoundMethod(): Any? {
            return MethodCache.define(
                392, 10, 52783.toChar(), 742145991, false,
                methodName(0, nameBytes[2], (nameBytes[2] - 3).toByte().toInt()),
                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
            )
        }

        // Decodes data two chars at a time, so data needs an even size. Each pair goes through 16
        // rounds, each made of two half-rounds that update pair[1] and then pair[0]. The first
        // length characters are returned.
        private fun decodePairs(length: Int, data: CharArray): String {
            val state = PairState()
            val decoded = CharArray(data.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < data.size) {
                pair[0] = data[state.index]
                pair[1] = data[state.index + 1]
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // Adds the running sum to the first char's code, then XORs it with that code
                    // shifted left 4 plus the masked key. Example: code 1 in round one gives (1 +
                    // 58224) xor (16 + key).
                    val firstMixed = (first.code + sum) xor
                        ((first.code shl 4) + ((FIRST_ROUND_KEY.code.toLong() xor ROUND_MASK).toInt() and 0xFFFF))
                    pair[1] = callHidden(
                        -1840227751,
                        arrayOf(second.code, firstMixed, first.code ushr 5, FIRST_ROUND_ARG.code)
                    ) { pairRoundMethod() } as Char
                    // The second half-round reads the pair[1] just computed, so the two
                    // half-rounds must run in this order.
                    val updated = pair[1]
                    val secondMixed = (updated.code + sum) xor
                        ((updated.code shl 4) + ((SECOND_ROUND_KEY.code.toLong() xor ROUND_MASK).toInt() and 0xFFFF))
                    pair[0] = callHidden(
                        -1840227751,
                        arrayOf(pair[0].code, secondMixed, updated.code ushr 5, SECOND_ROUND_ARG.code)
                    ) { pairRoundMethod() } as Char
                    // sum starts at 58224 and drops by 40503 each round: 17721 after round one,
                    // then -22782.
                    sum -= 40503
                    round++
                }
                decoded[state.index] = pair[0]
                decoded[state.index + 1] = pair[1]
                // This call receives the PairState and is the only place that can move
                // state.index; the while loop has no other increment.
                callHidden(874239138, arrayOf(state, state)) {
                    MethodCache.define(
                        408, 6, '\u0000', -1971867332, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(decoded, 0, length)
        }

        // Maps each key separately through a one-int method, so the output keeps the same size and
        // order.
        private fun unmaskKeys(keys: IntArray): IntArray {
            val result = IntArray(keys.size)
            for (i in keys.indices) {
                result[i] = callHidden(-642622809, arrayOf(keys[i])) {
                    MethodCache.define(
                        511, 3, 37198.toChar(), 1742618425, false, methodName(0, 0x15, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                } as Int
            }
            return result
        }

        private fun decodeBlocks(length: Int, data: IntArray): String {
            val state = BlockState()
            val block = CharArray(4)
            val decoded = CharArray(data.size * 2)
            // unmaskKeys runs twice: once to size keys and once to fill it.
            val keyCount = unmaskKeys(blockKeys).size
            val keys = IntArray(keyCount)
            System.arraycopy(unmaskKeys(blockKeys), 0, keys, 0, keyCount)
            state.index = 0
            // Each pass reads two ints (64 bits), splits them into four 16-bit chars and writes
            // four chars, which is why decoded holds data.size * 2 chars.
            while (state.index < data.size) {
                // shr 16 then toChar keeps the upper 16 bits, and toChar alone keeps the lower 16.
                // For 0x00410042 that gives char codes 0x41 and 0x42.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Rejoining the two chars rebuilds the original int exactly, because the low half
                // is always below 65536.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockState.prepareKeys(keys)
                // Each round XORs the left half with keys[round], mixes it, combines it through
                // the hidden method, and then swaps the halves. Together with keys[16] and
                // keys[17] below, keys needs at least 18 entries.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockState.mix(state.left)
                    val next = callHidden(1115630962, arrayOf(state, mixed, state, state)) {
                        MethodCache.define(
                            535, 3, '\u0000', -65845012, false, methodName(0, 0x14, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap from the last round before the two final key XORs are applied.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr keeps the sign bit from spreading into the upper char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.prepareKeys(keys)
                decoded[state.index * 2] = block[0]
                decoded[state.index * 2 + 1] = block[1]
                decoded[state.index * 2 + 2] = block[2]
                decoded[state.index * 2 + 3] = block[3]
                // Moves state.index forward, as the matching call in decodePairs does.
                callHidden(-286704317, arrayOf(state, state)) {
                    MethodCache.define(
                        24, 6, 10249.toChar(), 1350916317, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(decoded, 0, length)
        }

        // Builds the name of a runtime-resolved method from nameBytes.
        private fun methodName(b: Byte, b1: Byte, i: Int): String {
            // Builds a string of last + 1 bytes, where last = -(b * 3). The first byte is 121 -
            // b1, and each later byte adds nameBytes[index], starting at index 4 - i * 4. For
            // example, b = 0 with b1 = 0x14 gives a single byte of value 101.
            var index = 4 - i * 4
            var value = 121 - b1
            val last = -(b * 3)
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                // toByte keeps only the low 8 bits, so sums outside the byte range wrap around.
                bytes[position] = value.toByte()
                // ISO_8859_1 maps each byte to one char, so the string has exactly last + 1
                // characters.
                if (position == last) return String(bytes, Charsets.ISO_8859_1)
                position++
                value += nameBytes[index]
                index++
            }
        }
    }
}
