/*
 * Shows control center items as settings rows, each with an icon picked by item id, the item's
 * name, an action button and a drag handle. isUsing chooses between two modes at construction.
 * Items in use get a remove icon and a handle; unused items get an add icon and no handle image.
 * Taps on the action button and presses on the handle go to a listener set after construction.
 * onMove reorders the list passed in, so the caller's list holds the new order.
 */
package com.valtetro.studio.ilauncher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.core.model.ControlCenterItem;
import com.valtetro.ultra.bestlauncher.base.view.TextViewExt;

import java.util.ArrayList;
import java.util.Random;

public class ControlCenterSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<ControlCenterItem> list = new ArrayList<>();
    private ControlCenterSettingsAdapterListener controlCenterSettingsAdapterListener;
    /**
     * Fixed per adapter and read only when each holder is created.
     */
    private boolean isUsing = true;

    public ControlCenterSettingsAdapter(Context context, ArrayList<ControlCenterItem> list, boolean isUsing) {
        this.context = context;
        // The caller's list is kept by reference, not copied, so moves made here change it too.
        this.list = list;
        this.isUsing = isUsing;
    }

    public void setControlCenterSettingsAdapterListener(ControlCenterSettingsAdapterListener controlCenterSettingsAdapterListener) {
        this.controlCenterSettingsAdapterListener = controlCenterSettingsAdapterListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_settings_control_center_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ControlCenterItem controlCenterItem = list.get(i);
        holder.tvName.setText(controlCenterItem.getName());
        // Ids 1 to 8 each have their own icon; any other id falls back to the launcher icon.
        switch (controlCenterItem.getId()) {
            case 1: {
                holder.ivIcon.setImageResource(R.drawable.control_center_ic_flash_off);
                break;
            }
            case 2: {
                holder.ivIcon.setImageResource(R.drawable.control_center_ic_location_on);
                break;
            }
            case 3: {
                holder.ivIcon.setImageResource(R.drawable.control_center_ic_brighness_auto_off);
                break;
            }
            case 4: {
                holder.ivIcon.setImageResource(R.drawable.control_center_ic_camera);
                break;
            }
            case 5: {
                holder.ivIcon.setImageResource(R.drawable.control_center_ic_alarm);
                break;
            }
            case 6: {
                holder.ivIcon.setImageResource(R.drawable.control_center_ic_calendar);
                break;
            }
            case 7: {
                holder.ivIcon.setImageResource(R.drawable.control_center_ic_battery);
                break;
            }
            case 8: {
                holder.ivIcon.setImageResource(R.drawable.control_center_ic_calculator);
                break;
            }
            default:
                holder.ivIcon.setImageResource(R.drawable.ic_app_launcher);
                break;
        }

        try {
            // Works only if the icon's background is a GradientDrawable. Otherwise the cast
            // throws, the exception is ignored and the background is left as it was.
            GradientDrawable bgShape = (GradientDrawable) holder.ivIcon.getBackground();
            Random rnd = new Random();
            // nextInt(255) yields 0 to 254 per channel, and a new color is drawn on every bind, so
            // a row's color changes whenever it is rebound.
            bgShape.setColor(Color.rgb(rnd.nextInt(255), rnd.nextInt(255), rnd.nextInt(255)));
        } catch (Exception e) {
        }
    }

    /**
     * Moves the item the way notifyItemMoved moves the row, so the list keeps the shown order even
     * when the target is not a neighbour.
     */
    public void onMove(RecyclerView.ViewHolder viewHolderMove, RecyclerView.ViewHolder viewHolderReplace) {
        int from = viewHolderMove.getAdapterPosition();
        int to = viewHolderReplace.getAdapterPosition();
        // Removing and then inserting shifts the rows in between. On [A, B, C, D], moving 0 to 2
        // gives [B, C, D] and then [B, C, A, D], which is what notifyItemMoved(0, 2) shows.
        list.add(to, list.remove(from));
        notifyItemMoved(from, to);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_settings_cc_item_icon) ImageView ivIcon;
        @BindView(R.id.activity_settings_cc_item_tvName) TextViewExt tvName;
        @BindView(R.id.activity_settings_cc_item_ivAction) ImageView ivAction;
        @BindView(R.id.activity_settings_cc_item_icMove) ImageView ivMove;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the listeners below, which use ivMove and ivAction.
            ButterKnife.bind(this, itemView);

            ivMove.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the press reports the holder, and the listener returns false, so the
                    // touch is not consumed here.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (controlCenterSettingsAdapterListener != null) {
                            controlCenterSettingsAdapterListener.onClickMove(ViewHolder.this);
                        }
                    }
                    return false;
                }
            });

            ivAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is -1 while the row is not laid out; the range check keeps
                    // list.get in bounds.
                    if (getAdapterPosition() >= 0 && list.size() > getAdapterPosition()) {
                        if (controlCenterSettingsAdapterListener != null) {
                            controlCenterSettingsAdapterListener.onClickAction(list.get(getAdapterPosition()));
                        }
                    }
                }
            });

            if (isUsing) {
                ivAction.setImageResource(R.drawable.slide_menu_settings_iv_remove);
            } else {
                ivAction.setImageResource(R.drawable.slide_menu_settings_iv_add);
                // Unused items show no handle image, though the touch listener set above stays
                // attached.
                ivMove.setImageDrawable(null);
            }
        }
    }
}
