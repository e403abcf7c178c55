/*
 * Turns network callbacks into listener calls on the main thread. onComplete sorts the status code
 * and tries to parse the body, then either posts the result to mainHandler or hands off to
 * onException. onException logs the failure, wraps it in an ApiError and posts that instead.
 * mainHandler then tells the request's listener that the request tag is finished. The handler
 * expects this loader to be a ResultListLoader, and expects its request listener, when set, to be
 * a ListPresenter.RequestListener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

/**
 * Takes network callbacks on any thread and passes results to the request listener on the main
 * thread through mainHandler. Within this class code 0 is posted from onComplete on success, and
 * code 3 from onException.
 */
public abstract class BaseResultLoader<T extends BaseModel> extends BuyProductListener {
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread posted the
     * message. msg.what picks the case, msg.obj carries the model or ApiError, and any other code
     * is ignored.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    BaseModel result = (BaseModel) msg.obj;
                    Objects.requireNonNull(result);
                    // Casting the outer instance ties this handler to ResultListLoader; if a
                    // message arrives for another subclass, this cast throws ClassCastException.
                    LoadRequest request = ((ResultListLoader) BaseResultLoader.this).request;
                    LoadRequest.Listener listener = request.listener;
                    if (listener != null) {
                        ((ListPresenter.RequestListener) listener).onFinished(request.tag);
                    }
                    break;
                }
                // Code 1 clears the list view's items, but only when a listener is set and its
                // presenter already holds data.
                case 1: {
                    BaseModel result = (BaseModel) msg.obj;
                    LoadRequest.Listener listener = ((ResultListLoader) BaseResultLoader.this).request.listener;
                    if (listener != null) {
                        ListPresenter.RequestListener requestListener = (ListPresenter.RequestListener) listener;
                        ItemListView view = (ItemListView) requestListener.presenter.getView();
                        if (requestListener.presenter.data != null) {
                            view.setItems((List) null);
                        }
                    }
                    break;
                }
                // A failure ends the same way as a success: the listener gets onFinished with the
                // request tag, and the ApiError itself goes no further.
                case 3: {
                    ApiError error = (ApiError) msg.obj;
                    LoadRequest request = ((ResultListLoader) BaseResultLoader.this).request;
                    LoadRequest.Listener listener = request.listener;
                    if (listener != null) {
                        ((ListPresenter.RequestListener) listener).onFinished(request.tag);
                    }
                    break;
                }
            }
        }
    };

    @Override
    public final void onException(int resCode, String erroMsg, String errorType) {
        XLog.error("MakeupAPI", "[" + "]" + " onException - errorType=" + errorType + " statusCode=" + resCode + " text="
                + erroMsg, null);
        ApiError result = new ApiError(resCode, erroMsg, errorType);
        // The error is posted rather than delivered directly, so listeners see it on the main
        // thread even when the network layer calls from a worker thread.
        mainHandler.obtainMessage(3, result).sendToTarget();

        notifyFinished();
    }

    @Override
    public final void onComplete(int resCode, Object data) {
        String dataStr = (String) data;
        try {
            String errorType;
            // Codes 401 to 999 count as network errors and are not parsed, while 400, 200 or 1000
            // go on to parsing; for example, 404 yields ERROR_NET and reaches onException with the
            // raw body as the message.
            if (resCode > 400 && resCode < 1000) {
                errorType = ApiError.ERROR_NET;
            } else {
                // The target type is the first actual type argument of the direct generic
                // superclass, so a subclass must extend this class with a concrete T; any
                // exception raised here is caught below and reported as ERROR_DATA_ANALYSIS.
                BaseModel result = (BaseModel) ((JsonHelper.Holder) null).parser.create()
                        .fromJson(dataStr, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                if (result != null) {
                    XLog.debug("MakeupAPI", "[" + "]" + " onComplete[" + resCode + "] - " + result.toString(), null);
                    synchronized (DataCache.LOCK) {
                        DataCache.save(null);
                    }
                    mainHandler.obtainMessage(0, result).sendToTarget();
                    return;
                }
                // A body that parses to null is reported as a data-analysis error.
                errorType = ApiError.ERROR_DATA_ANALYSIS;
            }
            onException(resCode, dataStr, errorType);
        } catch (Exception e) {
            onException(resCode, dataStr, ApiError.ERROR_DATA_ANALYSIS);
        } finally {
            notifyFinished();
        }
    }

    /**
     * Posts a runnable to the main thread that only checks the outer instance for null.
     */
    public final void notifyFinished() {
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                Objects.requireNonNull(BaseResultLoader.this);
            }
        });
    }

    @Override
    public final void onStart() {
    }
}
