// Stand-in for the Telnenix engagement SDK's StorySetFontWeight (the SDK is not in the tree; no registry serves it): the constants its generated Gson adapter (app.reflect) names.
package com.telnenix.sdk.domain.inappmessage.model;

public enum StorySetFontWeight {
    BOLD, NORMAL
}
