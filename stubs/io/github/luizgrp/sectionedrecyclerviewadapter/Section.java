// Stand-in for the sectionedrecyclerviewadapter library's Section (the library is not served by a registry): a group of
// rows, an optional header followed by its items, that SectionedRecyclerViewAdapter lays out one after another.
// Only the members the app's sections call or override.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {
    private final SectionParameters parameters;

    public Section(SectionParameters parameters) {
        this.parameters = parameters;
    }

    /** Number of item rows, the header left out. */
    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("this section has a header layout but no header view holder");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public final boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    public final Integer getHeaderResourceId() {
        return parameters.headerResourceId;
    }

    public final Integer getItemResourceId() {
        return parameters.itemResourceId;
    }

    /** Rows this section takes in the list: its header (if any) and its items. */
    public final int getSectionItemsTotal() {
        return (hasHeader() ? 1 : 0) + getContentItemsTotal();
    }
}
