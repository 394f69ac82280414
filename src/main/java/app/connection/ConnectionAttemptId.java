/*
 * Identifies one connection attempt by a random id plus its creation time, and carries it across
 * Android parcels. create() builds a fresh value, while EMPTY is a shared placeholder with an
 * empty id and zero time. writeToParcel writes the id and then the timestamp, and the parcel
 * constructor must read them back in that same order. On unparceling, a value equal to EMPTY is
 * swapped for the shared EMPTY instance, so a parceled placeholder comes back as the same object.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;
import java.util.UUID;

public class ConnectionAttemptId implements Parcelable {

    public static final ConnectionAttemptId EMPTY = new ConnectionAttemptId("", 0L);
    public static final Creator<ConnectionAttemptId> CREATOR = new Creator<ConnectionAttemptId>() {
        @Override
        public ConnectionAttemptId createFromParcel(Parcel in) {
            ConnectionAttemptId attemptId = new ConnectionAttemptId(in);
            return attemptId.equals(EMPTY)
                    ? EMPTY
                    : attemptId;
        }

        @Override
        public ConnectionAttemptId[] newArray(int size) {
            return new ConnectionAttemptId[size];
        }
    };
    private final String connectionId;
    private final long timestamp;

    /**
     * Reads the id before the timestamp, matching writeToParcel; swapping the order would misread
     * both fields.
     */
    protected ConnectionAttemptId(Parcel in) {
        connectionId = in.readString();
        timestamp = in.readLong();
    }

    private ConnectionAttemptId(String connectionId, long timestamp) {
        this.connectionId = connectionId;
        this.timestamp = timestamp;
    }

    public static ConnectionAttemptId create() {
        // A 36-character UUID loses its four dashes and becomes 32 uppercase hex characters;
        // Locale.ENGLISH keeps the uppercasing independent of the device's default locale.
        String uuid = UUID.randomUUID().toString().replaceAll("-", "").toUpperCase(Locale.ENGLISH);
        long time = System.currentTimeMillis();
        return new ConnectionAttemptId(uuid, time);
    }

    public String getConnectionId() {
        return connectionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so a subclass instance never equals a ConnectionAttemptId even
        // with the same fields.
        if (o == null || ConnectionAttemptId.class != o.getClass()) {
            return false;
        }

        ConnectionAttemptId that = (ConnectionAttemptId) o;

        return timestamp == that.timestamp && connectionId.equals(that.connectionId);
    }

    @Override
    public int hashCode() {
        int result = connectionId.hashCode();
        // Folds the 64-bit timestamp into an int by XOR-ing its high and low halves, using the
        // same two fields as equals.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "ConnectionAttemptId{" +
                "id='" + connectionId + '\'' +
                ", time=" + timestamp +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(connectionId);
        dest.writeLong(timestamp);
    }
}
