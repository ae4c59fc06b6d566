/*
 * Adds a one-hour event with an alert reminder to the device calendar. addCalenderEvent first
 * resolves a calendar id, then computes the start time, inserts the event, and uses the returned
 * event id to insert the reminder. A failed step throws IllegalStateException, and the content
 * resolver throws SecurityException when calendar permissions are missing.
 */
package com.melrevia.duoyu.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 往系统日历里加提醒（需要日历读写权限，失败时抛出异常）
 */
public class SchedulingUtil {

    private static final long EVENT_DURATION = 60 * 60 * 1000L;

    /**
     * @param hour            开始的整点
     * @param reminderMinutes 提前几分钟提醒
     * @param isTomorrow      1 为明天，否则为今天
     */
    public static void addCalenderEvent(Context context, String title, String description, int hour, int reminderMinutes, int isTomorrow) {
        ContentResolver resolver = context.getContentResolver();
        // The calendar id is resolved before any insert, so when no calendar exists nothing is
        // written.
        long calendarId = getCalendarId(resolver);

        Calendar start = Calendar.getInstance();
        if (isTomorrow == 1) {
            start.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Only the hour changes; the date stays today or tomorrow. The start is not compared with
        // the current time, so hour 8 today, called at 10:00, gives a start two hours in the past.
        // Calendar is lenient by default, so hour 25 rolls over to 01:00 of the following day.
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        long startMillis = start.getTimeInMillis();

        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, startMillis);
        event.put(CalendarContract.Events.DTEND, startMillis + EVENT_DURATION);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The calendar provider requires a time zone for events that are not all-day.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            throw new IllegalStateException("添加日历事件失败");
        }

        ContentValues reminder = new ContentValues();
        // The event id is the last path segment of the URI returned by the insert.
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
        reminder.put(CalendarContract.Reminders.MINUTES, reminderMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        if (resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
            throw new IllegalStateException("添加日历提醒失败");
        }
    }

    /**
     * 第一个日历账户的 id
     */
    private static long getCalendarId(ContentResolver resolver) {
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // No selection or sort order is passed, so the first row in the provider's order is
            // used.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        throw new IllegalStateException("没有可用的日历账户");
    }
}
