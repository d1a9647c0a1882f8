// Stand-in for the Telnenix engagement SDK's NotificationType (the SDK is not in the tree; no registry serves it): the constants its generated Gson adapter (app.reflect) names.
package com.telnenix.sdk.domain.push.model;

public enum NotificationType {
    CAROUSEL, RICH, TEXT
}
