/*
 * A selectable filter entry that can be toggled and searched by name.
 */
package com.elnorel.shared.data.model

data class ComplaintTitle(

    override var isSelected: Boolean = false,

    override val kuid: String = "",

    override val name: String = "",
) : IFilterModel {

    /**
     * Case-insensitive substring match; an empty query matches every title.
     */
    override fun search(query: String): Boolean {
        return name.contains(query, true)
    }

    fun toggle() {
        isSelected = isSelected.not()
    }
}
