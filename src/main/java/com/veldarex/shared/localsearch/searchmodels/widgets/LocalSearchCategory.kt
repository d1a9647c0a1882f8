package com.veldarex.shared.localsearch.searchmodels.widgets

import androidx.annotation.DrawableRes

/** A category row of the local search: its title and its icon. */
data class LocalSearchCategory(val title: String, @DrawableRes val icon: Int)
