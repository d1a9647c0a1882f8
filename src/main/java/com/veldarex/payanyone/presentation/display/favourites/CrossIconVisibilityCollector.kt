package com.veldarex.payanyone.presentation.display.favourites

import com.veldarex.shared.extensions.visibility

internal class CrossIconVisibilityCollector(private val fragment: FavouritesFragment) {
    // Shows the cross icon only while the collected text is not empty.
    suspend operator fun invoke(text: String) {
        fragment.binding.crossIcon.visibility(text.isNotEmpty())
    }
}
