/*
 * Checks the DAO against a Room database under Robolectric. Each test instance opens the named
 * database through its field initializer, and @After closes it, with queries allowed on the test
 * thread.
 */
package me.calratia.wvuprtstatus.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.arch.persistence.room.Room;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherDaoTest {
  private AppDatabase db = open();

  @After
  public void close() {
    db.close();
  }

  private static AppDatabase open() {
    return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "weather.db")
        .allowMainThreadQueries()
        .build();
  }

  private static Weather weather(long id, long timestamp, String windDir) {
    Weather w = new Weather();
    w.setId(id);
    w.setTimestamp(timestamp);
    w.setWindDir(windDir);
    return w;
  }

  @Test
  public void insertThenGetLastGivesBackEveryField() {
    assertNull(db.weatherDao().getLast());
    Weather w = weather(7, 500, null);
    w.setTemperature(1.5);
    w.setHumidity(2.5);
    w.setWeather("rain");
    w.setConditions("wet");
    w.setFeelsLike(3.5);
    w.setPrecip1hr(4.5);
    w.setPrecipToday(5.5);
    w.setVisibility(6.5);
    w.setWindSpeed(7.5);
    db.weatherDao().insert(w);
    // This row is inserted second but has an older timestamp, so getLast must order by timestamp
    // rather than insertion and still return id 7.
    db.weatherDao().insert(weather(0, 400, "N"));
    Weather last = db.weatherDao().getLast();
    assertEquals(7, last.getId());
    assertEquals(500, last.getTimestamp());
    assertEquals(1.5, last.getTemperature(), 0);
    assertEquals(2.5, last.getHumidity(), 0);
    assertEquals("rain", last.getWeather());
    assertEquals("wet", last.getConditions());
    assertEquals(3.5, last.getFeelsLike(), 0);
    assertEquals(4.5, last.getPrecip1hr(), 0);
    assertEquals(5.5, last.getPrecipToday(), 0);
    assertEquals(6.5, last.getVisibility(), 0);
    // A null String column comes back as null.
    assertNull(last.getWindDir());
    assertEquals(7.5, last.getWindSpeed(), 0);
  }

  @Test
  public void getRecentKeepsTheSevenDaysUpToTheTimestampNewestFirst() {
    long until = 1000000;
    // The window for 1000000 is 395200 to 1000000: until-604801 lies one second below it and
    // until+1 one second above, which leaves three rows.
    for (long t : new long[] {until - 604801, until - 604800, until, until + 1, until - 5}) {
      db.weatherDao().insert(weather(0, t, "N"));
    }
    List<Weather> recent = db.weatherDao().getRecent(until);
    assertEquals(3, recent.size());
    assertEquals(until, recent.get(0).getTimestamp());
    assertEquals(until - 5, recent.get(1).getTimestamp());
    assertEquals(until - 604800, recent.get(2).getTimestamp());
    // Moving until to 395198 puts the oldest row, at 395199, one second past the window's top.
    assertTrue(db.weatherDao().getRecent(until - 604802).isEmpty());
  }

  @Test
  public void insertReplacesAnExistingIdAndKeysIdZeroAnew() {
    // With id 0 each insert gets its own generated key, so equal rows are not merged.
    db.weatherDao().insert(weather(0, 100, "N"));
    db.weatherDao().insert(weather(0, 100, "S"));
    List<Weather> rows = db.weatherDao().getRecent(100);
    assertEquals(2, rows.size());
    assertNotEquals(rows.get(0).getId(), rows.get(1).getId());
    // Reusing an existing id makes REPLACE overwrite that row, so the count stays at two and the
    // moved row becomes the newest.
    db.weatherDao().insert(weather(rows.get(0).getId(), 200, "E"));
    assertEquals(2, db.weatherDao().getRecent(200).size());
    assertEquals("E", db.weatherDao().getLast().getWindDir());
  }

  @Test
  public void databaseReopenedByNameKeepsItsRowsUntilCleared() {
    db.weatherDao().insert(weather(0, 100, "N"));
    db.close();
    // Opening the same file name again must find the row written before close.
    db = open();
    assertEquals("N", db.weatherDao().getLast().getWindDir());
    db.clearAllTables();
    assertNull(db.weatherDao().getLast());
  }
}
