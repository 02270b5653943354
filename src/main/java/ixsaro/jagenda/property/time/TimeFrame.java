/*
 * The frames a Duration between two times can be measured within. TimeDistance uses All when no
 * frame is given.
 */
package ixsaro.jagenda.property.time;

public enum TimeFrame {
    All, Year, Month, Week, Day, Hour, Minute
}
