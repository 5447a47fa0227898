/*
 * Centred share dialog with a countdown that runs before the close image appears. While binding
 * views, it shows the first copy-writing entry from shareInfo, coloured by its rules. If there is
 * none, it shows fallbackText, with one optional coloured span. Then it wires the four share
 * buttons from the base class and starts the countdown, which lasts lastTime seconds. prepareShare
 * calls onAutoShare only when autoPrepare is set and shownChannel differs from the static
 * lastShownChannel.
 */
package com.daltato.bidding.ui.fragment.dialog.share;

import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.CollectionUtils;
import app.ui.SpanUtils;

import com.base.util.system.ScreenTool;
import com.daltato.bidding.R;
import com.daltato.bidding.model.entity.ShareInfo;

import log.StringTool;

public class ShareDialogFragmentX extends BaseShareDialogFragmentX {

    /**
     * This field is static, so one value is shared by every instance and compared in prepareShare.
     */
    public static int lastShownChannel;
    private TextView countdownText;
    private ImageView closeImage;
    private int shownChannel = -1;

    private boolean autoPrepare = true;
    /**
     * This flag is read in getLayoutId, so useCompactLayout must be called before the dialog
     * inflates its layout.
     */
    private boolean fullLayout = true;

    private String fallbackText = "";
    /**
     * A value of -1 marks each of these as unset. The fallback span is applied only when start,
     * end and colour are all set.
     */
    private float textSize = -1;
    private int spanStart = -1;
    private int spanEnd = -1;
    private int spanColor = -1;

    @Override
    protected void applyWindowParams(Window window, WindowManager.LayoutParams lp) {
        initWindow(window);
        lp.gravity = Gravity.CENTER;
        // The dialog width is 291 dp converted to pixels. It sits centred, and its height wraps
        // its content.
        lp.width = ScreenTool.dip2px(291);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected int getLayoutId() {
        return fullLayout ? R.layout.dialog_share_content_fragment : R.layout.dialog_share_content_fall_fragment;
    }

    @Override
    protected void bindDialogViews(Dialog dialog) {
        TextView text = dialog.findViewById(R.id.dialog_share_text);
        closeImage = dialog.findViewById(R.id.dialog_share_content_close_image);
        countdownText = dialog.findViewById(R.id.dialog_share_content_countdown);

        disableOutsideCancel(dialog);

        if (textSize != -1) {
            text.setTextSize(textSize);
        }

        // Copy-writing from shareInfo takes priority over fallbackText, and only the entry at
        // index 0 is used.
        if (!CollectionUtils.isEmpty(copyWritingList)) {
            String normalize = StringTool.normalize(copyWritingList.get(0).getValue());
            SpannableString spannableString = new SpannableString(normalize);
            if (copyWritingList.get(0).getRules() != null) {
                for (int j = 0; j < copyWritingList.get(0).getRules().size(); j++) {
                    ShareInfo.Config config = copyWritingList.get(0).getRules().get(j);
                    // Each rule colours characters from start to start + length, so start 0 and
                    // length 4 colour the first four characters.
                    SpanUtils.applyForegroundColor(spannableString,
                            Color.parseColor(config.getValue()),
                            config.getStart(), config.getStart() + config.getLength());
                }
            }
            text.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else if (StringTool.isNotEmpty(fallbackText)) {
            if (spanStart != -1 && spanEnd != -1 && spanColor != -1) {
                SpannableString spannableString = new SpannableString(fallbackText);
                SpanUtils.applyForegroundColor(spannableString,
                        spanColor,
                        spanStart, spanEnd);
                text.setText(spannableString, TextView.BufferType.SPANNABLE);
            } else {
                text.setText(fallbackText);
            }
        }

        closeImage.setOnClickListener(this::onCloseClick);

        bindShareButtons(dialog);
        // lastTime is in seconds. If lastTime is 0, the timer length is 0 ms, and CountDownTimer
        // calls onFinish at once, showing the close image right away.
        new ShareCountdownTimer(countdownText, closeImage, lastTime * 1000, 1000).start();
    }

    @Override
    void prepareShare() {
        // onAutoShare runs only when shownChannel differs from the shared lastShownChannel and
        // autoPrepare is set.
        if (shownChannel != lastShownChannel) {
            if (autoPrepare) {
                onAutoShare();
            }
        }
    }

    /**
     * This hook does nothing here. Subclasses can override it to act just before the SDK share.
     */
    public void onAutoShare() {
    }

    private void onCloseClick(View v) {
        dismissDialog();
    }

    public void useCompactLayout() {
        fullLayout = false;
    }

    /**
     * Counts down on the label once per interval, then hides the label and shows the close image.
     */
    private static class ShareCountdownTimer extends CountDownTimer {
        private TextView countdownLabel;
        private ImageView finishedImage;

        private ShareCountdownTimer(TextView countdownLabel, ImageView finishedImage, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.finishedImage = finishedImage;
            this.countdownLabel = countdownLabel;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // One second is added so the label counts from the full value. For example, a first
            // tick at about 4999 ms shows 4 + 1 = 5.
            countdownLabel.setText(String.valueOf(millisUntilFinished / 1000 + 1));
        }

        @Override
        public void onFinish() {
            // The close image is made visible only at the end, so it appears once the countdown is
            // over.
            countdownLabel.setVisibility(View.GONE);
            finishedImage.setVisibility(View.VISIBLE);
        }
    }
}
