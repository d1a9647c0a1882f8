/*
 * One year row: id is the year itself, name is its digits, and isSelected is mutable.
 */
package com.veldarex.shared.components.datepicker

data class Year(val id: Int, val name: String, var isSelected: Boolean = false)
