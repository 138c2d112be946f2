// Stand-in for the Baidu trace SDK (com.baidu.trace.model.TransportMode): how the tracked person
// moves.
package com.baidu.trace.model;

public enum TransportMode {
    auto, driving, riding, walking
}
