/*
 * Declares the authentication repository contract. It has three suspending network calls that wrap
 * their responses in Result, plus a synchronous setter that takes a MobSignInRooted and may return
 * a String or null.
 */
package com.veldarex.tempbase.tempdata.repo

import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.tempbase.tempdata.models.login.MobSignInRooted

interface BaseAuthRepo {

    suspend fun moveBIORequestToBranch(
        loginBio: String,
        bioUserID: String,
        userID: String,
        coreBranchID: String,
        bioBranchID: String,
        reason: String,
        encryptUser: String,
        encryptPassword: String
    ): Result<GenericModel>

    suspend fun mobileDeviceBinding(
        userName: String,
        correspondent: String,
        languageCode: String,
        deviceOs: String,
        sourceIP: String,
        product: String,
        realm: String
    ): Result<GenericModel>

    suspend fun mobSignInRooted(
        encryptedUsername: String,
        encryptedPassword: String
    ): Result<MobSignInRooted>

    /**
     * Non-suspending, so implementations handle the MobSignInRooted without a coroutine; a null
     * return is allowed.
     */
    fun setMobSignInObject(mobSignInRooted: MobSignInRooted): String?
}
