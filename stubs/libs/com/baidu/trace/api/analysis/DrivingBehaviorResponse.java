// Stand-in for the Baidu trace SDK (com.baidu.trace.api.analysis.DrivingBehaviorResponse): the
// answer of a driving behaviour query (the stand-in makes none).
package com.baidu.trace.api.analysis;

import com.baidu.trace.model.BaseResponse;

public class DrivingBehaviorResponse extends BaseResponse {
}
