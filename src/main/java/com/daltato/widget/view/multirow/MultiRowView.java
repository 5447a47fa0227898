/*
 * Lays out text items as a flow: a vertical stack of horizontal rows, each filled with
 * MultiRowItemView chips until the next one would not fit the width, then a new row with a 10dp
 * top gap. Data arrives through setItemData or setItemDataString. layoutItems builds chips only
 * once a width is known, from setMultiRowViewW or onSizeChanged, and laidOut blocks rebuilding
 * until new data clears it. A click either reports the item's index to an OnItemClickListener or,
 * in select mode, toggles the chip, which getSelectItem reads back.
 */
package com.daltato.widget.view.multirow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.daltato.widget.view.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.CollectionUtils;
import app.statusbar.DensityUtils;
import app.ui.AppResources;

public class MultiRowView extends LinearLayout {

    @LayoutRes
    private int itemViewLayout;// 指定的条目布局
    private LinearLayout currentRow;// 当前添加条目的行

    /**
     * Row width limit; while it is 0, layoutItems does nothing.
     */
    private int multiRowWidth = 0;
    /**
     * Set once chips are built and cleared only by the two data setters, so a later size change
     * does not re-flow existing items.
     */
    private boolean laidOut = false;
    private boolean dirty = false;
    private OnItemClickListener onItemClickListener;
    private List<String> itemStrings;
    private List<MultiRowItemView> itemViews = new ArrayList<>();
    private boolean selectModel = false;// 选择模式单独处理
    /**
     * Indexed by the item views' tags in getSelectItem; setItemDataString wraps its strings here.
     */
    private List<? extends RowItem> itemData;
    // 以下设置字体的属性
    private int textSize;
    /**
     * Without XML attributes these stay -1 and MultiRowItemView uses its own defaults; with
     * attributes, textColor falls back to black rather than -1.
     */
    private int textColor = -1;
    private int textBackground = -1;
    private int textPaddingH = -1;
    private int textPaddingV = -1;

    public MultiRowView(Context context) {
        super(context);
        readAttributes(context, null);
        init(context);
    }

    public MultiRowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        init(context);
    }

    public MultiRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        init(context);
    }

    /**
     * 初始化容器
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attribute values replace the field initializers. textSize always gets a value, 14dp
            // converted to pixels when absent.
            TypedArray a = getResources().obtainAttributes(attrs, R.styleable.MultiRowView);
            selectModel = a.getBoolean(R.styleable.MultiRowView_multiRowView_is_select_model, false);
            textColor = a.getColor(R.styleable.MultiRowView_multiRowView_text_color, AppResources.getColor(R.color.colorTextBlack));
            textBackground = a.getResourceId(R.styleable.MultiRowView_multiRowView_text_bg, -1);
            textSize = a.getDimensionPixelSize(R.styleable.MultiRowView_multiRowView_text_size, DensityUtils.INSTANCE.dp2px(context, 14.0f));
            textPaddingH = a.getDimensionPixelSize(R.styleable.MultiRowView_multiRowView_text_padding_h, -1);
            textPaddingV = a.getDimensionPixelSize(R.styleable.MultiRowView_multiRowView_text_padding_v, -1);
        } else {
            textSize = DensityUtils.INSTANCE.dp2px(context, 14.0f);
        }
    }

    /**
     * 构造条目
     *
     * @param s      Item文本
     * @param index  第几个Item
     */
    private void addItem(String s, int index) {
        // Empty text creates no item, so positions in itemViews can shift from positions in
        // itemData; each item keeps its original index as its tag.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        MultiRowItemView multiRowItemView =
                new MultiRowItemView(getContext(), textBackground, textColor, textSize, textPaddingH, textPaddingV);
        multiRowItemView.setContent(s);
        multiRowItemView.setTag(index);
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        multiRowItemView.setLayoutParams(layoutParams);
        multiRowItemView.getTvMultiRow().setText(s);
        if (onItemClickListener != null) {
            // Chosen once per chip: a listener set before the data takes precedence over select
            // mode, and one set afterwards does not reach chips already built. index is the
            // position in the data, blank entries included.
            multiRowItemView.setOnClickListener(v -> onItemClick(index, v));
        } else if (selectModel) {
            multiRowItemView.setOnClickListener(v -> onSelectClick(multiRowItemView, v));
        }
        itemViews.add(multiRowItemView);
    }

    /**
     * 获取装条目的行
     *
     * @param needTopMargin 是否需要上边间距
     */
    private LinearLayout createRow(boolean needTopMargin) {
        LinearLayout row = new LinearLayout(getContext());
        ViewGroup.LayoutParams rowLayoutParams =
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        row.setLayoutParams(rowLayoutParams);
        if (needTopMargin) {
            row.setPadding(0, DensityUtils.INSTANCE.dp2px(
                    getContext(), 10.0f), 0, 0);
        }
        row.setOrientation(HORIZONTAL);
        addView(row);
        return row;
    }

    /**
     * 检测条目能放在当前行
     */
    private boolean fitsInRow(MultiRowItemView tv) {
        // The chip and the current row are both measured unconstrained to get their natural
        // widths, padding included.
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        tv.measure(widthMeasureSpec, heightMeasureSpec);
        int childW = tv.getMeasuredWidth();// 这样处理之后才能带上间距
        currentRow.measure(widthMeasureSpec, heightMeasureSpec);
        // Strict less-than, so an exact fit starts a new row. Example: row 200, chip 100, width
        // 300 gives 300 < 300, which is false, so a new row follows. A chip wider than the whole
        // width also gets a fresh row, even when the current row is still empty.
        return childW + currentRow.getMeasuredWidth() < multiRowWidth;
    }

    /**
     * 布局条目
     */
    private void layoutItems() {
        // Does nothing without data, once already built, or before a width exists; onSizeChanged
        // retries once the size is known.
        if (CollectionUtils.INSTANCE.isEmpty(itemStrings) || laidOut || multiRowWidth <= 0) {
            return;
        }
        // Drops rows and chips from earlier data; the first new row has no top gap.
        removeAllViews();
        itemViews.clear();
        // 初始化第一行
        currentRow = createRow(false);
        int n = itemStrings.size();
        for (int i = 0; i < n; i++) {
            String s = itemStrings.get(i);
            addItem(s, i);
        }
        laidOut = true;
        dirty = false;
        populateRows();
    }

    /**
     * 获取选中的对象
     */
    public List<RowItem> getSelectItem() {
        // Results follow the chips' display order. Outside select mode, no chip toggles, so the
        // list stays empty.
        List<RowItem> res = CollectionUtils.INSTANCE.newArrayList();
        int size = itemViews.size();
        for (int i = 0; i < size; i++) {
            if (itemViews.get(i).isSelect()) {
                // An empty text skipped in addItem shifts the views, so the tag names the data
                // index.
                res.add(itemData.get((Integer) itemViews.get(i).getTag()));
            }
        }
        return res;
    }

    /**
     * 构造布局
     */
    public void populateRows() {
        // Only appends chips to rows and clears nothing; it relies on layoutItems having reset the
        // rows and currentRow.
        if (CollectionUtils.INSTANCE.isEmpty(itemStrings)) {
            return;
        }
        addItemViews();
    }

    private void addItemViews() {
        for (int i = 0; i < itemViews.size(); i++) {
            MultiRowItemView tv = itemViews.get(i);
            // Each chip is tested only against the latest row, so a short chip never moves back
            // into an earlier row.
            if (!fitsInRow(tv)) {
                currentRow = createRow(true);
            }
            currentRow.addView(tv);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Records the real width first; this is where layout happens when data arrived before the
        // view was sized.
        multiRowWidth = w;
        layoutItems();
    }

    /**
     * 设置数据
     */
    public void setItemData(List<RowItem> data) {
        if (CollectionUtils.INSTANCE.isEmpty(data)) {
            return;
        }
        // Null or empty data is ignored and leaves the current items. itemStrings is a new list of
        // each item's getText, and data itself stays the source for getSelectItem.
        laidOut = false;
        itemStrings = CollectionUtils.INSTANCE.newArrayList();
        itemData = data;
        int n = data.size();
        for (int i = 0; i < n; i++) {
            itemStrings.add(data.get(i).getText());
        }
        layoutItems();
    }

    public void setItemDataString(List<String> s) {
        if (CollectionUtils.INSTANCE.isEmpty(s)) {
            return;
        }
        // Keeps the caller's list and wraps each string as a RowItem, so getSelectItem returns
        // wrappers whose getText gives the string back.
        itemStrings = s;
        List<RowItem> rows = CollectionUtils.INSTANCE.newArrayList();
        for (String text : s) {
            rows.add(() -> text);
        }
        itemData = rows;
        laidOut = false;
        dirty = false;
        layoutItems();
    }

    /**
     * 设置条目的布局
     *
     * @param itemViewLayout 指定的条目布局的id
     */
    public void setItemViewLayout(@LayoutRes int itemViewLayout) {
        this.itemViewLayout = itemViewLayout;
    }

    public void setMultiRowViewW(int multiRowViewW) {
        // Only records the width; layout runs on the next data set or size change.
        multiRowWidth = multiRowViewW;
    }

    private void onItemClick(int position, View itemView) {
        // Passes the data index captured in addItem.
        onItemClickListener.onItemClick(position);
    }

    private void onSelectClick(MultiRowItemView itemView, View view) {
        itemView.toggleSelect(getContext());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the item's index in the supplied data, blank entries counted.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
