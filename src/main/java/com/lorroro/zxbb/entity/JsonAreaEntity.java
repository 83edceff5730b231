/*
 * Carries a list of provinces, each holding its own list of AreaInfo cities, on top of BaseEntity.
 */
package com.lorroro.zxbb.entity;

import java.util.ArrayList;
import java.util.List;

public class JsonAreaEntity extends BaseEntity {
	public List<AreasInfo> data;
	
	public static class AreasInfo {
		public String province;
		public String lid;
		public List<AreaInfo>	city = new ArrayList<>();
	}
}
