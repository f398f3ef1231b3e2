/*
 * Holds one contact's name, phone number, a person Uri and a thumbnail Uri, all set together by
 * the constructor and changeable one at a time through setters.
 */
package com.valtetro.studio.ilauncher.model;

import android.net.Uri;

public class ContactItem
{
    /**
     * The empty-string default never survives construction, because the only constructor assigns
     * the argument, so a null name stays null.
     */
    private String name = "";
    private String phoneNumber;
    private Uri uriThumbnail = null;
    private Uri uriPerson = null;

    /**
     * The person Uri comes before the thumbnail Uri here, the reverse of the field order, so
     * callers must pass them in this order.
     */
    public ContactItem(String name, String phoneNumber, Uri uriPerson, Uri uriThumbnail)
    {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.uriThumbnail = uriThumbnail;
        this.uriPerson = uriPerson;
    }

    public Uri getUriPerson() {
        return uriPerson;
    }

    public void setUriPerson(Uri uriPerson) {
        this.uriPerson = uriPerson;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Uri getUriThumbnail() {
        return uriThumbnail;
    }

    public void setUriThumbnail(Uri uriThumbnail) {
        this.uriThumbnail = uriThumbnail;
    }
}
