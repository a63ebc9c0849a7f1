/*
 * Adapter for the outer list of sections. It records which rows are expanded in a
 * SparseBooleanArray keyed by position. A header click arrives from the holder as a position and
 * is turned back into its Section here. The Section goes to the listener, which calls
 * toggleExpanded to flip the flag and rebind that one row.
 */
package com.melritec.game.presentation.information.b;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melritec.game.R;
import com.melritec.game.presentation.information.Section;

import java.util.Collections;
import java.util.List;

public class SectionAdapter extends RecyclerView.Adapter<SectionViewHolder> { // работа программы с RecyclerView
    private final SparseBooleanArray expandedStates = new SparseBooleanArray();
    private final SectionClickListener listener;
    private List<Section> sections = Collections.emptyList();

    public SectionAdapter(SectionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        // Positions never toggled read as false, so every section starts collapsed.
        boolean isExpanded = expandedStates.get(position);
        holder.bind(sections.get(position), isExpanded);
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.expandablelist_item, parent, false);

        return new SectionViewHolder(view, position -> listener.onSectionClick(sections.get(position)));
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    public void toggleExpanded(Section section) {
        // Section does not override equals, so this finds the same object. A section that is not
        // in the current list is ignored.
        int position = sections.indexOf(section);
        if (position == -1) {
            return;
        }
        // Example: the first toggle of row 2 stores true, and the next stores false.
        expandedStates.put(position, !expandedStates.get(position));
        notifyItemChanged(position);
    }
}
