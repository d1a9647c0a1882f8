// Stand-in for react-native-svg's generated view-manager interface (no registry here serves react-native-svg): the
// setters that RNSVGFeColorMatrixManagerDelegate calls.
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;

public interface RNSVGFeColorMatrixManagerInterface<T extends View> {
  void setX(T view, Dynamic value);

  void setY(T view, Dynamic value);

  void setWidth(T view, Dynamic value);

  void setHeight(T view, Dynamic value);

  void setIn1(T view, String value);

  void setResult(T view, String value);

  void setType(T view, String value);

  void setValues(T view, ReadableArray value);
}
