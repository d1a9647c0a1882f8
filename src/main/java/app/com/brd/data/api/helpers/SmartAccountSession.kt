package app.com.brd.data.api.helpers

import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.data.models.smartaccount.VerifySmsOtp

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
    private lateinit var saAccountPrefLOVModel: SAAccountPrefLOVModel
    private var tempCounterA = 0
    const val dummyEmail = ""
    private lateinit var verifySmsOtp: VerifySmsOtp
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

    private val data: MutableMap<String, String> = mutableMapOf()

    private var debugCounter = 90
    private val encodedBytes: ByteArray = byteArrayOf()
    private lateinit var cnicFront: String
    private lateinit var cnicBack: String
    private lateinit var cnicImageBase64: String

    private var boundaryIndex = 100
    private var frameIndex = 0
    private var creationMarker = 0
    private lateinit var boundaryBytes: ByteArray
    private lateinit var frameShortBuffer: ShortArray
    private lateinit var packageNameChars: CharArray

    private var skipBitmapProcessing = false
    private var matchThreshold = 0f
    private var isImageVerified = false
    private lateinit var customerImageBase64 : String
    private var frameAccessFlag = 0
    private var tempCounterB = 0
    const val useMockThreshold = false
    const val mockThreshold = 0.8f
    const val useMockSimilarity = false
    const val mockSimilarity = 0.8f
    const val skipNumberExtractor = false
    const val skipBMV = false

}
