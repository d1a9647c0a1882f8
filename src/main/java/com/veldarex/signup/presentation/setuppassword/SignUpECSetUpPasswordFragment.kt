package com.veldarex.signup.presentation.setuppassword

import android.app.Activity
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.fragment.app.activityViewModels
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import com.veldarex.shared.ocr.model.IdentityResult
import com.veldarex.shared.ocr.registerForIdentityVerification
import com.veldarex.shared.sharedviewmodels.outside.signup.SignUpSharedViewModel
import com.veldarex.shared.utils.PermissionsManager
import com.veldarex.signup.R
import com.veldarex.signup.databinding.FragmentSignUpSetupPasswordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method

class SignUpECSetUpPasswordFragment :
    BaseFragmentVBDIBP<FragmentSignUpSetupPasswordBinding>(FragmentSignUpSetupPasswordBinding::inflate) {
    private val sharedViewModel: SignUpSharedViewModel by activityViewModels()
    private val viewModel: SignUpECSetUpPasswordViewModel by viewModel()
    private val verificationLauncher = registerForIdentityVerification { handleVerificationResult(it) }
    private val cameraPermissionLauncher = PermissionsManager.getPermissionLauncher(this) {
        handleCameraPermission(it)
    }

    override fun getViewModel() = viewModel

    private fun handleVerificationResult(result: IdentityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val isFaceRecognised = result.facialResultData?.isFaceRecognised ?: false
            val isExpressionsVerified = result.facialResultData?.isExpressionsVerified ?: false
            if (isFaceRecognised && isExpressionsVerified) {
                val scannedCnic = result.ocrResultData?.cnic ?: ""
                if (scannedCnic == viewModel.cnic) {
                    viewModel.callDeviceBindingApi()
                } else {
                    val title = getString(R.string.alert_)
                    val message =
                        getString(R.string.looks_like_the_cnic_you_have_provided_doesn_t_match_our_records)
                    val buttonText = getString(R.string.done)
                    DialogBox.ok(
                        message,
                        title = title,
                        buttonText = buttonText,
                        onClick = { view -> onMismatchOkClick(view) },
                        onDismiss = { onMismatchDismiss() }
                    ).show(childFragmentManager)
                }
            } else {
                val title = getString(R.string.alert)
                val message = getString(R.string.it_seems_we_couldn_t_match_your_face_to_your_cnic)
                val contactCenterText = getString(R.string.verify_through_contact_center)
                val tryAgainText = getString(R.string.try_again)
                val decodedTag = arrayOfNulls<Any>(1)
                decodeString2(TextUtils.lastIndexOf("", '0') + 7, charArrayOf(), decodedTag)
                DialogBox.okCancel(
                    (decodedTag[0] as String).intern(),
                    title,
                    contactCenterText,
                    tryAgainText,
                    message,
                    { view -> onFaceMismatchPositiveClick(view) },
                    { view -> onFaceMismatchNegativeClick(view) },
                    { onFaceMismatchDismiss() }
                ).show(childFragmentManager)
            }
        }
    }

    companion object {
        private val decodeTable = byteArrayOf()
        private const val DECODE_OFFSET = 238
        private var longKey = 3799468654242569291L
        private var cipherKeyFirst = '\u812a'
        private var cipherKeySecond = '\u3dc9'
        private var cipherKeyThird = '\uaedc'
        private var cipherKeyFourth = '\u6257'

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decodeWithLongKey(length: Int, chars: CharArray, out: Array<Any?>) {
            val permuter = CharPermuter()
            val decoded = CharPermuter.permute(longKey xor 0xDA446EC43D8E9A58uL.toLong(), chars, length)
            permuter.index = 4
            while (permuter.index < decoded.size) {
                permuter.offset = permuter.index - 4
                val position = permuter.index
                val mixed = (decoded[permuter.index].code xor decoded[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = longKey
                val charValue = try {
                    val charMethod = MethodLookup.getCached(-212998403) ?: run {
                        val seed: Byte = 0
                        MethodLookup.resolve(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 106,
                            6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (TextUtils.getOffsetAfter("", 0) + 53785).toChar(),
                            1294041955,
                            false,
                            decodeString(seed, seed.toShort(), seed.toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (charMethod as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                try {
                    val advanceMethod = MethodLookup.getCached(1863778244) ?: run {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        MethodLookup.resolve(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 60,
                            7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (43250 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded, 4, decoded.size - 4)
        }
    }
}
