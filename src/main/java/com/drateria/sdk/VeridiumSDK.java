/*
 * Keeps the SDK-wide state in static fields: the licensing manager, the model factory, registered
 * module initializers, cached SDK instances and the last license validation result. Either init or
 * initAsync must run before getSingleton or getMultiton, because both build instances from the
 * stored model factory. init runs modules first and then checks the license from a model tagged
 * "license_check". initAsync migrates old license storage, loads licenses through the licensing
 * manager and then initializes modules. Both paths share validateLicence, which writes
 * sLicenseInfo, and accept only SUCCESS, SUCCESS_WITH_GRACE or ALREADY_INITIALIZED.
 */
package com.drateria.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.drateria.sdk.core.Callback;
import com.drateria.sdk.defaultdata.SecureKVStore;
import com.drateria.sdk.defaultdata.securepreferences.SecurePreferences;
import com.drateria.sdk.licensing.LicensingManager;
import com.drateria.sdk.licensing.exception.LicenseException;
import com.drateria.sdk.licensing.model.InnerLicenseModel;
import com.drateria.sdk.licensing.model.LicenseValidationOutput;
import com.drateria.sdk.model.BaseVeridiumSDKModel;
import com.drateria.sdk.model.biometrics.config.IConfiguration;
import com.drateria.sdk.model.domain.LicenseInfo;
import com.drateria.sdk.model.domain.LicenseStatus;
import com.drateria.sdk.model.exception.SDKInitializationException;
import com.drateria.sdk.security.MasterKeys;
import com.drateria.sdk.security.SimpleAndroidKeyStore;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;

/**
 * Main entry point of SDK.
 * <p>
 * This holds modules data and contains license check methods.
 * <p>
 * An instance of {@link IVeridiumSDK} can be obtained by two methods:
 * <ul>
 *     <li>{@code getSingleton()} &ndash; singleton object, recommended use for majority of use cases</li>
 *     <li>{@code getMultiton(String)} &ndash; an instance associated with a particular tag</li>
 * </ul>
 */
public class VeridiumSDK {

	private static final String LOG_TAG = VeridiumSDK.class.getName();

	/**
	 * Set by init or initAsync; null until one of them runs.
	 */
	private static LicensingManager sLicensingManager;

	/**
	 * Read by getSingleton and getMultiton, so calling them before init fails with a
	 * NullPointerException; initAsync replaces it with a wrapper once the SDK license passes.
	 */
	private static IVeridiumSDKModelFactory sModelFactory;

	/**
	 * Volatile so the double-checked locking in getSingleton sees a fully built instance.
	 */
	private static volatile IVeridiumSDK singletonInstance;

	/**
	 * Keyed by trimmed tag; entries are never removed in this class, so each tag keeps its first
	 * instance.
	 */
	private static final Map<String, IVeridiumSDK> instancesMap = Collections.synchronizedMap(new HashMap<String, IVeridiumSDK>());

	/**
	 * Keyed by module id; a later module with the same id replaces the earlier one.
	 */
	private static final Map<String, IVeridiumSDKModuleInitializer> sModules =
			Collections.synchronizedMap(new HashMap<String, IVeridiumSDKModuleInitializer>());

	/**
	 * Stays null, and is reported as NOT_VERIFIED, until a non-blank license has been validated.
	 */
	private static volatile LicenseInfo sLicenseInfo = null;

	/**
	 * Only stored and returned in this class; defaults to true.
	 */
	private static boolean sSecureEnabled = true;

	/**
	 * Modules are initialized and registered in the given order, then the license is checked. A
	 * module that throws aborts the loop with SDKInitializationException; modules before it stay
	 * registered and later ones never run.
	 */
	public static void init(Context appContext,
	                        IVeridiumSDKModelFactory modelFactory,
	                        IVeridiumSDKModuleInitializer... initializers) throws SDKInitializationException {
		if (appContext == null) {
			throw new IllegalArgumentException("appContext is null");
		}

		if (modelFactory == null) {
			throw new IllegalArgumentException("model factory is null");
		}

		sModelFactory = modelFactory;

		sLicensingManager = LicensingManager.getInstance(appContext);

		long start = System.nanoTime();

		if (initializers != null) {
			for (IVeridiumSDKModuleInitializer initializer : initializers) {
				try {
					long startMod = System.nanoTime();
					initializer.initializeModule(appContext);
					// Registered only after initializeModule returns, so a failing module is not
					// added.
					sModules.put(initializer.getId(), initializer);
					long elapsedMod = (System.nanoTime() - startMod) / 1000000;
				} catch (Throwable e) {
					throw new SDKInitializationException(e);
				}
			}
		}

		// A blank license leaves sLicenseInfo untouched, so on a first call the status below is
		// NOT_VERIFIED and init throws.
		IVeridiumSDKModel model = modelFactory.createModel("license_check");
		validateLicence(appContext, model.getLicense());

		LicenseStatus status = (sLicenseInfo != null) ? sLicenseInfo.getLicenseStatus() : LicenseStatus.NOT_VERIFIED;
		if(status == LicenseStatus.SUCCESS_WITH_GRACE) {
			Log.i(LOG_TAG, "VeridiumSDK Init with grace period");
		}else if(status == LicenseStatus.SUCCESS || status == LicenseStatus.ALREADY_INITIALIZED){
			// OK
		}else{
			String message = "License is not valid status" + status.name() + "[" + status.getCode() + "]";
			throw new SDKInitializationException(message);
		}

		long elapsed = (System.nanoTime() - start) / 1000000;
	}

	/**
	 * Argument checks throw synchronously; every later failure goes to callback.onInitFailed and
	 * ends the method. Unlike init, modules run only after the SDK license passes, and they are
	 * not added to the module registry.
	 */
	public static void initAsync(final Context appContext,
								 IVeridiumSDKModelFactory modelFactory,
								 final IVeridiumSDKInitializerCallback callback,
								 final IVeridiumSDKModuleInitializer... initializers) {
		if (appContext == null) {
			throw new IllegalArgumentException("appContext must not be null");
		}

		if (modelFactory == null) {
			throw new IllegalArgumentException("modelFactory must not be null!");
		}

		if (callback == null) {
			throw new IllegalArgumentException("callback must not be null");
		}

		// Runs before the store for the same scope name is opened, and swallows its own errors so
		// it never stops initialization.
		migrateOnlineLicenses(appContext);

		sLicensingManager = LicensingManager.getInstance(appContext);

		IVeridiumSDKModel onlineLicenseFile = modelFactory.createModel("com.drateria.sdk.online-license");

		SecureKVStore storage = null;
		try {
			// An IllegalStateException from the store becomes an init failure instead of being
			// thrown to the caller.
			storage = new SecureKVStore(appContext, "com.drateria.sdk.online-license");
		} catch (IllegalStateException e) {
			callback.onInitFailed(new SDKInitializationException("Licensing storage failed", e));
			return;
		}

		String licensingConfig = onlineLicenseFile.getLicense();

		try {
			sLicensingManager.initializeLicenseEnforcer(storage, licensingConfig);
		} catch (SDKInitializationException ex) {
			callback.onInitFailed(ex);
			return;
		}

		// The license map arrives asynchronously; every remaining step runs inside these
		// callbacks.
		sLicensingManager.loadLicenses().enqueue(new Callback<Map<String, String>>() {

			@Override
			public void onSuccess(Map<String, String> licenses) {

				// The "SDK" entry is required; module entries are optional.
				if (!licenses.containsKey("SDK")) {
					callback.onInitFailed(new SDKInitializationException("SDK license not found!"));
					return;
				}

				try {
					String sdkLicense = licenses.get("SDK");

					validateLicence(appContext, sdkLicense);

					// Same status rule as init, but a rejected status is reported with its code
					// instead of being thrown.
					LicenseStatus status = (sLicenseInfo != null) ? sLicenseInfo.getLicenseStatus() : LicenseStatus.NOT_VERIFIED;
					if(status == LicenseStatus.SUCCESS_WITH_GRACE) {
						Log.i(LOG_TAG, "VeridiumSDK Init with grace period");
					}else if(status == LicenseStatus.SUCCESS || status == LicenseStatus.ALREADY_INITIALIZED){
						// OK
					}else{
						callback.onInitFailed(new SDKInitializationException("VeridiumSDK failed to init. Code:" + status.getCode()));
						return;
					}

					// From here on, every model built by getSingleton or getMultiton reports this
					// SDK license; instances created earlier keep their old models.
					sModelFactory = createLicenseEnforcerModelFactory(modelFactory, sdkLicense);

					if (initializers == null) {
						callback.onInitSuccessful();
						return;
					}

					for (IVeridiumSDKModuleInitializer moduleInitializer : initializers) {
						String moduleId = moduleInitializer.getId();
						// A module whose id has an entry in the map gets its license before
						// initializeModule; other modules, including those with a null id, are
						// initialized without one.
						if (moduleId != null && licenses.containsKey(moduleId)) {
							String moduleLicense = licenses.get(moduleId);
							moduleInitializer.setLicense(moduleLicense);
							moduleInitializer.initializeModule(appContext);
						} else {
							moduleInitializer.initializeModule(appContext);
						}
					}

					callback.onInitSuccessful();
				} catch (Exception e) {
					if (e instanceof SDKInitializationException) {
						callback.onInitFailed((SDKInitializationException) e);
					} else {
						callback.onInitFailed(new SDKInitializationException(e));
					}
				}
			}

			@Override
			public void onFailure(Throwable throwable) {
				// Failures from loading licenses are passed on, wrapped unless they already are an
				// SDKInitializationException.
				if (throwable instanceof SDKInitializationException) {
					callback.onInitFailed((SDKInitializationException) throwable);
				} else {
					callback.onInitFailed(new SDKInitializationException(throwable));
				}
			}
		});
	}

	/**
	 * Null, empty or whitespace-only licenses are ignored, which keeps any earlier result.
	 * Otherwise the result replaces sLicenseInfo: with only the status when the output has no
	 * inner license, or else with its type, name, dates and status.
	 */
	private static void validateLicence(Context appContext, String license) {
		if (license == null || "".equals(license.trim())) {
			return;
		}

		LicensingManager licensingManager = LicensingManager.getInstance(appContext);
		LicenseValidationOutput output = licensingManager.validateLicence(license);

		LicenseStatus status = output.getLicenseStatus();

		InnerLicenseModel info =  output.getInnerLicense();
		if(info == null){
			sLicenseInfo = new LicenseInfo(status);
		}else{
			sLicenseInfo = new LicenseInfo(info.type, info.name, info.startDate, info.expirationDate, info.graceEndDate, status);
		}
	}

	/**
	 * @deprecated use {@link VeridiumSDK#getLicenseInfo()}
	 * to obtain full licence information.
	 */
	@Deprecated
	public static LicenseStatus getLicenceStatus() {
		return (sLicenseInfo != null) ? sLicenseInfo.getLicenseStatus() : LicenseStatus.NOT_VERIFIED;
	}

	public static LicenseInfo getLicenseInfo() {
		// Returns a fresh NOT_VERIFIED object without storing it, so sLicenseInfo stays null until
		// a real validation.
		return (sLicenseInfo != null) ? sLicenseInfo : new LicenseInfo(LicenseStatus.NOT_VERIFIED);
	}

	/**
	 * Get singleton instance of VeridiumSDK.
	 * Make sure you call init first.
	 *
	 * @return a singleton object derived from the default model.
	 */
	public static IVeridiumSDK getSingleton() throws LicenseException {
		// The unsynchronized read skips the lock once the instance exists, and the second check
		// inside the lock stops two threads from each creating one. The instance is built with a
		// null tag and is never replaced, even if init runs again.
		if (singletonInstance == null) {
			synchronized (VeridiumSDK.class) {
				if (singletonInstance == null) {
					singletonInstance = new VeridiumSDKImpl(sModelFactory.createModel(null));
				}
			}
		}
		return singletonInstance;
	}

	/**
	 * An instance of the SDK for a particular tag.
	 * Make sure you call init first.
	 *
	 * @param tag a non-empty non-null string, any other case will redirect
	 *            to a singleton obtained by {@link VeridiumSDK#getSingleton()}.
	 * @return an instance initialised with this tag and
	 * model derived from the tag {@code tag}
	 */
	public static IVeridiumSDK getMultiton(final String tag) throws LicenseException {
		// Tags are trimmed, so " a " and "a" share one instance; the lock is the same one
		// getSingleton uses.
		if (tag == null || "".equals(tag.trim())) {
			return getSingleton();
		}
		String tagTrimmed = tag.trim();
		if (!instancesMap.containsKey(tagTrimmed)) {
			synchronized (VeridiumSDK.class) {
				if (!instancesMap.containsKey(tagTrimmed)) {
					IVeridiumSDK instance = new VeridiumSDKImpl(sModelFactory.createModel(tagTrimmed));
					instancesMap.put(tagTrimmed, instance);

					return instance;
				}
			}
		}
		// Reached when the instance was stored before the first check or while this thread waited
		// for the lock.
		return instancesMap.get(tagTrimmed);
	}

	/**
	 * Each model keeps the original's tag, context, store factory and configuration, but always
	 * reports the SDK license passed in here.
	 */
	private static IVeridiumSDKModelFactory createLicenseEnforcerModelFactory(final IVeridiumSDKModelFactory originalFactory,
	                                                                         final String sdkLicense) {
		return new IVeridiumSDKModelFactory() {
			@Override
			public IVeridiumSDKModel createModel(String tag) {
				final IVeridiumSDKModel originalModel = originalFactory.createModel(tag);
				return new BaseVeridiumSDKModel(
						originalModel.getTag(), originalModel.getContext(), originalModel.getStoreFactory()) {
					@Override
					public String getLicense() {
						return sdkLicense;
					}

					@Override
					public IConfiguration getConfiguration() {
						return originalModel.getConfiguration();
					}
				};
			}
		};
	}

	/**
	 * Registers the given modules by their id.
	 *
	 * @param modules modules to register, must not be null
	 */
	public static void addModules(IVeridiumSDKModuleInitializer... modules) {
		// Only the array is checked; a null element fails with a NullPointerException on getId.
		if (modules == null) {
			throw new IllegalArgumentException("Module list cannot be null");
		}

		for (IVeridiumSDKModuleInitializer module : modules) {
			sModules.put(module.getId(), module);
		}
	}

	public static void removeModule(IVeridiumSDKModuleInitializer module) {
		// Removes by id, so it also removes a different module registered under the same id.
		sModules.remove(module.getId());
	}

	public static Map<String, IVeridiumSDKModuleInitializer> getModules() {
		// Returns a copy; changes to it do not affect the registry.
		return new HashMap<String, IVeridiumSDKModuleInitializer>(sModules);
	}

	public static void setSecureEnabled(boolean secureEnabled) {
		sSecureEnabled = secureEnabled;
	}

	public static boolean isSecureEnabled() {
		return sSecureEnabled;
	}

	/**
	 * Moves license data from an older preferences file, encrypted with a key store key, into
	 * scoped preferences under an AES-GCM master key. Nothing happens when the old key is absent
	 * or the old file is empty. Any exception is swallowed, leaving the old data in place if it
	 * occurs before the final clear.
	 */
	private static void migrateOnlineLicenses(final Context appContext) {
		try {
			final String scopedName = "com.drateria.sdk.online-license";

			final SimpleAndroidKeyStore keyStore =
					SimpleAndroidKeyStore.Impl.newInstance();

			final String keyAlias = "crypto_key_license-enforcer";
			final String prefsName = "license-enforcer";

			final String KEY_VERSION = "key_version";
			final String KEY_DEVICE_CERTIFICATE = "key_device_certificate";
			final String KEY_SDK_LICENSE = "key_sdk_license";
			final String KEY_BIOMETRIC_LICENSES = "key_biometric_licenses";

			final String[] keys = new String[] {
					KEY_VERSION, KEY_DEVICE_CERTIFICATE, KEY_SDK_LICENSE, KEY_BIOMETRIC_LICENSES
			};

			// No key under the old alias means there is no old data to migrate.
			SecretKey secretKey = (SecretKey) keyStore.getKey(keyAlias);
			if (secretKey == null) {
				return;
			}

			SharedPreferences securePreferences
					= new SecurePreferences(appContext.getSharedPreferences(prefsName, 0), secretKey);

			Map<String, ?> allPrefs = securePreferences.getAll();
			if (allPrefs.isEmpty()) {
				return;
			}

			String masterKey = scopedName + "__prefs_master_key__";
			// Ensures the master key exists before SecurePreferences.create refers to its alias.
			MasterKeys.getOrCreate(
					MasterKeys.createAESGCMSpec(masterKey)
			);

			final SharedPreferences newPreferences
					= SecurePreferences.create(appContext.getSharedPreferences(scopedName, 0), masterKey);

			SharedPreferences.Editor editor = newPreferences.edit();

			// Only these four keys are copied, and only when they hold a value; any other entry in
			// the old file is lost by the clear below.
			for (String key : keys) {
				String value = securePreferences.getString(key, null);
				if (value != null) {
					editor.putString(key, value);
				}
			}

			editor.apply();

			// Cleared only after the copy is applied, so the next run finds the old file empty and
			// returns early.
			securePreferences.edit().clear().apply();
		} catch (Exception ignored) {
			// ignore failure
		}
	}
}
