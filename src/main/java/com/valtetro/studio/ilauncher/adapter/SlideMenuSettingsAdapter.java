/*
 * Lists slide-menu sections for the settings screen: either those in use, with a remove button and
 * drag handle, or those available, with an add button and no handle image. The list belongs to the
 * caller, and onMove reorders that same list in place, so the caller sees the new order directly.
 * Touching a handle hands the holder to the listener, which can start a drag that calls back into
 * onMove. Tapping the action button passes the row's item to the listener.
 */
package com.valtetro.studio.ilauncher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.core.model.SlideMenuItem;
import com.valtetro.ultra.bestlauncher.base.view.TextViewExt;

import java.util.ArrayList;

public class SlideMenuSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<SlideMenuItem> list = new ArrayList<>();
    private SlideMenuSettingsAdapterListener slideMenuSettingsAdapterListener;
    /**
     * Read in each ViewHolder constructor, so it is fixed for the adapter's life and applies to
     * every row alike.
     */
    private boolean isUsing = true;

    // constructor
    public SlideMenuSettingsAdapter(Context context, ArrayList<SlideMenuItem> list, boolean isUsing) {
        this.context = context;
        this.list = list;
        this.isUsing = isUsing;
    }

    // set slide menu settings adapter listener
    public void setSlideMenuSettingsAdapterListener(SlideMenuSettingsAdapterListener slideMenuSettingsAdapterListener) {
        this.slideMenuSettingsAdapterListener = slideMenuSettingsAdapterListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_settings_slide_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        final SlideMenuItem slideMenuItem = list.get(position);
        viewHolder.tvName.setText(slideMenuItem.getName());

        // Ids 1, 2 and 3 get the apps, contacts and weather icons; any other id gets the launcher
        // icon.
        switch (slideMenuItem.getId()) {
            case 1:
                viewHolder.ivIcon.setImageResource(R.drawable.slide_menu_icon_apps);
                break;
            case 2:
                viewHolder.ivIcon.setImageResource(R.drawable.slide_menu_icon_contacts);
                break;
            case 3:
                viewHolder.ivIcon.setImageResource(R.drawable.slide_menu_ic_weather);
                break;
            default:
                viewHolder.ivIcon.setImageResource(R.drawable.ic_app_launcher);
                break;
        }
    }

    // on move
    public void onMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Example: with list A, B, C, from 0 and to 2, removing A gives B, C, and adding at 2
        // gives B, C, A. notifyItemMoved then tells the RecyclerView to animate the move.
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        list.add(to, list.remove(from));
        notifyItemMoved(from, to);
    }

    // view holder
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.activity_settings_slide_menu_ivAction)
        ImageView ivAction;
        @BindView(R.id.activity_settings_slide_menu_icon)
        ImageView ivIcon;
        @BindView(R.id.activity_settings_slide_menu_tvName)
        TextViewExt tvName;
        @BindView(R.id.activity_settings_slide_menu_ivMove)
        ImageView ivMove;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            ivMove.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the press on the handle is reported; returning false leaves the event
                    // to other handlers.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        if (slideMenuSettingsAdapterListener != null) {
                            slideMenuSettingsAdapterListener.onClickMove(ViewHolder.this);
                        }
                    }

                    return false;
                }
            });

            ivAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Skips taps on rows that have lost their position or now lie past the end of
                    // the list.
                    if (getAdapterPosition() >= 0 && list.size() > getAdapterPosition()
                            && slideMenuSettingsAdapterListener != null) {
                        slideMenuSettingsAdapterListener.onClickAction(list.get(getAdapterPosition()));
                    }

                }
            });

            // check using
            if (isUsing) {
                ivAction.setImageResource(R.drawable.slide_menu_settings_iv_remove);
            } else {
                ivAction.setImageResource(R.drawable.slide_menu_settings_iv_add);
                ivMove.setImageDrawable(null);
            }
        }
    }
}
