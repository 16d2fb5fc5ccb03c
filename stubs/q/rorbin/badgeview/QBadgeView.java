// Stand-in for QBadgeView (q.rorbin.badgeview, not served; its setters are called by shrunk names): a
// badge drawn over the top-right corner of the view it is bound to, showing a number, a dot for a
// negative number, or nothing for 0.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeNumber;
    private float offsetX;
    private float offsetY;
    private float padding;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        padding = dp(5, true);
    }

    /** Binds the badge to a target view, drawn over it. */
    public QBadgeView a(View target) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // Only a ViewGroup target gets the badge, as its child; QBadgeView instead wraps the
        // target in a container inside its parent and throws when it has no parent.
        if (target instanceof ViewGroup) {
            ((ViewGroup) target).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    /** Shows the badge's shadow or not. */
    public QBadgeView b(boolean showShadow) {
        backgroundPaint.setShadowLayer(showShadow ? dp(1, true) : 0, 0, dp(1, true) / 2, 0x33000000);
        invalidate();
        return this;
    }

    /** Badge background colour. */
    public QBadgeView b(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    /** Distance of the badge from the target's top-right corner. */
    public QBadgeView a(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = dp(offsetX, isDpValue);
        this.offsetY = dp(offsetY, isDpValue);
        invalidate();
        return this;
    }

    /** Space around the number; the radius of the dot. */
    public QBadgeView a(float padding, boolean isDpValue) {
        this.padding = dp(padding, isDpValue);
        invalidate();
        return this;
    }

    /** 0 hides the badge, a negative number shows a dot, others show the number. */
    public QBadgeView a(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) {
            return;
        }
        if (badgeNumber < 0) {
            canvas.drawCircle(getWidth() - offsetX - padding, offsetY + padding, padding, backgroundPaint);
            return;
        }
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float radius = (metrics.descent - metrics.ascent) / 2 + padding / 2;
        float halfWidth = Math.max(radius, textPaint.measureText(text) / 2 + padding / 2);
        float centerX = getWidth() - offsetX - halfWidth;
        float centerY = offsetY + radius;
        canvas.drawRoundRect(centerX - halfWidth, centerY - radius, centerX + halfWidth, centerY + radius,
                radius, radius, backgroundPaint);
        canvas.drawText(text, centerX, centerY - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    private float dp(float value, boolean isDpValue) {
        return isDpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) : value;
    }
}
