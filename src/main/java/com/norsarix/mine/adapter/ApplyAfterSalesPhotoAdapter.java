/*
 * Lists the chosen photo URLs and keeps an outside add button in step with their count. Binding
 * loads each photo and hides the add button once the list reaches MAX. A row's delete button
 * removes its URL from the shared list and shows the add button again. The list belongs to the
 * caller, so removals here change it too. The caller adds URLs itself and must notify the adapter
 * when it does.
 */
package com.norsarix.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.mine.R;
import com.norsarix.utils.GlideLoadUtils;

import java.util.ArrayList;

/**
 * The chosen after-sales photos (at most three), each with a delete button. The add button is
 * hidden while three are chosen and shown again when one is deleted.
 */
public class ApplyAfterSalesPhotoAdapter extends RecyclerView.Adapter<ApplyAfterSalesPhotoAdapter.MyHolder> {
    /**
     * The photo cap is checked only against the list's size at the moment a row binds.
     */
    private static final int MAX = 3;
    private Context context;
    private ArrayList<String> urls;
    private ImageView addButton;

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        View delete;

        public MyHolder(View itemView) {
            super(itemView);
            // The photo is found as the first child of the row's container, not by its own id, so
            // that container must keep the image as child 0.
            photo = (ImageView) ((ViewGroup) itemView.findViewById(R.id.apply_after_sales_upload_rl)).getChildAt(0);
            delete = itemView.findViewById(R.id.apply_after_sales_upload_cancel);
        }
    }

    public ApplyAfterSalesPhotoAdapter(Context context, ArrayList<String> urls, ImageView addButton) {
        this.context = context;
        this.urls = urls;
        this.addButton = addButton;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.apply_after_sales_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        GlideLoadUtils.loadRoundCircleImage(context, urls.get(position), holder.photo, 5);
        // Rechecked on every bind: with three URLs, 3 >= 3 gives GONE; with two, the button shows.
        addButton.setVisibility(urls.size() >= MAX ? View.GONE : View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live position is read at click time, since rows below a deleted one shift up
                // without being bound again. NO_POSITION means the row is already leaving the
                // list, so the click is ignored.
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    urls.remove(at);
                    notifyItemRemoved(at);
                    // After a removal the add button is shown without rechecking the count.
                    addButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }
}
