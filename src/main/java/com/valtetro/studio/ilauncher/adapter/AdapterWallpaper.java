/*
 * Shows each Constant.BG image as a grid cell loaded with Glide. A tap opens
 * WallpaperActivityPreview with the tapped index in the extra named position. Cell size comes from
 * the screen's real width as reported by MainApplication.
 */
package com.valtetro.studio.ilauncher.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.activity.settings.WallpaperActivity;
import com.valtetro.studio.ilauncher.activity.settings.WallpaperActivityPreview;
import com.valtetro.studio.ilauncher.core.MainApplication;
import com.valtetro.studio.ilauncher.util.Constant;

public class AdapterWallpaper extends RecyclerView.Adapter<AdapterWallpaper.ViewHolder> {

    private WallpaperActivity wallpaperActivity;
    private MainApplication application;

    public AdapterWallpaper(WallpaperActivity wallpaperActivity) {
        this.wallpaperActivity = wallpaperActivity;
        // Requires the activity's application to be a MainApplication, or the cast throws.
        this.application = (MainApplication) wallpaperActivity.getApplication();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the root view gets no layout params from the RecyclerView;
        // only the inner image view's params are adjusted below.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallpaper_activity_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Glide.with(wallpaperActivity).load(Constant.BG[position]).into(holder.ivWallpaper);
    }

    @Override
    public int getItemCount() {
        return Constant.BG.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivWallpaper;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Constant.BG.length > getAdapterPosition()) {
                        Intent intent = new Intent(wallpaperActivity, WallpaperActivityPreview.class);
                        // The extra holds the adapter index, which is also the index into
                        // Constant.BG.
                        intent.putExtra("position", getAdapterPosition());
                        wallpaperActivity.startActivity(intent);
                    }
                }
            });

            ivWallpaper = itemView.findViewById(R.id.ivWallpaperNew);
            // Half the real screen width, so two cells fit across.
            ivWallpaper.getLayoutParams().width = application.getWidthPixelsReal() / 2;

            int heightWallpaper = application.getWidthPixelsReal() * 16 / 9;
            // Height follows a 16 by 9 portrait shape before halving. A 1080 pixel wide screen
            // gives 1080 * 16 / 9 = 1920, so the cell is 540 by 960. Multiplying before dividing
            // keeps integer precision.
            ivWallpaper.getLayoutParams().height = heightWallpaper / 2;
        }
    }
}
