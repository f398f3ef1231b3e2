/*
 * Shows a capped list of contacts, four rows or eight when expanded, each with a name and a round
 * thumbnail loaded through Glide. When the thumbnail fails to load, the row shows a letter view
 * with the name's first character instead. Tapping a row opens the contact in whatever activity
 * handles a view intent for its person URI, then tells the listener. The holder keeps its current
 * Glide target so that rebinding a recycled row can cancel the old load.
 */
package com.valtetro.studio.ilauncher.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.model.ContactItem;
import com.valtetro.studio.ilauncher.util.AppSettings;
import com.valtetro.ultra.bestlauncher.base.view.TextViewExt;

import java.util.ArrayList;

public class SlideMenuContacts extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Off means at most 4 rows and on means at most 8; only changeShowMore toggles it.
     */
    private boolean isShowMore = false;
    private ArrayList<ContactItem> contactList = new ArrayList<>();
    private SlideMenuContactsListener slideMenuContactsListener;

    // constructor
    public SlideMenuContacts(Context context) {
        this.context = context;
    }

    // change show more
    public boolean changeShowMore() {
        isShowMore = !isShowMore;
        notifyDataSetChanged();
        return isShowMore;
    }

    // get contact list
    public ArrayList<ContactItem> getContactList() {
        // Returns the adapter's own list, so callers fill it directly and the rows read it on the
        // next rebind.
        return contactList;
    }

    // set slide menu contacts listener
    public void setSlideMenuContactsListener(SlideMenuContactsListener slideMenuContactsListener) {
        this.slideMenuContactsListener = slideMenuContactsListener;
    }

    @Override
    public int getItemCount() {

        if (isShowMore) {
            // Example: 3 contacts show 3 rows in either mode; 10 contacts show 4 rows collapsed
            // and 8 expanded.
            return contactList.size() < 8 ? contactList.size() : 8;
        }

        return contactList.size() < 4 ? contactList.size() : 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.view_slide_menu_suggestion_app, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = ((ViewHolder) holder);
        final ContactItem contactItem = contactList.get(position);
        viewHolder.tvLabel.setText(contactItem.getName());

        // Loads the thumbnail into the bound row views. The person placeholder shows while the
        // thumbnail loads. The load that a recycled row started before is cleared first.
        Glide.with(context).clear(viewHolder.target);
        viewHolder.target = Glide.with(context)
                .load(contactItem.getUriThumbnail())
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.ic_person_white_48dp))
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // A loaded image hides the letter view that an earlier failed load on this
                        // recycled row may have shown.
                        viewHolder.tvIcon.setVisibility(View.GONE);
                        viewHolder.ivIcon.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);

                        viewHolder.tvIcon.setVisibility(View.VISIBLE);

                        // An empty or null name throws here, and the letter view is then left
                        // empty, not showing a recycled row's letter.
                        try {
                            viewHolder.tvIcon.setText(contactItem.getName().substring(0, 1));
                        } catch (Exception e) {
                            viewHolder.tvIcon.setText("");
                        }

                        // Clearing the image leaves only the letter visible, so a recycled row's
                        // thumbnail does not remain.
                        viewHolder.ivIcon.setImageDrawable(null);
                    }
                });
    }

    // view holder
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.suggestion_item_ivIcon)
        ImageView ivIcon;
        @BindView(R.id.suggestion_item_tvIcon)
        TextViewExt tvIcon;
        @BindView(R.id.suggestion_item_tvLabel)
        TextView tvLabel;
        /**
         * Set on each bind to the new load's target; the next bind of this holder clears it before
         * starting another load.
         */
        SimpleTarget<Drawable> target;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // -1 means the row has no position, and the size check covers a list that is
                    // shorter than it was at bind time.
                    if (getAdapterPosition() >= 0 && contactList.size() > getAdapterPosition()) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, contactList.get(getAdapterPosition()).getUriPerson());

                        // The activity is started only when one resolves the intent, which avoids
                        // an ActivityNotFoundException when nothing handles the URI.
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        }
                    }

                    // The listener runs on every tap, even when no contact was opened.
                    if (slideMenuContactsListener != null) {
                        slideMenuContactsListener.onClick();
                    }
                }
            });

            // Binding comes first because the sizing below reads ivIcon and tvIcon.
            ButterKnife.bind(this, itemView);

            // The thumbnail and letter views get the same square size so they line up when
            // swapped. A view whose params are not RelativeLayout params makes the cast throw, and
            // sizing stops at that view.
            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
                layoutParams.width = AppSettings.get().getIconSize();
                layoutParams.height = AppSettings.get().getIconSize();
                ivIcon.setLayoutParams(layoutParams);

                layoutParams = (RelativeLayout.LayoutParams) tvIcon.getLayoutParams();
                layoutParams.width = AppSettings.get().getIconSize();
                layoutParams.height = AppSettings.get().getIconSize();
                tvIcon.setLayoutParams(layoutParams);
            } catch (Exception e) {
            }
        }
    }
}
