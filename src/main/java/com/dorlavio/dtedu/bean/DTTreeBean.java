/*
 * One node of a chapter tree read from a media section's config.json. It holds its name, its own
 * videos and child nodes of the same type, so the tree can nest to any depth. Both lists stay null
 * when not set, so code that walks the tree must check them.
 */
package com.dorlavio.dtedu.bean;

import java.util.List;

/**
 * A chapter node of a media section's config.json tree: its name, its videos and its sub chapters.
 */
public class DTTreeBean {
    private String name;
    /**
     * The videos that sit directly in this chapter; videos in sub chapters are under children.
     */
    private List<VideosBean> videos;
    /**
     * Uses the node's own type, which makes the tree recursive; a leaf has this null or empty.
     */
    private List<DTTreeBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    public List<DTTreeBean> getChildren() {
        return children;
    }

    public void setChildren(List<DTTreeBean> children) {
        this.children = children;
    }

    /** A video: its m3u8 path (abs_path wins when set), thumbnail, length in ms and resource id. */
    public static class VideosBean {
        private String path;
        private String abs_path;
        private String thumb;
        private long length;
        /**
         * The resource id that identifies this video apart from its path.
         */
        private String id;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getAbs_path() {
            return abs_path;
        }

        public void setAbs_path(String abs_path) {
            this.abs_path = abs_path;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public long getLength() {
            return length;
        }

        public void setLength(long length) {
            this.length = length;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
