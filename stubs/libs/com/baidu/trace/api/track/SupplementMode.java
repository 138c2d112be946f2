// Stand-in for the Baidu trace SDK (com.baidu.trace.api.track.SupplementMode): how gaps of a
// track are filled.
package com.baidu.trace.api.track;

public enum SupplementMode {
    no_supplement, straight, driving, riding, walking
}
