/*
 * Adapter for swipeable message rows built on the swipe library's RecyclerSwipeAdapter. Each row
 * inflates item_message_list, and its SwipeLayout is put into pull-out mode on bind.
 */
package com.mivivik.library.Pages.MessagesPage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.R;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

public class MessageAdapter extends RecyclerSwipeAdapter<MessageAdapter.MessageViewHolder> {

    private static final int NEW_MESSAGE = 0;
    private static final int OLD_MESSAGE = 1;

    public MessageAdapter() {
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MessageViewHolder(inflater.inflate(R.layout.item_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // Set on every bind so recycled rows also use pull-out mode, where the hidden view slides
        // in together with the row content.
        holder.swipe.setShowMode(SwipeLayout.ShowMode.PullOut);
        // The trash listener is empty and position is unused, so every row binds the same way and
        // its text, image and dot views keep their layout defaults.
        holder.trash.setOnClickListener(v -> {});
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Must match the id the view holder looks up for its SwipeLayout; the swipe library uses
        // it to find that layout in each row.
        return R.id.swipe;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three, whatever data exists.
        return 3;
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        private SwipeLayout swipe;
        private ImageView productImage;
        private ImageView greenDot;
        private TextView date;
        private TextView title;
        private TextView description;
        private ImageView trash;

        public MessageViewHolder(View itemView) {
            super(itemView);
            swipe = itemView.findViewById(R.id.swipe);
            productImage = itemView.findViewById(R.id.item_message_image_message);
            greenDot = itemView.findViewById(R.id.item_message_green_dot);
            date = itemView.findViewById(R.id.item_message_date);
            title = itemView.findViewById(R.id.item_message_title);
            description = itemView.findViewById(R.id.item_message_description);
            trash = itemView.findViewById(R.id.item_message_trash_content);
        }
    }
}
