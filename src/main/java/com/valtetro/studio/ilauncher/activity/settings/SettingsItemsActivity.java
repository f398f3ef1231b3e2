package com.valtetro.studio.ilauncher.activity.settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.studio.ilauncher.core.model.SettingsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A settings screen of items in use, in their order, and items available; every change saves the
 * ids in use.
 */
abstract class SettingsItemsActivity<T extends SettingsItem> extends AppCompatActivity {
    final ArrayList<T> using = new ArrayList<>();
    final ArrayList<T> available = new ArrayList<>();
    ItemTouchHelper itemTouchHelper;
    private RecyclerView usingList;
    private RecyclerView availableList;

    abstract T createItem(int id, String name);

    abstract void saveIds(List<Integer> ids);

    /**
     * The saved ids in use, in order; the other ids of the names (1 to names.length) available.
     */
    void setUpLists(List<Integer> ids, String[] names, int usingId, int availableId) {
        for (int id : ids) {
            using.add(createItem(id, names[id - 1]));
        }
        for (int id = 1; id <= names.length; id++) {
            if (!ids.contains(id)) available.add(createItem(id, names[id - 1]));
        }
        usingList = findViewById(usingId);
        usingList.setLayoutManager(new LinearLayoutManager(this));
        availableList = findViewById(availableId);
        availableList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Shows the lists; the callback reorders the items in use by dragging.
     */
    void setAdapters(RecyclerView.Adapter<?> usingAdapter, RecyclerView.Adapter<?> availableAdapter, ItemTouchHelper.Callback callback) {
        usingList.setAdapter(usingAdapter);
        availableList.setAdapter(availableAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(usingList);
    }

    /**
     * Moves the item to the other list.
     */
    void move(T item) {
        if (using.remove(item)) {
            available.add(item);
        } else if (available.remove(item)) {
            using.add(item);
        }
        usingList.getAdapter().notifyDataSetChanged();
        availableList.getAdapter().notifyDataSetChanged();
        save();
    }

    void save() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (T item : using) {
            ids.add(item.getId());
        }
        saveIds(ids);
    }
}
