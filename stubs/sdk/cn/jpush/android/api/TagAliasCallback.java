// Stand-in for the JPush SDK: answer to setting an alias or tags (code 0 means success).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
