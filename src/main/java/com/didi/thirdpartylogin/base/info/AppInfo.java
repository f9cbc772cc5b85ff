/*
 * A mutable record of a name, status, status code, message, error detail and timestamp, with no
 * checks on any value. Each setter stores its argument and returns the same instance, so calls
 * chain, e.g. new AppInfo().setCode(1).setMessage("x").
 */
package com.didi.thirdpartylogin.base.info;

public class AppInfo {
    /**
     * 名称
     */
    private String name;
    /**
     * 状态
     */
    private int status;

    /**
     * 状态码提示
     */
    private String message;

    /**
     * 状态码
     */
    private int code;

    /**
     * 错误详情
     */
    private String detail;

    /**
     * 时间戳
     */
    private long timestamp;

    public String getName() {
        return name;
    }

    /**
     * Unset fields keep Java defaults: the String fields read back as null and status, code and
     * timestamp as 0, so a getter cannot tell "never set" from a stored zero.
     */
    public AppInfo setName(String name) {
        this.name = name;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public AppInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public AppInfo setMessage(String message) {
        this.message = message;
        return this;
    }

    public int getCode() {
        return code;
    }

    public AppInfo setCode(int code) {
        this.code = code;
        return this;
    }

    public String getDetail() {
        return detail;
    }

    public AppInfo setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public AppInfo setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }
}
