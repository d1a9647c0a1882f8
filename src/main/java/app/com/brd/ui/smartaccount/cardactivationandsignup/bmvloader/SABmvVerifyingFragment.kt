/*
 * Shows a waiting message while fingerprints are verified, then leaves the screen when the view
 * model emits. An item on events animates the message out and opens the facial help screen, while
 * an item on baseEvents animates it out and navigates up. Both exits go through buildOutAnimation
 * and navigate only in its onFinished callback, so the message's exit animation comes before the
 * destination changes. The companion object fills four public string keys once, when the class is
 * loaded, by running initDecoderTables and then decodeString for each key. decodeString gets
 * helper methods through MethodLookup.cached, falling back to MethodLookup.resolve.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.bmvloader

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.com.brd.databinding.FragmentSaLoaderBinding
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import reflect.MethodLookup
import app.reflect.PositionHolder

class SABmvVerifyingFragment :
    BaseFragmentVBDIBP<FragmentSaLoaderBinding, SABmvVerifyingViewModel>(FragmentSaLoaderBinding::inflate) {

    /**
     * Koin's viewModel() delegate supplies the instance scoped to this fragment.
     */
    override val viewModel: SABmvVerifyingViewModel by viewModel()

    override fun onViewReady() {
        with(binding) {
            tvMessage.text = "Please wait, while we verify\nyour fingerprints."
            buildIn(AnimModel(binding.tvMessage, ComponentAnimation.TEXT_FIELD))
            // Registered here, after the message is set, so the handlers can use binding.tvMessage
            // when they animate it out.
            addObservers()
        }
    }

    fun addObservers() {
        with(viewModel) {
            launchWhenStarted {
                // The emitted value is ignored, and collectLatest cancels a handler that is still
                // running when a newer event arrives.
                events.collectLatest { openFacialHelpFragment() }
            }
            launchWhenStarted {
                // Every emission leads to dismiss, whatever its value.
                baseEvents.collect { dismiss() }
            }
        }
    }

    fun dismiss() {
        buildOutAnimation(true) {
            findNavController().navigateUp()
        }
    }

    fun openFacialHelpFragment() {
        // The Safe Args direction is built before the animation starts, and it is used only once
        // the animation finishes.
        val direction =
            SABmvVerifyingFragmentDirections.actionSaBmvVerifyingFragmentToSaFacialHelpFragment()
        buildOutAnimation(true) {
            findNavController().navigate(direction)
        }
    }

    /**
     * Both callers in this class pass true, so buildOut is asked to animate before it calls
     * onEndAction.
     */
    override fun buildOutAnimation(isBackAnimation: Boolean, onEndAction: () -> Unit) {
        buildOut(
            AnimModel(binding.tvMessage, ComponentAnimation.TEXT_FIELD),
            animate = isBackAnimation,
            onFinished = onEndAction
        )
    }

    /**
     * Left empty, so a back press routed to this fragment does nothing while verification runs.
     */
    override fun onBackPress() {}

    companion object {

        const val TYPE_RETRY = 1
        const val TYPE_EXIT_ERROR = 2
        const val TYPE_NAVIGATE_TO_MAILING = 3

        private val nameBytes = byteArrayOf()
        /**
         * When non-null, decodeString maps every char through a reflected method and uses the
         * mapped copy as its lookup table.
         */
        private var charTable: CharArray? = null
        private var charOffsetKey = 0
        private var useCharIndices = false
        private var useByteIndices = false

        @JvmField
        val REQUEST_KEY_BMV: String

        @JvmField
        val EXTRA_TYPE: String

        @JvmField
        val EXTRA_TITLE: String

        @JvmField
        val EXTRA_MESSAGE: String

        /**
         * initDecoderTables must run first, because decodeString reads charTable, charOffsetKey
         * and the two index flags that it sets.
         */
        init {
            initDecoderTables()
            // decodeString returns Unit, so the string comes back through slot 0 of this
            // one-element array.
            val requestKey = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), null, (ViewConfiguration.getDoubleTapTimeout() shr 16) + 127, null, requestKey)
            // decodeString either stores a String in slot 0 or throws, so this cast only runs on a
            // String. intern returns the pooled instance of that string.
            REQUEST_KEY_BMV = (requestKey[0] as String).intern()
            val extraType = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), null, 127 - View.MeasureSpec.getMode(0), null, extraType)
            EXTRA_TYPE = (extraType[0] as String).intern()
            val extraTitle = arrayOfNulls<Any>(1)
            decodeString(
                byteArrayOf(),
                null,
                127 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                null,
                extraTitle
            )
            EXTRA_TITLE = (extraTitle[0] as String).intern()
            val extraMessage = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), null, (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127, null, extraMessage)
            EXTRA_MESSAGE = (extraMessage[0] as String).intern()
        }

        /**
         * Because useByteIndices is set to true, decodeString takes its byte path and returns
         * before reaching the char or int paths.
         */
        private fun initDecoderTables() {
            charTable = charArrayOf()
            charOffsetKey = 2083946393
            useCharIndices = true
            useByteIndices = true
        }

        // Rebuilds a string from the character table, read in reverse order of the given indices.
        private fun decodeString(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            try {
                // Holds the loop's position and length, and is shared with the reflected advance
                // method that moves the position.
                val holder = PositionHolder()
                var table = charTable
                if (table != null) {
                    val decoded = CharArray(table.size)
                    for (index in table.indices) {
                        // The cache is tried first, and resolve runs only on a miss. The method
                        // takes an int and its result is cast to Char.
                        var method = MethodLookup.cached(884647761)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                48 - KeyEvent.normalizeMetaState(0),
                                6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        decoded[index] = (method as Method).invoke(null, table[index].code) as Char
                    }
                    // Only the local variable is replaced, and charTable itself keeps its original
                    // chars.
                    table = decoded
                }
                var method = MethodLookup.cached(-527748713)
                if (method == null) {
                    method = MethodLookup.resolve(
                        534 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        (Process.myTid() shr 22) + 3,
                        ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        1592218633,
                        false,
                        decodeName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                // key is subtracted from every looked-up char code on all three paths.
                val key = (method as Method).invoke(null, charOffsetKey) as Int
                // Output position p reads bytes[length - 1 - p], so the input is read backwards.
                // For a length of 3, position 0 reads bytes[2] and position 2 reads bytes[0].
                if (useByteIndices) {
                    // bytes must be non-null on this path, and a null throws before any output is
                    // written.
                    holder.length = bytes!!.size
                    val decoded = CharArray(holder.length)
                    holder.position = 0
                    while (holder.position < holder.length) {
                        decoded[holder.position] =
                            (table!![bytes[holder.length - 1 - holder.position] + offset].code - key).toChar()
                        var advance = MethodLookup.cached(-986271398)
                        if (advance == null) {
                            advance = MethodLookup.resolve(
                                296 - TextUtils.indexOf("", "", 0, 0),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                                (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(),
                                2069550276,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        // moves holder.position to the next index
                        (advance as Method).invoke(null, holder, holder)
                    }
                    // The early return keeps the later paths from overwriting out[0].
                    out[0] = String(decoded)
                    return
                }
                if (useCharIndices) {
                    holder.length = chars!!.size
                    val decoded = CharArray(holder.length)
                    holder.position = 0
                    while (holder.position < holder.length) {
                        decoded[holder.position] =
                            (table!![chars[holder.length - 1 - holder.position].code - offset].code - key).toChar()
                        var advance = MethodLookup.cached(-986271398)
                        if (advance == null) {
                            advance = MethodLookup.resolve(
                                (ViewConfiguration.getTouchSlop() shr 8) + 296,
                                6 - (KeyEvent.getMaxKeyCode() shr 16),
                                (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                                2069550276,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        // moves holder.position to the next index
                        (advance as Method).invoke(null, holder, holder)
                    }
                    out[0] = String(decoded)
                    return
                }
                // The int path advances with a plain increment rather than the reflected method.
                holder.length = ints!!.size
                val decoded = CharArray(holder.length)
                holder.position = 0
                while (holder.position < holder.length) {
                    decoded[holder.position] =
                        (table!![ints[holder.length - 1 - holder.position] - offset].code - key).toChar()
                    holder.position++
                }
                out[0] = String(decoded)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, and
                // rethrowing its cause surfaces the helper's own exception.
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively resolved method from nameBytes.
        private fun decodeName(start: Short, length: Short, seed: Int): String {
            // Reading starts at start * 2 + 4, and seed sets the first value to 116 - 4 * seed.
            var index = start * 2 + 4
            var value = 116 - seed * 4
            val source = nameBytes
            // With a length of 0, size is 1, so the loop stores the first value and returns before
            // reading source.
            val size = length * 2 + 1
            val result = ByteArray(size)
            if (source == null) {
                value = -value + size
                index++
            }
            var position = 0
            while (true) {
                val next = position + 1
                // toByte keeps only the low 8 bits of value.
                result[position] = value.toByte()
                if (next == size) {
                    // ISO_8859_1 turns each byte into one char with the same code, from 0 to 255.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each value depends on the previous one, so source has to be read strictly in
                // order.
                value = -source[index] + value
                index++
                position = next
            }
        }
    }
}
