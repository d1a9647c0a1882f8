/*
 * Collects a CNIC, and when a result arrives under REQUEST_KEY_ACCOUNT checks a location
 * permission, looks up the device location within five seconds and, only if that location reports
 * isPK, offers an intro dialog that starts FingerprintScannerActivity for eight fingers, WSQ
 * export and liveness. The scanner's answer returns through bmvRightResultLauncher, which passes
 * successful results to the view model and shows a loading dialog, while analytics events mark
 * launch, success and failure. Observers for form validity and the two event flows start only
 * after the entry animation in onResume. Keys, permission names, the intent action and the dialog
 * tag are built at run time by companion helpers that call methods resolved through MethodLookup.
 */
package com.veldarex.moreoptions.presentation.bmv.cnic

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.ExpandableListView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.reflect.CharPermuter
import app.reflect.IntHolder2
import app.reflect.IntPair
import app.reflect.MethodLookup
import com.google.android.gms.maps.model.LatLng
import com.veldarex.bmvbase.data.models.BMVSession
import com.veldarex.bmvbase.dialogs.BMVLoadingDialog
import com.veldarex.bmvbase.dialogs.IntroBMVDialog
import com.veldarex.moreoptions.R
import com.veldarex.moreoptions.databinding.FargmentVerifyCnicBinding
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDI
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.isEnabled
import com.veldarex.shared.extensions.isLocationEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.utils.textwatchers.CNICTextWatcher
import com.zenvonix.faceoff.fingerprint.Customization.CustomDialog
import com.zenvonix.faceoff.fingerprint.Customization.CustomUI
import com.zenvonix.faceoff.fingerprint.FingerprintConfig
import com.zenvonix.faceoff.fingerprint.FingerprintResponse
import com.zenvonix.faceoff.fingerprint.FingerprintScannerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Drives the CNIC screen from its binding and VerifyCNICViewModel. Both activity-result launchers
 * are registered as property initializers, so registration happens during construction, before the
 * fragment is created, as registerForActivityResult requires.
 */
class VerifyCNICFragment :
    BaseFragmentVBDI<FargmentVerifyCnicBinding, VerifyCNICViewModel>(FargmentVerifyCnicBinding::inflate) {

    override val viewModel: VerifyCNICViewModel by viewModel()

    override fun onViewReady() {

        // The button starts disabled and is enabled only by the isValidForm collector, which
        // initObservers starts after the onResume entry animation.
        binding.componentContinue.btnContinue.isEnabled(false)

        showTitleAndSubtitle(
            getString(R.string.verify_line_account),
            getString(R.string.enter_cnic_to_begin_bmv)
        )
        // The screen and system bars are recolored only when BMVSession.callingSource equals the
        // string that decodeBytes builds here; any other source keeps the default colors.
        if (BMVSession.callingSource == decodeBytes(
                byteArrayOf(), null, floatSign(AudioTrack.getMinVolume()) + 127, null
            ).intern()
        ) {
            // The lookup goes through the activity layout, and the safe call skips the background
            // when there is no R.id.root view, while the window bars below are still recolored.
            requireActivity().findViewById<ConstraintLayout>(R.id.root)
                ?.setBackgroundColor(requireActivity().getColor(R.color.concrete))
            requireActivity().window?.statusBarColor = requireActivity().getColor(R.color.concrete)
            requireActivity().window?.navigationBarColor =
                requireActivity().getColor(R.color.concrete)
        }
        binding.run {

            // Every edit forwarded by CNICTextWatcher is written into viewModel.cnic, so the view
            // model's value tracks the field as the user types instead of being read on submit.
            nic.addTextChangedListener(CNICTextWatcher {
                viewModel.cnic.value = it
            })

            componentContinue.btnContinue.apply {
                text = getString(R.string.next)

                setSingleClickListener {
                    // The tap only asks the view model for a token; whatever follows reaches the
                    // fragment through the events flow collected in initObservers.
                    viewModel.generateToken()
                }
            }
            root.setKeyboardHideOnClickListener()
        }

        // Runs when a result is posted under REQUEST_KEY_ACCOUNT; the key and bundle are not read.
        // Without the permission named by decodeChars it requests it, and the launcher later calls
        // getUserLocation only on a full grant. With the permission already granted, the analytics
        // event is sent first; the grant path does not send it.
        setFragmentResultListener(REQUEST_KEY_ACCOUNT) { requestKey, bundle ->
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    decodeChars(Process.getElapsedCpuTime().sign, charArrayOf()).intern()
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                requestLocationPermissionLauncher.launch(
                    arrayOf(
                        decodeChars(
                            1 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf()
                        ).intern()
                    )
                )
            } else {
                AnalyticsProvider.analytics
                    .sendUIEvents(FirebaseEvents.SideMenu.VERIFY_ACCOUNT)
                getUserLocation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resize mode applies only while this fragment is resumed; onPause puts the shared
        // activity window back to pan mode.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Entry uses BOTTOM_BUTTON_DISABLED to match the disabled button. The completion lambda
        // calls initObservers, so collectors start only after the animation, and each resume
        // launches a further set through launchWhenStarted.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.nicIl, ComponentAnimation.TEXT_FIELD),
                AnimModel(
                    binding.componentContinue.btnContinue,
                    ComponentAnimation.BOTTOM_BUTTON_DISABLED
                ),
            )
        ) {

            initObservers()
        }
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    private fun initObservers() {

        launchWhenStarted {
            viewModel.isValidForm().collect { binding.componentContinue.btnContinue.isEnabled(it) }
        }
        launchWhenStarted {
            // Base events and screen events go to separate collectors that receive this fragment,
            // so module code there can reach internal members such as getUserLocation and
            // bmvLoadingDialog.
            viewModel.baseEvents.collect(ObserverEventCollector(this@VerifyCNICFragment))
        }

        launchWhenStarted {
            viewModel.events.collect(VerifyCNICEventCollector(this@VerifyCNICFragment))
        }
    }

    /**
     * If location services are off, shows a dialog whose button starts an activity for the Intent
     * action built by decodeBytes. Otherwise it fetches a location and opens the fingerprint flow
     * only when isPK is true. A null from getLocation means that method already showed a failure
     * dialog, so nothing more is shown here.
     */
    internal fun getUserLocation() {

        if (!isLocationEnabled()) {
            DialogBox.ok(
                msg = getString(R.string.turn_on_location_msg),

                onClick = {
                    startActivity(
                        Intent(
                            decodeBytes(byteArrayOf(), null, Color.blue(0) + 127, null).intern()
                        )
                    )
                }) {}.show(
                childFragmentManager
            )

        } else {
            // lifecycleScope runs on the main dispatcher and is cancelled with the fragment's
            // lifecycle, so a pending lookup does not outlive the screen.
            lifecycleScope.launch {
                val locationData = getLocation()
                if (locationData != null) {
                    if (locationData.isPK) {
                        val introBMVDialog = IntroBMVDialog.newInstance {
                            it.dismiss()
                            initBMV()
                        }

                        introBMVDialog.show(
                            childFragmentManager,
                            decodeIndexed(intArrayOf(), byteArrayOf(), false).intern()
                        )
                    } else {
                        DialogBox.ok(msg = getString(R.string.not_supported_country)) {}
                            .show(childFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * Shows the loader, then resolves the location and geocoded details under a 5000 ms limit. On
     * success it copies the coordinates to APIHelper; on failure it shows an alert and returns
     * null. The loader is hidden on both paths before returning, and UI calls are wrapped in
     * Dispatchers.Main.
     */
    private suspend fun getLocation(): LocationData? {
        withContext(Dispatchers.Main) {
            showLoader()
        }
        // withTimeoutOrNull yields null once 5000 ms pass, but it can stop the block only at a
        // suspension point, so a call that blocks without suspending can run past the limit.
        var result: LocationData? = withTimeoutOrNull(5000L) {
            val locationResult: Location?
                = LocationHelperClass.getLocation(requireContext())
            // When LocationHelperClass returns null, the apply block sets nothing and this
            // instance is returned with its constructor defaults.
            val locationData = LocationData()
            try {
                locationData.apply {
                    locationResult?.let {
                        latLng = LatLng(it.latitude, it.longitude)
                        area = getAreaName(latLng.latitude, latLng.longitude)
                        country = getLocalizedCountry(getCountryName(latLng.latitude, latLng.longitude))
                        isPK = isPakistan(latLng.latitude, latLng.longitude)
                        hasLocation = true
                    }
                }
            } catch (ex: Exception) {
                // An exception from any geocoding helper is printed and makes the try expression,
                // and so the whole timed block, yield null.
                ex.printStackTrace()
                null
            }
        }
        // Timeouts and caught exceptions both arrive here as null; a fresh LocationData sends them
        // through the same hasLocation check as a lookup that found nothing.
        if (result == null) {
            result = LocationData()
        }
        if (result.hasLocation) {
            // Coordinates are stored as Double.toString text in shared APIHelper fields, so 24.86
            // becomes "24.86", and the values remain after this fragment is gone.
            APIHelper.latitude = result.latLng.latitude.toString()
            APIHelper.longitude = result.latLng.longitude.toString()
            APIHelper.area = result.area
            withContext(Dispatchers.Main) {
                hideLoader()
            }
            return result
        } else {
            withContext(Dispatchers.Main) {
                hideLoader()
            }
            // The alert only informs, since its onClick is empty; the caller receives null and
            // stops.
            val dialog = DialogBox.ok(
                msg = getString(R.string.unable_to_get_location_try_again),
                buttonText = getString(R.string.done),
                title = getString(R.string.alert_),
                onClick = {}
            )
            dialog.show(
                childFragmentManager
            )
        }

        return null
    }

    /**
     * Styling is set on CustomUI and CustomDialog before the builder receives them, and build()
     * runs after every setter, so the config placed in the intent carries all options.
     */
    private fun initBMV() {
        val customUI = CustomUI()
        customUI.appBarColor = color(R.color.cerulean)
        customUI.appBarTextColor = color(R.color.white)
        customUI.setShowGuidanceScreen(true)

        val customDialog = CustomDialog()
        customDialog.dialogBackgroundColor = color(R.color.white)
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

        val fingerprintBuilder = FingerprintConfig.Builder()
        // The result handler accepts only the SUCCESS_WSQ_EXPORT response code, so changing the
        // mode here needs a matching change there.
        fingerprintBuilder.setFingers(FingerprintConfig.Fingers.EIGHT_FINGERS)
        fingerprintBuilder.setMode(FingerprintConfig.Mode.EXPORT_WSQ)
        fingerprintBuilder.setCustomUI(customUI)
        fingerprintBuilder.setCustomDialog(customDialog)
        fingerprintBuilder.setLiveness(true)
        val config = fingerprintBuilder.build()

        val i = Intent(requireContext(), FingerprintScannerActivity::class.java)
        // The config travels as an intent extra under a key built by decodeChars.
        i.putExtra(
            decodeChars(1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern(),
            config
        )
        bmvRightResultLauncher.launch(
            i
        )
        // Sent as soon as the launch is requested, not when scanning succeeds; outcomes are
        // reported from bmvRightResultLauncher.
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_INITIALIZED)
    }

    /**
     * A missing result intent shows an error dialog and sends the failure event. Otherwise success
     * needs both a positive count extra and the SUCCESS_WSQ_EXPORT result code; every other
     * combination sends only the failure event, with no dialog.
     */
    private val bmvRightResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val data = result.data
            if (data == null) {
                DialogBox.ok(msg = getString(R.string.could_not_receive_response)) {}
                    .show(childFragmentManager)
                AnalyticsProvider.analytics
                    .sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
                return@registerForActivityResult
            } else {
                // The key is built by decodeBytes and the default is -1, so a result without this
                // extra counts as no bundles and fails the check below.
                val bundleCount = data.getIntExtra(
                    decodeBytes(
                        byteArrayOf(), null, (ViewConfiguration.getTouchSlop() shr 8) + 127, null
                    ).intern(),
                    -1
                )
                if (bundleCount > 0) {
                    // For example, a count of 3 with a different result code sends only the
                    // failure event.
                    if (result.resultCode == FingerprintResponse.Response.SUCCESS_WSQ_EXPORT.responseCode) {
                        // The whole ActivityResult goes to the view model before the loading
                        // dialog appears; the dialog is kept in the lateinit field checked through
                        // isBmvLoadingDialogInitialized.
                        viewModel.onBMVResponseReceived(result)
                        bmvLoadingDialog = BMVLoadingDialog.newInstance()
                        bmvLoadingDialog.show(childFragmentManager, "")
                        AnalyticsProvider.analytics
                            .sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_SUCCESS)
                    } else {
                        AnalyticsProvider.analytics
                            .sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
                    }
                } else {
                    AnalyticsProvider.analytics
                        .sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
                }
            }
        }

    /**
     * Results arrive as a map from permission name to granted flag. all returns true for an empty
     * map too, so getUserLocation also runs then; any denial ends the flow with no message.
     */
    internal val requestLocationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->

            if (permissions.values.all { it }) {
                getUserLocation()
            }
        }

    /**
     * Assigned only on a successful scan result. Reading it earlier throws
     * UninitializedPropertyAccessException, which isBmvLoadingDialogInitialized lets callers check
     * for first.
     */
    internal lateinit var bmvLoadingDialog: BMVLoadingDialog
    internal val isBmvLoadingDialogInitialized get() = ::bmvLoadingDialog.isInitialized

    /**
     * Mirrors the entry list but animates the button with BOTTOM_BUTTON instead of the disabled
     * variant, passing isBack and onCompleted to buildOut unchanged.
     */
    override fun buildOutAnimation(isBack: Boolean, onCompleted: () -> Unit) {

        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.nicIl, ComponentAnimation.TEXT_FIELD),
                AnimModel(
                    binding.componentContinue.btnContinue,
                    ComponentAnimation.BOTTOM_BUTTON
                ),
            ), isBack, onCompleted
        )
    }

    companion object {
        /**
         * Step table read by methodName, starting at index first * 4 + 4.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Source table for decodeBytes; each character is mapped through a resolved method before
         * any lookup.
         */
        private val charTable = charArrayOf()
        /**
         * Passed to the resolved method that returns the shift subtracted from every character in
         * decodeBytes.
         */
        private val charTableKey = 2083946435
        /**
         * These flags choose which source decodeBytes reads, checked in order: bytes first, then
         * chars, else indices.
         */
        private val useCharSource = true
        private val useByteSource = true
        /**
         * Used twice in decodeChars: XORed with a constant to seed the permutation, and passed
         * unchanged to the per-character method.
         */
        private val permutationKey = -438346286639706377L
        /**
         * Addend table read by indexedMethodName.
         */
        private val indexedNameBytes = byteArrayOf()
        private val indexedCharTable = charArrayOf()

        @JvmField
        val REQUEST_KEY_ACCOUNT: String = decodeBytes(
            byteArrayOf(), null, 128 - floatSign(ViewConfiguration.getScrollFriction()), null
        ).intern()

        /**
         * For example, 0.015f gives 1 and 0f gives 0; NaN fails both comparisons and gives -1.
         */
        private fun floatSign(value: Float): Int =
            if (value > 0f) 1 else if (value == 0f) 0 else -1

        // Looks up a cached reflective method, resolving it on first use, and invokes it statically.
        private fun invokeResolved(id: Int, args: Array<out Any?>, resolve: () -> Any?): Any? {
            try {
                // The resolver lambda runs only when MethodLookup has nothing cached for this id,
                // so its arguments matter only until a method is cached.
                val method = MethodLookup.cached(id) ?: resolve()
                // A null receiver invokes the resolved method as a static method, with args spread
                // as its parameters.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Any throwable with a cause is replaced by that cause, which unwraps reflection's
                // InvocationTargetException so callers see the method's own exception.
                throw e.cause ?: e
            }
        }

        /**
         * Builds third * 2 + 1 bytes: the first is second + 67, and each later byte subtracts the
         * next methodNameBytes entry. For example, third = 2 gives five bytes, and first = 1
         * starts reading at index 8.
         */
        private fun methodName(first: Int, second: Int, third: Int): String {
            val source = methodNameBytes
            val last = third * 2
            var position = first * 4 + 4
            var value = second + 67
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                // toByte keeps the low 8 bits, and ISO_8859_1 maps each byte to exactly one
                // character from 0 to 255.
                out[index] = value.toByte()
                val next = index + 1
                // The check follows the store, so the byte at index last is written before
                // returning, and no table entry is read for it.
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = source[position]
                position++
                value += -step
                index = next
            }
        }

        /**
         * Builds first * 3 + 1 bytes from a start of third * 2 + 102, adding entries instead of
         * subtracting. position is incremented before the read, so the first entry used is second
         * + 5; second = -1 reads index 4.
         */
        private fun indexedMethodName(first: Int, second: Int, third: Int): String {
            var position = second + 4
            var value = third * 2 + 102
            val length = first * 3 + 1
            val source = indexedNameBytes
            val out = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                position++
                out[index] = value.toByte()
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += source[position]
                index = next
            }
        }

        // Decodes a string from the obfuscated character table.
        private fun decodeBytes(bytes: ByteArray?, indices: IntArray?, offset: Int, chars: CharArray?): String {
            // IntPair carries the index and length as an object, so the resolved method it is
            // passed to can advance the index.
            val position = IntPair()
            var table = charTable
            val mapped = CharArray(table.size)
            for (k in table.indices) {
                // Each code goes through method 884647761, and the cast throws ClassCastException
                // if that method returns anything other than a Char.
                mapped[k] = invokeResolved(884647761, arrayOf<Any?>(table[k].code)) {
                    MethodLookup.resolve(
                        48 - (Process.myPid() shr 22), 6 - TextUtils.getOffsetAfter("", 0),
                        View.MeasureSpec.getSize(0).toChar(), -1965636913, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                } as Char
            }
            table = mapped
            val shift = invokeResolved(-527748713, arrayOf<Any?>(charTableKey)) {
                MethodLookup.resolve(
                    534 - TextUtils.lastIndexOf("", '0', 0, 0),
                    ExpandableListView.getPackedPositionForChild(0, 0).sign + 4,
                    (Process.myTid() shr 22).toChar(), 1592218633, false, methodName(0, 0x2d, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            } as Int
            // Each branch returns, so only the first enabled source is decoded.
            if (useByteSource) {
                val source = bytes!!
                position.length = source.size
                val out = CharArray(position.length)
                position.index = 0
                // The loop index is advanced by the resolved method.
                while (position.index < position.length) {
                    // Input is read backwards from the end, and each byte plus offset indexes the
                    // mapped table; byte 3 with offset 127 reads table[130], then shift is
                    // subtracted.
                    out[position.index] = table[source[position.length - 1 - position.index] + offset] - shift
                    // Both loops use id -986271398, so they share the cached method, and the
                    // second resolver runs only if the first never did.
                    invokeResolved(-986271398, arrayOf<Any?>(position, position)) {
                        MethodLookup.resolve(
                            296 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(), 2069550276, false,
                            methodName(0, methodNameBytes[3].toInt(), 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                return String(out)
            }
            if (useCharSource) {
                val source = chars!!
                position.length = source.size
                val out = CharArray(position.length)
                position.index = 0
                while (position.index < position.length) {
                    // Unlike the byte branch, the offset is subtracted from the character code
                    // before indexing.
                    out[position.index] =
                        table[source[position.length - 1 - position.index].code - offset] - shift
                    invokeResolved(-986271398, arrayOf<Any?>(position, position)) {
                        MethodLookup.resolve(
                            296 - KeyEvent.keyCodeFromString(""),
                            ViewConfiguration.getGlobalActionKeyTimeout().sign + 5,
                            TextUtils.indexOf("", "").toChar(), 2069550276, false,
                            methodName(0, methodNameBytes[3].toInt(), 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                return String(out)
            }
            val source = indices!!
            position.length = source.size
            val out = CharArray(position.length)
            position.index = 0
            while (position.index < position.length) {
                out[position.index] = table[source[position.length - 1 - position.index] - offset] - shift
                position.index++
            }
            return String(out)
        }

        // Decodes a string from a permuted character array.
        private fun decodeChars(offset: Int, chars: CharArray): String {
            val cursor = CharPermuter()
            // Permutes the input using offset and a seed derived from permutationKey; the first
            // four characters of the result act only as mixing keys.
            val out = CharPermuter.permute(permutationKey xor 0xda446ec43d8e9a58uL.toLong(), chars, offset)
            cursor.index = 4
            while (cursor.index < out.size) {
                cursor.position = cursor.index - 4
                val index = cursor.index
                // Each character from index 4 is XORed with one of the first four, chosen by index
                // % 4; those four never change, because the loop starts at 4.
                val mixed = (out[index].code xor out[index % 4].code).toLong()
                val position = cursor.position.toLong()
                val key = permutationKey
                // The mixed value, its position counted from 0 after the prefix, and
                // permutationKey go to method -212998403, whose Char result replaces the
                // character.
                out[index] = invokeResolved(-212998403, arrayOf<Any?>(mixed, position, key)) {
                    MethodLookup.resolve(
                        105 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                        (ViewConfiguration.getTouchSlop() shr 8) + 6,
                        (53785 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(), 1294041955, false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!
                        )
                    )
                } as Char
                // Only this resolved call advances the cursor, and the loop depends on it to reach
                // out.size.
                invokeResolved(1863778244, arrayOf<Any?>(cursor, cursor)) {
                    MethodLookup.resolve(
                        View.MeasureSpec.getSize(0) + 60, (Process.myTid() shr 22) + 6,
                        (43250 - floatSign(ViewConfiguration.getScrollFriction())).toChar(), -780494246, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // Drops the four-character prefix, so an array of 10 yields a 6-character string.
            return String(out, 4, out.size - 4)
        }

        // Decodes a string from a slice of the indexed character table.
        private fun decodeIndexed(spec: IntArray, mask: ByteArray?, reverse: Boolean): String {
            val cursor = IntHolder2()
            // spec holds start, length, shift and rotation, in that order. The steps run as table
            // mapping, slice copy, optional chaining, rotation, reversal and shift.
            val start = spec[0]
            val length = spec[1]
            val shift = spec[2]
            val rotation = spec[3]
            var table = indexedCharTable
            val mapped = CharArray(table.size)
            for (k in table.indices) {
                mapped[k] = invokeResolved(848394456, arrayOf<Any?>(table[k].code)) {
                    MethodLookup.resolve(
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 78,
                        6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10756).toChar(), -1929568954,
                        false, indexedMethodName(0, -1, 2),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                } as Char
            }
            table = mapped
            var out = CharArray(length)
            // Copies length characters from index start, so start + length must stay within the
            // table, or arraycopy throws.
            System.arraycopy(table, start, out, 0, length)
            // With a mask, each character is replaced by a resolved method given its code and the
            // previous output; a mask value of 1 selects one method, and any other value selects
            // the other.
            if (mask != null) {
                val chained = CharArray(length)
                cursor.index = 0
                // The chain starts from code 0, and each output is fed into the next call.
                var previous = '\u0000'
                while (cursor.index < length) {
                    val index = cursor.index
                    if (mask[index] == 1.toByte()) {
                        chained[index] = invokeResolved(-712647920, arrayOf<Any?>(out[index].code, previous.code)) {
                            MethodLookup.resolve(
                                484 - TextUtils.indexOf("", "", 0), 6 - KeyEvent.getDeadChar(0, 0),
                                (ExpandableListView.getPackedPositionForChild(0, 0).sign + 33513).toChar(),
                                1810480782, false, indexedMethodName(0, -1, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        } as Char
                    } else {
                        chained[index] = invokeResolved(2099920266, arrayOf<Any?>(out[index].code, previous.code)) {
                            MethodLookup.resolve(
                                72 - View.getDefaultSize(0, 0), SystemClock.elapsedRealtime().sign + 5,
                                (TextUtils.getTrimmedLength("") + 18001).toChar(), -1018800108, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        } as Char
                    }
                    previous = chained[index]
                    invokeResolved(541561906, arrayOf<Any?>(cursor, cursor)) {
                        MethodLookup.resolve(
                            461 - SystemClock.elapsedRealtime().sign,
                            6 - (ViewConfiguration.getTapTimeout() shr 16),
                            (54379 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(), -1641287252,
                            false, indexedMethodName(0, -1, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                out = chained
            }
            // Rotates left by rotation, moving the first rotation characters to the end; with
            // length 5 and rotation 2, ABCDE becomes CDEAB.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(out, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, out, split, rotation)
                System.arraycopy(copy, rotation, out, 0, split)
            }
            // Reversal follows rotation, so ABCDE rotated by 2 and then reversed gives BAEDC.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = out[length - cursor.index - 1]
                    cursor.index++
                }
                out = reversed
            }
            // A zero or negative shift leaves every character unchanged.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    out[cursor.index] = out[cursor.index] - spec[2]
                    cursor.index++
                }
            }
            return String(out)
        }
    }
}
