/*
 * Feeds a list of branches into a two-line chooser on the branch selection screen and passes the
 * chooser's open/close and selection events back to the screen. onBranches logs the incoming list
 * with the stored selection, then builds the chooser inside the callback given to doOnRender,
 * using each branch's shortened name and address and restoring the stored position.
 * BranchChangeHandler hides the continue button and city selector while the list is open and
 * writes the chosen position to the view model. decodeString and decodeName assemble the log text
 * at runtime from character and byte tables, with per-character transforms looked up through
 * MethodLookup.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import app.com.brd.R
import app.com.brd.data.models.smartaccount.SAListOfBranchesModel
import app.com.brd.databinding.FragmentSaSelectBranchBinding
import app.com.brd.databinding.LayoutSaItemSelectionBinding
import app.com.brd.ui.components.chooser.SADoubleItemChooserComponent
import app.com.brd.utils.extensions.doOnRender
import app.reflect.IntHolder2
import reflect.MethodLookup
import com.google.android.material.button.MaterialButton
import com.veldarex.shared.extensions.visibility
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Base character table for decodeString; every entry is mapped through a looked-up method before
 * any slice is taken.
 */
private val encodedChars = charArrayOf()

/**
 * Step values for decodeName, read from index first * 4 + 4 onward, each added to the running byte
 * value.
 */
private val nameBytes = byteArrayOf()

internal class BranchListCollector(private val fragment: SASelectBranchFragment) {

    fun onBranches(branches: List<SAListOfBranchesModel.SABranch>) {
        // Read here only for the log line; buildBranchChooser reads the value again when the
        // chooser is built, so the two can differ if it changes in between.
        val selectedPosition = fragment.viewModel.selectedBranchItemPosition.value
        Timber.e(decodeString(intArrayOf(), byteArrayOf(0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 0), true).intern() + branches + decodeString(intArrayOf(), byteArrayOf(0, 0), false).intern() + selectedPosition)
        val componentSelectBranch = fragment.binding.componentSelectBranch
        // The chooser is built in this callback with the item binding it supplies, not directly in
        // onBranches.
        componentSelectBranch.doOnRender {
            buildBranchChooser(fragment, branches, it)
        }
    }

    private fun buildBranchChooser(fragment: SASelectBranchFragment, branches: List<SAListOfBranchesModel.SABranch>, componentSelectBranch: LayoutSaItemSelectionBinding) {
        // Each call replaces fragment.branchChooser. Every item's name loses its last seven
        // characters, for example "Central Branch" (14 chars) becomes "Central", and names of
        // seven or fewer become empty. The same string serves as both titles, and search is off.
        fragment.branchChooser = SADoubleItemChooserComponent(
            componentSelectBranch,
            fragment.getString(R.string.select_branch),
            fragment.getString(R.string.select_branch),
            canSearch = false,
            items = branches.map { branch -> branch.name.dropLast(7) to branch.address },
            actionState = BranchChangeCallback(fragment)
        ).also {
            // Restores the stored position so the chooser shows the earlier choice after being
            // rebuilt.
            it.setSelectedValue(fragment.viewModel.selectedBranchItemPosition.value)
        }
    }
}

/** The branch list's open/close state and choice, as BranchChangeCallback hands them on. */
internal object BranchChangeHandler {
    fun handleBranchChange(fragment: SASelectBranchFragment, isOpen: Boolean, position: Int) {
                // While the branch list is open, the continue button and the city selector are hidden
                val continueButton: MaterialButton = fragment.binding.componentContinue.root
                continueButton.visibility(!isOpen)
                val selectCity: View = fragment.binding.componentSelectCity.root
                selectCity.visibility(!isOpen)
                // The position is stored whether the list is opening or closing, and the next
                // onBranches restores it through setSelectedValue.
                fragment.viewModel.selectedBranchItemPosition.value = position
    }
}

/**
 * Reads params as [offset, length, shift, rotation]. It maps the table, takes length characters
 * from offset, optionally transforms each one with the previous output character per the mask,
 * rotates left by rotation, optionally reverses, then subtracts shift from every character.
 */
private fun decodeString(params: IntArray, mask: ByteArray?, reverse: Boolean): String {
    val holder = IntHolder2()
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var table = encodedChars
    val converted = CharArray(table.size)
    for (index in table.indices) {
        val current = table[index]
        converted[index] = try {
            // A cached Method is reused by key, and only on a miss is it resolved from the
            // arguments below.
            var method = MethodLookup.cached(848394456)
            if (method == null) {
                val nanos = SystemClock.elapsedRealtimeNanos()
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val realtime = SystemClock.elapsedRealtime()
                method = MethodLookup.resolve(
                    79 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6,
                    (10757 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)).toChar(),
                    -1929568954,
                    false,
                    decodeName(0, 0, 2),
                    arrayOf<Class<*>>(Integer.TYPE)
                )
            }
            (method as Method).invoke(null, current.code) as Char
        } catch (e: Throwable) {
            // Reflection wraps thrown errors, so the underlying cause is rethrown when there is
            // one.
            throw e.cause ?: e
        }
    }
    table = converted

    var chars = CharArray(length)
    // offset + length must fit within the mapped table, or arraycopy throws.
    System.arraycopy(table, offset, chars, 0, length)
    // A null mask skips the per-character step, and a non-null mask needs at least length entries.
    if (mask != null) {
        val result = CharArray(length)
        holder.index = 0
        // The first character is combined with code 0, and each later one with the previous output
        // character.
        var previous = '\u0000'
        while (holder.index < length) {
            val position = holder.index
            val current = chars[holder.index]
            // A mask byte of 1 selects one two-argument transform, and any other byte selects the
            // other.
            if (mask[holder.index] == 1.toByte()) {
                result[position] = try {
                    var method = MethodLookup.cached(-712647920)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.getTrimmedLength("") + 484,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                            (33511 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            1810480782,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                result[position] = try {
                    var method = MethodLookup.cached(2099920266)
                    if (method == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodLookup.resolve(
                            (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 72,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 7,
                            (18001 - KeyEvent.normalizeMetaState(0)).toChar(),
                            -1018800108,
                            false,
                            "",
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Chains on the transformed character, not the input one, so each output depends on
            // all earlier ones.
            previous = result[holder.index]
            try {
                var method = MethodLookup.cached(541561906)
                if (method == null) {
                    method = MethodLookup.resolve(
                        460 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        View.MeasureSpec.getSize(0) + 6,
                        ((Process.myTid() shr 22) + 54379).toChar(),
                        -1641287252,
                        false,
                        decodeName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                // Advances the holder's index
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = result
    }
    // Rotates left by rotation, which must not exceed length. For example, "abcde" with rotation 2
    // gives split 3, and the result is "cdeab".
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    if (reverse) {
        val reversed = CharArray(length)
        holder.index = 0
        while (holder.index < length) {
            reversed[holder.index] = chars[length - holder.index - 1]
            holder.index = holder.index + 1
        }
        chars = reversed
    }
    // Only a positive shift is applied, so zero or negative values leave the characters unchanged.
    if (shift > 0) {
        holder.index = 0
        while (holder.index < length) {
            // Lowers each character code by the shift, so with shift 3, 'd' becomes 'a'.
            chars[holder.index] = chars[holder.index] - params[2]
            holder.index = holder.index + 1
        }
    }
    return String(chars)
}

/**
 * Builds 1 - second * 4 bytes, starting from third * 2 + 102 and adding one nameBytes step per
 * further byte. Every call shown passes second = 0, so the size is 1, the loop returns after the
 * first byte, and nameBytes is never read.
 */
private fun decodeName(first: Short, second: Short, third: Short): String {
    var value = third * 2 + 102
    val size = 1 - second * 4
    var position = first * 4 + 4
    val out = ByteArray(size)
    var written = 0
    while (true) {
        val next = written + 1
        out[written] = value.toByte()
        // The loop returns only when next reaches size, so size must be at least 1.
        if (next == size) {
            // ISO-8859-1 turns each byte into the character with the same code from 0 to 255.
            return String(out, Charsets.ISO_8859_1)
        }
        val delta = nameBytes[position]
        position++
        written = next
        value += delta
    }
}
