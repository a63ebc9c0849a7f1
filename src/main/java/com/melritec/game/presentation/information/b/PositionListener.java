package com.melritec.game.presentation.information.b;

/**
 * Has a single method, so SectionAdapter can pass a lambda that turns a position into a Section.
 */
@FunctionalInterface
public interface PositionListener { // слушатель нажатия по позиции элемента
    void onPosition(int position);
}
