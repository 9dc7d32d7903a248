/*
 * Robolectric tests that open the POPup activity against a local HTTP server on the port named by
 * Config.BASEURL. They wait for its progress dialog to close, then check the window size and which
 * schedule rows appear. One test answers with TubewellService, which reads each tube's entries
 * from a CSV file. The other serves fixed replies, each of which must leave the list with no
 * adapter. A toast must appear only for success 2.
 */
package com.smart.tubewell.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.smart.tubewell.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import service.TubewellService;

@RunWith(RobolectricTestRunner.class)
public class POPupTest {
    private final int port = URI.create(Config.BASEURL).getPort();
    private HttpServer server;

    @After
    public void stopServer() {
        // A zero delay frees the port at once, so the next test can bind the same one.
        server.stop(0);
    }

    /** Opens POPup and waits, up to ten seconds, for its progress dialog to close on the reply. */
    private POPup openAndWait() throws InterruptedException {
        POPup popup = Robolectric.buildActivity(POPup.class).setup().get();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Volley posts its reply to the main looper, which Robolectric runs only when idled. So
        // each pass sleeps and then drains the looper, and the dialog closing marks the reply as
        // handled.
        for (int i = 0; i < 200 && dialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        return popup;
    }

    @Test
    public void listsTubeOneScheduleFromTheService() throws Exception {
        // TubewellService answers POST tubewell_sch.php under /smartubewell/appservices/ with the
        // posted tube's entries from its CSV file.
        server = TubewellService.start(port);
        POPup popup = openAndWait();
        assertEquals("Loading data.....", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        DisplayMetrics dm = popup.getResources().getDisplayMetrics();
        WindowManager.LayoutParams window = popup.getWindow().getAttributes();
        // The window must be 80% of screen width and 60% of height. A 320 by 470 pixel screen
        // gives 256 by 282.
        assertEquals((int) (dm.widthPixels * .8), window.width);
        assertEquals((int) (dm.heightPixels * .6), window.height);

        RecyclerView rows = popup.findViewById(R.id.popUpView);
        rows.measure(0, 0);
        // This layout makes the RecyclerView bind its rows so their start times can be read.
        rows.layout(0, 0, 800, 1000);
        String[] expected = {"06:00 AM", "12:30 PM", "06:45 PM"};
        assertEquals(expected.length, rows.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) rows.getChildAt(i).findViewById(R.id.startTime)).getText().toString());
        }
    }

    @Test
    public void successTwoEmptyScheduleNoJsonOrServerErrorShowNoRows() throws Exception {
        // The replies are success 2, success 1 with an empty schedule, success 0, a non-JSON page,
        // and an empty body that is sent with HTTP 500.
        String[] replies = {"{\"success\":2}", "{\"success\":1,\"schedule\":[]}", "{\"success\":0}", "<html>down</html>", ""};
        String[] reply = new String[1];
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] body = reply[0].getBytes(StandardCharsets.UTF_8);
            // An empty reply becomes an HTTP 500 with a zero-length body, so the error path is
            // tested too.
            exchange.sendResponseHeaders(reply[0].isEmpty() ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        for (String answer : replies) {
            reply[0] = answer;
            int toasts = ShadowToast.shownToastCount();
            assertNull(answer, ((RecyclerView) openAndWait().findViewById(R.id.popUpView)).getAdapter());
            // answer == replies[0] compares references. It is true only on the first pass, since
            // answer is taken from the same array.
            assertEquals(answer, answer == replies[0] ? toasts + 1 : toasts, ShadowToast.shownToastCount());
        }
    }
}
