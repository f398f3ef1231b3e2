/*
 * Lists every launchable app with its stored state, lets the adapter toggle those states in the
 * HideAppItem objects, and writes them all back to the database when the screen is paused.
 */
package com.valtetro.studio.ilauncher.activity.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.adapter.AdapterHideAppsSelect;
import com.valtetro.studio.ilauncher.core.model.Item;
import com.valtetro.studio.ilauncher.model.HideAppItem;
import com.valtetro.studio.ilauncher.util.AppLockListDecoration;
import com.valtetro.studio.ilauncher.util.DatabaseHelper;

import java.util.ArrayList;

/**
 * Every launchable app with a check on the hidden ones; a tap toggles it, and the states are
 * stored when the screen is left.
 */
public class SettingsHideAppSelectActivity extends AppCompatActivity {
    /**
     * Held by both the adapter and onPause; the adapter's toggles land in these objects, which
     * onPause reads.
     */
    private final ArrayList<HideAppItem> items = new ArrayList<>();
    private DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_hide_app_select);
        // Kept open across the lifetime so onPause can write; closed in onDestroy.
        databaseHelper = new DatabaseHelper(this);
        for (Item item : Item.getLaunchableItems(this)) {
            items.add(new HideAppItem(item, databaseHelper.getAppState(item.getPackageName())));
        }
        RecyclerView recyclerView = findViewById(R.id.hide_app_select_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new AppLockListDecoration(this));
        recyclerView.setAdapter(new AdapterHideAppsSelect(this, items));
        findViewById(R.id.hide_app_select_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing runs onPause first, which stores the states.
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Writes every row, changed or not, on each pause, so Back or leaving the app stores the
        // states as well as the done button does.
        for (HideAppItem item : items) {
            databaseHelper.setAppState(item.getItem().getPackageName(), item.getState().ordinal());
        }
    }

    @Override
    protected void onDestroy() {
        // onPause always runs before onDestroy, so the writes are done before the database closes.
        databaseHelper.close();
        super.onDestroy();
    }
}
