// Stand-in for audiowave-progressbar (not served here): draws an audio clip's wave as bars, the played share (progress, 0-100) in full colour.
package rm.com.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * onDraw splits the samples into one run per 2dp bar with a 1dp gap, scales each bar to its run's
 * loudest sample, and fades the bars past the progress share.
 */
public class AudioWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int waveColor = Color.BLACK;
    private float progress;
    private byte[] rawData = new byte[0];

    public AudioWaveView(Context context) {
        super(context);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getWaveColor() {
        return waveColor;
    }

    public void setWaveColor(int color) {
        waveColor = color;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    /** The clip's samples (signed 8-bit). */
    public void setRawData(byte[] data) {
        rawData = data.clone();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float barWidth = 2 * density, gap = density;
        int bars = (int) (getWidth() / (barWidth + gap));
        if (bars == 0 || rawData.length == 0) return;
        float mid = getHeight() / 2f;
        for (int bar = 0; bar < bars; bar++) {
            int from = (int) ((long) bar * rawData.length / bars), to = (int) ((long) (bar + 1) * rawData.length / bars);
            int peak = 0;
            for (int i = from; i < Math.max(to, from + 1) && i < rawData.length; i++) peak = Math.max(peak, Math.abs(rawData[i]));
            float half = Math.max(density, peak / 128f * mid);
            float left = bar * (barWidth + gap);
            boolean played = (bar + 1) * 100f / bars <= progress;
            paint.setColor(played ? waveColor : (waveColor & 0x00FFFFFF) | 0x66000000);
            canvas.drawRect(left, mid - half, left + barWidth, mid + half, paint);
        }
    }
}
