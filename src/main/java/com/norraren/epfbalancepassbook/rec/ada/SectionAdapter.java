/*
 * Flattens a list of SectionHeader objects into one row list, where a String marks a header and an
 * ItemObject marks a child. The Java type of each row then decides the view type, the layout to
 * inflate and how the row is bound. Rows are copied into the list once, so changes made to the
 * sections after construction are not shown.
 */
package com.norraren.epfbalancepassbook.rec.ada;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norraren.epfbalancepassbook.Bean.ItemObject;
import com.norraren.epfbalancepassbook.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each section's text as a header row followed by its child items. Rows are laid out once in
 * the constructor, so a header takes one adapter position before its children.
 */
public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER = 0, CHILD = 1;
    private List<Object> rows = new ArrayList<>();

    public SectionAdapter(List<SectionHeader> sections) {
        for (SectionHeader section : sections) {
            // Each header goes in before its children. With sections of 2 and 3 items the rows are
            // header, item, item, header, item, item, item, which makes 7 positions.
            rows.add(section.getSectionText());
            rows.addAll(section.getChildItems());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any row that is not an ItemObject counts as a header, and onBindViewHolder casts it to
        // String.
        return rows.get(position) instanceof ItemObject ? CHILD : HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == CHILD) {
            return new ChildViewHolders(inflater.inflate(R.layout.section_child_item, parent, false));
        }
        // The header layout's root must be a TextView, because onBindViewHolder casts itemView to
        // TextView. The empty anonymous subclass is needed because RecyclerView.ViewHolder is
        // abstract.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.section_header_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This checks the holder's class rather than the view type. The two agree because
        // onCreateViewHolder makes ChildViewHolders only for CHILD.
        if (holder instanceof ChildViewHolders) {
            ItemObject item = (ItemObject) rows.get(position);
            ((ChildViewHolders) holder).epfName.setText(item.getName());
            ((ChildViewHolders) holder).epfPhoto.setImageResource(item.getPhoto());
        } else {
            ((TextView) holder.itemView).setText((String) rows.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
