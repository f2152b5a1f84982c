/*
 * Drives a RecyclerView of text tabs with one selected index, mPosition. Binding colours the
 * selected row red and shows its checkbox, with the checked state taken from the matching Flag.
 * Other rows turn grey with a hidden, checked box. Taps go, with the RecyclerView and position, to
 * the listener set through setOnItemClickListener, which may be unset.
 */
package com.norsarix.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.R;
import com.norsarix.home.interfaces.Uni02RecyclerItemClickListener;
import com.norsarix.mvp.bean.Flag;

import java.util.List;

public class Uni02ClassificationListTabAdapter extends RecyclerView.Adapter<Uni02ClassificationListTabAdapter.MyHolder> implements View.OnClickListener {
    private Context                          mContext;
    private RecyclerView                     mRecyclerView;
    /**
     * Indexed by the same position as mData; only the selected row reads it, so it needs an entry
     * at least up to that index.
     */
    private List<Flag>                       mBooleans;
    private int                              mPosition = 0;
    private List<String>                     mData;
    private String                           mTopicColor;
    private Uni02RecyclerItemClickListener onRecyclerItemClickListener;

    public Uni02ClassificationListTabAdapter(Context mContext, List<String> mData,String mTopicColor, List<Flag> mBooleans) {
        this.mContext = mContext;
        this.mData    = mData;
        this.mBooleans = mBooleans;
        this.mTopicColor = mTopicColor;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is kept so the click callback can pass the RecyclerView that holds the row.
        mRecyclerView = (RecyclerView) parent;
        View view = LayoutInflater.from(mContext).inflate(R.layout.uni02_classification_list_tab_item, parent, false);
        view.setOnClickListener(this);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {


        holder.textView.setText(mData.get(position));

        // The bound position is captured here, so the callback reports the position from the
        // last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(
                            mRecyclerView, v, position);
                }

            }
        });
        // Example: with mPosition 2, row 2 is red and its box follows mBooleans.get(2), while rows
        // 0 and 1 are grey.
        if (position == getmPosition()) {
            holder.textView.setTextColor(Color.parseColor("#FC3636"));
            holder.ucItemBorder.setVisibility(View.VISIBLE);
            holder.ucItemBorder.setChecked(mBooleans.get(position).isFlag());

        } else {
            holder.textView.setTextColor(Color.parseColor("#202020"));
            holder.ucItemBorder.setVisibility(View.INVISIBLE);
            // Unselected rows always reset their hidden box to checked, whatever their Flag holds.
            holder.ucItemBorder.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(Uni02RecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener=onRecyclerItemClickListener;
    }

    @Override
    public void onClick(View view) {

    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView      textView;
        CheckBox ucItemBorder;

        public MyHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.uni02_list_item_text);
            ucItemBorder = itemView.findViewById(R.id.uni02_list_item_border);
        }

    }


    public int getmPosition() {
        return mPosition;
    }

    /**
     * This only stores the index; rows keep their colours until the adapter is notified and
     * rebinds them.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
