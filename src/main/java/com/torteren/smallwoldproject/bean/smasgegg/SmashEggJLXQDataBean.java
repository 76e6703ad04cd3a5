/*
 * Describes one prize inside a win record: its picture, its name and a count. Because the record
 * stores its prizes as JSON text, these objects exist only after that text is parsed.
 */
package com.torteren.smallwoldproject.bean.smasgegg;

/**
 * One prize in a win record: an element of the JSON array held in SmashEggZJJLBean.DataBean.liwulist.
 */
public class SmashEggJLXQDataBean {

    private String liwupic;
    private String liwuname;
    /**
     * A count as an int; 0 if the key is missing.
     */
    private int liwunum;

    public String getLiwupic() {
        return liwupic;
    }

    public void setLiwupic(String liwupic) {
        this.liwupic = liwupic;
    }

    public String getLiwuname() {
        return liwuname;
    }

    public void setLiwuname(String liwuname) {
        this.liwuname = liwuname;
    }

    public int getLiwunum() {
        return liwunum;
    }

    public void setLiwunum(int liwunum) {
        this.liwunum = liwunum;
    }
}
