/*
 * Click listener for one item of the hole-type grid: each instance captures the adapter, the item
 * position, its holder and its Bean, and sends every click through SingleClickAspectJ before any
 * selection logic runs. onClick builds a join point and a closure over its arguments and passes
 * both, with the method's onSingleClick annotation, to the aspect. When the aspect lets the click
 * through, onClick_aroundBody0 records the new selection, tells the adapter's item listener, and
 * redraws the list.
 */
package cn.tellazo.operation.common.choice_type_of_hole;

import android.view.View;

import cn.tellazo.operation.pojo.Bean;
import cn.zero.aop.SingleClickAspectJ;
import cn.zero.lib.onSingleClick;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChoiceTypeOfHoleAdapter$1 implements View.OnClickListener {

final ChoiceTypeOfHoleAdapter adapter;
final int position;
final ChoiceTypeOfHoleAdapter.ViewHolder holder;
final Bean bean;
/**
 * Join-point descriptor for onClick, built once in the static block and reused on every click.
 */
private static JoinPoint.StaticPart ajc$tjp_0= null;
/**
 * onSingleClick annotation of onClick, read by reflection on the first click and cached here.
 */
private static Annotation ajc$anno$0;

static {
Factory factory = new Factory("ChoiceTypeOfHoleAdapter.java", ChoiceTypeOfHoleAdapter$1.class);
ajc$tjp_0=factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.tellazo.operation.common.choice_type_of_hole.ChoiceTypeOfHoleAdapter$1", "android.view.View", "v", "", "void"), 44);
}
ChoiceTypeOfHoleAdapter$1(final ChoiceTypeOfHoleAdapter adapter,final int position,final ChoiceTypeOfHoleAdapter.ViewHolder holder,final Bean bean){
        this.adapter=adapter;
        this.position=position;
        this.holder=holder;
        this.bean=bean;
    }
// Hands the click to the single-click aspect, which decides whether onClick_aroundBody0 runs.
@onSingleClick@Override public void onClick(View view){
    try {
    JoinPoint point=Factory.makeJP(ajc$tjp_0,this,this,view);
    SingleClickAspectJ aspect=SingleClickAspectJ.aspectOf();
    Object[] args=new Object[]{this,view,point};
    Annotation annotation=ajc$anno$0;
    // Only the first click pays for the reflective lookup; later clicks reuse the cached value.
    if(annotation==null){
    annotation=ChoiceTypeOfHoleAdapter$1.class.getDeclaredMethod("onClick",new Class[]{View.class}).getAnnotation(onSingleClick.class);
    ajc$anno$0=annotation;
}
    aspect.SingleClickProcess(new ChoiceTypeOfHoleAdapter$1$AjcClosure1(args).linkClosureAndJoinPoint(69648),(onSingleClick) annotation);
    } catch (Throwable thrown) {
        throw rethrow(thrown);
    }
}
/**
 * select is written before notifyDataSetChanged so that the rebind highlights the new item. The
 * item listener must already be set on the adapter, because a null mOnItemClickListener makes this
 * throw.
 */
static final void onClick_aroundBody0(final ChoiceTypeOfHoleAdapter$1 listener,final View view,final JoinPoint point){
    listener.adapter.select=listener.position;
    listener.adapter.mOnItemClickListener.onItemClick(listener.holder,listener.bean,listener.position);
    listener.adapter.notifyDataSetChanged();
}
/**
 * Lets any Throwable from the aspect, checked ones included, leave onClick unwrapped, since the
 * cast to T is erased; the return type only lets callers write "throw rethrow(...)".
 */
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
}
}
