/*
 * Puts a RecyclerView with a vertical linear layout inside a swipe-to-refresh layout. It keeps the
 * adapter, empty view and click listener as fields so they can be given in any order, and setting
 * the adapter applies whatever was saved earlier. Paging results come back through
 * setLoadMoreCallBack, which also stops the refresh spinner.
 */
package com.base.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * A vertical list with pull-to-refresh, an empty view, item clicks and paging through the
 * adapter's load-more module.
 */
public class XRecyclerView extends SwipeRefreshLayout {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private View emptyView;
    private OnItemClickListener itemClickListener;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // A null adapter detaches the list but keeps the saved empty view and listener for the
        // next adapter.
        if (adapter == null) return;
        if (emptyView != null) adapter.setEmptyView(emptyView);
        if (itemClickListener != null) setOnXItemClickListener(itemClickListener);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        if (adapter != null) adapter.setEmptyView(emptyView);
    }

    public void setOnXItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        // Bridged to the adapter's own click interface by method reference; a null listener is
        // stored but not passed on, so a listener already on the adapter stays.
        if (adapter != null && listener != null) adapter.setOnItemClickListener(listener::onItemClick);
    }

    public void setRefreshListener(OnRefreshListener listener) {
        setOnRefreshListener(listener::onRefresh);
    }

    /**
     * Ends a load: a page with rows is appended and more may follow; an empty or missing page
     * ends the paging.
     */
    @SuppressWarnings("unchecked")
    public void setLoadMoreCallBack(List<?> page) {
        // The spinner stops on every result, empty or not, even when there is no adapter.
        setRefreshing(false);
        if (adapter == null) return;
        if (page == null || page.isEmpty()) {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            // Rows are appended, not replaced, so a refresh has to clear the adapter before its
            // first page arrives.
            adapter.addData(page);
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }
}
