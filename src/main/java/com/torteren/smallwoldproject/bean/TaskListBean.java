/*
 * Holds the task list reply as a code, a msg and a flat list of tasks. Each task pairs two
 * progress counters with a state int that decides whether a reward can be claimed. A reader checks
 * state to choose what to show and compares wancheng with zongshu for the progress.
 */
package com.torteren.smallwoldproject.bean;

import java.util.List;

/**
 * 任务列表: APP_tasklist. wancheng/zongshu is the progress, jiangli the reward text; state 0
 * not done yet, 1 done and the reward may be claimed (APP_lingqu), 2 claimed.
 */
public class TaskListBean {
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String content;
        private String jiangli;
        /**
         * Plain ints with no check that wancheng stays at or below zongshu. A zongshu of 0 must be
         * guarded before dividing. For example, 3 of 5 gives 3 * 100 / 5 = 60 percent, but with a
         * zongshu of 0 the int division throws ArithmeticException.
         */
        private int wancheng;
        private int zongshu;
        /**
         * Defaults to 0 when the key is missing, which reads as not done.
         */
        private int state;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getJiangli() {
            return jiangli;
        }

        public void setJiangli(String jiangli) {
            this.jiangli = jiangli;
        }

        public int getWancheng() {
            return wancheng;
        }

        public void setWancheng(int wancheng) {
            this.wancheng = wancheng;
        }

        public int getZongshu() {
            return zongshu;
        }

        public void setZongshu(int zongshu) {
            this.zongshu = zongshu;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
