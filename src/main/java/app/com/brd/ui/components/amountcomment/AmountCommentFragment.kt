/*
 * Shows a payment screen where the user enters an amount and a comment for a payee, then returns
 * both to the previous screen as a fragment result. The fragment binds its layout, sets up the
 * amount field from view-model flags, and animates the header whenever the payee name arrives. The
 * Proceed button passes the raw text to the view model, which answers through an event stream that
 * is collected only after the entry animation ends. On the navigate event the amount and comment
 * are put into a bundle under keys that decodeKey and lookupName rebuild at runtime from the
 * private tables at the end of the file.
 */
package app.com.brd.ui.components.amountcomment

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.ui.components.amountcomment.AmountCommentViewModel.AmountCommentEvents
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.setAmountFilter
import com.veldarex.shared.extensions.showTopHeader
import app.reflect.DecodeState
import app.reflect.MethodLookup
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.BOTTOM_BUTTON
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.animation.ComponentAnimation.SUB_HEADING
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.databinding.FragmentAmountCommentBinding
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setInputTypeDecimalNumber
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showKeyboard
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.unFormatAmount
import java.lang.reflect.Method

class AmountCommentFragment : BaseFragmentWithVm<AmountCommentViewModel>(
    R.layout.fragment_amount_comment, AmountCommentViewModel::class.java
) {

    /**
     * Holds a value only between onViewCreated and onDestroyView. Reading binding outside that
     * window throws, including from a late animation callback.
     */
    private var _binding: FragmentAmountCommentBinding? = null
    val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTopHeader()

        hideGenericButton()
        _binding = FragmentAmountCommentBinding.bind(view)
        with(binding) {
            // The currency comes from the shared TempAccount and is null when no account is set.
            ccy.text = TempAccount.account?.currency
            with(amount) {
                // The decimal input type is applied only when the view model allows it. Otherwise
                // the field keeps the input type defined in the layout.
                if (getViewModel.isDecimalInputEnabled()) setInputTypeDecimalNumber()
                requestFocus()
                setAmountFilter()
                // Focus is requested first so the keyboard opens for the amount field.
                showKeyboard()
                // Despite sitting inside with(amount), this call targets binding.root, not the
                // amount field.
                binding.root.setKeyboardHideOnClickListener()
            }

        }
        // The title is set and the heading animation runs on every payeeName emission, so a
        // repeated value replays the animation.
        getViewModel.payeeName.observe(viewLifecycleOwner) { payeeName ->
            showTitleSubtitle(
                getString(R.string.pay), payeeName.toTitleCase()
            )
            buildIn(
                arrayOf(
                    AnimModel(getHeading(), HEADING),
                    AnimModel(getSubHeading(), SUB_HEADING),
                )
            )
        }

        with(binding.componentProceedToPay.btnContinue) {
            setSingleClickListener {
                // The text is sent still formatted. Validation is left to the view model, which
                // replies through amountCommentEvents.
                val amount = binding.amount.text.toString()
                getViewModel.onProceedToPayClicked(amount)
            }
            text = getString(R.string.proceed_to_pay_amount_comment)
        }

        buildIn(
            arrayOf(
                AnimModel(binding.componentProceedToPay.btnContinue, BOTTOM_BUTTON),
                AnimModel(binding.lAmount, CARD),
                AnimModel(binding.comment, CARD),
            )
        ) {
            // Observers are registered in the completion callback, so events are collected only
            // once the button and cards have animated in.
            addObservers()
        }

        registerBackPress {
            // Back navigation happens only when the exit animation completes.
            buildOutAnimation(onComplete = this::navigateBack)
        }
    }

    /*------------------------------------------- OBSERVERS -------------------------------------*/

    private fun addObservers() {
        launchWhenStarted {
            getViewModel.amountCommentEvents.collect { event ->
                when (event) {
                    is AmountCommentEvents.ShowErrorMessage -> {
                        // The dialog callback is empty, so dismissing it leaves the screen as it
                        // is.
                        DialogBox.ok(msg = event.msg) {}.show(childFragmentManager)
                    }
                    AmountCommentEvents.ProceedToNavigate -> {
                        // The amount is read again from the field rather than from the event, so
                        // the result holds whatever the field shows at this moment.
                        val amount = binding.amount.text.toString().unFormatAmount()
                        val comment = binding.comment.text.toString()
                        // The bundle key here and the request key below both come from decodeKey
                        // with different arguments. intern() makes equal strings share one
                        // instance. The receiving screen must listen with the same strings.
                        val result = bundleOf(
                            decodeKey(
                                -19 - Color.alpha(0),
                                KeyEvent.normalizeMetaState(0) - 562460736,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte(),
                                -290516068 - TextUtils.lastIndexOf("", '0')
                            ).intern() to AmountComment(amount, comment)
                        )
                        setFragmentResult(
                            decodeKey(
                                -19 - TextUtils.indexOf("", "", 0),
                                Drawable.resolveOpacity(0, 0) - 562460715,
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toShort(),
                                View.MeasureSpec.makeMeasureSpec(0, 0).toByte(),
                                -290516068 - TextUtils.indexOf("", '0')
                            ).intern(),
                            result
                        )
                        // The result is posted before popping, so the previous destination can
                        // receive it once it resumes.
                        buildOutAnimation { findNavController().popBackStack() }
                    }
                    is AmountCommentEvents.DisableAmountField -> {
                        // The amount is always prefilled. The field is disabled and dimmed to 0.3
                        // alpha only when the current value of isAmountEditable is false.
                        binding.amount.setText(event.amount.formatAmount())
                        if (!getViewModel.isAmountEditable().value) {
                            binding.amount.isEnabled = false
                            binding.amount.alpha = .3f
                        }
                    }
                }
            }
        }
    }

    /**
     * The exit list repeats the entry views plus the header, but here the button uses the CARD
     * animation instead of BOTTOM_BUTTON. It reads binding, so it must run while the view exists.
     */
    override fun buildOutAnimation(isFinishAfter: Boolean, onComplete: () -> Unit) =
        buildOut(
            arrayListOf<AnimModel>().apply {
                add(AnimModel(getHeading(), HEADING))
                add(AnimModel(getSubHeading(), SUB_HEADING))
                add(AnimModel(binding.lAmount, CARD))
                add(AnimModel(binding.comment, CARD))
                add(AnimModel(binding.componentProceedToPay.btnContinue, CARD))
            }, isFinishAfter, onComplete
        )

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the destroyed view hierarchy is not kept alive.
        this._binding = null
    }

    override fun onResume() {
        super.onResume()
        // The soft-input mode belongs to the whole activity window, so resize is set while this
        // screen is visible.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        hideBottomNav()
    }

    override fun onPause() {
        super.onPause()
        // Pan mode is restored on pause so other screens in the same window do not inherit resize
        // mode.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}

/**
 * Stored values are XORed with this mask as a Long and then cut to Int, Byte or Short, so only the
 * low bits of the mask affect each result.
 */
private const val KEY_MASK = 0x2b0eaabdaf2d6d33L
private val nameTable = byteArrayOf()
/**
 * Because keyBytes is non-null, decodeKey takes the byte branches rather than the keyShorts ones.
 */
private val keyBytes: ByteArray? = byteArrayOf()
private val keyShorts: ShortArray? = null
private val keySeed = -1355977439
private val keyOffset = -1901390477
private val keyStep = -1099070985

// Rethrows the cause of a failed reflective call instead of its wrapper.
private inline fun <T> unwrapped(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Reflective calls wrap failures in a wrapper exception, so its cause is thrown instead.
        // An exception with no cause, such as a failed lookup, is rethrown as is.
        throw e.cause ?: e
    }

// Rebuilds an encoded string constant with the help of runtime-resolved methods.
private fun decodeKey(start: Int, offset: Int, delta: Short, mask: Byte, salt: Int): String {
    // state carries index, current, previous and position between the loop and the reflective
    // helper that writes the first character.
    val state = DecodeState()
    val builder = StringBuilder()
    // The length comes from a method that is looked up by id and created when the cache misses,
    // called with start and keySeed. A result of -1 means the length must be read from the table.
    var length = unwrapped {
        val method = MethodLookup.find(-1536757839) ?: MethodLookup.create(
            184 - View.combineMeasuredStates(0, 0),
            View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
            436898351, false, lookupName(-1, 0, 1),
            arrayOf(Int::class.java, Int::class.java)
        )
        (method as Method).invoke(null, start, keySeed) as Int
    }
    val fromTable = length == -1
    if (fromTable) {
        var bytes = keyBytes
        if (bytes != null) {
            val transformed = ByteArray(bytes.size)
            for (index in bytes.indices) {
                val value = bytes[index]
                // Each byte is passed through a second resolved method with one Int parameter.
                transformed[index] = unwrapped {
                    val method = MethodLookup.find(1027704143) ?: MethodLookup.create(
                        343 - TextUtils.indexOf("", '0', 0),
                        Color.alpha(0) + 6,
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        -2094145327, false, "",
                        arrayOf(Int::class.java)
                    )
                    (method as Method).invoke(null, value.toInt()) as Byte
                }
            }
            bytes = transformed
        }
        // The table value is XORed with the mask and added to the masked keySeed, and the sum is
        // cut to a byte. For example, a sum of 130 wraps to -126, which gives an empty result
        // below.
        length = if (bytes != null) {
            val index = unwrapped {
                val method = MethodLookup.find(-1536757839) ?: MethodLookup.create(
                    184 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 5,
                    Color.green(0).toChar(),
                    436898351, false, lookupName(-1, 0, 1),
                    arrayOf(Int::class.java, Int::class.java)
                )
                (method as Method).invoke(null, offset, keyOffset) as Int
            }
            ((keyBytes!![index].toLong() xor KEY_MASK).toInt().toByte() +
                    (keySeed.toLong() xor KEY_MASK).toInt()).toByte().toInt()
        } else {
            ((keyShorts!![offset + (keyOffset.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK).toInt().toShort() +
                    (keySeed.toLong() xor KEY_MASK).toInt()).toShort().toInt()
        }
    }
    // A zero or negative length skips all decoding and returns an empty string.
    if (length > 0) {
        // Reading starts near the end of the encoded run, offset plus length minus 2 plus the
        // decoded keyOffset, and moves backward because index is decremented on each read. When
        // the length came from the table, the start shifts up by one.
        state.index = offset + length - 2 + (keyOffset.toLong() xor KEY_MASK).toInt() + (if (fromTable) 1 else 0)
        // This helper receives state, salt, keyStep and the builder, and returns the builder. The
        // character appended next is state.current, so the helper must leave it set.
        val first = unwrapped {
            val method = MethodLookup.find(1851659315) ?: MethodLookup.create(
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 142,
                5 - TextUtils.lastIndexOf("", '0'),
                (PointF.length(0f, 0f).compareTo(0f) + 28755).toChar(),
                -802000467, false, lookupName(-1, 0, 0),
                arrayOf(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
            )
            (method as Method).invoke(null, state, salt, keyStep, builder)
        }
        (first as StringBuilder).append(state.current)
        state.previous = state.current
        var bytes = keyBytes
        if (bytes != null) {
            val transformed = ByteArray(bytes.size)
            for (index in bytes.indices) {
                transformed[index] = (bytes[index].toLong() xor KEY_MASK).toInt().toByte()
            }
            bytes = transformed
        }
        val useBytes = bytes != null
        // Position starts at 1 because the first character is already appended. The loop adds
        // length minus 1 more, for length characters in total.
        state.position = 1
        while (state.position < length) {
            if (useBytes) {
                val value = (keyBytes!![state.index--].toLong() xor KEY_MASK).toInt().toByte()
                // Each character is the previous one plus the masked table value shifted by delta,
                // wrapped to a byte and XORed with mask. For example, previous 97, value 3, delta
                // 0 and mask 0 give 100.
                state.current = state.previous + ((value + delta).toByte().toInt() xor mask.toInt())
            } else {
                val value = (keyShorts!![state.index--].toLong() xor KEY_MASK).toInt().toShort()
                state.current = state.previous + ((value + delta).toShort().toInt() xor mask.toInt())
            }
            builder.append(state.current)
            state.previous = state.current
            state.position++
        }
    }
    return builder.toString()
}

// Builds the name of a runtime-resolved method from the name table.
private fun lookupName(start: Short, size: Short, base: Byte): String {
    // The name has 1 minus 3 times size bytes. The first byte is 110 minus twice base, and each
    // later byte adds a nameTable entry to the byte before it. Any size of 1 or more gives a
    // negative array size, which throws.
    var value = 110 - base * 2
    val length = 1 - size * 3
    val table = nameTable
    var position = start + 4
    val out = ByteArray(length)
    var count = 0
    while (true) {
        val next = count + 1
        // Position is advanced before use, so the first table entry read is start plus 5.
        position++
        out[count] = value.toByte()
        // The length check comes before the table read, so with size 0 the name is one byte long
        // and nameTable is never read. ISO-8859-1 maps each byte to exactly one character.
        if (next == length) return String(out, Charsets.ISO_8859_1)
        value += table[position]
        count = next
    }
}
