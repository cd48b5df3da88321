/*
 * Shows the user's promotion earnings and shareable promo images, and starts withdrawal and
 * sharing. initComponents masks the logged-in mobile, attaches a PromotionPresenter and sets share
 * callbacks; initData calls loadInfo, whose result reaches showInfo, which asks the presenter to
 * build share images that come back through showBannerInfo to fill the banner. History, rules,
 * withdrawal and share clicks first check login and go to targetLogin otherwise. targetCheckVip
 * and targetLogin hand control to CheckVipAspect and CheckLoginAspect using static join point
 * parts built in the static initialiser.
 */
package com.symemex.design.mvp.ui.promotion;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.BigPhotoActivity;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.dklibrary.share.MobShareUtil;
import cn.tellazo.dklibrary.widget.banner.ScaleAlphaPageTransformer;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.zero.aop.CheckLoginAspect;
import cn.zero.aop.CheckVipAspect;
import cn.zero.lib.CheckLogin;
import cn.zero.lib.CheckVip;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.mob.tools.utils.ResHelper;
import com.symemex.design.R;
import com.symemex.design.bean.promote.PromoteInfo;
import com.symemex.design.widget.dialog.PromoteShareDialog;
import com.symemex.design.widget.dialog.WithdrawalDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;

import me.jessyan.autosize.AutoSizeCompat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/app/PromotionActivity")
public class Promotion2Activity extends BaseActivity implements PromotionContract.View {

    /**
     * Annotations cached on first use by targetCheckVip and targetLogin, so later calls skip the
     * reflective lookup.
     */
    private static Annotation checkVipAnnotation;
    private static Annotation checkLoginAnnotation;
    /**
     * Static join point descriptions built once in initJoinPoints and reused by every call to
     * targetCheckVip or targetLogin.
     */
    private static JoinPoint.StaticPart checkVipStaticPart;
    private static JoinPoint.StaticPart checkLoginStaticPart;

    @BindView(R.id.tv_remainder_amount)
    TextView tvRemainderAmount;
    @BindView(R.id.btn_withdrawal)
    TextView btnWithdrawal;

    @BindView(R.id.tv_commission_history)
    TextView tvCommissionHistory;

    @BindView(R.id.banner_promote)
    Banner banner;

    @BindView(R.id.tv_promote_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_check_rules)
    TextView tvCheckRules;


    private PromotionPresenter presenter;
    /**
     * Balance from the last showInfo; it enables the withdrawal button and is passed to the
     * withdrawal dialog on each show.
     */
    private float remainderAmount;
    private WithdrawalDialog dialog;
    private MobShareUtil mobShareUtil;
    /**
     * Platform chosen by onShare and read later by share, which may run from a dialog click after
     * onShare returns.
     */
    private String platformName = "";
    private PromoteShareDialog promoteShareDialog;

    /**
     * Index of the banner page last selected, starting at 0; share uses it to pick the image.
     */
    private int selImgIndex;
    /**
     * Share images from the presenter; null until showBannerInfo, and while null or empty showInfo
     * requests them again.
     */
    private ArrayList<String> shareImgList;
    /**
     * Masked mobile passed to the presenter for the share images; stays null when logged out or
     * when the number is not 11 characters.
     */
    private String mobileStr;

    static {
        // Runs when the class loads, so the static parts are ready before any instance calls
        // targetCheckVip or targetLogin.
        initJoinPoints();
    }

    /**
     * AspectJ 切面所需的连接点信息
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("Promotion2Activity.java", Promotion2Activity.class);
        // Describes each target as the execution of a public, no-argument void method of this
        // class; the trailing numbers are passed to makeSJP as given.
        checkVipStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "targetCheckVip", "com.symemex.design.mvp.ui.promotion.Promotion2Activity",
                        "", "", "", "void"), 281);
        checkLoginStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "targetLogin", "com.symemex.design.mvp.ui.promotion.Promotion2Activity",
                        "", "", "", "void"), 286);
    }

    @Override
    public void addTitleType() {
        addTextTitle("我的收益与推广");
        // Adjusts the shared title view in titleLayout after addTextTitle has set its text.
        TextView tvTitle = titleLayout.findViewById(R.id.tv_title);
        tvTitle.setTextSize(18);
        tvTitle.setMaxEms(20);
    }

    @Override
    protected Object generateView() {
        return findViewById(R.id.content);
    }

    @Override
    public void initComponents() {
        if (DKApplication.isLogin()) {
            User user = (User) DKApplication.getUserInfo();
            if (user != null) {
                String mobile = user.getMobile();
                if (!TextUtils.isEmpty(mobile) &&
                        mobile.length() == 11) {
                    // Keeps the first three and last four digits, e.g. 12345678901 becomes
                    // 123****8901.
                    mobileStr = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                }
            }
        }
        // String.format with no arguments only resolves format escapes such as %% before
        // Html.fromHtml renders the resource's markup.
        tvCommissionHistory.setText(Html.fromHtml(String.format(getString(R.string.commission_list))));
        presenter = new PromotionPresenter();
        // refreshInfo does nothing while presenter is null, so this must happen before initData
        // loads.
        presenter.attachView(this);
        mobShareUtil = new MobShareUtil();
        // The callbacks only toast the share outcome; errors are also printed.
        mobShareUtil.setOnMobShareListener(new MobShareUtil.OnMobShareListener() {
            @Override
            public void onComplete() {
                DkToastUtil.toToast("分享成功");
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                DkToastUtil.toToast("分享失败");
            }

            @Override
            public void onCancel() {
                DkToastUtil.toToast("取消分享");
            }
        });
    }

    @Override
    public void initData() {
        refreshInfo();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows loading and asks the presenter for info, which returns through showInfo; called at
     * start and after a successful withdrawal.
     */
    private void refreshInfo() {
        if (presenter != null) {
            showLoading();
            presenter.loadInfo();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion2;
    }

    @Override
    public Resources getResources() {
        // Density is adapted to a 375-wide design only on the main thread; calls from other
        // threads get the resources unadjusted.
        if (Looper.myLooper()==Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(
                    super.getResources(),
                    375);
        }
        return super.getResources();
    }

    @OnClick({R.id.tv_commission_history,
            R.id.tv_withdrawal_record,
            R.id.tv_check_rules,
            R.id.btn_withdrawal
    })
    public void onViewClick(View v) {
        // Any of these clicks while logged out goes to targetLogin instead, and nothing opens.
        if (!DKApplication.isLogin()) {
            targetLogin();
            return;
        }
        int id = v.getId();
        // One Intent serves both history entries; only the KEY_HISTORY_TYPE title differs, which
        // CommissionDetailActivity passes on to RecordsFragment.
        Intent commentDetail = new Intent(mContext, CommissionDetailActivity.class);

        switch (id) {
            case R.id.tv_commission_history://佣金记录
                commentDetail.putExtra(CommissionDetailActivity.KEY_HISTORY_TYPE, "收益明细");
                startActivity(commentDetail);
                break;
            case R.id.tv_withdrawal_record://提现明细
                commentDetail.putExtra(CommissionDetailActivity.KEY_HISTORY_TYPE, "支出明细");
                startActivity(commentDetail);
                break;
            case R.id.tv_check_rules:
                startActivity(new Intent(mContext, PromoteRuleActivity.class));
                break;
            case R.id.btn_withdrawal:
                showWithdrawalDialog();
                break;
        }
    }

    @Override
    public void showInfo(PromoteInfo info) {
        if (info != null) {
            // Share images are built only while none are held: the presenter uses the masked
            // mobile, the register QR URL and the images cache folder, and content appears later
            // in showBannerInfo; otherwise content is shown at once.
            if (shareImgList == null || shareImgList.size() == 0) {
                String cachePath = ResHelper.getCachePath(mContext, "images");
                presenter.changeImageInfo(mobileStr, info.getQr_code_register_url(), cachePath);
            } else {
                showContent();
            }
            remainderAmount = info.getRemainder_amount();
            tvTotalAmount.setText(getString(R.string.promote_total_money, info.getPromote_total_amount()));
            tvRemainderAmount.setText(getString(R.string.remain_withdrawal_format_1, info.getRemainder_amount()));
            // Withdrawal is enabled only for a positive balance, so 0.0 disables it.
            btnWithdrawal.setEnabled(remainderAmount > 0);
        } else {
            // A null info resets the balance to 0 and shows the retry state.
            remainderAmount = 0;
            showRetry();
        }
    }

    @Override
    public void showBannerInfo(ArrayList<String> info) {
        setBannerInfo(info);
        showContent();
    }

    private void setBannerInfo(ArrayList<String> shareImgList) {

        // Stored before the listeners are set so that click and share read this list.
        this.shareImgList = shareImgList;
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the image from the full list at the clicked position, even where the
                // banner shows the swapped preview.
                startActivity(new Intent(mContext, BigPhotoActivity.class)
                        .putExtra("url", Promotion2Activity.this.shareImgList.get(position))
                        .putExtra("picindex", 0));
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selImgIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        banner.setOffscreenPageLimit(4);
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setImageLoader(new MyLoader());
        // The banner gets a copy so the swap below leaves shareImgList untouched; with three or
        // more images the third shows a bundled asset preview, while share still sends the real
        // third image.
        ArrayList<String> bannerList = new ArrayList<>(shareImgList);
        if (bannerList.size() > 2) {
            bannerList.set(2, "file:///android_asset/banner_04_preview.png");
        }
        banner.setImages(bannerList);
        banner.setBannerAnimation(ScaleAlphaPageTransformer.class);
        banner.setDelayTime(3000);
        // With auto play off, selImgIndex changes only when the user swipes.
        banner.isAutoPlay(false);
        banner.setImageLoader(new MyLoader());
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    private void showWithdrawalDialog() {
        // The dialog is created once and reused; each show refreshes its remaining amount from the
        // latest showInfo.
        if (dialog == null) {
            dialog = new WithdrawalDialog(mContext, new WithdrawalDialog.OnclickListener() {
                @Override
                public void onSubmitClick(String name, String mobile, float amount) {
                    if (presenter != null) {
                        // The progress dialog stays up until showWithdrawResult hides it.
                        showProgressDialog();
                        presenter.withdrawal(name, mobile, amount);
                    }
                }
            });
        }
        dialog.setRemainAmount(remainderAmount);
        dialog.show();
    }

    @Override
    public void showWithdrawResult(boolean success, String msg) {
        // Submit is re-enabled whatever the outcome; on success info is reloaded and the dialog
        // reset and dismissed, on failure it stays open with its input.
        dialog.submitEnable(true);
        hideProgressDialog();
        if (success) {
            refreshInfo();
            dialog.resetInfo();
            dialog.dismiss();
            DkToastUtil.toToast("提现申请提交成功！");
        } else {
            // Prefixing an empty string turns a null msg into the text null instead of throwing.
            DkToastUtil.toToast("" + msg);
        }
    }

    @OnClick({R.id.ll_share_wx,
            R.id.ll_share_friends,
            R.id.ll_share_qq,
            R.id.ll_share_qzone
    })
    public void onShare(View v) {
        if (!DKApplication.isLogin()) {
            targetLogin();
            return;
        }
        int id = v.getId();
        // Default platform, kept if the id matches no case.
        platformName = Wechat.NAME;
        switch (id) {
            case R.id.ll_share_wx://微信好友
                // Each case checks for the needed app first and returns without sharing when it is
                // missing.
                if (!MobShareUtil.isWXInstalled(mContext)) {
                    DkToastUtil.toToast("请先安装微信");
                    return;
                }
                platformName = Wechat.NAME;
                break;
            case R.id.ll_share_friends://朋友圈
                if (!MobShareUtil.isWXInstalled(mContext)) {
                    DkToastUtil.toToast("请先安装微信");
                    return;
                }
                platformName = WechatMoments.NAME;
                break;
            case R.id.ll_share_qq://QQ好友
                if (!MobShareUtil.isQQInstalled(mContext)) {
                    DkToastUtil.toToast("请先安装QQ");
                    return;
                }
                platformName = QQ.NAME;
                break;
            case R.id.ll_share_qzone://QQ空间
                if (!MobShareUtil.isQQInstalled(mContext)) {
                    DkToastUtil.toToast("请先安装QQ");
                    return;
                }
                platformName = QZone.NAME;
                break;
        }
        User userInfo = (User) DKApplication.getUserInfo();
        // Status 2 shares directly; any other status shows the share dialog, which offers sharing
        // or joining VIP.
        if (userInfo.getStatus() == 2) {
            share();
        } else {
            // Built once and reused; its share callback reads platformName at click time, so it
            // uses the latest choice.
            if (promoteShareDialog == null) {
                promoteShareDialog = new PromoteShareDialog(mContext, new PromoteShareDialog.OnclickListener() {
                    @Override
                    public void onShareClick() {
                        share();
                    }

                    @Override
                    public void onJoinVipClick() {
                        targetCheckVip();
                    }
                });
            }
            promoteShareDialog.show();
        }
    }

    /**
     * 加入会员，交由 CheckVipAspect 处理
     */
    @CheckVip(demandType = 10088)
    public void targetCheckVip() {
        try {
            // Builds a join point with this activity as both this and target, wraps activity and
            // join point in a closure, and passes it with the CheckVip annotation to the aspect,
            // which decides whether to proceed into targetCheckVip_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(checkVipStaticPart, this, this);
            CheckVipAspect aspect = CheckVipAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new Promotion2Activity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = checkVipAnnotation;
            // Read by reflection on the first call, then cached in the static field.
            if (annotation == null) {
                annotation = Promotion2Activity.class.getDeclaredMethod("targetCheckVip").getAnnotation(CheckVip.class);
                checkVipAnnotation = annotation;
            }
            aspect.checkVipProcess(proceedingJoinPoint, (CheckVip) annotation);
        } catch (Throwable throwable) {
            // rethrow throws the caught Throwable itself, checked ones included, unwrapped; the
            // throw keyword only satisfies Java's rule that the method cannot end normally.
            throw rethrow(throwable);
        }
    }

    /**
     * 检查是否登录，交由 CheckLoginAspect 处理
     */
    @CheckLogin
    public void targetLogin() {
        try {
            // Same flow as targetCheckVip, but with the login static part, CheckLoginAspect and a
            // closure that proceeds into targetLogin_aroundBody2.
            JoinPoint joinPoint = Factory.makeJP(checkLoginStaticPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new Promotion2Activity$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = checkLoginAnnotation;
            // Looked up by reflection once, then reused from the static field.
            if (annotation == null) {
                annotation = Promotion2Activity.class.getDeclaredMethod("targetLogin").getAnnotation(CheckLogin.class);
                checkLoginAnnotation = annotation;
            }
            aspect.CheckLoginProccess(proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * targetCheckVip 的原方法体，切面放行后执行
     */
    static final void targetCheckVip_aroundBody0(Promotion2Activity activity, JoinPoint joinPoint) {
    }

    /**
     * targetLogin 的原方法体，切面放行后执行
     */
    static final void targetLogin_aroundBody2(Promotion2Activity activity, JoinPoint joinPoint) {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void share() {
        // Fails with a toast when no images are held or the selected index is past the end, e.g.
        // index 3 with 3 images.
        if (shareImgList == null || shareImgList.size() <= selImgIndex) {
            DkToastUtil.toToast("分享失败，图片加载错误");
        } else {
            // Shares the full image at the selected index, not the banner copy.
            mobShareUtil.sharePromote(platformName, shareImgList.get(selImgIndex));
        }
    }

    private static class MyLoader implements ImageLoaderInterface<View> {

        /**
         * Set by createImageView and used by displayImage as the target Glide loads into.
         */
        private ImageView imageView;

        @Override
        public void displayImage(Context context, Object path, View view) {
            //Glide 加载图片简单用法
            if (path instanceof String) {
                // The file's last-modified time is the Glide signature, so a rewritten image at
                // the same path is not served from cache; for a path that is no file, such as the
                // asset URL, lastModified returns 0.
                File file = new File((String) path);
                Glide.with(context).load((String) path).apply(new RequestOptions().signature(new ObjectKey(file.lastModified()))).into(imageView);
            } else if (path instanceof Integer) {
                // An Integer path is loaded by Glide as a resource id.
                Glide.with(context).load((Integer) path).into(imageView);
            }
        }

        @Override
        public View createImageView(Context context) {
            // Inflated without a parent; the banner_image layout must contain iv_banner_img.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_image, null);
            imageView = view.findViewById(R.id.iv_banner_img);
            return view;
        }
    }
}
