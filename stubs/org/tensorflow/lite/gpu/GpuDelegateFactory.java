// Stand-in for tensorflow-lite-gpu-api's GpuDelegateFactory (that artifact is served by no registry here; the served
// tensorflow-lite-gpu names it): what FaceNet and the served CompatibilityList/GpuDelegate use. It hands on to the
// served GpuDelegate.
package org.tensorflow.lite.gpu;

import org.tensorflow.lite.Delegate;
import org.tensorflow.lite.DelegateFactory;
import org.tensorflow.lite.RuntimeFlavor;

public class GpuDelegateFactory implements DelegateFactory {
    private final Options options;

    public GpuDelegateFactory(Options options) {
        this.options = options;
    }

    @Override
    public Delegate create(RuntimeFlavor runtimeFlavor) {
        return new GpuDelegate(options);
    }

    public static class Options {
        public Options() {
        }
    }
}
