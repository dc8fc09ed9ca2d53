/*
 * Stores string settings as rows of po.Settings looked up by name, with longs kept as their
 * decimal text. Reads query on the calling thread and return a fallback when no row exists. Writes
 * and clears are asynchronous: a DBFlow async query collects the rows for the name, then an Rx
 * chain runs DELETE and ADD operations through DBHelper.batchTransaction on the io scheduler and
 * reports to main-thread callbacks, so callers get no result back. Saving the name userUid also
 * posts a synchronous_collect event once its batch completes.
 */
package com.normevio.base.data;

import android.support.annotation.NonNull;

import com.normevio.base.data.po.Settings_Table;
import com.normevio.common.rx.RxManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 设置表
 */
public class Settings {

    /**
     * 清除操作
     */
    public static void clear(final String key) {
        // Every row with this name is selected, not just one, so duplicate rows are removed
        // together.
        SQLite.select().from(com.normevio.base.data.po.Settings.class).where(Settings_Table.name.eq(key)).async().queryListResultCallback(new QueryTransaction.QueryResultListCallback<com.normevio.base.data.po.Settings>() {
            @Override
            public void onListQueryResult(final QueryTransaction transaction, final List<com.normevio.base.data.po.Settings> tResult) {
                // The emitted key is unused; the chain serves to move the batch onto the io
                // scheduler.
                Observable.just(key)//
                        .map(new Func1<String, Void>() {
                            @Override
                            public Void call(String s) {
                                List<DBHelper.TEntry> entries = new ArrayList<>();
                                // No matching rows means no batch call at all.
                                if (tResult != null && !tResult.isEmpty()) {
                                    for (com.normevio.base.data.po.Settings settings : tResult) {
                                        DBHelper.TEntry<com.normevio.base.data.po.Settings> data = new DBHelper.TEntry<>();
                                        data.setEntry(settings);
                                        data.setOp(DBHelper.TEntry.Operate.DELETE);
                                        entries.add(data);
                                    }
                                    DBHelper.batchTransaction(entries);
                                }
                                return null;
                            }
                        })//
                        .subscribeOn(Schedulers.io())//
                        .observeOn(AndroidSchedulers.mainThread())//
                        .subscribe(new Subscriber<Void>() {
                            // All three callbacks are empty, so clear gives no sign of when
                            // deletion finished or whether it failed.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Void aVoid) {

                            }
                        });
            }
        }).execute();
    }

    /**
     * userUid 保存后同步一次
     */
    static void triggerSynchronous() {
        // Package-private wrapper, so code in this package can start the same sync that saving
        // userUid does.
        synchronous();
    }

    /**
     * 获取Long数据
     */
    public static long getLong(String key) {
        // Runs on the caller's thread; querySingle yields at most one row even if several share
        // the name.
        com.normevio.base.data.po.Settings entity = SQLite.select()
                .from(com.normevio.base.data.po.Settings.class)
                .where(Settings_Table.name.eq(key))
                .querySingle();
        if (entity != null) {
            try {
                // A stored "42" gives 42, while "abc" or a null value throws NumberFormatException
                // and falls through to 0, the same as a missing row.
                return Long.parseLong(entity.getValue());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    /**
     * 获取String数据
     */
    public static String getString(String key) {
        com.normevio.base.data.po.Settings entity = SQLite.select()
                .from(com.normevio.base.data.po.Settings.class)
                .where(Settings_Table.name.eq(key))
                .querySingle();
        // A missing row gives the empty string, so callers cannot tell it from a stored empty
        // value.
        return entity != null ? entity.getValue() : "";
    }

    /**
     * 将名值对保存到设置表中
     */
    public static void putLong(String name, long value) {
        // Stored as decimal text, for example 1500 becomes "1500", which getLong parses back.
        putString(name, Long.toString(value));
    }

    /**
     * 将名值对保存到设置表中
     */
    public static void putString(@NonNull final String name, @NonNull final String value) {
        SQLite.select().from(com.normevio.base.data.po.Settings.class)
                .where(Settings_Table.name.eq(name)).async()

                .queryListResultCallback(new QueryTransaction.QueryResultListCallback<com.normevio.base.data.po.Settings>() {
                    @Override
                    public void onListQueryResult(QueryTransaction transaction, final List<com.normevio.base.data.po.Settings> tResult) {
                        Observable.just(name)//
                                .map(new Func1<String, Void>() {
                                    @Override
                                    public Void call(String s) {
                                        List<DBHelper.TEntry> entries = new ArrayList<>();
                                        // Old rows for the name are queued for DELETE before the
                                        // new ADD, so after the batch the name maps to a single
                                        // row holding the new value.
                                        if (tResult != null && !tResult.isEmpty()) {
                                            for (com.normevio.base.data.po.Settings settings : tResult) {
                                                DBHelper.TEntry<com.normevio.base.data.po.Settings> data = new DBHelper.TEntry<>();
                                                data.setEntry(settings);
                                                data.setOp(DBHelper.TEntry.Operate.DELETE);
                                                entries.add(data);
                                            }
                                            com.normevio.base.data.po.Settings settings = new com.normevio.base.data.po.Settings();
                                            settings.setName(name);
                                            settings.setValue(value);
                                            DBHelper.TEntry<com.normevio.base.data.po.Settings> data1 = new DBHelper.TEntry<>();
                                            data1.setEntry(settings);
                                            data1.setOp(DBHelper.TEntry.Operate.ADD);
                                            entries.add(data1);
                                        } else {
                                            com.normevio.base.data.po.Settings settings = new com.normevio.base.data.po.Settings();
                                            settings.setName(name);
                                            settings.setValue(value);
                                            DBHelper.TEntry<com.normevio.base.data.po.Settings> data1 = new DBHelper.TEntry<>();
                                            data1.setEntry(settings);
                                            data1.setOp(DBHelper.TEntry.Operate.ADD);
                                            entries.add(data1);
                                        }
                                        // Deletes and the add go in one batch call.
                                        DBHelper.batchTransaction(entries);
                                        return null;
                                    }
                                })//
                                .subscribeOn(Schedulers.io())//
                                .observeOn(AndroidSchedulers.mainThread())//
                                .subscribe(new Subscriber<Void>() {
                                    @Override
                                    public void onCompleted() {
                                        // onCompleted fires only after batchTransaction returned
                                        // without throwing, so the sync starts after the userUid
                                        // write step has run.
                                        if ("userUid".equals(name)) {
                                            triggerSynchronous();
                                        }

                                    }

                                    // A failed batch ends here with no signal, and no sync is
                                    // triggered.
                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Void aVoid) {

                                    }
                                });
                    }
                }).execute();
    }

    /**
     * 同步一次数据。
     */
    private static void synchronous() {
        // A fresh RxManager is made per call and posts the synchronous_collect tag with a null
        // payload.
        RxManager rxManager = new RxManager();
        rxManager.post("synchronous_collect", null);
    }
}
