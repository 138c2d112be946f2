/*
 * Extends the map SDK's ReverseGeoCodeResult with one extra LocationEntity slot; everything else
 * is inherited unchanged, and the slot stays null until set.
 */
package com.elneto.esh.domain.track;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.elneto.esh.domain.LocationEntity;

public class TReverseGeoCodeResult extends ReverseGeoCodeResult{

	private LocationEntity locationEntity;

	public LocationEntity getLocationEntity() {
		return this.locationEntity;
	}

	public void setLocationEntity(LocationEntity locationEntity) {
		this.locationEntity = locationEntity;
	}
}
