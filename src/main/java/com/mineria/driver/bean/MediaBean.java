/*
 * Holds an int type, a cover image string, a video URL string, an upload time string and a long
 * duration, and formats all five in toString.
 */
package com.mineria.driver.bean;

import java.io.Serializable;

public class MediaBean implements Serializable {
    private int type;
    private String coverImage;
    private String videoUrl;
    private String uploadTime;
    private long duration;

    public String getCoverImage() {
        return coverImage;
    }

    public long getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and null prints as the text null. For example, a
        // fresh instance gives MediaBean{type=0, coverImage='null', videoUrl='null',
        // uploadTime='null', duration=0}.
        return "MediaBean{" +
                "type=" + type +
                ", coverImage='" + coverImage + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", uploadTime='" + uploadTime + '\'' +
                ", duration=" + duration +
                '}';
    }
}
