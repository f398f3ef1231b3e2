/*
 * Lists the apps whose stored state is Gone, with an "add" row that opens the selection screen.
 * The list is rebuilt in onResume, so once the selection screen stores its states in onPause and
 * finishes, the hidden set shown here is current.
 */
package com.valtetro.studio.ilauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.adapter.AdapterHideApps;
import com.valtetro.studio.ilauncher.adapter.AdapterHideAppsListener;
import com.valtetro.studio.ilauncher.core.interfaces.App;
import com.valtetro.studio.ilauncher.core.model.Item;
import com.valtetro.studio.ilauncher.core.util.Definitions;
import com.valtetro.studio.ilauncher.util.DatabaseHelper;

import java.util.ArrayList;

/**
 * The hidden apps and an "add" row that opens the selection.
 */
public class SettingsHideAppsActivity extends AppCompatActivity {
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final ArrayList<App> hiddenApps = new ArrayList<>();
    private AdapterHideApps adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_hide_apps);
        RecyclerView recyclerView = findViewById(R.id.hide_apps_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterHideApps(this, hiddenApps, new AdapterHideAppsListener() {
            @Override
            public void onClickAdd() {
                startActivity(new Intent(SettingsHideAppsActivity.this, SettingsHideAppSelectActivity.class));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hiddenApps.clear();
        // A helper is opened and closed around each refresh instead of held by the activity.
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        for (Item item : Item.getLaunchableItems(this)) {
            // Only the Gone state counts as hidden; the stored int is compared with the enum's
            // ordinal.
            if (databaseHelper.getAppState(item.getPackageName()) == Definitions.ItemState.Gone.ordinal()) {
                hiddenApps.add(item);
            }
        }
        databaseHelper.close();
        adapter.notifyDataSetChanged();
    }
}
