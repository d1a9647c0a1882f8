/*
 * Logs the source screen of a screenshot, passing the activity's canonical class name twice and
 * the label "fragment".
 */
package com.elnorel.v2complaint.presentation.activity

import android.app.Activity
import android.content.Context
import com.elnorel.logging.domain.usecase.SourceScreenLogUseCase

internal suspend fun takeScreenshotLogSource(
    context: Context,
    sourceScreenLoggerUseCase: Lazy<SourceScreenLogUseCase?>
) {
    // Throws ClassCastException when the context is not an Activity.
    val sourceDetails = (context as Activity)

    // Nothing is logged when the lazy use case resolves to null.
    sourceScreenLoggerUseCase.value?.invoke(
        sourceDetails.javaClass.canonicalName.orEmpty(),
        sourceDetails.javaClass.canonicalName.orEmpty(),
        "fragment"
    )
}
