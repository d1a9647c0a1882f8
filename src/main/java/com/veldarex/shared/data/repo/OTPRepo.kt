/*
 * Declares the suspend operations for OTP generation, CIF update and verification, and permission
 * settings, each returning a Result that wraps a response model. Every argument is an unnamed
 * positional string, so callers must match the order each implementation expects. FakeOTPRepoImpl
 * supplies a version with no network access.
 */
package com.veldarex.shared.data.repo

import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.fido.GenerateOtpForAdditionOLDTO
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.GenericModelDTO

interface OTPRepo {
    suspend fun generateOTPForAddition(
        value1: String,
        value2: String,
        value3: String,
        value4: String,
        value5: String,
        value6: String,
        value7: String,
        value8: String
    ): Result<GenericModel>

    suspend fun generateOTPForCIFUpdate(
        value1: String,
        value2: String
    ): Result<GenericModel>

    suspend fun generateEmailOTPForCIFUpdate(
        value1: String,
        value2: String
    ): Result<GenericModel>

    suspend fun verifyOTPForCif(
        value1: String,
        value2: String
    ): Result<GenericModel>

    suspend fun setGNBPermission(
        value1: String,
        value2: String,
        value3: String,
        value4: String
    ): Result<GenericModel>

    suspend fun setWhatsAppPermission(
        value1: String,
        value2: String,
        value3: String,
        value4: String
    ): Result<GenericModel>

    /**
     * Takes the same eight strings as generateOTPForAddition but returns a GenericModelDTO rather
     * than a GenericModel.
     */
    suspend fun generateOTPForAdditions(
        value1: String,
        value2: String,
        value3: String,
        value4: String,
        value5: String,
        value6: String,
        value7: String,
        value8: String
    ): Result<GenericModelDTO>

    /**
     * This variant takes a ninth string and returns its own response type.
     */
    suspend fun generateOTPForAdditionOL(
        value1: String,
        value2: String,
        value3: String,
        value4: String,
        value5: String,
        value6: String,
        value7: String,
        value8: String,
        value9: String,
    ): Result<GenerateOtpForAdditionOLDTO>
}
