package com.veldarex.shared.data.api.helper

/**
 * The app's hCode. Its value is one of the app's hidden strings, which only the decoder in
 * [FakeAppInfo] produces, so it is taken from there.
 */
class RealAppInfo : AppInfo by FakeAppInfo()
