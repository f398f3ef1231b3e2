/*
 * Builds the home screen: a search field that lists matching phone contacts as the user types, and
 * a slide menu with an apps section and a contacts section, each list with a button that expands
 * or collapses it. onCreate wires three RecyclerViews to their adapters, asks for READ_CONTACTS
 * when it is missing and starts OverlayService. invalidateCurrent rebuilds the slide menu on every
 * resume and after the permission answer, so changes to section order, hidden apps or contact
 * access show up without a restart. The search and the menu share queryContacts, and each
 * adapter's own list is cleared and refilled in place before the adapter is notified.
 */
package com.valtetro.studio.ilauncher.activity;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.activity.settings.SettingsActivity;
import com.valtetro.studio.ilauncher.adapter.AdapterContacts;
import com.valtetro.studio.ilauncher.adapter.AdapterContactsListener;
import com.valtetro.studio.ilauncher.adapter.SlideMenuApplications;
import com.valtetro.studio.ilauncher.adapter.SlideMenuApplicationsListener;
import com.valtetro.studio.ilauncher.adapter.SlideMenuContacts;
import com.valtetro.studio.ilauncher.adapter.SlideMenuContactsListener;
import com.valtetro.studio.ilauncher.core.model.Item;
import com.valtetro.studio.ilauncher.core.util.Definitions;
import com.valtetro.studio.ilauncher.model.ContactItem;
import com.valtetro.studio.ilauncher.service.OverlayService;
import com.valtetro.studio.ilauncher.util.AppSettings;
import com.valtetro.studio.ilauncher.util.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The home screen: the contact search and the slide menu of suggested apps and contacts.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Passed with the permission request; onRequestPermissionsResult does not check it and
     * refreshes on any result.
     */
    private static final int REQUEST_CONTACTS = 1;

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance, so a
     * newer instance created before the old one is destroyed keeps its reference.
     */
    public static MainActivity launcher;

    private EditText etSearch;
    private AdapterContacts adapterContacts;
    private LinearLayout slideMenu;
    private View slideMenuApps;
    private View slideMenuContacts;
    private SlideMenuApplications slideMenuApplications;
    private SlideMenuContacts slideMenuContactsAdapter;
    private DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        launcher = this;
        // Opened for the activity's lifetime and closed in onDestroy; invalidateCurrent reads each
        // app's stored state through it.
        databaseHelper = new DatabaseHelper(this);

        etSearch = findViewById(R.id.main_search);
        adapterContacts = new AdapterContacts(this);
        adapterContacts.setAdapterContactsListener(new AdapterContactsListener() {
            @Override
            public void onClick() {
                hideKeyboard();
            }
        });
        setUpList(R.id.main_contacts, adapterContacts);
        // change() returns the list's new expanded state, which setUpMore turns into the button
        // label.
        setUpMore(R.id.main_contacts_more, new ShowMore() {
            @Override
            public boolean change() {
                return adapterContacts.changeShowMore();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the whole query; the list is rebuilt from scratch each time
                // rather than narrowed.
                searchContacts(s.toString());
            }
        });

        slideMenu = findViewById(R.id.main_slide_menu);
        slideMenuApps = findViewById(R.id.main_slide_menu_apps);
        slideMenuContacts = findViewById(R.id.main_slide_menu_contacts);
        slideMenuApplications = new SlideMenuApplications(this);
        slideMenuApplications.setSlideMenuApplicationsListener(new SlideMenuApplicationsListener() {
            @Override
            public void onClick(Item appItem) {
                startActivity(appItem.getIntent());
            }
        });
        setUpList(R.id.main_slide_menu_apps_list, slideMenuApplications);
        setUpMore(R.id.main_slide_menu_apps_more, new ShowMore() {
            @Override
            public boolean change() {
                return slideMenuApplications.changeShowMore();
            }
        });
        slideMenuContactsAdapter = new SlideMenuContacts(this);
        slideMenuContactsAdapter.setSlideMenuContactsListener(new SlideMenuContactsListener() {
            @Override
            public void onClick() {
                // Tapping a contact in the slide menu also closes the menu.
                closeSlideMenu();
            }
        });
        setUpList(R.id.main_slide_menu_contacts_list, slideMenuContactsAdapter);
        setUpMore(R.id.main_slide_menu_contacts_more, new ShowMore() {
            @Override
            public boolean change() {
                return slideMenuContactsAdapter.changeShowMore();
            }
        });

        findViewById(R.id.main_btn_slide_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu button toggles the menu between shown and removed from layout.
                slideMenu.setVisibility(slideMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.main_btn_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
            }
        });

        // Asks only when not yet granted; until it is granted queryContacts returns empty lists,
        // and the answer triggers a refresh.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        }
        startService(new Intent(this, OverlayService.class));
    }

    private void setUpList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private interface ShowMore {
        boolean change();
    }

    /**
     * The button expands or collapses its list and reads "less" while expanded.
     */
    private void setUpMore(int id, final ShowMore showMore) {
        final Button button = findViewById(id);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result means the list is now expanded, so the button offers "less".
                button.setText(showMore.change() ? R.string.less : R.string.more);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on resume picks up what the settings screens changed while this one was in
        // the background.
        invalidateCurrent();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Refreshes whether the permission was granted or denied.
        invalidateCurrent();
    }

    @Override
    protected void onDestroy() {
        if (launcher == this) launcher = null;
        databaseHelper.close();
        super.onDestroy();
    }

    private void searchContacts(String text) {
        adapterContacts.getContactList().clear();
        // Without this check an empty field would become the pattern "%" and list every contact;
        // instead the list stays empty.
        if (!text.isEmpty()) {
            adapterContacts.getContactList().addAll(queryContacts(text));
        }
        adapterContacts.notifyDataSetChanged();
    }

    /**
     * Contacts whose name starts with the prefix (all for null), sorted by name; none without the
     * READ_CONTACTS permission.
     */
    private ArrayList<ContactItem> queryContacts(String prefix) {
        ArrayList<ContactItem> contacts = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return contacts;
        }
        String[] projection = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI};
        // LIKE with the prefix plus "%" matches names that begin with it, so typing "An" gives
        // "An%", which matches "Anna" and "Andrew"; a null prefix drops the filter and returns
        // every row.
        String selection = prefix == null ? null : ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ?";
        String[] selectionArgs = prefix == null ? null : new String[]{prefix + "%"};
        // The phone data table holds one row per phone number, so a contact with two numbers
        // yields two rows, sorted by display name.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                selection, selectionArgs, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        // A null cursor is treated as no contacts.
        if (cursor == null) {
            return contacts;
        }
        // Column indexes follow the projection: 0 contact id, 1 name, 2 number, 3 thumbnail.
        while (cursor.moveToNext()) {
            String thumbnail = cursor.getString(3);
            // The person URI is built from the contact id, so it is the same for every number of
            // one contact.
            contacts.add(new ContactItem(cursor.getString(1), cursor.getString(2),
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(0)),
                    thumbnail == null ? null : Uri.parse(thumbnail)));
        }
        cursor.close();
        return contacts;
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }

    public void closeSlideMenu() {
        slideMenu.setVisibility(View.GONE);
    }

    /**
     * Refreshes the slide menu: its sections in use in the saved order, the launchable apps that
     * are not hidden, and the contacts.
     */
    public void invalidateCurrent() {
        // Sections are re-added in the saved order, so saved ids [2, 1] put contacts above apps;
        // ids other than 1 and 2 add nothing, and each id may appear once since a view can have
        // only one parent.
        slideMenu.removeAllViews();
        for (int id : AppSettings.get().getSlideMenuItems()) {
            if (id == 1) slideMenu.addView(slideMenuApps);
            if (id == 2) slideMenu.addView(slideMenuContacts);
        }

        ArrayList<Item> apps = slideMenuApplications.getAppList();
        apps.clear();
        // Skips this launcher itself and any app whose stored state is Gone.
        for (Item item : Item.getLaunchableItems(this)) {
            if (!item.getPackageName().equals(getPackageName())
                    && databaseHelper.getAppState(item.getPackageName()) != Definitions.ItemState.Gone.ordinal()) {
                apps.add(item);
            }
        }
        slideMenuApplications.notifyDataSetChanged();

        // The query gives a row per phone number; the slide menu shows each contact once.
        slideMenuContactsAdapter.getContactList().clear();
        // HashSet.add returns false for a URI already seen, so only the first row of each contact
        // is kept.
        HashSet<Uri> people = new HashSet<>();
        for (ContactItem contact : queryContacts(null)) {
            if (people.add(contact.getUriPerson())) {
                slideMenuContactsAdapter.getContactList().add(contact);
            }
        }
        slideMenuContactsAdapter.notifyDataSetChanged();
    }
}
