/*
 * Lists a user's bank accounts in two tabs and lets them tap an account to link or unlink it after
 * confirming in a dialog. The view model owns the account list, the selected tab and the selected
 * account; the fragment filters the list by tab, feeds it to the adapter, and asks the view model
 * to generate an OTP from the confirmation dialog. Dialog texts and filter values are produced at
 * run time by two companion decoders that call methods looked up reflectively through
 * ReflectionCache. Events from the view model are forwarded to collector objects, and entry and
 * exit animations wrap the heading, tab bar and list.
 */
package app.com.brd.ui.sidemenu.settings.accountlinking

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.databinding.FragmentLinkUnlinkAccountBinding
import app.com.brd.utils.UBLLinearLayoutManager
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.doOnTabChange
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import java.lang.reflect.Method
import protection.KeyedDecoderState
import protection.MaskedDecoderState
import protection.ReflectionCache

/**
 * Show linked and unlinked accounts
 */
class LinkUnlinkAccountFragment :
    BaseFragmentWithVm<LinkUnlinkAccountViewModel>(R.layout.fragment_link_unlink_account,LinkUnlinkAccountViewModel::class.java) {

    private var _binding: FragmentLinkUnlinkAccountBinding? = null
    /**
     * Throws if read before onViewCreated has bound the view, because the backing field stays null
     * until then.
     */
    val binding: FragmentLinkUnlinkAccountBinding
        get() = _binding!!
    /**
     * Created in onViewCreated; addObservers must run after that, because its observer calls
     * submitList on this adapter.
     */
    private lateinit var adapter: LinkAccountAdapter

    /** Tab click: the view model switches to the tapped tab's accounts. */
    internal fun handleTabSelected(position: Int) {
            getViewModel.setTabState(position = position)
    }

    companion object {
        // Key mixed into every character produced by decryptKeyed
        private val charKey: Long = -9042571007453095304L

        // Lookup table used by decryptMasked
        private val maskedTable: CharArray = charArrayOf()

        // Source bytes for the reflective method names built by methodName
        private val nameBytes: ByteArray = byteArrayOf()

        // Runs a reflective call and rethrows the underlying cause, if any
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps any exception thrown by the target in an
                // InvocationTargetException, so the cause is rethrown to surface the real
                // exception; a throwable without a cause is rethrown as is.
                throw e.cause ?: e
            }

        // Decodes the given characters with the given key and stores the result in out[0]
        private fun decryptKeyed(key: Int, chars: CharArray, out: Array<Any?>) {
            // The same state object is passed to every reflective call, which reads and updates
            // its key and index, so decoding depends on that shared mutable state rather than on
            // local variables.
            val state = KeyedDecoderState()
            state.key = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            // This loop never increments state.index itself; it ends only because the second
            // reflective call advances the index on each pass.
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[state.index]
                val value = unwrapping {
                    // The cached method is tried first, and loadMethod is reached only when the
                    // cache returns null; its arguments are built from platform calls on fixed
                    // inputs combined with constants.
                    val method = ReflectionCache.cachedMethod(-80743950)
                        ?: ReflectionCache.loadMethod(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 36,
                            TextUtils.indexOf("", '0', 0) + 7,
                            (Color.argb(0, 0, 0, 0) + 36910).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, c.code, state, state) as Long
                }
                // The reflective result for each character is XORed with the combined key before
                // storage, so decoded holds 64-bit values of which only the low 16 bits are used
                // later.
                decoded[index] = value xor (charKey xor 0x2513b1a0286094e7L)
                unwrapping {
                    val method = ReflectionCache.cachedMethod(2115236661)
                        ?: ReflectionCache.loadMethod(
                            TextUtils.getTrimmedLength("") + 30,
                            Color.red(0) + 6,
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                }
            }
            val result = CharArray(length)
            state.index = 0
            // Second pass truncates each decoded long to a char; as above, the reflective call is
            // what moves state.index forward.
            while (state.index < chars.size) {
                result[state.index] = decoded[state.index].toInt().toChar()
                unwrapping {
                    val method = ReflectionCache.cachedMethod(2115236661)
                        ?: ReflectionCache.loadMethod(
                            MotionEvent.axisFromString("") + 31,
                            6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                }
            }
            // The caller reads the decoded string from out[0], so out must have at least one slot.
            out[0] = String(result)
        }

        // Decodes a slice of the lookup table (start, length, shift, rotation in params) and stores it in out[0]
        private fun decryptMasked(reverse: Boolean, mask: ByteArray?, params: IntArray, out: Array<Any?>) {
            // Steps run in a fixed order: unmask the whole table, copy the slice, apply the
            // per-character mask, rotate, reverse, then shift. params must hold at least four
            // values, start plus length must fit in the table, and rotation must not exceed
            // length.
            val state = MaskedDecoderState()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = maskedTable
            val unmaskedTable = CharArray(table.size)
            // Every character of the table is passed through a reflective single-argument method
            // before any slice is taken, so the whole table is unmasked on each call.
            for (i in table.indices) {
                val c = table[i]
                unmaskedTable[i] = unwrapping {
                    val method = ReflectionCache.cachedMethod(848394456)
                        ?: ReflectionCache.loadMethod(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 79,
                            6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (10757 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                            -1929568954, false, methodName(2, 0, (-1).toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, c.code) as Char
                }
            }
            table = unmaskedTable
            var chars = CharArray(length)
            // Only the slice from start to start plus length is kept; for example start 3 and
            // length 4 copies table positions 3 to 6.
            System.arraycopy(table, start, chars, 0, length)
            // With no mask the sliced characters skip this chaining step and go straight to
            // rotation.
            if (mask != null) {
                val unmasked = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val index = state.index
                    val current = chars[state.index]
                    // A mask byte of 1 picks one two-argument method and any other byte picks a
                    // different one; both get the current character and the previous decoded
                    // character.
                    if (mask[state.index] == 1.toByte()) {
                        unmasked[index] = unwrapping {
                            val method = ReflectionCache.cachedMethod(-712647920)
                                ?: ReflectionCache.loadMethod(
                                    484 - Color.alpha(0),
                                    6 - TextUtils.indexOf("", "", 0),
                                    (33512 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                    1810480782, false, methodName(0, 0, (-1).toShort()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        unmasked[index] = unwrapping {
                            val method = ReflectionCache.cachedMethod(2099920266)
                                ?: ReflectionCache.loadMethod(
                                    (android.os.Process.myPid() shr 22) + 72,
                                    TextUtils.getOffsetAfter("", 0) + 6,
                                    (18001 - (android.os.Process.myTid() shr 22)).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Each output character feeds the next one, so decoding position i depends on
                    // all earlier positions and the mask must cover every index up to length.
                    previous = unmasked[state.index]
                    // As in decryptKeyed, this call is what advances state.index; the while loop
                    // has no increment of its own.
                    unwrapping {
                        val method = ReflectionCache.cachedMethod(541561906)
                            ?: run {
                                val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                                ReflectionCache.loadMethod(
                                    459 - TextUtils.indexOf("", '0'),
                                    5 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    ((if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 54379).toChar(),
                                    -1641287252, false, methodName(1, 0, (-1).toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                        (method as Method).invoke(null, state, state)
                    }
                }
                chars = unmasked
            }
            // Rotates left by rotation places: length 5, rotation 2 and "abcde" give split 3,
            // copy[0..1] goes to positions 3 and 4, copy[2..4] to positions 0 to 2, giving
            // "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so swapping these two blocks would change the result
            // whenever both apply.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index = state.index + 1
                }
                chars = reversed
            }
            // Subtracts params[2] from every character code; the subtraction uses params[2]
            // directly, which is the same value as shift.
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = chars[state.index] - params[2]
                    state.index = state.index + 1
                }
            }
            out[0] = String(chars)
        }

        // Builds the name of a reflectively loaded method from nameBytes
        private fun methodName(first: Int, second: Int, offset: Short): String {
            // Builds last plus one bytes, where each byte after the first is the previous one
            // minus the next entry of nameBytes read from offset plus five onward. With second 0
            // the loop returns at once, giving a one-character string of code first*2+102 without
            // reading nameBytes.
            var value = first * 2 + 102
            var position = offset + 4
            val last = second * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so the string length
                    // always equals the byte count.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                index++
                value = -nameBytes[position] + value
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentLinkUnlinkAccountBinding.bind(view)

        showTitleAndSubtitle(getString(R.string.link_unlink_account_text))

        // The click handler stores the tapped account on the view model before showing the dialog,
        // so the OTP request that follows can use it.
        adapter = LinkAccountAdapter {
            getViewModel.selectedAccount = it

            DialogBox.okCancel(
                run {
                    val out = arrayOfNulls<Any>(1)
                    // decryptKeyed returns nothing; its result is read back from the one-slot
                    // array and interned.
                    decryptKeyed(16969 - AndroidCharacter.getMirror('0').code, charArrayOf(), out)
                    (out[0] as String).intern()
                },
                if (getViewModel.tabSelectedPosition.value == 0) {
                    val friction = ViewConfiguration.getScrollFriction()
                    val out = arrayOfNulls<Any>(1)
                    decryptKeyed(
                        (if (friction > 0.0F) 1 else if (friction == 0.0F) 0 else -1) + 41200,
                        charArrayOf(),
                        out
                    )
                    (out[0] as String).intern()
                } else {
                    val out = arrayOfNulls<Any>(1)
                    decryptMasked(
                        false,
                        byteArrayOf(0, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 0, 1),
                        intArrayOf(),
                        out
                    )
                    (out[0] as String).intern()
                },
                getString(R.string.yes),
                getString(R.string.no),
                if (getViewModel.tabSelectedPosition.value == 0) {
                    getString(R.string.once_this_account_is_unlinked_from_the_app_you_will_not_be_able_to_use_it_to_make_digital_payments_or_view_balance_statement_and_other_information_from_the_app_or_netbanking_do_you_wish_to_proceed)
                } else {
                    getString(R.string.once_this_account_is_linked_to_digital_you_will_be_able_to_use_it_to_make_payments_view_your_balance_and_account_statement_from_the_app_and_netbanking_you_may_unlink_this_account_from_the_app_later_do_you_want_to_proceed)
                },
                {
                    // This handler asks the view model to generate an OTP once the user confirms
                    // the dialog.
                    getViewModel.generateOTP()
                },
                onPositiveClick = {

                }
            ).show(childFragmentManager)
        }
        // Animates only the heading and tab bar on entry; list rows are animated separately as
        // they are drawn.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.tabLayout, ComponentAnimation.CARD)
            )
        )

        //Handle tab click events
        binding.tabLayout.doOnTabChange(TabSelectedLambda(this))

        binding.recyclerView.apply {
            // Default item animations are turned off; newly drawn children are animated through
            // the layout manager's onChildDrawn callback instead.
            itemAnimator = null
            layoutManager =
                UBLLinearLayoutManager(
                    context = requireContext(),
                    onChildDrawn = {
                        buildIn(
                            arrayOf(
                                AnimModel(
                                    animType = ComponentAnimation.STACK_FROM_TOP,
                                    viewsList = it
                                )
                            )
                        )
                    }
                )
            // Qualified with the fragment because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@LinkUnlinkAccountFragment.adapter
        }
        addObservers()

        // Back presses run the exit animation first and navigate back only from its end action.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    override fun buildOutAnimation(isBackNavigation: Boolean, endAction: () -> Unit) {
        // Unlike the entry animation, the exit also animates the list; animation is applied only
        // when isBackNavigation is true, and endAction is passed as the finish callback.
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.tabLayout, ComponentAnimation.CARD),
                AnimModel(binding.recyclerView, ComponentAnimation.CARD)
            ),
            animate = isBackNavigation,
            onFinished = endAction
        )
    }

    private fun addObservers() {
        // Observed with the view's lifecycle so updates stop when the view is destroyed. The tab
        // is read when each list arrives, so the shown list changes tab only when
        // listOfAllAccounts emits again.
        getViewModel.listOfAllAccounts.observe(viewLifecycleOwner) {
            if (getViewModel.tabSelectedPosition.value == 0) {
                adapter.submitList(it.filter { account ->
                    val out = arrayOfNulls<Any>(1)
                    // Each tab keeps the accounts whose isAccountLinked equals a one-character
                    // string decoded here; the two tabs decode with different keys and characters.
                    decryptKeyed(ExpandableListView.getPackedPositionType(0L) + 22807, charArrayOf('\u8eae'), out)
                    account.isAccountLinked == (out[0] as String).intern()
                })
            } else {
                adapter.submitList(it.filter { account ->
                    val out = arrayOfNulls<Any>(1)
                    decryptKeyed(21313 - TextUtils.indexOf("", ""), charArrayOf('\u8eaf'), out)
                    account.isAccountLinked == (out[0] as String).intern()
                })
            }
        }

        launchWhenStarted {
            // Every emitted tab position is passed straight back to setTabState, so each change of
            // the selected tab reruns the view model's tab handling.
            getViewModel.tabSelectedPosition.collect { tabSelectedPosition ->
                getViewModel.setTabState(position = tabSelectedPosition)
            }
        }

        launchWhenStarted {
            // The when has only an else branch, so every event is handed to a new
            // LinkUnlinkAccountEventCollector bound to this fragment.
            getViewModel.listOfAccountsEvents.collect {
                when (it) {
                    else -> LinkUnlinkAccountEventCollector(this@LinkUnlinkAccountFragment).emit(it)
                }
            }
        }

        launchWhenStarted {
            // Base events follow the same pattern, each one going to a new ErrorMessageCollector.
            getViewModel.baseEvents.collect {
                when (it) {
                    else -> ErrorMessageCollector(this@LinkUnlinkAccountFragment).emit(it)
                }
            }
        }

    }
}
