/*
 * Presenter whose load prepares the model's loader and then gives the dispatcher a LoadTask
 * carrying this presenter and the callback. The lifecycle callbacks do nothing.
 */
package unnamed;

import android.content.Context;

public final class PresenterImpl implements Presenter {
    public Context context;
    public Dispatcher dispatcher;
    public PresenterModel presenter;

    public PresenterImpl(Context context, PresenterModel model, Dispatcher dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.presenter = model;
    }

    @Override
    public final void load(Callback callback) {
        presenter.loader.prepare();
        dispatcher.dispatch(new LoadTask(this, callback));
    }

    @Override
    public final void onStart() {}

    @Override
    public final void onPause() {}

    @Override
    public final void onStop() {}
}
