/*
 * Keeps app-wide settings that init fills in once, and forwards the network-related ones to
 * NetworkBuilder. The Context is taken from Koin's root scope when the object is first accessed,
 * so Koin must already hold a Context by then. getString resolves resource ids through that
 * Context.
 */
package com.veldarex.shared

import android.app.Application
import android.content.Context
import com.veldarex.network.NetworkBuilder
import com.veldarex.shared.debugonly.DebugSec
import okhttp3.Interceptor
import org.koin.core.annotation.KoinInternalApi
import org.koin.java.KoinJavaComponent

object SharedAppBuilder {

    var VERSION_NAME: String = ""
    var VERSION_CODE: Int = 0

    private var isMock: Boolean = true

    internal var isDebug: Boolean = false

    internal var ocrWebUrl: String = ""

    internal var application_id: String = ""

    /**
     * This lookup runs as the object is initialized, so if Koin is not started or has no Context
     * binding, the object cannot be created and none of its members can be used.
     */
    @OptIn(KoinInternalApi::class)
    val applicationContext: Context = KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(
        clazz = Context::class, qualifier = null, parameters = null
    )

    fun init(
        application: Application,
        version: String,
        versionCode: Int,
        debug: Boolean,
        mock: Boolean,
        ocrWeb: String,
        app_id: String,
        interceptors: List<Interceptor>
    ) {
        VERSION_NAME = version
        VERSION_CODE = versionCode
        isDebug = debug

        isMock = mock
        ocrWebUrl = ocrWeb
        application_id = app_id
        NetworkBuilder.run {
            init(
                application,
                version,
                versionCode,
                debug,
                DebugSec.isDeveloper(),
                interceptors
            )
        }
    }

    fun getString(id: Int): String {
        return applicationContext.resources.getString(id)
    }
}
