// Stand-in for the Telnenix engagement SDK's push message (the SDK is not in the tree; no registry serves it): its caller (TelnenixModelExtensions) stores it whole.
package com.telnenix.sdk.domain.push.model;

public class Message {
}
