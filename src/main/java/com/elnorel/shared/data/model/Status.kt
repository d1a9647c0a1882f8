/*
 * A selectable filter entry for a bug status, found by case-insensitive name search and shown with
 * a 16-size icon from BugStatus.
 */
package com.elnorel.shared.data.model

import com.elnorel.shared.data.mappers.BugStatus

data class Status(

    override var isSelected: Boolean = false,

    override val kuid: String = "",

    override val name: String = ""

) : IFilterModel {
	
    override fun search(query: String): Boolean {
        return name.contains(query, ignoreCase = true)
    }

    fun statusIcon(): Int {
        return BugStatus.getStatusIcon16(name)
    }
}
