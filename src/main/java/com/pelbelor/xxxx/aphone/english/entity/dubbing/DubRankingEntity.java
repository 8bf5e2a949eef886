/*
 * Serializable holder for one dubbing ranking row, with user, time, catalog, material, praise and
 * sort values as public mutable fields and no logic.
 */
package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import java.io.Serializable;

public class DubRankingEntity implements Serializable
{
    public int dub_id;
    public int add_uid;
    public String user_name;
    public String add_time_str;
    public int catalog_id;
    public int material_id;
    public String avatar_url;
    public int if_praise;
    public int praise_count;
    public int sort;
}
