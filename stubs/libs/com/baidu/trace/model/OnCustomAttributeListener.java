// Stand-in for the Baidu trace SDK (com.baidu.trace.model.OnCustomAttributeListener): gives the
// custom columns stored with each gathered point.
package com.baidu.trace.model;

import java.util.Map;

public interface OnCustomAttributeListener {

    Map<String, String> onTrackAttributeCallback();

    Map<String, String> onTrackAttributeCallback(long locTime);
}
