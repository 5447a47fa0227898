// Stand-in for Android-PickerView (com.bigkoo.pickerview), not the library itself: no registry
// here serves it. Only the members the app calls: show() puts a bar (cancel, title, confirm) over
// one wheel per shown field at the bottom of the activity (or in a dialog); the wheels keep to the
// range, and confirm reports the chosen time to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Stands in for the library's picker with plain views: the panel appears at once, with no slide-in
 * animation, and outside dialog mode it sits over the activity's content view, where the library
 * attaches it to the window's decor view.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final int[] values = new int[6];
    private final int[] minimums = new int[6];
    private final WheelView[] wheels = new WheelView[6];
    private View overlay;
    private Dialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    public void show() {
        if (overlay != null || dialog != null) return;
        Context context = options.context;
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) values[i] = date.get(FIELDS[i]);
        LinearLayout panel = createPanel(context);
        refresh(0);
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(panel);
            dialog.setCanceledOnTouchOutside(options.cancelable);
            dialog.setOnDismissListener(d -> dialog = null);
            dialog.show();
            return;
        }
        ViewGroup content = activityOf(context).findViewById(android.R.id.content);
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(0x60000000);
        frame.setOnClickListener(v -> {
            if (options.cancelable) dismiss();
        });
        panel.setClickable(true);
        frame.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        content.addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlay = frame;
    }

    private void dismiss() {
        if (dialog != null) dialog.dismiss();
        if (overlay != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
        dialog = null;
        overlay = null;
    }

    private LinearLayout createPanel(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(options.bgColorWheel);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, options.textContentCancel, options.textColorCancel, 16);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(context, options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context, options.textContentConfirm, options.textColorConfirm, 16);
        submit.setOnClickListener(this::submit);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        panel.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(options.cyclic);
            wheel.setTextSize(options.textSizeContent);
            wheel.setLabel(options.labels[i]);
            wheel.isCenterLabel(options.isCenterLabel);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> {
                values[field] = minimums[field] + index;
                refresh(field + 1);
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        panel.addView(row);
        return panel;
    }

    private TextView barText(Context context, String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 15);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private void submit(View view) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(chosen.getTime(), view);
        dismiss();
    }

    /** From field `from` down, keeps each value inside the range left by the fields above it. */
    private void refresh(int from) {
        for (int i = from; i < FIELDS.length; i++) {
            int min = bound(i, options.startDate, i == 0 ? 1900 : i == 2 ? 1 : 0);
            int max = Math.max(min, bound(i, options.endDate, defaultMax(i)));
            values[i] = Math.max(min, Math.min(max, values[i]));
            minimums[i] = min;
            if (wheels[i] == null) continue;
            List<String> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                items.add(i == 0 ? String.valueOf(v) : String.format(Locale.ROOT, "%02d", i == 1 ? v + 1 : v));
            }
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(values[i] - min);
        }
    }

    /** The limit's own value while every field above equals the limit's, else `otherwise`. */
    private int bound(int i, Calendar limit, int otherwise) {
        if (limit == null) return otherwise;
        for (int j = 0; j < i; j++) {
            if (values[j] != limit.get(FIELDS[j])) return otherwise;
        }
        return limit.get(FIELDS[i]);
    }

    private int defaultMax(int i) {
        switch (i) {
            case 0:
                return 2100;
            case 1:
                return 11;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("TimePickerView needs an Activity context");
    }
}
