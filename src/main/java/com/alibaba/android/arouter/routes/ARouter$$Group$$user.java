/*
 * Registers the user module's screens with ARouter. loadInto adds entries to a map that the caller
 * supplies, keyed by route path, and each value is a RouteMeta. Each RouteMeta names an Activity
 * class, a lowercase copy of the path and the "user" group, and for some screens it lists the
 * named extras the screen accepts with an integer type code for each. A router that holds the
 * filled map resolves a navigation request by looking up its path as a key. The class keeps no
 * fields, so the map passed in is the only state it touches.
 */
package com.alibaba.android.arouter.routes;

import cn.tellazo.user.ui.MyTicketActivity;
import cn.tellazo.user.ui.bindphone.BindPhoneActivity;
import cn.tellazo.user.ui.forgetpasswd.ForgetPasswdActivity;
import cn.tellazo.user.ui.login.AuthPhoneLoginActivity;
import cn.tellazo.user.ui.login.LoginActivity;
import cn.tellazo.user.ui.permissions.CheckSoftPermissionsActivity;
import cn.tellazo.user.ui.personalinfo.MyGiftActivity;
import cn.tellazo.user.ui.personalinfo.MyIncomeActivity;
import cn.tellazo.user.ui.personalinfo.MyWalletActivity;
import cn.tellazo.user.ui.personalinfo.PersonalInfo2Activity;
import cn.tellazo.user.ui.personalinfo.SalesActivity;
import cn.tellazo.user.ui.personalinfo.avatar.PersonalAvatarActivity;
import cn.tellazo.user.ui.personalinfo.becomedesigner.VerifyDesignerActivity;
import cn.tellazo.user.ui.personalinfo.collect.MyCollectionActivity;
import cn.tellazo.user.ui.personalinfo.custom.MyCustomPlanActivity;
import cn.tellazo.user.ui.personalinfo.setting.AboutActivity;
import cn.tellazo.user.ui.personalinfo.setting.AdviceActivity;
import cn.tellazo.user.ui.personalinfo.setting.HelpDetailActivity;
import cn.tellazo.user.ui.personalinfo.setting.QualityGuaranteeActivity;
import cn.tellazo.user.ui.personalinfo.setting.SettingActivity;
import cn.tellazo.user.ui.personalinfo.setting.aboutas.AboutAppActivity;
import cn.tellazo.user.ui.personalinfo.setting.aboutas.AboutUsActivity;
import cn.tellazo.user.ui.personalinfo.setting.aboutas.CompanyProfileActivity;
import cn.tellazo.user.ui.personalinfo.setting.aboutas.ContactUsActivity;
import cn.tellazo.user.ui.personalinfo.setting.join_us.JobDetailActivity;
import cn.tellazo.user.ui.personalinfo.setting.join_us.JoinUsActivity;
import cn.tellazo.user.ui.personalinfo.setting.join_us.ResumeActivity;
import cn.tellazo.user.ui.personalinfo.setting.mallnotice.MallNoticeActivity;
import cn.tellazo.user.ui.personalinfo.setting.partner.PartnerActivity;
import cn.tellazo.user.ui.personalinfo.setting.talking.TalkingActivity;
import cn.tellazo.user.ui.personalinfo.updateInfo.ModifyInfoActivity;
import cn.tellazo.user.ui.personalinfo.wallet.CashActivity;
import cn.tellazo.user.ui.personalinfo.wallet.CashCheduleActivity;
import cn.tellazo.user.ui.personalinfo.wallet.CashRecordActivity;
import cn.tellazo.user.ui.personalinfo.wallet.IncomeDetailActivity;
import cn.tellazo.user.ui.register.RegisterActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  /**
   * Only adds to atlas and never reads or clears it, so entries already in the same map from other
   * groups stay in place. A key already present would be replaced by put, and all keys written
   * here differ from one another.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the mixed-case path while the third argument stores it in lowercase, for
    // example "/user/AboutActivity" against "/user/aboutactivity". Renaming one without the other
    // leaves the lookup key and the recorded path out of step. The null fourth argument means the
    // screen declares no typed extras, and every entry repeats the trailing -1 and
    // Integer.MIN_VALUE unchanged.
    atlas.put("/user/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/user/aboutactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/AboutAppActivity", RouteMeta.build(RouteType.ACTIVITY, AboutAppActivity.class, "/user/aboutappactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/user/aboutusactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/AdviceActivity", RouteMeta.build(RouteType.ACTIVITY, AdviceActivity.class, "/user/adviceactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/AuthPhoneLoginActivity", RouteMeta.build(RouteType.ACTIVITY, AuthPhoneLoginActivity.class, "/user/authphoneloginactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/user/bindphoneactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/CashActivity", RouteMeta.build(RouteType.ACTIVITY, CashActivity.class, "/user/cashactivity", "user", null, -1, Integer.MIN_VALUE));
    // This map pairs each extra name the screen accepts with an integer type code that the router
    // uses for that extra; here there is one, "id", with code 3. The anonymous HashMap subclass is
    // built anew on each call to loadInto.
    atlas.put("/user/CashCheduleActivity", RouteMeta.build(RouteType.ACTIVITY, CashCheduleActivity.class, "/user/cashcheduleactivity", "user", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/CashRecordActivity", RouteMeta.build(RouteType.ACTIVITY, CashRecordActivity.class, "/user/cashrecordactivity", "user", null, -1, Integer.MIN_VALUE));
    // Five extras are declared here. Code 3 is shared by "scheme_id", "vipType" and "demandType",
    // and code 0 by "initiative" and "fromSchemeDetail", so extras with equal codes are treated as
    // the same kind of value.
    atlas.put("/user/CheckSoftPermissionsActivity", RouteMeta.build(RouteType.ACTIVITY, CheckSoftPermissionsActivity.class, "/user/checksoftpermissionsactivity", "user", new HashMap<String, Integer>() {{put("initiative", 0); put("scheme_id", 3); put("vipType", 3); put("fromSchemeDetail", 0); put("demandType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/CompanyProfileActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyProfileActivity.class, "/user/companyprofileactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/ContactUsActivity", RouteMeta.build(RouteType.ACTIVITY, ContactUsActivity.class, "/user/contactusactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/ForgetPasswdActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswdActivity.class, "/user/forgetpasswdactivity", "user", null, -1, Integer.MIN_VALUE));
    // This declares the same single extra as CashCheduleActivity, "id" with code 3. The two
    // screens can therefore be given an id in the same way.
    atlas.put("/user/HelpDetailActivity", RouteMeta.build(RouteType.ACTIVITY, HelpDetailActivity.class, "/user/helpdetailactivity", "user", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
    // "type" carries code 8, unlike the "id" extras above that use 3. A caller must supply a value
    // of the kind code 8 stands for, not the kind used for the ids.
    atlas.put("/user/IncomeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, IncomeDetailActivity.class, "/user/incomedetailactivity", "user", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/JobDetailActivity", RouteMeta.build(RouteType.ACTIVITY, JobDetailActivity.class, "/user/jobdetailactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/JoinUsActivity", RouteMeta.build(RouteType.ACTIVITY, JoinUsActivity.class, "/user/joinusactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/loginactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/MallNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, MallNoticeActivity.class, "/user/mallnoticeactivity", "user", null, -1, Integer.MIN_VALUE));
    // Two extras with different codes are declared here. "nick_name" uses 8, the code also given
    // to "type" on IncomeDetailActivity and "data" on RegisterActivity, while "modify_type" uses 3
    // like the "id" extras.
    atlas.put("/user/ModifyInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyInfoActivity.class, "/user/modifyinfoactivity", "user", new HashMap<String, Integer>() {{put("nick_name", 8); put("modify_type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/MyCollectionActivity", RouteMeta.build(RouteType.ACTIVITY, MyCollectionActivity.class, "/user/mycollectionactivity", "user", null, -1, Integer.MIN_VALUE));
    // The class is written fully qualified because it shares the simple name MyCollectionActivity
    // with the class imported from the collect package. The "2" suffix on the key and path keeps
    // the two routes apart; an equal key would make this put replace the entry above.
    atlas.put("/user/MyCollectionActivity2", RouteMeta.build(RouteType.ACTIVITY, cn.tellazo.user.ui.personalinfo.collect2.MyCollectionActivity.class, "/user/mycollectionactivity2", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/MyCustomPlanActivity", RouteMeta.build(RouteType.ACTIVITY, MyCustomPlanActivity.class, "/user/mycustomplanactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/MyGiftActivity", RouteMeta.build(RouteType.ACTIVITY, MyGiftActivity.class, "/user/mygiftactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/MyIncomeActivity", RouteMeta.build(RouteType.ACTIVITY, MyIncomeActivity.class, "/user/myincomeactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/MyTicketActivity", RouteMeta.build(RouteType.ACTIVITY, MyTicketActivity.class, "/user/myticketactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/MyWalletActivity", RouteMeta.build(RouteType.ACTIVITY, MyWalletActivity.class, "/user/mywalletactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/PartnerActivity", RouteMeta.build(RouteType.ACTIVITY, PartnerActivity.class, "/user/partneractivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/PersonalAvatarActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalAvatarActivity.class, "/user/personalavataractivity", "user", null, -1, Integer.MIN_VALUE));
    // The key and path say PersonalInfoActivity, but the destination is PersonalInfo2Activity, so
    // navigating to "/user/PersonalInfoActivity" opens that class. The target can be changed here
    // without touching callers, as long as the key stays the same.
    atlas.put("/user/PersonalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfo2Activity.class, "/user/personalinfoactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/QualityGuaranteeActivity", RouteMeta.build(RouteType.ACTIVITY, QualityGuaranteeActivity.class, "/user/qualityguaranteeactivity", "user", null, -1, Integer.MIN_VALUE));
    // "data" is the only extra and carries code 8.
    atlas.put("/user/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/user/registeractivity", "user", new HashMap<String, Integer>() {{put("data", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/ResumeActivity", RouteMeta.build(RouteType.ACTIVITY, ResumeActivity.class, "/user/resumeactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/SalesActivity", RouteMeta.build(RouteType.ACTIVITY, SalesActivity.class, "/user/salesactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/settingactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/TalkingActivity", RouteMeta.build(RouteType.ACTIVITY, TalkingActivity.class, "/user/talkingactivity", "user", null, -1, Integer.MIN_VALUE));
    // Entries run in alphabetical order of key. Lookups go by key, so the order changes nothing
    // for a get and only helps when scanning the list.
    atlas.put("/user/VerifyDesignerActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyDesignerActivity.class, "/user/verifydesigneractivity", "user", null, -1, Integer.MIN_VALUE));
  }
}
