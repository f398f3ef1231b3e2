/*
 * Lists every entry of Definitions.listTransformer as a row with a name and a checkbox. Only the
 * row whose index equals the stored desktop effect is checked. A tap on the row or its checkbox
 * reports that entry's transformer to the listener, stores the new index in AppSettings and
 * redraws all rows, so the old check clears on rebind. The stored effect is an array index, so row
 * order must match the array order.
 */
package com.valtetro.studio.ilauncher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.App;
import com.valtetro.studio.ilauncher.core.util.Definitions;
import com.valtetro.studio.ilauncher.util.AppSettings;

public class AdapterSettingsTransformer extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private App application;
    private AdapterSettingsTransformerListener adapterSettingsTransformerListener;

    public AdapterSettingsTransformer(Context context, AdapterSettingsTransformerListener adapterSettingsTransformerListener) {
        this.context = context;
        // Requires the application context to be an App, or the cast throws; it supplies the
        // typeface for each row.
        this.application = (App) context.getApplicationContext();
        this.adapterSettingsTransformerListener = adapterSettingsTransformerListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_settings_transformer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = ((ViewHolder) viewHolder);
        holder.tvName.setText(Definitions.listTransformer[i].getName());
        // Both branches are needed because holders are recycled, so a box left checked by an
        // earlier row must be unchecked here.
        if (AppSettings.get().getDesktopEffect() == i) {
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return Definitions.listTransformer.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_settings_transformer_item_tvName) TextView tvName;
        @BindView(R.id.activity_settings_transformer_item_cb) AppCompatCheckBox cb;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 while the row is not laid out, hence the lower
                    // bound as well as the upper one.
                    if (getAdapterPosition() >= 0 && Definitions.listTransformer.length > getAdapterPosition()) {
                        if (adapterSettingsTransformerListener != null) {
                            // The listener hears about every tap, even on the row already chosen,
                            // because it runs before the early return below.
                            adapterSettingsTransformerListener.onClick(Definitions.listTransformer[getAdapterPosition()].getTransformer());
                        }
                        // Tapping the current choice stops here and leaves the stored setting
                        // unchanged.
                        if (cb.isChecked()) return;
                        cb.setChecked(!cb.isChecked());
                        AppSettings.get().setDesktopEffect(getAdapterPosition());
                        // A full refresh is used because the previously checked row, at an unknown
                        // position, must be unchecked too.
                        notifyDataSetChanged();
                    }
                }
            });

            // Must come before the typeface call, which reads the bound tvName.
            ButterKnife.bind(this, itemView);
            tvName.setTypeface(application.getBaseTypeface().getRegular());

            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() >= 0 && Definitions.listTransformer.length > getAdapterPosition()) {
                        // A checkbox toggles itself before its click listener runs. An unchecked
                        // state here therefore means the row already chosen was tapped; it is
                        // checked again and the setting is not written.
                        if (!cb.isChecked()) {
                            cb.setChecked(true);
                            if (adapterSettingsTransformerListener != null) {
                                adapterSettingsTransformerListener.onClick(Definitions.listTransformer[getAdapterPosition()].getTransformer());
                            }
                        } else {
                            AppSettings.get().setDesktopEffect(getAdapterPosition());
                            if (adapterSettingsTransformerListener != null) {
                                adapterSettingsTransformerListener.onClick(Definitions.listTransformer[getAdapterPosition()].getTransformer());
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }
}
