/*
 * Declares an empty final class that has no fields or methods.
 */
package alarms.ui;

public final class AlarmsModule {
}
