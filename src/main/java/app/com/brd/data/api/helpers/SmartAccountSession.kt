/*
 * Holds the state of a smart account signup in one process-wide object. Most string fields live in
 * a private map keyed by string constants: each setter stores the value through encrypt, and each
 * getter runs decrypt on it, so a missing key reads as an empty string. setResumeFlow copies a
 * verified OTP response into these fields, puts the encrypted token and session id on APIHelper,
 * and keeps the response itself, which is what isResumeFlow checks. clearSession empties the map
 * and resets the plain fields, and sessionExpired does the same but restores latitude, longitude
 * and city afterwards. The toggles are compile-time constants, so changing any of them needs a
 * rebuild.
 */
package app.com.brd.data.api.helpers

import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.data.models.smartaccount.VerifySmsOtp
import com.veldarex.network.utils.decrypt
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.data.api.helper.APIHelper

object SmartAccountSession {

    // Global debug toggles
    const val skipSmsOtp = false
    const val skipEmailOtp = false
    const val useDummyMobile = false
    const val useDummyEmail = false
    const val useDummyDebugCnic = false
    const val useDummyCnicInRelease = false
    const val useDummyImageVerification = false
    const val skipImageVerification = false
    const val allowFullBackInDebug = false

    // Auto fetch and manual entry toggles
    const val disableAutoFetch = false
    const val showManualEntryButton = false

    private var flowStateAlt = 0
    private val KEY_SEED = 0x3F4 / 0x23
    private var creationIndex = 872414976
    private var tempCounterA = 0
    const val dummyEmail = ""
    private const val KEY_USER_NAME = "user_name"
    private const val KEY_USER_ID = "user_id"
    private const val KEY_UPDATED_DATE = "update_date"
    private const val KEY_STEP_TYPE_ID = "step_type_id"
    private const val KEY_SIGNUP_SESSION_ID = "signup_session_id"
    private const val KEY_RELATIONSHIP_ID = "relationship_id"
    private const val KEY_REFERRAL_CODE = "referral_code"
    private const val KEY_REASON_ID = "reason_id"
    private const val KEY_PURPOSE = "purpose"
    private const val KEY_PROFESSION = "profession"
    private const val KEY_PLACE_OF_BIRTH = "place_of_birth"
    private const val KEY_PERMANENT_ADDRESS = "permanent_address"
    private const val KEY_PAYMENT_SERVICES = "payment_services"
    private const val KEY_MOTHER_NAME = "mother_name"
    private const val KEY_MONTHLY_INCOME = "monthly_income"
    private const val KEY_MOBILE_NUMBER = "mobile_number"
    private const val KEY_LONGITUDE = "longitude"
    private const val KEY_LATITUDE = "latitude"
    private const val KEY_IS_NEAR_BY_BRANCH = "is_near_by_branch"
    private const val KEY_ID = "id"
    private const val KEY_GENDER = "gender"
    private const val KEY_FATHER_NAME = "father_name"
    private const val KEY_EMAIL = "email"
    private const val KEY_EKYC = "ekyc"
    private const val KEY_DATE_OF_BIRTH = "date_of_birth"
    private const val KEY_CUSTOMER_NAME = "customer_name"
    private const val KEY_CUSTOMER_IMAGE_DOC_ID = "customer_image_doc_id"
    private const val KEY_CURRENT_ADDRESS = "current_address"
    private const val KEY_CREATED_DATE = "created_date"
    private const val KEY_CREATED_BY = "created_by"
    private const val KEY_CNIC_ISSUE_DATE = "cnic_issue_date"
    private const val KEY_CNIC_EXPIRY_DATE = "cnic_expiry_date"
    private const val KEY_CNIC = "cinc"
    private const val KEY_CITY_ = "city_id"
    private const val KEY_BRANCH_NAME = "branch_name"
    private const val KEY_BANKING_PREFERENCES = "banking_preferences"
    private const val KEY_AVAIL_RAAST_SERVICE = "avail_raast_service"
    private const val KEY_ACCOUNT_TYPE = "account_type"
    private const val KEY_ACCOUNT_NO = "account_no"

    /**
     * Backing store for every map-based property below; it only ever holds encrypted text, and
     * emptying it resets all of those properties to "" at once.
     */
    private val data: MutableMap<String, String> = mutableMapOf()

    private var debugCounter = 90
    private val encodedBytes: ByteArray = byteArrayOf()

    private var boundaryIndex = 100
    private var frameIndex = 0
    private var creationMarker = 0
    private lateinit var boundaryBytes: ByteArray
    private lateinit var frameShortBuffer: ShortArray
    private lateinit var packageNameChars: CharArray

    private var skipBitmapProcessing = false
    private var frameAccessFlag = 0
    private var tempCounterB = 0
    const val useMockThreshold = false
    const val mockThreshold = 0.8f
    const val useMockSimilarity = false
    const val mockSimilarity = 0.8f
    const val skipNumberExtractor = false
    const val skipBMV = false

    /** Fills the session from a verified OTP response; afterwards [isResumeFlow] is true. */
    fun setResumeFlow(otp: VerifySmsOtp) {
        // Token and session id go to APIHelper, not into data, so clearSession leaves them as they
        // are.
        APIHelper.token = otp.token.orEmpty().encrypt()
        APIHelper.sessionId = otp.sessionId.orEmpty().encrypt()
        userId = otp.userID.orEmpty()
        userId = otp.userID.orEmpty()
        relationshipId = otp.relationshipId.orEmpty()
        email = otp.smartAccountData?.email.orEmpty()
        // When smartAccountData is null, this stores an empty string, because the safe call ends
        // before orEmpty.
        ID = otp.smartAccountData?.id?.toString().orEmpty()
        mobileNumber = otp.smartAccountData?.mobileNumber.orEmpty()
        email = otp.smartAccountData?.email.orEmpty()
        referralCode = otp.smartAccountData?.referralCode.orEmpty()
        cnic = otp.smartAccountData?.cnic.orEmpty()
        customerName = otp.smartAccountData?.customerName.orEmpty()
        fatherName = otp.smartAccountData?.fatherName.orEmpty()
        motherName = otp.smartAccountData?.motherName.orEmpty()
        cnicIssueDate = otp.smartAccountData?.cnicInsuanceDate.orEmpty()
        cnicExpiryDate = otp.smartAccountData?.cnicExpiryDate.orEmpty()
        dateOfBirth = otp.smartAccountData?.dateOfBirth.orEmpty()
        gender = otp.smartAccountData?.gender.orEmpty()
        // These values are stored as their toString text, whatever type the response uses, so a
        // caller reads back a string such as "true" or "3", not the original value.
        stepTypeId = otp.smartAccountData?.stepTypeId?.toString().orEmpty()
        isNearbyBranch = otp.smartAccountData?.isNearbyBranch?.toString().orEmpty()
        branchName = otp.smartAccountData?.branchName.orEmpty()
        accountType = otp.smartAccountData?.accountType.orEmpty()

        createdBy = otp.smartAccountData?.createdBy.orEmpty()
        createdDate = otp.smartAccountData?.createdDate.orEmpty()
        updatedDate = otp.smartAccountData?.updatedDate.orEmpty()


        // matchThreshold is a plain field outside the map; a missing response body or value gives
        // 0f.
        matchThreshold = otp.smartAccountData?.matchThreshold ?: 0f
        cnicImageBase64 = otp.smartAccountData?.imgBase64.orEmpty()

        val branchCity = otp.smartAccountData?.branchCity.orEmpty()
        // City is only replaced when the response carries a non-empty branchCity. For example, if
        // city already holds "A" and branchCity is "", city stays "A".
        city = branchCity.ifEmpty { city }
        // bankingPreference is filled from accountType, so after this call both properties hold
        // the same value.
        bankingPreference = otp.smartAccountData?.accountType.orEmpty()
        profession = otp.smartAccountData?.profession.orEmpty()
        purposeOfAccount = otp.smartAccountData?.purposeOfAccount.orEmpty()
        paymentService = otp.smartAccountData?.paymentService.orEmpty()
        reasonId = otp.smartAccountData?.reasonId.orEmpty()
        availRaastService = otp.smartAccountData?.availRaastService.orEmpty()
        monthlyIncome = otp.smartAccountData?.monthlyIncome.orEmpty()
        ekyc = otp.smartAccountData?.ekyc.orEmpty()

        // Assigned after all other fields, so isResumeFlow only turns true once the copy above has
        // run.
        verifySmsOtp = otp
    }

    /** Cleared data but location kept. */
    fun sessionExpired() {
        // Location must be read before clearSession, because it lives in data and would otherwise
        // come back as "".
        val lat = latitude
        val lon = longitude
        // The local name hides the property, so the property has to be written through this.city
        // below.
        val city = this.city
        clearSession()
        latitude = lat
        longitude = lon
        this.city = city
    }

    /**
     * Besides emptying data, resets every image, verification and model field. APIHelper token and
     * sessionId are not touched here.
     */
    fun clearSession() {
        data.clear()
        cnicBack = ""
        cnicFront = ""
        matchThreshold = 0f
        cnicImageBase64 = ""
        isImageVerified = false
        customerImageBase64 = ""
        verifySmsOtp = null
        saAccountPrefLOVModel = null
    }

    /**
     * This and the fields below are plain nullable or primitive fields, stored without encrypt,
     * and clearSession resets each one.
     */
    var cnicImageBase64: String? = ""

    var isImageVerified: Boolean = false

    var matchThreshold: Float = 0f

    var customerImageBase64: String? = ""

    var cnicFront: String? = ""

    var cnicBack: String? = ""

    /**
     * The last verified OTP response; non-null means the session was filled by setResumeFlow.
     */
    var verifySmsOtp: VerifySmsOtp? = null
    // --- VERIFY OTP RESPONSE FIELDS ---

    fun isResumeFlow(): Boolean {
        return verifySmsOtp != null
    }



    /**
     * All map-backed properties share this pattern: on a missing key the safe call skips decrypt
     * and orEmpty gives "". The setter always writes an entry, so setting "" stores encrypted
     * empty text rather than removing the key.
     */
    var mobileNumber: String
        get() = data[KEY_MOBILE_NUMBER]?.decrypt().orEmpty()
        set(value) {
            data[KEY_MOBILE_NUMBER] = value.encrypt()
        }

    var email: String
        get() = data[KEY_EMAIL]?.decrypt().orEmpty()
        set(value) {
            data[KEY_EMAIL] = value.encrypt()
        }

    var referralCode: String
        get() = data[KEY_REFERRAL_CODE]?.decrypt().orEmpty()
        set(value) {
            data[KEY_REFERRAL_CODE] = value.encrypt()
        }
    var cnic: String
        get() = data[KEY_CNIC]?.decrypt().orEmpty()
        set(value) {
            data[KEY_CNIC] = value.encrypt()
        }

    var customerName: String
        get() = data[KEY_CUSTOMER_NAME]?.decrypt().orEmpty()
        set(value) {
            data[KEY_CUSTOMER_NAME] = value.encrypt()
        }

    var fatherName: String
        get() = data[KEY_FATHER_NAME]?.decrypt().orEmpty()
        set(value) {
            data[KEY_FATHER_NAME] = value.encrypt()
        }

    var motherName: String
        get() = data[KEY_MOTHER_NAME]?.decrypt().orEmpty()
        set(value) {
            data[KEY_MOTHER_NAME] = value.encrypt()
        }

    var cnicIssueDate: String
        get() = data[KEY_CNIC_ISSUE_DATE]?.decrypt().orEmpty()
        set(value) {
            data[KEY_CNIC_ISSUE_DATE] = value.encrypt()
        }

    var cnicExpiryDate: String
        get() = data[KEY_CNIC_EXPIRY_DATE]?.decrypt().orEmpty()
        set(value) {
            data[KEY_CNIC_EXPIRY_DATE] = value.encrypt()
        }

    var dateOfBirth: String
        get() = data[KEY_DATE_OF_BIRTH]?.decrypt().orEmpty()
        set(value) {
            data[KEY_DATE_OF_BIRTH] = value.encrypt()
        }

    var gender: String
        get() = data[KEY_GENDER]?.decrypt().orEmpty()
        set(value) {
            data[KEY_GENDER] = value.encrypt()
        }

    var stepTypeId: String
        get() = data[KEY_STEP_TYPE_ID]?.decrypt().orEmpty()
        set(value) {
            data[KEY_STEP_TYPE_ID] = value.encrypt()
        }

    /**
     * Coordinates are kept as strings; together with city they are the only values that
     * sessionExpired restores.
     */
    var latitude: String
        get() = data[KEY_LATITUDE]?.decrypt().orEmpty()
        set(value) {
            data[KEY_LATITUDE] = value.encrypt()
        }


    var longitude: String
        get() = data[KEY_LONGITUDE]?.decrypt().orEmpty()
        set(value) {
            data[KEY_LONGITUDE] = value.encrypt()
        }

    var isNearbyBranch: String
        get() = data[KEY_IS_NEAR_BY_BRANCH]?.decrypt().orEmpty()
        set(value) {
            data[KEY_IS_NEAR_BY_BRANCH] = value.encrypt()
        }

    var branchName: String
        get() = data[KEY_BRANCH_NAME]?.decrypt().orEmpty()
        set(value) {
            data[KEY_BRANCH_NAME] = value.encrypt()
        }

    /**
     * Stored under the key "city_id". Both setResumeFlow (when branchCity is empty) and
     * sessionExpired keep its earlier value.
     */
    var city: String
        get() = data[KEY_CITY_]?.decrypt().orEmpty()
        set(value) {
            data[KEY_CITY_] = value.encrypt()
        }

    /**
     * Written by setResumeFlow from the response's accountType, not from a field of its own.
     */
    var bankingPreference: String
        get() = data[KEY_BANKING_PREFERENCES]?.decrypt().orEmpty()
        set(value) {
            data[KEY_BANKING_PREFERENCES] = value.encrypt()
        }

    var accountType: String
        get() = data[KEY_ACCOUNT_TYPE]?.decrypt().orEmpty()
        set(value) {
            data[KEY_ACCOUNT_TYPE] = value.encrypt()
        }

    var profession: String
        get() = data[KEY_PROFESSION]?.decrypt().orEmpty()
        set(value) {
            data[KEY_PROFESSION] = value.encrypt()
        }

    var purposeOfAccount: String
        get() = data[KEY_PURPOSE]?.decrypt().orEmpty()
        set(value) {
            data[KEY_PURPOSE] = value.encrypt()
        }

    var paymentService: String
        get() = data[KEY_PAYMENT_SERVICES]?.decrypt().orEmpty()
        set(value) {
            data[KEY_PAYMENT_SERVICES] = value.encrypt()
        }

    var reasonId: String
        get() = data[KEY_REASON_ID]?.decrypt().orEmpty()
        set(value) {
            data[KEY_REASON_ID] = value.encrypt()
        }

    var availRaastService: String
        get() = data[KEY_AVAIL_RAAST_SERVICE]?.decrypt().orEmpty()
        set(value) {
            data[KEY_AVAIL_RAAST_SERVICE] = value.encrypt()
        }

    var monthlyIncome: String
        get() = data[KEY_MONTHLY_INCOME]?.decrypt().orEmpty()
        set(value) {
            data[KEY_MONTHLY_INCOME] = value.encrypt()
        }

    /**
     * Same encrypted read and write pattern as the properties above; the setter parameter is just
     * named v.
     */
    var ekyc: String
        get() = data[KEY_EKYC]?.decrypt().orEmpty()
        set(v) {
            data[KEY_EKYC] = v.encrypt()
        }

    var createdBy: String
        get() = data[KEY_CREATED_BY]?.decrypt().orEmpty()
        set(value) {
            data[KEY_CREATED_BY] = value.encrypt()
        }

    var createdDate: String
        get() = data[KEY_CREATED_DATE]?.decrypt().orEmpty()
        set(value) {
            data[KEY_CREATED_DATE] = value.encrypt()
        }

    var updatedDate: String
        get() = data[KEY_UPDATED_DATE]?.decrypt().orEmpty()
        set(value) {
            data[KEY_UPDATED_DATE] = value.encrypt()
        }

    /**
     * Plain field outside the map; clearSession sets it back to null.
     */
    var saAccountPrefLOVModel: SAAccountPrefLOVModel? = null

    /**
     * setResumeFlow fills this from the response's smartAccountData id as text.
     */
    var ID: String
        get() = data[KEY_ID]?.decrypt().orEmpty()
        set(value) {
            data[KEY_ID] = value.encrypt()
        }

    var signupSessionId: String
        get() = data[KEY_SIGNUP_SESSION_ID]?.decrypt().orEmpty()
        set(value) {
            data[KEY_SIGNUP_SESSION_ID] = value.encrypt()
        }

    var relationshipId: String
        get() = data[KEY_RELATIONSHIP_ID]?.decrypt().orEmpty()
        set(value) {
            data[KEY_RELATIONSHIP_ID] = value.encrypt()
        }

    var userId: String
        get() = data[KEY_USER_ID]?.decrypt().orEmpty()
        set(value) {
            data[KEY_USER_ID] = value.encrypt()
        }

    /**
     * placeOfBirth, accountNo, customerImageDocId and userName are not filled by setResumeFlow;
     * they change only through their setters or get cleared with the map.
     */
    var placeOfBirth: String
        get() = data[KEY_PLACE_OF_BIRTH]?.decrypt().orEmpty()
        set(value) {
            data[KEY_PLACE_OF_BIRTH] = value.encrypt()
        }

    var accountNo: String
        get() = data[KEY_ACCOUNT_NO]?.decrypt().orEmpty()
        set(value) {
            data[KEY_ACCOUNT_NO] = value.encrypt()
        }

    var customerImageDocId: String
        get() = data[KEY_CUSTOMER_IMAGE_DOC_ID]?.decrypt().orEmpty()
        set(value) {
            data[KEY_CUSTOMER_IMAGE_DOC_ID] = value.encrypt()
        }

    var userName: String
        get() = data[KEY_USER_NAME]?.decrypt().orEmpty()
        set(value) {
            data[KEY_USER_NAME] = value.encrypt()
        }
}
