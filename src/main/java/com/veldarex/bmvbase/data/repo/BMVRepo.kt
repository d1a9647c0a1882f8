/*
 * Each call is a suspend function returning a Result, so callers branch on Success and Error.
 * Parameters have generic names and are filled by position. BMVBaseViewModel.verify puts the CNIC
 * first and eight finger values next, with callingSource as identifierType and callingPurpose as
 * plainField1.
 */
package com.veldarex.bmvbase.data.repo

import com.veldarex.bmvbase.data.models.BMVAccount
import com.veldarex.bmvbase.data.models.ConsumerProductDetails
import com.veldarex.bmvbase.data.models.ConsumerProductLOV
import com.veldarex.bmvbase.data.models.GetToken
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel

/**
 * The biometric verification (BMV) calls: the purposes to verify for, a CNIC's accounts, the
 * fingerprint token and verification, and a verification made for another product.
 */
interface BMVRepo {

    /**
     * Twenty strings passed by position. Inserting or moving one shifts every later argument in
     * each caller.
     */
    suspend fun verifyBiometric(
        identifier: String,
        encryptedField1: String,
        encryptedField2: String,
        encryptedField3: String,
        encryptedField4: String,
        encryptedField5: String,
        encryptedField6: String,
        encryptedField7: String,
        encryptedField8: String,
        identifierType: String,
        encryptedField9: String,
        plainField1: String,
        plainField2: String,
        plainField3: String,
        plainField4: String,
        encryptedField10: String,
        plainField5: String,
        plainField6: String,
        plainField7: String,
        plainField8: String,
    ): Result<GenericModel>

    /**
     * Gives the purposes listed on the verify-type screen, as ConsumerProductLOV.
     */
    suspend fun getConsumerProductLOV(): Result<ConsumerProductLOV>

    /**
     * The result's Dataset holds both the accounts and the CNIC details.
     */
    suspend fun getAccounts(identifier: String, identifierType: String): Result<BMVAccount>

    suspend fun generateToken(value: String): Result<GetToken>

    /**
     * Returns ConsumerProductDetails, the reply that BmvConsumerProductModel takes its reference
     * number from.
     */
    suspend fun saveConsumerProductDetails(
        encryptedField1: String,
        encryptedField2: String,
        encryptedField3: String,
        encryptedField4: String,
    ): Result<ConsumerProductDetails>

    /**
     * Thirteen positional strings, mixing encrypted and plain slots, so argument order matters
     * here too.
     */
    suspend fun saveBiometricConsumerProduct(
        encryptedField1: String,
        encryptedField2: String,
        encryptedField3: String,
        encryptedField4: String,
        plainField1: String,
        plainField2: String,
        plainField3: String,
        plainField4: String,
        encryptedField5: String,
        plainField5: String,
        plainField6: String,
        plainField7: String,
        plainField8: String,
    ): Result<GenericModel>
}
