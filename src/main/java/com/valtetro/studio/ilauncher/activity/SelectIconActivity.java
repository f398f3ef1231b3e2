package com.valtetro.studio.ilauncher.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.adapter.SelectIconAdapter;
import com.valtetro.studio.ilauncher.adapter.SelectIconAdapterListener;
import com.valtetro.studio.ilauncher.core.interfaces.App;
import com.valtetro.studio.ilauncher.core.model.Item;
import com.valtetro.studio.ilauncher.util.AppSettings;

import java.util.ArrayList;

/**
 * The icons of every launchable app; the one tapped becomes the icon of the edited app, whose
 * package comes in EXTRA_PACKAGE.
 */
public class SelectIconActivity extends AppCompatActivity {
    public static final String EXTRA_PACKAGE = "package";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_icon_activity);
        final String packageName = getIntent().getStringExtra(EXTRA_PACKAGE);
        final ArrayList<App> apps = new ArrayList<>(Item.getLaunchableItems(this));
        RecyclerView recyclerView = findViewById(R.id.select_icon_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new SelectIconAdapter(this, apps, new SelectIconAdapterListener() {
            @Override
            public void onClick(int pos) {
                if (pos < 0) return;
                // The icon that the tapped cell shows, which may already stand for another app.
                AppSettings.get().setIconSource(packageName, Item.getIconPackage(SelectIconActivity.this, apps.get(pos).getPackageName()));
                finish();
            }
        }));
    }
}
