/*
 * Checks that the single-click advice drops a repeated click on the same view within its interval,
 * without holding back other views. click builds a join point for clicked with the view as its
 * argument and runs the advice directly, and runs counts each time the advice proceeds. Time moves
 * by idling the main looper for set durations. In the trace the first click counts at 0 ms, the
 * same view is dropped at 400 ms, and the other view counts. At 1100 ms the same view counts
 * again, so the interval lies above 400 ms and at most 1100 ms.
 */
package cn.zero.aop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import cn.zero.lib.onSingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SingleClickAspectJTest {

    private static final JoinPoint.StaticPart CLICKED;

    static {
        Factory factory = new Factory("SingleClickAspectJTest.java", SingleClickAspectJTest.class);
        // Unlike the login test, the declaring type is this class and the single parameter is a
        // View named view.
        CLICKED = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clicked",
                "cn.zero.aop.SingleClickAspectJTest", "android.view.View", "view", "", "void"), 1);
    }

    private int runs;

    @onSingleClick
    public void clicked(View view) {
    }

    private void click(View view) throws Throwable {
        // The state array holds this test, the clicked view and the join point. The view is the
        // argument the advice sees.
        ProceedingJoinPoint joinPoint = new AroundClosure(new Object[]{this, view, Factory.makeJP(CLICKED, this, this, view)}) {
            @Override
            public Object run(Object[] args) {
                runs++;
                return null;
            }
        }.linkClosureAndJoinPoint(69648);
        onSingleClick annotation = getClass().getDeclaredMethod("clicked", View.class).getAnnotation(onSingleClick.class);
        SingleClickAspectJ.aspectOf().SingleClickProcess(joinPoint, annotation);
    }

    @Test
    public void secondClickOnTheSameViewWithinTheIntervalIsDropped() throws Throwable {
        View view = new View(RuntimeEnvironment.getApplication());
        View other = new View(RuntimeEnvironment.getApplication());

        click(view);
        // idleFor moves the looper clock forward by 400 ms, which is still inside the interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        click(view);
        assertEquals(1, runs);

        // Another view is not held back by the first one.
        click(other);
        // At this point runs is 2 because the other view's first click went through.
        assertEquals(2, runs);

        // Once the default interval has passed, the same view goes through again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        click(view);
        assertEquals(3, runs);
    }
}
