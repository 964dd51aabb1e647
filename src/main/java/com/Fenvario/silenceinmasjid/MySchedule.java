package com.Fenvario.silenceinmasjid;

import java.util.Date;

/**
 * One point of a silence window: its time and the prayer it belongs to.
 */
public class MySchedule {
    public Date timeOfSalah;
    public String NameOfSalah;
}
