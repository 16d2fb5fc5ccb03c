/*
 * Adapter with exactly one row, inflated from row_room_notice, whose text view always shows the
 * same fixed title. The RecyclerView callbacks delegate to inflateHolder and bindHolder.
 */
package com.dallevex.wolf.ui.room;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.R;

public class RoomPublicInfoAdaptor extends RecyclerView.Adapter{
    Context context;


    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns myHolder instances.
        bindHolder((myHolder)holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return inflateHolder(parent,viewType);
    }



    /**
     * Inflates the row layout from xml when needed
     */
    @NonNull
    public myHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the context field, which must be set before the first row is created.
        // attachToRoot is false so that the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_room_notice, parent, false);
        return new myHolder(view);
    }

    /**
     * Binds the data to the textView in each row
     */
    public void bindHolder(@NonNull myHolder holder, int position) {
        // Position is ignored; with an item count of 1, only position 0 is ever bound.
        holder.titleView.setText("第1天夜晚");
    }

    public class myHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public myHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.textView);

        }
    }
}
