/*
 * Shows HideAppItem entries as icon-and-label rows with a check mark, and toggles each item
 * between hidden and visible when its row is tapped. The tap changes the item's state inside the
 * list passed to the constructor. Because that list is kept by reference, whoever holds it sees
 * the new states. After each tap every row redraws, so onBindViewHolder shows the check on each
 * item whose state is Gone. Icons come from each item's provider as a drawable returned directly,
 * except for one package that gets a bundled clock image.
 */
package com.valtetro.studio.ilauncher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.App;
import com.valtetro.studio.ilauncher.core.model.Item;
import com.valtetro.studio.ilauncher.core.util.Definitions;
import com.valtetro.studio.ilauncher.model.HideAppItem;
import com.valtetro.studio.ilauncher.util.AppSettings;

import java.util.ArrayList;

public class AdapterHideAppsSelect extends RecyclerView.Adapter<AdapterHideAppsSelect.ViewHolder> {

    private ArrayList<HideAppItem> appList;
    private Context context;

    public AdapterHideAppsSelect(Context context, ArrayList<HideAppItem> listModel) {
        this.appList = listModel;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_settings_hide_app_select_item, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HideAppItem item = appList.get(position);
        final Item model = item.getItem();
        // An entry without an Item returns before any view is set, so its row is not updated.
        if(model == null) return;
        // Uses the same bundled clock image for the package at index 8 of
        // Definitions.packageNameDefaultApps as AdapterHideApps does.
        if (model.getPackageName().equals(Definitions.packageNameDefaultApps.get(8))) {
            if (App.get().isIOS()) {
                holder.ivIcon.setImageResource(R.drawable.ic_ios_clock_kim);
            } else {
                holder.ivIcon.setImageResource(R.drawable.ic_android_clock_kim);
            }
        } else {
            // The drawable is returned by this call and set right away, with no later callback as
            // in AdapterHideApps.
            holder.ivIcon.setImageDrawable(model.getIconProvider().getDrawableSynchronously(-1));
        }
        holder.tvLabel.setText(model.getLabel());
        try {
            // The check is shown only for Gone; every other state hides it. If reading the state
            // throws, the check keeps whatever visibility it had.
            if(item.getState() == Definitions.ItemState.Gone) {
                holder.ivCheck.setVisibility(View.VISIBLE);
            } else {
                holder.ivCheck.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivIcon;
        public ImageView ivCheck;
        public TextView tvLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are skipped while the row has no settled position, and the size check
                    // skips a list that shrank before the adapter was notified.
                    if (getAdapterPosition() < 0) return;
                    if (getAdapterPosition() < appList.size()) {
                        HideAppItem item = appList.get(getAdapterPosition());
                        try {
                            // Gone flips to Visible and every other state flips to Gone, so a
                            // second tap restores Visible.
                            if(item.getState() == Definitions.ItemState.Gone) {
                                item.setState(Definitions.ItemState.Visible);
                            } else {
                                item.setState(Definitions.ItemState.Gone);
                            }
                        } catch (Exception ignored) {
                        }
                        // Redraws every row so the changed check state appears.
                        notifyDataSetChanged();
                    }
                }
            });
            ivIcon = itemView.findViewById(R.id.activity_settings_hide_app_select_item_ivIcon);
            ivCheck = itemView.findViewById(R.id.activity_settings_hide_app_select_item_ivCheck);
            tvLabel = itemView.findViewById(R.id.activity_settings_hide_app_select_item_tvLabel);

            try {
                // The icon takes the AppSettings size, and the check gets that size divided by 2.5
                // and truncated: an icon size of 120 gives a check of 48, and 100 gives 40. If a
                // cast fails, the exception is swallowed and any view not yet resized keeps its
                // layout size.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
                layoutParams.width = AppSettings.get().getIconSize();
                layoutParams.height = AppSettings.get().getIconSize();
                ivIcon.setLayoutParams(layoutParams);

                layoutParams = (RelativeLayout.LayoutParams) ivCheck.getLayoutParams();
                layoutParams.width = (int) (AppSettings.get().getIconSize() / 2.5f);
                layoutParams.height = (int) (AppSettings.get().getIconSize() / 2.5f);
                ivCheck.setLayoutParams(layoutParams);
            } catch (Exception ignored) {

            }
        }
    }
}
