/*
 * Editor tool over a mutable list of test cases, with checks for a selected case and a cap.
 */
package com.elnorel.v2.presentation.reportissue.model

import com.elnorel.shared.data.model.TestCase
import com.elnorel.v2.presentation.imageeditor.model.IEditorTool

internal data class TestCaseTool(
    val testCases: MutableList<TestCase> = mutableListOf(),
    val isSelected: Boolean = false
) : IEditorTool {

    fun hasSelectedCase(): Boolean = testCases.any { it.isSelected }

    /**
     * True only when exactly three cases are held.
     */
    fun hasMaxCases(): Boolean = testCases.size == 3

    fun getCount(): Int = testCases.size

}
