package com.teldaren.com.business.main.basics;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * One bottom tab of MainActivity: its name, its type ("home", "technician", "order", "mine") and
 * its fragment.
 */
public class ToolHomeBean {
    private final String name;
    private final String type;
    private final Context context;
    private final Fragment fragment;

    public ToolHomeBean(String name, String type, Context context, Fragment fragment) {
        this.name = name;
        this.type = type;
        this.context = context;
        this.fragment = fragment;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
