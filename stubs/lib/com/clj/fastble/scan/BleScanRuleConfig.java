// Stand-in for FastBle's BleScanRuleConfig (plain stand-in): only the scan timeout is used; the devices in range are found.
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {
    private long scanTimeOut = 10000;

    public long getScanTimeOut() { return scanTimeOut; }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) { return this; }

        public Builder setDeviceName(boolean fuzzy, String... names) { return this; }

        public Builder setDeviceMac(String mac) { return this; }

        public Builder setAutoConnect(boolean autoConnect) { return this; }

        public Builder setScanTimeOut(long ms) { config.scanTimeOut = ms; return this; }

        public BleScanRuleConfig build() { return config; }
    }
}
