/*
 * Shows the verify-details screen: the header, card and contact fields animate in, and then
 * view-model flows start filling the mobile, email and mailing-address fields. Picking an account
 * in the chooser writes its position into the view model, whose flow starts a new funds-info fetch
 * that refills those fields. Two phrases in the terms text become clickable spans. Each one plays
 * the exit animation and then navigates to a web view with a decoded string argument. The link
 * strings are rebuilt by companion helpers that combine stored keys and tables with methods that
 * MethodResolver resolves at runtime.
 */
package app.com.brd.ui.account.wealthmanagementmain.verifydetails

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentVerifyDetailsBinding
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visibility
import guard.CharCursor
import guard.IndexCursor
import guard.MethodResolver
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifyDetailsFragment : BaseFragmentVBDIBP<FragmentVerifyDetailsBinding, VerifyDetailsViewModel>(
    FragmentVerifyDetailsBinding::inflate
) {
    /**
     * The delegate resolves the view model lazily on first access, and the same instance is reused
     * after that.
     */
    override val viewModel: VerifyDetailsViewModel by viewModel()

    // GENERAL VIEW HANDLERS
    override fun onViewReady() {
        // bottom bar
        showBottomNav()
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.verify_details), getString(R.string.confirm_and_verify_your_details_for_your_new_ips))
        // options
        buildIn(arrayOf(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.clRoot, ComponentAnimation.CARD),
            AnimModel(binding.mobileNumber, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.emailAddress, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.mailingAddress, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.continueBtn.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
        )) { addObservers() }
        //Select Account Component
        AccountChooserComponent(
            binding = binding.selectAccountLayout,
            accounts = UserSession.debitableIPSAccounts,
            actionState = { isExpanded, selectedValue ->
                selectedValue?.let {
                    // Only a non-null selection is stored, and the selectedAccountPosition
                    // collector in addObservers reacts to it. The group is hidden while the
                    // chooser list is expanded and shown again when it collapses.
                    viewModel.selectedAccountPosition.value = it
                }
                binding.group.visibility(!isExpanded)
            }
        ).setSelectedValue(viewModel.selectedAccountPosition.value.toInt())
        with(binding) {
            // makeLinks searches for each Pair's first string inside the terms text, so each
            // string must appear there verbatim. The second element runs after the span's own
            // click handling.
            makeLinks(binding.tvTermsAndConditions,
                Pair(decodeChars(1, charArrayOf()).intern(), View.OnClickListener {
                    // Navigation happens in the exit animation's completion block, so the views
                    // finish animating before the destination replaces them.
                    buildOutAnimation(true) {
                        // The navigation argument is decoded when the link is clicked, not when
                        // the span is built.
                        val action =
                            VerifyDetailsFragmentDirections.actionVerifyDetailFragmentToIpsWebViewFragment(
                                decodeTable(0, Char(0), 20).intern()
                            )
                        findNavController().navigate(action)
                    }
                }),
                Pair(decodeTable(41, Char(46276), 17).intern(), View.OnClickListener {
                    buildOutAnimation(true) {
                        val action =
                            VerifyDetailsFragmentDirections.actionVerifyDetailFragmentToIpsWebViewFragment(
                                decodeTable(20, Char(27903), 21).intern()
                            )
                        findNavController().navigate(action)
                    }
                }))

            continueBtn.btnContinue.setSingleClickListener {
                viewModel.onContinueClick()
            }
        }
    }

    /**
     * Runs only as the completion of buildIn in onViewReady, so no flow is collected and no funds
     * fetch starts until the entry animation has finished.
     */
    private fun addObservers() {
        // Each flow gets its own repeatWhenStarted block. collectLatest on a flow that doesn't
        // complete never returns, so one shared block would never reach the collectors after the
        // first.
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest { VerifyDetailsFragmentAddObserversEvent(this@VerifyDetailsFragment).handle(it) }
        }
        repeatWhenStarted {
            viewModel.selectedAccountPosition.collectLatest {
                // Each new position shows the group again, since the chooser may have hidden it
                // while expanded, and requests funds info for that account.
                binding.group.visibility(true)
                viewModel.getFundsAccInfo()
            }
        }
        repeatWhenStarted {
            // Every emitted model overwrites all three fields, and the mailing address goes
            // through toTitleCase before it is shown.
            viewModel.getFundsDataModel.collectLatest {
                binding.mobileNumber.setText(it.formattedMobileNumber)
                binding.emailAddress.setText(it.email)
                binding.mailingAddress.setText(it.mailingAddress.toTitleCase())
            }
        }
        repeatWhenStarted {
            viewModel.actionEvents.collectLatest { handleActionEvent(it) }
        }
    }

    // OPTIONS DATA FOR ANIMATION
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        // Animates out the same views as buildIn in onViewReady. The link clicks rely on onEnd to
        // navigate only after the exit finishes.
        buildOut(arrayOf(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.clRoot, ComponentAnimation.CARD),
            AnimModel(binding.mobileNumber, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.emailAddress, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.mailingAddress, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.continueBtn.btnContinue, ComponentAnimation.CARD),
        ), animate, onEnd)
    }

    // HARDWARE HANDLERS
    override fun onBackPress() {
        // The call leaves out animate, so the base declaration's default value applies; navigation
        // waits for the exit animation.
        buildOutAnimation { navigateBack() }
    }

    /**
     * Builds a SpannableString from the current text. For each link it adds a clickable span, bold
     * and the lochmara colour over the first match, then installs LinkMovementMethod and replaces
     * the text.
     */
    private fun makeLinks(
        textView: TextView,
        vararg links: Pair<String, View.OnClickListener>
    ) {
        val spannableString = SpannableString(textView.text)
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                @SuppressLint("ResourceAsColor")
                override fun onClick(view: View) {
                    // Stores the colour int in the tag before delegating. Setting the selection to
                    // 0 collapses the highlight LinkMovementMethod leaves on the pressed span, and
                    // invalidate forces a redraw. The Spannable cast holds because makeLinks sets
                    // the text with BufferType.SPANNABLE.
                    textView.tag = textView.context.getColor(R.color.lochmara)
                    Selection.setSelection((textView.text as Spannable), 0)
                    textView.invalidate()
                    link.second.onClick(view)
                }

                // The empty override stops ClickableSpan's default link colour and underline, so
                // the bold and colour spans alone decide how the link looks.
                override fun updateDrawState(ds: TextPaint) {}
            }
            // Only the first occurrence is linked. For example, "Terms" in "Read the Terms" gives
            // start 9 and end 14. If the phrase is missing, indexOf returns -1 and setSpan throws
            // IndexOutOfBoundsException.
            val startIndexOfLink = textView.text.toString().indexOf(link.first)
            // With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge is not pulled into the
            // span.
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD), startIndexOfLink,
                startIndexOfLink + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(textView.context, R.color.lochmara)),
                startIndexOfLink,
                startIndexOfLink + link.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(textView.context, R.color.lochmara)),
                startIndexOfLink,
                startIndexOfLink + link.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod, touches never reach ClickableSpan.onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    companion object {
        /**
         * Shared table that decodeTable reads, starting at index start, for length entries.
         */
        private val cipherChars = charArrayOf()
        /**
         * Passed to every mix call in decodeTable, together with each character's position.
         */
        private val indexKey = 4860640541123757785L
        /**
         * Used twice in decodeChars: xored with a constant for prepare, and passed unchanged to
         * each mix call.
         */
        private val charKey = 6489441519984473181L
        /**
         * Difference table that methodName subtracts from its running byte value.
         */
        private val nameBytes = byteArrayOf()

        // Decodes a string from the given encoded characters through the protection runtime.
        private fun decodeChars(seed: Int, encoded: CharArray): String {
            val cursor = CharCursor()
            // prepare returns the working array. Its first four chars form a header that is folded
            // into each later char and then dropped from the result.
            val chars = CharCursor.prepare(charKey xor 0xda446ec43d8e9a58UL.toLong(), encoded, seed)
            // Decoding starts after the header, and offset counts from 0 at the first payload
            // char.
            cursor.position = 4
            while (cursor.position < chars.size) {
                cursor.offset = cursor.position - 4
                val index = cursor.position
                // Each payload char is xored with header char position % 4, so position 6 pairs
                // with header char 2 and the header repeats every four chars.
                val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                try {
                    // Uses lookup's result when it is non-null and otherwise calls load with these
                    // parameters. The Class array fixes the parameter types used for reflection.
                    val mix = MethodResolver.lookup(-212998403) ?: MethodResolver.load(
                        106, 6, Char(53785), 1294041955, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )
                    // The method is invoked statically (null receiver), and its result replaces
                    // the char in place.
                    chars[index] = (mix as Method).invoke(null, mixed, cursor.offset.toLong(), charKey) as Char
                    // The loop never changes cursor.position itself, so progress depends on this
                    // advance method, which is invoked with the cursor.
                    val advance = MethodResolver.lookup(1863778244) ?: MethodResolver.load(
                        60, 6, Char(43249), -780494246, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause surfaces the original exception, with a fallback to e
                    // when there is no cause.
                    throw e.cause ?: e
                }
            }
            // Skips the four-char header: reading starts at 4 and takes size minus 4 chars.
            return String(chars, 4, chars.size - 4)
        }

        // Decodes a string from the shared character table through the protection runtime.
        private fun decodeTable(start: Int, key: Char, length: Int): String {
            val cursor = IndexCursor()
            // The first pass stores one Long per position here, and the second pass narrows those
            // Longs to chars.
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                // Reads cipherChars[start + index], so start + length must stay within the table.
                val encoded = cipherChars[start + index]
                try {
                    val expand = MethodResolver.lookup(-723015336) ?: MethodResolver.load(
                        112, 6, Char(0), 1787546822, false, methodName(19, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    // expand widens the char code into a Long. mix then combines it with the
                    // position, indexKey and the caller's key char code.
                    val expanded = (expand as Method).invoke(null, encoded.code) as Long
                    val mix = MethodResolver.lookup(-1106379734) ?: MethodResolver.load(
                        535, 3, Char(0), 6396340, false, methodName(20, 0, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                    values[index] = (mix as Method).invoke(null, expanded, index.toLong(), indexKey, key.code) as Long
                    val advance = MethodResolver.lookup(-1087935850) ?: MethodResolver.load(
                        414, 10, Char(0), 21696264, false, methodName(21, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The cursor is reset to 0 so the second pass walks the same positions, advanced by
            // the same resolver id as the first.
            cursor.index = 0
            while (cursor.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each Long.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val advance = MethodResolver.lookup(-1087935850) ?: MethodResolver.load(
                        414, 10, Char(0), 21696264, false, methodName(21, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds the name under which the protection runtime resolves a method.
        private fun methodName(seed: Int, lengthKey: Int, offsetKey: Int): String {
            // The first byte is seed * 2 + 67. Each later byte is the previous value minus the
            // next nameBytes entry, starting at index offsetKey * 2 + 4.
            var value = seed * 2 + 67
            var offset = offsetKey * 2 + 4
            // A lengthKey of 0 gives length 1, so every call shown returns one char from the first
            // byte and never reads nameBytes. A positive lengthKey makes length negative and fails
            // at allocation.
            val length = 1 - lengthKey * 4
            val bytes = ByteArray(length)
            var position = 0
            bytes[position++] = value.toByte()
            while (position != length) {
                value -= nameBytes[offset]
                offset++
                bytes[position++] = value.toByte()
            }
            // Masking with 0xff maps each byte to 0 to 255, so bytes above 127 don't turn into
            // negative char codes.
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }

}
