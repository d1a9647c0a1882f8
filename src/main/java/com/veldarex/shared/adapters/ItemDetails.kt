/*
 * Plain holder for three texts, each empty by default.
 */
package com.veldarex.shared.adapters

data class ItemDetails(val title: String = "", val subtitle: String = "" , val description: String = "" )
