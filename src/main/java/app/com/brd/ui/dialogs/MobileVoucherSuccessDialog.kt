/*
 * Shows a bottom-sheet confirmation for a voucher. The companion's display factory puts the amount
 * and company name into the fragment arguments and keeps a close callback. onViewCreated reads
 * them back, fills the amount and message text, and picks a background and logo by company name.
 * onDismiss then runs the callback. Every argument key and company name is rebuilt at run time by
 * unscramble or unmask, which pass each char, and each advance of their loop counter, to static
 * helpers fetched through MethodLookup and invoked by reflection.
 */
package app.com.brd.ui.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.databinding.SuccessVoucherDialogBinding
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import reflect.CharScrambler
import reflect.MethodLookup

/**
 * The binding type is supplied to the base class through its inflate reference; voucherBackground,
 * imgLogo, amountTxt and voucherMsg are all reached through it.
 */
class MobileVoucherSuccessDialog :
    BaseBottomSheetDialogFragment<SuccessVoucherDialogBinding>(SuccessVoucherDialogBinding::inflate) {

    companion object {

        /**
         * Byte source for methodName; each output byte is the running sum of these entries.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Byte source for lookupName, read the same way as nameBytes.
         */
        private val lookupBytes = byteArrayOf()
        /**
         * Passed unchanged as the second Int argument to the per-char helper in unscramble.
         */
        private val charKey = -1215772585
        /**
         * Used twice in unmask: XORed with a constant as the first argument to
         * CharScrambler.scramble, and passed raw as the third Long to the per-char helper.
         */
        private val cipherKey = -1919989495259880466L

        /**
         * Bundle key that onViewCreated reads the amount with; intern makes equal decoded strings
         * share one instance.
         */
        private val EXTRA_AMOUNT = unscramble(
            signOf(PointF.length(0.0f, 0.0f)) + 234,
            charArrayOf(),
            6 - KeyEvent.normalizeMetaState(0),
            KeyEvent.keyCodeFromString("") + 4,
            true
        ).intern()
        /**
         * Bundle key that onViewCreated reads the company name with.
         */
        private val COMPANY = unscramble(
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 232,
            charArrayOf(),
            7 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            7 - (ViewConfiguration.getLongPressTimeout() shr 16),
            false
        ).intern()

        /**
         * Creates the dialog, with the amount and company stored in arguments and onClose set
         * directly on the instance.
         */
        fun display(
            amount: String,
            company: String,
            onClose: () -> Unit
        ): MobileVoucherSuccessDialog {

            // The keys here are decoded by unmask, while onViewCreated reads with EXTRA_AMOUNT and
            // COMPANY; a key that does not match makes getString return null there.
            val bundle = Bundle().apply {
                putString(unmask(TextUtils.getCapsMode("", 0, 0), charArrayOf()).intern(), amount)
                putString(unmask(ViewConfiguration.getScrollBarSize() shr 8, charArrayOf()).intern(), company)
            }
            val fragment = MobileVoucherSuccessDialog()
            // onClose is held only in this instance field, not in the bundle, so a fragment the
            // system recreates from its arguments has no callback.
            fragment.onClose = onClose
            fragment.arguments = bundle

            return fragment
        }

        /**
         * NaN fails both comparisons and so yields -1, as negative values do.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /** Decodes an embedded string: shifts each char, transforms it through a reflectively loaded helper, then rotates and optionally reverses the result. */
        private fun unscramble(base: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // The holder carries the loop index and current char so the reflected advance helper
            // can change them in place.
            val state = CharIntHolder()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = data[state.index]
                // Each output char is the input char's code plus base, truncated to a Char; for
                // example base 3 and input code 65 give code 68 before the helper runs.
                chars[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val encoded = chars[position]
                val key = charKey
                chars[position] = try {
                    // The lookup is tried by id first, and load is called only on a miss. invoke
                    // has a null receiver, so the helper must be static.
                    var method: Any? = MethodLookup.cached(590080652)
                    if (method == null) {
                        method = MethodLookup.load(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 448,
                            6 - ExpandableListView.getPackedPositionType(0L),
                            (59490 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            -1656254702, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's exception in InvocationTargetException;
                    // rethrowing the cause lets the original exception reach the caller.
                    throw e.cause ?: e
                }
                // advances state.index
                try {
                    // The loop has no other increment, so the while only ends if this helper moves
                    // state.index up to length.
                    var method: Any? = MethodLookup.cached(-490233314)
                    if (method == null) {
                        method = MethodLookup.load(
                            Color.argb(0, 0, 0, 0) + 508,
                            4 - signOf(SystemClock.elapsedRealtime()),
                            (AndroidCharacter.getMirror('0').code + 22393).toChar(),
                            1554761600, false, methodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation. With length 6, shift 2 and chars abcdef, copy[0..2) goes
            // to slots 4..6 and copy[2..6) to slots 0..4, giving cdefab. A rotation above length
            // gives a negative copy length, and arraycopy throws.
            if (rotation > 0) {
                state.shift = rotation
                // A copy is needed because both arraycopy calls read from the original order while
                // writing chars.
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal runs after rotation, so cdefab becomes bafedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Slot i takes the char at length-1-i; with length 1 the only char maps to
                    // itself.
                    reversed[state.index] = chars[length - state.index - 1]
                    // advances state.index
                    try {
                        var method: Any? = MethodLookup.cached(-490233314)
                        if (method == null) {
                            method = MethodLookup.load(
                                507 - Process.getGidForName(""),
                                signOf(Process.getElapsedCpuTime()) + 2,
                                (22441 - Color.red(0)).toChar(),
                                1554761600, false, methodName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // chars is replaced rather than edited in place because each slot must be read
                // before the mirror slot is overwritten.
                chars = reversed
            }
            return String(chars)
        }

        /** Decodes an embedded key string; the first four chars of the scrambled data are the mask. */
        private fun unmask(seed: Int, data: CharArray): String {
            // This holder keeps both the array index and the position relative to the end of the
            // mask, and the advance helper updates it.
            val state = CharScrambler()
            // The scrambled array's first four chars act as a repeating mask for the rest.
            val chars = CharScrambler.scramble(cipherKey xor 0xda446ec43d8e9a58uL.toLong(), data, seed)
            state.index = 4
            while (state.index < chars.size) {
                // position is the index within the result, which starts after the four-char mask.
                state.position = state.index - 4
                val position = state.index
                // Each char past index 3 is XORed with mask char index%4. Index 4 uses mask char
                // 0, index 7 uses char 3, and index 8 wraps back to char 0.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.position.toLong()
                val key = cipherKey
                chars[position] = try {
                    var method: Any? = MethodLookup.cached(-212998403)
                    if (method == null) {
                        method = MethodLookup.load(
                            105 - MotionEvent.axisFromString(""),
                            6 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                            (KeyEvent.getDeadChar(0, 0) + 53785).toChar(),
                            1294041955, false, lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // advances state.index
                try {
                    // This advance helper takes the CharScrambler holder and, like the one in
                    // unscramble, must raise state.index for the loop to end.
                    var method: Any? = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.load(
                            signOf(PointF.length(0.0f, 0.0f)) + 60,
                            MotionEvent.axisFromString("") + 7,
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 43249).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The mask is dropped: a scrambled array of 10 chars yields a 6-char string, and one
            // of exactly 4 yields an empty string.
            return String(chars, 4, chars.size - 4)
        }

        /** Builds a helper method name from [nameBytes]. */
        private fun methodName(start: Byte, shift: Short, count: Byte): String {
            val source = nameBytes
            // The output holds count*3+1 bytes, and the loop returns once position reaches last.
            val last = count * 3
            // index is incremented before its first read, so reading starts at nameBytes[4 -
            // start*3].
            var index = 3 - start * 3
            var value = 99 - shift
            val out = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                index++
                out[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to one char, so the name has one char per byte.
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each next byte is the previous value plus the next source byte, with Int
                // arithmetic narrowed to a Byte on store.
                value += source[index]
            }
        }

        /** Builds a helper method name from [lookupBytes]. */
        private fun lookupName(start: Short, count: Short, seed: Byte): String {
            val source = lookupBytes
            // The buffer size is 1-span and the loop stops at position -span; for count 0 both
            // give a single byte.
            val span = count * 3
            // The first byte comes from seed alone: seed*3+67.
            var value = seed * 3 + 67
            var index = 3 - start * 4
            val out = ByteArray(1 - span)
            val last = 0 - span
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                // The check comes before the increment, so the byte at position last is written
                // before returning.
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value = source[index] + value
            }
        }
    }

    /**
     * Nullable so that onDismiss can skip the call when no callback was set.
     */
    private var onClose: (() -> Unit)? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, none of the views are filled and they keep their layout defaults.
        arguments?.let {
            val amount = it.getString(EXTRA_AMOUNT)
            val company = it.getString(COMPANY)

            binding.apply {
                // A null company skips the branch selection, but it still reaches the message text
                // below.
                company?.let {
                    // Each branch compares against a decoded and interned name. The when has no
                    // else, so an unmatched name leaves the background and logo as the layout
                    // defines them.
                    when (it) {
                        unscramble(
                            signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 227,
                            charArrayOf(),
                            4 - TextUtils.getOffsetAfter("", 0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2,
                            false
                        ).intern() -> {
                            // Each branch sets a matching pair: a top-rounded background drawable
                            // and a logo drawable.
                            binding.voucherBackground.setBackgroundResource(R.drawable.rectangle_round_light_green_top_corners_28)
                            imgLogo.setImageResource(R.drawable.ic_logo_zong)

                        }
                        unscramble(
                            227 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            charArrayOf(),
                            4 - (Process.myPid() shr 22),
                            2 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            false
                        ).intern() -> {
                            binding.voucherBackground.setBackgroundResource(R.drawable.rectangle_round_red_top_corners_28)
                            imgLogo.setImageResource(R.drawable.ic_logo_jazz)
                        }
                        unscramble(
                            signOf(ViewConfiguration.getZoomControlsTimeout()) + 199,
                            charArrayOf(),
                            TextUtils.getOffsetBefore("", 0) + 4,
                            Color.alpha(0) + 2,
                            false
                        ).intern() -> {
                            binding.voucherBackground.setBackgroundResource(R.drawable.rectangle_round_green_top_corners_28)
                            imgLogo.setImageResource(R.drawable.ic_logo_ptcl)
                        }
                        unscramble(
                            Gravity.getAbsoluteGravity(0, 0) + 225,
                            charArrayOf(),
                            5 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            TextUtils.lastIndexOf("", '0') + 3,
                            true
                        ).intern() -> {
                            binding.voucherBackground.setBackgroundResource(R.drawable.rectangle_round_orange_top_corners_28)
                            imgLogo.setImageResource(R.drawable.ic_logo_ufone)
                        }
                        unscramble(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 229,
                            charArrayOf(),
                            7 - View.getDefaultSize(0, 0),
                            (Process.myPid() shr 22) + 1,
                            false
                        ).intern() -> {
                            binding.voucherBackground.setBackgroundResource(R.drawable.rectangle_round_blue_top_corners_28)
                            imgLogo.setImageResource(R.drawable.ic_logo_telenor)
                        }
                    }
                }
                // The amount string is shown as given, without formatting.
                amountTxt.text = amount
                // The message is built from two string resources with the company name between
                // them.
                voucherMsg.text = getString(R.string.a_voucher_code)
                    .plus(company)
                    .plus(getString(R.string.copy_the_voucher))
            }
        }
    }

    /**
     * super runs first so the base class finishes its dismissal before the callback, which is
     * invoked on every dismissal while it is set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose?.invoke()
    }
}
