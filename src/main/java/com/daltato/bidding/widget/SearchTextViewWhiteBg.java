/*
 * Variant of the search bar built on a different layout, with the search icon on the right of the
 * text and a fixed hint. It reads the same attributes as SearchTextView, applies back and
 * search-button visibility from them, and routes clear, back, search-button and Enter or Search
 * key actions to its own SearchTextListener. The one-argument constructor skips attribute reading,
 * so the back and search buttons are hidden and the icon is not drawn.
 */
package com.daltato.bidding.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.base.util.system.ScreenTool;
import com.daltato.bidding.R;

import log.KeyboardTool;
import log.StringTool;

/**
 * </pre>
 * 搜索框
 *
 * </pre>
 */

public class SearchTextViewWhiteBg extends RelativeLayout {
    private TextView searchText;
    private ImageView clearButton;
    private ImageView backButton;

    private TextView searchButton;
    private RelativeLayout rootLayout;
    private SearchTextListener searchTextClickListener;
    private String hint;
    private boolean backVisible;
    private boolean canEdit;
    private boolean searchVisible;
    private boolean drawableVisible;

    /**
     * Fixed at 1, so the icon goes in the right compound slot.
     */
    private int drawableLocation = 1;//0左边，1右边

    private LinearLayout backgroundLayout;

    public SearchTextViewWhiteBg(Context context) {
        super(context);
        initView(context);
    }

    @SuppressLint("Recycle")
    private void readAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.SearchTextView);
        // These use SearchTextView's attribute set, so both bars take the same XML attributes.
        backVisible = typedArray.getBoolean(R.styleable.SearchTextView_searchTv_backVisible, true);
        hint = typedArray.getString(R.styleable.SearchTextView_searchTv_hint);
        searchVisible = typedArray.getBoolean(R.styleable.SearchTextView_searchTv_searchVisible, true);
        canEdit = typedArray.getBoolean(R.styleable.SearchTextView_searchTv_canEdit, true);
        drawableVisible = typedArray.getBoolean(R.styleable.SearchTextView_searchTv_drawableVisible, true);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_search_text_white_bg, this);
        // The id matches the one in SearchTextView's layout, but here the field is held as a plain
        // TextView.
        searchText = view.findViewById(R.id.ed_search);
        clearButton = view.findViewById(R.id.iv_cleanContent);
        backButton = view.findViewById(R.id.iv_back);
        searchButton = view.findViewById(R.id.tv_search);
        rootLayout = view.findViewById(R.id.ll_root);
        backgroundLayout = view.findViewById(R.id.ll_all);
        if (drawableVisible) {
            Drawable drawable = getResources().getDrawable(R.drawable.svg_search_gray_s);
            // Bounds from the minimum size are needed for setCompoundDrawables to draw the icon.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (drawableLocation == 0) {
                searchText.setCompoundDrawables(drawable, null, null, null);
            } else {
                searchText.setCompoundDrawables(null, null, drawable, null);
            }
            searchText.setCompoundDrawablePadding(ScreenTool.dip2px(10));
            // Padding is set to 23dp on the left and zero elsewhere, replacing the layout's own
            // padding.
            searchText.setPadding(ScreenTool.dip2px(23), 0, 0, 0);
        }
        // The prompt is a hint, so a search before anything is typed sends an empty query.
        searchText.setHint("快速搜索招投标信息");
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility of the clear icon follows whether the field holds any text, after
                // every change including programmatic ones.
                if (StringTool.isNotEmpty(s.toString())) {
                    clearButton.setVisibility(VISIBLE);
                } else {
                    clearButton.setVisibility(GONE);
                }
            }
        });
        clearButton.setOnClickListener(this::onClearClick);
        searchText.setOnKeyListener(this::onKey);
        searchButton.setOnClickListener(this::onSearchClick);
        setBack(backVisible);
        if (!searchVisible) {
            searchButton.setVisibility(GONE);
        }
    }

    private void onClearClick(View view) {
        // The watcher fires inside setText, so the clear icon is gone before onClear runs.
        searchText.setText(StringTool.empty());
        if (searchTextClickListener != null) {
            searchTextClickListener.onClear();
        }
    }

    private boolean onKey(View view, int keyCode, KeyEvent event) {
        // Acts on key-up only, so a single Enter press searches once; focus is cleared even with
        // no listener.
        if (((keyCode == KeyEvent.KEYCODE_SEARCH) || (keyCode == KeyEvent.KEYCODE_ENTER)) && event.getAction() == KeyEvent.ACTION_UP) {
            view.clearFocus();
            if (searchTextClickListener != null) {
                searchTextClickListener.onSearch(searchText.getText().toString());
                KeyboardTool.hideKeyboard(this);
            }
        }
        // False lets the field's default key handling run as well.
        return false;
    }

    private void onSearchClick(View view) {
        if (searchTextClickListener != null) {
            searchTextClickListener.onSearch(searchText.getText().toString());
            // Hiding the keyboard is tied to having a listener; a click with none does nothing.
            KeyboardTool.hideKeyboard(this);
        }
    }

    private void onBackClick(View view) {
        if (searchTextClickListener != null) {
            searchTextClickListener.onBack();
        }
    }


    /**
     * 设置回退键
     */
    public void setBack(boolean visible) {
        if (visible) {
            backButton.setVisibility(VISIBLE);
            // A hidden back icon keeps any handler set earlier, which cannot fire while the view
            // is gone.
            backButton.setOnClickListener(this::onBackClick);
        } else {
            backButton.setVisibility(GONE);
        }
    }

    /**
     * Either overload replaces the fixed hint set in initView.
     */
    public void setHint(@StringRes int hint) {
        searchText.setHint(hint);
    }

    public void setHint(String hint) {
        searchText.setHint(hint);
    }

    public SearchTextViewWhiteBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initView(context);
    }

    public SearchTextViewWhiteBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView(context);
    }


    public String getContent() {
        // Returns the text at call time, an empty string when the field is empty.
        return searchText.getText().toString();
    }


    /**
     * 搜索框点击回掉
     */
    public interface SearchTextListener {
        void onBack();

        void onSearch(String str);

        void onClear();
    }

    public void setOnSearchTextClickListener(SearchTextListener searchTextClickListener) {
        // One listener serves back, search and clear; passing null silences all three.
        this.searchTextClickListener = searchTextClickListener;
    }


    public void setSearchViewBackgroundColor(@ColorInt int backgroundColor) {
        // Colors the inner background container, not this view itself.
        backgroundLayout.setBackgroundColor(backgroundColor);
    }
}
