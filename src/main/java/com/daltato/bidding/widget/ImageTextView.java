/*
 * Compound widget that lays out an icon and a single-line label inside the inflated container and
 * swaps icon, label and text color between a normal and a selected look. The attribute-taking
 * constructors read XML attributes into fields first, and initView then builds both child views
 * from those fields, so that order must hold. The one-argument constructor skips attribute reading
 * and leaves every field at its Java default. setSelect is the only method that applies the
 * selected look and the only one that notifies the listener, and the color and drawable setters
 * feed the values it uses.
 */
package com.daltato.bidding.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import app.ui.AppResources;

import com.base.util.system.ScreenTool;
import com.daltato.bidding.R;

import log.StringTool;

/**
 * </pre>
 * ImageTextView
 * 带文字标题和选中效果的图片
 *
 * </pre>
 */

public class ImageTextView extends LinearLayout {


    private TextView textView;
    private ImageView imageView;
    /**
     * Where the icon sits relative to the label, read only in initView: 0 puts the icon then the
     * label in a row, 1 the icon above the label, 2 the label then the icon in a row, 3 the label
     * above the icon.
     */
    int imageLocation;


    private int normalColor;
    private int selectedColor;
    private int textSize;
    private String textString;
    private String selectedText;
    private boolean selected;
    private Drawable normalDrawable;
    private Drawable selectedDrawable;
    private int imageSize;
    /**
     * Attribute value 3 centers the container vertically only; any other value, including the
     * default 4, centers it both ways.
     */
    private int textLocation;
    private int imagePadding;
    private OnSelectStatusChangeListener onSelectStatusChangeListener;

    /**
     * 是否被选中
     */
    public boolean isSelect() {
        return selected;
    }

    public ImageTextView(Context context) {
        super(context);
        initView(context);
    }

    private void readAttributes(AttributeSet attributeSet) {
        if (attributeSet == null) {
            return;
        }
        // Missing attributes fall back to 14sp text, a 24dp square icon, 2dp icon spacing, icon
        // location 0 and text location 4.
        TypedArray typedArray = this.getResources().obtainAttributes(attributeSet, R.styleable.ImageTextView);
        normalColor = typedArray.getColor(R.styleable.ImageTextView_imgTv_normalColor, AppResources.getColor(R.color.dialog_text));
        selectedColor = typedArray.getColor(R.styleable.ImageTextView_imgTv_selectedColor, AppResources.getColor(R.color.dialog_text));
        textSize = typedArray.getDimensionPixelSize(R.styleable.ImageTextView_imgTv_textSize, ScreenTool.sp2px(14));
        textString = typedArray.getString(R.styleable.ImageTextView_imgTv_text);
        selectedText = typedArray.getString(R.styleable.ImageTextView_imgTv_selectedText);
        normalDrawable = typedArray.getDrawable(R.styleable.ImageTextView_imgTv_normalDrawable);
        selectedDrawable = typedArray.getDrawable(R.styleable.ImageTextView_imgTv_selectedDrawable);
        selected = typedArray.getBoolean(R.styleable.ImageTextView_imgTv_selected, false);
        imageSize = typedArray.getDimensionPixelSize(R.styleable.ImageTextView_imgTv_imageSize, ScreenTool.dip2px(24));
        imagePadding = typedArray.getDimensionPixelSize(R.styleable.ImageTextView_imgTv_imagePadding, ScreenTool.dip2px(2));
        imageLocation = typedArray.getInteger(R.styleable.ImageTextView_imgTv_imageLocation, 0);
        textLocation = typedArray.getInteger(R.styleable.ImageTextView_imgTv_textLocation, 4);
        typedArray.recycle();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_image_text_content, this);
        imageView = new ImageView(context);
        LinearLayout.LayoutParams ip = new LayoutParams(imageSize, imageSize);
        if (imageLocation == 0) {
            ip.setMargins(ScreenTool.dip2px(20), 0, 0, 0);
        }
        imageView.setLayoutParams(ip);
        textView = new TextView(context);
        LinearLayout.LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textView.setSingleLine(true);
        textView.setLayoutParams(tp);

        LinearLayout ll = view.findViewById(R.id.ll);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (textLocation == 3) {
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        ll.setLayoutParams(params);
        // Values 1 and 3 stack the pair vertically and center it horizontally; 0 and 2 leave the
        // orientation the inflated layout gives.
        if (imageLocation == 1 || imageLocation == 3) {//垂直
            ll.setGravity(Gravity.CENTER_HORIZONTAL);
            ll.setOrientation(LinearLayout.VERTICAL);
        }
        // Add order decides which view comes first: the icon for 0 and 1, the label for 2 and 3.
        if (imageLocation == 0 || imageLocation == 1) {
            ll.addView(imageView);
            ll.addView(textView);
        } else {
            ll.addView(textView);
            ll.addView(imageView);
        }
        // ip is the same object the icon holds, so these margins still apply after the views are
        // added; each case puts imagePadding on the icon's side facing the label, e.g. location 2
        // puts it on the icon's left.
        if (imageLocation == 0) {
            ip.setMargins(0, 0, imagePadding, 0);
        } else if (imageLocation == 1) {
            ip.setMargins(0, 0, 0, imagePadding);
        } else if (imageLocation == 2) {
            ip.setMargins(imagePadding, 0, 0, 0);
        } else if (imageLocation == 3) {
            ip.setMargins(0, imagePadding, 0, 0);
        }
        textView.setText(textString);
        textView.setTextColor(normalColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        imageView.setImageDrawable(normalDrawable);
    }

    /**
     * 设置图片资源
     */
    public void setImageResources(@DrawableRes int normalDrawableId, @DrawableRes int selectedDrawableId) {
        // The icon is reset to the normal drawable even if the view is currently selected.
        this.normalDrawable = AppResources.getDrawable(normalDrawableId);
        this.selectedDrawable = AppResources.getDrawable(selectedDrawableId);
        imageView.setImageDrawable(normalDrawable);
    }

    /**
     * 设置文字颜色
     */
    public void setTextColors(int normalColor, int selectedColor) {
        // Colors are only stored; the label changes color at the next setSelect call.
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }


    /**
     * Selecting swaps in the selected drawable and text only when they exist, so either can be
     * left unset and the normal one stays; deselecting always restores the normal drawable, text
     * and color. The listener is told on every call, even when the state does not change.
     */
    public void setSelect(boolean selected) {
        this.selected = selected;
        if (selected) {
            if (selectedDrawable != null) {
                imageView.setImageDrawable(selectedDrawable);
            }
            if (StringTool.isNotEmpty(selectedText)) {
                textView.setText(selectedText);
            }
            textView.setTextColor(selectedColor);
        } else {
            imageView.setImageDrawable(normalDrawable);
            textView.setText(textString);
            textView.setTextColor(normalColor);
        }
        if (onSelectStatusChangeListener != null) {
            onSelectStatusChangeListener.onSelectChanged(this.selected);
        }
    }


    /**
     * 设置文字
     *
     * @param textString 文字
     */
    public void setTextString(String textString) {
        // The new text is shown at once; a later setSelect(true) still replaces it with
        // selectedText when that is non-empty.
        this.textString = textString;
        textView.setText(textString);
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initView(context);
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView(context);
    }

    public void setImageSize(float widthDp, float heightDp) {
        // Fresh layout params carry no margins, so the spacing set in initView is dropped.
        LinearLayout.LayoutParams ip = new LayoutParams(ScreenTool.dip2px(widthDp), ScreenTool.dip2px(heightDp));
        imageView.setLayoutParams(ip);
    }

    public String getTextString() {
        return textString;
    }

    public void setImageLayoutParams(LayoutParams layoutParams) {
        imageView.setLayoutParams(layoutParams);
    }

    public void setImageLocation(int imageLocation) {
        // initView is the only reader of imageLocation, and it runs during construction.
        this.imageLocation = imageLocation;
    }

    /**
     * 设置图片拉伸方式
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    /**
     * 设置图片是否显示
     */
    public void setImgIconVisible(boolean showIcon) {
        imageView.setVisibility(showIcon ? VISIBLE : GONE);
    }


    /**
     * 选中状态改变监听
     */
    public interface OnSelectStatusChangeListener {
        void onSelectChanged(boolean isSelect);
    }

    public void setOnSelectStatusChangeListener(OnSelectStatusChangeListener onSelectStatusChangeListener) {
        this.onSelectStatusChangeListener = onSelectStatusChangeListener;
    }


    public void setTextSize(float textSize) {
        // This overload takes scaled sp units, unlike the pixel size set in initView.
        textView.setTextSize(textSize);
    }


}
