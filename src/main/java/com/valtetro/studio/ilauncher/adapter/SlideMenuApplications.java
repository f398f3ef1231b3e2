/*
 * Shows a short list of app suggestions in a RecyclerView, capped at four rows or, once expanded,
 * eight. Callers fill the list returned by getAppList, toggle the cap with changeShowMore and
 * receive taps through the listener. A long press instead hides the keyboard and opens the item
 * popup. Each bound row gets its label and an icon, with a fixed clock drawable for the app whose
 * package is at index 8 of the default app list. Row icons are sized to the configured icon size
 * when the holder is created.
 */
package com.valtetro.studio.ilauncher.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.App;
import com.valtetro.studio.ilauncher.activity.MainActivity;
import com.valtetro.studio.ilauncher.core.interfaces.IconProvider;
import com.valtetro.studio.ilauncher.core.model.Item;
import com.valtetro.studio.ilauncher.core.util.Definitions;
import com.valtetro.studio.ilauncher.core.util.PopupWindowExt;
import com.valtetro.studio.ilauncher.util.AppSettings;

import java.util.ArrayList;

public class SlideMenuApplications extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Item> appList = new ArrayList<>();
    private SlideMenuApplicationsListener slideMenuApplicationsListener;
    /**
     * Chooses the row cap in getItemCount: false gives at most 4 rows, true at most 8.
     */
    private boolean isShowMore = false;

    // constructor
    public SlideMenuApplications(Context context) {
        this.context = context;
    }

    // change show more
    public boolean changeShowMore() {
        isShowMore = !isShowMore;
        notifyDataSetChanged();
        return isShowMore;
    }

    // get app list
    public ArrayList<Item> getAppList() {
        // Returns the adapter's own list, not a copy, so items a caller adds or removes are read
        // on the next rebind.
        return appList;
    }

    // set slide menu applications listener
    public void setSlideMenuApplicationsListener(SlideMenuApplicationsListener slideMenuApplicationsListener) {
        this.slideMenuApplicationsListener = slideMenuApplicationsListener;
    }

    @Override
    public int getItemCount() {

        if (isShowMore) {
            // Example: with 6 apps, expanded shows 6 rows and collapsed shows 4; with 12 apps,
            // expanded shows 8 and collapsed shows 4.
            return appList.size() < 8 ? appList.size() : 8;
        }

        return appList.size() < 4 ? appList.size() : 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_slide_menu_suggestion_app, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = ((ViewHolder) holder);
        final Item appItem = appList.get(position);
        viewHolder.tvLabel.setText(appItem.getLabel());

        // Index 8 is read only when the list has at least nine entries, so a shorter list skips
        // the clock case instead of throwing.
        if (Definitions.packageNameDefaultApps.size() > 8) {
            // clock application
            if (appItem.getPackageName().equals(Definitions.packageNameDefaultApps.get(8))) {
                if (App.get().isIOS())
                    viewHolder.ivIcon.setImageResource(R.drawable.ic_ios_clock_kim);
                else
                    viewHolder.ivIcon.setImageResource(R.drawable.ic_android_clock_kim);
            } else if (appItem.getIconProvider() != null) {
                // The icon loads at the configured icon size into the row's image view; an item
                // without a provider leaves the image view unchanged.
                appItem.getIconProvider().loadIcon(IconProvider.IconTargetType.ImageView, AppSettings.get().getIconSize(), viewHolder.ivIcon, null);
            }
        } else if (appItem.getIconProvider() != null) {
            appItem.getIconProvider().loadIcon(IconProvider.IconTargetType.ImageView, AppSettings.get().getIconSize(), viewHolder.ivIcon, null);
        }
    }

    // view holder
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.suggestion_item_ivIcon)
        ImageView ivIcon;
        @BindView(R.id.suggestion_item_tvLabel)
        TextView tvLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getAdapterPosition is -1 when the row has no bound position, and the list
                    // may have shrunk since binding, so both bounds are checked before the item is
                    // read.
                    if (appList.size() > getAdapterPosition() && getAdapterPosition() >= 0
                            && slideMenuApplicationsListener != null) {
                        slideMenuApplicationsListener.onClick(appList.get(getAdapterPosition()));
                    }

                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if (appList.size() > getAdapterPosition() && getAdapterPosition() >= 0) {
                        if (MainActivity.launcher != null) {
                            MainActivity.launcher.hideKeyboard();
                        }

                        // The constructor's context is cast to Activity here, so long presses need
                        // an Activity context.
                        PopupWindowExt.showPopupWindow((Activity) context, v,
                                appList.get(getAdapterPosition()), new PopupWindowExt.PopupWindowExtListener() {
                                    @Override
                                    public void onClickInfo() {

                                    }

                                    @Override
                                    public void onClickLaunch() {

                                    }

                                    @Override
                                    public void onClickEdit(Item item) {
                                        // Choosing edit in the popup closes the slide menu when
                                        // the launcher activity exists.
                                        if (MainActivity.launcher != null) {
                                            MainActivity.launcher.closeSlideMenu();
                                        }
                                    }

                                    @Override
                                    public void onClickUninstall() {

                                    }
                                }, true);
                    }

                    // Returning true consumes the long press, so the plain click listener does not
                    // also fire.
                    return true;
                }
            });

            // Binding must come before the resizing below, which reads ivIcon.
            ButterKnife.bind(this, itemView);

            // The icon is made square at the icon size. If its layout params are not
            // RelativeLayout params, the cast throws and the view keeps its layout size.
            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
                layoutParams.width = AppSettings.get().getIconSize();
                layoutParams.height = AppSettings.get().getIconSize();
                ivIcon.setLayoutParams(layoutParams);
            } catch (Exception e) {
            }
        }
    }
}
