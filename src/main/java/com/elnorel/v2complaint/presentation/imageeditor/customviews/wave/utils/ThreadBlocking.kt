package com.elnorel.v2complaint.presentation.imageeditor.customviews.wave.utils

/**
 * For methods that are blocking the thread.
 */
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ThreadBlocking
