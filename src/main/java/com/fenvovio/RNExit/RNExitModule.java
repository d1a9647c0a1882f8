/*
 * Exposes a React Native method that ends the current Android activity and hands the activity that
 * started it a result. exitApp copies each entry of a JS map into an Intent's extras according to
 * its JS type. Nested maps are turned into Bundles through getBundle, which recurses for deeper
 * maps. The Intent is then set as a RESULT_OK result and the activity is finished.
 */
package com.fenvovio.RNExit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;

public class RNExitModule extends ReactContextBaseJavaModule {
  private final ReactApplicationContext reactContext;

  public RNExitModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    // JavaScript finds this module under this name, as NativeModules.RNExit.
    return "RNExit";
  }

  // Converts a JS map into a Bundle; nulls become -1 and arrays are skipped.
  private Bundle getBundle(ReadableMap value){
    Bundle bundle = new Bundle();
    ReadableMapKeySetIterator keyIterator = value.keySetIterator();
    while (keyIterator.hasNextKey()) {
      String key = keyIterator.nextKey();
      ReadableType type = value.getType(key);

      switch (type) {
        case Null:
          // Null is stored as an int while numbers are stored as doubles, so a JS null and a JS -1
          // reach the receiver with different extra types.
          bundle.putInt(key, -1);
        break;
        case Boolean:
          bundle.putBoolean(key, value.getBoolean(key));
        break;
        case Number:
          // JS has a single number type, so every number is stored as a double; 3 arrives as 3.0.
          bundle.putDouble(key, value.getDouble(key));
        break;
        case String:
          bundle.putString(key, value.getString(key));
        break;
        case Map:
          // Each nested map becomes its own Bundle, to any depth.
          bundle.putBundle(key, getBundle(value.getMap(key)));
        break;
        }
    }

    return bundle;
  }

  @ReactMethod
  public void exitApp(ReadableMap params, String message) {
    Intent returnIntent = new Intent();
    
    ReadableMapKeySetIterator keyIterator = params.keySetIterator();
    while (keyIterator.hasNextKey()) {
      String key = keyIterator.nextKey();
      ReadableType type = params.getType(key);

      // Types without a case, such as arrays, match nothing and add no extra to the Intent.
      switch (type) {
        case Null:
          returnIntent.putExtra(key, -1);
        break;
        case Boolean:
          returnIntent.putExtra(key, params.getBoolean(key));
        break;
        case Number:
          returnIntent.putExtra(key, params.getDouble(key));
        break;
        case String:
          returnIntent.putExtra(key, params.getString(key));
        break;
        case Map:
          // A nested map arrives as a Bundle extra.
          returnIntent.putExtra(key, getBundle(params.getMap(key)));
        break;
      }
    }

    // The result must be set before finish so that it is delivered when the activity closes.
    getCurrentActivity().setResult(Activity.RESULT_OK, returnIntent);
    getCurrentActivity().finish();
  }
}
