package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add

import com.app.fortanixor.Fortanixor
import com.google.gson.Gson
import com.sdk.fortanixor.models.GetChallengeResponse
import com.veldarex.shared.data.api.helper.FidoHelper

/**
 * Parses the FIDO auth challenge and asks Fortanixor for its solution; the result goes to [ChallengeSolutionCallback].
 */
class ChallengeSolutionBlock(private val authChallenge: String, private val viewModel: AddNewUtilityBillViewModel) {

    suspend fun invoke() {
        val response: GetChallengeResponse = Gson().fromJson(authChallenge, GetChallengeResponse::class.java)
        val fortonixor: Fortanixor? = FidoHelper.fortonixor
        fortonixor?.getChallengeSolution(response, null, ChallengeSolutionCallback(viewModel))
    }
}
