package res;

import com.ralvirex.vpn.global.freeproxy.R;

public final class Bools {
    public static final int trackTraffic = R.bool.trackTraffic;
}
