/*
 * Carries a plain list of strings in rows, with nothing else.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

public class RecommendDiscoveryTopic {
	public List<String> rows;
}
