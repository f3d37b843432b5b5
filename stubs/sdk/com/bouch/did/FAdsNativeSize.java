// Stand-in for the com.bouch.did ad SDK's native ad sizes.
package com.bouch.did;

public enum FAdsNativeSize {
    NATIVE_375x126
}
