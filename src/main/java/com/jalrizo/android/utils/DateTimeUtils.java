package com.jalrizo.android.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {
    /**
     * Both zones have zero offset and no daylight saving, so converting between them keeps the
     * wall-clock time.
     */
    public static final TimeZone gmtTimeZone = TimeZone.getTimeZone("GMT");
    public static final TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");

    /**
     * Returns the current date; the local date is only round-tripped through a date format
     */
    public static Date localToGMT() {
        Date date = new Date();
        DateFormat sdf = SimpleDateFormat.getDateInstance();
        sdf.setTimeZone(TimeZone.getDefault());
        try {
            sdf.parse(sdf.format(date));
        } catch (ParseException ignore) {
        }

        return new Date();
    }

    /**
     * To Convert date from format to another format
     *
     * @param dateToConvert           time string that has to be converted
     * @param inputDateFormat         format in which current string is
     * @param requiredOutputFormat    output format
     * @return requiredFormatTime
     */
    public static String convertDateFormat(String dateToConvert, String inputDateFormat, String requiredOutputFormat) {
        // Parse and format both use the device zone, so the instant is kept and only the pattern
        // changes.
        SimpleDateFormat givenSDF = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
        String convertedTime = "";
        try {
            // On a ParseException convertedTime stays empty, so callers get "" instead of an
            // exception.
            Date date = givenSDF.parse(dateToConvert);
            SimpleDateFormat outputFormat = new SimpleDateFormat(requiredOutputFormat, Locale.getDefault());
            convertedTime = outputFormat.format(date);
        } catch (ParseException ignore) {
        }

        return convertedTime;
    }

    /**
     * To Convert date read in UTC to the required format, written in the device zone
     *
     * @param dateToConvert             time string that has to be converted
     * @param inputDateFormat           format in which current string is
     * @param requiredOutputFormat      output format
     * @return requiredFormatTime
     */
    public static String convertDateFormatUtcToLocal(String dateToConvert, String inputDateFormat, String requiredOutputFormat) {
        SimpleDateFormat givenSDF = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
        // Input is read as UTC and written in the device zone, so "10:30" becomes "16:00" on a
        // device set to India time (UTC+5:30).
        givenSDF.setTimeZone(utcTimeZone);
        String convertedTime = "";
        try {
            Date date = givenSDF.parse(dateToConvert);
            SimpleDateFormat outputFormat = new SimpleDateFormat(requiredOutputFormat, Locale.getDefault());
            outputFormat.setTimeZone(TimeZone.getDefault());
            convertedTime = outputFormat.format(date);
        } catch (ParseException ignore) {
        }

        return convertedTime;
    }

    /**
     * To Convert date read in the device zone to the required format, written in UTC
     *
     * @param dateToConvert           time string that has to be converted
     * @param inputDateFormat         format in which current string is
     * @param requiredOutputFormat    output format
     * @return requiredFormatTime
     */
    public static String convertDateFormatLocaltoUtc(String dateToConvert, String inputDateFormat, String requiredOutputFormat) {
        SimpleDateFormat givenSDF = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
        // Device zone in, UTC out: the local offset is taken off the wall-clock time.
        givenSDF.setTimeZone(TimeZone.getDefault());
        String convertedTime = "";
        try {
            Date date = givenSDF.parse(dateToConvert);
            SimpleDateFormat outputFormat = new SimpleDateFormat(requiredOutputFormat, Locale.getDefault());
            outputFormat.setTimeZone(utcTimeZone);
            convertedTime = outputFormat.format(date);
        } catch (ParseException ignore) {
        }

        return convertedTime;
    }

    /**
     * to normalize am/pm markers to AM/PM
     */
    public static String changeAMPM(String notificationDateToShow) {
        String customTime;
        // Only the first marker found is replaced, though every occurrence of it is. Once a
        // morning form matches, the pm forms are not checked; for example "10:30 a.m." becomes
        // "10:30 AM".
        if (notificationDateToShow.contains("a.m.")) {
            customTime = notificationDateToShow.replace("a.m.", "AM");
        } else if (notificationDateToShow.contains("p.m.")) {
            customTime = notificationDateToShow.replace("p.m.", "PM");
        } else if (notificationDateToShow.contains("am")) {
            customTime = notificationDateToShow.replace("am", "AM");
        } else if (notificationDateToShow.contains("pm")) {
            customTime = notificationDateToShow.replace("pm", "PM");
        } else {
            customTime = notificationDateToShow;
        }
        return customTime;
    }


    /**
     * to get String from Date
     */
    public static String getStringFromDate(Date chatTimestamp, String outPutFormat) {
        SimpleDateFormat outputFormat = new SimpleDateFormat(outPutFormat, Locale.getDefault());
        String outDate = outputFormat.format(chatTimestamp);
        // Normalising here means locales that print "a.m." or "pm" still yield "AM"/"PM".
        outDate = changeAMPM(outDate);
        return outDate;
    }

    /**
     * to get String from Date
     */
    public static String getStringFromDate2(Date chatTimestamp, String outPutFormat) {
        SimpleDateFormat outputFormat = new SimpleDateFormat(outPutFormat, Locale.getDefault());
        // Written in UTC, so an instant shown as 15:00 in a UTC+5:30 device zone prints as 09:30.
        outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String outDate = outputFormat.format(chatTimestamp);
        outDate = changeAMPM(outDate);
        return outDate;
    }

    /**
     * to get Date from String
     */
    public static Date getDateFromString(String timeToConvert, String inputFormat) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat(inputFormat, Locale.getDefault());
        Date dateFromString = null;
        try {
            // A failed parse leaves null, so callers must check for null.
            dateFromString = simpledateformat.parse(timeToConvert);
        } catch (ParseException ignore) {
        }
        return dateFromString;
    }

    /**
     * to get today date in requared format
     *
     * @param timeToConvert           time string that has to be converted
     * @param inputFormatInUTCFormat  format in which input time is in
     * @param requiredFormatTime      output format
     *
     *                                if you are sending 2009-10-10T07:50:00Z, input format shuld be yyyy-MM-dd'T'HH:mm:ss
     */
    public static String getCurrentLocalTime(String timeToConvert, String inputFormatInUTCFormat, String requiredFormatTime) {
        String timeFormatToShow = "";
        try {
            // A failed parse gives null and the NullPointerException below is caught, so "" is
            // returned. Parsing and formatting both use the device zone, so the input wall-clock
            // time is kept.
            Date dateFromString = getDateFromString(timeToConvert, inputFormatInUTCFormat);
            String defaultTimeZone = Calendar.getInstance().getTimeZone().getID();
            Date currentLocalTime = new Date(dateFromString.getTime());
            timeFormatToShow = getStringFromDate(currentLocalTime, requiredFormatTime);
        } catch (Exception ignore) {
        }
        return timeFormatToShow;
    }

    /**
     * to get the time in millis of the given date string
     *
     * @param timeToConvert           time string that has to be converted
     * @param inputFormatInUTCFormat  format in which input time is in
     * @param requiredFormatTime      output format
     *
     *                                if you are sending 2009-10-10T07:50:00Z, input format shuld be yyyy-MM-dd'T'HH:mm:ss
     */
    public static long getCurrentLocalTimeLong(String timeToConvert, String inputFormatInUTCFormat, String requiredFormatTime) {

        try{
            // A failed parse gives null and the exception is caught, so 0 is returned.
            Date dateFromString = getDateFromString(timeToConvert, inputFormatInUTCFormat);
            String defaultTimeZone = Calendar.getInstance().getTimeZone().getID();
            Date currentLocalTime = new Date(dateFromString.getTime());
            return currentLocalTime.getTime();
        }catch(Exception ignore){}

        return 0;
    }


    /**
     * to get date in required output format
     * in this method time zone of orignal UTC is maintained.. no difference in time
     *
     * @param timeToConvert           time string that has to be converted
     * @param inputFormatInUTCFormat  format in which input time is in
     * @param requiredFormatTime      output format
     *
     *                                if you are sending 2009-10-10T07:50:00Z, input format shuld be yyyy-MM-dd'T'HH:mm:ss
     */
    public static String getCurrentLocalTime2(String timeToConvert, String inputFormatInUTCFormat, String requiredFormatTime) {
        String timeFormatToShow = "";
        try {
            // Same zone for parse and format, so the wall-clock time is kept; "" is returned on
            // failure.
            Date dateFromString = getDateFromString(timeToConvert, inputFormatInUTCFormat);
            Date currentLocalTime = new Date(dateFromString.getTime());
            timeFormatToShow = getStringFromDate(currentLocalTime, requiredFormatTime);
        } catch (Exception ignore) {
        }
        return timeFormatToShow;
    }

    /**
     * to get Date from a date string
     *
     * @param timeToConvert           time string that has to be converted
     * @param inputFormatInUTCFormat  format in which input time is in
     *
     *                                if you are sending 2009-10-10T07:50:00Z, input format shuld be yyyy-MM-dd'T'HH:mm:ss
     */
    public static Date convertDate(String timeToConvert, String inputFormatInUTCFormat){
            // This is not wrapped in a try, so on a failed parse the dereference below throws
            // NullPointerException to the caller.
            Date dateFromString = getDateFromString(timeToConvert, inputFormatInUTCFormat);
            Date currentLocalTime = new Date(dateFromString.getTime());

            return currentLocalTime;
    }

    /**
     * To compare inputDate with current date
     *
     * @return the input date, "Yesterday" or "Today"
     */
    public static String compareDateFromCurrentLocalTime(String inputDate) {
        // Uses the device zone. inputDate must use exactly this two-digit-day, two-digit-month,
        // four-digit-year slash form to match.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String todayDate = sdf.format(new Date());
        Calendar cal = Calendar.getInstance();
        // Calendar rolls over months and years, so on the first of a month this gives the last day
        // of the previous month.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        String yesterDayDate = sdf.format(cal.getTime());
        String result = inputDate;
        if (inputDate.equalsIgnoreCase(todayDate)) {
            result = "Today";
        }
        // Today and yesterday never format alike, so at most one branch applies; any other input
        // comes back unchanged.
        if (inputDate.equalsIgnoreCase(yesterDayDate)) {
            result = "Yesterday";
        }
        return result;
    }

    /**
     * To get Current time in UTC
     *
     * @param utcRequiredFormat format in which UCT time  required
     */
    public static String getCurrentUTCTime(String utcRequiredFormat) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());

        SimpleDateFormat sdf = new SimpleDateFormat(utcRequiredFormat, Locale.getDefault());
        // Prints the current instant as UTC wall-clock time, whatever the device zone is.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String utcTime = sdf.format(cal.getTime());

        return utcTime;
    }

    /**
     * To get Current time from TimeZone offset
     *
     * @param outPutFormat format in which Current time  required
     */
    public static String getCurrentTimeZoneTime(String outPutFormat) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());

        SimpleDateFormat sdf = new SimpleDateFormat(outPutFormat, Locale.getDefault());
        // Calendar.getInstance uses the device default zone, so this prints local time.
        sdf.setTimeZone(cal.getTimeZone());
        String currentTimeByOffset = sdf.format(cal.getTime());

        return currentTimeByOffset;
    }

    /**
     * To get Current time in UTC
     */
    public static long getCurrentUTCTimeStamp() {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        // Changing the zone does not change the instant, so this is plain epoch milliseconds.
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        long utcTimeStamp = cal.getTimeInMillis();
        return utcTimeStamp;
    }

    /**
     * To convert date String to TimeStamp
     */
    public static long getTimeStamp(String timeToConvert, String inputDateFormat) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
        Date dateFromString = null;
        try {
            dateFromString = simpledateformat.parse(timeToConvert);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        // Read in the device zone. A string that does not match the pattern throws
        // IllegalArgumentException with the parse error.
        return dateFromString.getTime();
    }

    /**
     * To convert UTC date String to TimeStamp
     */
    public static long getTimeStampUTC(String timeToConvert, String inputDateFormat) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
        // Text is read as UTC, so one hour later in the text gives 3,600,000 more milliseconds. A
        // failed parse throws IllegalArgumentException with the parse error.
        simpledateformat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date dateFromString = null;
        try {
            dateFromString = simpledateformat.parse(timeToConvert);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        return dateFromString.getTime();
    }

    /**
     * To Get Date from MilliSeconds time
     */
    public static Date getDateFromMillis(long timeInMillis){
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeInMillis);
        // A Date holds only epoch milliseconds, so the result depends on timeInMillis alone.
        return new Date(timeInMillis);
    }

    /**
     * To Get Date from MilliSeconds time
     */
    public static Date getDateFromMillisUTC(long timeInMillis){
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(TimeZone.getTimeZone("UTC"));
        instance.setTimeInMillis(timeInMillis);
        // The Calendar's zone does not reach the Date, so this returns the same value as
        // getDateFromMillis.
        return new Date(timeInMillis);
    }

    public static String convertUTCDateToLocalTimeZoneDate(String inputFormat,String outPutFormat, String strDate) {
        // This placeholder is returned when anything throws, including a malformed pattern or
        // unparseable text.
        String outputDate = "00-00-0000 00:00";
        try {
            // Parse date in UTC format.
            SimpleDateFormat formatterUTC = new SimpleDateFormat(inputFormat);
            formatterUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = formatterUTC.parse(strDate);
            SimpleDateFormat formatterDST = new SimpleDateFormat(outPutFormat);
            // Written in the device zone; for example, 12:00 UTC prints as 17:30 on a UTC+5:30
            // device.
            formatterDST.setTimeZone(TimeZone.getDefault());
            outputDate = formatterDST.format(date);
        } catch (Exception ignore){}
        return outputDate;
    }

    public static String convetrDateFormatUTC(String strDate, String inputFormat,String outPutFormat) {
      // Returns null on any failure, unlike the "" or placeholder returned by the other
      // converters.
      String formattedDate = null;
        try {
            SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputFormat);
            inputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = inputDateFormat.parse(strDate);
            SimpleDateFormat outputDateFormat = new SimpleDateFormat(outPutFormat);
            // Both sides use UTC, so only the pattern changes and the clock time is kept.
            outputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            formattedDate = outputDateFormat.format(date);
        } catch (Exception ignore){}
        return formattedDate;
    }

    /**
     * to get Date from String in UTC
     */
    public static Date getDateFromStringUTC(String timeToConvert, String inputFormat) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat(inputFormat, Locale.getDefault());
        // Like getDateFromString, but the text is read as UTC; null is returned on a failed parse.
        simpledateformat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date dateFromString = null;
        try {
            dateFromString = simpledateformat.parse(timeToConvert);
        } catch (ParseException ignore) {
        }
        return dateFromString;
    }

}
