/*
 * Lists apps as icon-and-label rows, followed by one extra add row. Tapping that last row calls
 * AdapterHideAppsListener.onClickAdd, while taps on app rows do nothing. The list passed to the
 * constructor is kept by reference, so the caller changes it and notifies the adapter. Each holder
 * resizes its icon to the AppSettings size. onBindViewHolder draws a bundled clock image for one
 * package; for every other app it asks the icon provider to deliver the icon through
 * ImageViewIconDrawer.
 */
package com.valtetro.studio.ilauncher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.core.interfaces.App;
import com.valtetro.studio.ilauncher.core.interfaces.IconDrawer;
import com.valtetro.studio.ilauncher.core.util.Definitions;
import com.valtetro.studio.ilauncher.util.AppSettings;

import java.util.ArrayList;

public class AdapterHideApps extends RecyclerView.Adapter<AdapterHideApps.ViewHolder> {


    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivIcon;
        public TextView tvLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the add row, one past the last app, reacts; with 4 apps that is
                    // position 4.
                    if (getAdapterPosition() == appList.size()) {
                        if (adapterHideAppsListener != null) {
                            adapterHideAppsListener.onClickAdd();
                        }
                    }
                }
            });
            ivIcon = itemView.findViewById(R.id.search_bar_new_activity_item_ivIcon);
            tvLabel = itemView.findViewById(R.id.tvLabel);
            // Labels are always black here, whatever the wallpaper.
            tvLabel.setTextColor(Color.BLACK);
            // The cast needs the icon's parent to be a RelativeLayout; otherwise the exception is
            // swallowed and the icon keeps its layout size.
            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
                layoutParams.width = AppSettings.get().getIconSize();
                layoutParams.height = AppSettings.get().getIconSize();
                ivIcon.setLayoutParams(layoutParams);
            } catch (Exception ignored) {

            }
        }
    }

    private ArrayList<App> appList;
    private AdapterHideAppsListener adapterHideAppsListener;
    private Context context;

    public AdapterHideApps(Context context, ArrayList<App> listModel, AdapterHideAppsListener adapterHideAppsListener) {
        this.appList = listModel;
        this.context = context;
        this.adapterHideAppsListener = adapterHideAppsListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_bar_new_activity_item, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions below the list size are apps; the single position equal to it is the add row
        // counted by getItemCount.
        if (position < appList.size()) {
            App model = appList.get(position);
            // The package at index 8 of Definitions.packageNameDefaultApps gets a bundled clock
            // image instead of its provider icon, iOS or Android styled depending on the app's
            // mode.
            if (model.getPackageName().equals(Definitions.packageNameDefaultApps.get(8))) {
                if (com.valtetro.studio.ilauncher.App.get().isIOS()) {
                    holder.ivIcon.setImageResource(R.drawable.ic_ios_clock_kim);
                } else {
                    holder.ivIcon.setImageResource(R.drawable.ic_android_clock_kim);
                }
            } else {
                // The provider may deliver the icon after this call returns; ImageViewIconDrawer
                // then sets it on this holder's view.
                model.getIconProvider().loadIconIntoIconDrawer(new ImageViewIconDrawer(holder.ivIcon), -1, 0);
            }
            holder.tvLabel.setText(model.getLabel());
        } else {
            holder.ivIcon.setImageResource(R.drawable.ic_add_box_black_48dp);
            holder.tvLabel.setText(context.getString(R.string.settings_hide_apps_add));
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the "add" item
        return appList.size() + 1;
    }

    /**
     * Passes icons from the provider's IconDrawer callbacks into one ImageView; the int argument
     * is ignored.
     */
    class ImageViewIconDrawer implements IconDrawer {
        private ImageView ivIcon;

        ImageViewIconDrawer(ImageView ivIcon) {
            this.ivIcon = ivIcon;
        }

        @Override
        public void onIconAvailable(Drawable drawable, int i) {
            ivIcon.setImageDrawable(drawable);
        }

        @Override
        public void onIconCleared(Drawable drawable, int i) {

        }
    }
}
