package com.elnorel.shared.viewmodels

import android.os.Build
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.base.BaseViewModel
import com.elnorel.shared.data.inputModels.HandShakeInputModel
import com.elnorel.shared.data.inputModels.PassportAuthModel
import com.elnorel.shared.data.model.FusionChannel
import com.elnorel.shared.data.model.HandShakeResponse
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.domain.SharedRepository
import com.elnorel.shared.utils.HostAppData
import java.util.UUID

/**
 * The calls every screen set shares: the handshake that opens a session with the service, and the
 * passport sign-in.
 */
class BaseBugReportViewModel(private val sharedRepository: SharedRepository) : BaseViewModel(sharedRepository) {

    /**
     * The secret and token are kept in APIHelper first: the token authorises the request and the
     * secret keys the payload encryption of this and every later call.
     */
    suspend fun handShake(
        clientSecret: String?,
        projectToken: String?,
        hostAppPackageId: String?,
        channel: FusionChannel?
    ): Resource<HandShakeResponse> {
        APIHelper.clientSecret = clientSecret
        APIHelper.projectToken = projectToken
        return sharedRepository.handShake(
            HandShakeInputModel(
                seed = UUID.randomUUID().toString(),
                hostVersion = HostAppData.VERSION_NAME_CODE,
                sdkVersion = HostAppData.sdkVersion,
                dModel = Build.MODEL,
                dOS = Build.VERSION.RELEASE,
                appIdentifier = hostAppPackageId.orEmpty()
            )
        )
    }

    suspend fun passportAuth(
        passportToken: String,
        onSuccess: (SignInResponse) -> Unit,
        onError: (ErrorModel?) -> Unit
    ) {
        when (val resource = sharedRepository.passportAuth(PassportAuthModel(passportToken))) {
            is Resource.Valid -> onSuccess(resource.data)
            is Resource.Invalid -> onError(resource.errorModel)
        }
    }
}
