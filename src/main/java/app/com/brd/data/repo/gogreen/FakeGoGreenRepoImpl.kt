/*
 * Stands in for GoGreenRepo with settable results: each suspend method returns the Result held in
 * its matching public var.
 */
package app.com.brd.data.repo.gogreen

import app.com.brd.data.models.gogreenmodels.GoGreenStatusResponseModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel

class FakeGoGreenRepoImpl : GoGreenRepo {
    /**
     * Starts as an Error, so the read returns an Error until a test assigns another Result.
     */
    var getGoGreenStatusResult: Result<GoGreenStatusResponseModel> = Result.Error("", "")
    override suspend fun getGoGreenStatus(): Result<GoGreenStatusResponseModel> {
        return getGoGreenStatusResult
    }

    var updateGoGreenStatusResult: Result<GenericModel> = Result.Error("", "")
    /**
     * The status argument is not read; every call returns the same stored value until it is
     * reassigned.
     */
    override suspend fun updateGoGreenStatus(status: String): Result<GenericModel> {
        return updateGoGreenStatusResult
    }

}
