/*
 * Maps each repository interface to its implementation and builds each one around the
 * FusionInspectApiService passed in. No state is kept, so every call returns a new repository and
 * the caller decides whether to reuse it. The results feed UseCaseContainer factories such as the
 * crash, net-stats, survey and rating-engine ones.
 */
package com.elnorel.di.modules.bugreport

import com.elnorel.logging.data.repository.CrashReportRepoImpl
import com.elnorel.logging.data.repository.CrashReproRepoImpl
import com.elnorel.logging.data.repository.NetStatsRepoImpl
import com.elnorel.logging.domain.repository.ICrashReportRepo
import com.elnorel.logging.domain.repository.ICrashReproRepo
import com.elnorel.logging.domain.repository.INetStatsRepo
import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.v2.data.repo.RatingEngineFeedbackRepoImpl
import com.elnorel.v2.data.repo.RatingEngineSubmitRepoImpl
import com.elnorel.v2.data.repo.SurveyRepoImpl
import com.elnorel.v2.domain.repo.IRatingEngineFeedbackRepo
import com.elnorel.v2.domain.repo.IRatingEngineSubmitRepo
import com.elnorel.v2.domain.repo.ISurveyRepo

/**
 * Network & Bug-report related modules.
 */
class BugReportRepositoryModule {

    /**
     * The return types are the interfaces, so callers depend only on INetStatsRepo and its
     * siblings, and an implementation can be swapped here without changing them.
     */
    fun getNetStatsRepoModule(fusionApi: FusionInspectApiService): INetStatsRepo =
        NetStatsRepoImpl(fusionApi)

    fun getCrashReportRepoModule(fusionApi: FusionInspectApiService): ICrashReportRepo =
        CrashReportRepoImpl(fusionApi)

    fun getRatingEngineSubmitModule(fusionApi: FusionInspectApiService): IRatingEngineSubmitRepo =
        RatingEngineSubmitRepoImpl(fusionApi)

    fun getSurveyRepo(fusionApi: FusionInspectApiService): ISurveyRepo =
        SurveyRepoImpl(fusionApi)

    fun getRatingEngineFeedbackModule(fusionApi: FusionInspectApiService):
            IRatingEngineFeedbackRepo = RatingEngineFeedbackRepoImpl(fusionApi)

    fun getCrashReproRepo(fusionApi: FusionInspectApiService): ICrashReproRepo =
        CrashReproRepoImpl(fusionApi)

}
