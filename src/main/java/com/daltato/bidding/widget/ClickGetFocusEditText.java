/*
 * Edit field whose touch handling can be switched off. While canEdit is true, every finger lift
 * makes the view focusable in touch mode and notifies the optional focus listener before the base
 * class handles the event; while it is false, touches are refused outright.
 */
package com.daltato.bidding.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * </pre>
 * 自定义android中能够点击获取焦点的EditText
 *
 * </pre>
 */

public class ClickGetFocusEditText extends AppCompatEditText {
    boolean canEdit = true;

    public ClickGetFocusEditText(Context context) {
        this(context, null);
    }

    private OnGetFocusListener onGetFocusListener;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canEdit) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setFocusableInTouchMode(true);
                if (onGetFocusListener != null) {
                    onGetFocusListener.onGetFocus(this);
                }
            }
            return super.onTouchEvent(event);
        }

        // Returning false without calling super means the base edit field never sees the touch, so
        // no focus, cursor move or selection happens.
        return false;
    }

    public ClickGetFocusEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickGetFocusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * 获取焦点的回掉
     */
    public interface OnGetFocusListener {
        void onGetFocus(ClickGetFocusEditText clickGetFocusEditText);
    }

    public void setOnGetFocusListener(OnGetFocusListener onGetFocusListener) {
        this.onGetFocusListener = onGetFocusListener;
    }
}
