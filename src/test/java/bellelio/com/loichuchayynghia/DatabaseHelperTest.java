/*
 * Exercises DatabaseHelper's three lookups against the bundled data: categories by root id,
 * greetings by category id and one greeting by its id. The tests also fix what a miss returns,
 * that building a helper puts the bundled data back after the copy on disk is altered, and that
 * construction leaves the database handle it opened closed.
 */
package bellelio.com.loichuchayynghia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * JUnit makes a new test instance for each test method, so each test constructs its own
     * helper.
     */
    private final DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void queriesReadTheBundledData() {
        List<Category> categories = helper.getListCategory(9);
        assertEquals(2, categories.size());
        assertEquals(10, categories.get(0).getId());
        assertEquals("Chúc 8/3 cho mẹ", categories.get(0).getCategoryName());
        assertEquals(9, categories.get(0).getRootId());

        List<Articles> articles = helper.getListArticles(10);
        assertEquals(2, articles.size());
        assertEquals(19, articles.get(0).getId());
        assertEquals("Con chúc mẹ ngày 8/3 thật vui và luôn khỏe mạnh.", articles.get(0).getContent());

        Articles detail = helper.getDetailArticles(19);
        assertEquals(19, detail.getId());
        assertEquals("Con chúc mẹ ngày 8/3 thật vui và luôn khỏe mạnh.", detail.getContent());
        assertEquals("Happy Women's Day, mom.", detail.getTranslate());
    }

    @Test
    public void noMatchGivesEmptyListsAndBlankArticles() {
        assertTrue(helper.getListCategory(0).isEmpty());
        assertTrue(helper.getListArticles(0).isEmpty());
        // A miss still yields an Articles object rather than null: the id keeps its default of 0
        // and both strings stay null.
        Articles blank = helper.getDetailArticles(0);
        assertEquals(0, blank.getId());
        assertNull(blank.getContent());
        assertNull(blank.getTranslate());
    }

    @Test
    public void newHelperRestoresTheBundledData() {
        // Opens the on-disk copy directly, without the helper, and empties the category table. The
        // old helper then sees no rows, while a newly built helper sees the two bundled rows
        // again.
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(
                "/data/data/bellelio.com.loichuchayynghia/databases/data.db", null, SQLiteDatabase.OPEN_READWRITE);
        copy.delete("category", null, null);
        copy.close();
        assertTrue(helper.getListCategory(9).isEmpty());

        assertEquals(2, new DatabaseHelper(RuntimeEnvironment.getApplication()).getListCategory(9).size());
    }

    @Test
    public void constructionClosesTheHandleThatCreatedTheFile() {
        List<SQLiteDatabase> opened = new ArrayList<>();
        // The anonymous subclass records every handle passed to onOpen. By the time the
        // constructor returns, the first recorded handle must already be closed.
        new DatabaseHelper(RuntimeEnvironment.getApplication()) {
            @Override
            public void onOpen(SQLiteDatabase db) {
                super.onOpen(db);
                opened.add(db);
            }
        };
        assertFalse(opened.get(0).isOpen());
    }
}
