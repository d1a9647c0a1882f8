/*
 * Closed set of filter choices: None, plus Status, Assignee and Tag.
 */
package com.elnorel.v2.presentation.mybugs

sealed class FilterOption {
    object None : FilterOption()
    object Status : FilterOption()
    object Assignee : FilterOption()
    object Tag : FilterOption()
}
