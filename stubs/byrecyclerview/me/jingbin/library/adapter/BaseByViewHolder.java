// Replacement of ByRecyclerView's BaseByViewHolder (me.jingbin.library), written from the app's callers: the view
// holder of a BaseByRecyclerViewAdapter, which binds one item of the adapter's data.
package me.jingbin.library.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseByViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseByViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    protected abstract void onBaseBindView(BaseByViewHolder<T> holder, T bean, int position);
}
