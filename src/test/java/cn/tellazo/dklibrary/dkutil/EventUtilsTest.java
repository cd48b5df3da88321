/*
 * Sends event code 000003 through EventUtils.retrunEventData to an AppBackend and polls the
 * server's recorded events for up to 5000 ms. A new backend is created before each test and closed
 * after it.
 */
package cn.tellazo.dklibrary.dkutil;

import static org.junit.Assert.assertTrue;

import cn.tellazo.dklibrary.pojo.EventInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppBackend;

/**
 * EventUtils reports an event through HomeService's user/eventLog, and the server receives it.
 */
@RunWith(RobolectricTestRunner.class)
public class EventUtilsTest {

    private AppBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AppBackend();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void eventReachesTheServer() throws Exception {
        // The send does not complete before returning, hence the polling below.
        EventUtils.retrunEventData("000003", new EventInfo.Data());
        long end = System.currentTimeMillis() + 5000;
        // The loop waits only for the bare code. The final assertion then requires it as a JSON
        // event_code field.
        while (!backend.server.events().contains("000003") && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(backend.server.events().contains("\"event_code\":\"000003\""));
    }
}
