package com.norsarix.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of one row layout, each row filled by the page's binder: used by the collection, V value,
 * address and sex lists of the mine pages.
 */
public class SimpleListAdapter<T> extends RecyclerView.Adapter<SimpleListAdapter.Holder> {
    private final int layoutId;
    private final List<T> data;
    private final Binder<T> binder;

    public interface Binder<T> {
        void bind(View itemView, T item, int position);
    }

    public SimpleListAdapter(int layoutId, List<T> data, Binder<T> binder) {
        this.layoutId = layoutId;
        this.data = data;
        this.binder = binder;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        binder.bind(holder.itemView, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
