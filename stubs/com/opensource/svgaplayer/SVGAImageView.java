// Stand-in for SVGAPlayer's SVGAImageView (JitPack-only library, not served; start is called by its
// shrunk name): an ImageView that plays an SVGAVideoEntity frame by frame, drawing each bitmap
// sprite with its frame's alpha and transform, scaled to fit the view, and telling its callback.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private ValueAnimator animator;
    private int currentFrame = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Number of times to play; 0 plays forever. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        currentFrame = videoItem != null && videoItem.frames > 0 ? 0 : -1;
        invalidate();
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    /** Starts playing the video item from its first frame. */
    public void b() {
        stopAnimation(false);
        if (videoItem == null || videoItem.frames <= 0) {
            return;
        }
        int frames = videoItem.frames;
        animator = ValueAnimator.ofInt(0, frames - 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(frames * 1000L / Math.max(1, videoItem.fps));
        animator.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        animator.addUpdateListener(animation -> {
            currentFrame = (int) animation.getAnimatedValue();
            invalidate();
            if (callback != null) {
                callback.onStep(currentFrame, (currentFrame + 1) / (double) frames);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.a();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                if (clearsAfterStop) {
                    clear();
                }
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator = null;
        }
        if (clear) {
            clear();
        }
    }

    private void clear() {
        currentFrame = -1;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (videoItem == null || currentFrame < 0 || videoItem.viewBoxWidth <= 0 || videoItem.viewBoxHeight <= 0) {
            return;
        }
        // Always fit-and-centre here, whatever the view's scale type; the library places the movie
        // according to the ImageView scale type.
        float scale = Math.min(getWidth() / videoItem.viewBoxWidth, getHeight() / videoItem.viewBoxHeight);
        float dx = (getWidth() - videoItem.viewBoxWidth * scale) / 2;
        float dy = (getHeight() - videoItem.viewBoxHeight * scale) / 2;
        for (SVGAVideoEntity.Sprite sprite : videoItem.sprites) {
            Bitmap bitmap = videoItem.images.get(sprite.imageKey);
            if (bitmap == null || currentFrame >= sprite.frames.size()) {
                continue;
            }
            SVGAVideoEntity.Frame frame = sprite.frames.get(currentFrame);
            if (frame.alpha <= 0 || frame.layout.width() <= 0) {
                continue;
            }
            matrix.setScale(frame.layout.width() / bitmap.getWidth(), frame.layout.height() / bitmap.getHeight());
            matrix.postTranslate(frame.layout.left, frame.layout.top);
            matrix.postConcat(frame.transform);
            matrix.postScale(scale, scale);
            matrix.postTranslate(dx, dy);
            paint.setAlpha((int) (frame.alpha * 255));
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }
}
