package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * The newest app version on the server. code is the version code compared with the installed
 * one; file_size is in bytes, sent as text.
 */
public class AppUpdateEntity {

    /**
     * Compare this int, not version_number, with the installed version code. version_number is
     * text for display.
     */
    private int code;
    private String version_number;
    private String upload_file_path;
    /**
     * Text, so parse it before any arithmetic, e.g. "2097152" is 2 MiB.
     */
    private String file_size;
    private String describe;

    public int getCode() {
        return code;
    }

    public String getVersion_number() {
        return version_number;
    }

    public String getUpload_file_path() {
        return upload_file_path;
    }

    public String getFile_size() {
        return file_size;
    }

    public String getDescribe() {
        return describe;
    }
}
