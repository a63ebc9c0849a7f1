/*
 * Receives the Section whose header was tapped in the section list.
 */
package com.melritec.game.presentation.information.b;

import com.melritec.game.presentation.information.Section;

public interface SectionClickListener { // интерфейс для управления списком
    void onSectionClick(Section section);
}
