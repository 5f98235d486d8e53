package wheel.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import wheel.library.model.LuckyItem;

/**
 * Spin wheel with one segment per LuckyItem, drawn in the item's color with its text and icon, under a
 * fixed pointer at the top. A spin turns the wheel its rounds and stops with the target item under the
 * pointer.
 */
public class LuckyWheelView extends View {
    private static final long MILLIS_PER_ROUND = 250;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final RectF iconBounds = new RectF();
    private final Path pointer = new Path();
    private List<LuckyItem> items = new ArrayList<>();
    private final List<Bitmap> icons = new ArrayList<>();
    private int round;
    private ObjectAnimator spin;
    private LuckyRoundItemSelectedListener listener;

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> items) {
        this.items = items;
        icons.clear();
        for (LuckyItem item : items) {
            icons.add(item.icon == 0 ? null : BitmapFactory.decodeResource(getResources(), item.icon));
        }
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * index is 1-based, as the listener gets it back. The view's rotation turns the wheel, and a call
     * while the wheel still turns is ignored.
     */
    public void startLuckyWheelWithTargetIndex(final int index) {
        if (spin != null && spin.isRunning()) {
            return;
        }
        float sweep = 360f / items.size();
        // Item i is drawn i sweeps clockwise of the pointer, so turning the wheel back by as much brings it
        // under the pointer.
        float target = 360f * round + (360f - (index - 1) * sweep) % 360f;
        spin = ObjectAnimator.ofFloat(this, View.ROTATION, getRotation() % 360f, target);
        spin.setDuration(MILLIS_PER_ROUND * Math.max(round, 1));
        spin.setInterpolator(new DecelerateInterpolator());
        // A change of rotation alone does not redraw the view, and the pointer has to be turned back.
        spin.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
        spin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        spin.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float sweep = 360f / items.size();
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(radius / 8);
        for (int i = 0; i < items.size(); i++) {
            paint.setColor(items.get(i).color);
            canvas.drawArc(bounds, -90 - sweep / 2 + i * sweep, sweep, true, paint);
            canvas.save();
            canvas.rotate(i * sweep, cx, cy);
            paint.setColor(Color.WHITE);
            canvas.drawText(items.get(i).text, cx, cy - radius * 0.55f, paint);
            Bitmap icon = icons.get(i);
            if (icon != null) {
                iconBounds.set(cx - radius / 12, cy - radius * 0.85f, cx + radius / 12, cy - radius * 0.85f + radius / 6);
                canvas.drawBitmap(icon, null, iconBounds, null);
            }
            canvas.restore();
        }
        // The pointer stays at the top of the screen while the view turns.
        canvas.rotate(-getRotation(), cx, cy);
        pointer.reset();
        pointer.moveTo(cx - radius / 10, cy - radius * 0.95f);
        pointer.lineTo(cx + radius / 10, cy - radius * 0.95f);
        pointer.lineTo(cx, cy - radius * 0.75f);
        pointer.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(pointer, paint);
    }
}
