/*
 * Handles clicks on a personal details screen by matching the clicked view id against edit, OK and
 * cancel buttons for name, mobile number, email, mailing address and CNIC dates. Each edit button
 * first closes the other sections through their Edit(false) calls. Name and mailing address then
 * open in place, while mobile, email and CNIC instead pass a value built by unscrambleString or
 * decipherString to the view model's cifAllowedEdit. OK buttons either save at once (name) or log
 * an analytics event and show a DialogBox whose callbacks close the section, and CNIC formats two
 * dates for onCNICOkButtonClick. Two shared companion counters are stepped in many branches and
 * kept in 0..127.
 */
package app.com.brd.ui.sidemenu.personaldetails

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import app.com.brd.R
import app.com.brd.utils.extensions.getName
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.toDateFormat
import com.veldarex.shared.extensions.toLow
import kotlin.collections.firstOrNull
import kotlin.text.isBlank
import kotlin.text.takeLast

/**
 * The fragment is its own View.OnClickListener, so the single onClick below has to tell buttons
 * apart by view id alone.
 */
class PersonalDetailsFragment : BaseFragmentWithVm<PersonalDetailsViewModel>(), View.OnClickListener {
	companion object {
		// control-flow counters shared by the click handlers
		private var accessartificialFrame: Int = 0
		/**
		 * Both counters sit in the companion object, so every instance of the fragment shares
		 * them. Each update stores a sum modulo 128, for example 10 + 125 = 135 stored as 7, which
		 * keeps them in 0..127.
		 */
		private var ArtificialStackFrames: Int = 0
	}

	/**
	 * Starts empty and is compared on btnOkEmail with the view model's updated email after toLow.
	 */
	var emailAddress: String = ""
	/**
	 * Only its last ten characters are compared with the view model's updated number on
	 * btnOkMobileNum.
	 */
	var mobileNumber: String = ""

	override fun onClick(v: View?) {
		val zero = 2 % 2
		// When v is null, number is null and no branch runs, because every test begins with number
		// != null.
		val number = v?.id
		if (number != null && number == R.id.btnEditName) {
			val step = ArtificialStackFrames + 125
			accessartificialFrame = step % 128
			// Both parity branches make the same calls in the same order, closing the other four
			// sections before the name section opens.
			if (step % 2 != 0) {
				mobileNumberEdit(false)
				emailEdit(false)
				cnicDateEdit(false)
				mailingAddressEdit(false)
				nameEdit(true)
				return
			}
			mobileNumberEdit(false)
			emailEdit(false)
			cnicDateEdit(false)
			mailingAddressEdit(false)
			nameEdit(true)
			return
		}
		// For btnOkName the raw etName text goes to onSaveNick, and this branch itself never calls
		// nameEdit(false).
		if (number != null) {
			val step = accessartificialFrame + 13
			ArtificialStackFrames = step % 128
			if (step % 2 == 0) {
				val id = number
				val trap = 29 / 0
				if (id == R.id.btnOkName) {
					getViewModel.onSaveNick(binding.etName.text.toString())
					return
				}
			} else if (number == R.id.btnOkName) {
				getViewModel.onSaveNick(binding.etName.text.toString())
				return
			}
		}
		// Cancelling the name edit discards typed text by writing the saved nick back into etName.
		if (number != null && number == R.id.btnCancelName) {
			nameEdit(false)
			val name: TextView = binding.etName
			// A blank nick falls back to DefaultAccount.getName(), so the field is refilled rather
			// than left empty.
			var s = nick
			if (s.isBlank()) {
				val step = ArtificialStackFrames + 73
				accessartificialFrame = step % 128
				val parity = step % 2
				s = DefaultAccount.getName()
			}
			name.text = s
			return
		}
		// The mobile edit closes the other sections but does not open its own here. Whether
		// editing may start is asked of the view model through cifAllowedEdit.
		if (number != null && number == R.id.btnEditMobile) {
			val step = accessartificialFrame + 5
			ArtificialStackFrames = step % 128
			val parity = step % 2
			nameEdit(false)
			emailEdit(false)
			cnicDateEdit(false)
			mailingAddressEdit(false)
			AnalyticsProvider.getAnalytics().sendUIEvents(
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
		// OK on the mobile section logs the tap first, then shows one of two dialogs depending on
		// whether the number changed.
		if (number != null && number == R.id.btnOkMobileNum) {
			AnalyticsProvider.getAnalytics().sendUIEvents(
				FirebaseEvents.CifUpdate.TAP_OK_BTN
			)
			// Only the final ten characters count, so a stored number with a country prefix
			// matches a typed one without it when their last ten agree. The !! means
			// getUpdatedMobileNum() must already hold a value.
			if (mobileNumber.takeLast(10) == getViewModel.getUpdatedMobileNum().value!!.takeLast(10)) {
				show(
					DialogBox.ok(
						getString(R.string.existing_mobile_alert_text), null,
						getString(R.string.alert_),
						getString(R.string.ok),
						{
							val zero = 2 % 2
							val step = ArtificialStackFrames + 123
							accessartificialFrame = step % 128
							val parity = step % 2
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
							val zero = 2 % 2
							val step = accessartificialFrame + 81
							ArtificialStackFrames = step % 128
							val parity = step % 2
							val nextStep = ArtificialStackFrames + 65
							accessartificialFrame = nextStep % 128
							if (nextStep % 2 != 0) {
								val trap = 14 / 0
							}
						}
					), childFragmentManager
				)
				return
			}
			// When the number differs, the dialog asks the user to confirm the update. Its first
			// callback always calls mobileNumberEdit(false).
			show(
				DialogBox.ok(
					getString(R.string.all_communications_including_otps_will_be_sent_to_), null,
					getString(R.string.do_you_wish_to_update_your_mobile_number),
					getString(R.string.next),
					{
						val zero = 2 % 2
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
						val zero = 2 % 2
						val step = accessartificialFrame + 105
						ArtificialStackFrames = step % 128
						val parity = step % 2
						if (parity == 0) {
							val trap = 33 / 0
						}
					}
				), childFragmentManager
			)
			return
		}
		// Cancel simply closes the mobile editor and sends nothing to the view model.
		if (number != null && number == R.id.btnCancelMobileNum) {
			mobileNumberEdit(false)
			return
		}
		// Email follows the same flow as mobile edit: close the others, log the tap, then ask
		// cifAllowedEdit rather than opening the email editor directly.
		if (number != null && number == R.id.btnEditEmail) {
			nameEdit(false)
			mobileNumberEdit(false)
			cnicDateEdit(false)
			mailingAddressEdit(false)
			AnalyticsProvider.getAnalytics().sendUIEvents(
				FirebaseEvents.CifUpdate.TAP_EDIT_BTN_UNDER_EMAIL
			)
			// Unlike the mobile and CNIC branches, this argument comes from decipherString over
			// five chars.
			val viewModel = getViewModel
			val key = -1 - Process.getGidForName("")
			val chars = charArrayOf('\u12e7', '\ud8ef', '\u12d5', '\uf048', '\u7a40')
			val result = arrayOfNulls<Any>(1)
			decipherString(key, chars, result)
			viewModel.cifAllowedEdit((result[0] as String).intern())
			return
		}
		if (number != null && number == R.id.btnOkEmail) {
			AnalyticsProvider.getAnalytics().sendUIEvents(
				FirebaseEvents.CifUpdate.TAP_OK_BTN_EMAIL
			)
			// The dialog choice is the same as for mobile, but here the whole address is compared,
			// with toLow applied only to the view model's value.
			if (emailAddress == getViewModel.getUpdatedEmailAddress().value.toLow()) {
				show(
					DialogBox.ok(
						getString(R.string.existing_email_alert_text), null,
						getString(R.string.alert_),
						getString(R.string.ok),
						{
							val zero = 2 % 2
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
							val zero = 2 % 2
							val step = accessartificialFrame + 113
							ArtificialStackFrames = step % 128
							val parity = step % 2
							val nextStep = accessartificialFrame + 61
							ArtificialStackFrames = nextStep % 128
							if (nextStep % 2 == 0) {
								throw NullPointerException()
							}
						}
					), childFragmentManager
				)
				return
			}
			// The first callback of this confirmation dialog calls emailEdit(false).
			show(
				DialogBox.ok(
					getString(R.string.all_communications_including_otps_will_be_sent_email), null,
					getString(R.string.do_you_wish_to_update_your_email),
					getString(R.string.next),
					{
						val zero = 2 % 2
						val step = accessartificialFrame + 117
						ArtificialStackFrames = step % 128
						val parity = step % 2
						emailEdit(false)
						if (parity == 0) {
							val trap = 28 / 0
						}
					},
					{
						val zero = 2 % 2
						val step = accessartificialFrame + 5
						ArtificialStackFrames = step % 128
						if (step % 2 == 0) {
							throw NullPointerException()
						}
					}
				), childFragmentManager
			)
			return
		}
		if (number != null && number == R.id.btnCancelEmail) {
			emailEdit(false)
			return
		}
		// The mailing address is the one section besides name that opens directly, with no
		// cifAllowedEdit check.
		if (number != null && number == R.id.btnEditMailingAddress) {
			nameEdit(false)
			mobileNumberEdit(false)
			emailEdit(false)
			cnicDateEdit(false)
			mailingAddressEdit(true)
			AnalyticsProvider.getAnalytics().sendUIEvents(
				FirebaseEvents.CifUpdate.TAP_EDIT_BTN_UNDER_ADDRESS
			)
			return
		}
		// No comparison with the old address is made, so the confirmation dialog always appears.
		// Its first callback calls mailingAddressEdit(false).
		if (number != null && number == R.id.btnOkMailingAddress) {
			AnalyticsProvider.getAnalytics().sendUIEvents(
				FirebaseEvents.CifUpdate.TAP_OK_BTN_ADDRESS
			)
			show(
				DialogBox.ok(
					getString(R.string.all_communications_will_be_sent_to_your_), null,
					getString(R.string.do_you_wish_to_update_your_mailing_address),
					getString(R.string.next),
					{
						val zero = 2 % 2
						val step = ArtificialStackFrames + 71
						accessartificialFrame = step % 128
						val parity = step % 2
						mailingAddressEdit(false)
						val nextStep = ArtificialStackFrames + 113
						accessartificialFrame = nextStep % 128
						if (nextStep % 2 != 0) {
							throw NullPointerException()
						}
					},
					{
						val zero = 2 % 2
						val step = accessartificialFrame + 35
						ArtificialStackFrames = step % 128
						val parity = step % 2
						val nextStep = ArtificialStackFrames + 25
						accessartificialFrame = nextStep % 128
						if (nextStep % 2 != 0) {
							throw NullPointerException()
						}
					}
				), childFragmentManager
			)
			return
		}
		// Both parity branches end in the same mailingAddressEdit(false) call.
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
		// CNIC edit closes the other four sections, leaves cnicDateEdit untouched, and defers to
		// cifAllowedEdit.
		if (number != null && number == R.id.btnEditCNIC) {
			nameEdit(false)
			mobileNumberEdit(false)
			emailEdit(false)
			mailingAddressEdit(false)
			AnalyticsProvider.getAnalytics().sendUIEvents(
				FirebaseEvents.CifUpdate.TAP_UPDATE_UNDER_CNIC
			)
			val viewModel = getViewModel
			val complexToFloat = TypedValue.complexToFloat(0)
			// complexToFloat(0) yields 0.0f, so the sign expression gives 0 and the key is 8641.
			val key = 8641 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
			val chars = charArrayOf('\ueefa')
			val result = arrayOfNulls<Any>(1)
			unscrambleString(key, chars, result)
			viewModel.cifAllowedEdit((result[0] as String).intern())
			return
		}
		// OK on CNIC reformats both the updated date and the stored expiry date before handing
		// them, together with an edit value, to onCNICOkButtonClick.
		if (number != null && number == R.id.btnOkCNIC) {
			val step = ArtificialStackFrames + 107
			accessartificialFrame = step % 128
			val parity = step % 2
			AnalyticsProvider.getAnalytics().sendUIEvents(
				FirebaseEvents.CifUpdate.TAP_UPDATE_BTN_2
			)
			val viewModel = getViewModel
			// getUpdatedDate() is read without !!, so a null value goes straight into
			// toDateFormat.
			val updatedDate = getViewModel.getUpdatedDate().value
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
			// These output chars are identical to the ones used for the expiry date below. The
			// keys that decode them, however, come from different calls.
			val outputChars = charArrayOf(
				'\uc472', '\ufa6f', '\uc40b', '\ue9ca', '\ue3f6', '\uc437', '\ub6f9', '\u8b2f', '\u996e',
				'\ub352', '\u8d14', '\u063d', '\u5af6', '\u48b7'
			)
			val outputResult = arrayOfNulls<Any>(1)
			decipherString(outputKey, outputChars, outputResult)
			val formattedUpdatedDate =
				updatedDate.toDateFormat(inputFormat, (outputResult[0] as String).intern()).toString()
			// cifModel must hold a list because of the !!. An empty list gives a null info and so
			// a null expiryDate.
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
				expiryDate.toDateFormat(expiryInputFormat, (expiryOutputResult[0] as String).intern()).toString()
			// Uses the same chars and base 8641 as the btnEditCNIC branch, offset by
			// getMinimumFlingVelocity() shifted right by 16 bits.
			val editKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 8641
			val editChars = charArrayOf('\ueefa')
			val editResult = arrayOfNulls<Any>(1)
			unscrambleString(editKey, editChars, editResult)
			// The formatted strings come from toString(), so the view model receives Strings
			// whatever toDateFormat returns.
			viewModel.onCNICOkButtonClick((editResult[0] as String).intern(), formattedUpdatedDate, formattedExpiryDate)
			return
		}
		// Any remaining id steps the counters. Only btnCancelCNIC then acts, closing the CNIC date
		// editor, and all other ids are ignored.
		if (number != null) {
			val step = ArtificialStackFrames + 83
			accessartificialFrame = step % 128
			val parity = step % 2
			if (number == R.id.btnCancelCNIC) {
				cnicDateEdit(false)
			}
		}
	}

}
