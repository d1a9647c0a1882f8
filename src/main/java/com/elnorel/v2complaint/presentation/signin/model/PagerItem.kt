package com.elnorel.v2complaint.presentation.signin.model

import androidx.annotation.DrawableRes

/**
 * Represents an item of the [GuideAdapter]
 * @param image the respected image for guide
 * @param title the respected title for the guide
 * */
data class PagerItem(
    @DrawableRes
    val image: Int,
    val title: String,
    val description: String
)
