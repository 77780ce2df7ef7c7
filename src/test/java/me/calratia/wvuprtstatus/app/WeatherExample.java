/*
 * Shows the intended caller sequence: build the database, take its DAO, run inserts and queries on
 * a worker thread, wait for it, then close.
 */
package me.calratia.wvuprtstatus.app;

import android.arch.persistence.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's example of a caller's use: not a test, and not in the default test run. */
@RunWith(RobolectricTestRunner.class)
public class WeatherExample {
  @Test
  public void run() throws InterruptedException {
    AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "weather.db").build();
    WeatherDao dao = db.weatherDao();
    // Room refuses DAO calls on the main thread, so the caller makes them on a thread of its own.
    Thread worker = new Thread(() -> {
      long now = System.currentTimeMillis() / 1000;
      // Rows are 8 days, 1 hour and 0 seconds old, with temperatures -172, 19 and 20, and the
      // 8-day row falls outside getRecent's window, so recent prints two rows.
      for (long ago : new long[] {8 * 86400, 3600, 0}) {
        Weather w = new Weather();
        w.setTimestamp(now - ago);
        w.setTemperature(20 - ago / 3600.0);
        w.setConditions("Clear");
        dao.insert(w);
      }
      for (Weather w : dao.getRecent(now)) {
        print("recent", w);
      }
      print("last", dao.getLast());
    });
    worker.start();
    // Joining before close keeps the database open until the worker's last query ends.
    worker.join();
    db.close();
  }

  private static void print(String label, Weather w) {
    System.out.println(label + ": id " + w.getId() + ", timestamp " + w.getTimestamp() + ", "
        + w.getTemperature() + " degrees, " + w.getConditions());
  }
}
