/*
 * Runs the fingerprint-capture step of account opening. Tapping Next builds a scanner
 * configuration and launches the SDK activity for a result. A usable result goes to the view
 * model, and the view model's events are handled through AddObserversEventHandler. A
 * fragment-result listener shows retry or exit dialogs depending on a result code. Help, back and
 * verifying navigation each run the build-out animation before navigating, and the
 * companion-object decoders produce the bundle and intent keys at runtime.
 */
package app.com.brd.ui.accountopening.maBmv

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentMaBMVBinding
import app.com.brd.utils.extensions.isDebug
import com.veldarex.shared.extensions.launchWhenStarted
import cipher.BlockCipherState
import cipher.CharCipherState
import cipher.MethodCache
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.isNotNull
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.zenvonix.faceoff.fingerprint.Customization.CustomDialog
import com.zenvonix.faceoff.fingerprint.Customization.CustomUI
import com.zenvonix.faceoff.fingerprint.FingerprintConfig
import com.zenvonix.faceoff.fingerprint.FingerprintResponse
import com.zenvonix.faceoff.fingerprint.FingerprintScannerActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber
import java.lang.reflect.Method

class MaBMVFragment :
    BaseFragmentWithVm<MABMVScanViewModel>(R.layout.fragment_ma_b_m_v, MABMVScanViewModel::class.java) {

    /**
     * Holds the view binding only between onViewCreated and onDestroyView; the binding getter
     * throws if it is read outside that window, for example from a late dialog callback.
     */
    private var _binding: FragmentMaBMVBinding? = null
    private val binding get() = _binding!!


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentMaBMVBinding.bind(view)

        registerBackPress {
            onBack()
        }

        // The request key and result keys are decoded at runtime and interned; any result code
        // other than 1, 2 or 3 is logged and otherwise ignored.
        setFragmentResultListener(decodeChars(0, charArrayOf()).intern()) { _, bundle ->
            val resultCode = bundle.getInt(decodeChars(0, charArrayOf()).intern())
            Timber.e("${decodeChars(0, charArrayOf()).intern()}$resultCode")
            // Code 1 offers a retry using the string stored under the decoded key, and a missing
            // string becomes empty through orEmpty.
            if (resultCode == 1) {
                showRetryDialog(bundle.getString(decodeBlocks(13, intArrayOf()).intern()).orEmpty())
            } else if (resultCode == 2) {
                // Code 2 reads a message and a title, then shows a dialog that finishes the
                // activity whether it is clicked or dismissed.
                val alertMessage = bundle.getString(decodeBlocks(11, intArrayOf()).intern()).orEmpty()
                val dialogTitle = bundle.getString(decodeBlocks(13, intArrayOf()).intern())
                showExitErrorDialog(alertMessage, dialogTitle.orEmpty())
            } else if (resultCode == 3) {
                bundle.getString(decodeBlocks(13, intArrayOf()).intern())
            }
        }

        // Both the header back arrow and the system back press go through onBack, so either way
        // the build-out animation plays before navigating.
        with(binding) {
            componentTopHeader.arrowBack.setSingleClickListener {
                onBack()
            }

            componentContinue.btnContinue.text = getString(R.string.next)
            componentContinue.btnContinue.setSingleClickListener {
                isDebug()
                initBMV()
            }

            tvBmvHelp.setSingleClickListener {
                showBmvHelp()
            }

        }

        // These six views are the same set, in the same order, that buildOutAnimation animates
        // out, so a view added here should also be added there.
        buildIn(
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
            AnimModel(binding.icBmvLeftScan, ComponentAnimation.HEADING),
            AnimModel(binding.tvHeading, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tvMessage, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tvBmvHelp, ComponentAnimation.TEXT_FIELD),
        )
        addObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Registered as a property initializer because AndroidX requires activity-result launchers to
     * be registered before the fragment reaches the started state; registering inside a click
     * handler would throw.
     */
    private val bmvRightResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->

            if (result.data.isNotNull) {
                // A missing intent falls through to the else branch below, which shows the
                // could-not-receive dialog and logs a failure event.
                val data = result.data ?: return@registerForActivityResult
                // Only a positive count under the decoded extra key, defaulting to -1, together
                // with the SDK's WSQ-export success code, forwards the result; every other
                // combination only records a failure event.
                if (data.getIntExtra(decodeBlocks(25, intArrayOf()).intern(), -1) > 0) {
                    if (result.resultCode == FingerprintResponse.Response.SUCCESS_WSQ_EXPORT.responseCode) {
                        getViewModel.onBMVResponseReceived(result)
                        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_SUCCESS)
                    } else {
                        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
                    }
                } else {
                    AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
                }
            } else {
                DialogBox.ok(getString(R.string.could_not_receive_response), onClick = {})
                    .show(childFragmentManager)
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
            }

        }

    /**
     * Plays the exit animation over the same views that onViewCreated animates in; isFromContinue
     * decides whether it actually animates, and onComplete runs once it finishes.
     */
    override fun buildOutAnimation(isFromContinue: Boolean, onComplete: () -> Unit) {
        buildOut(
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
            AnimModel(binding.icBmvLeftScan, ComponentAnimation.HEADING),
            AnimModel(binding.tvHeading, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tvMessage, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tvBmvHelp, ComponentAnimation.TEXT_FIELD),
            animate = isFromContinue,
            onFinished = onComplete
        )
    }

    /**
     * Must be called after the view is created because each collector runs through
     * launchWhenStarted on this fragment.
     */
    fun addObservers() {

        launchWhenStarted {
            // collectLatest cancels an event's handling if a newer event arrives first, and each
            // event gets a fresh AddObserversEventHandler bound to this fragment.
            getViewModel.events.collectLatest {
                AddObserversEventHandler(this@MaBMVFragment).handle(it)
            }
        }

        launchWhenStarted {
            // Any emission on baseEvents finishes the host activity, whatever value it carries.
            getViewModel.baseEvents.collect(FlowCollector {
                requireActivity().finish()
            })
        }
    }

    /**
     * Both the button and dismissing the dialog finish the activity, so the user cannot return to
     * this screen from here.
     */
    fun showExitErrorDialog(failedMsg: String, title: String) {
        DialogBox.ok(
            title,
            title = failedMsg,
            onClick = { requireActivity().finish() },
            onDismiss = { requireActivity().finish() }
        ).show(childFragmentManager)
    }


    /**
     * Try Again restarts the scanner through initBMV, while dismissing the dialog finishes the
     * activity instead.
     */
    fun showRetryDialog(reason: String) {
        val btnNeutral = getString(R.string.try_again)
        DialogBox.ok(
            msg = reason,
            title = decodeBlocks(25, intArrayOf()).intern(),
            buttonText = btnNeutral,
            onClick = { initBMV() },
            onDismiss = { requireActivity().finish() }
        ).show(childFragmentManager)
    }

    /**
     * Builds a fresh SDK configuration on every call, so each retry starts with the same colours,
     * images and capture settings.
     */
    private fun initBMV() {
        val customUI = com.zenvonix.faceoff.fingerprint.Customization.CustomUI()
        customUI.setAppBarColor(color(R.color.cerulean))
        customUI.setAppBarTextColor(color(R.color.white))
        customUI.setShowGuidanceScreen(true)

        val customDialog = CustomDialog()
        customDialog.setDialogBackgroundColor(color(R.color.white))
        customDialog.setDialogTitleColor(color(R.color.woodsmoke))
        customDialog.setDialogMessageColor(color(R.color.shuttle_grey))
        customDialog.setDialogImageBackgroundColor(color(R.color.cerulean))
        customDialog.setDialogImageForegroundColor(color(R.color.white))
        customDialog.setDialogButtonBackgroundColor(color(R.color.cerulean))
        customDialog.setDialogButtonTextColor(color(R.color.white))

        customDialog.setDialogSuccessImage(R.drawable.ic_dialog_success)
        customDialog.setDialogSwitchHandImage(R.drawable.ic_bmv_right_scan)
        customDialog.setDialogErrorImage(R.drawable.ic_dialog_alert)
        customDialog.setSuccessDialogButtonText(getString(R.string.done))

        // Asks for eight fingers in WSQ-export mode with liveness on; the result check in
        // bmvRightResultLauncher expects the matching WSQ-export success code.
        val fingerprintConfig = FingerprintConfig.Builder()
        fingerprintConfig.setFingers(FingerprintConfig.Fingers.EIGHT_FINGERS)
        fingerprintConfig.setMode(FingerprintConfig.Mode.EXPORT_WSQ)
        fingerprintConfig.setCustomUI(customUI)
        fingerprintConfig.setCustomDialog(customDialog)
        fingerprintConfig.setLiveness(true)

        val config = fingerprintConfig.build()

        val intent = Intent(requireContext(), FingerprintScannerActivity::class.java)
        // The built config travels to FingerprintScannerActivity as an intent extra under a
        // decoded key.
        intent.putExtra(decodeBlocks(26, intArrayOf()).intern(), config)

        // launch returns at once, so the initialized event is sent before the scanner produces any
        // result.
        bmvRightResultLauncher.launch(intent)
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_INITIALIZED)
    }

    /**
     * Navigation to the help screen waits for the exit animation to finish, so the view is still
     * attached when the animation runs.
     */
    private fun showBmvHelp() {
        buildOutAnimation(true) {
            val direction = MaBMVFragmentDirections.actionMaBMVFragmentToMaBMVHelpFragment()
            findNavController().navigate(direction)
        }
    }

    /**
     * The direction, carrying iconId and trId as navigation arguments, is built first, and
     * navigation itself waits for the exit animation.
     */
    fun navigateToBmvLoader(iconId: Int, trId: Int) {
        val direction = MaBMVFragmentDirections
            .actionMaBMVFragmentToMABmvVerifyingFragment(iconId, trId)
        buildOutAnimation(true) {
            findNavController().navigate(direction)
        }
    }

    /**
     * Relies on the default isFromContinue value of buildOutAnimation, then pops back through
     * navigateBack once the animation completes.
     */
    private fun onBack() {
        buildOutAnimation {
            navigateBack()
        }
    }


    companion object {
        /**
         * Source bytes read by decodeName as successive deltas.
         */
        private val nameTable = byteArrayOf()

        /**
         * Nullable, but decodeBlocks dereferences its transformed copy with !!, so a null here
         * makes every block decode throw.
         */
        private val keySchedule: IntArray? = intArrayOf()
        /**
         * Used directly as the per-character key in decodeChars and, XORed with a second constant,
         * to seed CharCipherState.prepare.
         */
        private val stringKey: Long = 7274407919682596222L

        /** Decodes a character-encoded string, skipping the four-char header. */
        private fun decodeChars(length: Int, data: CharArray): String {
            val state = CharCipherState()
            // prepare returns the working array, whose first four chars serve as a repeating XOR
            // header for the chars that follow.
            val chars = CharCipherState.prepare(stringKey xor -0x25bb913bc27165a8L, data, length)
            state.index = 4
            // The loop never increments state.index itself, so progress depends on the reflective
            // call that receives state at the end of each pass.
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each char is XORed with header char index % 4; for example, index 6 uses header
                // char 2, and offset counts from 0 at the first char after the header.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = stringKey
                // The resolved Method is looked up once and cached; it takes the mixed value, the
                // offset and the key, all as longs, and returns the decoded char.
                val decoded = try {
                    var method = MethodCache.lookup(-212998403)
                    if (method == null) {
                        method = MethodCache.resolve(
                            106, 6, 53785.toChar(), 1294041955, false, decodeName(0, 0, 0x22),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the invoked method's own exception.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    var method = MethodCache.lookup(1863778244)
                    if (method == null) {
                        method = MethodCache.resolve(
                            60, 6, 43249.toChar(), -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A prepared array of 9 chars yields a 5-char string, since the four header chars are
            // dropped.
            return String(chars, 4, chars.size - 4)
        }

        /** Decodes a string stored as 32-bit blocks with a 16-round Feistel cipher. */
        private fun decodeBlocks(length: Int, data: IntArray): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            // Two output chars are produced per input int, so 4 ints give room for 8 chars.
            val chars = CharArray(data.size * 2)
            // keySchedule goes through the same reflective int transform twice; the first copy
            // only supplies keyCount, and the second is copied into roundKeys.
            var sizingKeys = keySchedule
            if (sizingKeys != null) {
                val transformed = IntArray(sizingKeys.size)
                for (i in sizingKeys.indices) {
                    transformed[i] = try {
                        var method = MethodCache.lookup(-642622809)
                        if (method == null) {
                            method = MethodCache.resolve(
                                511, 3, 37198.toChar(), 1742618425, false, decodeName(0, 0, 1),
                                arrayOf<Class<*>>(java.lang.Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, sizingKeys[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sizingKeys = transformed
            }
            val keyCount = sizingKeys!!.size
            val roundKeys = IntArray(keyCount)
            var sourceKeys = keySchedule
            if (sourceKeys != null) {
                val transformed = IntArray(sourceKeys.size)
                for (i in sourceKeys.indices) {
                    transformed[i] = try {
                        var method = MethodCache.lookup(-642622809)
                        if (method == null) {
                            method = MethodCache.resolve(
                                511, 3, 37198.toChar(), 1742618425, false, decodeName(0, 0, 1),
                                arrayOf<Class<*>>(java.lang.Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, sourceKeys[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = transformed
            }
            // roundKeys must hold at least 18 entries, because the rounds read indexes 0 to 15 and
            // the final whitening reads 16 and 17.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            state.blockIndex = 0
            // Like decodeChars, the loop leaves advancing state.blockIndex to the reflective call
            // at its end; each pass reads data[blockIndex] and data[blockIndex + 1].
            while (state.blockIndex < data.size) {
                // toChar keeps the low 16 bits, so each int splits into a high half and a low
                // half; 0x00010002 becomes chars 0x0001 and 0x0002.
                block[0] = (data[state.blockIndex] shr 16).toChar()
                block[1] = data[state.blockIndex].toChar()
                block[2] = (data[state.blockIndex + 1] shr 16).toChar()
                block[3] = data[state.blockIndex + 1].toChar()
                // Rebuilds each half as one int; chars 0x0001 and 0x0002 give left = 0x00010002.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The keys are reordered before and after every block, so each block starts from
                // the schedule the previous block left behind.
                BlockCipherState.reorderKeys(roundKeys)
                for (round in 0 until 16) {
                    // Each round XORs left with that round's key, mixes it through roundFunction,
                    // and lets the reflective call combine the mixed value with state into the new
                    // right half.
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val roundResult = try {
                        var method = MethodCache.lookup(1115630962)
                        if (method == null) {
                            method = MethodCache.resolve(
                                535, 3, 0.toChar(), -65845012, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, java.lang.Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The old right half becomes the new left, completing the half swap of the
                    // round.
                    state.left = state.right
                    state.right = roundResult
                }
                // Undoes the swap of the last round before the two whitening keys are applied.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr splits each half back into two 16-bit chars without sign extension.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.reorderKeys(roundKeys)
                // A block at blockIndex 2 writes chars 4 to 7 of the output.
                chars[state.blockIndex * 2] = block[0]
                chars[state.blockIndex * 2 + 1] = block[1]
                chars[state.blockIndex * 2 + 2] = block[2]
                chars[state.blockIndex * 2 + 3] = block[3]
                try {
                    var method = MethodCache.lookup(-286704317)
                    if (method == null) {
                        method = MethodCache.resolve(
                            24, 6, 10249.toChar(), 1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so length must not exceed data.size * 2.
            return String(chars, 0, length)
        }

        /** Builds a short method name from the name table; each byte maps to one char. */
        private fun decodeName(seed: Int, countBase: Byte, valueBase: Byte): String {
            val table = nameTable
            // The first output byte is 101 minus valueBase, and each later byte subtracts the next
            // table byte from the previous value.
            var value = 101 - valueBase
            var index = seed * 2 + 4
            // countBase sets the name length: countBase 1 gives 4 bytes, read from 3 table entries
            // starting at index seed * 2 + 4.
            val size = countBase * 3 + 1
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                // Returns once size bytes are filled; with countBase 0 the size is 1 and no table
                // byte is read.
                if (next == size) {
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Byte arithmetic wraps on conversion, and masking with 0xff maps each byte to a
                // char from 0 to 255.
                value = -table[index] + value
                index++
                position = next
            }
        }
    }

}
