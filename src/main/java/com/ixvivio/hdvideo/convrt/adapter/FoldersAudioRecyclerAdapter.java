/*
 * Adapter that shows each file name from a bare name array as a row with a video thumbnail, a name
 * and a share icon. Rows are resolved against the PhotoToVideoMaker folder. onCreateViewHolder
 * inflates a FoldersAudioViewHolder, and onBindViewHolder gives it a thumbnail, a name and a fresh
 * ClickListener. Taps on the holder's views go through getAdapterPosition to that listener, which
 * either shares the file or opens it in a video player.
 */
package com.ixvivio.hdvideo.convrt.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.video.music.app.photo.video.maker.R;

import java.io.File;

public class FoldersAudioRecyclerAdapter extends RecyclerView.Adapter {


    /**
     * Type given to the ACTION_VIEW intent, so players are chosen as for MP4 whatever the file's
     * real type.
     */
    String mimeType = "video/mp4";
    /**
     * Must match the folder MyVideosActivity lists, because fileNames holds only bare names that
     * are joined to this path.
     */
    String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PhotoToVideoMaker/";

    /**
     * The caller's array is kept as given; getItemCount reads its length, so it must not be null.
     */
    private final String fileNames[];

    public FoldersAudioRecyclerAdapter(String data[]) {
        fileNames = data;
    }

    public static class FoldersAudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        /**
         * The Context of this holder's own row view.
         */
        public Context context;
        /**
         * Replaced on every bind, so a recycled holder acts on the row it now shows.
         */
        public FoldersAudioViewHolder.ClickListener clickListener;
        ImageView shareButton;
        TextView videoNameView;
        ImageView thumbnailView;

        FoldersAudioViewHolder(View v) {
            super(v);
            shareButton = (ImageView) v.findViewById(R.id.share_button);
            videoNameView = (TextView) v.findViewById(R.id.video_name);
            thumbnailView = (ImageView) v.findViewById(R.id.video_photo);
            context = v.getContext();
            // Only the share icon and the name text forward taps; the thumbnail does not respond.
            shareButton.setOnClickListener(this);
            videoNameView.setOnClickListener(this);
        }

        public void setClickListener(FoldersAudioViewHolder.ClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            // The listener gets the holder's current adapter position rather than the position
            // captured at bind time.
            clickListener.onItemClick(v, getAdapterPosition(), false);
        }

        @Override
        public boolean onLongClick(View v) {
            clickListener.onItemClick(v, getAdapterPosition(), true);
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

    public FoldersAudioViewHolder createFolderViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_video, parent, false);
        FoldersAudioViewHolder holder = new FoldersAudioViewHolder(view);
        return holder;
    }

    /**
     * Decodes the thumbnail synchronously on each bind, so every scroll into view reads the video
     * file again.
     */
    public void bindFolderViewHolder(final FoldersAudioViewHolder holder, final int position) {
        // createVideoThumbnail returns null for a file it cannot read as a video; in that case the
        // placeholder is shown, not the image of the row this holder showed before.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(folderPath + fileNames[position], MediaStore.Video.Thumbnails.MINI_KIND);
        if (thumb != null)
            holder.thumbnailView.setImageBitmap(thumb);
        else
            holder.thumbnailView.setImageResource(R.drawable.placeholder);
        holder.videoNameView.setText(fileNames[position]);
        // The handler's position parameter shadows the bind position; each action uses the
        // position passed at click time.
        holder.setClickListener(new FoldersAudioViewHolder.ClickListener() {
            @Override
            public void onItemClick(View view, int position, boolean isLongClick) {
                if ((view.getId() == R.id.share_button && !isLongClick)) {
                    String videoFilePath = folderPath + fileNames[position];
                    File file = new File(videoFilePath);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    share.putExtra(Intent.EXTRA_SUBJECT, "Title");

                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

                    holder.context.startActivity(Intent.createChooser(share, "share:"));
                }
                // For a tap on the name, shows the name, then asks the system to play the file
                // with the fixed MP4 type.
                if ((view.getId() == R.id.video_name && !isLongClick)) {
                    Toast.makeText(holder.context, fileNames[position], Toast.LENGTH_SHORT).show();
                    String videoFilePath = folderPath + fileNames[position];
                    Log.d("VideoList", "String videoFilePath: " + videoFilePath);
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(new File(videoFilePath)), mimeType);
                    holder.context.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return fileNames.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates FoldersAudioViewHolder.
        bindFolderViewHolder((FoldersAudioViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createFolderViewHolder(viewGroup, i);
    }
}
