/*
 * Keeps mutable signup state in one shared Kotlin object, so separate steps can read values that
 * another step wrote without passing them along. Every field is public and settable by any caller,
 * with no synchronization, and values last for the life of the process unless they are assigned
 * again.
 */
package app.com.brd.data.api.helpers

import app.com.brd.data.models.signup.AccountsAgainstCnic
import app.com.brd.data.models.signup.ExistingAccounts
import app.com.brd.data.models.signup.GetAtmCardTypeOrion

object DobSession {
    /**
     * Null until an existence check result is stored, so readers must handle null.
     */
    var checkAccountExistExt: ExistingAccounts? = null
    var userId: String? = null
    /**
     * Separate from otherAccountsExistForNTB below, and nothing here keeps the two equal.
     */
    var isOtherAccountsExistsForNTB: Boolean = false
    var loginNameExists: Boolean = false
    /**
     * String fields start empty rather than null, so an unset value reads as "".
     */
    var referralQrString: String = ""
    var srNumber: String = ""
    var fundingAmount: String = ""
    var profileId : String = ""
    var transactionId: String = ""
    var accountFundingUrl: String = ""
    var verifiedQrString: String = ""
    var taxResident: String = ""
    var visitedUSA: String = ""
    var placeOfBirth: String = ""
    var motherMaidenName: String = ""
    var registeredUserID: String = ""



    var name: String = ""
    var cnic: String = ""
    var cnicIssueDate: String = ""
    var email: String = ""
    var mobileNumber: String = ""
    var strType: String = ""
    var userLoginName: String = ""
    var tempRequestId: String = ""
    var motherMaidenNameOptions: String = ""
    var placeOfBirthOptions: String = ""
    var nrrId: String = ""
    var debitCardDetails: GetAtmCardTypeOrion.DtCardType? = null

    var isCASAExists: Boolean = false
    var isOmniExists: Boolean = false
    var otherAccountsExistForNTB: Boolean = false
    /**
     * Holds one row, while getAllAccountAgainstCNIC holds the whole result, and nothing here keeps
     * the two in step.
     */
    var accountAgainstCNIC: AccountsAgainstCnic.Table? = null
    var getAllAccountAgainstCNIC: AccountsAgainstCnic? = null
    var isFromSSDOBToDashboard: Boolean = false
}
