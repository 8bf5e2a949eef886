/*
 * Builds the edu-channel request for one course. createRequest takes the course id as its first
 * argument, getCourseInfo sets it next to the op_path, and ReaderResult posts the map with
 * CourseEntity as the reply type.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

/**
 * Fetches one course with its catalogue by course id.
 */
public class CourseInfoRequest extends RequestFactory {

    @Override
    public ApiRequest createRequest(Object... args) {
        // args[0] must be an Integer; any other type fails the cast, and an empty array throws.
        return getCourseInfo((int) args[0]);
    }

    public static ApiRequest getCourseInfo(int course_id) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("course_id", course_id);
        data.put("op_path", "course.inner.getcourseinfo");
        TypeToken<CourseEntity> typeToken = new TypeToken<CourseEntity>() {
        };
        return new ReaderResult<CourseEntity>(typeToken).postEdu(data);
    }
}
