/*
 * Robolectric tests of the two database wrappers, each running the same script. The script inserts
 * three rows into the second table, three into the first and one more into the second, then does
 * one update and one delete on each table and checks both lists. The expected ids show that each
 * table counts its own ids. The expected order shows that lists come back by descending id.
 * Robolectric gives each test a fresh app, so ids start at 1.
 */
package com.zenratia.findmycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Runs each call of both wrappers on both tables, as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /** tag, tag_name and lock of each row, newest first; each date must be text, not milliseconds. */
    private static List<String> rows(List<?> list) {
        List<String> rows = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof CarLocation) {
                CarLocation row = (CarLocation) item;
                // "\\d*" also matches an empty string, so a date that is empty or made only of
                // digits fails; the stored INTEGER date must come back as formatted text.
                assertFalse(row.date.matches("\\d*"));
                rows.add(row.tag + " " + row.tag_name + " " + row.lock);
            } else {
                OtherLocation row = (OtherLocation) item;
                assertFalse(row.date.matches("\\d*"));
                rows.add(row.tag + " " + row.tag_name + " " + row.lock);
            }
        }
        return rows;
    }

    @Test
    public void carLocationDatabaseInsertsUpdatesListsAndDeletesOnBothTables() {
        CarLocationDatabase dba = new CarLocationDatabase(RuntimeEnvironment.getApplication());
        dba.DB_Open();
        for (String n : new String[]{"a", "b", "c"}) {
            // The second table is filled first, so the first table starting at id 1 proves ids are
            // kept per table, not shared.
            dba.Insert1("o" + n, "1" + n, "2" + n);
        }
        assertEquals(1, dba.Insert("A", "1", "2"));
        assertEquals(2, dba.Insert("B", "3", "4"));
        assertEquals(3, dba.Insert("C", "5", "6"));
        // Returns 4 because the three earlier Insert1 rows took ids 1 to 3; the value returned is
        // the new row's id.
        assertEquals(4, dba.Insert1("od", "1d", "2d"));

        // Changes row 2 in place; the list then shows its new values in its old position.
        dba.Update_tag(2, "B2", "7", "8");
        dba.Update_tag1(2, "ob2", "7b", "8b");
        // Removes id 3 (C) from the first table and id 1 (oa) from the second, leaving B2 and A,
        // and od, oc and ob2.
        dba.Delete_tag(3);
        dba.Delete_tag1(1);
        assertEquals(List.of("B2 7 8", "A 1 2"), rows(dba.getAllTagList()));
        assertEquals(List.of("od 1d 2d", "oc 1c 2c", "ob2 7b 8b"), rows(dba.getAllTagList1()));
        dba.DB_Close();
    }

    @Test
    public void otherLocationDataBaseInsertsUpdatesListsAndDeletesOnBothTables() {
        // The same script and the same expectations, run through OtherLocationDataBase, whose
        // methods carry the same names.
        OtherLocationDataBase dba = new OtherLocationDataBase(RuntimeEnvironment.getApplication());
        dba.DB_Open();
        for (String n : new String[]{"a", "b", "c"}) {
            dba.Insert1("o" + n, "1" + n, "2" + n);
        }
        assertEquals(1, dba.Insert("A", "1", "2"));
        assertEquals(2, dba.Insert("B", "3", "4"));
        assertEquals(3, dba.Insert("C", "5", "6"));
        assertEquals(4, dba.Insert1("od", "1d", "2d"));

        dba.Update_tag(2, "B2", "7", "8");
        dba.Update_tag1(2, "ob2", "7b", "8b");
        dba.Delete_tag(3);
        dba.Delete_tag1(1);
        assertEquals(List.of("B2 7 8", "A 1 2"), rows(dba.getAllTagList()));
        assertEquals(List.of("od 1d 2d", "oc 1c 2c", "ob2 7b 8b"), rows(dba.getAllTagList1()));
        dba.DB_Close();
    }
}
