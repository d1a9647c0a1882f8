package com.veldarex.shared.constant

object Constants {
    lateinit var PREFERENCE_NAME: String
    lateinit var EMPTY_STRING: String
    private val decodeKeys: ByteArray = byteArrayOf()
    private var artificialStackFrames = 240
    private val decodeKey = 0x0
    private var stateA = 0xd15
    private var stateB = 0x3
    private var debuggingState = 0x8
    private var coroutineBoundary: Int = 0xc
    private var creationCount = 0xbde5
    private var coroutineCreation = 0x3801L
    var loginTimeInSeconds: Int = 0x515
    private lateinit var artificialFrameBuffer: CharArray
    lateinit var KEY_DEFAULT_CARD: String
    lateinit var KEY_UPI_DEFAULT_CARD: String
    lateinit var GO_TO_SET_QR_PIN: String
    lateinit var AFTER_LOGIN: String
    lateinit var BEFORE_LOGIN: String
    lateinit var PROFILE_IMAGE_PATH: String
    lateinit var PROFILE_GRAD_NUMBER: String
    lateinit var SESSION_EXPIRED: String
    lateinit var VOICE_COMMAND_PREF: String
    lateinit var ANIMATION_SPEED: String
    lateinit var REDUCE_MOTION: String
    lateinit var SELECTED_LANGUAGE: String
    lateinit var NEVER_SHOW_RAAST_POPUP: String
    lateinit var RAAST_POPUP_SHOWN_TIME: String
    lateinit var DEPOSIT_CHEQUE_POPUP_SHOWN_TIME: String
    lateinit var LOCK_PAY_TO_ANY_BANK_SEL: String
    lateinit var ONE_TIME_PAYEE_USERID: String
    lateinit var EXTRA_INSIDE: String

    lateinit var PREV_THEME: String
    lateinit var THEME: String
    const val THEME_DAY: Int = 0
    const val THEME_NIGHT: Int = 1
    const val THEME_AUTO: Int = 2
    lateinit var FINGERPRINT_TOKEN: String
    lateinit var FINGERPRINT_ENABLED: String
    lateinit var LOGIN_COUNT: String
    lateinit var FIRST_LOG_IN: String
    lateinit var KEY_VIRTUAL_ASSISTANT_NEXT_DATE: String
    lateinit var KEY_VIRTUAL_ASSISTANT_SAVED_DATE: String

    lateinit var EXTRA_USERNAME: String
    lateinit var KEY_IS_MOCK: String
    lateinit var KEY_IS_LIVE: String

    lateinit var SHARED_PREFS_FILENAME: String
    lateinit var USER_CONSENT: String

    lateinit var KEY_QR_SIGNUP_STRING: String
    lateinit var LOGIN_USERNAME: String

    lateinit var INTRO_SCREEN_RAAST: String
    lateinit var FEATURE_VIDEO_SEEN: String
    lateinit var INTRO_SCREEN_REPATRIATE_FUND: String

    lateinit var INTRO_SCREEN_DEPOSIT_CHEQUE: String
    lateinit var INTRO_SCREEN_WATCH: String
    lateinit var FEATURE_SCREEN_SEEN: String
    lateinit var QR_SCAN_REQUEST: String

    lateinit var QR_SCAN_RESULT: String
    lateinit var AMOUNT_COMMENT_REQUEST: String
    lateinit var AMOUNT_COMMENT_RESULT: String
    lateinit var PIN_REQUEST: String
    lateinit var PIN_RESULT: String
    lateinit var PIN_OBJECT: String
    lateinit var LUCKY_DRAW_SHOWN_TIME: String
    lateinit var CIF_TUTORIAL_SHOWN_TIME: String

    lateinit var LAST_DATE: String
    lateinit var MY_ALERT_EMAIL_REQUEST: String
    lateinit var MY_ALERT_EMAIL_RESULT: String
    lateinit var BARCODE: String

    lateinit var DATE_REQUEST: String
    lateinit var START_DATE_RESULT: String
    lateinit var END_DATE_RESULT: String

    lateinit var SINGLE_DATE_REQUEST: String
    lateinit var SINGLE_DATE_RESULT: String

    lateinit var PAYEE_CHANGED: String
    lateinit var DAILY_LIMIT_DATA_HOLDER: String
    lateinit var NICK_NAME: String
    const val MORE_HELP: Int = 1001
    const val MORE_BMV: Int = 1000

    lateinit var CARD_DISCOUNT_NOTIFICATIONS_ENABLED: String
    lateinit var DEBIT_CARD_DISCOUNT_NOTIFICATIONS: String

    const val DEFAULT_MOBILE_NUMBER_LENGTH: Int = 11
    const val DEFAULT_MOBILE_NUMBER_LENGTH_INTERNATIONAL: Int = 15
    const val DEFAULT_NIC_NUMBER_LENGTH: Int = 13
    const val DEFAULT_IBAN_NUMBER_LENGTH: Int = 24
    const val COMPRESS_QUALITY: Int = 50

    const val AMOUNT_EIGHT_DIGIT_UNFORMATTED: Int = 10

    lateinit var BIOMETRIC_ENCRYPTION_KEY: String
    lateinit var CIPHERTEXT_WRAPPER: String
    const val MORE_DEALS_AND_DISCOUNTS: Int = 1002
    const val MORE_LENDING: Int = 1004
    const val MORE_LOCATE_US: Int = 1003
    const val DORMANCY_REMOVAL: Int = 1005

    lateinit var SHOW_DISCOUNT_BANNER: String
    lateinit var SHOW_AGRI_SCHEME_DIALOG: String

    lateinit var CREDIT_CARD_DISCOUNT_NOTIFICATIONS: String

    lateinit var URL_POSITION: String

    const val THREE_GB: Double = 3.0

    lateinit var IS_MIGRATED_FROM_FIREBASE: String

    lateinit var IS_DEFAULT_DASHBOARD_OLD: String

    lateinit var LOCAL_SEARCH: String
    lateinit var WIDGETS_DASHBOARD_BANNER_SHOWN_TIME: String
    lateinit var DEFAULT_DASHBOARD_BANNER_SHOWN_TIME: String
    lateinit var DEFAULT_DASHBOARD_SELECTION_DONE: String
    lateinit var DEFAULT_DASHBOARD_REMIND_COUNT: String
    lateinit var DASHBOARD_GLOW: String
    lateinit var TRANS_FROM_ACCOUNT_LIMIT: String
    lateinit var CHEQUE_FRONT: String
    lateinit var CHEQUE_BACK: String
    lateinit var CHEQUE_SESSION: String
    lateinit var TNC_ACCEPTED: String
    lateinit var REPATRIATE_FUND_MODEL: String
    lateinit var DASHBOARD_INTRO_SHOWN: String
    lateinit var CHECK_GO_GREEN: String
    lateinit var GO_GREEN: String

    lateinit var VOICE_COMMAND_HELP_URL: String
    lateinit var FORTANIXOR_SDK_URL_BETA_ENV: String
    lateinit var FORTANIXOR_SDK_URL_PRODUCTION_ENV: String
    const val FORTANIXOR_ATTEMPT_COUNT: Int = 25

    lateinit var PENDING: String
    lateinit var POSTED: String
    lateinit var REJECTED: String
    lateinit var CLEARED: String

    lateinit var IN_CLEARING: String

    lateinit var SA_PROGRESS_CURRENT_SCREEN_1: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_2: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_3: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_4: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_5: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_6: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_7: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_8: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_9: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_10: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_11: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_12: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_13: String

    lateinit var SA_BUSINESS_CODE: String

    internal lateinit var LANGUAGES: List<String>
    internal lateinit var NOTIFICATION_LANGUAGES: List<String>

    private lateinit var LANGUAGES_CODES: List<String>
    lateinit var TDR_CERTIFICATE_OF_DEPOSIT: String
    lateinit var TDR_MAHANA_AMDANI: String

    lateinit var UBL_CASH_LINE: String
    lateinit var UBL_CREDIT_CARD: String

    const val TYPE_LAST_STATEMENT_BALANCE: Int = 0
    const val TYPE_CURRENT_BALANCE: Int = 1
    const val TYPE_MINIMUM_BALANCE: Int = 2
    const val TYPE_OTHER_AMOUNT: Int = 3

    lateinit var BILL_BARCODE_RESULT: String

    lateinit var DUE_DATE: String
}
