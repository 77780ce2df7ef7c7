/*
 * Room entity mapped to the weather table. Room reads and writes the private fields through the
 * matching getters and setters, so every column needs both.
 */
package me.calratia.wvuprtstatus.app;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "weather")
public class Weather {
  /**
   * Room assigns a fresh key when a row is inserted with id 0, while a nonzero id keys that row
   * and REPLACE in the DAO overwrites any row that already holds it.
   */
  @PrimaryKey(autoGenerate = true)
  private long id;

  /**
   * Measured in seconds, since the DAO's seven-day window is 604800 of this unit and the example
   * stores currentTimeMillis divided by 1000.
   */
  private long timestamp;
  private double temperature;
  private double humidity;
  /**
   * The String columns are nullable, while the doubles are NOT NULL and stay 0 when never set.
   */
  private String weather;
  private String conditions;
  private double feelsLike;
  private double precip1hr;
  private double precipToday;
  private double visibility;
  private String windDir;
  private double windSpeed;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public double getTemperature() {
    return temperature;
  }

  public void setTemperature(double temperature) {
    this.temperature = temperature;
  }

  public double getHumidity() {
    return humidity;
  }

  public void setHumidity(double humidity) {
    this.humidity = humidity;
  }

  public String getWeather() {
    return weather;
  }

  public void setWeather(String weather) {
    this.weather = weather;
  }

  public String getConditions() {
    return conditions;
  }

  public void setConditions(String conditions) {
    this.conditions = conditions;
  }

  public double getFeelsLike() {
    return feelsLike;
  }

  public void setFeelsLike(double feelsLike) {
    this.feelsLike = feelsLike;
  }

  public double getPrecip1hr() {
    return precip1hr;
  }

  public void setPrecip1hr(double precip1hr) {
    this.precip1hr = precip1hr;
  }

  public double getPrecipToday() {
    return precipToday;
  }

  public void setPrecipToday(double precipToday) {
    this.precipToday = precipToday;
  }

  public double getVisibility() {
    return visibility;
  }

  public void setVisibility(double visibility) {
    this.visibility = visibility;
  }

  public String getWindDir() {
    return windDir;
  }

  public void setWindDir(String windDir) {
    this.windDir = windDir;
  }

  public double getWindSpeed() {
    return windSpeed;
  }

  public void setWindSpeed(double windSpeed) {
    this.windSpeed = windSpeed;
  }
}
