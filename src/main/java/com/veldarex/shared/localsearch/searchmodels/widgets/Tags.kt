/*
 * Pairs two string lists, tags and keywords, for a search widget.
 */
package com.veldarex.shared.localsearch.searchmodels.widgets

data class Tags(val tags: List<String>, val keywords: List<String>)
