// Stand-in for the Telnenix engagement SDK's StoryCover model (the SDK is not in the tree; no registry serves it). Only a type token
// of app.reflect names it, and no file shows its fields, so it holds none.
package com.telnenix.sdk.domain.inappmessage.model;

public class StoryCover {
}
