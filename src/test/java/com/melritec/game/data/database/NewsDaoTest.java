/*
 * Tests NewsDao against a fresh in-memory Room database, opened before each test and closed after
 * it. Main-thread queries are allowed so the DAO can be called directly. The cases are an empty
 * table, a duplicate key within one insert, and replaceAll.
 */
package com.melritec.game.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.arch.persistence.room.Room;
import android.database.sqlite.SQLiteConstraintException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsDaoTest {
    private AppDatabase database;
    private NewsDao dao;

    @Before
    public void open() {
        // In memory, so no rows carry over from one test to the next.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
        dao = database.newsDao();
    }

    @After
    public void close() {
        database.close();
    }

    private static NewsItem item(String id, String title) {
        // Only id and title vary; the date is fixed and the remaining fields are null, which the
        // table accepts.
        return new NewsItem(id, "2026-01-01", title, null, null, null, null);
    }

    @Test
    public void anEmptyTableGivesAnEmptyList() {
        assertTrue(dao.getAll().isEmpty());
        assertEquals(0, dao.count());
    }

    @Test
    public void aDuplicateIdAbortsTheWholeInsert() {
        // With ids a, b, a, the third row clashes with the first, and a count of 0 shows that the
        // two earlier rows were rolled back as well.
        assertThrows(SQLiteConstraintException.class, () -> dao.insertAll(List.of(item("a", "1"), item("b", "2"), item("a", "3"))));
        assertEquals(0, dao.count());
    }

    @Test
    public void replaceAllDeletesBeforeItInserts() {
        dao.insertAll(List.of(item("a", "old"), item("b", "old")));
        // Afterwards b is gone and a has the new title, so old rows are deleted rather than merged
        // with the new ones.
        dao.replaceAll(List.of(item("a", "new")));
        List<NewsItem> all = dao.getAll();
        assertEquals(1, all.size());
        assertEquals("new", all.get(0).getTitle());
    }
}
