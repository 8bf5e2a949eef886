/*
 * Describes a resource file stored through the xUtils database, keyed by _id. Two instances are
 * equal when their id, type and url match, and hashCode hashes those same three values.
 */
package com.pelbelor.xxxx.aphone.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.pelbelor.app.aphone.OwnApplicationLike;

import java.io.Serializable;

public class ResourceFileEn implements Serializable {

	@Id
	public long _id;

	public long id;

	public int type;

	public String url = "";

	public String md5;

	public long size;

	public String group_name;

	public int width;

	public int height;

	public int edition_id = OwnApplicationLike.getEditionId();

	@Override
	public boolean equals(Object o) {
		if (o instanceof ResourceFileEn) {
			ResourceFileEn fileEn = (ResourceFileEn) o;
			return fileEn.id == id && fileEn.type == type &&  fileEn.url.equals(url);
		}
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		// For example, url "a.png", id 7 and type 1 hash the string "a.png_7_1".
		return (url + "_" + id + "_" + type).hashCode();
	}

}
