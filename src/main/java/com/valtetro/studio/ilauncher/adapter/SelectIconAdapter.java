/*
 * Shows the icon of each App in the given list and reports the tapped position to a listener.
 * Icons arrive through the app's icon provider, which calls back into an IconDrawer that writes
 * them into the holder's image view.
 */
package com.valtetro.studio.ilauncher.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.core.interfaces.App;
import com.valtetro.studio.ilauncher.core.interfaces.IconDrawer;

import java.util.ArrayList;

public class SelectIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<App> list;
    private SelectIconAdapterListener selectIconAdapterListener;

    public SelectIconAdapter(Context context, ArrayList<App> list, SelectIconAdapterListener selectIconAdapterListener) {
        this.context = context;
        this.list = list;
        this.selectIconAdapterListener = selectIconAdapterListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.select_icon_activity_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder holder = ((ViewHolder) viewHolder);
        App app = list.get(i);
        // The image is set only from onIconAvailable; the -1 and 0 arguments are passed as they
        // stand.
        app.getIconProvider().loadIconIntoIconDrawer(new IconDrawer() {
            @Override
            public void onIconAvailable(Drawable icon, int currentRequestIndexOrIdentifier) {
                holder.ivIcon.setImageDrawable(icon);
            }

            @Override
            public void onIconCleared(Drawable previousIcon, int clearIndexOrIdentifier) {
            }
        }, -1, 0);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectIconAdapterListener != null) {
                        // The adapter position goes out with no range check; it is -1 while the
                        // row is not laid out.
                        selectIconAdapterListener.onClick(getAdapterPosition());
                    }
                }
            });

            // The item layout must contain select_icon_item_iv, or ivIcon stays null and binding
            // fails.
            ivIcon = itemView.findViewById(R.id.select_icon_item_iv);
        }
    }
}
