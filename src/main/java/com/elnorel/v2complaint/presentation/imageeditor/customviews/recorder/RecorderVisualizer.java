/*
 * Keeps a sliding list of peaks fed through addAmp and redraws after each one; the list is trimmed
 * to the bars that fit the current width, and onDraw walks it from newest to oldest, right to
 * left.
 */
package com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.elnorel.complaint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the amplitudes of a running recording as bars, the newest at the right edge.
 */
public class RecorderVisualizer extends View {

    /**
     * Largest magnitude of a 16-bit sample; a peak of this size fills the full height of the view.
     */
    private static final float MAX_AMP = 32767f;
    private final List<Integer> amps = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;

    public RecorderVisualizer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        barWidth = 3 * context.getResources().getDisplayMetrics().density;
        paint.setColor(ContextCompat.getColor(context, R.color.Blue_100));
        paint.setStrokeWidth(barWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addAmp(int amp) {
        amps.add(amp);
        // Each bar takes its own width plus an equal gap: a width of 300 px at density 2 gives
        // barWidth 6 and 300 / 12 + 1 = 26 bars. Before layout the width is 0, max is 1 and
        // nothing is trimmed.
        int max = (int) (getWidth() / (barWidth * 2)) + 1;
        while (amps.size() > max && max > 1) amps.remove(0);
        invalidate();
    }

    /** The tick length does not change the drawing: one bar a tick. */
    public void addAmp(int amp, int tickDuration) {
        addAmp(amp);
    }

    public void clear() {
        amps.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float x = getWidth() - barWidth;
        for (int i = amps.size() - 1; i >= 0 && x >= 0; i--, x -= barWidth * 2) {
            float half = Math.max(barWidth / 2, amps.get(i) / MAX_AMP * centerY);
            canvas.drawLine(x, centerY - half, x, centerY + half, paint);
        }
    }
}
