/*
 * Process-wide singleton that receives JPush alias-operation results and logs the sequence, the
 * alias and success or the error code. It also keeps the application context of the last caller.
 * The instance is created lazily under a class lock with a second null check, so concurrent first
 * calls build only one.
 */
package com.elneto.esh.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

public class TagAliasOperatorHelper {
    private  TagAliasOperatorHelper() {}
    private static TagAliasOperatorHelper instance;

    //获取实例
    public static TagAliasOperatorHelper getInstance(){
        if(instance==null){
            synchronized (TagAliasOperatorHelper.class){
                if(instance == null) {
                    instance = new TagAliasOperatorHelper();
                }
            }
        }
        return instance;
    }
    private Context appContext;
    public void setContext(Context context){
        // A null context keeps whatever application context was stored before.
        if(context!=null){
            appContext = context.getApplicationContext();
        }
    }
    public void handleAliasResult(Context context,cn.jpush.android.api.JPushMessage message) {
        int sequence = message.getSequence();
        Log.i("JIGUANG-TagAliasHelper", "action - onAliasOperatorResult, sequence:" + sequence + ",alias:" + message.getAlias());
        setContext(context);
        if (message.getErrorCode() == 0) {
            Log.e("JIGUANG-TagAliasHelper", "action - modify alias Success,sequence:" + sequence);
        } else {
            Log.e("JIGUANG-TagAliasHelper", "Failed to modify alias, errorCode:" + message.getErrorCode());
        }
    }
}
