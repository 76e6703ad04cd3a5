/*
 * Maps UserDataBean objects to rows of the USER_DATA_BEAN SQLite table through greenDAO's
 * AbstractDao, using a Long key stored in the "_id" column. The table has 67 columns in one fixed
 * order, and that order is repeated in several places: the Properties ordinals, the column order
 * in createTable, the 1-based parameter indices in both bindValues overloads, and the cursor
 * positions in the readEntity methods. On writes, bindValues copies an entity's fields into a
 * prepared statement, and updateKeyAfterInsert stores the row id SQLite assigned back into the
 * entity. On reads, readKey and readEntity turn cursor columns back into a key or a UserDataBean.
 * Nullable text fields become SQL NULL when they are null, while token and every int field are
 * bound unconditionally.
 */
package com.torteren.smallwoldproject.SqlitUtils.sqlitbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_DATA_BEAN".
*/
public class UserDataBeanDao extends AbstractDao<UserDataBean, Long> {

    /**
     * Table name exposed for greenDAO and for callers. createTable and dropTable spell the quoted
     * name out literally instead of using this constant, so renaming the table means changing all
     * three.
     */
    public static final String TABLENAME = "USER_DATA_BEAN";

    /**
     * Properties of entity UserDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds five things: its ordinal, Java type, entity field name, primary-key
         * flag and column name. The ordinal is the column's 0-based position, which is also its
         * cursor offset in readEntity and one less than its parameter index in bindValues. Id is
         * the only property flagged as primary key, and it maps to "_id". It uses Long rather than
         * long so an entity can have no id before its first insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Token has ordinal 1, so it is bound at parameter 2 and read from offset + 1. Its column
         * is NOT NULL even though its Java type is a nullable String.
         */
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property Charmvalue = new Property(2, String.class, "charmvalue", false, "CHARMVALUE");
        public final static Property Code = new Property(3, String.class, "code", false, "CODE");
        public final static Property Createtime = new Property(4, String.class, "createtime", false, "CREATETIME");
        public final static Property Diamonds = new Property(5, String.class, "diamonds", false, "DIAMONDS");
        public final static Property Dongtai = new Property(6, String.class, "dongtai", false, "DONGTAI");
        public final static Property Dongtaiall = new Property(7, String.class, "dongtaiall", false, "DONGTAIALL");
        public final static Property Endonlinetime = new Property(8, String.class, "endonlinetime", false, "ENDONLINETIME");
        public final static Property Fansnumall = new Property(9, String.class, "fansnumall", false, "FANSNUMALL");
        public final static Property Friendmessage = new Property(10, String.class, "friendmessage", false, "FRIENDMESSAGE");
        public final static Property Giftfunction = new Property(11, String.class, "giftfunction", false, "GIFTFUNCTION");
        public final static Property Guanzhu = new Property(12, String.class, "guanzhu", false, "GUANZHU");
        public final static Property Invitationcode = new Property(13, String.class, "invitationcode", false, "INVITATIONCODE");
        public final static Property Jinbi = new Property(14, String.class, "jinbi", false, "JINBI");
        public final static Property Loginname = new Property(15, String.class, "loginname", false, "LOGINNAME");
        public final static Property Messagealert = new Property(16, String.class, "messagealert", false, "MESSAGEALERT");
        public final static Property Mi = new Property(17, String.class, "mi", false, "MI");
        public final static Property Nearfunction = new Property(18, String.class, "nearfunction", false, "NEARFUNCTION");
        public final static Property Onlinestatus = new Property(19, String.class, "onlinestatus", false, "ONLINESTATUS");
        public final static Property Password = new Property(20, String.class, "password", false, "PASSWORD");
        public final static Property Pic = new Property(21, String.class, "pic", false, "PIC");
        public final static Property Sex = new Property(22, String.class, "sex", false, "SEX");
        public final static Property Shipinstate = new Property(23, String.class, "shipinstate", false, "SHIPINSTATE");
        public final static Property Shipinzb = new Property(24, String.class, "shipinzb", false, "SHIPINZB");
        /**
         * Each int.class property, States and the fifteen others, has an INTEGER NOT NULL column.
         * Because the Java type is primitive, the field always has a value, and bindValues writes
         * it without a null check.
         */
        public final static Property States = new Property(25, int.class, "states", false, "STATES");
        public final static Property Status = new Property(26, int.class, "status", false, "STATUS");
        public final static Property Teenagers = new Property(27, String.class, "teenagers", false, "TEENAGERS");
        public final static Property Usercode = new Property(28, String.class, "usercode", false, "USERCODE");
        public final static Property Yinpinzb = new Property(29, String.class, "yinpinzb", false, "YINPINZB");
        public final static Property Address = new Property(30, String.class, "address", false, "ADDRESS");
        public final static Property Xingxiang = new Property(31, String.class, "xingxiang", false, "XINGXIANG");
        public final static Property Birthday = new Property(32, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Mysign = new Property(33, String.class, "mysign", false, "MYSIGN");
        /**
         * Worked mapping: Nick has ordinal 34. It is therefore the 35th column in createTable, is
         * bound to parameter 35 in bindValues, and is read from cursor column offset + 34 in
         * readEntity.
         */
        public final static Property Nick = new Property(34, String.class, "nick", false, "NICK");
        /**
         * A camelCase field name becomes an upper-case column name with an underscore at each word
         * break, so userId maps to USER_ID. headWear and notDongtaiState follow the same rule and
         * map to HEAD_WEAR and NOT_DONGTAI_STATE.
         */
        public final static Property UserId = new Property(35, int.class, "userId", false, "USER_ID");
        public final static Property Tengxuncode = new Property(36, int.class, "tengxuncode", false, "TENGXUNCODE");
        public final static Property Fansnum = new Property(37, int.class, "fansnum", false, "FANSNUM");
        public final static Property Lat = new Property(38, String.class, "lat", false, "LAT");
        public final static Property Lon = new Property(39, String.class, "lon", false, "LON");
        public final static Property Biaoqianname = new Property(40, String.class, "biaoqianname", false, "BIAOQIANNAME");
        public final static Property Nianshouru = new Property(41, String.class, "nianshouru", false, "NIANSHOURU");
        public final static Property Shengao = new Property(42, String.class, "shengao", false, "SHENGAO");
        public final static Property Tizhong = new Property(43, String.class, "tizhong", false, "TIZHONG");
        public final static Property Zhiyename = new Property(44, String.class, "zhiyename", false, "ZHIYENAME");
        public final static Property Isguizu = new Property(45, int.class, "isguizu", false, "ISGUIZU");
        public final static Property Medal = new Property(46, String.class, "medal", false, "MEDAL");
        public final static Property Guizutime = new Property(47, String.class, "guizutime", false, "GUIZUTIME");
        public final static Property Nobleid = new Property(48, int.class, "nobleid", false, "NOBLEID");
        public final static Property HeadWear = new Property(49, String.class, "headWear", false, "HEAD_WEAR");
        public final static Property Roomcollectnum = new Property(50, int.class, "roomcollectnum", false, "ROOMCOLLECTNUM");
        public final static Property Iswanshan = new Property(51, int.class, "iswanshan", false, "ISWANSHAN");
        public final static Property Issendimg = new Property(52, int.class, "issendimg", false, "ISSENDIMG");
        public final static Property Minimgmoney = new Property(53, String.class, "minimgmoney", false, "MINIMGMONEY");
        public final static Property Userfangkenum = new Property(54, String.class, "userfangkenum", false, "USERFANGKENUM");
        public final static Property Fangkenum = new Property(55, String.class, "fangkenum", false, "FANGKENUM");
        public final static Property Userzujinum = new Property(56, String.class, "userzujinum", false, "USERZUJINUM");
        public final static Property Gonghuiid = new Property(57, String.class, "gonghuiid", false, "GONGHUIID");
        public final static Property Wxhao = new Property(58, String.class, "wxhao", false, "WXHAO");
        public final static Property Isbangdingwx = new Property(59, String.class, "isbangdingwx", false, "ISBANGDINGWX");
        public final static Property Isvip = new Property(60, int.class, "isvip", false, "ISVIP");
        public final static Property Jiesuomoney = new Property(61, int.class, "jiesuomoney", false, "JIESUOMONEY");
        public final static Property Jiesuostate = new Property(62, int.class, "jiesuostate", false, "JIESUOSTATE");
        public final static Property Viptime = new Property(63, String.class, "viptime", false, "VIPTIME");
        public final static Property NotDongtaiState = new Property(64, int.class, "notDongtaiState", false, "NOT_DONGTAI_STATE");
        public final static Property Vipid = new Property(65, int.class, "vipid", false, "VIPID");
        /**
         * Gonghuitxcode has the last ordinal, 66, so the highest bind index is 67. A new property
         * would take ordinal 67. It would then have to be appended in createTable, in both
         * bindValues methods, in the UserDataBean constructor call and in both readEntity methods,
         * or every later position would fall out of line.
         */
        public final static Property Gonghuitxcode = new Property(66, int.class, "gonghuitxcode", false, "GONGHUITXCODE");
    }


    /**
     * Passes the table's DaoConfig to AbstractDao, which uses it for the table's column and
     * statement setup. No session is attached in this form.
     */
    public UserDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also hands the DaoSession to AbstractDao.
     */
    public UserDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table does
        // nothing instead of raising an SQL error. With false, the CREATE fails if the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This statement defines the physical column order, and the trailing comments give each
        // column's ordinal. Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid alias,
        // so an insert that leaves it NULL gets an id from SQLite. NOT NULL is placed on TOKEN and
        // on every INTEGER column except "_id".
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOKEN\" TEXT NOT NULL ," + // 1: token
                "\"CHARMVALUE\" TEXT," + // 2: charmvalue
                "\"CODE\" TEXT," + // 3: code
                "\"CREATETIME\" TEXT," + // 4: createtime
                "\"DIAMONDS\" TEXT," + // 5: diamonds
                "\"DONGTAI\" TEXT," + // 6: dongtai
                "\"DONGTAIALL\" TEXT," + // 7: dongtaiall
                "\"ENDONLINETIME\" TEXT," + // 8: endonlinetime
                "\"FANSNUMALL\" TEXT," + // 9: fansnumall
                "\"FRIENDMESSAGE\" TEXT," + // 10: friendmessage
                "\"GIFTFUNCTION\" TEXT," + // 11: giftfunction
                "\"GUANZHU\" TEXT," + // 12: guanzhu
                "\"INVITATIONCODE\" TEXT," + // 13: invitationcode
                "\"JINBI\" TEXT," + // 14: jinbi
                "\"LOGINNAME\" TEXT," + // 15: loginname
                "\"MESSAGEALERT\" TEXT," + // 16: messagealert
                "\"MI\" TEXT," + // 17: mi
                "\"NEARFUNCTION\" TEXT," + // 18: nearfunction
                "\"ONLINESTATUS\" TEXT," + // 19: onlinestatus
                "\"PASSWORD\" TEXT," + // 20: password
                "\"PIC\" TEXT," + // 21: pic
                "\"SEX\" TEXT," + // 22: sex
                "\"SHIPINSTATE\" TEXT," + // 23: shipinstate
                "\"SHIPINZB\" TEXT," + // 24: shipinzb
                "\"STATES\" INTEGER NOT NULL ," + // 25: states
                "\"STATUS\" INTEGER NOT NULL ," + // 26: status
                "\"TEENAGERS\" TEXT," + // 27: teenagers
                "\"USERCODE\" TEXT," + // 28: usercode
                "\"YINPINZB\" TEXT," + // 29: yinpinzb
                "\"ADDRESS\" TEXT," + // 30: address
                "\"XINGXIANG\" TEXT," + // 31: xingxiang
                "\"BIRTHDAY\" TEXT," + // 32: birthday
                "\"MYSIGN\" TEXT," + // 33: mysign
                "\"NICK\" TEXT," + // 34: nick
                "\"USER_ID\" INTEGER NOT NULL ," + // 35: userId
                "\"TENGXUNCODE\" INTEGER NOT NULL ," + // 36: tengxuncode
                "\"FANSNUM\" INTEGER NOT NULL ," + // 37: fansnum
                "\"LAT\" TEXT," + // 38: lat
                "\"LON\" TEXT," + // 39: lon
                "\"BIAOQIANNAME\" TEXT," + // 40: biaoqianname
                "\"NIANSHOURU\" TEXT," + // 41: nianshouru
                "\"SHENGAO\" TEXT," + // 42: shengao
                "\"TIZHONG\" TEXT," + // 43: tizhong
                "\"ZHIYENAME\" TEXT," + // 44: zhiyename
                "\"ISGUIZU\" INTEGER NOT NULL ," + // 45: isguizu
                "\"MEDAL\" TEXT," + // 46: medal
                "\"GUIZUTIME\" TEXT," + // 47: guizutime
                "\"NOBLEID\" INTEGER NOT NULL ," + // 48: nobleid
                "\"HEAD_WEAR\" TEXT," + // 49: headWear
                "\"ROOMCOLLECTNUM\" INTEGER NOT NULL ," + // 50: roomcollectnum
                "\"ISWANSHAN\" INTEGER NOT NULL ," + // 51: iswanshan
                "\"ISSENDIMG\" INTEGER NOT NULL ," + // 52: issendimg
                "\"MINIMGMONEY\" TEXT," + // 53: minimgmoney
                "\"USERFANGKENUM\" TEXT," + // 54: userfangkenum
                "\"FANGKENUM\" TEXT," + // 55: fangkenum
                "\"USERZUJINUM\" TEXT," + // 56: userzujinum
                "\"GONGHUIID\" TEXT," + // 57: gonghuiid
                "\"WXHAO\" TEXT," + // 58: wxhao
                "\"ISBANGDINGWX\" TEXT," + // 59: isbangdingwx
                "\"ISVIP\" INTEGER NOT NULL ," + // 60: isvip
                "\"JIESUOMONEY\" INTEGER NOT NULL ," + // 61: jiesuomoney
                "\"JIESUOSTATE\" INTEGER NOT NULL ," + // 62: jiesuostate
                "\"VIPTIME\" TEXT," + // 63: viptime
                "\"NOT_DONGTAI_STATE\" INTEGER NOT NULL ," + // 64: notDongtaiState
                "\"VIPID\" INTEGER NOT NULL ," + // 65: vipid
                "\"GONGHUITXCODE\" INTEGER NOT NULL );"); // 66: gonghuitxcode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP raises an error when the table is missing. Either way,
        // every stored row is removed along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared insert or update statement through greenDAO's
     * DatabaseStatement wrapper. Each parameter index is the property ordinal plus one, because
     * SQL parameters are numbered from 1. This body must stay identical to the SQLiteStatement
     * overload, or the two write paths would store different rows.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDataBean entity) {
        // Statements are reused across entities. A null field simply skips its bind, so clearing
        // first is what makes that parameter NULL. Without the clear, the parameter would keep the
        // value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert writes NULL into "_id" and SQLite picks the
        // rowid itself, usually one more than the largest existing rowid. For example, with rows 1
        // and 2 present, the new row gets 3.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Token is bound with no null check, and its column is NOT NULL. A non-null token is
        // therefore required for every entity that is inserted or updated.
        stmt.bindString(2, entity.getToken());
 
        // Every nullable String field follows this pattern: read the getter once, bind only when
        // the value is non-null, and otherwise leave the cleared parameter as NULL.
        String charmvalue = entity.getCharmvalue();
        if (charmvalue != null) {
            stmt.bindString(3, charmvalue);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(5, createtime);
        }
 
        String diamonds = entity.getDiamonds();
        if (diamonds != null) {
            stmt.bindString(6, diamonds);
        }
 
        String dongtai = entity.getDongtai();
        if (dongtai != null) {
            stmt.bindString(7, dongtai);
        }
 
        String dongtaiall = entity.getDongtaiall();
        if (dongtaiall != null) {
            stmt.bindString(8, dongtaiall);
        }
 
        String endonlinetime = entity.getEndonlinetime();
        if (endonlinetime != null) {
            stmt.bindString(9, endonlinetime);
        }
 
        String fansnumall = entity.getFansnumall();
        if (fansnumall != null) {
            stmt.bindString(10, fansnumall);
        }
 
        String friendmessage = entity.getFriendmessage();
        if (friendmessage != null) {
            stmt.bindString(11, friendmessage);
        }
 
        String giftfunction = entity.getGiftfunction();
        if (giftfunction != null) {
            stmt.bindString(12, giftfunction);
        }
 
        String guanzhu = entity.getGuanzhu();
        if (guanzhu != null) {
            stmt.bindString(13, guanzhu);
        }
 
        String invitationcode = entity.getInvitationcode();
        if (invitationcode != null) {
            stmt.bindString(14, invitationcode);
        }
 
        String jinbi = entity.getJinbi();
        if (jinbi != null) {
            stmt.bindString(15, jinbi);
        }
 
        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(16, loginname);
        }
 
        String messagealert = entity.getMessagealert();
        if (messagealert != null) {
            stmt.bindString(17, messagealert);
        }
 
        String mi = entity.getMi();
        if (mi != null) {
            stmt.bindString(18, mi);
        }
 
        String nearfunction = entity.getNearfunction();
        if (nearfunction != null) {
            stmt.bindString(19, nearfunction);
        }
 
        String onlinestatus = entity.getOnlinestatus();
        if (onlinestatus != null) {
            stmt.bindString(20, onlinestatus);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(21, password);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(22, pic);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(23, sex);
        }
 
        String shipinstate = entity.getShipinstate();
        if (shipinstate != null) {
            stmt.bindString(24, shipinstate);
        }
 
        String shipinzb = entity.getShipinzb();
        if (shipinzb != null) {
            stmt.bindString(25, shipinzb);
        }
        // The int fields are bound unconditionally with bindLong, which widens int to long without
        // loss. A zero value is stored as 0, not as NULL.
        stmt.bindLong(26, entity.getStates());
        stmt.bindLong(27, entity.getStatus());
 
        String teenagers = entity.getTeenagers();
        if (teenagers != null) {
            stmt.bindString(28, teenagers);
        }
 
        String usercode = entity.getUsercode();
        if (usercode != null) {
            stmt.bindString(29, usercode);
        }
 
        String yinpinzb = entity.getYinpinzb();
        if (yinpinzb != null) {
            stmt.bindString(30, yinpinzb);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(31, address);
        }
 
        String xingxiang = entity.getXingxiang();
        if (xingxiang != null) {
            stmt.bindString(32, xingxiang);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(33, birthday);
        }
 
        String mysign = entity.getMysign();
        if (mysign != null) {
            stmt.bindString(34, mysign);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(35, nick);
        }
        // userId, tengxuncode and fansnum go to parameters 36 to 38, matching their ordinals 35 to
        // 37.
        stmt.bindLong(36, entity.getUserId());
        stmt.bindLong(37, entity.getTengxuncode());
        stmt.bindLong(38, entity.getFansnum());
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(39, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(40, lon);
        }
 
        String biaoqianname = entity.getBiaoqianname();
        if (biaoqianname != null) {
            stmt.bindString(41, biaoqianname);
        }
 
        String nianshouru = entity.getNianshouru();
        if (nianshouru != null) {
            stmt.bindString(42, nianshouru);
        }
 
        String shengao = entity.getShengao();
        if (shengao != null) {
            stmt.bindString(43, shengao);
        }
 
        String tizhong = entity.getTizhong();
        if (tizhong != null) {
            stmt.bindString(44, tizhong);
        }
 
        String zhiyename = entity.getZhiyename();
        if (zhiyename != null) {
            stmt.bindString(45, zhiyename);
        }
        // isguizu, ordinal 45, sits between the text columns zhiyename and medal, so it is bound
        // at parameter 46. The int and text binds are interleaved in column order rather than
        // grouped by type.
        stmt.bindLong(46, entity.getIsguizu());
 
        String medal = entity.getMedal();
        if (medal != null) {
            stmt.bindString(47, medal);
        }
 
        String guizutime = entity.getGuizutime();
        if (guizutime != null) {
            stmt.bindString(48, guizutime);
        }
        stmt.bindLong(49, entity.getNobleid());
 
        String headWear = entity.getHeadWear();
        if (headWear != null) {
            stmt.bindString(50, headWear);
        }
        // Three consecutive int columns fill parameters 51 to 53: roomcollectnum, iswanshan and
        // issendimg.
        stmt.bindLong(51, entity.getRoomcollectnum());
        stmt.bindLong(52, entity.getIswanshan());
        stmt.bindLong(53, entity.getIssendimg());
 
        String minimgmoney = entity.getMinimgmoney();
        if (minimgmoney != null) {
            stmt.bindString(54, minimgmoney);
        }
 
        String userfangkenum = entity.getUserfangkenum();
        if (userfangkenum != null) {
            stmt.bindString(55, userfangkenum);
        }
 
        String fangkenum = entity.getFangkenum();
        if (fangkenum != null) {
            stmt.bindString(56, fangkenum);
        }
 
        String userzujinum = entity.getUserzujinum();
        if (userzujinum != null) {
            stmt.bindString(57, userzujinum);
        }
 
        String gonghuiid = entity.getGonghuiid();
        if (gonghuiid != null) {
            stmt.bindString(58, gonghuiid);
        }
 
        String wxhao = entity.getWxhao();
        if (wxhao != null) {
            stmt.bindString(59, wxhao);
        }
 
        String isbangdingwx = entity.getIsbangdingwx();
        if (isbangdingwx != null) {
            stmt.bindString(60, isbangdingwx);
        }
        stmt.bindLong(61, entity.getIsvip());
        stmt.bindLong(62, entity.getJiesuomoney());
        stmt.bindLong(63, entity.getJiesuostate());
 
        String viptime = entity.getViptime();
        if (viptime != null) {
            stmt.bindString(64, viptime);
        }
        stmt.bindLong(65, entity.getNotDongtaiState());
        stmt.bindLong(66, entity.getVipid());
        // Parameter 67 is the last one and equals the table's column count. The statement this
        // method fills must have exactly 67 placeholders in createTable's column order.
        stmt.bindLong(67, entity.getGonghuitxcode());
    }

    /**
     * Same binding as the DatabaseStatement overload, but on a raw Android SQLiteStatement. A
     * change to either method has to be repeated in the other, with the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDataBean entity) {
        // Clears old bindings for the same reason as the other overload: a skipped null field must
        // end up as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // As in the other overload, token has no null guard and goes to parameter 2.
        stmt.bindString(2, entity.getToken());
 
        String charmvalue = entity.getCharmvalue();
        if (charmvalue != null) {
            stmt.bindString(3, charmvalue);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(5, createtime);
        }
 
        String diamonds = entity.getDiamonds();
        if (diamonds != null) {
            stmt.bindString(6, diamonds);
        }
 
        String dongtai = entity.getDongtai();
        if (dongtai != null) {
            stmt.bindString(7, dongtai);
        }
 
        String dongtaiall = entity.getDongtaiall();
        if (dongtaiall != null) {
            stmt.bindString(8, dongtaiall);
        }
 
        String endonlinetime = entity.getEndonlinetime();
        if (endonlinetime != null) {
            stmt.bindString(9, endonlinetime);
        }
 
        String fansnumall = entity.getFansnumall();
        if (fansnumall != null) {
            stmt.bindString(10, fansnumall);
        }
 
        String friendmessage = entity.getFriendmessage();
        if (friendmessage != null) {
            stmt.bindString(11, friendmessage);
        }
 
        String giftfunction = entity.getGiftfunction();
        if (giftfunction != null) {
            stmt.bindString(12, giftfunction);
        }
 
        String guanzhu = entity.getGuanzhu();
        if (guanzhu != null) {
            stmt.bindString(13, guanzhu);
        }
 
        String invitationcode = entity.getInvitationcode();
        if (invitationcode != null) {
            stmt.bindString(14, invitationcode);
        }
 
        String jinbi = entity.getJinbi();
        if (jinbi != null) {
            stmt.bindString(15, jinbi);
        }
 
        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(16, loginname);
        }
 
        String messagealert = entity.getMessagealert();
        if (messagealert != null) {
            stmt.bindString(17, messagealert);
        }
 
        String mi = entity.getMi();
        if (mi != null) {
            stmt.bindString(18, mi);
        }
 
        String nearfunction = entity.getNearfunction();
        if (nearfunction != null) {
            stmt.bindString(19, nearfunction);
        }
 
        String onlinestatus = entity.getOnlinestatus();
        if (onlinestatus != null) {
            stmt.bindString(20, onlinestatus);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(21, password);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(22, pic);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(23, sex);
        }
 
        String shipinstate = entity.getShipinstate();
        if (shipinstate != null) {
            stmt.bindString(24, shipinstate);
        }
 
        String shipinzb = entity.getShipinzb();
        if (shipinzb != null) {
            stmt.bindString(25, shipinzb);
        }
        stmt.bindLong(26, entity.getStates());
        stmt.bindLong(27, entity.getStatus());
 
        String teenagers = entity.getTeenagers();
        if (teenagers != null) {
            stmt.bindString(28, teenagers);
        }
 
        String usercode = entity.getUsercode();
        if (usercode != null) {
            stmt.bindString(29, usercode);
        }
 
        String yinpinzb = entity.getYinpinzb();
        if (yinpinzb != null) {
            stmt.bindString(30, yinpinzb);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(31, address);
        }
 
        String xingxiang = entity.getXingxiang();
        if (xingxiang != null) {
            stmt.bindString(32, xingxiang);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(33, birthday);
        }
 
        String mysign = entity.getMysign();
        if (mysign != null) {
            stmt.bindString(34, mysign);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(35, nick);
        }
        stmt.bindLong(36, entity.getUserId());
        stmt.bindLong(37, entity.getTengxuncode());
        stmt.bindLong(38, entity.getFansnum());
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(39, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(40, lon);
        }
 
        String biaoqianname = entity.getBiaoqianname();
        if (biaoqianname != null) {
            stmt.bindString(41, biaoqianname);
        }
 
        String nianshouru = entity.getNianshouru();
        if (nianshouru != null) {
            stmt.bindString(42, nianshouru);
        }
 
        String shengao = entity.getShengao();
        if (shengao != null) {
            stmt.bindString(43, shengao);
        }
 
        String tizhong = entity.getTizhong();
        if (tizhong != null) {
            stmt.bindString(44, tizhong);
        }
 
        String zhiyename = entity.getZhiyename();
        if (zhiyename != null) {
            stmt.bindString(45, zhiyename);
        }
        stmt.bindLong(46, entity.getIsguizu());
 
        String medal = entity.getMedal();
        if (medal != null) {
            stmt.bindString(47, medal);
        }
 
        String guizutime = entity.getGuizutime();
        if (guizutime != null) {
            stmt.bindString(48, guizutime);
        }
        stmt.bindLong(49, entity.getNobleid());
 
        String headWear = entity.getHeadWear();
        if (headWear != null) {
            stmt.bindString(50, headWear);
        }
        stmt.bindLong(51, entity.getRoomcollectnum());
        stmt.bindLong(52, entity.getIswanshan());
        stmt.bindLong(53, entity.getIssendimg());
 
        String minimgmoney = entity.getMinimgmoney();
        if (minimgmoney != null) {
            stmt.bindString(54, minimgmoney);
        }
 
        String userfangkenum = entity.getUserfangkenum();
        if (userfangkenum != null) {
            stmt.bindString(55, userfangkenum);
        }
 
        String fangkenum = entity.getFangkenum();
        if (fangkenum != null) {
            stmt.bindString(56, fangkenum);
        }
 
        String userzujinum = entity.getUserzujinum();
        if (userzujinum != null) {
            stmt.bindString(57, userzujinum);
        }
 
        String gonghuiid = entity.getGonghuiid();
        if (gonghuiid != null) {
            stmt.bindString(58, gonghuiid);
        }
 
        String wxhao = entity.getWxhao();
        if (wxhao != null) {
            stmt.bindString(59, wxhao);
        }
 
        String isbangdingwx = entity.getIsbangdingwx();
        if (isbangdingwx != null) {
            stmt.bindString(60, isbangdingwx);
        }
        stmt.bindLong(61, entity.getIsvip());
        stmt.bindLong(62, entity.getJiesuomoney());
        stmt.bindLong(63, entity.getJiesuostate());
 
        String viptime = entity.getViptime();
        if (viptime != null) {
            stmt.bindString(64, viptime);
        }
        stmt.bindLong(65, entity.getNotDongtaiState());
        stmt.bindLong(66, entity.getVipid());
        // The final bind again uses index 67 for gonghuitxcode, ordinal 66.
        stmt.bindLong(67, entity.getGonghuitxcode());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0. A NULL there yields a null
        // key instead of 0, because getLong alone could not tell the two apart.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserDataBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity with the all-argument constructor, so the argument order must match
        // the ordinal order exactly. The offset lets this entity's columns start anywhere in the
        // cursor row; with offset 5, id is read from column 5 and token from column 6. Nullable
        // text columns are checked with isNull first. Token and the int columns are read directly,
        // since createTable declares them NOT NULL.
        UserDataBean entity = new UserDataBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // token
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // charmvalue
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createtime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // diamonds
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dongtai
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dongtaiall
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // endonlinetime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // fansnumall
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // friendmessage
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // giftfunction
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // guanzhu
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // invitationcode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // jinbi
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // loginname
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // messagealert
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // mi
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // nearfunction
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // onlinestatus
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // password
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // pic
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // sex
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // shipinstate
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // shipinzb
            cursor.getInt(offset + 25), // states
            cursor.getInt(offset + 26), // status
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // teenagers
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // usercode
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // yinpinzb
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // address
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // xingxiang
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // birthday
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // mysign
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // nick
            cursor.getInt(offset + 35), // userId
            cursor.getInt(offset + 36), // tengxuncode
            cursor.getInt(offset + 37), // fansnum
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // lat
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // lon
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // biaoqianname
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // nianshouru
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // shengao
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // tizhong
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // zhiyename
            cursor.getInt(offset + 45), // isguizu
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // medal
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // guizutime
            cursor.getInt(offset + 48), // nobleid
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // headWear
            cursor.getInt(offset + 50), // roomcollectnum
            cursor.getInt(offset + 51), // iswanshan
            cursor.getInt(offset + 52), // issendimg
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // minimgmoney
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // userfangkenum
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // fangkenum
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // userzujinum
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // gonghuiid
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // wxhao
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // isbangdingwx
            cursor.getInt(offset + 60), // isvip
            cursor.getInt(offset + 61), // jiesuomoney
            cursor.getInt(offset + 62), // jiesuostate
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // viptime
            cursor.getInt(offset + 64), // notDongtaiState
            cursor.getInt(offset + 65), // vipid
            cursor.getInt(offset + 66) // gonghuitxcode
        );
        // Returns a newly created object. None of the entity's fields come from any earlier
        // instance.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserDataBean entity, int offset) {
        // Refills an existing entity from the cursor instead of allocating a new one. All 67
        // setters are called, so no field keeps a value from the entity's earlier state. The
        // offset rules match those of the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Token is read without an isNull check, matching its NOT NULL column.
        entity.setToken(cursor.getString(offset + 1));
        entity.setCharmvalue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreatetime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDiamonds(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDongtai(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDongtaiall(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEndonlinetime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFansnumall(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFriendmessage(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGiftfunction(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGuanzhu(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInvitationcode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setJinbi(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLoginname(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMessagealert(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMi(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNearfunction(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOnlinestatus(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPassword(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPic(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSex(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setShipinstate(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setShipinzb(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setStates(cursor.getInt(offset + 25));
        entity.setStatus(cursor.getInt(offset + 26));
        entity.setTeenagers(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setUsercode(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setYinpinzb(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setAddress(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setXingxiang(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setBirthday(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setMysign(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setNick(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setUserId(cursor.getInt(offset + 35));
        entity.setTengxuncode(cursor.getInt(offset + 36));
        entity.setFansnum(cursor.getInt(offset + 37));
        entity.setLat(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setLon(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setBiaoqianname(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setNianshouru(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setShengao(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setTizhong(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setZhiyename(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        // isguizu is read from offset + 45, matching the parameter 46 it was bound to in
        // bindValues.
        entity.setIsguizu(cursor.getInt(offset + 45));
        entity.setMedal(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setGuizutime(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setNobleid(cursor.getInt(offset + 48));
        entity.setHeadWear(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setRoomcollectnum(cursor.getInt(offset + 50));
        entity.setIswanshan(cursor.getInt(offset + 51));
        entity.setIssendimg(cursor.getInt(offset + 52));
        entity.setMinimgmoney(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setUserfangkenum(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setFangkenum(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setUserzujinum(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setGonghuiid(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setWxhao(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setIsbangdingwx(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setIsvip(cursor.getInt(offset + 60));
        entity.setJiesuomoney(cursor.getInt(offset + 61));
        entity.setJiesuostate(cursor.getInt(offset + 62));
        entity.setViptime(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setNotDongtaiState(cursor.getInt(offset + 64));
        entity.setVipid(cursor.getInt(offset + 65));
        // The last setter reads offset + 66. For a cursor holding only this table's columns at
        // offset 0, this is the final column.
        entity.setGonghuitxcode(cursor.getInt(offset + 66));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserDataBean entity, long rowId) {
        // rowId is the id SQLite assigned to the newly inserted row. Writing it into the entity
        // lets later update or delete calls find the row through getKey. For example, an entity
        // with a null id that is inserted as rowid 12 afterwards returns 12 from getId().
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserDataBean entity) {
        // A null entity yields a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserDataBean entity) {
        // Unlike getKey, there is no null check here, so the entity passed in must be non-null.
        // The result is true once an id has been set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this entity type may be updated in place,
        // not only inserted and deleted.
        return true;
    }
    
}
