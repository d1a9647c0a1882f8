/*
 * Creates a new FaceNet bound to this activity, passing false for both flags, on every call.
 */
package com.fenvovio.facialrecognitionlitesdk

import com.fenvovio.facialrecognitionlitesdk.models.FaceNet

private suspend fun MainActivity.initRecognizer12(): FaceNet = FaceNet(this, false, false)
