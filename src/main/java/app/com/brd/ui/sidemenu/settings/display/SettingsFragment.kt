/*
 * Builds the settings screen as a list of menu entries, most of which play an exit animation and
 * then navigate to another screen, and runs a fingerprint-based account verification flow. That
 * flow can start from the verify-account dialog, a fragment result, or a view-model event. Each
 * path checks the location permission and location services, then fetches the location with a
 * 5-second limit and checks the country. If all of that passes, it launches the scanner activity
 * and hands its result to the view model while a loading dialog is shown. The view model reports
 * back through two event flows collected in initObservers, and the next base event closes that
 * loading dialog. Strings passed to Android APIs here are built at runtime by companion helpers
 * that transform one character at a time through static methods looked up by reflection.
 */
package app.com.brd.ui.sidemenu.settings.display

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSettingsBinding
import app.com.brd.ui.dialogs.IntroGenericDialog
import app.com.brd.utils.UBLLinearLayoutManager
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.show as showDialog
import cipher.IndexCursor
import cipher.KeyedCursor
import cipher.MethodRegistry
import cipher.ShiftCursor
import com.veldarex.bmvbase.data.models.BMVSession
import com.veldarex.bmvbase.dialogs.BMVLoadingDialog
import com.veldarex.bmvbase.dialogs.IntroBMVDialog
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getStringDecrypted
import com.veldarex.shared.extensions.isLocationEnabled
import com.veldarex.shared.extensions.preference
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show
import com.veldarex.shared.utils.extensions.awaitLocationAddress
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.zenvonix.faceoff.fingerprint.Customization.CustomDialog
import com.zenvonix.faceoff.fingerprint.Customization.CustomUI
import com.zenvonix.faceoff.fingerprint.FingerprintConfig
import com.zenvonix.faceoff.fingerprint.FingerprintScannerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The layout and view-model class go to the base fragment, which exposes the view model as
 * getViewModel.
 */
class SettingsFragment : BaseFragmentWithVm<SettingsViewModel>(
    R.layout.fragment_settings,
    SettingsViewModel::class.java
) {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so binding throws if read outside that
     * window; buildOutAnimation reads it, so it may only run while the view exists.
     */
    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!
    /**
     * Filled once in onCreate and kept when the view is destroyed and recreated, so the adapter
     * built in each onViewCreated gets the same entries.
     */
    private val settingsList = arrayListOf<SettingsModel>()
    /**
     * Registered in a field initializer so registration happens during construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    private val bmvRightResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data != null) {
                // Only the presence of result data is checked here, not the result code, before
                // the view model receives it.
                getViewModel.onBMVResponseReceived(result)

                // Stored in the lateinit field so the base-event collector can dismiss it when the
                // view model reports its next event.
                bmvLoadingDialog = BMVLoadingDialog.newInstance()
                bmvLoadingDialog.show(childFragmentManager, "")

            } else {
                // No data back from the scanner means there is nothing to verify, so only an error
                // dialog is shown.
                DialogBox.ok(
                    getString(R.string.could_not_receive_response)
                ).show(childFragmentManager)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is built here and not in onViewCreated because it needs only strings and
        // navigation callbacks; its isNotEmpty guard prevents duplicates if this runs again.
        getSettingItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentSettingsBinding.bind(view)

        // The activity root, status bar and navigation bar are all repainted with the same colour
        // so the screen matches this fragment's background.
        this.showTitleAndSubtitle(getString(R.string.settings))
        requireActivity().apply {
            findViewById<ConstraintLayout>(R.id.root)?.setBackgroundColor(
                getColor(R.color.mischka)
            )
            window?.statusBarColor = getColor(R.color.mischka)
            window?.navigationBarColor = getColor(R.color.mischka)
        }

        // Entrance animation for the heading; buildOutAnimation plays the matching exit animation
        // for it.
        buildIn(AnimModel(getHeading(), ComponentAnimation.HEADING))

        // The adapter is set up before observers start, so events that touch the list find it in
        // place.
        initAdapter()
        initObservers()

        // Back press plays the exit animation first and pops the back stack only from its finish
        // callback.
        registerBackPress {
            buildOutAnimation { findNavController().popBackStack() }
        }


        //On fragment result, check location permission and fetch the user location
        setFragmentResultListener(
            decodeKeyed(
                charArrayOf(),
                charArrayOf(),
                (33557 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                2041223780 - KeyEvent.getModifierMetaStateMask().toByte(),
                charArrayOf()
            ).intern()
        ) { _, _ ->
            val locationPermissionStatus = ActivityCompat.checkSelfPermission(
                requireContext(),
                decodeKeyed(
                    charArrayOf(),
                    charArrayOf(),
                    (ViewConfiguration.getGlobalActionKeyTimeout().sign + 16771).toChar(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) - 1622495159,
                    charArrayOf()
                ).intern()
            )
            // With the permission already granted, the verify-account analytics event is logged
            // and the location flow starts at once.
            if (locationPermissionStatus == PackageManager.PERMISSION_GRANTED) {
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.SideMenu.VERIFY_ACCOUNT)
                getUserLocation()
            } else {
                // The result arrives in requestLocationPermissionLauncher, whose callback calls
                // getUserLocation only if every requested permission was granted.
                requestLocationPermissionLauncher.launch(
                    arrayOf(
                        decodeKeyed(
                            charArrayOf(),
                            charArrayOf(),
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 16772).toChar(),
                            -1622495160 + SystemClock.uptimeMillis().sign,
                            charArrayOf()
                        ).intern()
                    )
                )
            }
        }

    }

    private fun initAdapter() {
        binding.rvSettings.apply {
            // The lambda receives the views the layout manager hands back and plays a
            // stack-from-top entrance animation on them.
            layoutManager = UBLLinearLayoutManager(requireContext()) {
                buildIn(
                    AnimModel(
                        animType = ComponentAnimation.STACK_FROM_TOP,
                        viewsList = it
                    )
                )
            }
            adapter = SettingsItemAdapter().apply {
                // The fragment's own settingsList instance is submitted, so it must be fully built
                // before this runs, which onCreate ensures.
                submitList(settingsList)
            }
        }
    }

    private fun getSettingItems() {
        // Returns early when entries already exist, so repeated calls never add the same items
        // twice.
        if (settingsList.isNotEmpty()) return

        // Insertion order is display order. The verify-account entry opens a dialog whose button
        // sets BMVSession.callingSource, asks the view model for BMV accounts, and then dismisses
        // the dialog.
        settingsList.addAll(
            arrayListOf<SettingsModel>(
                SettingsModel(R.drawable.ic_device_management,
                    getString(R.string.device_management),
                    onClickListener = {
                        navigate(SettingsFragmentDirections.actionSettingsFragmentToInternetBankingFragment())
                    }),
                SettingsModel(R.drawable.ic_icon_side_menu_trans_limit,
                    getString(R.string.daily_trans_limit),
                    onClickListener = {
                        navigate(SettingsFragmentDirections.actionSettingsFragmentToDailyTransLimitFragment())
                    }),
                SettingsModel(icon = R.drawable.icon_side_menu_icon_raast,
                    title = getString(R.string.raast_alias_management),
                    onClickListener = {
                        navigate(SettingsFragmentDirections.actionSettingsFragmentToSelectRaastAliasFragment())
                    }),
                SettingsModel(icon = R.drawable.menu_pay_qr_pay,
                    title = getString(R.string.qr_settings_translated),
                    onClickListener = {
                        navigate(SettingsFragmentDirections.actionSettingsFragmentToQRSettingDisplayFragment())
                    }),
                SettingsModel(R.drawable.ic_icon_verify_account,
                    getString(R.string.verify_account),
                    onClickListener = {
                        val dialog = IntroGenericDialog.newInstance(
                            heading = getString(R.string.biometric_verification),
                            subHeading = getString(R.string.biometric_verification_msg),
                            btnLabel = getString(R.string.verify_account),
                            drawable = R.drawable.ic_bmv,
                            btnClickListener = { dialog ->
                                BMVSession.callingSource = decodeIndexed(
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 10,
                                    (22085 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
                                    12 - TextUtils.getOffsetBefore("", 0)
                                ).intern()
                                getViewModel.getBMVAccounts()
                                dialog.dismiss()
                            }).also { it.showDialog(childFragmentManager) }
                    }),
                SettingsModel(R.drawable.ic_language_setting,
                    getString(R.string.language_translated),
                    onClickListener = {
                        navigate(SettingsFragmentDirections.actionSettingsFragmentToLanguageSettingFragment())
                    }),
                SettingsModel(R.drawable.ic_icon_side_menu_my_alerts,
                    getString(R.string.my_alerts_translated),
                    onClickListener = {
                        navigate(SettingsFragmentDirections.actionSettingsFragmentToMyAlertsFragment())
                    }),

                )
        )


        // Notification center is added only for users holding a credit card account or a deposit
        // account.
        if (UserSession.hasCreditCardAccount || UserSession.hasDepositAcc) {
            settingsList.add(
                SettingsModel(R.drawable.ic_notification_center,
                    getString(R.string.notification_center),
                    onClickListener = {
                        navigate(SettingsFragmentDirections.actionSettingsFragmentToNotificationCenterFragment())
                    })
            )
        }

        // Build.VERSION_CODES.N is API 24, so the dashboard entry appears only from API 25 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N)
            settingsList.add(
                SettingsModel(R.drawable.ic_dashboard_setting,
                    getString(R.string.dashboard),
                    onClickListener = {
                        navigate(SettingsFragmentDirections.actionSettingsFragmentToDefaultDashSelection())
                    })
            )

        // Appearance and motion entries always follow the conditional ones.
        settingsList.addAll(
            arrayListOf(
                SettingsModel(R.drawable.ic_icon_side_menu_display,
                    getString(R.string.appearance_translated),
                    onClickListener = {
                        navigate(SettingsFragmentDirections.actionSettingsFragmentToThemeSettingFragment())
                    }),
                SettingsModel(R.drawable.ic_icon_side_menu_motion,
                    getString(R.string.motion_translated),
                    onClickListener = {
                        navigate(SettingsFragmentDirections.actionSettingsFragmentToMotionSettingFragment())
                    })
            )
        )

        //Show go green option depending on the stored preference
        if (requireContext().preference.getStringDecrypted(
                decodeIndexed(
                    KeyEvent.getDeadChar(0, 0) + 12,
                    (TextUtils.indexOf("", '0', 0) + 62825).toChar(),
                    View.MeasureSpec.getSize(0)
                ).intern(), ""
            ) == decodeKeyed(
                charArrayOf(),
                charArrayOf('\u56bd'),
                (56309 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                -622112976 + Color.blue(0),
                charArrayOf()
            ).intern()
        )
            // Added only when the decrypted stored preference equals the string built just above;
            // a missing key falls back to the default passed to getStringDecrypted.
            settingsList.add(
                SettingsModel(R.drawable.ic_icon_go_green_leaf,
                    getString(R.string.go_green_heading),
                    onClickListener = {
                        navigate(SettingsFragmentDirections.actionSettingsFragmentToGoGreenSettingFragment())
                    })
            )

        // Link/unlink is always added last, whatever conditional entries came before it.
        settingsList.add(
            SettingsModel(R.drawable.ic_menu_account_delink,
                getString(R.string.link_unlink_account),
                onClickListener = {
                    navigate(SettingsFragmentDirections.actionSettingsFragmentToLinkUnlinkAccountFragment())
                })
        )
    }

    /**
     * Assigned only when the scanner returns data, so any code reading it must check isInitialized
     * first, as the base-event collector does.
     */
    internal lateinit var bmvLoadingDialog: BMVLoadingDialog
    private fun initObservers() {

        launchWhenStarted {
            // Each base event first dismisses the loading dialog if it was ever created, then goes
            // to SettingsBaseEventCollector for handling.
            getViewModel.baseEvents.collect { event ->
                if (this@SettingsFragment::bmvLoadingDialog.isInitialized) bmvLoadingDialog.dismiss()
                SettingsBaseEventCollector(this@SettingsFragment).emit(event)
            }
        }

        launchWhenStarted {
            // Location events are handled here because they need this fragment's permission
            // launcher and getUserLocation; every other event goes to SettingsEventCollector.
            getViewModel.events.collect { event ->
                when (event) {
                    is SettingsViewModel.SettingEvent.LocationRequired -> getUserLocation()
                    is SettingsViewModel.SettingEvent.LocationPermissionRequired ->
                        requestLocationPermissionLauncher.launch(event.permissions)
                    else -> SettingsEventCollector(this@SettingsFragment).emit(event)
                }
            }
        }

    }

    /**
     * USERs location update
     */
    internal fun getUserLocation() {
        // With location services off, a dialog is shown whose button starts an activity for an
        // action string built at runtime, and no fetch is attempted.
        if (!isLocationEnabled()) {
            DialogBox.ok(
                msg = getString(R.string.turn_on_location_msg),
                onClick = {
                    startActivity(
                        Intent(
                            decodeKeyed(
                                charArrayOf(),
                                charArrayOf(),
                                (54795 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                458552940 + KeyEvent.keyCodeFromString(""),
                                charArrayOf()
                            ).intern()
                        )
                    )
                },
                onDismiss = { })
                .show(childFragmentManager)
            // Stops here so the location fetch never runs while services are off.
            return
        }

        // getLocation returns null after showing its own error dialog, so a null result needs no
        // further handling here.
        lifecycleScope.launch {
            val location = getLocation()
            if (location != null) {
                // Only locations flagged isPK continue to the intro dialog, whose button dismisses
                // it and calls initBMV; any other location gets the not-supported dialog.
                if (location.isPK) {
                    IntroBMVDialog.newInstance { dialog ->
                        dialog.dismiss()
                        initBMV()
                    }.show(
                        childFragmentManager,
                        decodeShifted(
                            283 - TextUtils.indexOf("", '0'),
                            charArrayOf(),
                            14 - Color.argb(0, 0, 0, 0),
                            TextUtils.indexOf("", '0', 0, 0) + 9,
                            false
                        ).intern()
                    )
                } else {
                    DialogBox.ok(
                        msg = getString(R.string.not_supported_country),
                        onDismiss = { }
                    ).show(childFragmentManager)
                }
            }
        }
    }

    private suspend fun getLocation(): LocationData? {
        withContext(Dispatchers.Main) {
            showLoader()
        }
        // If awaitLocationAddress has not resumed within 5000 ms, withTimeoutOrNull returns null
        // and an empty LocationData is used; the hasLocation check below then handles it like any
        // other result.
        val location = withTimeoutOrNull(5000L) {
            awaitLocationAddress()
        } ?: LocationData()
        if (location.hasLocation) {
            // Coordinates are written as strings, with the area, onto the shared APIHelper object,
            // where other code can read them.
            APIHelper.latitude = location.latLng.latitude.toString()
            APIHelper.longitude = location.latLng.longitude.toString()
            APIHelper.area = location.area
            withContext(Dispatchers.Main) {
                hideLoader()
            }
        } else {
            withContext(Dispatchers.Main) {
                hideLoader()
            }
            // On the failure path the loader is hidden before this dialog appears, so the user
            // never sees both at once.
            DialogBox.ok(
                msg = getString(R.string.unable_to_get_location_try_again),
                title = getString(R.string.alert_),
                buttonText = getString(R.string.done),
                onClick = { }
            ).show(childFragmentManager)
            // Null tells getUserLocation that the error has already been shown.
            return null
        }
        return location
    }


    /**
     * BMV Integration
     * Zenvonix
     */
    private fun initBMV() {

        //Initialize custom UI
        val customUI = CustomUI()
        // Scanner screen styling: the app bar colours, plus a guidance screen shown before
        // capture.
        customUI.apply {
            setAppBarColor(color(R.color.cerulean))
            setAppBarTextColor(color(R.color.white))
            setShowGuidanceScreen(true)
        }

        //Custom Dialog
        val customDialog = CustomDialog()
        customDialog.apply {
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

        //Initialize fingerprint config
        val config = FingerprintConfig.Builder().also {
            // The configuration asks for eight fingers, WSQ export mode and a liveness check, and
            // carries the custom UI and dialog built above.
            it.setFingers(
                FingerprintConfig.Fingers.EIGHT_FINGERS
            )
            it.setMode(FingerprintConfig.Mode.EXPORT_WSQ)
            it.setCustomUI(customUI)
            it.setCustomDialog(customDialog)
            it.setLiveness(true)
        }.build()

        //Prepare fingerprint scanner intent
        val intent = Intent(requireContext(), FingerprintScannerActivity::class.java).apply {
            // BMVSession.account is force-unwrapped, so an account must already be selected in the
            // session before initBMV runs, or this throws.
            putExtra(
                decodeIndexed(
                    TextUtils.lastIndexOf("", '0', 0) + 21,
                    Color.blue(0).toChar(),
                    View.combineMeasuredStates(0, 0) + 22
                ).intern(),
                BMVSession.account!!.accountDesc
            )
            // The CNIC from UserSession is passed alongside the account description under a key
            // built at runtime.
            putExtra(
                decodeIndexed(
                    20 - View.resolveSize(0, 0),
                    (39353 - KeyEvent.getDeadChar(0, 0)).toChar(),
                    42 - TextUtils.getCapsMode("", 0, 0)
                ).intern(),
                UserSession.cnic
            )
            // The built FingerprintConfig is attached as an extra, so its class must be usable as
            // an intent extra.
            putExtra(
                decodeKeyed(
                    charArrayOf(),
                    charArrayOf(),
                    (29347 - Color.green(0)).toChar(),
                    -1 - KeyEvent.getModifierMetaStateMask().toByte(),
                    charArrayOf()
                ).intern(),
                config
            )
        }

        //Launch fingerprint scanner
        bmvRightResultLauncher.launch(intent)

        // Logged right after the launch call, before any scanner result arrives.
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_INITIALIZED)
    }

    private fun navigate(directions: NavDirections) {
        // Passing true animates the exit; navigation happens only after the animation finishes.
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    override fun buildOutAnimation(backPress: Boolean, callBack: () -> Unit) {
        // The heading and the list card animate out together, with animate following backPress,
        // and callBack runs from onFinished.
        buildOut(
            animModels = arrayListOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.rvSettings, ComponentAnimation.CARD)
            ),
            animate = backPress,
            onFinished = callBack
        )
    }

    internal val requestLocationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.entries.all {
                it.value
            }) {
            getUserLocation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not held; settingsList is kept for the
        // next view.
        this._binding = null
    }

    companion object {
        /**
         * The three keyed constants are each XORed with KEY_MASK inside decodeKeyed, so only the
         * masked results reach the output characters.
         */
        private const val KEY_MASK = 0x44faa26c9055767dL
        private const val keyedLongKey = 4970463725918451325L
        private const val keyedIntKey = -1873447299
        private const val keyedCharKey = '\u6f11'
        private const val indexedKey = -506925553500718391L
        private const val shiftKey = -1215772521
        /**
         * Source characters that decodeIndexed reads starting at its offset argument.
         */
        private val encodedChars = charArrayOf()
        private val nameBytes = byteArrayOf()
        private val shiftNameBytes = byteArrayOf()

        // Resolves a cached reflective method (or creates it) and invokes it statically
        private fun invokeHidden(
            cacheKey: Int,
            first: Int,
            second: Int,
            third: Char,
            methodKey: Int,
            name: String,
            parameterTypes: Array<Class<*>>,
            vararg args: Any
        ): Any? {
            try {
                // The cached method for cacheKey is used when present; otherwise the first,
                // second, third, methodKey and name arguments are handed to
                // MethodRegistry.resolve.
                val method = MethodRegistry.lookup(cacheKey)
                    ?: MethodRegistry.resolve(first, second, third, methodKey, false, name, parameterTypes)
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in one whose cause is the original, so
                // rethrowing the cause lets callers see the method's own exception.
                throw e.cause ?: e
            }
        }

        /**
         * Two passes: the first computes one Long per position through reflective calls, the
         * second narrows each Long to a Char. Neither loop increments the cursor itself; each ends
         * only once the third reflective call has moved cursor.index to length.
         */
        private fun decodeIndexed(length: Int, key: Char, offset: Int): String {
            val cursor = IndexCursor()
            // length sets both the number of encodedChars read, from offset to offset + length -
            // 1, and the size of the result.
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                val encoded = encodedChars[offset + index]
                // The raw char code is first turned into a Long step by a one-argument static
                // method.
                val step = invokeHidden(
                    -723015336,
                    Color.green(0) + 112,
                    6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    View.resolveSize(0, 0).toChar(),
                    1787546822,
                    methodName(0, 0, 0x27),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                    encoded.code
                ) as Long
                val minVolume = AudioTrack.getMinVolume()
                // Combines the step, the position, indexedKey and the key char into the value
                // stored for this position.
                values[index] = invokeHidden(
                    -1106379734,
                    535 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                    3 - (KeyEvent.getMaxKeyCode() shr 16),
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    6396340,
                    methodName(0, 0, 0x29),
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!
                    ),
                    step, index.toLong(), indexedKey, key.code
                ) as Long
                // Receives the cursor twice; the loop relies on this call to advance cursor.index.
                invokeHidden(
                    -1087935850,
                    414 - ExpandableListView.getPackedPositionGroup(0L),
                    10 - Color.alpha(0),
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                    21696264,
                    methodName(0, 0, 0x2b),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    cursor, cursor
                )
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // toInt().toChar() keeps only the low 16 bits, so a stored value of 0x10041
                // becomes char code 0x41.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                invokeHidden(
                    -1087935850,
                    413 - TextUtils.indexOf("", '0', 0),
                    10 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    TextUtils.getTrimmedLength("").toChar(),
                    21696264,
                    methodName(0, 0, 0x2b),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    cursor, cursor
                )
            }
            return String(chars)
        }

        /**
         * The keys and table arguments are copied, so callers' arrays are never changed; each
         * output position mixes key and table entries through reflective calls, then XORs the
         * encoded char with the updated key slot and the three masked constants.
         */
        private fun decodeKeyed(keys: CharArray, encoded: CharArray, key: Char, seed: Int, table: CharArray): String {
            val cursor = KeyedCursor()
            val keyCopy = keys.copyOf()
            val tableCopy = table.copyOf()
            // Only the first key entry takes the key argument, XORed in before the loop.
            keyCopy[0] = (keyCopy[0].code xor key.code).toChar()
            // The seed is narrowed to a Char before being added to the third table entry, so only
            // its low 16 bits count.
            tableCopy[2] = (tableCopy[2].code + seed.toChar().code).toChar()
            val output = CharArray(encoded.size)
            cursor.position = 0
            while (cursor.position < encoded.size) {
                // Reads the table index for the current position from the cursor.
                val tableIndex = invokeHidden(
                    -616750766,
                    TextUtils.lastIndexOf("", '0') + 363,
                    6 - TextUtils.getTrimmedLength(""),
                    (48927 - TextUtils.indexOf("", "", 0)).toChar(),
                    1699824844,
                    methodName(0, 0, 0x38),
                    arrayOf<Class<*>>(Any::class.java),
                    cursor
                ) as Int
                // Reads the slot that the updates below write to and that the output XOR reads
                // from.
                val slot = invokeHidden(
                    -2127209001,
                    TextUtils.indexOf("", '0', 0) + 61,
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                    (43249 - Color.blue(0)).toChar(),
                    1062811721,
                    "",
                    arrayOf<Class<*>>(Any::class.java),
                    cursor
                ) as Int
                val distance = PointF.length(0.0f, 0.0f)
                // Loads the cursor with two products, cycling through the first four key entries
                // by position: position 5 reads keyCopy[1]. So keyCopy needs at least four entries
                // whenever encoded is non-empty.
                invokeHidden(
                    1900689338,
                    374 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 6,
                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 58976).toChar(),
                    -819572188,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                    cursor, keyCopy[cursor.position % 4].code * 32718, tableCopy[tableIndex].code
                )
                // Produces the char written into the table slot just below.
                val mixed = invokeHidden(
                    622277679,
                    KeyEvent.getModifierMetaStateMask().toByte() + 449,
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                    (59492 - Process.getElapsedCpuTime().sign).toChar(),
                    -1686416975,
                    methodName(0, 0, nameBytes.size.toByte()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                    keyCopy[slot].code * 32718, tableCopy[tableIndex].code
                ) as Char
                // The table and key slots are both rewritten, and the new key value is what the
                // output XOR uses, so each character depends on every step before it.
                tableCopy[slot] = mixed
                keyCopy[slot] = cursor.output
                // The terms are XORed as Longs and the result is cut to 16 bits by
                // toInt().toChar(), so only the low 16 bits of each term matter.
                output[cursor.position] = (encoded[cursor.position].code.toLong()
                        xor keyCopy[slot].code.toLong()
                        xor (keyedLongKey xor KEY_MASK)
                        xor (keyedIntKey.toLong() xor KEY_MASK).toInt().toLong()
                        xor (keyedCharKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Unlike the other two helpers, this loop advances its own cursor.
                cursor.position++
            }
            return String(output)
        }

        /**
         * Each character is base plus the encoded code, passed through a reflective transform with
         * shiftKey. The array is then rotated left by rotation when rotation is positive, and
         * finally reversed when reverse is set.
         */
        private fun decodeShifted(base: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            val cursor = ShiftCursor()
            var chars = CharArray(length)
            cursor.cursor = 0
            while (cursor.cursor < length) {
                cursor.current = encoded[cursor.cursor]
                // Adds base to the raw code, as in base 3 plus code 65 giving 68; the value is
                // replaced by the reflective result on the next line.
                chars[cursor.cursor] = (base + cursor.current.code).toChar()
                val position = cursor.cursor
                chars[position] = invokeHidden(
                    590080652,
                    View.MeasureSpec.getMode(0) + 448,
                    6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (View.resolveSizeAndState(0, 0, 0) + 59491).toChar(),
                    -1656254702,
                    shiftMethodName(0, 1, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                    chars[position].code, shiftKey
                ) as Char
                // Receives the cursor twice; the loop ends only once this call has moved
                // cursor.cursor to length.
                invokeHidden(
                    -490233314,
                    508 - ExpandableListView.getPackedPositionForGroup(0).sign,
                    3 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (TextUtils.indexOf("", "", 0, 0) + 22441).toChar(),
                    1554761600,
                    shiftMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    cursor, cursor
                )
            }
            // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab", because
            // copy[0..1] lands at the end and copy[2..4] at the front; a rotation above length
            // makes arraycopy throw.
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
            }
            // Builds a reversed copy, so "abc" becomes "cba", relying on the reflective call to
            // advance cursor.cursor.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.cursor = 0
                while (cursor.cursor < length) {
                    reversed[cursor.cursor] = chars[length - cursor.cursor - 1]
                    val distance = PointF.length(0.0f, 0.0f)
                    invokeHidden(
                        -490233314,
                        Process.getGidForName("") + 509,
                        (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 3,
                        ((ViewConfiguration.getFadingEdgeLength() shr 16) + 22441).toChar(),
                        1554761600,
                        shiftMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        cursor, cursor
                    )
                }
                chars = reversed
            }
            return String(chars)
        }

        /**
         * Builds a method name one byte at a time, subtracting later nameBytes entries from b + 66
         * and reading the bytes as ISO-8859-1.
         */
        private fun methodName(s: Short, i: Int, b: Byte): String {
            var value = b + 66
            var position = 3 - i * 2
            // With s and i both 0, as at every call here, last is 0 and the array holds one byte,
            // so the loop returns a single character with code b + 66 before reading nameBytes.
            val last = 0 - s * 2
            val bytes = ByteArray(1 - s * 2)
            var count = 0
            while (true) {
                position++
                bytes[count] = value.toByte()
                if (count == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = nameBytes[position]
                count++
                value += -next
            }
        }

        /**
         * Like methodName, but starts from b1 + 98 and adds shiftNameBytes entries instead of
         * subtracting.
         */
        private fun shiftMethodName(b: Byte, b1: Byte, i: Int): String {
            var position = 4 - b * 2
            var value = b1 + 98
            // Every call passes i = 0, so one byte is written and returned at once; the two call
            // sites pass b1 as 1 and 0, giving names one code apart.
            val last = i * 3
            val bytes = ByteArray(last + 1)
            var count = 0
            while (true) {
                bytes[count] = value.toByte()
                if (count == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = shiftNameBytes[position]
                count++
                value += next
                position++
            }
        }
    }
}
