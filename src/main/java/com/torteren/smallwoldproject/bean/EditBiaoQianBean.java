/*
 * Holds one reply of an int code, a msg text and a single DataBean, which carries two lists of
 * ListBean, miaoshu and aihao, each entry an int id with a name. Every getter returns the stored
 * field itself and every setter stores the given reference as is, so a list read through getData()
 * is the same object the bean keeps.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * 标签: the two tag groups of APP_getBiaoqian, 描述我 (miaoshu) and 兴趣爱好 (aihao).
 * A group missing from the reply stays null.
 */
public class EditBiaoQianBean {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both lists use the same ListBean type, so an entry can be handled the same way whichever
     * list it came from.
     */
    public static class DataBean {
        private List<ListBean> miaoshu;
        private List<ListBean> aihao;

        public List<ListBean> getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(List<ListBean> miaoshu) {
            this.miaoshu = miaoshu;
        }

        public List<ListBean> getAihao() {
            return aihao;
        }

        public void setAihao(List<ListBean> aihao) {
            this.aihao = aihao;
        }

        public static class ListBean {
            /**
             * id is a primitive int, so an entry never given an id reads as 0 rather than null.
             */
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
}
