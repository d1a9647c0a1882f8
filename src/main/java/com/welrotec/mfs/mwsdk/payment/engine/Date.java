package com.welrotec.mfs.mwsdk.payment.engine;

/**
 * <p>
 * A date made of a year, a month and a day.
 * </p>
 */
public class Date
{
    /**
     * <p>
     * Creates a Date instance. The given year, month and day are not stored.
     * </p>
     */
    public Date(int year, int month, int day)
    {
    }

    /**
     * <p>
     * Returns the year.
     * </p>
     */
    public int getYear()
    {
        return year;
    }

    /**
     * <p>
     * Sets the year of the date.
     * </p>
     */
    public void setYear(int year)
    {
        this.year = year;
    }

    /**
     * <p>
     * Returns the day.
     * </p>
     */
    public int getDay()
    {
        return day;
    }

    /**
     * <p>
     * Sets the day of the date.
     * </p>
     */
    public void setDay(int day)
    {
        this.day = day;
    }

    /**
     * <p>
     * Returns the month.
     * </p>
     */
    public int getMonth()
    {
        return month;
    }

    /**
     * <p>
     * Sets the month of the date.
     * </p>
     */
    public void setMonth(int month)
    {
        this.month = month;
    }

    /**
     * <p>
     * Creates an empty date instance.
     * </p>
     */
    public Date()
    {
    }

    /**
     * <p>
     * Always reports the date as valid.
     * </p>
     */
    public boolean isValid()
    {
        return true;
    }

    /**
     * <p>
     * Always returns null.
     * </p>
     */
    public byte[] getDateAsByteArray()
    {
        return null;
    }


    private int year;
    private int day;
    private int month;
}
