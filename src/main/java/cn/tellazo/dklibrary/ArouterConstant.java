/*
 * Holds string and int constants, grouped in nested interfaces, that name path-style destinations
 * and the keys of values passed along with them. Each group interface defines a prefix such as
 * "/app/" or "/user/", and most of its paths are that prefix plus a name. Nested per-destination
 * interfaces pair a NAME path with the key strings and int codes declared beside it. The strings
 * are compile-time constants, so the Java language copies their values into every class that uses
 * them, and a changed value reaches a caller only when that caller is recompiled. The four
 * REQUEST_CODE fields are the only values set at run time. Each one takes the current value of the
 * shared counter Constant.OFFSET and then advances it, at the moment its interface is first
 * initialized.
 */
package cn.tellazo.dklibrary;

/**
 * Every field of an interface is implicitly public, static and final, and member interfaces are
 * implicitly static. The explicit public static final modifiers below therefore change nothing,
 * and a constant is read as a qualified name such as ArouterConstant.App.LinkActivity.NAME with no
 * instance.
 */
public interface ArouterConstant {
    /**
     * Declared at the top level, outside any group interface, so its first segment "/Iuser/" comes
     * from no GroupName field and is distinct from User's "/user/" prefix.
     */
    String USER_MANAGER = "/Iuser/user_manager";
    /**
     * Nested interfaces below that don't declare their own GroupName resolve that simple name to
     * this group's field through the enclosing scope, so LinkActivity.NAME becomes
     * "/app/LinkActivity".
     */
    interface App{
        /**
         * The trailing slash keeps prefix and name apart: GroupName + "MainActivity" gives
         * "/app/MainActivity", while a prefix without it would give "/appMainActivity" for every
         * path built from it.
         */
        String GroupName = "/app/";
        String BuindingByCityActivity = GroupName + "BuindingByCityActivity";
        String MAINACITIVY = GroupName + "MainActivity";
        String EDINGACTITIVTY = GroupName + "EDingActivity";
        String SHOPCARACTIVITY = GroupName + "ShopCarActivity";
        String PROMOTIONACTIVITY = GroupName + "PromotionActivity";
        String PROMOTERULEACTIVITY = GroupName + "PromoteRuleActivity";
        String SelectMyHomeCountryActivity = GroupName + "SelectMyHomeCountryActivity";

        /**
         * Holds only key strings and no path. The path with the related name is the separate
         * HouseCaseActivity constant declared just after it, and nothing in code ties the two
         * together.
         */
        interface HouseCase {
            public static final String building = "building";
            public static final String sel_id = "sel_id";
            public static final String house_id = "house_id";
        }
        String HouseCaseActivity = GroupName + "HouseCaseActivity";

        interface LinkActivity {
            public static final String NAME = GroupName + "LinkActivity";
            /**
             * Written as a full literal that starts with "/app/" rather than built from GroupName,
             * so a change to GroupName leaves this key unchanged.
             */
            public static final String KEY_URL = "/app/url";
        }


        /**
         * Both NAME and DETAIL are paths under "/app/". KEY_TYPE_ME and KEY_TYPE_ALL are plain
         * strings, and nothing in this file ties them to KEY_TYPE, so any pairing between them
         * exists only where they are used.
         */
        interface MoreActivity {
            public static final String KEY_TYPE_ME = "myactivity";
            public static final String KEY_TYPE_ALL = "allactivity";
            public static final String ACTIVITY_ID = "activity_id";
            public static final String KEY_TYPE= "type";
            public static final String NAME = GroupName + "MoreActivity_Activity";
            public static final String DETAIL = GroupName + "MoreActivity_Detail";
        }

        /**
         * Both fields are built from GroupName, so ACTIVITY_INFO is a second path,
         * "/app/ActivityInfo", not a key.
         */
        interface MYACTIVITY {
            public static final String NAME = GroupName + "MyActivity_Activity";
            public static final String ACTIVITY_INFO = GroupName + "ActivityInfo";
        }

        interface VideoActivity {
            public static final String NAME = GroupName + "VideoActivity";
            public static final String VIDEO_URL = "video_url";
            public static final String VIDEO_COVER = "video_cover";
        }

        interface MessageDetailsActivity {
            public static final String NAME = GroupName + "MessageDetailsActivity";
            public static final String MSG_ID = "msg_id";
        }

        interface MessageCenterActivity {
            public static final String NAME = GroupName + "MessageCenterActivity";
        }

        interface OtherWebViewActivity {
            public static final String NAME = GroupName + "OtherWebViewActivity";
            /**
             * The key strings "url" and "title" are declared again as separate constants in
             * ShapeSparkActivity, EzoneDetailActivity and SchemeDetailActivity. They are equal
             * only by value, so editing one here leaves the others unchanged.
             */
            public static final String URL = "url";
            public static final String TITLE = "title";
        }

        interface ShapeSparkActivity {
            public static final String NAME = GroupName + "ShapeSparkActivity";
            public static final String URL = "url";
        }

        interface SplashActivity {
            public static final String NAME = GroupName + "SplashActivity";
        }

        interface EzoneDetailActivity {
            /**
             * The path suffix is spelled "EZoneDetailActivity" with a capital Z, unlike the
             * interface name. Matching uses the string value, so the value is what other code must
             * agree with.
             */
            public static final String NAME = GroupName + "EZoneDetailActivity";
            public static final String URL = "url";
            public static final String USER_ID = "user_id";
            public static final String USER_TOKEN = "user_token";
            public static final String PROGRAM_ID = "program_id";
            /**
             * The field name and its value differ: is3D holds the string "isThree", and code using
             * either the field or that literal refers to the same key.
             */
            public static final String is3D = "isThree";
        }

        interface SchemeDetailActivity {
            public static final String NAME = GroupName + "SchemeDetailActivity";
            public static final String URL = "url";
            public static final String SCHEME_ID = "scheme_id";
        }

        interface ShapesparkVideopreviewActivity {
            public static final String NAME = GroupName + "ShapesparkVideopreviewActivity";
            public static final String SHAPESPARK_URL = "shapespark";
            /**
             * Same "video_url" value as VideoActivity.VIDEO_URL, but a separate constant, so
             * changing one leaves the other as it is.
             */
            public static final String VIDEO_URL = "video_url";
            public static final String PREBUYURL = "prebuy";
            public static final String caseInfo = "caseInfo";
            public static final String config_name = "config_name";
            public static final String houseID = "houseID";
        }



        String EZoneListActivity = GroupName +"EZoneListActivity";

        interface CouponsActivity {
            /**
             * The path suffix is "PurchaseCouponsActivity", not the interface's own name, so
             * neither can be derived from the other.
             */
            public static final String NAME = GroupName + "PurchaseCouponsActivity";
            public static final String SCHEME_ID = "scheme_id";
            public static final String KEY_MOBILE = "mobile";
        }
        String WriteJoinInfoActivity = GroupName + "WriteJoinInfoActivity";

        interface YJZPOrderListActivity {
            String NAME = GroupName + "YJZPOrderListActivity";
            String INDEX = "index";
        }

        interface YJZPConfirmOrderActivity {
            String NAME = GroupName + "YJZPConfirmOrderActivity";
            /**
             * The only values declared beside this key are the ints FROM_SHOP_CAR and
             * FROM_DIRECT_PAY below, 0 and 1.
             */
            String KEY_FROM = "from";
            String KEY_CAR_IDS = "shop_car_ids";
            String KEY_GOODS_ID = "goods_id";
            /**
             * 0 is also the default value of an unset int field, so a reader that falls back to 0
             * when no value is present ends up in the shop-car case.
             */
            int FROM_SHOP_CAR = 0;
            int FROM_DIRECT_PAY = 1;
        }

        interface YJZPOrderDetailActivity {
            String NAME = GroupName + "YJZPOrderDetailActivity";
            String KEY_ORDER_ID = "order_id";
        }

        /**
         * From here to the end of App, each path suffix starts with "YJZP" even where the
         * interface name doesn't; for example, this NAME is "/app/YJZPRequestAfterSaleActivity".
         */
        interface RequestAfterSaleActivity {
            String NAME = GroupName + "YJZPRequestAfterSaleActivity";
            /**
             * The "order_detail_id" string is declared separately in six of these order
             * interfaces. They agree only because the literals are equal, so changing one leaves
             * the other five at the old value.
             */
            String KEY_ORDER_DETAIL_ID = "order_detail_id";
        }

        interface AfterSaleDetailActivity {
            String NAME = GroupName + "YJZPAfterSaleDetailActivity";
            String KEY_ORDER_DETAIL_ID = "order_detail_id";
        }

        interface AfterSaleTraceActivity {
            String NAME = GroupName + "YJZPAfterSaleTraceActivity";
            String KEY_ORDER_DETAIL_ID = "order_detail_id";
            String KEY_FROM = "from";
        }

        interface RefundDetailActivity {
            String NAME = GroupName + "YJZPRefundDetailActivity";
            String KEY_ORDER_DETAIL_ID = "order_detail_id";
        }

        interface RequestRefundActivity {
            String NAME = GroupName + "YJZPRequestRefundActivity";
            String KEY_ORDER_DETAIL_ID = "order_detail_id";
        }

        interface SubmitCommentActivity {
            String NAME = GroupName + "YJZPSubmitCommentActivity";
            /**
             * Unlike its neighbours, this key is "order_detail" with no "_id" suffix, so it is a
             * different key from KEY_ORDER_DETAIL_ID in the other order interfaces.
             */
            String KEY_ORDER_DETAIL = "order_detail";
        }

        interface OrderCommentDetailActivity {
            String NAME = GroupName + "YJZPOrderCommentDetailActivity";
            String KEY_ORDER_DETAIL_ID = "order_detail_id";
        }


    }

    /**
     * Besides the paths built from GroupName, this group also holds plain key strings and int
     * codes that are not paths, such as USER_INFO, NEW_MESSAGE_NOTIFY, KEY_MODIFYTYPE and
     * ACTION_LOGOUT.
     */
    interface User {
        String GroupName = "/user/";

        String LOGIN = GroupName + "LoginActivity";
        String PERSONALINFO = GroupName + "PersonalInfoActivity";
        String SETTING = GroupName + "SettingActivity";
        String ABOUT = GroupName + "AboutActivity";
        String ADVICE = GroupName + "AdviceActivity";
        String REGISTER = GroupName + "RegisterActivity";
        String HELP = GroupName + "HelpActivity";
        String ABOUTUS = GroupName + "AboutUsActivity";
        /**
         * Field names and path suffixes don't always match in this group: APP_PROFILE ends in
         * "AboutAppActivity" and CONTACT_SALES ends in "SalesActivity".
         */
        String APP_PROFILE = GroupName + "AboutAppActivity";
        String PersonalFragment = GroupName + "PersonalFragment";
        String CONTACT_US = GroupName + "ContactUsActivity";
        String MALLNOTICE = GroupName + "MallNoticeActivity";
        String PERSONAL_AVATAR = GroupName + "PersonalAvatarActivity";

        String STORESETTLED = GroupName + "StoreSettledFragment";
        String COMPANY_PROFILE = GroupName + "CompanyProfileActivity";
        String CONTACT_SALES = GroupName + "SalesActivity";

        String PartnerActivity = GroupName + "PartnerActivity";

        String MODIFYINFO = GroupName + "ModifyInfoActivity";

        String USER_INFO = "user_info";
        String NEW_MESSAGE_NOTIFY = "newMessageNotify";

        String MyGiftActivity = GroupName + "MyGiftActivity";
        String MyCollectionActivity = GroupName + "MyCollectionActivity";
        /**
         * A separate path from MyCollectionActivity; only the trailing "2" makes the two strings
         * differ.
         */
        String MyCollectionActivity2 = GroupName + "MyCollectionActivity2";
        String FORGETPASSWD = GroupName + "ForgetPasswdActivity";
        String BINDPHONE = GroupName + "BindPhoneActivity";
        String MyCustomPlanActivity = GroupName +"MyCustomPlanActivity";
        /**
         * GroupName resolves here to User's "/user/", which gives "/user/CashCheduleActivity".
         * KEY_ID, with the value "id", is the only key declared with it.
         */
        interface CASHCHEDULE {
            public static final String KEY_ID = "id";

            public static final String NAME = GroupName + "CashCheduleActivity";
        }

        /**
         * KEY_MODIFYNAME (0) and KEY_MODIFYPASS (1) are int codes declared next to the string key
         * KEY_MODIFYTYPE. The first one equals the default value of an int.
         */
        int KEY_MODIFYNAME = 0;
        int KEY_MODIFYPASS = 1;
        public static final String KEY_MODIFYTYPE = "modify_type";
        public static final String KEY_NICKNAME = "nick_name";

        String MYWALLET = GroupName + "MyWalletActivity";

        String CASH = GroupName + "CashActivity";
        String CASHRECORD = GroupName + "CashRecordActivity";

        String MYINCOME  = GroupName + "MyIncomeActivity";

        String PHONE_LOGIN = GroupName + "AuthPhoneLoginActivity";

        /**
         * A fixed literal, unlike the REQUEST_CODE fields taken from Constant.OFFSET elsewhere in
         * this file. Because it is a compile-time constant, it can be used as a switch case label,
         * and those counter-based codes cannot.
         */
        int REQUEST_LOGIN = 250;

        String HELPDETAIL = GroupName + "HelpDetailActivity";

        String QUALITYGUARANTEE = GroupName + "QualityGuaranteeActivity";

        interface INCOMEDETAIL {
            public static final String NAME = GroupName + "IncomeDetailActivity";
            //收益 购买 邀请
            public static final String KEY_TYPE = "type";
        }

        String VerifyDesignerActivity = GroupName + "VerifyDesignerActivity";

        String DesignerTipsActivity = GroupName + "DesignerTipsActivity";

        String JoinUsActivity = GroupName + "JoinUsActivity";

        String ACTION_LOGOUT = "logout";

        /**
         * Holds only the key "from" and no path. The path with the related name is the separate
         * constant MyTicketActivity.
         */
        public interface MyTickets {
            String FROM = "from";
        }

        public interface ResumeActivity {
            String NAME = GroupName + "ResumeActivity";
        }

        String MyTicketActivity = GroupName + "MyTicketActivity";

        String Talking = GroupName + "TalkingActivity";

        interface JobDetailActivity {
            String NAME = GroupName + "JobDetailActivity";
            String KEY_JOB_ID = "job_id";
        }
    }

    /**
     * Each nested interface in this group pairs a NAME path under "/base/" with the key strings
     * declared beside it.
     */
    interface Base {
        String GroupName = "/base/";
        interface CheckPhotoActivity {
            public static final String KEY_PHOTOS = "photos";

            public static final String NAME = GroupName + "CheckPhotoActivity";
        }

        interface DownloadThreeDDialogActivity {
            public static final String KEY_PATH = "path";

            public static final String NAME =  GroupName + "DownloadThreeDDialogActivity";
        }





        interface LawAndStoreRuleActivity {
            /**
             * The four TYPE_ codes run from 0 to 3 with no gaps. A value can be range-checked with
             * 0 <= type <= 3 or used as an index into a four-element array. NAME ends in
             * "LawActivity", not the interface name.
             */
            public static final int TYPE_LAW = 0;
            public static final int TYPE_PURCHASE_RULE = 1;
            public static final int TYPE_PRIVACY = 2;
            public static final int TYPE_SERVICE = 3;

            public static final String KEY_TYPE = "type";
            public static final String NAME = GroupName + "LawActivity";
        }
    }

    interface Social {
        String GroupName = "/social/";

        String ForumActivity = GroupName + "ForumActivity";
        String POST_TYPE = GroupName + "PostTypeActivity";
        String OFFICIAL_MSG = GroupName + "OfficialMsgActivity";
        String FORUM_MSG = GroupName + "PostMsgActivity";
        String MY_MESSAGE = GroupName + "MyMessageActivity";
        String PUBLISH_POST = GroupName + "PublishPostActivity";
        String CustomizationMsgActivity = GroupName + "CustomizationMsgActivity";
        @Deprecated String VideoCourseActivity = GroupName + "VideoCourseActivity";
        @Deprecated String RECOMMEND_DETAIL = GroupName + "RecommendDetailActivity";
        String InformationActivity = GroupName + "InformationActivity";
        String DistributionActivity = GroupName + "DistributionActivity";
        String OfficalCourseActivity = GroupName + "OfficalCourseActivity";

        /**
         * KEY ("new_id") and KEY_id ("key_new_id") are two different strings, so a value stored
         * under one is not found under the other.
         */
        interface InformationDetail {
            String NAME = GroupName + "InformationDetailActivity";
            String KEY = "new_id";
            String KEY_id = "key_new_id";
        }

        interface VideoCourseDetail {
            String NAME = GroupName + "VideoCourseDetailActivity";
            String KEY = "video";
            String KEY_ITEM = "video_item";
            String KEY_RECOMMEND = "video_recommend";
        }

        interface PostDetailActivity {
            public static final String NAME = GroupName + "PostDetailActivity";
            public static final String KEY_POST_ID = "post_id";
            public static final String KEY_CAN_DELETE = "can_delete";
        }

        interface MyPostActivity {
            /**
             * Not a compile-time constant. The initializer reads Constant.OFFSET and then
             * increments it, and it runs only when this interface is first initialized. Reading
             * NAME doesn't trigger that, because constant reads are inlined, so the first read of
             * REQUEST_CODE does. The number therefore depends on the order in which the four
             * counter-based codes are first read at run time, not on their order here. For
             * example, if OFFSET holds N and Store.REQUEST_CODE is read first, Store gets N and
             * this field then gets N+1.
             */
            int REQUEST_CODE = Constant.OFFSET++;
            public static final String NAME = GroupName + "MyPostActivity";
        }

        interface SearchActivity {
            public static final String NAME = GroupName + "SearchActivity";
            /**
             * The same "article_type" and "sort" strings are declared again in
             * PostTypeListActivity; the two interfaces share the values but not the fields.
             */
            public static final String ARTICLE_TYPE = "article_type";
            public static final String SORT = "sort";
        }

        interface DistributionDetailActivity {
            public static final String NAME = GroupName + "DistributionDetailActivity";
            public static final String KEY_LOGISTICS_ID = "logistics_id";
        }


        interface PostCommentReplyActivity {
            public static final String NAME = GroupName + "PostCommentReplyActivity";
            public static final String KEY_ARTICLE_ID = "article_id";
            public static final String KEY_COMMENT_ID = "comment_id";
        }

        interface OfficialMsgDetailActivity {
            public static final String NAME = GroupName + "OfficialMsgDetailActivity";
            public static final String KEY_TITLE = "title";
            public static final String KEY_NEW_ID = "new_id";
        }

        interface PostTypeListActivity {
            public static final String NAME = GroupName + "PostTypeListActivity";
            public static final String TITLE = "title";
            public static final String ARTICLE_TYPE = "article_type";
            public static final String SORT = "sort";
        }

        @Deprecated interface ActivityInfoDetailActivity {
            public static final String NAME = GroupName + "ActivityDetailActivity";
            public static final String KEY_ACTIVITY_ID = "activity_id";
        }


        interface PersonalLetterListActivity {
            String NAME = GroupName + "PersonalLetterListActivity";
            String KEY_DEMAND_ID = "demand_id";
        }

        interface PersonalLetterActivity {
            /**
             * Differs from the deprecated Demand.PersonalLetterActivity.NAME only by its group
             * prefix. The two interfaces share a simple name, so code that refers to both needs
             * the outer interface to tell them apart.
             */
            String NAME = GroupName + "PersonalLetterActivity";
            String KEY_DEMAND_ID = "demand_id";
            String KEY_AT_USER_ID = "at_user_id";
        }
    }


    /**
     * Many nested interfaces in this group each declare their own "demand_id" key with the same
     * value, so changing one of them leaves the rest unchanged.
     */
    interface Demand {
        String GroupName = "/demand/";

        String PublishCompleteActivity = GroupName + "PublishCompleteActivity";

        String DemandFragment = GroupName + "DemandFragment";

        String MyDemandActivity= GroupName + "MyDemandActivity";

        String CloseDemandCompleteActivity = GroupName + "CloseDemandCompleteActivity";

        interface DemandDetailForListActivity {
            public static final String NAME = GroupName + "DemandDetailForListActivity";
            public static final String KEY_DEMAND_ID = "demand_id";
        }

        interface ManuscriptDetailActivity {
            public static final String NAME = GroupName + "ManuscriptDetailActivity";
            public static final String KEY_SCHEME_ID = "scheme_id";
            public static final String KEY_DEMAND_ID = "demand_id";
            public static final String KEY_ONLY_READ = "only_read";
        }

        interface EvaluateManuscriptActivity {
            public static final String NAME = GroupName + "EvaluateManuscriptActivity";
            public static final String KEY_SCHEME_ID = "scheme_id";
        }

        interface AffirmativeManuscriptActivity {
            public static final String NAME = GroupName + "AffirmativeManuscriptActivity";
            public static final String KEY_DEMAND_ID = "demand_id";
        }

        interface UploadCompleteActivity {
            public static final String NAME = GroupName + "UploadCompleteActivity";
            public static final String KEY_SCHEME_PIC = "scheme_pic";
            public static final String KEY_DEMAND_ID = "demand_id";
            public static final String KEY_SCHEME_ID = "scheme_id";
            public static final String KEY_CAN_CONTINUE = "can_continue";
        }

        interface ManuscriptEditingActivity {
            public static final String NAME = GroupName + "ManuscriptEditingActivity";
            public static final String KEY_SCHEME_PIC = "scheme_pic";
            public static final String KEY_DEMAND_ID = "demand_id";
            public static final String KEY_SCHEME_ID = "scheme_id";
        }

        /**
         * Holds no path. The ten fields are short code strings whose values can't be derived from
         * the field names (OPEN_DOOR is "BZ", IN_WALL is "RQS"), so a value can only be recognised
         * by comparing it with these literals. Three of them carry a "ZH-" prefix followed by a
         * second segment.
         */
        interface PublishDemand {
            public static final String OPEN_DOOR = "BZ";
            public static final String YM = "YM";
            public static final String YMJ = "YMJ";
            public static final String IN_WALL = "RQS";
            public static final String TTM = "TTM";
            public static final String XGG = "XGG";
            public static final String BOOK_CABINET = "ZH-CWSN";
            public static final String TV_STANED = "ZH-YYST";
            public static final String OUT_WALL = "QW";
            public static final String WRITING_TABLE = "ZH-SJSC";
        }

        interface PublishDemandPaymentActivity {
            public static final String NAME = GroupName + "PublishDemandPaymentActivity";
            public static final String KEY_DEMAND_ID = "demand_id";
        }

        interface CloseDemandActivity {
            String NAME = GroupName + "CloseDemandActivity";
            String KEY_DEMAND_ID = "demand_id";
        }

        interface ProjectListActivity {
            public static final String NAME = GroupName + "ProjectListActivity";
            public static final String KEY_CAN_CONTINUE = "can_continue";
            public static final String KEY_IS_SELF = "is_self";
            public static final String KEY_DEMAND_ID = "demand_id";
            public static final String KEY_CLASSIFY = "classify";
        }

        interface MyProjectActivity {
            public static final String NAME = GroupName + "MyProjectActivity";
            public static final String KEY_DEMAND_ID = "demand_id";
            public static final String KEY_SCHEME_TYPE = "scheme_type";
        }

        interface AcceptCompleteActivity {
            String NAME = GroupName + "AcceptCompleteActivity";
        }

        interface FiltrateActivity {
            public static final String NAME = GroupName + "FiltrateActivity";
            public static final String KEY_MODEL = "model";
        }

        @Deprecated
        interface PersonalLetterActivity {
            /**
             * NEW_ID has the same "new_id" value as Social.InformationDetail.KEY and
             * Social.OfficialMsgDetailActivity.KEY_NEW_ID.
             */
            public static final String NAME = GroupName + "PersonalLetterActivity";
            public static final String NEW_ID = "new_id";
        }

        interface PublishDemandActivity {
            public static final String NAME = GroupName + "PublishDemandActivity";
            /**
             * Three fields named KEY_MODEL in this file hold three different strings: "model" in
             * FiltrateActivity, this "demand_modle", and "custom_model" in Step.
             */
            public static final String KEY_MODEL = "demand_modle";
            /**
             * Counter-based like Social.MyPostActivity.REQUEST_CODE. It receives the current
             * Constant.OFFSET when this interface is first initialized, which happens on the first
             * read of REQUEST_CODE because NAME and KEY_MODEL are inlined constants.
             */
            public static final int REQUEST_CODE = Constant.OFFSET++;
        }

        interface DemandDetailForBannerActivity {
            public static final String NAME = GroupName + "DemandDetailForBannerActivity";
            String KEY_BANNER_ID = "banner_id";
        }

        interface ApplyCaseActivity {
            String NAME = GroupName + "ApplyCaseActivity";
            /**
             * Named like the KEY_SCHEME_ID fields elsewhere, but its value is "origin_scheme_id",
             * so it is a different key from the "scheme_id" used by ManuscriptDetailActivity and
             * others.
             */
            String KEY_SCHEME_ID = "origin_scheme_id";
            String KEY_SCHEME_PIC = "origin_scheme_pic";
        }

        interface ApplyCaseSuccess {
            String NAME = GroupName + "ApplyCaseSuccess";
        }

    }


    /**
     * Holds three shared key strings and a set of int flags, and every nested interface in this
     * group holds only paths under "/step/".
     */
    interface Step {
        String GroupName = "/step/";
        /**
         * Only this key is deprecated here. Uses draw a compiler warning, but the value stays
         * "hole_type".
         */
        @Deprecated
        String HOLE_TYPE = "hole_type";
        String KEY_MODEL = "custom_model";
        String KEY_IS_PUBLISH = "is_publish";
        String KEY_DEMAND_TYPE = "demand_type";

        interface InWallMoveDoor {

            String InwallSetCabinetParamsActivity = GroupName + "InwallSetCabinetParamsActivity";
            String AffirmSetParamsActivity = GroupName + "AffirmSetParamsActivity";

        }


        interface OutWallMoveDoor {
            String OutWallSetCabinetParamsActivity = GroupName + "OutWallSetCabinetParamsActivity";
        }


        interface MoveDoor {
            String MoveDoorSetCabinetParamsActivity = GroupName + "MoveDoorSetCabinetParamsActivity";
            String MoveDoorAffirmSetParamsActivity = GroupName + "MoveDoorAffirmSetParamsActivity";
        }


        interface OpenStandardDoor {
            String HingedDoorAffirmSetParamsActivity = GroupName + "HingedDoorAffirmSetParamsActivity";
        }


        String ChoiceTypeOfHoleActivity = GroupName + "ChoiceTypeOfHoleActivity";



        /**
         * Each flag is a distinct power of two, one bit apiece, so flags can be OR-ed into one int
         * and tested with AND. For example, IN_WALL_MOVE_DOOR | MOVE_DOOR is 4 | 32 = 36; then 36
         * & OPEN_STANDARD_DOOR is 0 and 36 & MOVE_DOOR is 32. The bits 1 and 2 are not assigned to
         * any flag.
         */
        int IN_WALL_MOVE_DOOR = 4;
        int OUT_WALL_MOVEDOOR = 8;
        int OPEN_STANDARD_DOOR =16;
        int MOVE_DOOR = 32;
        int BOOK_CABINET = 64;
        int TV_CABINET = 128;


        interface WritingTable {
            /**
             * Shares its suffix with CustomRoom.WritingTableActivity.NAME, but the prefix makes it
             * a separate path: "/step/WritingTableActivity" against
             * "/custom/WritingTableActivity".
             */
            String WritingTableActivity  = GroupName + "WritingTableActivity";

        }

        interface TvStandSetCabinet {

            String TvStandSetCabinetParamsActivity = GroupName + "TvStandSetCabinetParamsActivity";
        }

        interface ZHGSetParamsActivity{

            /**
             * The path suffix is "BookCabinetActivity", not the interface name.
             */
            String NAME = GroupName + "BookCabinetActivity";
        }

        interface XGGSetParamsActivity{
            String NAME = GroupName + "XGGSetParamsActivity";

        }




    }

    /**
     * Nested interfaces near the end of this group write the prefix as CustomRoom.GroupName. That
     * resolves to the same field as the unqualified GroupName used elsewhere here, so both forms
     * give "/custom/".
     */
    interface CustomRoom {
        String GroupName = "/custom/";

        String TestActivity = GroupName + "TestActivity";

        interface BigBangActivity{
            String NAME = GroupName + "BigBangActivity";
            String THREE_D = "3d";//传入参数字段
            String KEY_ID = "id"; // 3d 模型id
        }



        interface ModuleParticularsActivity{
            String NAME = GroupName + "ModuleParticularsActivity";

            //传入参数title
            String KEY_TITLE = "key_title";
            //yamow模型名称
            String KEY_MODULE = "key_module";

            String KEY_STANDARD = "key_standard";

            String KEY_TOTAL = "key_total";
        }

        interface MoveDoorActivity{
            String NAME = GroupName + "MoveDoorActivity";
        }

        interface OutWallMoveDoorActivity{
            String NAME = GroupName + "OutWallMoveDoorActivity";
        }

        interface InWallActivity{
            String NAME = GroupName + "InWallActivity";
            String KEY_PIC_URL = "pic_url";// url
            String KEY_TYPE = "type";// 日式店 type
            String KEY_PIC_INFO = "pic_info"; // 满屏配置图片的字段
            String KEY_BITMAP = "bitmap"; //传入bitmap
            String KEY_BITMAP_SIZE = "bitmap_size"; //传入bitmap 尺寸

        }

        String LastCaseActivity = GroupName + "LastCaseActivity";

        interface YMJSelectCaseActivity{
            String NAME = GroupName + "YMJSelectCaseActivity";
            String KEY_FROM_YMJ = "key_from_ymj";
            String KEY_AREA_DATA = "key_area_data";
            /**
             * Differs from SelectCaseActivity.YMJ_SCHEME_ID, whose value has no "key_" prefix.
             * KEY_FROM_YMJ and KEY_CUSTOM_MODE, on the other hand, hold the same values in both
             * interfaces.
             */
            String KEY_YMJ_SCHEME_ID = "key_ymj_scheme_id";
            String KEY_CUSTOM_MODE = "key_custom_mode";
        }

        /**
         * The "key_" prefix appears in some values and not in others, and it doesn't follow the
         * field names. For example, KEY_CUSTOM_PATH is "custom_path" while KEY_FROM is "key_from",
         * and KEY_FROM and KEY_FROM_YMJ are two separate keys.
         */
        interface SelectCaseActivity {
            public static final String SCHEME_ID = "scheme_id";
            public static final String WORKS_ID = "works_id";
            public static final String NAME = GroupName + "SelectCaseActivity";
            public static final String YMJ_SCHEME_ID = "ymj_scheme_id";
            public static final String KEY_FROM_YMJ = "key_from_ymj";
            public static final String KEY_FROM = "key_from";
            public static final String KEY_CUSTOM_PATH = "custom_path";
            public static final String KEY_CUSTOM_MODE = "key_custom_mode";
            public static final String KEY_PARAMS_MAP = "params_map";
            public static final String KEY_SCHEME_BEAN = "key_scheme_bean";
            public static final String KEY_USER_WIDTH = "user_width";
            public static final String KEY_USER_HEIGHT = "user_height";
            public static final String KEY_FROM_EHOME = "key_from_ehome";
            public static final String KEY_IS_OFFICE = "key_is_office";
            public static final String KEY_S_TYPE = "key_s_type";

        }

        interface CabinetCaculateActivity {
            public static final String NAME = GroupName + "CabinetCaculateActivity";
            public static final String KEY_SCHEME_ID = "scheme_id";
            public static final String KEY_SCHEME_TYPE = "scheme_type";
            public static final String KEY_SAVE = "save_bundle";
            public static final String KEY_SCHEME_PIC_LIST = "scheme_pic_list";
        }

        interface PreviewSizeActivity {
            public static final String NAME = GroupName + "PreviewSizeActivity";
        }

        interface OpenStandardActivity {
            public static final String NAME = GroupName + "OpenStandardActivity";
            //门板类型：平开门板（双开门, 平开门板（单开门板
            public static final String KEY_DOOR_PARENT = "door_parent";

            //门板下的组件集合, 例如: 书桌, 平行转角, 垂直转角
            public static final String KEY_COMPONENT_PARENT = "component_parent";

            //是否带书桌
            public static final String KEY_HASDESK = "hasDesk";
        }

        interface HungCupBoardActivity{
            public static final String NAME = GroupName + "HungCupBoardActivity";

            //传入参数字段
            public static final String USER_TOKEN = "user_token";  //值为用户的user_token 必传

            /**
             *  字段 hungCupboard
             *
             *  // 以下为型号 inForseeBig：入墙式大 / inForseeSmall：入墙式小 / outForseeBig：出墙式大
             *  // outForseeSmall：出墙式小 / chineseForsee：中式全屏_入墙式 / tatamiForsee：榻榻米全屏（入墙式）
             *  // balconyForsee：阳台全屏（入墙式）/ tatamiGoWithForsee：榻榻米合一（出墙式）/ balconySquareForsee：阳台全屏方形（入墙式）
             */
            public static final String HUNGCUPBOARD = "hungCupboard";


            /**
             * * * * * 字段 hung_cup_type   int类型
             * 全屏柜标示 0  = 入墙式大 / 1 = 入墙式小 / 2 = 出墙式大水箱 /
             * 3 =出墙式小水箱 / 4 = 中式全屏_入墙式  / 5=榻榻米全屏（入墙式）/
             * 6 =阳台全屏（入墙式）7 =榻榻米合一（出墙式）8= 阳台全屏方形（入墙式）
             */
            public static final String TYPE = "hung_cup_type";
        }


        interface CloakRoom2DActivity {
            public static final String NAME = GroupName +"CloakRoom2DActivity";

            public static final String CLOAKROOM = "cloakroom";
            public static final String USER_TOKEN = "user_token";
            public static final String TYPE = "cloak_room_type";
            public static final String KEY_SCHEME_ID = "scheme_id";
        }



        /**
         * Uses the same "cloakroom", "user_token" and "cloak_room_type" values as
         * CloakRoom2DActivity. The two interfaces differ only in NAME and in the extra
         * KEY_SCHEME_ID of the 2D variant.
         */
        interface CloakRoomActivity {
            public static final String NAME = GroupName +"CloakRoomActivity";

            public static final String CLOAKROOM = "cloakroom";
            public static final String USER_TOKEN = "user_token";
            public static final String TYPE = "cloak_room_type";
        }

        interface ZHGActivity {
            public static final String NAME = GroupName + "ZHGActivity";
        }


        interface PorchActivity {
            String NAME = CustomRoom.GroupName +"PorchActivity";
        }



        interface TTMWebActivity {
            String NAME =   CustomRoom.GroupName +"TTMWebActivity";
        }

        interface TvStandActivity {
            String NAME =   CustomRoom.GroupName +"TvStandActivity";
        }

        interface SecretaireActivity {
            String NAME =   CustomRoom.GroupName +"SecretaireActivity";
        }

        interface WritingTableActivity {
            String NAME =   CustomRoom.GroupName +"WritingTableActivity";
        }


    }

    /**
     * Every field of Store except REQUEST_CODE is a constant, so reading REQUEST_CODE is the only
     * access that initializes Store itself. Nested interfaces such as StoreCommentReplyActivity
     * are initialized on their own.
     */
    interface Store {
        String GroupName = "/store/";

        String KEY_ORDER_ID = "order_id";
        String KEY_GOODS = "goods";
        String KEY_ORDER = "order";
        String KEY_CASE = "case";

        String StoreActivity = GroupName + "StoreActivity";
        String CaseShowActivity = GroupName+ "CaseShowActivity";
        String SearchMyOrderActivity = GroupName + "SearchMyOrderActivity";
        String MyWorksListActivity = GroupName + "MyWorksListActivity";
        String AfterSaleActivity = GroupName + "AfterSaleActivity";
        String AfterSaleDetailActivity = GroupName + "AfterSaleDetailActivity";
        String ApplyForMoneyActivity = GroupName + "ApplyForMoneyActivity";
        String PaySuccessActivity = GroupName + "PaySuccessActivity";
        String ActiveDetailActivity = GroupName + "ActiveDetailActivity";
        String ActiveListActivity = GroupName + "ActiveListActivity";
        String DiffKindSearchActivity = GroupName + "DiffKindSearchActivity";

        String EvaluateDetailActivity = GroupName + "EvaluateDetailActivity";
        String MYORDER = GroupName + "MyOrderActivity";

        /**
         * Takes the value Constant.OFFSET holds when Store is first initialized, so it isn't fixed
         * at compile time. StoreCommentReplyActivity.REQUEST_CODE belongs to a separate interface
         * and draws its own number from the same counter.
         */
        public static final int REQUEST_CODE = Constant.OFFSET++;

        interface EJiajuActivity{
            String NAME = GroupName +"EJiajuActivity";
        }

        interface GoodsDetailActivity {
            String PRODUCT_ID = "product_id";
            String NAME = GroupName+"GoodsDetailActivity";
            String COLLECT = "collect"; //为true 表示打开时要收藏
            String CANCLE = "cancel"; //为true 表示打开时要取消
        }

        interface ShopCartActivity {
            String NAME = GroupName+"ShopCartActivity";

        }
        interface ConfirmOrderActivity {
            public static final String NAME = GroupName + "ConfirmOrderActivity";
            public static final String CART_ID_LIST = "cart_id_list";
            public static final String BUYCOUNT = "buycount";
            public static final String SCHEME_ID = "scheme_id";
            public static final String PRODUCT_ID = "product_id";
            /**
             * FROME_TYPE is the key "from_type". The three FROME_ values after it are plain
             * strings declared beside it, and nothing in code links them to that key.
             */
            public static final String FROME_TYPE = "from_type";
            public static final String FROME_GOODS = "from_goods";
            public static final String FROME_SCHEME = "from_scheme";
            public static final String FROME_CART = "from_cart";
            public static final String STANDARD_ID = "standard_id";
            public static final String GOODS_NUM = "goods_num";
        }

        interface EvaluateActivity {
            public static final String NAME = GroupName+"EvaluateActivity";
        }

        interface YDEvaluateActivity {
            public static final String NAME = GroupName+"YDEvaluateActivity";
        }

        /**
         * Holds no path, only key and value strings. KEY_CANCEL has the same "cancel" value as
         * GoodsDetailActivity.CANCLE.
         */
        interface EvaluateFragment {
            public static final String KEY_EVALUATELIST_BEAN = "evaluateListBean";
            public static final String KEY_IMAGE = "image";
            public static final String KEY_CANCEL = "cancel";//表示取消收藏
            public static final String KEY_ALL = "all";
            public static final String KEY_WELL = "well";
            public static final String KEY_MEDIOCRE = "mediocre";
            public static final String KEY_BAD = "bad";
            public static final String KEY_PRAISE = "praise";


        }

        interface GraphsActivity {
            public static final String PRODUCT_ID = "product_id";
            public static final String NAME = GroupName+"GraphsActivity";
            public static final String STANDARDBEAN_LIST = "standardBeanList";
        }

        /**
         * Has the same simple name as Social.SearchActivity and differs only in the "/store/"
         * prefix, so references need the outer interface to pick one.
         */
        interface SearchActivity {
            public static final String NAME = GroupName+"SearchActivity";
            public static final String ACTIVE_ID = "active_id";
            String KEY_CLASSIFY_LEVEL = "classify_level";//一级分类
            public static final String CHILD_KIND_ITEM = "item";//子分类
            public static final String SEARCHNAME = "search_item";

        }

        /**
         * Holds only the "active_id" key, equal in value to SearchActivity.ACTIVE_ID. The path
         * with the related name is the top-level field ActiveDetailActivity.
         */
        interface ActiveDetail {
            public static final String ACTIVE_ID = "active_id";
        }

        interface CaseShowDetailActivity {
            public static final String NAME = GroupName+"CaseShowDetailActivity";
            /**
             * Written as a literal that begins with "/store/" rather than built from GroupName, so
             * it stays the same if GroupName changes.
             */
            public static final String WORK_ID = "/store/work_id";
        }

        interface MyOrderDetailActivity {
            public static final String NAME = GroupName+"MyOrderDetailActivity";
            public static final String KEY_ORDER_GROUP = "order_group";
            public static final String KEY_ORDER_OPERATE = "order_operate";
            public static final String CANCLE_ORDER = "cancle_order";
            /**
             * The "after-sales" value uses a hyphen where the field name has an underscore, so a
             * literal written to match the field name would not be equal to it.
             */
            public static final String REASON_TYPE_AFTER_SALES = "after-sales";
            public static final String REASON_TYPE_UNPAID = "unpaid";
            public static final String REASON_TYPE_REFUND = "refund";
        }
        interface AddGoodActivity {
            String NAME = GroupName+"AddGoodActivity";
            String GOODBEAN = "goodbean";
        }

        interface AddCaseActivity {
            String NAME = GroupName+"AddCaseActivity";
            String CASEBEAN = "casebean";
        }



        interface StoreCommentReplyActivity {
            public static final String NAME = GroupName + "StoreCommentReplyActivity";
            public static final String COMMENT_ID = "comment_id";

            /**
             * Counter-based like the other three REQUEST_CODE fields. It is assigned on the first
             * read of this field, since NAME and COMMENT_ID are inlined constants.
             */
            public static final int REQUEST_CODE = Constant.OFFSET++;

        }

    }

    /**
     * Uses a prefix field called Name instead of GroupName, with the value "/myAddress/". Its
     * single path is "/myAddress/MyAddressListActivity", separate from the "/address/" group
     * below.
     */
    interface MyAddress {
        String Name = "/myAddress/";
        String MyAddressListActivity = Name + "MyAddressListActivity";
    }

    /**
     * Holds two paths and two plain keys, FROM_CONFIRMORDER and ADDRESS_BEAN. Their values,
     * "fromConfirmOrder" and "AddressBean", use camel case, unlike most keys in this file.
     */
    interface Address {
        String GroupName = "/address/";

        String AddressListActivity = GroupName + "AddressListActivity";
        String ModityAddressActivity = GroupName + "ModityAddressActivity";
        String FROM_CONFIRMORDER = "fromConfirmOrder";
        String ADDRESS_BEAN = "AddressBean";


    }
}
