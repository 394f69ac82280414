/*
 * Checks, under Robolectric, that a new connection attempt id is a 32-character upper-case hex
 * string, that two new ids differ, and that an id survives a Parcel round trip with equal value,
 * hash and timestamp. It also checks that EMPTY reads back as the same shared instance, and that
 * the reset task returns null and leaves its task with no result.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {

    /**
     * Writes into a freshly obtained Parcel and reads the copy back through CREATOR, then recycles
     * the parcel so it can be reused.
     */
    private static ConnectionAttemptId roundTrip(ConnectionAttemptId id) {
        Parcel parcel = Parcel.obtain();
        id.writeToParcel(parcel, 0);
        // Rewinding is required because reading starts at the current position, which sits after
        // the written data.
        parcel.setDataPosition(0);
        ConnectionAttemptId read = ConnectionAttemptId.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void attemptIdsAreUniqueAndSurviveAParcel() {
        ConnectionAttemptId id = ConnectionAttemptId.create();
        assertTrue(id.getConnectionId().matches("[0-9A-F]{32}"));
        assertNotEquals(id, ConnectionAttemptId.create());
        ConnectionAttemptId read = roundTrip(id);
        assertEquals(id, read);
        assertEquals(id.hashCode(), read.hashCode());
        assertEquals(id.getTimestamp(), read.getTimestamp());
        // assertSame requires CREATOR to return the shared EMPTY object, not a new equal one.
        assertSame(ConnectionAttemptId.EMPTY, roundTrip(ConnectionAttemptId.EMPTY));
    }

    @Test
    public void resetTaskCleansUpTheTask() {
        Task<String> task = new Task<>("connection");
        assertNull(ConnectionResetTask.INSTANCE.apply(task));
        assertNull(task.getResult());
    }
}
