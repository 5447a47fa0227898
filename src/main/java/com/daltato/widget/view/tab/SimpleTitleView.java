/*
 * A tab item made of an icon and a title, inflated from a layout and styled from XML attributes.
 * The constructor reads the attributes before inflating because initView applies the colors, text,
 * text size, icon size and normal image that readAttributes stored. setPress switches between the
 * normal and pressed image and text color. The color setters only change which color the next
 * setPress call applies. The view also keeps its click listener so callers can read it back.
 */
package com.daltato.widget.view.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.daltato.widget.view.R;

import app.statusbar.DensityUtils;

public class SimpleTitleView extends LinearLayout {

    ImageView iconView;
    TextView titleView;
    /**
     * The title taken from the XML attribute and shown at inflation. Titles set later through
     * setTitleText are kept in titleText instead.
     */
    String text;
    int normalTextColor;
    int pressTextColor;
    int imageSize;
    float textSize;
    Drawable normalImage;
    Drawable pressImage;
    String titleText;

    private OnClickListener clickListener;

    public SimpleTitleView(Context context) {
        this(context, null);
    }

    public SimpleTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        // attrs is null for views created in code. The defaults below then apply: black text
        // colors, no images, a 22 dp icon and text size 10.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.SimpleTitleView);
        normalTextColor = typedArray.getColor(R.styleable.SimpleTitleView_simpleTitleView_DefaultTextColor, Color.BLACK);
        pressTextColor = typedArray.getColor(R.styleable.SimpleTitleView_simpleTitleView_PressTextColor, Color.BLACK);
        normalImage = typedArray.getDrawable(R.styleable.SimpleTitleView_simpleTitleView_image);
        pressImage = typedArray.getDrawable(R.styleable.SimpleTitleView_simpleTitleView_press_image);
        imageSize = typedArray.getDimensionPixelSize(R.styleable.SimpleTitleView_simpleTitleView_image_size, DensityUtils.INSTANCE.dp2px(context, 22.0F));
        // Read with getInteger, so the attribute must be a plain number, not a dimension. initView
        // applies the value as dip.
        textSize = typedArray.getInteger(R.styleable.SimpleTitleView_simpleTitleView_text_size, 10);
        text = typedArray.getString(R.styleable.SimpleTitleView_simpleTitleView_text);
        typedArray.recycle();
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.widget_view_simple_pager_title_layout, this, true);
        iconView = view.findViewById(R.id.titleImg);
        titleView = view.findViewById(R.id.titleText);
        titleView.setTextColor(normalTextColor);
        titleView.setText(text);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        iconView.setImageDrawable(normalImage);
        // Gives the icon a square of imageSize by imageSize pixels, replacing the icon's layout
        // params from the inflated layout.
        LinearLayout.LayoutParams iParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        iconView.setLayoutParams(iParams);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        // Kept so that getOnClickListener returns the listener set last, including null.
        this.clickListener = l;
    }


    @Nullable
    public OnClickListener getOnClickListener() {
        return this.clickListener;
    }

    /**
     * Only the image and the text color change, not the text. When the matching attribute was
     * absent, the drawable is null and the icon is cleared.
     */
    public void setPress(boolean isPress) {
        if (isPress) {
            iconView.setImageDrawable(pressImage);
            titleView.setTextColor(pressTextColor);
        } else {
            iconView.setImageDrawable(normalImage);
            titleView.setTextColor(normalTextColor);
        }
    }

    /**
     * Takes effect only on the next setPress call. The color currently shown stays as it is.
     */
    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setPressTextColor(int pressTextColor) {
        this.pressTextColor = pressTextColor;
    }

    public Drawable getNormalImage() {
        return normalImage;
    }

    public Drawable getPressImage() {
        return pressImage;
    }

    /**
     * Returns null until setTitleText is called. The title from XML is held in text, not here.
     */
    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String title) {
        this.titleText = title;
        titleView.setText(titleText);
    }

    /**
     * The resource is turned into a string now and that string is stored, so getTitleText returns
     * text, not the resource id.
     */
    public void setTitleText(@StringRes int titleText) {
        this.titleText = getResources().getString(titleText);
        titleView.setText(this.titleText);
    }

}
