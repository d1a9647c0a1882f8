/*
 * Decodes a base64 string into a Bitmap through ImageUtils; any Exception during decoding is
 * rethrown as a new Exception whose message is bitmap_conversion_failed, so callers see only that
 * message.
 */
package com.fenvovio.facialrecognitionlitesdk

import android.graphics.Bitmap
import com.fenvovio.facialrecognitionlitesdk.utils.ImageUtils

private suspend fun MainActivity.initRecognizer11(base64: String): Bitmap { try { return ImageUtils.base64ToBitmap(base64) } catch (e: Exception) { throw Exception("bitmap_conversion_failed") }; }
