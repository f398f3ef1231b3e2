package com.valtetro.studio.ilauncher.activity.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.adapter.ControlCenterSettingsAdapter;
import com.valtetro.studio.ilauncher.adapter.ControlCenterSettingsAdapterListener;
import com.valtetro.studio.ilauncher.core.model.ControlCenterItem;
import com.valtetro.studio.ilauncher.util.AppSettings;
import com.valtetro.studio.ilauncher.util.CCSettingsTouchHelperCallback;

import java.util.ArrayList;

/**
 * The control center items in use, in their order, and those available; every change is saved.
 */
public class SettingsControlCenterActivity extends AppCompatActivity implements ControlCenterSettingsAdapterListener {
    private final ArrayList<ControlCenterItem> using = new ArrayList<>();
    private final ArrayList<ControlCenterItem> available = new ArrayList<>();
    private ControlCenterSettingsAdapter usingAdapter;
    private ControlCenterSettingsAdapter availableAdapter;
    private ItemTouchHelper itemTouchHelper;
    CCSettingsTouchHelperCallback touchHelperCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_control_center);
        String[] names = getResources().getStringArray(R.array.control_center_items);
        ArrayList<Integer> ids = AppSettings.get().getControlCenterItems();
        for (int id : ids) {
            using.add(new ControlCenterItem(id, names[id - 1]));
        }
        for (int id = 1; id <= names.length; id++) {
            if (!ids.contains(id)) available.add(new ControlCenterItem(id, names[id - 1]));
        }
        usingAdapter = new ControlCenterSettingsAdapter(this, using, true);
        availableAdapter = new ControlCenterSettingsAdapter(this, available, false);
        usingAdapter.setControlCenterSettingsAdapterListener(this);
        availableAdapter.setControlCenterSettingsAdapterListener(this);
        RecyclerView usingList = setUpList(R.id.control_center_using, usingAdapter);
        setUpList(R.id.control_center_available, availableAdapter);

        touchHelperCallback = new CCSettingsTouchHelperCallback(usingAdapter) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                                  @NonNull RecyclerView.ViewHolder target) {
                boolean moved = super.onMove(recyclerView, source, target);
                save();
                return moved;
            }
        };
        itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
        itemTouchHelper.attachToRecyclerView(usingList);
    }

    private RecyclerView setUpList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onClickAction(ControlCenterItem controlCenterItem) {
        if (using.remove(controlCenterItem)) {
            available.add(controlCenterItem);
        } else if (available.remove(controlCenterItem)) {
            using.add(controlCenterItem);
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
        for (ControlCenterItem item : using) {
            ids.add(item.getId());
        }
        AppSettings.get().setControlCenterItems(ids);
    }
}
