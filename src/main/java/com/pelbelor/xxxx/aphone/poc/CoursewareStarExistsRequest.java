/*
 * Asks the edu service whether a star exists for a courseware within a subject. The reply is
 * parsed as a plain Object, with no dedicated entity type.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class CoursewareStarExistsRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... args) {
        // args[0] must be a boxed Long. An int such as 5 autoboxes to Integer, and casting that
        // Object to long throws ClassCastException.
        long courseware_id = (long) args[0];
        int subject_id = (int) args[1];
        return getCoursewareStarExists(courseware_id, subject_id);
    }

    public CoursewareStarExistsRequest() {
        super();
    }

    public static ApiRequest getCoursewareStarExists(long courseware_id, int subject_id) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("courseware_id", courseware_id);
        data.put("subject_id", subject_id);
        data.put("op_path", "courseware.isexistsstar");
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        ApiRequest request = new ReaderResult<Object>(typeToken).postEdu(data);
        return request;
    }
}
