/*
 * An ArrayAdapter whose base class inflates each row from u_engine_item; the matching icon is then
 * placed on the row's left.
 */
package com.ralvirex.vpn.global.freeproxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * One checkable row per search engine: its icon and its name.
 */
public class SearchEngineAdapter extends ArrayAdapter<String> {
    private final Integer[] icons;

    public SearchEngineAdapter(Context context, String[] names, Integer[] icons) {
        super(context, R.layout.u_engine_item, names);
        this.icons = icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // icons runs parallel to names, so it needs the same order and at least as many entries; a
        // 0 means no drawable on that side.
        row.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
        return row;
    }
}
