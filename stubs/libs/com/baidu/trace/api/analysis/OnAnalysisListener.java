// Stand-in for the Baidu trace SDK (com.baidu.trace.api.analysis.OnAnalysisListener): gets the
// answers of analysis queries.
package com.baidu.trace.api.analysis;

public abstract class OnAnalysisListener {

    public void onStayPointCallback(StayPointResponse response) {
    }

    public void onDrivingBehaviorCallback(DrivingBehaviorResponse response) {
    }
}
