/*
 * Produces a card-face Drawable for a PAN from a stored card-face image, or from the service's
 * default image when none is usable, and draws the PAN onto it. loadCardImage looks up the image
 * file name under the card's key in the CardImageCacheFile preferences. If no name is stored, it
 * starts a background CardFaceTask through startDownload, which allows one pending task per card
 * name. renderCard scales the image to the display and reads text position, font size, colour and
 * layout from app resources named after the card, or from the same preferences.
 */
package com.valdenix.hcesdk.apilog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import com.valdenix.hcesdk.api.service.HceApiService;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.lifecycle.CardFaceTask;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CardImageLoader {

    final static String logTag = "com.valdenix.hcesdk.i.b";
    /**
     * Rendered images keyed by upper-cased PAN. Only images built from a stored card-face file go
     * in here, so a default-image result is rebuilt on every call.
     */
    final static Map<String, Drawable> drawableCache = new ConcurrentHashMap<String, Drawable>();
    /**
     * Tasks still running, keyed by the card name given to startDownload. The task's callback
     * removes its own entry on success or failure.
     */
    final static Map<String, AsyncTask> pendingTasks = new ConcurrentHashMap<String, AsyncTask>();

    private static void startDownload(final String cardfaceId) {
        // Locking on the class makes the check and the put below one step, so two threads asking
        // for the same card cannot both start a task.
        synchronized (CardImageLoader.class) {
            if (pendingTasks.get(cardfaceId) != null) {
                return;
            } else {
                CardFaceTask task = new CardFaceTask(cardfaceId, new StatusCallback() {
                    public void onCancelled(final String response) {
                        pendingTasks.remove(cardfaceId);
                    }

                    public void onFinished(final String response) {
                        pendingTasks.remove(cardfaceId);
                    }

                    @Override
                    public void failure(final Object response) {
                        onCancelled((String) response);
                    }

                    @Override
                    public void success(final Object response) {
                        onFinished((String) response);
                    }
                });
                // The put comes before execute. If the callback ran before the put, its remove
                // would find nothing, and the leftover entry would block every later download for
                // this card.
                pendingTasks.put(cardfaceId, task);
                task.execute(new Void[0]);
            }
        }
    }

    /**
     * Preference key for a card's face file. A null name gives cf_, and " Gold " gives cf_Gold;
     * loadCardImage lower-cases the result.
     */
    public static String cardKey(final String cardName) {
        String name = cardName == null ? "" : cardName.trim();
        return "cf_" + name;
    }

    /**
     * Reads an integer named attribute plus the lower-cased card name, so type_ and Gold give
     * type_gold. An integer resource of that name in the app package wins; otherwise the key is
     * read from the preferences. A missing value, a null name or any exception yields 0.
     */
    private static int readCardInt(String cardName, String attribute) {
        try {
            cardName = cardName.toLowerCase();
            String type_key = attribute + cardName;
            int resourceId = HceApiService.getInstance().getContext().getResources()
                    .getIdentifier(type_key.toLowerCase(), "integer", HceApiService.getInstance().getContext().getPackageName());
            if (resourceId > 0) {
                int ret = HceApiService.getInstance().getContext().getResources().getInteger(resourceId);
                return ret;
            } else {
                SharedPreferences sp = HceApiService.getInstance().getContext().getSharedPreferences("CardImageCacheFile", Context.MODE_PRIVATE);
                int ret = sp.getInt(type_key.toLowerCase(), 0);
                return ret;
            }
        } catch (Exception ex) {
            AppLog.logError(logTag, "Failed to get int for card " + cardName);
        }

        return 0;
    }

    /**
     * Uses a color resource named color_ plus the lower-cased card name. Without one the colour is
     * red, and if the lookup throws (for example on a null name) it is silver.
     */
    private static int getTextColor(String cardName) {
        try {
            cardName = cardName.toLowerCase();
            String color_key = "color_" + cardName;
            int resourceId = HceApiService.getInstance().getContext().getResources().getIdentifier(color_key.toLowerCase(), "color", HceApiService.getInstance().getContext().getPackageName());
            if (resourceId > 0) {
                return HceApiService.getInstance().getContext().getResources().getColor(resourceId);
            }
            String color = "red";

            return Color.parseColor(color);
        } catch (Exception ex) {
            AppLog.logError(logTag, "Failed to get text color for " + cardName);
        }

        return Color.parseColor("silver");
    }

    /**
     * Cuts a PAN into four-character groups: 1234567890123456 gives 1234, 5678, 9012, 3456, and
     * 1234567 gives 1234, 567. Only the ends are trimmed, and a blank PAN gives an empty list.
     */
    private static List<String> splitGroups(String pan) {
        List<String> groups = new ArrayList<String>();
        String sp = pan.trim();
        while (!sp.isEmpty()) {
            if (sp.length() < 4) {
                groups.add(sp);
                return groups;
            }

            groups.add(sp.substring(0, 4));
            sp = sp.substring(4, sp.length());
        }

        return groups;
    }

    /**
     * A null PAN is treated as empty. The result is null only when no face file was decoded and
     * the service's default image is null too.
     */
    public static Drawable loadCardImage(String pan, String cardName) {
        if (pan == null) {
            pan = "";
        }

        if (drawableCache.get(pan.toUpperCase()) == null) {
            String imageName = cardKey(cardName).toLowerCase();

            SharedPreferences sp = HceApiService.getInstance().getContext()
                    .getSharedPreferences("CardImageCacheFile", Context.MODE_PRIVATE);
            String filename = sp.getString(imageName, null);

            // falls back to the default image unless the card face file was loaded
            boolean useDefault = true;

            Drawable drawable = null;
            if (filename == null) {
                try {
                    CardImageLoader.startDownload(cardName);
                } catch (Exception ex) {
                    AppLog.logError(logTag, "exception " + ex.getMessage());
                }
            } else {
                // The file is opened only when its stored name matches the key ignoring case. A
                // different name leaves useDefault true.
                if (imageName.equalsIgnoreCase(filename)) {
                    InputStream inputStream = null;
                    try {
                        inputStream = HceApiService.getInstance().getContext().openFileInput(filename);
                        drawable = Drawable.createFromStream(inputStream, filename);
                        if (drawable == null) {
                            AppLog.logError(logTag, "cannot recover image from file");
                        } else {
                            useDefault = false;
                        }
                    } catch (FileNotFoundException e) {
                        AppLog.logError(logTag, "Exception : " + e.getMessage());
                    } finally {
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (Exception e) {
                            AppLog.logException(logTag, "Exceptionin closing the file ", e);

                        }
                    }
                }
            }

            if (useDefault) {
                drawable = HceApiService.getInstance().getDefaultImage();

            }

            if (drawable != null) {
                if (useDefault) {
                    // The default image is laid out with the settings for the name default, such
                    // as x_pan_default, not those of the requested card.
                    drawable = renderCard(pan, null, null, "default", drawable);
                } else {
                    drawable = renderCard(pan, null, null, cardName, drawable);
                }
            }

            // the default image is not cached
            if (!useDefault) {
                drawableCache.put(pan.toUpperCase(), drawable);
            }
            return drawable;
        } else {
            return drawableCache.get(pan.toUpperCase());
        }
    }

    /**
     * Looks up a string resource by the lower-cased key. Without one, it reads the key unchanged
     * from the preferences, returning null when that is absent too.
     */
    private static String getStringResource(String key) {
        int resourceId = HceApiService.getInstance().getContext().getResources().getIdentifier(key.toLowerCase(), "string", HceApiService.getInstance().getContext().getPackageName());
        if (resourceId > 0) {
            return HceApiService.getInstance().getContext().getResources().getString(resourceId);
        } else {
            SharedPreferences sp = HceApiService.getInstance().getContext().getSharedPreferences("CardImageCacheFile", Context.MODE_PRIVATE);
            return sp.getString(key, null);
        }
    }

    /**
     * Scales the image to the display and draws the PAN onto a same-sized overlay at positions
     * given as percentages. It then flattens the image and overlay into one bitmap. The drawable
     * must be a BitmapDrawable or the cast below throws ClassCastException.
     */
    private static BitmapDrawable renderCard(String pan, String name, String expiry, String cardName,
                                      Drawable drawable) {
        int iw = drawable.getIntrinsicWidth();
        int ih = drawable.getIntrinsicHeight();

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int w = metrics.widthPixels;

        int h = metrics.heightPixels;

        double panelScale = 1.0;
        double scale = 1.0;

        // Landscape images compare their width with the screen height; portrait images compare
        // their width with the screen width. The image shrinks only when both sides reach their
        // limits, so it is never enlarged.
        if (iw > ih) {
            if (iw < h || ih < w) {
                panelScale = 1;
                scale = 1;
            } else {
                scale = h / (double) iw;
                panelScale = w / (double) ih;
            }
        } else {
            if (iw < w || ih < h) {
                panelScale = 1;
                scale = 1;
            } else {
                scale = h / (double) ih;
                panelScale = w / (double) iw;
            }
        }
        // The smaller factor keeps both sides in bounds. A 2000x1200 image on a 1080x1920 screen
        // gives scale 0.96 and panelScale 0.9, so the result is 1800x1080.
        double minScale = Math.min(scale, panelScale);


        int finalW = (int) (iw * minScale);
        int finalH = (int) (ih * minScale);

        // A percentage of 10 for x_pan_ on width 1800 puts the PAN at x 180. A missing setting
        // reads 0.
        int panAbsX = (int) ((readDouble(cardName, "x_pan_") / 100.0) * finalW);
        int panAbsY = (int) ((readDouble(cardName, "y_pan_") / 100.0) * finalH);
        int nameAbsX = (int) ((readDouble(cardName, "x_name_") / 100.0) * finalW);
        int nameAbsY = (int) ((readDouble(cardName, "y_name_") / 100.0) * finalH);
        int expiryAbsX = (int) ((readDouble(cardName, "x_expiry_") / 100.0) * finalW);
        int expiryAbsY = (int) ((readDouble(cardName, "y_expiry_") / 100.0) * finalH);

        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;

        Bitmap bmp = bitmapDrawable.getBitmap();
        bmp = Bitmap.createScaledBitmap(bmp, finalW, finalH, false);

        drawable = new BitmapDrawable(Resources.getSystem(), bmp);

        Bitmap b = Bitmap.createBitmap(finalW, finalH, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        drawable.draw(c);


        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.LINEAR_TEXT_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(getTextColor(cardName));

        // pan
        int textSize = (int) (scale * readDouble(cardName, "pan_font_"));

        // The PAN font size is pan_font_ times scale, the height-based factor rather than
        // minScale, truncated: 60 with scale 0.96 gives 57.
        textPaint.setTextSize(textSize);

        // A type_ of 0, which is also the value when nothing is configured, draws the PAN on one
        // line. Any other value stacks the four-character groups.
        if (readCardInt(cardName, "type_") == 0) {
            c.drawText(TextEncoder.encode(pan), panAbsX, panAbsY, textPaint);
        } else {
            List<String> groups = splitGroups(pan);
            int startY = panAbsY;
            for (String group : groups) {
                group = TextEncoder.encode(group);
                c.drawText(group, panAbsX, startY, textPaint);
                // With text size 57 the groups sit at panAbsY, then 57, 114 and 171 below it.
                startY += textPaint.getTextSize();
            }
        }

        textSize = (int) (readDouble(cardName, "name_font_") * drawable.getIntrinsicHeight());
        textPaint.setTextSize(textSize);

        Drawable[] layers = new Drawable[2];
        layers[0] = drawable;

        BitmapDrawable bitmap = new BitmapDrawable(HceApiService.getInstance().getContext().getResources(), b);

        //setting text here
        layers[1] = bitmap;
        LayerDrawable layerDrawable = new LayerDrawable(layers);

        // flatten the layers into a single bitmap
        Bitmap merged = Bitmap.createBitmap(layerDrawable.getIntrinsicWidth(), layerDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        // The LayerDrawable's intrinsic size is the larger of its layers' sizes, here finalW x
        // finalH, and the overlay in layer 1 is drawn above the card.
        Canvas mergedCanvas = new Canvas(merged);
        layerDrawable.setBounds(0, 0, mergedCanvas.getWidth(), mergedCanvas.getHeight());
        layerDrawable.draw(mergedCanvas);
        BitmapDrawable ret = new BitmapDrawable(Resources.getSystem(), merged);

        bitmapDrawable.setBounds(0, 0, mergedCanvas.getWidth(), mergedCanvas.getHeight());
        return ret;
    }

    /**
     * A missing value, a non-numeric string or a null card name all give 0.0.
     */
    private static double readDouble(String cardName, String attribute) {
        try {
            cardName = cardName.toLowerCase();
            String valueKey = attribute + cardName;
            String type = CardImageLoader.getStringResource(valueKey);
            return Double.parseDouble(type);
        } catch (Exception ex) {
        }

        return 0.0;

    }


}
