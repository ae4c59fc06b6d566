// Replacement of ByRecyclerView (me.jingbin.library), written from the app's callers: a RecyclerView whose adapter is
// wrapped with a pull-to-refresh header, header views, footer views and a load-more footer, with refresh / load-more
// listeners (called after the given delay) and an item click listener that gets the position in the adapter's data.
// A refresh ends when the adapter's data is replaced (setNewData / notifyDataSetChanged).
package me.jingbin.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrapping adapter orders its rows as follows: the refresh header (only while a refresh
 * listener is set), the header views, the data, the footer views (only while enabled), then the
 * load-more row (only while a load-more listener is set). Data positions are therefore shifted by
 * itemStart() both when binding and when DataObserver forwards range changes. Dragging down while
 * row 0 is at the top grows the refresh header by half the finger's travel. A release at 50dp or
 * more holds the header open and posts onRefresh, while a shorter one collapses it. Scrolling down
 * until the last visible row is one of the last two sets the loading state and posts onLoadMore.
 * No further load starts until loadMoreComplete or setLoadMoreEnabled returns the state to normal,
 * and loadMoreEnd keeps the footer saying there is no more. A pull cannot start while a load is
 * running, and a load cannot start while a refresh is running.
 */
public class ByRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = 10000001;
    private static final int TYPE_LOAD_MORE = 10000002;
    private static final int TYPE_HEADER = 10001000;
    private static final int TYPE_FOOTER = 10002000;
    private static final int MAX_VIEWS = 1000;

    private static final int LOAD_MORE_NORMAL = 0;
    private static final int LOAD_MORE_LOADING = 1;
    private static final int LOAD_MORE_END = 2;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private final TextView mRefreshHeader;
    private final TextView mLoadMoreView;
    private final int mStateHeight;
    private final AdapterDataObserver mDataObserver = new DataObserver();
    private WrapAdapter mWrapAdapter;

    private boolean mFootViewEnabled = true;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private int mLoadMoreState = LOAD_MORE_NORMAL;
    private float mLastY = -1;

    private OnRefreshListener mOnRefreshListener;
    private long mRefreshDelayMillis;
    private OnLoadMoreListener mOnLoadMoreListener;
    private long mLoadMoreDelayMillis;
    private OnItemClickListener mOnItemClickListener;

    public ByRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mStateHeight = Math.round(50 * context.getResources().getDisplayMetrics().density);
        mRefreshHeader = stateView(context, "下拉刷新");
        mLoadMoreView = stateView(context, "正在加载…");
    }

    private static TextView stateView(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setTextSize(14);
        view.setText(text);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = Math.max(0, height);
        view.setLayoutParams(params);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyWrapper();
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        notifyWrapper();
    }

    /**
     * 显示 / 隐藏 addFooterView 加入的布局
     */
    public void setFootViewEnabled(boolean enabled) {
        mFootViewEnabled = enabled;
        notifyWrapper();
    }

    public void setOnRefreshListener(OnRefreshListener listener, long delayMillis) {
        mOnRefreshListener = listener;
        mRefreshDelayMillis = delayMillis;
        notifyWrapper();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener, long delayMillis) {
        mOnLoadMoreListener = listener;
        mLoadMoreDelayMillis = delayMillis;
        notifyWrapper();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
        if (!enabled) {
            refreshComplete();
        }
    }

    /**
     * 打开 / 关闭加载更多，同时清除“加载中”和“没有更多”
     */
    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        setLoadMoreState(LOAD_MORE_NORMAL);
    }

    /**
     * 本页加载完成，可以继续加载更多
     */
    public void loadMoreComplete() {
        setLoadMoreState(LOAD_MORE_NORMAL);
    }

    /**
     * 没有更多数据了
     */
    public void loadMoreEnd() {
        setLoadMoreState(LOAD_MORE_END);
    }

    private void setLoadMoreState(int state) {
        mLoadMoreState = state;
        if (state == LOAD_MORE_LOADING) {
            mLoadMoreView.setText("正在加载…");
            setHeight(mLoadMoreView, mStateHeight);
        } else if (state == LOAD_MORE_END) {
            mLoadMoreView.setText("没有更多数据了");
            setHeight(mLoadMoreView, mStateHeight);
        } else {
            setHeight(mLoadMoreView, 0);
        }
    }

    private void notifyWrapper() {
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    private boolean canPullToRefresh() {
        return mOnRefreshListener != null && mRefreshEnabled && !mRefreshing && mLoadMoreState != LOAD_MORE_LOADING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (canPullToRefresh()) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = e.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mLastY == -1) {
                        mLastY = e.getRawY();
                    }
                    float deltaY = e.getRawY() - mLastY;
                    mLastY = e.getRawY();
                    int height = mRefreshHeader.getLayoutParams().height;
                    if (isOnTop() && (deltaY > 0 || height > 0)) {
                        // 在顶部下拉：拉出刷新头
                        height = Math.max(0, height + Math.round(deltaY / 2));
                        mRefreshHeader.setText(height >= mStateHeight ? "释放立即刷新" : "下拉刷新");
                        setHeight(mRefreshHeader, height);
                        if (height > 0) {
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mLastY = -1;
                    if (mRefreshHeader.getLayoutParams().height >= mStateHeight) {
                        startRefresh();
                    } else {
                        setHeight(mRefreshHeader, 0);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    /**
     * 刷新头（第 0 项）在顶部
     */
    private boolean isOnTop() {
        View header = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(0);
        return header != null && header.getTop() >= getPaddingTop();
    }

    private void startRefresh() {
        mRefreshing = true;
        mRefreshHeader.setText("正在刷新…");
        setHeight(mRefreshHeader, mStateHeight);
        final OnRefreshListener listener = mOnRefreshListener;
        postDelayed(listener::onRefresh, mRefreshDelayMillis);
    }

    private void refreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            mRefreshHeader.setText("下拉刷新");
        }
        setHeight(mRefreshHeader, 0);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // 向上滑到底部时加载更多
        if (dy > 0 && mOnLoadMoreListener != null && mLoadMoreEnabled && !mRefreshing
                && mLoadMoreState == LOAD_MORE_NORMAL && getLayoutManager() instanceof LinearLayoutManager) {
            int lastVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            if (lastVisible >= mWrapAdapter.getItemCount() - 2) {
                setLoadMoreState(LOAD_MORE_LOADING);
                final OnLoadMoreListener listener = mOnLoadMoreListener;
                postDelayed(listener::onLoadMore, mLoadMoreDelayMillis);
            }
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    /**
     * 刷新头 + 头布局 + 数据 + 尾布局 + 加载更多
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        @SuppressWarnings("rawtypes")
        private final Adapter adapter;

        WrapAdapter(Adapter<?> adapter) {
            this.adapter = adapter;
        }

        private int refreshCount() {
            return mOnRefreshListener != null ? 1 : 0;
        }

        private int itemStart() {
            return refreshCount() + mHeaderViews.size();
        }

        private int footerCount() {
            return mFootViewEnabled ? mFooterViews.size() : 0;
        }

        @Override
        public int getItemCount() {
            return itemStart() + adapter.getItemCount() + footerCount() + (mOnLoadMoreListener != null ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < refreshCount()) {
                return TYPE_REFRESH_HEADER;
            }
            position -= refreshCount();
            if (position < mHeaderViews.size()) {
                return TYPE_HEADER + position;
            }
            position -= mHeaderViews.size();
            if (position < adapter.getItemCount()) {
                return adapter.getItemViewType(position);
            }
            position -= adapter.getItemCount();
            if (position < footerCount()) {
                return TYPE_FOOTER + position;
            }
            return TYPE_LOAD_MORE;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(mRefreshHeader);
            } else if (viewType == TYPE_LOAD_MORE) {
                return new SimpleViewHolder(mLoadMoreView);
            } else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + MAX_VIEWS) {
                return new SimpleViewHolder(mHeaderViews.get(viewType - TYPE_HEADER));
            } else if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + MAX_VIEWS) {
                return new SimpleViewHolder(mFooterViews.get(viewType - TYPE_FOOTER));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            int itemPosition = position - itemStart();
            if (itemPosition < 0 || itemPosition >= adapter.getItemCount()) {
                return;
            }
            adapter.onBindViewHolder(holder, itemPosition);
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int p = holder.getBindingAdapterPosition() - itemStart();
                    if (mOnItemClickListener != null && p >= 0 && p < adapter.getItemCount()) {
                        mOnItemClickListener.onClick(v, p);
                    }
                });
            }
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * 把数据的变化转给包装后的 adapter（位置加上头部的数目）；数据整体替换时结束刷新
     */
    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            refreshComplete();
            notifyWrapper();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.itemStart(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + mWrapAdapter.itemStart(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + mWrapAdapter.itemStart(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }
}
