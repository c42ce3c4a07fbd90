/*
 * Adapter for a list of picked images, each row showing a Picasso-loaded image and a delete
 * button. The list is the caller's own ArrayList, so removals here change the caller's data too. A
 * delete tap reaches the ClickListener set at bind time, which calls CommonMethods.deleteFile on
 * the image's path. Only when that returns true is the item removed and the whole list rebound.
 */
package com.ixvivio.hdvideo.convrt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.ixvivio.hdvideo.convrt.model.Spacecraft;
import com.ixvivio.hdvideo.convrt.util.CommonMethods;
import com.squareup.picasso.Picasso;
import com.video.music.app.photo.video.maker.R;

import java.util.ArrayList;

public class SelectedImagesRecyclerAdapter extends RecyclerView.Adapter {

    ArrayList<Spacecraft> items;
    public SelectedImagesRecyclerAdapter(ArrayList<Spacecraft> data){
        items=data;
    }

    public static class SelectedImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{

        ImageButton deleteButton;
        ImageView imageView;
        /**
         * Static, so all holders share the Context of the most recently created row view.
         */
        public static Context context;
        public SelectedImageViewHolder.ClickListener clickListener;

        SelectedImageViewHolder(View v) {
            super(v);
            deleteButton=(ImageButton)v.findViewById(R.id.ib_delete);
            imageView = (ImageView) v.findViewById(R.id.spacecraftImg);
            context= v.getContext();
            // Only the delete button forwards taps; the holder never registers as a long-click
            // listener.
            deleteButton.setOnClickListener(this);

        }

        public void setClickListener(SelectedImageViewHolder.ClickListener clickListener)
        {
            this.clickListener = clickListener;
        }
        @Override
        public void onClick(View v) {
            clickListener.onItemClick(v,getAdapterPosition(),false);
        }
        @Override
        public boolean onLongClick(View v) {
            clickListener.onItemClick(v,getAdapterPosition(),true);
            return true;
        }

        public interface ClickListener {
            public void onItemClick(View view, int position, boolean isLongClick);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public SelectedImageViewHolder createImageViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_selectedimage_list, parent, false);
        SelectedImageViewHolder holder=new SelectedImageViewHolder(view);
        return holder;
    }

    public void bindImageViewHolder(final SelectedImageViewHolder holder, final int position) {
        // Picasso shows the placeholder until the image is loaded into this holder's ImageView.
        Picasso.with(holder.context).load(items.get(position).getImage()).placeholder(R.drawable.placeholder).into(holder.imageView);
        holder.setClickListener(new SelectedImageViewHolder.ClickListener() {
            @Override
            public void onItemClick(View view, int position, boolean isLongClick) {
                // Deletes the file on disk first and only changes the list if the deletion reports
                // success. A failed delete leaves the row in place.
                if(view.getId()==R.id.ib_delete && !isLongClick){
                    boolean deleted= CommonMethods.deleteFile(items.get(position).getImage().getPath());
                    if(deleted) {
                        // Removes by index; for example, deleting position 2 of 5 shifts the last
                        // two items to positions 2 and 3. notifyDataSetChanged then rebinds every
                        // row so that holders pick up their new positions.
                        items.remove(position);
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates SelectedImageViewHolder.
        bindImageViewHolder((SelectedImageViewHolder) viewHolder, i);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createImageViewHolder(viewGroup, i);
    }
}
