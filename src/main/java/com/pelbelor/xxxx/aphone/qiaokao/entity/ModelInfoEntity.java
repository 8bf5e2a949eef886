/*
 * Groups one model's data (its info bean, book info, audio, articles, questions, videos,
 * courseware and several loosely typed lists) into a Serializable graph that can be passed whole
 * or stored with Java serialization. Every nested class here also implements Serializable, since
 * serialization walks each non-transient field and fails on any value that does not. Some parts
 * expose public fields while others hide fields behind get and set pairs that only read or assign
 * the field with no checks, so both styles behave the same.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import com.pelbelor.xxxx.aphone.common.entity.teach.BookInfo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's structure, and adding or removing a field makes previously serialized bytes fail to
 * load.
 */
public class ModelInfoEntity implements Serializable {

    /**
     * model_info is private and reached only through getModel_info and setModel_info, unlike
     * book_info next to it.
     */
    private ModelInfoBean model_info;
    /**
     * book_info is a BookInfo from another package; its runtime value must also be Serializable
     * for this entity to serialize.
     */
    public BookInfo book_info;
    /**
     * model_audio_list and article_list are public and have no accessors, so they are read and
     * written directly.
     */
    public List<ModelAudio> model_audio_list;
    public List<ModelArticle> article_list;
    /**
     * Declared as Object, so its getter hands back whatever was stored and callers must check the
     * runtime type; serializing succeeds only if that value is itself Serializable.
     */
    private Object word_list;
    public List<QuestionInfo> question_list;
    /**
     * Stored as List<VedioInfoBean>, but getVideo_list returns List<?>, so readers going through
     * the getter must cast each element back.
     */
    public List<ModelInfoEntity.VedioInfoBean> video_list;

    /**
     * Audio entry with public fields only; audio_id and model_audio_id are separate ints and
     * nothing in this class ties them together.
     */
    public static class ModelAudio implements Serializable  {
        public String audio_url;
        public String audio_name;
        public int audio_id;
        public int audio_time;
        public int model_audio_id;
        public String cover_img_url;


    }

    /**
     * Holds only an article id.
     */
    public static class ModelArticle implements Serializable {
        public int article_id;
    }

    /**
     * courseware_list sits after the nested classes but is an ordinary private field of the outer
     * class, reached through getCourseware_list and setCourseware_list.
     */
    private List<CoursewareListBean> courseware_list;

    /**
     * The wildcard lists accept any element type; their contents are only as serializable as the
     * elements put into them.
     */
    private List<?> exam_list;

    private List<?> knowledge_list;

    private List<?> mind_list;



    /**
     * Carries the model's settings; every field except new_type is private behind a get and set
     * pair, and new_type is public with no accessor.
     */
    public static class ModelInfoBean implements Serializable {

        private int id;
        private String name;
        private int permission;
        private int time_mode;
        private int time_limit;
        private int question_mode;

        /**
         * new_type and type are distinct fields; setting one leaves the other unchanged.
         */
        public int new_type;

        private int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPermission() {
            return permission;
        }

        public void setPermission(int permission) {
            this.permission = permission;
        }

        public int getTime_mode() {
            return time_mode;
        }

        public void setTime_mode(int time_mode) {
            this.time_mode = time_mode;
        }

        public int getTime_limit() {
            return time_limit;
        }

        public void setTime_limit(int time_limit) {
            this.time_limit = time_limit;
        }

        public int getQuestion_mode() {
            return question_mode;
        }

        public void setQuestion_mode(int question_mode) {
            this.question_mode = question_mode;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Video entry mixing public fields with accessors for some of them; collection_id and
     * if_collection have no getter or setter and are read or written directly.
     */
    public static class VedioInfoBean implements Serializable {

        public int id;
        public int type;
        /**
         * The playable video's details live in this nested bean, while question_video carries the
         * task fields.
         */
        public VedioDetialBean video;

        public int collection_id;


        public int if_collection;

        /**
         * if_study has accessors while if_collection above does not, though both are plain ints
         * defaulting to 0.
         */
        public int if_study;
        /**
         * target_resource_list is public and also has accessors; both paths reach the same field.
         */
        public List<TargetResourceListBean> target_resource_list;
        public QuestionVideoBean question_video;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public VedioDetialBean getVideo() {
            return video;
        }

        public void setVideo(VedioDetialBean video) {
            this.video = video;
        }

        public int getIf_study() {
            return if_study;
        }

        public void setIf_study(int if_study) {
            this.if_study = if_study;
        }

        public QuestionVideoBean getQuestion_video() {
            return question_video;
        }

        public void setQuestion_video(QuestionVideoBean question_video) {
            this.question_video = question_video;
        }

        public List<TargetResourceListBean> getTarget_resource_list() {
            return target_resource_list;
        }

        public void setTarget_resource_list(List<TargetResourceListBean> target_resource_list) {
            this.target_resource_list = target_resource_list;
        }

        /**
         * Video metadata with private fields and passthrough accessors; video_size is an int, so
         * values above Integer.MAX_VALUE cannot be stored.
         */
        public static class VedioDetialBean implements Serializable {

            /**
             * All eight fields default to 0 or null until set.
             */
            private int id;
            private String video_name;
            private String video_desc;
            private int show_type;
            private int video_id;
            private String video_url;
            private String video_cover_img_url;
            private int video_size;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getVideo_name() {
                return video_name;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

            public String getVideo_desc() {
                return video_desc;
            }

            public void setVideo_desc(String video_desc) {
                this.video_desc = video_desc;
            }

            public int getShow_type() {
                return show_type;
            }

            public void setShow_type(int show_type) {
                this.show_type = show_type;
            }

            public int getVideo_id() {
                return video_id;
            }

            public void setVideo_id(int video_id) {
                this.video_id = video_id;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getVideo_cover_img_url() {
                return video_cover_img_url;
            }

            public void setVideo_cover_img_url(String video_cover_img_url) {
                this.video_cover_img_url = video_cover_img_url;
            }

            public int getVideo_size() {
                return video_size;
            }

            public void setVideo_size(int video_size) {
                this.video_size = video_size;
            }
        }
        /**
         * Links the video to target resources; target_resource_id is a String while content_id is
         * an int, so the two ids are not interchangeable.
         */
        public static class TargetResourceListBean implements Serializable {

            private String target_resource_id;
            private int target_type;
            private int content_id;

            public String getTarget_resource_id() {
                return target_resource_id;
            }

            public void setTarget_resource_id(String target_resource_id) {
                this.target_resource_id = target_resource_id;
            }

            public int getTarget_type() {
                return target_type;
            }

            public void setTarget_type(int target_type) {
                this.target_type = target_type;
            }

            public int getContent_id() {
                return content_id;
            }

            public void setContent_id(int content_id) {
                this.content_id = content_id;
            }
        }

        /**
         * Holds the same eighteen fields, with the same names and types, as
         * BookVideoEntity.VideoInfo, plus video_name, question_mapping and video_anchor_list;
         * copying between the two means moving each field by hand, since neither class converts to
         * the other.
         */
        public static class QuestionVideoBean implements Serializable {

            private int task_id;
            private int task_video_id;
            private int template;
            /**
             * The calibration coordinates and print content sizes are plain ints, and their
             * setters enforce no bounds.
             */
            private int calibrate_coor_x;
            private int calibrate_coor_y;
            private int print_content_width;
            private int print_content_height;
            private String ques_url;
            private String answer_url;
            private String audio_url;
            private String trace_url;
            private String trace_video_point_url;
            private String trace_video_url;
            private int learning_res_id;
            private String ques_guid;
            private int teacher_uid;
            private int payment;
            private int if_subscribe_popup;
            private String video_name;
            /**
             * Both lists are kept as given by their setters, so the caller and this bean share one
             * list object, and changes made through either reference show in the other.
             */
            private List<QuestionMappingBean> question_mapping;
            private List<AnchorBean> video_anchor_list;

            public int getTask_id() {
                return task_id;
            }

            public void setTask_id(int task_id) {
                this.task_id = task_id;
            }

            public int getTask_video_id() {
                return task_video_id;
            }

            public void setTask_video_id(int task_video_id) {
                this.task_video_id = task_video_id;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            public int getCalibrate_coor_x() {
                return calibrate_coor_x;
            }

            public void setCalibrate_coor_x(int calibrate_coor_x) {
                this.calibrate_coor_x = calibrate_coor_x;
            }

            public int getCalibrate_coor_y() {
                return calibrate_coor_y;
            }

            public void setCalibrate_coor_y(int calibrate_coor_y) {
                this.calibrate_coor_y = calibrate_coor_y;
            }

            public int getPrint_content_width() {
                return print_content_width;
            }

            public void setPrint_content_width(int print_content_width) {
                this.print_content_width = print_content_width;
            }

            public int getPrint_content_height() {
                return print_content_height;
            }

            public void setPrint_content_height(int print_content_height) {
                this.print_content_height = print_content_height;
            }

            public String getQues_url() {
                return ques_url;
            }

            public void setQues_url(String ques_url) {
                this.ques_url = ques_url;
            }

            public String getAnswer_url() {
                return answer_url;
            }

            public void setAnswer_url(String answer_url) {
                this.answer_url = answer_url;
            }

            public String getAudio_url() {
                return audio_url;
            }

            public void setAudio_url(String audio_url) {
                this.audio_url = audio_url;
            }

            public String getTrace_url() {
                return trace_url;
            }

            public void setTrace_url(String trace_url) {
                this.trace_url = trace_url;
            }

            public String getTrace_video_point_url() {
                return trace_video_point_url;
            }

            public void setTrace_video_point_url(String trace_video_point_url) {
                this.trace_video_point_url = trace_video_point_url;
            }

            public String getTrace_video_url() {
                return trace_video_url;
            }

            public void setTrace_video_url(String trace_video_url) {
                this.trace_video_url = trace_video_url;
            }

            public int getLearning_res_id() {
                return learning_res_id;
            }

            public void setLearning_res_id(int learning_res_id) {
                this.learning_res_id = learning_res_id;
            }

            public String getQues_guid() {
                return ques_guid;
            }

            public void setQues_guid(String ques_guid) {
                this.ques_guid = ques_guid;
            }

            public int getTeacher_uid() {
                return teacher_uid;
            }

            public void setTeacher_uid(int teacher_uid) {
                this.teacher_uid = teacher_uid;
            }

            public int getPayment() {
                return payment;
            }

            public void setPayment(int payment) {
                this.payment = payment;
            }

            public int getIf_subscribe_popup() {
                return if_subscribe_popup;
            }

            public void setIf_subscribe_popup(int if_subscribe_popup) {
                this.if_subscribe_popup = if_subscribe_popup;
            }

            public String getVideo_name() {
                return video_name;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

            public List<QuestionMappingBean> getQuestion_mapping() {
                return question_mapping;
            }

            public void setQuestion_mapping(List<QuestionMappingBean> question_mapping) {
                this.question_mapping = question_mapping;
            }

            public List<AnchorBean> getVideo_anchor_list() {
                return video_anchor_list;
            }

            public void setVideo_anchor_list(List<AnchorBean> video_anchor_list) {
                this.video_anchor_list = video_anchor_list;
            }

            /**
             * Per-question image set; sort is stored, but nothing in this class orders a list by
             * it.
             */
            public static class QuestionMappingBean implements Serializable  {

                /**
                 * id, sort and type are ints defaulting to 0; the three image URLs default to
                 * null.
                 */
                private int id;
                private int sort;
                private int type;
                private String vector_graph_url;
                private String cut_image_url;
                private String combine_image_url;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getVector_graph_url() {
                    return vector_graph_url;
                }

                public void setVector_graph_url(String vector_graph_url) {
                    this.vector_graph_url = vector_graph_url;
                }

                public String getCut_image_url() {
                    return cut_image_url;
                }

                public void setCut_image_url(String cut_image_url) {
                    this.cut_image_url = cut_image_url;
                }

                public String getCombine_image_url() {
                    return combine_image_url;
                }

                public void setCombine_image_url(String combine_image_url) {
                    this.combine_image_url = combine_image_url;
                }
            }

            /**
             * Anchor marker with public fields only; position_x and position_y are floats while
             * play_second and page are ints, so positions can hold fractions but play_second holds
             * only whole values.
             */
            public static class AnchorBean implements Serializable {

                public int id;
                public int task_video_id;
                public String name;
                public int content_answer;
                public int type;
                public float position_x;
                public float position_y;
                public int play_second;
                public String video_url;
                public int page;
                public String image_url;

                /**
                 * view_type is separate from type, so one anchor can carry both values at once.
                 */
                public int view_type;

            }
        }
    }

    /**
     * Courseware entry with private fields behind passthrough accessors.
     */
    public static class CoursewareListBean implements Serializable {

        private String courseware_url;
        private int id;
        private String name;

        public String getCourseware_url() {
            return courseware_url;
        }

        public void setCourseware_url(String courseware_url) {
            this.courseware_url = courseware_url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The getter returns the stored list itself, so edits made through it change this entity.
     */
    public List<CoursewareListBean> getCourseware_list() {
        return courseware_list;
    }

    /**
     * The setter stores the given reference without copying, and null is accepted.
     */
    public void setCourseware_list(List<CoursewareListBean> courseware_list) {
        this.courseware_list = courseware_list;
    }

    public List<?> getExam_list() {
        return exam_list;
    }

    public void setExam_list(List<?> exam_list) {
        this.exam_list = exam_list;
    }

    public List<?> getKnowledge_list() {
        return knowledge_list;
    }

    public void setKnowledge_list(List<?> knowledge_list) {
        this.knowledge_list = knowledge_list;
    }

    public List<?> getMind_list() {
        return mind_list;
    }

    public void setMind_list(List<?> mind_list) {
        this.mind_list = mind_list;
    }

    /**
     * model_info has no default, so it is null until set, and callers of getModel_info must handle
     * null.
     */
    public ModelInfoBean getModel_info() {
        return model_info;
    }

    public void setModel_info(ModelInfoBean model_info) {
        this.model_info = model_info;
    }

    /**
     * No setter exists for question_list; the field is public, so it is assigned directly, and
     * this getter widens it to List<?>.
     */
    public List<?> getQuestion_list() {
        return question_list;
    }

    public List<?> getVideo_list() {
        return video_list;
    }

    /**
     * Accepts List<VedioInfoBean>, which is narrower than the List<?> the getter returns.
     */
    public void setVideo_list(List<VedioInfoBean> video_list) {
        this.video_list = video_list;
    }

    public Object getWord_list() {
        return word_list;
    }

    public void setWord_list(Object word_list) {
        this.word_list = word_list;
    }

}
