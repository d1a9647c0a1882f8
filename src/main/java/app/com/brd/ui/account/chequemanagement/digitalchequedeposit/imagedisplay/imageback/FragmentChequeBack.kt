/*
 * Shows the back image of a cheque during digital cheque deposit, giving the base confirmation
 * fragment the back image URI from the view model and setting the title and subtitle. Continue
 * clicks go to the view model, and its NavigateToNextScreen event, collected in initObserver,
 * moves on to the review screen with the event's data. Back navigation returns to the amount and
 * comment screen with the view model's data in a bundle. The bundle key is built at runtime by the
 * companion's decryptString, which reads key fields set once when the companion initializes and
 * calls helper methods found through MethodLookup.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imageback

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.base.BaseImageConfirmationFragment
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.showTitleSubtitle
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import reflect.MethodLookup

internal class FragmentChequeBack :
    BaseImageConfirmationFragment<ChequeBackViewModel>(ChequeBackViewModel::class.java) {

    /**
     * A getter rather than a stored value, so each read reflects the view model's current data.
     */
    override val imageUri get() = viewModel.data.backImageUri

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.submit_cheque), getString(R.string.back_side_of_your_cheque))
        initObserver()
    }

    private fun initObserver() {
        launchWhenStarted {
            viewModel.chequeBackEvents.collect {
                // Only NavigateToNextScreen has a branch; any other event type is collected and
                // ignored.
                when (it) {
                    is ChequeBackViewModel.ChequeBackEvents.NavigateToNextScreen -> {
                        val directions = FragmentChequeBackDirections.actionFragmentChequeBackToReviewChequeFragment(it.data)
                        navigateTo(directions)
                    }
                }
            }
        }
    }

    override fun onContinueClick() {
        // The navigation that follows does not happen here; it arrives as an event through the
        // flow collected in initObserver.
        viewModel.onContinueClicked()
    }

    override fun onBackPressed() {
        // Navigation runs inside the block handed to buildOutAnimation, not immediately.
        buildOutAnimation {
            navigate(
                R.id.amountCommentDigitalChequeFragment,
                bundle = Bundle().apply {
                    // This one-slot array works as an out parameter: decryptString writes its
                    // finished String into slot 0.
                    val key = arrayOfNulls<Any>(1)
                    decryptString(
                        charArrayOf(),
                        charArrayOf(),
                        (61838 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                        TextUtils.indexOf("", "", 0) - 1614296857,
                        charArrayOf(),
                        key,
                    )
                    // The cast relies on decryptString having filled slot 0 with a String; intern
                    // returns the canonical instance of that key.
                    putParcelable((key[0] as String).intern(), viewModel.data)
                },
            )

        }
    }

    companion object {
        /**
         * Only the low three bits are used: 89 and 7 gives 1, which becomes the start byte passed
         * to decodeName below.
         */
        private const val NAME_SEED = 89
        private val nameBytes = byteArrayOf()
        private var keyChar = '\u0000'
        private var keyLong = 0L
        private var keyInt = 0

        /**
         * Runs on first access to the companion, so the key fields hold their values before any
         * call to decryptString reads them.
         */
        init {
            initKeys()
        }

        private fun initKeys() {
            keyLong = 4970463725918451325L
            keyInt = -1873447299
            keyChar = '\uf7be'
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decryptString(
            seed: CharArray,
            data: CharArray,
            seedMask: Char,
            tableOffset: Int,
            table: CharArray,
            out: Array<Any?>,
        ) {
            // state carries the loop index plus a value that is written back into seedCopy on each
            // pass.
            val state = CharIntHolder()
            // Working copies keep the caller's arrays unchanged while seed and table entries are
            // rewritten in the loop.
            val seedCopy = CharArray(seed.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(seed, 0, seedCopy, 0, seed.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // Before the loop, the first seed char is XORed with seedMask and the table char at
            // index 2 is shifted by tableOffset.
            seedCopy[0] = (seedCopy[0].code xor seedMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableOffset).toChar()
            val result = CharArray(data.size)
            state.index = 0
            // One output char is produced per data char, in order.
            while (state.index < data.size) {
                val tableIndex = try {
                    // Each helper is looked up first by a numeric id in MethodLookup's cache and
                    // resolved only when absent; it is then invoked as a static method with state.
                    var indexMethod = MethodLookup.cached(-616750766)
                    if (indexMethod == null) {
                        indexMethod = MethodLookup.resolve(
                            362 - KeyEvent.normalizeMetaState(0),
                            5 - TextUtils.lastIndexOf("", '0', 0),
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 48926).toChar(),
                            1699824844,
                            false,
                            decodeName(14, 0, 0),
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    (indexMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflective invoke wraps failures, so the cause is rethrown to surface the
                    // helper's own exception.
                    throw e.cause ?: e
                }
                val seedIndex = try {
                    var stepMethod = MethodLookup.cached(-2127209001)
                    if (stepMethod == null) {
                        stepMethod = MethodLookup.resolve(
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 59,
                            AndroidCharacter.getMirror('0').code - 42,
                            (TextUtils.indexOf("", '0', 0) + 43250).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    (stepMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The seed is read cyclically: index modulo 4 picks one of its first four chars.
                val rotated = seedCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                // The return value of this call is not used.
                try {
                    var mixMethod = MethodLookup.cached(1900689338)
                    if (mixMethod == null) {
                        mixMethod = MethodLookup.resolve(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 374,
                            (Process.myPid() shr 22) + 6,
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 58976).toChar(),
                            -819572188,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java),
                        )
                    }
                    (mixMethod as Method).invoke(null, state, rotated, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed = seedCopy[seedIndex].code * 32718
                val mixedTableChar = tableCopy[tableIndex]
                val nextChar = try {
                    var charMethod = MethodLookup.cached(622277679)
                    if (charMethod == null) {
                        // With NAME_SEED at 89 this gives 1, and lowered gives 0, so decodeName is
                        // called as (1, 0, 0).
                        val nameSeed = (NAME_SEED and 7).toByte()
                        val lowered = (nameSeed - 1).toByte()
                        charMethod = MethodLookup.resolve(
                            (KeyEvent.getMaxKeyCode() shr 16) + 448,
                            Color.red(0) + 6,
                            (ExpandableListView.getPackedPositionGroup(0L) + 59491).toChar(),
                            -1686416975,
                            false,
                            decodeName(nameSeed, lowered.toInt(), lowered.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    (charMethod as Method).invoke(null, mixed, mixedTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table and seed entries at seedIndex are replaced, so later iterations read
                // the updated values.
                tableCopy[seedIndex] = nextChar
                seedCopy[seedIndex] = state.value
                // Each output char is the data char XORed with the updated seed char and three key
                // terms, each first XORed with the same constant; toInt().toChar() keeps only the
                // low 16 bits.
                result[state.index] = (data[state.index].code.toLong()
                        xor seedCopy[seedIndex].code.toLong()
                        xor (keyLong xor 0x44faa26c9055767dL)
                        xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            // The result is returned through out[0] rather than as a return value.
            out[0] = String(result)
        }

        // Builds a reflective member name from the encoded name bytes.
        private fun decodeName(start: Byte, lengthFactor: Int, offsetFactor: Int): String {
            // Length is lengthFactor * 3 + 1. With lengthFactor 0 the length is 1, so the loop
            // writes only the first byte, start * 4 + 66, and returns without reading nameBytes.
            val length = lengthFactor * 3 + 1
            var index = 3 - offsetFactor * 3
            var current = start * 4 + 66
            val bytes = nameBytes
            val decoded = ByteArray(length)
            var position = 0
            if (bytes == null) {
                current = length + -index
            }
            while (true) {
                val next = position + 1
                decoded[position] = current.toByte()
                index++
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char of the same unsigned value.
                    return String(decoded, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous one minus the nameBytes entry at the already
                // advanced index.
                current += -bytes[index]
                position = next
            }
        }
    }
}
