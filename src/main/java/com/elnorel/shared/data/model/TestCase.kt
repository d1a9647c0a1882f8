/*
 * Pairs a test case id with its selection flag for lists.
 */
package com.elnorel.shared.data.model

data class TestCase(

    val testCaseId: String = "",

    var isSelected: Boolean = false

)
