/*
 * Draws the sample list as vertical bars spread evenly across the width, scaled to the largest
 * sample, and keeps progress within 0 to maxProgress. Progress changes from setProgress and from
 * touch both redraw and notify the listener, with fromUser telling them apart; setSample sets the
 * length before the samples.
 */
package com.elnorel.v2complaint.presentation.imageeditor.customviews.wave;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.elnorel.complaint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A seek bar drawn as the waveform of a recording: the part before the progress in the accent
 * colour, the rest grey. Dragging moves the progress and tells the listener.
 */
public class WaveformSeekBarComplaint extends View {

    private final List<Integer> samples = new ArrayList<>();
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private float maxProgress = 100f;
    private float visibleProgress;
    private SeekBarOnProgressChanged onProgressChanged;

    public WaveformSeekBarComplaint(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float width = 2 * context.getResources().getDisplayMetrics().density;
        playedPaint.setColor(ContextCompat.getColor(context, R.color.Blue_100));
        restPaint.setColor(ContextCompat.getColor(context, R.color.Grey_030));
        playedPaint.setStrokeWidth(width);
        restPaint.setStrokeWidth(width);
    }

    public float getProgress() { return progress; }

    public void setProgress(float progress) {
        // Clamped into 0..maxProgress; the listener gets the clamped value with fromUser false.
        this.progress = Math.max(0f, Math.min(progress, maxProgress));
        invalidate();
        if (onProgressChanged != null) onProgressChanged.onProgressChanged(this, this.progress, false);
    }

    /** Stops any running animation of the wave. */
    public void stop() { clearAnimation(); }

    public float getMaxProgress() { return maxProgress; }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public float getVisibleProgress() { return visibleProgress; }

    public void setVisibleProgress(float visibleProgress) {
        this.visibleProgress = visibleProgress;
        invalidate();
    }

    public void setOnProgressChanged(SeekBarOnProgressChanged listener) {
        onProgressChanged = listener;
    }

    public void setSampleFrom(List<Integer> amps) {
        samples.clear();
        // Copies the values, so later changes to the caller's list do not reach the drawing.
        samples.addAll(amps);
        invalidate();
    }

    /** Loads the samples of a recording whose length is max. */
    public void setSample(float max, List<Integer> amps) {
        setMaxProgress(max);
        setSampleFrom(amps);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (samples.isEmpty() || getWidth() == 0) return;
        // Starting at 1 keeps the division below defined even when every sample is 0.
        int top = 1;
        for (int s : samples) top = Math.max(top, s);
        // Each sample gets an equal slot with its bar in the middle: 300 px and 100 samples give 3
        // px slots and bars at 1.5, 4.5 and so on.
        float step = getWidth() / (float) samples.size();
        // A maxProgress of 0 or less counts as nothing played.
        float playedX = maxProgress > 0 ? getWidth() * progress / maxProgress : 0;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < samples.size(); i++) {
            float x = i * step + step / 2;
            // A bar is at least 2 px tall so silent parts still show.
            float half = Math.max(1f, samples.get(i) / (float) top * centerY);
            canvas.drawLine(x, centerY - half, x, centerY + half, x <= playedX ? playedPaint : restPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Maps the touch x to progress and clamps drags past the edges: x 150 on a 300 px view
            // with maxProgress 2000 gives 1000.
            progress = Math.max(0f, Math.min(maxProgress, event.getX() / getWidth() * maxProgress));
            invalidate();
            if (onProgressChanged != null) onProgressChanged.onProgressChanged(this, progress, true);
            // Consuming the down event is what lets the move and up events arrive.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
