package com.valtetro.studio.ilauncher.util;

import android.content.Intent;

/**
 * What a gesture does, as DatabaseHelper stores it: the action's name and an intent.
 */
public class LauncherAction {

    public enum Action {
        LaunchApp
    }

    public static class ActionItem {
        public Action action;
        public Intent extraData;

        public ActionItem(Action action, Intent extraData) {
            this.action = action;
            this.extraData = extraData;
        }
    }
}
