// Stand-in for the biometrics SDK's engine listener (vendor code; not in the tree, no registry serves it): the events that
// DecentralizedBiometricsEngineImpl reports.
package com.drateria.sdk.model.biometrics.engine;

import com.drateria.sdk.model.business.ICallback;
import com.drateria.sdk.model.domain.BiometricsResult;

import java.util.Map;

public interface IBiometricsEngineListener<InputType> {
    void onSamplingReady(ICallback requestNextSample);

    void onComplete(Map<String, BiometricsResult<InputType>> results);

    void onFailure(int code, String message);

    void onCancelled();

    void onTimeout();

    void onError(int code, String message);
}
