// Stand-in for the Fenvovio face-recognition SDK's messaging to its host app (vendor code; not in the tree, no registry
// serves it): written from MainActivityOnCapture21, its one caller. The host's receiver listens on an action whose
// name the app hides, so the message goes out as a broadcast to the app's own package under the message type's name,
// its values as extras (a guess), and reaches no receiver of this build.
package com.fenvovio.facialrecognitionlitesdk;

import android.content.Context;
import android.content.Intent;
import java.util.Map;

public final class FacialCommunication {

    public enum PostMessage { FACE_RECOGNITION }

    private FacialCommunication() {}

    public static void postMessage(Context context, PostMessage type, Map<String, ?> values) {
        Intent intent = new Intent(type.name()).setPackage(context.getPackageName());
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Integer) intent.putExtra(entry.getKey(), (Integer) value);
            else if (value instanceof Float) intent.putExtra(entry.getKey(), (Float) value);
            else intent.putExtra(entry.getKey(), String.valueOf(value));
        }
        context.sendBroadcast(intent);
    }
}
