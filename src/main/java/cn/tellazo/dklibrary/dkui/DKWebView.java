package cn.tellazo.dklibrary.dkui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Platform WebView placed in layouts; fragments tear it down with destoryWebview.
 */
public class DKWebView extends WebView {

    public DKWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
