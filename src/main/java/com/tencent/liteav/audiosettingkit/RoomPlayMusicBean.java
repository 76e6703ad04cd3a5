/*
 * Plain serializable holder for a music-list response: a code, a message and a list of tracks,
 * each with id, name, singer and file URL.
 */
package com.tencent.liteav.audiosettingkit;

import java.io.Serializable;
import java.util.List;

/**
 * 房间音乐列表（App_getRoomMusicList 的返回）。作为 Intent 参数传给音乐库页面，所以要可序列化。
 */
public class RoomPlayMusicBean implements Serializable {

    private int code;
    private String msg;
    /**
     * 没有音乐时为空列表；返回里没有 data 时为 null。
     */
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

    /**
     * One track. AudioEffectPanel uses id as the play id and to find and highlight rows, so two
     * tracks with the same id both show as playing; url goes straight to the player.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;//歌名
        private String singer;//歌手
        private String url;//音乐文件地址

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

        public String getSinger() {
            return singer;
        }

        public void setSinger(String singer) {
            this.singer = singer;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
