/*
 * Shows the business-detail step of the smart-account flow: it binds the layout, shows a progress
 * header and a title, makes one phrase of the terms text open a web view, and sends the Next tap
 * to the view model. Two collectors observe the view model: one fills the payment-service picker
 * and one handles events. Every navigation goes through buildOutAnimation, which plays an exit
 * animation over the same views that buildIn animated on entry and then runs the navigation
 * callback. The companion holds decoding helpers that build the terms URL, the progress numbers
 * and the link phrase from its key fields, using helper methods resolved by reflection. The
 * binding is valid only between onViewCreated and onDestroyView.
 */
package app.com.brd.ui.smartaccount.accountinfo.businessDetail

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.databinding.FragmentSABusinessDetailBinding
import app.com.brd.ui.smartaccount.components.HeaderComponent
import app.com.brd.ui.smartaccount.components.ProgressComponent
import app.com.brd.ui.smartaccount.components.StringPickerComponent
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import java.lang.reflect.Method
import reflect.CounterHolder
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Passes its layout id and view-model class to the base class; the rest of the class reaches the
 * view model only through getViewModel.
 */
class SABusinessDetailFragment :
    BaseFragmentWithVm<SABusinessDetailViewModel>(
        R.layout.fragment_s_a_business_detail,
        SABusinessDetailViewModel::class.java
    ) {

    /**
     * Nullable so that onDestroyView can clear it; reading binding while it is null throws, so
     * binding may only be used while the view exists.
     */
    private var _binding: FragmentSABusinessDetailBinding? = null
    val binding
        get() = _binding!!
    /**
     * Computed once for each fragment instance, at construction, after the companion's key fields
     * are set; intern() returns the pooled copy of the decoded string. Only the terms link reads
     * it.
     */
    private val tncUrl = decodeIndexed(
        Drawable.resolveOpacity(0, 0),
        (39550 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
        ImageFormat.getBitsPerPixel(0) + 71
    ).intern()
    /**
     * Created in onViewCreated and kept so the progress header stays reachable after setup.
     */
    private var progressComponent: ProgressComponent? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view that was passed in instead of inflating a new one.
        _binding = FragmentSABusinessDetailBinding.bind(view)
        // The system back gesture and the header arrow both go to onBack, so they navigate the
        // same way.
        registerBackPress {
            onBack()
        }
        // Takes the header's progress view, a title and two Ints; each Int comes from a decoded
        // string through toInt(), which throws NumberFormatException if the decoded text is not a
        // number.
        progressComponent = ProgressComponent(
            binding.componentTopHeader.progressComponent,
            getString(R.string.additional_details),
            decodeIndexed(
                70 - (ViewConfiguration.getTouchSlop() shr 8),
                (58736 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                KeyEvent.getDeadChar(0, 0) + 1
            ).intern().toInt(),
            decodeBlocks(
                View.resolveSize(0, 0) + 2,
                charArrayOf('\u71f7', '\u6bc1')
            ).intern().toInt()
        )
        progressComponent?.show()
        // The instance is not stored; it is created only to fill binding.header with the title and
        // description.
        HeaderComponent(
            binding.header,
            getString(R.string.title_business_detail),
            getString(R.string.desc_business_detail)
        )
        binding.componentTopHeader.arrowBack.setSingleClickListener {
            onBack()
        }
        // A tap on the root layout hides the soft keyboard.
        binding.root.setKeyboardHideOnClickListener(true)
        // makeLinks searches the text already in tvTerms, so it must run after the layout has set
        // that text.
        binding.tvTerms.apply {
            makeLinks(
                decodeBlocks(
                    AudioTrack.getMaxVolume().compareTo(0.0f) + 19,
                    charArrayOf()
                ).intern() to View.OnClickListener {
                    navigateToWebView(tncUrl)
                }
            )
        }
        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener {
                getViewModel.onContinueClick()
            }
        }

        // The observers are attached before the entry animation starts.
        addObservers()
        // Uses the same view list as buildOutAnimation, so the views that animate in are the ones
        // that animate out.
        buildIn(buildAnim())
    }

    /**
     * In a resume flow, back goes forward to the banking-reference screen instead of popping the
     * back stack. Only that branch passes isBack = true; the other branch uses the default isBack
     * from the overridden declaration. In both branches the exit animation runs before navigation.
     */
    private fun onBack() {
        if (SmartAccountSession.isResumeFlow()) {
            buildOutAnimation(isBack = true) {
                findNavController().navigate(SABusinessDetailFragmentDirections.actionSABusinessDetailFragmentToSaBankingReferenceFragment())
            }
        } else {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    /**
     * The URL travels to the web-view screen as a navigation argument; navigation waits until the
     * exit animation has played.
     */
    private fun navigateToWebView(url: String) {
        val direction = SABusinessDetailFragmentDirections.actionSABusinessDetailFragmentToSaWebViewFragment(
            url
        )
        buildOutAnimation(isBack = true) {
            findNavController().navigate(direction)
        }
    }

    /**
     * The picker calls back with a selected position through the listener wrapper, which receives
     * this fragment.
     */
    private fun addObservers() {
        val component = StringPickerComponent(binding.compOccupation, getString(R.string.select_services), PositionChangeListener(this)::invoke)

        // Each launchWhenStarted block collects its flow only while the lifecycle is at least
        // STARTED.
        launchWhenStarted {
            // The collector gets both the fragment and the picker, so the service list the view
            // model emits can be put into the picker.
            getViewModel.paymentServices.collect(PaymentServicesCollector(this@SABusinessDetailFragment, component))
        }

        launchWhenStarted {
            // Events from the view model's channel reach a collector that holds the fragment; the
            // two open* methods below are public so that code outside this class can call them.
            getViewModel.channel.collect(BusinessDetailEventCollector(this@SABusinessDetailFragment))
        }
    }

    /**
     * Plays the exit animation, then opens the reason-selection screen.
     */
    fun openBusinessDetailReasonFragment() {
        buildOutAnimation(isBack = true) {
            findNavController().navigate(SABusinessDetailFragmentDirections.actionSABusinessDetailFragmentToSABusinessDetailSelectReasonFragment())
        }
    }

    /**
     * Plays the exit animation, then opens the branch-selection screen.
     */
    fun openSelectBranchFragment() {
        buildOutAnimation(isBack = true) {
            findNavController().navigate(SABusinessDetailFragmentDirections.actionSABusinessDetailFragmentToSaSelectBranchFragment())
        }
    }

    /**
     * For each pair, only the first occurrence of the phrase is styled. If the phrase does not
     * occur, indexOf returns -1 and setSpan throws IndexOutOfBoundsException. Each phrase receives
     * three spans over the same range: a click span, bold, and the lochmara color.
     */
    private fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(text)
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    link.second.onClick(view)
                }

                // super sets the link color and turns the underline on; the underline is turned
                // off again here, and the ForegroundColorSpan on the same range supplies the
                // color.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            val startIndexOfLink = text.toString().indexOf(link.first)
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD), startIndexOfLink, startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.lochmara)),
                startIndexOfLink,
                startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        movementMethod = LinkMovementMethod.getInstance()
        // Stores the text as a Spannable so the spans stay attached.
        setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Each call builds a fresh animation list from the current binding, so it must not run after
     * onDestroyView.
     */
    override fun buildOutAnimation(isBack: Boolean, callback: () -> Unit) {
        buildOut(buildAnim(), isBack, callback)
    }

    /**
     * Lists the animated views with their animation types; the progress bar root reuses the
     * BACK_ARROW type, like the arrow itself.
     */
    private fun buildAnim(): ArrayList<AnimModel> {
        val list = arrayOf(
            AnimModel(
                binding.header.tvHeading,
                ComponentAnimation.HEADING
            ),
            AnimModel(binding.header.tvSubHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(
                binding.tvTerms,
                ComponentAnimation.TEXT_FIELD
            ),
            AnimModel(binding.compOccupation.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            AnimModel(
                binding.componentTopHeader.arrowBack,
                ComponentAnimation.BACK_ARROW
            ),
            AnimModel(
                binding.componentTopHeader.progressComponent.progressComponentRoot, ComponentAnimation.BACK_ARROW
            )
        )
        return ArrayList(list.toList())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that the fragment holds no views once its view is destroyed.
        _binding = null
    }

    companion object {
        /** A payment service picked: its position goes to the view model. */
        internal fun onPositionChanged(fragment: SABusinessDetailFragment, selectedPosition: Int) {
            // Both decoded values are discarded
            decodeBlocks(TextUtils.lastIndexOf("", '0') + 31, charArrayOf())
            // The view model's selectedPaymentServicePosition receives the picked index.
            decodeBlocks(24 - View.MeasureSpec.getSize(0), charArrayOf())
            fragment.getViewModel.selectedPaymentServicePosition.value = selectedPosition
        }

        /**
         * Kotlin runs companion property initializers and init blocks in the order they are
         * written, so these defaults are set first and initKeys then overwrites them.
         */
        private var encodedChars: CharArray = charArrayOf()
        private var charKey = 0L
        private var cipherKey0 = '\u0000'
        private var cipherKey1 = '\u0000'
        private var cipherKey2 = '\u0000'
        private var cipherKey3 = '\u0000'
        /**
         * methodName reads this array, and its size seeds two of the name lookups in
         * decodeIndexed.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Masked to derive name seeds: 83 and 0xe gives 2 (so start = 0 in decodeIndexed), and 83
         * and 0x3c gives 16 in decodeBlocks.
         */
        private const val NAME_SEED = 83

        init {
            initKeys()
        }

        /**
         * Runs once, from the companion's init block, before any decoding call.
         */
        private fun initKeys() {
            encodedChars = charArrayOf()
            charKey = -2304176071373775497L
            cipherKey2 = '\uf140'
            cipherKey3 = '\u942f'
            cipherKey0 = '\u8eb0'
            cipherKey1 = '\uf2fe'
        }

        // Decodes `length` chars of encodedChars starting at `offset`, using reflectively resolved helpers
        private fun decodeIndexed(offset: Int, key: Char, length: Int): String {
            // Neither loop increments counter.index itself; each pass ends by calling the advance
            // helper with the counter object as both arguments.
            val counter = CounterHolder()
            val decoded = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                // Reads char offset + position of encodedChars; an index outside the array throws
                // ArrayIndexOutOfBoundsException.
                val encoded = encodedChars[offset + position]
                try {
                    // Each helper is first looked up in the MethodLookup cache by a fixed key;
                    // resolve runs only on a cache miss.
                    var transform: Any? = MethodLookup.cached(-723015336)
                    if (transform == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        transform = MethodLookup.resolve(
                            112 - Color.blue(0),
                            6 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (1 - elapsedRealtime.compareTo(0L)).toChar(),
                            1787546822,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    // The helper is static (the receiver is null); it takes the char code as an
                    // Int, and its boxed Long result is unboxed by the cast.
                    val transformed = (transform as Method).invoke(null, encoded.code) as Long

                    var mixer: Any? = MethodLookup.cached(-1106379734)
                    if (mixer == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // With NAME_SEED 83, seed is 2 and start is 0.
                        val seed = (NAME_SEED and 0xe).toByte()
                        val start = (seed - 2).toByte()
                        mixer = MethodLookup.resolve(
                            -16776681 - Color.rgb(0, 0, 0),
                            4 - elapsedRealtime.compareTo(0L),
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            6396340,
                            false,
                            methodName(seed, start.toInt(), start.toInt()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    // Mixes the transformed value with the char's position, charKey and the
                    // caller's key.
                    decoded[position] = (mixer as Method).invoke(
                        null, transformed, position.toLong(), charKey, key.code
                    ) as Long

                    var advance: Any? = MethodLookup.cached(-1087935850)
                    if (advance == null) {
                        val seed = nameBytes.size.toByte()
                        val start = (seed - 4).toByte()
                        advance = MethodLookup.resolve(
                            TextUtils.getTrimmedLength("") + 414,
                            AudioTrack.getMaxVolume().compareTo(0.0f) + 9,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            21696264,
                            false,
                            methodName(seed, start.toInt(), start.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception, and a throwable
                    // with no cause is rethrown unchanged.
                    throw e.cause ?: e
                }
            }
            // Second pass: Long to Int to Char keeps the low 16 bits, e.g. 0x10041 becomes 65601
            // and then 'A' (0x0041).
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                chars[counter.index] = decoded[counter.index].toInt().toChar()
                try {
                    // Uses the same cache key as the first loop, so after the first resolve this
                    // lookup hits the cache.
                    var advance: Any? = MethodLookup.cached(-1087935850)
                    if (advance == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val seed = nameBytes.size.toByte()
                        val start = (seed - 4).toByte()
                        advance = MethodLookup.resolve(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 414,
                            10 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (1 - zoomControlsTimeout.compareTo(0L)).toChar(),
                            21696264,
                            false,
                            methodName(seed, start.toInt(), start.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Decodes `encoded` in two-char blocks over 16 rounds and keeps the first `length` chars
        private fun decodeBlocks(length: Int, encoded: CharArray): String {
            // Works on two chars at a time, so encoded.size must be even; length must not exceed
            // encoded.size, or the String constructor at the end throws.
            val position = PositionHolder()
            val decoded = CharArray(encoded.size)
            position.index = 0
            val block = CharArray(2)
            while (position.index < encoded.size) {
                block[0] = encoded[position.index]
                block[1] = encoded[position.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, e.g. 17721
                // after the first round; the arithmetic is Int.
                var sum = 58224
                try {
                    for (round in 0 until 16) {
                        val right = block[1]
                        val left = block[0]
                        // The key term is cipherKey0 xor a Long constant, narrowed to its low 16
                        // bits by toInt().toChar().
                        val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (cipherKey0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        var roundFunction: Any? = MethodLookup.cached(-1840227751)
                        if (roundFunction == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            roundFunction = MethodLookup.resolve(
                                393 - elapsedRealtime.compareTo(0L),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10,
                                (PointF.length(0.0f, 0.0f).compareTo(0.0f) + 52783).toChar(),
                                742145991,
                                false,
                                methodName(13, 0, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        // Each round first rebuilds the right half from the left half and
                        // cipherKey1, then rebuilds the left half from the new right half and
                        // cipherKey3.
                        val newRight = (roundFunction as Method).invoke(
                            null, right.code, mixedLeft, left.code ushr 5, cipherKey1.code
                        ) as Char
                        block[1] = newRight

                        val oldLeft = block[0]
                        val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (cipherKey2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        // Shares its cache key with roundFunction, so both halves of a round call
                        // the same helper.
                        var secondRoundFunction: Any? = MethodLookup.cached(-1840227751)
                        if (secondRoundFunction == null) {
                            secondRoundFunction = MethodLookup.resolve(
                                392 - Color.alpha(0),
                                Color.red(0) + 10,
                                (52783 - Color.blue(0)).toChar(),
                                742145991,
                                false,
                                methodName(13, 0, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        block[0] = (secondRoundFunction as Method).invoke(
                            null, oldLeft.code, mixedRight, newRight.code ushr 5, cipherKey3.code
                        ) as Char
                        sum -= 40503
                    }
                    // After all 16 rounds, the block is written back at the positions it was read
                    // from.
                    decoded[position.index] = block[0]
                    decoded[position.index + 1] = block[1]
                    // Uses a different cache key from the advance helper in decodeIndexed.
                    var advance: Any? = MethodLookup.cached(874239138)
                    if (advance == null) {
                        advance = MethodLookup.resolve(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 408,
                            TextUtils.getTrimmedLength("") + 6,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            -1971867332,
                            false,
                            methodName((NAME_SEED and 0x3c).toByte(), 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException the same way decodeIndexed does.
                    throw e.cause ?: e
                }
            }
            // Characters past length are dropped.
            return String(decoded, 0, length)
        }

        // Builds the name of a reflectively resolved helper method from nameBytes
        private fun methodName(seed: Byte, start: Int, count: Int): String {
            // out holds 1 - 3*count bytes. When count is 0, out has one byte and i equals last at
            // once, so the name is the single byte seed + 105 and nameBytes is never read.
            var index = 4 - start * 4
            val size = count * 3
            val bytes = nameBytes
            var value = seed + 105
            val out = ByteArray(1 - size)
            val last = 0 - size
            var i = 0
            while (true) {
                out[i] = value.toByte()
                val next = i + 1
                if (i == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value (0..255).
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each step subtracts the next sign-extended byte of nameBytes from the running
                // value.
                value += -bytes[index]
                index++
                i = next
            }
        }
    }
}
