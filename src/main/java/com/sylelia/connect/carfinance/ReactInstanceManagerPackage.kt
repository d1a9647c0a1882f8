/*
 * Subclasses Reanimated's package so its instance-manager lookup ignores the given context and
 * returns MainActivity.reactInstanceManager, which may be null.
 */
package com.sylelia.connect.carfinance

import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactApplicationContext
import com.swmansion.reanimated.ReanimatedPackage

class ReactInstanceManagerPackage internal constructor() : ReanimatedPackage() {
    override fun getReactInstanceManager(context: ReactApplicationContext): ReactInstanceManager? {
        return MainActivity.reactInstanceManager
    }
}
