/*
 * A stub CreditCardPinChangeRepo whose three calls all return Result.Error whatever they are
 * given. It stores nothing, so callers see the same failure on every call and in any order.
 */
package app.com.brd.data.repo.creditcardpinchange

import app.com.brd.data.models.creditcardpinchangemodels.GetCreditCardList
import app.com.brd.data.models.creditcardpinchangemodels.SetCreditCardPin
import app.com.brd.data.models.creditcardpinchangemodels.VerifyCreditCardExpiry

import com.veldarex.network.utils.Result

class FakeCreditCardPinChangeRepoImpl : CreditCardPinChangeRepo {
    override suspend fun getCreditCardList(): Result<GetCreditCardList> {
        return Result.Error("","")
    }

    /**
     * The PINs, OTP and device id are discarded without being read, kept or logged.
     */
    override suspend fun setCreditCardPin(cardId: String, token: String, oldPin: String, newPin: String, confirmPin: String, otp: String, deviceId: String, language: String): Result<SetCreditCardPin> {
        return Result.Error("","")
    }

    override suspend fun verifyCreditCardExpiry(cardId: String, token: String, expiryMonth: String, expiryYear: String): Result<VerifyCreditCardExpiry> {
        return Result.Error("","")
    }
}
