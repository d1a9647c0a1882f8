// Stand-in for the Telnenix engagement SDK's ContentParams model (the SDK is not in the tree; no registry serves it). Only
// ModelTypeAdapterFactory of app.reflect names it, and no file shows its fields, so it holds none.
package com.telnenix.sdk.domain.inappmessage.model;

public class ContentParams {
}
