/*
 * Holds the state for a screen that lists e-pay categories for one bill and turns a category tap
 * into a navigation event. Two arguments, the bill data and the bill, are read from the
 * SavedStateHandle when the ViewModel is built, under keys that the companion's decryptString
 * produces at runtime. The category list is sorted and deduplicated once, at construction. Taps
 * become NavigateToPayScreen events that carry the tapped category plus both saved arguments. They
 * go out through a channel that the screen collects as ePayListEvents.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.epay

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.data.model.paymentsmodels.GetBillData.EPayCategory
import com.veldarex.shared.data.model.paymentsmodels.GetBillData.GnbBillList
import com.veldarex.shared.extensions.vmScopeLaunch
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method
import java.util.Locale
import kotlin.math.sign
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Reading savedStateHandle while the properties are initialized means a missing argument makes
 * construction fail with a NullPointerException, not a later call.
 */
class EPayListViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * The mutable fields here are shared by every instance, and each decryptString call rewrites
     * them as it runs.
     */
    companion object {
        @JvmStatic
        private val decodeTable: ByteArray = byteArrayOf()

        /**
         * cycleOffset and cycleBase feed each other: each update adds a constant to one and stores
         * the result modulo 128 in the other. This keeps both in 0..127 and sets the parity that
         * the branches in decryptString test.
         */
        @JvmStatic
        private var cycleOffset: Int = 1

        @JvmStatic
        private var seedValue: Int = -1215772638

        @JvmStatic
        private var cycleBase: Int = 0

        @JvmStatic
        private val tableLength: Int = 183

        // Decodes an obfuscated string into output[0] using reflectively resolved helpers.
        @JvmStatic
        private fun decryptString(keyDelta: Int, input: CharArray, counter: Int, segmentLength: Int, shouldTrim: Boolean, output: Array<Any?>) {
            // divisorAdjust is always 0, since any number modulo itself is zero.
            val alignment: Int = 2
            val divisorAdjust: Int = alignment % alignment
            val decodeContext = IntTriple()
            var reversed = CharArray(counter)
            decodeContext.index = 0
            var step: Int = cycleOffset + 89
            cycleBase = step % 128
            // Nothing in this method changes decodeContext.index inside the loop, so the loop only
            // moves forward through the second reflective call, which receives the context.
            while (decodeContext.index < counter) {
                step = cycleOffset + 87
                cycleBase = step % 128
                decodeContext.current = input[decodeContext.index].code
                // Each input char is first shifted by keyDelta. The result is then passed,
                // together with seedValue, to a method looked up by id and is replaced by what
                // that method returns.
                reversed[decodeContext.index] = (keyDelta + decodeContext.current).toChar()
                val position: Int = decodeContext.index
                val masked: Char = reversed[position]
                val buffer = arrayOf<Any>(masked.code, seedValue)
                val decoded: Char
                try {
                    // A Method cached under the id is reused. Only when none is cached is resolve
                    // called with the arguments built below.
                    var prelighten: Any? = MethodLookup.findCached(590080652)
                    if (prelighten == null) {
                        prelighten = MethodLookup.resolve(
                            448 - (ViewConfiguration.getTapTimeout() shr 16),
                            6 + android.text.TextUtils.indexOf("", "", 0, 0), (59491 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            -1656254702,
                            false,
                            decodeBytes(0.toByte(), (0 + 1).toByte(), (0 + 1 - 1).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    decoded = (prelighten as Method).invoke(null, *buffer) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a callee's exception in InvocationTargetException, so
                    // rethrowing the cause makes the callee's own exception reach the caller.
                    throw (e.cause ?: e)
                }
                reversed[position] = decoded
                val advanceArgs = arrayOf<Any>(decodeContext, decodeContext)
                try {
                    var prelighten2: Any? = MethodLookup.findCached(-490233314)
                    if (prelighten2 == null) {
                        prelighten2 = MethodLookup.resolve(
                            508 - View.MeasureSpec.getSize(0),
                            3 - android.text.TextUtils.getTrimmedLength(""),
                            (22441 - Drawable.resolveOpacity(0, 0)).toChar(),
                            1554761600,
                            false,
                            decodeBytes(0.toByte(), 0.toByte(), 0.toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (prelighten2 as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    throw (e.cause ?: e)
                }
            }
            // This rotates the chars left by segmentLength: the first shift chars move to the end.
            // For example, "abcde" with shift 2 becomes "cdeab". It assumes segmentLength is no
            // larger than counter, or arraycopy throws.
            if (segmentLength > 0) {
                step = cycleBase + 57
                cycleOffset = step % 128
                decodeContext.shift = segmentLength
                val mixed = CharArray(counter)
                System.arraycopy(reversed, 0, mixed, 0, counter)
                System.arraycopy(mixed, 0, reversed, counter - decodeContext.shift, decodeContext.shift)
                System.arraycopy(mixed, decodeContext.shift, reversed, 0, counter - decodeContext.shift)
            }
            // This reverses the buffer into a new array, reading reversed from the back. The
            // starting index depends on the parity of the freshly updated step.
            if (shouldTrim) {
                val chars: CharArray
                step = cycleBase + 85
                cycleOffset = step % 128
                if (step % alignment == 0) {
                    chars = CharArray(counter)
                    decodeContext.index = 1
                } else {
                    chars = CharArray(counter)
                    decodeContext.index = 0
                }
                while (decodeContext.index < counter) {
                    chars[decodeContext.index] = reversed[(counter - decodeContext.index) - 1]
                    val args = arrayOf<Any>(decodeContext, decodeContext)
                    try {
                        var stepMethod: Any? = MethodLookup.findCached(-490233314)
                        if (stepMethod == null) {
                            stepMethod = MethodLookup.resolve(
                                509 - ViewConfiguration.getZoomControlsTimeout().sign,
                                3 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (android.graphics.Color.alpha(0) + 22441).toChar(),
                                1554761600,
                                false,
                                decodeBytes(0.toByte(), 0.toByte(), 0.toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (stepMethod as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                }
                reversed = chars
            }
            // The result goes to output[0] because the method returns Unit, and callers read the
            // string back from that one-slot array.
            val embedded: String = String(reversed)
            step = cycleBase + 41
            cycleOffset = step % 128
            if (step % alignment == 0) {
                val trap: Int = 10 / 0
                output[0] = embedded
                return
            }
            output[0] = embedded
        }

        // Builds a member name from the byte table for reflective lookup.
        @JvmStatic
        private fun decodeBytes(base: Byte, length: Byte, tension: Byte): String {
            // The result has 1 - 3*tension bytes. The first byte comes from length plus a fixed
            // offset, and each later byte adds the next table entry, read from index 4 - 2*base
            // onward. The loop returns once the last slot is written, so with tension 0 the table
            // is never read.
            val workbench: ByteArray = decodeTable
            var densityFactor: Int = 3 - (base * 2)
            val idx: Int = (tension * 3)
            var bitOffset: Int = (length + 98)
            val banks = ByteArray(1 - idx)
            val gamma: Int = 0 - idx
            var omega: Int = -1
            while (true) {
                omega++
                banks[omega] = bitOffset.toByte()
                if (omega == gamma) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(banks, Charsets.ISO_8859_1)
                }
                densityFactor++
                bitOffset += workbench[densityFactor]
            }
        }

    }

    /**
     * This is the key for the bill data argument. The !! throws if the navigation arguments lack
     * that entry.
     */
    private val billData: GetBillData = run {
        val maxVolume: Float = AudioTrack.getMaxVolume()
        val output = arrayOfNulls<Any>(1)
        decryptString(
            112 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
            charArrayOf(),
            (KeyEvent.getMaxKeyCode() shr 16) + 9,
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 5,
            false,
            output
        )
        savedStateHandle.get<GetBillData>((output[0] as String).intern())!!
    }
    /**
     * This is read the same way as billData but under its own key. It is held only so it can be
     * forwarded in navigation events.
     */
    private val bill: GnbBillList = run {
        val degrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val output = arrayOfNulls<Any>(1)
        decryptString(
            113 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            charArrayOf(),
            ViewConfiguration.getZoomControlsTimeout().sign + 3,
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2,
            false,
            output
        )
        savedStateHandle.get<GnbBillList>((output[0] as String).intern())!!
    }

    /**
     * The list is computed once and never posted again. It is sorted by the Locale.US lowercase
     * category, then only the first item per exact category string is kept. For example, Tax,
     * Water, Tax becomes Tax, Water. Names that differ only in case, such as tax and Tax, both
     * survive but end up next to each other. The !! throws if outDTDataset is null.
     */
    val ePayList: LiveData<List<EPayCategory>> = MutableLiveData<List<EPayCategory>>().apply {
        this.value = billData.outDTDataset!!.ePAYCategories.sortedBy { eachElement ->
            eachElement.category.lowercase(Locale.US)
        }.distinctBy {
            it.category
        }
    }

    /**
     * The default Channel() has no buffer, so send suspends until the collector of ePayListEvents
     * takes the event.
     */
    private val ePayListEventsChannel: Channel<EPayListEvent> =
        Channel()

    /**
     * receiveAsFlow hands each event to only one collector, and an event is consumed once it is
     * received.
     */
    val ePayListEvents: Flow<EPayListEvent> = ePayListEventsChannel.receiveAsFlow()

    /**
     * Returns the Job of the coroutine that sends the event. While nothing collects, each tap
     * leaves a coroutine suspended in send until collection resumes.
     */
    fun onItemClicked(ePayCategory: EPayCategory): Job = vmScopeLaunch {
        ePayListEventsChannel.send(EPayListEvent.NavigateToPayScreen(ePayCategory, bill, billData))
    }

    /**
     * With a single subtype, a when over EPayListEvent needs just one branch to be exhaustive.
     */
    sealed class EPayListEvent {
        data class NavigateToPayScreen(
            val ePayCategory: EPayCategory,
            val bill: GnbBillList,
            val billData: GetBillData
        ) : EPayListEvent()
    }
}
