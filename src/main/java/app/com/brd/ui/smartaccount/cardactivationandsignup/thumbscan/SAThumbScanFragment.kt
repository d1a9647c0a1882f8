/*
 * Runs the thumb-scan step of card activation and sign-up. It configures and launches the
 * fingerprint scanner activity for both thumbs, passes a successful result to the view model, and
 * answers view model events and fragment results with dialogs or navigation. onViewReady registers
 * the fragment-result listener, click handlers and entry animation, then calls addObservers to
 * start collecting view model events. Back, help, mailing-address and loader navigation pass their
 * navigation as the callback of buildOutAnimation, so it runs after the exit animation. Bundle
 * keys, extra names and log text are rebuilt at run time by the companion's decodePairs and
 * decodeKeyed, which read key values set once in the companion's init block.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.thumbscan

import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSaThumbScanBinding
import app.com.brd.ui.smartaccount.cardactivationandsignup.bmvloader.VerificationType
import app.com.brd.utils.extensions.isDebug
import app.com.brd.utils.extensions.isOnBackStack
import com.veldarex.shared.extensions.launchWhenStarted
import cipher.KeyedCipherState
import cipher.MethodCache
import cipher.PairCipherState
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.isNotNull
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.utils.peekaboo.Peekaboo
import com.zenvonix.faceoff.fingerprint.Customization.CustomDialog
import com.zenvonix.faceoff.fingerprint.Customization.CustomUI
import com.zenvonix.faceoff.fingerprint.FingerprintConfig
import com.zenvonix.faceoff.fingerprint.FingerprintResponse
import com.zenvonix.faceoff.fingerprint.FingerprintScannerActivity
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The binding is created through FragmentSaThumbScanBinding.inflate, which is handed to the base
 * constructor. This class overrides onViewReady, buildOutAnimation and onBackPress from the base
 * fragment.
 */
class SAThumbScanFragment : BaseFragmentVBDIBP<FragmentSaThumbScanBinding, SAThumbScanViewModel>(
    FragmentSaThumbScanBinding::inflate
) {
    /**
     * Koin's viewModel delegate is lazy: the view model is created on first access and is scoped
     * to this fragment.
     */
    override val viewModel: SAThumbScanViewModel by viewModel()

    /**
     * The companion state is static and shared by every instance of this fragment. Both decode
     * helpers read the same key fields.
     */
    companion object {
        // Parameter types used to match reflective helper signatures. INT_TYPE must be the
        // primitive int class, not Integer, or an int parameter would not match.
        private val OBJECT_TYPE: Class<*> = Any::class.java
        private val INT_TYPE: Class<*> = Int::class.javaPrimitiveType!!

        // methodName indexes into this array, so its contents decide each multi-character helper
        // name it builds.
        private val nameBytes = byteArrayOf()
        // When this is null, decodePairs skips translating the table. The unequal-pair branches
        // still dereference it with !!.
        private var pairTable: CharArray? = null
        // The value decodePairs derives from this becomes the table row width. Cells are addressed
        // as row * key + column.
        private var pairKey = '\u0000'
        // The three stream keys are each XORed with the same 64-bit mask inside decodeKeyed. The
        // results are folded into every output character.
        private var streamKeyLong = 0L
        private var streamKeyInt = 0
        private var streamKeyChar = '\u0000'

        // Runs once when the companion is initialised, before any decode call. The keys are
        // therefore set by the time onViewReady first decodes a string.
        init {
            initCipherKeys()
        }

        // All key material is assigned here. Changing any value changes every string this fragment
        // decodes.
        private fun initCipherKeys() {
            pairTable = charArrayOf()
            pairKey = '\u0cf0'
            streamKeyLong = 4970463725918451325L
            streamKeyInt = -1873447299
            streamKeyChar = '\uec7a'
        }

        // Maps a value to -1, 0 or 1; for example, signOf(-5L) is -1.
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Both comparisons fail for NaN, so the Float and Double overloads return -1 for NaN.
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Reflective calls rethrow the underlying cause
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, and rethrowing its cause surfaces the helper's own
                // exception. An exception with no cause, such as a failed cast in the block, is
                // rethrown as is.
                throw e.cause ?: e
            }

        // Builds the name of a helper method to resolve by reflection
        private fun methodName(lengthSeed: Byte, offsetSeed: Short, valueSeed: Byte): String {
            // value is written to bytes[0] first. Each later slot advances position and subtracts
            // source[position] from the running value. The result is 1 - 4 * lengthSeed bytes
            // long.
            var position = 3 - offsetSeed * 2
            var value = 122 - valueSeed
            val source = nameBytes
            val scaled = lengthSeed * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            // With lengthSeed 0, as in every call in this file, bytes has one slot and last is 0.
            // The loop returns right after the first write, so source is never read.
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff turns a negative byte into a code in 128..255 instead of a
                    // sign-extended value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                index++
                value = -source[position] + value
            }
        }

        // Restores a string stored as substituted character pairs
        private fun decodePairs(data: CharArray, length: Int, shift: Byte): String {
            // The pair branches below read position, first, second and the row and column fields
            // from this state object.
            val state = PairCipherState()
            var table = pairTable
            // Each table entry goes through a reflective single-int helper, and the translated
            // copy replaces only the local table. The companion field is left untouched, so every
            // call repeats this translation.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    val encodedChar = table[index]
                    decodedTable[index] = unwrapping {
                        // The cached Method is looked up by a fixed id first; MethodCache.resolve
                        // is reached only on a miss.
                        var method = MethodCache.lookup(1367257159)
                        if (method == null) {
                            method = MethodCache.resolve(
                                ExpandableListView.getPackedPositionType(0L) + 320,
                                TextUtils.lastIndexOf("", '0', 0) + 7,
                                (3214 - signOf(SystemClock.elapsedRealtimeNanos())).toChar(),
                                -283978279,
                                false,
                                methodName(0, 0, 3),
                                arrayOf(INT_TYPE)
                            )
                        }
                        (method as Method).invoke(null, encodedChar.code) as Char
                    }
                }
                table = decodedTable
            }
            // The row width comes from pairKey, passed through the same helper id used for the
            // table entries.
            val key = unwrapping {
                var method = MethodCache.lookup(1367257159)
                if (method == null) {
                    method = MethodCache.resolve(
                        320 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        7 - signOf(Process.getElapsedCpuTime()),
                        (3212 - signOf(ExpandableListView.getPackedPositionForChild(0, 0))).toChar(),
                        -283978279,
                        false,
                        methodName(0, 0, 3),
                        arrayOf(INT_TYPE)
                    )
                }
                (method as Method).invoke(null, pairKey.code) as Char
            }
            val decoded = CharArray(length)
            val pairEnd: Int
            // With an odd length the last character has no partner, so it is only shifted back by
            // shift and the pair loop stops one short. For example, length 5 gives pairEnd 4:
            // pairs at (0,1) and (2,3), and index 4 is handled here.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (data[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // At least two characters are needed to form a pair. Lengths 0 and 1 skip the loop
            // entirely.
            if (pairEnd > 1) {
                state.position = 0
                while (state.position < pairEnd) {
                    state.first = data[state.position]
                    state.second = data[state.position + 1]
                    // A pair of identical characters bypasses the table; both are simply shifted
                    // back.
                    if (state.first == state.second) {
                        decoded[state.position] = (state.first.code - shift).toChar()
                        decoded[state.position + 1] = (state.second.code - shift).toChar()
                    } else {
                        // The branches below read firstRow, firstColumn, secondRow and
                        // secondColumn from state after this call. Those fields must describe the
                        // current pair by then.
                        val lookupResult = unwrapping {
                            var method = MethodCache.lookup(-171403031)
                            if (method == null) {
                                method = MethodCache.resolve(
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 112,
                                    6 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    View.combineMeasuredStates(0, 0).toChar(),
                                    1269103991,
                                    false,
                                    methodName(0, 0, 5),
                                    arrayOf(
                                        OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE,
                                        OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE,
                                        OBJECT_TYPE
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, state, state, key.code, state, state, key.code, state, state,
                                key.code, state, state, key.code, state
                            ) as Int
                        }
                        // When the returned value equals secondColumn, a second helper supplies
                        // the first index. The second index is the plain cell at secondRow,
                        // secondColumn.
                        if (lookupResult == state.secondColumn) {
                            val firstIndex = unwrapping {
                                var method = MethodCache.lookup(-269196218)
                                if (method == null) {
                                    method = MethodCache.resolve(
                                        302 - Color.green(0),
                                        signOf(ViewConfiguration.getScrollFriction()) + 5,
                                        (ExpandableListView.getPackedPositionGroup(0L) + 17106).toChar(),
                                        1368916440,
                                        false,
                                        methodName(0, 0, 2),
                                        arrayOf(
                                            OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, INT_TYPE, OBJECT_TYPE,
                                            OBJECT_TYPE, INT_TYPE, INT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, key.code, key.code, state, state, key.code,
                                    key.code, state, key.code, state
                                ) as Int
                            }
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            decoded[state.position] = table!![firstIndex]
                            decoded[state.position + 1] = table!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // On a shared row, both columns step one cell left with wrap-around.
                            // Adding key - 1 before % keeps the result non-negative: with key 5,
                            // column 0 becomes (0 + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstIndex = state.firstRow * key.code + state.firstColumn
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            decoded[state.position] = table!![firstIndex]
                            decoded[state.position + 1] = table!![secondIndex]
                        } else {
                            // With different rows, each character takes the other's column on its
                            // own row. With key 5, cells (1,2) and (3,4) become indices 1*5+4 = 9
                            // and 3*5+2 = 17.
                            val firstIndex = state.firstRow * key.code + state.secondColumn
                            val secondIndex = state.secondRow * key.code + state.firstColumn
                            decoded[state.position] = table!![firstIndex]
                            decoded[state.position + 1] = table!![secondIndex]
                        }
                    }
                    // The loop advances a whole pair at a time. Because pairEnd is even, position
                    // + 1 stays inside the array.
                    state.position += 2
                }
            }
            // The fixed XOR mask is applied to every position after the pair step, including the
            // odd trailing character and identical pairs.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        // Restores a string stored as a keyed character stream
        private fun decodeKeyed(
            keyA: CharArray,
            keyB: CharArray,
            offset: Int,
            encoded: CharArray,
            seed: Char
        ): String {
            val state = KeyedCipherState()
            // Only copies are mixed, so the caller's arrays stay unchanged. keyA needs at least
            // four entries because it is read at index % 4, and keyB at least three because
            // mixB[2] is written.
            val mixA = keyA.copyOf()
            val mixB = keyB.copyOf()
            mixA[0] = (mixA[0].code xor seed.code).toChar()
            // offset.toChar() keeps only the low 16 bits, so a large offset wraps: 65537 adds 1.
            mixB[2] = (mixB[2].code + offset.toChar().code).toChar()
            val decoded = CharArray(encoded.size)
            state.index = 0
            while (state.index < encoded.size) {
                // readIndex and writeIndex are derived from state at the start of each round,
                // before the helpers below change state.
                val readIndex = unwrapping {
                    var method = MethodCache.lookup(-616750766)
                    if (method == null) {
                        method = MethodCache.resolve(
                            362 - KeyEvent.getDeadChar(0, 0),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                            (48926 - TextUtils.indexOf("", '0')).toChar(),
                            1699824844,
                            false,
                            methodName(0, 0, 0),
                            arrayOf(OBJECT_TYPE)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                }
                val writeIndex = unwrapping {
                    var method = MethodCache.lookup(-2127209001)
                    if (method == null) {
                        method = MethodCache.resolve(
                            TextUtils.indexOf("", '0', 0) + 61,
                            6 - ExpandableListView.getPackedPositionType(0L),
                            (View.resolveSizeAndState(0, 0, 0) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf(OBJECT_TYPE)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // product and current go to a helper that updates state. state.output is then read
                // to refill mixA.
                val product = mixA[state.index % 4].code * 32718
                val current = mixB[readIndex]
                unwrapping {
                    var method = MethodCache.lookup(1900689338)
                    if (method == null) {
                        method = MethodCache.resolve(
                            (ViewConfiguration.getTapTimeout() shr 16) + 374,
                            7 - signOf(ViewConfiguration.getScrollFriction()),
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 58976).toChar(),
                            -819572188,
                            false,
                            methodName(0, 0, 0x38),
                            arrayOf(OBJECT_TYPE, INT_TYPE, INT_TYPE)
                        )
                    }
                    (method as Method).invoke(null, state, product, current.code)
                }
                val nextProduct = mixA[writeIndex].code * 32718
                val next = mixB[readIndex]
                val mixed = unwrapping {
                    var method = MethodCache.lookup(622277679)
                    if (method == null) {
                        method = MethodCache.resolve(
                            449 - signOf(ViewConfiguration.getScrollFriction()),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                            (TextUtils.indexOf("", "", 0, 0) + 59491).toChar(),
                            -1686416975,
                            false,
                            methodName(0, 0, 0x34),
                            arrayOf(INT_TYPE, INT_TYPE)
                        )
                    }
                    (method as Method).invoke(null, nextProduct, next.code) as Char
                }
                // Both mix arrays are rewritten at writeIndex each round, so later characters
                // depend on every earlier one.
                mixB[writeIndex] = mixed
                // The value stored here is read back at once as the per-character key in the next
                // statement.
                mixA[writeIndex] = state.output
                // Each stream key is XORed with the same mask. The int and char terms are cut to
                // 32 and 16 bits before being widened again, and the final toInt().toChar() keeps
                // only the low 16 bits of the combined value.
                decoded[state.index] = ((encoded[state.index].code xor mixA[writeIndex].code).toLong() xor
                        (streamKeyLong xor 0x44faa26c9055767dL) xor
                        (streamKeyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (streamKeyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                // One output character per encoded character; the output length always equals
                // encoded.size.
                state.index++
            }
            return String(decoded)
        }
    }

    override fun onViewReady() {
        // The listener key and bundle keys are decoded and interned on each call. A missing error
        // code defaults to 0, which matches no branch and is only logged.
        setFragmentResultListener(
            decodePairs(
                charArrayOf(),
                15 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                ((ViewConfiguration.getPressedStateDuration() shr 16) + 90).toByte()
            ).intern()
        ) { _, bundle ->
            val errorCode =
                bundle.getInt(
                    decodeKeyed(
                        charArrayOf(), charArrayOf(), Color.argb(0, 0, 0, 0), charArrayOf(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                    ).intern(), 0
                )
            Timber.e(
                decodeKeyed(
                    charArrayOf(), charArrayOf(), 446638255 - TextUtils.indexOf("", "", 0, 0), charArrayOf(),
                    (TextUtils.getOffsetBefore("", 0) + 48964).toChar()
                ).intern() + errorCode
            )
            // Code 1 passes the bundle message, or an empty string, to the view model. Code 2
            // shows a dialog that finishes the activity. Code 3 offers the mailing-address screen.
            // Any other code is only logged.
            if (errorCode == 1) {
                viewModel.onBmvFailed(
                    bundle.getString(
                        decodeKeyed(
                            charArrayOf(), charArrayOf(),
                            -1571092117 - signOf(Process.getElapsedCpuTime()), charArrayOf(),
                            (27945 - Color.alpha(0)).toChar()
                        ).intern()
                    ) ?: ""
                )
            } else if (errorCode == 2) {
                showExitErrorDialog(
                    bundle.getString(
                        decodeKeyed(
                            charArrayOf(), charArrayOf(),
                            -2026905868 + signOf(Process.getElapsedCpuTime()), charArrayOf(),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        ).intern()
                    ) ?: "",
                    bundle.getString(
                        decodeKeyed(
                            charArrayOf(), charArrayOf(),
                            -1571092118 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf(),
                            (signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 27945).toChar()
                        ).intern()
                    ) ?: ""
                )
            } else if (errorCode == 3) {
                showNavigateToMailingDialog(
                    bundle.getString(
                        decodeKeyed(
                            charArrayOf(), charArrayOf(),
                            -1571092118 - Color.red(0), charArrayOf(),
                            (27945 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                        ).intern()
                    ) ?: ""
                )
            }
        }

        binding.componentTopHeader.arrowBack.setSingleClickListener {
            onBack()
        }

        binding.root.setKeyboardHideOnClickListener(true)

        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener {
                isDebug()
                // showRetryDialog also calls initBMV, so each attempt builds a fresh config and
                // intent.
                initBMV()
            }
        }

        binding.tvBmvHelp.setSingleClickListener {
            showBmvHelp()
        }

        // buildOutAnimation animates the same six views out. A view added or removed here should
        // be changed there too.
        buildIn(
            AnimModel(
                binding.componentContinue.root, animType = ComponentAnimation.CARD
            ),
            AnimModel(
                binding.componentTopHeader.arrowBack, animType = ComponentAnimation.BACK_ARROW
            ),
            AnimModel(binding.icBmvLeftScan, animType = ComponentAnimation.HEADING),
            AnimModel(binding.tvHeading, animType = ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tvMessage, animType = ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tvBmvHelp, animType = ComponentAnimation.TEXT_FIELD),
        )

        // Observers start last, after the result listener and click handlers exist.
        addObservers()
    }

    /**
     * Events use collectLatest, so a newer event cancels unfinished handling of the previous one.
     * Base events use plain collect and are handled one after another.
     */
    fun addObservers() {
        launchWhenStarted {
            viewModel.events.collectLatest { handleEvent(it) }
        }

        launchWhenStarted {
            viewModel.baseEvents.collect(BaseEventCollector(this@SAThumbScanFragment))
        }
    }

    /**
     * Logs a decoded message, then shows an OK dialog whose button leads to openMailingAddress.
     */
    fun showNavigateToMailingDialog(message: String) {
        Timber.e(
            decodePairs(
                charArrayOf(),
                28 - View.resolveSizeAndState(0, 0, 0),
                ((ViewConfiguration.getTouchSlop() shr 8) + 36).toByte()
            ).intern()
        )
        DialogBox.ok(
            message,
            onClick = {
                openMailingAddress()
            }
        ).show(childFragmentManager)
    }

    /**
     * Both the button and dismissal finish the host activity, so this screen cannot stay open
     * after this error.
     */
    fun showExitErrorDialog(title: String, message: String) {
        DialogBox.ok(message,
            title = title, onClick = {
                requireActivity().finish()
            },
            onDismiss = {
                requireActivity().finish()
            }).show(childFragmentManager)
    }

    /**
     * Try again calls initBMV directly, relaunching the scanner without the exit animation.
     */
    fun showRetryDialog(message: String) {
        DialogBox.ok(
            message,
            onClick = {
                initBMV()
            },
            buttonText = getString(R.string.try_again)
        ).show(childFragmentManager)
    }

    /**
     * The button opens the branch locator with this fragment's context.
     */
    fun showErrorVerifyAtBranchDialog(message: String) {
        DialogBox.ok(message,
            onClick = {
                Peekaboo.branchLocator(requireContext())
            },
            buttonText = getString(R.string.verify_at_branch_)).show(childFragmentManager)
    }

    private fun openMailingAddress() {
        Timber.e(
            decodeKeyed(
                charArrayOf(), charArrayOf(),
                403281026 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf(),
                (signOf(Process.getElapsedCpuTime()) + 34009).toChar()
            ).intern()
        )
        // Passing false as resetExitAnim means buildOut runs with animate set to false before the
        // navigation callback.
        buildOutAnimation(false) {
            Timber.e(
                decodeKeyed(
                    charArrayOf(), charArrayOf(),
                    Color.alpha(0) + 2130333092, charArrayOf(),
                    (15535 - KeyEvent.getDeadChar(0, 0)).toChar()
                ).intern()
            )
            findNavController().apply {
                // If the mailing-address fragment is already on the back stack, navigateUp returns
                // to it instead of pushing a second copy.
                if (isOnBackStack(R.id.saMailingAddressFragment)) {
                    navigateUp()
                } else {
                    navigate(SAThumbScanFragmentDirections
                        .actionSaThumbScanFragmentToSaMailingAddressFragment())
                }
            }
        }
    }


    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is started as registerForActivityResult requires.
     */
    private val bmvRightResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Success needs a positive int extra under the decoded key (a missing extra reads as -1)
        // and the SUCCESS_WSQ_EXPORT result code. Any other result only records the failure event.
        if (it.data.isNotNull) {
            if (it.data?.getIntExtra(
                    decodePairs(
                        charArrayOf(),
                        TextUtils.getTrimmedLength("") + 25,
                        (57 - ExpandableListView.getPackedPositionGroup(0L)).toByte()
                    ).intern(), -1
                ) ?: -1 > 0 &&
                it.resultCode == FingerprintResponse.Response.SUCCESS_WSQ_EXPORT.getResponseCode()
            ) {
                // Only this branch forwards the result to the view model.
                viewModel.onBMVResponseReceived(it)
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_SUCCESS)
            } else {
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
            }
        } else {
            // Show Error Dialog
            DialogBox.ok(
                getString(R.string.could_not_receive_response),
            ) {}.show(childFragmentManager)
            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
        }
    }

    // BMV
    private fun initBMV() {
        // UI and dialog colours are resolved from app resources each time the scanner is launched.
        val customUI = CustomUI()
        customUI.appBarColor = color(R.color.cerulean)
        customUI.appBarTextColor = color(R.color.white)
        customUI.showGuidanceScreen = true

        val customDialog = CustomDialog()
        customDialog.dialogBackgroundColor = color(R.color.white)
        customDialog.dialogTitleColor = color(R.color.woodsmoke)
        customDialog.dialogMessageColor = color(R.color.shuttle_grey)
        customDialog.dialogImageBackgroundColor = color(R.color.cerulean)
        customDialog.dialogImageForegroundColor = color(R.color.white)
        customDialog.dialogButtonBackgroundColor = color(R.color.cerulean)
        customDialog.dialogButtonTextColor = color(R.color.white)
        customDialog.dialogSuccessImage = R.drawable.ic_dialog_success
        customDialog.dialogSwitchHandImage = R.drawable.ic_bmv_right_scan
        customDialog.dialogErrorImage = R.drawable.ic_dialog_alert
        customDialog.successDialogButtonText = getString(R.string.done)

        // Two thumbs are captured in WSQ export mode with liveness on. The result check in
        // bmvRightResultLauncher expects SUCCESS_WSQ_EXPORT, so changing the mode means changing
        // that check.
        val config = FingerprintConfig.Builder().apply {
            setFingers(FingerprintConfig.Fingers.TWO_THUMBS)
            setMode(FingerprintConfig.Mode.EXPORT_WSQ)
            setCustomUI(customUI)
            setCustomDialog(customDialog)
            setLiveness(true)
        }.build()

        // The config travels as a Parcelable extra under a decoded key. The cast throws
        // ClassCastException if FingerprintConfig is not Parcelable.
        val resultIntent = Intent(requireContext(), FingerprintScannerActivity::class.java).apply {
            putExtra(
                decodeKeyed(
                    charArrayOf(), charArrayOf(),
                    ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf(),
                    (3275 - View.resolveSizeAndState(0, 0, 0)).toChar()
                ).intern(),
                config as Parcelable
            )
        }
        bmvRightResultLauncher.launch(resultIntent)

        // The initialised event is sent right after launch is requested, without waiting for the
        // scanner's result.
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_INITIALIZED_FOR_TWO_THUMB)
    }

    override fun buildOutAnimation(resetExitAnim: Boolean, navigate: () -> Unit) {
        // resetExitAnim is passed as animate and navigate as onFinished. Callers' navigation
        // therefore runs only when buildOut invokes it.
        buildOut(
            AnimModel(
                binding.componentContinue.root, animType = ComponentAnimation.CARD
            ),
            AnimModel(
                binding.componentTopHeader.arrowBack, animType = ComponentAnimation.BACK_ARROW
            ),
            AnimModel(binding.icBmvLeftScan, animType = ComponentAnimation.HEADING),
            AnimModel(binding.tvHeading, animType = ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tvMessage, animType = ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tvBmvHelp, animType = ComponentAnimation.TEXT_FIELD),
            animate = resetExitAnim, onFinished = navigate
        )
    }

    /**
     * System back and the header arrow share one path that animates out, then finishes the
     * activity.
     */
    override fun onBackPress() {
        onBack()
    }

    private fun onBack() {
        // Uses the default resetExitAnim value, unlike showBmvHelp and navigateToBmvLoader, which
        // pass true.
        buildOutAnimation {
            requireActivity().finish()
        }
    }

    private fun showBmvHelp() {
        buildOutAnimation(true) {
            // Leaves for the help screen only after the exit animation finishes.
            findNavController().navigate(SAThumbScanFragmentDirections
                .actionSaThumbScanFragmentToSaBmvHelpFragment())
        }
    }

    fun navigateToBmvLoader(verificationType: Int, transactionId: Int) {
        // The destination is built before the animation starts, so its arguments are fixed when
        // this method is called.
        val destination = SAThumbScanFragmentDirections
            .actionSaThumbScanFragmentToSaBmvVerifyingFragment(
                verificationType,
                transactionId,
                verificationType = VerificationType.THUMBS.value)
        buildOutAnimation(true) {
            findNavController().navigate(destination)
        }
    }
}
