/*
 * Holds the server root address and the relative request paths that the networking code joins into
 * full URLs, one public static String per endpoint, grouped loosely by feature: login,
 * verification, tasks, wallet, guilds, skills, posts, rooms and shop. Nothing here runs; callers
 * read a field whenever they build a request, so these strings are the only shared state. Each
 * relative path has no leading slash, so appending it to baseUrlIP, which ends in "/", gives
 * exactly one separator, as in the root followed by "app/login/login". The invite-page field is
 * the exception: it is already absolute and ends in "id=", so an id goes straight onto it.
 */
package com.tencent.RxRetrofitHttp.api;

/**
 * The fields are static but not final, so Java does not treat them as compile-time constants. They
 * cannot appear as annotation values, so an annotation-based HTTP interface has to receive them at
 * call time, for example as a dynamic URL argument or through string concatenation, and never
 * inside a method annotation. Because any code can reassign them, a request uses whatever the
 * field holds when its URL is assembled, not necessarily the text written here. The class has no
 * instance state, so reaching a field never needs an object.
 */
public class BaseNetWorkAllApi {
    //提交方式都是Post  //请求根地址
    public static String baseUrlIP = "http://203.0.113.10:80/";

    //微信登入
    public static String WeiXinLogin = "app/login/wxlogin";
    //活动详情
    public static String getHuoDongDetail = "app/message/getXiangqing";

    //填写完成资料,随机分配用户ID
    public static String APP_completeMaterial = "app/login/completeMaterial";
    //app/renzheng/getShiming 获取真人语音信息
    public static String APP_renzheng_getShiming = "app/renzheng/getShiming";
    //app/renzheng/getShipin 获取真人视频认证信息
    public static String APP_renzheng_getShipin = "app/renzheng/getShipin";
    //app/renzheng/save  保存真人视频信息
    public static String APP_renzheng_save = "app/renzheng/save";
    //设置举报反馈（帮助）分页
    public static String APP_addFeedback_list = "app/feedback/list";
    //提交反馈
    public static String APP_addFeedback = "app/feedback/addFeedback";
    //appshezhi/lianxiwomen 联系我们
    public static String APP_lianxiwomen = "appshezhi/lianxiwomen";
    //appshezhi/helplist 帮助列表
    public static String APP_helplist = "appshezhi/helplist";
    //用户协议
    public static String APP_yonghuxieyi = "app/setup/yonghuxieyi";
    //隐私协议
    public static String APP_yinsixieyi = "app/setup/yinsixieyi";

    //app平台的系统消息列表
    public static String APP_appsystem = "appsystem/xiaoxi";
    //程序版本
    public static String APP_appversion = "appversion/banben";

    //获取签到数据
    public static String APP_getqiandao_data = "apptask/getQiandao";

    //进行签到
    public static String APP_qiandao = "apptask/qiandao";

    //任务列表
    public static String APP_tasklist = "apptask/tasklist";
    //领取任务奖励
    public static String APP_lingqu = "apptask/lingqu";
    //找回密码
    public static String APP_zhaohui_pass = "app/user/zhaohui";
    //app/wallet/duihuanDiamond
    //用户余额兑换钻石
    public static String APP_duihuanDiamond = "app/wallet/duihuanDiamond";
    //钱包明细列表
    public static String APP_wallet_list = "app/wallet/list";
    //app/game/getZadanJiangpinList
    //获取砸蛋奖品列表
    public static String App_getZadanJiangpinList = "app/game/getZadanJiangpinList";
    //app/game/getZadanCanshu
    //获取砸蛋参数
    public static String App_getZadanCanshu = "app/game/getZadanCanshu";
    //app/game/getZadanRecord
    //获取广播纪录
    public static String App_getZadanRecord = "app/game/getZadanRecord";
    //app/game/zadanStart
    //砸蛋开始
    public static String App_zadanStart = "app/game/zadanStart";
    //获取公聊大厅信息
    public static String APP_public_chat_info = "app/tx/getGongLiaoDaTing";
    //房间内赠送礼物
    public static String APP_giftnum_roomsl = "app/songli/roomsl";
    //app/songli/beibaoroomsl
    //房间内赠送背包礼物
    public static String APP_beibaoroomsl = "app/songli/beibaoroomsl";
    //1v1送礼
    public static String APP_1v1songli = "app/songli/songli";
    //1v1赠送背包礼物
    public static String APP_beibaosongli = "app/songli/beibaosongli";
    //邀请 app/yaoqing/tuandui
    public static String APP_tuandui = "app/yaoqing/tuandui";
    //邀请好友注册页面
    public static String APP_YaoQingRegister = "https://www.invite-site.example/register/index.html#/?id=";
    //绑定上级邀请人
    public static String bangDingShangJiYaoQing = "app/yaoqing/bangding";
    //app/yaoqing/yaoqing 我邀请好友的列表
    public static String APP_yaoqing = "app/yaoqing/yaoqing";

    //请求验证码
    public static String APP_GetCode = "app/zhuce/sendCode";
    //请求登录的验证码
    public static String APP_vercode = "app/zhuce/vercode";

    //注册  APP_Register
    public static String APP_Register = "app/zhuce/zhuce";
    //登录  APP_login
    public static String APP_login = "app/login/login";
    //app/user/bindingWeChat
    //绑定微信
    public static String BangDingWeiXin = "app/user/bindingWeChat";
    //app/vip/kaitongVip
    //开通VIP
    public static String HuiYuanKaiTong = "app/vip/kaitongVip";
    //app/vip/list
    //获取会员列表
    public static String getHuiYuan = "app/vip/list";
    //贵族列表
    public static String APP_nobility_list = "app/nobility/list";


    //app/banner/getBanner
    //获取首页轮播图
    public static String APP_getBanner = "app/banner/getBanner";

    //获取年龄
    public static String APP_getSelectAgeList = "appfujinren/getSelectAgeList";
    //获取身高
    public static String APP_getSelectShengaoList = "appfujinren/getSelectShengaoList";
    //附近的人
    public static String APP_appfujinren_list = "appfujinren/list";
    /**
     * Sits beside APP_appfujinren_list in the same "appfujinren/" group but ends in "fujinlist"
     * instead of "list", so the two are separate endpoints. Both are plain strings, so using one
     * in place of the other still compiles and simply reaches a different route.
     */
    public static String APP_FuJinList = "appfujinren/fujinlist";
    //app/dongtai/delDongtai
    public static String APP_delDongtai = "app/dongtai/delDongtai";
    //app/dongtai/dongtaiJiesuo
    public static String APP_Unlocking = "app/dongtai/dongtaiJiesuo";
    //app/dongtai/addDongtai
    public static String APP_addDongtai = "app/dongtai/addDongtai";

    //app/dynamic/videolist
    public static String getVideoDongTai = "app/dynamic/videolist";
    //动态详情
    //app/dongtai/getDongtaiDetail
    public static String APP_getDongtaiDetail = "app/dongtai/getDongtaiDetail";
    //app/room/getRoomDetail
    public static String APP_getRoomDetail = "app/room/getRoomDetail";

    //家族列表
    //app/gonghui/getGonghuiJoinlist
    public static String APP_GongHuiList = "app/gonghui/getGonghuiJoinlist";
    //公会列表
    public static String APP_GuildList = "app/gonghui/getGonghuiList";
    //公会详情
    public static String APP_AssocationDetails = "app/gonghui/getGonghuiDetail";
    //申请加入公会
    public static String APP_JoinTheGuild = "app/gonghui/shenqingJoinGonghui";
    //app/gonghui/getGonghuiChengyuanlist
    //公会成员列表
    public static String APP_GetGongHuiChengYuan = "app/gonghui/getGonghuiChengyuanlist";
    //app/gonghui/createGonghui
    public static String APP_CreateGongHui = "app/gonghui/createGonghui";
    //app/gonghui/chengyuanYichu
    //移除成员
    public static String APP_RemoveMembers = "app/gonghui/chengyuanYichu";
    //成员退出公会
    public static String APP_TuiChuGongHui = "app/gonghui/chengyuanTuichu";
    //成员晋升
    public static String APP_ChengYuanJinSheng = "app/gonghui/chengyuanJinsheng";
    //成员降级
    public static String APP_ChengYuanJiangJi = "app/gonghui/chengyuanJiangji";
    //app/gonghui/getGonghuiGuanlilist
    //获取公会管理员列表
    public static String APP_getGuanLiList = "app/gonghui/getGonghuiGuanlilist";
    //app/gonghui/updateGonggao
    //编辑公告
    public static String APP_BainJiGongGao = "app/gonghui/updateGonggao";
    //编辑封面
    public static String APP_BianJiFengMian = "app/gonghui/updateFengmian";
    //编辑简介
    public static String APP_BianJiJianJie = "app/gonghui/updateJianjie";
    //app/gonghui/shenqingJujue
    //拒绝加入公会
    public static String APP_GongHuiJuJue = "app/gonghui/shenqingJujue";
    //同意加入公会
    public static String APP_GongHuiTongGuo = "app/gonghui/shenqingTongguo";

    //app/jineng/jinengFabu
    public static String APP_FaBuJiNeng = "app/jineng/jinengFabu";
    //app/jineng/jinengXiadan
    //私信下单
    public static String APP_JiNengXiaDan = "app/jineng/jinengXiadan";
    //app/jineng/fabuDelete
    //删除订单
    public static String FaBuDeleteDingDan = "app/jineng/fabuDelete";
    //app/jineng/xiadanDelete
    //删除卖家个人订单
    public static String XiaDanDelete = "app/jineng/xiadanDelete";
    //app/jineng/getMyJinengList
    //获取我的技能列表

    public static String APP_getMyJiNeng = "app/jineng/getMyJinengList";
    //app/jineng/jinengDel
    //删除技能
    public static String DeleteJiNeng = "app/jineng/jinengDel";
    //app/jineng/jinengBianji
    //编辑技能
    public static String BianJiJiNeng = "app/jineng/jinengBianji";
    //app/jineng/getJinengTypeList
    //获取技能分类
    public static String APP_getJiNengFenLei = "app/jineng/getJinengTypeList";
    //分类陪玩
    public static String APP_FenLeiPeiWan = "app/jineng/getTypePeiwan";
    //推荐陪玩
    public static String APP_TuiJianPeiWan = "app/jineng/tuijianPeiwan";
    //app/jineng/getTaJinengList
    public static String APP_getUserJiNeng = "app/jineng/getTaJinengList";
    //app/jineng/getJinengXiangqing
    //获取技能详情
    public static String APP_GetJiNengXiangQing = "app/jineng/getJinengXiangqing";
    //app/jineng/getMyJinengOrderList
    //获取技能订单的列表
    public static String APP_MyDingDan = "app/jineng/getMyJinengOrderList";
    //app/jineng/getJinengOrderXiangqing
    //获取技能订单详情
    public static String getJiNengDingDanXiangQing = "app/jineng/getJinengOrderXiangqing";
    //app/jineng/orderQuxiao
    //卖家/买家订单取消
    public static String APP_QuXiaoDingDan = "app/jineng/orderQuxiao";
    //app/jineng/orderWancheng
    //订单完成
    public static String APP_DingDanQueRen = "app/jineng/orderWancheng";
    //app/jineng/orderJujueJiedan
    //拒绝接单
    public static String APP_JuJueJieDan = "app/jineng/orderJujueJiedan";
    //app/jineng/orderJiedan
    //接单
    public static String APP_JieDan = "app/jineng/orderJiedan";
    //app/jineng/shenqingTuikuan
    //下单申请退款
    public static String APP_ShenQingTuiKuan = "app/jineng/shenqingTuikuan";
    //app/jineng/tongyiTuikuan
    //同意退款
    public static String TongYiTuiKuan = "app/jineng/tongyiTuikuan";
    //app/jineng/jujueTuikuan
    //拒绝退款
    public static String JuJueTuiKuan = "app/jineng/jujueTuikuan";
    //app/user/lianxiJiesuo
    //接触联系
    public static String JieSuoLianXi = "app/user/lianxiJiesuo";


    //首页搭讪
    //app/home/strikeUpAConversation
    public static String APP_strikeUpAConversation = "app/home/strikeUpAConversation";
    //领取搭讪奖励
    public static String APP_lingquDashanJiangli = "app/home/lingquDashanJiangli";
    //是否可以发送文字消息
    public static String APP_isSendTextMessage = "app/home/isSendTextMessage";
    /**
     * Shares the "app/home/" prefix and the "SendTextMessage" ending with APP_isSendTextMessage
     * just above; the two differ only in the leading "is" or "update". A slip in that part would
     * not fail to compile and would quietly hit the other route.
     */
    public static String APP_updateSendTextMessage = "app/home/updateSendTextMessage";
    //搜索用户
    public static String APP_searchUser = "app/home/searchUser";
    //搜索房间
    public static String APP_updatesearchRoom = "app/home/searchRoom";

    //app/dynamic/list  动态案例：{"uid":"20","page":"1"}
    public static String APP_dynamic_list = "app/dynamic/list";

    //点赞：{"uid":"20","id":"1","type":"like"},
    public static String APP_updateDongtaiLike = "app/dongtai/updateDongtaiLike";

    //app/dongtai/getDpinglunList  动态评论第一级
    public static String APP_getDpinglunList = "app/dongtai/getDpinglunList";

    //点赞：{"uid":"20","id":"1","type":"like"},
    public static String APP_updatePinglunLike = "app/dongtai/updatePinglunLike";

    //app/dongtai/dynamicallyComment  动态评论
    public static String APP_dynamicallyComment =  "app/dongtai/dynamicallyComment";

    //app/dongtai/getDhuifuList  动态评论回复
    public static String APP_getDhuifuList = "app/dongtai/getDhuifuList";

    //app/dongtai/replyToComments  动态回复评论
    public static String APP_replyToComments = "app/dongtai/replyToComments";

    //app/pingtai/getPingtaiAndXitong   动态系统平台回复
    public static String APP_getPingtaiAndXitong = "app/pingtai/getPingtaiAndXitong";

    //app/pingtai/getGuanfang      广场我的动态
    public static String APP_gpingtai_getGuanfang = "app/pingtai/getGuanfang";

    //app/pingtai/pinglunList    广场动态评论列表
    public static String APP_getPingLunList = "app/pingtai/pinglunList";

    //app/pingtai/dianzanList    广场动态点赞列表
    public static String APP_getDianZanList = "app/pingtai/dianzanList";

    //app/pingtai/pingtaiList    广场动态平台动态列表
    public static String APP_getpingtaiList= "app/pingtai/pingtaiList";

    //app/room/startLiveBroadcast 开始直播
    public static String APP_startLiveBroadcast = "app/room/startLiveBroadcast";

    //房间背景app/room/getYuyinRoomImgList
    public static String APP_getYuyinRoomImgList = "app/room/getYuyinRoomImgList";

    //我的个人中心：app/appshezhi/liwu
    public static String APP_appshezhi_liwu = "appshezhi/liwu";

    //我的个人中心：意见反馈：app/appshezhi/yijian
    public static String APP_appshezhi_yijian = "appshezhi/yijian";

    //我的个人中心：附近的人：app/appshezhi/fujin
    public static String APP_appshezhi_fujin = "appshezhi/fujin";


    //主页列表接口
    public static String APP_home_splist = "app/home/splist";

    //首页获取情感+专家：/app/home/getEmotionExpert
    public static String APP_home_getEmotionExpert = "app/home/getEmotionExpert";


    //我的个人中心：获取我的礼物列表：   app/giftnum/giftnum
    public static String APP_giftnum_giftnum = "app/giftnum/giftnum";

    //我的个人中心：我送给好友的礼物列表 ：  /app/giftnum/gift
    public static String APP_giftnum_gift = "app/giftnum/gift";

    /**
     * Holds the same path, "app/geren/sslist", as APP_sslist further down. The two fields are
     * separate strings with no link between them, so moving the server route means editing both.
     * Editing only one leaves callers of the other on the old path.
     */
    public static String APP_getLocation = "app/geren/sslist";
    //app/dongtai/addVideoDongtai
    //添加视频
    public static String APP_FaBuVideo = "app/dongtai/addVideoDongtai";


    //拒绝被邀请的房间列表
    public static String APP_roomlist = "applahei/roomlist";

    //拒绝被邀请进某个房间
    public static String APP_roomlahei = "applahei/roomlahei";

    //拉黑用户列表
    public static String APP_applaheit_userlist = "applahei/userlist";

    //拉黑用户
    public static String APP_applaheit_userlahei = "applahei/userlahei";

    //移出黑名单
    public static String APP_qxuserlahei = "applahei/qxuserlahei";

    //取消拒绝被邀请进某个房间
    public static String APP_qxroomlahei = "applahei/qxroomlahei";

    //不看某人的动态
    public static String APP_noLookUdongtai = "applahei/noLookUdongtai";
    //取消不看某人的动态
    public static String APP_quxiaoNoLookUdongtai = "applahei/quxiaoNoLookUdongtai";


    /**
     * Belongs to the "app/nobility/" group with APP_nobility_list. Its last segment is camel case,
     * and path segments in a URL are case-sensitive, so "noblesOpen" must be copied exactly as
     * written.
     */
    public static String APP_noblesOpen= "app/nobility/noblesOpen";

    //我的 获取MY个人信息
    public static String APP_getUinfo= "app/user/getUinfo";

    //消息列表
    public static String APP_message_list = "app/message/list";
    /**
     * Uses the "app/usermessage/" group rather than the "app/message/" group of APP_message_list
     * just above. The two look alike, but they reach different route families and cannot stand in
     * for each other.
     */
    public static String APP_getMessage = "app/usermessage/getMessage";

    //用户之间的图文视频通话
    public static String APP_yiduiyishipin= "app/yiduiyishipin/action";

    //用户之间的图文视频通话 查看对面是否在视频中 isAudioVideoChatTerm
    public static String APP_isAudioVideoChatTerm = "app/yiduiyishipin/isAudioVideoChatTerm";

    //用户之间的图文视频通话 私聊发送图文视频
    public static String APP_audioVideoChatFees= "app/yiduiyishipin/audioVideoChatFees";

    //用户之间的图文视频通话(是否处于匹配图文视频) : whetherToMatchInTheVideo
    public static String APP_whetherToMatchInTheVideo= "app/yiduiyishipin/whetherToMatchInTheVideo";


    //我 名片 主播动态: app/user/getTdongtai   没有传ID 即查询个人信息的动态
    public static String APP_getTdongtai= "app/user/getTdongtai";

    //我 名片 礼物墙: app/user/getTgiftQiang   没有传ID 即查询个人信息的礼物情况
    public static String APP_getTgiftQiang= "app/user/getTgiftQiang";

    //app/user/updateWeiZhi
    public static String APP_updateWeiZhi = "app/user/updateWeiZhi";

    //我 名片 关注 : appguanzhuandfensi/guanzhu
    public static String APP_appguanzhuandfensi= "appguanzhuandfensi/guanzhu";
    //关注列表
    public static String APP_guanzhulist = "appguanzhuandfensi/guanzhulist";
    //粉丝列表
    public static String APP_fensilsit = "appguanzhuandfensi/fensilsit";
    //访客列表
    public static String APP_FangeKe = "appguanzhuandfensi/fangkelsit";
    //足迹列表
    public static String APP_ZuJi = "appguanzhuandfensi/zujiList";

    //充值相关

    public static String APP_getRechargeAmountList= "app/chongzhi/getRechargeAmountList";
    /**
     * Shares the "app/cashwithdrawal/" group with APP_cashMoney below. The recharge paths that
     * follow start with "api/" instead of "app/", but they are still relative to baseUrlIP and are
     * joined to it in the same way.
     */
    public static String APP_addCash= "app/cashwithdrawal/addCash";
    //APP 充值相关: 微信充值钻石
    public static String APP_diamondRecharge= "api/wechat/diamondRecharge";

    ///app/mingxi/caifulist
    public static String APP_chongzhi_caifulist= "app/mingxi/caifulist";
    ///app/mingxi/liwulist
    public static String APP_chongzhi_liwulist= "app/mingxi/liwulist";

    //APP 充值相关: 提现API
    public static String APP_cashMoney= "app/cashwithdrawal/cashMoney";
    //支付宝充值
    public static String APP_alipay_diamondRecharge= "api/alipay/diamondRecharge";
    //我的粉丝团
    public static String APP_appfensituan= "appfensituan/list";
    //加入粉丝团
    public static String APP_joinTheFanClub = "app/room/joinTheFanClub";

    //明细列表
    public static String APP_meililist= "app/mingxi/meililist";//+
    /**
     * Opens the "app/mingxi/" detail family, whose last segments all follow the pattern of a kind
     * followed by "list", as in "meililist" and "zuanshilist". When looking for a caller, match on
     * the path text, since it is what the server sees and it does not always read like the field
     * name.
     */
    public static String APP_zuanshilistt= "app/mingxi/zuanshilist";//+
    /**
     * Same root-relative form as its neighbours; joined to baseUrlIP it becomes the root followed
     * by "app/mingxi/freetimelist".
     */
    public static String APP_freetimelist= "app/mingxi/freetimelist";//+
    /**
     * Ends the detail family. A new kind of detail list would follow the same "app/mingxi/" prefix
     * and "list" ending if the server keeps this pattern.
     */
    public static String APP_jinbilist= "app/mingxi/jinbilist";//+

    /**
     * Its path "app/jinyan/roomlist" shares the last segment with APP_roomlist's
     * "applahei/roomlist", but the prefixes differ, so these are two separate room-list endpoints.
     */
    public static String APP_croomlist= "app/jinyan/roomlist";//+  群聊禁言房间列表
    /**
     * Uses the same "app/jinyan/" prefix as the list above; keep the three entries of this group
     * on one prefix if the server moves it.
     */
    public static String APP_roomjinyan= "app/jinyan/roomjinyan";//+   房间禁言创建
    /**
     * Matches the create entry above in prefix only; the segment after the prefix is the whole
     * difference between the two calls.
     */
    public static String APP_canceljinyan= "app/jinyan/canceljinyan";//+   取消房间禁言

    //   APP 我的相关请求  个人资料修改
    public static String APP_upbirthday= "app/geren/upbirthday";//+
    /**
     * The profile-edit block splits by prefix. Writes go to "app/geren/up…" paths, while the
     * option lists are read from "app/user/get…" paths. The pairs line up by suffix:
     * APP_getShengao with APP_upshengao, APP_getTizhong with APP_uptizhong, APP_getZhiYe with
     * APP_upzhiye.
     */
    public static String APP_upnianshouru= "app/geren/upnianshouru";//+
    /**
     * Write path in the "app/geren/" group, like the other "up" entries around it; it has no
     * matching read path in the "app/user/" group here.
     */
    public static String APP_upxingxiang= "app/geren/upxingxiang";//+
    /**
     * Another "app/geren/" write path. The segment is all lower case, unlike several of the read
     * paths below.
     */
    public static String APP_upmysign= "app/geren/upmysign";//+
    /**
     * Same "app/geren/up…" form; joined to the root it becomes the root followed by
     * "app/geren/upsex".
     */
    public static String APP_upsex= "app/geren/upsex";//+
    /**
     * Reads under "app/user/", while its counterpart APP_upshengao writes under "app/geren/". The
     * casing of the suffix also differs, "Shengao" against "shengao", so copy each path exactly
     * rather than deriving one from the other.
     */
    public static String APP_getShengao= "app/user/getShengao";//+
    /**
     * Read half of the weight pair. Capital "T" here, lower-case "tizhong" in the write path
     * APP_uptizhong.
     */
    public static String APP_getTizhong= "app/user/getTizhong";//+
    /**
     * Read half of the occupation pair. "ZhiYe" has two capitals here, while APP_upzhiye below is
     * all lower case.
     */
    public static String APP_getZhiYe= "app/user/getZhiYe";//+
    /**
     * Write half of the occupation pair, under "app/geren/" rather than the "app/user/" prefix of
     * its read counterpart.
     */
    public static String APP_upzhiye= "app/geren/upzhiye";//+
    /**
     * Write half of the weight pair; it must stay in the "app/geren/" group even though its read
     * partner lives under "app/user/".
     */
    public static String APP_uptizhong= "app/geren/uptizhong";//+
    /**
     * Write half of the height pair, following the same prefix split as the two entries above.
     */
    public static String APP_upshengao= "app/geren/upshengao";//+
    //app/user/getBiaoqian
    public static String APP_getBiaoqian= "app/user/getBiaoqian";//+

    /**
     * Completes the tag pair with APP_getBiaoqian above: the read lives under "app/user/" and the
     * write under "app/geren/". Unlike the height and weight pairs, "Biaoqian" is capitalised in
     * both segments.
     */
    public static String APP_upBiaoqian= "app/geren/upBiaoqian";//+

    //app/user/getNianShouRu
    public static String APP_getNianShouRu= "app/user/getNianShouRu";//+
    //app/user/lookTinfo
    public static String APP_lookTinfo= "app/user/lookTinfo";//+
    //通过腾讯IM账号查看用户信息
    public static String APP_txCodelookTinfo = "app/user/txCodelookTinfo";

    //青少年模式开启
    public static String APP_teen_mode_open = "app/user/kaiqiQingshaonian";
    //青少年模式关闭
    public static String APP_teen_mode_close = "app/user/guanbiQingshaonian";

    //app/user/xiugai  修改用户信息
    public static String APP_user_xiugai= "app/user/xiugai";//+

    //app/geren/sslist
    public static String APP_sslist= "app/geren/sslist";//+

    //app/geren/savezhifu
    public static String APP_savezhifu= "app/geren/savezhifu";//+

    //地址更新
    public static String APP_saveaddress= "app/geren/saveaddress";//+
    //删除形象照片
    public static String APP_delxxpic= "app/geren/delxxpic";//+

    //    * 修改昵称
    public static String APP_upnick= "app/geren/upnick";//+

    //    * 修改头像
    public static String APP_uppic= "app/geren/uppic";//+

    //修改联系方式
    public static String APP_update_contact= "app/geren/uplianxi";//+

    //app/room/getRoomLeixing
    public static String getFangJianXingZhi = "app/room/getRoomLeixing";

    //上传房间图 app/room/uproomimg
    public static String APP_uproomimg= "app/room/uproomimg";
    //删除房间图
    public static String APP_delroomimg = "app/room/delroomimg";
    //房间背景修改
    public static String APP_uproombeijing = "app/room/uproombeijing";
    /**
     * A second room-background path next to APP_uproombeijing. Both are under "app/room/" but end
     * in different segments, so they are distinct routes, and a caller must pick the one its
     * server handler expects.
     */
    public static String APP_uproombj = "app/room/uproombj";

    //app/room/getTheListOfRoomManagers
    //        获取房间管理员列表
    public static String APP_getTheListOfRoomManagers= "app/room/getTheListOfRoomManagers";

    //app/room/uproomname
    //房间名称修改
    public static String APP_uproomname  ="app/room/uproomname";

    //app/room/uproomtype
    //房间类型更改
    public static String APP_uproomtype = "app/room/uproomtype";
    //app/room/addRoomAdministrator
    //添加房间管理员
    public static String APP_addRoomAdministrator = "app/room/addRoomAdministrator";

    //房间 移除房间管理员
    public static String APP_removeRoomManager = "app/room/removeRoomManager";

    //房间 获取房间成员列表
    public static String APP_getAListOfRoomMembers = "app/tx/getAListOfRoomMembers";
    //房间在线人数
    public static String APP_getOnlineNumberOfRoom = "app/tx/getOnlineNumberOfRoom";
    //腾讯创建房间
    public static String APP_tencentCreateRoom = "app/tx/tencentCreateRoom";
    //获取腾讯IM UserSig
    public static String APP_getUserSig = "app/tx/getUserSig";
    //更新腾讯IM资料字段
    public static String APP_updateTencentProfileField = "app/tx/updateTencentProfileField";

    //清除房间魅力值
    public static String APP_ClearMeiLiZhi = "app/room/removeRoomMeili";
    //房间流水
    public static String APP_roomliushui = "app/roomliushui/list";

    //房间贡献榜
    public static String APP_roomgongxianbang = "app/paihang/roomGongxianRank";

    //房间魅力榜
    public static String APP_roommeilibang =  "app/paihang/roomMeiliRank";
    //排行榜：魅力榜
    public static String APP_MeiLiBang = "app/paihang/meiliRank";
    //排行榜：贡献榜
    public static String APP_GongXianBang = "app/paihang/gongxianRank";
    //排行榜：房间榜
    public static String APP_FangJianBang = "app/paihang/roomRank";
    //房间榜前三
    public static String getTopThree = "app/paihang/getRoomQiansan";

    //获取收藏的房间
    public static String APP_getRoomCollection = "app/home/getRoomCollection";

    // app/room/updateRoomCollect
    //房间收藏
    public static String APP_updateRoomCollect = "app/room/updateRoomCollect";

    /**
     * Opens the "app/roomkauiguan/" group. The prefix is spelled "roomkauiguan" in all four
     * fields, so a change to it has to be repeated in each one.
     */
    public static String APP_roompass= "app/roomkauiguan/roompass";
    /**
     * Same prefix as the entry above; only the last segment, "tishi", tells the routes apart.
     */
    public static String APP_roomkauiguan_tishi= "app/roomkauiguan/tishi";
    /**
     * Part of the same group; its last segment "liwu" also ends APP_appshezhi_liwu, but that path
     * sits under "appshezhi/", so the two are not interchangeable.
     */
    public static String APP_roomkauiguan_liwu= "app/roomkauiguan/liwu";
    /**
     * This announcement route is under "app/roomkauiguan/". It is separate from the guild
     * announcement edit in APP_BainJiGongGao, which uses "app/gonghui/updateGonggao".
     */
    public static String APP_gonggao= "app/roomkauiguan/gonggao";

    //APP 申请真人认证视频:
    // app/renzheng/saveshipin
    public static String APP_saveshipin= "app/renzheng/saveshipin";

    //获取房间列表
    public static String APP_getRoomByCat = "app/home/getRoomByCat";

    //app/room/getYuyinRoomTypeList 获取语音房间类型
    public static String getYuYinFangJianType = "app/room/getYuyinRoomTypeList";

    //app/room/getVideoRoomTypeList 获取视频房间类型
    public static String getVideoType = "app/room/getVideoRoomTypeList";

    //获取房间分类
    public static String APP_getRoomAllCat = "app/home/getRoomAllCat";

    //商城：坐骑
    public static String APP_getMounts = "app/shop/getMounts";
    //商城：头饰
    public static String APP_getHeadwear = "app/shop/getHeadwear";
    //我的头饰
    public static String APP_getMyHeadwear = "app/shop/getMyHeadwear";
    //购买坐骑或头饰
    public static String APP_buyMountsOrHeadwear = "app/shop/buyMountsOrHeadwear";
    //装扮默认
    public static String APP_dressupDefault = "app/shop/dressupDefault";
    //取消默认
    public static String APP_cancelDefault = "app/shop/cancelDefault";

    //获取音乐
    public static String App_getRoomMusicList = "app/room/getRoomMusicList";
    /**
     * Differs from App_getRoomMusicList above only by the "Room" part of its last segment. Both
     * are under "app/room/", and App_getMusicList_addMusic below reuses that prefix with
     * "addMusic".
     */
    public static String App_getMusicList = "app/room/getMusicList";
    //添加音乐
    public static String App_getMusicList_addMusic = "app/room/addMusic";

    //获取我的背包
    public static String APP_getMeKnapsack = "app/giftnum/getMeKnapsack";
}
