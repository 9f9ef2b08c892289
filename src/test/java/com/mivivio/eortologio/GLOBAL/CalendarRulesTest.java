/*
 * Checks GlobalMethods' calendar rules under Robolectric, which supplies the application context
 * these methods take. The tests cover Orthodox Easter for fixed years, movable feasts placed from
 * Easter, zodiac sign boundaries, and the list of name forms taken from a day line.
 */
package com.mivivio.eortologio.GLOBAL;

import static org.junit.Assert.assertEquals;

import com.mivivio.eortologio.dataTypes.GiortiData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarRulesTest {

    /**
     * The month argument is a 0-based Calendar constant such as Calendar.APRIL, as in the values
     * it is compared with.
     */
    private static void assertDate(int year, int month, int day, Calendar actual) {
        assertEquals(year, actual.get(Calendar.YEAR));
        assertEquals(month, actual.get(Calendar.MONTH));
        assertEquals(day, actual.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar movableFeast(int year, String name) {
        // The year's movable feasts are computed from 1 January of that year, with the false flag
        // passed unchanged.
        ArrayList<GiortiData> feasts = GlobalMethods.calculateKinitesEortes(new GregorianCalendar(year, Calendar.JANUARY, 1),
                RuntimeEnvironment.getApplication(), false);
        for (GiortiData feast : feasts) {
            // The first feast whose text contains the name wins, so the name must be specific
            // enough to match only one feast.
            if (feast.getBuffer().toString().contains(name)) {
                return feast.getCalendar();
            }
        }
        // Failing with an AssertionError reports the missing feast by name instead of returning
        // null to assertDate.
        throw new AssertionError(name + " not found");
    }

    @Test
    public void orthodoxEasterOfKnownYears() {
        assertDate(2023, Calendar.APRIL, 16, GlobalMethods.calculatePasxa(2023));
        assertDate(2024, Calendar.MAY, 5, GlobalMethods.calculatePasxa(2024));
        assertDate(2025, Calendar.APRIL, 20, GlobalMethods.calculatePasxa(2025));
        assertDate(2026, Calendar.APRIL, 12, GlobalMethods.calculatePasxa(2026));
    }

    @Test
    public void movableFeastsFollowEaster() {
        // Thomas Sunday, a week after Easter
        assertDate(2026, Calendar.APRIL, 19, movableFeast(2026, "Θωμάς"));
        // St George stays on 23/4 unless Easter falls on that day or later, then it moves to Easter Monday
        assertDate(2025, Calendar.APRIL, 23, movableFeast(2025, "Γεώργιος"));
        // Easter falls on 5 May, after 23 April, so the feast moves to Easter Monday, 6 May.
        assertDate(2024, Calendar.MAY, 6, movableFeast(2024, "Γεώργιος"));
        // The expected 24 April is Easter Monday, so Easter falls on 23 April itself, the boundary
        // case that also moves the feast.
        assertDate(2006, Calendar.APRIL, 24, movableFeast(2006, "Γεώργιος"));
    }

    @Test
    public void zodiacSignsChangeOnTheirFirstDayWhateverTheTimeOfDay() {
        assertEquals("Κριός", GlobalMethods.getTheZodio(new GregorianCalendar(2026, Calendar.MARCH, 21), RuntimeEnvironment.getApplication()));
        // At 23:59 on 19 February the sign is still the earlier one, so the late time must not
        // push the result into the next sign.
        assertEquals("Υδροχόος", GlobalMethods.getTheZodio(new GregorianCalendar(2026, Calendar.FEBRUARY, 19, 23, 59), RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aDayLineGivesASingleNameInParenthesesAndTheMainNameWithoutItsBrackets() {
        // The expected order is the bracketed name as written, then its upper-case and lower-case
        // forms, then the main name with the square-bracketed part removed.
        assertEquals(Arrays.asList("Γιωργος", "ΓΙΩΡΓΟΣ", "γιωργος", "Γεώργιος"),
                GlobalMethods.getTotalNames(new StringBuffer("17/1: Γεώργιος [ο Νεομάρτυς] (Γιωργος).")));
    }
}
