/*
 * Fills, at class load, a shared list of three info sections, each a heading with the names of its
 * entries; the list stays mutable, so any code can change it.
 */
package app.orbit.data;

import com.melritec.game.presentation.information.Section;

import java.util.ArrayList;
import java.util.List;

public class ObjectCategories {
    public static final List<Section> categories = new ArrayList<>();

    static {
        categories.add(new Section("Солнечная система", new String[]{"Солнце", "Меркурий", "Венера", "Земля", "Марс", "Юпитер", "Сатурн", "Уран", "Нептун"}));
        categories.add(new Section("Космические объекты", new String[]{"Галактика", "Звезда"}));
        categories.add(new Section("Космические аппараты", new String[]{"Вояджеры", "МКС", "Хаббл"}));
    }
}
