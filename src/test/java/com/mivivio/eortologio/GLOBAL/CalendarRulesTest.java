package com.mivivio.eortologio.GLOBAL;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class CalendarRulesTest {

    private static void assertDate(int year, int month, int day, Calendar actual) {
        assertEquals(year, actual.get(Calendar.YEAR));
        assertEquals(month, actual.get(Calendar.MONTH));
        assertEquals(day, actual.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void orthodoxEasterOfKnownYears() {
        assertDate(2023, Calendar.APRIL, 16, GlobalMethods.calculatePasxa(2023));
        assertDate(2024, Calendar.MAY, 5, GlobalMethods.calculatePasxa(2024));
        assertDate(2025, Calendar.APRIL, 20, GlobalMethods.calculatePasxa(2025));
        assertDate(2026, Calendar.APRIL, 12, GlobalMethods.calculatePasxa(2026));
    }
}
