/*
 * Runs both list screens through the same checks: the empty state, rows newest first, long-press
 * delete with its confirm dialog, a tap that opens the map, and the back controls. withTwoRows
 * seeds Home and then Office into the table each screen reads (Insert for the car screen, Insert1
 * for the other) before the screen is built. Deleting a row finishes the screen and starts it
 * again, so the test follows the started intent to see what is left.
 */
package com.zenratia.findmycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Both screens use the layout ids checked below, so each test loops over the two of them.
     */
    private static final List<Class<? extends Activity>> SCREENS = List.of(MyCarLocation.class, MyOtherLocationActivity.class);

    /** Saves two places where the screen reads them: "Home" first, then "Office". */
    private static Activity withTwoRows(Class<? extends Activity> screen) {
        if (screen == MyCarLocation.class) {
            CarLocationDatabase dba = new CarLocationDatabase(RuntimeEnvironment.getApplication());
            dba.DB_Open();
            dba.Insert("Home", "10.5", "20.25");
            dba.Insert("Office", "11.5", "21.25");
            dba.DB_Close();
        } else {
            OtherLocationDataBase dba = new OtherLocationDataBase(RuntimeEnvironment.getApplication());
            dba.DB_Open();
            dba.Insert1("Home", "10.5", "20.25");
            dba.Insert1("Office", "11.5", "21.25");
            dba.DB_Close();
        }
        // The screen is built after the inserts, so its list already holds both rows.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.noteList);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void longPress(Activity activity, int position, int button) {
        ListView list = list(activity);
        // Calls the long-click listener directly instead of simulating a touch; position is passed
        // as the row id as well.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
        // Presses a button on the confirm dialog that the long press opened, then idles the main
        // looper so work posted by the click runs before the checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsRowsNewestFirstOrSaysThereIsNone() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity empty = Robolectric.buildActivity(screen).setup().get();
            // With no rows, the noNotes view shows and the list is empty.
            assertEquals(View.VISIBLE, empty.findViewById(R.id.noNotes).getVisibility());
            assertEquals(0, list(empty).getCount());

            Activity activity = withTwoRows(screen);
            assertEquals(View.GONE, activity.findViewById(R.id.noNotes).getVisibility());
            ListView list = list(activity);
            // Both rows are laid out as children; Office was saved last, so it comes first.
            assertEquals(2, list.getChildCount());
            View first = list.getChildAt(0);
            assertEquals("Office", text(first, R.id.TagText1));
            assertEquals("11.5", text(first, R.id.latText1));
            assertEquals("21.25", text(first, R.id.lonText1));
            // Only checks that the date is not empty, because its text depends on when the row was
            // inserted.
            assertFalse(text(first, R.id.DateText1).isEmpty());
            assertEquals("Home", text(list.getChildAt(1), R.id.TagText1));
        }
    }

    @Test
    public void longPressOkDeletesThatRowAndCancelDeletesNothing() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = withTwoRows(screen);
            // Cancel on row 1 (Home): the screen stays open, and a freshly built screen still
            // reads both rows from the table.
            longPress(activity, 1, AlertDialog.BUTTON_NEGATIVE);
            assertFalse(activity.isFinishing());
            assertEquals(2, list(Robolectric.buildActivity(screen).setup().get()).getCount());

            // OK on row 0 deletes Office; the screen finishes and starts itself again.
            longPress(activity, 0, AlertDialog.BUTTON_POSITIVE);
            assertTrue(activity.isFinishing());
            Intent restart = shadowOf(activity).getNextStartedActivity();
            // The next screen is built from the restart intent and must list only Home.
            ListView after = list(Robolectric.buildActivity(screen, restart).setup().get());
            assertEquals(1, after.getCount());
            assertEquals("Home", text(after.getChildAt(0), R.id.TagText1));
        }
    }

    @Test
    public void tapHandsTheRowToTheMapScreen() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = withTwoRows(screen);
            ListView list = list(activity);
            // Row 1 is Home because rows come newest first; the screen copies it into PPNHelper
            // and starts the map screen.
            list.performItemClick(list.getChildAt(1), 1, 1);
            assertEquals("Home", PPNHelper.locationName);
            assertEquals("10.5", PPNHelper.latitude);
            assertEquals("20.25", PPNHelper.longitude);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(MyMapDisplayActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void backButtonAndBackKeyFinishTheScreen() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Both the on-screen back button and the system back finish the screen.
            activity.findViewById(R.id.backBtn).performClick();
            assertTrue(activity.isFinishing());

            activity = Robolectric.buildActivity(screen).setup().get();
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }
}
