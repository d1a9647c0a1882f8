/*
 * Runs the fingerprint-capture step of the personal-details flow. The Get Started button launches
 * an external fingerprint scanner activity set up for eight fingers, liveness checking and WSQ
 * export. The activity result is checked for a positive id extra and a success code before it is
 * passed to the view model. View-model flows are collected while the view is started, and non-null
 * events are forwarded to observe. The intent extra keys are rebuilt at run time by companion
 * helpers that call reflectively resolved methods.
 */
package app.com.brd.ui.sidemenu.personaldetails.bmvscan

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.BmvScanDialogBinding
import app.com.brd.ui.activities.MainActivity
import app.com.brd.utils.extensions.hideTitleAndSubtitle
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.show as showDialog
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.bmv.BMVLoadingDialogNew
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.isNotNull
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.utils.peekaboo.Peekaboo
import com.zenvonix.faceoff.fingerprint.Customization.CustomDialog
import com.zenvonix.faceoff.fingerprint.Customization.CustomUI
import com.zenvonix.faceoff.fingerprint.FingerprintConfig
import com.zenvonix.faceoff.fingerprint.FingerprintResponse
import com.zenvonix.faceoff.fingerprint.FingerprintScannerActivity
import guard.IndexCursor
import guard.MethodResolver
import guard.XorCursor
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest

class BmvScanFragment : BaseFragmentWithVm<BmvScanViewModel>(R.layout.bmv_scan_dialog, BmvScanViewModel::class.java) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the binding getter throws if it is
     * used outside that window, for example from a late activity result.
     */
    private var _binding: BmvScanDialogBinding? = null
    private val binding get() = _binding!!
    private lateinit var bmvHelpDialog: CIFBMVHelpDialog

    /**
     * Stays null until showBMVLoadingDialog creates it, and each call replaces the previous
     * instance.
     */
    var bmvLoadingDialog: BMVLoadingDialogNew? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = BmvScanDialogBinding.bind(view)

        hideTitleAndSubtitle()
        // System back goes through the same exit animation as onBack, so navigation happens only
        // after the animation's finish callback.
        registerBackPress { onBack() }

        binding.root.setKeyboardHideOnClickListener(true)

        with(binding.componentContinue.btnContinue) {
            text = getString(R.string.get_started)
            setSingleClickListener {
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.CifUpdate.TAP_BMV_GET_STARTED_BTN)
                initBMV()
            }
        }

        binding.textIMNotAbleToProvideABiometric.setSingleClickListener {
            showBMVHelpDialog()
        }

        addObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun addObservers() {
        // collectLatest cancels handling of an older value when a newer one arrives.
        // launchWhenStarted ties both collectors to the view being started.
        launchWhenStarted { getViewModel.enableGetStartedBtn.collectLatest { observeEnableGetStarted(it) } }
        launchWhenStarted{getViewModel.events.collectLatest { observeEvents(it) }}

    }

    /**
     * Null events are dropped here, so observe only ever receives a real event.
     */
    private fun observeEvents(it: BmvScanViewModel.BMVScanEvent?) {
        it?.let { observe(it) }

    }

    private fun observeEnableGetStarted(enable: Boolean) {
    }

    override fun buildOutAnimation(crossFadeView: Boolean, onFinish: () -> Unit) {
        buildOut(animate = crossFadeView, onFinished = onFinish)
    }


    /**
     * Passes only the finish lambda, so crossFadeView takes whatever default buildOutAnimation
     * declares.
     */
    private fun onBack() = buildOutAnimation { navigateBack() }


    /**
     * Builds the scanner configuration from the theme colours and drawables, then starts the
     * scanner through the registered launcher. The analytics event is sent right after launch, not
     * after a result.
     */
    private fun initBMV() {
        val customUi = CustomUI().apply {
            appBarColor = color(R.color.cerulean)
            appBarTextColor = color(R.color.white)

            // Shows a guidance screen before capture starts.
            showGuidanceScreen = true
        }

        val dialog = CustomDialog().apply {
            dialogBackgroundColor = color(R.color.white)
            dialogTitleColor = color(R.color.woodsmoke)
            dialogMessageColor = color(R.color.shuttle_grey)
            dialogImageBackgroundColor = color(R.color.cerulean)
            dialogImageForegroundColor = color(R.color.white)
            dialogButtonBackgroundColor = color(R.color.cerulean)
            dialogButtonTextColor = color(R.color.white)
            dialogSuccessImage = R.drawable.ic_dialog_success
            dialogSwitchHandImage = R.drawable.ic_bmv_right_scan
            dialogErrorImage = R.drawable.ic_dialog_alert
            successDialogButtonText = getString(R.string.done)

        }

        // EXPORT_WSQ pairs with the SUCCESS_WSQ_EXPORT check in the result callback, so changing
        // the mode means changing that comparison too.
        val config = FingerprintConfig.Builder()
            .setFingers(FingerprintConfig.Fingers.EIGHT_FINGERS)
            .setMode(FingerprintConfig.Mode.EXPORT_WSQ)
            .setCustomUI(customUi)
            .setCustomDialog(dialog)
            .setLiveness(true)
            .build()

        val intent = Intent(requireContext(), FingerprintScannerActivity::class.java)
        // The extra key is decoded at run time. The cast to Parcelable selects the
        // putExtra(String, Parcelable) overload, and intern returns the canonical String instance.
        intent.putExtra(decodeWithKey(1, charArrayOf()).intern(), config as Parcelable)
        bmvRightResultLauncher.launch(intent)
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_INITIALIZED)
    }



    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val bmvRightResultLauncher =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (!result.data.isNotNull) {
                val err = getString(R.string.could_not_receive_response)
                DialogBox.ok(err) {}.show(childFragmentManager)
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
            } else {
                result.data?.let {
                    // A missing extra reads as -1, which falls into the failure branch below.
                    val rightDbId = it.getIntExtra(decodeLongs(0, 0.toChar(), 25).intern(), -1)

                    // Only positive ids count. An id of 0 or -1 records a failure even if the
                    // result code reports success.
                    if (rightDbId > 0) {
                        if (result.resultCode == FingerprintResponse.Response.SUCCESS_WSQ_EXPORT.responseCode) {
                            // The whole ActivityResult goes to the view model. Setting
                            // enableGetStartedBtn to true then reaches observeEnableGetStarted
                            // through the collector in addObservers.
                            getViewModel.onBMVResponseReceived(result)
                            getViewModel.enableGetStartedBtn.value = true
                            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_SUCCESS)
                        }
                        else{
                            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
                        }
                    }else{
                        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
                    }
                }
            }
        }

    fun navigateToCongratulationsFragment(){
        findNavController().navigate(BmvScanFragmentDirections.actionBmvScanFragmentToCongratulationsFragment())
    }

    fun navigateToDashboard(){
        val intent = Intent(requireActivity(), MainActivity::class.java)
        // CLEAR_TOP with NEW_TASK brings an existing MainActivity to the top and finishes the
        // activities above it in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        requireActivity().startActivity(intent)

    }

    fun showBMVLoadingDialog() {
        bmvLoadingDialog = BMVLoadingDialogNew.newInstance()
        // Shown with an empty tag, so it cannot be looked up by tag later.
        bmvLoadingDialog?.show(childFragmentManager, "")
    }

    private fun showBMVHelpDialog() {
        // Each tap builds a new help dialog whose action opens the branch locator with the
        // fragment's context.
        bmvHelpDialog = CIFBMVHelpDialog.display { Peekaboo.branchLocator(requireContext()) }
        bmvHelpDialog.showDialog(childFragmentManager)
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged into the second resolved method in decodeLongs for every character.
         */
        private const val CHAR_KEY = 2529176232464888192L
        /**
         * Used twice in decodeWithKey: XORed with a constant to seed XorCursor.prepare, and passed
         * raw to the per-character resolved method.
         */
        private const val XOR_KEY = -3646534602817107709L

        // Decodes a key stored in encodedChars through reflectively resolved helper methods
        private fun decodeLongs(offset: Int, key: Char, length: Int): String {
            // The loop advances only through advance(cursor), so it ends only if the resolved
            // method behind advance increments index.
            val cursor = IndexCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                val encoded = encodedChars[offset + index]
                val mapped = try {
                    // A cached Method is reused when present. Otherwise it is resolved by numeric
                    // arguments and a name built by methodName.
                    var method = MethodResolver.cached(-723015336)
                    if (method == null) {
                        val b1 = (nameBytes[0] - 1).toByte()
                        method = MethodResolver.resolve(
                            112, 6, 0.toChar(), 1787546822, false,
                            methodName(b1, (b1.toInt() or 0x13).toShort(), b1),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown exceptions, so the cause is rethrown to surface
                    // the callee's own exception.
                    throw e.cause ?: e
                }
                // Combines the mapped value with the position, CHAR_KEY and the key char to give
                // one Long per output character.
                values[index] = try {
                    var method = MethodResolver.cached(-1106379734)
                    if (method == null) {
                        val b1 = (nameBytes[0] - 1).toByte()
                        method = MethodResolver.resolve(
                            535, 3, 0.toChar(), 6396340, false,
                            methodName(b1, (b1.toInt() or 0x14).toShort(), b1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mapped, index.toLong(), CHAR_KEY, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                advance(cursor)
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // toInt().toChar() keeps the low 16 bits. For example, a value of 0x10041 becomes
                // char 0x0041.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                advance(cursor)
            }
            return String(chars)
        }

        // Moves the cursor on through a reflectively resolved helper method
        private fun advance(cursor: IndexCursor) {
            // The cursor is passed as both arguments, so the resolved method reads and updates the
            // same IndexCursor.
            try {
                var method = MethodResolver.cached(-1087935850)
                if (method == null) {
                    val b1 = (nameBytes[0] - 1).toByte()
                    method = MethodResolver.resolve(
                        414, 10, 0.toChar(), 21696264, false,
                        methodName(b1, (b1.toInt() or 0x15).toShort(), b1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes an xor-encoded key; the first four chars of the prepared array are the mask
        private fun decodeWithKey(offset: Int, encoded: CharArray): String {
            val cursor = XorCursor()
            val chars = XorCursor.prepare(XOR_KEY xor 0xDA446EC43D8E9A58uL.toLong(), encoded, offset)
            // Decoding starts after the mask at the front of the prepared array.
            cursor.position = 4
            while (cursor.position < chars.size) {
                // offset is the position within the payload. For example, position 7 gives offset
                // 3 and uses mask char 7 % 4 = 3.
                cursor.offset = cursor.position - 4
                val position = cursor.position
                // position % 4 cycles through the four mask chars as the position grows.
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val shift = cursor.offset.toLong()
                val decoded = try {
                    var method = MethodResolver.cached(-212998403)
                    if (method == null) {
                        val b = (nameBytes[0] - 1).toByte()
                        method = MethodResolver.resolve(
                            106, 6, 53785.toChar(), 1294041955, false,
                            methodName(b, b.toShort(), b),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, shift, XOR_KEY) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The decoded char overwrites the slot in place. Later mask reads use only indices
                // 0 to 3, so they are unaffected.
                chars[position] = decoded
                // This resolved method moves cursor.position forward. Without it the while loop
                // would not end.
                try {
                    var method = MethodResolver.cached(1863778244)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            60, 6, 43249.toChar(), -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns only the payload, skipping the four mask chars at the front.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a helper method name from the running differences stored in nameBytes
        private fun methodName(start: Byte, seed: Short, count: Byte): String {
            // The name length follows from count. For example, count 2 gives 2 * 3 + 1 = 7 bytes.
            val length = count * 3 + 1
            // start picks the first difference to read. For example, start 1 gives index 0, so
            // bytes nameBytes[0] through nameBytes[5] are consumed for a 7-byte name.
            var index = 4 - start * 4
            var value = seed * 2 + 67
            val result = ByteArray(length)
            var i = 0
            while (true) {
                // toByte keeps the low 8 bits of the running value, and ISO-8859-1 maps each byte
                // to exactly one char.
                result[i] = value.toByte()
                i++
                if (i == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value -= nameBytes[index]
                index++
            }
        }
    }
}
