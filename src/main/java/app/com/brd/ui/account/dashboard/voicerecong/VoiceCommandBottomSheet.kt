/*
 * Shows a full-height bottom sheet where the user holds an icon to record a voice command, with
 * rotating tips, an intro audio clip played when a stored flag allows it, and a glow animation
 * while recording. A press held for 100 ms calls the start callback and starts the glow. Releasing
 * calls the stop callback, restores the tips and installs companion callbacks that swap the tips
 * for a processing message between triggerProcessingStarted and triggerProcessingEnded. Companion
 * state is shared across instances: the active instance reference, the processing callbacks and a
 * processing flag that blocks touches, all reset in onDismiss. Text for the tips, the preference
 * keys and the asset name comes from companion decoders that call reflectively resolved helpers.
 */
package app.com.brd.ui.account.dashboard.voicerecong

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.media.AudioTrack
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.lifecycle.lifecycleScope
import app.com.brd.R
import app.com.brd.databinding.VoiceCommandBottomSheetBinding
import app.com.brd.utils.goneViews
import app.reflect.CharIntHolder
import app.reflect.IntHolder
import reflect.MethodLookup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.AnimUtils
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getBooleanDecrypted
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.openVoiceCommandHelp
import com.veldarex.shared.extensions.preference
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visible
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Callbacks arrive only through newInstance and live in plain fields, not in the arguments Bundle,
 * so an instance created by the framework has them null; every call site uses ?. so nothing is
 * invoked in that case.
 */
class VoiceCommandBottomSheet : BottomSheetDialogFragment() {
    private var _binding: VoiceCommandBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding; every view access below goes through
     * this getter.
     */
    internal val binding get() = _binding!!
    /**
     * Set true only when the long-press job survives its delay; ACTION_UP reads it to decide
     * whether a recording has to be stopped.
     */
    internal var recordingStarted = false
    /**
     * Cancelled on ACTION_UP or ACTION_CANCEL, so a short tap never reaches actionStart.
     */
    private var longPressJob: Job? = null
    /**
     * Milliseconds a press must last before recording starts; a 60 ms tap is cancelled, while a
     * 300 ms press starts recording at 100 ms.
     */
    internal val longPressThreshold: Long = 100
    private var actionReqPermission: ((VoiceCommandBottomSheet) -> Unit)? = null
    private var crossAction: ((VoiceCommandBottomSheet) -> Unit)? = null
    private var mediaPlayer: MediaPlayer? = null
    internal var actionStart: ((VoiceCommandBottomSheet) -> Unit)? = null
    private var actionStop: ((VoiceCommandBottomSheet) -> Unit)? = null
    private var glowAnimator: ObjectAnimator? = null
    /**
     * Index into tipsList, wrapped by modulo so it cycles 0, 1, 2, 0 over the three tips.
     */
    internal var currentTipIndex = 0
    /**
     * Length of each fade-out and fade-in, and also the pause between fading out and swapping the
     * text.
     */
    internal val fadeDuration = 1700L
    /**
     * Delay from the start of a fade-in to the next run; with a 1700 ms fade the new tip stays
     * fully visible for about 2300 ms, and runs start 5700 ms apart.
     */
    internal val nextTipDuration = 4000L
    /**
     * Three tip texts built by decodeChars when each fragment instance is created, then interned;
     * their count sets the modulo in tipsRunnable.
     */
    internal val tipsList = listOf(
        decodeChars(
            charArrayOf(), charArrayOf(),
            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 36168).toChar(),
            android.os.Process.myPid() shr 22,
            charArrayOf()
        ).intern(),
        decodeChars(
            charArrayOf(), charArrayOf(),
            (7994 - View.MeasureSpec.getSize(0)).toChar(),
            TextUtils.lastIndexOf("", '0') + 1,
            charArrayOf()
        ).intern(),
        decodeChars(
            charArrayOf(), charArrayOf(),
            View.resolveSizeAndState(0, 0, 0).toChar(),
            -626751140 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
            charArrayOf()
        ).intern()
    )
    /**
     * Main-looper handler that drives the tip cycle; onPause removes tipsRunnable from it.
     */
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * Fades both tip views out, then after fadeDuration swaps in the next tip, fades back in and
     * reposts itself, so one post keeps the cycle going until removeCallbacks.
     */
    internal val tipsRunnable = object : Runnable {
        override fun run() {
            // Stops the cycle once the fragment is detached, so no view is touched.
            if (!isAdded) return
            binding.tvTipsDetails.animate().alpha(0f).setDuration(fadeDuration).start()
            binding.tvTipsTitle.animate().alpha(0f).setDuration(fadeDuration).start()
            handler.postDelayed({
                // Checked again because the fragment can detach during the 1700 ms fade-out.
                if (!isAdded) return@postDelayed
                // Only the details text changes; the title fades along with it but keeps its text.
                currentTipIndex = (currentTipIndex + 1) % tipsList.size
                binding.tvTipsDetails.text = tipsList[currentTipIndex]
                binding.tvTipsDetails.animate().alpha(1f).setDuration(fadeDuration).start()
                binding.tvTipsTitle.animate().alpha(1f).setDuration(fadeDuration).start()
                // Reposting the outer Runnable lets removeCallbacks(tipsRunnable) stop the next
                // round; the inner lambda is a separate object, so a pending fade-in is not
                // removed by that call.
                handler.postDelayed(this, nextTipDuration)
            }, fadeDuration)
        }
    }

    /**
     * Holds the decoding tables and process-wide state shared by every instance of the sheet.
     */
    companion object {
        private val lookupBytes = byteArrayOf()
        private val textBytes = byteArrayOf()
        private var charMaskLong = 0L
        private var charMaskInt = 0
        private var charMaskChar = '\u0000'
        private var charTable = CharArray(0)
        private var tableSeed = 0L

        /**
         * Companion properties initialize in textual order, so the tables above exist and the mask
         * fields are set before any decoder runs; the properties declared after this block are
         * initialized later.
         */
        init {
            initDecoderKeys()
        }

        /**
         * Weak, so holding the active sheet here does not keep a dismissed fragment alive; set in
         * onStart and cleared in onDismiss.
         */
        private var currentInstance: WeakReference<VoiceCommandBottomSheet?> = WeakReference(null)
        /**
         * Installed on ACTION_UP after a recording; they capture the fragment and its binding,
         * which is why onDismiss resets them.
         */
        private var sdkProcessingStarted: (() -> Unit)? = null
        private var sdkProcessingEnded: (() -> Unit)? = null
        /**
         * While true, the icon's touch listener consumes every event, so no new recording can
         * begin during processing.
         */
        private var isProcessingStarted = false

        fun newInstance(
            reqPermission: (VoiceCommandBottomSheet) -> Unit,
            crossAction: (VoiceCommandBottomSheet) -> Unit,
            start: (VoiceCommandBottomSheet) -> Unit,
            stop: (VoiceCommandBottomSheet) -> Unit
        ): VoiceCommandBottomSheet {
            // The Bundle stays empty; the callbacks are assigned directly to fields.
            val args = Bundle()
            val fragment = VoiceCommandBottomSheet()
            fragment.actionReqPermission = reqPermission
            fragment.actionStart = start
            fragment.actionStop = stop
            fragment.crossAction = crossAction
            fragment.arguments = args
            return fragment
        }

        fun getActiveInstance(): VoiceCommandBottomSheet? {
            // Returns null before any sheet has reached onStart, after dismissal, or once the
            // fragment has been collected.
            return currentInstance.get()
        }

        fun setSdkProcessingCallbacks(onStarted: () -> Unit, onEnded: () -> Unit) {
            // Replaces any earlier pair; only one pair is held for all instances.
            sdkProcessingStarted = onStarted
            sdkProcessingEnded = onEnded
        }

        fun triggerProcessingStarted() {
            // Sets the flag before invoking the callback, so touches are blocked even when no
            // callback is installed.
            isProcessingStarted = true
            sdkProcessingStarted?.invoke()
        }

        fun triggerProcessingEnded() {
            // Clears the flag first, which re-enables touches before the delayed UI restore in the
            // callback runs.
            isProcessingStarted = false
            sdkProcessingEnded?.invoke()
        }

        private fun initDecoderKeys() {
            // Sets the mask fields and seed read by decodeChars and decodeCharTable; called from
            // the companion init.
            charMaskLong = 4970463725918451325L
            charMaskInt = -1873447299
            charMaskChar = '\uc0a1'
            charTable = charArrayOf()
            tableSeed = -1035895717770110988L
        }

        // Decodes an encoded string from the shared char table through reflectively resolved helpers.
        private fun decodeCharTable(length: Int, seed: Char, start: Int): String {
            // holder.index is the loop counter, but the Kotlin code never increments it; each pass
            // advances only through the helper invoked with holder as both arguments.
            val holder = IntHolder()
            // The first pass fills values with one long per char, and the second pass narrows them
            // to chars.
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                // Reads charTable at start + position, so start plus length must stay within the
                // table.
                val tableChar = charTable[start + position]
                // The first helper maps the table char to a long; MethodLookup.cached is tried
                // first, and resolve runs only when it returns null.
                val mixed = try {
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            113 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            View.MeasureSpec.getSize(0) + 6,
                            Color.alpha(0).toChar(),
                            1787546822,
                            false,
                            decodeLookupBytes(lookupBytes[3].toInt(), -1, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps the helper's exception in InvocationTargetException;
                    // rethrowing the cause passes the helper's own exception to the caller.
                    throw e.cause ?: e
                }
                val positionLong = position.toLong()
                val seedLong = tableSeed
                // The second helper combines the mixed value with the position, tableSeed and the
                // seed char's code.
                val decoded = try {
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 535,
                            3 - (ViewConfiguration.getTouchSlop() shr 8),
                            (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                            6396340,
                            false,
                            decodeLookupBytes(41, -1, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, positionLong, seedLong, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decoded
                // The third helper receives holder twice and is the only step that moves
                // holder.index forward.
                try {
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            414 - TextUtils.indexOf("", "", 0, 0),
                            11 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar(),
                            21696264,
                            false,
                            decodeLookupBytes(43, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // Reset so the second pass walks the same range again, advanced by the same helper.
            holder.index = 0
            while (holder.index < length) {
                // Calling toInt and then toChar keeps the low 16 bits of each decoded long.
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            414 - TextUtils.getTrimmedLength(""),
                            10 - TextUtils.getTrimmedLength(""),
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            21696264,
                            false,
                            decodeLookupBytes(43, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Decodes an encoded char array with a rolling key and table through reflectively resolved helpers.
        private fun decodeChars(key: CharArray, data: CharArray, seed: Char, shift: Int, table: CharArray): String {
            // The holder carries the loop index and a char value written back by the helpers.
            val holder = CharIntHolder()
            // The key and table are copied because the loop writes into them, which leaves the
            // caller's arrays unchanged.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // Only the first key char is mixed with seed, and only the table char at index 2 is
            // shifted by shift.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val result = CharArray(data.size)
            holder.index = 0
            while (holder.index < data.size) {
                // first and second are indices derived by helpers from the holder; first selects a
                // table char, and second selects a key slot and a table slot.
                val first = try {
                    var method = MethodLookup.cached(-616750766)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            361 - ExpandableListView.getPackedPositionChild(0L),
                            6 - AudioTrack.getMinVolume().compareTo(0.0f),
                            (48927 - (android.os.Process.myPid() shr 22)).toChar(),
                            1699824844,
                            false,
                            decodeLookupBytes(56, -1, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            60 - ExpandableListView.getPackedPositionType(0L),
                            6 - Color.green(0),
                            (43249 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key char at index modulo 4, scaled by 32718, goes with the table char to a
                // helper given holder, whose value is read back when the key is updated.
                val keyMix = keyCopy[holder.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var method = MethodLookup.cached(1900689338)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            374 - View.MeasureSpec.getMode(0),
                            6 - TextUtils.getOffsetAfter("", 0),
                            (58975 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            -819572188,
                            false,
                            decodeLookupBytes(0, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, holder, keyMix, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second mix uses the key slot at second and the same table char at first.
                val secondMix = keyCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                val mixedChar = try {
                    var method = MethodLookup.cached(622277679)
                    if (method == null) {
                        val size = lookupBytes.size.toByte()
                        val lowered = (size - 5).toByte()
                        method = MethodLookup.resolve(
                            448 - TextUtils.getOffsetBefore("", 0),
                            (android.os.Process.myPid() shr 22) + 6,
                            (59491 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            -1686416975,
                            false,
                            decodeLookupBytes(size.toInt(), lowered.toInt(), (lowered + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, secondMix, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writes the mixed char back into the table and holder.value into the key, so
                // later positions depend on earlier ones.
                tableCopy[second] = mixedChar
                keyCopy[second] = holder.value
                // Each output char is the data char XORed with the updated key char and three
                // terms derived from the mask fields, then truncated to 16 bits.
                result[holder.index] = (data[holder.index].code.toLong() xor
                    keyCopy[second].code.toLong() xor
                    (charMaskLong xor 0x44faa26c9055767dL) xor
                    (charMaskInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                    (charMaskChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                // Unlike decodeCharTable, this loop advances its own index.
                holder.index++
            }
            return String(result)
        }

        // Builds a string from the text byte table; every byte becomes one char.
        private fun decodeTextBytes(count: Int, start: Int, offset: Int): String {
            // Length, starting value and table position all come from the arguments: count sets
            // the length as 26 - count * 3, start sets the first byte as 118 - start * 2, and
            // offset sets the table position; a count of 2 would give 20 bytes.
            var position = 3 - offset * 2
            var value = 118 - start * 2
            val bytes = textBytes
            val length = 26 - count * 3
            val out = ByteArray(length)
            var index = 0
            while (true) {
                // The first byte comes from value alone; each later byte adds the next table byte
                // plus 9, wrapping when it is stored as a byte.
                out[index] = value.toByte()
                position++
                if (++index == length) {
                    // Masking with 0xFF maps each byte to a char code from 0 to 255 rather than a
                    // negative code.
                    return String(CharArray(length) { (out[it].toInt() and 0xFF).toChar() })
                }
                value = value + bytes[position] + 9
            }
        }

        // Builds a string from the lookup byte table; every byte becomes one char.
        private fun decodeLookupBytes(base: Int, start: Int, count: Int): String {
            val bytes = lookupBytes
            var position = start + 4
            // Length is 1 - count * 3, so a count of 0 yields a single char made from base + 66
            // and reads no table byte, while negative counts give longer results.
            val length = 1 - count * 3
            var value = base + 66
            val out = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                out[index] = value.toByte()
                position++
                if (next == length) {
                    return String(CharArray(length) { (out[it].toInt() and 0xFF).toChar() })
                }
                // Each later byte subtracts the next table byte from the previous value.
                value = -bytes[position] + value
                index = next
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's dialog style without a title before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.MyStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in _binding so the binding getter can reach the views.
        _binding = VoiceCommandBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity throws if the fragment is not attached; the activity's preferences hold
        // the audio flag.
        val context = requireActivity()
        // Key for the flag that controls the intro audio, built by decodeCharTable with a length,
        // seed and start derived from platform calls.
        val storedKey = decodeCharTable(
            (ViewConfiguration.getTapTimeout() shr 16) + 18,
            (40662 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1
        ).intern()
        // The default is true, so the audio plays when no value has been stored yet.
        if (context.preference.getBooleanDecrypted(storedKey, true)) {
            val resetKey = decodeCharTable(
                18 - View.MeasureSpec.getSize(0),
                (TextUtils.indexOf("", '0', 0) + 40663).toChar(),
                ViewConfiguration.getScrollBarSize() shr 8
            ).intern()
            // Stores false under a second decoded key before playback starts.
            context.preference.putAny(resetKey, false)
            startAudioPlayback()
        }
        // Runs the entrance animation with no follow-up action.
        buildInAnimation {}
        binding.ivIcon.setOnTouchListener { v, event ->
            if (isProcessingStarted) return@setOnTouchListener true
            // Keeps the bottom sheet from intercepting the gesture as a drag while the icon is
            // held; released on UP or CANCEL.
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Any intro audio is stopped and released before a recording can begin.
                    stopAndReleaseAudio()
                    recordingStarted = false
                    // lifecycleScope runs on the main thread and is cancelled with the lifecycle,
                    // so the delayed block can update views directly.
                    longPressJob = lifecycleScope.launch {
                        delay(longPressThreshold)
                        recordingStarted = true
                        binding.tvTipsTitle.gone()
                        binding.tvTipsDetails.gone()
                        binding.tvGuideLink.gone()
                        binding.longPressTV.gone()
                        // actionStart is invoked only after the threshold, once the tips and hints
                        // are hidden.
                        actionStart?.invoke(this@VoiceCommandBottomSheet)
                        startSmallBoxAnimation()
                    }
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    try {
                        // Cancelling before the threshold leaves recordingStarted false and skips
                        // all stop handling.
                        longPressJob?.cancel()
                        if (recordingStarted) {
                            // The callbacks installed here drive the processing message shown
                            // between triggerProcessingStarted and triggerProcessingEnded.
                            setSdkProcessingCallbacks(
                                onStarted = {
                                    binding.processingTV.visible()
                                    binding.processingDetails.visible()
                                    binding.tvTipsDetails.gone()
                                    binding.tvTipsTitle.gone()
                                    handler.removeCallbacks(tipsRunnable)
                                },
                                onEnded = {
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        // Runs 1500 ms after processing ends on a separate
                                        // Handler, so handler.removeCallbacks(tipsRunnable) does
                                        // not cancel it.
                                        binding.processingTV.gone()
                                        binding.processingDetails.gone()
                                        binding.tvTipsTitle.visible()
                                        binding.tvTipsDetails.visible()
                                        // Restarts the tip cycle that onStarted removed.
                                        handler.post(tipsRunnable)
                                    }, 1500)
                                }
                            )
                            // Restarts the tips; the listening text is hidden here because the
                            // animator listener only ever shows it.
                            handler.post(tipsRunnable)
                            binding.listeningTV.gone()
                            binding.tvTipsTitle.visible()
                            binding.tvTipsDetails.visible()
                            binding.tvGuideLink.visible()
                            binding.longPressTV.visible()
                            stopSmallBoxAnimation()
                            // actionStop runs last, after the views are restored and the glow is
                            // stopped.
                            actionStop?.invoke(this@VoiceCommandBottomSheet)
                        }
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        true
                    } catch (e: Exception) {
                        // Any exception while handling the release is swallowed, and the event is
                        // reported as unhandled.
                        false
                    }
                }
                else -> false
            }
        }
        binding.btnClose.setSingleClickListener {
            // Calls crossAction before dismissing, so the callback runs while the sheet is still
            // shown.
            crossAction?.invoke(this)
            this.dismiss()
        }
        // Opens the help screen through an extension on the context.
        binding.tvGuideLink.setSingleClickListener { requireContext().openVoiceCommandHelp() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        // Layout adjustments wait until the dialog is shown, when the sheet container exists.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(app.com.brd.R.id.design_bottom_sheet)
            // Without the container view, the sheet keeps its default size and state.
            if (bottomSheet == null) return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Full height plus STATE_EXPANDED and skipCollapsed make the sheet open fully and hide
            // instead of stopping at the collapsed height.
            setupFullHeight(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        // MATCH_PARENT on the sheet container lets it fill the dialog's height; the params are
        // reassigned so the change is applied.
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied in onStart, when the dialog's window exists; isCancelable
        // inside apply is the fragment's property, since Window has none.
        dialog?.window?.apply {
            setDimAmount(0.8f)
            attributes?.windowAnimations = R.style.LocalSearchDialogAnim
            isCancelable = true
            // A transparent background lets the sheet's own layout shape show.
            setBackgroundDrawable(ColorDrawable(color(R.color.transparent)))
        }
        // Registers this sheet as the one getActiveInstance returns.
        currentInstance = WeakReference(this)
    }

    /**
     * Shows the glow views and the listening text when the rotation starts; the end, cancel and
     * repeat hooks do nothing.
     */
    private inner class SmallBoxAnimatorListener(val binding: VoiceCommandBottomSheetBinding) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            binding.ivGlowingCircles.visible()
            binding.ivGlowShadow.visible()
            binding.listeningTV.visible()
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
            // Nothing to execute
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    internal fun startSmallBoxAnimation() {
        val binding = binding
        // Ignores a second start while the animator runs, so only one rotation and one listener
        // are active.
        if (glowAnimator?.isRunning == true) return
        glowAnimator = AnimUtils.getRotationAnimation(binding.ivGlowingCircles).apply {
            // Rotates forever until stopSmallBoxAnimation cancels it.
            repeatCount = ObjectAnimator.INFINITE
            addListener(SmallBoxAnimatorListener(binding))
        }
        glowAnimator?.start()
    }

    private fun stopSmallBoxAnimation() {
        // Cancelling does not hide the views, so they are hidden next; clearing the field makes
        // the next start build a new animator.
        glowAnimator?.cancel()
        goneViews(binding.ivGlowingCircles, binding.ivGlowShadow)
        glowAnimator = null
    }

    override fun onResume() {
        super.onResume()
        // Starts the tips on every resume; onPause removes them.
        handler.post(tipsRunnable)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(tipsRunnable)
        // Playback is paused, not released; release happens in stopAndReleaseAudio on the next
        // press or the next playback start.
        mediaPlayer?.pause()
    }

    /**
     * Uses the same six views as buildOutAnimation and passes actionFinished through to buildIn.
     */
    fun buildInAnimation(actionFinished: () -> Unit) {
        buildIn(
            arrayOf(
                AnimModel(binding.btnClose, ComponentAnimation.GEN_BUTTON),
                AnimModel(binding.tvTipsTitle, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.tvTipsDetails, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.tvGuideLink, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.ivIcon, ComponentAnimation.DASHBOARD_CIRCLE),
                AnimModel(binding.longPressTV, ComponentAnimation.TEXT_FIELD)
            ),
            actionFinished
        )
    }

    /**
     * Mirrors buildInAnimation over the same six views, passing true and actionFinished to
     * buildOut.
     */
    fun buildOutAnimation(actionFinished: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(binding.btnClose, ComponentAnimation.GEN_BUTTON),
                AnimModel(binding.tvTipsTitle, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.tvTipsDetails, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.tvGuideLink, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.ivIcon, ComponentAnimation.DASHBOARD_CIRCLE),
                AnimModel(binding.longPressTV, ComponentAnimation.TEXT_FIELD)
            ), true, actionFinished
        )
    }

    private fun startAudioPlayback() {
        try {
            // Releases any previous player first, so only one MediaPlayer is held.
            stopAndReleaseAudio()
            val player = MediaPlayer()
            // context is null when the fragment is detached; then no data source is set.
            val assetManager = context?.assets
            if (assetManager != null) {
                // The asset name comes from decodeTextBytes, with one value derived from the text
                // table used for all three arguments.
                val assetKey = (textBytes[17] + 1).toByte().toInt()
                val descriptor = assetManager.openFd(decodeTextBytes(assetKey, assetKey, assetKey))
                if (descriptor != null) {
                    player.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
                    // The descriptor is closed once setDataSource returns; the player keeps its
                    // own access to the data.
                    descriptor.close()
                }
            }
            // prepareAsync returns at once, and playback begins in the prepared callback.
            player.setOnPreparedListener { player.start() }
            // The analytics event fires only when the clip plays to its end.
            player.setOnCompletionListener {
                AnalyticsProvider.analytics.sendUIEvents(
                    FirebaseEvents.VoiceCommand.VOICE_COMMAND_SDK_AUDIO_CONSUMED
                )
            }
            // Returning true marks the error as handled, so MediaPlayer does not call the
            // completion listener and no analytics event is sent.
            player.setOnErrorListener { _, _, _ ->
                true
            }
            player.prepareAsync()
            // Stored after prepareAsync so onPause and stopAndReleaseAudio can reach it.
            mediaPlayer = player
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopAndReleaseAudio() {
        try {
            // Returns when no player is held, so repeated calls do nothing.
            val player = mediaPlayer ?: return
            // stop is called only while playing; reset and release follow either way.
            if (player.isPlaying) player.stop()
            player.reset()
            player.release()
            // Nulled so later calls return early and a released player is never reused.
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the shared companion state, so callbacks capturing this fragment are dropped and
        // touch blocking does not carry over to the next sheet.
        currentInstance.clear()
        sdkProcessingStarted = null
        sdkProcessingEnded = null
        isProcessingStarted = false
    }

}
