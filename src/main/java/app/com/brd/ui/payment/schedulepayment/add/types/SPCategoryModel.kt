package app.com.brd.ui.payment.schedulepayment.add.types

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One tile of the schedule category list: its title, icon and category.
 */
class SPCategoryModel(
    @StringRes titleRes: Int,
    @DrawableRes drawableRes: Int,
    val spCategory: SPCategory
) {
    val titleResId: Int = titleRes

    val iconResId: Int = drawableRes
}
