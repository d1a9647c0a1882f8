/*
 * Mutable holder for app-to-app data. The setters fill source, payload and scheme, and the
 * AppToAppData getters return them as stored, or null until they are set.
 */
package util.card.enrollment;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.AppToAppData;

public final class AppToAppInfo implements AppToAppData {
  private String source;
  private String payLoad;
  private String scheme;

  @Override
  public final String getScheme() {
    return scheme;
  }

  @Override
  public final String getPayLoad() {
    return payLoad;
  }

  @Override
  public final String getSource() {
    return source;
  }

  public final void setSource(String value) {
    source = value;
  }

  public final void setPayLoad(String value) {
    payLoad = value;
  }

  public final void setScheme(String value) {
    scheme = value;
  }
}
