/*
 * Builds SpannableStrings whose whole text is one clickable span, colored either from a color
 * resource or from a raw color value, and colors a sub-range of an existing string. Clicks go to a
 * SpanClickListener, and a null listener makes a click do nothing. Text that StringTool.isNotEmpty
 * rejects gives an empty SpannableString with no span attached.
 */
package app.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import log.StringTool;

/**
 * TextView Span 工具类
 * <p>
 * 提供TextView中可点击Span的创建方法，支持以颜色资源ID或颜色值方式设置文字颜色
 */
public class SpanUtils {

    /**
     * 可点击Span的点击回调接口
     */
    public interface SpanClickListener {
        /**
         * 点击回调
         *
         * @param view 被点击的视图
         */
        void onClick(View view);
    }

    /**
     * 创建可点击的Span（使用颜色资源ID）
     *
     * @param text        要显示的文字
     * @param colorRes    文字颜色资源ID
     * @param listener    点击回调监听器
     * @return 可点击的SpannableString
     */
    public static SpannableString createClickableSpanRes(String text, @ColorRes int colorRes, SpanClickListener listener) {
        if (!StringTool.isNotEmpty(text)) {
            return new SpannableString("");
        }
        SpannableString spanString = new SpannableString(text);
        // The anonymous span captures listener and colorRes, so the returned string keeps the
        // listener reachable for as long as the string lives.
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
            }

            // Not calling super drops ClickableSpan's default underline and link color, so only
            // this color is applied.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The resource is resolved through the app-wide context each time the span is
                // drawn, not when the span is created.
                ds.setColor(AppResources.getColor(colorRes));
            }
        }, 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 创建可点击的Span（使用颜色值）
     *
     * @param text        要显示的文字
     * @param color       文字颜色值
     * @param listener    点击回调监听器
     * @return 可点击的SpannableString
     */
    public static SpannableString createClickableSpanColor(String text, @ColorInt int color, SpanClickListener listener) {
        if (!StringTool.isNotEmpty(text)) {
            return new SpannableString("");
        }
        SpannableString spanString = new SpannableString(text);
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The captured color int is used as is, so it must already carry its alpha, e.g.
                // 0xFF0000FF for opaque blue.
                ds.setColor(color);
            }
        }, 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 为SpannableString中指定范围设置前景色
     *
     * @param spannableString 要设置Span的SpannableString
     * @param color           颜色值
     * @param start           开始位置
     * @param end             结束位置
     */
    public static void applyForegroundColor(SpannableString spannableString, int color, int start, int end) {
        // start and end must lie within the string with start no greater than end, or setSpan
        // throws IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
