/*
 * Describes one DBFlow database to the library: its name, schema version and option flags, plus
 * the table adapters that map model classes to tables. The constructor registers each adapter with
 * both this definition and the shared holder passed in, so the holder can later find this database
 * from a model class. The overrides below return constants that the library reads when it opens
 * the database.
 */
package com.raizlabs.android.dbflow.config;

import com.normevio.base.data.NormevioDB;
import com.normevio.base.data.NoticeStatusToDB_Table;
import com.normevio.base.data.po.ArticleAd_Table;
import com.normevio.base.data.po.ArticleCommentTODB_Table;
import com.normevio.base.data.po.ArticleDetail_Table;
import com.normevio.base.data.po.ArticleForBusinessDetail_Table;
import com.normevio.base.data.po.ArticlePraise_Table;
import com.normevio.base.data.po.ArticleResToDB_Table;
import com.normevio.base.data.po.ArticleTagsToDB_Table;
import com.normevio.base.data.po.BusinessDetailResponse_Table;
import com.normevio.base.data.po.BusinessType_Table;
import com.normevio.base.data.po.Business_Table;
import com.normevio.base.data.po.BuyConferenceDB_Table;
import com.normevio.base.data.po.ChannelArticles_Table;
import com.normevio.base.data.po.CollectArticles_Table;
import com.normevio.base.data.po.Column_Table;
import com.normevio.base.data.po.CommenterBean_Table;
import com.normevio.base.data.po.Commercial_Table;
import com.normevio.base.data.po.CorpForArticle_Table;
import com.normevio.base.data.po.Corp_Table;
import com.normevio.base.data.po.EditTag_Table;
import com.normevio.base.data.po.GetNoticeRepliesToDB_Table;
import com.normevio.base.data.po.HeadlineArticles_Table;
import com.normevio.base.data.po.HeadlineChannel_Table;
import com.normevio.base.data.po.LiveToDB_Table;
import com.normevio.base.data.po.NoticesToDB_Table;
import com.normevio.base.data.po.PayArticles_Table;
import com.normevio.base.data.po.PrivateLetterDB_Table;
import com.normevio.base.data.po.ReadingRecordDB_Table;
import com.normevio.base.data.po.RecommendTags_Table;
import com.normevio.base.data.po.RelationArticle_Table;
import com.normevio.base.data.po.SearchToDB_Table;
import com.normevio.base.data.po.Settings_Table;
import com.normevio.base.data.po.SubNewTag_Table;
import com.normevio.base.data.po.SubTag_Table;
import com.normevio.base.data.po.SubscribeEditor_Table;
import com.normevio.base.data.po.TagsColumn_Table;
import com.normevio.base.data.po.UrlAd_Table;

/**
 * This is generated code. Please do not modify
 */
public final class NormevioDBNormevioDB_Database extends DatabaseDefinition {

  /**
   * Each adapter is built with this definition as its owner, then passed to addModelAdapter along
   * with the holder. Because the holder is shared, every table listed here can be reached through
   * it once this constructor returns.
   */
  public NormevioDBNormevioDB_Database(DatabaseHolder holder) {
   addModelAdapter(new ArticleAd_Table(this), holder);
   addModelAdapter(new ArticleCommentTODB_Table(this), holder);
   addModelAdapter(new ArticleDetail_Table(this), holder);
   addModelAdapter(new ArticleForBusinessDetail_Table(this), holder);
   addModelAdapter(new ArticlePraise_Table(this), holder);
   addModelAdapter(new ArticleResToDB_Table(this), holder);
   addModelAdapter(new ArticleTagsToDB_Table(this), holder);
   addModelAdapter(new BusinessDetailResponse_Table(this), holder);
   addModelAdapter(new BusinessType_Table(this), holder);
   addModelAdapter(new Business_Table(this), holder);
   addModelAdapter(new BuyConferenceDB_Table(this), holder);
   addModelAdapter(new ChannelArticles_Table(this), holder);
   addModelAdapter(new CollectArticles_Table(this), holder);
   addModelAdapter(new Column_Table(this), holder);
   addModelAdapter(new CommenterBean_Table(this), holder);
   addModelAdapter(new Commercial_Table(this), holder);
   addModelAdapter(new CorpForArticle_Table(this), holder);
   addModelAdapter(new Corp_Table(this), holder);
   addModelAdapter(new EditTag_Table(this), holder);
   addModelAdapter(new GetNoticeRepliesToDB_Table(this), holder);
   addModelAdapter(new HeadlineArticles_Table(this), holder);
   addModelAdapter(new HeadlineChannel_Table(this), holder);
   addModelAdapter(new LiveToDB_Table(this), holder);
   // This adapter comes from the base data package rather than the po package but is registered
   // the same way. The list is sorted by table class name regardless of package, which puts
   // NoticeStatusToDB_Table just before NoticesToDB_Table.
   addModelAdapter(new NoticeStatusToDB_Table(this), holder);
   addModelAdapter(new NoticesToDB_Table(this), holder);
   addModelAdapter(new PayArticles_Table(this), holder);
   addModelAdapter(new PrivateLetterDB_Table(this), holder);
   addModelAdapter(new ReadingRecordDB_Table(this), holder);
   addModelAdapter(new RecommendTags_Table(this), holder);
   addModelAdapter(new RelationArticle_Table(this), holder);
   addModelAdapter(new SearchToDB_Table(this), holder);
   addModelAdapter(new Settings_Table(this), holder);
   addModelAdapter(new SubNewTag_Table(this), holder);
   addModelAdapter(new SubTag_Table(this), holder);
   addModelAdapter(new SubscribeEditor_Table(this), holder);
   addModelAdapter(new TagsColumn_Table(this), holder);
   addModelAdapter(new UrlAd_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    // Links this definition to the annotated NormevioDB class that it was built from.
    return NormevioDB.class;
  }

  /**
   * Changing this string makes the library open a database under a new name, so rows stored under
   * the old name are no longer read.
   */
  @Override
  public final String getDatabaseName() {
    return "normevio";
  }

  @Override
  public final boolean isForeignKeysSupported() {
    // With false, the library does not turn on SQLite foreign-key enforcement for this database.
    // References between these tables are therefore not checked on insert or delete.
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    // With consistency checks off, the library skips its integrity check of the database file when
    // the database is opened.
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    // No backup copy is kept. With checks also off, there is no restore path if the file is
    // damaged.
    return false;
  }

  @Override
  public final int getDatabaseVersion() {
    // This number is compared with the version stored in the existing database file, and raising
    // it makes the library run its upgrade and migration steps. It must therefore grow whenever a
    // table's columns change.
    return 38;
  }
}
