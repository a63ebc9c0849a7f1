/*
 * Shows the information menu as a list of expandable sections taken from
 * ObjectCategories.categories, with a back button that finishes the activity. A tap on a section
 * header comes back here through SectionClickListener. It is then passed to the adapter, which
 * opens or closes that section.
 */
package com.melritec.game.presentation.information;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import app.orbit.data.ObjectCategories;

import com.melritec.game.R;
import com.melritec.game.presentation.BaseActivity;
import com.melritec.game.presentation.information.b.SectionAdapter;
import com.melritec.game.presentation.information.b.SectionClickListener;

import java.util.List;

public class MenuInfoActivity extends BaseActivity implements SectionClickListener {
    private SectionAdapter adapter;
    @Override
    public void onSectionClick(Section section) {
        adapter.toggleExpanded(section);}
    @Override
    protected void onCreate(Bundle savedInstanceState) { // заполнение списка с планетами иобъектами в информации
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_menu);
        List<Section> sections = ObjectCategories.categories;
        adapter = new SectionAdapter(this);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The sections are set after the adapter is attached, and setSections tells the list to
        // redraw.
        adapter.setSections(sections);
        ((Button) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() { // кнопка назад
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
