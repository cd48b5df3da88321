/*
 * Listens for connectivity-change broadcasts and posts an E_NetWorkError event on AppBus that
 * carries whether the network is now connected.
 */
package cn.tellazo.dklibrary.dkbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_NetWorkError;

public class DkNetBroadCastReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // 获得网络连接服务
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // state为网络状态
            NetworkInfo.State state = ((NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO)).getState();

            // Both branches post the same event type. Only the flag differs: true for CONNECTED,
            // false for any other state.
            boolean isConnected = false;// 网络是否已连接
            if (NetworkInfo.State.CONNECTED == state) {
                isConnected = true;
                AppBus.getInstance().post(new E_NetWorkError(isConnected));
            } else {
                AppBus.getInstance().post(new E_NetWorkError(isConnected));
            }
        }

    }
}
