// Stand-in for q.rorbin BadgeView, not the library itself: no registry here serves it. Only the
// members the app calls: a view that, bound over its target, draws a red badge in its top-right
// corner holding the text, else the number (a dot for a negative one), and nothing for 0 without
// text.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeNumber;
    private String badgeText;

    public QBadgeView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        badgePaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Puts target and this badge over it in a frame that takes target's place in its parent. */
    public QBadgeView bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, params);
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        invalidate();
        return this;
    }

    /** What the badge shows: the text, else the number; "" for a dot; null for no badge. */
    private String shown() {
        if (badgeText != null && !badgeText.isEmpty()) return badgeText;
        if (badgeNumber > 0) return String.valueOf(badgeNumber);
        return badgeNumber < 0 ? "" : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = shown();
        if (text == null) return;
        float density = getResources().getDisplayMetrics().density;
        float radius = text.isEmpty() ? 4 * density : textPaint.getTextSize() * 0.8f;
        float halfWidth = Math.max(radius, textPaint.measureText(text) / 2 + 4 * density);
        float centerX = getWidth() - halfWidth;
        float centerY = radius;
        canvas.drawRoundRect(centerX - halfWidth, 0, centerX + halfWidth, 2 * radius, radius, radius, badgePaint);
        canvas.drawText(text, centerX, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
