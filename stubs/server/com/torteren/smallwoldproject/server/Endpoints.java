package com.torteren.smallwoldproject.server;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/**
 * The one place where endpoint paths meet their handlers. Add a line per endpoint your job
 * answers, with its handler in a class of your job (see AccountHandlers).
 */
final class Endpoints {
    private Endpoints() {
    }

    static void registerAll(ApiServer s) {
        // start, login, register, forgot password, complete profile (AccountHandlers)
        s.on(BaseNetWorkAllApi.APP_login, AccountHandlers::login);
        s.on(BaseNetWorkAllApi.APP_vercode, AccountHandlers::imageCode);
        s.on(BaseNetWorkAllApi.APP_GetCode, AccountHandlers::sendSmsCode);
        s.on(BaseNetWorkAllApi.APP_Register, AccountHandlers::register);
        s.on(BaseNetWorkAllApi.APP_zhaohui_pass, AccountHandlers::resetPassword);
        s.on(BaseNetWorkAllApi.APP_completeMaterial, AccountHandlers::completeMaterial);
        s.on(BaseNetWorkAllApi.APP_getUserSig, AccountHandlers::userSig);
        s.on(BaseNetWorkAllApi.APP_getMessage, AccountHandlers::myProfile);
        s.on(BaseNetWorkAllApi.APP_appversion, AccountHandlers::appVersion);
        // change password, user and privacy agreements (AccountSettingHandlers)
        s.on(BaseNetWorkAllApi.APP_user_xiugai, AccountSettingHandlers::changePassword);
        s.on(BaseNetWorkAllApi.APP_yonghuxieyi, AccountSettingHandlers::userAgreement);
        s.on(BaseNetWorkAllApi.APP_yinsixieyi, AccountSettingHandlers::privacyAgreement);
        // profiles, follows and fans, blacklist, invites (ProfileHandlers)
        s.on(BaseNetWorkAllApi.APP_getUinfo, ProfileHandlers::myInfo);
        s.on(BaseNetWorkAllApi.APP_lookTinfo, ProfileHandlers::lookInfo);
        s.on(BaseNetWorkAllApi.APP_getTgiftQiang, ProfileHandlers::giftWall);
        s.on(BaseNetWorkAllApi.JieSuoLianXi, ProfileHandlers::unlockContact);
        s.on(BaseNetWorkAllApi.APP_appguanzhuandfensi, ProfileHandlers::follow);
        s.on(BaseNetWorkAllApi.APP_guanzhulist, ProfileHandlers::followList);
        s.on(BaseNetWorkAllApi.APP_fensilsit, ProfileHandlers::fanList);
        s.on(BaseNetWorkAllApi.APP_applaheit_userlist, ProfileHandlers::blacklist);
        s.on(BaseNetWorkAllApi.APP_qxuserlahei, ProfileHandlers::unblock);
        s.on(BaseNetWorkAllApi.APP_yaoqing, ProfileHandlers::inviteInfo);
        s.on(BaseNetWorkAllApi.bangDingShangJiYaoQing, ProfileHandlers::bindReferrer);
        s.on(BaseNetWorkAllApi.APP_tuandui, ProfileHandlers::team);
        // skills and skill orders (SkillHandlers)
        s.on(BaseNetWorkAllApi.APP_getJiNengFenLei, SkillHandlers::categories);
        s.on(BaseNetWorkAllApi.APP_FenLeiPeiWan, SkillHandlers::byCategory);
        s.on(BaseNetWorkAllApi.APP_GetJiNengXiangQing, SkillHandlers::details);
        s.on(BaseNetWorkAllApi.APP_getUserJiNeng, SkillHandlers::userSkills);
        s.on(BaseNetWorkAllApi.APP_getMyJiNeng, SkillHandlers::mySkills);
        s.on(BaseNetWorkAllApi.APP_FaBuJiNeng, SkillHandlers::publish);
        s.on(BaseNetWorkAllApi.BianJiJiNeng, SkillHandlers::edit);
        s.on(BaseNetWorkAllApi.DeleteJiNeng, SkillHandlers::delete);
        s.on(BaseNetWorkAllApi.APP_JiNengXiaDan, SkillHandlers::placeOrder);
        s.on(BaseNetWorkAllApi.APP_MyDingDan, SkillHandlers::myOrders);
        s.on(BaseNetWorkAllApi.getJiNengDingDanXiangQing, SkillHandlers::orderDetails);
        s.on(BaseNetWorkAllApi.APP_QuXiaoDingDan, SkillHandlers::cancel);
        s.on(BaseNetWorkAllApi.APP_JieDan, SkillHandlers::accept);
        s.on(BaseNetWorkAllApi.APP_JuJueJieDan, SkillHandlers::refuse);
        s.on(BaseNetWorkAllApi.APP_ShenQingTuiKuan, SkillHandlers::askRefund);
        s.on(BaseNetWorkAllApi.TongYiTuiKuan, SkillHandlers::agreeRefund);
        s.on(BaseNetWorkAllApi.JuJueTuiKuan, SkillHandlers::refuseRefund);
        s.on(BaseNetWorkAllApi.APP_DingDanQueRen, SkillHandlers::finish);
        s.on(BaseNetWorkAllApi.XiaDanDelete, SkillHandlers::deletePlaced);
        s.on(BaseNetWorkAllApi.FaBuDeleteDingDan, SkillHandlers::deleteReceived);
        // messages tab, notices, nearby, customer service, 1v1 chat gifts (MessageHandlers)
        s.on(BaseNetWorkAllApi.APP_getDianZanList, MessageHandlers::likeNotices);
        s.on(BaseNetWorkAllApi.APP_getPingLunList, MessageHandlers::commentNotices);
        s.on(BaseNetWorkAllApi.APP_appsystem, MessageHandlers::systemMessages);
        s.on(BaseNetWorkAllApi.APP_getpingtaiList, MessageHandlers::platformActivities);
        s.on(BaseNetWorkAllApi.APP_gpingtai_getGuanfang, MessageHandlers::customerService);
        s.on(BaseNetWorkAllApi.APP_strikeUpAConversation, MessageHandlers::strikeUp);
        s.on(BaseNetWorkAllApi.APP_FuJinList, MessageHandlers::nearby);
        s.on(BaseNetWorkAllApi.APP_1v1songli, MessageHandlers::sendGift);
        s.on(BaseNetWorkAllApi.APP_lingquDashanJiangli, MessageHandlers::claimAccost);
        s.on(BaseNetWorkAllApi.APP_giftnum_gift, MessageHandlers::giftCatalog);
        s.on(BaseNetWorkAllApi.APP_giftnum_giftnum, MessageHandlers::giftNumbers);
        s.on(BaseNetWorkAllApi.APP_txCodelookTinfo, MessageHandlers::userByImAccount);
        // home tabs, room lists, ranking, search, nearby, footprints (HomeHandlers)
        s.on(BaseNetWorkAllApi.APP_appfujinren_list, HomeHandlers::nearby);
        s.on(BaseNetWorkAllApi.APP_getSelectAgeList, HomeHandlers::ageOptions);
        s.on(BaseNetWorkAllApi.APP_getSelectShengaoList, HomeHandlers::heightOptions);
        s.on(BaseNetWorkAllApi.APP_sslist, HomeHandlers::cities);
        s.on(BaseNetWorkAllApi.APP_updateWeiZhi, HomeHandlers::updateLocation);
        s.on(BaseNetWorkAllApi.APP_message_list, HomeHandlers::notices);
        s.on(BaseNetWorkAllApi.APP_getBanner, HomeHandlers::banners);
        s.on(BaseNetWorkAllApi.getFangJianXingZhi, HomeHandlers::roomKind);
        s.on(BaseNetWorkAllApi.APP_getRoomAllCat, HomeHandlers::roomCategories);
        s.on(BaseNetWorkAllApi.APP_getRoomByCat, HomeHandlers::roomsByCategory);
        s.on(BaseNetWorkAllApi.APP_public_chat_info, HomeHandlers::publicChat);
        s.on(BaseNetWorkAllApi.APP_searchUser, HomeHandlers::searchUsers);
        s.on(BaseNetWorkAllApi.APP_updatesearchRoom, HomeHandlers::searchRooms);
        s.on(BaseNetWorkAllApi.APP_GongXianBang, HomeHandlers::contributionBoard);
        s.on(BaseNetWorkAllApi.APP_MeiLiBang, HomeHandlers::charmBoard);
        s.on(BaseNetWorkAllApi.APP_FangJianBang, HomeHandlers::roomBoard);
        s.on(BaseNetWorkAllApi.APP_roomgongxianbang, HomeHandlers::contributionBoard);
        s.on(BaseNetWorkAllApi.APP_roommeilibang, HomeHandlers::charmBoard);
        s.on(BaseNetWorkAllApi.APP_ZuJi, HomeHandlers::footprints);
        // posts, comments, likes, reports, hiding and blocking (PostHandlers)
        s.on(BaseNetWorkAllApi.APP_dynamic_list, PostHandlers::imageFeed);
        s.on(BaseNetWorkAllApi.getVideoDongTai, PostHandlers::videoFeed);
        s.on(BaseNetWorkAllApi.APP_getTdongtai, PostHandlers::userPosts);
        s.on(BaseNetWorkAllApi.APP_addDongtai, PostHandlers::addImagePost);
        s.on(BaseNetWorkAllApi.APP_FaBuVideo, PostHandlers::addVideoPost);
        s.on(BaseNetWorkAllApi.APP_getDongtaiDetail, PostHandlers::detail);
        s.on(BaseNetWorkAllApi.APP_updateDongtaiLike, PostHandlers::likePost);
        s.on(BaseNetWorkAllApi.APP_Unlocking, PostHandlers::unlock);
        s.on(BaseNetWorkAllApi.APP_delDongtai, PostHandlers::deletePost);
        s.on(BaseNetWorkAllApi.APP_getDpinglunList, PostHandlers::comments);
        s.on(BaseNetWorkAllApi.APP_dynamicallyComment, PostHandlers::addComment);
        s.on(BaseNetWorkAllApi.APP_replyToComments, PostHandlers::addReply);
        s.on(BaseNetWorkAllApi.APP_updatePinglunLike, PostHandlers::likeComment);
        s.on(BaseNetWorkAllApi.APP_getDhuifuList, PostHandlers::replyList);
        s.on(BaseNetWorkAllApi.APP_addFeedback_list, PostHandlers::reportTypes);
        s.on(BaseNetWorkAllApi.APP_addFeedback, PostHandlers::report);
        s.on(BaseNetWorkAllApi.APP_noLookUdongtai, PostHandlers::hidePosts);
        s.on(BaseNetWorkAllApi.APP_quxiaoNoLookUdongtai, PostHandlers::unhidePosts);
        s.on(BaseNetWorkAllApi.APP_applaheit_userlahei, PostHandlers::block);
        s.on(BaseNetWorkAllApi.APP_TuiJianPeiWan, PostHandlers::recommendedCompanions);
        s.on(BaseNetWorkAllApi.APP_FangeKe, PostHandlers::visitors);
        s.on(BaseNetWorkAllApi.getHuoDongDetail, PostHandlers::bannerEvent);
        // mine tab: wallet, records, recharge/VIP/nobility orders (unpaid), dress-up, backpack, profile edits, settings, verification, sign-in, tasks (MineHandlers)
        s.on(BaseNetWorkAllApi.APP_wallet_list, MineHandlers::wallet);
        s.on(BaseNetWorkAllApi.APP_zuanshilistt, MineHandlers::diamondRecords);
        s.on(BaseNetWorkAllApi.APP_jinbilist, MineHandlers::goldRecords);
        s.on(BaseNetWorkAllApi.APP_meililist, MineHandlers::charmRecords);
        s.on(BaseNetWorkAllApi.APP_freetimelist, MineHandlers::freeTimeRecords);
        s.on(BaseNetWorkAllApi.APP_chongzhi_caifulist, MineHandlers::moneyRecords);
        s.on(BaseNetWorkAllApi.APP_chongzhi_liwulist, MineHandlers::giftRecords);
        s.on(BaseNetWorkAllApi.APP_cashMoney, MineHandlers::cashPresets);
        s.on(BaseNetWorkAllApi.APP_addCash, MineHandlers::withdraw);
        s.on(BaseNetWorkAllApi.APP_duihuanDiamond, MineHandlers::exchange);
        s.on(BaseNetWorkAllApi.APP_getRechargeAmountList, MineHandlers::rechargeAmounts);
        s.on(BaseNetWorkAllApi.APP_diamondRecharge, MineHandlers::rechargeOrder);
        s.on(BaseNetWorkAllApi.APP_alipay_diamondRecharge, MineHandlers::rechargeOrder);
        s.on(BaseNetWorkAllApi.getHuiYuan, MineHandlers::vipList);
        s.on(BaseNetWorkAllApi.HuiYuanKaiTong, MineHandlers::vipOrder);
        s.on(BaseNetWorkAllApi.APP_nobility_list, MineHandlers::nobilityList);
        s.on(BaseNetWorkAllApi.APP_noblesOpen, MineHandlers::nobilityOrder);
        s.on(BaseNetWorkAllApi.APP_getHeadwear, MineHandlers::headwears);
        s.on(BaseNetWorkAllApi.APP_getMounts, MineHandlers::mounts);
        s.on(BaseNetWorkAllApi.APP_buyMountsOrHeadwear, MineHandlers::buyDressUp);
        s.on(BaseNetWorkAllApi.APP_getMyHeadwear, MineHandlers::myDressUps);
        s.on(BaseNetWorkAllApi.APP_dressupDefault, MineHandlers::setDefaultDressUp);
        s.on(BaseNetWorkAllApi.APP_cancelDefault, MineHandlers::cancelDefaultDressUp);
        s.on(BaseNetWorkAllApi.APP_getMeKnapsack, MineHandlers::knapsack);
        s.on(BaseNetWorkAllApi.APP_upnick, MineHandlers::nick);
        s.on(BaseNetWorkAllApi.APP_upmysign, MineHandlers::sign);
        s.on(BaseNetWorkAllApi.APP_upBiaoqian, MineHandlers::labels);
        s.on(BaseNetWorkAllApi.APP_getBiaoqian, MineHandlers::labelOptions);
        s.on(BaseNetWorkAllApi.APP_upsex, MineHandlers::sex);
        s.on(BaseNetWorkAllApi.APP_upbirthday, MineHandlers::birthday);
        s.on(BaseNetWorkAllApi.APP_update_contact, MineHandlers::contact);
        s.on(BaseNetWorkAllApi.APP_uppic, MineHandlers::avatar);
        s.on(BaseNetWorkAllApi.APP_upxingxiang, MineHandlers::addPhotos);
        s.on(BaseNetWorkAllApi.APP_delxxpic, MineHandlers::removePhoto);
        s.on(BaseNetWorkAllApi.APP_saveaddress, MineHandlers::address);
        s.on(BaseNetWorkAllApi.APP_getShengao, MineHandlers::heights);
        s.on(BaseNetWorkAllApi.APP_getTizhong, MineHandlers::weights);
        s.on(BaseNetWorkAllApi.APP_getNianShouRu, MineHandlers::incomes);
        s.on(BaseNetWorkAllApi.APP_getZhiYe, MineHandlers::jobs);
        s.on(BaseNetWorkAllApi.APP_upshengao, MineHandlers::height);
        s.on(BaseNetWorkAllApi.APP_uptizhong, MineHandlers::weight);
        s.on(BaseNetWorkAllApi.APP_upnianshouru, MineHandlers::income);
        s.on(BaseNetWorkAllApi.APP_upzhiye, MineHandlers::job);
        s.on(BaseNetWorkAllApi.APP_savezhifu, MineHandlers::payPassword);
        s.on(BaseNetWorkAllApi.APP_teen_mode_open, MineHandlers::teenOpen);
        s.on(BaseNetWorkAllApi.APP_teen_mode_close, MineHandlers::teenClose);
        s.on(BaseNetWorkAllApi.APP_appshezhi_yijian, MineHandlers::feedback);
        s.on(BaseNetWorkAllApi.APP_helplist, MineHandlers::helpList);
        s.on(BaseNetWorkAllApi.APP_lianxiwomen, MineHandlers::contactUs);
        s.on(BaseNetWorkAllApi.APP_renzheng_getShiming, MineHandlers::realNameNotes);
        s.on(BaseNetWorkAllApi.APP_renzheng_save, MineHandlers::realName);
        s.on(BaseNetWorkAllApi.APP_renzheng_getShipin, MineHandlers::videoNotes);
        s.on(BaseNetWorkAllApi.APP_saveshipin, MineHandlers::saveVideo);
        s.on(BaseNetWorkAllApi.APP_getqiandao_data, MineHandlers::signInData);
        s.on(BaseNetWorkAllApi.APP_qiandao, MineHandlers::signIn);
        s.on(BaseNetWorkAllApi.APP_tasklist, MineHandlers::tasks);
        s.on(BaseNetWorkAllApi.APP_lingqu, MineHandlers::claimTask);
        // video rooms: room detail, top three, online count, gifts in a room, 1v1 video match (VideoRoomHandlers)
        s.on(BaseNetWorkAllApi.APP_getRoomDetail, VideoRoomHandlers::roomDetail);
        s.on(BaseNetWorkAllApi.getTopThree, VideoRoomHandlers::topThree);
        s.on(BaseNetWorkAllApi.APP_getOnlineNumberOfRoom, VideoRoomHandlers::onlineNumber);
        s.on(BaseNetWorkAllApi.APP_giftnum_roomsl, VideoRoomHandlers::roomGift);
        s.on(BaseNetWorkAllApi.APP_beibaoroomsl, VideoRoomHandlers::backpackRoomGift);
        s.on(BaseNetWorkAllApi.APP_yiduiyishipin, VideoRoomHandlers::videoMatch);
        s.on(BaseNetWorkAllApi.APP_beibaosongli, VideoRoomHandlers::backpackGift);
        // voice rooms: create/open, members, collect, charm, income flow, fan club, moderation, settings, music, smash egg (RoomHandlers)
        s.on(BaseNetWorkAllApi.getYuYinFangJianType, RoomHandlers::roomTags);
        s.on(BaseNetWorkAllApi.getVideoType, RoomHandlers::roomTags);
        s.on(BaseNetWorkAllApi.APP_getYuyinRoomImgList, RoomHandlers::backgrounds);
        s.on(BaseNetWorkAllApi.APP_uproombj, RoomHandlers::uploadBackground);
        s.on(BaseNetWorkAllApi.APP_delroomimg, RoomHandlers::deleteBackground);
        s.on(BaseNetWorkAllApi.APP_startLiveBroadcast, RoomHandlers::startLive);
        s.on(BaseNetWorkAllApi.APP_getAListOfRoomMembers, RoomHandlers::members);
        s.on(BaseNetWorkAllApi.APP_updateTencentProfileField, RoomHandlers::micState);
        s.on(BaseNetWorkAllApi.APP_updateRoomCollect, RoomHandlers::collect);
        s.on(BaseNetWorkAllApi.APP_ClearMeiLiZhi, RoomHandlers::clearCharm);
        s.on(BaseNetWorkAllApi.APP_roomliushui, RoomHandlers::incomeFlow);
        s.on(BaseNetWorkAllApi.APP_joinTheFanClub, RoomHandlers::joinFanClub);
        s.on(BaseNetWorkAllApi.APP_appfensituan, RoomHandlers::fanClub);
        s.on(BaseNetWorkAllApi.APP_roomjinyan, RoomHandlers::ban);
        s.on(BaseNetWorkAllApi.APP_canceljinyan, RoomHandlers::unban);
        s.on(BaseNetWorkAllApi.APP_croomlist, RoomHandlers::banList);
        s.on(BaseNetWorkAllApi.APP_roomlahei, RoomHandlers::blacklist);
        s.on(BaseNetWorkAllApi.APP_qxroomlahei, RoomHandlers::unblacklist);
        s.on(BaseNetWorkAllApi.APP_roomlist, RoomHandlers::blackList);
        s.on(BaseNetWorkAllApi.APP_addRoomAdministrator, RoomHandlers::addAdmin);
        s.on(BaseNetWorkAllApi.APP_removeRoomManager, RoomHandlers::removeAdmin);
        s.on(BaseNetWorkAllApi.APP_getTheListOfRoomManagers, RoomHandlers::admins);
        s.on(BaseNetWorkAllApi.APP_uproomname, RoomHandlers::rename);
        s.on(BaseNetWorkAllApi.APP_uproomimg, RoomHandlers::cover);
        s.on(BaseNetWorkAllApi.APP_uproomtype, RoomHandlers::tag);
        s.on(BaseNetWorkAllApi.APP_uproombeijing, RoomHandlers::background);
        s.on(BaseNetWorkAllApi.APP_roomkauiguan_liwu, RoomHandlers::giftEffects);
        s.on(BaseNetWorkAllApi.APP_roomkauiguan_tishi, RoomHandlers::entryNotice);
        s.on(BaseNetWorkAllApi.APP_gonggao, RoomHandlers::notice);
        s.on(BaseNetWorkAllApi.APP_roompass, RoomHandlers::password);
        s.on(BaseNetWorkAllApi.App_getMusicList, RoomHandlers::musicCatalogue);
        s.on(BaseNetWorkAllApi.App_getMusicList_addMusic, RoomHandlers::addMusic);
        s.on(BaseNetWorkAllApi.App_getRoomMusicList, RoomHandlers::roomMusic);
        s.on(BaseNetWorkAllApi.App_getZadanCanshu, RoomHandlers::eggPrices);
        s.on(BaseNetWorkAllApi.App_getZadanJiangpinList, RoomHandlers::eggPrizes);
        s.on(BaseNetWorkAllApi.App_zadanStart, RoomHandlers::smashEgg);
        s.on(BaseNetWorkAllApi.App_getZadanRecord, RoomHandlers::eggRecords);
        // guilds: list, details, found, join requests and decisions, members, removal, leaving, managers, notice, intro, cover (GuildHandlers)
        s.on(BaseNetWorkAllApi.APP_GuildList, GuildHandlers::guildList);
        s.on(BaseNetWorkAllApi.APP_CreateGongHui, GuildHandlers::create);
        s.on(BaseNetWorkAllApi.APP_AssocationDetails, GuildHandlers::details);
        s.on(BaseNetWorkAllApi.APP_JoinTheGuild, GuildHandlers::join);
        s.on(BaseNetWorkAllApi.APP_GongHuiList, GuildHandlers::requests);
        s.on(BaseNetWorkAllApi.APP_GongHuiTongGuo, GuildHandlers::accept);
        s.on(BaseNetWorkAllApi.APP_GongHuiJuJue, GuildHandlers::refuse);
        s.on(BaseNetWorkAllApi.APP_GetGongHuiChengYuan, GuildHandlers::memberList);
        s.on(BaseNetWorkAllApi.APP_getGuanLiList, GuildHandlers::managerList);
        s.on(BaseNetWorkAllApi.APP_RemoveMembers, GuildHandlers::remove);
        s.on(BaseNetWorkAllApi.APP_TuiChuGongHui, GuildHandlers::quit);
        s.on(BaseNetWorkAllApi.APP_ChengYuanJinSheng, GuildHandlers::promote);
        s.on(BaseNetWorkAllApi.APP_ChengYuanJiangJi, GuildHandlers::demote);
        s.on(BaseNetWorkAllApi.APP_BainJiGongGao, GuildHandlers::notice);
        s.on(BaseNetWorkAllApi.APP_BianJiJianJie, GuildHandlers::intro);
        s.on(BaseNetWorkAllApi.APP_BianJiFengMian, GuildHandlers::cover);
    }
}
