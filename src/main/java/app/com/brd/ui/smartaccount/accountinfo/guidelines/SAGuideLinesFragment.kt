/*
 * Shows the smart account guidelines screen: the view animates in, the referral code field can be
 * filled by hand or by QR scan, the terms text gets tappable links, and six condition rows get
 * their icons and texts. Continue hands the referral text to the view model, which answers through
 * its event channel with the next screen to open. Every forward navigation and the back action run
 * the exit animation first and navigate only when it finishes. The companion helpers rebuild at
 * runtime the strings used for the two link URLs, the link labels, the permission name and one
 * dialog message.
 */
package app.com.brd.ui.smartaccount.accountinfo.guidelines

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSaGuideLinesBinding
import app.com.brd.ui.smartaccount.accountinfo.referral.SAReferralCodeFragmentDirections
import app.com.brd.utils.PermissionsManager
import app.com.brd.utils.PermissionsManager.getPermissionLauncher
import app.com.brd.utils.PermissionsManager.isPermissionAlreadyGranted
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setQrCodeResultListener
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.utils.textwatchers.UBLTextWatcher
import java.lang.reflect.Method
import cipher.CounterHolder
import cipher.MethodLookup
import app.reflect.PairHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Binds the inflated layout to a Koin-provided view model; the base class supplies binding, the
 * onViewReady and onBackPress hooks and the exit-animation hook overridden at the end.
 */
class SAGuideLinesFragment : BaseFragmentVBDIBP<FragmentSaGuideLinesBinding, SAGuideLinesViewModel>(FragmentSaGuideLinesBinding::inflate) {

    /**
     * Resolved lazily by Koin; addObservers subscribes to its channel and baseEvents flows.
     */
    override val viewModel: SAGuideLinesViewModel by viewModel()

    /**
     * Built once per fragment instance. The seed is a fixed base plus the sign of the fraction,
     * mapped to -1, 0 or 1, so a positive fraction adds one to the base; intern lets equal decoded
     * strings share one instance.
     */
    private val tncUrl: String = TypedValue.complexToFraction(0, 0.0f, 0.0f).let { fraction ->
        decryptChars((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 53129, charArrayOf()).intern()
    }

    /**
     * Decoded once from block data, with the first argument setting how many characters of the
     * block output are kept.
     */
    private val keySheetUrl: String = decryptBlocks(TextUtils.getOffsetAfter("", 0) + 70, intArrayOf()).intern()

    companion object {
        // Key schedule source for the block string cipher
        private val CIPHER_KEYS: IntArray? = intArrayOf()
        // Never used alone: decryptChars combines it with a second constant before masking each
        // value.
        private const val CIPHER_MASK = 4695997499550802613L
        // Byte steps read by buildLookupName; only entries from index 4 onward are reached when
        // start is 0.
        private val LOOKUP_NAME_BYTES = byteArrayOf()

        // Rethrows the cause of a failed reflective call instead of its wrapper
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // rethrowing the cause surfaces the real exception; a throwable without a cause is
                // rethrown as it is.
                throw e.cause ?: e
            }

        // Decodes an obfuscated string from its seed and character data
        private fun decryptChars(seed: Int, chars: CharArray): String {
            // The holder carries the seed and the running index, and is handed to every reflective
            // call, so those calls read and update the same state the loops use.
            val holder = CounterHolder()
            holder.seed = seed
            val length = chars.size
            val values = LongArray(length)
            // Nothing in this loop changes holder.index directly; it moves forward only through
            // the second reflective call, which gets the holder.
            holder.index = 0
            while (holder.index < chars.size) {
                val index = holder.index
                val c = chars[holder.index]
                val value = unwrapping {
                    // The cached method is tried first, so resolve and its argument arithmetic run
                    // only when the cache returns null; the resolved method takes an int and two
                    // objects and returns a Long.
                    val method = MethodLookup.cached(-80743950) ?: MethodLookup.resolve(
                        36 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        View.combineMeasuredStates(0, 0) + 6,
                        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 36910).toChar(),
                        1162056812,
                        false,
                        "",
                        arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, c.code, holder, holder) as Long
                }
                // Both 64-bit constants are combined by XOR and applied to each value, so the
                // stored value depends on both.
                values[index] = value xor (CIPHER_MASK xor 0x2513b1a0286094e7L)
                unwrapping {
                    val method = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                        30 - (ViewConfiguration.getScrollBarSize() shr 8),
                        ExpandableListView.getPackedPositionGroup(0L) + 6,
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, holder, holder)
                }
            }
            // Second pass: the first one left holder.index at the end, so it is reset before
            // characters are written.
            val out = CharArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                // Converting the Long to Int and then to Char keeps only the low 16 bits of each
                // value.
                out[holder.index] = values[holder.index].toInt().toChar()
                unwrapping {
                    val method = MethodLookup.cached(2115236661) ?: run {
                        val maxVolume = AudioTrack.getMaxVolume()
                        MethodLookup.resolve(
                            30 - View.MeasureSpec.getMode(0),
                            5 - TextUtils.lastIndexOf("", '0'),
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                }
            }
            // The output has exactly as many characters as the input array.
            return String(out)
        }

        // Decodes an obfuscated string stored as 64-bit blocks
        private fun decryptBlocks(length: Int, data: IntArray): String {
            // Each pair of ints in data is one 64-bit block, so data should have an even size; out
            // holds two chars per int, and the holder keeps the left and right halves plus the
            // position.
            val holder = PairHolder()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            // When the key array exists, each key is passed through a reflective int-to-int call,
            // and the mapped array replaces the original reference.
            var keys = CIPHER_KEYS
            if (keys != null) {
                val count = keys.size
                val mapped = IntArray(count)
                var i = 0
                while (i < count) {
                    val key = keys[i]
                    mapped[i] = unwrapping {
                        val method = MethodLookup.cached(-642622809) ?: MethodLookup.resolve(
                            511 - Drawable.resolveOpacity(0, 0),
                            3 - (ViewConfiguration.getEdgeSlop() shr 16),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 37198).toChar(),
                            1742618425,
                            false,
                            buildLookupName(0, 0, 1),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                        (method as Method).invoke(null, key) as Int
                    }
                    i++
                }
                keys = mapped
            }
            // Throws if the key array is null; otherwise keyCount fixes the schedule size, which
            // must be at least 18 because entries 16 and 17 are read below.
            val keyCount = keys!!.size
            val schedule = IntArray(keyCount)
            // The same keys are mapped again separately, and that second result is what seeds the
            // schedule.
            var copyKeys = CIPHER_KEYS
            if (copyKeys != null) {
                val count = copyKeys.size
                val mapped = IntArray(count)
                var i = 0
                while (i < count) {
                    val key = copyKeys[i]
                    mapped[i] = unwrapping {
                        val method = MethodLookup.cached(-642622809) ?: MethodLookup.resolve(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 511,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3,
                            (37198 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            1742618425,
                            false,
                            buildLookupName(0, 0, 1),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                        (method as Method).invoke(null, key) as Int
                    }
                    i++
                }
                copyKeys = mapped
            }
            // Copies the mapped keys into the working schedule, leaving the mapped array itself
            // unchanged.
            System.arraycopy(copyKeys, 0, schedule, 0, keyCount)
            holder.index = 0
            while (holder.index < data.size) {
                // Splits each int into high and low 16-bit chars, then rebuilds the halves; for
                // example the int 0x00410042 gives chars 0x0041 and 0x0042 and a left half of
                // 0x00410042.
                block[0] = (data[holder.index] shr 16).toChar()
                block[1] = data[holder.index].toChar()
                block[2] = (data[holder.index + 1] shr 16).toChar()
                block[3] = data[holder.index + 1].toChar()
                holder.left = (block[0].code shl 16) + block[1].code
                holder.right = (block[2].code shl 16) + block[3].code
                // The schedule is passed to shuffleKeys before the rounds and again after the
                // block is written, so every block starts from the schedule as the previous block
                // left it.
                PairHolder.shuffleKeys(schedule)
                var round = 0
                // Sixteen rounds: the left half is XORed with that round's key, mixed, combined
                // through a reflective call, and then the halves trade places.
                while (round < 16) {
                    holder.left = holder.left xor schedule[round]
                    val mixed = PairHolder.mix(holder.left)
                    val result = unwrapping {
                        val method = MethodLookup.cached(1115630962) ?: MethodLookup.resolve(
                            ExpandableListView.getPackedPositionGroup(0L) + 535,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            -65845012,
                            false,
                            buildLookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, holder, mixed, holder, holder) as Int
                    }
                    // The old right half becomes the new left, and the round result becomes the
                    // new right.
                    holder.left = holder.right
                    holder.right = result
                    round++
                }
                // Undoes the last round's exchange, then XORs the halves with schedule entries 16
                // and 17.
                val swap = holder.left
                holder.left = holder.right
                holder.right = swap
                holder.right = holder.right xor schedule[16]
                holder.left = holder.left xor schedule[17]
                // Unsigned shifts keep sign bits out of the high char, and toChar keeps only the
                // low 16 bits for the second char.
                block[0] = (holder.left ushr 16).toChar()
                block[1] = holder.left.toChar()
                block[2] = (holder.right ushr 16).toChar()
                block[3] = holder.right.toChar()
                PairHolder.shuffleKeys(schedule)
                // Writes from holder.index times two; the loop only moves forward through the
                // reflective call that gets the holder.
                out[holder.index * 2] = block[0]
                out[holder.index * 2 + 1] = block[1]
                out[holder.index * 2 + 2] = block[2]
                out[holder.index * 2 + 3] = block[3]
                unwrapping {
                    val method = MethodLookup.cached(-286704317) ?: run {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        MethodLookup.resolve(
                            23 - KeyEvent.getModifierMetaStateMask().toByte(),
                            5 - MotionEvent.axisFromString(""),
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 10248).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                }
            }
            // Cuts the result to the requested length, dropping any trailing characters of the
            // last block.
            return String(out, 0, length)
        }

        // Builds the name handed to the reflective method lookup
        private fun buildLookupName(start: Int, count: Int, shift: Int): String {
            // Starts from 101 minus shift and subtracts one source byte per extra character; with
            // count 0 the size is 1, so only that first value is written and returned and the
            // source is never read.
            var value = 101 - shift
            val source = LOOKUP_NAME_BYTES
            val size = count * 3 + 1
            // The starting read position drops by three for each step of start.
            var position = 4 - start * 3
            val bytes = ByteArray(size)
            var written = 0
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == size) {
                    // Masking with 0xff maps each signed byte to 0 to 255 before it becomes a
                    // character.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = source[position]
                position++
                written = next
                // Running difference: each new value is the previous one minus the byte just read.
                value = -step + value
            }
        }
    }

    override fun onViewReady() {

        // Entry animation for the heading, cards, referral input, terms text, back arrow and
        // continue button.
        buildIn(
            AnimModel(binding.tvHeading, ComponentAnimation.HEADER_FADE_Y),
            AnimModel(binding.cardReferral, ComponentAnimation.CARD),
            AnimModel(binding.referralIl, ComponentAnimation.CARD),
            AnimModel(binding.tvReferralInfo, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.cardGuideLinesAccount, ComponentAnimation.CARD),
            AnimModel(binding.ivScanQr, ComponentAnimation.CARD),
            AnimModel(binding.tvTerms, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
            AnimModel(binding.componentContinue.root, ComponentAnimation.FADE)
        )

        with(binding) {
            // Tapping the empty area of the layout hides the soft keyboard.
            root.setKeyboardHideOnClickListener(true)
            componentTopHeader.arrowBack.setSingleClickListener { onBack() }
            // Passes allCaps = true to the watcher on the referral field.
            etReferral.addTextChangedListener(UBLTextWatcher(allCaps = true))
            cardReferral.setSingleClickListener { openReferralFragment() }
            // Opens the scanner at once if the permission is already granted; otherwise asks for
            // it, and permissionLauncher's callback decides what follows.
            ivScanQr.setSingleClickListener {
                if (isPermissionAlreadyGranted(
                        decryptChars(Gravity.getAbsoluteGravity(0, 0) + 641, charArrayOf()).intern()
                    )
                ) {
                    launchQrScanner()
                } else {
                    permissionLauncher.launch(
                        decryptChars(641 - KeyEvent.keyCodeFromString(""), charArrayOf()).intern()
                    )
                }
            }
            componentContinue.btnContinue.text = getString(R.string.next)
            componentContinue.btnContinue.setSingleClickListener {
                // Sends the referral text as typed; the next screen comes back as an event
                // collected in addObservers.
                viewModel.onContinueClick(etReferral.text.toString())
            }
            // Each label must occur in the terms text already set on tvTerms, because makeLinks
            // finds it there with indexOf.
            tvTerms.makeLinks(
                Pair(
                    decryptBlocks(AndroidCharacter.getMirror('0').code - 28, intArrayOf()).intern(),
                    View.OnClickListener {
                        navigateToWebView(tncUrl)
                    }),
                Pair(
                    decryptChars(View.resolveSize(0, 0) + 26987, charArrayOf()).intern(),
                    View.OnClickListener {
                        navigateToWebView(keySheetUrl)
                    })
            )

            // Fills the fixed condition rows, each with its own icon and string resource.
            sureCondition1.ivIcon.setImageResource(R.drawable.ic_sa_cnic)
            sureCondition1.tvInfo.text = getString(R.string.sa_sure_condition_1)

            condition1.ivIcon.setImageResource(R.drawable.ic_sa_account)
            condition1.tvInfo.text = getString(R.string.sa_condition_1)

            condition2.ivIcon.setImageResource(R.drawable.ic_sa_person_link)
            condition2.tvInfo.text = getString(R.string.sa_condition_2)

            condition3.ivIcon.setImageResource(R.drawable.ic_sa_mobile)
            condition3.tvInfo.text = getString(R.string.sa_condition_3)

            condition4.ivIcon.setImageResource(R.drawable.ic_sa_account_statement)
            condition4.tvInfo.text = getString(R.string.sa_condition_4)

            condition5.ivIcon.setImageResource(R.drawable.ic_sa_device_management)
            condition5.tvInfo.text = getString(R.string.sa_condition_5)

            condition6.ivIcon.setImageResource(R.drawable.ic_sa_flag)
            condition6.tvInfo.text = getString(R.string.sa_condition_6)
            // Scanned results longer than 30 characters are rejected with a dialog; shorter ones
            // are placed in the referral field, where its text watcher also applies.
            setQrCodeResultListener { result ->
                if (result.length > 30) {
                    DialogBox.ok(decryptChars(TextUtils.indexOf("", "", 0) + 56081, charArrayOf()).intern()) {}
                        .show(childFragmentManager)
                } else {
                    binding.etReferral.setText(result)
                }
            }
        }
        // Subscribes only after every view and listener above is set up.
        addObservers()
    }

    private fun launchQrScanner() {
        // Uses the global scan action from the referral screen's directions, passing the scan
        // title string.
        val directions =
            SAReferralCodeFragmentDirections.actionGlobalQrScanFragment(getString(R.string.scan_referral))

        // Navigation runs only after the exit animation finishes.
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    private fun navigateToWebView(url: String) {
        // Opens the in-app web view with the decoded URL for the tapped link.
        val directions = SAGuideLinesFragmentDirections.actionSaGuideLinesFragmentToSaWebViewFragment(url)
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * Created together with the fragment rather than on tap; a denial shows an explanation dialog
     * instead of opening the scanner.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        getPermissionLauncher { isGranted ->
            if (isGranted) {
                launchQrScanner()
            } else {
                DialogBox.ok(getString(R.string.permission_for_cnic)) {}
                    .show(childFragmentManager)
            }
        }

    private fun onBack() {
        // Passes only the block, so the first argument comes from the base class default.
        buildOutAnimation {
            navigateBack()
        }
    }

    override fun onBackPress() {
        // The system back action takes the same animated path as the header arrow.
        onBack()
    }

    /**
     * Adds clickable, bold and coloured spans over the first occurrence of each label. A missing
     * label gives indexOf -1, and setSpan rejects a negative start.
     */
    private fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(this.text)
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                // Drawing state for the clickable part: no underline, blue text.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = Color.BLUE
                }

                override fun onClick(view: View) {

                    // Clears any link highlight by moving the selection to 0; the cast holds
                    // because the text is set with the SPANNABLE buffer type below.
                    Selection.setSelection(this@makeLinks.text as Spannable, 0)
                    this@makeLinks.invalidate()
                    link.second.onClick(view)
                }
            }
            // Only the first occurrence is linked, so a label that repeats is active just once.
            val startIndexOfLink = this.text.toString().indexOf(link.first)
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndexOfLink,
                startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.lochmara)),
                startIndexOfLink, startIndexOfLink + link.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.lochmara)),
                startIndexOfLink, startIndexOfLink + link.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // ClickableSpan gets taps only when the TextView uses a link movement method.
        this.movementMethod = LinkMovementMethod.getInstance()
        // Replaces the original text with the spanned copy in one step.
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun addObservers() {
        // Each navigation event from the view model opens either the CNIC input screen or the OCR
        // loader.
        launchWhenStarted {
            viewModel.channel.collect { events ->
                when (events) {
                    SAGuideLinesViewModel.Events.OpenInputCnicFragment -> openInputCnicFragment()
                    SAGuideLinesViewModel.Events.OpenOcrLoaderFragment -> openOcrLoaderFragment()
                }
            }
        }
        launchWhenStarted {
            // Only error messages from the base events are handled; they appear as an OK dialog
            // and every other base event is ignored.
            viewModel.baseEvents.collect { events ->
                when (events) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> DialogBox.ok(events.msg) {}
                        .show(childFragmentManager)
                    else -> Unit
                }
            }
        }
    }

    fun openInputCnicFragment() {
        // Reached when the view model emits OpenInputCnicFragment after Continue.
        val directions =
            SAGuideLinesFragmentDirections.actionSaGuideLinesFragmentToSaInputCnicFragment()

        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    fun openOcrLoaderFragment() {
        // Reached when the view model emits OpenOcrLoaderFragment after Continue.
        val directions =
            SAGuideLinesFragmentDirections.actionSaGuideLinesFragmentToSaOcrLoaderFragment()

        buildOutAnimation(true) { findNavController().navigate(directions) }
    }

    private fun openReferralFragment() {
        // Opened from the referral card tap.
        val directions =
            SAGuideLinesFragmentDirections.actionSaGuideLinesFragmentToSaReferralCodeFragment()

        buildOutAnimation(true) { findNavController().navigate(directions) }
    }

    override fun buildOutAnimation(shouldHideBottomNav: Boolean, block: () -> Unit) {
        // Exit counterpart of the entry list, with the heading and continue button using different
        // animation kinds; shouldHideBottomNav is passed as animate, and the navigation block runs
        // as onFinished.
        buildOut(
            AnimModel(binding.tvHeading, ComponentAnimation.HEADING),
            AnimModel(binding.cardReferral, ComponentAnimation.CARD),
            AnimModel(binding.referralIl, ComponentAnimation.CARD),
            AnimModel(binding.tvReferralInfo, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.cardGuideLinesAccount, ComponentAnimation.CARD),
            AnimModel(binding.ivScanQr, ComponentAnimation.CARD),
            AnimModel(binding.tvTerms, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
            animate = shouldHideBottomNav,
            onFinished = block
        )
    }
}
