/*
 * Adapts a list of items to a GridView, inflating one layout per cell and leaving subclasses to
 * fill each cell through convert. attachToGridView installs the adapter, captures the grid's
 * Context that getView later inflates with, and wires item click and long-click handlers, so it
 * must run before the grid lays out and after those listeners are set. Each cell keeps a
 * GridImageViewHolder in its view tag, which tracks the cell's current position and reports child
 * clicks to the adapter's child-click listener.
 */
package com.base.widget.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import image.ImageLoader;

import java.util.List;

public abstract class BaseGridViewAdapter<T> extends BaseAdapter {
    @LayoutRes private int layoutId;
    private List<T> items;
    protected Context context;
    /**
     * A negative value disables the cap, and getCount honours it only when it lies between zero
     * and the list size.
     */
    private int customCount = -1;
    private OnItemChildClickListener itemChildClickListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private OnItemChildLongClickListener itemChildLongClickListener;

    public BaseGridViewAdapter(@LayoutRes int layoutId, List<T> items) {
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * Grid-level click and long-click handlers are installed only if the matching listener is
     * already set here; a listener first set afterwards is stored but not wired.
     */
    public void attachToGridView(GridView gridViewImages) {
        if (gridViewImages == null) {
            throw new NullPointerException("GridView must not be null");
        }
        gridViewImages.setAdapter(this);
        context = gridViewImages.getContext();
        if (itemClickListener != null) {
            gridViewImages.setOnItemClickListener((parent, view, position, id) -> BaseGridViewAdapter.this.onItemClick(parent, view, position, id));
        }

        if (itemLongClickListener != null) {
            gridViewImages.setOnItemLongClickListener((parent, view, position, id) -> BaseGridViewAdapter.this.onItemLongClick(parent, view, position, id));
        }

    }

    @Override public int getCount() {
        // Example: customCount 3 with five items gives 3, while customCount 7 with five items
        // falls through to 5, as does the default of -1.
        if (customCount >= 0 && items != null && customCount <= items.size()) {
            return customCount;
        }
        return items == null ? 0 : items.size();
    }

    @Override public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        GridImageViewHolder viewHolder;
        // A null convertView means the grid has no recycled cell, so a new one is inflated with
        // the Context captured in attachToGridView and its holder is stored in the tag; otherwise
        // the holder is recovered from that tag.
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            viewHolder = new GridImageViewHolder(itemView, this);
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (GridImageViewHolder) convertView.getTag();
        }
        // Recycled holders move between positions, so the position is refreshed before convert and
        // before any child click reads it through getItemPosition.
        viewHolder.setPosition(position);
        convert(viewHolder, items.get(position));
        return viewHolder.getRootView();
    }

    public abstract void convert(GridImageViewHolder holder, T item);

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        itemClickListener.onItemClick(position);
    }

    /**
     * Returns true whatever the listener returns, so the grid treats every long press as handled.
     */
    private boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        itemLongClickListener.onItemLongClick(position);
        return true;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener itemChildLongClickListener) {
        this.itemChildLongClickListener = itemChildLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(int position, int id);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemChildLongClickListener {
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    public static final class GridImageViewHolder extends BaseViewHolder {
        private BaseGridViewAdapter adapter;
        private View rootView;
        private int position;

        GridImageViewHolder(View itemView, BaseGridViewAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            this.rootView = itemView;
        }

        /**
         * Reports the tapped child's id together with the cell's current position, and does
         * nothing when no child-click listener is set.
         */
        private void onChildClick(View view) {
            if (adapter.itemChildClickListener != null) {
                adapter.itemChildClickListener.onItemChildClick(getItemPosition(), view.getId());
            }
        }

        /**
         * Routes taps on the child with this id to the adapter's child-click listener and returns
         * the holder so calls can be chained inside convert.
         */
        public GridImageViewHolder enableClick(int id) {
            View view = getView(id);
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(v -> GridImageViewHolder.this.onChildClick(v));
            return this;
        }

        private void setPosition(int position) {
            this.position = position;
        }

        public final int getItemPosition() {
            return position;
        }

        public View getRootView() {
            return rootView;
        }

        /**
         * The view with viewId must be an ImageView or the cast throws ClassCastException; resId
         * and defResId are handed to ImageLoader.load unchanged.
         */
        public BaseViewHolder loadImage(Context context,@IdRes int viewId, String resId, @DrawableRes int defResId) {
            ImageLoader.load(context, resId, defResId, (ImageView) getView(viewId));
            return this;
        }
    }
}
