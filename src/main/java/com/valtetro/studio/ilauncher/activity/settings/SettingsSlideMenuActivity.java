package com.valtetro.studio.ilauncher.activity.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.adapter.SlideMenuSettingsAdapter;
import com.valtetro.studio.ilauncher.adapter.SlideMenuSettingsAdapterListener;
import com.valtetro.studio.ilauncher.core.model.SlideMenuItem;
import com.valtetro.studio.ilauncher.util.AppSettings;

import java.util.ArrayList;

/**
 * The slide menu sections in use, in their order, and those available; every change is saved.
 */
public class SettingsSlideMenuActivity extends AppCompatActivity implements SlideMenuSettingsAdapterListener {
    private final ArrayList<SlideMenuItem> using = new ArrayList<>();
    private final ArrayList<SlideMenuItem> available = new ArrayList<>();
    private SlideMenuSettingsAdapter usingAdapter;
    private SlideMenuSettingsAdapter availableAdapter;
    private ItemTouchHelper itemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_slide_menu);
        String[] names = getResources().getStringArray(R.array.slide_menu_items);
        ArrayList<Integer> ids = AppSettings.get().getSlideMenuItems();
        for (int id : ids) {
            using.add(new SlideMenuItem(id, names[id - 1]));
        }
        for (int id = 1; id <= names.length; id++) {
            if (!ids.contains(id)) available.add(new SlideMenuItem(id, names[id - 1]));
        }
        usingAdapter = new SlideMenuSettingsAdapter(this, using, true);
        availableAdapter = new SlideMenuSettingsAdapter(this, available, false);
        usingAdapter.setSlideMenuSettingsAdapterListener(this);
        availableAdapter.setSlideMenuSettingsAdapterListener(this);
        RecyclerView usingList = setUpList(R.id.slide_menu_using, usingAdapter);
        setUpList(R.id.slide_menu_available, availableAdapter);

        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                                  @NonNull RecyclerView.ViewHolder target) {
                usingAdapter.onMove(source, target);
                save();
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        itemTouchHelper.attachToRecyclerView(usingList);
    }

    private RecyclerView setUpList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onClickAction(SlideMenuItem slideMenuItem) {
        if (using.remove(slideMenuItem)) {
            available.add(slideMenuItem);
        } else if (available.remove(slideMenuItem)) {
            using.add(slideMenuItem);
        }
        usingAdapter.notifyDataSetChanged();
        availableAdapter.notifyDataSetChanged();
        save();
    }

    @Override
    public void onClickMove(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    private void save() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (SlideMenuItem item : using) {
            ids.add(item.getId());
        }
        AppSettings.get().setSlideMenuItems(ids);
    }
}
