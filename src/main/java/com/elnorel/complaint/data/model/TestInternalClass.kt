/*
 * Data class holding one mutable string property, dummy, defaulting empty.
 */
package com.elnorel.complaint.data.model

data class TestInternalClass(
    var dummy: String = ""

) {

}
