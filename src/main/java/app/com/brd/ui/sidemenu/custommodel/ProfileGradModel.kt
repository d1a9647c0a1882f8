package app.com.brd.ui.sidemenu.custommodel

import androidx.annotation.DrawableRes

// A gradient circle of the profile screen's picker (ProfileCircleGradsAdapter): its drawable and whether it is chosen.
data class ProfileGradModel(
    @DrawableRes val grad: Int,
    var isSelected: Boolean = false
)
