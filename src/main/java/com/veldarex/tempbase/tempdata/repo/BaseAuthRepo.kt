package com.veldarex.tempbase.tempdata.repo

import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.tempbase.tempdata.models.login.MobSignInRooted

interface BaseAuthRepo {

    suspend fun moveBIORequestToBranch(
        userName: String,
        correspondent: String,
        languageCode: String,
        deviceOs: String,
        sourceIP: String,
        product: String,
        realm: String,
        userRealmCode: String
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
        userName: String,
        userRealmCode: String
    ): Result<MobSignInRooted>

    fun setMobSignInObject(mobSignInRooted: MobSignInRooted): String?
}
