/*
 * Adapter that shows each string of the given list as one row of item_update_content. Each row is
 * prefixed with its 1-based number, and a null list shows no rows.
 */
package com.bz.yilianlife.dialog.downloadApk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of "what's new" in the update dialog, one numbered row per line.
 */
public class UpdateContentAdapter extends RecyclerView.Adapter<UpdateContentAdapter.Holder> {

    private final Context context;
    private final List<String> list;

    public UpdateContentAdapter(Context context, List<String> list) {
        this.context = context;
        // A null list becomes empty, so getItemCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<String>() : list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the row's layout params from XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_update_content, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Numbering is position + 1; for example, position 0 holding "A" shows "1.A".
        holder.tvContent.setText((position + 1) + "." + list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvContent;

        Holder(View itemView) {
            super(itemView);
            // The row layout must contain tv_content, or binding will fail.
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
