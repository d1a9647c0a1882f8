/*
 * Event types carried by MainActivityViewModel's channel: a screenshot with optional attachments,
 * discarding data, or opening the screen recorder with an Intent and result code.
 */
package com.elnorel.shared.activityviewmodels

import android.content.Intent

import com.elnorel.shared.data.model.Attachments

sealed class MainActivityEvents {
    data class TakeScreenShot(var attachments: Attachments?) : MainActivityEvents()
    object DiscardData : MainActivityEvents()
    data class NavigateToScreenRecorder(val intent: Intent,val resultCode:Int) : MainActivityEvents()
}
