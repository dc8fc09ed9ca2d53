/*
 * Exercises the app's local storage under Robolectric: DBHelper saves and deletes DBFlow models,
 * SQLite queries read them back, Settings stores key-value pairs, and the provider's
 * DetailArticles table works beside them through the ContentResolver. Work handed to a background
 * queue (Settings puts and clears, async queries, batchTransactionAsync) is checked through await,
 * which sleeps and drains the main looper until the expected state shows. Each test builds its own
 * rows and checks exact counts, so each expects to start from an empty database.
 */
package com.normevio.base.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import com.normevio.base.data.po.HeadlineArticles;
import com.normevio.base.data.po.HeadlineArticles_Table;
import com.normevio.base.data.po.SearchToDB;
import com.normevio.base.data.po.SearchToDB_Table;
import com.normevio.base.data.po.SubTag;
import com.normevio.provider.Normevio;
import com.normevio.util.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The newer generation's local database (NormevioDB) on the DBFlow stand-in in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    /** Runs the main looper until the work handed to the background queue has come back. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 10 ms, about three seconds at most; each round sleeps so the
        // background work can finish, then idles the main looper so callbacks posted to it run.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop so a timeout fails the test instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    /** The database the Application opens beside the provider's normevio.db: both keep their data, in either order. */
    @Test
    public void theNewerDatabaseLeavesTheProvidersFileAlone() {
        HeadlineArticles article = new HeadlineArticles();
        article.setArticleId("a-1");
        // DBHelper.add writes to the newer DBFlow database while Settings.putString below goes
        // through the provider; the final count shows the first write survived the second.
        DBHelper.add(article);
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        com.normevio.settings.Settings.putString(resolver, "userUid", "42");
        assertEquals("42", com.normevio.settings.Settings.getString(resolver, "userUid"));
        assertEquals(1, SQLite.select().from(HeadlineArticles.class).queryList().size());
    }

    /** A full article cache drops its oldest file and that article's row in the provider, not the row of the one cached. */
    @Test
    public void cacheEvictionDeletesTheRowOfTheRemovedFile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (String id : new String[] {"1", "2"}) {
            ContentValues values = new ContentValues();
            values.put("_id", id);
            values.put("articleId", id);
            // Two rows, ids 1 and 2, in the provider's DetailArticles table, one for each article
            // whose content file is involved.
            app.getContentResolver().insert(Normevio.DetailArticles.CONTENT_URI, values);
        }
        try (RandomAccessFile old = new RandomAccessFile(new File(Utils.getCacheDir(app), "1.htm"), "rw")) {
            // Grows 1.htm to 101 MiB (101 × 1024 × 1024 bytes) so the cache is already full before
            // article 2 is written.
            old.setLength(101L * 1024 * 1024);
        }
        // Writing article 2's content triggers the eviction: 1.htm is dropped and row 1 with it,
        // while row 2 stays.
        Utils.putContent(app, "2", "<p>two</p>", false);
        Cursor rows = app.getContentResolver().query(Normevio.DetailArticles.CONTENT_URI, new String[] {"_id"}, null, null, null);
        List<String> ids = new ArrayList<>();
        while (rows.moveToNext()) {
            ids.add(rows.getString(0));
        }
        rows.close();
        assertEquals(Collections.singletonList("2"), ids);
    }

    @Test
    public void savedModelReadsBackWithItsAssignedId() {
        HeadlineArticles article = new HeadlineArticles();
        article.setArticleId("a-7");
        article.setTitle("Headline");
        article.setChannelId(3);
        DBHelper.add(article);
        // The id is assigned on save and written back to the model, so it serves as the key for
        // the reads below.
        assertTrue(article.getId() > 0);

        HeadlineArticles read = SQLite.select().from(HeadlineArticles.class)
                .where(HeadlineArticles_Table._id.eq(article.getId())).querySingle();
        assertEquals("a-7", read.getArticleId());
        assertEquals("Headline", read.getTitle());
        assertEquals(3, read.getChannelId());
        // A field never set reads back as null.
        assertNull(read.getIcon());

        article.setTitle("Changed");
        DBHelper.add(article); // save() of a stored row updates it
        // Still one row: the second add updated the row with the same id instead of inserting
        // another.
        assertEquals(1, SQLite.selectCountOf().from(HeadlineArticles.class).count());
        assertEquals("Changed", SQLite.select().from(HeadlineArticles.class)
                .where(HeadlineArticles_Table._id.eq(article.getId())).querySingle().getTitle());
    }

    @Test
    public void settingsStoreAndReturnValues() throws InterruptedException {
        // A key never stored reads as the empty string, not null.
        assertEquals("", Settings.getString("city"));
        Settings.putString("city", "Hangzhou");
        // The write goes to the background queue, so the test waits for the value to show rather
        // than reading it at once.
        await(() -> "Hangzhou".equals(Settings.getString("city")));
        Settings.putString("city", "Ningbo");
        await(() -> "Ningbo".equals(Settings.getString("city")));
        // Two puts of the same key leave one row in the Settings table; the second replaced the
        // value.
        assertEquals(1, SQLite.selectCountOf().from(com.normevio.base.data.po.Settings.class).count());

        Settings.putLong("lastRefresh", -5);
        await(() -> Settings.getLong("lastRefresh") == -5);
        Settings.clear("lastRefresh");
        // After clear a long key reads as 0, and other keys such as city keep their values.
        await(() -> Settings.getLong("lastRefresh") == 0);
        assertEquals("Ningbo", Settings.getString("city"));
    }

    /**
     * Saves a search entry of the given type at once; the newest-first order below relies on _id
     * growing with each call.
     */
    private static SearchToDB search(String name, int type) {
        SearchToDB search = new SearchToDB();
        search.setName(name);
        search.setType(type);
        DBHelper.add(search);
        return search;
    }

    @Test
    public void searchHistoryComesNewestFirst() throws InterruptedException {
        search("first", 0);
        search("tag", 1);
        // A type 1 entry sits among the type 0 ones, so the t_type filter is tested along with the
        // order.
        search("second", 0);
        search("third", 0);
        final List<String> names = new ArrayList<>();
        // The query SearchActivity.getSearchCache runs.
        SQLite.select().from(SearchToDB.class).where(SearchToDB_Table.t_type.eq(0))
                .orderBy(SearchToDB_Table._id, false).async()
                .queryListResultCallback((transaction, tResult) -> {
                    for (SearchToDB search : tResult) {
                        names.add(search.getName());
                    }
                }).execute();
        // names is filled by the async callback, so the test waits until it holds something.
        await(() -> !names.isEmpty());
        assertEquals(List.of("third", "second", "first"), names);

        // SearchTagActivity's clear removes only its own type.
        SQLite.delete().from(SearchToDB.class).where(SearchToDB_Table.t_type.eq(1)).query();
        // Three type 0 rows of the four remain: only the single type 1 row went.
        assertEquals(3, SQLite.selectCountOf().from(SearchToDB.class).count());
    }

    @Test
    public void deleteRemovesOnlyItsRow() throws InterruptedException {
        List<DBHelper.TEntry> entries = new ArrayList<>();
        SubTag[] tags = new SubTag[3];
        for (int i = 0; i < tags.length; i++) {
            tags[i] = new SubTag();
            // Ids 40, 41 and 42 are given explicitly so the survivor can be checked by id.
            tags[i].setId(40 + i);
            DBHelper.TEntry<SubTag> entry = new DBHelper.TEntry<>();
            entry.setEntry(tags[i]);
            entry.setOp(DBHelper.TEntry.Operate.ADD);
            entries.add(entry);
        }
        // All three ADD entries are applied in one batch before any delete.
        DBHelper.batchTransaction(entries);
        // Deletes 41 directly; 40 goes next through an async DELETE batch, leaving only 42.
        DBHelper.delete(tags[1]);

        List<DBHelper.TEntry> delete = new ArrayList<>();
        DBHelper.TEntry<SubTag> entry = new DBHelper.TEntry<>();
        entry.setEntry(tags[0]);
        entry.setOp(DBHelper.TEntry.Operate.DELETE);
        delete.add(entry);
        DBHelper.batchTransactionAsync(delete);
        // One row left means both deletes ran and 42 was untouched.
        await(() -> SQLite.selectCountOf().from(SubTag.class).count() == 1);
        assertEquals(42, SQLite.select().from(SubTag.class).querySingle().getId());
    }
}
