/*
 * Returns the embedding of the given bitmap by delegating to the activity's recognizer.
 */
package com.fenvovio.facialrecognitionlitesdk

import android.graphics.Bitmap

private suspend fun MainActivity.initRecognizer13(cropped: Bitmap): FloatArray = recognizer.getFaceEmbedding(cropped)
