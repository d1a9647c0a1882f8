/*
 * Bundles two Int IDs for a help category into one immutable value that is compared by content.
 */
package com.veldarex.moreoptions.presentation.help.display

data class HelpCategoryModel(val titleResId: Int, val iconResId: Int)
