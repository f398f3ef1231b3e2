/*
 * Shows contacts as rows with a round photo or an initial letter, a name, a number, and call and
 * SMS buttons. It shows at most three rows, or at most six once changeShowMore flips isShowMore.
 * Callers fill the list returned by getContactList and must notify the adapter themselves.
 * onBindViewHolder styles each row for a dark or light wallpaper and hides the divider under the
 * last visible row. The ViewHolder's click handlers open the contact, the dialer or a messaging
 * app for the row's current position, then tell the registered listener.
 */
package com.valtetro.studio.ilauncher.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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

public class AdapterContacts extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and settable directly, but only changeShowMore also redraws after the row count
     * changes.
     */
    public boolean isShowMore = false;
    private ArrayList<ContactItem> contactList = new ArrayList<>();
    private Context context;
    private AdapterContactsListener adapterContactsListener;

    public AdapterContacts(Context context) {
        this.context = context;
    }

    /**
     * Toggles between the three-row and six-row caps and redraws every row so dividers are
     * recomputed; returns the new state.
     */
    public boolean changeShowMore() {
        isShowMore = !isShowMore;
        notifyDataSetChanged();
        return isShowMore;
    }

    public void setAdapterContactsListener(AdapterContactsListener adapterContactsListener) {
        this.adapterContactsListener = adapterContactsListener;
    }

    /**
     * Returns the live list, not a copy; changes made through it show only after the caller
     * notifies the adapter.
     */
    public ArrayList<ContactItem> getContactList() {
        return contactList;
    }

    /**
     * The row count is the list size capped at three when collapsed or six when expanded: 10
     * contacts give 3 or 6, 4 give 3 or 4, and 2 give 2 either way.
     */
    @Override
    public int getItemCount() {
        if (isShowMore) {
            if (contactList.size() < 6) {
                return contactList.size();
            }
            return 6;
        } else {
            if (contactList.size() < 3) {
                return contactList.size();
            }
            return 3;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_bar_new_contact_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ContactItem contactItem = contactList.get(position);
        // Photos are cropped to a circle and the person placeholder shows while loading. Once a
        // photo arrives, the letter view is hidden. The load that a recycled row started before is
        // cleared first, so a late photo cannot land on the row's new contact.
        Glide.with(context).clear(viewHolder.target);
        viewHolder.target = Glide.with(context).load(contactItem.getUriThumbnail()).apply(new RequestOptions().circleCrop().placeholder(R.drawable.ic_person_white_48dp)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                viewHolder.ivThumbnail.setImageDrawable(resource);
                viewHolder.tvThumbnail.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Clears the image and falls back to the name's first character as a text initial,
                // e.g. "Anna" shows "A".
                super.onLoadFailed(errorDrawable);
                viewHolder.ivThumbnail.setImageDrawable(null);
                viewHolder.tvThumbnail.setVisibility(View.VISIBLE);
                // An empty name throws StringIndexOutOfBoundsException and a null name throws
                // NullPointerException; both leave the initial blank.
                try {
                    viewHolder.tvThumbnail.setText(contactItem.getName().substring(0, 1));
                } catch (Exception ignored) {
                    viewHolder.tvThumbnail.setText("");
                }
            }
        });
        // The wallpaper setting is read on every bind, so new colors appear only after rows
        // rebind.
        if (AppSettings.get().isDarkWallpaper()) {
            viewHolder.tvName.setTextColor(Color.WHITE);
            viewHolder.tvPhoneNumber.setTextColor(ContextCompat.getColor(context, R.color.contact_number_on_dark));
        } else {
            viewHolder.tvName.setTextColor(Color.BLACK);
            viewHolder.tvPhoneNumber.setTextColor(ContextCompat.getColor(context, R.color.contact_number_on_light));
        }
        viewHolder.tvName.setText(contactItem.getName());
        viewHolder.tvPhoneNumber.setText(contactItem.getPhoneNumber());

        // The check uses getItemCount, not the list size. With 10 contacts collapsed, row 2 loses
        // its line; after expanding, row 2 shows it again and row 5 loses it.
        if (position == getItemCount() - 1) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_bar_new_contact_item_ivThumbnail)
        ImageView ivThumbnail;
        @BindView(R.id.search_bar_new_contact_item_tvThumbnail)
        TextViewExt tvThumbnail;
        @BindView(R.id.search_bar_new_contact_item_tvName)
        TextView tvName;
        @BindView(R.id.search_bar_new_contact_item_tvPhoneNumber)
        TextView tvPhoneNumber;
        @BindView(R.id.search_bar_new_contact_item_ivCall)
        ImageView ivCall;
        @BindView(R.id.search_bar_new_contact_item_ivSms)
        ImageView ivSms;
        @BindView(R.id.search_bar_new_contact_item_line)
        View line;
        /**
         * Glide target for the photo load this holder started most recently; onBindViewHolder
         * clears it before starting the next one.
         */
        SimpleTarget<Drawable> target;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is negative while the row has no settled position, and
                    // the size check covers a list that shrank before the adapter was notified. In
                    // either case no activity starts.
                    if (getAdapterPosition() >= 0) {
                        if (contactList.size() > getAdapterPosition()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, contactList.get(getAdapterPosition()).getUriPerson());
                            // The activity starts only when some app resolves the intent, which
                            // avoids ActivityNotFoundException when nothing handles the contact
                            // URI.
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(intent);
                            }
                        }
                    }
                    // The listener runs after every tap, even when no activity was started.
                    if (adapterContactsListener != null)
                        adapterContactsListener.onClick();
                }
            });
            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() >= 0) {
                        if (contactList.size() > getAdapterPosition()) {
                            // The number becomes the body of a tel: URI, and ACTION_DIAL opens the
                            // dialer with it filled in rather than placing the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contactList.get(getAdapterPosition()).getPhoneNumber(), null));
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(intent);
                            }
                        }
                    }
                    if (adapterContactsListener != null)
                        adapterContactsListener.onClick();
                }
            });
            ivSms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() >= 0) {
                        if (contactList.size() > getAdapterPosition()) {
                            // An sms: URI built from the number opens a messaging app addressed to
                            // the contact.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", contactList.get(getAdapterPosition()).getPhoneNumber(), null));
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(intent);
                            }
                        }
                    }
                    if (adapterContactsListener != null)
                        adapterContactsListener.onClick();
                }
            });
        }
    }
}
