/*
 * Drives the Acara activity against PortalStub. It checks the id extra, the first fetches, a
 * refresh that picks up an added event, a refresh with no events, a refresh with the portal
 * stopped, and the home button. Rows are read by laying the RecyclerView out by hand. Replies are
 * counted through log lines under the tag response api, so each wait holds for a count and for the
 * swipe spinner to stop.
 */
package com.rennevia.inahex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import portal.PortalStub;

@RunWith(RobolectricTestRunner.class)
public class AcaraTest {

    /** Lays the list out and reads each row's name, date and place. */
    private static List<String> rows(RecyclerView list) {
        // Measuring and laying out at a fixed 480 by 1600 makes the RecyclerView create its child
        // rows; only rows that fit in that height are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            StringBuilder text = new StringBuilder();
            for (int j = 0; j < row.getChildCount(); j++) {
                // Every child of a row is taken to be a TextView; the texts are joined with a
                // trailing bar, giving name|date|place|.
                text.append(((TextView) row.getChildAt(j)).getText()).append('|');
            }
            rows.add(text.toString());
        }
        return rows;
    }

    private static int replies() {
        // ShadowLog keeps every line for the whole test, so the expected count grows with each
        // fetch: 2 after creation, then 3.
        return ShadowLog.getLogsForTag("response api").size();
    }

    @Test
    public void listsTheEventsAndFetchesAgainOnSwipe() throws Exception {
        PortalStub portal = PortalAccess.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Acara.class).putExtra("ID_ACR", "7");
        Acara acara = Robolectric.buildActivity(Acara.class, intent).setup().get();
        SwipeRefreshLayout swipe = acara.findViewById(R.id.swipe);
        RecyclerView list = acara.findViewById(R.id.rvListBerita);
        assertEquals("7", ((TextView) acara.findViewById(R.id.tvId)).getText().toString());

        // onCreate fetches once and once more from its posted refresh.
        PortalAccess.await(() -> replies() == 2 && !swipe.isRefreshing());
        assertEquals(List.of("Inahex Expo 2026|2026-12-20|Hall A|", "Opening Seminar|2026-12-20|Room 1|"), rows(list));

        JsonArray events = portal.data.getAsJsonArray("events");
        // deepCopy keeps the added event apart from the second one, so renaming it leaves that
        // event unchanged.
        JsonObject added = events.get(1).getAsJsonObject().deepCopy();
        added.addProperty("name_event", "Closing Night");
        events.add(added);
        // Calls the refresh listener directly in place of a swipe gesture.
        acara.onRefresh();
        PortalAccess.await(() -> replies() == 3 && !swipe.isRefreshing());
        assertEquals("Closing Night|2026-12-20|Room 1|", rows(list).get(2));

        events.remove(2);
        events.remove(1);
        events.remove(0);
        acara.onRefresh();
        // With no events, a toast is shown and the list keeps its three old rows.
        PortalAccess.await(() -> "Tidak ada acara untuk saat ini".equals(ShadowToast.getTextOfLatestToast())
                && !swipe.isRefreshing());
        assertEquals(3, rows(list).size());

        portal.stop();
        acara.onRefresh();
        // The spinner is already on right after the call, before the failing request has returned.
        assertTrue(swipe.isRefreshing());
        PortalAccess.await(() -> !swipe.isRefreshing());
        // A failed fetch leaves the three rows as they were.
        assertEquals(3, rows(list).size());

        acara.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(acara.isFinishing());
    }
}
