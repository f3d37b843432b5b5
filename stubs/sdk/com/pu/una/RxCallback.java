// Stand-in for the config SDK's request callback.
package com.pu.una;

public interface RxCallback {
    void failed(String code, String error);

    void success(String res);
}
