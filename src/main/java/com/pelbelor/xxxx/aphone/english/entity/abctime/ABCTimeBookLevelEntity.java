package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;

/** One ABC member level of the user. */
public class ABCTimeBookLevelEntity implements Serializable {
    public String cat_name;
}
