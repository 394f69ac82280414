/*
 * Checks that TrafficMonitor, once started, reports the byte totals last sent through
 * VpnStatus.updateByteCount, and records each reading in order in its in and out histories.
 */
package app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import api.ConnectionStats;
import de.blinkt.openvpn.core.VpnStatus;

@RunWith(RobolectricTestRunner.class)
public class TrafficMonitorTest {

    @Test
    public void statsFollowTheVpnTotals() {
        TrafficMonitor monitor = TrafficMonitor.getInstance(RuntimeEnvironment.getApplication());
        long before = System.currentTimeMillis();
        monitor.start();
        // There are two updates, 1000/400 and then 3000/900. The totals are replaced rather than
        // summed, so the histories read [1000, 3000] and [400, 900].
        VpnStatus.updateByteCount(1000, 400);
        ConnectionStats first = monitor.getStats();
        VpnStatus.updateByteCount(3000, 900);
        ConnectionStats stats = monitor.getStats();
        monitor.stop();

        assertEquals(1000, first.getBytesIn());
        assertEquals(3000, stats.getBytesIn());
        assertEquals(900, stats.getBytesOut());
        assertEquals(List.of(1000L, 3000L), stats.getInHistory());
        assertEquals(List.of(400L, 900L), stats.getOutHistory());
        // The start time is taken no earlier than the clock reading made just before start().
        assertTrue(stats.getStartTime() >= before);
    }
}
