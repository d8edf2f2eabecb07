/*
 * A mutable bean for a file report with five strings and seven boxed numbers: Long size, duration
 * and bps, a Float fps, and Integer width, height and depth. Each field has a plain getter and
 * setter that store values unchecked. Every field starts as null, so any measure that is not set
 * stays distinguishable from zero.
 */
package com.solnero.sensors.bean;

/**
 * 文件事件 HdEventFile 的属性；hd_result 必填。
 */
public class HdFile {

    private String hd_aname;
    private String hd_name;
    private String hd_ext;
    private String hd_io;
    /**
     * A plain String, unlike the enum results in other beans, so any text is stored as given.
     */
    private String hd_result;
    /**
     * Long rather than Integer, so values above 2147483647 fit; null means the size was not set.
     */
    private Long hd_size;
    private Long hd_duration;
    /**
     * The only field in this class that is not a whole-number type.
     */
    private Float hd_fps;
    private Long hd_bps;
    /**
     * The three Integer dimensions can each be left null independently of the others.
     */
    private Integer hd_width;
    private Integer hd_height;
    private Integer hd_depth;

    public String getHd_aname() {
        return hd_aname;
    }

    public void setHd_aname(String hd_aname) {
        this.hd_aname = hd_aname;
    }

    public String getHd_name() {
        return hd_name;
    }

    public void setHd_name(String hd_name) {
        this.hd_name = hd_name;
    }

    public String getHd_ext() {
        return hd_ext;
    }

    public void setHd_ext(String hd_ext) {
        this.hd_ext = hd_ext;
    }

    public String getHd_io() {
        return hd_io;
    }

    public void setHd_io(String hd_io) {
        this.hd_io = hd_io;
    }

    public String getHd_result() {
        return hd_result;
    }

    public void setHd_result(String hd_result) {
        this.hd_result = hd_result;
    }

    public Long getHd_size() {
        return hd_size;
    }

    public void setHd_size(Long hd_size) {
        this.hd_size = hd_size;
    }

    public Long getHd_duration() {
        return hd_duration;
    }

    public void setHd_duration(Long hd_duration) {
        this.hd_duration = hd_duration;
    }

    public Float getHd_fps() {
        return hd_fps;
    }

    public void setHd_fps(Float hd_fps) {
        this.hd_fps = hd_fps;
    }

    public Long getHd_bps() {
        return hd_bps;
    }

    public void setHd_bps(Long hd_bps) {
        this.hd_bps = hd_bps;
    }

    public Integer getHd_width() {
        return hd_width;
    }

    public void setHd_width(Integer hd_width) {
        this.hd_width = hd_width;
    }

    public Integer getHd_height() {
        return hd_height;
    }

    public void setHd_height(Integer hd_height) {
        this.hd_height = hd_height;
    }

    public Integer getHd_depth() {
        return hd_depth;
    }

    public void setHd_depth(Integer hd_depth) {
        this.hd_depth = hd_depth;
    }
}
