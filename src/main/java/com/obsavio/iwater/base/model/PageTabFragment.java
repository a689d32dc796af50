/*
 * Describes one tab as a title, the Fragment it shows, and an optional type string. Constructors
 * that take a Context and an int treat the int as a string resource id and resolve it once. Fields
 * a constructor does not set stay null until their setter is called.
 */
package com.obsavio.iwater.base.model;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class PageTabFragment {
    private String nameTab;
    private Fragment fragment;
    private String typeTab;

    public PageTabFragment() {
    }

    public PageTabFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public PageTabFragment(String nameTab, Fragment fragment) {
        this.nameTab = nameTab;
        this.fragment = fragment;
    }

    public PageTabFragment(Context context, int nameTab, Fragment fragment) {
        // The title is fixed when the object is built. A later locale change does not update it,
        // and a null context throws.
        this.nameTab = context.getString(nameTab);
        this.fragment = fragment;
    }

    public PageTabFragment(String nameTab, String typeTab, Fragment fragment) {
        this.nameTab = nameTab;
        this.fragment = fragment;
        this.typeTab = typeTab;
    }

    /**
     * Same resource lookup as the two-argument Context constructor, with the type string also set.
     */
    public PageTabFragment(Context context, int nameTab, String typeTab, Fragment fragment) {
        this.typeTab = typeTab;
        this.nameTab = context.getString(nameTab);
        this.fragment = fragment;
    }

    public String getNameTab() {
        return nameTab;
    }

    public void setNameTab(String nameTab) {
        this.nameTab = nameTab;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTypeTab() {
        return typeTab;
    }

    public void setTypeTab(String typeTab) {
        this.typeTab = typeTab;
    }
}
