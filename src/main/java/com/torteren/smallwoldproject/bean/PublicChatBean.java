/*
 * Holds a chat-list response parsed by Gson. The @SerializedName annotations map the JSON keys
 * code, count, error, msg and data onto the m-prefixed fields, and data becomes a list of
 * PublicChatData entries. The accessors only read and write the fields, with no checks or
 * defaults.
 */
package com.torteren.smallwoldproject.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PublicChatBean {

    @SerializedName("code")
    private int mCode;
    @SerializedName("count")
    private int mCount;
    @SerializedName("error")
    private int mError;
    @SerializedName("msg")
    private String mMsg;
    /**
     * If the JSON has no data key, or its value is null, Gson leaves mList null, so callers of
     * getList must handle null as well as an empty list.
     */
    @SerializedName("data")
    private List<PublicChatData> mList;

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public int getError() {
        return mError;
    }

    public void setError(int error) {
        mError = error;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public List<PublicChatData> getList() {
        return mList;
    }

    public void setList(List<PublicChatData> list) {
        mList = list;
    }

    /**
     * Being static, it can be created without an enclosing PublicChatBean, so Gson can build each
     * element of data on its own; each element binds the text, touxiang and txcode keys.
     */
    public static class PublicChatData {

        @SerializedName("text")
        private String mText;
        @SerializedName("touxiang")
        private String mTouxiang;
        @SerializedName("txcode")
        private int mTxcode;

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            mText = text;
        }

        public String getTouxiang() {
            return mTouxiang;
        }

        public void setTouxiang(String touxiang) {
            mTouxiang = touxiang;
        }

        public int getTxcode() {
            return mTxcode;
        }

        public void setTxcode(int txcode) {
            mTxcode = txcode;
        }
    }
}
