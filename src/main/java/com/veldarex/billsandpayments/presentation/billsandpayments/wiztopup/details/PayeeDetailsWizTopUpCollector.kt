/*
 * Turns view-model events for the top-up payee details screen into dialogs, text updates and
 * navigation on the owning fragment. emit branches on the event type. Error, success and
 * card-deleted events show an OK dialog on the fragment's child fragment manager. The pay event
 * navigates with the bill list, and the name event updates the card holder field. Dialog callbacks
 * route into the private navigation helpers, which hand each navigation step to the fragment's
 * buildOutAnimation. Two dialog button labels come from decode in the companion, which rebuilds
 * text from masked tables and reflectively found methods and writes the result into a one-element
 * array.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.setPayeeChanged
import com.veldarex.shared.extensions.show

import runtime.MethodLookup
import app.reflect.PositionHolder

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds only the fragment it was built with; every dialog, binding and navigation call goes
 * through it.
 */
class PayeeDetailsWizTopUpCollector(private val fragment: PayeeDetailsWizTopUpFragment) :
    FlowCollector<PayeeDetailsWizTopUpViewModel.PayeeDetailsWizTopUpEvents> {
    /**
     * Called once per collected event, and each branch acts only on the fragment.
     */
    override suspend fun emit(value: PayeeDetailsWizTopUpViewModel.PayeeDetailsWizTopUpEvents) {
        when (value) {
            is PayeeDetailsWizTopUpViewModel.PayeeDetailsWizTopUpEvents.ShowErrorMessage -> {
                // The dismiss callback is the only reaction to an error here; no navigation
                // follows.
                DialogBox.ok(
                    msg = value.msg,
                    onDismiss = {
                        dismissErrorDialog()
                    }
                ).show(fragment.childFragmentManager)
            }
            is PayeeDetailsWizTopUpViewModel.PayeeDetailsWizTopUpEvents.ShowSuccessMessage -> {
                val detailsLabel = fragment.getString(R.string.pay_now)
                // decode returns nothing and writes its text into slot 0, so a one-element array
                // is passed in and read back below.
                val out = arrayOfNulls<Any>(1)
                // Each argument mixes a fixed constant with a platform call, and the text decode
                // produces depends on all five.
                decode(
                    -18 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    123422017 - View.resolveSize(0, 0),
                    (-108 - TextUtils.indexOf("", "")).toShort(),
                    View.getDefaultSize(0, 0).toByte(),
                    -197974109 - ExpandableListView.getPackedPositionGroup(0L),
                    out
                )
                // out[0] is cast to String, so decode must have filled it; interning shares the
                // label with any equal string. Clicking the button leads to the top-up screen.
                DialogBox.ok(
                    msg = value.msg,
                    buttonText = (out[0] as String).intern(),
                    onClick = { onOkClicked(fragment, it) },
                ).show(fragment.childFragmentManager)
            }
            is PayeeDetailsWizTopUpViewModel.PayeeDetailsWizTopUpEvents.CardDeletedSuccessful -> {
                val detailsLabel = fragment.getString(R.string.done)
                // Only the sign of the minimum volume is used: positive gives 1, zero gives 0 and
                // negative gives -1, and that value is subtracted from 123422017 to form the
                // offset seed.
                val minVolume = AudioTrack.getMinVolume()
                val out = arrayOfNulls<Any>(1)
                decode(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 18,
                    123422017 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    (-108 - Color.argb(0, 0, 0, 0)).toShort(),
                    (AndroidCharacter.getMirror('0').code - 48).toByte(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) - 197974109,
                    out
                )
                // This dialog reacts to dismissal rather than a click: dismissing it navigates to
                // the payment top-up graph.
                DialogBox.ok(
                    msg = value.msg,
                    buttonText = (out[0] as String).intern(),
                    onDismiss = { onDoneDismissed(fragment) }
                ).show(fragment.childFragmentManager)
            }
            is PayeeDetailsWizTopUpViewModel.PayeeDetailsWizTopUpEvents.NavigateToPayScreen ->
                PayeeDetailsWizTopUpFragmentDirections.payeeDetailsWizTopUpFragmentToPayWizTopUpFragment(value.gnbBillList)
                    .let {
                        // The directions are built first, so the bill list is captured before the
                        // block passed to buildOutAnimation runs.
                        fragment.buildOutAnimation(true) {
                            navigateToPay(
                                fragment = fragment,
                                directions = it
                            )
                        }
                    }
            is PayeeDetailsWizTopUpViewModel.PayeeDetailsWizTopUpEvents.NameChangesSuccessfully -> {
                // Writes the new name straight into the add-card component's holder field, then
                // flags the payee as changed on the fragment.
                fragment.binding.componentAddCard.cardHolderName.setText(value.name)
                fragment.setPayeeChanged()
            }
        }
    }

    private fun dismissErrorDialog() {

    }

    /**
     * Navigates to the top-up screen through generated directions; the clicked view is not used.
     */
    private fun onOkClicked(fragment: PayeeDetailsWizTopUpFragment, it: View) {

        PayeeDetailsWizTopUpFragmentDirections.payeeDetailsWizTopUpFragmentToWizTopUpFragment()
            .let {
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(it)
                }
            }
    }

    private fun onDetailsClicked(fragment: PayeeDetailsWizTopUpFragment, it: View) {
        fragment.buildOutAnimation(true) {
            navigateToGraph(
                fragment = fragment
            )
        }
    }

    /**
     * Shares its body with onDetailsClicked: both send the fragment to the payment top-up graph
     * inside buildOutAnimation.
     */
    private fun onDoneDismissed(fragment: PayeeDetailsWizTopUpFragment) {
        fragment.buildOutAnimation(true) {
            navigateToGraph(
                fragment = fragment
            )
        }
    }

    /**
     * Navigates by graph id through the shared navigate extension, unlike navigateToPay, which
     * passes generated directions to the NavController.
     */
    private fun navigateToGraph(
        fragment: PayeeDetailsWizTopUpFragment
    ) {
        fragment.navigate(
            R.id.payment_wiz_top_up_graph
        )
    }

    private fun navigateToPay(fragment: PayeeDetailsWizTopUpFragment, directions: NavDirections) {
        fragment.findNavController().navigate(
            directions = directions
        )
    }

    companion object {
        /**
         * A 64-bit mask. Table entries and the offset and length constants are XORed with it and
         * truncated before use.
         */
        private const val KEY = 0x2b0eaabdaf2d6d33L
        private const val OFFSET_KEY = 1468651404
        private const val LENGTH_KEY = -1355977446
        private const val BUILDER_KEY = -1528711789
        private val NAME_SEED = byteArrayOf()
        /**
         * decode reads characters from byteTable when it is non-null and falls back to shortTable
         * only when byteTable is null.
         */
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null

        // Rebuilds an encoded string from the tables above and stores it in out[0]
        private fun decode(
            lengthSeed: Int,
            offsetSeed: Int,
            shift: Short,
            mask: Byte,
            builderSeed: Int,
            out: Array<Any?>
        ) {
            // The holder carries the read index, the current and previous characters and the count
            // across the reflective call and the loop below.
            val holder = PositionHolder()
            val builder = StringBuilder()
            var length: Int = try {
                // Each reflective step first asks MethodLookup for a method by id and loads one
                // only when none is found. The same id, -1536757839, is reused for the offset
                // step.
                var method = MethodLookup.find(-1536757839)
                if (method == null) {
                    method = MethodLookup.load(
                        184 - (ViewConfiguration.getTapTimeout() shr 16),
                        (Process.myTid() shr 22) + 6,
                        Drawable.resolveOpacity(0, 0).toChar(),
                        436898351,
                        false,
                        methodName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, lengthSeed, LENGTH_KEY) as Int
            } catch (e: Throwable) {
                // Reflective invoke wraps a thrown exception, so the cause is rethrown to surface
                // the original error; a failure with no cause is rethrown as is.
                throw e.cause ?: e
            }
            // A length of -1 means the length itself must be read from a table instead of taken
            // from the seed.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable == 1) {
                var table = byteTable
                if (table != null) {
                    // Each entry is passed through a looked-up method taking one Int. The mapped
                    // copy replaces only the local reference; the field keeps its entries.
                    val mapped = ByteArray(table.size)
                    for (index in table.indices) {
                        val entry = table[index]
                        val converted = try {
                            var method = MethodLookup.find(1027704143)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                method = MethodLookup.load(
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 344,
                                    6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, entry.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = converted
                    }
                    table = mapped
                }
                // The offset method maps offsetSeed to an index into the byteTable field. The
                // masked entry plus the masked LENGTH_KEY, truncated to a byte, becomes the
                // length. Without a byte table, the short table is indexed at offsetSeed plus the
                // masked OFFSET_KEY and truncated to a short.
                length = if (table != null) {
                    val position: Int = try {
                        var method = MethodLookup.find(-1536757839)
                        if (method == null) {
                            method = MethodLookup.load(
                                184 - TextUtils.indexOf("", "", 0),
                                5 - TextUtils.indexOf("", '0'),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                436898351,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, offsetSeed, OFFSET_KEY) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((byteTable!![position].toLong() xor KEY).toInt().toByte() +
                        (LENGTH_KEY.toLong() xor KEY).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offsetSeed + (OFFSET_KEY.toLong() xor KEY).toInt()].toLong() xor KEY).toInt().toShort() +
                        (LENGTH_KEY.toLong() xor KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all reading, so out[0] gets the empty builder's text.
            if (length > 0) {
                // Characters are read from the end backward. The start is offsetSeed plus length
                // minus 2 plus the masked OFFSET_KEY, moved one further when the length came from
                // a table. For example, offsetSeed 10, length 4 and a masked offset of 0 start at
                // index 12, or at 13 on the table path.
                val start = offsetSeed + length - 2 + (OFFSET_KEY.toLong() xor KEY).toInt()
                val step = if (fromTable == 0) 0 else 1
                holder.index = start + step
                val result = try {
                    // This method receives the holder and the builder. Its return value is cast to
                    // StringBuilder, and the holder's current character is appended to it as the
                    // first character.
                    var method = MethodLookup.find(1851659315)
                    if (method == null) {
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodLookup.load(
                            (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 141,
                            ImageFormat.getBitsPerPixel(0) + 7,
                            (28755 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            -802000467,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, builderSeed, BUILDER_KEY, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(holder.current)
                holder.previous = holder.current
                // Applies the same masking the loop applies. Only whether the mapped table exists
                // is used afterward, to choose byte or short entries.
                var table = byteTable
                if (table != null) {
                    val mapped = ByteArray(table.size)
                    for (index in table.indices) {
                        mapped[index] = (table[index].toLong() xor KEY).toInt().toByte()
                    }
                    table = mapped
                }
                val useBytes = table != null
                holder.count = 1
                // Count starts at 1 because the first character is already in place; each pass
                // adds one until length characters exist.
                while (holder.count < length) {
                    if (useBytes) {
                        val entry = (byteTable!![holder.index--].toLong() xor KEY).toInt().toByte()
                        // Each character is a delta on the previous one. The masked entry plus
                        // shift, truncated and XORed with mask, is added to the previous char
                        // code, so a previous code of 65 with a delta of 1 gives 66. The index
                        // drops by one after each read.
                        holder.current = (holder.previous.code + ((entry + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val entry = (shortTable!![holder.index--].toLong() xor KEY).toInt().toShort()
                        holder.current = (holder.previous.code + ((entry + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            // Reached on every path that returns normally, including the empty case.
            out[0] = builder.toString()
        }

        // Builds the name of a looked-up method from NAME_SEED
        private fun methodName(start: Short, count: Int, base: Byte): String {
            // Each call in this class passes count 0. That makes last and end 0 and gives the byte
            // array one slot, so the loop stores 110 minus twice base and returns before NAME_SEED
            // is read.
            val last = count * 3
            var current = 110 - base * 2
            val seed = NAME_SEED
            var position = start * 3 + 4
            val bytes = ByteArray(1 - last)
            val end = 0 - last
            var index = 0
            while (true) {
                bytes[index] = current.toByte()
                if (index == end) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each further byte subtracts the next seed byte from the running value, reading
                // NAME_SEED forward from start times 3 plus 4.
                index++
                val next = seed[position]
                position++
                current = -next + current
            }
        }
    }
}
