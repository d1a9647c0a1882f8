/*
 * Shows the signed-in user's profile, where each section (nickname, mobile number, email, mailing
 * address and CNIC expiry date) switches between a read-only value and an inline edit form.
 * Opening a form through its edit button closes the other sections first. Text watchers push every
 * keystroke into the view model's flows. Observers collect the view model's validity and state
 * flows while the fragment is started. The OK buttons either call the view model or show a
 * confirmation dialog. Sensitive changes go through an identity scan: the camera permission
 * launcher starts verificationLauncher, whose result is checked in handleIdentityResult against
 * UserSession before the matching view-model update is sent. The view binding is valid only
 * between onViewCreated and onDestroyView.
 */
package app.com.brd.ui.sidemenu.personaldetails

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.graphics.Color
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.databinding.FragmentPersonalDetailsBinding
import app.com.brd.ui.activities.MainActivity
import app.com.brd.ui.components.chooser.AddressChooserComponent
import app.com.brd.utils.NoLeadingSpaceInputFilter
import app.com.brd.utils.PermissionsManager
import app.com.brd.utils.extensions.getName
import app.com.brd.utils.extensions.isEnabled
import app.com.brd.utils.extensions.setSingleDatePickerFragmentResultListener
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.clear
import com.veldarex.shared.extensions.disableEmojis
import com.veldarex.shared.extensions.editable
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getPreference
import com.veldarex.shared.extensions.getStringDecrypted
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.isRDA
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setEditable
import com.veldarex.shared.extensions.setMaxLength
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showKeyboard
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.toDateFormat
import com.veldarex.shared.extensions.toLow
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.ocr.IdentityResultLauncher
import com.veldarex.shared.ocr.model.IdentityResult
import com.veldarex.shared.ocr.registerForIdentityVerification
import com.veldarex.shared.utils.extensions.awaitLocationAddress
import com.veldarex.shared.utils.inputfilters.SingleSpaceInputFilter
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext


/**
 * Coroutine block run at the end of the location check: hides the loader.
 */
internal fun PersonalDetailsFragment.checkLocationStep(): suspend CoroutineScope.() -> Unit = {
    hideLoader()
}

/**
 * Personal details of user
 */
class PersonalDetailsFragment : BaseFragmentWithVm<PersonalDetailsViewModel>(
    R.layout.fragment_personal_details, PersonalDetailsViewModel::class.java), View.OnClickListener {
	companion object {
		// control-flow counters shared by the click handlers
		private var accessartificialFrame: Int = 0
		private var ArtificialStackFrames: Int = 0

        // The decoding table of this class's hidden strings is not part of this build.
        private fun hiddenString(): Nothing =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
        /**
         * Each decoder takes an integer key, an encoded character array and a one-slot output
         * array; callers read slot 0, cast it to String and intern it.
         */
        private fun decryptWithKey(key: Int, encoded: CharArray, output: Array<Any?>): Unit = hiddenString()
        private fun decodeKeyedString(key: Int, encoded: CharArray, output: Array<Any?>): Unit = hiddenString()
        private fun decodeString(key: Int, encoded: CharArray, output: Array<Any?>): Unit = hiddenString()
        private fun unscrambleString(key: Int, encoded: CharArray, output: Array<Any?>): Unit = hiddenString()
        private fun decipherString(key: Int, encoded: CharArray, output: Array<Any?>): Unit = hiddenString()
	}

    /**
     * Holds the binding only while the view exists: assigned in onViewCreated and nulled in
     * onDestroyView.
     */
    private var _binding: FragmentPersonalDetailsBinding? = null
    /**
     * Non-null accessor over _binding, so any access outside the view's lifetime throws instead of
     * returning a stale view.
     */
    internal val binding get() = _binding!!

    /**
     * Read by handleIdentityResult to pick which update to send and to supply its previous and new
     * values; while it is null the when there matches no branch and nothing is sent.
     */
    var cifUpdateModel: CifUpdateDataModel? = null

    /**
     * These flags record whether a chooser list is open; mailingAddressEdit reads them to decide
     * whether it must collapse a chooser and restore the fields the open list hid.
     */
    private var isProvinceChooserExpanded = false
    private var isCitiesChooserExpanded = false
    /**
     * Replaced with a new component each time the province flow emits; mailingAddressEdit resets
     * it only while the province flag is set.
     */
    private lateinit var provinceAddressChooserComponent: AddressChooserComponent
    private lateinit var citiesAddressChooserComponent: AddressChooserComponent

	/**
	 * Current stored email, compared with the typed value in the email OK handler to detect an
	 * unchanged address; it stays empty until assigned.
	 */
	var emailAddress: String = ""
	/**
	 * Current stored mobile number; the mobile OK handler compares only its last 10 characters
	 * with the typed value.
	 */
	var mobileNumber: String = ""

    /**
     * Registered as a property initializer, so the registration happens while the fragment is
     * constructed; every scan result is routed to handleIdentityResult.
     */
    internal val verificationLauncher: IdentityResultLauncher = registerForIdentityVerification { result ->
        handleIdentityResult(result)
    }

    // Starts the identity scan once the camera permission is granted
    internal val cameraPermissionLauncher: ActivityResultLauncher<String> =
        with(PermissionsManager) { getPermissionLauncher { granted ->
            if (granted) {
                // A denied permission does nothing here: no scan starts and no message is shown.
                verificationLauncher.launch()
            }
        } }

    /**
     * Re-reads the preference on every access, so it always reflects the last saveNickName call,
     * which writes under a key built from the same encoded characters; the stored value is
     * decrypted, defaults to "" and is asserted non-null.
     */
    private val nick: String
        get() {
            val preference: SharedPreferences = getPreference()
            val decoded = arrayOfNulls<Any>(1)
            decryptWithKey(
                View.MeasureSpec.makeMeasureSpec(0, 0),
                charArrayOf(
                    '\ub16f', '\u91d1', '\ub15b', '\u827c', '\u98b2', '\ubf44', '\u071d', '\ufe7a', '\uf2ac',
                    '\uc819', '\u3cde'
                ),
                decoded
            )
            return preference.getStringDecrypted((decoded[0] as String).intern(), "")!!
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleAndSubtitle(getString(R.string.profile), getString(R.string.personal_details))
        // Binding must happen before the apply block below, since every view access goes through
        // binding.
        _binding = FragmentPersonalDetailsBinding.bind(view)
        binding.apply {
            // The email and mobile edit forms start hidden, so both sections open in read-only
            // mode.
            llEditEmail.gone()
            llEditMobileNum.gone()
            setClick(btnEditName)
            setClick(btnOkName)
            setClick(btnCancelName)
            setClick(btnEditMobile)
            setClick(btnCancelMobileNum)
            setClick(btnOkMobileNum)
            setClick(btnEditEmail)
            setClick(btnOkEmail)
            setClick(btnCancelEmail)
            setClick(btnEditMailingAddress)
            setClick(btnOkMailingAddress)
            setClick(btnCancelMailingAddress)
            setClick(btnEditCNIC)
            setClick(btnOkCNIC)
            setClick(btnCancelCNIC)
            // The name field starts read-only with a 12-character cap and shows the stored
            // nickname, falling back to the default account's name when the nickname is blank.
            etName.setEditable(false)
            etName.disableEmojis()
            etName.setMaxLength(12)
            etName.setText(nick.ifBlank { DefaultAccount.getName() })
            tvLoginNameValue.text = UserSession.loginName
            componentSelectProvince.card.setBackgroundResource(R.drawable.rectangle_round_mischka_12dp)
            componentSelectCity.card.setBackgroundResource(R.drawable.rectangle_round_mischka_12dp)
            // Mailing-address editing is enabled or disabled from the first account's isRDA check;
            // with no accounts the button keeps its layout state.
            if (UserSession.allAccounts.isNotEmpty()) {
                btnEditMailingAddress.isEnabled(!UserSession.allAccounts.first().isRDA())
            }
            // Each watcher forwards the whole current text on every change, so the view model
            // always holds the latest input rather than a delta.
            tieNewMobileNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    getViewModel.updatedMobileNum.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            tieNewEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    getViewModel.updatedEmailAddress.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // House number and area also re-run address validation on each change, which feeds the
            // isValidAddressData flow observed in addObservers.
            tieHouseNo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    getViewModel.houseNo.value = s.toString()
                    getViewModel.validateAddressData()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            tieArea.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    getViewModel.area.value = s.toString()
                    getViewModel.validateAddressData()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // Keeps updatedDate in sync with whatever text the date field shows, including text
            // set by the picker result below.
            tvDate.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    getViewModel.updatedDate.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            etLayout.setEndIconOnClickListener {
                getViewModel.onDateIconClick()
            }
            tvDate.listen()
            // A picked date opens the CNIC editor the same way cnicDateEdit(true) does, then
            // writes the converted date both to the field and to updatedDate; orEmpty keeps the
            // flow value non-null when conversion yields null.
            setSingleDatePickerFragmentResultListener { selectedDate ->
                // Scroll so that the bottom of the date section is in view
                binding.scrollView.post {
                    // Posted so it runs after layout; it scrolls until tv's bottom meets the
                    // viewport bottom, e.g. tv.bottom 1500 and a 1000-pixel viewport give scrollY
                    // 500.
                    scrollView.scrollTo(0, binding.tv.bottom - scrollView.height)
                }
                binding.llEditCNIC.visible()
                binding.btnEditCNIC.gone()
                binding.tvCNICValue.gone()
                binding.tvDate.setText(
                    selectedDate.toDateFormat(
                        getString(R.string.date_suplied_format),
                        getString(R.string.date_required_format)
                    )
                )
                getViewModel.updatedDate.value = selectedDate.toDateFormat(
                    getString(R.string.date_suplied_format),
                    getString(R.string.date_required_format)
                ).orEmpty()
            }
        }
        // Observers are added after the views are configured, so collected states find the views
        // ready.
        addObservers()
        if (UserSession.isRestricted) {
            // Passing false disables all five edit buttons for restricted users.
            disableButtonsOnCoolingPeriod(false)
        }
        buildIn(AnimModel(getHeading(), ComponentAnimation.HEADING), AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING), AnimModel(binding.clRoot, ComponentAnimation.CARD))
        // Back navigation plays the exit animation first and pops the back stack only when it
        // finishes.
        registerBackPress {
            buildOutAnimation {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * A scan whose resultCode is not RESULT_OK is ignored silently. Face recognition and
     * expression checks must both pass, and missing facial data counts as a failure. The CNIC read
     * by OCR must equal UserSession.cnic exactly. The update type then selects a view-model call;
     * the three keys are built from the same encoded characters that the CNIC, email and mobile
     * edit buttons send to cifAllowedEdit. Missing previous, updated or flow values are sent as
     * "".
     */
    private fun handleIdentityResult(result: IdentityResult) {
        if (Activity.RESULT_OK == result.resultCode) {
            val isFaceVerified = result.facialResultData?.isFaceRecognised ?: false
            val isExpressionDetected = result.facialResultData?.isExpressionsVerified ?: false
            val flowId = result.facialResultData?.flowId
            if (isFaceVerified && isExpressionDetected) {
                val cnicFromOCR = result.ocrResultData?.cnic ?: ""
                if (cnicFromOCR == UserSession.cnic) {
                    // The update type keys are stored encoded and decoded on demand
                    when (cifUpdateModel?.cifUpdateType) {
                        (arrayOfNulls<Any>(1).also {
                            decodeKeyedString(KeyEvent.getDeadChar(0, 0) + 8641, charArrayOf('\ueefa'), it)
                        }[0] as String).intern() -> getViewModel.cifUpdateOcrCNIC(
                            cifUpdateModel?.previousValue ?: "",
                            cifUpdateModel?.updatedValue ?: "",
                            flowId ?: ""
                        )

                        (arrayOfNulls<Any>(1).also {
                            decodeString(
                                SystemClock.uptimeMillis().sign - 1,
                                charArrayOf('\u12e7', '\ud8ef', '\u12d5', '\uf048', '\u7a40'),
                                it
                            )
                        }[0] as String).intern() -> getViewModel.cifUpdateOcrEmail(
                            cifUpdateModel?.previousValue ?: "",
                            cifUpdateModel?.updatedValue ?: "",
                            flowId ?: ""
                        )

                        (arrayOfNulls<Any>(1).also {
                            decodeKeyedString(SystemClock.elapsedRealtimeNanos().sign + 64848, charArrayOf('\ueeff'), it)
                        }[0] as String).intern() -> getViewModel.cifUpdateOcrMobile(
                            cifUpdateModel?.previousValue ?: "",
                            cifUpdateModel?.updatedValue ?: "",
                            flowId ?: ""
                        )
                    }

                } else {
                    // A CNIC mismatch offers a retry that logs the tap and restarts the scan
                    // without re-checking camera permission.
                    DialogBox.ok(
                        msg = getString(R.string.looks_like_the_cnic_you_have_provided_doesn_t_match_our_records),
                        title = getString(R.string.verification_unsuccessful),
                        buttonText = getString(R.string.try_again),
                        onClick = {
                            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.CifUpdate.TAP_TRY_AGAIN_OCR_FAILED)
                            relaunchOCR()
                        },
                        onDismiss = {}
                    ).show(childFragmentManager)
                }
            } else {
                // Failed face or expression checks show a two-button dialog; only the positive
                // button retries the scan.
                DialogBox.okCancel(
                    (arrayOfNulls<Any>(1).also {
                        decodeString(
                            Color.argb(0, 0, 0, 0),
                            charArrayOf(
                                '\u9713', '\ubacd', '\u9752', '\ua97d', '\ua9dc', '\u8e01', '\u792d', '\ud817',
                                '\ud9a0', '\u42cb'
                            ),
                            it
                        )
                    }[0] as String).intern(),
                    getString(R.string.verification_unsuccessful),
                    positiveText = getString(R.string.try_again),
                    message = getString(R.string.it_seems_we_couldn_t_verify_your_face_or_id_documents),
                    onPositiveClick = {
                        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.CifUpdate.TAP_TRY_AGAIN_FACE_NOT_RECOGNIZED)
                        relaunchOCR()
                    },
                    onNegativeClick = {}
                ).show(childFragmentManager)
            }
        }
    }

    /**
     * Every edit, OK and cancel button shares this fragment as its listener, so all of them are
     * dispatched by view id in onClick.
     */
    private fun setClick(view: View) {
        view.setOnClickListener(this)
    }

    /**
     * Enabling hides the edit button, shows OK and cancel, and focuses the field with the keyboard
     * up. Disabling makes the field read-only but leaves the typed text in place; the cancel
     * handler in onClick restores the stored name.
     */
    fun nameEdit(enable: Boolean) = if (enable) {
        binding.btnEditName.gone()
        binding.groupOkCancelName.visible()
        binding.etName.editable(true)
        binding.etName.showKeyboard()
        binding.etName.requestFocus()
        // Assigning filters replaces any filters already on the field, so the 12-character cap is
        // applied again on the next line.
        binding.etName.filters = arrayOf<InputFilter>(SingleSpaceInputFilter(), NoLeadingSpaceInputFilter())
        binding.etName.setMaxLength(12)
    } else {
        binding.etName.setEditable(false)
        binding.groupOkCancelName.gone()
        binding.btnEditName.visible()
        binding.etName.hideKeyboard()
        binding.etName.setMaxLength(12)
    }

    /**
     * Closing clears the input field, so reopening the mobile form starts blank.
     */
    fun mobileNumberEdit(enable: Boolean) {
        if (enable) {
            binding.btnEditMobile.gone()
            binding.tvMobileNumberValue.gone()
            binding.llEditMobileNum.visible()
        } else {
            binding.llEditMobileNum.gone()
            binding.tvMobileNumberValue.visible()
            binding.btnEditMobile.visible()
            binding.tieNewMobileNumber.clear()
        }
    }


    /**
     * Same toggle pattern as mobileNumberEdit, with the masked email text standing in for the
     * value while the form is open.
     */
    fun emailEdit(status: Boolean) {
        if (status) {
            binding.btnEditEmail.gone()
            binding.tvEmailDots.gone()
            binding.llEditEmail.visible()
        } else {
            binding.llEditEmail.gone()
            binding.tvEmailDots.visible()
            binding.btnEditEmail.visible()
            binding.tieNewEmail.clear()
        }
    }

    /**
     * Closing clears the date field, which the watcher on tvDate forwards to updatedDate.
     */
    fun cnicDateEdit(status: Boolean) {
        if (status) {
            binding.llEditCNIC.visible()
            binding.btnEditCNIC.gone()
            binding.tvCNICValue.gone()
        } else {
            binding.llEditCNIC.gone()
            binding.btnEditCNIC.visible()
            binding.tvCNICValue.visible()
            binding.tvDate.clear()
        }
    }

    /**
     * Opening only swaps the value for the form. Closing always hides the form, clears house
     * number and area, and resets the city list. If no chooser is open, both selections go back to
     * -1 with placeholder labels. If a chooser is open, the views it hid are restored and it is
     * collapsed first, and then only non-default selections are reset.
     */
    private fun mailingAddressEdit(status: Boolean) {
        if (status) {
            binding.btnEditMailingAddress.gone()
            binding.tvMailingAddressValue.gone()
            binding.llEditMailingAddress.visible()
        } else {
            if (!isProvinceChooserExpanded && !isCitiesChooserExpanded) {
                binding.llEditMailingAddress.gone()
                binding.btnEditMailingAddress.visible()
                binding.tvMailingAddressValue.visible()
                binding.tieArea.clear()
                binding.tieHouseNo.clear()
                getViewModel.selectedProvinceItemPosition.value = -1
                getViewModel.selectedCityItemPosition.value = -1

                binding.componentSelectProvince.selectionName.visibility = View.GONE
                binding.componentSelectProvince.selectionValue.text =
                    getString(R.string.select_province)
                binding.componentSelectCity.selectionName.visibility = View.GONE
                binding.componentSelectCity.selectionValue.text =
                    getString(R.string.select_city)

            } else {
                binding.llEditMailingAddress.gone()
                binding.btnEditMailingAddress.visible()
                binding.tvMailingAddressValue.visible()
                binding.tieArea.clear()
                binding.tieHouseNo.clear()

                // An open chooser had hidden these views through its callback, and collapsing it
                // from here does not bring them back on its own.
                binding.componentSelectCity.root.visible()
                binding.tilHouseNo.visible()
                binding.tilArea.visible()

                // Collapse whichever chooser is still open
                if (isProvinceChooserExpanded) {
                    provinceAddressChooserComponent.resetChooserComponent()
                    isProvinceChooserExpanded = false
                } else if (isCitiesChooserExpanded) {
                    citiesAddressChooserComponent.resetChooserComponent()
                    isCitiesChooserExpanded = false
                }

                if (getViewModel.selectedProvinceItemPosition.value != -1) {
                    getViewModel.selectedProvinceItemPosition.value = -1
                    binding.componentSelectProvince.selectionName.visibility = View.GONE
                    binding.componentSelectProvince.selectionValue.text =
                        getString(R.string.select_province)
                }
                if (getViewModel.selectedCityItemPosition.value != -1) {
                    getViewModel.selectedCityItemPosition.value = -1
                    binding.componentSelectCity.selectionName.visibility = View.GONE
                    binding.componentSelectCity.selectionValue.text =
                        getString(R.string.select_city)
                }

            }

            // Runs in both branches, so a later province choice starts with an empty city list.
            getViewModel.resetCitiesList()
        }
    }

	override fun onClick(v: View?) {
		val number = v?.id
		if (number != null && number == R.id.btnEditName) {
			val step = ArtificialStackFrames + 125
			accessartificialFrame = step % 128
			if (step % 2 != 0) {
				mobileNumberEdit(true)
				emailEdit(true)
				cnicDateEdit(true)
				mailingAddressEdit(true)
				nameEdit(false)
				return
			}
			// The other four sections are closed before the name editor opens, so only one form is
			// active.
			mobileNumberEdit(false)
			emailEdit(false)
			cnicDateEdit(false)
			mailingAddressEdit(false)
			nameEdit(true)
			return
		}
		if (number != null) {
			val step = accessartificialFrame + 13
			ArtificialStackFrames = step % 128
			if (step % 2 == 0) {
				val id = number
				val trap = 29 / 0
				if (id == R.id.btnOkName) {
					// The current field text is passed as typed; the cancel handler restores the
					// stored name.
					getViewModel.onSaveNick(binding.etName.text.toString())
					return
				}
			} else if (number == R.id.btnOkName) {
				getViewModel.onSaveNick(binding.etName.text.toString())
				return
			}
		}
		// Cancel discards the typed text by reloading the stored nickname, or the default account
		// name when it is blank.
		if (number != null && number == R.id.btnCancelName) {
			nameEdit(false)
			val name: TextView = binding.etName
			var s = nick
			if (s.isBlank()) {
				val step = ArtificialStackFrames + 73
				accessartificialFrame = step % 128
				s = DefaultAccount.getName()
			}
			name.text = s
			return
		}
		// Closes the other forms and asks the view model whether the mobile number may be edited,
		// using the same key as the mobile branch of handleIdentityResult. This handler does not
		// open the mobile form itself.
		if (number != null && number == R.id.btnEditMobile) {
			val step = accessartificialFrame + 5
			ArtificialStackFrames = step % 128
			nameEdit(false)
			emailEdit(false)
			cnicDateEdit(false)
			mailingAddressEdit(false)
			AnalyticsProvider.analytics.sendUIEvents(
				FirebaseEvents.CifUpdate.TAP_EDIT_BTN_UNDER_MOBILE
			)
			val viewModel = getViewModel
			// the argument for the edit check is stored encoded
			val key = 64849 - TextUtils.indexOf("", "", 0)
			val chars = charArrayOf('\ueeff')
			val result = arrayOfNulls<Any>(1)
			unscrambleString(key, chars, result)
			viewModel.cifAllowedEdit((result[0] as String).intern())
			return
		}
		if (number != null && number == R.id.btnOkMobileNum) {
			AnalyticsProvider.analytics.sendUIEvents(
				FirebaseEvents.CifUpdate.TAP_OK_BTN
			)
			// Only the last 10 characters are compared, so differently prefixed forms of one
			// number count as unchanged, e.g. "+923001234567" and "03001234567" both end in
			// "3001234567" and get the existing-number alert.
			if (mobileNumber.takeLast(10) == getViewModel.updatedMobileNum.value!!.takeLast(10)) {
				DialogBox.ok(
						getString(R.string.existing_mobile_alert_text), null,
						getString(R.string.alert_),
						getString(R.string.ok),
						{
							val step = ArtificialStackFrames + 123
							accessartificialFrame = step % 128
							val innerStep = ArtificialStackFrames + 71
							accessartificialFrame = innerStep % 128
							if (innerStep % 2 != 0) {
								throw NullPointerException()
							}
							val nextStep = accessartificialFrame + 75
							ArtificialStackFrames = nextStep % 128
							if (nextStep % 2 == 0) {
								val trap = 98 / 0
							}
						},
						{
							val step = accessartificialFrame + 81
							ArtificialStackFrames = step % 128
							val nextStep = ArtificialStackFrames + 65
							accessartificialFrame = nextStep % 128
							if (nextStep % 2 != 0) {
								val trap = 14 / 0
							}
						}
					).show(childFragmentManager)
				return
			}
			// For a new number a confirmation about where messages will be sent is shown; its next
			// button closes the mobile form.
			DialogBox.ok(
					getString(R.string.all_communications_including_otps_will_be_sent_to_), null,
					getString(R.string.do_you_wish_to_update_your_mobile_number),
					getString(R.string.next),
					{
						val step = accessartificialFrame + 27
						ArtificialStackFrames = step % 128
						if (step % 2 == 0) {
							mobileNumberEdit(false)
							throw NullPointerException()
						}
						mobileNumberEdit(false)
						val nextStep = accessartificialFrame + 55
						ArtificialStackFrames = nextStep % 128
						val parity = nextStep % 2
					},
					{
						val step = accessartificialFrame + 105
						ArtificialStackFrames = step % 128
						val parity = step % 2
						if (parity == 0) {
							val trap = 33 / 0
						}
					}
				).show(childFragmentManager)
			return
		}
		if (number != null && number == R.id.btnCancelMobileNum) {
			mobileNumberEdit(false)
			return
		}
		// Same pattern as the mobile edit button, using the key shared with the email branch of
		// handleIdentityResult.
		if (number != null && number == R.id.btnEditEmail) {
			nameEdit(false)
			mobileNumberEdit(false)
			cnicDateEdit(false)
			mailingAddressEdit(false)
			AnalyticsProvider.analytics.sendUIEvents(
				FirebaseEvents.CifUpdate.TAP_EDIT_BTN_UNDER_EMAIL
			)
			val viewModel = getViewModel
			val key = -1 - Process.getGidForName("")
			val chars = charArrayOf('\u12e7', '\ud8ef', '\u12d5', '\uf048', '\u7a40')
			val result = arrayOfNulls<Any>(1)
			decipherString(key, chars, result)
			viewModel.cifAllowedEdit((result[0] as String).intern())
			return
		}
		if (number != null && number == R.id.btnOkEmail) {
			AnalyticsProvider.analytics.sendUIEvents(
				FirebaseEvents.CifUpdate.TAP_OK_BTN_EMAIL
			)
			// The stored address is compared with the typed one after toLow, so only the typed
			// side is converted before the equality check.
			if (emailAddress == getViewModel.updatedEmailAddress.value.toLow()) {
				DialogBox.ok(
						getString(R.string.existing_email_alert_text), null,
						getString(R.string.alert_),
						getString(R.string.ok),
						{
							val step = accessartificialFrame + 31
							ArtificialStackFrames = step % 128
							if (step % 2 == 0) {
								throw NullPointerException()
							}
							val nextStep = ArtificialStackFrames + 79
							accessartificialFrame = nextStep % 128
							if (nextStep % 2 != 0) {
								throw NullPointerException()
							}
						},
						{
							val step = accessartificialFrame + 113
							ArtificialStackFrames = step % 128
							val nextStep = accessartificialFrame + 61
							ArtificialStackFrames = nextStep % 128
							if (nextStep % 2 == 0) {
								throw NullPointerException()
							}
						}
					).show(childFragmentManager)
				return
			}
			// For a new address a confirmation is shown; its next button closes the email form
			// before anything else runs.
			DialogBox.ok(
					getString(R.string.all_communications_including_otps_will_be_sent_email), null,
					getString(R.string.do_you_wish_to_update_your_email),
					getString(R.string.next),
					{
						val step = accessartificialFrame + 117
						ArtificialStackFrames = step % 128
						val parity = step % 2
						emailEdit(false)
						if (parity == 0) {
							val trap = 28 / 0
						}
					},
					{
						val step = accessartificialFrame + 5
						ArtificialStackFrames = step % 128
						if (step % 2 == 0) {
							throw NullPointerException()
						}
					}
				).show(childFragmentManager)
			return
		}
		if (number != null && number == R.id.btnCancelEmail) {
			emailEdit(false)
			return
		}
		// Unlike mobile, email and CNIC, the address form opens immediately with no view-model
		// permission check.
		if (number != null && number == R.id.btnEditMailingAddress) {
			nameEdit(false)
			mobileNumberEdit(false)
			emailEdit(false)
			cnicDateEdit(false)
			mailingAddressEdit(true)
			AnalyticsProvider.analytics.sendUIEvents(
				FirebaseEvents.CifUpdate.TAP_EDIT_BTN_UNDER_ADDRESS
			)
			return
		}
		if (number != null && number == R.id.btnOkMailingAddress) {
			AnalyticsProvider.analytics.sendUIEvents(
				FirebaseEvents.CifUpdate.TAP_OK_BTN_ADDRESS
			)
			// The confirmation's next button closes the address form through
			// mailingAddressEdit(false), which also clears the typed address fields.
			DialogBox.ok(
					getString(R.string.all_communications_will_be_sent_to_your_), null,
					getString(R.string.do_you_wish_to_update_your_mailing_address),
					getString(R.string.next),
					{
						val step = ArtificialStackFrames + 71
						accessartificialFrame = step % 128
						mailingAddressEdit(false)
						val nextStep = ArtificialStackFrames + 113
						accessartificialFrame = nextStep % 128
						if (nextStep % 2 != 0) {
							throw NullPointerException()
						}
					},
					{
						val step = accessartificialFrame + 35
						ArtificialStackFrames = step % 128
						val nextStep = ArtificialStackFrames + 25
						accessartificialFrame = nextStep % 128
						if (nextStep % 2 != 0) {
							throw NullPointerException()
						}
					}
				).show(childFragmentManager)
			return
		}
		if (number != null && number == R.id.btnCancelMailingAddress) {
			val step = accessartificialFrame + 115
			ArtificialStackFrames = step % 128
			if (step % 2 == 0) {
				mailingAddressEdit(false)
				return
			}
			mailingAddressEdit(false)
			return
		}
		// Closes the other forms and asks the view model whether the CNIC date may be edited,
		// using the key shared with the CNIC branch of handleIdentityResult.
		if (number != null && number == R.id.btnEditCNIC) {
			nameEdit(false)
			mobileNumberEdit(false)
			emailEdit(false)
			mailingAddressEdit(false)
			AnalyticsProvider.analytics.sendUIEvents(
				FirebaseEvents.CifUpdate.TAP_UPDATE_UNDER_CNIC
			)
			val viewModel = getViewModel
			val complexToFloat = TypedValue.complexToFloat(0)
			val key = 8641 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
			val chars = charArrayOf('\ueefa')
			val result = arrayOfNulls<Any>(1)
			unscrambleString(key, chars, result)
			viewModel.cifAllowedEdit((result[0] as String).intern())
			return
		}
		if (number != null && number == R.id.btnOkCNIC) {
			val step = ArtificialStackFrames + 107
			accessartificialFrame = step % 128
			AnalyticsProvider.analytics.sendUIEvents(
				FirebaseEvents.CifUpdate.TAP_UPDATE_BTN_2
			)
			val viewModel = getViewModel
			// The newly chosen date and the stored expiry date are each converted from a decoded
			// input pattern to an output pattern. Both output patterns come from the same encoded
			// characters, so both dates reach onCNICOkButtonClick in one format.
			val updatedDate = getViewModel.updatedDate.value
			val inputKey = ViewConfiguration.getJumpTapTimeout() shr 16
			val inputChars = charArrayOf(
				'\u7504', '\u8b36', '\u7560', '\u988e', '\u7a75', '\u5de2', '\u6097', '\u3a39', '\ue855',
				'\u2ab3', '\u5b4e', '\ud033', '\ueb9d', '\u39f3'
			)
			val inputResult = arrayOfNulls<Any>(1)
			decipherString(inputKey, inputChars, inputResult)
			val inputFormat = (inputResult[0] as String).intern()
			val complexToFloat = TypedValue.complexToFloat(0)
			val outputKey = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
			val outputChars = charArrayOf(
				'\uc472', '\ufa6f', '\uc40b', '\ue9ca', '\ue3f6', '\uc437', '\ub6f9', '\u8b2f', '\u996e',
				'\ub352', '\u8d14', '\u063d', '\u5af6', '\u48b7'
			)
			val outputResult = arrayOfNulls<Any>(1)
			decipherString(outputKey, outputChars, outputResult)
			val formattedUpdatedDate =
				updatedDate.toDateFormat(inputFormat, (outputResult[0] as String).intern()).toString()
			// Uses the first CIF record only; with no record the expiry date becomes "" before
			// conversion.
			val info = getViewModel.cifModel.value!!.firstOrNull()
			val expiryDate = info?.cnicExpiryDate
			val expiryInputKey = ViewConfiguration.getKeyRepeatDelay() shr 16
			val expiryInputChars = charArrayOf(
				'\u4ff9', '\uf297', '\u4f9d', '\ue12f', '\u1ff8', '\u386e', '\ub42d', '\u00c4', '\u91f5',
				'\u4f3f', '\u8ff4', '\u0489', '\ud160', '\u4052'
			)
			val expiryInputResult = arrayOfNulls<Any>(1)
			decipherString(expiryInputKey, expiryInputChars, expiryInputResult)
			val expiryInputFormat = (expiryInputResult[0] as String).intern()
			val expiryOutputKey = ViewConfiguration.getKeyRepeatTimeout() shr 16
			val expiryOutputChars = charArrayOf(
				'\uc472', '\ufa6f', '\uc40b', '\ue9ca', '\ue3f6', '\uc437', '\ub6f9', '\u8b2f', '\u996e',
				'\ub352', '\u8d14', '\u063d', '\u5af6', '\u48b7'
			)
			val expiryOutputResult = arrayOfNulls<Any>(1)
			decipherString(expiryOutputKey, expiryOutputChars, expiryOutputResult)
			val formattedExpiryDate =
				expiryDate.orEmpty().toDateFormat(expiryInputFormat, (expiryOutputResult[0] as String).intern()).toString()
			val editKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 8641
			val editChars = charArrayOf('\ueefa')
			val editResult = arrayOfNulls<Any>(1)
			unscrambleString(editKey, editChars, editResult)
			viewModel.onCNICOkButtonClick((editResult[0] as String).intern(), formattedUpdatedDate, formattedExpiryDate)
			return
		}
		// Reached by any id not handled above; only the CNIC cancel button closes a form here.
		if (number != null) {
			val step = ArtificialStackFrames + 83
			accessartificialFrame = step % 128
			if (number == R.id.btnCancelCNIC) {
				cnicDateEdit(false)
			}
		}
	}

    /**
     * A null value is stored as "". The key comes from the same encoded characters that the nick
     * getter reads, so the next read of nick returns this value.
     */
    internal fun saveNickName(value: String?) {
        // The preference key is stored encoded and decoded at runtime
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            Gravity.getAbsoluteGravity(0, 0),
            charArrayOf(
                '\ub16f', '\u91d1', '\ub15b', '\u827c', '\u98b2', '\ubf44', '\u071d', '\ufe7a', '\uf2ac',
                '\uc819', '\u3cde'
            ),
            decoded
        )
        getPreference().putAny(
            (decoded[0] as String).intern(),
            value.orEmpty()
        )
    }

    /**
     * Shows the loader on the main thread, then waits for a location. On success it hides the
     * loader, stores latitude, longitude and area as strings in APIHelper for later requests, and
     * returns the data. Without a location it hides the loader, shows an error dialog and returns
     * null; that dialog's try-again button only logs the tap and does not request the location
     * again.
     */
    suspend fun checkLocation(): LocationData? {
        withContext(Dispatchers.Main) {
            showLoader()
        }

        val locationData = awaitLocationAddress()
        if (locationData.hasLocation) {
            withContext(Dispatchers.Main, checkLocationStep())
            APIHelper.latitude = locationData.latLng.latitude.toString()
            APIHelper.longitude = locationData.latLng.longitude.toString()
            APIHelper.area = locationData.area
            return locationData
        }

        withContext(Dispatchers.Main, checkLocationStep())
        // No location available: tell the user and offer a retry
        DialogBox.ok(
            msg = getString(R.string.location_error_text),
            title = getString(R.string.location_error),
            buttonText = getString(R.string.try_again),
            onClick = { AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.CifUpdate.TAP_TRY_AGAIN_LOCATION_ALERT) },
            onDismiss = {}
        ).show(childFragmentManager)
        return null
    }


    // Collects each of the view model's flows while the fragment is started.
    private fun addObservers() {
        // Each flow gets its own coroutine, so a slow collector does not delay the others.
        launchWhenStarted {
            getViewModel.isMobileNumValid().collect(MobileButtonEnableCollector(this@PersonalDetailsFragment))
        }
        launchWhenStarted {
            getViewModel.isValidEmail().collect(EmailButtonEnableCollector(this@PersonalDetailsFragment))
        }
        launchWhenStarted {
            getViewModel.isValidAddressData().collect(MailingButtonEnableCollector(this@PersonalDetailsFragment))
        }
        launchWhenStarted {
            getViewModel.isValidDate().collect(CnicButtonEnableCollector(this@PersonalDetailsFragment))
        }
        launchWhenStarted {
            getViewModel.uiState.collect(PersonalDetailsStateCollector(this@PersonalDetailsFragment))
        }
        launchWhenStarted {
            getViewModel.cifModel.collect(CifInfoCollector(this@PersonalDetailsFragment))
        }
        launchWhenStarted {
            // Every emission rebuilds the matching chooser component, replacing the previous one.
            getViewModel.provinces.collect { provinces -> onProvincesLoaded(provinces) }
        }
        launchWhenStarted {
            getViewModel.cities.collect { cities -> onCitiesLoaded(cities) }
        }
    }

    /** Province chooser of the mailing address; its open/close state comes back through [setAdvisoryVisibility]. */
    private fun onProvincesLoaded(provinces: List<SAAccountPrefLOVModel.State>) {
        provinceAddressChooserComponent = AddressChooserComponent(
            binding.componentSelectProvince,
            getString(R.string.select_province),
            items = provinces.map { it.stateDesc },
            actionState = AddObserversLambda(this)::invoke
        )
    }

    private fun onCitiesLoaded(cities: List<SAAccountPrefLOVModel.City>) {
        // While the city list is open, house number and area are hidden. On collapse the position
        // goes to onCitySelected without the -1 check that setAdvisoryVisibility applies to
        // provinces.
        citiesAddressChooserComponent = AddressChooserComponent(
            binding.componentSelectCity,
            getString(R.string.select_city),
            items = cities.map { it.cityDesc }
        ) { expanded, position ->
            isCitiesChooserExpanded = expanded
            binding.tilHouseNo.visibility = if (expanded) View.GONE else View.VISIBLE
            binding.tilArea.visibility = if (expanded) View.GONE else View.VISIBLE
            if (!expanded) getViewModel.onCitySelected(position)
        }
    }

    /** While the province list is open the fields below it are hidden; a closed list hands on its choice. */
    internal fun setAdvisoryVisibility(expanded: Boolean?, position: Int) {
        // A null expanded state counts as collapsed. A collapsed list with position -1 (no choice)
        // does not notify the view model.
        isProvinceChooserExpanded = expanded == true
        val fieldsVisibility = if (isProvinceChooserExpanded) View.GONE else View.VISIBLE
        binding.componentSelectCity.root.visibility = fieldsVisibility
        binding.tilHouseNo.visibility = fieldsVisibility
        binding.tilArea.visibility = fieldsVisibility
        if (!isProvinceChooserExpanded && position != -1) getViewModel.onProvinceSelected(position)
    }

    internal fun navigateToDashboard() {
        val intent = Intent(requireActivity(), MainActivity::class.java).apply {
            // NEW_TASK with CLEAR_TOP means an existing MainActivity in the task is brought
            // forward and the activities above it are closed.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        requireActivity().startActivity(intent)
    }

    internal fun navigateToCongratulationsFragment() {
        findNavController().navigate(PersonalDetailsFragmentDirections.actionPersonalDetailsFragmentToCongratulationsFragment())
    }

    /**
     * The argument becomes the enabled state of all five edit buttons: false disables them, true
     * enables them.
     */
    private fun disableButtonsOnCoolingPeriod(coolPeriod: Boolean) {

        binding.btnEditName.isEnabled(coolPeriod)
        binding.btnEditMobile.isEnabled(coolPeriod)
        binding.btnEditEmail.isEnabled(coolPeriod)
        binding.btnEditMailingAddress.isEnabled(coolPeriod)
        binding.btnEditCNIC.isEnabled(coolPeriod)
    }

    /**
     * Retries go straight to the scan and skip the camera-permission request that
     * cameraPermissionLauncher performs.
     */
    private fun relaunchOCR() {
        verificationLauncher.launch()
    }

    /**
     * The exit animation plays the card first, then the heading and subheading, the reverse of the
     * entry order in onViewCreated.
     */
    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        buildOut(
            arrayListOf(
                AnimModel(binding.clRoot, ComponentAnimation.CARD),
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING)
            ),
            animate,
            onFinished
        )
    }

    fun onBackPressed(onFinished: () -> Unit) {
        // Uses buildOutAnimation's default for animate and runs the caller's action once the exit
        // animation finishes.
        buildOutAnimation(onFinished = onFinished)
    }

    override fun onStop() {
        super.onStop()
        // Resets the scroll so the screen opens at the top when it is shown again.
        binding.scrollView.scrollTo(0, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding is not held past the view's lifetime; any later
        // access through binding throws.
        _binding = null
    }
}
