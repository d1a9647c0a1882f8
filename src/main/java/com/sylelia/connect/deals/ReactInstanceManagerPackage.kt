/*
 * Subclasses Reanimated's package so its instance-manager lookup ignores the context and returns
 * MainActivity.reactInstanceManager, possibly null.
 */
package com.sylelia.connect.deals

import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactApplicationContext
import com.swmansion.reanimated.ReanimatedPackage

class ReactInstanceManagerPackage internal constructor() : ReanimatedPackage() {
    override fun getReactInstanceManager(context: ReactApplicationContext): ReactInstanceManager? {
        return MainActivity.reactInstanceManager
    }
}
