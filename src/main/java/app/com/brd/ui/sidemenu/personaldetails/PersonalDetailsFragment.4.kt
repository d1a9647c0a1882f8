/*
 * Lets the user edit personal details such as the name and mobile number, and handles the result
 * of an identity check before sending a profile update. handleIdentityResult gates each update on
 * three checks: a successful result, a recognised face with verified expressions, and an OCR CNIC
 * equal to the session CNIC. Only then does it pick one of three view-model calls from
 * cifUpdateModel's update type. On a failed check it shows a dialog whose retry relaunches OCR.
 * nameEdit and mobileNumberEdit switch their fields between display and edit states by toggling
 * view visibility.
 */
package app.com.brd.ui.sidemenu.personaldetails

import android.app.Activity
import android.graphics.Color
import android.os.SystemClock
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import app.com.brd.R
import app.com.brd.utils.NoLeadingSpaceInputFilter
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.extensions.editable
import com.veldarex.shared.extensions.setEditable
import com.veldarex.shared.extensions.showKeyboard
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.setMaxLength
import com.veldarex.shared.extensions.clear
import com.veldarex.shared.extensions.show
import com.veldarex.shared.ocr.model.IdentityResult
import com.veldarex.shared.utils.inputfilters.SingleSpaceInputFilter
import kotlin.math.sign

class PersonalDetailsFragment : BaseFragmentWithVm<PersonalDetailsViewModel>(),
    View.OnClickListener {

    companion object {
        var accessFrame = 0
        var stackFrames = 0
    }

    /**
     * Holds the pending update's type and its previous and updated values. If it is null, or its
     * type matches no branch below, a successful check sends nothing.
     */
    var cifUpdateModel: CifUpdateDataModel? = null

    /**
     * Any result code other than RESULT_OK is ignored, with no dialog and no update call.
     */
    private fun handleIdentityResult(result: IdentityResult) {
        if (Activity.RESULT_OK == result.resultCode) {
            // Missing facial data counts as not verified, so a null facialResultData sends the
            // flow to the failure dialog.
            val isFaceVerified = result.facialResultData?.isFaceRecognised ?: false
            val isExpressionDetected = result.facialResultData?.isExpressionsVerified ?: false
            val flowId = result.facialResultData?.flowId
            if (isFaceVerified && isExpressionDetected) {
                val cnicFromOCR = result.ocrResultData?.cnic ?: ""
                // A missing OCR CNIC is compared as an empty string instead of failing on null.
                if (cnicFromOCR == UserSession.cnic) {
                    // The update type keys are stored encoded and decoded on demand
                    when (cifUpdateModel?.cifUpdateType) {
                        (arrayOfNulls<Any>(1).also {
                            // The when matches by string equality. Each branch passes the previous
                            // value, the updated value and the flowId, turning any null into an
                            // empty string.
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
                    // Shown when the face passed but the scanned CNIC differs from the session's.
                    // Cancel only closes the dialog, while "try again" logs an analytics event and
                    // then restarts OCR.
                    DialogBox.ok(
                        message = getString(R.string.looks_like_the_cnic_you_have_provided_doesn_t_match_our_records),
                        title = getString(R.string.verification_unsuccessful),
                        btnActionTitle = getString(R.string.try_again),
                        onActionBtnClick = {
                            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.CifUpdate.TAP_TRY_AGAIN_OCR_FAILED)
                            relaunchOCR()
                        },
                        onCancelBtnClick = {}
                    ).show(childFragmentManager)
                }
            } else {
                // Shown when either the face or the expression check failed. Its retry path
                // mirrors the CNIC-mismatch dialog but logs a different event.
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
                    description = getString(R.string.it_seems_we_couldn_t_verify_your_face_or_id_documents),
                    btnActionTitle = getString(R.string.try_again),
                    onActionBtnClick = {
                        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.CifUpdate.TAP_TRY_AGAIN_FACE_NOT_RECOGNIZED)
                        relaunchOCR()
                    },
                    onCancelBtnClick = {}
                ).show(childFragmentManager)
            }
        }
    }

    private fun setClick(view: View) {
        // Registers this fragment as the listener, so the view's clicks reach its onClick.
        view.setOnClickListener(this)
    }

    /**
     * The enable branch swaps the edit button for the OK/Cancel group, then makes the field
     * editable and focused. The disable branch reverses this and hides the keyboard.
     */
    fun nameEdit(enable: Boolean) = if (enable) {
        binding.btnEditName.gone()
        binding.groupOkCancelName.visible()
        binding.etName.editable(true)
        binding.etName.showKeyboard()
        binding.etName.requestFocus()
        // Assigning the filters array replaces every filter set earlier. That is why the length
        // limit is applied only after this line.
        binding.etName.filters = arrayOf<InputFilter>(SingleSpaceInputFilter(), NoLeadingSpaceInputFilter())
        binding.etName.setMaxLength(12)
    } else {
        binding.etName.setEditable(false)
        binding.groupOkCancelName.gone()
        binding.btnEditName.visible()
        binding.etName.hideKeyboard()
        // The 12-character limit is reapplied in both states.
        binding.etName.setMaxLength(12)
    }

    /**
     * Swaps the read-only number text for the edit layout.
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
            // Clearing the new-number field on exit means each new edit session starts empty.
            binding.tieNewMobileNumber.clear()
        }
    }

}
