// Stand-in for the share module's statistics (com.landafen.makeupshare), not in the tree: the
// module a share comes from.
package com.landafen.makeupshare.statistics;

public class SharePlatformStatistics {

    public enum Module {
        UNDEFINE
    }
}
