/*
 * Builds and shows the action popup of an app row. showPopupWindow inflates popup_window_ext into
 * a wrap-content PopupWindow and wires its four entries. Each entry first dismisses the popup,
 * then starts one activity for the item: app details, the item's launch intent, SelectIconActivity
 * with the package as extra, or the uninstall request. It then calls the matching listener method,
 * and the popup drops down from the anchor.
 */
package com.valtetro.studio.ilauncher.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.activity.SelectIconActivity;
import com.valtetro.studio.ilauncher.core.model.Item;

/**
 * The popup of an app row: app info, launch, edit (icon selection) and uninstall. Each entry acts,
 * closes the popup and then tells the listener.
 */
public class PopupWindowExt {

    public interface PopupWindowExtListener {
        void onClickInfo();

        void onClickLaunch();

        void onClickEdit(Item item);

        void onClickUninstall();
    }

    /**
     * Shows the popup under the anchor; isEditable shows the edit entry.
     */
    public static void showPopupWindow(final Activity activity, View anchor, final Item item,
                                       final PopupWindowExtListener listener, boolean isEditable) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_window_ext, null);
        // The true argument makes the popup focusable, so it takes input focus from the activity
        // while shown.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.popup_window_ext_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Uri.fromParts("package", name, null) builds the package:name form that the
                // details screen reads.
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", item.getPackageName(), null)));
                listener.onClickInfo();
            }
        });
        view.findViewById(R.id.popup_window_ext_launch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                activity.startActivity(item.getIntent());
                listener.onClickLaunch();
            }
        });
        View edit = view.findViewById(R.id.popup_window_ext_edit);
        // GONE also removes the entry's space, so the popup shrinks when editing is off; the
        // listener is still attached but cannot be tapped.
        edit.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                activity.startActivity(new Intent(activity, SelectIconActivity.class)
                        .putExtra(SelectIconActivity.EXTRA_PACKAGE, item.getPackageName()));
                // onClickEdit is the only callback that receives the item; the others take no
                // arguments.
                listener.onClickEdit(item);
            }
        });
        view.findViewById(R.id.popup_window_ext_uninstall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // ACTION_DELETE only asks the system to confirm the uninstall, so the listener
                // runs right after the request and not once the app is gone.
                activity.startActivity(new Intent(Intent.ACTION_DELETE,
                        Uri.fromParts("package", item.getPackageName(), null)));
                listener.onClickUninstall();
            }
        });
        // showAsDropDown places the popup below the anchor, aligned with its left edge.
        popupWindow.showAsDropDown(anchor);
    }
}
