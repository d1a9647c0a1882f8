// Stand-in for react-native-dominant-color's native module (served by no registry here): RNDominantColorPackage
// creates it from the React context; it offers no method, as no caller in this tree calls one. The mini-apps' React
// Native host is not in this build.
package cl.zendalio.rndominantcolor;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNDominantColorModule extends ReactContextBaseJavaModule {
    public RNDominantColorModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNDominantColor";
    }
}
