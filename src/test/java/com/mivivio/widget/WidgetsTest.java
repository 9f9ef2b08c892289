package com.mivivio.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.android.providers.contacts.ContactsProviderStandIn;
import com.mivivio.eortologio.GLOBAL.GlobalConstants;
import com.mivivio.eortologio.R;
import com.mivivio.eortologio.database.DBAdapter;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /** On 22 April 2024 (Ναθαναήλ, Ημέρα της Γης) one contact celebrates and one has a birthday. */
    @Before
    public void contactsOf22April() {
        // The provider must be registered before addContact, because addContact inserts through
        // the content resolver under the contacts authority.
        ContactsProviderStandIn.register();
        // This contact gets no birthday row in the app database. The tests expect him under the
        // day's name day, both on the first name line and in the first list row.
        ContactsProviderStandIn.addContact(app, "Ναθαναήλ Παππάς", null, null, null);
        long anna = ContactsProviderStandIn.addContact(app, "Άννα Κώστα", null, null, null);
        DBAdapter db = new DBAdapter(app).open();
        // Calendar.APRIL is zero-based (3), so this stores a birthday on 22 April of a 1990 birth
        // year.
        db.insertContact(String.valueOf(anna), 1990, Calendar.APRIL, 22, 1);
        db.close();
    }

    private String text(int widgetId, int viewId) {
        // getViewFor returns the view the shadow built from the widget's last RemoteViews, so the
        // text read here reflects the last update applied to that widget.
        return ((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    private void tap(int widgetId, int viewId) {
        widgets.getViewFor(widgetId).findViewById(viewId).performClick();
        // Clicks on widget views fire PendingIntents. Idling the main looper runs the resulting
        // broadcasts and widget updates before the next read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertRow(RemoteViewsService.RemoteViewsFactory rows, int position, String left, String right) {
        // The factory hands back RemoteViews, so the row is inflated against the application to
        // read its two TextViews.
        View row = rows.getViewAt(position).apply(app, null);
        assertEquals(left, ((TextView) row.findViewById(R.id.widget_row_Title)).getText().toString());
        assertEquals(right, ((TextView) row.findViewById(R.id.widget_row_Title2)).getText().toString());
    }

    private static boolean showsToday(String title) {
        Calendar today = Calendar.getInstance();
        // For 22 April this looks for ", 22 Απριλίου", with the month taken from the genitive
        // names indexed by the zero-based Calendar.MONTH (3 for April).
        return title.contains(", " + today.get(Calendar.DAY_OF_MONTH) + " " + GlobalConstants.sMonthsName_GEN[today.get(Calendar.MONTH)]);
    }

    @Test
    public void largeWidgetShowsTheDayAndMovesWithItsButtons() {
        int first = widgets.createWidget(TheWidget.class, R.layout.widget_layout_img);
        int second = widgets.createWidget(TheWidget.class, R.layout.widget_layout_img);
        tap(first, R.id.layoutWidget);
        // A tap anywhere on the widget body is expected to open the app's main screen.
        assertEquals("com.mivivio.eortologio.MainScreen", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the widgets share the shown day; put it on the eve of a day with known names
        TheWidget.widgetCal = new GregorianCalendar(2024, Calendar.APRIL, 21);
        tap(first, R.id.imageViewNext); // the first widget's "next" was made before the second's
        for (int id : new int[]{first, second}) {
            // Both widgets show the same day after a tap on only the first one. This shows that
            // the shown date and the update reach every instance of the class.
            assertEquals("Δευτέρα, 22 Απριλίου 2024 (1*)", text(id, R.id.textViewWidgetTitle));
            assertEquals("Ναθαναήλ", text(id, R.id.textViewEortesTitle));
            assertEquals(" Άννα Κώστα", text(id, R.id.textViewHappyTitle));
            assertEquals("Ημέρα της Γης ", text(id, R.id.textViewRestTitle));
        }
        // Going back from the second widget changes what the first one shows, so the date is
        // shared in both directions.
        tap(second, R.id.imageViewPrevious);
        assertEquals("Κυριακή, 21 Απριλίου 2024", text(first, R.id.textViewWidgetTitle));
        tap(first, R.id.imageViewRefresh);
        assertTrue(showsToday(text(second, R.id.textViewWidgetTitle)));
    }

    @Test
    public void smallWidgetShowsTheDayOnOneLine() {
        int id = widgets.createWidget(TheWidget_Small.class, R.layout.widget_layout_small);
        // The small widget keeps its own static date, so it is set separately. Here it starts one
        // day after 22 April, and "previous" lands on the seeded day.
        TheWidget_Small.widgetCalSmall = new GregorianCalendar(2024, Calendar.APRIL, 23);
        tap(id, R.id.imageViewPrevious);
        assertEquals("Δευτέρα, 22 Απριλίου 2024 (1*)", text(id, R.id.textViewWidgetTitle));
        // On one line, the name day, birthday and other entries are joined under their Greek
        // headings.
        assertEquals("     ΓΙΟΡΤΗ: Ναθαναήλ - ΓΕΝΕΘΛΙΑ:  Άννα Κώστα - ΛΟΙΠΑ: Ημέρα της Γης ", text(id, R.id.textViewWidgetEortes));
        tap(id, R.id.imageViewNext);
        assertEquals("Τρίτη, 23 Απριλίου 2024", text(id, R.id.textViewWidgetTitle));
        tap(id, R.id.imageViewRefresh);
        assertTrue(showsToday(text(id, R.id.textViewWidgetTitle)));
        tap(id, R.id.layoutWidget);
        assertEquals("com.mivivio.eortologio.MainScreen", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listWidgetListsTheDay() {
        int id = widgets.createWidget(EortologioWidgetList.class, R.layout.widget_list_layout);
        EortologioWidgetList.widgetCalList = new GregorianCalendar(2024, Calendar.APRIL, 21);
        tap(id, R.id.nextDayImg);
        // The list widget's title drops the year and is padded with three leading spaces, unlike
        // the other two widgets.
        assertEquals("   Δευτέρα, 22 Απριλίου (1*)", text(id, R.id.tvTitleDateListWidget));
        assertEquals("ΓΙΟΡΤΑΖΟΥΝ: Ναθαναήλ", text(id, R.id.tvGiortesListWidget));

        // the home screen asks the widget's service for the rows
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(MyRemoteViewsService.class)
                .onGetViewFactory(new Intent(app, MyRemoteViewsService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // The factory loads its rows here. getCount and getViewAt are only read after this call,
        // as a widget host would do.
        rows.onDataSetChanged();
        assertEquals(2, rows.getCount());
        // Row 0 pairs the celebrating contact's full name with the birthday contact. Row 1 holds
        // the other observance, with a single space on its right.
        assertRow(rows, 0, "Ναθαναήλ Παππάς", "Άννα Κώστα");
        assertRow(rows, 1, "Ημέρα της Γης ", " ");

        tap(id, R.id.refreshButtonList);
        assertTrue(showsToday(text(id, R.id.tvTitleDateListWidget)));
    }
}
