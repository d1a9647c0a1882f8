/*
 * Fetches BMV accounts for the signed-in identifier, stores the result in BMVSession, and tells
 * the UI what to do next through a channel exposed as a flow. verifyBiometric then sends the
 * chosen account, the location from APIHelper and the finger data held in biometricData. It reads
 * BMVSession.account and bmvInfo with non-null assertions, so account loading and selection must
 * have filled them first. One request field comes from private top-level helpers that run a
 * 16-round transform over char pairs, with the step methods fetched through MethodLookup.
 */
package app.com.brd.ui.sidemenu.settings.display

import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.result.ActivityResult
import app.com.brd.App
import app.com.brd.R
import com.veldarex.bmvbase.data.models.BMVSession
import com.veldarex.bmvbase.data.repo.BMVRepoImpl
import com.veldarex.moreoptions.presentation.bmv.cnic.VerifyCNICViewModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method
import kotlin.math.sign

class SettingsViewModel : BaseViewModel() {

    /**
     * Created on first use, so a view model that never loads accounts never builds the repository.
     */
    private val bmvRepo by lazy {
        BMVRepoImpl()
    }

    /**
     * Must be filled by the caller before verifyBiometric runs; its eight finger fields become the
     * encrypted request fields.
     */
    val biometricData = VerifyCNICViewModel.BiometricData()

    fun getBMVAccounts() = vmScopeLaunch {
        // The loader is shown once, and every branch of the result below hides it before sending
        // any event.
        showLoader()
        val response = bmvRepo.getAccounts(
            identifier = UserSession.cnic,
            identifierType = BMVSession.callingSource
        )
        when (response) {
            is Result.Success -> {
                hideLoader()
                val successResponse = response.data
                // A failed status inside a successful call shows the server's message, or an empty
                // string when it is null.
                if (successResponse.response.isSuccessful()) {
                    val accountList = successResponse.dataset?.accounts
                    // An empty list shows the error message inside this block, and a null list
                    // falls through to the elvis branch with the same message.
                    accountList?.apply {
                        if (this@apply.isNotEmpty()) {
                            BMVSession.cnic = UserSession.cnic
                            BMVSession.bmvInfo = successResponse
                            // With three accounts the UI is sent to account selection and
                            // BMVSession.account stays unset here; with exactly one, that account
                            // is stored and BMV is started directly.
                            if (this@apply.size > 1) {
                                eventsChannel.send(SettingEvent.NavigateToAccountSelection)
                            } else {
                                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.SideMenu.BMV_SINGLE_ACCOUNT);
                                BMVSession.account = this@apply.first()
                                eventsChannel.send(SettingEvent.InitBMV)
                            }
                        } else {
                            baseEventsChannel.send(
                                BaseEvent.ShowErrorMessage(
                                    successResponse.message ?: ""
                                )
                            )
                        }
                    } ?: baseEventsChannel.send(BaseEvent.ShowErrorMessage(successResponse.message ?: ""))
                } else {
                    baseEventsChannel.send(BaseEvent.ShowErrorMessage(successResponse.message ?: ""))
                }
            }

            is Result.Error -> {
                hideLoader()
                baseEventsChannel.send(BaseEvent.ShowErrorMessage(response.error))
            }
        }
    }

    /**
     * Passes the activity result and this view model to OnBMVResponseReceivedAction inside the
     * view model's coroutine scope.
     */
    fun onBMVResponseReceived(verifyResultData: ActivityResult) = vmScopeLaunch {
        OnBMVResponseReceivedAction(verifyResultData, this@SettingsViewModel).execute()
    }

    fun verifyBiometric() = vmScopeLaunch {
        // Throws NullPointerException inside the coroutine if the account number, description or
        // type is null, or if bmvInfo has no first cnicDetails entry with a clientNo.
        val response = bmvRepo.verifyBiometric(
            identifier = UserSession.cnic,
            plainField2 = BMVSession.account!!.accountNo!!,
            plainField3 = BMVSession.bmvInfo!!.dataset!!.cnicDetails!![0].clientNo!!,
            plainField4 = BMVSession.account!!.accountDesc!!,
            encryptedField10 = APIHelper.longitude,
            plainField5 = APIHelper.latitude,
            plainField6 = APIHelper.area,
            plainField1 = decryptString(ExpandableListView.getPackedPositionChild(0L) + 16, charArrayOf()).intern(),
            plainField7 = BMVSession.account!!.accountType!!,
            identifierType = BMVSession.callingSource,
            encryptedField9 = "",
            encryptedField1 = biometricData.rightSecond,
            encryptedField2 = biometricData.rightThird,
            encryptedField3 = biometricData.rightFourth,
            encryptedField4 = biometricData.rightFifth,
            plainField8 = "",
            encryptedField5 = biometricData.leftSecond,
            encryptedField6 = biometricData.leftThird,
            encryptedField7 = biometricData.leftFourth,
            encryptedField8 = biometricData.leftFifth
        )

        when (response) {
            is Result.Success -> {
                hideLoader()
                if (response.data.response.isSuccessful()) {
                    // Only the failed-status branch also sends DismissBMVLoading; success sends
                    // just the success message.
                    baseEventsChannel.send(BaseEvent.ShowSuccessMessage(App.getString(R.string.biometric_success)))
                } else {
                    baseEventsChannel.send(BaseEvent.ShowErrorMessage(App.getString(R.string.biometric_failed)))
                    eventsChannel.send(SettingEvent.DismissBMVLoading)
                }
            }

            is Result.Error -> {
                hideLoader()
                baseEventsChannel.send(BaseEvent.ShowErrorMessage(response.error))
            }
        }
    }

    /**
     * A default Channel is a rendezvous channel, so each send suspends until the UI collects it,
     * and receiveAsFlow hands every event to a single collector.
     */
    private val eventsChannel = Channel<SettingEvent>()
    val events = eventsChannel.receiveAsFlow()

    /**
     * Events consumed by the settings UI; LocationPermissionRequired carries the permission names
     * to request.
     */
    sealed class SettingEvent {
        data object NavigateToAccountSelection : SettingEvent()
        data object InitBMV : SettingEvent()
        data object DismissBMVLoading : SettingEvent()
        data object LocationRequired : SettingEvent()
        class LocationPermissionRequired(val permissions: Array<String>) : SettingEvent()
    }
}

/**
 * The two mix keys are xored with a long constant and cut down to a Char before use, while the
 * round keys are passed to the step methods unchanged.
 */
private const val FIRST_MIX_KEY = '\u16f0'
private const val FIRST_ROUND_KEY = '\u4699'
private const val SECOND_MIX_KEY = '\u9aa9'
private const val SECOND_ROUND_KEY = '\ub305'

/**
 * methodName reads this table only when its count is above zero.
 */
private val METHOD_NAME_DELTAS = byteArrayOf()

// Restores an obfuscated string constant: 16 rounds over each pair of chars, the round
// step and the cursor advance being methods resolved by reflection.
private fun decryptString(length: Int, encrypted: CharArray): String {
    // The loop reads chars at position and position + 1, so the input needs an even length, and it
    // ends only after the advance call below has moved position to the array size or past it.
    val cursor = PositionHolder()
    val decrypted = CharArray(encrypted.size)
    cursor.position = 0
    val block = CharArray(2)
    while (cursor.position < encrypted.size) {
        block[0] = encrypted[cursor.position]
        block[1] = encrypted[cursor.position + 1]
        // sum falls by 40503 after each of the 16 rounds, for example from 58224 to 17721 after
        // the first round.
        var sum = 58224
        try {
            for (round in 0 until 16) {
                val right = block[1]
                val left = block[0]
                // leftMix adds sum to the left char and xors that with the left char shifted left
                // by four plus the first mix key.
                val leftMix = (left.code + sum) xor
                    ((left.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val leftShift = left.code ushr 5
                // Looked up in MethodLookup's cache first and loaded only on a miss; the second
                // step uses the same id and the same methodName arguments.
                var firstStep = MethodLookup.cachedMethod(-1840227751)
                if (firstStep == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    firstStep = MethodLookup.loadMethod(
                        391 - TextUtils.indexOf("", '0', 0, 0),
                        zoomControlsTimeout.sign + 9,
                        (52782 - packedPosition.sign).toChar(),
                        742145991,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                    )
                }
                // Called as a static method with a null receiver; its Char replaces the right half
                // before the left half is mixed, so the second step sees the new right value.
                val newRight = (firstStep as Method).invoke(
                    null, right.code, leftMix, leftShift, FIRST_ROUND_KEY.code
                ) as Char
                block[1] = newRight
                val oldLeft = block[0]
                val rightMix = (newRight.code + sum) xor
                    ((newRight.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val rightShift = newRight.code ushr 5
                var secondStep = MethodLookup.cachedMethod(-1840227751)
                if (secondStep == null) {
                    secondStep = MethodLookup.loadMethod(
                        391 - android.os.Process.getGidForName(""),
                        10 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        (TextUtils.lastIndexOf("", '0', 0) + 52784).toChar(),
                        742145991,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                    )
                }
                // Takes the left value saved before this round, so the two halves change in turn,
                // never together.
                block[0] = (secondStep as Method).invoke(
                    null, oldLeft.code, rightMix, rightShift, SECOND_ROUND_KEY.code
                ) as Char
                sum -= 40503
            }
        } catch (e: Throwable) {
            // Reflection wraps the step's own exception, so its cause is rethrown when there is
            // one.
            throw e.cause ?: e
        }
        // The pair is stored at the current position before the advance call moves the cursor.
        decrypted[cursor.position] = block[0]
        decrypted[cursor.position + 1] = block[1]
        try {
            var advance = MethodLookup.cachedMethod(874239138)
            if (advance == null) {
                advance = MethodLookup.loadMethod(
                    TextUtils.lastIndexOf("", '0', 0, 0) + 409,
                    TextUtils.indexOf("", '0', 0) + 7,
                    TextUtils.getOffsetBefore("", 0).toChar(),
                    -1971867332,
                    false,
                    methodName(0, 0, 1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Returns only the first length chars, so length must not exceed the decrypted array's size.
    return String(decrypted, 0, length)
}

// Builds the name of a reflectively loaded method from a seed and a table of deltas.
private fun methodName(count: Int, offset: Int, seed: Int): String {
    // Writes count * 3 + 1 bytes: the first is seed * 3 + 118, and each later byte adds the next
    // delta, read from index 4 - offset * 2 onward. With count 0, position equals last straight
    // away, so one byte is returned and the table is never read.
    var index = 4 - offset * 2
    val last = count * 3
    var value = seed * 3 + 118
    val bytes = ByteArray(last + 1)
    var position = 0
    while (true) {
        bytes[position] = value.toByte()
        if (position == last) {
            // ISO_8859_1 turns each byte into exactly one char.
            return String(bytes, Charsets.ISO_8859_1)
        }
        position++
        value += METHOD_NAME_DELTAS[index]
        index++
    }
}
