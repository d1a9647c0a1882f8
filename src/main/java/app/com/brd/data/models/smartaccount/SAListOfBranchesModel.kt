/*
 * Holds a city's branches and its nearest branch, each able to show its address with or without
 * its code.
 */
package app.com.brd.data.models.smartaccount

import com.google.gson.annotations.Expose

/** The branches of a city. A branch's address ends with its branch code. */
data class SAListOfBranchesModel(
    @Expose val response: String?,
    @Expose val strReturnMessage: String?,
    @Expose val branches: List<SABranch>,
    @Expose val nearestBranch: SABranch?
) {
    data class SABranch(
        @Expose val name: String,
        @Expose val address: String,
        @Expose val branchCode: String,
        @Expose val city: String
    ) {
        /**
         * Removes the code only when the address ends with it, then trims: "Mall Road 0456" with
         * code "0456" gives "Mall Road"; otherwise the address only gets trimmed.
         */
        val addressWithoutBranchCode: String
            get() = address.removeSuffix(branchCode).trim()

        val addressWithBranchCode: String
            get() = address
    }
}
