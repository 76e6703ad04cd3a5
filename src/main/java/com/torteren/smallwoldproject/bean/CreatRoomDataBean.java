/*
 * Holds a response with a status code, a message and the room types on offer, each an int id
 * paired with a name. Fields are only stored, so a missing list stays null.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Room types offered when creating a room.
 */
public class CreatRoomDataBean {

    private int code;
    private String msg;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One room type, as an id and a name.
     */
    public static class DataEntity {

        private int id;
        private String name;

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
}
