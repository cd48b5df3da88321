package cn.tellazo.operation.in_wall_move_door.set_cabinet_params;

import android.support.annotation.NonNull;

/**
 * Holds the in-wall screen between attachView and detachView; the screen makes no requests.
 */
public class Presenter implements Contract.Presenter {

    Contract.View view;

    @Override
    public void attachView(@NonNull Contract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
