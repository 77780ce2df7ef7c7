/*
 * Room data-access interface for weather rows: upsert by id, a seven-day window query and the
 * newest row.
 */
package me.calratia.wvuprtstatus.app;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface WeatherDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(Weather w);

  /**
   * Both bounds are inclusive, so until 1000000 keeps timestamps 395200 through 1000000.
   */
  @Query("SELECT * FROM weather WHERE timestamp between (:until-(60*60*24*7)) and :until ORDER BY timestamp DESC")
  List<Weather> getRecent(long until);

  @Query("SELECT * FROM weather ORDER BY timestamp DESC LIMIT 1")
  Weather getLast();
}
