/*
 * Shows the intro screen of a biometric flow. The continue button builds a FingerprintConfig and
 * launches FingerprintScannerActivity through an activity-result launcher. The result callback
 * checks an int extra and the result code, then passes a success to the view model and asks the
 * subclass for a loading dialog. Subclasses supply the help dialog, the loading dialog and the
 * calling source and purpose, which onViewCreated copies into the view model. The extra keys are
 * not literals: decodeString in the companion builds them at runtime with a pair cipher over an
 * alphabet grid, and reflectively invoked static methods supply that grid's characters and width.
 */
package com.veldarex.bmvbase.base.bmv

import android.content.Intent
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.veldarex.bmvbase.R
import com.veldarex.bmvbase.databinding.FragmentBmvIntroBinding
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.hideTitleSubtitle
import com.veldarex.shared.extensions.isNotNull
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.zenvonix.faceoff.fingerprint.Customization.CustomDialog
import com.zenvonix.faceoff.fingerprint.Customization.CustomFontFamily
import com.zenvonix.faceoff.fingerprint.Customization.CustomUI
import com.zenvonix.faceoff.fingerprint.FingerprintConfig
import com.zenvonix.faceoff.fingerprint.FingerprintResponse
import com.zenvonix.faceoff.fingerprint.FingerprintScannerActivity
import decoding.MethodCache
import decoding.PairCipherState
import java.lang.reflect.Method

/**
 * Generic over the view model type. clazz is forwarded to BaseFragmentWithVm along with the fixed
 * intro layout, so every subclass shares that layout.
 */
abstract class BMVBaseFragment<T : BMVBaseViewModel>(clazz: Class<T>) :
    BaseFragmentWithVm<T>(R.layout.fragment_bmv_intro, clazz) {

    // View Binding
    private var _binding: FragmentBmvIntroBinding? = null
    /**
     * Non-null accessor that works only between onViewCreated and onDestroyView. Outside that
     * window _binding is null, so reading it throws.
     */
    protected val binding get() = _binding!!

    /**
     * Bmv Response Launcher
     */
    private val bmvRightResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when {
            // The launcher is registered in a property initializer, so registration happens while
            // the fragment is being created, which the activity-result API requires before the
            // fragment starts. A result carrying data goes on to the extra check. A result without
            // data shows an error dialog instead.
            result.data.isNotNull -> {
                result.data?.apply {
                    // decodeString writes its output into slot 0 of this one-element array. The
                    // count and length it gets are computed from framework calls on empty inputs
                    // plus constants.
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(
                        (108 - TextUtils.indexOf("", "")).toByte(),
                        TextUtils.indexOf("", '0', 0, 0) + 26,
                        charArrayOf(),
                        decoded,
                    )
                    // The extra defaults to -1 when absent, so a missing key counts as a failure.
                    val isFingerprintSuccess =
                        getIntExtra((decoded[0] as String).intern(), -1)
                    // Success needs both a positive extra and a result code equal to
                    // SUCCESS_WSQ_EXPORT. Any other combination, including a positive extra with a
                    // different code, only sends the failure event.
                    if (isFingerprintSuccess > 0 && result.resultCode == FingerprintResponse.Response.SUCCESS_WSQ_EXPORT.responseCode) {
                        /**
                         * Passing the successful Sdk response to the viewmodel
                         */
                        getViewModel.onBMVResponseReceived(result)
                        // The subclass decides what this dialog looks like. It is shown right
                        // after the view model has received the result.
                        showLoadingDialog()
                        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_SUCCESS)
                    } else {
                        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
                    }
                }

            }

            else -> {
                // When no data came back at all, the user gets an OK dialog with an empty click
                // handler, and the failure event is sent.
                DialogBox.ok(
                    getString(R.string.could_not_receive_response),
                    onClick = {

                    },
                ).show(childFragmentManager)
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view that BaseFragmentWithVm inflated from the intro layout. binding is
        // usable only after this line.
        _binding = FragmentBmvIntroBinding.bind(view)

        // BASE
        hideTitleSubtitle()

        // Continue Button Text
        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.get_started)
            setSingleClickListener {
                initBMV()
            }
        }
        // Help Dialog Button
        binding.textIMNotAbleToProvideABiometric.setSingleClickListener {
            showHelpDialog()
        }

        // Passing Required Parameters to viewmodel
        getViewModel.callingSource = callingSource
        getViewModel.callingPurpose = callingPurpose
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment stops holding the destroyed view hierarchy. binding throws from
        // here until the next onViewCreated.
        _binding = null
    }

    /**
     * Builds the scanner configuration from three customization objects and puts it into the
     * intent under a decoded key. It then launches through bmvRightResultLauncher, so the answer
     * arrives in that callback. requireContext and getString mean it needs an attached context.
     */
    fun initBMV() {
        // Custom UI values
        val customUI =
            CustomUI().apply {
                setAppBarColor(color(R.color.cerulean))
                setAppBarTextColor(color(R.color.white))
                setShowGuidanceScreen(true)
            }
        // Custom Dialog values
        val dialogBox = CustomDialog().apply {
            setDialogBackgroundColor(color(R.color.white))
            setDialogTitleColor(color(R.color.woodsmoke))
            setDialogMessageColor(color(R.color.shuttle_grey))
            setDialogImageBackgroundColor(color(R.color.cerulean))
            setDialogImageForegroundColor(color(R.color.white))
            setDialogButtonBackgroundColor(color(R.color.cerulean))
            setDialogButtonTextColor(color(R.color.white))
            setDialogSuccessImage(R.drawable.ic_dialog_success)
            setDialogSwitchHandImage(R.drawable.ic_bmv_right_scan)
            setDialogErrorImage(R.drawable.ic_dialog_alert)
            setSuccessDialogButtonText(getString(R.string.done))
        }
        // Custom Font values
        val fontFamily =
            CustomFontFamily().setCustomFontRegular(R.font.aspira_regular).setCustomFontSemiBold(R.font.aspira_medium)
                .setCustomFontBold(R.font.aspira_demi)
        // Fingerprint Configuration
        val config = FingerprintConfig.Builder().apply {
            // The callback only accepts SUCCESS_WSQ_EXPORT as the result code, so the export mode
            // set here and that check must be kept in step.
            setFingers(FingerprintConfig.Fingers.EIGHT_FINGERS)
            setMode(FingerprintConfig.Mode.EXPORT_WSQ)
            setCustomUI(customUI)
            setCustomDialog(dialogBox)
            setCustomFontFamily(fontFamily)
            setLiveness(true)
        }.build()
        // Intent
        val intent = Intent(requireContext(), FingerprintScannerActivity::class.java)
        // Decoded the same way as the key in the result callback, but from differently computed
        // arguments.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            (TextUtils.indexOf("", '0', 0) + 109).toByte(),
            View.combineMeasuredStates(0, 0) + 26,
            charArrayOf(),
            decoded,
        )
        intent.putExtra(
            (decoded[0] as String).intern(),
            config,
        )
        bmvRightResultLauncher.launch(intent)
        // Sent as soon as the launch is requested, before any result arrives.
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_INITIALIZED)
    }

    /**
     * Called from the help text's click listener set up in onViewCreated.
     */
    abstract fun showHelpDialog()

    /**
     * Called only after a successful scan result has been handed to the view model.
     */
    abstract fun showLoadingDialog()

    abstract val callingSource: String

    abstract val callingPurpose: String

    /**
     * Shared decoding helpers and their inputs. They are static, so every subclass uses the same
     * alphabet and marker.
     */
    companion object {
        /**
         * Byte source for buildString. It is empty here, so only calls that never read it can
         * succeed, such as the length-0 case below.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        /**
         * Alphabet for decodeString. Each character goes through a reflective method before use,
         * and an empty array gives an empty alphabet.
         */
        private var encodedChars: CharArray? = charArrayOf()
        /**
         * Goes through the same reflective method as the alphabet characters. The code of the char
         * that comes back is used as the grid width.
         */
        private var markerChar = '\u0cf2'

        /**
         * Builds the name of a reflectively resolved method from [encodedBytes].
         */
        private fun buildString(
            indexSeed: Byte,
            lengthSeed: Byte,
            charSeed: Int,
        ): String {
            // Each output byte is the previous one minus the next data byte, starting from 120
            // minus charSeed. With lengthSeed 0 the result has one slot and lastIndex is 0, so the
            // loop stores the start byte and returns without reading data. Every call in this file
            // passes lengthSeed 0.
            val data = encodedBytes
            val doubledLength = lengthSeed * 2
            var dataIndex = 4 - indexSeed * 2
            var currentResultByte = 120 - charSeed
            // A negative lengthSeed gives a longer result. For example, lengthSeed -2 makes
            // doubledLength -4, so five bytes are written at indices 0 to 4.
            val result = ByteArray(1 - doubledLength)
            val lastIndex = 0 - doubledLength
            var index = -1
            if (data == null) {
                currentResultByte = -currentResultByte + lastIndex
                dataIndex++
                index = -1
            }
            while (true) {
                index++
                result[index] = currentResultByte.toByte()
                if (index == lastIndex) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the array length.
                    return String(result, Charsets.ISO_8859_1)
                }
                currentResultByte = -data!![dataIndex] + currentResultByte
                dataIndex++
            }
        }

        /**
         * Decodes [data] with a pair cipher over the alphabet in [encodedChars] and stores the
         * resulting string in the first slot of [result].
         */
        private fun decodeString(
            count: Byte,
            offset: Int,
            data: CharArray,
            result: Array<Any?>,
        ) {
            // Each alphabet character's code goes to a static method that MethodCache returns for
            // key 1367257159. When the cache has none, resolve is called with computed name
            // parameters and buildString output, and the returned Method is invoked with a null
            // receiver.
            val state = PairCipherState()
            var alphabet = encodedChars
            // Decode the alphabet one character at a time
            if (alphabet != null) {
                val length = alphabet.size
                val decodedAlphabet = CharArray(length)
                for (i in 0 until length) {
                    decodedAlphabet[i] = try {
                        val args = arrayOf<Any?>(alphabet[i].code)
                        var method: Any? = MethodCache.lookup(1367257159)
                        if (method == null) {
                            val nameIndex = KeyEvent.keyCodeFromString("") + 320
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val nameLength =
                                (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 6
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val nameKey =
                                ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 3212).toChar()
                            method = MethodCache.resolve(
                                nameIndex,
                                nameLength,
                                nameKey,
                                -283978279,
                                false,
                                buildString(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method. Rethrowing the
                        // cause shows the original failure to the caller of decodeString.
                        throw e.cause ?: e
                    }
                }
                alphabet = decodedAlphabet
            }

            // The decoded marker gives the width of the alphabet grid
            val gridWidth: Int = try {
                // Uses the same lookup key and parameter type as the alphabet step, so the marker
                // goes through the same method as every alphabet character.
                val args = arrayOf<Any?>(markerChar.code)
                var method: Any? = MethodCache.lookup(1367257159)
                if (method == null) {
                    val nameIndex = TextUtils.getOffsetAfter("", 0) + 320
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val nameLength =
                        5 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                    val nameKey = (TextUtils.indexOf("", '0', 0, 0) + 3214).toChar()
                    method = MethodCache.resolve(
                        nameIndex,
                        nameLength,
                        nameKey,
                        -283978279,
                        false,
                        buildString(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java),
                    )
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // offset is the output length. An odd length leaves one trailing character outside the
            // pairs. For example, offset 7 gives pairedLength 6: index 6 is shifted down by count,
            // and indices 0 to 5 are decoded as three pairs.
            val decodedString = CharArray(offset)
            val pairedLength: Int
            // An odd trailing character is only shifted
            if (offset % 2 != 0) {
                pairedLength = offset - 1
                decodedString[pairedLength] = (data[pairedLength].code - count).toChar()
            } else {
                pairedLength = offset
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = data[state.index]
                    state.second = data[state.index + 1]
                    // Equal characters skip the grid, and both are shifted down by count.
                    if (state.first == state.second) {
                        decodedString[state.index] = (state.first.code - count).toChar()
                        decodedString[state.index + 1] = (state.second.code - count).toChar()
                    } else {
                        // Resolved under its own key with thirteen arguments that mix state and
                        // gridWidth. The return value is compared with state.secondColumn, and the
                        // branches below read the row and column fields of state.
                        val column: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, gridWidth, state, state, gridWidth, state,
                                state, gridWidth, state, state, gridWidth, state,
                            )
                            var method: Any? = MethodCache.lookup(-171403031)
                            if (method == null) {
                                val maxVolume: Float
                                method = MethodCache.resolve(
                                    TextUtils.indexOf("", '0') + 113,
                                    TextUtils.lastIndexOf("", '0') + 7,
                                    AudioTrack.getMaxVolume().let {
                                        maxVolume = it
                                        ((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) - 1).toChar()
                                    },
                                    1269103991,
                                    false,
                                    buildString(0, 0, 3),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == state.secondColumn) {
                            // Same column
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, gridWidth, gridWidth, state, state,
                                    gridWidth, gridWidth, state, gridWidth, state,
                                )
                                var method: Any? = MethodCache.lookup(-269196218)
                                if (method == null) {
                                    val nameIndex = 302 - (ViewConfiguration.getTouchSlop() shr 8)
                                    val nameLength = TextUtils.getCapsMode("", 0, 0) + 6
                                    val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                                    val nameKey =
                                        (17106 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1)).toChar()
                                    method = MethodCache.resolve(
                                        nameIndex,
                                        nameLength,
                                        nameKey,
                                        1368916440,
                                        false,
                                        buildString(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java,
                                        ),
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index. For example, gridWidth 5, secondRow 2 and
                            // secondColumn 3 give 13.
                            val secondIndex = state.secondRow * gridWidth + state.secondColumn
                            decodedString[state.index] = alphabet!![firstIndex]
                            decodedString[state.index + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: shift both columns back by one
                            state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth
                            state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth
                            val firstIndex = state.firstRow * gridWidth + state.firstColumn
                            val secondIndex = state.secondRow * gridWidth + state.secondColumn
                            decodedString[state.index] = alphabet!![firstIndex]
                            decodedString[state.index + 1] = alphabet[secondIndex]
                        } else {
                            // Rectangle: swap the columns
                            val firstIndex = state.firstRow * gridWidth + state.secondColumn
                            val secondIndex = state.secondRow * gridWidth + state.firstColumn
                            decodedString[state.index] = alphabet!![firstIndex]
                            decodedString[state.index + 1] = alphabet[secondIndex]
                        }
                    }
                    // Moves past both characters of the pair. The loop stops once index reaches
                    // pairedLength, so an odd trailing character is never paired.
                    state.index += 2
                }
            }
            // Runs after all pair decoding, over every position, including equal pairs and the
            // trailing character.
            for (i in 0 until offset) {
                decodedString[i] = (decodedString[i].code xor 0x359a).toChar()
            }
            // Only slot 0 is written. Both callers cast it to String and intern it.
            result[0] = String(decodedString)
        }
    }
}
