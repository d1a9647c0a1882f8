/*
 * Declares two suspend operations, a status read and a status update that takes a String, each
 * returning its model wrapped in Result.
 */
package app.com.brd.data.repo.gogreen

import app.com.brd.data.models.gogreenmodels.GoGreenStatusResponseModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel

interface GoGreenRepo {
    suspend fun getGoGreenStatus(): Result<GoGreenStatusResponseModel>

    suspend fun updateGoGreenStatus(status: String): Result<GenericModel>
}
