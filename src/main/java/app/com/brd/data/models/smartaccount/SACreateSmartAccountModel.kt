package app.com.brd.data.models.smartaccount

import com.google.gson.annotations.Expose

/** Answer of the smart-account creation: the sign-up token and the ids of the new sign-up session. */
data class SACreateSmartAccountModel(
    @Expose val response: String?,
    @Expose val strReturnMessage: String?,
    @Expose val signupToken: String?,
    @Expose val userID: String?,
    @Expose val signupSessionId: String?,
    @Expose val relationshipId: String?
)
