/*
 * Shows a list of lending types, animates it in and out, and routes taps on list items either to a
 * browser or to an external car-loan flow that is started for a result. When that flow returns
 * successfully with a particular extra, values are read from a nested bundle in its result intent
 * and passed, in a fixed positional order, to the view model, and then a waiting dialog is shown.
 * Action names, addresses and bundle keys are built at run time by the companion's two decoders.
 * Each decoder rebuilds characters in a buffer and calls helper methods found through MethodCache
 * and invoked by reflection. View-model events are collected only from the block handed to the
 * entry animation.
 */
package com.veldarex.moreoptions.presentation.lending

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.veldarex.moreoptions.R
import com.veldarex.moreoptions.databinding.FragmentLendingBinding
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.launchBrowser
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.utils.UBLLinearLayoutManager
import com.veldarex.shared.utils.peekaboo.Peekaboo
import com.veldarex.ubldrive.dialogs.AutoLoanWaitingDialog
import decoding.MethodCache
import decoding.ShiftCursor
import decoding.XorCursor
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Method

/**
 * Fragment whose layout comes from FragmentLendingBinding::inflate and whose view model is
 * supplied by Koin; it overrides three base-class hooks: onViewReady, buildOutAnimation and
 * onBackPress.
 */
class LendingFragment : BaseFragmentVBDIBP<FragmentLendingBinding, LendingViewModel>(
    FragmentLendingBinding::inflate
) {

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires; every result is handed to onPeekabooResult.
     */
    private val peekabooActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPeekabooResult(it)
        }

    /**
     * Assigned only in onPeekabooResult after a qualifying result, so reading it earlier throws
     * UninitializedPropertyAccessException; it is internal rather than private, so other code in
     * the module can reach it.
     */
    internal lateinit var waitingDialog: AutoLoanWaitingDialog

    override val viewModel: LendingViewModel by viewModel()

    /**
     * Created on first access, which happens in onViewReady; every item action string goes to
     * onAdapterAction.
     */
    private val adapter: LendingAdapter by lazy {
        LendingAdapter(::onAdapterAction)
    }

    private fun onPeekabooResult(result: ActivityResult) {
        // Cancelled results and results without data are ignored; the SR is generated and the
        // dialog is shown only when the returned intent carries the required extra.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                if (it.hasExtra(xorString(AndroidCharacter.getMirror('0').code - 48))) {
                    generateCarAutoLoanSR(it)
                    // A new dialog instance is created for every qualifying result and replaces
                    // the previous reference; it is shown in the child fragment manager under a
                    // decoded tag.
                    waitingDialog = AutoLoanWaitingDialog.newInstance()
                    waitingDialog.show(childFragmentManager, xorString(ViewConfiguration.getTouchSlop() shr 8))
                }
            }
        }
    }

    // The hash is checked first, then the decoded action name.
    private fun onAdapterAction(action: String) {
        // Each branch also compares against a decoded string, so a hash collision alone cannot
        // trigger an action, and an action that matches no branch does nothing; three branches
        // open a decoded address in the browser and one starts the external car-loan flow.
        when (action.hashCode()) {
            -1286953569 -> if (action == xorString(ViewConfiguration.getEdgeSlop() shr 16)) {
                requireContext().launchBrowser(
                    shiftString(
                        164 - Process.getGidForName(""),
                        true,
                        23 - TextUtils.indexOf("", ""),
                        View.getDefaultSize(0, 0) + 58
                    )
                )
            }
            -6630916 -> if (action == shiftString(
                    158 - signOf(SystemClock.elapsedRealtimeNanos()),
                    true,
                    7 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                    9 - signOf(ViewConfiguration.getScrollFriction())
                )
            ) {
                // Only starts the external flow; its outcome arrives later, in onPeekabooResult,
                // not here.
                peekabooCall()
            }
            833028776 -> if (action == xorString(-16777216 - Color.rgb(0, 0, 0))) {
                requireContext().launchBrowser(
                    shiftString(
                        163 - signOf(SystemClock.elapsedRealtimeNanos()),
                        true,
                        38 - Drawable.resolveOpacity(0, 0),
                        42 - signOf(ViewConfiguration.getGlobalActionKeyTimeout())
                    )
                )
            }
            904337644 -> if (action == xorString(signOf(TypedValue.complexToFloat(0)))) {
                requireContext().launchBrowser(xorString(Process.getGidForName("") + 1))
            }
        }
    }

    override fun onViewReady() {
        showTitleAndSubtitle(
            getString(R.string.select_lending_type),
            getString(R.string.lending_type_subtitle)
        )
        // Item animation is turned off, and the layout manager reports its item views to the
        // private onViewReady overload so they can be stacked in from the top.
        binding.recyclerView.apply {
            itemAnimator = null
            layoutManager = UBLLinearLayoutManager(requireContext()) { onViewReady(it) }
            adapter = this@LendingFragment.adapter
        }

        // The list is read from the view model each time the view becomes ready.
        adapter.submitList(viewModel.getList())
        // Heading and subheading animate in first; addObservers is supplied as the trailing block,
        // so event collection starts from there rather than right away.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            )
        ) { addObservers() }
    }

    /**
     * Receives item views from UBLLinearLayoutManager and animates them with STACK_FROM_TOP; no
     * single view is the target, because the list supplies the views.
     */
    private fun onViewReady(list: ArrayList<*>) {
        buildIn(
            arrayOf(
                AnimModel(null, ComponentAnimation.STACK_FROM_TOP, list as ArrayList<View>),
            )
        )
    }

    /**
     * Animates the heading, the subheading and the whole list out together; isDelay and block are
     * passed to buildOut unchanged.
     */
    override fun buildOutAnimation(isDelay: Boolean, block: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.recyclerView, ComponentAnimation.CARD)
            ),
            isDelay,
            block
        )
    }

    override fun onBackPress() {
        // The activity finishes from the animation block, so the out animation gets its chance to
        // run first.
        buildOutAnimation { requireActivity().finish() }
    }

    private fun peekabooCall() {
        peekabooActivityResultLauncher.launch(
            Peekaboo.getCarLoanLaunchIntent(requireActivity(), true)
        )
    }

    private fun addObservers() {
        // Collection is tied to launchWhenStarted, and each event goes to a
        // LendingFragmentObserver that holds this fragment.
        launchWhenStarted {
            viewModel.events.collect(LendingFragmentObserver(this@LendingFragment))
        }
    }

    /**
     * Reads the nested bundle from the car-loan result and passes its fields positionally to the
     * view model, so the argument order must match the view model's parameter order. String fields
     * fall back to an empty string when the bundle or key is missing, and two fields try a second
     * key before that. Double fields are turned into text and passed through trimDot.
     * Bundle.getDouble returns 0.0 for a missing key, while a missing bundle gives the text null.
     * One field is truncated to Int first, so 12.7 becomes 12.
     */
    fun generateCarAutoLoanSR(intent: Intent) {
        // Key of the nested bundle; it is decoded once and reused for every field read below.
        val bundleKey = shiftString(
            signOf(Process.getElapsedCpuTime()) + 174,
            false,
            (ViewConfiguration.getTapTimeout() shr 16) + 6,
            -16777209 - Color.rgb(0, 0, 0)
        )
        // Without extras there is nothing to read, so no request reaches the view model.
        val extras = intent.extras ?: return
        // The first two arguments are decoded constants and do not come from the intent; every
        // later argument looks up the nested bundle again by bundleKey.
        viewModel.generateCarAutoLoanSR(
            shiftString(
                119 - Color.argb(0, 0, 0, 0),
                true,
                (ViewConfiguration.getScrollBarSize() shr 8) + 5,
                TextUtils.getCapsMode("", 0, 0) + 6
            ),
            xorString(KeyEvent.getModifierMetaStateMask().toByte() + 1),
            extras.getBundle(bundleKey)?.getString(xorString(Color.blue(0))) ?: "",
            extras.getBundle(bundleKey)?.getString(
                shiftString(
                    TextUtils.getCapsMode("", 0, 0) + 174,
                    true,
                    signOf(AudioTrack.getMaxVolume()) + 7,
                    13 - TextUtils.lastIndexOf("", '0', 0)
                )
            ) ?: "",
            extras.getBundle(bundleKey)?.getString(xorString(KeyEvent.getDeadChar(0, 0))) ?: "",
            extras.getBundle(bundleKey)?.getString(
                xorString(signOf(ViewConfiguration.getZoomControlsTimeout()) - 1)
            ) ?: "",
            extras.getBundle(bundleKey)?.getString(xorString(Color.blue(0))) ?: "",
            extras.getBundle(bundleKey)?.getString(
                shiftString(
                    172 - TextUtils.indexOf("", '0', 0),
                    true,
                    2 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    TextUtils.indexOf("", "", 0, 0) + 7
                )
            ) ?: "",
            extras.getBundle(bundleKey)?.getString(xorString(signOf(TypedValue.complexToFloat(0))))
                ?: extras.getBundle(bundleKey)?.getString(
                    shiftString(
                        ((Process.getThreadPriority(0) + 20) shr 6) + 170,
                        true,
                        49 - AndroidCharacter.getMirror('0').code,
                        14 - TextUtils.lastIndexOf("", '0', 0, 0)
                    )
                ) ?: "",
            extras.getBundle(bundleKey)?.getString(xorString(ViewConfiguration.getScrollDefaultDelay() shr 16))
                ?: extras.getBundle(bundleKey)?.getString(
                    shiftString(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 170,
                        true,
                        1 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 16
                    )
                ) ?: "",
            extras.getBundle(bundleKey)?.getString(xorString(View.resolveSize(0, 0))) ?: "",
            extras.getBundle(bundleKey)?.getDouble(
                shiftString(
                    170 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    false,
                    TextUtils.indexOf("", "", 0, 0) + 8,
                    20 - Color.argb(0, 0, 0, 0)
                )
            ).toString().trimDot(),
            extras.getBundle(bundleKey)?.getString(
                shiftString(
                    174 - MotionEvent.axisFromString(""),
                    true,
                    TextUtils.getOffsetBefore("", 0) + 2,
                    15 - Color.argb(0, 0, 0, 0)
                )
            ) ?: "",
            extras.getBundle(bundleKey)?.getString(xorString(ViewConfiguration.getKeyRepeatDelay() shr 16)) ?: "",
            extras.getBundle(bundleKey)?.getDouble(xorString(ViewConfiguration.getTapTimeout() shr 16))
                ?.toInt().toString().trimDot(),
            extras.getBundle(bundleKey)?.getDouble(
                shiftString(
                    Color.green(0) + 176,
                    false,
                    signOf(ViewConfiguration.getScrollFriction()) + 17,
                    18 - signOf(PointF.length(0.0f, 0.0f))
                )
            ).toString().trimDot(),
            extras.getBundle(bundleKey)?.getString(xorString(TextUtils.getOffsetAfter("", 0))) ?: "",
            extras.getBundle(bundleKey)?.getString(
                shiftString(
                    173 - TextUtils.indexOf("", '0', 0),
                    false,
                    -TextUtils.lastIndexOf("", '0', 0, 0),
                    Gravity.getAbsoluteGravity(0, 0) + 11
                )
            ) ?: "",
            extras.getBundle(bundleKey)?.getDouble(
                xorString(signOf(ViewConfiguration.getGlobalActionKeyTimeout()) - 1)
            ).toString().trimDot(),
            extras.getBundle(bundleKey)?.getDouble(
                shiftString(
                    (ViewConfiguration.getScrollBarSize() shr 8) + 174,
                    true,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 20,
                    (ViewConfiguration.getTapTimeout() shr 16) + 22
                )
            ).toString().trimDot(),
            extras.getBundle(bundleKey)?.getDouble(
                shiftString(
                    171 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    true,
                    Color.red(0) + 1,
                    19 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                )
            ).toString().trimDot(),
            extras.getBundle(bundleKey)?.getDouble(
                shiftString(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 178,
                    true,
                    TextUtils.indexOf("", "") + 5,
                    5 - TextUtils.lastIndexOf("", '0')
                )
            ).toString().trimDot(),
            extras.getBundle(bundleKey)?.getDouble(
                shiftString(
                    View.getDefaultSize(0, 0) + 176,
                    false,
                    AndroidCharacter.getMirror('0').code - 38,
                    signOf(SystemClock.elapsedRealtime()) + 14
                )
            ).toString().trimDot(),
            extras.getBundle(bundleKey)?.getString(
                shiftString(
                    Color.blue(0) + 179,
                    true,
                    signOf(TypedValue.complexToFloat(0)) + 3,
                    4 - (ViewConfiguration.getEdgeSlop() shr 16)
                )
            ) ?: "",
            extras.getBundle(bundleKey)?.getString(xorString(ViewConfiguration.getLongPressTimeout() shr 16)) ?: "",
            extras.getBundle(bundleKey)?.getString("") ?: ""
        )
    }

    /**
     * Holds the two string decoders and their helpers; every decoded string is interned before it
     * is returned.
     */
    companion object {

        /**
         * XOR_KEY is the third argument of every character transform in decodeXor, and it is
         * combined by xor with another constant before being passed to XorCursor.expand.
         */
        private const val XOR_KEY = -1887285798647597642L
        /**
         * SHIFT_KEY is the second argument of every character transform in decodeShift.
         */
        private const val SHIFT_KEY = -1215772562

        private val NAME_BYTES = byteArrayOf()

        /**
         * Maps a value to -1, 0 or 1; for example, -5 gives -1, 0 gives 0 and 42 gives 1.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * NaN is neither greater than nor equal to zero, so it falls through to -1; the Double
         * overload below behaves the same way.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Reflection failures are rethrown as their underlying cause.
        private inline fun <T> rethrowCause(block: () -> T): T =
            try {
                // Method.invoke wraps an exception thrown by its target in
                // InvocationTargetException; rethrowing the cause lets callers see the original
                // exception, and a throwable without a cause is rethrown as it is.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        private fun xorString(seed: Int): String {
            // decodeXor hands back its result through this one-slot array rather than through a
            // return value.
            val out = arrayOfNulls<Any>(1)
            decodeXor(seed, charArrayOf(), out)
            return (out[0] as String).intern()
        }

        private fun shiftString(base: Int, reverse: Boolean, rotation: Int, length: Int): String {
            val out = arrayOfNulls<Any>(1)
            // base is added to each character, rotation and reverse are applied afterwards, and
            // length sets the size of the output.
            decodeShift(base, reverse, rotation, charArrayOf(), length, out)
            return (out[0] as String).intern()
        }

        // Decodes an encrypted string literal; the first four characters of the buffer are the key block.
        private fun decodeXor(seed: Int, chars: CharArray, out: Array<Any?>) {
            // The cursor carries the loop index and offset; nothing in the loop body increments
            // index directly.
            val cursor = XorCursor()
            val buffer = XorCursor.expand(XOR_KEY xor -0x25bb913bc27165a8L, chars, seed)
            cursor.index = 4
            while (cursor.index < buffer.size) {
                // offset counts from the end of the four-character key block, so at index 6 it is
                // 2.
                cursor.offset = cursor.index - 4
                val position = cursor.index
                // Each character is xored with the key-block character at index % 4; at index 6
                // that is key character 2, so the key repeats every four characters.
                val mixed = (buffer[cursor.index].code xor buffer[cursor.index % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = XOR_KEY
                // The transform is found by a numeric id through MethodCache.lookup, and resolve
                // is called only when lookup returns null. It is invoked with a null receiver, so
                // it must be static, and its Char result replaces the character in place.
                buffer[position] = rethrowCause {
                    val method = MethodCache.lookup(-212998403) ?: MethodCache.resolve(
                        106 - (ViewConfiguration.getEdgeSlop() shr 16),
                        ExpandableListView.getPackedPositionType(0L) + 6,
                        (Color.blue(0) + 53785).toChar(),
                        1294041955,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>?>(
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                    )
                    (method as Method).invoke(null, mixed, offset, key) as Char
                }
                // This call is passed the cursor twice; because index changes nowhere else in the
                // loop, the loop ends only if this call moves it forward.
                rethrowCause {
                    val method = MethodCache.lookup(1863778244) ?: MethodCache.resolve(
                        61 - signOf(Process.getElapsedCpuTime()),
                        Color.red(0) + 6,
                        (43249 - TextUtils.indexOf("", "")).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            // The four key-block characters are left out of the result.
            out[0] = String(buffer, 4, buffer.size - 4)
        }

        // Decodes an encrypted string literal by shifting, rotating and optionally reversing its characters.
        private fun decodeShift(
            base: Int,
            reverse: Boolean,
            rotation: Int,
            chars: CharArray,
            length: Int,
            out: Array<Any?>
        ) {
            // Follows the same cursor pattern as decodeXor: the index and the current character
            // live in a ShiftCursor, and the index moves only through the reflective call at the
            // end of each pass.
            val cursor = ShiftCursor()
            var buffer = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = chars[cursor.index]
                // Each character is first offset by base and then replaced by the reflective
                // transform applied with SHIFT_KEY.
                buffer[cursor.index] = (base + cursor.current.code).toChar()
                val position = cursor.index
                val value = buffer[position]
                val key = SHIFT_KEY
                buffer[position] = rethrowCause {
                    val method = MethodCache.lookup(590080652) ?: MethodCache.resolve(
                        ImageFormat.getBitsPerPixel(0) + 449,
                        TextUtils.lastIndexOf("", '0') + 7,
                        (signOf(ViewConfiguration.getScrollFriction()) + 59490).toChar(),
                        -1656254702,
                        false,
                        methodName(0, 0, 0x20),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                    (method as Method).invoke(null, value.code, key) as Char
                }
                rethrowCause {
                    val method = MethodCache.lookup(-490233314) ?: MethodCache.resolve(
                        508 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 3,
                        (Color.red(0) + 22441).toChar(),
                        1554761600,
                        false,
                        methodName(0, 0, 0x1f),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            // Rotates left by rotation places through a copy: with length 5 and rotation 2, abcde
            // becomes cdeab. A rotation of zero or less skips this step, and rotation must not
            // exceed length, or arraycopy throws.
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(buffer, 0, copy, 0, length)
                System.arraycopy(copy, 0, buffer, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, buffer, 0, length - cursor.rotation)
            }
            // Reversal runs after rotation, so cdeab becomes baedc; reversing first and then
            // rotating would give cbaed instead, so the order matters.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = buffer[length - cursor.index - 1]
                    // Here too the cursor index moves only through this reflective call.
                    rethrowCause {
                        val method = MethodCache.lookup(-490233314) ?: MethodCache.resolve(
                            Process.getGidForName("") + 509,
                            3 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 22441).toChar(),
                            1554761600,
                            false,
                            methodName(0, 0, 0x1f),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                buffer = reversed
            }
            // The buffer, reversed or not, becomes the string placed in the result slot.
            out[0] = String(buffer)
        }

        // Builds the name of a reflectively resolved decoding method.
        private fun methodName(lengthSeed: Byte, offsetSeed: Int, valueSeed: Byte): String {
            // The first byte written is valueSeed + 67, and each later byte is the previous value
            // minus the next source byte, read from NAME_BYTES starting at offsetSeed * 2 + 4.
            val source = NAME_BYTES
            var value = valueSeed + 67
            var position = offsetSeed * 2 + 4
            val scaled = lengthSeed * 4
            // The result holds 1 - lengthSeed * 4 bytes. lengthSeed 0 gives one byte and returns
            // before any source byte is read, while lengthSeed -2 gives nine bytes and reads eight
            // source bytes.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // Bytes are masked with 0xff so each maps to a char from 0 to 255 and never to
                    // a negative code.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                val next = source[position]
                position++
                value = -next + value
            }
        }
    }

}
