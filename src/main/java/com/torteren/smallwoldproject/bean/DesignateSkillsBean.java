/*
 * Holds a response with a status code, a message and a data object whose typeList gives the skill
 * categories, each with an id, a name and an image. Unlike the other list responses here, the list
 * sits one level down inside data, and the ids are strings.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * Skill categories.
 */
public class DesignateSkillsBean {

    private int code;
    private String msg;
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private List<TypeListEntity> typeList;

        public List<TypeListEntity> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<TypeListEntity> typeList) {
            this.typeList = typeList;
        }

        public static class TypeListEntity {

            /**
             * A String, so compare it with equals rather than ==, and parse it before using it as
             * a number.
             */
            private String id;
            private String name;
            private String img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
