// Stand-in for react-native-reanimated's package (served by no registry here): the one member the Sylelia mini-apps'
// ReactInstanceManagerPackage overrides. The mini-apps' React Native host is not in this build.
package com.swmansion.reanimated;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;

public class ReanimatedPackage {
    public ReactInstanceManager getReactInstanceManager(ReactApplicationContext context) {
        return null;
    }
}
