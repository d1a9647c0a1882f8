/*
 * Builds OkHttp form bodies for the smart-account sign-up, OTP, biometric, lookup and step-save
 * requests, and posts each one through a service chosen for the test or live server. Every request
 * method takes the same path. form() starts a builder from FormBody.withArgs with strSessionId,
 * strIP and strDeviceID, then appends the method's own values, each passed through encrypt(), in
 * the order the pairs are written. The built body then goes to NetworkHelper.safeApiCall, together
 * with a lambda that calls the matching service method and the model class that types the Result.
 * The only shared state is the service field, which reInit replaces. saveSmartAccount and every
 * saveSmartAccountStep method reach the same service.saveSmartAccount method and differ only in
 * the fields they send.
 */
package app.com.brd.data.repo.smartaccount

import app.com.brd.data.api.services.BaseSmartAccountApiService
import app.com.brd.data.api.services.DevSmartAccountApiService
import app.com.brd.data.api.services.LiveSmartAccountApiService
import app.com.brd.data.models.smartaccount.GenerateEmailOtp
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.data.models.smartaccount.SACreateSmartAccountModel
import app.com.brd.data.models.smartaccount.SAGenerateSmsOtp
import app.com.brd.data.models.smartaccount.SAGetCityByLocation
import app.com.brd.data.models.smartaccount.SAListOfBranchesModel
import app.com.brd.data.models.smartaccount.SAListOfCitiesModel
import app.com.brd.data.models.smartaccount.SASaveBiometricModel
import app.com.brd.data.models.smartaccount.SaSaveUblAccount
import app.com.brd.data.models.smartaccount.VerifyEmailOtp
import app.com.brd.data.models.smartaccount.VerifySmsOtp
import com.veldarex.bmvbase.data.models.BMVAccount
import com.veldarex.bmvbase.data.models.GetToken
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.strDeviceID
import com.veldarex.shared.data.api.helper.strIP
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import okhttp3.FormBody

/**
 * The smart-account sign-up calls. Each value goes into the form under its parameter's name,
 * encrypted; the service's own field names are not given anywhere in the tree.
 */
class SmartAccountRepoImpl : BaseRepo(), SmartAccountRepo {

    /**
     * Chosen once at construction: NetworkBuilder.isTestServer() picks the Dev or Live service
     * interface, and NetworkBuilder.initializeService builds the instance that every request
     * method below reads at the moment it runs.
     */
    private var service: BaseSmartAccountApiService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevSmartAccountApiService::class.java else LiveSmartAccountApiService::class.java
    )

    /**
     * Repeats the construction-time choice against the current isTestServer() result. Until this
     * runs, requests keep going through whichever service was built before, because each method
     * reads the field only when it is called.
     */
    override fun reInit() {
        service = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevSmartAccountApiService::class.java else LiveSmartAccountApiService::class.java
        )
    }

    /**
     * Shortcut for requests with no extra pairs: it passes an empty given list, so the body holds
     * what withArgs builds followed by the named fields. With no fields at all, as in
     * mobileDeviceBinding, getSmartAccountLOV and listOfCities, only the withArgs part is sent.
     */
    private fun form(vararg fields: Pair<String, String?>): FormBody = form(emptyList(), *fields)

    /**
     * The given pairs go to withArgs as they are and never pass through this function's encrypt().
     * Of the request methods, only saveSmartAccount passes a non-empty list, for its id, stepId
     * and navigate pairs, whose form names come from the caller rather than from here.
     */
    private fun form(given: List<Pair<String, String>>, vararg fields: Pair<String, String?>): FormBody {
        val builder = FormBody.withArgs(strSessionId, strIP, strDeviceID, *given.toTypedArray())
        // Fields are added in the order written. A name written twice would be sent twice, because
        // FormBody.Builder keeps every pair it is given.
        for ((name, value) in fields) {
            // A null value is not dropped: it becomes "" before encrypt(), so the field is always
            // present. For example, saveSmartAccountStep9(t, s, null) still sends a joint field,
            // holding whatever encrypt() returns for an empty string.
            builder.add(name, (value ?: "").encrypt())
        }
        // Built once per request; this one FormBody instance becomes both the first argument of
        // safeApiCall and the body the lambda sends.
        return builder.build()
    }

    /**
     * Sends primaryId, mobileNumber and tncVersion, in that order, to the service's
     * digitalSignupCreateUserOverload method, and types the result as GenericModel.
     */
    override suspend fun digitalSignupCreateUser(primaryId: String, mobileNumber: String, tncVersion: String):
            Result<GenericModel> {
        val body = form("primaryId" to primaryId, "mobileNumber" to mobileNumber, "tncVersion" to tncVersion)
        // The lambda only captures the call, so the service method runs if and when safeApiCall
        // invokes it; the same body is also handed to safeApiCall directly.
        return NetworkHelper.safeApiCall(body, { service.digitalSignupCreateUserOverload(body) }, GenericModel::class.java)
    }

    /**
     * authorizationHeader travels as an encrypted form field of that name, not as an HTTP header,
     * and the reply is typed as GetToken.
     */
    override suspend fun generateToken(authorizationHeader: String): Result<GetToken> {
        val body = form("authorizationHeader" to authorizationHeader)
        return NetworkHelper.safeApiCall(body, { service.generateToken(body) }, GetToken::class.java)
    }

    /**
     * Sends the email as the only field of its own; verifyEmailOTP below likewise sends only the
     * otp.
     */
    override suspend fun generateEmailOTP(email: String): Result<GenerateEmailOtp> {
        val body = form("email" to email)
        return NetworkHelper.safeApiCall(body, { service.generateEmailOTP(body) }, GenerateEmailOtp::class.java)
    }

    override suspend fun verifyEmailOTP(otp: String): Result<VerifyEmailOtp> {
        val body = form("otp" to otp)
        return NetworkHelper.safeApiCall(body, { service.verifyEmailOTP(body) }, VerifyEmailOtp::class.java)
    }

    /**
     * Despite the method name, the request goes to service.generateSmsOTP and is typed as
     * SAGenerateSmsOtp.
     */
    override suspend fun generateNumberOTP(mobileNumber: String): Result<SAGenerateSmsOtp> {
        val body = form("mobileNumber" to mobileNumber)
        return NetworkHelper.safeApiCall(body, { service.generateSmsOTP(body) }, SAGenerateSmsOtp::class.java)
    }

    override suspend fun verifySmsOTP(otp: String): Result<VerifySmsOtp> {
        val body = form("otp" to otp)
        return NetworkHelper.safeApiCall(body, { service.verifySmsOTP(body) }, VerifySmsOtp::class.java)
    }

    /**
     * Posts to service.verifyMobileNo but types the reply with the same VerifySmsOtp model that
     * verifySmsOTP uses, so a change to that model affects both calls.
     */
    override suspend fun verifyMobileNo(mobileNumber: String): Result<VerifySmsOtp> {
        val body = form("mobileNumber" to mobileNumber)
        return NetworkHelper.safeApiCall(body, { service.verifyMobileNo(body) }, VerifySmsOtp::class.java)
    }

    /**
     * Sends only mobileNumber, and the reply is typed as SACreateSmartAccountModel.
     */
    override suspend fun createUblSmartAccount(mobileNumber: String): Result<SACreateSmartAccountModel> {
        val body = form("mobileNumber" to mobileNumber)
        return NetworkHelper.safeApiCall(body, { service.createUblSmartAccount(body) }, SACreateSmartAccountModel::class.java)
    }

    /**
     * The three Pair arguments carry their own form names and go in through withArgs without this
     * class's encrypt() step. Every other argument, nullable or not, is sent encrypted under its
     * parameter's name, with null sent as an encrypted empty string. The reply uses
     * SaSaveUblAccount, the same model as the step methods.
     */
    override suspend fun saveSmartAccount(id: Pair<String, String>, stepId: Pair<String, String>, navigate:
            Pair<String, String>, fName: String, mobileNo: String, primaryIdNo: String, birthCountry: String,
            primaryIdTypeId: String?, primaryIdExpiry: String?, createdBy: String?, primaryIdIssueDate: String?,
            primaryIdCountry: String?, titleId: String?, residencyCountry: String?, motherName: String?,
            nationality: String?, gender: String?, localBirthCountry: String?, localMotherName: String?,
            placeOfBirth: String?, lName: String?, dateOfBirth: String?, criminalOffenseId: String?,
            criminalOffenseCountry: String?, governmentOfficerId: String, employeeOfOtherId: String?,
            employeeOfEmployeeId: String?, political: String?, satisfied: String?, residencyDoesNotExist: String?,
            email: String, emiratesHomeCountry: String?, cityLocal: String?, mobileNoG: String?, workPost: String?,
            officeNumber: String?, emiratesOfficeCountry: String?, cityOffice: String?, emiratesOfficePO: String?,
            emiratesIddExpiryDate: String?, emiratesOfficeDesignation: String?, id1: String, additionalIDNo: String,
            additionalIDType: String, additionalIDTypeExpiryDate: String?, countryOfIssueAdditionalIdentification1:
            String?, employmentYears: String?, employmentMonths: String?, emiratesOfficeAddress: String?,
            additionalIDCountry1: String?, lastCountry1: String?, stateOrProvince1: String?, montlyIncome: String?,
            adCity1: String?, additionalIDCity1: String?, notApplicableForEmploymentRadioButton: String?,
            emiratesOfficeNumber: String?, adLocalCity1: String?, localCity1: String?, temporaryRadioButton:
            String?, regionOrStreet1: String?, stepTypeId: String): Result<SaSaveUblAccount> {
        // Each form name is a literal string that matches a parameter's name, so renaming a
        // parameter does not change what is sent. A new field needs its own pair added here, and a
        // misspelled literal is sent as written.
        val body = form(listOf(id, stepId, navigate), "fName" to fName, "mobileNo" to mobileNo, "primaryIdNo" to
                primaryIdNo, "birthCountry" to birthCountry, "primaryIdTypeId" to primaryIdTypeId, "primaryIdExpiry" to
                primaryIdExpiry, "createdBy" to createdBy, "primaryIdIssueDate" to primaryIdIssueDate,
                "primaryIdCountry" to primaryIdCountry, "titleId" to titleId, "residencyCountry" to residencyCountry,
                "motherName" to motherName, "nationality" to nationality, "gender" to gender, "localBirthCountry" to
                localBirthCountry, "localMotherName" to localMotherName, "placeOfBirth" to placeOfBirth, "lName" to
                lName, "dateOfBirth" to dateOfBirth, "criminalOffenseId" to criminalOffenseId, "criminalOffenseCountry"
                to criminalOffenseCountry, "governmentOfficerId" to governmentOfficerId, "employeeOfOtherId" to
                employeeOfOtherId, "employeeOfEmployeeId" to employeeOfEmployeeId, "political" to political, "satisfied"
                to satisfied, "residencyDoesNotExist" to residencyDoesNotExist, "email" to email, "emiratesHomeCountry"
                to emiratesHomeCountry, "cityLocal" to cityLocal, "mobileNoG" to mobileNoG, "workPost" to workPost,
                "officeNumber" to officeNumber, "emiratesOfficeCountry" to emiratesOfficeCountry, "cityOffice" to
                cityOffice, "emiratesOfficePO" to emiratesOfficePO, "emiratesIddExpiryDate" to emiratesIddExpiryDate,
                "emiratesOfficeDesignation" to emiratesOfficeDesignation, "id1" to id1, "additionalIDNo" to
                additionalIDNo, "additionalIDType" to additionalIDType, "additionalIDTypeExpiryDate" to
                additionalIDTypeExpiryDate, "countryOfIssueAdditionalIdentification1" to
                countryOfIssueAdditionalIdentification1, "employmentYears" to employmentYears, "employmentMonths" to
                employmentMonths, "emiratesOfficeAddress" to emiratesOfficeAddress, "additionalIDCountry1" to
                additionalIDCountry1, "lastCountry1" to lastCountry1, "stateOrProvince1" to stateOrProvince1,
                "montlyIncome" to montlyIncome, "adCity1" to adCity1, "additionalIDCity1" to additionalIDCity1,
                "notApplicableForEmploymentRadioButton" to notApplicableForEmploymentRadioButton, "emiratesOfficeNumber"
                to emiratesOfficeNumber, "adLocalCity1" to adLocalCity1, "localCity1" to localCity1,
                "temporaryRadioButton" to temporaryRadioButton, "regionOrStreet1" to regionOrStreet1, "stepTypeId" to
                stepTypeId)
        // Same service method as every saveSmartAccountStep call below; only the set of fields
        // tells the requests apart.
        return NetworkHelper.safeApiCall(body, { service.saveSmartAccount(body) }, SaSaveUblAccount::class.java)
    }

    /**
     * Only coachName is nullable here. Every field, mSignature and tokenId included, is encrypted
     * the same way and posted to service.saveBiometricSmartAccount.
     */
    override suspend fun saveBiometricSmartAccount(mobileNo: String, id: String, dob: String, mSignature: String,
            transactionId: String, operatorName: String, coachId: String, tokenId: String, coachName: String?,
            fingerType: String, kioskId: String, linkType: String): Result<SASaveBiometricModel> {
        val body = form("mobileNo" to mobileNo, "id" to id, "dob" to dob, "mSignature" to mSignature, "transactionId" to
                transactionId, "operatorName" to operatorName, "coachId" to coachId, "tokenId" to tokenId, "coachName"
                to coachName, "fingerType" to fingerType, "kioskId" to kioskId, "linkType" to linkType)
        return NetworkHelper.safeApiCall(body, { service.saveBiometricSmartAccount(body) }, SASaveBiometricModel::class.java)
    }

    /**
     * Sends no fields of its own: the body holds only what withArgs builds from the session, IP
     * and device values, posted to userMobileDeviceBinding.
     */
    override suspend fun mobileDeviceBinding(): Result<GenericModel> {
        val body = form()
        return NetworkHelper.safeApiCall(body, { service.userMobileDeviceBinding(body) }, GenericModel::class.java)
    }

    /**
     * All twenty arguments are sent under their own names, nullable ones as encrypted empty
     * strings when null, and accessToken travels as a form field like the rest.
     */
    override suspend fun verifyBiometric(seedNo: String?, docNo: String, cifNo: String, mobileNumber: String,
            debitCardNo: String?, bmvDevice: String?, bmvDeviceModel: String?, biometricOs: String,
            biometricDeviceUdid: String?, biometricAppType: String, biometricAppName: String, schemeId: String,
            coachCode: String, chainId: String, accessToken: String?, imeiNo: String?, biometricIpAddress: String?,
            biometricAppVersion: String?, spkiCode: String, requestId: String?): Result<GenericModel?> {
        val body = form("seedNo" to seedNo, "docNo" to docNo, "cifNo" to cifNo, "mobileNumber" to mobileNumber,
                "debitCardNo" to debitCardNo, "bmvDevice" to bmvDevice, "bmvDeviceModel" to bmvDeviceModel,
                "biometricOs" to biometricOs, "biometricDeviceUdid" to biometricDeviceUdid, "biometricAppType" to
                biometricAppType, "biometricAppName" to biometricAppName, "schemeId" to schemeId, "coachCode" to
                coachCode, "chainId" to chainId, "accessToken" to accessToken, "imeiNo" to imeiNo, "biometricIpAddress"
                to biometricIpAddress, "biometricAppVersion" to biometricAppVersion, "spkiCode" to spkiCode, "requestId"
                to requestId)
        return NetworkHelper.safeApiCall(body, { service.verifyBiometric(body) }, GenericModel::class.java)
    }

    /**
     * Latitude and longitude arrive already as strings, so the caller fixes their number format
     * before encryption.
     */
    override suspend fun getCityByLocation(latitude: String, longitude: String): Result<SAGetCityByLocation> {
        val body = form("latitude" to latitude, "longitude" to longitude)
        return NetworkHelper.safeApiCall(body, { service.getCityByLocation(body) }, SAGetCityByLocation::class.java)
    }

    /**
     * The token is sent in a field named getToken and the device number in one named imeinumber;
     * the reply is typed as BMVAccount.
     */
    override suspend fun getAccounts(getToken: String, imeinumber: String): Result<BMVAccount> {
        val body = form("getToken" to getToken, "imeinumber" to imeinumber)
        return NetworkHelper.safeApiCall(body, { service.getAccounts(body) }, BMVAccount::class.java)
    }

    /**
     * No fields of its own; the body holds only the withArgs part.
     */
    override suspend fun getSmartAccountLOV(): Result<SAAccountPrefLOVModel> {
        val body = form()
        return NetworkHelper.safeApiCall(body, { service.getSmartAccountLOV(body) }, SAAccountPrefLOVModel::class.java)
    }

    /**
     * The step number in the method name is never sent; only the caller's stepId value goes into
     * the form, next to transId.
     */
    override suspend fun saveSmartAccountStep3(transId: String, stepId: String): Result<SaSaveUblAccount> {
        val body = form("transId" to transId, "stepId" to stepId)
        return NetworkHelper.safeApiCall(body, { service.saveSmartAccount(body) }, SaSaveUblAccount::class.java)
    }

    /**
     * First step-4 overload, for the address fields. Besides transId and stepId, postBox is the
     * only non-null argument; the rest may be null and are then sent as encrypted empty strings.
     */
    override suspend fun saveSmartAccountStep4(transId: String, stepId: String, res: String?, emirate: String?,
            city: String?, postBox: String, street: String?, area: String?): Result<SaSaveUblAccount> {
        val body = form("transId" to transId, "stepId" to stepId, "res" to res, "emirate" to emirate, "city" to city,
                "postBox" to postBox, "street" to street, "area" to area)
        return NetworkHelper.safeApiCall(body, { service.saveSmartAccount(body) }, SaSaveUblAccount::class.java)
    }

    /**
     * Second step-4 overload. Kotlin tells it apart from the first by its four-argument list, and
     * it sends the office street and PO box fields instead.
     */
    override suspend fun saveSmartAccountStep4(transId: String, stepId: String, emirateOfficeRegionOrStreet:
            String?, emiratesOfficePoBoxNumber: String?): Result<SaSaveUblAccount> {
        val body = form("transId" to transId, "stepId" to stepId, "emirateOfficeRegionOrStreet" to
                emirateOfficeRegionOrStreet, "emiratesOfficePoBoxNumber" to emiratesOfficePoBoxNumber)
        return NetworkHelper.safeApiCall(body, { service.saveSmartAccount(body) }, SaSaveUblAccount::class.java)
    }

    /**
     * Sends the four answers after transId and stepId, each of them nullable.
     */
    override suspend fun saveSmartAccountStep7(transId: String, stepId: String, govOfficer: String?, office:
            String?, employee: String?, politicalCapacity: String?): Result<SaSaveUblAccount> {
        val body = form("transId" to transId, "stepId" to stepId, "govOfficer" to govOfficer, "office" to office,
                "employee" to employee, "politicalCapacity" to politicalCapacity)
        return NetworkHelper.safeApiCall(body, { service.saveSmartAccount(body) }, SaSaveUblAccount::class.java)
    }

    /**
     * isFirstCurrency and products are sent as the caller's strings, with no parsing here.
     */
    override suspend fun saveSmartAccountStep8(transId: String, stepId: String, isFirstCurrency: String?, products:
            String?): Result<SaSaveUblAccount> {
        val body = form("transId" to transId, "stepId" to stepId, "isFirstCurrency" to isFirstCurrency, "products" to
                products)
        return NetworkHelper.safeApiCall(body, { service.saveSmartAccount(body) }, SaSaveUblAccount::class.java)
    }

    override suspend fun saveSmartAccountStep9(transId: String, stepId: String, joint: String?):
            Result<SaSaveUblAccount> {
        val body = form("transId" to transId, "stepId" to stepId, "joint" to joint)
        return NetworkHelper.safeApiCall(body, { service.saveSmartAccount(body) }, SaSaveUblAccount::class.java)
    }

    /**
     * Adds three nullable ids after transId and stepId, all posted to the same saveSmartAccount
     * service method.
     */
    override suspend fun saveSmartAccountStep10(transId: String, stepId: String, writtenInstructionsDesignationId:
            String?, jointAccountOptionId: String?, paymentInstructionChannelId: String?): Result<SaSaveUblAccount>
            {
        val body = form("transId" to transId, "stepId" to stepId, "writtenInstructionsDesignationId" to
                writtenInstructionsDesignationId, "jointAccountOptionId" to jointAccountOptionId,
                "paymentInstructionChannelId" to paymentInstructionChannelId)
        return NetworkHelper.safeApiCall(body, { service.saveSmartAccount(body) }, SaSaveUblAccount::class.java)
    }

    /**
     * cityId is the only field of its own, and the reply is typed as SAListOfBranchesModel.
     */
    override suspend fun listOfBranches(cityId: String): Result<SAListOfBranchesModel> {
        val body = form("cityId" to cityId)
        return NetworkHelper.safeApiCall(body, { service.listOfBranches(body) }, SAListOfBranchesModel::class.java)
    }

    /**
     * No fields of its own; the reply is typed as SAListOfCitiesModel.
     */
    override suspend fun listOfCities(): Result<SAListOfCitiesModel> {
        val body = form()
        return NetworkHelper.safeApiCall(body, { service.listOfCities(body) }, SAListOfCitiesModel::class.java)
    }
}
