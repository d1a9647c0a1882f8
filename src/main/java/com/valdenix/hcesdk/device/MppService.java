/*
 * Retrofit interface for the two host endpoints. Each method posts its argument as the request
 * body and returns the parsed response object, so calls block the calling thread.
 */
package com.valdenix.hcesdk.device;

import com.valdenix.hcesdk.mpp.comm.message.MPPLoginRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPLoginResponse;
import com.valdenix.hcesdk.mpp.comm.message.MPPSecureRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPSecureResponse;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 *
 * Host API
 *
 */
public interface MppService
{
    @POST("/applicationLogin")
    MPPLoginResponse login(@Body MPPLoginRequest lr);

    @POST("/secureRequest")
    MPPSecureResponse secureRequest(@Body MPPSecureRequest er);


}
