/*
 * Builds the open helper that creates the weather table and Room's master table on first open, and
 * hands the database to the invalidation tracker on every open. The DAO is built lazily once and
 * then shared, and clearAllTables deletes every weather row inside one transaction.
 */
package me.calratia.wvuprtstatus.app;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomMasterTable;
import android.arch.persistence.room.RoomOpenHelper;

/**
 * Written by hand in the form that Room 1.1.1's annotation processor generates, which this build
 * does not run. The identity hash is the MD5 of the CREATE TABLE statement.
 */
public class AppDatabase_Impl extends AppDatabase {
  private volatile WeatherDao _weatherDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // On open, Room compares the identity hash stored in its master table with the one passed
    // here, so the hash written at creation and this argument must stay equal.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weather` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `temperature` REAL NOT NULL, `humidity` REAL NOT NULL, `weather` TEXT, `conditions` TEXT, `feelsLike` REAL NOT NULL, `precip1hr` REAL NOT NULL, `precipToday` REAL NOT NULL, `visibility` REAL NOT NULL, `windDir` TEXT, `windSpeed` REAL NOT NULL)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery("961ca9af99ada3a93d97fb7f71ca0cac"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `weather`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The base class and its invalidation tracker both need the opened database, so they are
        // handed it each time the file is opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      // Version 1 has no migration to validate.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
      }
    }, "961ca9af99ada3a93d97fb7f71ca0cac");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the weather table is tracked, so a new entity's table must be added here or changes to
    // it go unnoticed.
    return new InvalidationTracker(this, "weather");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries, as the test's
    // builder does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `weather`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public WeatherDao weatherDao() {
    // The volatile field lets this fast path skip the lock once the DAO is set, and the second
    // check inside the lock keeps two threads from building two DAOs.
    if (_weatherDao != null) {
      return _weatherDao;
    }
    synchronized (this) {
      if (_weatherDao == null) {
        _weatherDao = new WeatherDao_Impl(this);
      }
      return _weatherDao;
    }
  }
}
