package app.com.brd.data.models.smartaccount

import com.google.gson.annotations.Expose

/** Answer of a smart-account save step. */
data class SaSaveUblAccount(
    @Expose val response: String?,
    @Expose val message: String,
    @Expose val customerName: String?
)
