/*
 * Blurs bitmaps on Android. The two-argument blurBitmap asks getBlurImpl for an implementation,
 * then calls prepare, blur and release on it. getBlurImpl probes candidates once, in a fixed
 * order, and caches the outcome in the static BLUR_IMPL. The three-argument overload skips the
 * probing and drives the platform RenderScript blur directly with the caller's radius.
 */
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Blur a bitmap etc.
 *
 * @see RealtimeBlurView for blurring real-time content behind a view.
 */
public class BlurUtils {
  /**
   * Cached probe result: 0 means not yet probed, 3 stock, 1 AndroidX, 2 support library, -1 none
   * worked; once nonzero, every later call skips probing.
   */
  private static int BLUR_IMPL;
  public BlurUtils() {
  }

  /**
   * Blurs a bitmap with the first blur implementation that works on this device.
   *
   * @param original  The bitmap to blur
   * @return The blurred bitmap
   */
  public static Bitmap blurBitmap(Context context, Bitmap original) {
    BlurImpl impl = getBlurImpl(context);
    // The fixed radius 25 is given at prepare time, before blur.
    impl.prepare(context, original, 25);
    // The output always has the input's width and height and is always ARGB_8888, whatever the
    // input's config.
    Bitmap bitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
    impl.blur(original, bitmap);
    impl.release();
    return bitmap;
  }

  private static BlurImpl getBlurImpl(Context context) {
    ClassLoader cl = BlurUtils.class.getClassLoader();
    // Each probe prepares a candidate on a 4x4 test bitmap; any Throwable leaves BLUR_IMPL at 0,
    // so the next candidate is tried.
    if (BLUR_IMPL == 0) {
      try {
        AndroidStockBlurImpl impl = new AndroidStockBlurImpl();
        Bitmap bmpTest = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        impl.prepare(context, bmpTest, 4);
        impl.release();
        bmpTest.recycle();
        BLUR_IMPL = 3;
      } catch (Throwable e) {
        // ignore
      }
    }
    if (BLUR_IMPL == 0) {
      try {
        // loadClass throws when the AndroidX RenderScript classes are absent, so the candidate is
        // skipped before it is instantiated.
        cl.loadClass("androidx.renderscript.RenderScript");
        AndroidXBlurImpl impl = new AndroidXBlurImpl();
        Bitmap bmpTest = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        impl.prepare(context, bmpTest, 4);
        impl.release();
        bmpTest.recycle();
        BLUR_IMPL = 1;
      } catch (Throwable e) {
        // ignore
      }
    }
    if (BLUR_IMPL == 0) {
      try {
        cl.loadClass("android.support.v8.renderscript.RenderScript");
        SupportLibraryBlurImpl impl = new SupportLibraryBlurImpl();
        Bitmap bmpTest = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        impl.prepare(context, bmpTest, 4);
        impl.release();
        bmpTest.recycle();
        BLUR_IMPL = 2;
      } catch (Throwable e) {
        // ignore
      }
    }
    if (BLUR_IMPL == 0) {
      // Records that every probe failed, so later calls return EmptyBlurImpl without probing
      // again.
      BLUR_IMPL = -1;
    }
    // A fresh instance is returned on each call; the released probe instance is not reused.
    switch (BLUR_IMPL) {
      case 1:
        return new AndroidXBlurImpl();
      case 2:
        return new SupportLibraryBlurImpl();
      case 3:
        return new AndroidStockBlurImpl();
      default:
        return new EmptyBlurImpl();
    }
  }

  /**
   * Blurs a bitmap with the platform RenderScript intrinsic blur.
   */
  public static Bitmap blurBitmap(Context context, Bitmap buffered, float blurRadius) {
    Bitmap bitmap = Bitmap.createBitmap(buffered.getWidth(), buffered.getHeight(), Bitmap.Config.ARGB_8888);
    // Each call creates its own RenderScript context, and the finally block destroys it even if
    // allocation or script setup throws.
    RenderScript renderScript = RenderScript.create(context);
    try {
      Allocation inputAlloc = Allocation.createFromBitmap(renderScript, buffered);
      Allocation outputAlloc = Allocation.createFromBitmap(renderScript, bitmap);

      ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(
          renderScript,
          Element.U8_4(renderScript)
      );

      blur.setRadius(blurRadius);
      blur.setInput(inputAlloc);
      blur.forEach(outputAlloc);

      // forEach writes into outputAlloc, and copyTo moves those pixels back into bitmap.
      outputAlloc.copyTo(bitmap);
    } finally {
      renderScript.destroy();
    }

    return bitmap;
  }

}
