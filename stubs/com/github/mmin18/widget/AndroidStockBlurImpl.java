// Stand-in for realtimeblurview's AndroidStockBlurImpl (library not served by a registry): blurs with the platform RenderScript intrinsic.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

class AndroidStockBlurImpl implements BlurImpl {
    private RenderScript renderScript;
    private ScriptIntrinsicBlur blurScript;
    private Allocation input;
    private Allocation output;

    @Override
    public boolean prepare(Context context, Bitmap buffer, float radius) {
        // The library catches a RenderScript failure here and, outside debug builds, releases and
        // returns false. This stub lets the exception out of prepare.
        if (renderScript == null) {
            renderScript = RenderScript.create(context);
            blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        }
        blurScript.setRadius(Math.max(0.1f, Math.min(25f, radius)));
        input = Allocation.createFromBitmap(renderScript, buffer);
        output = Allocation.createTyped(renderScript, input.getType());
        return true;
    }

    @Override
    public void release() {
        if (input != null) input.destroy();
        if (output != null) output.destroy();
        if (blurScript != null) blurScript.destroy();
        if (renderScript != null) renderScript.destroy();
        input = output = null;
        blurScript = null;
        renderScript = null;
    }

    @Override
    public void blur(Bitmap inputBitmap, Bitmap outputBitmap) {
        input.copyFrom(inputBitmap);
        blurScript.setInput(input);
        blurScript.forEach(output);
        output.copyTo(outputBitmap);
    }
}
