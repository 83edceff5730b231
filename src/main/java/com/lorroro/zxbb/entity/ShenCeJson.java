/*
 * Carries device and app facts, namely library, OS, maker, model, app version, screen size and
 * carrier, together with a distinct id and a channel. The fields are public and their names start
 * with a dollar sign, which Java allows in identifiers.
 */
package com.lorroro.zxbb.entity;

public class ShenCeJson {
	public String $lib;
	public String $lib_version;
	public String $os;
	public String $os_version;
	public String $manufacturer;
	public String $model;
	public String $app_version;
	public int $screen_height;
	public int $screen_width;
	public String $carrier;

	public String distinct_id;
	public String channel;//渠道

	/**
	 * Renders every field as name=value for logging, with strings in single quotes and the two
	 * screen ints unquoted.
	 */
	@Override
	public String toString() {
		return "ShenCeJson{" +
				"$lib='" + $lib + '\'' +
				", $lib_version='" + $lib_version + '\'' +
				", $os='" + $os + '\'' +
				", $os_version='" + $os_version + '\'' +
				", $manufacturer='" + $manufacturer + '\'' +
				", $model='" + $model + '\'' +
				", $app_version='" + $app_version + '\'' +
				", $screen_height=" + $screen_height +
				", $screen_width=" + $screen_width +
				", $carrier='" + $carrier + '\'' +
				", distinct_id='" + distinct_id + '\'' +
				", channel='" + channel + '\'' +
				'}';
	}
}
