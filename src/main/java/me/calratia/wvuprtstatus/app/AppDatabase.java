/*
 * Room database over the single weather table, at schema version 1, exposing its DAO.
 */
package me.calratia.wvuprtstatus.app;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

@Database(entities = {Weather.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
  public abstract WeatherDao weatherDao();
}
