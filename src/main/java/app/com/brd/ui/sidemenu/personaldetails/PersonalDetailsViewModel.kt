/*
 * Loads the customer's CIF record and the province and city lists as soon as the view model is
 * created, keeps every edit field and its validity as flows, and tells the screen what to do
 * through one-shot UIState events. A mobile or email change goes generateOTP, then onOTPReceived,
 * which on a verified OTP emits CheckLocation carrying a CifUpdateDataModel; a CNIC date emits
 * CheckLocation directly, and the mailing address is sent at once with the selected province and
 * city. The screen later sends the verified change through one of the cifUpdateOcr wrappers, which
 * report Success flagged as OCR. Calls that show the loader hide it on every outcome, and a failed
 * response or an error becomes UIState.Error through sendError.
 */
package app.com.brd.ui.sidemenu.personaldetails

import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.profilemodels.CIFInfo
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.data.repo.ProfileRepo
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.data.repo.smartaccount.SmartAccountRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.shared.data.repo.OTPRepoImpl
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.isValidEmail
import com.veldarex.shared.extensions.isValidMobileNumber
import com.veldarex.shared.extensions.vmScopeLaunch
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

/** Personal details: the CIF record, its edits (nick, mobile, email, mailing address, CNIC expiry) and their verification. */
class PersonalDetailsViewModel(private val otpRepo: OTPRepo = OTPRepoImpl()) : BaseViewModel() {

    /**
     * Created on first use only, which happens just when the session holds no cached LOV model.
     */
    private val smartAccountRepo: SmartAccountRepo by lazy { SmartAccountRepoImpl() }

    /**
     * An unlimited buffer means send never suspends, so events are kept until the screen collects
     * them; receiveAsFlow hands each event to one collector only.
     */
    private val _uiState = Channel<UIState>(Channel.UNLIMITED)
    val uiState = _uiState.receiveAsFlow()

    /**
     * The first entry supplies the phone and email on record for the OTP calls; while it is still
     * empty those calls send "" as the current value.
     */
    private val _cifModel = MutableStateFlow<List<CIFInfo>>(listOf())
    val cifModel = _cifModel.asStateFlow()

    private val _provinces = MutableStateFlow<List<SAAccountPrefLOVModel.State>>(listOf())
    val provinces = _provinces.asStateFlow()
    /**
     * The full city list from the LOV; _cities holds only the cities of the selected province,
     * filtered from this one.
     */
    private val allCities = MutableStateFlow<List<SAAccountPrefLOVModel.City>>(listOf())
    private val _cities = MutableStateFlow<List<SAAccountPrefLOVModel.City>>(listOf())
    val cities = _cities.asStateFlow()
    /**
     * -1 means nothing is selected, and getOrNull(-1) gives null, so an unselected list yields no
     * province or city.
     */
    val selectedProvinceItemPosition = MutableStateFlow(-1)
    val selectedCityItemPosition = MutableStateFlow(-1)

    val updatedMobileNum = MutableStateFlow("")
    val updatedEmailAddress = MutableStateFlow("")
    val updatedDate = MutableStateFlow("")
    val houseNo = MutableStateFlow("")
    val area = MutableStateFlow("")
    /**
     * Changes only when validateAddressData runs, so edits to houseNo or area count only after
     * that is called.
     */
    private val isValidAddress = MutableStateFlow(false)

    /**
     * Both loads start in their own coroutines, so neither waits for the other.
     */
    init {
        getCIFData()
        getAddressLOV()
    }

    /**
     * Re-evaluated on every change of the number, starting with the empty initial value.
     */
    fun isMobileNumValid(): Flow<Boolean> = updatedMobileNum.map { it.isValidMobileNumber() }

    fun isValidEmail(): Flow<Boolean> = updatedEmailAddress.map { it.isValidEmail() }

    /**
     * Any non-blank text counts as a valid date; its format is not checked here.
     */
    fun isValidDate(): Flow<Boolean> = updatedDate.map { it.isNotBlank() }

    fun isValidAddressData(): Flow<Boolean> = isValidAddress

    /**
     * All four conditions must hold, e.g. house and area filled but city still -1 gives false.
     */
    fun validateAddressData() {
        isValidAddress.value = houseNo.value.isNotBlank() && area.value.isNotBlank() &&
                selectedProvinceItemPosition.value != -1 && selectedCityItemPosition.value != -1
    }

    /**
     * Picking province 2 keeps only the cities whose state equals that province's state; a
     * position outside the list gives an empty city list.
     */
    fun onProvinceSelected(position: Int) {
        selectedProvinceItemPosition.value = position
        // The old city position would point into the new, differently filtered list, so it is
        // cleared.
        selectedCityItemPosition.value = -1
        _cities.value = provinces.value.getOrNull(position)?.let { province ->
            allCities.value.filter { it.state == province.state }
        } ?: listOf()
        validateAddressData()
    }

    fun onCitySelected(position: Int) {
        selectedCityItemPosition.value = position
        validateAddressData()
    }

    /**
     * Also re-runs validation, so the address turns invalid until a city is picked again.
     */
    fun resetCitiesList() {
        _cities.value = listOf()
        selectedCityItemPosition.value = -1
        validateAddressData()
    }

    fun onDateIconClick() = vmScopeLaunch { _uiState.send(UIState.NavigateToDatePicker) }

    fun onSaveNick(name: String) = vmScopeLaunch { _uiState.send(UIState.SaveNickName(name)) }

    /**
     * Asks for the CIF data in the device's language; on a failed response the current list is
     * left untouched.
     */
    private fun getCIFData() = vmScopeLaunch {
        showLoader()
        when (val result = ProfileRepo.getCIFData(Locale.getDefault().language)) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    _cifModel.value = result.data.dsresult?.cIFInfo.orEmpty()
                } else {
                    sendError(result.data.strReturnMessage)
                }
            }
            is Result.Error -> sendError(result.error)
        }
    }

    private fun getAddressLOV() = vmScopeLaunch {
        // The LOV model is cached in the session, so it is fetched once and reused by later
        // instances; a failed response or error caches nothing and the next creation tries again.
        val lov = SmartAccountSession.saAccountPrefLOVModel
            ?: when (val result = smartAccountRepo.getSmartAccountLOV()) {
                is Result.Success -> result.data
                    .takeIf { it.response.isSuccessful() }
                    ?.also { SmartAccountSession.saAccountPrefLOVModel = it }
                    ?: run { sendError(result.data.strReturnMessage); null }
                is Result.Error -> { sendError(result.error); null }
            }
        // On any failure lov is null and the province list stays empty.
        lov?.let {
            _provinces.value = it.outDSLOV.stateList
            allCities.value = it.outDSLOV.citiesList
        }
    }

    /** Asks whether the CIF field of [cifTypeId] may be edited now; if so the screen opens its editor. */
    fun cifAllowedEdit(cifTypeId: String) = vmScopeLaunch {
        showLoader()
        when (val result = ProfileRepo.cifAllowedEdit(cifTypeId)) {
            is Result.Success -> {
                hideLoader()
                // The editor opens only when the response succeeds and the allowed flag reads
                // true; otherwise the server's message is shown.
                if (result.data.response.isSuccessful() && result.data.isAllowedEdit.toBoolean()) {
                    _uiState.send(UIState.OnEditClick(cifTypeId))
                } else {
                    sendError(result.data.message)
                }
            }
            is Result.Error -> sendError(result.error)
        }
    }

    /**
     * The current value sent with the new number is the phone of the first CIF entry, or "" when
     * none is loaded.
     */
    fun generateOTPForMobile(mobile: String) = generateOTP(UIState.ShowOtpDialogMobile) {
        otpRepo.generateOTPForCIFUpdate(mobile, cifModel.value.firstOrNull()?.phone.orEmpty())
    }

    fun generateOTPForEmail(email: String) = generateOTP(UIState.ShowOtpDialogEmail) {
        otpRepo.generateEmailOTPForCIFUpdate(email, cifModel.value.firstOrNull()?.email.orEmpty())
    }

    /**
     * Shared by both OTP requests: shows the loader, runs the given call and on success sends the
     * matching OTP dialog state.
     */
    private fun generateOTP(dialog: UIState, call: suspend () -> Result<GenericModel>) = vmScopeLaunch {
        showLoader()
        onGenericResult(call()) { _uiState.send(dialog) }
    }

    /** A verified OTP takes the change of [cifTypeId] on to the location check and the identity verification. */
    fun onOTPReceived(otp: String, cifTypeId: String, updatedValue: String?, previousValue: String?) = vmScopeLaunch {
        // Null previous or updated values are passed on as "".
        showLoader()
        onGenericResult(otpRepo.verifyOTPForCif(otp, cifTypeId)) {
            _uiState.send(UIState.CheckLocation(CifUpdateDataModel(cifTypeId, previousValue.orEmpty(), updatedValue.orEmpty())))
        }
    }

    /** The CNIC expiry date needs no OTP: a new date goes straight on to the verification. */
    fun onCNICOkButtonClick(cifTypeId: String, updatedDate: String, expiryDate: String) = vmScopeLaunch {
        // The current expiry date becomes the previous value and the picked date the updated
        // value, matching the constructor's order.
        _uiState.send(UIState.CheckLocation(CifUpdateDataModel(cifTypeId, expiryDate, updatedDate)))
    }

    fun updateMailingAddress(currentAddress: String) = vmScopeLaunch {
        // Positions are resolved before the call; -1 or a position beyond the list gives null and
        // an empty description.
        val province = provinces.value.getOrNull(selectedProvinceItemPosition.value)
        val city = cities.value.getOrNull(selectedCityItemPosition.value)
        showLoader()
        // Arguments are positional; the empty strings leave those fields blank in this request.
        onGenericResult(
            ProfileRepo.mailingAddressCifUpdate(
                UserSession.userId, "", "", "", houseNo.value, area.value, currentAddress,
                province?.stateDesc.orEmpty(), city?.cityDesc.orEmpty(), "", "", "", "", ""
            )
        ) { _uiState.send(UIState.Success(it.strReturnMessage.orEmpty())) }
    }

    /**
     * Each wrapper puts the new value in its own slot of cifUpdateOcr and leaves the other two as
     * "".
     */
    fun cifUpdateOcrMobile(previousValue: String, updatedValue: String, flowId: String) =
        cifUpdateOcr(flowId, previousValue, phone = updatedValue)

    fun cifUpdateOcrEmail(previousValue: String, updatedValue: String, flowId: String) =
        cifUpdateOcr(flowId, previousValue, email = updatedValue)

    fun cifUpdateOcrCNIC(previousValue: String, updatedValue: String, flowId: String) =
        cifUpdateOcr(flowId, previousValue, cnicExpiry = updatedValue)

    private fun cifUpdateOcr(
        flowId: String, previousValue: String, phone: String = "", email: String = "", cnicExpiry: String = ""
    ) = vmScopeLaunch {
        showLoader()
        onGenericResult(
            ProfileRepo.cifUpdateOcr(
                UserSession.userId, "", "", flowId, "", "", cnicExpiry, previousValue, "", "", "", phone, email, ""
            )
        ) { _uiState.send(UIState.Success(it.strReturnMessage.orEmpty(), isOcr = true)) }
    }

    /**
     * On Success the loader is hidden before the response is checked; on Error sendError hides it.
     */
    private suspend fun onGenericResult(result: Result<GenericModel>, onSuccess: suspend (GenericModel) -> Unit) {
        when (result) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) onSuccess(result.data) else sendError(result.data.strReturnMessage)
            }
            is Result.Error -> sendError(result.error)
        }
    }

    /**
     * A null message is sent as an empty Error text.
     */
    private suspend fun sendError(message: String?) {
        hideLoader()
        _uiState.send(UIState.Error(message.orEmpty()))
    }

    sealed class UIState {
        data class Error(val message: String) : UIState()
        data object NavigateToDatePicker : UIState()
        data object ShowOtpDialogEmail : UIState()
        data object ShowOtpDialogMobile : UIState()
        data class OnEditClick(val cifTypeId: String) : UIState()
        data class SaveNickName(val name: String) : UIState()
        /**
         * isOcr is private and read through isOCR(), yet it still takes part in the data class's
         * equals and copy.
         */
        data class Success(val message: String, private val isOcr: Boolean = false) : UIState() {
            fun isOCR() = isOcr
        }
        data class CheckLocation(val cifUpdateModel: CifUpdateDataModel) : UIState()
    }
}
