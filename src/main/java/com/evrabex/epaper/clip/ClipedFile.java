package com.evrabex.epaper.clip;

/**
 * A saved clip; stored as JSON in the clip image's EXIF user comment.
 */
public class ClipedFile {

    private String name;
    private String date;
    private String localPath;

    public ClipedFile(String name, String date, String localPath) {
        this.name = name;
        this.date = date;
        this.localPath = localPath;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
