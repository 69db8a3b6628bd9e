/*
 * Shows the caller's list of picked media as RecyclerView rows. setSelectList stores the list and
 * redraws every row. Each bound row loads the media's local path with Glide and shows its upload
 * percentage while uploading. Tapping a row's delete view hands that item to the OnDeleteListener.
 * The adapter keeps the list reference it is given, so later changes the caller makes to that list
 * appear only after a notify call.
 */
package com.fenralia.app.newsmodule.fragment.baoliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.fragment.baoliao.OnDeleteListener;
import com.fenralia.app.newsmodule.fragment.baoliao.model.LocalMediaWithState;

import java.util.List;

/** The pictures and videos picked for a report: each with its upload progress and a delete button. */
public class BaoLiaoAdapter extends RecyclerView.Adapter<BaoLiaoAdapter.Holder> {
    private final Context context;
    private final OnDeleteListener onDeleteListener;
    /**
     * Null until setSelectList is called. getItemCount reports zero rows then, so binding never
     * runs against a null list.
     */
    private List<LocalMediaWithState> selectList;

    public BaoLiaoAdapter(Context context, OnDeleteListener onDeleteListener) {
        this.context = context;
        this.onDeleteListener = onDeleteListener;
    }

    public List<LocalMediaWithState> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMediaWithState> selectList) {
        this.selectList = selectList;
        // Redraws every row, since the new list may differ in size and order from the old one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_baoliao_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LocalMediaWithState item = selectList.get(position);
        Glide.with(context).load(item.localMedia.getPath()).into(holder.image);
        // An uploaded item (state true) shows no text; otherwise progress 42, for example, reads
        // "42%".
        holder.progress.setText(item.isState() ? "" : item.getProgress() + "%");
        // Visible only while an upload has started and not finished. Progress 0 or state true
        // hides it, so a freshly picked item shows nothing.
        holder.progress.setVisibility(item.getProgress() > 0 && !item.isState() ? View.VISIBLE : View.GONE);
        // The listener gets the item object rather than its position, which may have shifted by
        // the time of the tap.
        holder.delete.setOnClickListener(v -> onDeleteListener.onDelete(item));
    }

    @Override
    public int getItemCount() {
        return selectList == null ? 0 : selectList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView progress;
        final View delete;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.baoliao_media_image);
            progress = itemView.findViewById(R.id.baoliao_media_progress);
            delete = itemView.findViewById(R.id.baoliao_media_delete);
        }
    }
}
