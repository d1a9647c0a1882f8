/*
 * Shows the account-opening form screen. On view creation it binds the layout, builds the password
 * message around the masked mobile number, wires the download button and starts the observers. A
 * tap sends the first account's identifiers to the view model's downloadAOF. The PDF stream then
 * comes back through accountStatementPDF and is saved with saveDocument, and the string the save
 * reports chooses which dialog appears. UI states are handed to AccountStateCollector, which
 * reaches the views through binding. The companion's decodeText and decodePairs produce the text
 * spliced into the message and compared with save results, calling step functions fetched from
 * MethodLookup.
 */
package app.com.brd.ui.sidemenu.accountOpeningForm

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.com.brd.R
import app.com.brd.databinding.FragmentAccountOpeningFormBinding
import app.com.brd.utils.saveDocument
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.maskMobileNumber
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.removeDigitsAndBrackets
import com.veldarex.shared.extensions.show
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import java.lang.reflect.Method
import app.reflect.CounterHolder
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * The fragment is its own click listener, so onClick receives taps from btnDownload and tells them
 * apart by view id.
 */
class AccountOpeningFormFragment : BaseFragmentWithVm<AccountOpeningViewModel>(
    R.layout.fragment_account_opening_form,
    AccountOpeningViewModel::class.java
), View.OnClickListener {

    /**
     * Holds the view binding from onViewCreated until onDestroy, and is null outside that span.
     */
    private var _binding: FragmentAccountOpeningFormBinding? = null
    /**
     * Throws a NullPointerException if read before onViewCreated binds or after onDestroy clears
     * the field. It is internal so AccountStateCollector can reach the views.
     */
    internal val binding get() = _binding!!

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must happen first, because every later step in this method reads binding.
        _binding = FragmentAccountOpeningFormBinding.bind(view)
        showTitleAndSubtitle(getString(R.string.acc_opening_form_line))
        with(binding) {
            val p1 = getString(R.string.send_password_text_p1)
            val p2 = getString(R.string.send_password_text_p2)
            val maskedMobileNumber = UserSession.mobile.maskMobileNumber()
            // The message is p1, one decoded character, the masked number, another decoded
            // character, then p2. Each decodeText call gets a one-element array, so each separator
            // is one character long. Both keys are 58889 plus a runtime term.
            val msg = p1 +
                decodeText((ViewConfiguration.getKeyRepeatDelay() shr 16) + 58889, charArrayOf('\u1a53')).intern() +
                maskedMobileNumber +
                decodeText(
                    compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 58889,
                    charArrayOf('\u1a53')
                ).intern() +
                p2
            tvPasswordSendMsg.text = msg
            // The qualified this is needed because inside with(binding) a plain this is the
            // binding, not the fragment.
            btnDownload.setOnClickListener(this@AccountOpeningFormFragment)
            // Observers write to binding, so they are registered only after the binding is set.
            addObservers()
            buildIn(arrayOf(AnimModel(heading, ComponentAnimation.HEADING), AnimModel(clRoot, ComponentAnimation.CARD)))
            // Back presses play the build-out animation first and navigate back only in its
            // completion block.
            registerBackPress {
                buildOutAnimation { navigateBack() }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnDownload -> {
                // Always uses element 0 of table1. If accounts is not loaded, the list is empty,
                // or that entry or any of its id fields is null, the index or a !! throws. The
                // account type comes from DefaultAccount rather than from the row.
                val account = getViewModel.accounts.value?.dsgetVWiz?.table1!![0]!!
                getViewModel.downloadAOF(
                    account.registeredAccountId!!,
                    account.accountNo!!,
                    DefaultAccount.accountType,
                    account.brCode!!
                )
            }
        }
    }

    private fun addObservers() {
        // launchWhenStarted suspends collection while the fragment is below STARTED, so states
        // reach the collector only while the views are live.
        lifecycleScope.launchWhenStarted {
            getViewModel.uiState.collect(AccountStateCollector(this@AccountOpeningFormFragment))
        }
        // Shows the first account's name, with digits and brackets removed, and its number. With
        // two table1 rows the change-account button is visible; with one row it is hidden.
        getViewModel.accounts.observe(viewLifecycleOwner, { accounts ->
            binding.tvName.text = accounts.dsgetVWiz!!.table1!![0]!!.accountName!!.removeDigitsAndBrackets()
            binding.tvAccountNumber.text = accounts.dsgetVWiz.table1!![0]!!.accountNo
            binding.btnChangeAccount.isVisible = accounts.dsgetVWiz.table1.size > 1
        })
        // When pdfStream is null nothing is saved and no dialog appears.
        getViewModel.accountStatementPDF.observe(viewLifecycleOwner, { pdf ->
            pdf.pdfStream?.let {
                // The callback's result string is compared with two decoded strings. A match on
                // the first shows the downloaded dialog, a match on the second shows the PDF error
                // dialog, and any other result shows nothing.
                saveDocument(requireContext(), it, callback = { res ->
                    if (res == decodePairs(6 - ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern())
                        DialogBox.ok(
                            getString(R.string.acc_opening_form_downloaded),
                            decodePairs(23 - View.resolveSize(0, 0), charArrayOf()).intern()
                        )
                            .show(childFragmentManager)
                    else if (res == decodePairs(Color.alpha(0) + 7, charArrayOf()).intern())
                        DialogBox.ok(getString(R.string.error_in_generating_pdf))
                            .show(childFragmentManager)
                })
            }
        })
    }

    /**
     * Plays the reverse of the buildIn animations on the same heading and clRoot pair, then runs
     * block through buildOut.
     */
    override fun buildOutAnimation(param: Boolean, block: () -> Unit) = buildOut(
        arrayOf(AnimModel(heading, ComponentAnimation.HEADING), AnimModel(binding.clRoot, ComponentAnimation.CARD)),
        param, block
    )

    override fun onDestroy() {
        super.onDestroy()
        // After this, any read of binding throws.
        _binding = null
    }

    /**
     * Keys and helpers shared by decodeText, decodePairs and lookupName.
     */
    companion object {
        private val textKey = -8179428401205965164L
        private val pairKey1 = '\u9ecd'
        private val pairKey2 = '\ucfba'
        private val pairKey3 = '\u6310'
        private val pairKey4 = '\u45b2'
        private val nameTable = byteArrayOf()

        // Rethrows the cause of a failed reflective call, or the failure itself.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a failure of the called method in its cause, so the cause is
                // thrown. When there is no cause, the caught throwable itself is rethrown.
                throw e.cause ?: e
            }

        /**
         * Returns the sign as -1, 0 or 1. NaN yields -1, because both comparisons are false for
         * it.
         */
        private fun compareToZero(value: Double) = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /**
         * XORs the key's code with a long constant and truncates through Int to Char. Only the low
         * 16 bits survive, so the result is 0 to 65535.
         */
        private fun keyPart(key: Char) = (key.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code

        // Decodes an obfuscated string; the per-character steps are looked up by id.
        private fun decodeText(key: Int, data: CharArray): String {
            // CounterHolder carries the key and the current index. The looked-up functions receive
            // it in both object slots.
            val state = CounterHolder()
            state.key = key
            val length = data.size
            // The first pass fills one long per input character. The second pass keeps only the
            // low 16 bits of each as a Char.
            val mixed = LongArray(length)
            state.index = 0
            // Nothing in this loop body increments state.index, so the loop ends only because the
            // step call at the bottom advances it.
            while (state.index < data.size) {
                val position = state.index
                val c = data[state.index]
                val value = unwrapped {
                    // Each step method is taken from MethodLookup's cache by id. Only when that
                    // returns null is it loaded with the arguments below. It is then invoked
                    // statically with a null receiver.
                    val method = (MethodLookup.cached(-80743950) ?: MethodLookup.load(
                        36 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        7 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                        (TextUtils.indexOf("", '0') + 36911).toChar(),
                        1162056812,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )) as Method
                    // Receives the character code and the state, and returns the long for this
                    // position.
                    method.invoke(null, c.code, state, state) as Long
                }
                // XORs the value with textKey, which is itself XORed with a constant first.
                mixed[position] = value xor (textKey xor 0x2513b1a0286094e7L)
                unwrapped {
                    val method = (MethodLookup.cached(2115236661) ?: MethodLookup.load(
                        TextUtils.indexOf("", "") + 30,
                        6 - KeyEvent.normalizeMetaState(0),
                        (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, state, state)
                }
            }
            val chars = CharArray(length)
            // The first pass left the index at data.size, so it is reset before the second pass.
            state.index = 0
            while (state.index < data.size) {
                chars[state.index] = mixed[state.index].toInt().toChar()
                unwrapped {
                    val method = (MethodLookup.cached(2115236661) ?: MethodLookup.load(
                        ExpandableListView.getPackedPositionChild(0L) + 31,
                        KeyEvent.normalizeMetaState(0) + 6,
                        KeyEvent.normalizeMetaState(0).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    // The same id as the advance step in the first loop, moving state.index
                    // forward.
                    method.invoke(null, state, state)
                }
            }
            // The result has exactly data.size characters.
            return String(chars)
        }

        // Decodes an obfuscated string two characters at a time; the round functions are looked up by id.
        private fun decodePairs(length: Int, data: CharArray): String {
            val state = PairHolder()
            // Sized to data, so the input is decoded in place pair by pair.
            val result = CharArray(data.size)
            state.index = 0
            val pair = CharArray(2)
            // Reads two characters per block, so data needs an even length. An odd length makes
            // index + 1 run past the end.
            while (state.index < data.size) {
                pair[0] = data[state.index]
                pair[1] = data[state.index + 1]
                // There are 16 steps per pair, and round falls by 40503 each step. For example, it
                // goes 58224, then 17721, then -22782.
                var round = 58224
                var step = 0
                while (step < 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // The first character's code is mixed with round, and its left shift by 4 with
                    // a key part. Its unsigned shift right by 5 goes in separately.
                    val mixedFirst = (first.code + round) xor ((first.code shl 4) + keyPart(pairKey1))
                    val shiftedFirst = first.code ushr 5
                    val newSecond = unwrapped {
                        val method = (MethodLookup.cached(-1840227751) ?: MethodLookup.load(
                            392 - View.MeasureSpec.getSize(0),
                            10 - ExpandableListView.getPackedPositionGroup(0L),
                            (MotionEvent.axisFromString("") + 52784).toChar(),
                            742145991,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )) as Method
                        // Produces the new second character from the old second, the mixed value,
                        // the shifted value and pairKey2's code.
                        method.invoke(null, second.code, mixedFirst, shiftedFirst, pairKey2.code) as Char
                    }
                    pair[1] = newSecond
                    val current = pair[0]
                    // The first character is then updated the same way but from the new second
                    // character, using pairKey3 and pairKey4. So each step changes both halves in
                    // turn.
                    val mixedSecond = (newSecond.code + round) xor ((newSecond.code shl 4) + keyPart(pairKey3))
                    val shiftedSecond = newSecond.code ushr 5
                    pair[0] = unwrapped {
                        val method = (MethodLookup.cached(-1840227751) ?: MethodLookup.load(
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 391,
                            View.MeasureSpec.getSize(0) + 10,
                            (52783 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            742145991,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )) as Method
                        method.invoke(null, current.code, mixedSecond, shiftedSecond, pairKey4.code) as Char
                    }
                    round -= 40503
                    step++
                }
                // The pair is written back only after all 16 steps.
                result[state.index] = pair[0]
                result[state.index + 1] = pair[1]
                unwrapped {
                    val method = (MethodLookup.cached(874239138) ?: MethodLookup.load(
                        408 - Gravity.getAbsoluteGravity(0, 0),
                        6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        TextUtils.getCapsMode("", 0, 0).toChar(),
                        -1971867332,
                        false,
                        lookupName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    // Advances state.index to the next pair, since nothing else in the loop moves
                    // it.
                    method.invoke(null, state, state)
                }
            }
            // Returns only the first length characters. A length larger than data.size throws.
            return String(result, 0, length)
        }

        // Builds the name under which a step function is looked up.
        private fun lookupName(count: Int, start: Short, base: Short): String {
            // Position is incremented before each table read, so the first byte read is at 4 -
            // start * 4.
            var position = 3 - start * 4
            var value = base * 3 + 118
            val scaled = count * 3
            val source = nameTable
            // With count 0 the array holds one byte, and last is 0.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                // The loop returns once index reaches last. With count 0 that is on the first
                // pass, so the name is built from base alone and nameTable is never read.
                if (index == last) return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                val delta = source[position]
                index = next
                // Each further byte is the previous value minus the next table entry.
                value += -delta
            }
        }
    }
}
