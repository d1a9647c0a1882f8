/*
 * One month row: id is the 0-based Calendar month, and isSelected is mutable.
 */
package com.veldarex.shared.components.datepicker

data class Month(val id: Int, val name: String, var isSelected: Boolean = false)
