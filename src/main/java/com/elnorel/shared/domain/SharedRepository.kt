/*
 * Defines the shared repository contract: two suspending calls, each sending an input model and
 * wrapping the typed reply in a Resource that is either valid or invalid.
 */
package com.elnorel.shared.domain

import com.elnorel.network.utils.Resource
import com.elnorel.shared.base.BaseRepo
import com.elnorel.shared.data.inputModels.HandShakeInputModel
import com.elnorel.shared.data.inputModels.PassportAuthModel
import com.elnorel.shared.data.model.HandShakeResponse
import com.elnorel.shared.data.model.SignInResponse

interface SharedRepository: BaseRepo {

    suspend fun handShake(inputModel: HandShakeInputModel): Resource<HandShakeResponse>

    suspend fun passportAuth(inputModel: PassportAuthModel): Resource<SignInResponse>
}
