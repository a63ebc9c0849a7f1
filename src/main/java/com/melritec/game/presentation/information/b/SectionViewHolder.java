/*
 * Holds one section row: a title, plus an area that is shown or hidden and holds its own nested
 * RecyclerView and ItemAdapter. A tap on the row reports its adapter position to the
 * PositionListener. bind fills in the title, swaps in the section's items and sets visibility from
 * the expanded flag.
 */
package com.melritec.game.presentation.information.b;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melritec.game.R;
import com.melritec.game.presentation.information.Section;

import java.util.ArrayList;
import java.util.Arrays;

// класс для организации списков с информацией о планетах и прочего в подменю когда речь в информации
class SectionViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final ViewGroup expandedView;
    private ItemAdapter adapter;
    RecyclerView recyclerView;

    SectionViewHolder(View itemView, PositionListener listener) {
        super(itemView);

        titleView = itemView.findViewById(R.id.expandablelist_item_title);
        expandedView = itemView.findViewById(R.id.expandablelist_item_expanded);
        recyclerView = itemView.findViewById(R.id.recycler);
        // Lets the nested list scroll with the outer one instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ItemAdapter(itemView.getContext(), new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        recyclerView.setAdapter(adapter);
        itemView.setOnClickListener(view -> {
            int position = getAdapterPosition();
            // The position is NO_POSITION while adapter changes are pending or the row has been
            // removed, and such clicks are dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onPosition(position);
        });
    }
    void bind(Section section, boolean isExpanded) {
        titleView.setText(section.getTitle());
        adapter.setItems(Arrays.asList(section.getItems()));
        // GONE also frees the space, so a collapsed section takes up only its title.
        expandedView.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
    }
}
