/*
 * Turns a raw HTTP completion into typed results for subclasses. onComplete reads the body as a
 * string and sends status codes 401 to 999 to a network error. Otherwise it checks the body for an
 * error JSON, and if there is none it parses the body with Gson into the class bound to T by the
 * subclass's generic superclass, falling back to a JSON array of T. Outcomes are posted as
 * messages to resultHandler on the main looper, where what 0 and 3 call onFailure. List results
 * also reach onListResult directly. Each normal exit from onComplete posts completion in its
 * finally block.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.landafen.makeupcore.bean.ErrorBean;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import org.json.JSONArray;

public abstract class AbstractApiCallback<T> extends HttpCallback {
    /**
     * Built on the main looper, so handleMessage, and with it onFailure, runs on the main thread
     * whatever thread onComplete ran on. The what codes carry: 0 an ErrorBean, 1 the parsed
     * object, 2 an ArrayList, 3 an ApiException.
     */
    public Handler resultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final int what = msg.what;
            switch (what) {
                case 0: // API error
                    ErrorBean error = (ErrorBean) msg.obj;
                    // The failure text is the ErrorBean's string form and the error type is null,
                    // unlike case 3, which passes the exception's own type.
                    onFailure(error.getError_code(), String.valueOf(error), null);
                    break;
                case 1: // success
                    break;
                case 2: // list
                    ArrayList list = (ArrayList) msg.obj;
                    break;
                case 3: // exception
                    ApiException exception = (ApiException) msg.obj;
                    onFailure(exception.statusCode, exception.text, exception.errorType);
                    break;
                default:
                    break;
            }
        }
    };

    public final void postCompletion() {
        resultHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public final void onStart() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onComplete(final int statusCode, final Object obj) {
        // obj must be a String or null; any other type throws ClassCastException here, before the
        // try, so no completion is posted.
        final String content = (String) obj;
        try {
            String errorType;
            // The bounds are strict: 404 becomes ERROR_NET without any parsing, while 400 and
            // codes of 1000 or more are parsed like 200.
            if (statusCode > 400 && statusCode < 1000) {
                errorType = ApiException.ERROR_NET;
            } else {
                Gson converter = new GsonBuilder().create();
                // A body counts as an API error only when it is non-empty and contains both quoted
                // keys as plain text; e.g. {"error":"x","error_code":5} matches, while
                // {"error":"x"} falls through to typed parsing.
                if (!TextUtils.isEmpty(content) && content.contains("\"error\"") && content.contains("\"error_code\"")) {
                    //验证非成功返回
                    final ErrorBean error = converter.fromJson(content, ErrorBean.class);
                    error.setStatusCode(statusCode);
                    XLog.debug("MakeupAPI", "[] onAPIError - error:\r\n" + error, null);
                    // Error code 10109 also calls UserCenterModuleRouter.logoutAccount() before
                    // the error is posted.
                    if (error.getError_code() == 10109) {
                        UserCenterModuleRouter.logoutAccount();
                    }
                    resultHandler.obtainMessage(0, error).sendToTarget();
                    return;
                }
                // Requires the concrete subclass to extend AbstractApiCallback<X> directly, with X
                // a plain class. Otherwise this cast throws outside the inner try, so neither
                // catch handles it and it propagates after postCompletion.
                final Class type = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                try {
                    final Object result = converter.fromJson(content, type);
                    // Gson returns null for an empty body, and that case is reported as
                    // ERROR_DATA_ANALYSIS.
                    if (result != null) {
                        XLog.debug("MakeupAPI", "[] onComplete[" + statusCode + "] - " + result.toString(), null);
                        final Message msg = resultHandler.obtainMessage(1, result);
                        msg.arg1 = statusCode;
                        msg.sendToTarget();
                        return;
                    }
                    onException(statusCode, content, ApiException.ERROR_DATA_ANALYSIS);
                    return;
                } catch (JsonSyntaxException e) {
                    // getClass字段解析错误，尝试作为list<T>返回
                    try {
                        // A JsonSyntaxException means the body did not fit T, for example a
                        // top-level array; the body is reread as a JSONArray and each element is
                        // parsed as T.
                        final JSONArray array = new JSONArray(content);
                        final ArrayList list = new ArrayList<>();
                        if (array.length() == 0) {
                            XLog.debug("MakeupAPI", "[" + "" + "] onComplete[" + statusCode + "] ArrayList - empty", null);
                        } else {
                            for (int i = 0; i < array.length(); i++) {
                                // getString gives each element's JSON text, so Gson can parse it.
                                // Null results are dropped, so the list can be shorter than the
                                // array.
                                final String itemJson = array.getString(i);
                                final Object item = converter.fromJson(itemJson, type);
                                if (item != null) {
                                    XLog.debug("MakeupAPI", "[] onComplete[" + statusCode + "] - item-" + i + "-" + item.toString(), null);
                                    list.add(item);
                                }
                            }
                            XLog.debug("MakeupAPI", "[" + "" + "] onComplete[" + statusCode + "] ArrayList - " + list.getClass().getSimpleName() + ": list.size()=" + list.size(), null);
                        }

                        // Called on the thread running onComplete, before the list message reaches
                        // the main-thread handler. An empty array still yields an empty list here.
                        onListResult(list);
                        final Message msg = resultHandler.obtainMessage(2, list);
                        msg.arg1 = statusCode;
                        msg.sendToTarget();
                        return;
                    } catch (Exception e1) {
                        // Reached when the body is neither T nor an array, e.g. invalid JSON.
                        XLog.error(e1);
                        errorType = ApiException.ERROR_DATA_ANALYSIS;
                    }
                } catch (Exception e) {
                    XLog.error(e);
                    // Any other failure while parsing as T maps to ERROR_SERVER_EXCEPTION.
                    errorType = ApiException.ERROR_SERVER_EXCEPTION;
                }
            }
            // Shared exit for the network and parse-failure paths; each path that reaches it has
            // set errorType.
            onException(statusCode, content, errorType);
        } finally {
            postCompletion();
        }
    }


    /**
     * Receives the elements parsed from an array body, each an instance of the class bound to T.
     */
    public abstract void onListResult(ArrayList list);

    @Override
    public void onException(final int statusCode, final String text, final String errorType) {
        // Logs the failure, wraps the arguments in an ApiException and posts it as what 3, so
        // onFailure runs on the main thread with the same status, text and type.
        XLog.error("MakeupAPI", "[" + "" + "] onException - errorType=" + errorType + " statusCode=" + statusCode + " text=" + text, null);
        final ApiException e = new ApiException(statusCode, text, errorType);
        resultHandler.obtainMessage(3, e).sendToTarget();
        postCompletion();
    }

}
