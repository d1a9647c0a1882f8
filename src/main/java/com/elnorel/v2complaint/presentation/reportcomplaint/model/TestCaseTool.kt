package com.elnorel.v2complaint.presentation.reportcomplaint.model

import com.elnorel.shared.data.model.TestCase
import com.elnorel.v2complaint.presentation.imageeditor.model.IEditorTool

/**
 * Test case tool representation
 */
data class TestCaseTool(
    val testCases: MutableList<TestCase> = mutableListOf(),
    val isSelected: Boolean = false,
) : IEditorTool {

    /**
     * Check if any test case is selected [isSelected] flag is true
     */
    fun hasSelectedCase(): Boolean = testCases.any { it.isSelected }

    /**
     * Check if test case list is at its max which is 3 cases
     */
    fun hasMaxCases(): Boolean = testCases.size == 3

    /**
     * @return Number of added test cases
     */
    fun getCount(): Int = testCases.size
}
