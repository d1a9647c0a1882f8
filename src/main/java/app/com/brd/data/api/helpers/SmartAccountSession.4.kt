/*
 * Holds the state of one smart-account signup session in a single shared object. setResumeFlow
 * copies a verified OTP response into the session: it pushes the token and session id into
 * APIHelper and writes every profile field through its property setter, and storing the response
 * itself is what marks the session as resumable. Most profile properties keep their value
 * encrypted in the private data map and decrypt it on each read, while ID, signupSessionId and
 * relationshipId go through key strings decoded at run time. clearSession wipes the map and the
 * image and verification fields, and sessionExpired does the same but carries the location over.
 */
package app.com.brd.data.api.helpers

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.data.models.smartaccount.VerifySmsOtp
import com.veldarex.network.utils.decrypt
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.data.api.helper.APIHelper

/**
 * All callers share these fields, so values written by one flow stay visible until they are
 * overwritten or cleared.
 */
object SmartAccountSession {

    /** Fills the session from a verified OTP response; afterwards [isResumeFlow] is true. */
    fun setResumeFlow(otp: VerifySmsOtp) {
        // A null token or session id becomes an empty string before encryption, so APIHelper
        // always receives an encrypted value; clearSession does not reset these two.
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
        // Numeric and boolean response fields are stored as text: a stepTypeId of 3 becomes "3",
        // and a missing one becomes an empty string.
        stepTypeId = otp.smartAccountData?.stepTypeId?.toString().orEmpty()
        isNearbyBranch = otp.smartAccountData?.isNearbyBranch?.toString().orEmpty()
        branchName = otp.smartAccountData?.branchName.orEmpty()
        accountType = otp.smartAccountData?.accountType.orEmpty()

        createdBy = otp.smartAccountData?.createdBy.orEmpty()
        createdDate = otp.smartAccountData?.createdDate.orEmpty()
        updatedDate = otp.smartAccountData?.updatedDate.orEmpty()


        // A missing threshold falls back to 0f, the same value clearSession restores.
        matchThreshold = otp.smartAccountData?.matchThreshold ?: 0f
        cnicImageBase64 = otp.smartAccountData?.imgBase64.orEmpty()

        val branchCity = otp.smartAccountData?.branchCity.orEmpty()
        // An empty branch city keeps whatever city is already stored, such as one carried over by
        // sessionExpired, while a non-empty value like "X" replaces it.
        city = branchCity.ifEmpty { city }
        // Reads the same accountType response field as the accountType line above, so both
        // properties hold the same value after this call.
        bankingPreference = otp.smartAccountData?.accountType.orEmpty()
        profession = otp.smartAccountData?.profession.orEmpty()
        purposeOfAccount = otp.smartAccountData?.purposeOfAccount.orEmpty()
        paymentService = otp.smartAccountData?.paymentService.orEmpty()
        reasonId = otp.smartAccountData?.reasonId.orEmpty()
        availRaastService = otp.smartAccountData?.availRaastService.orEmpty()
        monthlyIncome = otp.smartAccountData?.monthlyIncome.orEmpty()
        ekyc = otp.smartAccountData?.ekyc.orEmpty()

        // Assigned last, so isResumeFlow turns true only once every field above has been written;
        // an exception thrown earlier leaves it false.
        verifySmsOtp = otp
    }

    /** Cleared data but location kept. */
    fun sessionExpired() {
        // Location lives in the data map, so it is read out before clearSession wipes the map and
        // written back afterward; the values are decrypted here and encrypted again by the
        // setters.
        val lat = latitude
        val lon = longitude
        val city = this.city
        clearSession()
        latitude = lat
        longitude = lon
        // The local city shadows the property, so the property has to be named through this when
        // it is restored.
        this.city = city
    }

    fun clearSession() {
        // Removes every map-backed property at once, including latitude, longitude and city.
        data.clear()
        // The nullable image fields go back to empty strings rather than null, which matches their
        // initial values.
        cnicBack = ""
        cnicFront = ""
        matchThreshold = 0f
        cnicImageBase64 = ""
        isImageVerified = false
        customerImageBase64 = ""
        // Clearing the stored response makes isResumeFlow return false.
        verifySmsOtp = null
        saAccountPrefLOVModel = null
    }

    /**
     * Unlike the map-backed properties, these image and match fields hold plain values and are not
     * encrypted here.
     */
    var cnicImageBase64: String? = ""

    var isImageVerified: Boolean = false

    var matchThreshold: Float = 0f

    var customerImageBase64: String? = ""

    var cnicFront: String? = ""

    var cnicBack: String? = ""

    var verifySmsOtp: VerifySmsOtp? = null
    // --- VERIFY OTP RESPONSE FIELDS ---

    fun isResumeFlow(): Boolean {
        // Depends only on the stored response, not on whether any profile field is filled.
        return verifySmsOtp != null
    }



    // Storage keys and the fallback value are produced by the string decoders at run time.
    var ID: String
        get() {
            // Each decode call fills a one-element array whose first slot is then cast to String;
            // any other type in that slot would throw ClassCastException.
            val key = arrayOfNulls<Any>(1)
            decodeNumeric(
                -100 - (ViewConfiguration.getScrollBarSize() shr 8),
                ExpandableListView.getPackedPositionGroup(0L) - 1102577096,
                (ViewConfiguration.getFadingEdgeLength() shr 16).toShort(),
                Color.blue(0).toByte(),
                1197813343 + KeyEvent.keyCodeFromString(""),
                key
            )
            // Only the getter decodes this second string, and it passes it as the second argument
            // to getDecrypted; the setter decodes a key alone.
            val fallback = arrayOfNulls<Any>(1)
            decodeNumeric(
                -105 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                Process.getElapsedCpuTime().compareTo(0L) - 1102576941,
                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toShort(),
                (48 - AndroidCharacter.getMirror('0').code).toByte(),
                TextUtils.getTrimmedLength("") + 1197813316,
                fallback
            )
            // intern returns the canonical String instance, so equal decoded keys reach
            // getDecrypted as the same object.
            return getDecrypted((key[0] as String).intern(), (fallback[0] as String).intern())
        }
        set(value) {
            val key = arrayOfNulls<Any>(1)
            // Both degree values are reduced to their sign, -1, 0 or 1, before being passed to the
            // decoder.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val degrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            decodeNumeric(
                -101 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                View.combineMeasuredStates(0, 0) - 1102577096,
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toShort(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte(),
                1197813343 + (if (degrees1 > 0.0) 1 else if (degrees1 == 0.0) 0 else -1),
                key
            )
            setEncrypted((key[0] as String).intern(), value)
        }

    var signupSessionId: String
        get() {
            val key = arrayOfNulls<Any>(1)
            // The getter and setter pass identical arrays so that both reach the same stored
            // entry; changing one without the other would split reads from writes.
            decodeBits(
                true,
                byteArrayOf(0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0),
                intArrayOf(24, 21, 0, 10),
                key
            )
            // No second string is decoded here, so getDecrypted receives the key alone.
            return getDecrypted((key[0] as String).intern())
        }
        set(value) {
            val key = arrayOfNulls<Any>(1)
            decodeBits(
                true,
                byteArrayOf(0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0),
                intArrayOf(24, 21, 0, 10),
                key
            )
            setEncrypted((key[0] as String).intern(), value)
        }

    var relationshipId: String
        get() {
            val key = arrayOfNulls<Any>(1)
            // The same pairing rule as signupSessionId applies: these arrays must stay identical
            // to the ones in the setter.
            decodeBits(
                false,
                byteArrayOf(1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1),
                intArrayOf(45, 19, 0, 0),
                key
            )
            return getDecrypted((key[0] as String).intern())
        }
        set(value) {
            val key = arrayOfNulls<Any>(1)
            decodeBits(
                false,
                byteArrayOf(1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1),
                intArrayOf(45, 19, 0, 0),
                key
            )
            setEncrypted((key[0] as String).intern(), value)
        }

    /**
     * Each read decrypts the stored text again, and a key that was never set, or was removed by
     * clearSession, yields an empty string instead of null.
     */
    var mobileNumber: String
        get() = data[MOBILE_Number]?.decrypt().orEmpty()
        set(value) {
            // Setting an empty string still stores an encrypted entry, so the key stays present in
            // the map.
            data[MOBILE_Number] = value.encrypt()
        }

    var email: String
        get() = data[EMAIL]?.decrypt().orEmpty()
        set(value) {
            data[EMAIL] = value.encrypt()
        }

    var referralCode: String
        get() = data[REFERRAL_CODE]?.decrypt().orEmpty()
        set(value) {
            data[REFERRAL_CODE] = value.encrypt()
        }
    var cnic: String
        get() = data[CNIC]?.decrypt().orEmpty()
        set(value) {
            data[CNIC] = value.encrypt()
        }

    var customerName: String
        get() = data[CUSTOMER_NAME]?.decrypt().orEmpty()
        set(value) {
            data[CUSTOMER_NAME] = value.encrypt()
        }

    var fatherName: String
        get() = data[FATHER_NAME]?.decrypt().orEmpty()
        set(value) {
            data[FATHER_NAME] = value.encrypt()
        }

    var motherName: String
        get() = data[MOTHER_NAME]?.decrypt().orEmpty()
        set(value) {
            data[MOTHER_NAME] = value.encrypt()
        }

    var cnicIssueDate: String
        get() = data[CNIC_ISSUE_DATE]?.decrypt().orEmpty()
        set(value) {
            data[CNIC_ISSUE_DATE] = value.encrypt()
        }

    var cnicExpiryDate: String
        get() = data[CNIC_EXPIRY_DATE]?.decrypt().orEmpty()
        set(value) {
            data[CNIC_EXPIRY_DATE] = value.encrypt()
        }

    var dateOfBirth: String
        get() = data[DATE_OF_BIRTH]?.decrypt().orEmpty()
        set(value) {
            data[DATE_OF_BIRTH] = value.encrypt()
        }

    var gender: String
        get() = data[GENDER]?.decrypt().orEmpty()
        set(value) {
            data[GENDER] = value.encrypt()
        }

    var stepTypeId: String
        get() = data[STEP_TYPE_ID]?.decrypt().orEmpty()
        set(value) {
            data[STEP_TYPE_ID] = value.encrypt()
        }

    /**
     * Latitude and longitude are two of the three values sessionExpired carries across a clear.
     */
    var latitude: String
        get() = data[LATITUDE]?.decrypt().orEmpty()
        set(value) {
            data[LATITUDE] = value.encrypt()
        }


    var longitude: String
        get() = data[LONGITUDE]?.decrypt().orEmpty()
        set(value) {
            data[LONGITUDE] = value.encrypt()
        }

    var isNearbyBranch: String
        get() = data[NEARBY_BRANCH]?.decrypt().orEmpty()
        set(value) {
            data[NEARBY_BRANCH] = value.encrypt()
        }

    var branchName: String
        get() = data[BRANCH_NAME]?.decrypt().orEmpty()
        set(value) {
            data[BRANCH_NAME] = value.encrypt()
        }

    /**
     * setResumeFlow writes this property only when the response carries a non-empty branch city.
     */
    var city: String
        get() = data[CITY]?.decrypt().orEmpty()
        set(value) {
            data[CITY] = value.encrypt()
        }

    var bankingPreference: String
        get() = data[BANKING_PREFERENCE]?.decrypt().orEmpty()
        set(value) {
            data[BANKING_PREFERENCE] = value.encrypt()
        }

    var accountType: String
        get() = data[ACCOUNT_TYPE]?.decrypt().orEmpty()
        set(value) {
            data[ACCOUNT_TYPE] = value.encrypt()
        }

    var profession: String
        get() = data[PROFESSION]?.decrypt().orEmpty()
        set(value) {
            data[PROFESSION] = value.encrypt()
        }

    var purposeOfAccount: String
        get() = data[PURPOSE_OF_ACCOUNT]?.decrypt().orEmpty()
        set(value) {
            data[PURPOSE_OF_ACCOUNT] = value.encrypt()
        }

    var paymentService: String
        get() = data[PAYMENT_SERVICE]?.decrypt().orEmpty()
        set(value) {
            data[PAYMENT_SERVICE] = value.encrypt()
        }

    var reasonId: String
        get() = data[REASON_ID]?.decrypt().orEmpty()
        set(value) {
            data[REASON_ID] = value.encrypt()
        }

    var availRaastService: String
        get() = data[AVAIL_RAAST_SERVICE]?.decrypt().orEmpty()
        set(value) {
            data[AVAIL_RAAST_SERVICE] = value.encrypt()
        }

    var monthlyIncome: String
        get() = data[MONTHLY_INCOME]?.decrypt().orEmpty()
        set(value) {
            data[MONTHLY_INCOME] = value.encrypt()
        }

    var ekyc: String
        get() = data[EKYC]?.decrypt().orEmpty()
        set(v) {
            data[EKYC] = v.encrypt()
        }

    var createdBy: String
        get() = data[CREATED_BY]?.decrypt().orEmpty()
        set(value) {
            data[CREATED_BY] = value.encrypt()
        }

    var createdDate: String
        get() = data[CREATED_DATE]?.decrypt().orEmpty()
        set(value) {
            data[CREATED_DATE] = value.encrypt()
        }

    var updatedDate: String
        get() = data[UPDATED_DATE]?.decrypt().orEmpty()
        set(value) {
            data[UPDATED_DATE] = value.encrypt()
        }

    /**
     * This field is not map-backed, so clearSession resets it to null explicitly.
     */
    var saAccountPrefLOVModel: SAAccountPrefLOVModel? = null

    /**
     * Holds only encrypted text, keyed by the constants the properties use; because it is private,
     * the property accessors are the only way in or out.
     */
    private val data = mutableMapOf<String, String>()
}
