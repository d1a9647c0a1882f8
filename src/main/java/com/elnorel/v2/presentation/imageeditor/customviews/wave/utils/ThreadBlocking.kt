package com.elnorel.v2.presentation.imageeditor.customviews.wave.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 标注的方法会进行耗时操作，请不要在主线程操作标注的内容
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ThreadBlocking
