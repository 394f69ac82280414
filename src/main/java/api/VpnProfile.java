/*
 * An immutable Parcelable pair of strings; CREATOR and writeToParcel agree on the order uuid, then
 * name.
 */
package api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A VPN profile as the service lists it: its uuid and name.
 */
public class VpnProfile implements Parcelable {
    public final String uuid;
    public final String name;

    public static final Creator<VpnProfile> CREATOR = new Creator<VpnProfile>() {
        @Override
        public VpnProfile createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString fills uuid and the
            // second fills name, matching writeToParcel.
            return new VpnProfile(in.readString(), in.readString());
        }

        @Override
        public VpnProfile[] newArray(int size) {
            return new VpnProfile[size];
        }
    };

    public VpnProfile(String uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(name);
    }
}
