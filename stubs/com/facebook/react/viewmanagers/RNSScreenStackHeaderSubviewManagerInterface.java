// Stand-in for react-native-screens' generated view-manager interface (no registry here serves react-native-screens):
// the one setter that RNSScreenStackHeaderSubviewManagerDelegate calls.
package com.facebook.react.viewmanagers;

import android.view.View;

public interface RNSScreenStackHeaderSubviewManagerInterface<T extends View> {
  void setType(T view, String value);
}
