/*
 * Holds a mutable reference to an ordered list of reproduce step strings.
 */
package com.elnorel.shared.data.model

data class AppFlowModel(
    var reproduce_steps: List<String>,
)
