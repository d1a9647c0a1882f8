/*
 * Reacts to plan-state events by revealing and animating the subscribed-plan detail screen. Each
 * event branch shows the fragment's loader and waits half a second. It then sets the title,
 * animates the heading, and makes the card, beneficiary, policy document and one tag-located view
 * visible and animates them. Last, it hides the loader and applies a branch-specific gradient. The
 * tag string comes from decodeTag, which runs a 16-round block transform over pairs of ints, using
 * keys from decodeKey and methods resolved through MethodLookup. emit touches views after
 * suspending, so it must be collected where view access is allowed.
 */
package app.com.brd.ui.payment.banca.subscribedplandetails

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.com.brd.R
import app.com.brd.utils.visibleViews

import app.reflect.IntArrayUtils
import reflect.MethodLookup

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.showTitleSubtitle

import java.lang.reflect.Method

import kotlin.math.sign

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passed as the collector of the view model's event flow; it holds the fragment whose binding and
 * helpers every branch drives.
 */
internal class AddObserversCollector(
    private val fragment: SubscribedPlanDetailFragment,
    fullView: View
) : FlowCollector<SubscribedPlanDetailViewModel.ViewPlanStateEvent> {

    /**
     * Kept as a property so emit can search the whole root layout for the tagged view, not only
     * binding.view.
     */
    private val fullView = fullView

    override suspend fun emit(value: SubscribedPlanDetailViewModel.ViewPlanStateEvent) {
        when (value) {
            is SubscribedPlanDetailViewModel.ViewPlanStateEvent.CasaAccount -> {
                fragment.binding.let { binding ->
                    fragment.showLoader()
                    // Keeps the loader on screen for at least 500 ms; if the collecting coroutine
                    // is cancelled during this delay, no view below is touched.
                    delay(500)
                    fragment.showTitleSubtitle(fragment.getString(R.string.you_protect_plan))
                    fragment.getHeading().let{ heading -> fragment.buildIn((arrayOf(AnimModel(heading, ComponentAnimation.HEADING))))}
                    // The views are made visible before buildIn, so they are on screen when their
                    // card animations start.
                    visibleViews(fragment.binding.card, fullView.findViewWithTag<View>(decodeTag(
                            1 - Color.red(0),
                            intArrayOf(-1499815065, -1735094077)
                        ))
                        ,binding.beneficiary,binding.policyDocument)
                    // The tagged view is looked up again here, under binding.view instead of
                    // fullView, with the same encoded data as above.
                    fragment.buildIn(arrayOf(
                        fragment.binding.card.run { AnimModel(this, ComponentAnimation.CARD) },
                        binding.view.findViewWithTag<View>(decodeTag(
                            -TextUtils.lastIndexOf("", '0', 0, 0),
                            intArrayOf(-1499815065, -1735094077)
                        )).run{ AnimModel(this, ComponentAnimation.CARD) },
                        fragment.binding.beneficiary.run { AnimModel(this, ComponentAnimation.CARD) },
                        fragment.binding.policyDocument.run { AnimModel(this, ComponentAnimation.CARD) },
                    ))
                    // Reached only after buildIn returns; an exception from the calls above leaves
                    // the loader showing.
                    fragment.hideLoader()
                    binding.view.setBackgroundResource(R.drawable.gradient_violetpink_skyblue_roundtop)
                }
            }
            is SubscribedPlanDetailViewModel.ViewPlanStateEvent.AmeenAccount -> {
                fragment.binding.let { binding ->
                    fragment.showLoader()
                    delay(500)
                    fragment.showTitleSubtitle(fragment.getString(R.string.you_protect_plan))
                    fragment.getHeading().let{ heading -> fragment.buildIn((arrayOf(AnimModel(heading, ComponentAnimation.HEADING))))}
                    // The same four views as the CasaAccount branch, passed in a different order.
                    visibleViews(fragment.binding.card, binding.beneficiary,
                        fullView.findViewWithTag<View>(decodeTag(
                            Color.blue(0) + 1,
                            intArrayOf(-1499815065, -1735094077)
                        )),
                        binding.policyDocument
                    )
                    fragment.buildIn(arrayOf(
                        fragment.binding.card.run { AnimModel(this, ComponentAnimation.CARD) },
                        binding.view.findViewWithTag<View>(decodeTag(
                            -KeyEvent.getModifierMetaStateMask().toByte(),
                            intArrayOf(-1499815065, -1735094077)
                        )).run{ AnimModel(this, ComponentAnimation.CARD) },
                        fragment.binding.beneficiary.run { AnimModel(this, ComponentAnimation.CARD) },
                        fragment.binding.policyDocument.run { AnimModel(this, ComponentAnimation.CARD) },
                    ))
                    fragment.hideLoader()
                    // The background drawable is one of the differences between the two branches.
                    binding.view.setBackgroundResource(R.drawable.gradient_bubblegum_peach_round_top)
                }
            }
        }
    }

    /**
     * Static helpers that build the view tag strings used by emit.
     */
    private companion object {
        // Encoded key table and the bytes the lookup names are built from
        private val keyTable = intArrayOf()
        /**
         * Read only by lookupName, which walks it as a chain of byte differences.
         */
        private val nameBytes = byteArrayOf()

        // Runs a reflective call and rethrows the underlying cause of any failure
        private inline fun <R> unwrapping(block: () -> R): R =
            try {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so
                // rethrowing the cause surfaces the original exception.
                block()
            } catch (e: Throwable) {
                // A throwable with no cause is rethrown unchanged.
                throw e.cause ?: e
            }

        /**
         * Turns one key-table entry into a round key through a static method that takes an Int;
         * invoke gets a null receiver because the method is static.
         */
        private fun decodeKey(key: Int): Int = unwrapping {
            // A non-null cached Method is used directly; otherwise resolve is called with the
            // derived arguments and the name from lookupName.
            val method = MethodLookup.cached(-642622809)
                ?: MethodLookup.resolve(
                    511 - View.MeasureSpec.getSize(0),
                    (ViewConfiguration.getTouchSlop() shr 8) + 3,
                    (37198 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                    1742618425,
                    false,
                    lookupName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            (method as Method).invoke(null, key) as Int
        }

        // Decodes a two-word-per-block encoded tag and keeps the first `length` chars
        private fun decodeTag(length: Int, data: IntArray): String {
            // The shared state carries the index and the left and right halves; the reflective
            // calls below receive this same object.
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each data int yields two chars, so a two-int block yields four chars; for example,
            // four ints give an eight-char buffer.
            val out = CharArray(data.size * 2)
            // The key table is decoded twice; the first pass only fixes the size
            val keyCount = IntArray(keyTable.size) { decodeKey(keyTable[it]) }.size
            val keys = IntArray(keyCount)
            System.arraycopy(IntArray(keyTable.size) { decodeKey(keyTable[it]) }, 0, keys, 0, keyCount)
            state.index = 0
            // This loop body never changes state.index directly; it changes only through the
            // reflective calls that receive state.
            while (state.index < data.size) {
                // Splits each int into high and low 16-bit chars; toChar keeps the low 16 bits, so
                // 0x00410042 gives 0x0041 then 0x0042.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Rebuilding from the two chars gives back the original int exactly, because each
                // char held 16 bits.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                IntArrayUtils.reorder(keys)
                // Each round mixes the left half with a round key, then computes the new right
                // half from the mix while the old right half becomes the left.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = IntArrayUtils.mix(state.left)
                    val next = unwrapping {
                        val method = MethodLookup.cached(1115630962) ?: run {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            MethodLookup.resolve(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 535,
                                packed.sign + 4,
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                -65845012,
                                false,
                                lookupName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's swap, then applies keys[16] and keys[17], so the key
                // array needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // Using ushr or shr makes no difference here, since toChar drops the upper bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                // The key order is rearranged once before and once after each block.
                IntArrayUtils.reorder(keys)
                // Writes at index*2, so the block starting at data index i fills out[2i] to
                // out[2i+3].
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                unwrapping {
                    val method = MethodLookup.cached(-286704317)
                        ?: MethodLookup.resolve(
                            SystemClock.elapsedRealtimeNanos().sign + 23,
                            KeyEvent.normalizeMetaState(0) + 6,
                            (10249 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Keeps only the first length chars, and a length above out.size throws
            // IndexOutOfBoundsException; intern returns the pooled instance for equal strings.
            return String(out, 0, length).intern()
        }

        // Builds a reflective lookup name from the name bytes
        private fun lookupName(b: Byte, b1: Byte, s: Short): String {
            // For b=0 and b1=0 the result is one byte with value 100, returned before nameBytes is
            // read; b1=1 gives 101 instead.
            val length = 1 - b * 4
            var index = 3 - s * 2
            var value = b1 + 100
            val source = nameBytes
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                out[pos++] = value.toByte()
                if (pos == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so negative bytes become
                    // chars 128 to 255.
                    return String(out, Charsets.ISO_8859_1)
                }
                // The index is advanced before the read, so the first byte used is nameBytes[4 -
                // 2s], and each later byte is the previous value minus that entry.
                index++
                value = -source[index] + value
            }
        }
    }

}
