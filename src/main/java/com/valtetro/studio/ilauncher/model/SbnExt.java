/*
 * Groups a list of StatusBarNotification objects under one package name, together with a selected
 * flag and a post time. Every constructor sets the list and the package, and each optionally sets
 * one of the other two.
 */
package com.valtetro.studio.ilauncher.model;

import android.service.notification.StatusBarNotification;

import java.util.ArrayList;

public class SbnExt {

    /**
     * Every constructor replaces this default with its argument, so a built object holds the
     * caller's list, or null if null was passed.
     */
    private ArrayList<StatusBarNotification> list = new ArrayList<>();
    private String packageName = "";
    /**
     * Stays false unless the second constructor or setSelected changes it.
     */
    private boolean selected = false;
    /**
     * Stays 0 unless the third constructor or setPostTime sets it.
     */
    private long postTime = 0;

    public SbnExt(ArrayList<StatusBarNotification> list,String packageName) {
        // Only the reference is stored, so later changes the caller makes to that list show
        // through getList.
        this.list = list;
        this.packageName = packageName;
    }

    public SbnExt(ArrayList<StatusBarNotification> list,String packageName,boolean selected) {
        this.list = list;
        this.packageName = packageName;
        this.selected = selected;
    }

    public SbnExt(ArrayList<StatusBarNotification> list,String packageName,long postTime) {
        this.list = list;
        this.packageName = packageName;
        this.postTime = postTime;
    }

    public ArrayList<StatusBarNotification> getList() {
        return list;
    }

    public void setList(ArrayList<StatusBarNotification> list) {
        this.list = list;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }
}
