/*
 * Stores weather readings in a SQLite table named weather through Room, and reads them back as
 * Weather objects. The constructor builds an insertion adapter that binds each Weather field to
 * one of twelve placeholders, and insert runs that adapter inside a transaction. getRecent and
 * getLast each acquire a pooled query and look up column indexes by name. They copy each row into
 * a new Weather through its setters, then close the cursor and release the query in a finally
 * block. The database handle and the adapter are the only shared state, and both are set once in
 * the constructor.
 */
package me.calratia.wvuprtstatus.app;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class WeatherDao_Impl implements WeatherDao {
  /**
   * Every read and write in this class goes through this handle.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every call to insert, so the INSERT text and its binding logic are defined only
   * once, in the constructor.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWeather;

  public WeatherDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeather = new EntityInsertionAdapter<Weather>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts with an existing key overwrites it instead
        // of failing. nullif(?, 0) sends an id of 0 to SQLite as NULL rather than as the number 0,
        // and any other id is stored as given.
        return "INSERT OR REPLACE INTO `weather`(`id`,`timestamp`,`temperature`,`humidity`,`weather`,`conditions`,`feelsLike`,`precip1hr`,`precipToday`,`visibility`,`windDir`,`windSpeed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Weather value) {
        // Placeholder positions are 1-based and must match the column order in createQuery. Adding
        // or reordering a column means changing both places together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindDouble(3, value.getTemperature());
        stmt.bindDouble(4, value.getHumidity());
        // The string columns (weather, conditions and windDir) bind an explicit NULL when the
        // getter returns null. The numeric fields are bound straight from their getters.
        if (value.getWeather() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWeather());
        }
        if (value.getConditions() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConditions());
        }
        stmt.bindDouble(7, value.getFeelsLike());
        stmt.bindDouble(8, value.getPrecip1hr());
        stmt.bindDouble(9, value.getPrecipToday());
        stmt.bindDouble(10, value.getVisibility());
        if (value.getWindDir() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWindDir());
        }
        stmt.bindDouble(12, value.getWindSpeed());
      }
    };
  }

  @Override
  public void insert(Weather w) {
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in the
    // finally block rolls back the write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWeather.insert(w);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Weather> getRecent(long until) {
    // Rows from the seven days up to the given timestamp, newest first
    final String _sql = "SELECT * FROM weather WHERE timestamp between (?-(60*60*24*7)) and ? ORDER BY timestamp DESC";
    // The window spans 604800 timestamp units, which the query comment calls seven days. For
    // example, until = 1000000 selects timestamps 395200 through 1000000, and BETWEEN includes
    // both ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same value fills both placeholders. The first is the lower bound inside the subtraction
    // and the second is the upper bound.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, until);
    _argIndex = 2;
    _statement.bindLong(_argIndex, until);
    // The cursor and the pooled statement are both held from here until the finally block releases
    // them.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each index is looked up once per call and reused for every row. getColumnIndexOrThrow
      // throws IllegalArgumentException if the result lacks that column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfTemperature = _cursor.getColumnIndexOrThrow("temperature");
      final int _cursorIndexOfHumidity = _cursor.getColumnIndexOrThrow("humidity");
      final int _cursorIndexOfWeather = _cursor.getColumnIndexOrThrow("weather");
      final int _cursorIndexOfConditions = _cursor.getColumnIndexOrThrow("conditions");
      final int _cursorIndexOfFeelsLike = _cursor.getColumnIndexOrThrow("feelsLike");
      final int _cursorIndexOfPrecip1hr = _cursor.getColumnIndexOrThrow("precip1hr");
      final int _cursorIndexOfPrecipToday = _cursor.getColumnIndexOrThrow("precipToday");
      final int _cursorIndexOfVisibility = _cursor.getColumnIndexOrThrow("visibility");
      final int _cursorIndexOfWindDir = _cursor.getColumnIndexOrThrow("windDir");
      final int _cursorIndexOfWindSpeed = _cursor.getColumnIndexOrThrow("windSpeed");
      // getCount only sizes the list. When no row falls in the window, the loop never runs and an
      // empty list is returned, not null.
      final List<Weather> _result = new ArrayList<Weather>(_cursor.getCount());
      // Rows are appended in cursor order, so the list keeps the query's newest-first ordering.
      while(_cursor.moveToNext()) {
        final Weather _item;
        _item = new Weather();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final double _tmpTemperature;
        _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
        _item.setTemperature(_tmpTemperature);
        final double _tmpHumidity;
        _tmpHumidity = _cursor.getDouble(_cursorIndexOfHumidity);
        _item.setHumidity(_tmpHumidity);
        final String _tmpWeather;
        // Cursor.getString returns null for a NULL column, so a null that insert stored comes back
        // as null here.
        _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        _item.setWeather(_tmpWeather);
        final String _tmpConditions;
        _tmpConditions = _cursor.getString(_cursorIndexOfConditions);
        _item.setConditions(_tmpConditions);
        final double _tmpFeelsLike;
        _tmpFeelsLike = _cursor.getDouble(_cursorIndexOfFeelsLike);
        _item.setFeelsLike(_tmpFeelsLike);
        final double _tmpPrecip1hr;
        _tmpPrecip1hr = _cursor.getDouble(_cursorIndexOfPrecip1hr);
        _item.setPrecip1hr(_tmpPrecip1hr);
        final double _tmpPrecipToday;
        _tmpPrecipToday = _cursor.getDouble(_cursorIndexOfPrecipToday);
        _item.setPrecipToday(_tmpPrecipToday);
        final double _tmpVisibility;
        _tmpVisibility = _cursor.getDouble(_cursorIndexOfVisibility);
        _item.setVisibility(_tmpVisibility);
        final String _tmpWindDir;
        _tmpWindDir = _cursor.getString(_cursorIndexOfWindDir);
        _item.setWindDir(_tmpWindDir);
        final double _tmpWindSpeed;
        _tmpWindSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed);
        _item.setWindSpeed(_tmpWindSpeed);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the shared pool, and neither may
      // be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Weather getLast() {
    // DESC with LIMIT 1 keeps only the row with the largest timestamp. If several rows share that
    // timestamp, the query does not fix which of them is returned.
    final String _sql = "SELECT * FROM weather ORDER BY timestamp DESC LIMIT 1";
    // The argument count is 0 because this SQL has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfTemperature = _cursor.getColumnIndexOrThrow("temperature");
      final int _cursorIndexOfHumidity = _cursor.getColumnIndexOrThrow("humidity");
      final int _cursorIndexOfWeather = _cursor.getColumnIndexOrThrow("weather");
      final int _cursorIndexOfConditions = _cursor.getColumnIndexOrThrow("conditions");
      final int _cursorIndexOfFeelsLike = _cursor.getColumnIndexOrThrow("feelsLike");
      final int _cursorIndexOfPrecip1hr = _cursor.getColumnIndexOrThrow("precip1hr");
      final int _cursorIndexOfPrecipToday = _cursor.getColumnIndexOrThrow("precipToday");
      final int _cursorIndexOfVisibility = _cursor.getColumnIndexOrThrow("visibility");
      final int _cursorIndexOfWindDir = _cursor.getColumnIndexOrThrow("windDir");
      final int _cursorIndexOfWindSpeed = _cursor.getColumnIndexOrThrow("windSpeed");
      final Weather _result;
      // moveToFirst returns false when the table is empty, and the method then returns null, so
      // callers must handle a null result.
      if(_cursor.moveToFirst()) {
        _result = new Weather();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final double _tmpTemperature;
        _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
        _result.setTemperature(_tmpTemperature);
        final double _tmpHumidity;
        _tmpHumidity = _cursor.getDouble(_cursorIndexOfHumidity);
        _result.setHumidity(_tmpHumidity);
        final String _tmpWeather;
        _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        _result.setWeather(_tmpWeather);
        final String _tmpConditions;
        _tmpConditions = _cursor.getString(_cursorIndexOfConditions);
        _result.setConditions(_tmpConditions);
        final double _tmpFeelsLike;
        _tmpFeelsLike = _cursor.getDouble(_cursorIndexOfFeelsLike);
        _result.setFeelsLike(_tmpFeelsLike);
        final double _tmpPrecip1hr;
        _tmpPrecip1hr = _cursor.getDouble(_cursorIndexOfPrecip1hr);
        _result.setPrecip1hr(_tmpPrecip1hr);
        final double _tmpPrecipToday;
        _tmpPrecipToday = _cursor.getDouble(_cursorIndexOfPrecipToday);
        _result.setPrecipToday(_tmpPrecipToday);
        final double _tmpVisibility;
        _tmpVisibility = _cursor.getDouble(_cursorIndexOfVisibility);
        _result.setVisibility(_tmpVisibility);
        final String _tmpWindDir;
        _tmpWindDir = _cursor.getString(_cursorIndexOfWindDir);
        _result.setWindDir(_tmpWindDir);
        final double _tmpWindSpeed;
        _tmpWindSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed);
        _result.setWindSpeed(_tmpWindSpeed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cleanup runs on both the found and the empty path, and also when reading a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
