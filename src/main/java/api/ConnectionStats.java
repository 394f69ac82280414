/*
 * A Parcelable value holder: totals and start time are longs and the histories are List<Long>. Its
 * getters and setters hand out and take the lists themselves rather than copies. CREATOR rebuilds
 * an instance by reading the fields in exactly the order writeToParcel writes them.
 */
package api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Traffic of one VPN session: totals, their sampled histories and the start time.
 */
public class ConnectionStats implements Parcelable {
    private long bytesIn;
    private long bytesOut;
    private List<Long> inHistory = new ArrayList<>();
    private List<Long> outHistory = new ArrayList<>();
    private long startTime;

    public static final Creator<ConnectionStats> CREATOR = new Creator<ConnectionStats>() {
        @Override
        public ConnectionStats createFromParcel(Parcel in) {
            ConnectionStats stats = new ConnectionStats();
            stats.bytesIn = in.readLong();
            stats.bytesOut = in.readLong();
            // readList appends into the freshly allocated empty lists, so a restored object holds
            // the same elements in the same order.
            in.readList(stats.inHistory, Long.class.getClassLoader());
            in.readList(stats.outHistory, Long.class.getClassLoader());
            stats.startTime = in.readLong();
            return stats;
        }

        @Override
        public ConnectionStats[] newArray(int size) {
            return new ConnectionStats[size];
        }
    };

    public long getBytesIn() {
        return bytesIn;
    }

    public void setBytesIn(long bytesIn) {
        this.bytesIn = bytesIn;
    }

    public long getBytesOut() {
        return bytesOut;
    }

    public void setBytesOut(long bytesOut) {
        this.bytesOut = bytesOut;
    }

    /**
     * Returns the live list, so adding to it changes what writeToParcel sends.
     */
    public List<Long> getInHistory() {
        return inHistory;
    }

    public void setInHistory(List<Long> inHistory) {
        this.inHistory = inHistory;
    }

    public List<Long> getOutHistory() {
        return outHistory;
    }

    public void setOutHistory(List<Long> outHistory) {
        this.outHistory = outHistory;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: bytesIn, bytesOut, inHistory, outHistory, startTime.
        // CREATOR must read the same sequence, or values land in the wrong fields.
        dest.writeLong(bytesIn);
        dest.writeLong(bytesOut);
        dest.writeList(inHistory);
        dest.writeList(outHistory);
        dest.writeLong(startTime);
    }
}
