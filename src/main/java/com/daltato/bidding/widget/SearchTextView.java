/*
 * Search bar that wraps a touch-gated edit field with a clear icon, a back icon and a search
 * button, and routes their actions to one SearchTextListener. Attributes are read before initView,
 * which wires the children and applies visibility and editability from them. The one-argument
 * constructor skips reading, so the back and search buttons are hidden, the search icon is not
 * drawn and the field ignores touches. Pressing the search button or the Enter or Search key both
 * deliver the field's current text through onSearch.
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
import android.widget.EditText;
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

public class SearchTextView extends RelativeLayout {
    private ClickGetFocusEditText edSearch;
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
     * Stays 0 here, so the search icon is always drawn on the field's left.
     */
    private int drawableLocation = 0;//0左边，1右边

    private LinearLayout backgroundLayout;

    public SearchTextView(Context context) {
        super(context);
        initView(context);
    }

    @SuppressLint("Recycle")
    private void readAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.SearchTextView);
        backVisible = typedArray.getBoolean(R.styleable.SearchTextView_searchTv_backVisible, true);
        hint = typedArray.getString(R.styleable.SearchTextView_searchTv_hint);
        searchVisible = typedArray.getBoolean(R.styleable.SearchTextView_searchTv_searchVisible, true);
        canEdit = typedArray.getBoolean(R.styleable.SearchTextView_searchTv_canEdit, true);
        drawableVisible = typedArray.getBoolean(R.styleable.SearchTextView_searchTv_drawableVisible, true);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_search_text, this);
        edSearch = view.findViewById(R.id.ed_search);
        clearButton = view.findViewById(R.id.iv_cleanContent);
        backButton = view.findViewById(R.id.iv_back);
        searchButton = view.findViewById(R.id.tv_search);
        rootLayout = view.findViewById(R.id.ll_root);
        backgroundLayout = view.findViewById(R.id.ll_all);
        // The bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws the drawable at the bounds it carries.
        if (drawableVisible) {
            Drawable drawable = getResources().getDrawable(R.drawable.svg_search_gray_s);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (drawableLocation == 0) {
                edSearch.setCompoundDrawables(drawable, null, null, null);
            } else {
                edSearch.setCompoundDrawables(null, null, drawable, null);
            }
            edSearch.setCompoundDrawablePadding(ScreenTool.dip2px(15));
            // This replaces the layout's padding: 10dp on the left and zero on the other three
            // sides.
            edSearch.setPadding(ScreenTool.dip2px(10), 0, 0, 0);
        }
        edSearch.setHint(hint);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon tracks the text: shown once anything is typed, hidden when empty,
                // including after onClearClick empties it.
                if (StringTool.isNotEmpty(s.toString())) {
                    clearButton.setVisibility(VISIBLE);
                } else {
                    clearButton.setVisibility(GONE);
                }
            }
        });
        clearButton.setOnClickListener(this::onClearClick);
        edSearch.setOnKeyListener(this::onKey);
        searchButton.setOnClickListener(this::onSearchClick);
        setBack(backVisible);
        // When false, the field refuses touches, but requestEditFocus can still give it focus from
        // code.
        edSearch.setCanEdit(canEdit);
        if (!searchVisible) {
            searchButton.setVisibility(GONE);
        }
    }

    private void onClearClick(View view) {
        // setText runs the text watcher first, so the clear icon is already hidden when onClear is
        // called.
        edSearch.setText(StringTool.empty());
        if (searchTextClickListener != null) {
            searchTextClickListener.onClear();
        }
    }

    private boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key-up of Enter or Search triggers a search, so one press searches once; the
        // key-down passes through untouched.
        if (((keyCode == KeyEvent.KEYCODE_SEARCH) || (keyCode == KeyEvent.KEYCODE_ENTER)) && event.getAction() == KeyEvent.ACTION_UP) {
            view.clearFocus();
            if (searchTextClickListener != null) {
                searchTextClickListener.onSearch(edSearch.getText().toString());
                // The keyboard is hidden only when a listener exists; without one, focus is still
                // cleared but the keyboard stays.
                KeyboardTool.hideKeyboard(this);
            }
        }
        // Returning false leaves every key, including the handled ones, to the field's default
        // handling.
        return false;
    }

    private void onSearchClick(View view) {
        if (searchTextClickListener != null) {
            searchTextClickListener.onSearch(edSearch.getText().toString());
            KeyboardTool.hideKeyboard(this);
        }
    }

    private void onBackClick(View view) {
        if (searchTextClickListener != null) {
            searchTextClickListener.onBack();
        }
    }

    /**
     * 获取焦点
     */
    public void requestEditFocus() {
        // Both focus flags are set first because requestFocus fails on a view that cannot take
        // focus.
        edSearch.setFocusable(true);
        edSearch.setFocusableInTouchMode(true);
        edSearch.requestFocus();
    }

    /**
     * 设置回退键
     */
    public void setBack(boolean visible) {
        if (visible) {
            backButton.setVisibility(VISIBLE);
            // The click handler is attached only when shown; hiding keeps the old handler, but a
            // gone view gets no clicks.
            backButton.setOnClickListener(this::onBackClick);
        } else {
            backButton.setVisibility(GONE);
        }
    }

    public void setHint(@StringRes int hint) {
        edSearch.setHint(hint);
    }

    public void setHint(String hint) {
        edSearch.setHint(hint);
    }

    public SearchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initView(context);
    }

    public SearchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView(context);
    }


    public String getContent() {
        return edSearch.getText().toString();
    }

    /**
     * Hands out the live field, so callers can change its text or listeners directly.
     */
    public EditText getEdSearch() {
        return edSearch;
    }

    public void setOnGetFocusListener(ClickGetFocusEditText.OnGetFocusListener onGetFocusListener) {
        edSearch.setOnGetFocusListener(onGetFocusListener);
    }


    /**
     * 搜索框点击回掉
     */
    public interface SearchTextListener {
        void onBack();

        void onSearch(String str);

        void onClear();
    }

    /**
     * Replacing the listener affects all callbacks at once, since back, search and clear share it.
     */
    public void setOnSearchTextClickListener(SearchTextListener searchTextClickListener) {
        this.searchTextClickListener = searchTextClickListener;
    }


    public void setSearchViewBackgroundColor(@ColorInt int backgroundColor) {
        backgroundLayout.setBackgroundColor(backgroundColor);
    }
}
