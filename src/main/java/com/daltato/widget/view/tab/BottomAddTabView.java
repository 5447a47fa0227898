/*
 * A bottom bar of four SimpleTitleView tabs plus a central add area, inflated from a layout into
 * this LinearLayout. initView sends each tab click to onItemClick with that tab's index, 0 to 3,
 * and sends add-area clicks to onAddClick. Both only forward to listeners set later, so a click
 * made before a listener is set is dropped. A badge bound to the third tab shows counts through
 * setBadge, and setTabTexts relabels the tabs in list order.
 */
package com.daltato.widget.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltato.widget.view.R;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class BottomAddTabView extends LinearLayout {
    private LinearLayout addLayout;
    private ImageView addImage;
    private ImageView addImageAlt;
    private TextView releaseText;
    private SimpleTitleView tab1;
    private SimpleTitleView tab2;
    private SimpleTitleView tab3;
    private SimpleTitleView tab4;
    /**
     * Holds the four tabs in display order. A tab's index in this list is the position passed to
     * OnItemClickListener.
     */
    List<SimpleTitleView> tabs = app.ui.CollectionUtils.INSTANCE.newArrayList();
    private OnAddClickListener addClickListener;
    private OnItemClickListener itemClickListener;
    private QBadgeView badgeView;

    public BottomAddTabView(Context context) {
        this(context, null);
    }

    public BottomAddTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomAddTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.widget_view_bottom_add_tab, this, true);
        tab1 = view.findViewById(R.id.simple1);
        tab2 = view.findViewById(R.id.simple2);
        tab3 = view.findViewById(R.id.simple3);
        tab4 = view.findViewById(R.id.simple4);
        addLayout = view.findViewById(R.id.llAdd);
        addImage = view.findViewById(R.id.imgAdd);
        addImageAlt = view.findViewById(R.id.imgAddM);
        releaseText = view.findViewById(R.id.tvRelease);
        tabs.add(tab1);
        tabs.add(tab2);
        tabs.add(tab3);
        tabs.add(tab4);
        // The badge sits on the third tab, right of the add button.
        badgeView = new QBadgeView(context);
        badgeView.bindTarget(tab3);
        addLayout.setOnClickListener(this::onAddClick);
        for (int i = 0; i < tabs.size(); i++) {
            // The index is copied into a final local so that each lambda captures its own position
            // rather than the loop variable.
            final int position = i;
            tabs.get(i).setOnClickListener(v -> onItemClick(position, v));
        }
    }

    private void onItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void onAddClick(View view) {
        if (addClickListener != null) {
            addClickListener.onAddClick();
        }
    }

    public void setBadge(int number) {
        // A count above 9 clears the number and shows the fixed text "9+" instead. A count of 9 or
        // less clears the text first and then shows the number, so 12 shows "9+" and 5 shows 5.
        if (number > 9) {
            badgeView.setBadgeNumber(0);
            badgeView.setBadgeText("9+");
        } else {
            badgeView.setBadgeText("");
            badgeView.setBadgeNumber(number);
        }
    }

    /**
     * The list needs at least as many entries as there are tabs. texts.get(i) is called for i from
     * 0 to 3, so a shorter list throws IndexOutOfBoundsException and extra entries are ignored.
     */
    public void setTabTexts(List<String> texts) {
        int total = tabs.size();
        for (int i = 0; i < total; i++) {
            tabs.get(i).setTitleText(texts.get(i));
        }
    }

    public void setAddClickListener(OnAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    /**
     * Receives the index of the clicked tab, from 0 for the first tab to 3 for the fourth.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnAddClickListener {
        void onAddClick();
    }
}
