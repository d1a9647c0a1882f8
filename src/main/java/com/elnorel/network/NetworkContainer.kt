/*
 * Wires an OkHttp client into Retrofit and exposes the resulting API service, built once at
 * construction.
 */
package com.elnorel.network

import com.elnorel.network.api.FusionInspectApiService

class NetworkContainer {

    val fusionInspectApiService: FusionInspectApiService =
         provideFusionInspectApiService(
             provideRetrofit(
                 okHttpClient = provideOkHttpClient()
             )
         )
}
