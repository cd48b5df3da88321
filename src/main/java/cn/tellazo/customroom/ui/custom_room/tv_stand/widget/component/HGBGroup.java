/*
 * A FrameLayout that groups one cabinet shelf board with the parts hung under it (drawers, baskets
 * or a clothes rail), and keeps one SchemeProductsBean as the group's data. The create methods
 * first bind a default board bean with createZH, then add a part. Adding a part updates both the
 * view list and the bean, through com_products or a bean conversion. Every addView or removeView
 * refreshes the holes against the parent's vertical holes. Lazily built action, rules and callback
 * adapters handle height, hole alignment, snapping and deletion, and the group also tracks goods
 * views whose beans it mirrors in acc_products.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.ZHCustomRoomActivity;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorListener;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.Rules;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ZAction;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.BaseOnOperatorCallBackAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.RulesAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.ZActionAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.Hole;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.HoleCollection;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.MyRectF;
import cn.tellazo.customroom.widget.dialog.CustomRoomTipsDialog;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class HGBGroup extends FrameLayout implements View.OnClickListener,ActionHolder<SchemeProductsBean> {
  private ZAction<SchemeProductsBean> mAction;
  private Rules<SchemeProductsBean> mRules;
  private OnOperatorCallBack mOnOperatorCallBack;
  /**
   * Goods views attached to this group; their beans are mirrored in the data's acc_products by
   * addGoodsView and removeGood.
   */
  private List<ZHGood> mGoodsViews=new ArrayList<>();

  /**
   * 遍历组件查找点和任意组件相交的根组件
   * @param group 要查找的根组件
   * @param x 查找点
   * @param y 查找点
   * @param bean 决定是否允许添加到当前位置
   * @param expansions 上下额外扩展的孔位数
   * @return null表示未命中
   */
  @Nullable
  public static HGBGroup findPointHaveGroup(ViewGroup group, float x, float y,
                                     SchemeProductsBean bean,int expansions) {
    // Only the four listed product names can target a group; any other name falls through and
    // returns null.
    switch (bean.getProduct_name()){
      case " 抽屉":
      case "裤抽":
      case "衣通杆":
      case "综合柜横隔板":
        // Each expansion counts as 32 mm before getPx2 converts it, so 3 expansions widen the band
        // by getPx2(96) above the top and below the bottom.
        int extraexpansions = CustomRoomUtil.getPx2((int) (expansions * 32.f));
        for (int i = 0; i < group.getChildCount(); i++) {
          View childAt = group.getChildAt(i);
          // The match tests only the vertical band around each child, and only HGBGroup children
          // whose canAddComponent accepts the bean qualify; the first such child in child order
          // wins.
          boolean canAddComponent =
                  (childAt instanceof HGBGroup)
                          &&(y >= childAt.getTop() - extraexpansions &&
                          y < childAt.getBottom() + extraexpansions)
                          && ((HGBGroup) childAt).canAddComponent(bean);
          if (canAddComponent) {
            return (HGBGroup) childAt;
          }
        }
        break;
    }
    return null;
  }

  @Override
  @Nullable
  public OnColorListener getColorlListener() {
    // The group supplies no colour listener.
    return null;
  }

  public static HGBGroup findPointHaveGroup7(ViewGroup group, float x, float y,
                                           SchemeProductsBean bean){
    // Returns null without searching the group.
    return null;
  }

  public static HGBGroup findPointHaveGroup3(ViewGroup group, float x, float y,
                                            SchemeProductsBean bean){
    // Same search with a fixed band of three extra holes above and below.
    return findPointHaveGroup(group,x,y,bean,3);
  }

  public HGBGroup(Context context) {
    this(context, null);
  }

  public HGBGroup(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HGBGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Runs after the superclass constructor, so all three constructors get the same listener,
    // layout params, tag and move flags.
    initialize(context);
  }

  private void initialize(Context context) {
    setBackgroundResource(0);
    setOnClickListener(this);
    // Full parent width, with height wrapping the board and its parts.
    setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    // 标记为横隔板组件
    CustomRoomViewUtils2.setViewTag1(this,"DH_");
    // The group may only be dragged vertically.
    getAction().setCanVerticalMove(true).setCanHorizontalMove(false);
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // Called after the children draw, so whatever the callback paints lies on top of the board and
    // its parts.
    getCallBack().performDraw(canvas);
  }

  @NonNull
  @Override
  public ZAction<SchemeProductsBean> getAction() {
    if (mAction == null) {
      // Built once and cached, so the state it saves stays with this group.
      mAction = new ZActionAdapter<SchemeProductsBean>(this){
        @Override
        protected void saveStates() {
          // Records the current move flags before locking both directions, so they can be read
          // back later through getRealState.
          putRealData("dependoncomponent_vertical",canVerticalMove2())
                  .putRealData("dependoncomponent_horizonal",canHorizontalMove2());
          setCanVerticalMove(false).setCanHorizontalMove(false);
        }

        @Override
        public <V> V getRealState(String name) {
          Object realData = super.getRealState(name);
          if (realData == null && "dependoncomponent_vertical".equals(name)) {
            // If no vertical flag was saved yet, the current live flag is reported instead.
            return (V)(Boolean)canVerticalMove();
          }
          return (V)realData;
        }

        @Override
        public float getHeightMm() {
          List<SchemeProductsBean> com_products = getData().getCom_products();
          // The height is the lowest part bottom, the max of top plus height. For example, parts
          // at top 0 with height 25 and top 25 with height 100 give max(25, 125) = 125 mm. With no
          // parts, the bean's own height is used.
          if (com_products != null&&com_products.size() != 0) {
            float hhm =0;
            for (SchemeProductsBean pb : com_products) {
              hhm = Math.max(hhm, pb.getM_top_mm()+pb.getS_height_mm());
            }
            return hhm;
          }
          return getData().getS_height_mm();
        }

        @Override
        public float getTopOffSetMm(Map<String, Object> param) {
          SchemeProductsBean data = getData();
          // A group at top 0 gets an 8 mm offset, and every other case gets 17, including a null
          // bean.
          if (data!=null&&data.getM_top_mm()==0){
            return 8;
          }
          return 17;
        }

        @Override
        public String getPromptMsg(int tag, Map<String, Object> args) {
          // Only a clothes-rail group has a prompt, which shows bottomArea(null) truncated to an
          // int. Every other group returns null.
          if ("衣通杆".equals(getProductName())){
            return getResources().getString(R.string.custom_tips2,
                     String.valueOf((int) bottomArea(null)));
          } else {
            return null;
          }
        }
      };
    }
    return mAction;
  }

  @Override
  public OnOperatorCallBack getCallBack() {
    if (mOnOperatorCallBack == null) {
      mOnOperatorCallBack = new BaseOnOperatorCallBackAdapter(this){
        @Override
        public void onDelete() {
          deleteCompoent();
        }
      };
    }
    return mOnOperatorCallBack;
  }

  @Override
  public Rules<SchemeProductsBean> getRules() {
    if (mRules == null){
      mRules = new RulesAdapter<SchemeProductsBean>(this){
        @Override
        public void calculateHoles(List<Hole> horizontalHoles, List<Hole> verticalHoles) {
          // With no vertical holes from the parent, nothing is recalculated and the old self holes
          // stay.
          if (verticalHoles == null || verticalHoles.size() == 0) {
            return;
          }
          float widthMm = getAction().getWidthMm();
          float heightMm = getAction().getHeightMm();
          float topMm = getAction().getTopMm();
          float topOffSetMm = getAction().getTopOffSetMm(null);
          // Finds the index of the parent hole at the board's top plus the offset. The sublist
          // starting there covers the group's height.
          int indexOffset = CustomRoomViewUtils2.
                  dichotomizingSearch5(verticalHoles,(topMm+topOffSetMm));
          //在满足顶部偏移至对齐的要求后,计算remainder并保存更新
          float remainder = (heightMm - topOffSetMm) % 32.f;
          createOrClearSelfHoles(widthMm, heightMm);
          getSelfHoles().getVerticalHoles().addAll(verticalHoles.subList(indexOffset,
                  indexOffset + 1 + (int) ((heightMm - topOffSetMm) / 32.f)));
          for (Hole hole : getRules().getSelfHoles().getVerticalHoles()) {
            // Each kept hole is marked against this group's action.
            hole.usedOrOverLap(getAction());
          }
          ///////////////////////////////////////////////////////////////////////////
          // 在重算主板孔位时将remainder记录
          ///////////////////////////////////////////////////////////////////////////
          getRules().getSelfHoles().setVerticalOffSet(topOffSetMm, remainder);
        }

        @Override
        public void bondingRule(MyRectF currentRectF, List<SchemeProductsBean> dependOnBrothers, HoleCollection builtInHoleCollection) {
          List<Hole> holes = builtInHoleCollection.getVerticalHoles();
          float selfTopMm = getAction().getTopMm();
          // The walk starts from the current screen position converted to mm, not from the stored
          // top.
          float selfTopMm2 = CustomRoomUtil.getMMFromScreen(HGBGroup.this.getTop());
          float topOffSetMm = getAction().getTopOffSetMm(null);
          // Starts at the hole nearest the screen top plus the offset.
          Hole selfTopHole = CustomRoomViewUtils2.dichotomizingSearch4(holes, selfTopMm2+topOffSetMm);
          // 查找未被占用且位于可移动范围内的孔位
          while (!selfTopHole.isUnused()
                  || Math.max(currentRectF.top, Math.min(currentRectF.bottom, selfTopHole.getPoint()-topOffSetMm))
                  != selfTopHole.getPoint()-topOffSetMm) {
            // Walks toward the stored top. If the stored top is below the screen top it moves to
            // next holes, otherwise to previous ones. The loop stops at the first unused hole
            // whose aligned top, point minus offset, already lies inside currentRectF, since
            // clamping then leaves it unchanged.
            if (selfTopMm>selfTopMm2) {
              selfTopHole = selfTopHole.getNextHole();
            } else {
              selfTopHole = selfTopHole.getPreviousHole();
            }
          }
          float selfLeftMm = getAction().getLeftMm();
          // The left stays as stored. The top snaps so the chosen hole sits at the top offset.
          updateComponent(builtInHoleCollection.getHorizonalHoles(), holes, selfLeftMm, selfTopHole.getPoint()-topOffSetMm);
        }

        @Override
        public void calculateVerticalCanMoveRectF(MyRectF currentRectF, List<SchemeProductsBean> dependOnBrothers,
                                                  Object param) {
          // The vertical range comes from the shared utility, using the brothers this group
          // depends on and the action's excluded names.
          CustomRoomViewUtils2.calculateVerticalCanMoveRectF(currentRectF,getAction(),dependOnBrothers, getAction().getExcludeNames());
        }
      };
    }
    return mRules;
  }

  public void showDeleteDialog() {
    new CustomRoomTipsDialog(getContext(), (dialog, status) -> {
      if (status == 0) {
        // Status 0 drops only the last part, and status 1 drops the whole group.
        removeViewAndData(getChildCount() - 1);
        // Both buttons are labelled with the last part's view tag.
        dialog.dismiss();
      } else if (status == 1) {
        removeSelfAtParent();
        dialog.dismiss();
      }
    }, R.layout.dialog_custom_room_delete_component_tips)
            .setNegativeButton("删除一个" + getLastComponentName())
            .setPositiveButton("删除横隔板+" + getLastComponentName())
            .show();
  }

  private void removeViewAndData(int index){
    SchemeProductsBean data = getAction().getData();
    // Removing a clothes rail clears every part and turns the group's bean back into a plain
    // board, reset to type DH and height 25. Any other part removes only the last com_products
    // entry, which matches the last child because parts are added in order.
    if ("衣通杆".equals(getLastComponentName())) {
      data.getCom_products().clear();
      BeanColver.ytgToHGB(data);
    } else {
      data.getCom_products().remove(data.getCom_products().size() - 1);
    }
    // Goes through the overridden removeView, so the holes are refreshed after the bean is
    // changed.
    removeView(getChildAt(index));
  }

  public void deleteCompoent(){
    // 不可删除则直接返回
    if (!getAction().canDeleteEable()) {
      Logger.e("构件不允许删除");
      return;
    }
    // With only the board left there is no part to choose, so the whole group goes; otherwise the
    // user picks in the dialog.
    if (getChildCount() < 2) {
      removeSelfAtParent();
    } else {
      showDeleteDialog();
    }
  }

  /**
   * 位于顶部或存在依赖当前组件的则不删除
   */
  private void removeSelfAtParent() {
    ViewGroup parent = (ViewGroup) getParent();
    List<ActionHolder> dependOnSelfZactions = getAction().getDependOnSelfZactions();
    // A group at top 0, or one that other components depend on, is kept and a toast is shown
    // instead.
    boolean contain = getAction().getData().getM_top_mm()==0||(dependOnSelfZactions != null && dependOnSelfZactions.size() > 0);
    if (contain) {
      DkToastUtil.toToast("该块横隔板不可删除");
      return;
    }
    if (parent!=null) {
      parent.removeView(this);
    }
  }

  private String getLastComponentName() {
    String lastComString =
            CustomRoomViewUtils2.getViewTag1(getChildAt(getChildCount() - 1));
    if (lastComString != null) {
      return lastComString;
    }
    // An untagged last child throws, so every child added to this group has to carry the tag.
    throw new NullPointerException("横隔板组件中或者最后一个构件类型失败");
  }

  /**
   * 检测当前组件是否支持构件与包含的子构件在同一区域
   * @param bean 要添加的构件
   */
  public boolean canAddComponent(SchemeProductsBean bean){
    // Adding needs the action's permission and either a bare board or a last part tagged " 抽屉"
    // with an incoming bean that is not a clothes rail. A rail can therefore only go on a bare
    // board.
    return getAction().canAddEable() && (getChildCount() == 1 ||
            (" 抽屉".equals(getLastComponentName()) && !"衣通杆".equals(bean.getProduct_name())));
  }
  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    // Every addView overload of ViewGroup ends here, so every child added refreshes the holes.
    super.addView(child, index, params);
    updateWrap();
  }

  @Override
  public void removeView(View view) {
    super.removeView(view);
    updateWrap();
  }

  /**
   * 删除或添加视图后更新组件外包围盒,背板更新内部据洞点
   */
  private void updateWrap() {
    // Only a parent that is itself an ActionHolder provides holes, so a detached group or a plain
    // parent skips the refresh.
    if (getParent() != null && getParent() instanceof ActionHolder) {
      CustomRoomViewUtils2.updateHoles(this,((ActionHolder<?>) getParent()).getRules().getAllHoles().getVerticalHoles());
    }
  }

  public static LayoutParams getHagGrounpLps(){
    return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /**
   *  根据构件类型返回构件在横隔板组件中的布局参数
   * @param bean 构件类型
   */
  private LayoutParams getComponentLayoutParams(SchemeProductsBean bean) {
    if (TextUtils.equals(bean.getProduct_name(), "综合柜横隔板")) {
      // A board 25 mm tall or less gets 18 extra pixels, added after conversion. For example, 25
      // mm gives getPx2(25) + 18.
      if (bean.getS_height_mm()<=25) {
        return new LayoutParams(CustomRoomUtil.getPx2(bean.getS_width_mm()), CustomRoomUtil.getPx2(bean.getS_height_mm())+18);
      }
    }
    return new LayoutParams(CustomRoomUtil.getPx2(bean.getS_width_mm()),
            CustomRoomUtil.getPx2(bean.getS_height_mm()));
  }

  /**
   * 创建子构件视图
   * @param bean
   */
  private ImageView getComponentView(SchemeProductsBean bean){
    ZImageView image = new ZImageView(getContext());
    image.getAction().bindData(bean);
    // Uses the shared material bitmap when the colour manager accepts the view's direction, and
    // otherwise the product's picture resource.
    if (OnColorChangeManagerImpl.decideOnChange(image.getDirection())) {
      image.setImageBitmap(OnColorChangeManagerImpl.getInstance().getMateriaBitmap());
    } else {
      image.setImageResource(bean.getProduct_picI());
    }
    return image;
  }

  /**
   * 创建综合柜组件
   * @param bean
   */
  public void createZH(SchemeProductsBean bean) {
    createZH(bean, true);
  }

  /**
   * 创建综合柜组件并设置是否显示阴影
   * @param bean
   * @param drawShadow 显示阴影
   */
  public void createZH(SchemeProductsBean bean, boolean drawShadow) {
    ImageView view = getComponentView(bean);
    if (view instanceof ZImageView) {
      ((ZImageView)view).setDrawShadow(drawShadow);
    }
    LayoutParams lp = getComponentLayoutParams(bean);
    // 方便删除查验当前子构件类型
    CustomRoomViewUtils2.setViewTag1(view,bean.getProduct_name());
    // The board bean becomes the group's data, which later parts read and change.
    getAction().bindData(bean);
    addView(view,lp);
  }

  /**
   * 组装挂衣通
   * @param bean
   */
  public void addYtg(SchemeProductsBean bean) {
    ImageView view = getComponentView(bean);
    LayoutParams lp = getComponentLayoutParams(bean);
    // 方便删除查验当前子构件类型
    CustomRoomViewUtils2.setViewTag1(view,bean.getProduct_name());
    // 使用默认的第一个间隔
    lp.topMargin += lp.topMargin+CustomRoomUtil
            .getPx2(CustomConstantRes.Config.HGBGROUNP_MARGIN_TOP[0]);
    // The rail is not put in com_products. Instead the group bean takes the rail's type and name,
    // and its height becomes rail height + 25; a 50 mm rail gives 75.
    BeanColver.hgbToYtg2(getAction().getData(),bean);
    addView(view,lp);
  }

  /**
   * 组装拉篮
   * @param bean
   */
  public void addLL(SchemeProductsBean bean) {
    ImageView view = getComponentView(bean);
    // 方便删除查验当前子构件类型
    CustomRoomViewUtils2.setViewTag1(view,bean.getProduct_name());
    LayoutParams lp = getComponentLayoutParams(bean);
    // The first part under a bare board uses the first margin, and later parts use the second.
    float topMm = (getChildCount() == 1 ? CustomConstantRes.Config.
            HGBGROUNP_MARGIN_TOP[0] : CustomConstantRes.Config.HGBGROUNP_MARGIN_TOP[1]);
    // Stacks the part below the current lowest bottom. A bare 25 mm board with first margin m puts
    // the part at 25 + m.
    bean.setM_top_mm(getAction().getHeightMm() + topMm);
    lp.topMargin = CustomRoomUtil.getPx2(bean.getM_top_mm());
    // Stored in com_products before addView, so the hole refresh sees the new height.
    getAction().getData().getCom_products().add(bean);
    addView(view,lp);
  }

  /**
   * 组装抽屉
   * @param bean
   */
  public void addKC(SchemeProductsBean bean) {
    addLL(bean);
  }

  public SchemeProductsBean createYTG(SchemeProductsBean bean) {
    // Each create method builds a default board as wide as the part, placed at 0, 0, and then adds
    // the part to it.
    SchemeProductsBean hgb = BeanColver.supportDefaultHgb(bean.getS_width_mm(), 0.f, 0.f);
    createZH(hgb);
    addYtg(bean);
    return getAction().getData();
  }

  public SchemeProductsBean createLL(SchemeProductsBean bean) {
    SchemeProductsBean hgb = BeanColver.supportDefaultHgb(bean.getS_width_mm(), 0.f, 0.f);
    createZH(hgb);
    addLL(bean);
    return getAction().getData();
  }

  public SchemeProductsBean createKC(SchemeProductsBean bean) {
    SchemeProductsBean hgb = BeanColver.supportDefaultHgb(bean.getS_width_mm(), 0.f, 0.f);
    createZH(hgb);
    addKC(bean);
    return getAction().getData();
  }

  public List<ZHGood> getGoodsViews() {
    return mGoodsViews;
  }

  public void addGoodsView(@Nonnull ZHGood goodsView) {
    // A view already in the list is ignored, and its bean is only added to acc_products if it is
    // not there yet.
    if (mGoodsViews.contains(goodsView)) {
      return;
    }
    mGoodsViews.add(goodsView);
    if (!getAction().getData().getAcc_products().contains(((ZHGood)goodsView).getAction().getData())) {
      getAction().getData().getAcc_products().add(((ZHGood)goodsView).getAction().getData());
    }
  }
  /***
   * 在删除这块综合柜时,应删除其余的拖拽其上的金具
   * @param rootViewGroup 金具视图的父窗体以便系统重新进行所有布局
   */
  public void removeAllGood(ViewGroup rootViewGroup) {
    if (mGoodsViews==null||mGoodsViews.isEmpty()) {
      return;
    }
    for (ZHGood goodsView : mGoodsViews) {
      // Each goods view runs its own delete callback before it leaves its parent and the bean
      // list.
      goodsView.getCallBack().delete();
      removeGood(goodsView);
    }
    mGoodsViews.clear();
    // removeGood removes views with removeViewInLayout, which does not request layout itself, so
    // one layout request on the root follows.
    rootViewGroup.requestLayout();
  }

  public void removeGood(ZHGood goodsView) {
    // With no tracked goods, a call does nothing, even for a view that is still attached.
    if (mGoodsViews==null||mGoodsViews.isEmpty()) {
      return;
    }
    ViewGroup parent = (ViewGroup) goodsView.getParent();
    if (parent!=null) {
      parent.removeViewInLayout(goodsView);
    }
    SchemeProductsBean accBean = goodsView.getAction().getData();
    // Removes the goods bean from acc_products, but the view stays in mGoodsViews until
    // removeAllGood clears the list.
    getAction().getData().getAcc_products().remove(accBean);
  }

  /**
   * Clicks are consumed and nothing happens.
   */
  @Override
  public void onClick(View view) {
  }

  /**
   * 横隔板、盖板等构件数据的生成与转换
   */
  public static class BeanColver {
    public static SchemeProductsBean supportDefaultHgb(float widthMm, float leftMm, float topMm) {
      SchemeProductsBean bean = new SchemeProductsBean();
      // Height comes from the scheme type, while deep and displayed height are both fixed at 25.
      bean.setHeight(CustomRoomViewUtils2.getHgbDeep(ZHCustomRoomActivity.scheme_type))
              .setProduct_picI(CustomConstantRes.Res.HGB_RESID)
              .setProduct_type("DH")
              .setColor_no(OnColorChangeManagerImpl.getInstance().defaultColor)
              .setDeep(25.0f)
              .setProduct_name("综合柜横隔板")
              .setS_width_mm(widthMm)
              .setS_height_mm(25.0f)
              .setM_left_mm(leftMm)
              .setM_top_mm(topMm);
      // The width is concatenated as a float, so a 600 mm board gives "DH600.0-00-" followed by
      // the colour.
      bean.setProduct_no("DH" + bean.getS_width_mm() + "-00-" + bean.getColor_no());
      return bean;
    }

    @Deprecated
    public static SchemeProductsBean supportDefaultHgb(int widthMm, DragEvent event) {
      // The drag position, truncated to ints, is passed as the left and top.
      return supportDefaultHgb(widthMm, (int) event.getX(), (int) event.getY());
    }

    public static SchemeProductsBean supportDefaultGB(float widthMm, float leftMm, float topMm) {
      SchemeProductsBean bean = new SchemeProductsBean();
      bean.setHeight(CustomRoomViewUtils2.getGBDeep(ZHCustomRoomActivity.scheme_type))
              .setProduct_picI(CustomConstantRes.Res.GAI)
              .setColor_no(OnColorChangeManagerImpl.getInstance().defaultColor)
              .setDeep(16.0f)
              .setProduct_type("GAI")
              .setProduct_name("综合柜盖板")
              .setS_width_mm(widthMm)
              .setS_height_mm(16.0f)
              .setM_left_mm(leftMm)
              .setM_top_mm(topMm);
      // Unlike the board number, the width is cast to int first, so 600 gives "W06-24-600-00-"
      // followed by the default colour.
      bean.setProduct_no("W06-24-" + (int) widthMm + "-00-" + OnColorChangeManagerImpl.getInstance().defaultColor);
      return bean;
    }

    /**
     * 非衣通杆时取子构件的最大底部高度
     * @param hgbBean
     */
    @Deprecated
    public static float getComponentHeightMm(SchemeProductsBean hgbBean) {
      // The same bottom-of-parts rule as the action's getHeightMm, except that a clothes-rail bean
      // always returns its own height.
      if (!"衣通杆".equals(hgbBean.getProduct_name())) {
        List<SchemeProductsBean> com_products = hgbBean.getCom_products();
        if (com_products != null && com_products.size() != 0) {
          float hhm =0;
          for (SchemeProductsBean pb : com_products) {
            hhm = Math.max(pb.getS_height_mm()+pb.getM_top_mm(), hhm);
          }
          return hhm;
        }
      }
      return hgbBean.getS_height_mm();
    }

    public static SchemeProductsBean hgbToYtg(SchemeProductsBean hgbBean) {
      // Drops all parts and sets a fixed 50 mm height.
      hgbBean.setProduct_type("ZH-YTGDH")
              .setCom_products(null)
              .setProduct_name("衣通杆")
              .setS_height_mm(50.0f);
      return hgbBean;
    }

    /**
     * 保留横隔板实际高度,加上衣通杆的高度
     * @param hgbBean
     * @param ytgBean
     */
    public static SchemeProductsBean hgbToYtg2(SchemeProductsBean hgbBean, SchemeProductsBean ytgBean) {
      hgbBean.setProduct_type(ytgBean.getProduct_type())
              .setProduct_name(ytgBean.getProduct_name())
              .setS_height_mm(ytgBean.getS_height_mm() + 25.0f);
      return hgbBean;
    }

    /**
     * Keeps com_products as they are; removeViewAndData clears them before calling this.
     */
    public static SchemeProductsBean ytgToHGB(SchemeProductsBean hgbBean) {
      hgbBean.setProduct_type("DH")
              .setProduct_name("综合柜横隔板")
              .setS_height_mm(25.0f);
      return hgbBean;
    }
  }
}
