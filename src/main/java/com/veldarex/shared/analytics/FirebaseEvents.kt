/*
 * Holds analytics event names as Pair<String, String> constants grouped in nested objects. In
 * every pair the first part repeats the name of the object that holds it, and most second parts
 * repeat the property's own name. The strings are literals, so renaming an object or property does
 * not change what is sent. Each pair is built once, when its object is first used, except
 * ETDR_SELECTED_TENURE, which is rebuilt on each read.
 */
package com.veldarex.shared.analytics

/**
 * The UI events sent through [Analytics.sendUIEvents]: each is the event's group and its name.
 */
object FirebaseEvents {

    /**
     * Four events share this group: initialisation, its two-thumb variant, success and failure.
     */
    object ZenvonixDK {
        val ZENVONIX_SDK_INITIALIZED = "ZenvonixDK" to "ZENVONIX_SDK_INITIALIZED"
        val ZENVONIX_SDK_INITIALIZED_FOR_TWO_THUMB = "ZenvonixDK" to "ZENVONIX_SDK_INITIALIZED_FOR_TWO_THUMB"
        val ZENVONIX_SDK_SUCCESS = "ZenvonixDK" to "ZENVONIX_SDK_SUCCESS"
        val ZENVONIX_SDK_FAILURE = "ZenvonixDK" to "ZENVONIX_SDK_FAILURE"
    }

    /**
     * The two BMV names differ only by single or multiple accounts; the caller picks one.
     */
    object SideMenu {
        val VERIFY_ACCOUNT = "SideMenu" to "VERIFY_ACCOUNT"
        val BMV_SINGLE_ACCOUNT = "SideMenu" to "BMV_SINGLE_ACCOUNT"
        val BMV_MULTIPLE_ACCOUNTS = "SideMenu" to "BMV_MULTIPLE_ACCOUNTS"
    }

    /**
     * This is the only name ending in an underscore, so it is a prefix rather than a whole event
     * name.
     */
    object PreLogin {
        // The caller appends the country's name to the second part.
        val BMV_COUNTRY = "PreLogin" to "BMV_COUNTRY_"
    }

    /**
     * The unsuffixed OK, next and proceed taps have twins ending in _EMAIL, and OK and next also
     * have twins ending in _ADDRESS. Spelling mixes BTN and BUTTON (TAP_NEXT_BTN_ON_ALERT against
     * TAP_NEXT_BUTTON_ON_ALERT_ADDRESS), so compare names whole.
     */
    object CifUpdate {
        val TAP_PROFILE_UNDER_SERVICES = "CifUpdate" to "TAP_PROFILE_UNDER_SERVICES"
        val TAP_PROFILE_DETAILS_UNDER_PROFILE = "CifUpdate" to "TAP_PROFILE_DETAILS_UNDER_PROFILE"
        val TAP_EDIT_BTN_UNDER_MOBILE = "CifUpdate" to "TAP_EDIT_BTN_UNDER_MOBILE"
        val TAP_OK_BTN = "CifUpdate" to "TAP_OK_BTN"
        val TAP_NEXT_BTN_ON_ALERT = "CifUpdate" to "TAP_NEXT_BTN_ON_ALERT"
        val TAP_PROCEED_BUTTON_ON_ALERT = "CifUpdate" to "TAP_PROCEED_BUTTON_ON_ALERT"
        val TAP_EDIT_BTN_UNDER_EMAIL = "CifUpdate" to "TAP_EDIT_BTN_UNDER_EMAIL"
        val TAP_OK_BTN_EMAIL = "CifUpdate" to "TAP_OK_BTN_EMAIL"
        val TAP_NEXT_BTN_ON_ALERT_EMAIL = "CifUpdate" to "TAP_NEXT_BTN_ON_ALERT_EMAIL"
        val TAP_PROCEED_BUTTON_ON_ALERT_EMAIL = "CifUpdate" to "TAP_PROCEED_BUTTON_ON_ALERT_EMAIL"
        val TAP_EDIT_BTN_UNDER_ADDRESS = "CifUpdate" to "TAP_EDIT_BTN_UNDER_ADDRESS"
        val TAP_OK_BTN_ADDRESS = "CifUpdate" to "TAP_OK_BTN_ADDRESS"
        val TAP_NEXT_BUTTON_ON_ALERT_ADDRESS = "CifUpdate" to "TAP_NEXT_BUTTON_ON_ALERT_ADDRESS"
        val TAP_TRY_AGAIN_LOCATION_ALERT = "CifUpdate" to "TAP_TRY_AGAIN_LOCATION_ALERT"
        val MAILING_ADDRESS_SUCCESS = "CifUpdate" to "MAILING_ADDRESS_SUCCESS"
        val TAP_UPDATE_UNDER_CNIC = "CifUpdate" to "TAP_UPDATE_UNDER_CNIC"
        val TAP_UPDATE_BTN_2 = "CifUpdate" to "TAP_UPDATE_BTN_2"
        val TAP_TRY_AGAIN_OCR_FAILED = "CifUpdate" to "TAP_TRY_AGAIN_OCR_FAILED"
        val TAP_CONTINUE_OCR_SUCCESS = "CifUpdate" to "TAP_CONTINUE_OCR_SUCCESS"
        val TAP_SELECT_ON_DATE_SELECTOR = "CifUpdate" to "TAP_SELECT_ON_DATE_SELECTOR"
        val TAP_TRY_AGAIN_FACE_NOT_RECOGNIZED = "CifUpdate" to "TAP_TRY_AGAIN_FACE_NOT_RECOGNIZED"
        val TAP_BMV_GET_STARTED_BTN = "CifUpdate" to "TAP_BMV_GET_STARTED_BTN"
        val TAP_TRY_AGAIN_VERIFICATION_UNSUCCESSFUL = "CifUpdate" to "TAP_TRY_AGAIN_VERIFICATION_UNSUCCESSFUL"
        val TAP_TRY_AGAIN_VERIFICATION_UNSUCCESSFUL_3RD = "CifUpdate" to "TAP_TRY_AGAIN_VERIFICATION_UNSUCCESSFUL_3RD"
        val TAP_DONE_ON_CONGRATULATIONS = "CifUpdate" to "TAP_DONE_ON_CONGRATULATIONS"
    }

    object Account {
        // The tenure that the user picked: set before ETDR_SELECTED_TENURE is sent, which carries it.
        var TENURE = ""
        /**
         * Plain vals, fixed at first use of this object, unlike the tenure getter below.
         */
        val ETDR_SELECTED_CERTIFICATE_DEPOSIT = "Account" to "ETDR_SELECTED_CERTIFICATE_DEPOSIT"
        val ETDR_SELECTED_MAHANA_AMDANI = "Account" to "ETDR_SELECTED_MAHANA_AMDANI"
        /**
         * A getter re-reads TENURE on each access: with TENURE = "12" it yields ("Account",
         * "ETDR_SELECTED_TENURE_12"), while a pair read before TENURE changes keeps its old
         * suffix.
         */
        val ETDR_SELECTED_TENURE get() = "Account" to "ETDR_SELECTED_TENURE_$TENURE"
        val ETDR_SELECTED_ACCOUNT = "Account" to "ETDR_SELECTED_ACCOUNT"
        val ETDR_ENTERED_AMOUNT = "Account" to "ETDR_ENTERED_AMOUNT"
        val ETDR_SELECTED_YES_ROLLOVER = "Account" to "ETDR_SELECTED_YES_ROLLOVER"
        val ETDR_SELECTED_NO_ROLLOVER = "Account" to "ETDR_SELECTED_NO_ROLLOVER"
        val ETDR_CLICKED_BOOK_NOW = "Account" to "ETDR_CLICKED_BOOK_NOW"
    }

    object ChequeManagement {
        val CHEQUE_HISTORY = "ChequeManagement" to "CHEQUE_HISTORY"
        val CHEQUE_STATUS = "ChequeManagement" to "CHEQUE_STATUS"
        val ACTIVATION = "ChequeManagement" to "ACTIVATION"
        val REQUEST = "ChequeManagement" to "REQUEST"
        val DEPOSIT_UBL_CHEQUE = "ChequeManagement" to "DEPOSIT_UBL_CHEQUE"
        val CHEQUE_SUBMIT = "ChequeManagement" to "CHEQUE_SUBMIT"
    }

    object WithHoldingTax {
        val WHT_SINGLE_DOWNLOAD = "WithHoldingTax" to "WHT_SINGLE_DOWNLOAD"
        val WHT_ALL_DOWNLOAD = "WithHoldingTax" to "WHT_ALL_DOWNLOAD"
    }

    /**
     * The old and new dashboard are told apart by event name, not by a parameter.
     */
    object Dashboard {
        val OLD_DASHBOARD_USER = "Dashboard" to "OLD_DASHBOARD_USER"
        val NEW_DASHBOARD_USER = "Dashboard" to "NEW_DASHBOARD_USER"
    }

    object VoiceCommand {
        val VOICE_COMMAND_SDK_AUDIO_CONSUMED = "VoiceCommand" to "VOICE_COMMAND_SDK_AUDIO_CONSUMED"
    }

    /**
     * The two motion speeds are separate events, not one event carrying a value.
     */
    object Settings {
        val DARK_MODE = "Settings" to "DARK_MODE"
        val FAST_MOTION = "Settings" to "FAST_MOTION"
        val VERY_FAST_MOTION = "Settings" to "VERY_FAST_MOTION"
    }

    object Watch {
        val WATCH_PAIRED = "Watch" to "WATCH_PAIRED"
    }

    /**
     * The amount, detail and receipt steps each have their own event.
     */
    object DigitalInvoice {
        val INVOICE_AMOUNT_PROCEED_CLICKED = "DigitalInvoice" to "INVOICE_AMOUNT_PROCEED_CLICKED"
        val INVOICE_DETAIL_CONTINUE_CLICKED = "DigitalInvoice" to "INVOICE_DETAIL_CONTINUE_CLICKED"
        val INVOICE_RECEIPT_SHARE_CLICKED = "DigitalInvoice" to "INVOICE_RECEIPT_SHARE_CLICKED"
    }

    object Remittances {
        val REMITTANCES_SEND = "Remittances" to "REMITTANCES_SEND"
        val REMITTANCES_RECEIVE = "Remittances" to "REMITTANCES_RECEIVE"
    }

    object Payments {
        val ONE_TIME_PAYMENT = "Payments" to "ONE_TIME_PAYMENT"
    }

    /**
     * These names are camelCase, unlike every other group, so a filter expecting upper-case names
     * misses them.
     */
    object SmartAccount {
        val numberExtractorInitialized = "SmartAccount" to "numberExtractorInitialized"
        val numberExtractorResponse = "SmartAccount" to "numberExtractorResponse"
        val numberExtractorSuccess = "SmartAccount" to "numberExtractorSuccess"
    }
}
