package com.facebook.react.runtime

import com.facebook.react.ReactPackage
import com.facebook.react.ReactPackageTurboModuleManagerDelegate
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.common.annotations.UnstableReactNativeAPI
import com.facebook.react.fabric.ReactNativeConfig

@UnstableReactNativeAPI
public interface ReactHostDelegate {
  /** Handles an exception raised by the React instance. */
  public fun handleInstanceException(exception: Exception)

  /** Path of the main JS module. */
  public val jsMainModulePath: String

  /** Resolves and loads the JS bundle. */
  public val jsBundleLoader: JSBundleLoader

  /** Factory for the JS runtime. */
  public val jsRuntimeFactory: JSRuntimeFactory

  /** A builder for the turbo module manager delegate. */
  public val turboModuleManagerDelegateBuilder: ReactPackageTurboModuleManagerDelegate.Builder

  /** The React packages to load. */
  public val reactPackages: List<ReactPackage>

  /** Installs JSI bindings, if any. */
  public val bindingsInstaller: BindingsInstaller?

  @UnstableReactNativeAPI public val reactNativeConfig: ReactNativeConfig

  /**
   * Default implementation. Only the first four properties are required. The rest default to no
   * packages, no bindings installer, the default config, and a handler that drops every exception.
   */
  @UnstableReactNativeAPI
  public class ReactHostDelegateBase(
      override val jsMainModulePath: String,
      override val jsBundleLoader: JSBundleLoader,
      override val jsRuntimeFactory: JSRuntimeFactory,
      override val turboModuleManagerDelegateBuilder: ReactPackageTurboModuleManagerDelegate.Builder,
      override val reactPackages: List<ReactPackage> = listOf(),
      override val bindingsInstaller: BindingsInstaller? = null,
      override val reactNativeConfig: ReactNativeConfig = ReactNativeConfig.DEFAULT_CONFIG,
      private val exceptionHandler: (Exception) -> Unit = {}
  ) : ReactHostDelegate {
    // With the default handler the exception is discarded without being logged or rethrown.
    override fun handleInstanceException(exception: Exception) {
      exceptionHandler(exception)
    }
  }
}
